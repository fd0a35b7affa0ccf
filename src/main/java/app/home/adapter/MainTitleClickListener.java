/*
 * Click handler created for each bound title item. It casts the stored item to GridTypeBean and
 * sends its id to the presenter's PositionListener, and does nothing when no listener is set.
 */
package app.home.adapter;

import android.view.View;

import com.calvemex.android.newhome.model.GridTypeBean;

public class MainTitleClickListener implements View.OnClickListener {
    public final MainTitleAdapter adapter;
    public final Object item;

    public MainTitleClickListener(MainTitleAdapter adapter, Object item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (adapter.mListener != null) {
            adapter.mListener.onPositionSelected(((GridTypeBean) item).getId());
        }
    }
}
