/*
 * Stand-in for PlayerBase (com.kk.taurus.playerbase, a fork of jiajunhui/PlayerBase; not served by any registry):
 * the view the video is drawn on.
 */
package com.kk.taurus.playerbase.render;

import android.view.View;

public interface IRender {
    int RENDER_TYPE_TEXTURE_VIEW = 0;
    int RENDER_TYPE_SURFACE_VIEW = 1;

    View getRenderView();

    void updateVideoSize(int videoWidth, int videoHeight);

    void release();
}
