package app.playback.listeners;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.veltato.aplayerandroid.APlayerAndroid;
import com.ev.player.view.TimerView;
import com.jalderen.player.PBMyPlayerActivity;
import com.yby.v10.mercury.tv.R;

import java.util.Timer;
import java.util.TimerTask;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Control bar for a MediaPlayer, an ijk player or an APlayer. Player calls try mMediaPlayer first,
 * then mPlayer, then aPlayer. If more than one is set, the earlier one in that order wins.
 */
public class PlayerControlBar extends PlaybackDefaults implements View.OnKeyListener {
    public com.jalderen.player.PBMyPlayerActivity activity;
    public android.view.View mView;
    public LinearLayout    controlBar;
    public TimerView       currentTimeView;
    public TimerView       totalTimeView;
    public SeekBar         progressBar;
    public RelativeLayout  gestureProgressLayout;
    public SeekBar         centerProgressBar;
    public ImageButton     playButton;
    public ImageButton     previousButton;
    public ImageButton     nextButton;
    public ImageButton     pauseBigButton;
    public android.widget.LinearLayout overlayLayout;
    public SurfaceView surfaceView;
    public android.media.MediaPlayer mMediaPlayer  = null;

    public int mTotalTime;
    public Timer hideTimer;

    public Timer seekTimer = null;
    public TimerTask seekTask = null;
    public int seekTarget = 0;
    public int pendingSeekPosition = 0;
    public String playMode = "0";

    public static void triggerHideTimer(PlayerControlBar bar) {
        bar.resetHideTimer();
    }

    public static PBMyPlayerActivity getActivity(PlayerControlBar bar) {
        return bar.activity;
    }

    public static ImageButton getPreviousButton(PlayerControlBar bar) {
        return bar.previousButton;
    }

    public static MediaPlayer getMediaPlayer(PlayerControlBar bar) {
        return bar.mMediaPlayer;
    }

    public static int getPendingSeekPosition(PlayerControlBar bar) {
        return bar.pendingSeekPosition;
    }

    public static IjkMediaPlayer getIjkPlayer(PlayerControlBar bar) {
        return bar.mPlayer;
    }

    public static APlayerAndroid getAPlayer(PlayerControlBar bar) {
        return bar.aPlayer;
    }

    /**
     * Returns the value it stores, so it can be used inside an expression.
     */
    public static int setPendingSeekPosition(PlayerControlBar bar, int position) {
        bar.pendingSeekPosition = position;
        return position;
    }

    public static void seekIfDifferentAt(PlayerControlBar bar, int position) {
        bar.seekIfDifferent(position);
    }

    /**
     * seekByStep - moves the progress bar by 15 seconds and schedules the position update one second later.
     *
     * @param   forward   : true if video to be seek forward, else backward
     */
    public void seekByStep(final boolean forward) {
        activity.stopProgressTimer();
        int direction = forward ? 1 : -1;
        // Steps 15 000 ms from the bar's current value, e.g. 60 000 forward gives 75 000.
        seekTarget = progressBar.getProgress() + direction * 15 * 1000;
        // The bar gets the unclamped value, which SeekBar limits to 0..max itself. seekTarget is
        // clamped to 0..mTotalTime just below.
        progressBar.setProgress(seekTarget);
        if (seekTarget >= mTotalTime)
            seekTarget = mTotalTime;             /** It should not exceed the mTotalTime **/
        if (seekTarget <= 0)
            seekTarget = 0;                      /** It should not less than 0 **/
        // seekTimer and seekTask are always set together. Cancelling the pending pair means
        // repeated presses within a second apply only the last target, one second after the last
        // press.
        if (seekTimer != null) {                  /** Even if Timer or task not free, make it free and reassign new */
            seekTimer.cancel();
            seekTimer = null;
            seekTask.cancel();
            seekTask = null;
        }
        seekTimer   = new Timer();
        seekTask    = new PositionUpdateTask(this);
        seekTimer.schedule(seekTask, 1000);
    }

    /**
     * setCurrentTimeText - function which will set the time for current position being playing
     *
     * @param   currentPos :  current time to be set
     */
    public void setCurrentTimeText(final int currentPos) {
        currentTimeView.setTextByMillisecond(currentPos);
    }

