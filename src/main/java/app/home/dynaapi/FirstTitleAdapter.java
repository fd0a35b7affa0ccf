package app.home.dynaapi;

import com.calvemex.android.newhome.NewHomeStarActivity;
import com.calvemex.android.newhome.model.FirstTitleBean;

import app.widget.list.adapter.BaseListAdapter;

public class FirstTitleAdapter extends BaseListAdapter<FirstTitleBean> {

    public final NewHomeStarActivity activity;

    public FirstTitleAdapter(NewHomeStarActivity newHomeStarActivity) {
        this.activity = newHomeStarActivity;
    }
}
