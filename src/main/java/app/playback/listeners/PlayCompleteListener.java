/*
 * Reacts to the APlayer's play-complete result, a hexadecimal-style code string. One code may
 * destroy the player, depending on its current state, and another advances to an adjacent item
 * through playAdjacent(false). Six error codes each show a long toast naming the error.
 */
package app.playback.listeners;

import android.widget.Toast;

import com.veltato.aplayerandroid.APlayerAndroid;
import com.jalderen.player.PBMyPlayerActivity;

public class PlayCompleteListener implements APlayerAndroid.OnPlayCompleteListener {
    public final PBMyPlayerActivity activity;
    public PlayCompleteListener(PBMyPlayerActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onPlayComplete(String complete) {
        // Each check is a separate exact string match, so an unlisted or differently formatted
        // code, such as uppercase hex, does nothing. A null code throws at this first equals call.
        if (complete.equals("0x1")) {
            System.out.println("aPlayerAndroid.getState()  = " + PBMyPlayerActivity.getAPlayer(activity).getState());
            // The player is destroyed only if its state at this moment equals 6; in any other
            // state it is left as is.
            if (PBMyPlayerActivity.getAPlayer(activity).getState() == 6) {
                PBMyPlayerActivity.destroyAPlayer(activity);
            }
        }
        if (complete.equals("0x0")) {
            activity.playAdjacent(false);
        }
        // Toast texts are fixed literal strings rather than string resources.
        if (complete.equals("0x80000001")) {
            Toast.makeText(activity, "PLAYRE_RESULT_OPENRROR",
                    Toast.LENGTH_LONG).show();
        }
        if (complete.equals("0x80000002")) {
            Toast.makeText(activity, "PLAYRE_RESULT_SEEKERROR",
                    Toast.LENGTH_LONG).show();
        }
        if (complete.equals("0x80000003")) {
            Toast.makeText(activity, "PLAYRE_RESULT_READEFRAMERROR",
                    Toast.LENGTH_LONG).show();
        }
        if (complete.equals("0x80000004")) {
            Toast.makeText(activity, "PLAYRE_RESULT_CREATEGRAPHERROR",
                    Toast.LENGTH_LONG).show();
        }
        if (complete.equals("0x80000005")) {
            Toast.makeText(activity, "PLAYRE_RESULT_DECODEERROR",
                    Toast.LENGTH_LONG).show();
        }
        if (complete.equals("0x80000006")) {
            Toast.makeText(activity, "PLAYRE_RESULT_HARDDECODERROR",
                    Toast.LENGTH_LONG).show();
        }
    }
}
