/*
 * Date and time helpers built on SimpleDateFormat. They format the current time (optionally
 * shifted and truncated), parse and compare "yyyy-MM-dd HH:mm[:ss]" strings, split a difference
 * into days, hours, minutes and seconds, and turn second counts into clock or Chinese-unit text.
 * compareTime feeds the relative label in showSpeacialTime, and dateCompareDate supplies its
 * before-flag. Parse failures are printed and sent to CrashUtils, then mapped to a fallback: an
 * empty string, false, 0, null or true, depending on the method.
 */
package com.lemon.sxkt.util;

import com.lemon.sxkt.bean.TimeModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {
    //获取当前时间(不带毫秒)
    public static String getNowTime(int index) {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String nowTime = simpleDateFormat.format(date);
        // Index 0 returns the full 19-character text; otherwise it is a prefix length, so 10 keeps
        // "yyyy-MM-dd" and 16 keeps everything up to the minutes. Values above 19 throw.
        if (index==0){
            return nowTime;
        }else {
            return nowTime.substring(0, index);
        }
    }
    //获取当前时间加上偏移量(不带毫秒)
    public static String getNowTimeMore(int index,long more) {
        // more is a millisecond offset added to now; a negative value gives an earlier time.
        Date date = new Date(System.currentTimeMillis()+more);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String nowTime = simpleDateFormat.format(date);
        if (index==0){
            return nowTime;
        }else {
            return nowTime.substring(0, index);
        }
    }

    //获取当前时间(带毫秒)
    public static String getNowTimeSSS(int index) {
        Date date = new Date(System.currentTimeMillis());
        // Compact 17-character form with milliseconds; index 8 keeps just yyyyMMdd.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String nowTime = simpleDateFormat.format(date);
        if (index == 0) {
            return nowTime;
        } else {
            return nowTime.substring(0, index);
        }
    }

    public static String tranTimeForDate(String date) {
        if (CommonUtil.strIsEmpty(date)) {
            return "";
        }
        Date sTime = null;
        try {
            // parse ignores any text after the minutes, so an input with seconds comes back
            // without them after reformatting.
            sTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(date);
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
            return  "";
        }
        String compreDate=new SimpleDateFormat("yyyy-MM-dd HH:mm").format(sTime);
        return compreDate;
    }
    /*
     * 比较两个时间大小
     */
    public static boolean dateCompareStr(String time1, String time2) {
        if (CommonUtil.strIsEmpty(time1) || CommonUtil.strIsEmpty(time2)) {
            return false;
        }
        boolean result = false;
        SimpleDateFormat simpleDateFormat = null;
        try {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date dt1 = simpleDateFormat.parse(time1);
            Date dt2 = simpleDateFormat.parse(time2);
            // True only when time1 is strictly earlier; equal times, an empty argument or a parse
            // failure all give false. Precision is to the minute.
            result = dt1.before(dt2);
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
        return result;
    }

    public static boolean dateCompareSStr(String time1, String time2) {
        if (CommonUtil.strIsEmpty(time1) || CommonUtil.strIsEmpty(time2)) {
            return false;
        }
        boolean result = false;
        SimpleDateFormat simpleDateFormat = null;
        try {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date dt1 = simpleDateFormat.parse(time1);
            Date dt2 = simpleDateFormat.parse(time2);
            // Same as dateCompareStr but parses seconds as well.
            result = dt1.before(dt2);
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
        return result;
    }



    public static Date tranTimeForDateToDay(String date) {
        if (CommonUtil.strIsEmpty(date)) {
            return null;
        }
        Date sTime = null;
        try {
            // Returns midnight of the given day in the default time zone, or null on empty or
            // unparseable input.
            sTime = new SimpleDateFormat("yyyy-MM-dd").parse(date);
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
            return  null;
        }
        return sTime;
    }

    public static boolean dateCompareDate(Date date1, Date date2) {
        if (CommonUtil.objIsEmpty(date1) || CommonUtil.objIsEmpty(date2)) {
            return false;
        }
        boolean result = false;
        try {
            // True only when date1 is strictly earlier; a null argument gives false.
            result = date1.before(date2);
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
        return result;
    }

    /**
     * 计算相差时间
     *
     * @param startTime
     * @param endTime
     * @return
     */
    public static int examTimeX(String startTime, String endTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date d1 = null;
            Date d2 = null;
            try {
                d1 = sdf.parse(startTime);
                d2 = sdf.parse(endTime);
            } catch (ParseException e) {
                e.printStackTrace();
                CrashUtils.putCrash(e);
            }
            // If parsing failed, d1 or d2 is still null here; the NullPointerException is caught
            // below and 0 is returned.
            long diff = d2.getTime() - d1.getTime();
            long day = diff / (1000 * 60 * 60 * 24);
            long hour = (diff % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            long minute = (diff % (1000 * 60 * 60 * 24) % (1000 * 60 * 60)) / (1000 * 60);
            long seconds = (diff % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) % (1000 * 60)) / 1000;
            // Only the seconds part within the minute is returned, capped at 30. A 95 s gap splits
            // into 1 min 35 s and yields 30, and a 65 s gap yields 5. A negative gap keeps its
            // sign, so -10 s gives -10.
            if ((int) seconds > 30) {
                return 30;
            }
            return (int) seconds;
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
        return 0;
    }

    public static long subTime(String startTime, String endTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date d1 = null;
            Date d2 = null;
            try {
                d1 = sdf.parse(startTime);
                d2 = sdf.parse(endTime);
            } catch (ParseException e) {
                e.printStackTrace();
                CrashUtils.putCrash(e);
            }
            long diff = d2.getTime() - d1.getTime();//这样得到的差值是毫秒级别
           // Whole seconds, truncated toward zero: 1500 ms gives 1, and -1500 ms gives -1.
           return diff/1000;
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
        return 0;
    }

    public static TimeModel compareTime(String startTime, String endTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date d1 = null;
            Date d2 = null;
            try {
                d1 = sdf.parse(startTime);
                d2 = sdf.parse(endTime);
            } catch (ParseException e) {
                e.printStackTrace();
                CrashUtils.putCrash(e);
            }
            long diff = d2.getTime() - d1.getTime();//这样得到的差值是毫秒级别
            // Each unit is the remainder left after the larger units; for example, 90061000 ms is
            // 1 day, 1 h, 1 min, 1 s. For a negative gap every part is zero or negative.
            long days = diff / (1000 * 60 * 60 * 24);
            long hours = (diff % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            long minutes = (diff % (1000 * 60 * 60 * 24) % (1000 * 60 * 60)) / (1000 * 60);
            long seconds = (diff % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) % (1000 * 60)) / 1000;
            LogUtil.LOGE("两时间差---> " + days + "天" + hours + "小时" + minutes + "分" + seconds + "秒");
            // The last argument is true when start lies strictly before end; a parse failure ends
            // in the catch and returns null.
            return new TimeModel(days, hours, minutes, seconds,dateCompareDate(d1,d2));
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
        return null;
    }

    public static boolean examTimeFinish(String startTime, String endTime, int limit) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date d1 = null;
            Date d2 = null;
            try {
                d1 = sdf.parse(startTime);
                d2 = sdf.parse(endTime);
            } catch (ParseException e) {
                e.printStackTrace();
                CrashUtils.putCrash(e);
            }
            long diff = d2.getTime() - d1.getTime();//这样得到的差值是毫秒级别
            long days = diff / (1000 * 60 * 60 * 24);
            long hours = (diff % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            long minutes = (diff % (1000 * 60 * 60 * 24) % (1000 * 60 * 60)) / (1000 * 60);
            long seconds = (diff % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) % (1000 * 60)) / 1000;
            LogUtil.LOGE("两时间差---> " + days + "天" + hours + "小时" + minutes + "分" + seconds + "秒");
            LogUtil.LOGE("时限为:" + limit);
            // Takes the absolute value of each part and drops seconds: 1 day 2 h 5 min 59 s gives
            // 1440 + 120 + 5 = 1565 minutes.
            int min = Math.abs((int) days * 24 * 60) + Math.abs((int) hours * 60) + Math.abs((int) minutes);
            LogUtil.LOGE("时间差（分钟）:" + min);
            // True means the gap is within the limit (min <= limit); any failure also returns
            // true.
            if (limit < min) {
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
        return true;
    }

    public static String secToTime(int time) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (time <= 0)
            return "00:00";
        else {
            // Under an hour the result is mm:ss, so 125 gives "02:05"; otherwise it is hh:mm:ss,
            // so 3725 gives "01:02:05".
            minute = time / 60;
            if (minute < 60) {
                second = time % 60;
                timeStr = unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                // From 360000 seconds (100 hours) upward the text is pinned to "99:59:59".
                if (hour > 99)
                    return "99:59:59";
                minute = minute % 60;
                second = time - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return timeStr;
    }

    public static String secToTimeCNForPlay(int time){
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (time <= 0)
            return "0秒";
        else {
            minute = time / 60;
            // Unpadded Chinese units: 45 gives "45秒", 125 gives "2分5秒" and 3725 gives "1时2分5秒";
            // the 100-hour cap still returns clock text.
            if (minute == 0){
                timeStr = time%60+"秒";
            }else if (minute < 60) {
                second = time % 60;
                timeStr = minute % 60 +"分"+ second+"秒";
            } else {
                hour = minute / 60;
                if (hour > 99)
                    return "99:59:59";
                minute = minute % 60;
                second = time - hour * 3600 - minute * 60;
                timeStr = hour+"时"+minute+"分"+second+"秒";
            }
        }
        return timeStr;
    }


    public static String unitFormat(int i) {
        String retStr = null;
        // Pads only 0 to 9 to two digits; negatives and values of 10 or more are printed as they
        // are.
        if (i >= 0 && i < 10)
            retStr = "0" + Integer.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }

    public static String showSpeacialTime(String endTime,String nowTime){
        // endTime is passed as the start, so the flag is true when endTime is before nowTime.
        // Unparseable input returns endTime unchanged.
        TimeModel timeModel=compareTime(endTime,nowTime);
        if (CommonUtil.objIsEmpty(timeModel)){
            return endTime;
        }
        String strTime="刚刚";
        // Picks the largest non-zero unit, so a time 90 minutes earlier gives "1小时前". Under a
        // minute, or a time not before now, the label stays "刚刚".
        if (timeModel.isSubTime()){
            if (timeModel.getDay()!=0){
                strTime=timeModel.getDay()+"天前";
            }else if (timeModel.getHour()!=0){
                strTime=timeModel.getHour()+"小时前";
            }else if(timeModel.getMin()!=0){
                strTime=timeModel.getMin()+"分钟前";
            }
        }
        return strTime;
    }

    public static String subTime(String str,int size){
        String strSub=str;
        // Cuts to at most size characters; shorter strings are returned as they are.
        if (str.length()>size){
            strSub=str.substring(0,size);
        }
        return strSub;
    }

}
