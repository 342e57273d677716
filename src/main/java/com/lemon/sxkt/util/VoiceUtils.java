/*
 * Wraps the iFlytek speech recognizer and its built-in dialog to turn spoken Mandarin into text,
 * which it hands back through a string callback. initVoice must run before startVoice. startVoice
 * records the caller's existing text as a prefix, resets the collected fragments, reapplies every
 * recognizer parameter and shows the dialog. The dialog listener sends each result to printResult,
 * which merges fragments by their sn field, or to printTransResult when translation is on.
 * onDestroy dismisses the dialog and tears down the recognizer.
 */
package com.lemon.sxkt.util;

import android.Manifest;
import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.iflytek.sunflower.FlowerCollector;
import com.lemon.sxkt.R;
import com.lemon.sxkt.app.MyPath;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.xfyun.JsonParser;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class VoiceUtils {
    public static final String TAG = "VoiceUtils";
    public static final int PERMISSION_APPLY_REQUEST_CODE_VOICE = 2000;
    public static final String[] PERMISSION_VOICE = {
            Manifest.permission.RECORD_AUDIO
    };
    /**
     * Receives every recognized or translated string. It is invoked directly, so it must be set
     * through setVoiceBackStr before any result arrives.
     */
    public BackInterface.CallBackInterfaceStr voiceBackStr;
    private Activity mActivity;
    private XCheckPermissionUtils xCheckPermissionUtils;
    //语音听写对象
    private SpeechRecognizer mIat;
    //语音听写UI
    private RecognizerDialog mIatDialog;
    /**
     * Fragments of the current session, keyed by their sn value. The linked map keeps arrival
     * order, so joining the values follows the spoken order, and a repeated sn replaces its
     * earlier text.
     */
    private HashMap<String, String> mIatResults = new LinkedHashMap<>();
    private String lastString = "";//听写前已输入内容

    //是否进行翻译
    private boolean mTranslateEnable = false;

    public VoiceUtils(Activity activity) {
        this.mActivity = activity;
        xCheckPermissionUtils = new XCheckPermissionUtils(mActivity);
    }

    public void setVoiceBackStr(BackInterface.CallBackInterfaceStr voiceBackStr) {
        this.voiceBackStr = voiceBackStr;
    }

    /**
     * Both objects share mInitListener, so if either fails to initialize, the user sees a toast
     * with the SDK code.
     */
    public void initVoice() {
        //使用SpeechRecognizer对象，可根据回调消息自定义界面；
        mIat = SpeechRecognizer.createRecognizer(mActivity, mInitListener);

        //使用UI听写功能
        mIatDialog = new RecognizerDialog(mActivity, mInitListener);
    }

    /**
     * The dialog is dismissed and mIat is released; its session is cancelled before it is destroyed. SDK exceptions are
     * logged and reported, not rethrown.
     */
    public void onDestroy() {
        try {
            // 退出时释放连接
            if (null != mIatDialog) {
                mIatDialog.dismiss();
            }
            if (null != mIat) {
                mIat.cancel();
                mIat.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    public void startVoice(String text) {
        // Covers the case where initVoice has not run or produced no recognizer; nothing is shown
        // then.
        if (null == mIat) {
            // 创建单例失败
            Utils.showToast(mActivity.getResources().getString(R.string.str_talk11));
            return;
        }
        // 移动数据分析，收集开始听写事件
        FlowerCollector.onEvent(mActivity, "iat_recognize");
        // Saving the prefix and clearing the map makes each session start from the caller's text,
        // so pieces from an earlier session are not appended again.
        lastString=text;
        mIatResults.clear();
        // 设置参数
        setParam();
        // 显示听写对话框
        mIatDialog.setListener(mRecognizerDialogListener);
        mIatDialog.show();
        Utils.showToast(mActivity.getResources().getString(R.string.str_talk12));
    }

    /**
     * 参数设置
     */
    public void setParam() {
        // 清空参数
        mIat.setParameter(SpeechConstant.PARAMS, null);
        // Together with the PARAMS reset above, this drops settings left over from a previous call
        // before the fixed set is applied again.
        mIat.setParameter(SpeechConstant.CLOUD_GRAMMAR, null);
        // 设置听写引擎
        mIat.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
        // 设置返回结果格式
        mIat.setParameter(SpeechConstant.RESULT_TYPE, "json");
        // Translation keys are added only while mTranslateEnable is true. Because setParam runs on
        // every startVoice, a change to that flag takes effect from the next session.
        if (mTranslateEnable) {
            Log.i(TAG, "translate enable");
            mIat.setParameter(SpeechConstant.ASR_SCH, "1");
            mIat.setParameter(SpeechConstant.ADD_CAP, "translate");
            mIat.setParameter(SpeechConstant.TRS_SRC, "its");
        }
        // 设置语言
        mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
        // 设置语言区域
        mIat.setParameter(SpeechConstant.ACCENT, "mandarin");
        if (mTranslateEnable) {
            mIat.setParameter(SpeechConstant.ORI_LANG, "cn");
            mIat.setParameter(SpeechConstant.TRANS_LANG, "en");
        }
        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter(SpeechConstant.VAD_BOS, "50000");
        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mIat.setParameter(SpeechConstant.VAD_EOS, "1000");
        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter(SpeechConstant.ASR_PTT, "1");
        // 设置音频保存格式和路径
        mIat.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH, MyPath.getSDCardAppPath() + "/msc/iat.wav");
    }

    /**
     * 初始化监听器。
     */
    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            Log.d(TAG, "SpeechRecognizer init() code = " + code);
            // Any code other than ErrorCode.SUCCESS is shown to the user as the str_talk10 text
            // with the numeric code appended.
            if (code != ErrorCode.SUCCESS) {
                Utils.showToast(mActivity.getResources().getString(R.string.str_talk10) + code);
            }
        }
    };

    /**
     * 构建翻译结果字符串。
     */
    private void printTransResult(RecognizerResult results) {
        String trans  = JsonParser.parseTransResult(results.getResultString(),"dst");
        String oris = JsonParser.parseTransResult(results.getResultString(),"src");

        // Both the dst and src parts must be present; if either is empty, only a toast is shown
        // and the callback is not called.
        if(TextUtils.isEmpty(trans)||TextUtils.isEmpty(oris)){
            Utils.showToast(mActivity.getResources().getString(R.string.str_talk14));
        }else{
            // Unlike printResult, this neither prepends lastString nor merges fragments. Each
            // result is delivered on its own as label, source text, label, translated text, one
            // per line.
            String strVoice=mActivity.getResources().getString(R.string.str_talk15)+ "\n" + oris + "\n" +
                    mActivity.getResources().getString(R.string.str_talk16)+ "\n" + trans ;
            voiceBackStr.backStr(strVoice);
        }
    }

    /**
     * 听写监听器。
     */
    private RecognizerDialogListener mRecognizerDialogListener = new RecognizerDialogListener() {
        @Override
        public void onResult(RecognizerResult recognizerResult, boolean isLast) {
            // isLast is not consulted, so the callback fires for every fragment, not only the
            // final one.
            if (mTranslateEnable) {
                printTransResult(recognizerResult);
            } else {
                printResult(recognizerResult);
            }
        }

        @Override
        public void onError(SpeechError speechError) {
            // Error 14002 during translation gets the str_talk13 hint appended to the SDK's
            // description.
            if (mTranslateEnable && speechError.getErrorCode() == 14002) {
                Utils.showToast(speechError.getPlainDescription(true) + "\n" + mActivity.getResources().getString(R.string.str_talk13));
            } else {
                Utils.showToast(speechError.getPlainDescription(true));
            }
        }
    };


    /**
     * Example: with prefix "Note:", sn 1 gives "今天" and then sn 2 gives "下雨"; the callback
     * receives "Note:今天" and then "Note:今天下雨".
     */
    private void printResult(RecognizerResult results) {
        String text = JsonParser.parseIatResult(results.getResultString());

        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
        // If the JSON cannot be parsed, sn stays null and the text is stored under the null key,
        // which LinkedHashMap accepts.
        mIatResults.put(sn, text);
        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }
        String res = lastString + resultBuffer.toString();
        voiceBackStr.backStr(res);
    }

}
