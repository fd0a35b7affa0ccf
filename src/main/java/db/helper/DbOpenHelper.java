package db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import db.dao.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * Open helper of "player.db" (DbManager): creates the tables of DaoMaster.SCHEMA_VERSION and,
 * on a schema upgrade, drops and re-creates them as greenDAO's DevOpenHelper does.
 */
public class DbOpenHelper extends DaoMaster.DevOpenHelper {

    public DbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
