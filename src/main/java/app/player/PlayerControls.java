/*
 * Drives the time-shift control bar. Showing the bar loads the window's playlist in the
 * background, takes the window start and end from the first and last segment names, and posts
 * message 2 so EpgHandler fills the programme list for that window. Seek-bar progress is the
 * offset from the window start in those same seconds; D-pad left and right move it by 60, and 1.5
 * s after the last press a ClockTickTask runs. Seeking rebuilds the time-shift URL for the target
 * time and restarts playback, and a 15 s timer, restarted on every key and visibility change,
 * hides the bar.
 */
package app.player;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.palyer.MyPlayerActivity;
import com.ev.player.view.TimerView;
import com.live.palyer.model.Model_EPG_list;
import com.live.palyer.view.IndicatorSeekBar;
import com.live.palyer.view.MyVideoView;
import com.yby.v10.mercury.tv.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.log.Logger;
import app.player.adapter.EpgAdapter;
import app.player.data.PlayerConfig;
import app.player.helper.PlayerHelper;
import app.task.BackgroundTask;

public class PlayerControls extends PlayerSettingsBase implements View.OnKeyListener {
	private View mView;
	private ImageButton forwardButton;
	public MyVideoView videoView;
	/**
	 * Target chosen by seekStep, clamped to 0..mTotalTime and exposed through getSeekProgress.
	 */
	private int seekProgress = 0;
	private Timer hideTimer;
	/**
	 * Static, like activity, mMediaPlayer and mediaHelper: each new PlayerControls replaces them
	 * for every instance and for the static helpers.
	 */
	private static IndicatorSeekBar progressBar;
	/**
	 * Window length, endTime minus startTime, also used as the seek bar's maximum.
	 */
	private int mTotalTime;
	private LinearLayout controlBar;
	private TextView indicatorText;
	private Timer seekTimer = null;
	private TimerTask seekTimerTask = null;
	private TimerView currentTimeView;
	private TimerView totalTimeView;
	private int selectedIndex = 0;
	private EpgAdapter epgAdapter;
	static MyPlayerActivity activity;
	private RecyclerView epgRecycler;
	private LinearLayout listLayout;
	private List<String> pathList = null;
	/**
	 * Start of the last EPG programme picked, in seconds; message 1 seeks to it, and it positions
	 * the bar when no seek has happened yet.
	 */
	public long currentEpgTime = 0;
	/**
	 * Window bounds parsed from the first and last playlist entries; both are 0 when the playlist
	 * is empty.
	 */
	private long startTime = 0;
	private long endTime = 0;
	static MyVideoView mMediaPlayer;
	static PlayerHelper mediaHelper;
	private List<Model_EPG_list.EpglistBean> epglist = new ArrayList<>();
	/**
	 * Last time passed to seek or seekPlayerTo; when non-zero it takes priority over
	 * currentEpgTime when the bar is repositioned after a reload.
	 */
	public static long currentSeekTime = 0;
	/** 控制条空闲计时（换台时清零） */
	public long idleTime = 0;
	/**
	 * Offsets from startTime of the listed programmes, in the same order as epglist.
	 */
	static List<Integer> epgTimes = new ArrayList<>();

	public PlayerControls(MyPlayerActivity myPlayerActivity, View view, MyVideoView player, MyVideoView video) {
		// The static activity and player are set before initViews, which already uses activity for
		// the layout manager.
		activity = myPlayerActivity;
		this.mView = view;
		mMediaPlayer = player;
		videoView = video;
		initViews();
	}

	private void initViews() {
		this.epgRecycler = (RecyclerView) this.mView.findViewById(R.id.rv_epg);
		this.controlBar = (LinearLayout) this.mView.findViewById(R.id.control_bar);
		this.currentTimeView = (TimerView) this.mView.findViewById(R.id.text_current_time);
		this.totalTimeView = (TimerView) this.mView.findViewById(R.id.text_total_time);
		this.indicatorText = (TextView) this.mView.findViewById(R.id.tv_indicator);
		progressBar = (IndicatorSeekBar) this.mView.findViewById(R.id.video_progress);
		this.forwardButton = (ImageButton) this.mView.findViewById(R.id.foward_play);
		this.listLayout = (LinearLayout) this.mView.findViewById(R.id.ly_lv);
		// The seek bar and the forward button both route keys to onKey, which tells them apart by
		// the view.
		PlayerControls.progressBar.setOnKeyListener(this);
		this.forwardButton.setOnKeyListener(this);
		LinearLayoutManager manager = new LinearLayoutManager(activity);
		manager.setOrientation(LinearLayoutManager.HORIZONTAL);
		this.epgRecycler.setLayoutManager(manager);
		initSeekBarListener();
		mediaHelper = new PlayerHelper();
	}

