package app.data.base.db;

import android.content.Context;

import com.live.palyer.model.Model_LiveProgram;

import java.util.List;

import app.player.data.ChannelDb;

/**
 * The live programs (favourite channels) that the settings' cache clearing empties: the live
 * player's own store (ChannelDb).
 */
public class PlayerDatabase extends ChannelDb {

    public PlayerDatabase(Context context) {
        super(context);
    }

    public List<Model_LiveProgram> getLivePrograms() {
        return getAll();
    }

    public void deleteLiveProgram(Model_LiveProgram program) {
        delete(program);
    }
}
