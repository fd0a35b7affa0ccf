/*
 * Scrolls the grid that holds a footer back to its top when the footer's back-to-top area is
 * clicked.
 */
package app.home.rows;

import android.view.View;

import com.calvemex.android.newhome.widget.TabVerticalGridView;

/**
 * Description:返回顶部
 */
public class BackToTopClickListener implements View.OnClickListener {
    public final FooterPresenter footerPresenter;

    public BackToTopClickListener(FooterPresenter footerPresenter) {
        this.footerPresenter = footerPresenter;
    }

    @Override
    public void onClick(View v) {
        // Only a TabVerticalGridView grandparent scrolls; with any other nesting the click is
        // ignored.
        if (v.getParent().getParent() instanceof TabVerticalGridView) {
            ((TabVerticalGridView) v.getParent().getParent()).backToTop();
        }
    }
}
