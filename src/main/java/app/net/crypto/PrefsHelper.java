package app.net.crypto;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preference store (one SharedPreferences file): what one screen
 * writes ("history_data", "default_plan_id", "channel_index" ...) another reads.
 */
public class PrefsHelper {

    public static final String FILE_NAME = "share_data";

    public final Context context;

    public PrefsHelper(Context context) {
        this.context = context;
    }

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        if (object == null) {
            editor.remove(key);
        } else if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object.toString());
        }
        editor.apply();
    }

    /** Returns the stored value, of the type of defaultObject, or defaultObject if there is none. */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = getPrefs(context);
        try {
            if (defaultObject instanceof String) {
                return sp.getString(key, (String) defaultObject);
            } else if (defaultObject instanceof Integer) {
                return sp.getInt(key, (Integer) defaultObject);
            } else if (defaultObject instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) defaultObject);
            } else if (defaultObject instanceof Float) {
                return sp.getFloat(key, (Float) defaultObject);
            } else if (defaultObject instanceof Long) {
                return sp.getLong(key, (Long) defaultObject);
            }
            Object value = sp.getAll().get(key);
            return value != null ? value : defaultObject;
        } catch (ClassCastException e) {
            e.printStackTrace();
            return defaultObject;
        }
    }

    public static void clear(Context context) {
        getPrefs(context).edit().clear().apply();
    }

    /** Instance form: the string stored under key, or "" if there is none. */
    public String getValue(String key) {
        return (String) get(context, key, "");
    }

    public void putValue(String key, String value) {
        put(context, key, value);
    }
}
