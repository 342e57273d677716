/*
 * Shows one discussion post with its replies in a pull-to-refresh list, and lets the user reply to
 * the post or to any reply through an emoticon keyboard bar. Intent extras supply the course,
 * board and post models. initList calls httpData, and the parsed TalkDetailsBean feeds
 * refreshView, which rebuilds mList as the post row, an optional reply title row and one row per
 * reply. Tapping a row stores its index in mPosition and opens the input bar; the send button goes
 * straight to httpBack when user_vip_type is 1, and otherwise goes through
 * httpQueryDiscussExpendEnergy and, if the cost dialog is confirmed, saveEnergy before httpBack. A
 * global layout listener measures the soft keyboard and scrolls the selected row to sit just above
 * the bar, and the touch, keyboard and layout callbacks share mPosition, isFirstLoad,
 * isEmotionShow, isItemShowTouch and currentKeyboardH.
 */
package com.lemon.sxkt.activity.talk;

import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.talk.TalkDetailsPartRAdapter;
import com.lemon.sxkt.app.BaseRecyclerActivity;
import com.lemon.sxkt.bean.learn.CoursesModel;
import com.lemon.sxkt.bean.talk.DiscussExpendEnergyBean;
import com.lemon.sxkt.bean.talk.TalkDetailsBean;
import com.lemon.sxkt.bean.talk.TalkListBean;
import com.lemon.sxkt.bean.talk.TalkListModel;
import com.lemon.sxkt.bean.talk.TalkPartDetailsRCBean;
import com.lemon.sxkt.bean.talk.TalkReplayBean;
import com.lemon.sxkt.emoji.SoftKeyboard;
import com.lemon.sxkt.emoji.XhsEmoticonsKeyBoard;
import com.lemon.sxkt.emoji.data.EmojiBean;
import com.lemon.sxkt.emoji.data.EmoticonEntity;
import com.lemon.sxkt.emoji.interfaces.EmoticonClickListener;
import com.lemon.sxkt.emoji.utils.EmoticonsKeyboardUtils;
import com.lemon.sxkt.emoji.utils.SimpleCommonUtils;
import com.lemon.sxkt.emoji.widget.SimpleAppsGridView;
import com.lemon.sxkt.event.RefreshEnergyEvent;
import com.lemon.sxkt.event.talk.TalkListReFreshEvent;
import com.lemon.sxkt.event.talk.TalkPartDetailsReplayEvent;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.aes.Encryption;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.Constants;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.EditUtils;
import com.lemon.sxkt.util.EnergyUtils;
import com.lemon.sxkt.util.IntegralUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.OsBarUtil;
import com.lemon.sxkt.util.StatusBarUtil;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.util.Utils;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.recyclerview.RecyclerViewDivider;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Fills in the BaseRecyclerActivity hooks. Several hooks stay empty, and load-more is turned off
 * in initView, so the whole thread arrives in a single request.
 */
public class TalkPartDetailsActivity extends BaseRecyclerActivity {
    @BindView(R.id.viewTop)
    ViewTop viewTop;
    @BindView(R.id.lineAll)
    LinearLayout lineAll;
    @BindView(R.id.swipeRecyclerView)
    SwipeRecyclerView swipeRecyclerView;
    @BindView(R.id.ek_bar)
    XhsEmoticonsKeyBoard ekBar;

    private CoursesModel coursesModel;
    private TalkListModel talkListModel;
    private TalkListBean talkListPartModel;
    private TalkDetailsPartRAdapter talkDetailsPartRAdapter;
    private List<TalkPartDetailsRCBean> mList;
    /**
     * Index into mList of the row being replied to, with -1 meaning no row is selected. Row 0 is
     * the post, read through getTalkListBeanTop; every other selected row is read through
     * getTalkReplayBean.
     */
    private int mPosition = -1;
    private TalkDetailsBean resultList;
    private TalkReplayBean replayTitleModel;
    private int screenHeight;            //屏幕高度
    private int currentKeyboardH;        //键盘高度
    private int editTextBodyHeight;    //编辑框的高度
    private int emoticonsKeyboardH;        //表情高度
    /**
     * Measured in updateEditTextBodyVisible and set to 0 when the row is not attached. The layout
     * listener subtracts it so the row's bottom lands above the input bar.
     */
    private int selectCircleItemH = 0;//被选中item 的高度
    /**
     * Last offset passed to scrollToPositionWithOffset by the layout listener. The edit-size
     * callback shifts it by each reported height change.
     */
    private int oldScorllSzie;
    /**
     * Set true by refreshView so the next layout pass scrolls to the top. A touch on the list or a
     * row tap clears it first, so user interaction cancels that jump.
     */
    private boolean isFirstLoad = false;
    /**
     * Set when a row is tapped while the soft keyboard is already up. The keyboard-hide listener
     * consumes it once, so that hide event does not close the bar.
     */
    private boolean isEmotionShow = false;
    /**
     * Set in the same case as isEmotionShow. It makes the list's touch listener swallow one touch
     * instead of deselecting the row and closing the bar.
     */
    private boolean isItemShowTouch = false;
    //是否刷新列表
    private boolean isRefresh = false;
    /**
     * Stays 2 unless the article_type extra is present, and is passed back in
     * TalkListReFreshEvent.
     */
    private int typeSelect = 2;

