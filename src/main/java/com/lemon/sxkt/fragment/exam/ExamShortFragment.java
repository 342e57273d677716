/*
 * Shows one short-answer exam item and sends the answer back out whenever it changes. It asks for
 * the item by posting GetExaminationInfoEvent with the small item id from the arguments, and
 * builds the view only once a matching PostExaminationInfoEvent delivers a non-empty item. The
 * answer is made of typed or voice text plus a list of photos. Each text edit or photo-list change
 * rebuilds a TestSubmitBean and posts it as TestAnsSubEvent. New photos take this path: compressed
 * by PhotoComUtils, sent back through the bus as HttpPostImgPhotoEvent, uploaded by
 * httpPostImgPhoto, then swapped for the returned URLs before the answer is resent.
 * testSubjectBean is the shared state, and most handlers do nothing until it is set.
 */
package com.lemon.sxkt.fragment.exam;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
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

public class ExamShortFragment extends BaseRecyclerFragment {

    @BindView(R.id.tvExamStem)
    TextView tvExamStem;
    @BindView(R.id.viewExamResult)
    ViewTestResult viewExamResult;

    @BindView(R.id.etExamDoShort)
    ScrollEditText etExamDoShort;
    @BindView(R.id.recyclerViewPhoto)
    RecyclerView recyclerViewPhoto;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.lineAll)
    LinearLayout lineAll;

    @BindView(R.id.reyAdd)
    RelativeLayout reyAdd;

    /**
     * Stays -1 when the arguments carry no "ExamSmallId"; setUserVisibleHint then skips its
     * request, but getBundleArgs and onResume still post with -1.
     */
    private long smallItemID=-1;
    /**
     * Null until a matching PostExaminationInfoEvent arrives and doubles as the "loaded" flag:
     * later item events are ignored once it is set, and onResume keeps requesting while it is
     * empty.
     */
    private TestSubjectBean.TestItemEntity testSubjectBean ;

    private MyTagHandler tagHandler;
    private Spanned sp;
    /**
     * Stem text built in initStem as "<itemNo>.&#160;<stem>" and handed to TxtHtmlImgUtils.
     */
    private String str;

    /**
     * Rebuilt from scratch on every showResult call.
     */
    private TestSubmitBean testSubmitBean;

    /**
     * dataList (PhotoMode wrappers shown by the adapter) and mSelectPath (image paths or uploaded
     * URLs) are parallel lists; both are handed to photoComUtils through setData and must be
     * changed together.
     */
    private List<PhotoMode> dataList;
    private ArrayList<String> mSelectPath;
    private PhotoComUtils photoComUtils;
    /**
     * Set true whenever the photo list changes and cleared when HttpPutImgItemEvent confirms the
     * images went up; showResult copies it into the answer via setImgChage.
     */
    private boolean imgChange = false;
    private VoiceUtils voiceUtils;
    private PopComPhoto popComPhoto;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_exam_do_short;
    }

    @Override
    protected void getBundleArgs() {
        // Assumes getArguments() is non-null; only the presence of the key is checked.
        if(getArguments().containsKey("ExamSmallId")){
            smallItemID = getArguments().getLong("ExamSmallId");
        }
        // The reply comes back asynchronously through the PostExaminationInfoEvent handler, which
        // then calls initView.
        EventBus.getDefault().post(new GetExaminationInfoEvent(smallItemID));
    }
    @Override
    protected void initView() {
        pLoadingUtils.setCancel(false);
        // Does nothing when called before the item has arrived; PostExaminationInfoEvent calls it
        // again after setting testSubjectBean.
        if (CommonUtil.objIsEmpty(testSubjectBean)) {
            return;
        }
        // Order matters: initParam fills the lists that initPhoto hands to PhotoComUtils, and
        // showLastResult comes last because photoChange needs photoComUtils and btnSubmit ready.
        initParam();
        initPhoto();
        initVoice();
        initPopComPhoto();
        initStem();
        showLastResult();
    }

    @Override
    protected void initParam() {
        mSelectPath = new ArrayList<>();
        dataList = new ArrayList<>();
        // Only the first answer entry is used; its saved image string is split into mSelectPath
        // and wrapped into dataList.
        if(!CommonUtil.listIsEmpty(testSubjectBean.getSmallItemAnswer())&&
                !CommonUtil.listIsEmpty(testSubjectBean.getSmallItemAnswer().get(0).getListImgs())){
            mSelectPath = StringUtils.getArrayList(testSubjectBean.getSmallItemAnswer().get(0).getListImgs());
            dataList = PhotoComUtils.transData(mSelectPath, dataList);
        }
        // Restored images are already on the server, so they do not count as a change.
        imgChange = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Re-requests each time the page becomes visible; the handler drops the reply if the
            // item is already loaded.
            if (smallItemID != -1) {
                EventBus.getDefault().post(new GetExaminationInfoEvent(smallItemID));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PostExaminationInfoEvent(PostExaminationInfoEvent event) {
        // Several item fragments can be alive on the same bus, so replies for other ids are
        // ignored.
        if (event.getSmallItemId() != smallItemID) {
            return;
        }
        // First successful reply wins; a loaded item is never replaced here.
        if (!CommonUtil.objIsEmpty(testSubjectBean)) {
            return;
        }
        testSubjectBean = event.getData();
        // An empty reply leaves the fragment unloaded, so onResume will ask again.
        if(CommonUtil.objIsEmpty(testSubjectBean)) {
            ToastUtils.toastMsg(getString(R.string.str_exam4));
            return;
        }
        initView();
    }

    /**
     * 本体拍照完成返回链接
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void HttpPostImgPhotoEvent(HttpPostImgPhotoEvent event) {
        if (CommonUtil.objIsEmpty(testSubjectBean)) {
            return;
        }
        // An event belongs to this item only if id, stem text and item number all match.
        if(event.getTestSubjectBean().getSmallItemId()!=testSubjectBean.getSmallItemId()||
                !event.getTestSubjectBean().getSamllItemName().equals(testSubjectBean.getSamllItemName())||
                event.getTestSubjectBean().getItemNo()!=testSubjectBean.getItemNo()){
            return;
        }
        // Compression produced no images, so nothing is uploaded.
        if (CommonUtil.listIsEmpty(event.getImgBase64())) {
            ToastUtils.toastMsg(mActivity.getResources().getString(R.string.str_viewHint9));
            return;
        }
        httpPostImgPhoto(event.getImgBase64(),event.getImgBaseUrl());
    }
    /**
     * 作业更新回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void HttpPutImgItemEvent(HttpPutImgItemEvent event) {
        if (CommonUtil.objIsEmpty(testSubjectBean)) {
            return;
        }
        if(event.getTestSubjectBean().getSmallItemId()!=testSubjectBean.getSmallItemId()||
                !event.getTestSubjectBean().getSamllItemName().equals(testSubjectBean.getSamllItemName())||
                event.getTestSubjectBean().getItemNo()!=testSubjectBean.getItemNo()){
            return;
        }
        LogUtil.LOGE("本题图片数据已和答案一同上传,题目号:"+testSubjectBean.getItemNo()+"   题目ID:"+testSubjectBean.getSmallItemId());
        // Cleared so the next showResult reports no pending image change.
        imgChange = false;
    }

    /**
     * No thread mode, so EventBus delivers on the posting thread, and showLastResult touches views
     * from there.
     */
    @Subscribe
    public void TestSendTabEvent(TestSendTabEvent event) {
        if (CommonUtil.objIsEmpty(testSubjectBean)) {
            return;
        }
        if (event.getBean().getSmallItemId() != testSubjectBean.getSmallItemId()) {
            return;
        }
        if(!CommonUtil.objIsEmpty(event.getBean())){
            // Replaces the loaded item with the event's copy and redisplays its saved answer.
            testSubjectBean =  event.getBean();
            LogUtil.LOGE("拿到的答案"+mGson.toJson(testSubmitBean));
            showLastResult();
        }
    }

    @Override
    protected void refreshView() {

    }

    @Override
    protected void loadList() {

    }

    @Override
    protected void initList() {

    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void transData() {

    }

    @Override
    protected void initHttp() {

    }
    @OnClick(R.id.reyAdd)
    public void startVoice(final View view) {
        // AntiShake rejects rapid repeat clicks on the same view id.
        if (AntiShake.check(view.getId())) {
            return;
        }
        // Opens the add menu anchored to lineAll; its choices are handled in initPopComPhoto.
        popComPhoto.showPop(lineAll);
    }
    @OnClick(R.id.btn_submit)
    public void onViewClicked(final View view) {
        if (AntiShake.check(view.getId())) {
            return;
        }
        LogUtil.LOGE("点击图片上传");
        // Compresses the current photos; the result arrives in the setCompressStrBack callback set
        // up in initPhoto.
        photoComUtils.getCompressStr();
    }

    private void initPhoto() {
        photoComUtils = new PhotoComUtils(mActivity);
        photoComUtils.setData(dataList,mSelectPath);
        photoComUtils.initPhoto();
        photoComUtils.setCompressStrBack(new BackInterface.CallBackListStr2() {
            @Override
            public void backStr(List<String> str2,List<String> urls) {
                // Dismisses the "compressing" loading shown by photoChange, even when compression
                // returned nothing.
                dismissLoading();
                if (!CommonUtil.listIsEmpty(str2)) {
                    // 图片压缩成功，通知上传
                    EventBus.getDefault().post(new HttpPostImgPhotoEvent(str2, urls,testSubjectBean));
                }
            }
        });
        // Removing a photo marks the images changed and resends the answer immediately.
        photoComUtils.setCallBackDelete(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                LogUtil.LOGE("图片数组发生变化,需要重新提交");
                imgChange = true;
                showResult();
            }
        });
        LinearLayoutManager partnerLayoutManager = new LinearLayoutManager(mActivity);
        partnerLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Horizontal strip of photo thumbnails backed by the PhotoComUtils adapter.
        recyclerViewPhoto.setLayoutManager(partnerLayoutManager);
        recyclerViewPhoto.setAdapter(photoComUtils.selectorAdapter);
    }
    private void initVoice(){
        voiceUtils = new VoiceUtils(mActivity);
        voiceUtils.initVoice();
        voiceUtils.setVoiceBackStr(new BackInterface.CallBackInterfaceStr() {
            @Override
            public void backStr(String string) {
                // setText fires the TextWatcher from initStem, so recognised speech is posted as
                // the answer at once; the cursor is then moved to the end.
                etExamDoShort.setText(string);
                etExamDoShort.setSelection(etExamDoShort.length());
            }
        });
    }
    private void initPopComPhoto(){
        popComPhoto = new PopComPhoto(mActivity);
        popComPhoto.init();
        popComPhoto.setBackInterfaceInt(back -> {
            // 1 opens the album, 2 the camera, 3 voice input; any other value does nothing.
            switch (back) {
                case 1:
                    // 打开系统相册
                    photoComUtils.startPhotoSelector();
                    break;
                case 2:
                    // 打开系统相机
                    photoComUtils.startCamera();
                    break;
                case 3:
                    // 语音输入
                    voiceUtils.startVoice(etExamDoShort.getText().toString());
                    break;
            }
        });
    }
    /**
     * Refreshes the thumbnails and hides the submit button; postInfo true starts compression and
     * upload, while false (used when restoring a saved answer) only redraws.
     */
    private void photoChange(boolean postInfo){
        photoComUtils.notifyDataSetChanged();
        btnSubmit.setVisibility(View.GONE);
        if(postInfo) {
            showLoading("图片压缩中");
            photoComUtils.getCompressStr();
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.LOGE("onActivityResult:requestCode-"+requestCode+"resultCode"+resultCode);
        // resultCode 0 is also Activity.RESULT_CANCELED, so this branch acts only on the three
        // permission request codes; other request codes fall through with no effect.
        if (resultCode == 1) {
            ToastUtils.toastMsg(getString(R.string.str_permission_save));
        } else if (resultCode == 0) {
            LogUtil.LOGE("权限申请成功返回");
            switch (requestCode) {
                case VoiceUtils.PERMISSION_APPLY_REQUEST_CODE_VOICE:
                    // 语音识别
                    voiceUtils.startVoice(etExamDoShort.getText().toString());
                    break;
                case PhotoComUtils.PERMISSION_APPLY_REQUEST_CODE_CET_CAMERA:
                    // 打开系统拍照
                    photoComUtils.startCamera();
                    break;
                case PhotoComUtils.PERMISSION_APPLY_REQUEST_CODE_CET_PHOTO:
                    // 打开系统相册
                    photoComUtils.startPhotoSelector();
                    break;
            }
        } else if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Album result: the returned "select_result" list replaces the whole selection,
                // and dataList is rebuilt from it.
                case 1:
                    // 相册
                    LogUtil.LOGE("相册拿到数据后请求返回");
                    if(dataList!=null){
                        dataList.clear();
                    }
                    mSelectPath = data
                            .getStringArrayListExtra("select_result");
                    for (String imgPath :mSelectPath ) {
                        PhotoMode imgMode = new PhotoMode();
                        imgMode.setPath(imgPath);
                        dataList.add(imgMode);
                    }
                    photoComUtils.setData(dataList,mSelectPath);
                    photoChange(true);
                    break;
                // Camera result: the temp file is announced to the media scanner and appended to
                // both lists.
                case 2:
                    LogUtil.LOGE("相机拿到数据后请求返回");
                    if (photoComUtils.mTmpFile != null) {
                        mActivity.sendBroadcast(new Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                                .fromFile(photoComUtils.mTmpFile)));
                        mSelectPath.add(photoComUtils.mTmpFile.getAbsolutePath());
                        dataList.add(new PhotoMode(photoComUtils.mTmpFile.getAbsolutePath()));
                    }
                    // Both picker paths compress and upload right away.
                    photoChange(true);
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        // Page tracking for "BaseRecyclerFragment"; it pairs with onPageEnd in onPause.
        FlowerCollector.onResume(mActivity);
        FlowerCollector.onPageStart("BaseRecyclerFragment");
        // Retries the item request while it still has not arrived.
        if (CommonUtil.objIsEmpty(testSubjectBean)) {
            EventBus.getDefault().post(new GetExaminationInfoEvent(smallItemID));
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        FlowerCollector.onPageEnd("BaseRecyclerFragment");
        FlowerCollector.onPause(mActivity);
        super.onPause();
    }

    @Override
    protected void destroyData() {

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // voiceUtils is created only in initView, so it is still null if the item never loaded.
        if(voiceUtils!=null){
            voiceUtils.onDestroy();
        }
    }
    /**
     * 初始化题干
     */
    private void initStem(){
         /*--解析HTML标签，保证加载图片-S--*/
        tvExamStem.setMovementMethod(LinkMovementMethod.getInstance());//不设置 没有点击事件
        tvExamStem.setHighlightColor(getResources().getColor(android.R.color.transparent)); //设置点击后的颜色为透明，否则会一直出现高亮
        // &#160; is a non-breaking space, so "3." stays on the same line as the stem, e.g. "3.
        // stem text".
        str = testSubjectBean.getItemNo() + ".&#160;" + testSubjectBean.getSamllItemName();
        TxtHtmlImgUtils txtHtmlImgUtils = new TxtHtmlImgUtils();
        // Renders the HTML stem, images included, into tvExamStem.
        txtHtmlImgUtils.setTextHtml(mActivity,str, tagHandler, sp, tvExamStem);
        // Every character change rebuilds and posts the full answer through showResult.
        etExamDoShort.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showResult();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //防止选项确实 逻辑错误
        testSubjectBean.getSmallItemAnswer().get(0).setOldMyOption(testSubjectBean.getSmallItemAnswer().get(0).getMyOption());
    }

    private void reSetSubmitState(){
        // Submit is enabled only while at least one photo is in dataList.
        if (CommonUtil.listIsEmpty(dataList)) {
            btnSubmit.setEnabled(false);
            btnSubmit.setBackgroundResource(R.drawable.shape_com_post_off);
        } else {
            btnSubmit.setEnabled(true);
            btnSubmit.setBackgroundResource(R.drawable.shape_com_post_on);
        }
    }
    /**
     * 展示最后一次答题记录
     */
    private void showLastResult(){
        // Nothing to restore when the saved text is blank and there are no saved images.
        if(CommonUtil.strIsEmpty(testSubjectBean.getSmallItemAnswer().get(0).getMyOption().trim())&&
                CommonUtil.listIsEmpty(testSubjectBean.getSmallItemAnswer().get(0).getListImgs())){
            return;
        }
        // This setText also fires the TextWatcher, so restoring a saved answer posts it again.
        etExamDoShort.setText(testSubjectBean.getSmallItemAnswer().get(0).getMyOption().trim());
        etExamDoShort.setSelection(etExamDoShort.length());
        // false: restored images are redrawn but not uploaded again.
        photoChange(false);
    }

    private void showResult(){
        testSubmitBean = new TestSubmitBean();
        testSubmitBean.setItem_id(String.valueOf(testSubjectBean.getSmallItemId()));
        testSubmitBean.setSmallItemType(testSubjectBean.getSmallItemType());
        // The edits below go through the submit bean's answer list, first entry only.
        testSubmitBean.setSmallItemAnswer(testSubjectBean.getSmallItemAnswer());
        testSubmitBean.setOption_serial(etExamDoShort.getText().toString());
        testSubmitBean.getSmallItemAnswer().get(0).setMyOption(testSubmitBean.getOption_serial());
        // mSelectPath is joined back into the single image string stored on the answer.
        testSubmitBean.getSmallItemAnswer().get(0).setListImgs(StringUtils.getStrList(mSelectPath));
        testSubmitBean.getSmallItemAnswer().get(0).setImgChage(imgChange);
        LogUtil.LOGE("===========",mGson.toJson(testSubmitBean));
        // Keyed by the item id so the receiver can tell which question answered.
        EventBus.getDefault().post(new TestAnsSubEvent(testSubjectBean.getSmallItemId(), testSubmitBean));
    }

    @Override
    protected void callFinish() {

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
    protected void noMoreView() {

    }
    /**
     * 作业：由文件地址换成URL地址
     */
    private void httpPostImgPhoto(final List<String> imgBase64, final List<String> imgBaseUrl) {
        showLoading("图片正在上传");
        Map<String, String> map = new HashMap<>();
        String exam_URL =
                MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_exam_and_task_list.action?req=uploadItemImg";
        mOkHttpBase.setParam(map, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(map, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));
        // Put straight into the map as a JSON array of the base64 strings rather than through
        // setParam.
        map.put("article_imgs",mGson.toJson(imgBase64));
        // The original paths go with the images, one joined string for the batch.
        mOkHttpBase.setParam(map, "org_url", StringUtils.getListStr(imgBaseUrl));
        mOkHttpBase.doPost(map, exam_URL, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String aesResult, String number, OkBaseMode okBaseMode) {
                dismissLoading();
                LogUtil.LOGE("aesResult:" + aesResult);
                // The decrypted result is parsed as a JSON list of PhotoUrlBean.
                List<PhotoUrlBean> photoUrlBeans = mGson.fromJson(aesResult, new TypeToken<List<PhotoUrlBean>>() {
                }.getType());
                // An empty result leaves both lists and imgChange unchanged.
                if (CommonUtil.listIsEmpty(photoUrlBeans)) {
                    ToastUtils.toastMsg(mActivity.getResources().getString(R.string.str_viewHint10));
                } else {
                    // transHttpPushPhoto builds the new path list from the old one and the
                    // returned URLs; dataList is then rebuilt to match.
                    mSelectPath = photoComUtils.transHttpPushPhoto(mSelectPath,photoUrlBeans);
                    if(dataList!=null){
                        dataList.clear();
                    }
                    dataList = PhotoComUtils.transData(mSelectPath, dataList);
                    photoComUtils.setData(dataList,mSelectPath);
                    photoComUtils.notifyDataSetChanged();
                    LogUtil.LOGE("图片数组发生变化,需要重新提交");
                    imgChange = true;
                    showResult();
                }
                // The server message is shown whether or not any URLs came back.
                ToastUtils.toastMsg(okBaseMode.getMsg());
            }
            @Override
            public void callBackNone(String msg, OkBaseMode okBaseMode) {
                dismissLoading();
                Utils.showToast(okBaseMode.getMsg());
                // Each failure callback dismisses loading and hands the batch's paths to
                // deleteErrorImageList; imgChange and the posted answer are left untouched.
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
}
