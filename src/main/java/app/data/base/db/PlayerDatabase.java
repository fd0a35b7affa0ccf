package app.data.base.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.live.palyer.model.Model_LiveProgram;

import java.util.ArrayList;
import java.util.List;

/**
 * The player's own database: the live programs (channels) it keeps, one row per channel id
 * with the channel as JSON.
 */
public class PlayerDatabase extends SQLiteOpenHelper {

    public static final String DB_NAME = "player.db";
    public static final int DB_VERSION = 1;
    public static final String TABLE_LIVE_PROGRAM = "live_program";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_JSON = "json";

    public final Gson gson = new Gson();

    public PlayerDatabase(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_LIVE_PROGRAM + " (" + COLUMN_ID + " TEXT PRIMARY KEY, " + COLUMN_JSON + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LIVE_PROGRAM);
        onCreate(db);
    }

    public List<Model_LiveProgram> getLivePrograms() {
        List<Model_LiveProgram> programs = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE_LIVE_PROGRAM, new String[]{COLUMN_JSON}, null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                Model_LiveProgram program = gson.fromJson(cursor.getString(0), Model_LiveProgram.class);
                if (program != null) {
                    programs.add(program);
                }
            }
        } finally {
            cursor.close();
        }
        return programs;
    }

    public void deleteLiveProgram(Model_LiveProgram program) {
        if (program == null) {
            return;
        }
        getWritableDatabase().delete(TABLE_LIVE_PROGRAM, COLUMN_ID + "=?", new String[]{String.valueOf(program.id)});
    }
}
