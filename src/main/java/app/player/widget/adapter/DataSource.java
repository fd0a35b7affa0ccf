package app.player.widget.adapter;

/**
 * 滚轮控件（WheelView）的数据源
 */
public interface DataSource {
    Object getItem(int index);

    int getItemsCount();
}
