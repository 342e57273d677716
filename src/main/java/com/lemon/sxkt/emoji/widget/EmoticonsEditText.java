/*
 * EditText that hands each text change to its registered filters, which lay display spans over
 * inserted characters. Filters are kept in a list created on the first add. onTextChanged runs
 * them all in the order they were added, and adding a filter also runs it once over the whole
 * current text, so earlier text is decorated too.
 */
package com.lemon.sxkt.emoji.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示表情的输入框：文字每次改变后，交给加入的表情过滤器，把新文字里的表情字符换成表情图片显示
 * （文字本身不变，getText().toString() 仍是原来的字符）。
 */
public class EmoticonsEditText extends EditText {

    /**
     * Null until the first addEmoticonFilter call; onTextChanged depends on that null check.
     */
    private List<EmoticonFilter> mFilterList;

    public EmoticonsEditText(Context context) {
        super(context);
    }

    public EmoticonsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmoticonsEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 同一个过滤器只加一次。
     */
    public void addEmoticonFilter(EmoticonFilter filter) {
        if (mFilterList == null) {
            mFilterList = new ArrayList<>();
        }
        // contains compares with equals, which for an anonymous filter such as EMOJI_FILTER is
        // identity.
        if (!mFilterList.contains(filter)) {
            mFilterList.add(filter);
            // 已有的文字也按新过滤器显示
            filter.filter(this, getText(), 0, 0, getText().length());
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // 父类构造时 setText 也会调到这里，那时还没有过滤器
        if (mFilterList == null) {
            return;
        }
        for (EmoticonFilter filter : mFilterList) {
            // Passes getText(), the field's Editable, so filters can set spans on the live
            // content.
            filter.filter(this, getText(), start, lengthBefore, lengthAfter);
        }
    }

    public interface EmoticonFilter {
        /**
         * text 中 [start, start + lengthAfter) 是新输入的文字。
         */
        void filter(EditText editText, CharSequence text, int start, int lengthBefore, int lengthAfter);
    }
}
