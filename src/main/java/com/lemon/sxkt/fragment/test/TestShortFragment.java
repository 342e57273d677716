/*
 * Shows one short-answer question, identified by the ExamSmallId argument, and lets the user type
 * or dictate an answer and submit it. The fragment posts GetExaminationInfoEvent and builds its
 * screen only when a PostExaminationInfoEvent for the same item returns a question. Later events
 * for that item replace the stored question: save and tab events redisplay the stored answer, and
 * a refresh event clears the field for a new attempt. Submitting posts TestAnsSubEvent. An
 * answered item locks the input and shows the result view.
 */
package com.lemon.sxkt.fragment.test;

import android.Manifest;
import android.content.Intent;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.iflytek.sunflower.FlowerCollector;
import com.lemon.sxkt.R;
import com.lemon.sxkt.app.BaseRecyclerFragment;
import com.lemon.sxkt.app.MyPath;
import com.lemon.sxkt.bean.test.TestSubjectBean;
import com.lemon.sxkt.bean.test.TestSubmitBean;
import com.lemon.sxkt.event.learn.GetExaminationInfoEvent;
import com.lemon.sxkt.event.learn.PostExaminationInfoEvent;
import com.lemon.sxkt.event.test.TestAnsSubEvent;
import com.lemon.sxkt.event.test.TestReDoEvent;
import com.lemon.sxkt.event.test.TestRefreItemEvent;
import com.lemon.sxkt.event.test.TestReportErrorEvent;
import com.lemon.sxkt.event.test.TestSaveReturnEvent;
import com.lemon.sxkt.event.test.TestSendTabEvent;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.SystemUtil;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.util.Utils;
import com.lemon.sxkt.util.VoiceUtils;
import com.lemon.sxkt.util.html.MyTagHandler;
import com.lemon.sxkt.util.html.TxtHtmlImgUtils;
import com.lemon.sxkt.view.dialog.DialogRemark;
import com.lemon.sxkt.view.edit.ScrollEditText;
import com.lemon.sxkt.view.test.ViewTestResult;
import com.lemon.sxkt.xfyun.JsonParser;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/*******
 * <p>
 * 简答题
 */

public class TestShortFragment extends BaseRecyclerFragment {
    private Spanned sp;
    private MyTagHandler tagHandler;
    /**
     * Stem HTML built in initStem from the item number, a non-breaking space entity and the
     * question name.
     */
    private String str;
    @BindView(R.id.tvTestStem)
    TextView tvTestStem;
    @BindView(R.id.viewTestResult)
    ViewTestResult viewTestResult;

    @BindView(R.id.etTestDoShort)
    ScrollEditText etTestDoShort;
    @BindView(R.id.layoutTestDoShort)
    LinearLayout layoutTestDoShort;
    @BindView(R.id.llTestDoShortVoice)
    LinearLayout llTestDoShortVoice;
    private VoiceUtils voiceUtils;
    private DialogRemark dialogRemark;

    /**
     * -1 means no ExamSmallId argument was given. Incoming examination replies are matched against
     * this id, and setUserVisibleHint only re-requests when it is set.
     */
    private long smallItemID = -1;
    private boolean isEnd = false;
    /**
     * Set from the TestType argument. When true, showLastResult also calls showRedo(false) on the
     * result view.
     */
    private boolean isMisTake = false;//是否是考试
    /**
     * Set from the TestOrHelpType argument. When true, showLastResult passes an empty remark
     * instead of the item's remark.
     */
    private boolean isTestType = false;

