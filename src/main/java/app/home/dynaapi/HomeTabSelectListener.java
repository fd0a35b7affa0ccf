/*
 * Reacts to tab selection in the home tab list. Glide requests pause unless the same tab is
 * reselected, then the focus tips and tab icons are updated. Position 0 or 1 shows a built-in tab,
 * and any later position loads class content by the type's id. Next, the new and previous tab
 * labels are restyled and the position is stored in the activity. The next call reads that stored
 * position as the previous tab. One index serves the type list, the focus tip array and the tab
 * list's children, so all three must match in length and order.
 */
package app.home.dynaapi;

import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calvemex.android.newhome.NewHomeDynaApiActivity;
import com.calvemex.android.newhome.model.GridTypeBean;
import com.yby.v10.mercury.tv.R;

public class HomeTabSelectListener implements AdapterView.OnItemSelectedListener {
    private final NewHomeDynaApiActivity activity;

    public HomeTabSelectListener(NewHomeDynaApiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        TextView btn_first, btn_last;
        ImageView iconTab;
        final GridTypeBean info = NewHomeDynaApiActivity.getTypeList(activity).get(position);
        // getPosition still holds the previous selection here, because it is only updated at the
        // end.
        if (NewHomeDynaApiActivity.getPosition(activity) == position) {
            Glide.with(activity.getApplicationContext()).resumeRequests();
        } else {
            Glide.with(activity.getApplicationContext()).pauseRequests();
        }
        // 更新焦点提示和标签图标
        if (NewHomeDynaApiActivity.getFocusTipViews(activity) != null) {
            // A tab's tip is shown only when it is the selected one and its getIsclass() is 1.
            // Every other tip is hidden.
            for (int j = 0; j < NewHomeDynaApiActivity.getTypeList(activity).size(); j++) {
                if (j == position && 1 == NewHomeDynaApiActivity.getTypeList(activity).get(j).getIsclass()) {
                    NewHomeDynaApiActivity.getFocusTipViews(activity)[j].setVisibility(View.VISIBLE);
                } else {
                    NewHomeDynaApiActivity.getFocusTipViews(activity)[j].setVisibility(View.INVISIBLE);
                }
                // Unselected tabs with a normal icon are reset to it. The selected tab gets its
                // pressed icon further down.
                if (j != position && NewHomeDynaApiActivity.getTypeList(activity).get(j).getTabImgNor() != 0) {
                    // j is used as a child index of the list view, which matches the list position
                    // only while the first child shown is tab 0.
                    iconTab = NewHomeDynaApiActivity.getTabListView(activity).getChildAt(j).findViewById(R.id.tabImg);
                    iconTab.setImageResource(NewHomeDynaApiActivity.getTypeList(activity).get(j).getTabImgNor());
                }
            }
        }
        // Below API 26, the focus container is made focusable explicitly.
        if (Build.VERSION.SDK_INT < 26) {
            NewHomeDynaApiActivity.getFocusContainer(activity).setFocusable(true);
        }
        NewHomeDynaApiActivity.getTabListView(activity).requestFocus();    //TabListView获取焦点
        NewHomeDynaApiActivity.getLoadingAnim(activity).setVisibility(View.VISIBLE);

        // The second clause reduces to position == 1, so positions 0 and 1 go to the built-in tabs
        // and every other position goes to class content.
        if (position == 0 || (position != 0 && position == 1)) {

            if (position == 0)                                                          //第一个

                NewHomeDynaApiActivity.showFirstTab(activity);
            else                                                                        //第二个

                NewHomeDynaApiActivity.showSecondTab(activity);
        } else {


            // Hides the live content and the three tab layouts, shows the generic content area,
            // then loads content by the type's id.
            final View fcView = activity.findViewById(R.id.live_content);
            fcView.setVisibility(View.GONE);
            activity.findViewById(com.owen.focus.R.id.content).setVisibility(View.VISIBLE);
            NewHomeDynaApiActivity.getFirstTabLayout(activity).setVisibility(View.GONE);
            NewHomeDynaApiActivity.getSecondTabLayout(activity).setVisibility(View.GONE);
            NewHomeDynaApiActivity.getExtraLayout(activity).setVisibility(View.GONE);

            NewHomeDynaApiActivity.loadClassContent(activity,NewHomeDynaApiActivity.getTypeList(activity).get(position).getId());
        }

        final View view_item = NewHomeDynaApiActivity.getTabListView(activity).getChildAt(position);
        // This is the previous tab's view, fetched before the stored position is overwritten
        // below.
        final View view_last = NewHomeDynaApiActivity.getTabListView(activity).getChildAt(NewHomeDynaApiActivity.getPosition(activity));
        btn_first = view_item.findViewById(R.id.tv_name);
        btn_last = view_last.findViewById(R.id.tv_name);
        iconTab = view_item.findViewById(R.id.tabImg);
        NewHomeDynaApiActivity.setSelectedView(activity,view);
        if (iconTab != null) {
            iconTab.setImageResource(info.getTabImgPre());
        }
        if (btn_last != null) {
            // The previous label drops to 25sp and the new one rises to 28sp. When the same tab is
            // reselected, both refer to one view and 28sp wins because it is set second.
            btn_last.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25.0F);
        }
        if (btn_first != null) {
            btn_first.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28.0F);
        }

        // This is stored last so the next call sees it as the previous tab.
        NewHomeDynaApiActivity.setPosition(activity,position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
