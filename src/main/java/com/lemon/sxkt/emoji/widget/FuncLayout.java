/*
 * Vertical container for panels stored by int key, with at most one visible. Within this class
 * only showFuncView and hideAllFuncView change mCurrentFuncKey and this layout's visibility, and
 * both notify OnFuncKeyBoardListener. toggleFuncView pairs them with closing or opening the soft
 * keyboard for an EditText. setEmoticonsAdapter inflates the emoticon panel once under
 * FUNC_TYPE_EMOTION and links its grid and toolbar to one PageSetAdapter.
 */
package com.lemon.sxkt.emoji.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.lemon.sxkt.R;
import com.lemon.sxkt.emoji.adapter.PageSetAdapter;
import com.lemon.sxkt.emoji.data.PageSetEntity;
import com.lemon.sxkt.emoji.utils.EmoticonsKeyboardUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 键盘下方的功能区：按 key 保存若干功能页（表情页、更多功能页……），一次只显示一页，
 * 与软键盘互相替换：显示功能页时收起软键盘，再点同一页时收起功能页并弹出软键盘。
 */
public class FuncLayout extends LinearLayout {

    /**
     * 没有显示任何功能页
     */
    public static final int DEF_KEY = Integer.MIN_VALUE;
    /**
     * 表情页
     */
    public static final int FUNC_TYPE_EMOTION = -1;

    /**
     * Each panel is also a child of this layout; the map decides which one is shown.
     */
    private final SparseArray<View> mFuncViewArrayMap = new SparseArray<>();
    private final List<OnFuncKeyBoardListener> mListenerList = new ArrayList<>();
    private int mCurrentFuncKey = DEF_KEY;
    /**
     * Created on the first setEmoticonsAdapter call and reused on later calls.
     */
    private View mEmoticonsView;

    public FuncLayout(Context context) {
        this(context, null);
    }

    public FuncLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * 加入一个功能页（先隐藏）；同一个 key 已有功能页时不再加入。
     */
    public void addFuncView(int key, View view) {
        // The first view for a key is kept; a later view for the same key is neither stored nor
        // added.
        if (mFuncViewArrayMap.get(key) != null) {
            return;
        }
        mFuncViewArrayMap.put(key, view);
        // New panels start hidden, so adding one never changes what is on screen.
        view.setVisibility(GONE);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 表情页：网格显示适配器当前组的表情，底部工具栏切换表情组。
     */
    public void setEmoticonsAdapter(final PageSetAdapter adapter) {
        if (mEmoticonsView == null) {
            // attachToRoot is false because addFuncView adds the view with its own layout params.
            mEmoticonsView = LayoutInflater.from(getContext()).inflate(R.layout.view_func_emoticons, this, false);
            addFuncView(FUNC_TYPE_EMOTION, mEmoticonsView);
        }
        GridView gvEmoticons = mEmoticonsView.findViewById(R.id.gv_emoticons);
        // The layout must hold an EmoticonsToolBarView subclass with this id, or the typed
        // findViewById fails with a cast error.
        final EmoticonsToolBarView toolBarView = mEmoticonsView.findViewById(R.id.view_etv);
        gvEmoticons.setAdapter(adapter);
        // Clears the old buttons, so calling this again with another adapter does not duplicate
        // the row.
        toolBarView.removeAllToolItemViews();
        for (PageSetEntity pageSetEntity : adapter.getPageSetEntityList()) {
            toolBarView.addToolItemView(pageSetEntity);
        }
        // Highlights the adapter's current group, which is the first added group unless it was
        // changed.
        toolBarView.setToolBtnSelect(adapter.getCurrentPageSet());
        toolBarView.setOnToolBarItemClickListener(new EmoticonsToolBarView.OnToolBarItemClickListener() {
            @Override
            public void onToolBarItemClick(PageSetEntity pageSetEntity) {
                // Adapter and toolbar are updated together; setCurrentPageSet makes the grid
                // redraw.
                adapter.setCurrentPageSet(pageSetEntity);
                toolBarView.setToolBtnSelect(pageSetEntity);
            }
        });
    }

    /**
     * 点击某个功能按钮：这一页正显示时收起它并给 editText 弹出软键盘，否则收起软键盘显示这一页。
     */
    public void toggleFuncView(int key, EditText editText) {
        // The same key while visible means the open panel's button was tapped again, so the panel
        // swaps back to the keyboard.
        if (mCurrentFuncKey == key && getVisibility() == VISIBLE) {
            hideAllFuncView();
            EmoticonsKeyboardUtils.openSoftKeyboard(editText);
        } else {
            // An unknown key does nothing, and the keyboard stays as it is.
            if (mFuncViewArrayMap.get(key) == null) {
                return;
            }
            EmoticonsKeyboardUtils.closeSoftKeyboard(editText);
            showFuncView(key);
        }
    }

    public void showFuncView(int key) {
        if (mFuncViewArrayMap.get(key) == null) {
            return;
        }
        for (int i = 0; i < mFuncViewArrayMap.size(); i++) {
            // Sets the visibility of every panel, so switching from one key to another hides the
            // previous panel in the same pass.
            mFuncViewArrayMap.valueAt(i).setVisibility(mFuncViewArrayMap.keyAt(i) == key ? VISIBLE : GONE);
        }
        mCurrentFuncKey = key;
        setVisibility(VISIBLE);
        // Prefers a positive height from the layout params: with 250 px listeners get 250.
        // MATCH_PARENT (-1) and WRAP_CONTENT (-2) fall back to getHeight(), which is 0 before the
        // first layout.
        int height = getLayoutParams() != null && getLayoutParams().height > 0 ? getLayoutParams().height : getHeight();
        for (OnFuncKeyBoardListener listener : mListenerList) {
            listener.OnFuncPop(height);
        }
    }

    public void hideAllFuncView() {
        // OnFuncClose fires only when a panel was recorded as shown, so repeated hides notify
        // once.
        boolean wasShown = mCurrentFuncKey != DEF_KEY;
        mCurrentFuncKey = DEF_KEY;
        setVisibility(GONE);
        if (wasShown) {
            for (OnFuncKeyBoardListener listener : mListenerList) {
                listener.OnFuncClose();
            }
        }
    }

    public int getCurrentFuncKey() {
        return mCurrentFuncKey;
    }

    public void addOnKeyBoardListener(OnFuncKeyBoardListener listener) {
        // No duplicate check: a listener added twice is called twice.
        mListenerList.add(listener);
    }

    public interface OnFuncKeyBoardListener {
        /**
         * 功能区弹出，height 为功能区高度
         */
        void OnFuncPop(int height);

        /**
         * 功能区关闭
         */
        void OnFuncClose();
    }
}
