/*
 * Supplies the QQ-styled buttons for the emoticon toolbar: the base toolbar asks
 * getCommonItemToolBtn for a fresh button view, then calls initItemToolBtn to style it and wire
 * its click. Each button carries its page set as a view tag. Unless the caller passes its own
 * listener, a tap reports that page set to the registered toolbar listener.
 */
package com.lemon.sxkt.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lemon.sxkt.R;
import com.lemon.sxkt.emoji.data.PageSetEntity;
import com.lemon.sxkt.emoji.utils.imageloader.ImageLoader;
import com.lemon.sxkt.emoji.widget.EmoticonsToolBarView;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.util.CrashUtils;

import java.io.IOException;

public class QqEmoticonsToolBarView extends EmoticonsToolBarView {

    public QqEmoticonsToolBarView(Context context) {
        super(context);
    }

    public QqEmoticonsToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View getCommonItemToolBtn() {
        // Returns null when no inflater is set. The button is inflated with no parent, so the
        // caller must add it to the toolbar.
        View toolbtn = null;
        if (mInflater != null) {
            toolbtn = mInflater.inflate(R.layout.item_toolbtn_qq, null);
        }
        return toolbtn;
    }

    @Override
    protected void initItemToolBtn(View toolbtn, int btnPos, final PageSetEntity pageSetEntity,
                                   OnClickListener onClickListener) {
        // The result is used without a null check, so toolbtn must contain an iv_icon child.
        ImageView ivIcon = (ImageView) toolbtn.findViewById(R.id.iv_icon);
        // btnPos is treated as a drawable resource id; zero or a negative value leaves the
        // background unchanged.
        if (btnPos > 0) {
            ivIcon.setBackgroundResource(btnPos);
        }
        ivIcon.setLayoutParams(new LinearLayout.LayoutParams(mBtnWidth,
                ViewGroup.LayoutParams.MATCH_PARENT));

        if (pageSetEntity != null) {
            ivIcon.setTag(R.id.id_tag_pageset, pageSetEntity);
            // A failure to load the icon is printed and reported through CrashUtils. The button
            // stays usable, showing only its background.
            try {
                ImageLoader.getInstance(mContext).displayImage(pageSetEntity.getIconUri(),
                        ivIcon);
            } catch (IOException e) {
                e.printStackTrace();
                CrashUtils.putCrash(e);
            }
        }
        toolbtn.setOnClickListener(onClickListener == null ? new OnClickListener() {
            @Override
            public void onClick(View v) {
                // AntiShake.check returning true for this view id means the tap is ignored.
                // Nothing is forwarded in that case.
                if (AntiShake.check(v.getId())) {
                    return;
                }
                if (mItemClickListeners != null && pageSetEntity != null) {
                    mItemClickListeners.onToolBarItemClick(pageSetEntity);
                }
            }
        } : onClickListener);
    }

}
