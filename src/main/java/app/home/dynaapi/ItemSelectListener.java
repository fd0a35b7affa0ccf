/*
 * Selection listener for the second activity's list. It records the selected position at once and
 * sends it to the activity's handler as message 109 after a 500 ms delay.
 */
package app.home.dynaapi;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.calvemex.android.newhome.NewSecondStarActivity;

public class ItemSelectListener implements AdapterView.OnItemSelectedListener {
    public final NewSecondStarActivity activity;

    public ItemSelectListener(NewSecondStarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        NewSecondStarActivity.setPosition(activity, pos);
        // Because pending 109 messages are removed first, a selection that moves 0, 1, 2 within
        // half a second delivers a single message with arg1 = 2.
        NewSecondStarActivity.getHandler(activity).removeMessages(109);
        // Debounce: only the latest selection is sent after 500 ms
        Message m = NewSecondStarActivity.getHandler(activity).obtainMessage();
        m.arg1 = pos;
        m.what = 109;
        NewSecondStarActivity.getHandler(activity).sendMessageDelayed(m, 500);
    }

    /**
     * A cleared selection sends nothing and leaves the stored position unchanged.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
