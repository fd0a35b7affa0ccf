/*
 * Stand-in for PlayerBase (com.kk.taurus.playerbase, a fork of jiajunhui/PlayerBase; not served by any registry):
 * the request codes (-66xxx) a cover sends to the video view.
 */
package com.kk.taurus.playerbase.assist;

public interface InterEvent {
    int CODE_REQUEST_PAUSE = -66001;
    int CODE_REQUEST_RESUME = -66003;
    int CODE_REQUEST_SEEK = -66005;
    int CODE_REQUEST_RETRY = -66011;
    int CODE_REQUEST_REPLAY = -66013;
}