	static void updateProgress(int progress) {
		PlayerControls.applyProgress(progress);
	}

	static void applyProgress(int progress) {
		progressBar.setProgress(progress);
	}

	/**
	 * Only VISIBLE and GONE get extra work; any value is then applied to the control bar and
	 * restarts the hide timer.
	 */
	public void setVisibility(int visibility) {
		switch (visibility) {
		case View.VISIBLE: {
			this.videoView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.surfaceview_bg));
			String url = mediaHelper.buildTimeShiftUrl(activity.timeShiftUrl, -1);
			// The load runs asynchronously; this method continues without waiting for the
			// playlist.
			EpgLoadTask loadTask = new EpgLoadTask(url);
			loadTask.execute(new Void[0]);
			PlayerControls.progressBar.requestFocus();
			PlayerControls.progressBar.requestFocusFromTouch();
			// The programme panel stays hidden until EpgHandler keeps at least one programme.
			this.listLayout.setVisibility(View.GONE);
			break;
		}
		case View.GONE: {
			this.videoView.setBackgroundResource(0);
			break;
		}
		}
		this.controlBar.setVisibility(visibility);

		resetHideTimer();
	}

	private void resetHideTimer() {
		// Cancelling the previous Timer leaves a single pending hide, so the bar hides 15 s after
		// the latest call; each call starts a new Timer thread.
		if (this.hideTimer != null) {
			this.hideTimer.cancel();
		}
		HideControlTask task = new HideControlTask(this);
		Timer timer = new Timer();
		timer.schedule(task, 15000L);
		this.hideTimer = timer;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Any key event, down or up, on either view postpones hiding.
		resetHideTimer();
		int action = event.getAction();
		if (action == KeyEvent.ACTION_DOWN) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_DPAD_LEFT: {
				// Only the seek bar steps and consumes the event; left or right on the forward
				// button returns false so normal focus movement happens.
				if (v == PlayerControls.progressBar) {
					this.seekStep(true);
					return true;
				}
				break;
			}
			case KeyEvent.KEYCODE_DPAD_RIGHT: {
				if (v == PlayerControls.progressBar) {
					this.seekStep(false);
					return true;
				}
				break;
			}
			case KeyEvent.KEYCODE_DPAD_DOWN: {
				// Down and up only move focus and return false, so the event still reaches the
				// default handling; up goes to the list only when it is shown.
				PlayerControls.progressBar.requestFocus();
				break;
			}
			case KeyEvent.KEYCODE_DPAD_UP: {
				if (this.listLayout.getVisibility() == View.VISIBLE) {
					this.epgRecycler.requestFocus();
				}
				break;
			}
			default:
				break;
			}
		}
		return false;
	}

	// Moves the progress by one minute (left goes back) and schedules the seek after a short delay.
	public void seekStep(boolean isLeft) {
		// Left subtracts 60 and right adds 60: progress 300 becomes 240 on left and 360 on right.
		int direction = isLeft ? 1 : -1;
		int step = 60;
		this.seekProgress = PlayerControls.progressBar.getProgress() - (direction * step);
		// The bar receives the unclamped value; the clamping below applies to seekProgress only.
		this.setSeekProgress(this.seekProgress);
		// Example with mTotalTime 3600: progress 3580 plus a right step gives 3640, clamped to
		// 3600; progress 30 minus a left step gives -30, clamped to 0.
		if (this.seekProgress >= this.mTotalTime) {
			this.seekProgress = this.mTotalTime;
		}
		if (this.seekProgress <= 0) {
			this.seekProgress = 0;
		}
		// A pending seek task is cancelled, so rapid presses lead to one ClockTickTask run, 1.5 s
		// after the last press.
		if (this.seekTimer != null) {
			this.seekTimer.cancel();
			this.seekTimer = null;
			this.seekTimerTask.cancel();
			this.seekTimerTask = null;
		}
		this.seekTimer = new Timer();
		this.seekTimerTask = new ClockTickTask(this);
		this.seekTimer.schedule(this.seekTimerTask, 1500L);
	}

	private void setCurrentTimeText(int time) {
		this.currentTimeView.formatTime(time);
	}

	private void setTotalTimeText(int time) {
		this.totalTimeView.formatTime(time);
	}

	private void setSeekProgress(int progress) {
		PlayerControls.progressBar.setProgress(progress);
	}

	private void initSeekBarListener() {
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.indicatorText.getLayoutParams();
		// The listener gets the indicator text's layout params along with this instance.
		PlayerControls.progressBar
				.setOnSeekBarChangeListener(new SeekBarListener(this, layoutParams));
	}

	public static IndicatorSeekBar getProgressBar() {
		return progressBar;
	}

	public int getVisibility() {
		return this.controlBar.getVisibility();
	}

	 /**
	  * Fetches the window's segment names off the main thread, then sets the window bounds, time
	  * labels, bar maximum and bar position from them.
	  */
	 class EpgLoadTask extends BackgroundTask<Void, Integer, Integer> {
		private String path;

		@Override
		public void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
		}

		@Override
		public void onPostExecute(Integer result) {
			super.onPostExecute(result);
			if (getPathList(PlayerControls.this) != null && getPathList(PlayerControls.this).size() > 0) {
				// Entries are parsed with Long.parseLong, so a non-numeric first or last name
				// throws NumberFormatException here.
				setStartTime(PlayerControls.this, Long.parseLong((String) getPathList(PlayerControls.this).get(0)));
				setEndTime(PlayerControls.this, Long
						.parseLong((String) getPathList(PlayerControls.this).get(getPathList(PlayerControls.this).size() - 1)));
				// Message 2 is sent only for a non-empty playlist, so the programme list is not
				// rebuilt when there is no window.
				PlayerControls.this.handler.sendEmptyMessage(2);
			} else {
				setStartTime(PlayerControls.this, 0);
				setEndTime(PlayerControls.this, 0);
			}
			// The labels show the raw end and start values, while the maximum is their difference:
			// first 1000 and last 4600 give a maximum of 3600.
			PlayerControls.showTotalTime(PlayerControls.this, (int) getEndTime(PlayerControls.this));
			PlayerControls.showCurrentTime(PlayerControls.this,
					(int) getStartTime(PlayerControls.this));
			setTotalTime(PlayerControls.this, (int) getEndTime(PlayerControls.this) - (int) getStartTime(PlayerControls.this));
			PlayerControls.getProgressBar().setMax(getTotalTime(PlayerControls.this));
			try {
				if (PlayerControls.currentSeekTime != 0) {
					// With start 1000, a seek time of 2500 puts the bar at 1500; a seek time of
					// 800 gives a non-positive offset, so the bar goes to its maximum.
					PlayerControls.updateProgress((int) (PlayerControls.currentSeekTime - getStartTime(PlayerControls.this) > 0
							? PlayerControls.currentSeekTime - getStartTime(PlayerControls.this) : getTotalTime(PlayerControls.this)));
				} else {
					PlayerControls.updateProgress((int) (currentEpgTime - getStartTime(PlayerControls.this) > 0
							? currentEpgTime - getStartTime(PlayerControls.this) : getTotalTime(PlayerControls.this)));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		@Override
		public void onPreExecute() {
			super.onPreExecute();
		}

		EpgLoadTask(String path) {
			this.path = path;
		}

		@Override
		public Integer doInBackground(Void... voids) {
			// The fetched list replaces pathList and is read in onPostExecute; the published
			// progress values are not shown anywhere.
			List<String> playlist = PlaylistClient.fetchSegmentNames(path);
			setPathList(PlayerControls.this, playlist);
			publishProgress(40);
			try {
				publishProgress(60);
			} catch (Exception e) {

			}
			return null;
		}
	}

	@SuppressLint("HandlerLeak")
	final Handler handler = new EpgHandler(this);

	/**
	 * Pauses the player, points it at the time-shift URL for seekTime and shows the loading
	 * indicators; when playType is 3, the ExoPlayer path is released and restarted on the same
	 * URL. Nothing happens while no player has been given.
	 */
	public void seek(long seekTime) {
		if (mMediaPlayer != null) {
			activity.playStarted = true;
			mMediaPlayer.pause();
			String url = mediaHelper.buildTimeShiftUrl(activity.timeShiftUrl, seekTime);
			mMediaPlayer.setVideoPath(url);
			if (PlayerConfig.playType == 3) {
				activity.currentPlayUrl = url;
				activity.releaseExoPlayer();
				activity.startExoPlayback();
			}
			// Stored so the next playlist load puts the bar back at this position.
			currentSeekTime = seekTime;
			Logger.log(mediaHelper.buildTimeShiftUrl(activity.timeShiftUrl, seekTime));
			activity.setTimeShiftLoadVisible(true);
			activity.setTimeShiftLoadIconVisible(true);

		}
	}

	/**
	 * Static copy of seek for callers without an instance; it acts on the same static player,
	 * activity and helper.
	 */
	public static void seekPlayerTo(long seekTime) {
		if (mMediaPlayer != null) {
			activity.playStarted = true;
			mMediaPlayer.pause();
			String url = mediaHelper.buildTimeShiftUrl(activity.timeShiftUrl, seekTime);
			mMediaPlayer.setVideoPath(url);
			if (PlayerConfig.playType == 3) {
				activity.currentPlayUrl = url;
				activity.releaseExoPlayer();
				activity.startExoPlayback();
			}
			currentSeekTime = seekTime;
			Logger.log(mediaHelper.buildTimeShiftUrl(activity.timeShiftUrl, seekTime));
			activity.setTimeShiftLoadVisible(true);
			activity.setTimeShiftLoadIconVisible(true);

		}
	}

	public static long getStartTime(PlayerControls playerControls) {
		return playerControls.startTime;
	}

	public static TextView getIndicatorText(PlayerControls playerControls) {
		return playerControls.indicatorText;
	}

	public static EpgAdapter getEpgAdapter(PlayerControls playerControls) {
		return playerControls.epgAdapter;
	}

	public static EpgAdapter setEpgAdapter(PlayerControls playerControls, EpgAdapter epgAdapter) {
		playerControls.epgAdapter = epgAdapter;
		return epgAdapter;
	}

	public static RecyclerView getEpgRecycler(PlayerControls playerControls) {
		return playerControls.epgRecycler;
	}

	public static EpgAdapter.OnEpgActionListener getEpgListener(PlayerControls playerControls) {
		return playerControls.epgListener;
	}

	/**
	 * Used by EpgHandler and EpgSelectListener to seek through an instance.
	 */
	public static void seekToEpg(PlayerControls playerControls, long l) {
		playerControls.seek(l);
	}

	public static List getEpglist(PlayerControls playerControls) {
		return playerControls.epglist;
	}

	public static long getEndTime(PlayerControls playerControls) {
		return playerControls.endTime;
	}

	public static long setEndTime(PlayerControls playerControls, long endTime) {
		playerControls.endTime = endTime;
		return endTime;
	}

	public static long setStartTime(PlayerControls playerControls, long startTime) {
		playerControls.startTime = startTime;
		return startTime;
	}

	public static List getPathList(PlayerControls playerControls) {
		return playerControls.pathList;
	}

	public static List setPathList(PlayerControls playerControls, List pathList) {
		playerControls.pathList = pathList;
		return pathList;
	}

	public static LinearLayout getListLayout(PlayerControls playerControls) {
		return playerControls.listLayout;
	}

	public static void refreshHideTimer(PlayerControls playerControls) {
		playerControls.resetHideTimer();
	}

	public static int getSeekProgress(PlayerControls playerControls) {
		return playerControls.seekProgress;
	}

	public static int getTotalTime(PlayerControls playerControls) {
		return playerControls.mTotalTime;
	}

	public static int setTotalTime(PlayerControls playerControls, int totalTime) {
		playerControls.mTotalTime = totalTime;
		return totalTime;
	}

	public static int setSelectedIndex(PlayerControls playerControls, int selectedIndex) {
		playerControls.selectedIndex = selectedIndex;
		return selectedIndex;
	}

	public static void showTotalTime(PlayerControls playerControls, int progress) {
		playerControls.setTotalTimeText(progress);
	}

	public static void showCurrentTime(PlayerControls playerControls, int progress) {
		playerControls.setCurrentTimeText(progress);
	}

	/**
	 * Initialized with the other fields before the constructor body runs, so EpgHandler can bind
	 * it to the adapter on the first load.
	 */
	final EpgAdapter.OnEpgActionListener epgListener = new EpgSelectListener(this);
}
