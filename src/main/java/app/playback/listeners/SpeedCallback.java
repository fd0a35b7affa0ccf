package app.playback.listeners;

import android.os.Message;

import com.jalderen.player.PBMyPlayerActivity;
import com.yby.v10.mercury.tv.R;

import app.net.NetCallbackBase;
import http.HttpCall;
import http.HttpResponse2;

public class SpeedCallback extends NetCallbackBase {
	public final ChannelInfoTask task;
	public SpeedCallback(ChannelInfoTask t) { task = t; }
	
	@Override
    public void onSuccess(String url, HttpCall call, HttpResponse2 response) {			
    	PBMyPlayerActivity.setChannelXml(task.activity, url);
		PBMyPlayerActivity.getTvInfo(task.activity).setText(url);			
		Message message = new Message();
		int speed = (int)((PBMyPlayerActivity.parseCacheConfig(task.activity, PBMyPlayerActivity.getChannelXml(task.activity))[1]/8));
		message.what = 8;
		String buffer = speed+ task.activity.getString(R.string.kbs);
		message.obj = buffer;
		PBMyPlayerActivity.getUiHandler(task.activity).sendMessage(message);
    }
}
