package app.home.dynaapi;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.calvemex.android.newhome.NewFilterActivity;

/**
 * Left sub-category list of NewFilterActivity: moving onto an entry or clicking another one loads
 * its films 500 ms later (message 109; only the latest choice is sent), as the second-level pages do.
 */
public class FilterLeftListener implements AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener {
    public final NewFilterActivity activity;

    public FilterLeftListener(NewFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        scheduleLoad(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position != NewFilterActivity.getPosition(activity)) {
            scheduleLoad(position);
        }
    }

    private void scheduleLoad(int position) {
        Handler handler = NewFilterActivity.getHandler(activity);
        handler.removeMessages(109);
        Message message = handler.obtainMessage();
        message.what = 109;
        message.arg1 = position;
        handler.sendMessageDelayed(message, 500);
    }
}
