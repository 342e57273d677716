/*
 * Re-resolves the user's stored province against the full province list from
 * AppUtils.getStrAllProcince. It rewrites the saved id, URL, name and exam URL from the matching
 * entry. fixProcinceID runs this once unless forced, using the boolean SP key "Provice_FX_4.18" as
 * the done marker that fixProcince sets after a lookup.
 */
package com.lemon.sxkt.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lemon.sxkt.app.AppUtils;
import com.lemon.sxkt.bean.user.ProvinceBean;
import com.lemon.sxkt.tag.MySPUtilsName;

import java.util.ArrayList;
import java.util.List;

public class ProviceUtils {
    /**
     * @param isForce   是否不论是否已适配过都重新适配省份
     * @param local_pro 0为按本地存储的省名字适配 其他为按本地存储的省份id适配
     *                  设置省份的id
     */

    public static void fixProcinceID(boolean isForce, int local_pro) {
        // Without isForce, the lookup runs only while the marker is still false or unset.
        if (isForce) fixProcince(local_pro);
        else if (!(boolean) MySPUtilsName.getSP("Provice_FX_4.18", false)) {
            fixProcince(local_pro);
        }
    }

    public static void fixProcince(int local_pro) {
        //固定本地为0 省名字
        if (local_pro == 0) {
            // With no stored name there is nothing to match, so it returns without setting the
            // marker and a later call tries again.
            if (CommonUtil.strIsEmpty((String) MySPUtilsName.getSP("province_name", "")))
            {
                LogUtil.LOGE("没有存储省份");
                return;
            }
            LogUtil.LOGE("本地省份", (String) MySPUtilsName.getSP("province_name", ""));
            Gson gson = GsonUtils.getCommonGson();
            List<ProvinceBean> bean = new ArrayList<>();
            bean = gson.fromJson(AppUtils.getStrAllProcince(), new TypeToken<List<ProvinceBean>>() {
            }.getType());
            LogUtil.LOGE(gson.toJson(bean));
            if (!CommonUtil.listIsEmpty(bean))
                for (int z = 0; z < bean.size(); z++) {
                    // Matching is on the exact stored name. The first matching entry overwrites
                    // all four keys and the loop stops.
                    if (((MySPUtilsName.getSP("province_name", "")).equals(bean.get(z).getName()))) {
                        MySPUtilsName.saveSP("province_id", bean.get(z).getPid());
                        MySPUtilsName.saveSP("province_URL", bean.get(z).getUrl());
                        MySPUtilsName.saveSP("province_name", bean.get(z).getName());
                        MySPUtilsName.saveSP("province_exam_URL", bean.get(z).getUrlExam());
                        break;
                    }
                }
            // The marker is set even when no entry matched, so later non-forced calls skip the
            // lookup.
            MySPUtilsName.saveSP("Provice_FX_4.18", true);
        } else {//默认为本地省id
            // An empty stored id also returns early without setting the marker.
            if (MySPUtilsName.getSP("province_id", "").equals("")) return;
            //重新适配省
            String provinceid = String.valueOf(MySPUtilsName.getSP("province_id", ""));
            Gson gson = GsonUtils.getCommonGson();
            List<ProvinceBean> bean = new ArrayList<>();
            bean = gson.fromJson(AppUtils.getStrAllProcince(), new TypeToken<List<ProvinceBean>>() {
            }.getType());
            LogUtil.LOGE(gson.toJson(bean));
            if (!CommonUtil.listIsEmpty(bean))
                for (int x = 0; x < bean.size(); x++) {
                    if ((provinceid).equals(bean.get(x).getPid())) {

                        MySPUtilsName.saveSP("province_id", bean.get(x).getPid());
                        MySPUtilsName.saveSP("province_URL", bean.get(x).getUrl());
                        MySPUtilsName.saveSP("province_name", bean.get(x).getName());
                        MySPUtilsName.saveSP("province_exam_URL", bean.get(x).getUrlExam());

                        break;
                    }
                }
            MySPUtilsName.saveSP("Provice_FX_4.18", true);
        }
    }
}
