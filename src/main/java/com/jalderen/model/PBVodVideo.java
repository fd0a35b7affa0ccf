package com.jalderen.model;

import com.ev.player.model.VodVideo;

import java.util.ArrayList;
import java.util.List;

/**
 * 回看节目的一段视频；回看播放页按 VodVideo 读取，所以是它的子类
 */
public class PBVodVideo extends VodVideo {
    private static final long serialVersionUID = 1L;

    /** 由回看节目生成视频（与 PlayBackActivity.playProgram 相同：地址的第 3、4 段为服务器与频道） */
    public static PBVodVideo fromProgram(ItemModel.Data program) {
        PBVodVideo video = new PBVodVideo();
        String url = program.getUrl();
        String[] parts = url != null ? url.split("/") : new String[0];
        if (parts.length > 3) {
            video.setChannelId(parts[3]);
            video.setStreamip(parts[2]);
        }
        video.setLink("11");
        video.setName(program.getName());
        video.setType("mp4");
        video.setUrl(url);
        return video;
    }

    public static List<VodVideo> fromPrograms(List<ItemModel.Data> programs) {
        List<VodVideo> videos = new ArrayList<VodVideo>();
        for (ItemModel.Data program : programs) {
            videos.add(fromProgram(program));
        }
        return videos;
    }
}
