/*
 * A plain stand-in for Umeng share (ShareAction) for this project. open() shows a plain share
 * board listing the platforms; share() can't reach a platform, so it reports the result from the
 * setting stubs.share.result: "success" reports onResult, "cancel" onCancel; any other value, or
 * none, reports onError as when the platform's app is not installed. Results come on the main
 * thread, as the SDK's do.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private ShareBoardlistener boardListener;
    private AlertDialog board;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private String text;
    private UMShareListener callback;
    private UMShareListener[] listenerList;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.boardListener = listener;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.callback = listener;
        return this;
    }

    public ShareAction setListenerList(UMShareListener... listeners) {
        this.listenerList = listeners;
        return this;
    }

    /** Shows the share board; picking a platform closes it and tells the board callback. */
    public void open() {
        close();
        String[] words = new String[displayList.length];
        for (int i = 0; i < displayList.length; i++) {
            words[i] = displayList[i].getShowWord();
        }
        board = new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(words, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SHARE_MEDIA picked = displayList[which];
                        if (boardListener != null) {
                            boardListener.onclick(new SnsPlatform(picked), picked);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        board.show();
    }

    public void close() {
        if (board != null && board.isShowing()) {
            board.dismiss();
        }
        board = null;
    }

    /** Shares the media to the set platform and reports the outcome to the callback. */
    public void share() {
        final UMShareListener listener = callback != null ? callback
                : (listenerList != null && listenerList.length > 0 ? listenerList[0] : null);
        final SHARE_MEDIA target = platform;
        if (listener == null || target == null) {
            return;
        }
        listener.onStart(target);
        final String result = System.getProperty("stubs.share.result");
        UMShareAPI.get(activity).handler.post(new Runnable() {
            @Override
            public void run() {
                if ("success".equals(result)) {
                    listener.onResult(target);
                } else if ("cancel".equals(result)) {
                    listener.onCancel(target);
                } else {
                    listener.onError(target, new IllegalStateException(target.getShowWord() + "未安装，无法分享"));
                }
            }
        });
    }
}
