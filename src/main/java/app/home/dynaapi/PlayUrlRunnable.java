/*
 * Runnable that loads a URL into the activity's VOD fragment, together with the activity's border
 * resource and the given position. Only after that update does it store the position as the
 * special type id.
 */
package app.home.dynaapi;

import com.calvemex.android.newhome.NewHomeStarActivity;

public class PlayUrlRunnable implements Runnable {
    public final NewHomeStarActivity activity;
    public final String url;
    public final int position;

    public PlayUrlRunnable(NewHomeStarActivity activity, String url, int position) {
        this.activity = activity;
        this.url = url;
        this.position = position;
    }

    @Override
    public void run() {
        NewHomeStarActivity.getVodFragment(activity).updateData(url, NewHomeStarActivity.getBorderRes(activity), position);
        NewHomeStarActivity.setSpecialTypeId(activity, position);
    }
}
