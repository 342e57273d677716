/*
 * Handles points awarded for the daily login sign-in and for completed items.
 * CompareIntegralSignData reads a per-user sign-in time from shared preferences to decide whether
 * a login award is still due. httpIntegral posts the award request, shows the result in a
 * PopIntegral, stores the new total, and for a "login" award records the current time under that
 * same key. Both methods build the key from a fixed prefix plus the stored user_id, so each user
 * on the device has a separate record.
 */
package com.lemon.sxkt.util;

import android.app.Activity;
import android.view.View;

import com.lemon.sxkt.bean.me.IntegralGetBean;
import com.lemon.sxkt.event.mine.IntegralMeEvent;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.pop.PopIntegral;
import com.lemon.sxkt.tag.MySPUtilsName;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class IntegralUtils {


    /**
     * 是否今天已经积分登录签到
     *
     * @return false 已经积分过
     * true   没有积分过
     */
    public static boolean CompareIntegralSignData() {
        String data = (String) MySPUtilsName.getSP("user_login_sign_integral_data" + MySPUtilsName.getSP("user_id", ""), "");

        // Nothing stored yet means no sign-in award has been recorded for this user, so one is
        // reported as due.
        if (CommonUtil.strIsEmpty(data)) {
            LogUtil.LOGE("没有积分登录签到过");
            return true;
        }

        LogUtil.LOGE("data", data);

        String dataNow = TimeUtil.getNowTime(10);

        LogUtil.LOGE("dataNow", dataNow);

        // Both times go through tranTimeForDateToDay before dateCompareDate; a true result means
        // the award is due again, otherwise today's award counts as done and false is returned.
        if (TimeUtil.dateCompareDate(TimeUtil.tranTimeForDateToDay(data), TimeUtil.tranTimeForDateToDay(dataNow))) {
            LogUtil.LOGE("积分登录签到时间超过1天");
            return true;
        }

        LogUtil.LOGE("今天已积分登录签到");

        return false;
    }


    /**
     * @param httpInterface 网络请求
     * @param context       context
     * @param pop           积分弹窗
     * @param v             弹窗所依附的View
     * @param type          积分登录签到 & check 完成积分
     * @param title         弹窗标题
     * @param courseCode    课程编号
     * @param itemId        条目id
     */
    public static void httpIntegral(OkHttpBase httpInterface, final Activity context, final PopIntegral pop, final View v,
                                    final String type,  final String title, final String courseCode, final String itemId) {

        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_point.action?req=savePoints";

        HashMap<String, String> map = new HashMap<>();

        httpInterface.setParam(map, "school_code", String.valueOf(MySPUtilsName.getSP("school_code", "")));
        httpInterface.setParam(map, "user_id", String.valueOf(MySPUtilsName.getSP("user_id", "")));
        httpInterface.setParam(map, "learning_user_id", String.valueOf(MySPUtilsName.getSP("learningUserId", "")));
        httpInterface.setParam(map, "grade_code", String.valueOf(MySPUtilsName.getSP("gradecode", "")));
        httpInterface.setParam(map, "learn_type", type);
        httpInterface.setParam(map, "course_code", courseCode);
        httpInterface.setParam(map, "item_id", itemId);


        httpInterface.doPost(map, url,context, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String result, String command, OkBaseMode allResultMode) {
                new GsonUtils();
                // The response body is parsed straight into IntegralGetBean; the pop-up, the saved
                // total and the event only happen when CommonUtil.objIsEmpty says that result is
                // not empty.
                IntegralGetBean getBean = GsonUtils.getCommonGson().fromJson(result, IntegralGetBean.class);

                if (!CommonUtil.objIsEmpty(getBean)) {
                    pop.init();

                    pop.setTvTitle(title);

                    pop.setTvNum(getBean.getGotNum());

                    pop.showPop(v);

                    // 保存本地积分
                    MySPUtilsName.saveSP("my_integral", String.valueOf(getBean.getTotalNum()));

                    // IntegralMeEvent is posted after my_integral is saved, so a subscriber that
                    // reads that preference sees the new total.
                    EventBus.getDefault().post(new IntegralMeEvent());

                    // type must be non-null here and in callBackNone because equals is called on
                    // it; only "login" awards update the sign-in time.
                    if (type.equals("login")) {
                        MySPUtilsName.saveSP("user_login_sign_integral_data" + MySPUtilsName.getSP("user_id", "")
                                , TimeUtil.getNowTime(10));

                        LogUtil.LOGE("签到成功", (String) MySPUtilsName.getSP("user_login_sign_integral_data" + MySPUtilsName.getSP("user_id", ""), ""));

                    }
                }
            }

            @Override
            public void callError() {

            }

            @Override
            public void callBackNone(String failStr, OkBaseMode allResultMode) {
                // 今天已登录过
                if (allResultMode.getCode().equals("3000") && type.equals("login")) {
                    // A "3000" code on a login request also records the current time, so
                    // CompareIntegralSignData stops reporting the award as due even though no
                    // points were granted by this call.
                    MySPUtilsName.saveSP("user_login_sign_integral_data" + MySPUtilsName.getSP("user_id", "")
                            , TimeUtil.getNowTime(10));
                }
            }

            @Override
            public void callEmpty() {

            }
        });

    }

}
