/*
 * Click handler created for each bound card. It holds the entry itself rather than a position and
 * passes its language, sid, logo, name, isdspwd and from to VideoListAdapter.playProgram.
 */
package app.home.adapter;

import android.view.View;

import com.calvemex.android.newhome.model.ItemEntryBean;

public class VideoListItemClickListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final ItemEntryBean item;

    public VideoListItemClickListener(VideoListAdapter adapter, ItemEntryBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.playProgram(item.getLanguage(), item.getSid(), item.getLogo(), item.getName(), item.getIsdspwd(), item.getFrom());
    }
}