    /**
     * Taken from the type_code extra and sent with both energy requests.
     */
    private String typeCode = "";


    /**
     * Each extra is read only when present. A failed cast is logged through CrashUtils instead of
     * propagating, so the affected model simply stays null.
     */
    @Override
    protected void getBundleArgs() {
        try {
            if (getIntent().hasExtra("courses"))
                coursesModel = (CoursesModel) getIntent().getSerializableExtra("courses");
            if (getIntent().hasExtra("board_id"))
                talkListModel = (TalkListModel) getIntent().getSerializableExtra("board_id");
            if (getIntent().hasExtra("partdetails"))
                talkListPartModel = (TalkListBean) getIntent().getSerializableExtra("partdetails");
            if (getIntent().hasExtra("article_type"))
                typeSelect = (int) getIntent().getSerializableExtra("article_type");
            if (getIntent().hasExtra("type_code"))
                typeCode = (String) getIntent().getSerializableExtra("type_code");
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }

        // The course, board and post models are all needed by the requests, so a missing one shows
        // a hint toast and finishes the screen.
        if (CommonUtil.objIsEmpty(coursesModel)
                || CommonUtil.objIsEmpty(talkListModel)
                || CommonUtil.objIsEmpty(talkListPartModel)) {
            ToastUtils.toastMsg(getString(R.string.str_AppHint1));
            callFinish();
        }
    }

    @Override
    protected void transData() {

    }

