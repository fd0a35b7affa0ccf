/*
 * Passes a click on a filter row to the adapter's OnIndexChangeListener, with the position
 * captured at bind time; it does nothing when no listener is set.
 */
package app.home.adapter;

import android.view.View;

public class FilterClickListener implements View.OnClickListener {
    public final int position;
    public final FilterAdapter adapter;

    public FilterClickListener(FilterAdapter adapter, int index) {
        this.adapter = adapter;
        this.position = index;
    }

    @Override
    public void onClick(View view) {
        if (adapter.mListener != null) {
            adapter.mListener.onIndexChanged(position);
        }
    }
}
