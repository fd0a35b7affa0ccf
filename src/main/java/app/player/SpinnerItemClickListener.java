/*
 * On a category click, stores the clicked position as the current category id and sends message 0
 * to the play handler at once, without the 40 ms delay used on selection.
 */
package app.player;

import android.view.View;
import android.widget.AdapterView;

import com.live.palyer.MyPlayerActivity;

public class SpinnerItemClickListener implements AdapterView.OnItemClickListener {

    public final MyPlayerActivity activity;

    public SpinnerItemClickListener(MyPlayerActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MyPlayerActivity.setCurrentClassifyId(activity, position);
        MyPlayerActivity.getPlayHandler(activity).sendEmptyMessage(0);
    }
}
