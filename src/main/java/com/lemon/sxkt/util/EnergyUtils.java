/*
 * Opens the energy main screen from the given activity. Whether the stored useApplyEnergy flag is
 * true, false or absent, EnergyNewMainActivity is started.
 */
package com.lemon.sxkt.util;

import android.app.Activity;

import com.lemon.sxkt.activity.energy.EnergyNewMainActivity;
import com.lemon.sxkt.tag.MySPUtilsName;

public class EnergyUtils {

    // 判断跳转能量界面
    public static void startEnergyMainActivity(Activity activity) {
        if (MySPUtilsName.isContain("useApplyEnergy")) {
            // 微能量开关使用状态，目前两种状态都进入新界面
            boolean useApplyEnergy = (boolean) MySPUtilsName.getSP("useApplyEnergy", false);
            if (useApplyEnergy) {
                ActivityUtils.startActivity(activity, EnergyNewMainActivity.class);
            } else {
                ActivityUtils.startActivity(activity, EnergyNewMainActivity.class);
            }
        } else {
            //默认使用新界面
            ActivityUtils.startActivity(activity, EnergyNewMainActivity.class);
        }
    }
}
