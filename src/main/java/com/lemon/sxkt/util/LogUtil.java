package com.lemon.sxkt.util;

/**
 * 日志工具, 输出已全部关闭
 */
public class LogUtil {

	/**
	 * Don't use this when obfuscating class names with Proguard!
	 */
	public static String makeLogTag(Class cls) {
		return makeLogTag(cls.getSimpleName());
	}

	/**
	 * WARNING: Don't use this when obfuscating class names with Proguard!
	 */
	public static String makeLogTag(String str) {
		// Null or empty input yields the prefix alone.
		if (CommonUtil.strIsEmpty(str)){
			return LOG_PREFIX;
		}
		// Keeps tags within Android's 23-character limit. A 20-character name gives "QTCV_" plus
		// its first 17 characters, 22 in all.
		if (str.length() > MAX_LOG_TAG_LENGTH - LOG_PREFIX_LENGTH) {
			return LOG_PREFIX + str.substring(0, MAX_LOG_TAG_LENGTH - LOG_PREFIX_LENGTH - 1);
		}

		return LOG_PREFIX + str;
	}

	/**
	 * 打印调试信息
	 */
	public static void LOGD(String tag, String message) {
	}

	public static void LOGD(String tag, String message, Throwable cause) {
	}

	/**
	 * LOG输出
	 */
	public static void LOGE(String str) {
	}

	public static void LOGE(String str, int code) {
	}

	/**
	 * 打印错误信息
	 *
	 * @param tag tag
	 *
	 * @param message message
	 */
	public static void LOGE(String tag, String message) {
	}

	public static void LOGE(final String tag, final String s, Throwable cause) {
	}

	public static void LOGI(String tag, String message) {
	}

	public static void LOGI(String tag, String message, Throwable cause) {
	}

	public static void LOGW(String tag, String message) {
	}

	public static void LOGW(String tag, String message, Throwable cause) {
	}

	public static void LOGV(String tag, String message) {
	}

	public static void LOGV(String tag, String message, Throwable cause) {
	}

	private static final String LOG_PREFIX = "QTCV_";
	private static final int LOG_PREFIX_LENGTH = LOG_PREFIX.length();
	private static final int MAX_LOG_TAG_LENGTH = 23;
	private static final int LOG_MAXLENGTH = 4000;// 设置每一行日志的最大长度

	private LogUtil() {
	}// Prevent to call the constructor
}
