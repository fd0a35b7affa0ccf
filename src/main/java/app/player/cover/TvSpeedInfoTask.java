/*
 * Builds a short status text from the player's network speed and, for play types containing DL,
 * from P2PTrans stream statistics. doInIOThread builds the string from the controller's player and
 * DataSource; onResult writes it into the controller's speed TextView.
 */
package app.player.cover;

import android.content.Context;

import app.async.AsyncTaskBase;

import cn.tordarel.p2ptrans.P2PTrans;
import cn.tordarel.utils.common.DLString;
import cn.tordarel.utils.common.Utils;

public class TvSpeedInfoTask extends AsyncTaskBase<Context, String> {
    public final TvControllerCover controller;

    public TvSpeedInfoTask(TvControllerCover controller, Context context) {
        super(context);
        this.controller = controller;
    }

    @Override
    public String doInIOThread(Context context) {
        long speed = controller.player.getNetSpeed(TvControllerCover.speedTargetOf(controller));
        String playType = TvControllerCover.dataSourceOf(controller).getPlayType();
        StringBuffer buffer = new StringBuffer();
        // The checks run in order, so a play type containing both DL and http gets only the DL
        // prefix, with no speed after it.
        if (playType.contains("DL")) {
            buffer.append("d");
        } else if (playType.contains("http")) {
            buffer.append("h-");
            buffer.append(Utils.getTextSpeed(speed, false));
        } else if (playType.contains("force")) {
            buffer.append("f-");
            buffer.append(Utils.getTextSpeed(speed, false));
        }
        // For DL the text continues with "-p"; when stream info exists it adds peers, seeds, the
        // fixed 23, down connections, connections and speed. Example: 4 peers, 2 seeds and 3 and 5
        // connections give d-p4-s2-a23-c3-c5- followed by the speed text.
        if (playType.contains("DL")) {
            buffer.append("-p");
            String streamId = TvControllerCover.dataSourceOf(controller).getStreamId();
            P2PTrans.StartStreamResult result = P2PTrans.getStreamInfo(DLString.serverPort, streamId);

            // Without a result or a stream, the text stays d-p.
            if (result != null) {
                if (result.getStream() != null) {
                    buffer.append(result.getStream().getTotalCurrentPeerCount());
                    buffer.append("-s");
                    buffer.append(result.getStream().getTotalCurrentSeedCount());
                    buffer.append("-a");
                    buffer.append("23");
                    buffer.append("-c");
                    buffer.append(result.getStream().getDownConnectionCount());
                    buffer.append("-c");
                    buffer.append(result.getStream().getConnectionCount());
                    buffer.append("-"+Utils.getTextSpeed(speed, true));
                }
            }
        }
        // A play type that matches none of the three checks gives an empty string.
        return buffer.toString();
    }

    @Override
    public void onResult(String result) {
        TvControllerCover.speedTextOf(controller).setText(result);
    }
}
