/*
 * Playback speed test screen: a MediaPlayer streams the URL held in the test_video_url string into
 * a SurfaceView. Surface, prepared, seek-complete and completion events go to listener objects
 * that are given this activity. Two buttons change the playback speed.
 */
package com.calvemex.android.activity;

import android.app.Activity;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;

import com.yby.v10.mercury.tv.R;

import app.ui.main.listeners.TestSurfaceCallback;
import app.activity.listeners.TestPreparedListener;
import app.activity.listeners.TestSeekCompleteListener;
import app.activity.listeners.TestMediaCompletionListener;

import java.io.IOException;

public class TestActivity extends Activity implements View.OnClickListener {
    public MediaPlayer mediaPlayer;
    public SurfaceView surfaceView;
    /**
     * The next speed btn2 applies; it goes up by one on every press.
     */
    public int speed = 3;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_player);


        findViewById(R.id.btn1).setOnClickListener(this);
        findViewById(R.id.btn2).setOnClickListener(this);

        // Has to run before setDataSource, because it creates mediaPlayer.
        initPlayer();

        try {
            mediaPlayer.setDataSource(getString(R.string.test_video_url));
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Preparation runs in the background and finishes through the prepared listener set in
        // initPlayer.
        mediaPlayer.prepareAsync();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player's resources when the screen is destroyed.
        mediaPlayer.release();
    }

    /**
     * 初始化MediaPlayer
     */
    public final void initPlayer() {
        mediaPlayer = new MediaPlayer();
        surfaceView = (SurfaceView) findViewById(R.id.aplayer_surfaceView);
        surfaceView.getHolder().addCallback(new TestSurfaceCallback(this));
        mediaPlayer.setOnPreparedListener(new TestPreparedListener(this));
        mediaPlayer.setOnSeekCompleteListener(new TestSeekCompleteListener(this));
        mediaPlayer.setOnCompletionListener(new TestMediaCompletionListener(this));
    }

    /**
     * 点击按钮修改播放速度
     */
    @Override
    public void onClick(View v) {
        PlaybackParams playbackParams = mediaPlayer.getPlaybackParams();
        if (v.getId()==R.id.btn1){
            // Sets the speed to 1.5x, then pauses and starts the player again.
            mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(1.5f));
            mediaPlayer.pause();
            mediaPlayer.start();
        }
        if (v.getId()==R.id.btn2){
            // Applies speed before incrementing it, so the first press gives 3.0x, then 4.0x, 5.0x
            // and so on; the int widens to float.
            playbackParams.setSpeed(speed++);
            mediaPlayer.setPlaybackParams(playbackParams);
        }
    }
}
