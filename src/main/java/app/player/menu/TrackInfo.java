package app.player.menu;

import java.io.Serializable;

/**
 * An audio track chosen in the player's menu: its title and the player's track id.
 */
public class TrackInfo implements Serializable {

    public static final long serialVersionUID = 1L;

    private final String title;
    private final Integer trackId;

    public TrackInfo(String title, Integer trackId) {
        this.title = title;
        this.trackId = trackId;
    }

    public String getTitle() {
        return title;
    }

    public Integer getTrackId() {
        return trackId;
    }
}
