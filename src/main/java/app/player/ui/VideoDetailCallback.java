/*
 * Handles the video-detail response for BaseVideoViewActivity. It parses the JSON into
 * ContentInfo, clears every episode URL and stamps the numeric video id. A non-zero code shows a
 * toast and posts a crash report with channel, IP, time, code and message. Code zero posts 3145730
 * to the activity handler and saves the raw JSON under the video id. Any exception while doing
 * this posts 3145731. Transport failures are only logged and reported.
 */
package app.player.ui;

import android.annotation.SuppressLint;

import cn.tordarel.utils.common.DLString;

import com.ev.player.model.VideoDetails;
import com.google.gson.Gson;
import com.kk.taurus.playerbase.entity.ContentInfo;
import com.calvemex.android.player.BaseVideoViewActivity;
import com.tencent.bugly.crashreport.CrashReport;

import db.service.ServiceLocator;
import app.json.GsonHolder;
import app.net.AppConfig;
import app.net.crypto.PrefsHelper;
import app.net.StatusCallback;
import app.toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class VideoDetailCallback implements StatusCallback {

    public final BaseVideoViewActivity videoActivity;
    public final String videoId;

    public VideoDetailCallback(BaseVideoViewActivity videoActivity, String videoId) {
        this.videoActivity = videoActivity;
        this.videoId = videoId;
    }

    @Override
    public void onSuccess(String json) {
        try {

            Gson gson = GsonHolder.getInstance();
            AppConfig.log("step_detail:" + json);
            // The parsed ContentInfo is stored on the activity before anything else reads it.
            BaseVideoViewActivity.setContentInfo(videoActivity, (ContentInfo) (gson.fromJson(json, (new ContentInfoTypeToken(this)).getType())));


            // Clears the URL of each episode and writes it back. A null data object or null list
            // throws here and ends in the catch, which posts 3145731.
            for (int i = 0; i < BaseVideoViewActivity.getContentInfo(videoActivity).getData().getList().size(); i++) {

                ContentInfo.CliList list = BaseVideoViewActivity.getContentInfo(videoActivity).getData().getList().get(i);

                list.setUrl(null);
                BaseVideoViewActivity.getContentInfo(videoActivity).getData().getList().set(i, list);


            }
            // Integer.valueOf throws NumberFormatException for a non-numeric id, which also leads
            // to 3145731.
            BaseVideoViewActivity.getContentInfo(videoActivity).getData().setVideoid(Integer.valueOf(videoId));

            /**
             *  客户端处理结果
             * */
            if (BaseVideoViewActivity.getContentInfo(videoActivity).getCode() != 0) {
                // An error code caches nothing and sends no handler message; only the toast and
                // the crash report happen.
                ToastUtils.show("接口請求異常!");

                @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
                Date date = new Date(System.currentTimeMillis());// 获取当前的时间
                // The stored network IP is read from preferences, with the text 未知 as the default
                // when none is stored.
                String ip = (String) PrefsHelper.get(videoActivity, DLString.networkIP, "未知");
                CrashReport.postCatchedException(new Throwable("影片详情异常v=32,m=" + AppConfig.Env.appChannel + ",ip=" + ip + ",t=" + format.format(date) + ",Code=" + BaseVideoViewActivity.getContentInfo(videoActivity).getCode() + ",msg=" + BaseVideoViewActivity.getContentInfo(videoActivity).getMsg() + ",p=" + videoActivity.getPackageName()));
            } else {
                // Posted before the cache write; the handler reads the stored ContentInfo, not
                // this JSON.
                BaseVideoViewActivity.getHandler(videoActivity).sendEmptyMessage(3145730);

                VideoDetails videoDetails = new VideoDetails();
                videoDetails.setJson(json);
                videoDetails.setSid(videoId);
                // Caches the raw JSON under the video id, so it holds the episode URLs that were
                // cleared in the parsed copy.
                ServiceLocator.getVideoDetailsService(videoActivity.getBaseContext()).save(videoDetails);
            }


        } catch (Exception e) {
            // This catches parse failures, null data and bad ids as well as a failed cache save.
            AppConfig.log("step_detail:Exception " + e.getMessage());
            BaseVideoViewActivity.getHandler(videoActivity).sendEmptyMessage(3145731);
        }
    }

    @Override
    public void onFailure(String msg) {
        // Sends no handler message, so nothing is signalled to the activity's handler.
        AppConfig.log("step_detail:onFailure "+msg);
        CrashReport.postCatchedException(new Throwable("影片详情onFailure===v=32,m=" + AppConfig.Env.appChannel + ",msg=" + msg));
    }
}