    /**
     * Stays empty until the first matching non-empty examination reply. Every event handler
     * returns early while it is empty, and later events for the same item replace it.
     */
    private TestSubjectBean.TestItemEntity testSubjectBean;
    /**
     * Rebuilt from scratch on every submit.
     */
    private TestSubmitBean testSubmitBean;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_test_do_short;
    }

    @Override
    protected void getBundleArgs() {
        // getArguments() is dereferenced directly, so the fragment must be created with arguments.
        // Each key is optional and keeps its field default when absent.
        if (getArguments().containsKey("ExamSmallId")) {
            smallItemID = getArguments().getLong("ExamSmallId");
        }
        if (getArguments().containsKey("TestType")) {
            isMisTake = getArguments().getBoolean("TestType");
        }

        if (getArguments().containsKey("TestOrHelpType")) {
            isTestType = getArguments().getBoolean("TestOrHelpType");
        }

        // The reply arrives in the PostExaminationInfoEvent subscriber, which stores the question
        // and calls initView.
        EventBus.getDefault().post(new GetExaminationInfoEvent(smallItemID));
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initHttp() {

    }

    @Override
    protected void initView() {
        // Without a question there is nothing to show. The examination subscriber calls initView
        // again once data arrives.
        if (CommonUtil.objIsEmpty(testSubjectBean)) {
            return;
        }
        // Order matters: initStem enables input, and showLastResult runs after it so that an
        // already answered item ends up locked.
        initVoice();
        initBtn();
        initStem();
        showLastResult();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The subscriber keeps only the first non-empty reply, so a repeat request changes
            // nothing once the question is loaded.
            if (smallItemID != -1) {
                EventBus.getDefault().post(new GetExaminationInfoEvent(smallItemID));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PostExaminationInfoEvent(PostExaminationInfoEvent event) {
        // Several question fragments share the bus, so replies for other item ids are dropped.
        if (event.getSmallItemId() != smallItemID) {
            return;
        }
        // Only the first reply is used. An empty reply shows a toast and leaves the bean empty, so
        // a later visibility request can try again.
        if (CommonUtil.objIsEmpty(testSubjectBean)) {
            testSubjectBean = event.getData();
            if (CommonUtil.objIsEmpty(testSubjectBean)) {
                ToastUtils.toastMsg(getString(R.string.str_exam4));
                return;
            }
            initView();
        }
    }


    /**
     * No thread mode is given, so this runs on the posting thread. It swaps in the saved copy of
     * this item and redisplays its answer.
     */
    @Subscribe
    public void TestSaveReturnEvent(TestSaveReturnEvent event) {
        if (CommonUtil.objIsEmpty(testSubjectBean)) {
            return;
        }
        if (event.getBean().getSmallItemId() != testSubjectBean.getSmallItemId()) {
            return;
        }
        this.testSubjectBean = event.getBean();

        showLastResult();
    }

    @Subscribe
    public void TestSendTabEvent(TestSendTabEvent event) {
        if (CommonUtil.objIsEmpty(testSubjectBean)) {
            return;
        }
        if (event.getBean().getSmallItemId() != testSubjectBean.getSmallItemId()) {
            return;
        }
        // Same handling as the save event: the tab copy of this item replaces the current bean and
        // the stored answer is shown.
        if (CommonUtil.objIsEmpty(event.getBean())) {
            return;
        } else {
            testSubjectBean = event.getBean();
            LogUtil.LOGE("拿到的答案" + mGson.toJson(testSubjectBean));
            showLastResult();
        }
    }

    /**
     * Resets the item for another attempt: the input is re-enabled, the answer is cleared, the
     * result is hidden and the submit button is shown again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TestRefreItemEvent(TestRefreItemEvent event) {
        if (CommonUtil.objIsEmpty(testSubjectBean)) {
            return;
        }
        if (event.getBean().getSmallItemId() != testSubjectBean.getSmallItemId()) {
            return;
        }
        this.testSubjectBean = event.getBean();
        setEnableDo(true);
        etTestDoShort.setText("");
        viewTestResult.setShowResult(false);
        viewTestResult.showSubmit();
    }

    @OnClick(R.id.llTestDoShortVoice)
    public void startVoice(View view) {
        // A true result from AntiShake.check for this view id drops the click.
        if (AntiShake.check(view.getId())) {
            return;
        }
        // The current answer is handed to the voice helper. Its callback then replaces the whole
        // field with the returned string.
        voiceUtils.startVoice(etTestDoShort.getText().toString());
    }

    /**
     * 语音识别类
     */
    private void initVoice() {
        voiceUtils = new VoiceUtils(mActivity);
        voiceUtils.setVoiceBackStr(new BackInterface.CallBackInterfaceStr() {
            @Override
            public void backStr(String msg) {
                etTestDoShort.setText(msg);
                // Moves the caret to the end of the new text.
                etTestDoShort.setSelection(etTestDoShort.length());
            }
        });
    }

    /**
     * Used as the log tag and as the page name for the analytics page start and end calls.
     */
    private static final String TAG = "BaseRecyclerFragment";
    private SpeechRecognizer mIat;// 语音听写对象
    private RecognizerDialog mIatDialog;// 语音听写UI
    /**
     * Keyed by each result's sn field. Insertion order is kept, so joining the values rebuilds the
     * dictation in order, and a repeated sn overwrites its earlier segment.
     */
    private HashMap<String, String> mIatResults = new LinkedHashMap<>();// 设置缓冲区，用来保存每次听写回调结果
    private boolean mTranslateEnable = false;// 是否开启翻译


    /**
     * Shows a toast and returns when no recognizer exists. Otherwise it snapshots the current
     * text, clears old segments, applies parameters and opens the dialog.
     */
    private void startVoice() {

        if (null == mIat) {
            Utils.showToast(getString(R.string.str_talk11));
            return;
        }

        // 移动数据分析，收集开始听写事件
        FlowerCollector.onEvent(mActivity, "iat_recognize");

        // Dictated text is appended after this snapshot instead of replacing the existing answer.
        lastString = etTestDoShort.getText().toString();
        mIatResults.clear();
        setParam(); // 设置参数

        mIatDialog.setListener(mRecognizerDialogListener);

        mIatDialog.show();
        Utils.showToast(getString(R.string.str_talk12));
    }

    /**
     * Text present when the dialog opened; printResult prefixes it to the joined segments.
     */
    private String lastString = "";

    /**
     * 初始化监听器。
     */
    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            Log.d(TAG, "SpeechRecognizer init() code = " + code);
            // Zero means the recognizer initialised; any other code is appended to the toast.
            if (code != 0) {
                Utils.showToast(getString(R.string.str_talk10) + code);
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any activity result, whatever its request or result code, starts dictation.
        startVoice();
    }

    /**
     * 听写监听器。
     */
    private RecognizerDialogListener mRecognizerDialogListener = new RecognizerDialogListener() {

        public void onResult(RecognizerResult results, boolean isLast) {
            // Routes each dialog result to translation parsing or plain dictation parsing,
            // depending on the translate flag.
            if (mTranslateEnable) {
                printTransResult(results);
            } else {
                printResult(results);
            }

        }

        public void onError(SpeechError error) {
            // With translation on, error code 14002 gets an extra hint line. All other errors show
            // only their description.
            if (mTranslateEnable && error.getErrorCode() == 14002) {
                Utils.showToast(error.getPlainDescription(true) + "\n" + getString(R.string.str_talk13));
            } else {
                Utils.showToast(error.getPlainDescription(true));
            }
        }
    };

    static final String[] PERMISSION = new String[]{Manifest.permission.RECORD_AUDIO};//权限列表

    /**
     * Needs both the translated ("dst") and source ("src") text, or a toast is shown. This path
     * replaces the field rather than appending to lastString.
     */
    private void printTransResult(RecognizerResult results) {
        String trans = JsonParser.parseTransResult(results.getResultString(), "dst");
        String oris = JsonParser.parseTransResult(results.getResultString(), "src");

        if (TextUtils.isEmpty(trans) || TextUtils.isEmpty(oris)) {
            Utils.showToast(getString(R.string.str_talk14));
        } else {
            etTestDoShort.setText(getString(R.string.str_talk15) + "\n" + oris + "\n" + getString(R.string.str_talk16) + "\n" + trans);
        }
    }

    private void printResult(RecognizerResult results) {
        String text = JsonParser.parseIatResult(results.getResultString());

        // sn stays null if the JSON cannot be parsed, and the segment is then stored under a null
        // key, which LinkedHashMap permits.
        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }

        mIatResults.put(sn, text);

        // The whole text is rebuilt from all segments on each callback, so repeated results do not
        // duplicate text. For example, lastString "A" with segments {1:"你好", 2:"。"} gives "A你好。".
        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }

        etTestDoShort.setText(lastString + resultBuffer.toString());
        etTestDoShort.setSelection(etTestDoShort.length());

    }


    /**
     * 参数设置
     */
    public void setParam() {
        // 清空参数

        mIat.setParameter("params", null);

        // 设置听写引擎
        mIat.setParameter("cloud_grammar", null);
        // Sets the engine type to "cloud" after clearing general parameters and the cloud grammar.
        mIat.setParameter("engine_type", "cloud");


        // 设置返回结果格式
        mIat.setParameter("result_type", "json");

        // The translation keys are only added when translation is enabled; otherwise plain
        // Mandarin dictation is configured.
        if (mTranslateEnable) {
            Log.i(TAG, "translate enable");
            mIat.setParameter("asr_sch", "1");
            mIat.setParameter("addcap", "translate");
            mIat.setParameter("trssrc", "its");
        }


        // 设置语言
        mIat.setParameter("language", "zh_cn");
        // 设置语言区域
        mIat.setParameter("accent", "mandarin");
        if (mTranslateEnable) {
            mIat.setParameter("orilang", "cn");
            mIat.setParameter("translang", "en");
        }


        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter("vad_bos", "50000");

        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mIat.setParameter("vad_eos", "1000");

        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter("asr_ptt", "1");

        // 设置音频保存路径，保存音频格式为wav
        mIat.setParameter("audio_format", "wav");
        // The recorded audio is written as iat.wav under the app's SD card path.
        mIat.setParameter("asr_audio_path", MyPath.getSDCardAppPath() + "/msc/iat.wav");

    }


    @Override
    public void onResume() {
        // 移动数据分析，页面开始
        FlowerCollector.onResume(mActivity);
        // Analytics resume and page start run before super.onResume. onPause mirrors this by
        // ending the page first.
        FlowerCollector.onPageStart(TAG);

        super.onResume();
    }

    @Override
    public void onPause() {
        // 移动数据分析，页面结束
        FlowerCollector.onPageEnd(TAG);
        FlowerCollector.onPause(mActivity);

        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 退出时释放连接
        if (null != mIat) {
            mIat.cancel();
            mIat.destroy();
        }

    }

    @Override
    protected void destroyData() {

    }

    /**
     * Disabling turns off both focus and editing and hides the voice button. Enabling also calls
     * SystemUtil.setFocusable on the field.
     */
    private void setEnableDo(boolean enable) {
        etTestDoShort.setFocusable(enable);
        etTestDoShort.setEnabled(enable);
        llTestDoShortVoice.setVisibility(enable ? View.VISIBLE : View.GONE);
        if (enable){
            SystemUtil.setFocusable(etTestDoShort);
        }
    }

    private void initBtn() {
        viewTestResult.showSubmit();
        viewTestResult.setCallBack(new BackInterface.CallBackInterfaceStr() {
            @Override
            public void backStr(String msg) {
                // Button texts are matched against string resources: redo posts TestReDoEvent,
                // submit calls showResult, and next does nothing here.
                if (msg.equals(getString(R.string.str_fragment4))) {
                    //重选
                    EventBus.getDefault().post(new TestReDoEvent(testSubjectBean));
                } else if (msg.equals(getString(R.string.str_fragment5))) {
                    //提交
                    showResult();
                } else if (msg.equals(getString(R.string.str_fragment6))) {
                    //下一题
                }
            }
        });
        // Error reports post the whole question bean for handling elsewhere.
        viewTestResult.setCallReport(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                LogUtil.LOGE("报错");
                EventBus.getDefault().post(new TestReportErrorEvent(testSubjectBean));
            }
        });
        viewTestResult.setCallRemark(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                showRemark();
            }
        });
    }

    /**
     * The dialog is created once and reused; its remark text is refreshed on each call.
     */
    private void showRemark() {
        if (dialogRemark == null){
            dialogRemark = new DialogRemark(mActivity);
        }
        dialogRemark.setRemark(testSubjectBean.getSmallItemRemark());
        dialogRemark.show();
    }

    private void initStem() {
        // LinkMovementMethod makes links in the stem clickable, and the transparent highlight
        // hides the press colour.
        tvTestStem.setMovementMethod(LinkMovementMethod.getInstance());
        tvTestStem.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // For example, item number 3 and name "X" give "3.&#160;X", which is then rendered as HTML
        // into the stem view.
        this.str = testSubjectBean.getItemNo() + ".&#160;" + testSubjectBean.getSamllItemName();
        new TxtHtmlImgUtils().setTextHtml(mActivity, str, tagHandler, sp, tvTestStem);
        setEnableDo(true);
        etTestDoShort.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty answer hides the result area; any text brings back the submit button.
                if (CommonUtil.strIsEmpty(s.toString())) {
                    viewTestResult.setShowResult(false);
                } else {
                    viewTestResult.showSubmit();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void showLastResult() {
        // Only the first answer entry is read, so the answer list must not be empty. Status 0
        // means unanswered, and the field stays editable.
        if (testSubjectBean.getSmallItemAnswer().get(0).getSmallStatus() == 0) {
            //没作答
            return;
        }
        // Fills the field with the stored answer, shows the result with or without a remark, then
        // locks input and hides the error-report option.
        etTestDoShort.setText(testSubjectBean.getSmallItemAnswer().get(0).getMyOption());
        if (isTestType) {
            viewTestResult.setResultShort(testSubjectBean.getSmallItemAnswer().get(0), "");
        } else
            viewTestResult.setResultShort(testSubjectBean.getSmallItemAnswer().get(0), testSubjectBean.getSmallItemRemark());
        setEnableDo(false);
        if (isMisTake) {
            viewTestResult.showRedo(false);
        }
        viewTestResult.showReportError(false);
    }

    /**
     * Packs the item id as a string, the item type, the answer list and the typed text into a
     * submission. It then hides the keyboard and posts the submission keyed by item id.
     */
    private void showResult() {
        testSubmitBean = new TestSubmitBean();
        testSubmitBean.setItem_id(String.valueOf(testSubjectBean.getSmallItemId()));
        testSubmitBean.setSmallItemType(testSubjectBean.getSmallItemType());
        testSubmitBean.setSmallItemAnswer(testSubjectBean.getSmallItemAnswer());
        testSubmitBean.setOption_serial(etTestDoShort.getText().toString());
        SystemUtil.HideKeyboard(mActivity);
        EventBus.getDefault().post(new TestAnsSubEvent(testSubjectBean.getSmallItemId(), testSubmitBean));
    }

    /**
     * Base-class list hooks stay empty because this fragment shows a single question rather than a
     * list.
     */
    @Override
    protected void initList() {

    }

    @Override
    protected void loadList() {

    }

    @Override
    protected void refreshView() {

    }

    @Override
    protected void noMoreView() {

    }

    @Override
    protected void emptyView() {

    }

    @Override
    protected void errorView() {

    }

    @Override
    protected void errorNetWord() {

    }

    @Override
    protected void callFinish() {

    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void transData() {

    }
}
