/*
 * Converts exercise answers between stored and display formats and cleans exam HTML for display.
 * Choice answers go from letter models to sorted zero-based indices, and from letter strings back
 * to one model per character. Fill-in answer lists are joined into display text. transExamHtml
 * URL-decodes raw HTML and then passes it through parseContent and TxtHtmlImgUtils.toDBC. Video
 * helpers strip the course directory and the .mp4 extension from paths.
 */
package com.lemon.sxkt.util;

import com.google.gson.Gson;
import com.lemon.sxkt.app.MyPath;
import com.lemon.sxkt.bean.exercise.AnswerSelectModel;
import com.lemon.sxkt.bean.exercise.ExamNumModel;
import com.lemon.sxkt.util.html.TxtHtmlImgUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 作业
 */

public class ExamUtils {

    public static final String deletEnd = ".temp";

    // 填空题 答案格式转化
    public static String transAnswerStr(List<ExamNumModel.ExamItemEntity.SmallItemAnswerEntity> answerList) {
        // Joins option contents with "、", so contents "3" and "5" give "3、5". An empty list gives
        // "". While the result is still empty, no separator is added.
        String ans = "";
        for (int i = 0; i < answerList.size(); i++) {
            if (CommonUtil.strIsEmpty(ans)) {
                ans = answerList.get(i).getOptionContent();
            } else {
                ans = ans + "、" + answerList.get(i).getOptionContent();
            }
        }
        return ans;
    }


    // 选择题 答案格式转化
    public static String transAnswer(List<AnswerSelectModel> listAs) {
        String strAnswer = "";
        List<Integer> intOption = new ArrayList<>();
        for (int i = 0; i < listAs.size(); i++) {
            // Each answer must be a single letter: "B" becomes "66", and 66 - 65 gives index 1. A
            // longer answer yields comma-joined codes, which Integer.valueOf cannot parse.
            intOption.add(Integer.valueOf(stringToAscii(listAs.get(i).getAnswer())) - 65); // 转成整数，并要先减65
        }
        // 升序
        Collections.sort(intOption);
        // 选择题答案整合
        for (int i = 0; i < intOption.size(); i++) {
            // The indices are already sorted ascending, so picking C and then A yields "0,2".
            int amOpt = intOption.get(i);
            if (CommonUtil.strIsEmpty(strAnswer)) {
                strAnswer = strAnswer + String.valueOf(amOpt);
            } else {
                strAnswer = strAnswer + "," + String.valueOf(amOpt);
            }
        }
        LogUtil.LOGE("strAnswer:", strAnswer);
        return strAnswer;
    }

    // 选择题 答案格式转化
    public static List<AnswerSelectModel> transMyAnswer(String currentItemMyAnswerStr) {
        // Empty input returns null rather than an empty list, so callers must check for null.
        if (CommonUtil.strIsEmpty(currentItemMyAnswerStr)) {
            return null;
        }
        List<AnswerSelectModel> listAnswer = new ArrayList<>();
        // Each character becomes one model, so "ABD" gives three answers A, B and D. A space trims
        // to an empty answer.
        for (int i = 0; i < currentItemMyAnswerStr.length(); i = i + 1) {
            AnswerSelectModel asm = new AnswerSelectModel(currentItemMyAnswerStr.substring(i, i + 1).trim());
            listAnswer.add(asm);
        }
        // The JSON is built only for the log line.
        String strMyAnswer = new Gson().toJson(listAnswer);
        LogUtil.LOGE("strMyAnswer:", strMyAnswer);
        return listAnswer;
    }

    //  ABC 格式转化成 A、B、C
    public static String transAnswerDot(String answer) {
        // Empty input gives null. Otherwise "ABC" becomes "A、B、C".
        if (CommonUtil.strIsEmpty(answer)) {
            return null;
        }
        String transAns = "";
        for (int i = 0; i < answer.length(); i++) {
            if (CommonUtil.strIsEmpty(transAns)) {
                transAns = answer.substring(i, i + 1).trim();
            } else {
                transAns = transAns + "、" + answer.substring(i, i + 1).trim();
            }
        }
        LogUtil.LOGE("transAnswerDot:",transAns);
        return transAns;
    }


    // 字符串转Ascii
    public static String stringToAscii(String value) {
        // Produces comma-separated char codes, e.g. "AB" gives "65,66". An empty string returns
        // "".
        StringBuffer sbu = new StringBuffer();
        char[] chars = value.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (i != chars.length - 1) {
                sbu.append((int) chars[i]).append(",");
            } else {
                sbu.append((int) chars[i]);
            }
        }
        return sbu.toString();
    }


    public static String transExamHtml(String html) {

        // Only this exact empty styled div is removed, and this happens before decoding.
        if (html.contains("<div style=\"line-height:20px;font-size:10pt\"></div>")) {
            LogUtil.LOGE("执行替换过前：" + html);
            html = html.replace("<div style=\"line-height:20px;font-size:10pt\"></div>", "");
            LogUtil.LOGE("执行替换过后：" + html);
        }

        try {
            // 未转义的 % 转成 %25，+ 转成 %2B，避免解码时出错或加号被当作空格丢失
            String res = URLDecoder.decode(html.replaceAll("%(?![0-9a-fA-F]{2})", "%25").replace("+", "%2B"), "UTF-8");
            // Newlines become <br>, every image is pushed onto a new line, and &#160; entities are
            // deleted.
            res = parseContent(res).replace("&#160;", "");
            res = TxtHtmlImgUtils.toDBC(res);
            LogUtil.LOGE("Html转义:" + res);
            return res;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
            // A decoding failure is reported as a crash, and this fixed message is shown instead
            // of the content.
            return "内容有误";
        }
    }

    /**
     * 在混合显示中对html进行解析
     */
    public static String parseContent(String content) {
        // Null or empty content is returned unchanged. Otherwise "a\n<img" becomes
        // "a<br><br><img".
        if (!CommonUtil.strIsEmpty(content)) {
            content = content.replace("\n", "<br>").replace("<img", "<br><img");
            return content;
        }
        return content;
    }


    public static String splitMp4(String answerVideo) {
        // replace removes every ".mp4" occurrence, not only a trailing one.
        if (answerVideo.contains(".mp4")) {
            answerVideo = answerVideo.replace(".mp4", "");
        }
        return answerVideo;
    }



    static public String splitStr(String answerVideo) {
        // Removes the course SD-card path wherever it appears, leaving the rest of the name.
        return answerVideo.replace(MyPath.getSdPathCourse(), "");
    }


    static public String splitStrAndMp4(String answerVideo) {
        return answerVideo.replace(MyPath.getSdPathCourse(), "").replace(".mp4", "");
    }




    // 填空题 答案格式转化
    public static String transBlankAnswer(List<ExamNumModel.ExamItemEntity.SmallItemAnswerEntity> answerList) {
        // Puts each option on its own line, with the label and content separated by four spaces,
        // e.g. "1    x\n2    y".
        String ans = "";
        for (int i = 0; i < answerList.size(); i++) {
            if (CommonUtil.strIsEmpty(ans)) {
                ans = answerList.get(i).getOption() + "    " + answerList.get(i).getOptionContent();
            } else {
                ans = ans + "\n" + answerList.get(i).getOption() + "    " + answerList.get(i).getOptionContent();
            }
        }
        return ans;
    }
}
