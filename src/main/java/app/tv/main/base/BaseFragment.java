package app.tv.main.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * 懒加载 Fragment：页面首次对用户可见（setUserVisibleHint(true) 且视图已创建并处于前台）时
 * 调用一次 {@link #onLoadRequested()}
 */
public abstract class BaseFragment extends Fragment {
    /** 是否已请求过加载（只加载一次） */
    private boolean loadRequested;
    private boolean viewCreated;

    /** 首次可见时加载数据 */
    public abstract void onLoadRequested();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        requestLoadIfVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        requestLoadIfVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
    }

    private void requestLoadIfVisible() {
        if (!loadRequested && viewCreated && isResumed() && getUserVisibleHint()) {
            loadRequested = true;
            onLoadRequested();
        }
    }
}
