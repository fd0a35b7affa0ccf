package app.base;

import app.common.BaseRowPresenter;

/**
 * 带分类标题的行 Presenter 基类：行标题使用 lb_img_row_header（R.id.row_header），同 BaseRowPresenter
 */
public class CustomListRowPresenter extends BaseRowPresenter {
}
