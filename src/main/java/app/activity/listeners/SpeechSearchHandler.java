/*
 * Carries out UI work for the online speech search activity on the handler's thread, chosen by
 * msg.what. Cases 1 to 3 switch between the result, loading and empty-result layouts, and 4 and 6
 * to 11 show error toasts. Code 1000 starts a search and 2000 hands a response to the parser.
 * Other codes, such as 5, are ignored. SpeechSearchCallback posts 2000 on success, and 8, 9 or 11
 * followed by 3 on failure.
 */
package app.activity.listeners;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.calvemex.android.activity.Search_OnlineSpeechActivity;

import app.net.AppConfig;

public class SpeechSearchHandler extends Handler {

    public final Search_OnlineSpeechActivity activity;

    public SpeechSearchHandler(Search_OnlineSpeechActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Cases 1 to 3 each set all three layouts, so exactly one panel is visible after any
            // of them.
            case 1: {
                Search_OnlineSpeechActivity.getResLayout(activity).setVisibility(View.VISIBLE);
                Search_OnlineSpeechActivity.getSearchNullres(activity).setVisibility(View.GONE);
                Search_OnlineSpeechActivity.getSearchLoadingOnline(activity).setVisibility(View.GONE);
                break;
            }
            case 2: {
                Search_OnlineSpeechActivity.getSearchLoadingOnline(activity).setVisibility(View.VISIBLE);
                Search_OnlineSpeechActivity.getResLayout(activity).setVisibility(View.GONE);
                Search_OnlineSpeechActivity.getSearchNullres(activity).setVisibility(View.GONE);
                break;
            }
            case 3: {
                Search_OnlineSpeechActivity.getSearchNullres(activity).setVisibility(View.VISIBLE);
                Search_OnlineSpeechActivity.getResLayout(activity).setVisibility(View.GONE);
                Search_OnlineSpeechActivity.getSearchLoadingOnline(activity).setVisibility(View.GONE);
                break;
            }
            case 4: {
                Toast.makeText(activity.mContext, "Err: 500", Toast.LENGTH_LONG).show();
                break;
            }
            case 6: {
                Toast.makeText(activity.mContext, "Code:4003", Toast.LENGTH_SHORT).show();
                break;
            }
            case 7: {
                Toast.makeText(activity.mContext, "Code:4005", Toast.LENGTH_SHORT).show();
                break;
            }
            case 8: {
                Toast.makeText(activity.mContext, "Code:4004", Toast.LENGTH_SHORT).show();
                break;
            }
            case 9: {
                Toast.makeText(activity.mContext, "Code:4002", Toast.LENGTH_SHORT).show();
                break;
            }
            case 10: {
                Toast.makeText(activity.mContext, "Code:4000", Toast.LENGTH_SHORT).show();
                break;
            }
            case 11: {
                Toast.makeText(activity.mContext, "Code:4001", Toast.LENGTH_SHORT).show();
                break;
            }
            // Runs startSearch for the activity's stored keyword against AppConfig.search, passing
            // the fixed values 1 and 100. Posting 1000 is how a search is started on this
            // handler's thread.
            case 1000: {
                Search_OnlineSpeechActivity.startSearch(activity, AppConfig.search,
                        Search_OnlineSpeechActivity.getKeyword(activity),
                        1, 100);
                break;
            }
            case 2000: {
                try {
                    // msg.obj should be the String set in SpeechSearchCallback.onSuccess. A cast
                    // or parse failure is printed, and the layouts are left as they were.
                    String retValue = (String) msg.obj;
                    Search_OnlineSpeechActivity.callParseResult(activity, retValue);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

        }
    }
}
