package app.home.dynaapi;

import com.calvemex.android.newhome.NewSecondStarActivity;
import com.calvemex.android.newhome.model.SecondModelBean;

import app.widget.list.adapter.BaseListAdapter;

public class SecondAdapter extends BaseListAdapter<SecondModelBean.DataBean> {

    public final NewSecondStarActivity activity;

    public SecondAdapter(NewSecondStarActivity activity) {
        this.activity = activity;
    }
}
