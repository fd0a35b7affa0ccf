package app.home.rows2;

import a.q.i.Pa;
import a.q.i.qa;

import android.annotation.SuppressLint;

import app.common.BaseRowPresenter;
import app.util2.DimensionUtils;

public class TypeTwoRowPresenter extends BaseRowPresenter {

    @SuppressLint("RestrictedApi")
    @Override
    public void a(Pa.b_2 holder) {
        super.a(holder);
        qa.b_2 vh = (qa.b_2) holder;
        vh.getGridView().setHorizontalSpacing(DimensionUtils.dpToPx(vh.getGridView().getContext(), 24));
        vh.getGridView().setFocusScrollStrategy(1);

        a(new TypeTwoItemListener(this));


    }
}
