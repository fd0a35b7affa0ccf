/*
 * Routes a playback source to the active player. Code 2 rebuilds: one package name forces the Ijk
 * path, a used APlayer is destroyed and reopened, otherwise the source goes to the progress
 * handler; code 3 opens on the existing APlayer or forwards the same way. Codes 4 and 5 start or
 * switch playback.
 */
package app.playback.listeners;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.jalderen.player.PBMyPlayerActivity;

public class UrlMessageHandler extends Handler {

    public final PBMyPlayerActivity activity;
    public UrlMessageHandler(PBMyPlayerActivity a) { activity = a; }

    @SuppressLint("SuspiciousIndentation")
    @Override
    public void handleMessage(Message msg) {
	    switch (msg.what) {
		    case 2:
		        try {
		        	String dataSource = msg.obj.toString();
					int type = msg.arg1;
		        	// An empty source returns before super.handleMessage, and any exception thrown
		        	// below is printed and swallowed.
		        	if(dataSource ==null||dataSource.equals("")) {
		        		return;
		        	}
		        	// This exact package name takes the Ijk path before the APlayer check, even
		        	// when APlayer is in use.
		        	if(activity.getPackageName().equals("com.android.v3.playback.jia.super")) {
			        		PBMyPlayerActivity.releaseIjkPlayer(activity);
			        		PBMyPlayerActivity.bindOsdPlayer(activity);
			        		PBMyPlayerActivity.setIjkDataSource(activity, Uri.parse(dataSource));
		        			PBMyPlayerActivity.sendHideMessage(activity);
		        	}else if (PBMyPlayerActivity.isUsingAPlayer(activity)) {
		        		PBMyPlayerActivity.destroyAPlayer(activity);
	        			PBMyPlayerActivity.bindOsdPlayer(activity);
	        			PBMyPlayerActivity.getAPlayer(activity).open(dataSource);
	        			PBMyPlayerActivity.sendHideMessage(activity);
		        	} else {
			        	Message message = new Message();
		                // arg1 picks the forwarded code: type 1 sends 1, type 2 sends 4, and any
		                // other type leaves what at 0.
		                if(type==1){
		            		message.what = 1;
		            	} else if(type==2){
		            		message.what = 4;
		            	}
		            	message.obj = dataSource;
			  		    PBMyPlayerActivity.getProgressHandler(activity).sendMessage(message);
		        	}
				} catch (Exception e) {
					e.printStackTrace();
				}
		        break;
		    case 3:
		    	try {
		        	String dataSource = msg.obj.toString();
					int type = msg.arg1;
		        	if(dataSource ==null||dataSource.equals("")) {
		        		return;
		        	}
		        	// Unlike code 2, the APlayer is not destroyed first, and a null APlayer falls
		        	// through to forwarding.
		        	if (PBMyPlayerActivity.isUsingAPlayer(activity) && PBMyPlayerActivity.getAPlayer(activity) != null) {
	        			PBMyPlayerActivity.getAPlayer(activity).open(dataSource);
	        			PBMyPlayerActivity.sendHideMessage(activity);
		        	} else {
			        	Message message = new Message();
		                // Here type 1 sends 2 and type 2 sends 3.
		                if(type==1){
		            		message.what = 2;
		            	} else if(type==2){
		            		message.what = 3;
		            	}
		            	message.obj = dataSource;
			  		    PBMyPlayerActivity.getProgressHandler(activity).sendMessage(message);
			  		
		        	}
				} catch (Exception e) {
					e.printStackTrace();
				}
		    	break;
		    case 4:
		    	PBMyPlayerActivity.startPlayback(activity);
		    	break;	
		    case 5:
		    	PBMyPlayerActivity.switchPlayback(activity);
		    	break;	
	    }
		super.handleMessage(msg);
	}
}
