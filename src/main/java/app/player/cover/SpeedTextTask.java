/*
 * Builds a short status string from the current play type, the network speed and, for DL playback,
 * the peer-to-peer stream counts, and puts it into the cover's speed text view. doInIOThread does
 * the lookups and returns the text, and onResult writes a finished string into the view.
 */
package app.player.cover;

import android.content.Context;

import cn.tordarel.p2ptrans.P2PTrans;

import app.async.AsyncTaskBase;

public class SpeedTextTask extends AsyncTaskBase<Context, String> {

    final KeyEventCover keyEventCover;

    public SpeedTextTask(KeyEventCover keyEventCover, Context context) {
        super(context);
        this.keyEventCover = keyEventCover;
    }

    // builds the status text: play type, peer/seed/connection counts and speed
    @Override
    public String doInIOThread(Context context) {
        // The speed is read once up front, so every segment uses the same sample.
        long netSpeed = keyEventCover.videoView.getNetSpeed(keyEventCover.getSpeedSource());
        final String playtype = keyEventCover.getPlayerConfig().getPlayType();
        StringBuffer stringBuffer = new StringBuffer();
        // The checks run in order, so a play type containing "DL" gets the d prefix even if it
        // also contains "http". A type that matches none leaves the buffer empty.
        if (playtype.contains("DL")) {
            stringBuffer.append("d");
        } else if (playtype.contains("http")) {
            stringBuffer.append("h-");
            stringBuffer.append(cn.tordarel.utils.common.Utils.getTextSpeed(netSpeed, false));
        } else if (playtype.contains("force")) {
            stringBuffer.append("f-");
            stringBuffer.append(cn.tordarel.utils.common.Utils.getTextSpeed(netSpeed, false));
        }
        if (playtype.contains("DL")) {

            stringBuffer.append("-" + "p");
            String stream = keyEventCover.getPlayerConfig().getStreamId();
            // Stream counts come from the local P2P server port for this config's stream id. A
            // null result or stream leaves the text as "d-p".
            P2PTrans.StartStreamResult result = P2PTrans.getStreamInfo(cn.tordarel.utils.common.DLString.serverPort, stream);
            if (result != null && result.getStream() != null) {
                stringBuffer.append(result.getStream().getTotalCurrentPeerCount());
                String s23 = "-" + "s";
                // With 5 peers, 3 seeds, 2 down connections and 4 connections, the text reads
                // d-p5-s3-a23-c2-c4- followed by the speed text.
                stringBuffer.append(s23).append(result.getStream().getTotalCurrentSeedCount())
                        .append("-");
                stringBuffer.append("a");
                stringBuffer.append("23");
                stringBuffer.append("-").append("c");
                stringBuffer.append(result.getStream().getDownConnectionCount());
                stringBuffer.append("-").append("c");
                stringBuffer.append(result.getStream().getConnectionCount());
                String speedText = (cn.tordarel.utils.common.Utils.getTextSpeed(netSpeed, true));
                stringBuffer.append("-").append(speedText);
            }
        }
        return stringBuffer.toString();
    }

    @Override
    public void onResult(String s) {
        // Replaces the whole label each time, so an empty result clears it.
        keyEventCover.getSpeedTextView().setText(s);
    }
}
