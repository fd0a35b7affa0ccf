/*
 * Handles the response for a channel's programme items on one date. It parses the JSON into an
 * ItemModel. Only when parsing succeeds, the code is 0 and the data list is non-empty does it
 * replace the activity's item list and save that list to the cache.
 */
package app.playback.listeners;

import com.google.gson.Gson;
import com.jalderen.model.ItemModel;
import com.jalderen.player.PBMyPlayerActivity;

import app.net.AppConfig;
import app.net.PlaylistLoader;

public class ItemsResponseCallback implements PlaylistLoader.ResultListener {
    public final PBMyPlayerActivity activity;

    public ItemsResponseCallback(PBMyPlayerActivity act) {
        activity = act;
    }

    @Override
    public void onResult(String strMsg) {
        AppConfig.log("getItemsByIdAndDate success s ---- " + strMsg);
        try {
            ItemModel im = new Gson().fromJson(strMsg, ItemModel.class);
            if (im != null) {
                if (im.getCode() == 0) {
                    // A null or empty data list keeps the earlier item list and cache as they
                    // were.
                    if (im.getData() != null && im.getData().size() > 0) {
                        PBMyPlayerActivity.setItemList(activity, im.getData());
                        PBMyPlayerActivity.saveItemCache(activity);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs whether or not the new data was accepted, so the popup always redraws from whatever
        // item list is current.
        PBMyPlayerActivity.refreshItemList(activity);
    }

    @Override
    public void onError(String strMsg) {
        // A failed request is only logged, and the item list is not refreshed.
        AppConfig.log("getItemsByIdAndDate failed strMsg ---- " + strMsg);
    }
}
