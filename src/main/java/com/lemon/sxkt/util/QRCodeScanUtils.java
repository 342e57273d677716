/*
 * Parses a scanned QR payload as JSON into a QRCodeBaseBean, decodes its data by type, and shows a
 * hint dialog for scan messages. getQRCodeBaseBean filters bad input so that getQRCodeData can
 * switch on a non-empty type.
 */
package com.lemon.sxkt.util;

import com.google.gson.JsonSyntaxException;
import com.lemon.sxkt.R;
import com.lemon.sxkt.app.MyApplication;
import com.lemon.sxkt.bean.QRCodeBaseBean;
import com.lemon.sxkt.bean.QRCodeFaceBean;
import com.lemon.sxkt.httputils.aes.Encryption;
import com.lemon.sxkt.view.dialog.DialogNewVersion;

public class QRCodeScanUtils {
    //人脸识别
    private static final String ExamFaceTag = "exam_face";

    /**
     * Returns null for an empty string, unparseable JSON, a null parse result or an empty type.
     */
    public static QRCodeBaseBean getQRCodeBaseBean(String scanresult) {
        if (!CommonUtil.strIsEmpty(scanresult)) {
            QRCodeBaseBean baseBean = null;
            try {
                baseBean = GsonUtils.gson.fromJson(scanresult, QRCodeBaseBean.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }

            if (CommonUtil.objIsEmpty(baseBean)) return null;
            if (android.text.TextUtils.isEmpty(baseBean.getType())) return null;

            return baseBean;
        }
        return null;
    }

    public static Object getQRCodeData(QRCodeBaseBean baseBean) {
        // A switch on a null string throws, so baseBean should come from getQRCodeBaseBean, which
        // rejects empty types.
        String type = baseBean.getType();
        Object dataBean = null;
        switch (type) {
            case ExamFaceTag:
                //解密
                try {
                    // For "exam_face", the data field is decrypted with Encryption.desEncrypt and
                    // parsed as QRCodeFaceBean. Any failure yields null, and every other type also
                    // returns null.
                    QRCodeFaceBean faceBean = GsonUtils.gson.fromJson(Encryption.desEncrypt(baseBean.getData()), QRCodeFaceBean.class);
                    LogUtil.LOGE("QRCodeFaceBean", GsonUtils.gson.toJson(faceBean));
                    return faceBean;
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            default:
        }

        return dataBean;
    }

    public static void showQRCodeHintView(DialogNewVersion hintView, String hint) {
        if (hintView == null) return;
        // The dialog shows only a cancel button labelled with the pickerview_submit string, with
        // the OK button hidden.
        hintView.setTitle(hint).setBtnCancel(MyApplication.myApplication.getString(R.string.pickerview_submit)).hideBtnOk()
                .show();
    }
}
