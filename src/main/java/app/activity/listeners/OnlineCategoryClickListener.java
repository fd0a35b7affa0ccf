/*
 * Switches the online search results to a tapped category. The category's cid selects a list from
 * the activity's menu results, that list becomes the shown programs, and the page count and
 * selection are reset to fit it.
 */
package app.activity.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.calvemex.android.activity.Search_OnlineActivity;
import com.calvemex.android.model.Second_list_Model;

import java.util.List;

public class OnlineCategoryClickListener implements AdapterView.OnItemClickListener {

    public final Search_OnlineActivity activity;

    public OnlineCategoryClickListener(Search_OnlineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // An exception at any step is printed and the later steps are skipped, so the page text
        // can keep its old values.
        try {
            activity.programs = (List) Search_OnlineActivity.getMenuResults(activity).get(((Second_list_Model) Search_OnlineActivity.getMenuItems(activity).get(position)).getCid());
            Search_OnlineActivity.getProgramAdapter(activity).setData(activity.programs);
            Search_OnlineActivity.getProgramAdapter(activity).notifyDataSetChanged();
            // The page count comes from the adapter's count after it receives the new data. The
            // selection restarts at index 0, and updatePageText shows both values.
            Search_OnlineActivity.setPageCount(activity, Search_OnlineActivity.getProgramAdapter(activity).getCount());
            Search_OnlineActivity.setSelectedIndex(activity, 0);
            Search_OnlineActivity.updatePageText(activity, Search_OnlineActivity.getSelectedIndex(activity),
                    Search_OnlineActivity.getPageCount(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
