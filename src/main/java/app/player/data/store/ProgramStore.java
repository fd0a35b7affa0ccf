package app.player.data.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.live.palyer.model.Model_LiveProgram;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播收藏频道存储：SharedPreferences 文件 {@link #PREFS_NAME} 中键 {@link #KEY_PROGRAMS} 的
 * Model_LiveProgram JSON 数组（按收藏先后排列）
 */
public class ProgramStore {
    public static final String PREFS_NAME = "live_programs";
    public static final String KEY_PROGRAMS = "favourite_programs";

    public final SharedPreferences prefs;

    public ProgramStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** 全部收藏频道（可修改的新列表，无收藏时为空列表） */
    public List<Model_LiveProgram> getAllPrograms() {
        String json = prefs.getString(KEY_PROGRAMS, "");
        List<Model_LiveProgram> programs = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                programs = new Gson().fromJson(json, new TypeToken<List<Model_LiveProgram>>() {
                }.getType());
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        return programs != null ? new ArrayList<>(programs) : new ArrayList<Model_LiveProgram>();
    }
}
