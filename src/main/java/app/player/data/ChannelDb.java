package app.player.data;

import android.content.Context;

import com.google.gson.Gson;
import com.live.palyer.model.Model_LiveProgram;

import java.util.List;

import app.player.data.store.ProgramStore;

/**
 * 直播收藏频道：与首页直播页共用 {@link ProgramStore} 的存储（按收藏先后排列，频道 id 唯一）
 */
public class ChannelDb extends ProgramStore {

    public ChannelDb(Context context) {
        super(context);
    }

    public synchronized List<Model_LiveProgram> getAll() {
        return getAllPrograms();
    }

    public List<Model_LiveProgram> getFavorites() {
        return getAll();
    }

    public List<Model_LiveProgram> queryFavorites() {
        return getAll();
    }

    /** 收藏频道（已收藏时不重复加入） */
    public synchronized void add(Model_LiveProgram program) {
        if (program == null) {
            return;
        }
        List<Model_LiveProgram> programs = getAllPrograms();
        for (Model_LiveProgram p : programs) {
            if (p.getId() != null && p.getId().equals(program.getId())) {
                return;
            }
        }
        programs.add(program);
        save(programs);
    }

    public void addFavorite(Model_LiveProgram program) {
        add(program);
    }

    /** 取消收藏（按频道 id） */
    public synchronized void delete(Model_LiveProgram program) {
        if (program == null) {
            return;
        }
        List<Model_LiveProgram> programs = getAllPrograms();
        for (int i = programs.size() - 1; i >= 0; i--) {
            String id = programs.get(i).getId();
            if (id != null && id.equals(program.getId())) {
                programs.remove(i);
            }
        }
        save(programs);
    }

    public void removeFavorite(Model_LiveProgram program) {
        delete(program);
    }

    private void save(List<Model_LiveProgram> programs) {
        prefs.edit().putString(KEY_PROGRAMS, new Gson().toJson(programs)).commit();
    }
}
