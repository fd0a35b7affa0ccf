package app.home.dynaapi;

import com.calvemex.android.newhome.NewSecondDynaApiActivity;
import com.calvemex.android.newhome.model.SecondModelBean;

import app.home.adapter.OnIndexChangeListener;

import java.util.List;

/**
 * Single-choice toggle over filter items. Slot 0 of the selected-ids array holds the selected id,
 * and 0 means nothing is selected.
 */
public class ItemToggleListener implements OnIndexChangeListener {

    /** Enclosing activity instance */
    public final NewSecondDynaApiActivity activity;

    /** Item list used for the search bound and the selected id */
    public final List items;

    public ItemToggleListener(NewSecondDynaApiActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onIndexChanged(int pos) {
        // Toggle selection state of the item at the given position
        boolean currentState = NewSecondDynaApiActivity.getItemAdapter(activity).getItems()
                                                       .get(pos).isSelect();
        NewSecondDynaApiActivity.getItemAdapter(activity).getItems().get(pos).setSelect(!currentState);

        // Because 0 means no selection, selecting an item whose id is 0 tracks nothing, and the
        // next selection will not clear it.
        if (NewSecondDynaApiActivity.getItemAdapter(activity).getItems().get(pos).isSelect()) {
            // Deselect previously selected item, keeping at most one selected

            if (NewSecondDynaApiActivity.getSelectedFilterIds(activity)[0] != 0) {

                // The loop is bounded by items but reads the adapter's list, so both must have the
                // same length and order.
                for (int i = 0; i < items.size(); i++) {
                    if (NewSecondDynaApiActivity.getItemAdapter(activity).getItems().get(i).getId()
                            == NewSecondDynaApiActivity.getSelectedFilterIds(activity)[0]) {
                        NewSecondDynaApiActivity.getItemAdapter(activity).getItems().get(i).setSelect(false);
                        NewSecondDynaApiActivity.getItemAdapter(activity).notifyItemChanged(i);

                        // Stops at the first matching id, so only one earlier item is cleared.
                        break;
                    }
                }
            }
            // Track the newly selected item id for mutual exclusion
            NewSecondDynaApiActivity.getSelectedFilterIds(activity)[0] = ((SecondModelBean.DataBean.ListBean)items.get(pos)).getId();
        } else {
            // Deselection — clear the tracked id
            NewSecondDynaApiActivity.getSelectedFilterIds(activity)[0] = 0;
        }
        NewSecondDynaApiActivity.getItemAdapter(activity).notifyItemChanged(pos);
        // The toggled row is redrawn before the filter data reloads with the new selection.
        NewSecondDynaApiActivity.loadFilterData(activity, false);
    }
}
