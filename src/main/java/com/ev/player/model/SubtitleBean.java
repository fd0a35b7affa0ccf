package com.ev.player.model;

import app.player.menu.model.MenuItem;

/**
 * A subtitle language of the player's subtitle menu: the title shown and the country code that
 * names the subtitle file of a film (action "setting" opens the subtitle settings).
 */
public class SubtitleBean extends MenuItem {

    public SubtitleBean(String title, String country) {
        super(title, country, MenuType.MenuType_Subtitle);
    }

    public String getCountry() {
        return (String) getAction();
    }
}
