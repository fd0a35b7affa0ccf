/*
 * On category selection, stores the position as the current category id and schedules message 0 on
 * the play handler after 40 ms.
 */
package app.player;

import android.view.View;
import android.widget.AdapterView;

import com.live.palyer.MyPlayerActivity;

public class SpinnerSelectedListener implements AdapterView.OnItemSelectedListener {

    public final MyPlayerActivity activity;

    public SpinnerSelectedListener(MyPlayerActivity activity){ this.activity = activity; }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        MyPlayerActivity.setCurrentClassifyId(activity, position);
        // 短时间内多次调用时, 只让最后一次的有效
        MyPlayerActivity.getPlayHandler(activity).removeMessages(0);
        MyPlayerActivity.getPlayHandler(activity).sendEmptyMessageDelayed(0, 40L);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        System.out.println("onNothingSelected");
    }
}
