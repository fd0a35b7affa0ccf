/*
 * On gaining focus, the result adapter's highlight is set to the category list's last selected
 * item. On losing focus, it is cleared with -1. SearchSpeechSelectListener also drives this same
 * highlight.
 */
package app.home.dynaapi;

import android.view.View;

import com.calvemex.android.newhome.NewSearchActivity;

public class SearchTabFocusListener implements View.OnFocusChangeListener {
    private final NewSearchActivity activity;
    public SearchTabFocusListener(NewSearchActivity activity){
        this.activity = activity;
    }
    @Override
    public void onFocusChange(View view, boolean b) {
        if (b) {
            NewSearchActivity.getResultAdapter(activity).setFocusedPosition(NewSearchActivity.getCategoryListView(activity).getLastSelectItem());
        } else {
            NewSearchActivity.getResultAdapter(activity).setFocusedPosition(-1);
        }
    }
}
