/*
 * Opens the tapped entry of the activity's saved list by passing six of its fields to openChannel:
 * language, sid, logo, name, the getIsdspwd value and the getFrom value.
 */
package app.activity.listeners;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.calvemex.android.activity.Collect3Activity;
import com.calvemex.android.newhome.model.ItemEntryBean;

public class CollectItemClickListener implements AdapterView.OnItemClickListener {

    public final Collect3Activity activity;

    public CollectItemClickListener(Collect3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Logs the list size twice under the tag AAAA before the check.
        Log.e("AAAA", Collect3Activity.getItems(activity).size() + "===" + Collect3Activity.getItems(activity).size());
        // Only emptiness is checked, so position must lie within the list returned by getItems.
        if (Collect3Activity.getItems(activity).size() > 0) {
            // The list is read again through getItems for each argument, so all six values come
            // from the element at this position at the time of the call.
            activity.openChannel(((ItemEntryBean) Collect3Activity.getItems(activity).get(position)).getLanguage(), ((ItemEntryBean) Collect3Activity.getItems(activity).get(position)).getSid(), ((ItemEntryBean) Collect3Activity.getItems(activity).get(position)).getLogo(), ((ItemEntryBean) Collect3Activity.getItems(activity).get(position)).getName(), ((ItemEntryBean) Collect3Activity.getItems(activity).get(position)).getIsdspwd(), ((ItemEntryBean) Collect3Activity.getItems(activity).get(position)).getFrom());
        }
    }
}
