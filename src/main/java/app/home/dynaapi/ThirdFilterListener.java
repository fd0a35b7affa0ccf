package app.home.dynaapi;

import com.calvemex.android.newhome.NewFilterActivity;
import com.calvemex.android.newhome.model.SecondModelBean;

import app.home.adapter.OnIndexChangeListener;

import java.util.List;

/**
 * Chip click in the third filter row of NewFilterActivity: one chip at most is selected,
 * its id goes to the filter values and the grid is reloaded (as SecondStarSlot2Listener).
 */
public class ThirdFilterListener implements OnIndexChangeListener {
    public final NewFilterActivity activity;
    public final List items;

    public ThirdFilterListener(NewFilterActivity activity, List list) {
        this.activity = activity;
        this.items = list;
    }

    @Override
    public void onIndexChanged(int index) {
        List<SecondModelBean.DataBean.ListBean> chips = NewFilterActivity.getFilterAdapter3(activity).getItems();
        int[] values = NewFilterActivity.getFilterValues(activity);
        chips.get(index).setSelect(!chips.get(index).isSelect());
        if (chips.get(index).isSelect()) {
            if (values[2] != 0) {
                for (int i = 0; i < items.size(); i++) {
                    if (chips.get(i).getId() == values[2]) {
                        chips.get(i).setSelect(false);
                        NewFilterActivity.getFilterAdapter3(activity).notifyItemChanged(i);
                        break;
                    }
                }
            }
            values[2] = ((SecondModelBean.DataBean.ListBean) items.get(index)).getId();
        } else {
            values[2] = 0;
        }
        NewFilterActivity.getFilterAdapter3(activity).notifyItemChanged(index);
        NewFilterActivity.requestVodsFor(activity, false);
    }
}
