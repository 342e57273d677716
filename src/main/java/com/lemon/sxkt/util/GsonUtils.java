/*
 * Wraps Gson to turn JSON text into one object or a list of objects, with one shared instance
 * created lazily by getInstance. The static gson field is assigned only inside getInstance, so
 * parseJsonWithGson and fromJsonList need getInstance to have run first.
 */
package com.lemon.sxkt.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class GsonUtils {

	/**
	 * volatile lets the double-checked locking in getInstance publish the finished instance to
	 * other threads.
	 */
	private static volatile GsonUtils INSTANCE;
    public static Gson gson;

    public static GsonUtils getInstance() {
        if (INSTANCE == null) {
            synchronized (GsonUtils.class) {
                if (INSTANCE == null) {
					gson = GsonUtils.getCommonGson();
                    INSTANCE = new GsonUtils();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 将json字符串转换为任意类
     *
     * @param <T>
     * @param response
     * @param clsOfT
     * @return
     */
    public static <T> T parseJsonWithGson(String response, Class<T> clsOfT) {
        return gson.fromJson(response, clsOfT);
    }

    public <T> List<T> parseJsonArrayWithGson(String response, Class<T> clazz) {
        List<T> result = fromJsonList(response, clazz);
        return result;
    }

	public <T> ArrayList<T> fromJsonList(String json, Class<T> cls) {
		ArrayList<T> mList = new ArrayList<>();
		// The whole text must be a JSON array, since getAsJsonArray throws otherwise; each element
		// is then mapped to cls on its own, so "[{...},{...}]" gives a two-element list.
		JsonArray array = new JsonParser().parse(json).getAsJsonArray();
		for (final JsonElement elem : array) {
			mList.add(gson.fromJson(elem, cls));
		}
		return mList;
	}
	
	// ///////////////////////////////////////////////////////////////////////////
	// Gson实例的获取
	// ///////////////////////////////////////////////////////////////////////////
	
    public static Gson getCommonGson() {
        return new Gson();
    }

    public static Gson getPrettyGson() {
        return new GsonBuilder().setPrettyPrinting().create();
    }

}
