/*
 * When this view gains focus, focus moves to the result grid and the first category's results are
 * shown. They are looked up in the result map by that category's cid and loaded into the adapter,
 * and the grid jumps to item 0. The result count and position text are then refreshed. Losing
 * focus does nothing.
 */
package app.home.dynaapi;

import android.view.View;

import com.calvemex.android.newhome.NewSearchActivity;

public class SearchListFocusListener implements View.OnFocusChangeListener {
    private final NewSearchActivity activity;
    public SearchListFocusListener(NewSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        if (b) {
            NewSearchActivity.getResultGrid(activity).requestFocus();
            NewSearchActivity.setResultList(activity,NewSearchActivity.getResultMap(activity).get(NewSearchActivity.getCategoryList(activity).get(0).getCid()));
            NewSearchActivity.getResultAdapter(activity).setData(NewSearchActivity.getResultList(activity));
            NewSearchActivity.getResultAdapter(activity).notifyDataSetChanged();
            NewSearchActivity.getResultGrid(activity).setSelection(0);
            NewSearchActivity.setResultCount(activity,NewSearchActivity.getResultAdapter(activity).getCount());
            NewSearchActivity.updatePositionText(activity,NewSearchActivity.getSelectedResult(activity),NewSearchActivity.getResultCount(activity));
        }
    }
}
