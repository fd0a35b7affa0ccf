package app.home.rows2;

import a.q.i.Pa;
import a.q.i.qa;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.yby.v10.mercury.tv.R;

import app.common.BaseRowPresenter;
import app.util2.DimensionUtils;

public class PlaybackRowPresenter extends BaseRowPresenter {

    public Context mContext;

    public PlaybackRowPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void a(Pa.b_2 holder) {
        super.a(holder);
        qa.b_2 vh = (qa.b_2) holder;
        vh.getGridView().setHorizontalSpacing(DimensionUtils.dpToPx(vh.getGridView().getContext(), 24));
        vh.getGridView().setFocusScrollStrategy(1);

        TextView tv = (TextView) holder.Ly().view.findViewById(R.id.row_header);
        tv.setTextSize(DimensionUtils.dpToPx(tv.getContext(), 15));
        tv.setTextColor(tv.getContext().getResources().getColor(R.color.white));
        tv.setPadding(0, 0, 0, 20);
        a(new PlaybackItemListener(this));
    }
}
