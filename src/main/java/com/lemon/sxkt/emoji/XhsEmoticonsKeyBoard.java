/*
 * Inflates view_keyboard_xhs into itself and wires its buttons for mEtChat. The face button
 * toggles the emotion page of mLyKvml, and the multimedia button toggles the FUNC_TYPE_APPS page.
 * A FuncLayout listener keeps isShowEmotic and both buttons' selected state matched to the open
 * page. Touching the box, the back key and resetShowInit close the function area. Height changes
 * of the box go to the callback set by setEditSizeCBack.
 */
package com.lemon.sxkt.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lemon.sxkt.R;
import com.lemon.sxkt.emoji.adapter.PageSetAdapter;
import com.lemon.sxkt.emoji.utils.EmoticonsKeyboardUtils;
import com.lemon.sxkt.emoji.widget.EmoticonsEditText;
import com.lemon.sxkt.emoji.widget.FuncLayout;
import com.lemon.sxkt.interfac.BackInterface;

/**
 * 底部输入栏：表情按钮、输入框、更多按钮、发送按钮，下面是与软键盘互相替换的功能区（表情页、更多功能页）。
 */
public class XhsEmoticonsKeyBoard extends LinearLayout {

    /**
     * 更多功能页的 key（表情页为 FuncLayout.FUNC_TYPE_EMOTION）
     */
    public static final int FUNC_TYPE_APPS = -2;

    /**
     * Each view is found once right after inflate, so the layout must contain every id.
     */
    private final LinearLayout mLineEmoticonsKB;
    private final EmoticonsEditText mEtChat;
    private final View mBtnFace;
    private final View mBtnMultimedia;
    private final Button mBtnSend;
    private final FuncLayout mLyKvml;
    /**
     * 表情页是否正显示
     */
    private boolean isShowEmotic = false;
    /**
     * Receives the box's height change in px; while it is null, changes are ignored.
     */
    private BackInterface.CallBackInterfaceInt mEditSizeCBack;

    public XhsEmoticonsKeyBoard(Context context) {
        this(context, null);
    }

    public XhsEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_keyboard_xhs, this);
        mLineEmoticonsKB = findViewById(R.id.line_emoticons_kb);
        mEtChat = findViewById(R.id.et_chat);
        mBtnFace = findViewById(R.id.btn_face);
        mBtnMultimedia = findViewById(R.id.btn_multimedia);
        mBtnSend = findViewById(R.id.btn_send);
        mLyKvml = findViewById(R.id.ly_kvml);

        mBtnFace.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mLyKvml.toggleFuncView(FuncLayout.FUNC_TYPE_EMOTION, mEtChat);
            }
        });
        mBtnMultimedia.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mLyKvml.toggleFuncView(FUNC_TYPE_APPS, mEtChat);
            }
        });
        // Both pop and close refresh the buttons, so they also follow pages opened through
        // setShowEmotic.
        mLyKvml.addOnKeyBoardListener(new FuncLayout.OnFuncKeyBoardListener() {
            @Override
            public void OnFuncPop(int height) {
                updateFuncButtons();
            }

            @Override
            public void OnFuncClose() {
                updateFuncButtons();
            }
        });
        // 点输入框要打字时，功能区让位给软键盘
        mEtChat.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && mLyKvml.getVisibility() == VISIBLE) {
                    mLyKvml.hideAllFuncView();
                }
                // false keeps the touch for the EditText so it can take focus.
                return false;
            }
        });
        // 输入框因换行变高（或变矮）时，把高度变化交给 setEditSizeCBack 的回调
        mEtChat.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int oldHeight = oldBottom - oldTop;
                int change = (bottom - top) - oldHeight;
                // oldHeight > 0 skips the first layout. Growing from 100 to 150 px reports +50,
                // and shrinking back reports -50.
                if (oldHeight > 0 && change != 0 && mEditSizeCBack != null) {
                    mEditSizeCBack.backInt(change);
                }
            }
        });
    }

    private void updateFuncButtons() {
        int key = mLyKvml.getCurrentFuncKey();
        // Written only here, so isShowEmotic reflects the page reported by the last pop or close.
        isShowEmotic = key == FuncLayout.FUNC_TYPE_EMOTION;
        mBtnFace.setSelected(isShowEmotic);
        mBtnMultimedia.setSelected(key == FUNC_TYPE_APPS);
    }

    public void setAdapter(PageSetAdapter pageSetAdapter) {
        mLyKvml.setEmoticonsAdapter(pageSetAdapter);
    }

    /**
     * Always registers under FUNC_TYPE_APPS, so every call targets that one key.
     */
    public void addFuncView(View view) {
        mLyKvml.addFuncView(FUNC_TYPE_APPS, view);
    }

    public EmoticonsEditText getEtChat() {
        return mEtChat;
    }

    public Button getBtnSend() {
        return mBtnSend;
    }

    /**
     * 输入行
     */
    public LinearLayout getLineEmoticonsKB() {
        return mLineEmoticonsKB;
    }

    /**
     * Returns the same FuncLayout as getEmoticonsFuncView.
     */
    public FuncLayout getmLyKvml() {
        return mLyKvml;
    }

    /**
     * 功能区（表情页或更多功能页）
     */
    public FuncLayout getEmoticonsFuncView() {
        return mLyKvml;
    }

    public boolean isShowEmotic() {
        return isShowEmotic;
    }

    /**
     * 显示或收起表情页
     */
    public void setShowEmotic(boolean showEmotic) {
        if (showEmotic) {
            // The soft keyboard is closed before the page shows, so the two are not open together.
            EmoticonsKeyboardUtils.closeSoftKeyboard(mEtChat);
            mLyKvml.showFuncView(FuncLayout.FUNC_TYPE_EMOTION);
        } else if (mLyKvml.getCurrentFuncKey() == FuncLayout.FUNC_TYPE_EMOTION) {
            mLyKvml.hideAllFuncView();
        }
    }

    /**
     * 回到初始状态：功能区收起，准备用软键盘输入
     */
    public void resetShowInit() {
        // Only hides the function area; this call does not open the soft keyboard.
        mLyKvml.hideAllFuncView();
    }

    public void setEditSizeCBack(BackInterface.CallBackInterfaceInt editSizeCBack) {
        this.mEditSizeCBack = editSizeCBack;
    }

    /**
     * 全屏时由页面先交来按键：功能区打开时返回键只收起功能区。
     */
    public boolean dispatchKeyEventInFullScreen(KeyEvent event) {
        // While a page is open, both press and release of back are consumed, but only the press
        // closes the keyboard and the page.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && mLyKvml.getVisibility() == VISIBLE) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                EmoticonsKeyboardUtils.closeSoftKeyboard(mEtChat);
                mLyKvml.hideAllFuncView();
            }
            return true;
        }
        // false lets the key continue to normal handling.
        return false;
    }
}