    /**
     * setProgress - function which will set the position for current seekBar
     *
     * @param   progress :  value to be set to SeekBar
     */
    public void setProgress(int progress){
        progressBar.setProgress(progress);
    }

    /**
     * updatePlayButton - function updated with resource change for updating PlayButton
     *
     * @param   isNormal :  Status specifies to update the play button based on TRUE and FALSE. TRUE means Pause, FALSE means play
     */
    public void updatePlayButton(boolean isNormal){
        if (isNormal)
            playButton.setBackgroundResource(R.drawable.bg_p_pause);
        else
            playButton.setBackgroundResource(R.drawable.bg_p_play);
    }

    /**
     * Each player is paused before it seeks. APlayer is used only when getState() is 4; otherwise
     * nothing happens.
     */
    public void seekTo(final int seekPos) {  /** pause the active player and seek to a given position */
         if(mMediaPlayer != null) {
            System.out.println("===================begin seek "+seekPos);
            mMediaPlayer.pause();
            mMediaPlayer.seekTo(seekPos);
            } 
         else if (mPlayer != null) {
        	System.out.println("===================begin seek");
        	mPlayer.pause();
            mPlayer.seekTo(seekPos);  
        } else if(aPlayer.getState() == 4) {
        	System.out.println("===================begin seek");
        	aPlayer.pause();
            aPlayer.setPosition(seekPos);  
        }
    }

    /**
     * seek to position only when diff between current and target pos > 1s
     * @param seekPos
     */
    public final void seekIfDifferent(final int seekPos) {
        // Reads the position in the same player order as seekTo. With neither mMediaPlayer nor
        // mPlayer set, aPlayer must be non-null.
        int currPos;
        if (mMediaPlayer != null)
            currPos = mMediaPlayer.getCurrentPosition();
        else if (mPlayer != null)
            currPos = (int)mPlayer.getCurrentPosition();
        else  {
        	currPos = aPlayer.getPosition();
        }

        if (isSeekNeeded(seekPos, currPos)) {
            seekTo(seekPos);
        }
    }

    /**
     * The gap must be strictly over 1000 ms, e.g. target 11 000 from 10 000 does not seek, but 11
     * 001 does.
     */
    public final boolean isSeekNeeded(final int pos, final int curr) {
        return (Math.abs(curr - pos) > 1000);  //1sec diff
    }

    public void setAPlayer(APlayerAndroid aplayer) { aPlayer = aplayer;}
    /**
     * skipBy - seeks the media to the given position, or by the given offset from the current position
     *
     * @param position the value passed in ms for skip
     * @param rel the Skip is absolute or relative as TRUE means absolute FALSE means relative
     */
    public void skipBy(final int position, boolean rel) {
        // When rel is true, position is an absolute target. When false, it is an offset added to
        // the current position.
        if (rel) {
            seekTo(position);
        }else {
        	if(mMediaPlayer != null) {
        		mMediaPlayer.pause();
        		int curposition = mMediaPlayer.getCurrentPosition();
        		
        		int newpos = position + curposition;
        		// A target past the end clamps to one second before it, e.g. duration 120 000 and
        		// target 130 000 give 119 000. A target below 0 clamps to 0.
        		if(newpos > mMediaPlayer.getDuration())
        			newpos = mMediaPlayer.getDuration() - 1000;
        		if(newpos < 0)
        			newpos = 0;
        		
        		System.out.println("---==position="+newpos+",curposition="+mMediaPlayer.getCurrentPosition());
        		
        		mMediaPlayer.seekTo(newpos);
        	
        	}else if(mPlayer != null) {
        		mPlayer.pause();
        		int newpos = position + (int)mPlayer.getCurrentPosition();
        		if(newpos > mPlayer.getDuration())
        			newpos = (int)mPlayer.getDuration() - 1000;
        		if(newpos < 0)
        			newpos = 0;
        		mPlayer.seekTo(newpos);
        	}else if(aPlayer.getState() == 4) {
        		aPlayer.pause();
        		int curposition = aPlayer.getPosition();
        		
        		int newpos = position + curposition;
        		if(newpos > aPlayer.getDuration())
        			newpos = aPlayer.getDuration() - 1000;
        		if(newpos < 0)
        			newpos = 0;
        		
        		System.out.println("---==position="+newpos+",curposition="+aPlayer.getPosition());
        		aPlayer.setPosition(newpos);

	        }
        }
    }


