/*
 * Forwards receiver-group value changes to a GestureCover. It subscribes only to "complete_show"
 * and "isLandscape". Gestures are turned off while "complete_show" is true and back on when it is
 * false, and each "isLandscape" update is passed to GestureCover.handleLandscape.
 */
package app.player.cover;

import com.calvemex.android.player.cover.GestureCover;

import com.kk.taurus.playerbase.receiver.IReceiverGroup;

public class CoverDataListener implements IReceiverGroup.OnGroupValueUpdateListener {

    private final GestureCover cover;

    public CoverDataListener(GestureCover cover) {
        this.cover = cover;
    }

    @Override
    public String[] filterKeys() {
        return new String[]{"complete_show","isLandscape"};
    }

    @Override
    public void onValueUpdate(String key, Object newValue) {
        if ("complete_show".equals(key)) {
            cover.setGestureEnable(!(boolean) newValue);
        }else if ("isLandscape".equals(key)){//横竖屏切换
            GestureCover.handleLandscape(cover);
        }
    }

}
