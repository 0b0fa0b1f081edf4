/*
 * Wraps a private SharedPreferences file named at construction. put and get pick the typed
 * accessor from the runtime class of the value or the default, and putInt and getInt call it
 * directly. Every write uses apply, so it shows in memory at once and reaches disk in the
 * background.
 */
package com.obvatra.commonlibrary.utils.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 功能：SharedPreferences 存取，按值的类型选择存取方法
 */
public class SharedPreferencesUtils {
    private final SharedPreferences mPreferences;

    public SharedPreferencesUtils(Context context, String name) {
        mPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** 按 value 的运行时类型保存；其他类型（含 null）按字符串保存 */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Doubles, Strings and every other object are stored through toString, so a Double 1.5
            // comes back only as the string "1.5". A null value passes null to putString, which
            // removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    /** 按默认值的类型读取 */
    @SuppressWarnings("unchecked")
    public <T> T get(String key, T defaultValue) {
        Object value;
        if (defaultValue instanceof Boolean) {
            value = mPreferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            value = mPreferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            value = mPreferences.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            value = mPreferences.getFloat(key, (Float) defaultValue);
        } else {
            // Any other default, including null, reads a String. A non-String default fails the
            // cast with ClassCastException, as does reading a key with a default of a different
            // type than the one it was stored as.
            value = mPreferences.getString(key, (String) defaultValue);
        }
        return (T) value;
    }

    public void putInt(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return mPreferences.getInt(key, defaultValue);
    }
}
