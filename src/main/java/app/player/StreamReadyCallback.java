/*
 * Callback for a stream request. On failure it clears the activity's loading state. On success it
 * marks the TV core as initialised, records the URL and builds the play URL by prefixing the local
 * server URL. It then sends a message to the number input handler with the caller's code, that URL
 * as obj and the ready id under "psReadyID".
 */
package app.player;

import android.os.Bundle;
import android.os.Message;

import com.live.palyer.MyPlayerActivity;

import app.request.RequestCallback;

public class StreamReadyCallback extends RequestCallback<Object>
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
  public void onFailure(Throwable t, int errorNo, String strMsg)
  {
    super.onFailure(t, errorNo, strMsg);
    activity.setLoadingState(false);
    System.out.println("ForceTvToHttp  onFailure");
  }

  @Override
  public void onSuccess(Object response)
  {
    super.onSuccess(response);
    MyPlayerActivity.isTvCoreInited = true;
    MyPlayerActivity.setLastPlayedUrl(playUrl);
    // The message code is supplied by the caller, so one callback class can trigger different
    // handler cases.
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
