package com.lemon.sxkt.util;

import com.google.gson.Gson;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 字符串处理
 */
public class StringUtils {
    private static final String LIST_SEPARATOR = ",";

    /**
     * 去掉数字末尾多余的0，如 10.00 → 10，10.50 → 10.5
     */
    public static String clearnZero(String number) {
        // Null or empty input becomes "0".
        if (CommonUtil.strIsEmpty(number)) {
            return "0";
        }
        try {
            // toPlainString avoids exponent notation: "100" strips to 1E+2 but prints as 100.
            BigDecimal value = new BigDecimal(number.trim()).stripTrailingZeros();
            return value.toPlainString();
        } catch (NumberFormatException e) {
            // Non-numeric text is returned unchanged.
            return number;
        }
    }

    /**
     * 友好时间：刚刚、x分钟前、x小时前、昨天、x天前，更早显示日期
     */
    public static String friendly_time3(String sdate) {
        if (CommonUtil.strIsEmpty(sdate)) {
            return "";
        }
        Date time = parseDate(sdate);
        if (time == null) {
            // Text matching none of the patterns is shown as it came.
            return sdate;
        }
        long diff = System.currentTimeMillis() - time.getTime();
        // Future times show the full date and minute instead of a relative phrase.
        if (diff < 0) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(time);
        }
        long minutes = diff / 60000;
        if (minutes < 1) {
            return "刚刚";
        }
        if (minutes < 60) {
            return minutes + "分钟前";
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(time);
        long hours = minutes / 60;
        // On the same calendar day whole hours are shown, so 150 minutes ago gives 2小时前.
        boolean sameDay = now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
        if (sameDay) {
            return hours + "小时前";
        }
        Calendar startToday = (Calendar) now.clone();
        startToday.set(Calendar.HOUR_OF_DAY, 0);
        startToday.set(Calendar.MINUTE, 0);
        startToday.set(Calendar.SECOND, 0);
        startToday.set(Calendar.MILLISECOND, 0);
        // Counts from the start of today: at 10:00, a time yesterday at 22:00 is 2 hours before
        // midnight, so 0 + 1 = 1 and 昨天 is shown; two days ago at 15:00 is 33 hours before, giving
        // 1 + 1 = 2.
        long days = (startToday.getTimeInMillis() - then.getTimeInMillis()) / (24 * 3600000L) + 1;
        if (days == 1) {
            return "昨天";
        }
        // Up to 7 days shows a count; older times show only the date.
        if (days <= 7) {
            return days + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(time);
    }

    private static Date parseDate(String sdate) {
        // Tried from most to least detailed, returning the first that parses; non-lenient parsing
        // rejects values such as month 13.
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
                format.setLenient(false);
                // parse accepts a matching prefix and ignores the rest, so the patterns with a
                // time must come first or the time would be dropped.
                return format.parse(sdate.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /**
     * Both copy methods return a new list, empty for null input, so changing the result leaves the
     * original untouched.
     */
    public static ArrayList<String> getArrayList(List<String> list) {
        ArrayList<String> result = new ArrayList<>();
        if (list != null) {
            result.addAll(list);
        }
        return result;
    }

    public static List<String> getStrList(ArrayList<String> list) {
        List<String> result = new ArrayList<>();
        if (list != null) {
            result.addAll(list);
        }
        return result;
    }

    /**
     * 列表拼成一个字符串，以逗号分隔
     */
    public static String getListStr(List<String> list) {
        if (CommonUtil.listIsEmpty(list)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String s : list) {
            // Skipping empty entries prevents doubled commas: ["a", "", "b"] gives "a,b".
            if (CommonUtil.strIsEmpty(s)) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(LIST_SEPARATOR);
            }
            sb.append(s);
        }
        return sb.toString();
    }

    /**
     * 去掉名称中的大括号
     */
    public static String replaceBraces(String str) {
        if (str == null) {
            return "";
        }
        return str.replace("{", "").replace("}", "");
    }

    /**
     * 接口返回的提示文字：是Json字符串时还原为普通文本，并去掉首尾空白
     */
    public static String replaceHint(String str) {
        if (str == null) {
            return "";
        }
        String s = str.trim();
        // Only text wrapped in double quotes is parsed as a JSON string; Gson unescapes sequences
        // such as \n inside it.
        if (s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"")) {
            try {
                s = new Gson().fromJson(s, String.class);
            } catch (Exception e) {
                // If Gson rejects it, only the outer quotes are dropped.
                s = s.substring(1, s.length() - 1);
            }
        }
        return s == null ? "" : s.trim();
    }

    /**
     * 去掉所有双引号
     */
    public static String replaceHint2(String str) {
        if (str == null) {
            return "";
        }
        return str.replace("\"", "").trim();
    }

    /**
     * 返回内容中的 \\uXXXX 转为对应字符，便于查看日志
     */
    public static String strTransHttpContent(String content) {
        if (content == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(content.length());
        int i = 0;
        while (i < content.length()) {
            char c = content.charAt(i);
            if (c == '\\' && i + 1 < content.length() && content.charAt(i + 1) == 'u' && isHex(content, i + 2)) {
                sb.append((char) Integer.parseInt(content.substring(i + 2, i + 6), 16));
                i += 6;
            } else {
                sb.append(c);
                i++;
            }
        }
        return sb.toString();
    }

    private static boolean isHex(String s, int start) {
        // Fewer than four characters left means no escape.
        if (start + 4 > s.length()) {
            return false;
        }
        for (int i = start; i < start + 4; i++) {
            if (Character.digit(s.charAt(i), 16) < 0) {
                return false;
            }
        }
        return true;
    }
}
