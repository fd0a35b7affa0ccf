/*
 * Prints one fixed line to standard output for each broadcast that arrives with a non-null intent;
 * the stored activity is not read when a broadcast arrives.
 */
package app.home.dynaapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calvemex.android.newhome.NewHomeV10Activity;

public class DebugBroadcastReceiver extends BroadcastReceiver {
    public final NewHomeV10Activity activity;

    public DebugBroadcastReceiver(NewHomeV10Activity activity) {
        this.activity= activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            System.out.println("---==type 0");
        }
    }
}
