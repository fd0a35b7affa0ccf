/*
 * Copies the selected row of the attached list into the EPG adapter's highlight. Losing the
 * selection changes nothing.
 */
package app.player;

import android.view.View;
import android.widget.AdapterView;

import com.live.palyer.MyPlayerActivity;

public class ClassifySelectListener implements AdapterView.OnItemSelectedListener {
    public final MyPlayerActivity activity;
    public ClassifySelectListener(MyPlayerActivity activity) { this.activity = activity; }
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        MyPlayerActivity.getEpgAdapter(activity).setSelectedPosition(i);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
