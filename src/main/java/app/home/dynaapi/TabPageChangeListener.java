/*
 * Keeps the home tab grid in step with the pager and records whether a page change came from a
 * swipe; the scroll callbacks are empty.
 */
package app.home.dynaapi;

import androidx.viewpager.widget.ViewPager;

import com.calvemex.android.newhome.NewHomeV10Activity;

public class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    public final NewHomeV10Activity activity;
    public  TabPageChangeListener(NewHomeV10Activity activity){
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
        // A set skip flag is used up by one page change without marking it as swiped; any other
        // change counts as a swipe.
        if (NewHomeV10Activity.isSkipNextPageSelect(activity)) {
            NewHomeV10Activity.setSkipNextPageSelect(activity, false);
        } else {
            NewHomeV10Activity.setPageSwiped(activity, true);
        }
        // For example, with tab 2 selected and page 3 shown, the grid takes focus and moves to
        // position 3.
        if (i != NewHomeV10Activity.getSelectedTab(activity)) {
            NewHomeV10Activity.getTabGridView(activity).requestFocus();
            NewHomeV10Activity.getTabGridView(activity).setSelectedPosition(i);
        }
    }

}
