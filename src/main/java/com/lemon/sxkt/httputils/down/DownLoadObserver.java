/*
 * Base RxJava observer for downloads: it keeps the subscription and the latest DownloadInfo,
 * prints and reports errors, and leaves onComplete to subclasses.
 */
package com.lemon.sxkt.httputils.down;

import com.lemon.sxkt.util.CrashUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 下载观察者：保存最近一次的下载信息，完成时由子类处理
 */
public abstract class DownLoadObserver implements Observer<DownloadInfo> {
    /**
     * Kept so that subclasses can dispose the subscription.
     */
    protected Disposable d;
    public DownloadInfo downloadInfo;

    @Override
    public void onSubscribe(Disposable d) {
        this.d = d;
    }

    @Override
    public void onNext(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        CrashUtils.putCrash(e);
    }
}
