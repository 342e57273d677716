/*
 * Throttles repeated actions by turning each into a string key and keeping one OneClick tracker
 * per key in a shared static queue created with a limit of 20. Whether a call counts as a repeat
 * is decided by OneClick.check.
 */
package com.lemon.sxkt.interfac;

/**
 *
 * 功能：防止重复点击
 */
public class AntiShake {

    private static LimitQueue<OneClick> queue = new LimitQueue<>(20);

    /**
     * 判断是否有重复点击事件
     * @param object  用户判断重复操作的唯一标识。如果为null，默认以方法为唯一标识
     * @return true 可视为重复操作，控制
     */
    public static boolean check(Object object) {
        String methodName = null;
        if (object == null) {
            // With no key given, the name is read from a fixed frame of the current thread's stack
            // trace, so the result depends on the call depth.
            methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        } else {
            methodName = object.toString();
        }
        // Keys are compared with equals after toString, so an Integer view id of 5 and the string
        // "5" share one entry. The first match decides the result.
        for (OneClick oneClick : queue.getArrayList()) {
            if (oneClick.getMethodName().equals(methodName)) {
                return oneClick.check();
            }
        }
        OneClick oneClick = new OneClick(methodName);
        queue.offer(oneClick);
        return oneClick.check();
    }

}
