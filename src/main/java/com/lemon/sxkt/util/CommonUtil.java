/*
 * Null-or-empty checks for strings, lists and general objects. objIsEmpty covers any CharSequence,
 * Collection, Map or array and treats every other non-null object, such as Integer 0, as not
 * empty.
 */
package com.lemon.sxkt.util;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 通用判空方法
 */
public class CommonUtil {

    /**
     * 字符串为null或长度为0
     */
    public static boolean strIsEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 列表为null或没有元素
     */
    public static boolean listIsEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * 对象为null；字符串、集合、Map、数组按内容为空判断
     */
    public static boolean objIsEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        // Reflection reads the length of primitive arrays too, such as int[].
        if (obj.getClass().isArray()) {
            return java.lang.reflect.Array.getLength(obj) == 0;
        }
        return false;
    }
}