    /**
     * playPrevious - API called from Activity file to load the Previous video on Menu button press or backward button
     * press.
     */
    public void playPrevious() {
        // Resets the bar and restarts the hide timer before the activity loads the neighbour. true
        // asks for the previous item.
        progressBar.setProgress(0);
        resetHideTimer();
        activity.playAdjacent(true);
    }

    /**
     * playNext - API called from Activity file to load the Next video on Menu button press or forward button press.
     */
    public void playNext() {
        progressBar.setProgress(0);
        resetHideTimer();
        // false asks for the next item.
        activity.playAdjacent(false);
    }

    public com.veltato.aplayerandroid.APlayerAndroid aPlayer;
    public tv.danmaku.ijk.media.player.IjkMediaPlayer mPlayer = null;

    /**
     *getVisibility - the current visibility for the panel will be updated
     */
    public int getVisibility() {
        return controlBar.getVisibility();
    }

    /**
     * Needs mView set; every constructor calls this last. Key, touch and seek-bar listeners are
     * always attached. Click listeners are attached only in play mode "0".
     */
    public final void initViews() {
        controlBar = mView.findViewById(R.id.control_bar);
        currentTimeView = mView.findViewById(R.id.text_current_time);
        totalTimeView = mView.findViewById(R.id.text_total_time);
        progressBar = mView.findViewById(R.id.video_progress);
        gestureProgressLayout = mView.findViewById(R.id.gesture_progress_layout);
        centerProgressBar = mView.findViewById(R.id.video_progress_center);
        pauseBigButton = mView.findViewById(R.id.pause_big);
        playButton = mView.findViewById(R.id.foward_play);
        previousButton = mView.findViewById(R.id.foward_previous);
        nextButton = mView.findViewById(R.id.foward_next);

        progressBar.setOnKeyListener(this);
        pauseBigButton.setOnKeyListener(this);
        playButton.setOnKeyListener(this);
        previousButton.setOnKeyListener(this);
        nextButton.setOnKeyListener(this);

        // Listener fields are initialized before any constructor body runs, so they are non-null
        // here.
        progressBar.setOnSeekBarChangeListener(seekBarListener);
        playButton.setOnTouchListener(playTouchListener);
        previousButton.setOnTouchListener(seekTouchListener);
        nextButton.setOnTouchListener(seekTouchListener);

        if (playMode.equals("0")) {
            playButton.setOnClickListener(playPauseClickListener);
            previousButton.setOnClickListener(previousClickListener);
            nextButton.setOnClickListener(nextClickListener);
        }
    }

    /**
     * onKey - Listener which will handle the key controls of video player
     *
     * @param    view : View on which the key is pressed
     * @param    keyCode : code of key which is pressed
     * @param    event :  Key events that are used to report input events other than motion.
     * @return   defaults to false
     */
    @Override
    public boolean onKey(android.view.View view, int keyCode, KeyEvent event) {
        // Any key on these views restarts the 15-second hide timer, even a key that is not
        // handled.
        resetHideTimer();
        LoggerHolder.getInstance();
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                // Center toggles playback but returns false, so the view still gets the key.
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    if (view == progressBar)
                        activity.togglePlayPause();
                    break;
                // Left and right on the bar are consumed, so the SeekBar does not also move itself
                // by its own key step.
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    if (view == progressBar) {
                        seekByStep(false);
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (view == progressBar) {
                        seekByStep( true );
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_VOLUME_UP:
                // Returning false lets the system handle volume keys.
                case KeyEvent.KEYCODE_VOLUME_DOWN:
                    return false;
            }
        }
        return false;
    }

    /**
     * setTotalTime - sets total time of video on the progress bar and the total time text.
     *
     * @param    totaltime : total time of video in ms
     */
    public void setTotalTime(final int totaltime) {
        // mTotalTime is the upper bound seekByStep clamps to, so it must match the bar's max.
        mTotalTime = totaltime;
        progressBar.setMax(totaltime);
        totalTimeView.setTextByMillisecond(totaltime);
    }

