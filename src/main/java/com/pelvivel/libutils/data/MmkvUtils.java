/*
 * A stateless singleton over one private SharedPreferences file called NAME. Each call fetches
 * that file through sp(). Writes use apply(): the new value is visible to the next read at once,
 * and the disk write happens in the background with no error reported. Objects pass through
 * fastjson, so set_common_json2 and get_common_json must be used as a pair on the same key.
 */
package com.pelvivel.libutils.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.pelvivel.libutils.app.BaseApp;

/**
 * 键值存储（SharedPreferences）。对象与列表以 JSON（fastjson）保存，按读取时给出的类解析，
 * 所以同一个键可以按不同的 Bean 读取。
 */
public class MmkvUtils {

    private static final String NAME = "MmkvUtils";
    private static volatile MmkvUtils instance;

    private MmkvUtils() {
    }

    /**
     * 当前 Application 的存储（系统按名字缓存）
     */
    private static SharedPreferences sp() {
        // Needs BaseApp.onCreate to have run first. Before that, get() is null and this throws
        // NullPointerException.
        return BaseApp.get().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static MmkvUtils getInstance() {
        if (instance == null) {
            synchronized (MmkvUtils.class) {
                if (instance == null) {
                    instance = new MmkvUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 保存字符串
     */
    public void set_common(String key, String value) {
        // Following SharedPreferences rules, a null value removes the key, so a later get_common
        // returns null or def.
        sp().edit().putString(key, value).apply();
    }

    /**
     * 读取字符串，没有时为 null
     */
    public String get_common(String key) {
        return sp().getString(key, null);
    }

    /**
     * 读取字符串，没有时为 def
     */
    public String get_common(String key, String def) {
        return sp().getString(key, def);
    }

    /**
     * 以 JSON 保存对象（Bean 或 List），与 get_common_json 配对
     */
    public void set_common_json2(String key, Object value) {
        sp().edit().putString(key, JSON.toJSONString(value)).apply();
    }

    /**
     * 按 cls 解析 set_common_json2 保存的 JSON，没有时为 null
     */
    public <T> T get_common_json(String key, Class<T> cls) {
        // Every key lives in one file. If the key was stored with set_xiancheng, getString throws
        // ClassCastException instead of returning null.
        String json = sp().getString(key, null);
        if (json == null) {
            return null;
        }
        return JSON.parseObject(json, cls);
    }

    /**
     * 保存开关，与 get_xiancheng_bool 配对
     */
    public void set_xiancheng(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    /**
     * 读取开关，没有时为 false
     */
    public boolean get_xiancheng_bool(String key) {
        // A missing key and a stored false cannot be told apart.
        return sp().getBoolean(key, false);
    }

    public void remove_common(String key) {
        // Removing a key that does not exist does nothing.
        sp().edit().remove(key).apply();
    }
}
