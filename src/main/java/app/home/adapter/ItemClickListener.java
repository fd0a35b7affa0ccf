/*
 * Click handler that opens one entry through its adapter. It passes six fields of the
 * ItemEntryBean captured when the listener was built, so later list changes do not alter which
 * entry opens.
 */
package app.home.adapter;

import android.view.View;

import com.calvemex.android.newhome.model.ItemEntryBean;

public class ItemClickListener implements View.OnClickListener {
    public final EntryAdapter adapter;
    public final ItemEntryBean item;

    public ItemClickListener(EntryAdapter adapter, ItemEntryBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.openItem(item.getLanguage(), item.getSid(), item.getLogo(),
                item.getName(), item.getIsdspwd(), item.getFrom());
    }
}
