/*
 * Copies the cover view's width and height onto the GestureCover at the first global layout pass.
 * It then unregisters itself, so later layout passes neither repeat the work nor overwrite the
 * stored size.
 */
package app.player.cover;

import android.view.ViewTreeObserver;

import com.calvemex.android.player.cover.GestureCover;

public class CoverSizeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final GestureCover cover;

    public CoverSizeLayoutListener(GestureCover cover) {
        this.cover = cover;
    }

    @Override
    public void onGlobalLayout() {
        GestureCover.setViewWidth(cover,cover.getView().getWidth());
        GestureCover.setViewHeight(cover,cover.getView().getHeight());

        cover.getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

}
