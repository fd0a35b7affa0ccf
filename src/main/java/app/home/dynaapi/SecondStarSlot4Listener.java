/*
 * Toggles one option in the slot 4 list of the second-level screen and records the chosen id in
 * element 4 of selectedIds, with 0 meaning nothing is chosen. A new choice deselects the one
 * stored before, so the slot keeps a single choice.
 */
package app.home.dynaapi;

import com.calvemex.android.newhome.NewSecondStarActivity;
import com.calvemex.android.newhome.model.SecondModelBean;

import app.home.adapter.OnIndexChangeListener;

import java.util.List;

public class SecondStarSlot4Listener implements OnIndexChangeListener {
    public final NewSecondStarActivity activity;
    public final List items;

    public SecondStarSlot4Listener(NewSecondStarActivity activity, List list) {
        this.activity = activity;
        this.items = list;
    }

    @Override
    public void onIndexChanged(int index) {
        // The tapped option flips state, so tapping the chosen option again clears it and resets
        // element 4 to 0.
        boolean isS = ((SecondModelBean.DataBean.ListBean) NewSecondStarActivity.getSlot4Adapter(activity).getItems().get(index)).isSelect();
        ((SecondModelBean.DataBean.ListBean) NewSecondStarActivity.getSlot4Adapter(activity).getItems().get(index)).setSelect(!isS);
        if (((SecondModelBean.DataBean.ListBean) NewSecondStarActivity.getSlot4Adapter(activity).getItems().get(index)).isSelect()) {
            // When an earlier id is stored, the loop deselects the row carrying it. For example,
            // stored id 2 at row 4 and a tap on row 6 with id 8 clear row 4 and store 8.
            if (NewSecondStarActivity.getSelectedIds(activity)[4] != 0) {
                int i = 0;
                while (true) {
                    if (i >= items.size()) {
                        break;
                    } else if (((SecondModelBean.DataBean.ListBean) NewSecondStarActivity.getSlot4Adapter(activity).getItems().get(i)).getId() == NewSecondStarActivity.getSelectedIds(activity)[4]) {
                        ((SecondModelBean.DataBean.ListBean) NewSecondStarActivity.getSlot4Adapter(activity).getItems().get(i)).setSelect(false);
                        NewSecondStarActivity.getSlot4Adapter(activity).notifyItemChanged(i);
                        break;
                    } else {
                        i++;
                    }
                }
            }
            NewSecondStarActivity.getSelectedIds(activity)[4] = ((SecondModelBean.DataBean.ListBean) this.items.get(index)).getId();
        } else {
            NewSecondStarActivity.getSelectedIds(activity)[4] = 0;
        }
        // The tapped row is redrawn in both branches, then the activity refreshes with false.
        NewSecondStarActivity.getSlot4Adapter(activity).notifyItemChanged(index);
        NewSecondStarActivity.refreshSelection(activity, false);
    }

}
