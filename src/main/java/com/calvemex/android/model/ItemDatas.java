package com.calvemex.android.model;

import android.content.Context;

import com.ev.player.model.SubtitleBean;
import com.kk.taurus.playerbase.entity.ContentInfo;
import com.kk.taurus.playerbase.entity.DataSource;

import java.util.ArrayList;
import java.util.List;

import app.player.menu.model.MenuItem;

/**
 * The data of the player's lists and menus: episodes in groups, the menu types, and the options
 * of the subtitle, speed and zoom menus.
 */
public class ItemDatas {

    /**
     * The episodes split into groups of {@code size}, each titled by its range ("1-10", "11-20", ...;
     * a group of one by its number).
     */
    public static List<EpisodesBean> splitEpisodes(List<ContentInfo.CliList> list, int size) {
        List<EpisodesBean> groups = new ArrayList<>();
        if (list == null || size <= 0) {
            return groups;
        }
        for (int start = 0; start < list.size(); start += size) {
            int end = Math.min(start + size, list.size());
            List<ContentInfo.CliList> group = new ArrayList<>(list.subList(start, end));
            String title = end == start + 1 ? String.valueOf(end) : (start + 1) + "-" + end;
            groups.add(new EpisodesBean(title, group));
        }
        return groups;
    }

    public static List<EpisodesBean> splitIntoGroups(List<ContentInfo.CliList> list, int size) {
        return splitEpisodes(list, size);
    }

    public static List<EpisodesBean> groupItems(List<ContentInfo.CliList> list, int size) {
        return splitEpisodes(list, size);
    }

    /**
     * The menu types of the key-event controller: episodes when there are several, subtitles
     * unless the film has none, then audio track, speed, zoom, player and line.
     */
    public static List<MenuItem> getMenuBeans(Context context, DataSource dataSource, boolean noSubtitle) {
        List<MenuItem> menus = new ArrayList<>();
        if (dataSource != null && dataSource.getCliListList() != null && dataSource.getCliListList().size() > 1) {
            menus.add(new MenuItem("选集", dataSource.getPlayingPos(), MenuItem.MenuType.MenuType_Anthology));
        }
        if (!noSubtitle) {
            menus.add(new MenuItem("字幕", null, MenuItem.MenuType.MenuType_Subtitle));
        }
        menus.add(new MenuItem("音轨", null, MenuItem.MenuType.MenuType_AudioTrack));
        menus.add(new MenuItem("倍速", null, MenuItem.MenuType.MenuType_Speed));
        menus.add(new MenuItem("画面比例", null, MenuItem.MenuType.MenuType_Zoom));
        menus.add(new MenuItem("播放器", null, MenuItem.MenuType.MenuType_Player));
        menus.add(new MenuItem("线路", Boolean.TRUE, MenuItem.MenuType.MenuType_Line));
        return menus;
    }

    /**
     * Subtitle languages: "off" first, then the languages by country code, then the settings entry.
     */
    public static List<SubtitleBean> getSubtitles(Context context) {
        List<SubtitleBean> list = new ArrayList<>();
        list.add(new SubtitleBean("关闭", ""));
        list.add(new SubtitleBean("العربية", "ar_SA"));
        list.add(new SubtitleBean("English", "en_US"));
        list.add(new SubtitleBean("中文", "zh_CN"));
        list.add(new SubtitleBean("Français", "fr_FR"));
        list.add(new SubtitleBean("设置", "setting"));
        return list;
    }

    public static List<MenuItem> getSpeedBeans(Context context) {
        List<MenuItem> list = new ArrayList<>();
        float[] speeds = {0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f};
        for (float speed : speeds) {
            list.add(new MenuItem(speed + "X", speed, MenuItem.MenuType.MenuType_Speed));
        }
        return list;
    }

    public static List<MenuItem> getZoomBeans(Context context) {
        List<MenuItem> list = new ArrayList<>();
        list.add(new MenuItem("自适应", "fit_parent", MenuItem.MenuType.MenuType_Zoom));
        list.add(new MenuItem("填充", "fill_parent", MenuItem.MenuType.MenuType_Zoom));
        list.add(new MenuItem("16:9", "16_9", MenuItem.MenuType.MenuType_Zoom));
        list.add(new MenuItem("4:3", "4_3", MenuItem.MenuType.MenuType_Zoom));
        list.add(new MenuItem("原始", "origin", MenuItem.MenuType.MenuType_Zoom));
        return list;
    }
}
