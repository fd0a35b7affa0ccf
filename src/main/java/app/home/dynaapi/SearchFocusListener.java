/*
 * Mirrors focus on the search keyboard. On gaining focus, the stored key selection is restored as
 * the highlight unless it is 4 or lower. On losing focus, the highlight is cleared with -1.
 */
package app.home.dynaapi;

import android.view.View;

import com.calvemex.android.newhome.NewSearchActivity;

public class SearchFocusListener implements View.OnFocusChangeListener {
    private final NewSearchActivity activity;
    public SearchFocusListener(NewSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        if (b) {
            if(NewSearchActivity.getKeySelection(activity) <= 4)return;
            NewSearchActivity.getKeyAdapter(activity).setSelectedPosition(NewSearchActivity.getKeySelection(activity));
        }else {
            NewSearchActivity.getKeyAdapter(activity).setSelectedPosition(-1);
        }
    }
}
