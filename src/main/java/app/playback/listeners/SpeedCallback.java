/*
 * On success, stores the response text as the activity's channel XML, shows it in the TV info view
 * and posts a derived speed to the UI handler as buffer text.
 */
package app.playback.listeners;

import android.os.Message;

import com.jalderen.player.PBMyPlayerActivity;
import com.yby.v10.mercury.tv.R;

import com.lzy.okgo.callback.StringCallback;
import okhttp3.Call;
import okhttp3.Response;

public class SpeedCallback extends StringCallback {
	public final ChannelInfoTask task;
	public SpeedCallback(ChannelInfoTask t) { task = t; }
	
	@Override
    public void onSuccess(String url, Call call, Response response) {			
    	PBMyPlayerActivity.setChannelXml(task.activity, url);
		PBMyPlayerActivity.getTvInfo(task.activity).setText(url);			
		Message message = new Message();
		// Element 1 of the parsed config is divided by 8 and truncated, e.g. 1000 gives 125.
		int speed = (int)((PBMyPlayerActivity.parseCacheConfig(task.activity, PBMyPlayerActivity.getChannelXml(task.activity))[1]/8));
		message.what = 8;
		String buffer = speed+ task.activity.getString(R.string.kbs);
		message.obj = buffer;
		PBMyPlayerActivity.getUiHandler(task.activity).sendMessage(message);
    }
}
