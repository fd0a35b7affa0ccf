/*
 * When the program list gains focus, it recomputes the last menu index from the selected row,
 * refreshes the time-shift URL and redraws the title with a one-based page number. When it loses
 * focus to the category list, it clears the program highlight.
 */
package app.player;

import android.view.View;

import com.live.palyer.MyPlayerActivity;

public class ProgramListFocusListener implements View.OnFocusChangeListener {
    public final MyPlayerActivity activity;
    public ProgramListFocusListener(MyPlayerActivity activity) { this.activity = activity; }
    @Override
    public void onFocusChange(View view, boolean b) {
        if(b){
            try {
                //ProgramList获取焦点时，重新计算索引
                MyPlayerActivity.setLastMenuIndex(activity, MyPlayerActivity.getProgramListView(activity).getSelectedItemPosition());
                // With no selected row the position is -1. The time-shift URL then keeps its old
                // value and the title shows page 0.
                if (-1 != MyPlayerActivity.getLastMenuIndex(activity))
                    activity.timeShiftUrl = MyPlayerActivity.getCurrentPrograms(activity).get(MyPlayerActivity.getLastMenuIndex(activity)).getTimeshifturl();
                MyPlayerActivity.callShowTitleWithPage(activity, MyPlayerActivity.getTitleText(activity), MyPlayerActivity.getClassifyProgramCount(activity), MyPlayerActivity.getProgramListView(activity).getSelectedItemPosition() + 1);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        else{
            // Losing focus to any view other than the category list keeps the highlight.
            if(MyPlayerActivity.getClassifyListView(activity).hasFocus()){
                MyPlayerActivity.getProgramAdapter(activity).setSelectedPosition(-1);
            }
        }

    }
}
