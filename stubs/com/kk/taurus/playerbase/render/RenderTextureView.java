/*
 * Stand-in for PlayerBase (com.kk.taurus.playerbase, a fork of jiajunhui/PlayerBase; not served by any registry):
 * the TextureView render: hands a Surface on its texture to the decoder.
 */
package com.kk.taurus.playerbase.render;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.kk.taurus.playerbase.player.BaseInternalPlayer;

public class RenderTextureView extends TextureView implements IRender, TextureView.SurfaceTextureListener {

    private final RenderSurfaceView.PlayerSource mPlayerSource;
    private Surface mSurface;

    public RenderTextureView(Context context, RenderSurfaceView.PlayerSource playerSource) {
        super(context);
        mPlayerSource = playerSource;
        setSurfaceTextureListener(this);
    }

    public void bindPlayer(BaseInternalPlayer player) {
        if (player != null && mSurface != null) {
            player.setSurface(mSurface);
        }
    }

    @Override
    public View getRenderView() {
        return this;
    }

    @Override
    public void updateVideoSize(int videoWidth, int videoHeight) {
        requestLayout();
    }

    @Override
    public void release() {
        setSurfaceTextureListener(null);
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        mSurface = new Surface(surfaceTexture);
        bindPlayer(mPlayerSource.currentPlayer());
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        BaseInternalPlayer player = mPlayerSource.currentPlayer();
        if (player != null) {
            player.setSurface(null);
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
