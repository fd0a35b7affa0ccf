/*
 * Scales a view up while it has focus, using a timed animation that leaves layout untouched.
 * ZoomFocusHandler checks a zoom index, turns it into a scale read from resources, and keeps one
 * FocusAnimator in each view's tag so later focus changes reuse it. FocusAnimator maps a progress
 * from 0 to 1 onto scale, shadow focus level and, when it has a dimmer, overlay color. Its
 * TimeAnimator callback eases that progress toward the target.
 */
package app.leanback.focus;

import androidx.leanback.widget.ShadowOverlayHelper;

import android.animation.TimeAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.leanback.widget.ShadowOverlayContainer;

import com.yby.v10.mercury.tv.R;

/**
 * Zooms a view when focused.  This response to focus does not affect layout
 */
public class FocusZoom {

    /**
     * Returns true if valid zoom index otherwise false.
     * @return true if valid zoom index otherwise false.
     */
    public static boolean isZoomIndexValid(int zoomIndex) {
        // Index 0 is valid with no resource and means no zoom; any other index is valid only if
        // getZoomFactorRes gives a nonzero id.
        return zoomIndex == 0 || getZoomFactorRes(zoomIndex) > 0;
    }

    /**
     * Returns focus zoom factor res id.  The return value may be 0 if zoomIndex is not valid.
     */
    public static int getZoomFactorRes(int zoomIndex) {
        // Only indexes 1 to 6 have a resource; all others, 0 included, return 0.
        switch (zoomIndex) {
            case 2:
                return R.fraction.lb_focus_zoom_factor_medium;
            case 3:
                return R.fraction.lb_focus_zoom_factor_large;
            case 4:
                return R.fraction.lb_focus_zoom_factor_xsmall;
            case 5:
                return R.fraction.lb_focus_zoom_factor_xxsmall;
            case 6:
                return R.fraction.lb_focus_zoom_factor_xxxsmall;
            case 1:
                return R.fraction.lb_focus_zoom_factor_small;
        }
        return 0;
    }

    static class FocusAnimator implements TimeAnimator.TimeListener {
        /* Duration of the scale animation in ms */
        public final int mDuration;
        public final TimeAnimator mAnimator = new TimeAnimator();
        public final Interpolator mInterpolator = new AccelerateDecelerateInterpolator();
        /**
         * Extra scale at full focus: a zoom of 1.1 gives 0.1, so progress 0.5 yields scale 1.05.
         */
        public final float scaleRange;
        public float currentProgress = 0f;
        /**
         * Start progress and distance to the target, set by setFocused and read on every tick.
         */
        public float startScale;
        public float scaleDelta;

        /* The view to be scaled */
        public final View mView;
        public final ShadowOverlayContainer mWrapper;
        /**
         * Present only when the constructor flag is true; ZoomFocusHandler passes its animate flag
         * here.
         */
        public final androidx.leanback.graphics.ColorOverlayDimmer overlayHelper;

        public FocusAnimator(View v, float scale, boolean getOverlayHelper, int duration) {
            mView = v;
            mDuration = duration;
            scaleRange = scale - 1f;
            if (mView instanceof ShadowOverlayContainer) {
                mWrapper = (ShadowOverlayContainer) mView;
            } else {
                mWrapper = null;
            }
            mAnimator.setTimeListener(this);
            if (getOverlayHelper) {
                overlayHelper = androidx.leanback.graphics.ColorOverlayDimmer.createDefault(v.getContext());
            } else {
                overlayHelper = null;
            }
        }

        public void applyProgress(float progress) {
            currentProgress = progress;
            final float scale = 1f + scaleRange * progress;
            mView.setScaleX(scale);
            mView.setScaleY(scale);
            if (mWrapper != null) {
                mWrapper.setShadowFocusLevel(progress);
            } else {
                ShadowOverlayHelper.setNoneWrapperShadowFocusLevel(mView, progress);
            }
            if (overlayHelper != null) {
                overlayHelper.setActiveLevel(progress);
                int overlayColor = overlayHelper.getPaint().getColor();
                if (mWrapper != null) {
                    mWrapper.setOverlayColor(overlayColor);
                } else {
                    ShadowOverlayHelper.setNoneWrapperOverlayColor(mView, overlayColor);
                }
            }
        }

        public void cancelAnimation() {
            mAnimator.end();
        }

        /**
         * Sets the desired focus level by starting an animation.
         * @param focused True to maximize the focus state, false to minimize it.
         * @param immediate True to skip the animation and directly apply the progress, false otherwise.
         */
        public void setFocused(boolean focused, boolean immediate) {
            // Ending the running animation first lets a new target start from whatever progress
            // the old one reached.
            cancelAnimation();
            float target = focused ? 1f : 0f;
            if (immediate) {
                applyProgress(target);
            } else if (currentProgress != target) {
                startScale = currentProgress;
                scaleDelta = target - startScale;
                mAnimator.start();
            }
        }

        @Override
        public void onTimeUpdate(TimeAnimator animation, long totalTime, long deltaTime) {
            float fraction;
            // Past the duration the fraction is clamped to 1 and the animator ends, so the last
            // tick lands exactly on the target.
            if (totalTime >= mDuration) {
                fraction = 1f;
                mAnimator.end();
            } else {
                // With the 150 ms duration, a tick at 75 ms gives 0.5 before easing.
                fraction = (float) ((double) totalTime / mDuration);
            }
            if (mInterpolator != null) {
                fraction = mInterpolator.getInterpolation(fraction);
            }
            applyProgress(startScale + fraction * scaleDelta);
        }
    }
    public static class ZoomFocusHandler implements FocusZoomMarker {
        public final boolean animate;
        public int zoomIndex;

        public ZoomFocusHandler(int zoomIndex, boolean animate) {
            if (!FocusZoom.isZoomIndexValid(zoomIndex)) {
                throw new IllegalArgumentException("Unhandled zoom index");
            }
            this.zoomIndex = zoomIndex;
            this.animate = animate;
        }

        /**
         * Each view keeps one animator in its tag, created on first use, so its progress carries
         * across focus changes. The scale is fixed at that moment, so later zoomIndex changes
         * reach only views that have no animator yet.
         */
        public final FocusAnimator getAnimator(View view) {
            FocusAnimator animator = (FocusAnimator) view.getTag(R.id.lb_focus_animator);
            if (animator == null) {
                // The animate flag decides only whether an overlay dimmer is made; the 150 ms
                // animation runs either way.
                animator = new FocusAnimator(view, getZoomScale(view.getResources()), animate, 150);
                view.setTag(R.id.lb_focus_animator, animator);
            }
            return animator;
        }

        /**
         * Always animates; the immediate path of setFocused is not taken from here.
         */
        public void updateFocus(View view, boolean z) {
            view.setSelected(z);
            getAnimator(view).setFocused(z, false);
        }

        /**
         * Returns the fraction to be used as a zoom scale.
         */
        public final float getZoomScale(Resources res) {
            // Index 0 keeps scale 1, so focus changes only shadow and overlay; other indexes read
            // a fraction with base 1, e.g. 110% yields 1.1.
            return (zoomIndex == 0) ? 1f
                    : res.getFraction(getZoomFactorRes(zoomIndex), 1, 1);
        }
    }
}
