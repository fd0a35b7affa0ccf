package com.calvemex.android.model;

import com.kk.taurus.playerbase.entity.ContentInfo;

import java.util.List;

import app.player.menu.model.MenuItem;

/**
 * One group of episodes (ten by default) of the episode menu: titled by its range ("1-10"),
 * its action is the list of the group's episodes.
 */
public class EpisodesBean extends MenuItem {

    public EpisodesBean(String title, List<ContentInfo.CliList> episodes) {
        super(title, episodes, MenuType.MenuType_Anthology);
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<ContentInfo.CliList> getAction() {
        return (List<ContentInfo.CliList>) super.getAction();
    }
}
