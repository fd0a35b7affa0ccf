package app.home.dynaapi;

import com.calvemex.android.newhome.NewFilterActivity;
import com.calvemex.android.newhome.model.SecondModelBean;

import app.home.adapter.OnIndexChangeListener;

import java.util.List;

/**
 * Chip click in the second filter row of NewFilterActivity: one chip at most is selected,
 * its id goes to the filter values and the grid is reloaded (as SecondStarSlot1Listener).
 */
public class SecondFilterListener implements OnIndexChangeListener {
    public final NewFilterActivity activity;
    public final List items;

    public SecondFilterListener(NewFilterActivity activity, List list) {
        this.activity = activity;
        this.items = list;
    }

    @Override
    public void onIndexChanged(int index) {
        List<SecondModelBean.DataBean.ListBean> chips = NewFilterActivity.getFilterAdapter2(activity).getItems();
        int[] values = NewFilterActivity.getFilterValues(activity);
        chips.get(index).setSelect(!chips.get(index).isSelect());
        if (chips.get(index).isSelect()) {
            if (values[1] != 0) {
                for (int i = 0; i < items.size(); i++) {
                    if (chips.get(i).getId() == values[1]) {
                        chips.get(i).setSelect(false);
                        NewFilterActivity.getFilterAdapter2(activity).notifyItemChanged(i);
                        break;
                    }
                }
            }
            values[1] = ((SecondModelBean.DataBean.ListBean) items.get(index)).getId();
        } else {
            values[1] = 0;
        }
        NewFilterActivity.getFilterAdapter2(activity).notifyItemChanged(index);
        NewFilterActivity.requestVodsFor(activity, false);
    }
}
