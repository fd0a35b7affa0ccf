package db.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.android.evpadv5.db.DramaViewInfoDao;
import com.android.evpadv5.db.Model_historyDao;
import com.android.evpadv5.db.UploadShareDao;
import com.android.evpadv5.db.UploadShareRecordDao;
import com.android.evpadv5.db.VideoDetailsDao;
import com.android.evpadv5.db.VodProgramDao;

import k.c.a.a.d_2;

public class DaoMaster extends k.c.a.b_2 {
    public static final int SCHEMA_VERSION = 8;

    public static void createAllTables(k.c.a.a.a_2 db, boolean ifNotExists) {
        DramaViewInfoDao.createTable(db, ifNotExists);
        Model_historyDao.createTable(db, ifNotExists);
        UploadShareDao.createTable(db, ifNotExists);
        UploadShareRecordDao.createTable(db, ifNotExists);
        VideoDetailsDao.createTable(db, ifNotExists);
        VodProgramDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(k.c.a.a.a_2 db, boolean ifExists) {
        DramaViewInfoDao.dropTable(db, ifExists);
        Model_historyDao.dropTable(db, ifExists);
        UploadShareDao.dropTable(db, ifExists);
        UploadShareRecordDao.dropTable(db, ifExists);
        VideoDetailsDao.dropTable(db, ifExists);
        VodProgramDao.dropTable(db, ifExists);
    }

    public static abstract class DevOpenHelper extends k.c.a.a.b_2 {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void a(k.c.a.a.a_2 db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new d_2(db));
    }

    public DaoMaster(k.c.a.a.a_2 db) {
        super(db, SCHEMA_VERSION);
        la(DramaViewInfoDao.class);
        la(Model_historyDao.class);
        la(UploadShareDao.class);
        la(UploadShareRecordDao.class);
        la(VideoDetailsDao.class);
        la(VodProgramDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(db, k.c.a.b.d_2.Session, GQc);
    }
}
