/*
 * Wraps one private SharedPreferences file. put, get, remove and contains handle simple values,
 * with get returning whatever type was stored. saveObject and readObject keep a Java-serialized
 * object as a Base64 string under a key. Writes use apply, so they reach disk asynchronously while
 * later reads in the same process already see them.
 */
package com.lemon.sxkt.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * SharedPreferences存储：基本类型按原类型保存；对象用saveObject/readObject（序列化后Base64保存）
 */
public class SPUtil {
    /**
     * 保存在手机里的文件名
     */
    private static final String FILE_NAME = "sxkt_share_data";

    /**
     * Every method opens the same file, so all keys share one namespace.
     */
    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 按值的类型保存：String、Integer、Boolean、Float、Long原样保存，其它类型保存为Json字符串
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = getSp(context).edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object == null) {
            // A null value is stored as an empty string rather than removing the key.
            editor.putString(key, "");
        } else {
            // Other objects become Gson JSON, so get later returns that JSON as a String, not the
            // object.
            editor.putString(key, GsonUtils.getCommonGson().toJson(object));
        }
        editor.apply();
    }

    /**
     * 取出保存的值；没有保存过时返回默认值
     */
    public static Object get(Context context, String key, Object defaultObject) {
        // Through getAll the value keeps its stored type, so the caller's cast must match what was
        // saved; the default applies only when the key is absent.
        Object value = getSp(context).getAll().get(key);
        return value == null ? defaultObject : value;
    }

    public static void remove(Context context, String key) {
        getSp(context).edit().remove(key).apply();
    }

    public static boolean contains(Context context, String key) {
        return getSp(context).contains(key);
    }

    /**
     * 保存可序列化对象
     */
    public static void saveObject(Context context, String key, Object object) {
        // Saving null clears the key, so a later readObject returns the fallback.
        if (object == null) {
            remove(context, key);
            return;
        }
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The object and everything it references must be Serializable, otherwise writeObject
            // throws and nothing is saved.
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
            oos.close();
            // NO_WRAP keeps the string on one line; the DEFAULT decoding in readObject accepts it.
            String str = Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
            getSp(context).edit().putString(key, str).apply();
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    /**
     * 读取saveObject保存的对象。没有保存或读取失败时：默认值是类型(Class)则返回null，否则返回默认值
     */
    public static Object readObject(Context context, String key, Object defaultObject) {
        // readObject(ctx, "user", UserBean.class) returns null when nothing is saved, while
        // readObject(ctx, "count", 5) returns 5.
        Object fallback = defaultObject instanceof Class ? null : defaultObject;
        String str = getSp(context).getString(key, "");
        if (CommonUtil.strIsEmpty(str)) {
            return fallback;
        }
        try {
            byte[] bytes = Base64.decode(str, Base64.DEFAULT);
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bytes));
            Object object = ois.readObject();
            ois.close();
            return object;
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
        return fallback;
    }
}
