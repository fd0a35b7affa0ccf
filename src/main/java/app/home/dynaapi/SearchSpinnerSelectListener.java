/*
 * Tracks the highlighted key. Each selection moves the key adapter's highlight to i and stores i
 * as the key selection. While the stored selection is -1, events are ignored and the highlight
 * stays where it is.
 */
package app.home.dynaapi;

import android.view.View;
import android.widget.AdapterView;

import com.calvemex.android.newhome.NewSearchActivity;

public class SearchSpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    private final NewSearchActivity activity;
    public SearchSpinnerSelectListener(NewSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        if (NewSearchActivity.getKeySelection(activity) == -1) return;
        NewSearchActivity.getKeyAdapter(activity).setSelectedPosition(i);
        NewSearchActivity.setKeySelection(activity,i);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
