/*
 * Shows one short-answer exam item that arrives by EventBus: getBundleArgs and setUserVisibleHint
 * post a GetExaminationInfoEvent with smallItemID, and the first matching PostExaminationInfoEvent
 * supplies testSubjectBean and runs initView. initView builds the stem, the answer box, the photo
 * list, voice input and the add pop-up. Each text edit, photo deletion or successful upload
 * rebuilds a TestSubmitBean and posts it as TestAnsSubEvent, so the answer leaves this page only
 * as events. Photos take a loop: PhotoComUtils compresses them, the fragment posts
 * HttpPostImgPhotoEvent, receives it itself, uploads, then swaps in the returned addresses. A true
 * TestType argument shows the saved answer read-only with its result.
 */
package com.lemon.sxkt.fragment.work;

import android.content.Intent;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.iflytek.sunflower.FlowerCollector;
import com.lemon.sxkt.R;
import com.lemon.sxkt.app.BaseRecyclerFragment;
import com.lemon.sxkt.bean.energy.PhotoUrlBean;
import com.lemon.sxkt.bean.test.TestSubjectBean;
import com.lemon.sxkt.bean.test.TestSubmitBean;
import com.lemon.sxkt.event.energy.HttpPostImgPhotoEvent;
import com.lemon.sxkt.event.energy.HttpPutImgItemEvent;
import com.lemon.sxkt.event.learn.GetExaminationInfoEvent;
import com.lemon.sxkt.event.learn.PostExaminationInfoEvent;
import com.lemon.sxkt.event.test.TestAnsSubEvent;
import com.lemon.sxkt.event.test.TestReportErrorEvent;
import com.lemon.sxkt.event.test.TestSendTabEvent;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.pop.PopComPhoto;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.PhotoComUtils;
import com.lemon.sxkt.util.StringUtils;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.util.Utils;
import com.lemon.sxkt.util.VoiceUtils;
import com.lemon.sxkt.util.html.MyTagHandler;
import com.lemon.sxkt.util.html.TxtHtmlImgUtils;
import com.lemon.sxkt.view.edit.ScrollEditText;
import com.lemon.sxkt.view.test.ViewTestResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.show.PhotoMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Depends on testSubjectBean being set before any view setup; every handler checks it first.
 */
public class ExeShortFragment extends BaseRecyclerFragment {


