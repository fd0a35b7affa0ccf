package com.calvemex.android.activity;

import com.ev.player.model.Model_history;
import com.ev.player.model.VodProgram;
import com.google.gson.Gson;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import db.service.DbManager;
import db.service.ServiceLocator;

/**
 * Favourites and play history put in player.db the way the VOD screens put them. As a rule, a fresh
 * player.db for each test: DbManager and ServiceLocator keep the open database in statics.
 */
class SavedFilms extends ExternalResource {

    @Override
    protected void before() {
        freshDatabase();
    }

    @Override
    protected void after() {
        freshDatabase(); // leave no favourites behind for the next test class
    }

    private static void freshDatabase() {
        DbManager.instance = null; DbManager.daoMaster = null; DbManager.daoSession = null; DbManager.dbHelper = null;
        ServiceLocator.context = null; ServiceLocator.vodProgramService = null; ServiceLocator.modelHistoryService = null;
    }

    /** A film as a VOD list hands it on (VodAdapter: sid, logo, name). */
    static VodProgram film(String sid, String name) {
        VodProgram program = new VodProgram();
        program.setSid(sid);
        program.setLogo("http://127.0.0.1:9/" + sid + ".png");
        program.setName(name);
        return program;
    }

    /** As VodAdapter's long press (and the VOD screens' favourite button) adds it. */
    static void favourite(VodProgram program) {
        if (ServiceLocator.getVodProgramService(RuntimeEnvironment.getApplication()).findBySid(program.getSid()) == null) {
            ServiceLocator.getVodProgramService(RuntimeEnvironment.getApplication()).insert(program);
        }
    }

    /** As BaseVideoViewActivity.savePlayHistory writes a film played at the given time. */
    static void watched(VodProgram program, long time) {
        Model_history record = new Model_history();
        record.setSubcatid(program.getSid());
        record.setPlayIndex("0");
        record.setPlayPos(60000);
        record.setCid(program.getSid());
        record.setJson(new Gson().toJson(program));
        record.setIspsd("0");
        record.setUpdateTime(time);
        ServiceLocator.getModelHistoryService(RuntimeEnvironment.getApplication()).insert(record);
    }
}
