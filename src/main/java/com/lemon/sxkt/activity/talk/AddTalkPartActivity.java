/*
 * A screen for composing a discussion post. The user types text with an emoji keyboard or by
 * speech dictation, attaches up to three images, and picks either the share tab or the question
 * tab. On submit, users whose stored user_vip_type is 1 go straight to image compression and
 * publishing. Everyone else first queries the energy cost, may confirm a deduction in saveEnergy,
 * and is then published the same way. mSelectPath and dataList are kept index-aligned: selector
 * results rebuild both, and camera captures and deletions change both at the same position.
 * Dictated pieces are collected in mIatResults and appended after the text captured when dictation
 * started.
 */
package com.lemon.sxkt.activity.talk;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.iflytek.sunflower.FlowerCollector;
import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.learn.TalkTabRAdapter;
import com.lemon.sxkt.adapter.talk.PhotoAdapter;
import com.lemon.sxkt.app.BaseRecyclerActivity;
import com.lemon.sxkt.app.MyPath;
import com.lemon.sxkt.bean.learn.CoursesModel;
import com.lemon.sxkt.bean.learn.TalkTabModel;
import com.lemon.sxkt.bean.talk.DiscussExpendEnergyBean;
import com.lemon.sxkt.bean.talk.TalkListModel;
import com.lemon.sxkt.emoji.QqEmoticonsKeyBoard;
import com.lemon.sxkt.emoji.SoftKeyboard;
import com.lemon.sxkt.emoji.data.EmojiBean;
import com.lemon.sxkt.emoji.data.EmoticonEntity;
import com.lemon.sxkt.emoji.interfaces.EmoticonClickListener;
import com.lemon.sxkt.emoji.utils.EmoticonsKeyboardUtils;
import com.lemon.sxkt.emoji.utils.SimpleCommonUtils;
import com.lemon.sxkt.emoji.widget.EmoticonsEditText;
import com.lemon.sxkt.emoji.widget.FuncLayout;
import com.lemon.sxkt.emoji.widget.SimpleAppsGridView;
import com.lemon.sxkt.event.RefreshEnergyEvent;
import com.lemon.sxkt.event.talk.TalkBackEvent;
import com.lemon.sxkt.event.talk.TalkPartAddEvent;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.aes.Encryption;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.BitmapUtils;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.Constants;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.EditUtils;
import com.lemon.sxkt.util.EnergyUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.OsBarUtil;
import com.lemon.sxkt.util.StatusBarUtil;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.util.Utils;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.xfyun.JsonParser;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import me.nereo.multi_image_selector.permiss.PermissionActivity;
import me.nereo.multi_image_selector.show.PhotoMode;
import me.nereo.multi_image_selector.show.PhotoShowActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:编辑讨论
 */
public class AddTalkPartActivity extends BaseRecyclerActivity {
    /**
     * Horizontal tab strip with two entries. The clicked position becomes typeSelect (0 share, 1
     * question), which is sent as is_ask.
     */
    @BindView(R.id.recyclerView_tab)
    RecyclerView recyclerViewTab;
    private TalkTabRAdapter talkTabRAdapter;
    /**
     * Built in initTitleView with exactly two tabs, so a tab's index is the same number that is
     * later posted as is_ask.
     */
    private List<TalkTabModel> talkTabModelList;

    @BindView(R.id.tvTalkAddImgUp)
    TextView tvTalkAddImgUp;//点击图片上传
    /**
     * Request codes told apart in onActivityResult: 1 for the multi-image selector, 2 for the
     * camera capture this activity starts itself.
     */
    private static final int REQUEST_IMAGE = 1;
    private static final int REQUEST_IMAGE_CAMERA = 2;
    @BindView(R.id.photoRecyclerView)
    RecyclerView photoRecyclerView;
    private PhotoAdapter selectorAdapter;
    /**
     * One PhotoMode per entry of mSelectPath, in the same order; it backs the photo adapter. The
     * delete callback removes the same position from both lists, so every change must keep them
     * aligned.
     */
    private List<PhotoMode> dataList;
    /**
     * Paths that imCompress turns into Base64 images. They are also handed back to the selector as
     * its default selection, so the selector returns the full set each time.
     */
    private ArrayList<String> mSelectPath;//所选图片
    /**
     * Requested through xCheckPermissionUtil before the image selector opens, because the selector
     * can take photos and reads storage.
     */
    static final String[] PERMISSION = new String[]{//动态申请摄像头权限
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,//读写存储卡
    };
    /**
     * Checked before startVoice runs. startPermissionActivity requests the same set under request
     * code 73.
     */
    static final String[] PERMISSIONRECORDING = new String[]{//动态申请录音权限
            Manifest.permission.RECORD_AUDIO,//录音
    };
    @BindView(R.id.layoutTalkRecording)
    RelativeLayout layoutTalkRecording;//点击语音录入
    private CoursesModel coursesModel;
    private TalkListModel talkListModel;//tag bean
    @BindView(R.id.tvTalkAddSubmit)
    TextView tvTalkAddSubmit;//提交添加

