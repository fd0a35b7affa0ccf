package app.tv.core.listener;

import com.calvemex.android.newhome.model.FirstTitleBean;

/**
 * Focus change of a title of the home title bar (TitlePresenter2).
 */
public interface OnTitleFocusListener {
    void onTitleFocus(FirstTitleBean.DataBean dataBean, boolean isFocused);
}
