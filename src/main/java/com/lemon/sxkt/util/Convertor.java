/*
 * Spells an int in Chinese numerals by reading its decimal digits with place units. It splits at
 * ten thousand and recurses for the high part.
 */
package com.lemon.sxkt.util;

/**
 * 数字转中文（学期名称用，如 1 → 一，12 → 十二，20 → 二十）
 */
public class Convertor {
    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};

    public static String numberToChinese(int number) {
        return convert(number, true);
    }

    /**
     * @param leading 是否为整个数的开头（开头的10~19读作“十几”）
     */
    private static String convert(int number, boolean leading) {
        if (number == 0) {
            return DIGITS[0];
        }
        if (number < 0) {
            return "负" + convert(-number, leading);
        }
        if (number >= 10000) {
            int high = number / 10000;
            int low = number % 10000;
            String result = convert(high, leading) + "万";
            if (low == 0) {
                return result;
            }
            // A low part under 1000 needs a linking zero, so 10005 gives 一万 + 零 + 五. The low part
            // passes leading false, so 10010 reads 一万零一十.
            return result + (low < 1000 ? DIGITS[0] : "") + convert(low, false);
        }
        StringBuilder sb = new StringBuilder();
        String str = String.valueOf(number);
        int len = str.length();
        boolean zero = false;
        for (int i = 0; i < len; i++) {
            int d = str.charAt(i) - '0';
            int unit = len - 1 - i;
            // Zeros are held back, and one 零 is written before the next nonzero digit. So 105
            // gives 一百零五, and the trailing zero of 110 writes nothing.
            if (d == 0) {
                zero = true;
                continue;
            }
            if (zero) {
                sb.append(DIGITS[0]);
                zero = false;
            }
            // 10~19 读作“十几”，不读“一十几”
            if (!(d == 1 && unit == 1 && i == 0 && leading)) {
                sb.append(DIGITS[d]);
            }
            sb.append(UNITS[unit]);
        }
        return sb.toString();
    }
}
