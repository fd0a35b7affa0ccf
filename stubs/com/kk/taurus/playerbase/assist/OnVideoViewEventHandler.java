/*
 * Stand-in for PlayerBase (com.kk.taurus.playerbase, a fork of jiajunhui/PlayerBase; not served by any registry):
 * turns the requests the covers send into video view calls;
 * screens extend it to add their own handling.
 */
package com.kk.taurus.playerbase.assist;

import android.os.Bundle;

import com.kk.taurus.playerbase.event.EventKey;
import com.kk.taurus.playerbase.widget.BaseVideoView;

public class OnVideoViewEventHandler {

    public void onAssistHandle(BaseVideoView videoView, int eventCode, Bundle bundle) {
        switch (eventCode) {
            case InterEvent.CODE_REQUEST_PAUSE:
                requestPause(videoView, bundle);
                break;
            case InterEvent.CODE_REQUEST_RESUME:
                requestResume(videoView, bundle);
                break;
            case InterEvent.CODE_REQUEST_SEEK:
                requestSeek(videoView, bundle);
                break;
            case InterEvent.CODE_REQUEST_RETRY:
                requestRetry(videoView, bundle);
                break;
            case InterEvent.CODE_REQUEST_REPLAY:
                requestReplay(videoView, bundle);
                break;
            default:
                break;
        }
    }

    public void requestPause(BaseVideoView videoView, Bundle bundle) {
        if (videoView.isInPlaybackState()) {
            videoView.pause();
        } else {
            videoView.stop();
        }
    }

    public void requestResume(BaseVideoView videoView, Bundle bundle) {
        if (videoView.isInPlaybackState()) {
            videoView.resume();
        } else {
            requestRetry(videoView, bundle);
        }
    }

    public void requestSeek(BaseVideoView videoView, Bundle bundle) {
        int pos = bundle != null ? bundle.getInt(EventKey.INT_DATA) : 0;
        videoView.seekTo(pos);
    }

    /** Plays the data source again from bundle "int_data" (the position when the error came). */
    public void requestRetry(BaseVideoView videoView, Bundle bundle) {
        int pos = bundle != null ? bundle.getInt(EventKey.INT_DATA) : 0;
        videoView.rePlay(pos);
    }

    public void requestReplay(BaseVideoView videoView, Bundle bundle) {
        videoView.rePlay(0);
    }
}