    /**
     * Click listener of the previous button
     */
    public View.OnClickListener previousClickListener = new PlayClickListener(this);

    /**
     * Click listener of the next button
     */
    public View.OnClickListener nextClickListener = new PauseClickListener(this);
    /**
     * Touch listener of the play button
     */
    public View.OnTouchListener playTouchListener = new TouchUpListener(this);

    /**
     * Touch listener of the previous and next buttons
     */
    public View.OnTouchListener seekTouchListener = new TouchProgressListener(this);

    /**
     * Change listener of the progress bar
     */
    public SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBarListener(this);

    public View.OnClickListener controlClickListener = new ControlClickListener(this);

    /**
     * hides the control bar when it receives a message
     */
    public final Handler handler = new HideControlHandler(this);

    /**
     * Click listener of the play button
     */
    public View.OnClickListener playPauseClickListener = new PauseToggleListener(this);

    /**
     * resetHideTimer    - restarts the timer that hides the control bar after 15 seconds.
     */
    public final void resetHideTimer() {
        // Cancelling the old Timer ends its thread, so at most one hide task is pending. The new
        // task runs on the Timer's background thread after 15 000 ms.
        if (hideTimer!= null) hideTimer.cancel();
        TimerTask hideTask = new ProgressTickTask(this);
        Timer timer = new Timer();
        timer.schedule(hideTask, 15000);
        hideTimer = timer;
    }
    
    
    /**
     * Each constructor sets one player field; the other two stay null until a setter assigns them.
     */
    public PlayerControlBar(com.jalderen.player.PBMyPlayerActivity activity, android.view.View mView, 
            APlayerAndroid mPlayer, SurfaceView surfaceView, LinearLayout overlayLayout, String playMode) {
    	this.activity = activity;
        this.mView = mView;
        this.aPlayer = mPlayer;
        this.surfaceView = surfaceView;
        this.overlayLayout = overlayLayout;
        this.playMode = playMode;
        initViews();
    }

    public PlayerControlBar(com.jalderen.player.PBMyPlayerActivity activity, android.view.View mView, 
            MediaPlayer mMediaPlayer, SurfaceView surfaceView, LinearLayout overlayLayout, String playMode) {
    	this.activity = activity;
        this.mView = mView;
        this.mMediaPlayer = mMediaPlayer;
        this.surfaceView = surfaceView;
        this.overlayLayout = overlayLayout;
        this.playMode = playMode;
        initViews();
    }


    public PlayerControlBar(com.jalderen.player.PBMyPlayerActivity activity, android.view.View mView, IjkMediaPlayer player, SurfaceView surfaceView, LinearLayout overlayLayout, String playMode) {
        this.activity = activity;
        this.mView = mView;
        this.mPlayer = player;
        this.surfaceView = surfaceView;
        this.overlayLayout = overlayLayout;
        this.playMode = playMode;
        initViews();
    }

    public void setMediaPlayer(android.media.MediaPlayer player) { mMediaPlayer = player; }

    public void setIjkPlayer(IjkMediaPlayer player) { mPlayer = player; }

    /**
     * setVisibility - updates the visibility of the controlBar
     *
     * @param  visibility :  Value which determines the VISIBILITY of the views.
     */
    public void setVisibility(int visibility) {
        // VISIBLE moves focus to the progress bar so D-pad keys reach onKey, and syncs the bar to
        // the active player's position. GONE clears the surface background. Other values, e.g.
        // INVISIBLE, only change visibility.
        switch (visibility) {
            case View.VISIBLE:
                progressBar.requestFocus();
                progressBar.requestFocusFromTouch();
                surfaceView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.surfaceview_bg));
                if (mMediaPlayer != null)
                    setProgress(mMediaPlayer.getCurrentPosition());
                else if(mPlayer != null)
                    setProgress((int)mPlayer.getCurrentPosition());
                else
                	setProgress(aPlayer.getPosition());
                break;
            case View.GONE:
                surfaceView.setBackgroundResource(0);
        }
        overlayLayout.setVisibility(visibility);
        controlBar.setVisibility(visibility);
        // Every call restarts the hide timer, including a call that hides the bar.
        resetHideTimer();
    }
}
