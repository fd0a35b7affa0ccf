package db.service;

import android.content.Context;

import db.dao.DaoMaster;
import db.dao.DaoSession;
import db.helper.DbOpenHelper;

public class DbManager {

    public static volatile DbManager instance;
    public Context context;
    public static DaoMaster daoMaster;
    public static DaoSession daoSession;
    public static DbOpenHelper dbHelper;
    public static DbManager getInstance(){
        if (instance == null) {
            synchronized (DbManager.class) {
                if (instance == null) {
                    instance = new DbManager();
                }
            }
        }
        return instance;
    }




    public  DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            dbHelper = new DbOpenHelper
                    (context, "player.db", null);
            daoMaster = new DaoMaster(dbHelper.getWritableDatabase());
        }
        return daoMaster;
    }

    public DaoSession getDaoSession() {
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster();
            }
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    public void init(Context context) {
        this.context = context;
    }

    public void setDebug(boolean flag) {
        org.greenrobot.greendao.query.QueryBuilder.LOG_SQL = flag;
        org.greenrobot.greendao.query.QueryBuilder.LOG_VALUES = flag;
    }

}
