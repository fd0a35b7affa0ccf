/*
 * Builds a network-speed string for LoadingCover2 on an IO thread and applies it on the UI thread,
 * while also driving a source fallback. While loading is shown, the IO step formats the player's
 * net speed with Utils.getTextSpeed, passing true when the play type contains "DL"; otherwise it
 * yields the opening-video text. The UI step writes the label, shows a GONE overlay again for the
 * opening text, and hides it at state 4. At state 1 it advances the cover's seek counter, and once
 * the counter reaches the cover's maximum it plays the current episode's cdnbesturl through the
 * cover's listener. Any other state resets the counter.
 */
package app.player.cover;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.net.AppConfig;

import cn.tordarel.utils.common.Utils;

import com.kk.taurus.playerbase.entity.ContentInfo;
import com.yby.v10.mercury.tv.R;

import com.xuexiang.rxutil2.rxjava.task.RxAsyncTask;

import java.util.List;

/*
 * 填充网速
 */
public class LoadingCover2NetSpeedTask extends RxAsyncTask<Context, String> {

     private final LoadingCover2 cover;

     public LoadingCover2NetSpeedTask(LoadingCover2 cover,Context data) {
         super(data);
         this.cover = cover;
     }

    @Override
    public String doInIOThread(Context context) {
        // Default result, which is also returned if the formatting below throws.
        String speed = context.getString(R.string.opening_video);
        long netSpeed = cover.player.getNetSpeed(context);
        try {
            if (LoadingCover2.isLoadingShown(cover)) {
                if (LoadingCover2.dataOf(cover)!=null&&LoadingCover2.dataOf(cover).getPlayType().contains("DL")){
                    speed = Utils.getTextSpeed(netSpeed, true);
                }else {
                    speed = Utils.getTextSpeed(netSpeed, false);
                }
            } else {
                speed = context.getString(R.string.opening_video);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return speed;
    }

    @Override
    public void doInUIThread(String result) {
        // Skips the update if the view or the label is already null when the result arrives.
        if (LoadingCover2.viewOf(cover) == null || LoadingCover2.loadSpeedOf(cover) == null) {
            return;
        }
        // The overlay is shown again only when the result is the opening text and the view is
        // GONE; a speed text never brings it back.
        if (LoadingCover2.contextOf(cover).getString(R.string.opening_video).equals(result)&&
                LoadingCover2.viewOf(cover).getVisibility()== View.GONE){
            LoadingCover2.setLoadingVisibleOf(cover,true);
        }
        LoadingCover2.loadSpeedOf(cover).setText(result);
        if (cover.player.getState() == 4){
            LoadingCover2.setLoadingVisibleOf(cover,false);
        }else if (cover.player.getState() == 1){
            //次数达到上限后切换到cdnbesturl
            LoadingCover2.nextSeekPosition(cover);
            // The counter is reset to 0 before the episode lookup, so a lookup that finds nothing
            // still leaves it cleared for the next pass.
            if (LoadingCover2.seekPositionOf(cover) >= LoadingCover2.maxRetriesOf(cover)) {
                if (LoadingCover2.dataOf(cover) == null){return;}
                LoadingCover2.setSeekPositionOf(cover, 0);
                String currTitle = LoadingCover2.dataOf(cover).getPlayingPos();
                List<ContentInfo.CliList> lists = LoadingCover2.dataOf(cover).getCliListList();
                if (lists == null) {
                    return;
                }
                ContentInfo.CliList list = null;
                // The first entry whose title matches the playing position wins. No match, or an
                // empty cdnbesturl, ends the pass without switching.
                for (ContentInfo.CliList l : lists) {
                    if (l.getTitle().equals(currTitle)) {
                        list = l;
                        break;
                    }
                }
                if (list == null || TextUtils.isEmpty(list.getCdnbesturl())) {
                    return;
                }
                // The listener replays the same DataSource from the episode's cdnbesturl.
                LoadingCover2.listenerOf(cover).playSource(LoadingCover2.dataOf(cover),list.getCdnbesturl());
                AppConfig.log("step::switch ");
                return;
            }
        }else {
            // Any state other than 4 or 1 clears the seek counter.
            LoadingCover2.setSeekPositionOf(cover,0);
        }

    }

}
