/*
 * Builds a QQ-style keyboard by inflating view_keyboard_qq into itself and binding its views with
 * ButterKnife. Each btn_ method toggles one page of the FuncLayout lyKvml for mEditText, the edit
 * box the keyboard currently serves. A listener on lyKvml refreshes the selected state of the
 * emoticon and plug buttons whenever a page opens or closes. Touching the edit box, pressing back
 * while a page is open, and reset all close the function area.
 */
package com.lemon.sxkt.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.emoji.adapter.PageSetAdapter;
import com.lemon.sxkt.emoji.utils.EmoticonsKeyboardUtils;
import com.lemon.sxkt.emoji.widget.EmoticonsEditText;
import com.lemon.sxkt.emoji.widget.FuncLayout;

/**
 * QQ 样式的表情键盘：一行功能按钮（表情、更多……），下面是与软键盘互相替换的功能区。
 * 默认服务自带的输入框 et_chat；setEdit 后改为服务页面上的输入框，自带的输入行隐藏。
 */
public class QqEmoticonsKeyBoard extends LinearLayout {

    /**
     * 各按钮对应的功能页 key（表情页为 FuncLayout.FUNC_TYPE_EMOTION）
     */
    public static final int FUNC_TYPE_PLUG = 1;
    /**
     * Each key names one page registered through addFuncView, so two buttons sharing a key would
     * act on the same page.
     */
    public static final int FUNC_TYPE_PTT = 2;
    public static final int FUNC_TYPE_PTV = 3;
    public static final int FUNC_TYPE_IMAGE = 4;
    public static final int FUNC_TYPE_CAMERA = 5;
    public static final int FUNC_TYPE_HONGBAO = 6;

    /**
     * These fields are filled by ButterKnife.bind in the constructor and cannot be used before it.
     */
    @BindView(R.id.et_chat)
    EmoticonsEditText etChat;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.btn_voice)
    ImageView btnVoice;
    @BindView(R.id.btn_ptv)
    ImageView btnPtv;
    @BindView(R.id.btn_image)
    ImageView btnImage;
    @BindView(R.id.btn_camera)
    ImageView btnCamera;
    @BindView(R.id.btn_hongbao)
    ImageView btnHongbao;
    @BindView(R.id.btn_emoticon)
    ImageView btnEmoticon;
    @BindView(R.id.btn_plug)
    ImageView btnPlug;
    @BindView(R.id.ly_kvml)
    FuncLayout lyKvml;
    @BindView(R.id.layout_emoji)
    LinearLayout layoutEmoji;

    /**
     * 表情和软键盘服务的输入框
     */
    private EditText mEditText;

    public QqEmoticonsKeyBoard(Context context) {
        this(context, null);
    }

    public QqEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_keyboard_qq, this);
        // Binding must follow inflate, because the views exist only after it.
        ButterKnife.bind(this);
        // Until setEdit is called, the built-in box is the target.
        mEditText = etChat;
        watchEditTouch(etChat);
        // Keeps the button highlight in step with whichever page is open, including when a page is
        // closed from outside this class.
        lyKvml.addOnKeyBoardListener(new FuncLayout.OnFuncKeyBoardListener() {
            @Override
            public void OnFuncPop(int height) {
                updateFuncButtons();
            }

            @Override
            public void OnFuncClose() {
                updateFuncButtons();
            }
        });
    }

    /**
     * 点输入框要打字时，功能区让位给软键盘。
     */
    private void watchEditTouch(EditText editText) {
        editText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Acts only on a press while a page is visible, so typing into the box is not
                // disturbed otherwise.
                if (event.getAction() == MotionEvent.ACTION_DOWN && lyKvml.getVisibility() == VISIBLE) {
                    lyKvml.hideAllFuncView();
                }
                // Returning false lets the EditText still handle the touch, so it can take focus
                // and place the cursor.
                return false;
            }
        });
    }

    /**
     * Only the emoticon and plug buttons get a selected state; the other buttons are never marked.
     */
    private void updateFuncButtons() {
        int key = lyKvml.getCurrentFuncKey();
        btnEmoticon.setSelected(key == FuncLayout.FUNC_TYPE_EMOTION);
        btnPlug.setSelected(key == FUNC_TYPE_PLUG);
    }

    public void setAdapter(PageSetAdapter pageSetAdapter) {
        lyKvml.setEmoticonsAdapter(pageSetAdapter);
    }

    /**
     * Registers the page that the button for this key toggles.
     */
    public void addFuncView(int key, View view) {
        lyKvml.addFuncView(key, view);
    }

    /**
     * 改为服务页面上的输入框 editText，自带的输入行不再显示。
     */
    public void setEdit(EmoticonsEditText editText) {
        // Later toggles, reset and key handling act on this box.
        mEditText = editText;
        ((View) etChat.getParent()).setVisibility(GONE);
        // The new box gets the same touch rule. etChat keeps its own listener but is no longer
        // shown.
        watchEditTouch(editText);
    }

    public void addOnFuncKeyBoardListener(FuncLayout.OnFuncKeyBoardListener listener) {
        lyKvml.addOnKeyBoardListener(listener);
    }

    /**
     * 功能区（表情页或其他功能页）
     */
    public FuncLayout getEmoticonsFuncView() {
        return lyKvml;
    }

    public LinearLayout getLayoutEmoji() {
        return layoutEmoji;
    }

    /**
     * 收起软键盘和功能区
     */
    public void reset() {
        // Closes the soft keyboard for the current target box, then hides any open page.
        EmoticonsKeyboardUtils.closeSoftKeyboard(mEditText);
        lyKvml.hideAllFuncView();
    }

    /**
     * 全屏时由页面先交来按键：功能区打开时返回键只收起功能区。
     */
    public boolean dispatchKeyEventInFullScreen(KeyEvent event) {
        // While a page is open, both press and release of back are consumed, so neither reaches
        // the page; only the press triggers reset.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && lyKvml.getVisibility() == VISIBLE) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                reset();
            }
            return true;
        }
        // false leaves the key to the page's normal handling.
        return false;
    }

    /**
     * Each btn_ method passes its key together with the current target box, so after setEdit the
     * buttons serve the page's box.
     */
    void btn_voice() {
        lyKvml.toggleFuncView(FUNC_TYPE_PTT, mEditText);
    }

    void btn_ptv() {
        lyKvml.toggleFuncView(FUNC_TYPE_PTV, mEditText);
    }

    void btn_image() {
        lyKvml.toggleFuncView(FUNC_TYPE_IMAGE, mEditText);
    }

    void btn_camera() {
        lyKvml.toggleFuncView(FUNC_TYPE_CAMERA, mEditText);
    }

    void btn_hongbao() {
        lyKvml.toggleFuncView(FUNC_TYPE_HONGBAO, mEditText);
    }

    void btn_emoticon() {
        lyKvml.toggleFuncView(FuncLayout.FUNC_TYPE_EMOTION, mEditText);
    }

    void btn_plug() {
        lyKvml.toggleFuncView(FUNC_TYPE_PLUG, mEditText);
    }
}
