package db.service;

import android.content.Context;
import android.util.Log;

import db.dao.DaoSession;

import java.util.List;

public class BaseService<T> {

    public static final String TAG = "a";
    public DbManager dbManager;
    public DaoSession daoSession;

    public BaseService(Context context) {
        //初始化数据库管理
        dbManager = DbManager.getInstance();
        dbManager.init(context);
        //得到 daoSession 管理数据库
        daoSession = dbManager.getDaoSession();
        //设置 debug 模式
        dbManager.setDebug(true);
    }


    public List<T> loadAll(Class clazz) {
        List<T> list = null;
        try {
            list = daoSession.getDao(clazz).loadAll();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return list;
    }

    public boolean deleteAll(Class clazz) {
        try {
            dbManager.getDaoSession().deleteAll(clazz);
            return true;
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return false;
    }

    public boolean insert(T obj) {
        try {
            long id = dbManager.getDaoSession().insert(obj);
            return id != -1;
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return false;
    }

    public void update(T obj) {
        if (obj == null) {
            return;
        }
        try {
            dbManager.getDaoSession().update(obj);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }


}
