/*
 * Runs UI updates for the online search activity from messages posted to it, chosen by msg.what.
 * Cases 1 to 3 show one of the result, loading or empty-result layouts and hide the other two.
 * Cases 4 and 5 show long error toasts, 666 refreshes the letter suggestions and 777 opens the
 * input method picker. Unknown codes are ignored. It is built with the no-argument Handler
 * constructor, so it runs on the Looper of the thread that creates it.
 */
package app.activity.listeners;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.calvemex.android.activity.Search_OnlineActivity;

public class OnlineSearchHandler extends Handler {

    public final Search_OnlineActivity activity;

    public OnlineSearchHandler(Search_OnlineActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Each of cases 1, 2 and 3 sets all three layouts, so whichever of them arrives last
            // decides the single visible panel.
            case 1: {
                Search_OnlineActivity.getResultLayout(activity).setVisibility(View.VISIBLE);
                Search_OnlineActivity.getNullResultLayout(activity).setVisibility(View.GONE);
                Search_OnlineActivity.getLoadingLayout(activity).setVisibility(View.GONE);
                break;
            }
            case 2: {
                Search_OnlineActivity.getLoadingLayout(activity).setVisibility(View.VISIBLE);
                Search_OnlineActivity.getResultLayout(activity).setVisibility(View.GONE);
                Search_OnlineActivity.getNullResultLayout(activity).setVisibility(View.GONE);
                break;
            }
            case 3: {
                Search_OnlineActivity.getNullResultLayout(activity).setVisibility(View.VISIBLE);
                Search_OnlineActivity.getResultLayout(activity).setVisibility(View.GONE);
                Search_OnlineActivity.getLoadingLayout(activity).setVisibility(View.GONE);
                break;
            }
            case 4: {
                Toast.makeText(activity.mContext, "Err: 500", Toast.LENGTH_LONG).show();
                break;
            }
            case 5: {
                Toast.makeText(activity.mContext, "Err: 501", Toast.LENGTH_LONG).show();
                break;
            }
            case 666: {
                // Pushes the activity's current letters list into letterAdapter and redraws, so
                // letters must be filled before 666 is sent.
                activity.letterAdapter.setData(activity.letters);
                activity.letterAdapter.notifyDataSetChanged();
                break;
            }
            case 777: {
                try {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showInputMethodPicker();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

        }
    }
}