    @Override
    protected void initParam() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_talk_part_details;
    }

    @Override
    protected void initTitleView() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        OsBarUtil.setStatusBarDarkTheme(this, true);
        viewTop.setTitle(getString(R.string.str_talk21));
        viewTop.setStatebarHegiht();
        viewTop.setTitleColor(ContextCompat.getColor(mActivity, R.color.black));
        // The energy balance is read from the my_power preference, default 0. RefreshEnergyEvent
        // and saveEnergy refresh this display later.
        viewTop.showEnergy(String.valueOf(MySPUtilsName.getSP("my_power", 0)));
        viewTop.setCallSub(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                EnergyUtils.startEnergyMainActivity(mActivity);
            }
        });
        // The keyboard bar is set up here, before the back handler is attached.
        initEmoticonsKeyBoardBar();
        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                callFinish();
            }
        });
    }

    /**
     * 回复内容
     */
    private String replay_content = "";

    /**
     * 初始化输入框
     */
    private void initEmoticonsKeyBoardBar() {
        SimpleCommonUtils.initEmoticonsEditText(ekBar.getEtChat());
        ekBar.setAdapter(SimpleCommonUtils.getCommonAdapter(mActivity, emoticonClickListener));
        //补充一个自定义按钮样式
        SimpleAppsGridView gridView = new SimpleAppsGridView(mActivity);
        ekBar.addFuncView(gridView);
        //设置发送按钮的监听事件
        ekBar.getBtnSend().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The emptiness check trims the text, but the stored content below keeps its
                // surrounding whitespace.
                if (CommonUtil.strIsEmpty(ekBar.getEtChat().getText().toString().trim())) {
                    ToastUtils.toastMsg(getString(R.string.str_talk22));
                    return;
                }
                replay_content = ekBar.getEtChat().getText().toString();
                //会员不弹能量框
                if ((int) MySPUtilsName.getSP("user_vip_type", 0) == 1) {
                    httpBack();
                } else {
                    httpQueryDiscussExpendEnergy();
                }
            }
        });
    }

    /**
     * 自定义键盘
     */
    EmoticonClickListener emoticonClickListener = new EmoticonClickListener() {

        // The delete key removes text through SimpleCommonUtils. A null item is ignored, and
        // big-image clicks do nothing. Any other item supplies an emoji string or entity content,
        // which is inserted at the cursor.
        @Override
        public void onEmoticonClick(Object o, int actionType, boolean isDelBtn) {

            if (isDelBtn) {
                SimpleCommonUtils.delClick(ekBar.getEtChat());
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

                    if (TextUtils.isEmpty(content)) {
                        return;
                    }
                    // Inserting at the selection start keeps the emoticon at the cursor rather
                    // than appending it to the end of the text.
                    int index = ekBar.getEtChat().getSelectionStart();
                    //添加文字
                    Editable editable = ekBar.getEtChat().getText();
                    editable.insert(index, content);
                }
            }
        }
    };

    /**
     * 触发表情键盘事件
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent ev) {
        // In full-screen mode, key events go to the keyboard bar first. The activity's default
        // handling runs only when the bar does not consume the event.
        if (EmoticonsKeyboardUtils.isFullScreen(this)) {
            boolean isConsume = ekBar.dispatchKeyEventInFullScreen(ev);
            return isConsume ? isConsume : super.dispatchKeyEvent(ev);
        }
        return super.dispatchKeyEvent(ev);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen hides the bar and the soft keyboard, and clears any draft text.
        updateEditTextBodyVisible(View.GONE);
    }

    @Override
    protected void initHttp() {

    }

    @Override
    protected void loadList() {

    }

    @Override
    protected void emptyView() {

    }

    @Override
    protected void initView() {
        if (CommonUtil.objIsEmpty(coursesModel)) {
            callFinish();
        }
        // Content for the reply title row; refreshView and httpBack reuse the same instance.
        replayTitleModel = new TalkReplayBean();
        replayTitleModel.setContent(getString(R.string.str_talk23));
        emptyModle = new TalkReplayBean();
        //设置监听
        new SoftKeyboard(mActivity).setKeyBoardListener(new SoftKeyboard.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {

                if (isShow) {
                } else {
                    if (!ekBar.getEmoticonsFuncView().isShown()) {
                        if (isEmotionShow) {
                            isEmotionShow = false;
                        } else {
                            updateEditTextBodyVisible(View.GONE);
                        }
                    }
                }
            }
        });
        initRecycler(swipeRecyclerView);
        // Adds a 10-pixel vertical divider in the white text colour between rows.
        RecyclerViewDivider viewDivider = new RecyclerViewDivider(
                mActivity, LinearLayoutManager.VERTICAL, 10, ContextCompat.getColor(mActivity, R.color.colorWhiteText));
        swipeRecyclerView.getRecyclerView().addItemDecoration(viewDivider);

        mList = new ArrayList<>();
        talkDetailsPartRAdapter = new TalkDetailsPartRAdapter(mList, mActivity);
        // Receives the adapter position of the tapped row.
        talkDetailsPartRAdapter.setCallBackInterfaceInt(new BackInterface.CallBackInterfaceInt() {
            @Override
            public void backInt(int index) {
                if (isFirstLoad) {
                    isFirstLoad = false;
                }
                mPosition = index;

                // When the keyboard is already open, the flags stop the next hide event and the
                // next list touch from closing the bar. Zeroing currentKeyboardH makes the layout
                // listener see a height change and scroll to the new row, because it returns early
                // when the height is unchanged.
                if (EditUtils.isSHowKeyboard(mActivity, ekBar.getEtChat())) {
                    LogUtil.LOGE("软键盘已显示");
                    isItemShowTouch = true;
                    isEmotionShow = true;
                    currentKeyboardH = 0;
                } else {
                    LogUtil.LOGE("软键盘未显示");
                    // Otherwise the bar is reset and shown, which also measures the selected row
                    // and raises the soft keyboard.
                    ekBar.resetShowInit();
                    updateEditTextBodyVisible(View.VISIBLE);
                }

                // The hint reads "reply: name". The name comes from the post for row 0 and from
                // the reply for any other row.
                if (mPosition == 0) {
                    ekBar.getEtChat().setHint(getString(R.string.str_talk23) + ":" + mList.get(mPosition).getTalkListBeanTop().getUserName());
                } else {
                    ekBar.getEtChat().setHint(getString(R.string.str_talk23) + ":" + mList.get(mPosition).getTalkReplayBean().getUserName());
                }
            }
        });
        // The adapter's plain callback reloads the whole thread.
        talkDetailsPartRAdapter.setCallBackInterface(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                initList();
            }
        });
        swipeRecyclerView.setAdapter(talkDetailsPartRAdapter);
        initRefresh(swipeRecyclerView);
        swipeRecyclerView.setLoadMoreEnable(false);
        initKeyView();
    }

    /**
     * 无回复
     */
    private TalkReplayBean emptyModle;

    @Override
    protected void errorView() {
        // Rebuilds the list as the post, when present, followed by one placeholder row whose
        // content is the no-replies text.
        mList.clear();
        emptyModle.setContent(getString(R.string.str_talk26));
        if (!CommonUtil.objIsEmpty(resultList.getMyArticle()))
            mList.add(new TalkPartDetailsRCBean(resultList.getMyArticle()));
        mList.add(new TalkPartDetailsRCBean(emptyModle, TalkPartDetailsRCBean.RcvViewType.TYPE_EMPTY));
        talkDetailsPartRAdapter.notifyDataSetChanged();
        LogUtil.LOGE("话题还没有回复,快快回复吧");
        try {
            // This one-shot listener sizes the placeholder to fill the rest of the list. For
            // example, a list 1600 pixels high with a 500-pixel post row and a 200-pixel
            // placeholder gives 900. It removes itself after the first pass.
            swipeRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    //设置空白项高度（列表高度减去前两项的高度）
                    int value = (swipeRecyclerView.getHeight()) - (swipeRecyclerView.getRecyclerView().getChildAt(0).getHeight() + swipeRecyclerView.getRecyclerView().getChildAt(1).getHeight());
                    talkDetailsPartRAdapter.setEmptyHeight(value);
                    // The last attached child index is used as the placeholder's adapter position.
                    // This matches while both rows are attached starting at position 0.
                    talkDetailsPartRAdapter.notifyItemChanged(swipeRecyclerView.getRecyclerView().getChildCount() - 1);
                    swipeRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    /**
     * Any TalkPartDetailsReplayEvent on the EventBus reloads the thread from the server.
     */
    @Subscribe
    public void TalkPartDetailsReplayEvent(TalkPartDetailsReplayEvent event) {
        initList();
    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void initList() {
        LogUtil.LOGE("初始化数据");
        httpData();
    }

    @Override
    protected void refreshView() {
        // The order is fixed: the post at index 0, the title row only when replies exist, then
        // each reply. For example, two replies give three or four rows: post, title, reply, reply.
        // Row 0 is what the hint and parent_article_id treat as the post.
        if (!CommonUtil.listIsEmpty(mList))
            mList.clear();
        mList.add(new TalkPartDetailsRCBean(resultList.getMyArticle()));
        if (!CommonUtil.listIsEmpty(resultList.getReply())) {
            mList.add(new TalkPartDetailsRCBean(replayTitleModel, TalkPartDetailsRCBean.RcvViewType.TYPE_REPLAY_TITLE));
        }
        for (TalkReplayBean replayBean : resultList.getReply()) {
            mList.add(new TalkPartDetailsRCBean(replayBean));
        }
        talkDetailsPartRAdapter.notifyDataSetChanged();
        // Makes the next global layout pass scroll the rebuilt list back to the top.
        isFirstLoad = true;
    }

    @Override
    protected void noMoreView() {

    }

    @Override
    protected void callFinish() {
        // The soft keyboard is hidden before finishing so it does not stay up over the previous
        // screen.
        EditUtils.hideSoftInput(mActivity, ekBar.getEtChat());
        mActivity.finish();
    }

    @Override
    protected void destroyData() {
        if (popIntegral != null)
            popIntegral.dismiss();
    }

    @Override
    protected void errorNetWord() {
        showErrorNet(swipeRecyclerView);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the bar is shown, back closes it instead of leaving the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && ekBar != null && ekBar.isShown()) {
            updateEditTextBodyVisible(View.GONE);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    //刷新能量
    @Subscribe
    public void RefreshEnergyEvent(RefreshEnergyEvent event) {
        viewTop.showEnergy(String.valueOf(MySPUtilsName.getSP("my_power", 0)));
    }


/******************************************************************网络访问**************************************************************/

    /**
     * 话题数据
     */
    private void httpData() {
        // A non-empty previous result is replaced by an empty bean. The success callback then
        // assigns the parsed result anyway.
        if (!CommonUtil.objIsEmpty(resultList))
            resultList = new TalkDetailsBean();
        HashMap<String, String> hashMap = new HashMap<>();
        String url = MySPUtilsName.getSP("province_exam_URL", "")
                + "/newApp_forum.action?req=loadArticleReply";
        mOkHttpBase.setParam(hashMap, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(hashMap, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));
        mOkHttpBase.setParam(hashMap, "user_id", (String) MySPUtilsName.getSP("learningUserId", ""));
        mOkHttpBase.setParam(hashMap, "article_id", String.valueOf(talkListPartModel.getArticleId()));
        showLoading("");
        // Ends the pull-to-refresh indicator before the request is sent.
        swipeRecyclerView.complete();
        mOkHttpBase.doPost(hashMap, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String msg, String params, OkBaseMode baseMode) {
                dismissLoading();
                if (!TextUtils.isEmpty(msg)) {
                    try {
                        // The server message becomes the empty-view text, and refreshView runs
                        // only when the parsed bean is non-empty.
                        textViewEmpty.setText(baseMode.getMsg());
                        resultList = new TalkDetailsBean();
                        resultList = mGson.fromJson(msg, TalkDetailsBean.class);
                        if (!CommonUtil.objIsEmpty(resultList)) {
                            refreshView();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        CrashUtils.putCrash(e);
                    }
                }
            }

            @Override
            public void callBackNone(String result, OkBaseMode baseMode) {
                dismissLoading();
                textViewEmpty.setText(baseMode.getMsg());
                Utils.showToast(baseMode.getMsg());
                swipeRecyclerView.setEmptyView(textViewEmpty);
            }

            @Override
            public void callEmpty() {
                // The empty and error callbacks only dismiss the loading dialog and leave the
                // current list as it is.
                dismissLoading();
            }

            @Override
            public void callError() {
                dismissLoading();
            }
        });
    }

    /**
     * 回复帖子
     */
    private void httpBack() {
        HashMap<String, String> hashMap = new HashMap<>();
        String url = MySPUtilsName.getSP("province_exam_URL", "")
                + "/newApp_forum.action?req=doReply";
        // Course and board identify where the reply belongs. first_article_id is the post, and
        // parent_article_id is the row being answered.
        mOkHttpBase.setParam(hashMap, "course_id", String.valueOf(coursesModel.getCourseId()));
        mOkHttpBase.setParam(hashMap, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(hashMap, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));
        mOkHttpBase.setParam(hashMap, "user_id", (String) MySPUtilsName.getSP("learningUserId", ""));
        mOkHttpBase.setParam(hashMap, "board_id", talkListModel.getBoardId());
        mOkHttpBase.setParam(hashMap, "reply_content", replay_content);
        mOkHttpBase.setParam(hashMap, "first_article_id", String.valueOf(talkListPartModel.getArticleId()));
        //父回复人ID
        if (mPosition == 0) {
            mOkHttpBase.setParam(hashMap, "parent_article_id", mList.get(mPosition).getTalkListBeanTop().getArticleId());
        } else {
            mOkHttpBase.setParam(hashMap, "parent_article_id", String.valueOf(mList.get(mPosition).getTalkReplayBean().getArticleId()));
        }

        LogUtil.LOGE("url:" + url);
        showLoading("");
        LogUtil.LOGE("params:" + mGson.toJson(hashMap));
        swipeRecyclerView.complete();
        // Hiding the bar also hides the soft keyboard. The layout listener can then reset
        // mPosition to -1 when it sees the keyboard gone, so the branch taken in the response
        // depends on whether that pass has run.
        updateEditTextBodyVisible(View.GONE);
        mOkHttpBase.doPost(hashMap, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String msg, String params, OkBaseMode baseMode) {
                dismissLoading();
                try {
                    Utils.showToast(baseMode.getMsg());
                    // Calls IntegralUtils.httpIntegral with the tag "bbs", popIntegral and
                    // lineAll, passing the course code for both of its last two arguments.
                    IntegralUtils.httpIntegral(mOkHttpBase, mActivity, popIntegral, lineAll, "bbs"
                            , getString(R.string.str_talk27), coursesModel.getCourseCode(), coursesModel.getCourseCode());
                    // With a row still selected, the response is read as a list of new replies and
                    // appended in place. Otherwise the whole thread is reloaded.
                    if (mPosition != -1) {
                        List<TalkReplayBean> replayBeanList = new ArrayList<>();
                        replayBeanList = mGson.fromJson(msg, new TypeToken<List<TalkReplayBean>>() {
                        }.getType());
                        if (!CommonUtil.listIsEmpty(replayBeanList)) {
                            // A list holding only the post gets the title row first, so the title
                            // appears once. For example, [post] plus one new reply becomes [post,
                            // title, reply].
                            if (mList.size() == 1)
                                mList.add(new TalkPartDetailsRCBean(replayTitleModel, TalkPartDetailsRCBean.RcvViewType.TYPE_REPLAY_TITLE));
                            for (TalkReplayBean replayBean : replayBeanList) {
                                mList.add(new TalkPartDetailsRCBean(replayBean, TalkPartDetailsRCBean.RcvViewType.TYPE_CONTENT));
                            }
                            talkDetailsPartRAdapter.notifyDataSetChanged();
                        }
                        // Only this in-place branch marks the list screen for a refresh.
                        isRefresh = true;
                    } else {
                        initList();
                    }
                    // Clears the input so the sent text is not left in the field.
                    ekBar.getEtChat().setText("");
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashUtils.putCrash(e);
                }
            }

            @Override
            public void callBackNone(String result, OkBaseMode baseMode) {
                dismissLoading();
                Utils.showToast(baseMode.getMsg());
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
     * 设置输入控件事件
     */
    private void initKeyView() {
        // While the bar is visible, every touch is consumed, which stops the list from scrolling.
        // The first touch after a row tap with the keyboard open is swallowed; any later touch
        // deselects the row and closes the bar.
        swipeRecyclerView.getRecyclerView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isFirstLoad) {
                    isFirstLoad = false;
                }
                if (ekBar.getVisibility() == View.VISIBLE) {
                    if (isItemShowTouch) {
                        isItemShowTouch = false;
                    } else {
                        mPosition = -1;
                        updateEditTextBodyVisible(View.GONE);
                    }
                    return true;
                }
                return false;
            }
        });
        // Runs on every layout pass to estimate the keyboard height. The visible frame's top is
        // forced to the status bar height, and the remaining visible height is subtracted from the
        // root view height. For example, a 2340-pixel root, an 80-pixel status bar and a visible
        // bottom of 1500 give 2340 - (1500 - 80) = 920.
        lineAll.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                lineAll.getWindowVisibleDisplayFrame(r);
                int statusBarHeight = getStatusBarHeight();
                int NavBarHeight = lineAll.getRootView().getHeight();
                if (r.top != statusBarHeight) {
                    r.top = statusBarHeight;
                }
                int keyboardHeight = NavBarHeight - (r.bottom - r.top);

                // The first pass after refreshView pins the list to the top. This check runs
                // before the unchanged-height return so it is not skipped.
                if (isFirstLoad) {
                    ((LinearLayoutManager) swipeRecyclerView.getRecyclerView().getLayoutManager()).scrollToPositionWithOffset(0, 0);
                    isFirstLoad = false;
                }
                // Passes with the same keyboard height do nothing, so the scroll below runs once
                // per height change.
                if (keyboardHeight == currentKeyboardH) {
                    return;
                }
                emoticonsKeyboardH = 0;
                currentKeyboardH = keyboardHeight;
                screenHeight = NavBarHeight;
                // Heights of the input line and the emoticon panel are cached for the offset
                // calculation.
                editTextBodyHeight = ekBar.getLineEmoticonsKB().getHeight();
                emoticonsKeyboardH = ekBar.getmLyKvml().getHeight();
                // The keyboard is gone and no emoticon panel holds the space, so the bar closes
                // and the selection is cleared.
                if (keyboardHeight <= 0 && !ekBar.getEmoticonsFuncView().isShown()) {
                    //键盘隐藏
                    updateEditTextBodyVisible(View.GONE);
                    mPosition = -1;
                    return;
                }
                // Without a selected row there is nothing to scroll into view.
                if (mPosition == -1) {
                    return;
                }
                //键盘显示
                if (swipeRecyclerView.getRecyclerView().getLayoutManager() != null) {
                    // Space left above the input is screen minus keyboard, input bar and title
                    // bar, minus the emoticon panel when it is shown. Subtracting the row height
                    // then puts the row's bottom just above the input. For example, 2340 - 920 -
                    // 150 - 200 = 1070, and a 300-pixel row gives an offset of 770.
                    int listviewOffset = screenHeight - currentKeyboardH - editTextBodyHeight - viewTop.getHeight();
                    if (ekBar.isShowEmotic()) {
                        listviewOffset = listviewOffset - emoticonsKeyboardH;
                    }
                    // The row height is subtracted only when the offset exceeds it, which keeps
                    // the offset positive for tall rows.
                    if (listviewOffset > selectCircleItemH) {
                        listviewOffset = listviewOffset - selectCircleItemH;
                    }
                    LogUtil.LOGE("editTextBodyHeight：" + editTextBodyHeight);
                    LogUtil.LOGE("FunK：" + emoticonsKeyboardH);
                    ((LinearLayoutManager) swipeRecyclerView.getRecyclerView().getLayoutManager()).scrollToPositionWithOffset(mPosition, listviewOffset);
                    oldScorllSzie = listviewOffset;
                    LogUtil.LOGE("滑动" + mPosition + "     listviewOffset" + listviewOffset);
                }
            }
        });

        // ekBar reports each change in the input height. Shifting the stored offset by that delta
        // and scrolling again keeps the row above a growing input; for example, growing by 60
        // pixels moves the offset from 770 to 710.
        ekBar.setEditSizeCBack(new BackInterface.CallBackInterfaceInt() {
            @Override
            public void backInt(int index) {
                oldScorllSzie -= index;
                ((LinearLayoutManager) swipeRecyclerView.getRecyclerView().getLayoutManager()).scrollToPositionWithOffset(mPosition, oldScorllSzie);
                LogUtil.LOGE("位移差值     " + index);
            }
        });
    }

    /**
     * 获取状态栏的高度
     */
    private int getStatusBarHeight() {
        int result = 0;
        // Looks up the framework dimension status_bar_height and returns 0 when the resource is
        // not found.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public void updateEditTextBodyVisible(int visibility) {
        // The selected row is measured only when showing the bar for a selected row. Hiding the
        // bar keeps the last measured height.
        if (visibility == View.VISIBLE && mPosition != -1) {
            // findViewByPosition returns only an attached row. A missing view leaves the height
            // at 0.
            View selectCircleItem = swipeRecyclerView.getRecyclerView().getLayoutManager().findViewByPosition(mPosition);//获取选中回复的itemView
            selectCircleItemH = 0;
            if (selectCircleItem != null)
                selectCircleItemH = selectCircleItem.getHeight();
        }

        // The text field is cleared for every call, whether showing or hiding.
        ekBar.getEtChat().setText("");
        if (View.VISIBLE == visibility) {
            ekBar.setVisibility(View.VISIBLE);
            // Making the field focusable in touch mode before requestFocus lets it take focus, and
            // the soft keyboard is then shown for it.
            ekBar.getEtChat().setFocusable(true);
            ekBar.getEtChat().setFocusableInTouchMode(true);
            ekBar.getEtChat().requestFocus();
            // The bar opens in text mode, with the emoticon panel flag off.
            ekBar.setShowEmotic(false);
            LogUtil.LOGE("软键盘弹出初始化");
            ekBar.getLineEmoticonsKB().setVisibility(View.VISIBLE);
            EditUtils.showSoftInput(ekBar.getEtChat().getContext(), ekBar.getEtChat());
        } else if (View.GONE == visibility) {
            LogUtil.LOGE("软键盘隐藏");
            ekBar.setVisibility(View.GONE);
            EditUtils.hideSoftInput(ekBar.getEtChat().getContext(), ekBar.getEtChat());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Posts TalkListReFreshEvent with typeSelect only when a reply was appended in place.
            // Replies that triggered a full reload do not set isRefresh.
            if (isRefresh)
                EventBus.getDefault().post(new TalkListReFreshEvent(typeSelect));
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    /**
     * Records the energy spent on this post (item_id is the article id), then posts the reply.
     * httpBack runs only after this request succeeds.
     */
    protected void saveEnergy() {
        showLoading("");
        HashMap<String, String> hashMap = new HashMap<>();
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_use_energy.action?req=saveUseEnergyInfo";
        mOkHttpBase.setParam(hashMap, "user_id", String.valueOf(MySPUtilsName.getSP("user_id", "")));
        mOkHttpBase.setParam(hashMap, "learning_user_id", (String) MySPUtilsName.getSP("learningUserId", ""));
        mOkHttpBase.setParam(hashMap, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(hashMap, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));
        mOkHttpBase.setParam(hashMap, "course_id", coursesModel.getCourseId() + "");
        mOkHttpBase.setParam(hashMap, "course_code", coursesModel.getCourseCode());
        mOkHttpBase.setParam(hashMap, "type_code", typeCode);
        mOkHttpBase.setParam(hashMap, "item_id", String.valueOf(talkListPartModel.getArticleId()));
        mOkHttpBase.doPost(hashMap, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String msg, String params, OkBaseMode baseMode) {
                dismissLoading();
                LogUtil.LOGE(msg);
                try {
                    // The response data is decrypted with Encryption.desEncrypt and parsed as the
                    // new balance. A decrypt or parse failure is caught before httpBack, so the
                    // reply is not sent.
                    MySPUtilsName.saveSP("my_power", Integer.parseInt(Encryption.desEncrypt(baseMode.getData())));
                    viewTop.showEnergy(String.valueOf(MySPUtilsName.getSP("my_power", 0)));
                    // Broadcasts the new balance so other screens showing energy refresh too.
                    EventBus.getDefault().post(new RefreshEnergyEvent());
                    httpBack();
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashUtils.putCrash(e);
                }
            }

            @Override
            public void callBackNone(String result, OkBaseMode baseMode) {
                dismissLoading();
                ToastUtils.toastMsg(baseMode.getMsg());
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
     * 获取某一个讨论帖子需要的能量
     */
    private void httpQueryDiscussExpendEnergy() {
        // Asks the server how much energy a reply to this course and type_code costs before the
        // reply is sent.
        showLoading("");
        HashMap<String, String> hashMap = new HashMap<>();
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_forum.action?req=queryDiscussExpendEnergy";
        mOkHttpBase.setParam(hashMap, "learning_user_id", (String) MySPUtilsName.getSP("learningUserId", ""));
        mOkHttpBase.setParam(hashMap, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(hashMap, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));
        mOkHttpBase.setParam(hashMap, "course_id", String.valueOf(coursesModel.getCourseId()));
        mOkHttpBase.setParam(hashMap, "type_code", typeCode);

        mOkHttpBase.doPost(hashMap, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String msg, String params, OkBaseMode baseModel) {
                dismissLoading();
                try {
                    DiscussExpendEnergyBean discussExpendEnergyBean = new DiscussExpendEnergyBean();
                    discussExpendEnergyBean = mGson.fromJson(msg, DiscussExpendEnergyBean.class);
                    // A cost is charged only when it is positive and the isShowEnergy preference
                    // is true; otherwise the reply posts at once.
                    if (discussExpendEnergyBean.getNNeedEnergy() > 0 && (boolean) MySPUtilsName.getSP("isShowEnergy", false)) {
                        // A cost no greater than the balance opens the confirm dialog, and
                        // anything larger shows a shortage toast. For example, a cost of 5 with a
                        // balance of 3 shows the toast, and with a balance of 10 shows the dialog.
                        if (discussExpendEnergyBean.getNNeedEnergy() <=
                                (int) MySPUtilsName.getSP("my_power", 0)) {
                            dialogNew.setTitle(getString(R.string.str_talk28) + discussExpendEnergyBean.getNNeedEnergy() + getString(R.string.str_talk18))
                                    .setBtnOK(getString(R.string.str_goto), new BackInterface.CallBackInterface() {
                                        @Override
                                        public void callBackFunction() {
                                            // Confirming spends the energy, and saveEnergy then
                                            // posts the reply. Cancel does nothing, so the bar and
                                            // the draft text stay.
                                            saveEnergy();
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
                        httpBack();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashUtils.putCrash(e);
                }
            }

            @Override
            public void callBackNone(String result, OkBaseMode baseModel) {
                // A no-data answer shows the server message, and the reply is not sent.
                dismissLoading();
                ToastUtils.toastMsg(baseModel.getMsg());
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
