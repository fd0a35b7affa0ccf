package app.player.menu.model;

import java.io.Serializable;

/**
 * One entry of the player's menus and lists: an episode group, an episode, a menu type
 * (episodes, subtitles, audio track, speed, zoom, player, line) or one of its options.
 * The action is what the entry does: the episode list of a group, a subtitle url, a track id,
 * a speed, a zoom, or whether a line can be chosen.
 */
public class MenuItem implements Serializable {

    public enum MenuType {
        MenuType_Anthology,
        MenuType_Subtitle,
        MenuType_AudioTrack,
        MenuType_Speed,
        MenuType_Zoom,
        MenuType_Player,
        MenuType_Line
    }

    // transient: the episode and line models parse their own fields with Gson
    private transient String menuTitle;
    private transient Object menuAction;
    private transient MenuType menuType;
    private transient int resId;
    private transient boolean withIcon;

    public MenuItem() {
    }

    public MenuItem(String title, Object action, MenuType menuType) {
        this.menuTitle = title;
        this.menuAction = action;
        this.menuType = menuType;
    }

    public MenuItem(String title, Object action, MenuType menuType, int resId) {
        this(title, action, menuType);
        this.resId = resId;
        this.withIcon = resId != 0;
    }

    public String getTitle() {
        return menuTitle;
    }

    public Object getAction() {
        return menuAction;
    }

    public MenuType getMenuType() {
        return menuType;
    }

    public int getResId() {
        return resId;
    }

    public boolean isWithIcon() {
        return withIcon;
    }
}
