/*
 * Click listener that FooterPresenter attaches to the footer's look-around area; it holds the
 * presenter that created it.
 */
package app.home.rows;

import android.view.View;

/**
 * Description:随便看看
 */
public class LookAroundClickListener implements View.OnClickListener {
    public final FooterPresenter footerPresenter;

    public LookAroundClickListener(FooterPresenter footerPresenter) {
        this.footerPresenter = footerPresenter;
    }

    @Override
    public void onClick(View v) {

    }
}
