/*
 * Types the first character of a tapped suggestion key into the online search field, after
 * clearing its default text.
 */
package app.activity.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.calvemex.android.activity.Search_OnlineActivity;

public class OnlineSuggestionClickListener implements AdapterView.OnItemClickListener {

    public final Search_OnlineActivity activity;

    public OnlineSuggestionClickListener(Search_OnlineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Search_OnlineActivity.clearDefaultText(activity);
        // When letterKeys is null or empty, nothing is appended. An out-of-range position or an
        // empty key string throws inside the try and is swallowed.
        if (activity.letterKeys != null && activity.letterKeys.size() > 0) {
            try {
                activity.enter_txt.append("" + activity.letterKeys.get(position).charAt(0));
            } catch (Exception e) {
            }
        }
    }
}
