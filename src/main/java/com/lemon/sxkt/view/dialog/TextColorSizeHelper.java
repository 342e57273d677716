/*
 * Turns plain text into a SpannableStringBuilder where every occurrence of each SpanInfo's
 * substring gets a background colour, a text colour, bold and underline drawing, and a click that
 * forwards to the info's own ClickableSpan. Infos are applied in list order, and the parts of
 * different infos may overlap.
 */
package com.lemon.sxkt.view.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import java.util.List;

/**
 * Styles marked parts of a text: each SpanInfo names a part by its text and gives it colours, a
 * click action, bold and underline.
 */
public class TextColorSizeHelper {

    /**
     * Style for one substring; clickableSpan may be null, and the other fields are applied as
     * given.
     */
    public static class SpanInfo {
        final String subString;
        final int bgColor;
        final int textColor;
        final ClickableSpan clickableSpan;
        final boolean isBold;
        final boolean isUnderline;

        public SpanInfo(String subString, int bgColor, int textColor, ClickableSpan clickableSpan,
                        boolean isBold, boolean isUnderline) {
            this.subString = subString;
            this.bgColor = bgColor;
            this.textColor = textColor;
            this.clickableSpan = clickableSpan;
            this.isBold = isBold;
            this.isUnderline = isUnderline;
        }
    }

    /** The text with every occurrence of each info's part styled as that info says. */
    public static SpannableStringBuilder getTextSpan(Context context, String text, List<SpanInfo> infos) {
        SpannableStringBuilder out = new SpannableStringBuilder(text);
        for (final SpanInfo info : infos) {
            // Each search resumes at the end of the last match, so matches of one info do not
            // overlap: in "aaa" the part "aa" is styled once, at 0 to 2.
            for (int start = text.indexOf(info.subString); start >= 0;
                 start = text.indexOf(info.subString, start + info.subString.length())) {
                int end = start + info.subString.length();
                out.setSpan(new BackgroundColorSpan(info.bgColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The wrapper span is added even when info.clickableSpan is null, so the part is
                // still clickable, and its draw state sets the colour, fake bold and underline
                // from the info.
                out.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (info.clickableSpan != null) {
                            info.clickableSpan.onClick(widget);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(info.textColor);
                        ds.setFakeBoldText(info.isBold);
                        ds.setUnderlineText(info.isUnderline);
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                out.setSpan(new ForegroundColorSpan(info.textColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return out;
    }
}
