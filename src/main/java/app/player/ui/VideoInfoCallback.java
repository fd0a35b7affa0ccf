/*
 * Parses the video-info response for BaseVideoViewActivity14 and signals its handler. It sends
 * 3145730 after the converted ContentInfo is stored, 3145731 if the conversion throws, and 3145728
 * with the text "Code:2000" when the request fails.
 */
package app.player.ui;

import android.os.Message;

import com.google.gson.Gson;
import com.kk.taurus.playerbase.entity.ContentInfo;
import com.calvemex.android.player.BaseVideoViewActivity14;

import app.model.ApiResponse;
import app.net.StatusCallback;

public class VideoInfoCallback implements StatusCallback {

    public final BaseVideoViewActivity14 videoActivity;

    public VideoInfoCallback(BaseVideoViewActivity14 videoActivity) {
        this.videoActivity = videoActivity;
    }

    @Override
    public void onSuccess(String entity) {

        ApiResponse response = new Gson().fromJson(entity, ApiResponse.class);

        // Only code 10000 counts as success; any other code sends no message.
        if (response.getCode() == 10000) {

            try {
                BaseVideoViewActivity14.setContentInfo(videoActivity, response.toContentInfo());
                // Reading the year makes a null data object throw here, so that case is reported
                // as a conversion failure.
                response.getData().getYear();
            } catch (Exception e) {
                e.printStackTrace();
                BaseVideoViewActivity14.getHandler(videoActivity).sendEmptyMessage(3145731);
                return;
            }
            BaseVideoViewActivity14.getHandler(videoActivity).sendEmptyMessage(3145730);
        }
    }

    @Override
    public void onFailure(String msg) {
        // obtainMessage takes a pooled Message already bound to the activity's handler; its obj is
        // the toast text the handler shows.
        Message message = BaseVideoViewActivity14.getHandler(videoActivity).obtainMessage();
        message.what = 3145728;
        message.obj = "Code:2000";
        BaseVideoViewActivity14.getHandler(videoActivity).sendMessage(message);
    }
}
