/*
 * Applies search status and results to SearchActivity on the handler's thread. Codes 6 to 9 show
 * short toasts, 666 refreshes the letter suggestions and 777 opens the input method picker. Code
 * 2000 hides loading and renders the response, and 2001 only hides loading. SearchCallback posts
 * 2000, 2001 and the codes 6, 8 and 9.
 */
package app.activity.listeners;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.calvemex.android.activity.SearchActivity;

public class SearchHandler extends Handler {

    public final SearchActivity activity;

    public SearchHandler(SearchActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 6: {
                Toast.makeText(activity, "Code:3003", Toast.LENGTH_SHORT).show();
                break;
            }
            case 7: {
                Toast.makeText(activity, "Code:3005", Toast.LENGTH_SHORT).show();
                break;
            }
            case 8: {
                Toast.makeText(activity, "Code:3002", Toast.LENGTH_SHORT).show();
                break;
            }
            case 9: {
                Toast.makeText(activity, "Code:3004", Toast.LENGTH_SHORT).show();
                break;
            }
            case 666: {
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
            // The loading view is hidden and the flag cleared before showResults, so a failure
            // while rendering, which is caught below, still leaves the loading state off.
            case 2000: {
                try {
                    SearchActivity.getLoadingView(activity).setVisibility(View.GONE);
                    SearchActivity.setLoading(activity, false);
                    // msg.obj must be the response String set by SearchCallback.onSuccess. Any
                    // other type throws a ClassCastException, which the catch prints.
                    String retValue = (String) msg.obj;
                    SearchActivity.showResults(activity, retValue);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 2001: {
                // Unlike 2000, this case does not clear the loading flag, because
                // SearchCallback.onFailure clears it before sending.
                SearchActivity.getLoadingView(activity).setVisibility(View.GONE);
                break;
            }

        }
    }
}
