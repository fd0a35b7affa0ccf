/*
 * Receives a big-logo image loaded by Glide for EntryItemListener and cross-fades the home
 * fragment's background image view into it. The background state lives in HomeVLayoutFragment and
 * is read and written only through its static accessors.
 */
package app.home.content;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class DrawableTransitionTarget extends SimpleTarget<Drawable> {
    public final EntryItemListener listener;

    public DrawableTransitionTarget(EntryItemListener entryItemListener) {
        this.listener = entryItemListener;
    }

    @Override
    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
        HomeVLayoutFragment.setResources(listener.fragment, listener.fragment.getResources());
        // The first loaded image fades in from the built-in background at the previous index.
        // Later images fade from the last loaded image instead.
        if (HomeVLayoutFragment.getDefaultBg(listener.fragment) == null) {
            TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{listener.fragment.getContext().getResources().getDrawable(HomeVLayoutFragment.getBgResIds(listener.fragment)[HomeVLayoutFragment.getPrevBgIndex(listener.fragment)]), drawable});
            HomeVLayoutFragment.setTransitionDrawable(listener.fragment, transitionDrawable);
        } else {
            TransitionDrawable transitionDrawable2 = new TransitionDrawable(new Drawable[]{HomeVLayoutFragment.getDefaultBg(listener.fragment), drawable});
            HomeVLayoutFragment.setTransitionDrawable(listener.fragment, transitionDrawable2);
        }
        HomeVLayoutFragment.getHomeBgImage(listener.fragment).setImageDrawable(HomeVLayoutFragment.getTransitionDrawable(listener.fragment));
        HomeVLayoutFragment.getTransitionDrawable(listener.fragment).startTransition(1000);
        // Storing the new drawable here makes it the starting layer of the next fade, so
        // successive logos chain smoothly.
        HomeVLayoutFragment.setDefaultBg(listener.fragment, drawable);
    }
}
