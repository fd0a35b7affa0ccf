/*
 * Runs UI-thread work chosen by message code. Code 1 runs first-time setup, 22 selects the first
 * category, and 200 and 400 hide the channel list and the info banner. Code 1000 starts playback
 * for the configured player type, 50 broadcasts upgrade details, and 51 starts the scrolling ad
 * text. Code 300 clears the tip text and 301 switches to the channel whose number was typed. Every
 * code, known or not, is also passed to the base Handler afterwards.
 */
package app.player;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.live.palyer.MyPlayerActivity;
import com.live.palyer.model.AdMode;
import com.live.palyer.model.Model_LiveProgram;
import com.veldavia.http.model.Model_Upgrade;
import com.yby.v10.mercury.tv.R;
import app.net.AppConfig;
import app.player.data.PlayerConfig;

// 内部类处理播放逻辑

public class PlayerHandler extends Handler
{

  public final MyPlayerActivity activity;

  public PlayerHandler(MyPlayerActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
      case 1:
        MyPlayerActivity.callSetupAdapters(activity);
        MyPlayerActivity.callBindListeners(activity);
        MyPlayerActivity.callPlayPendingChannel(activity);
        break;
      case 22:
        MyPlayerActivity.getClassifyListView(activity).setSelection(0);
        break;
      case 200:
        MyPlayerActivity.callSetChannelListVisible(activity, false);
        break;
      case 400:
        MyPlayerActivity.callShowChannelInfo(activity, false);
        break;
      // Play type 1 plays the stored play URL directly, 3 releases and restarts the ExoPlayer, and
      // 2 releases the TV player and refreshes player visibility; any other value does nothing.
      case 1000:
        // 根据播放器类型执行相应操作
        switch (PlayerConfig.playType)
        {
          case 1:
            MyPlayerActivity.callPlayUrlOnUiThread(activity, activity.currentPlayUrl);
            break;
          case 3:
            MyPlayerActivity.callReleaseExoPlayer(activity);
            MyPlayerActivity.callStartExoPlayback(activity);
            break;
          case 2:
            MyPlayerActivity.callReleaseTvPlayer(activity);
            MyPlayerActivity.callUpdatePlayerVisibility(activity);
            break;
        }
        break;
      case 50:
        //判断App要更新时
        MyPlayerActivity.setUpgradeInfo(activity, (Model_Upgrade) msg.obj);
        System.out.println("....................[aplayer]  begin send Broadcast.....................");
        Intent intent = new Intent();
        // The upgrade goes out as a broadcast with action etv.live.update. It carries the message
        // text, upgrade code, URL, version and this player's package name for a receiver to act
        // on.
        intent.setAction("etv.live.update");
        intent.putExtra("msg", activity.getResources().getString(R.string.newupdate));
        intent.putExtra("type", MyPlayerActivity.getUpgradeInfo(activity).getData().getCode());
        intent.putExtra("url", MyPlayerActivity.getUpgradeInfo(activity).getData().getUrl());
        intent.putExtra("version", MyPlayerActivity.getUpgradeInfo(activity).getData().getVersion());
        intent.putExtra("pkgname", AppConfig.PlayerConfig.packageName);
        activity.sendBroadcast(intent);
        break;
      case 51:
        try
        {
          // An obj of another type throws ClassCastException, which the catch logs. A null obj
          // skips the ad.
          AdMode.DataBean mAdModeData = ((AdMode.DataBean) msg.obj);
          if (mAdModeData != null)
          {
            MyPlayerActivity.getAdMessageView(activity).setText(mAdModeData.getText());
            MyPlayerActivity.getAdMessageView(activity).init(activity.getWindowManager());
            // Show time is in seconds, and 0 selects the default of 60 s; e.g. a show time of 15
            // scrolls for 15,000 ms.
            if (mAdModeData.getShowtime() == 0)
              MyPlayerActivity.getAdMessageView(activity).startScroll(60000L);
            else
              MyPlayerActivity.getAdMessageView(activity).startScroll(1000 * mAdModeData.getShowtime());
          }
        }
        catch (Exception e)
        {
          e.printStackTrace();
          Log.e("AAAAA", "e=2222=" + e.getMessage());
        }
        break;
      case 300:
        MyPlayerActivity.getTipTextView(activity).setText("");
        break;
      case 301:
        try
        {
          // Empty or non-numeric input throws NumberFormatException. The empty catch swallows it,
          // and the input text is left as typed.
          int inputNum = Integer.parseInt(MyPlayerActivity.getNumberInputView(activity).getText().toString());
          MyPlayerActivity.getNumberInputView(activity).setText("");
          // The lookup key is the number turned back into a string, so leading zeros drop, e.g.
          // typed "007" looks up "7".
          Model_LiveProgram video = MyPlayerActivity.getProgramByOrder(activity, "" + inputNum);
          if (video == null)
          {
            System.out.println("no this video");
            MyPlayerActivity.getTipTextView(activity).setText("没有此频道");
            // The "no such channel" tip is cleared 2 s later by message 300, sent through the
            // number input handler.
            MyPlayerActivity.getNumberInputHandler(activity).sendEmptyMessageDelayed(300, 2000L);
          }
          else
          {
            MyPlayerActivity.setCurrentProgram(activity, video);
            MyPlayerActivity.callReloadCurrentChannel(activity);
            if (MyPlayerActivity.getChannelWheel(activity) != null)
              MyPlayerActivity.callSetupChannelWheel(activity);
          }
        }
        catch (Exception e)
        {
        }
        break;
    }
    super.handleMessage(msg);
  }
}
