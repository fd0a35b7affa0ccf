/*
 * Timer job that refreshes the application's source tag on every run. When isDebugBuild is true,
 * it also counts runs. On every fourth run with the loading animation hidden, it pauses the video,
 * sets the tvbus flag and schedules message 100 on the hide handler after a random delay. While
 * loading is visible, it cancels that message and clears the flag instead.
 */
package app.player;

import android.view.View;

import com.live.palyer.MyPlayerActivity;
import com.calvemex.android.iptv.arb.film.MyApplication;
import app.player.util.SourceTagGenerator;

import java.util.Random;
import java.util.TimerTask;

public class PlaybackTimerTask extends TimerTask
{
  public final MyPlayerActivity activity;

  public PlaybackTimerTask(MyPlayerActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void run()
  {
    String deviceInfo = SourceTagGenerator.generateSourceTag();
    MyApplication.getInstance().sourceTag = deviceInfo;
    if (MyPlayerActivity.isDebugBuild(activity))
    {
      MyPlayerActivity.incrementPlayCount(activity);
      // The count resets to 0 only when this branch fires. If loading is visible on run 4,
      // counting goes on to 5, 6, 7 and fires again at 8.
      if ((MyPlayerActivity.getPlayCount(activity) % 4L == 0L) && (MyPlayerActivity.getLoadAnimLayout(activity).getVisibility() == View.GONE))
      {
        MyPlayerActivity.setPlayCount(activity, 0L);
        // The flag stops a second pause from being scheduled until the loading-visible branch
        // clears it.
        if (MyPlayerActivity.getVideoView(activity) != null && !MyPlayerActivity.isTvbusReady(activity))
        {
          MyPlayerActivity.getVideoView(activity).pause();
          MyPlayerActivity.setTvbusReady(activity, true);
          // nextInt(20) gives 0 to 19, so the delay is 10 to 29 seconds, e.g. 7 gives 17,000 ms.
          MyPlayerActivity.getHideHandler(activity).sendEmptyMessageDelayed(100, 1000 * (new Random().nextInt(20) + 10));
        }
      }
      else if (MyPlayerActivity.getLoadAnimLayout(activity).getVisibility() == View.VISIBLE)
      {
        MyPlayerActivity.getHideHandler(activity).removeMessages(100);
        MyPlayerActivity.setTvbusReady(activity, false);
      }
    }
  }
}
