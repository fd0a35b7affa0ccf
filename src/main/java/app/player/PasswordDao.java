/*
 * Saves and checks passwords in the password table of the VodDatabaseHelper database. Writes open
 * a writable database, then close both it and the helper; reads open a readable database and close
 * only the cursor. Read failures are swallowed, so checkPassword then reports false and needsSetup
 * reports true.
 */
package app.player;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class PasswordDao {

	Context mContext = null;
	VodDatabaseHelper dbHelper;
	SQLiteDatabase database;
	public PasswordDao(Context context) {
		this.mContext = context;
		dbHelper = new VodDatabaseHelper(mContext);
	}

	/**
	 * Inserts a new row on every call without removing earlier ones.
	 */
	public void savePassword(String password) {
		String sql = "insert into password(password) values(?)";
		database = dbHelper.getWritableDatabase();
		database.execSQL(sql, new Object[] { password });
		database.close();
		dbHelper.close();
	}

	public boolean checkPassword(String password) {
		Cursor cursor = null;
		try {
			SQLiteDatabase sqdb = dbHelper.getReadableDatabase();
			// Exact string match; any count of matching rows above zero counts as correct.
			cursor = sqdb.query("password", null, "password = ?", new String[] { password }, null, null, null);
			int count = cursor.getCount();
			if (count > 0) {
				return true;
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return false;
	}
	
	/**
	 * True only when the password table has no rows or could not be read.
	 */
	public boolean needsSetup() {
		Cursor cursor = null;
		try {
			SQLiteDatabase sqdb = dbHelper.getReadableDatabase();
			cursor = sqdb.query("password", null, null, null, null, null, null);
			int count = cursor.getCount();
			if (count > 0) {
				return false;
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return true;
	}
	
	/**
	 * Deletes every stored password, after which needsSetup returns true.
	 */
	public void reset() {
		database =dbHelper.getWritableDatabase();
		database.execSQL("delete from password");
		database.close();
		dbHelper.close();
	}
}
