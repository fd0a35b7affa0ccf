/*
 * Click handler for the first filter row of the second-level screen. It toggles the tapped item
 * and unmarks the earlier choice. The chosen id is kept in slot 1 of the activity's shared
 * selected-id array, where 0 means nothing is chosen. It then redraws the changed rows and asks
 * the activity to reload the filtered data.
 */
package app.home.dynaapi;

import com.calvemex.android.newhome.NewSecondDynaApiActivity;
import com.calvemex.android.newhome.model.SecondModelBean;

import app.home.adapter.OnIndexChangeListener;

import java.util.List;

public class DynaSelectFirstListener implements OnIndexChangeListener {
    /*****
     * 第一个过滤条件的选中切换
     *****/
    public final NewSecondDynaApiActivity owner;
    public final List       list;

    public DynaSelectFirstListener(NewSecondDynaApiActivity activity, List list) {
        this.owner = activity;
        this.list = list;
    }

    @Override
    public void onIndexChanged(int position) {
        // The flag is flipped on the adapter's own item, so the branch below tests the new state.
        boolean isSelect = ((SecondModelBean.DataBean.ListBean) NewSecondDynaApiActivity.getFirstFilterAdapter(this.owner).getItems().get(position)).isSelect();
        ((SecondModelBean.DataBean.ListBean) NewSecondDynaApiActivity.getFirstFilterAdapter(this.owner).getItems().get(position)).setSelect(!isSelect);
        if (((SecondModelBean.DataBean.ListBean) NewSecondDynaApiActivity.getFirstFilterAdapter(this.owner).getItems().get(position)).isSelect()) {
            // A nonzero slot holds the earlier choice, whose row is found by id, unmarked and
            // redrawn. Example: id 7 is chosen at row 2 and row 4 with id 9 is tapped; row 2 is
            // cleared and 9 is stored.
            if (NewSecondDynaApiActivity.getSelectedFilterIds(this.owner)[1] != 0) {
                for (int index = 0; index < this.list.size(); ++index) {
                    if (((SecondModelBean.DataBean.ListBean) NewSecondDynaApiActivity.getFirstFilterAdapter(this.owner).getItems().get(index)).getId() == NewSecondDynaApiActivity.getSelectedFilterIds(this.owner)[1]) {
                        ((SecondModelBean.DataBean.ListBean) NewSecondDynaApiActivity.getFirstFilterAdapter(this.owner).getItems().get(index)).setSelect(false);
                        NewSecondDynaApiActivity.getFirstFilterAdapter(this.owner).notifyItemChanged(index);
                        break;
                    }
                }
            }

            NewSecondDynaApiActivity.getSelectedFilterIds(this.owner)[1] = ((SecondModelBean.DataBean.ListBean) this.list.get(position)).getId();
        } else {
            // Tapping the chosen row a second time unselects it and resets the slot to 0.
            NewSecondDynaApiActivity.getSelectedFilterIds(this.owner)[1] = 0;
        }

        NewSecondDynaApiActivity.getFirstFilterAdapter(this.owner).notifyItemChanged(position);
        // The reload is requested with false after both selecting and unselecting, once the slot
        // already holds the new value.
        NewSecondDynaApiActivity.loadFilterData(this.owner, false);
    }
}
