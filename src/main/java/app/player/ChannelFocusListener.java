/*
 * Keeps the category list's highlight in step with focus on the channel list.
 */
package app.player;

import android.view.View;

import com.live.palyer.MyPlayerActivity;

public class ChannelFocusListener implements View.OnFocusChangeListener {
    public final MyPlayerActivity activity;
    public ChannelFocusListener(MyPlayerActivity activity) { this.activity = activity; }
    @Override
    public void onFocusChange(View view, boolean b) {
        // Passing -1 clears the highlight. On focus loss the current category id is reused as the
        // row index, since the spinner listeners store a clicked position as that id.
        if(b){
            //当频道列表获取焦点时，清空分类列表的选中状态
            MyPlayerActivity.getClassifyAdapter(activity).setSelectedPosition(-1);
        }
        else
            MyPlayerActivity.getClassifyAdapter(activity).setSelectedPosition(MyPlayerActivity.getCurrentClassifyId(activity));
    }
}
