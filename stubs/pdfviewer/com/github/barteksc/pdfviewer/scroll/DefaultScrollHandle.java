/*
 * A plain stand-in for the AndroidPdfViewer PDF renderer (DefaultScrollHandle) for this project: a
 * small label at the bottom of the PDFView showing the current page number.
 */
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class DefaultScrollHandle extends TextView {

    public DefaultScrollHandle(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.DKGRAY);
        setGravity(Gravity.CENTER);
        setPadding(24, 8, 24, 8);
    }

    /** Puts the label at the bottom centre of the view it belongs to. */
    public void setupLayout(RelativeLayout pdfView) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp.bottomMargin = 24;
        if (getParent() == null) {
            pdfView.addView(this, lp);
        }
    }

    /** page counts from 1. */
    public void setPageNum(int page) {
        setText(String.valueOf(page));
    }

    public void destroyLayout(RelativeLayout pdfView) {
        pdfView.removeView(this);
    }
}
