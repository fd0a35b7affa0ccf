/*
 * Selection callback for the home screen's top tab row. For each selected child it moves the
 * highlight from the previous title view to the new one, pauses or resumes Glide loads, and
 * updates the per-tab indicators and icons. It then shows the content for the tab: fixed views for
 * positions 0 to 2, and a category load by tab id for any later tab. Finally it stores the new
 * position and resets the remembered focus of the video fragment and the live list.
 */
package app.home.dynaapi;

import android.graphics.Paint;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import com.calvemex.android.newhome.NewHomeStarActivity;
import com.calvemex.android.newhome.model.GridTypeBean;
import com.yby.v10.mercury.tv.R;

import com.bumptech.glide.Glide;

public class TabSelectListener extends OnChildViewHolderSelectedListener {
    /*****
     * 顶部标签选中回调：切换标题样式并显示对应内容
     *****/
    public final NewHomeStarActivity owner;

    public TabSelectListener(NewHomeStarActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subpostion) {
        super.onChildViewHolderSelected(parent, child, position, subpostion);
        // A null child skips all of the tab work, but the focus resets at the end still run.
        if (child != null) {
            TextView titleView = (TextView) child.itemView.findViewById(R.id.tv_main_title);
            if (NewHomeStarActivity.getSelectedTitleView(this.owner) != null) {
                Log.e(NewHomeStarActivity.getTag(this.owner), "onChildViewHolderSelected: 222");
                NewHomeStarActivity.getSelectedTitleView(this.owner).setTextColor(this.owner.getResources().getColor(R.color.white));
                // Size unit 2 is TypedValue.COMPLEX_UNIT_SP; the old and new titles both stay at
                // 28sp and differ only in color and fake bold.
                NewHomeStarActivity.getSelectedTitleView(this.owner).setTextSize(2, 28.0F);
                Paint oldPaint = NewHomeStarActivity.getSelectedTitleView(this.owner).getPaint();
                if (oldPaint != null) {
                    oldPaint.setFakeBoldText(false);
                    NewHomeStarActivity.getSelectedTitleView(this.owner).invalidate();
                }
            }

            titleView.setTextColor(this.owner.getResources().getColor(R.color.color_title_txt));
            titleView.setTextSize(2, 28.0F);
            Paint paint = titleView.getPaint();
            if (paint != null) {
                paint.setFakeBoldText(true);
                titleView.invalidate();
            }

            NewHomeStarActivity.setSelectedTitleView(this.owner, titleView);
            GridTypeBean bean = (GridTypeBean) NewHomeStarActivity.getTabList(this.owner).get(position);
            // The stored position still names the previous tab here, since it is updated later:
            // selecting the same tab again resumes Glide requests, and moving to another tab
            // pauses them.
            if (NewHomeStarActivity.getCurrentPosition(this.owner) == position) {
                Glide.with(this.owner.getApplicationContext()).resumeRequests();
            } else {
                Glide.with(this.owner.getApplicationContext()).pauseRequests();
            }

            if (NewHomeStarActivity.getTabIndicators(this.owner) != null) {
                // Tabs are walked from 0, and each tab before the selected one has its indicator
                // hidden and, if it has a normal image, its icon reset. If the selected tab has
                // isclass 1, its indicator is shown and the loop stops, leaving later tabs
                // untouched. Otherwise its indicator is hidden and the loop runs on to the end.
                for (int index = 0; index < NewHomeStarActivity.getTabList(this.owner).size(); ++index) {
                    if (index == position && ((GridTypeBean) NewHomeStarActivity.getTabList(this.owner).get(index)).getIsclass() == 1) {
                        NewHomeStarActivity.getTabIndicators(this.owner)[index].setVisibility(View.VISIBLE);
                        break;
                    }

                    NewHomeStarActivity.getTabIndicators(this.owner)[index].setVisibility(View.INVISIBLE);
                    if (index != position && ((GridTypeBean) NewHomeStarActivity.getTabList(this.owner).get(index)).getTabImgNor() != 0) {
                        // The icon view is taken from the tab list view's child at the same index
                        // as the tab.
                        ImageView imageView = (ImageView) NewHomeStarActivity.getTabListView(this.owner).getChildAt(index).findViewById(R.id.tabImg);
                        imageView.setImageResource(((GridTypeBean) NewHomeStarActivity.getTabList(this.owner).get(index)).getTabImgNor());
                    }
                }
            }

            // Below API 26 the tab layout is made focusable explicitly before focus is requested.
            if (Build.VERSION.SDK_INT < 26) {
                NewHomeStarActivity.getTabLayout(this.owner).setFocusable(true);
            }

            NewHomeStarActivity.getTabListView(this.owner).requestFocus();
            NewHomeStarActivity.getLoadingAnim(this.owner).setVisibility(View.VISIBLE);
            if (position == 0) {
                NewHomeStarActivity.showFirstTab(this.owner);
            } else if (position == 1) {
                NewHomeStarActivity.showSecondTab(this.owner);
            } else if (position == 2) {
                NewHomeStarActivity.showThirdTab(this.owner);
            } else {
                // Any tab past the first three hides the live content and the three fixed tab
                // views, shows the shared content area and loads the category with this tab's id.
                this.owner.findViewById(R.id.live_content).setVisibility(View.GONE);
                this.owner.findViewById(com.owen.focus.R.id.content).setVisibility(View.VISIBLE);

                NewHomeStarActivity.getFirstTabView(this.owner).setVisibility(View.GONE);
                NewHomeStarActivity.getSecondTabView(this.owner).setVisibility(View.GONE);
                NewHomeStarActivity.getThirdTabView(this.owner).setVisibility(View.GONE);
                NewHomeStarActivity activity = this.owner;
                NewHomeStarActivity.loadCategory(activity, ((GridTypeBean) NewHomeStarActivity.getTabList(activity).get(position)).getId());
            }

            NewHomeStarActivity.setCurrentPosition(this.owner, position);
            NewHomeStarActivity.updateTabState(this.owner, position);
        }

        // These resets run on every callback, even with a null child, so the fragment and the live
        // list both forget their last focused item.
        if (NewHomeStarActivity.getVodFragment(this.owner) != null) {
            NewHomeStarActivity.getVodFragment(this.owner).lastFocusPos = -1;
        }

        if (NewHomeStarActivity.getLiveListView(this.owner) != null) {
            NewHomeStarActivity.getLiveListView(this.owner).selectedIndex = -1;
        }

    }
}
