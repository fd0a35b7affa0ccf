/*
 * Stand-in for PlayerBase (com.kk.taurus.playerbase, a fork of jiajunhui/PlayerBase; not served by any registry):
 * the SurfaceView render: hands its holder to the decoder.
 */
package com.kk.taurus.playerbase.render;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.kk.taurus.playerbase.player.BaseInternalPlayer;

public class RenderSurfaceView extends SurfaceView implements IRender, SurfaceHolder.Callback {

    private final PlayerSource mPlayerSource;
    private boolean mSurfaceReady;

    /** Gives the render the decoder of the moment. */
    public interface PlayerSource {
        BaseInternalPlayer currentPlayer();
    }

    public RenderSurfaceView(Context context, PlayerSource playerSource) {
        super(context);
        mPlayerSource = playerSource;
        getHolder().addCallback(this);
    }

    /** Binds the surface (if ready) to a new decoder. */
    public void bindPlayer(BaseInternalPlayer player) {
        if (player != null && mSurfaceReady) {
            player.setDisplay(getHolder());
        }
    }

    @Override
    public View getRenderView() {
        return this;
    }

    @Override
    public void updateVideoSize(int videoWidth, int videoHeight) {
        if (videoWidth > 0 && videoHeight > 0) {
            getHolder().setFixedSize(videoWidth, videoHeight);
        }
    }

    @Override
    public void release() {
        getHolder().removeCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        BaseInternalPlayer player = mPlayerSource.currentPlayer();
        if (player != null) {
            player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceReady = false;
        BaseInternalPlayer player = mPlayerSource.currentPlayer();
        if (player != null) {
            player.setDisplay(null);
        }
    }
}
