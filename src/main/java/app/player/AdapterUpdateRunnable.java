/*
 * Runs on the UI thread once ProgramNamesRunnable has built the "order name" strings. It makes the
 * channel wheel cyclic and gives it a new list adapter over those strings.
 */
package app.player;

import com.live.palyer.MyPlayerActivity;
import app.player.adapter.ListDataSourceImpl;

import java.util.ArrayList;

public class AdapterUpdateRunnable implements Runnable {
    public final ProgramNamesRunnable owner;
    public final ArrayList nameList;

    public AdapterUpdateRunnable(ProgramNamesRunnable owner, ArrayList nameList) {
        this.owner = owner;
        this.nameList = nameList;
    }

    @Override
    public void run() {
        MyPlayerActivity.getChannelWheel(owner.handler.activity).setCyclic(true);
        ListDataSourceImpl adapter = new ListDataSourceImpl<>(nameList);
        MyPlayerActivity.getChannelWheel(owner.handler.activity).setAdapter(adapter);
    }
}
