package com.jalderen.model;

import com.ev.player.model.VodVideo;

/**
 * 回看节目的一段视频；回看播放页按 VodVideo 读取，所以是它的子类
 */
public class PBVodVideo extends VodVideo {
    private static final long serialVersionUID = 1L;
}
