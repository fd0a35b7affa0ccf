package app.activity.listeners;

import com.ev.player.model.VodProgram;
import com.calvemex.android.activity.History2Activity;

import d.i.c.c.a_2;

public class HistoryAdapter extends a_2<VodProgram> {
    public final History2Activity activity;

    public HistoryAdapter(History2Activity activity) {
        super();
        this.activity = activity;
    }
}
