/*
 * Treats the second screen's spe filter list as single-choice, keeping the chosen id in slot 4 of
 * the activity's selected filter ids, where 0 means none. A click toggles the item's selected
 * flag. Selecting an item first clears the item whose id matches the stored id, then stores the
 * new id. Deselecting stores 0. Either way, the clicked row is redrawn and the filter data is
 * reloaded.
 */
package app.home.dynaapi;

import com.calvemex.android.newhome.NewSecondDynaApiActivity;
import com.calvemex.android.newhome.model.SecondModelBean;

import app.home.adapter.OnIndexChangeListener;

import java.util.List;

public class SecondListItemClickListener implements OnIndexChangeListener {
    private final List itemList;
    private final NewSecondDynaApiActivity activity;

    public SecondListItemClickListener(NewSecondDynaApiActivity activity, List itemList) {
        this.activity = activity;
        this.itemList = itemList;
    }
    @Override
    public void onIndexChanged(int position) {
        boolean isSelect = NewSecondDynaApiActivity.getSpeAdapter(activity).getItems().get(position).isSelect();
        NewSecondDynaApiActivity.getSpeAdapter(activity).getItems().get(position).setSelect(!isSelect);
        //获取已经选中item的id
        if (NewSecondDynaApiActivity.getSpeAdapter(activity).getItems().get(position).isSelect()) {      //单个选中
            // Example: with 7 stored, clicking the item with id 9 unselects the item with id 7,
            // redraws that row, then stores 9.
            if (NewSecondDynaApiActivity.getSelectedFilterIds(activity)[4] != 0) {
                // The loop bound comes from itemList while items are read from the adapter, so
                // both lists must hold the same entries in the same order.
                for (int k = 0; k < itemList.size(); k++) {
                    if (NewSecondDynaApiActivity.getSpeAdapter(activity).getItems().get(k).getId() == NewSecondDynaApiActivity.getSelectedFilterIds(activity)[4]) {
                        NewSecondDynaApiActivity.getSpeAdapter(activity).getItems().get(k).setSelect(false);
                        NewSecondDynaApiActivity.getSpeAdapter(activity).notifyItemChanged(k);
                        break;
                    }
                }
            }
            // The new id is read from itemList through a ListBean cast, so itemList must contain
            // ListBean elements.
            NewSecondDynaApiActivity.getSelectedFilterIds(activity)[4] = ((SecondModelBean.DataBean.ListBean) itemList.get(position)).getId();
        } else {
            NewSecondDynaApiActivity.getSelectedFilterIds(activity)[4] = 0;
        }
        NewSecondDynaApiActivity.getSpeAdapter(activity).notifyItemChanged(position);              //刷新已经选中的条目
        NewSecondDynaApiActivity.loadFilterData(activity,false);
    }
}
