/*
 * Types a key into the search box. Clicking the grid item at index i appends that key's text to
 * the current input. The text comes from the alternate key list when the keyboard type is 2, and
 * from the default list otherwise.
 */
package app.home.dynaapi;

import android.view.View;
import android.widget.AdapterView;

import com.calvemex.android.newhome.NewSearchActivity;

public class SearchItemClickListener implements AdapterView.OnItemClickListener {
    private final NewSearchActivity activity;
    public SearchItemClickListener(NewSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        String str = NewSearchActivity.getSearchInput(activity).getText().toString();
        if (NewSearchActivity.getKeyboardType(activity) == 2) {
            NewSearchActivity.getSearchInput(activity).setText(str + NewSearchActivity.getAlternateKeys(activity).get(i));
        } else {
            NewSearchActivity.getSearchInput(activity).setText(str + NewSearchActivity.getDefaultKeys(activity).get(i));
        }
    }
}
