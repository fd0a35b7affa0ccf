/*
 * Background task, started by LoadingCover's delayed timer, that fills the speed label. The IO
 * step reads the player's net speed. While loading has started, it formats that speed with
 * Utils.getTextSpeed, passing true when the play type contains "DL". Otherwise, or if formatting
 * throws, it returns the opening-video text. The UI step shows a GONE cover again when the text is
 * the opening message, writes the label, and hides the cover when the player state is 4.
 */
package app.player.cover;

import android.content.Context;
import android.view.View;

import cn.tordarel.utils.common.Utils;

import com.yby.v10.mercury.tv.R;

import com.xuexiang.rxutil2.rxjava.task.RxAsyncTask;

public class LoadingCoverNetSpeedTask extends RxAsyncTask<Context, String> {

     private final LoadingCover cover;

     public LoadingCoverNetSpeedTask(LoadingCover cover, Context data) {
         super(data);
         this.cover = cover;
     }

    @Override
    public String doInIOThread(Context context) {
        String speed = context.getString(R.string.opening_video);
        long netSpeed = cover.playerInfo.getNetSpeed(context);
        try {
            if (LoadingCover.isLoadingStarted(cover)) {
                if (LoadingCover.getData(cover)!=null&&LoadingCover.getData(cover).getPlayType().contains("DL")){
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
        if (LoadingCover.getViewContext(cover).getString(R.string.opening_video).equals(result)&&
                LoadingCover.getCoverView(cover).getVisibility()== View.GONE){
            LoadingCover.setVisibleFor(cover,true);
        }
        LoadingCover.getLoadSpeedView(cover).setText(result);
        if (cover.playerInfo.getState() == 4){
            LoadingCover.setVisibleFor(cover,false);
        }
    }

}
