/*
 * Runs whenever focus selects a card in a video-on-demand row. It stores in
 * AppConfig.currentBackground either the default background, for the first card of row 0, or the
 * selected item's big logo for every other card. The row holder passed in at construction lets it
 * map the selected view back to its bound item.
 */
package app.home.rows2;

import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.OnChildSelectedListener;

import android.view.View;
import android.view.ViewGroup;

import com.calvemex.android.model.Vod1Content;

import app.net.AppConfig;

public class VodChildSelectedListener implements OnChildSelectedListener {

    public final ListRowPresenter.ViewHolder rowHolder;
    public final VodRowPresenter vodRowPresenter;

    public VodChildSelectedListener(VodRowPresenter vodRowPresenter, ListRowPresenter.ViewHolder rowHolder) {
        this.rowHolder = rowHolder;
        this.vodRowPresenter = vodRowPresenter;
    }

    @Override
    public void onChildSelected(ViewGroup viewGroup, View view, int i, long l) {
        // With no view there is no item to read, and the stored background stays unchanged.
        if (view == null) {
            return;
        }

        // The grid's child holders come from ItemBridgeAdapter, which returns the bound item; the
        // cast assumes the row holds only WidgetsBean items.
        final ItemBridgeAdapter.ViewHolder child = (ItemBridgeAdapter.ViewHolder) rowHolder.getGridView().getChildViewHolder(view);
        final Vod1Content.DataBean.WidgetsBean item = (Vod1Content.DataBean.WidgetsBean) child.getItem();
        // Example: position 0 while AppConfig.currentRow is 0 picks the default; position 0 in row
        // 2, or position 3 in row 0, picks the item's big logo.
        if (i == 0 && AppConfig.currentRow == 0) {
            AppConfig.currentBackground = AppConfig.defaultBackground;
        } else {
            AppConfig.currentBackground = item.getBiglogo();
        }

    }
}
