/*
 * Central setup for the emoji keyboard, all built from EMOJI_TABLE. getCommonAdapter turns each
 * row into an EmojiBean inside one group. EMOJI_FILTER and getSpannableEmoticonFilter both call
 * setEmojiSpans, which looks up code points in a map built on first use and lays an ImageSpan over
 * each match, leaving the characters themselves in place. delClick is the delete-key action: it
 * removes the selection, or the code point before the cursor.
 */
package com.lemon.sxkt.emoji.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.style.ImageSpan;
import android.util.SparseIntArray;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lemon.sxkt.R;
import com.lemon.sxkt.emoji.adapter.PageSetAdapter;
import com.lemon.sxkt.emoji.data.EmojiBean;
import com.lemon.sxkt.emoji.data.PageSetEntity;
import com.lemon.sxkt.emoji.interfaces.EmoticonClickListener;
import com.lemon.sxkt.emoji.widget.EmoticonsEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情键盘的公共配置：表情表、输入框的表情显示、表情页适配器、删除键，以及文本显示时的表情过滤。
 */
public class SimpleCommonUtils {

    /**
     * 表情字符（Unicode 码点）与它的图片，顺序即表情页的顺序。
     */
    private static final int[][] EMOJI_TABLE = {
            {0x1F600, R.drawable.emoji_1f600}, {0x1F601, R.drawable.emoji_1f601},
            {0x1F602, R.drawable.emoji_1f602}, {0x1F603, R.drawable.emoji_1f603},
            {0x1F604, R.drawable.emoji_1f604}, {0x1F605, R.drawable.emoji_1f605},
            {0x1F606, R.drawable.emoji_1f606}, {0x1F609, R.drawable.emoji_1f609},
            {0x1F60A, R.drawable.emoji_1f60a}, {0x1F60B, R.drawable.emoji_1f60b},
            {0x1F60D, R.drawable.emoji_1f60d}, {0x1F60E, R.drawable.emoji_1f60e},
            {0x1F618, R.drawable.emoji_1f618}, {0x1F622, R.drawable.emoji_1f622},
            {0x1F62D, R.drawable.emoji_1f62d}, {0x1F620, R.drawable.emoji_1f620},
            {0x1F631, R.drawable.emoji_1f631}, {0x1F44D, R.drawable.emoji_1f44d},
            {0x1F44F, R.drawable.emoji_1f44f}, {0x1F339, R.drawable.emoji_1f339},
    };

    private static final String EMOJI_PAGE_ICON = "drawable://emoji_1f60a";

    /**
     * Map from code point to drawable id, filled from EMOJI_TABLE on first use.
     */
    private static SparseIntArray emojiIcons;

    private static SparseIntArray getEmojiIcons() {
        if (emojiIcons == null) {
            // The map is built in a local and stored only when complete, so the field never holds
            // a partly filled map.
            SparseIntArray icons = new SparseIntArray(EMOJI_TABLE.length);
            for (int[] row : EMOJI_TABLE) {
                icons.put(row[0], row[1]);
            }
            emojiIcons = icons;
        }
        return emojiIcons;
    }

    /**
     * 输入框里的表情字符从此显示为表情图片。
     */
    private static final EmoticonsEditText.EmoticonFilter EMOJI_FILTER = new EmoticonsEditText.EmoticonFilter() {
        @Override
        public void filter(EditText editText, CharSequence text, int start, int lengthBefore, int lengthAfter) {
            // A deletion (lengthAfter 0) brings no new text to decorate, and text that is not
            // Spannable cannot hold spans.
            if (lengthAfter > 0 && text instanceof Spannable) {
                // Only the newly inserted range is scanned; the image size follows the field's
                // current text size in pixels.
                setEmojiSpans(editText.getContext(), (Spannable) text, start, start + lengthAfter,
                        (int) editText.getTextSize());
            }
        }
    };

    public static void initEmoticonsEditText(EmoticonsEditText etContent) {
        // Each EmoticonsEditText that should show images needs this call; addEmoticonFilter also
        // decorates the text already present.
        etContent.addEmoticonFilter(EMOJI_FILTER);
    }

    /**
     * 表情页适配器：一组 emoji，点击交给 emoticonClickListener。
     */
    public static PageSetAdapter getCommonAdapter(Context context, EmoticonClickListener emoticonClickListener) {
        List<EmojiBean> emojiList = new ArrayList<>();
        // The row order of EMOJI_TABLE becomes the grid order.
        for (int[] row : EMOJI_TABLE) {
            // Character.toChars gives two chars for code points above 0xFFFF, so every emoji
            // string built from this table is a surrogate pair.
            emojiList.add(new EmojiBean(row[1], new String(Character.toChars(row[0]))));
        }
        PageSetAdapter adapter = new PageSetAdapter(context, emoticonClickListener);
        adapter.add(new PageSetEntity(EMOJI_PAGE_ICON, emojiList));
        return adapter;
    }

    /**
     * 删除键：有选中文字时删掉选中部分，否则删掉光标前的一个字符（一个表情算一个字符）。
     */
    public static void delClick(EditText editText) {
        Editable editable = editText.getText();
        // The two selection ends can be reversed, so min and max put them in order before
        // deleting.
        int start = Math.min(editText.getSelectionStart(), editText.getSelectionEnd());
        int end = Math.max(editText.getSelectionStart(), editText.getSelectionEnd());
        // A negative selection start means the field has no cursor.
        if (start < 0) {
            return;
        }
        if (start != end) {
            editable.delete(start, end);
        } else if (start > 0) {
            // Stepping back one code point removes both halves of a surrogate pair: with "a"
            // followed by one table emoji and the cursor at 3, the range 1 to 3 is deleted,
            // leaving "a".
            editable.delete(Character.offsetByCodePoints(editable, start, -1), start);
        }
    }

    /**
     * 把 spannable 里的表情字符显示为与 tv 字号同高的表情图片，返回同一个 spannable。
     */
    public static Spannable getSpannableEmoticonFilter(TextView tv, Spannable spannable) {
        setEmojiSpans(tv.getContext(), spannable, 0, spannable.length(), (int) tv.getTextSize());
        return spannable;
    }

    private static void setEmojiSpans(Context context, Spannable text, int start, int end, int size) {
        SparseIntArray icons = getEmojiIcons();
        // end is clamped to the text length and start to 0, so an out-of-range window is cut down
        // rather than read past the text.
        end = Math.min(end, text.length());
        int i = Math.max(start, 0);
        while (i < end) {
            // Reads a whole code point, so a surrogate pair is looked up as one value and count
            // steps past both chars.
            int codePoint = Character.codePointAt(text, i);
            int count = Character.charCount(codePoint);
            // SparseIntArray.get returns 0 for an unknown key, and 0 is not a valid resource id,
            // so 0 here means the code point is not in the table.
            int icon = icons.get(codePoint);
            // Skips code points already covered by an ImageSpan, so scanning the same text again
            // does not stack spans.
            if (icon != 0 && text.getSpans(i, i + count, ImageSpan.class).length == 0) {
                Drawable drawable = ContextCompat.getDrawable(context, icon);
                if (drawable != null) {
                    // Square bounds of size by size pixels, matching the text size the caller
                    // passes.
                    drawable.setBounds(0, 0, size, size);
                    text.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), i, i + count, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            i += count;
        }
    }
}
