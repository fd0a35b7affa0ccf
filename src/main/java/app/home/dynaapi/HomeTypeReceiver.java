/*
 * Broadcast receiver that, for any non-null intent, prints a marker line and moves the activity's
 * type list back to its first row; the intent's action and extras are never read.
 */
package app.home.dynaapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calvemex.android.newhome.NewHomeDynaApiActivity;

public class HomeTypeReceiver extends BroadcastReceiver {

    /** Enclosing activity for UI operations */
    public final NewHomeDynaApiActivity activity;

    public HomeTypeReceiver(NewHomeDynaApiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            System.out.println("---==type 0");
            NewHomeDynaApiActivity.getTypeListView(activity).setSelection(0);
        }
    }
}
