/*
 * Forwards the position of each spinner selection to the activity's filter handler. The view and
 * row id are ignored, and clearing the selection does nothing.
 */
package app.home.dynaapi;

import android.view.View;
import android.widget.AdapterView;

import com.calvemex.android.newhome.NewSecondDynaApiActivity;

public class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    /** Enclosing activity instance */
    public final NewSecondDynaApiActivity activity;

    public SpinnerSelectionListener(NewSecondDynaApiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        NewSecondDynaApiActivity.onFilterSelected(activity, position);
    }

    /**
     * When nothing is selected, the current filter is left as it is.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // required override
    }
}
