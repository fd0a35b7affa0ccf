/*
 * Runs on the thread pool and builds one "order name" string per channel in the current-programs
 * list, e.g. order 12 and name News give "12 News". It then posts the strings to the UI thread
 * through AdapterUpdateRunnable.
 */
package app.player;

import com.live.palyer.MyPlayerActivity;

import java.util.ArrayList;

public class ProgramNamesRunnable implements Runnable {

    public final ChannelLoadHandler handler;

    public ProgramNamesRunnable(ChannelLoadHandler handler) { this.handler = handler; }
    @Override
    public void run() {
        ArrayList<String> programNames = new ArrayList<String>();
        for(int i = 0; i < MyPlayerActivity.getCurrentPrograms(handler.activity).size(); i++) {
            programNames.add(MyPlayerActivity.getCurrentPrograms(handler.activity).get(i).getOrder()+" " + MyPlayerActivity.getCurrentPrograms(handler.activity).get(i).getDname());
        }
        handler.activity.runOnUiThread(new AdapterUpdateRunnable(this, programNames));
    }

}
