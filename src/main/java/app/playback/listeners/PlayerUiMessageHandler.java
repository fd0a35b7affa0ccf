/*
 * Dispatches UI messages by what code onto the activity's views. Codes 1, 4, 5, 6 and 7 each show
 * or hide one layout from a Boolean in obj, 3 re-toggles the surface view, and 8 writes text into
 * two buffer prompts. Codes -100 and 10087 form a loop on the MediaPlayer: -100 pauses a playing
 * player and schedules 10087 five seconds later, and 10087 restarts a paused one and schedules
 * -100 again. Codes 10086 and 10087 also clear the activity's ready flag.
 */
package app.playback.listeners;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.jalderen.player.PBMyPlayerActivity;

import java.util.Random;

public class PlayerUiMessageHandler extends Handler {
    public final PBMyPlayerActivity activity;
    public PlayerUiMessageHandler(PBMyPlayerActivity a) { this.activity = a; }

    @Override
    public void handleMessage(Message msg) {
	    switch (msg.what) {
	        case -100:
	        	System.out.println("---==-1");
	        	if (PBMyPlayerActivity.getMediaPlayer(activity) != null && PBMyPlayerActivity.getMediaPlayer(activity).isPlaying()) {
	        		PBMyPlayerActivity.getMediaPlayer(activity).pause();
	        		PBMyPlayerActivity.getUiHandler(activity).sendEmptyMessageDelayed(10087, 5000);
	        	}
	        	break;
	        case 1:
	        	// obj must be a Boolean in the toggle cases; anything else throws
	        	// ClassCastException and null throws NullPointerException, neither caught here.
	        	if (((Boolean) msg.obj).booleanValue()) {
	                PBMyPlayerActivity.getLoadAnimLayout(activity).setVisibility(View.VISIBLE);
	                // preparing tracks whether the loading animation is showing.
	                activity.preparing=true;
	            } else {
	                PBMyPlayerActivity.getLoadAnimLayout(activity).setVisibility(View.GONE);
	                activity.preparing=false;
	            }
	            break;
	        case 3:
	        	// Skipped when the activity has no surface view; otherwise it is hidden and shown
	        	// again in the same pass.
	        	if (PBMyPlayerActivity.getSurfaceView(activity) != null) {
			       	PBMyPlayerActivity.getSurfaceView(activity).setVisibility(View.GONE);
			       	PBMyPlayerActivity.getSurfaceView(activity).setVisibility(View.VISIBLE);
	        	}
	        	break;
	        case 4:
	        	// Sense is inverted from the other toggles: false shows the buffer layout, true
	        	// hides it.
	        	if (!((Boolean) msg.obj).booleanValue()) { // the buffering spinner shows until the media is prepared
	        		PBMyPlayerActivity.getBufferLayout(activity).setVisibility(View.VISIBLE);
	        	} else {
	                PBMyPlayerActivity.getBufferLayout(activity).setVisibility(View.GONE);
	        	} 
	    		break;
	        case 6:
	        	if (((Boolean) msg.obj).booleanValue()) {
	                PBMyPlayerActivity.getBigPauseLayout(activity).setVisibility(View.VISIBLE);
	            } else {
	                PBMyPlayerActivity.getBigPauseLayout(activity).setVisibility(View.GONE);
	            }
	            break;
	        case 7:
	        	if (((Boolean) msg.obj).booleanValue()) {
	        		PBMyPlayerActivity.getListPanel(activity).setVisibility(View.VISIBLE);
	            } else {
	                PBMyPlayerActivity.getListPanel(activity).setVisibility(View.GONE);
	            }
	            break;
	        case 5:
	        	if (((Boolean) msg.obj).booleanValue()) {
	                PBMyPlayerActivity.getOsdControlBar(activity).setVisibility(View.VISIBLE);
	            } else {
	                PBMyPlayerActivity.getOsdControlBar(activity).setVisibility(View.GONE);
	            }
	            break;
	        case 8:
	        	// Any obj works since only its text is used, e.g. SpeedCallback posts the speed
	        	// followed by the kbs string.
	        	String bufferText = msg.obj.toString();
	        	System.out.println("buffer text = "+bufferText);
	        	PBMyPlayerActivity.getBufferPrompt(activity).setText(bufferText);
	        	PBMyPlayerActivity.getTopBufferPrompt(activity).setText(bufferText);	        	
	        	break;
	        case 10086:
	        	try {
	        		PBMyPlayerActivity.setReady(activity, false);
	        		
	        		// APlayer resumes only when getState returns 3; any exception is printed and
	        		// swallowed.
	        		if(PBMyPlayerActivity.getAPlayer(activity) != null && PBMyPlayerActivity.getAPlayer(activity).getState() == 3) {
	        			PBMyPlayerActivity.getAPlayer(activity).play();
	        		}		        		
	        	}catch (Exception e) {
					e.printStackTrace();
				}
	        	break;
	        case 10087:
	        	try {
	        		System.out.println("---==10087");
	        		PBMyPlayerActivity.setReady(activity, false);
	        		
	        		if(PBMyPlayerActivity.getMediaPlayer(activity) != null && !PBMyPlayerActivity.getMediaPlayer(activity).isPlaying()) {
	        			PBMyPlayerActivity.getMediaPlayer(activity).start();	
		        		// nextInt(5000) yields 0 to 4999, so the next pause lands 5000 to 9999 ms
		        		// later.
		        		PBMyPlayerActivity.getUiHandler(activity).sendEmptyMessageDelayed(-100, (new Random().nextInt(5000) + 5000));
	        		}		        		
	        	}catch (Exception e) {
					e.printStackTrace();
				}
	        	break;
	        	}
	    	super.handleMessage(msg);
    	}
}
