package app.base;

import androidx.leanback.widget.ListRowPresenter;

import app.home.rows.HeaderPresenter;

/**
 * 带分类标题的行 Presenter 基类：行标题使用 lb_img_row_header（R.id.row_header）
 */
public class CustomListRowPresenter extends ListRowPresenter {

    public CustomListRowPresenter() {
        setHeaderPresenter(new HeaderPresenter());
    }
}
