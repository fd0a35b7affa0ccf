/*
 * Handles selection in two search views, told apart by view id. In the result grid, it updates the
 * highlight, the selected index and the position text. It also requests the next page once the
 * selection comes within three items of the end. In the category list, it swaps in that category's
 * results from the result map, resets the page index and refreshes the count and text.
 */
package app.home.dynaapi;

import android.view.View;
import android.widget.AdapterView;

import com.calvemex.android.newhome.NewSearchActivity;
import com.yby.v10.mercury.tv.R;

import app.net.AppConfig;

public class SearchSpeechSelectListener implements AdapterView.OnItemSelectedListener {
    private final NewSearchActivity activity;
    public SearchSpeechSelectListener(NewSearchActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        switch (adapterView.getId()) {
            case R.id.speech_grid:
                // The highlight is cleared while the result grid holds focus, and follows the
                // selection otherwise.
                if (NewSearchActivity.getResultGrid(activity).hasFocus()) {
                    NewSearchActivity.getResultAdapter(activity).setFocusedPosition(-1);
                } else {
                    NewSearchActivity.getResultAdapter(activity).setFocusedPosition(i);
                }
                NewSearchActivity.setSelectedResult(activity,i);
                NewSearchActivity.updatePositionText(activity,i,NewSearchActivity.getResultCount(activity));
                if (NewSearchActivity.hasMore(activity)) {
                    // With 20 results, selecting index 17 gives 17 + 3 = 20 and loads the next
                    // page. Loading is skipped while a load is already running, when no more pages
                    // exist, or while the result grid has focus.
                    if (!NewSearchActivity.isLoading(activity) && (i + 3) >= NewSearchActivity.getResultCount(activity) && !NewSearchActivity.getResultGrid(activity).hasFocus()) {
                        NewSearchActivity.loadSearchResults(activity,AppConfig.search,NewSearchActivity.getNextPage(activity),NewSearchActivity.getKeyword(activity),NewSearchActivity.getSearchType(activity));
                    }
                }
                break;
            case R.id.speech_list:
                NewSearchActivity.setCategoryIndex(activity,i);
                NewSearchActivity.getCategoryAdapter(activity).setFocusedPosition(i);
                NewSearchActivity.setResultList(activity,NewSearchActivity.getResultMap(activity).get(NewSearchActivity.getCategoryList(activity).get(i).getCid()));
                NewSearchActivity.getResultAdapter(activity).setData(NewSearchActivity.getResultList(activity));
                // The highlight is cleared, and the previously selected index is reused for the
                // position text.
                NewSearchActivity.getResultAdapter(activity).setFocusedPosition(-1);
                NewSearchActivity.setResultCount(activity,NewSearchActivity.getResultAdapter(activity).getCount());
                // The page index restarts at 0 for the newly shown category.
                NewSearchActivity.setPageIndex(activity,0);
                NewSearchActivity.updatePositionText(activity,NewSearchActivity.getSelectedResult(activity),NewSearchActivity.getResultCount(activity));
                break;
        }
    }
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
