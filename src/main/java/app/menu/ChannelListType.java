package app.menu;

import com.calvemex.android.model.TvListBean;
import com.google.gson.reflect.TypeToken;
import com.jalderen.PlayBackActivity;

import java.util.List;

// Type token for parsing the catch-up channel groups
public class ChannelListType extends TypeToken<List<TvListBean>> {
    public final PlayBackActivity activity;

    public ChannelListType(PlayBackActivity activity) {
        this.activity = activity;
    }
}
