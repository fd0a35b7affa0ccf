/*
 * Handles clicks and selection changes in the home fragment's item list. A click looks up the item
 * in HomeVLayoutFragment.allItems by adapter position and asks the fragment to play it. A
 * selection changes the background. Outside type 8888 it fades to a random built-in image. In type
 * 8888 it loads the item's big logo through Glide and DrawableTransitionTarget, falling back to a
 * random image when the logo is empty. It then updates AppConfig.atTop and scales the focused
 * view.
 */
package app.home.content;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.calvemex.android.newhome.model.ItemEntryBean;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import app.net.AppConfig;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class EntryItemListener extends SimpleOnItemListener {
    public final HomeVLayoutFragment fragment;

    public EntryItemListener(HomeVLayoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(TvRecyclerView parent, View itemView, int position) {

        // Position indexes allItems directly, so that list must be in the same order as the
        // adapter's items.
        ItemEntryBean entryBean = HomeVLayoutFragment.allItems.get(position);
        fragment.playProgram(entryBean.getLanguage(), entryBean.getSid(), entryBean.getLogo(), entryBean.getName(), entryBean.getIsdspwd());
    }

    @Override
    public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
        fragment.lastFocusPos = position;
        if (HomeVLayoutFragment.getCurrentType(fragment) != 8888) {
            // nextInt(5) yields 0 to 4, so the background resource array needs at least five
            // entries. A pick equal to the previous index fades between two copies of the same
            // image.
            HomeVLayoutFragment.setIndex(fragment, HomeVLayoutFragment.getRandom(fragment).nextInt(5));
            HomeVLayoutFragment.setResources(fragment, fragment.getResources());
            TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{
                    fragment.getContext().getResources().getDrawable(HomeVLayoutFragment.getBgResIds(
                            fragment)[HomeVLayoutFragment.getPrevBgIndex(fragment)]),
                    fragment.getContext().getResources().getDrawable(HomeVLayoutFragment.getBgResIds(fragment)[HomeVLayoutFragment.getIndex(fragment)])});
            HomeVLayoutFragment.setTransitionDrawable(fragment, transitionDrawable);
            HomeVLayoutFragment.getHomeBgImage(fragment).setImageDrawable(HomeVLayoutFragment.getTransitionDrawable(fragment));
            HomeVLayoutFragment.getTransitionDrawable(fragment).startTransition(1000);
            // Remembering the new index makes it the starting layer of the next fade.
            HomeVLayoutFragment.setPrevBgIndex(fragment, HomeVLayoutFragment.getIndex(fragment));
        } else {
            try {
                if ("".equals(HomeVLayoutFragment.allItems.get(position).getBiglogo())) {
                    HomeVLayoutFragment.setIndex(fragment, HomeVLayoutFragment.getRandom(fragment).nextInt(5));
                    HomeVLayoutFragment.setResources(fragment, fragment.getResources());
                    TransitionDrawable transitionDrawable2 = new TransitionDrawable(new Drawable[]{
                            fragment.getContext().getResources().getDrawable(HomeVLayoutFragment.getBgResIds(fragment)[HomeVLayoutFragment.getPrevBgIndex(fragment)]),
                            fragment.getContext().getResources().getDrawable(HomeVLayoutFragment.getBgResIds(fragment)[HomeVLayoutFragment.getIndex(fragment)])});
                    HomeVLayoutFragment.setTransitionDrawable(fragment, transitionDrawable2);
                    HomeVLayoutFragment.getHomeBgImage(fragment).setImageDrawable(HomeVLayoutFragment.getTransitionDrawable(fragment));
                    HomeVLayoutFragment.getTransitionDrawable(fragment).startTransition(1000);
                    HomeVLayoutFragment.setPrevBgIndex(fragment, HomeVLayoutFragment.getIndex(fragment));
                } else {
                    // DrawableTransitionTarget runs the fade once Glide delivers the image.
                    // flagLocked is set right after the request is queued, before the image
                    // arrives.
                    Glide.with(HomeVLayoutFragment.getAppContext(fragment)).load(HomeVLayoutFragment.allItems.get(position).getBiglogo()).transition(DrawableTransitionOptions.withCrossFade()).into(new DrawableTransitionTarget(this));
                    fragment.flagLocked = true;
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
        try {
            // Positions 0 to 5 count as the top of the list; from position 6 on the flag is
            // cleared.
            if (position > 5) {
                AppConfig.atTop = false;
            } else {
                AppConfig.atTop = true;
            }
            fragment.focusItem(itemView, 1.06f, 15.0f);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
