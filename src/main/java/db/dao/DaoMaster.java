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

import org.greenrobot.greendao.database.StandardDatabase;

public class DaoMaster extends org.greenrobot.greendao.AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 8;

    public static void createAllTables(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        DramaViewInfoDao.createTable(db, ifNotExists);
        Model_historyDao.createTable(db, ifNotExists);
        UploadShareDao.createTable(db, ifNotExists);
        UploadShareRecordDao.createTable(db, ifNotExists);
        VideoDetailsDao.createTable(db, ifNotExists);
        VodProgramDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        DramaViewInfoDao.dropTable(db, ifExists);
        Model_historyDao.dropTable(db, ifExists);
        UploadShareDao.dropTable(db, ifExists);
        UploadShareRecordDao.dropTable(db, ifExists);
        VideoDetailsDao.dropTable(db, ifExists);
        VodProgramDao.dropTable(db, ifExists);
    }

    public static abstract class DevOpenHelper extends org.greenrobot.greendao.database.DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(org.greenrobot.greendao.database.Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(org.greenrobot.greendao.database.Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(DramaViewInfoDao.class);
        registerDaoClass(Model_historyDao.class);
        registerDaoClass(UploadShareDao.class);
        registerDaoClass(UploadShareRecordDao.class);
        registerDaoClass(VideoDetailsDao.class);
        registerDaoClass(VodProgramDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(db, org.greenrobot.greendao.identityscope.IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(org.greenrobot.greendao.identityscope.IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