    @BindView(R.id.tvExeStem)
    TextView tvExeStem;//题干内容
    @BindView(R.id.viewExeResult)
    ViewTestResult viewExeResult;
    @BindView(R.id.etExeDoShort)
    ScrollEditText etExeDoShort;//编辑框
    @BindView(R.id.recyclerViewPhoto)
    RecyclerView recyclerViewPhoto;//照片列表
    @BindView(R.id.lineAll)
    LinearLayout lineAll;//背景
    @BindView(R.id.reyAdd)
    RelativeLayout reyAdd;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    private String str;//题干文本
    /**
     * Null until a matching PostExaminationInfoEvent arrives; initView and the event handlers
     * return early while it is empty, and its first answer entry is read as always present once
     * set.
     */
    private TestSubjectBean.TestItemEntity testSubjectBean;
    private MyTagHandler tagHandler;
    private Spanned sp;
    private TestSubmitBean testSubmitBean;
    private boolean isEnd = false;
    private boolean isShowLastResult = false;//是否显示上次结果
    /**
     * Stays -1 when no ExamSmallId argument is given, and setUserVisibleHint then posts no
     * request.
     */
    private long smallItemID = -1;//本题ID
    private VoiceUtils voiceUtils;
    private PopComPhoto popComPhoto;
    private PhotoComUtils photoComUtils;
    /**
     * Built from mSelectPath by PhotoComUtils.transData; the two lists are replaced together and
     * handed to photoComUtils through setData.
     */
    private List<PhotoMode> dataList;
    private ArrayList<String> mSelectPath;
    /**
     * Set true by a photo deletion or a successful upload and false by initParam or
     * HttpPutImgItemEvent; showResult copies it into the posted answer.
     */
    private boolean imgChange=false;//图片是否发生变化

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_exe_do_short;
    }

    /**
     * getArguments() must be non-null here. The data request is answered asynchronously through
     * PostExaminationInfoEvent, which compares the item id.
     */
    @Override
    protected void getBundleArgs() {
        if (getArguments().containsKey("ExamSmallId")) {
            smallItemID = getArguments().getLong("ExamSmallId");
        }
        if (getArguments().containsKey("TestType")) {
            isShowLastResult = getArguments().getBoolean("TestType");
        }
        EventBus.getDefault().post(new GetExaminationInfoEvent(smallItemID));
    }

    @Override
    protected void transData() {

    }

    @Override
    protected void initHttp() {

    }

    /**
     * Returns at once if the item has not arrived; PostExaminationInfoEvent calls it again after.
     * initParam must precede initPhoto, which passes dataList and mSelectPath to PhotoComUtils,
     * and showLastResult needs photoComUtils and the text watcher set up before it.
     */
    @Override
    protected void initView() {
        pLoadingUtils.setCancel(false);
        if (CommonUtil.objIsEmpty(testSubjectBean)) {
            return;
        }
        initParam();
        initPhoto();
        initVoice();
        initPopComPhoto();
        initStem();//初始化题干
        showLastResult();
    }

    /**
     * Requests the item again each time the page becomes visible; once testSubjectBean is set the
     * handler ignores replies, so the view is not rebuilt.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (smallItemID != -1) {
                EventBus.getDefault().post(new GetExaminationInfoEvent(smallItemID));
            }
        }
    }

    /**
     * Seeds both photo lists from the first saved answer, e.g. two saved image entries yield two
     * paths and two PhotoMode items; with no answers or no images both lists stay empty.
     */
    @Override
    protected void initParam() {
        mSelectPath = new ArrayList<>();
        dataList = new ArrayList<>();
        if (!CommonUtil.listIsEmpty(testSubjectBean.getSmallItemAnswer())){
            if (!CommonUtil.listIsEmpty(testSubjectBean.getSmallItemAnswer().get(0).getListImgs())){
                mSelectPath=StringUtils.getArrayList(testSubjectBean.getSmallItemAnswer().get(0).getListImgs());
                dataList=PhotoComUtils.transData(mSelectPath,dataList);
            }
        }

        imgChange=false;//重置为提交前状态
    }

    /**
     * Accepts only replies for this item and only the first non-empty one; an empty reply shows a
     * toast and leaves testSubjectBean null, so a later visible-page request can try again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PostExaminationInfoEvent(PostExaminationInfoEvent e) {
        if (e.getSmallItemId() != smallItemID) return;
        if (!CommonUtil.objIsEmpty(testSubjectBean)) return;
        testSubjectBean = e.getData();
        if (CommonUtil.objIsEmpty(testSubjectBean)) {
            ToastUtils.toastMsg(getString(R.string.str_exam4));
            return;
        }
        initView();
    }

    /**
     * The item must match on id, name and item number, so only the fragment whose own compress
     * callback posted the event runs the upload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void HttpPostImgPhotoEvent(HttpPostImgPhotoEvent e) {
        if (CommonUtil.objIsEmpty(testSubjectBean)) return;
        if (e.getTestSubjectBean().getSmallItemId() != testSubjectBean.getSmallItemId()) return;//id等值
        if (!e.getTestSubjectBean().getSamllItemName().equals(this.testSubjectBean.getSamllItemName())) return;//文本等值
        if (e.getTestSubjectBean().getItemNo() != testSubjectBean.getItemNo()) return;//题号等值
        // An empty image list means nothing was compressed; a toast is shown and no request is
        // made.
        if (CommonUtil.listIsEmpty(e.getImgBase64())) {
            ToastUtils.toastMsg(mActivity.getResources().getString(R.string.str_viewHint9));
            return;
        }
        httpPostImgPhoto(e.getImgBase64(),e.getImgBaseUrl());//提交图片
    }

    /**
     * Matched the same way as the upload event; after the images have gone out with the answer,
     * imgChange is cleared so later answers report no image change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void HttpPutImgItemEvent(HttpPutImgItemEvent e) {
        if (CommonUtil.objIsEmpty(testSubjectBean)) return;
        if (e.getTestSubjectBean().getSmallItemId() != testSubjectBean.getSmallItemId()) return;//id等值
        if (!e.getTestSubjectBean().getSamllItemName().equals(this.testSubjectBean.getSamllItemName())) return;//文本等值
        if (e.getTestSubjectBean().getItemNo() != testSubjectBean.getItemNo()) return;//题号等值

        LogUtil.LOGE("本题图片数据已和答案一同上传,题目号:"+testSubjectBean.getItemNo()
        +"   题目ID:"+testSubjectBean.getSmallItemId());
        imgChange=false;
    }


    //接收从tab中传递来的已保存的答案
    @Subscribe
    public void TestSendTabEvent(TestSendTabEvent e) {
        // Has no thread mode, so it runs on the posting thread; it replaces the item with the
        // saved answer from the tab and shows it again.
        if (CommonUtil.objIsEmpty(testSubjectBean)) return;
        if (e.getBean().getSmallItemId() != testSubjectBean.getSmallItemId()) return;//不是本题的
        if (CommonUtil.objIsEmpty(e.getBean())) return;
        testSubjectBean = e.getBean();
        LogUtil.LOGE("拿到的答案" + mGson.toJson(testSubjectBean));
        showLastResult();
    }

    @OnClick(R.id.reyAdd)
    public void startVoice(View view) {
        // AntiShake.check drops repeat taps on the same view id; the pop-up is anchored to lineAll
        // and offers the choices handled in initPopComPhoto.
        if (AntiShake.check(view.getId())) return;
        popComPhoto.showPop(lineAll);
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        // Only starts compression; the result returns through the callback set in initPhoto, which
        // posts HttpPostImgPhotoEvent.
        if (AntiShake.check(view.getId())) return;
        LogUtil.LOGE("点击图片上传");
        photoComUtils.getCompressStr();
    }

    private void initPhoto() {
        photoComUtils = new PhotoComUtils(mActivity);
        photoComUtils.setData(dataList,mSelectPath);
        photoComUtils.initPhoto();
        // Compressed images go out as an event tagged with this item, which HttpPostImgPhotoEvent
        // receives and uploads.
        photoComUtils.setCompressStrBack(new BackInterface.CallBackListStr2() {
            @Override
            public void backStr(List<String> imgList, List<String>imgBaseUrl) {
                EventBus.getDefault().post(new HttpPostImgPhotoEvent(imgList,imgBaseUrl,testSubjectBean));//进行图片上传
            }
        });
        // A deletion changes mSelectPath, so the answer is posted again with imgChange set.
        photoComUtils.setCallBackDelete(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                LogUtil.LOGE("图片数组发生变化,需要重新提交");
                imgChange=true;
                showResult();
            }
        });
        // Photos scroll horizontally using the adapter owned by photoComUtils.
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewPhoto.setLayoutManager(manager);
        recyclerViewPhoto.setAdapter(photoComUtils.selectorAdapter);
    }

    private void initVoice() {
        voiceUtils = new VoiceUtils(mActivity);
        voiceUtils.initVoice();
        // The recognised text replaces the whole box and the caret moves to the end; setText fires
        // the text watcher, so the new answer is posted.
        voiceUtils.setVoiceBackStr(new BackInterface.CallBackInterfaceStr() {
            @Override
            public void backStr(String str) {
                etExeDoShort.setText(str);
                etExeDoShort.setSelection(etExeDoShort.length());
            }
        });
    }

    private void initPopComPhoto() {
        popComPhoto = new PopComPhoto(mActivity);
        popComPhoto.init();
        popComPhoto.setBackInterfaceInt(new BackInterface.CallBackInterfaceInt() {
            @Override
            public void backInt(int type) {
                // 1 opens the photo selector, 2 the camera, 3 voice input seeded with the current
                // text; any other value does nothing.
                switch (type) {
                    case 1:
                        photoComUtils.startPhotoSelector();
                        break;
                    case 2:
                        photoComUtils.startCamera();
                        break;
                    case 3:
                        voiceUtils.startVoice(etExeDoShort.getText().toString());
                        break;
                }

            }
        });
    }

    /**
     * Refreshes the list and hides the submit button; only a true argument also starts compression
     * and upload.
     */
    private void photoChange(boolean isChange) {
        photoComUtils.notifyDataSetChanged();//更新数据
        btnSubmit.setVisibility(View.GONE);
        if (isChange){
            photoComUtils.getCompressStr();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.LOGE("onActivityResult:requestCode-" + requestCode + "resultCode" + resultCode);
        // Each permission request code relaunches the action it guarded; resultCode is not checked
        // here.
        switch (requestCode) {
            case VoiceUtils.PERMISSION_APPLY_REQUEST_CODE_VOICE:
                voiceUtils.startVoice(etExeDoShort.getText().toString());
                break;
            case PhotoComUtils.PERMISSION_APPLY_REQUEST_CODE_CET_CAMERA:
                photoComUtils.startCamera();
                break;
            case PhotoComUtils.PERMISSION_APPLY_REQUEST_CODE_CET_PHOTO:
                photoComUtils.startPhotoSelector();
                break;
        }
    }

    @Override
    public void onResume() {
        // Page statistics are recorded under the fixed name "BaseRecyclerFragment", before super
        // in both onResume and onPause.
        FlowerCollector.onResume(mActivity);
        FlowerCollector.onPageStart("BaseRecyclerFragment");
        super.onResume();
    }

    @Override
    public void onPause() {
        FlowerCollector.onPageEnd("BaseRecyclerFragment");
        FlowerCollector.onPause(mActivity);
        super.onPause();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // voiceUtils exists only once the item has arrived and initView has run.
        if (voiceUtils != null) {
            voiceUtils.onDestroy();
        }
    }
    //初始化题干
    private void initStem() {
        // LinkMovementMethod lets clickable spans in the HTML stem react to taps, and the
        // transparent highlight hides the tap background.
        tvExeStem.setMovementMethod(LinkMovementMethod.getInstance());
        tvExeStem.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // &#160; is a non-breaking space, so item 3 renders as "3. " followed by the stem, with
        // the number and text kept together.
        str = testSubjectBean.getItemNo() + ".&#160;" + testSubjectBean.getSamllItemName();
        TxtHtmlImgUtils htmlImgUtils = new TxtHtmlImgUtils();
        htmlImgUtils.setTextHtml(mActivity, str, tagHandler, sp, tvExeStem);
        // Each text change posts a full answer through showResult; restoring saved text in
        // showLastResult also passes through here.
        etExeDoShort.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showResult();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //默认的答案避免引用被改变,进行赋值
        testSubjectBean.getSmallItemAnswer().get(0).setOldMyOption(testSubjectBean.getSmallItemAnswer().get(0).getMyOption());
    }
    private void reSetSubmitState(){
        if (CommonUtil.listIsEmpty(dataList)){
            btnSubmit.setEnabled(false);
            btnSubmit.setBackgroundResource(R.drawable.shape_com_post_off);
        }else {
            btnSubmit.setEnabled(true);
            btnSubmit.setBackgroundResource(R.drawable.shape_com_post_on);
        }
    }
    //显示上次结果
    private void showLastResult() {

        // Nothing is restored when there is no saved text, no saved images and editing is allowed;
        // saved text is shown trimmed, e.g. "  abc " becomes "abc".
        if (CommonUtil.strIsEmpty(testSubjectBean.getSmallItemAnswer().get(0).getMyOption().trim())
                &&CommonUtil.listIsEmpty(testSubjectBean.getSmallItemAnswer().get(0).getListImgs())&& !isShowLastResult) return;

        etExeDoShort.setText(testSubjectBean.getSmallItemAnswer().get(0).getMyOption().trim());
        // Read-only mode locks the text box, hides add, submit and delete controls, and shows the
        // saved result; its report callback posts TestReportErrorEvent for this item.
        if (isShowLastResult) {
            etExeDoShort.setEnabled(false);
            etExeDoShort.setFocusable(false);
            reyAdd.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.GONE);
            photoComUtils.setShowDelet(false);//隐藏删除按钮
            viewExeResult.setLastResultShort(testSubjectBean.getSmallItemAnswer().get(0));
            viewExeResult.showReportError(false);
            viewExeResult.setCallReport(new BackInterface.CallBackInterface() {
                @Override
                public void callBackFunction() {
                    LogUtil.LOGE("报错");
                    //此处进行报错跳转
                    EventBus.getDefault().post(new TestReportErrorEvent(testSubjectBean));
                }
            });
        } else {
            // Editable mode refreshes the photo list without uploading and puts the caret after
            // the restored text.
            photoChange(false);
            etExeDoShort.setSelection(etExeDoShort.length());

        }
    }

    /**
     * Posts nothing in read-only mode. Otherwise it writes the current text, image list and
     * imgChange into the first answer entry and posts TestAnsSubEvent keyed by item id; typing "a"
     * then "ab" posts two events, the last carrying "ab".
     */
    private void showResult() {
        if (isShowLastResult) {
            return;
        }
        testSubmitBean = new TestSubmitBean();
        testSubmitBean.setItem_id(String.valueOf(testSubjectBean.getSmallItemId()));
        testSubmitBean.setSmallItemType(testSubjectBean.getSmallItemType());
        testSubmitBean.setSmallItemAnswer(testSubjectBean.getSmallItemAnswer());
        testSubmitBean.setOption_serial(etExeDoShort.getText().toString());
        testSubmitBean.getSmallItemAnswer().get(0).setMyOption(testSubmitBean.getOption_serial());
        testSubmitBean.getSmallItemAnswer().get(0).setListImgs(StringUtils.getStrList(mSelectPath));
        testSubmitBean.getSmallItemAnswer().get(0).setImgChage(imgChange);
        LogUtil.LOGE("===========" ,mGson.toJson(testSubmitBean));
        EventBus.getDefault().post(new TestAnsSubEvent(testSubjectBean.getSmallItemId(), testSubmitBean));

    }

    /**
     * The loading dialog is shown here and dismissed on every callback path below.
     */
    private void httpPostImgPhoto(List<String> imgBase64,List<String>imgBaseUrl) {
        showLoading("");
        Map<String, String> map = new HashMap<>();
        // The base address comes from the stored province_exam_URL value; school and grade codes
        // come from stored settings too.
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_exam_and_task_list.action?req=uploadItemImg";
        mOkHttpBase.setParam(map, "school_code", (String) MySPUtilsName.getSP("school_code", ""));//学校编码
        mOkHttpBase.setParam(map, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));//年级编码
        // Images are sent as a JSON array of base64 strings, and their local addresses as one
        // string from StringUtils.getListStr.
        map.put("article_imgs", mGson.toJson(imgBase64));//图片数据
        mOkHttpBase.setParam(map, "org_url", StringUtils.getListStr(imgBaseUrl));//转换后的地址
        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String result, String code, OkBaseMode mode) {
                LogUtil.LOGE("aesResult:" + result);
                // An empty or missing list means no image was stored, and only a toast follows.
                // Otherwise transHttpPushPhoto swaps the returned addresses into mSelectPath, both
                // lists are rebuilt and rebound, and the answer is posted with imgChange true so
                // it carries the new addresses.
                List<PhotoUrlBean>list=mGson.fromJson(result,new TypeToken<List<PhotoUrlBean>>(){}.getType());
                if (CommonUtil.listIsEmpty(list)){
                    ToastUtils.toastMsg( mActivity.getResources().getString(R.string.str_viewHint10));
                }else {
                    mSelectPath=photoComUtils.transHttpPushPhoto(mSelectPath,list);//设置线上地址
                    if (dataList!=null){
                        dataList.clear();
                    }
                    dataList=PhotoComUtils.transData(mSelectPath,dataList);
                    photoComUtils.setData(dataList,mSelectPath);
                    photoComUtils.notifyDataSetChanged();
                    LogUtil.LOGE("图片数组发生变化,需要重新提交");
                    imgChange=true;
                    showResult();

                }

                dismissLoading();
                // The server message is shown after either outcome.
                ToastUtils.toastMsg(mode.getMsg());

            }

            @Override
            public void callBackNone(String result, OkBaseMode mode) {
                // On any failure the images sent in this request are removed from the photo list
                // by their local addresses.
                dismissLoading();
                Utils.showToast(mode.getMsg());
                photoComUtils.deleteErrorImageList(imgBaseUrl);
            }

            @Override
            public void callEmpty() {
                dismissLoading();
                photoComUtils.deleteErrorImageList(imgBaseUrl);

            }

            @Override
            public void callError() {
                dismissLoading();
                photoComUtils.deleteErrorImageList(imgBaseUrl);
            }
        });
    }


    /**
     * The list hooks of BaseRecyclerFragment stay empty; this page shows a single item, not a
     * paged list.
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
    protected void destroyData() {

    }

    @Override
    protected void callFinish() {

    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void emptyView() {

    }

    @Override
    protected void noMoreView() {

    }

    @Override
    protected void errorNetWord() {

    }

    @Override
    protected void errorView() {

    }
}
