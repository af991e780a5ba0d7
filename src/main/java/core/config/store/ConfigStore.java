/*
 * Stores key–value settings in two Android SharedPreferences files opened through App.instance:
 * SESSION for put, save and the getters, and KEPT for putKept and putGlobal. Every write goes
 * through apply, so the disk write is asynchronous but later reads of the same file see the value
 * at once. putFlag alone writes through a context the caller passes in. encode Base64-encodes
 * bytes on a single line.
 */
package core.config.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.orange.rich.app.App;

/**
 * 本地配置存储：会话数据存于 "Jinr"（退出登录时清空），需保留的数据存于 "jinr_not_clear"。
 */
public final class ConfigStore {

    public static final String SESSION = "Jinr";
    public static final String KEPT = "jinr_not_clear";

    private ConfigStore() {
    }

    /**
     * Each call looks the file up again by name, so App.instance must already be set before any
     * read or write.
     */
    private static SharedPreferences prefs(String name) {
        return App.instance.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Integer, Boolean and Long values keep their type. Any other value, Float or Double included,
     * is stored as its String.valueOf text, so put("rate", 2.5) stores "2.5" and must be read back
     * with getString. A null value is passed to putString as null, which SharedPreferences treats
     * as removing the key.
     */
    private static void write(String name, String key, Object value) {
        SharedPreferences.Editor editor = prefs(name).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        editor.apply();
    }

    public static void put(String key, Object value) {
        write(SESSION, key, value);
    }

    /**
     * save and put both write to the SESSION file.
     */
    public static void save(String key, Object value) {
        put(key, value);
    }

    public static String getString(String key, String defValue) {
        return prefs(SESSION).getString(key, defValue);
    }

    public static String get(String key, String defValue) {
        return getString(key, defValue);
    }

    /**
     * A key written as a String, or as any type other than Integer, makes getInt throw
     * ClassCastException instead of returning defValue.
     */
    public static int getInt(String key, int defValue) {
        return prefs(SESSION).getInt(key, defValue);
    }

    /** 登录标记，与登录结果一同保存 */
    public static void putFlag(Context context, int flag) {
        // Stores under the key "login_flag" in the same SESSION file, so SESSION reads see it.
        context.getSharedPreferences(SESSION, Context.MODE_PRIVATE).edit().putInt("login_flag", flag).apply();
    }

    public static void putKept(String key, Object value) {
        write(KEPT, key, value);
    }

    public static String getKeptString(String key, String defValue) {
        return prefs(KEPT).getString(key, defValue);
    }

    /**
     * putGlobal and getGlobalString are aliases for the KEPT file.
     */
    public static void putGlobal(String key, Object value) {
        putKept(key, value);
    }

    public static String getGlobalString(String key, String defValue) {
        return getKeptString(key, defValue);
    }

    /** 请求加密内容的 Base64 编码 */
    public static String encode(byte[] data) {
        // NO_WRAP leaves out line breaks, so even a long input gives one unbroken line.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
