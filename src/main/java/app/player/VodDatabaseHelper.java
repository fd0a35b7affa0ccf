/*
 * SQLite helper for the version-1 database "vodDatabase", whose only table is password.
 */
package app.player;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class VodDatabaseHelper extends SQLiteOpenHelper {

    public VodDatabaseHelper(Context context) {
        super(context, "vodDatabase", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // An autoincrement id plus a password column. The table is created only if it is missing,
        // and SQLite does not enforce the varchar(100) length.
        db.execSQL("create table if not exists password (id integer primary key autoincrement,"
                + "password varchar(100))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
    }
}
