/*
 * Appends the first character of the tapped suggestion key to the search field after clearing its
 * hint.
 */
package app.activity.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.calvemex.android.activity.SearchActivity;

public class SearchSuggestionClickListener implements AdapterView.OnItemClickListener {

    public final SearchActivity activity;

    public SearchSuggestionClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SearchActivity.clearHintText(activity);
        // Nothing is appended when letterKeys is null or empty. A position past the list or an
        // empty key throws inside the try and is dropped silently.
        if (activity.letterKeys != null && activity.letterKeys.size() > 0) {
            try {
                activity.enter_txt.append("" + activity.letterKeys.get(position).charAt(0));
            } catch (Exception e) {
            }
        }
    }
}
