package app.common;

import androidx.leanback.widget.ListRowPresenter;

import app.home.rows.HeaderPresenter;

/**
 * 首页行 Presenter 基类：行标题使用 lb_img_row_header（R.id.row_header），不加阴影与选中变暗
 */
public class BaseRowPresenter extends ListRowPresenter {

    public BaseRowPresenter() {
        setHeaderPresenter(new HeaderPresenter());
    }
}
