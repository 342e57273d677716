package com.lemon.sxkt.xfyun;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 讯飞识别结果解析。
 * Dictation result: {"sn":1,"ls":true,"ws":[{"cw":[{"w":"今天"}]},{"cw":[{"w":"天气"}]}]}; the
 * text is the first candidate word of each ws entry, in order.
 * Translation result: {"trans_result":{"src":"原文","dst":"译文"}}.
 * A result that can't be read gives "".
 */
public class JsonParser {

    /**
     * 听写结果
     */
    public static String parseIatResult(String json) {
        StringBuilder ret = new StringBuilder();
        try {
            JSONObject joResult = new JSONObject(new JSONTokener(json));
            JSONArray words = joResult.getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                // 转写结果词，默认使用第一个结果
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                JSONObject obj = items.getJSONObject(0);
                ret.append(obj.getString("w"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }

    /**
     * 翻译结果，key 为 "src"（原文）或 "dst"（译文）
     */
    public static String parseTransResult(String json, String key) {
        try {
            JSONObject resultJson = new JSONObject(new JSONTokener(json));
            JSONObject transResult = resultJson.optJSONObject("trans_result");
            return transResult == null ? "" : transResult.optString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
