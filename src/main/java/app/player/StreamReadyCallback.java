package app.player;

import android.os.Bundle;
import android.os.Message;

import com.live.palyer.MyPlayerActivity;

import h.a.a.d.a_2;

public class StreamReadyCallback extends a_2<Object>
{
  public final MyPlayerActivity activity;
  public final String playUrl;
  public final int messageWhat;
  public final String readyId;

  public StreamReadyCallback(MyPlayerActivity activity, String url, int what, String id)
  {
    this.activity = activity;
    this.playUrl = url;
    this.messageWhat = what;
    this.readyId = id;
  }

  @Override
  public void a(Throwable t, int errorNo, String strMsg)
  {
    super.a(t, errorNo, strMsg);
    activity.setLoadingState(false);
    System.out.println("ForceTvToHttp  onFailure");
  }

  @Override
  public void qc(Object response)
  {
    super.qc(response);
    MyPlayerActivity.isTvCoreInited = true;
    MyPlayerActivity.setLastPlayedUrl(playUrl);
    activity.currentPlayUrl = new StringBuilder(MyPlayerActivity.getLocalServerUrl()).append(playUrl).toString();
    Message msg = new Message();
    msg.what = messageWhat;
    msg.obj = activity.currentPlayUrl;
    Bundle data = new Bundle();
    data.putString("psReadyID", readyId);
    msg.setData(data);
    MyPlayerActivity.getNumberInputHandler(activity).sendMessage(msg);
  }
}
