/*
 * Adapts a List to DataSource: the count is the list size, and an index outside 0 to size-1
 * returns an empty string instead of throwing.
 */
package app.player.adapter;

import java.util.List;

import app.player.widget.adapter.DataSource;

public class ListDataSourceImpl<T> implements DataSource {
    public List<T> items;

    public ListDataSourceImpl(List<T> items) {
        this.items = items;
    }

    @Override
    public Object getItem(int index) {
        if (index < 0 || index >= items.size()) {
            return "";
        }
        return items.get(index);
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }
}