    /**
     * Created in initView. setParam resets and reapplies its parameters before every dictation,
     * and destroyData cancels and destroys it.
     */
    private SpeechRecognizer mIat;//语音加 本地
    private RecognizerDialog mIatDialog;// 语音加 UI听写
    /**
     * Insertion-ordered map from each result's sn field to its text. A repeated sn overwrites its
     * earlier piece in place instead of adding another one, so the joined text keeps the spoken
     * order.
     */
    private HashMap<String, String> mIatResults = new LinkedHashMap<>();
    /**
     * When true, setParam adds the translation parameters and results go to printTransResult
     * instead of printResult.
     */
    private boolean mTranslateEnable = false;//语音加 是否开启翻译
    /**
     * Text of the edit box captured when dictation starts. printResult puts it in front of every
     * rebuilt result, so dictated words are appended after what was already typed.
     */
    String lastString = "";
    @BindView(R.id.viewTop)
    ViewTop viewTop;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.ekBar)
    QqEmoticonsKeyBoard ekBar;

    @BindView(R.id.viewEditNumContent)
    EmoticonsEditText viewEditNumContent;
    /**
     * Height of the emoji panel, measured the first time the panel pops with a positive height and
     * reused afterwards as the scroll target.
     */
    private int etBarHeight = 0;//底部距离
    /**
     * 0 for a share post, 1 for a question post. It is sent as is_ask and carried in
     * TalkPartAddEvent.
     */
    private int typeSelect = 0;//是否为提问帖
    /**
     * Comes from the article_type extra. 2 selects tab 0 and 1 selects tab 1; any other value
     * leaves typeSelect at 0.
     */
    private int talkType = 2;//是否为提问帖
    /**
     * Comes from the type_code extra and is sent in the energy query, the energy deduction and the
     * publish request.
     */
    private String typeCode = "";//类型code

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_talk_part;
    }

    @Override
    protected void getBundleArgs() {
        // Both the course and the board model are required, because all three requests dereference
        // them. If either is empty, the user gets a toast and the screen closes. Any exception
        // here, such as a failed cast of an extra, is reported to CrashUtils and the screen stays
        // open.
        try {
            if (getIntent().hasExtra("courses"))
                coursesModel = (CoursesModel) getIntent().getSerializableExtra("courses");
            if (getIntent().hasExtra("board_id"))
                talkListModel = (TalkListModel) getIntent().getSerializableExtra("board_id");
            if (getIntent().hasExtra("article_type"))
                talkType = (Integer) getIntent().getSerializableExtra("article_type");
            if (getIntent().hasExtra("type_code"))
                typeCode = (String) getIntent().getSerializableExtra("type_code");
            if (CommonUtil.objIsEmpty(coursesModel) || CommonUtil.objIsEmpty(talkListModel)) {
                ToastUtils.toastMsg(getString(R.string.str_AppHint1));
                callFinish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initTitleView() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);//白色背景，黑色字  黑色值为 R.color.black
        OsBarUtil.setStatusBarDarkTheme(this, true);//状态栏的文字颜色

        viewTop.setTitle(getString(R.string.str_talk4));
        viewTop.setStatebarHegiht();
        viewTop.setTitleColor(ContextCompat.getColor(mActivity, R.color.black));
        // The energy count shown in the title bar is read from the stored my_power, default 0.
        // saveEnergy rewrites both the stored value and this display.
        viewTop.showEnergy(String.valueOf(MySPUtilsName.getSP("my_power", 0)));
        viewTop.setCallSub(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                EnergyUtils.startEnergyMainActivity(mActivity);
            }
        });
        initEmoticonsEditText();
        initEmoticonsKeyBoardBar();
        // The title-bar back button goes through the same unsaved-draft check as the hardware back
        // key.
        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                exitCheckEmpty();
            }
        });
        recyclerViewTab.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        talkTabModelList = new ArrayList<>();
        talkTabModelList.add(new TalkTabModel(getString(R.string.str_talk5)));
        talkTabModelList.add(new TalkTabModel(getString(R.string.str_talk6)));
        talkTabRAdapter = new TalkTabRAdapter(talkTabModelList, mActivity);
        // Tab click callback: records the position as typeSelect and redraws the whole strip so
        // only the new tab shows as selected.
        talkTabRAdapter.setCallBackInterface(new BackInterface.CallBackInterfaceInt() {
            //0 分享帖  1 提问帖
            @Override
            public void backInt(int type) {
                talkTabRAdapter.setmSelect(type);

                typeSelect = type;
                talkTabRAdapter.notifyDataSetChanged();
            }
        });
        // Preselects the tab from article_type. For example, an extra of 1 selects the question
        // tab and makes is_ask "1" unless the user switches tabs.
        if (talkType == 2) {
            talkTabRAdapter.setmSelect(0);
            typeSelect = 0;
        } else if (talkType == 1) {
            talkTabRAdapter.setmSelect(1);
            typeSelect = 1;
        }
        recyclerViewTab.setAdapter(talkTabRAdapter);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // dispatchKeyEvent sees a back press first and may already have reset the bar. When the
        // back key does arrive here, a visible emoji bar is hidden instead of leaving. Otherwise
        // leaving goes through exitCheckEmpty. Both branches consume the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((null != ekBar && ekBar.isShown()) || ekBar.getVisibility() == View.VISIBLE) {
                ekBar.getLayoutEmoji().setVisibility(View.GONE);//隐藏
                ekBar.setVisibility(View.GONE);//隐藏
                return true;
            } else {
                exitCheckEmpty();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exitCheckEmpty() {
        // Leaves at once only when the text is empty and no image is attached. Otherwise a dialog
        // asks first: OK finishes the screen, and cancel keeps the draft.
        if ((CommonUtil.strIsEmpty(viewEditNumContent.getText().toString()) && CommonUtil.listIsEmpty(dataList))) {
            callFinish();
        } else {
            dialogNew.setTitle(getString(R.string.str_talk7))
                    .setBtnOK(getString(R.string.str_helpUser9), new BackInterface.CallBackInterface() {
                        @Override
                        public void callBackFunction() {
                            callFinish();
                        }
                    }).setBtnCancel(getString(R.string.str_talk8), new BackInterface.CallBackInterface() {
                @Override
                public void callBackFunction() {

                }
            }).show();
        }
    }

    private void initEmoticonsKeyBoardBar() {
        SimpleCommonUtils.initEmoticonsEditText(viewEditNumContent);
        // The adapter routes emoticon taps to emoticonClickListener. That field is set when the
        // instance is built, so it already exists when this runs.
        ekBar.setAdapter(SimpleCommonUtils.getCommonAdapter(mActivity, emoticonClickListener));
        ekBar.addFuncView(1, new SimpleAppsGridView(mActivity));
        ekBar.setEdit(viewEditNumContent);
        // The bar starts hidden. Focusing or clicking the edit box reveals it.
        ekBar.setVisibility(View.GONE);//隐藏底部默认 软键盘
        ekBar.addOnFuncKeyBoardListener(new FuncLayout.OnFuncKeyBoardListener() {//底部布局查看更多和 关闭是回调
            @Override
            public void OnFuncPop(int height) {//当显示　查看更多功能　区域

                // Only a positive panel height triggers a scroll. The first such pop stores the
                // panel height, and each pop then scrolls the NestedScrollView down by that amount
                // so the input area stays visible above the panel.
                if (height > 0) {
                    if (etBarHeight == 0) {
                        etBarHeight = ekBar.getLayoutEmoji().getHeight();
                    }
                    nestedScrollView.smoothScrollTo(0, etBarHeight);
                    LogUtil.LOGE("addOnFuncKeyBoardListener   OnFuncPop", "距離H:" + etBarHeight);
                }
            }

            @Override
            public void OnFuncClose() {//当关闭　查看更多功能　区域
            }
        });
        viewEditNumContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus drives visibility: gaining focus shows the bar and its emoji layout, and
                // losing focus hides both.
                if (hasFocus) {
                    ekBar.getLayoutEmoji().setVisibility(View.VISIBLE);//显示
                    ekBar.setVisibility(View.VISIBLE);
                    LogUtil.LOGE("setOnFocusChangeListener   OnFuncClose", "true：" + etBarHeight);
                } else {
                    ekBar.getLayoutEmoji().setVisibility(View.GONE);//隐藏
                    ekBar.setVisibility(View.GONE);//隐藏
                    LogUtil.LOGE("setOnFocusChangeListener   OnFuncClose", "false");
                }
            }
        });
        viewEditNumContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking also shows the bar. This covers a box that already has focus, where the
                // focus listener would not fire again.
                viewEditNumContent.requestFocusFromTouch();//设置焦点
                ekBar.setVisibility(View.VISIBLE);//显示
                ekBar.getLayoutEmoji().setVisibility(View.VISIBLE);
                LogUtil.LOGE("setOnClickListener   OnFuncPop", "距離H:" + etBarHeight);
            }
        });
        // When the soft keyboard closes and the emoticon panel is not showing, the bar is reset so
        // it does not stay open with nothing in it.
        new SoftKeyboard(mActivity).setKeyBoardListener(new SoftKeyboard.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                if (!isShow && !ekBar.getEmoticonsFuncView().isShown()) {
                    ekBar.reset();
                }
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A back press while the bar is showing only resets the bar. Returning false without
        // calling super means onKeyDown never sees that press, so it does not also trigger the
        // exit check.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && ekBar.isShown()) {
            ekBar.reset();
            return false;
        } else {
            // In full-screen mode the bar gets the key first. The normal dispatch runs only if the
            // bar did not consume it.
            if (EmoticonsKeyboardUtils.isFullScreen(this)) {
                boolean isConsume = ekBar.dispatchKeyEventInFullScreen(event);
                return isConsume || super.dispatchKeyEvent(event);
            }
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Resets the keyboard bar whenever the screen is paused, so no panel is left open.
        ekBar.reset();
    }

    private void initEmoticonsEditText() {
        SimpleCommonUtils.initEmoticonsEditText(viewEditNumContent);
        // Opens the soft keyboard on entry, so the user can type right away.
        EmoticonsKeyboardUtils.openSoftKeyboard(viewEditNumContent);//设置自动弹出软键盘
    }


    /**
     * 表情点击
     */
    EmoticonClickListener emoticonClickListener = new EmoticonClickListener() {
        @Override
        public void onEmoticonClick(Object o, int actionType, boolean isDelBtn) {
            // The delete key removes through delClick. A null item is ignored, and big-image items
            // insert nothing. Emoji or emoticon text is inserted at the cursor: with the cursor at
            // 3 in "abcdef", the text goes after "abc".
            if (isDelBtn) {
                SimpleCommonUtils.delClick(viewEditNumContent);
            } else {
                if (o == null) {
                    return;
                }
                if (actionType == Constants.EMOTICON_CLICK_BIGIMAGE) {
                    if (o instanceof EmoticonEntity) {
                    }
                } else {
                    String content = null;
                    if (o instanceof EmojiBean) {
                        content = ((EmojiBean) o).emoji;
                    } else if (o instanceof EmoticonEntity) {
                        content = ((EmoticonEntity) o).getContent();
                    }

                    // Items with empty content are dropped, so nothing is inserted.
                    if (TextUtils.isEmpty(content)) {
                        return;
                    }
                    int index = viewEditNumContent.getSelectionStart();
                    Editable editable = viewEditNumContent.getText();
                    editable.insert(index, content);
                }
            }
        }
    };

    @Override
    protected void initList() {

    }

    /**
     * Every message, whatever its what value, just refreshes the photo adapter after mSelectPath
     * or dataList has changed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            selectorAdapter.notifyDataSetChanged();
        }
    };

    @Override
    protected void initView() {
        //图片
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//左右
        photoRecyclerView.setLayoutManager(linearLayoutManager);
        dataList = new ArrayList<>();
        selectorAdapter = new PhotoAdapter(dataList, mActivity);
        // Tapping a photo opens the full-screen viewer with the whole list and the tapped index,
        // as long as the list is not empty.
        selectorAdapter.setCallBackInterfaceInt(new BackInterface.CallBackInterfaceInt() {
            @Override
            public void backInt(int position) {
                if (!CommonUtil.listIsEmpty(dataList)) {
                    Intent intent = new Intent(mActivity, PhotoShowActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("PhotoMode", (Serializable) dataList);
                    intent.putExtra("mIndex", position);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        // Deleting a photo removes the same position from both lists so they stay aligned, then
        // refreshes the adapter.
        selectorAdapter.setCallBackInterfaceView(new BackInterface.CallBackInterfaceView() {
            @Override
            public void backView(int position) {
                mSelectPath.remove(position);
                dataList.remove(position);
                mHandler.sendEmptyMessage(1);
            }
        });

        photoRecyclerView.setAdapter(selectorAdapter);
        //语音转文字
        mIat = SpeechRecognizer.createRecognizer(this, mInitListener);//语音加 本地
        mIatDialog = new RecognizerDialog(this, mInitListener);// 语音加 UI听写
    }

    /**
     * Opens the selector with the camera option and multi-select mode, capped at 3 images. The
     * current paths are passed as the preselection, so the result is the complete new set rather
     * than an addition to it.
     */
    private void startPhotoSelector() {
        Intent intent = new Intent(mActivity, MultiImageSelectorActivity.class);
        // 是否显示调用相机拍照
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true);
        // 最大可选择图片数量 3张
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 3);
        // 选择模式
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_MULTI);
        // 默认选择
        if (mSelectPath != null && mSelectPath.size() > 0) {
            intent.putExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST, mSelectPath);
        }
        startActivityForResult(intent, REQUEST_IMAGE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The selector returns the full selection, so dataList is cleared and rebuilt from the
        // returned paths instead of being appended to.
        if (requestCode == REQUEST_IMAGE) {
            if (resultCode == RESULT_OK) {
                if (dataList != null)
                    dataList.clear();
                mSelectPath = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
                for (String path : mSelectPath) {
                    PhotoMode photoMode = new PhotoMode();
                    photoMode.setPath(path);
                    dataList.add(photoMode);
                }
                // If the selector reports that the camera was chosen, this activity starts the
                // capture itself. The photo goes into a timestamped .jpg under MyPath.sd_AppPath,
                // shared through the com.lemon.sxkt.fileprovider authority with read and write
                // grants. mTmpFile keeps the target for the REQUEST_IMAGE_CAMERA branch.
                if (data.getBooleanExtra("request_camera_more_fileprovider", false)) {//判断是否是相机
                    try {
                        File file = new File(MyPath.sd_AppPath);
                        if (!file.exists())
                            file.mkdirs();
                        String path = MyPath.sd_AppPath +
                                String.valueOf(System.currentTimeMillis()) + ".jpg";
                        mTmpFile = new File(path);
                        Intent captureIntent = new Intent();
                        Uri uri = FileProvider.getUriForFile(mActivity,
                                "com.lemon.sxkt" + ".fileprovider", mTmpFile);
                        captureIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                        captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        startActivityForResult(captureIntent, REQUEST_IMAGE_CAMERA);
                    } catch (Exception e) {
                        e.printStackTrace();
                        CrashUtils.putCrash(e);
                    }

                } else {
                    // No camera step is pending, so the rebuilt list is shown at once.
                    mHandler.sendEmptyMessage(1);
                }
            }
        } else if (requestCode == REQUEST_IMAGE_CAMERA) {
            // After a successful capture, the new file is announced to the media scanner and its
            // path is appended to both lists together. The refresh runs even on cancel, so the
            // earlier picks still show.
            if (resultCode == RESULT_OK && mTmpFile != null) {
                Intent media = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                media.setData(Uri.fromFile(mTmpFile));
                sendBroadcast(media);
                mSelectPath.add(mTmpFile.getAbsolutePath());//存储选择的图片地址
                dataList.add(new PhotoMode(mTmpFile.getAbsolutePath()));
            }
            mHandler.sendEmptyMessage(1);
        } else if (requestCode == 75) {//选择列表 权限申请
            if (resultCode == 1) {
                ToastUtils.toastMsg(getString(R.string.str_exam35));
            } else if (resultCode == 0) {
                LogUtil.LOGE("点击图片选择 申请的权限返回      已允许权限");
                startPhotoSelector();
            }
        } else if (requestCode == 73) {//语音加
            if (resultCode == 1) {
                ToastUtils.toastMsg(getString(R.string.str_permission_save));
            } else if (resultCode == 0) {
                startVoice();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initHttp() {

    }

    @Override
    protected void transData() {

    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void refreshView() {

    }

    @Override
    protected void loadList() {

    }

    @Override
    protected void errorView() {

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
    protected void callFinish() {
        // Hides the soft keyboard before finishing, so it does not stay up over the previous
        // screen.
        EditUtils.hideSoftInput(mActivity, viewEditNumContent);
        mActivity.finish();
    }

    @Override
    protected void destroyData() {
        // The dialog is dismissed, and the recognizer is cancelled before it is destroyed, so an
        // open session is stopped before it is released.
        if (null != mIatDialog) {
            mIatDialog.dismiss();
        }
        if (null != mIat) {// 语音加 退出时释放连接
            mIat.cancel();
            mIat.destroy();
        }
    }

    @OnClick({R.id.layoutTalkRecording,//点击录音
            R.id.tvTalkAddImgUp,//点击图片上传
            R.id.tvTalkAddSubmit})//点击提交贴子
    public void putContent(View view) {
        // When AntiShake.check reports true for this view id, the click is ignored.
        if (AntiShake.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.tvTalkAddSubmit://点击提交贴子
                // Text is required to submit; attached images alone are not enough.
                if (CommonUtil.strIsEmpty(viewEditNumContent.getText().toString())) {
                    ToastUtils.toastMsg(getString(R.string.str_talk9));
                    return;
                }
                showLoading("");
                // A user_vip_type of 1 skips the energy step and compresses and publishes at once.
                // Other users have the spinner dismissed here because the energy query shows its
                // own.
                if ((int) MySPUtilsName.getSP("user_vip_type", 0) == 1) {
                    new imCompress().execute();
                } else {
                    dismissLoading();
                    httpQueryDiscussExpendEnergy();
                }
                break;
            case R.id.tvTalkAddImgUp://点击图片上传
                // The upload button does nothing once three images are attached. With two
                // attached, for example, the selector still opens, capped at 3 in total.
                if (3 > dataList.size()) {//判断图片数量

                    xCheckPermissionUtil.checkPermission(PERMISSION, new BackInterface.CallBackInterface() {
                        @Override
                        public void callBackFunction() {
                            startPhotoSelector();
                        }
                    });
                }
                break;
            case R.id.layoutTalkRecording://点击语音录入
                //判断使用权限
                xCheckPermissionUtil.checkPermission(PERMISSIONRECORDING, new BackInterface.CallBackInterface() {
                    @Override
                    public void callBackFunction() {
                        startVoice();
                    }
                });

                break;
            default:
                break;
        }
    }

    /**
     * 开始语音听写
     */

    private void startVoice() {
        // Without a recognizer, the user gets a toast and dictation does not start. Otherwise the
        // current text is captured as the prefix and the old pieces are cleared, so a new session
        // does not repeat earlier results. Parameters are set again before the dialog opens.
        if (null == mIat) {
            Utils.showToast(getString(R.string.str_talk11));
            return;
        }
        FlowerCollector.onEvent(this, "iat_recognize");
        lastString = viewEditNumContent.getText().toString();
        mIatResults.clear();
        setParam();
        mIatDialog.setListener(mRecognizerDialogListener);
        mIatDialog.show();
        Utils.showToast(getString(R.string.str_talk12));
    }

    private void startPermissionActivity() {
        PermissionActivity.startActivityForResult(this, 73, PERMISSIONRECORDING);
    }

    // 语音加      初始化监听。
    private InitListener mInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            Log.d(TAG, "SpeechRecognizer init() code = " + code);
            if (code != 0) {
                Utils.showToast(getString(R.string.str_talk10) + code);
            }
        }
    };

    // 语音加       听写UI监听器
    private RecognizerDialogListener mRecognizerDialogListener = new RecognizerDialogListener() {
        public void onResult(RecognizerResult results, boolean isLast) {
            if (mTranslateEnable) {
                printTransResult(results);
            } else {
                printResult(results);
            }
        }

        /**
         * 识别回调错误.
         */
        public void onError(SpeechError error) {
            // Error code 14002 gets an extra hint, but only while translation is enabled. Every
            // other error shows just the SDK's plain description.
            if (mTranslateEnable && error.getErrorCode() == 14002) {
                Utils.showToast(error.getPlainDescription(true) + "\n" + getString(R.string.str_talk13));
            } else {
                Utils.showToast(error.getPlainDescription(true));
            }
        }

    };

    // 语音加       语音听写UI
    private void printTransResult(RecognizerResult results) {
        // Both the translated text (dst) and the source text (src) must be present. The whole edit
        // box is then replaced with labelled source and translation, without the lastString
        // prefix.
        String trans = JsonParser.parseTransResult(results.getResultString(), "dst");
        String oris = JsonParser.parseTransResult(results.getResultString(), "src");

        if (TextUtils.isEmpty(trans) || TextUtils.isEmpty(oris)) {
            Utils.showToast(getString(R.string.str_talk14));
        } else {
            viewEditNumContent.setText(getString(R.string.str_talk15) + "\n" + oris + "\n" + getString(R.string.str_talk16) + "\n" + trans);
        }
    }

    //  语音加       语音听写
    private void printResult(RecognizerResult results) {
        LogUtil.LOGE(results.getResultString());
        // Each partial result is stored under its sn and the edit box is rebuilt from lastString
        // plus all pieces in order, with the cursor at the end. Example: lastString "Hi ", sn 1
        // "你好", sn 2 "。" gives "Hi 你好。". If parsing fails, sn stays null and becomes the key.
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
        mIatResults.put(sn, text);
        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }
        viewEditNumContent.setText(lastString.toString() + resultBuffer.toString());
        viewEditNumContent.setSelection(viewEditNumContent.length());
    }

    //  语音加       参数设置
    public void setParam() {
        // 清空参数
        mIat.setParameter("params", null);
        // Clearing first means values from an earlier session, such as the translation keys, do
        // not carry over, because the translation keys are added only when enabled.
        mIat.setParameter("cloud_grammar", null);
        // 设置听写引擎
        mIat.setParameter("engine_type", "cloud");
        // 设置返回结果格式
        mIat.setParameter("result_type", "json");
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
        mIat.setParameter("vad_bos", "10000");
        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mIat.setParameter("vad_eos", "3000");
        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter("asr_ptt", "1");
        // 设置音频保存路径，保存音频格式支持pcm、wav，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
        mIat.setParameter("audio_format", "wav");
        mIat.setParameter("asr_audio_path", MyPath.getSDCardAppPath() + "/msc/iat.wav");
    }

    /**
     * Runs on a background thread. Each selected path is compressed and Base64-encoded, and the
     * list is serialized with mGson into a JSON array, which is "[]" when no image is attached.
     * httpAddTalkPart is then called from this thread. Every call site shows the loading spinner
     * first.
     */
    private class imCompress extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... voids) {
            List<String> stringList = new ArrayList<>();
            if (!CommonUtil.listIsEmpty(mSelectPath))//判断图片是否为空
                for (String paths : mSelectPath) {
                    LogUtil.LOGE(paths);
                    stringList.add(BitmapUtils.bitmapToBase64(BitmapUtils.sizeCompresAutoPass(paths)));
                }
            httpAddTalkPart(mGson.toJson(stringList));
            return null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the putContent click handler to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * 提交贴子
     */
    private void httpAddTalkPart(String s) {
        String url, api = "/newApp_forum.action?req=";
        Map<String, String> param = new HashMap<>();
        // The endpoint is the stored province_exam_URL plus the forum action and publishArticle.
        // The image JSON is added with param.put, while every other value goes through
        // mOkHttpBase.setParam.
        url = MySPUtilsName.getSP("province_exam_URL", "") + api + "publishArticle";
        mOkHttpBase.setParam(param, "course_id", String.valueOf(coursesModel.getCourseId()));
        mOkHttpBase.setParam(param, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(param, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));
        mOkHttpBase.setParam(param, "user_id", (String) MySPUtilsName.getSP("learningUserId", ""));
        mOkHttpBase.setParam(param, "board_id", talkListModel.getBoardId());
        mOkHttpBase.setParam(param, "content", viewEditNumContent.getText().toString());
        mOkHttpBase.setParam(param, "type_code", typeCode);
        mOkHttpBase.setParam(param, "time", "0");
        param.put("article_imgs", s);
        mOkHttpBase.setParam(param, "is_ask", String.valueOf(typeSelect));//判断提问帖 与分享帖
        LogUtil.LOGE("url:" + url);
        LogUtil.LOGE("params=" + param);
        mOkHttpBase.doPost(param, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String result, String msg, OkBaseMode okBaseMode) {
                // On success, the user sees the server message, and the new post type plus a
                // refresh notice are posted on EventBus before the screen closes. The other
                // outcomes only stop the spinner and keep the draft for a retry.
                dismissLoading();
                Utils.showToast(okBaseMode.getMsg());
                EventBus.getDefault().post(new TalkPartAddEvent(typeSelect));
                EventBus.getDefault().post(new TalkBackEvent());//通知上一级刷新
                callFinish();
            }

            @Override
            public void callBackNone(String result, OkBaseMode okBaseMode) {
                dismissLoading();
                Utils.showToast(okBaseMode.getMsg());
            }

            @Override
            public void callEmpty() {
                dismissLoading();
            }

            @Override
            public void callError() {
                dismissLoading();
            }
        });
    }

    /**
     * 发表讨论贴消耗能量
     * 消耗量  --  剩余能量量
     */
    protected void saveEnergy() {
        // Reached only from the confirm dialog in httpQueryDiscussExpendEnergy. The response data
        // is decrypted with Encryption.desEncrypt and parsed as the remaining energy. That value
        // updates my_power, the title bar and listeners, and then publishing starts. If decryption
        // or parsing fails, the spinner stops and nothing is published.
        showLoading("");
        HashMap<String, String> params = new HashMap<>();
        String url, api = "/newApp_use_energy.action?req=";
        url = MySPUtilsName.getSP("province_exam_URL", "") + api + "saveUseEnergyInfo";
        mOkHttpBase.setParam(params, "user_id", String.valueOf(MySPUtilsName.getSP("user_id", "")));
        mOkHttpBase.setParam(params, "learning_user_id", (String) MySPUtilsName.getSP("learningUserId", ""));
        mOkHttpBase.setParam(params, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(params, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));
        mOkHttpBase.setParam(params, "course_id", "" + coursesModel.getCourseId());
        mOkHttpBase.setParam(params, "course_code", coursesModel.getCourseCode());
        mOkHttpBase.setParam(params, "type_code", typeCode);
        mOkHttpBase.setParam(params, "item_id", talkListModel.getBoardId());
        mOkHttpBase.doPost(params, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String result, String msg, OkBaseMode okBaseMode) {
                LogUtil.LOGE(result);
                try {
                    MySPUtilsName.saveSP("my_power", Integer.parseInt(Encryption.desEncrypt(okBaseMode.getData())));
                    viewTop.showEnergy(String.valueOf(MySPUtilsName.getSP("my_power", 0)));
                    EventBus.getDefault().post(new RefreshEnergyEvent());
                    new imCompress().execute();//提交帖子
                } catch (Exception e) {
                    dismissLoading();
                    e.printStackTrace();
                    CrashUtils.putCrash(e);
                }
            }

            @Override
            public void callBackNone(String result, OkBaseMode okBaseMode) {
                dismissLoading();
                ToastUtils.toastMsg(okBaseMode.getMsg());
            }

            @Override
            public void callEmpty() {
                dismissLoading();
            }

            @Override
            public void callError() {
                dismissLoading();
            }
        });
    }

    /**
     * 发表讨论贴消耗能量查询
     */
    private void httpQueryDiscussExpendEnergy() {
        // Asks the server what a post costs. The cost is applied only when it is above 0 and
        // isShowEnergy is true. In that case, enough stored energy opens a confirm dialog that
        // leads to saveEnergy, and too little shows a toast. Example: cost 5 with my_power 3 shows
        // a toast, while my_power 8 opens the dialog.
        showLoading("");
        HashMap<String, String> params = new HashMap<>();
        String url, api = "/newApp_forum.action?req=";
        url = MySPUtilsName.getSP("province_exam_URL", "") + api + "queryDiscussExpendEnergy";
        mOkHttpBase.setParam(params, "learning_user_id", (String) MySPUtilsName.getSP("learningUserId", ""));
        mOkHttpBase.setParam(params, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(params, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));
        mOkHttpBase.setParam(params, "course_id", String.valueOf(coursesModel.getCourseId()));
        mOkHttpBase.setParam(params, "type_code", typeCode);

        mOkHttpBase.doPost(params, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String result, String msg, OkBaseMode okBaseMode) {
                dismissLoading();
                try {
                    DiscussExpendEnergyBean discussExpendEnergyBean = new DiscussExpendEnergyBean();
                    discussExpendEnergyBean = mGson.fromJson(result, DiscussExpendEnergyBean.class);

                    if (discussExpendEnergyBean.getNNeedEnergy() > 0 && (boolean) MySPUtilsName.getSP("isShowEnergy", false)) {
                        if (discussExpendEnergyBean.getNNeedEnergy() <= (int) MySPUtilsName.getSP("my_power", 0)) {//判断剩余能量是否足够
                            dialogNew.setTitle(getString(R.string.str_talk17) + discussExpendEnergyBean.getNNeedEnergy() + getString(R.string.str_talk18))
                                    .setBtnOK(getString(R.string.str_goto), new BackInterface.CallBackInterface() {
                                        @Override
                                        public void callBackFunction() {
                                            saveEnergy();//发表讨论贴消耗能量
                                        }
                                    }).setBtnCancel(getString(R.string.str_cancel), new BackInterface.CallBackInterface() {
                                @Override
                                public void callBackFunction() {

                                }
                            }).show();
                        } else {
                            ToastUtils.toastMsg(getString(R.string.str_talk19) + discussExpendEnergyBean.getNNeedEnergy() + getString(R.string.str_talk20));
                        }
                    } else {
                        // The spinner was dismissed at the top of this callback, so it is shown
                        // again before compression and publishing start.
                        showLoading("");
                        new imCompress().execute();
                    }
                } catch (Exception e) {
                    // A malformed response lands here. The spinner is already dismissed, so the
                    // screen is left idle with the draft intact.
                    e.printStackTrace();
                    CrashUtils.putCrash(e);
                }

            }

            @Override
            public void callBackNone(String result, OkBaseMode okBaseMode) {
                dismissLoading();
                ToastUtils.toastMsg(okBaseMode.getMsg());
            }

            @Override
            public void callEmpty() {
                dismissLoading();
            }

            @Override
            public void callError() {
                dismissLoading();
            }
        });
    }

}
