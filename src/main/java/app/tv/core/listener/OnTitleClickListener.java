package app.tv.core.listener;

import com.calvemex.android.newhome.model.FirstTitleBean;

/**
 * Click on a title of the home title bar (TitlePresenter2).
 */
public interface OnTitleClickListener {
    void onTitleClick(FirstTitleBean.DataBean dataBean);
}
