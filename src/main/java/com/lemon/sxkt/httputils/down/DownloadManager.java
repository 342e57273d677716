/*
 * Downloads a file over HTTP with OkHttp into MyPath.sd_AppPath, resuming from bytes already on
 * disk and reporting progress as an RxJava stream of one mutable DownloadInfo. download() drops a
 * URL that already has a call, asks the server for the length, chooses a local name, then a
 * DownloadSubscribe streams the body to disk and emits after each chunk. All network and disk work
 * runs on the io scheduler, and observer callbacks run on the Android main thread. downCalls maps
 * each URL to its live Call and is shared across threads under its own lock; subscribe adds the
 * entry, and completion or cancel removes it.
 */
package com.lemon.sxkt.httputils.down;

import com.lemon.sxkt.app.MyPath;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 动态更新的APP下载
 */
public class DownloadManager {
    private final AtomicReference<DownloadManager> INSTANCE = new AtomicReference<>();
    private HashMap<String, Call> downCalls;//维护一个下载的任务
    private OkHttpClient mClient;//okhttp客户端

    private DownLoadObserver mDownLoadObserver;
    /**
     * Only the most recently created DownloadSubscribe is kept here, so pause() reaches only the
     * latest download.
     */
    private DownloadSubscribe downloadSubscribe;

    public DownloadManager() {
        //缓存下载请求（用于取消下载时用）
        downCalls = new HashMap<>();
        //创建OKHttpClient;
        mClient = new OkHttpClient.Builder().build();
    }

    //开始下载
    /**
     * 1，异步下载，
     * 2，如果文件已经下载过了，就重命名。
     * 3，通过下载链接获取文件名，生成一个文件，
     * 4，下载这个文件，
     */
    public void download(String url, DownLoadObserver observer) {

        this.mDownLoadObserver=observer;
        // subscribeOn(io) covers the whole chain, so the blocking length request in createDownInfo
        // also runs off the main thread. If the filter drops the URL, the observer gets onComplete
        // with no onNext, and an exception from any step reaches onError.
        Observable.just(url)
                //过滤请求（该链接正在下载中，则不再去请求网络）
                .filter(s -> { synchronized (downCalls) { return !downCalls.containsKey(s); } })
                //初始化downInfo 这里用来放和下载相关的基础信息
                .flatMap(s -> Observable.just(createDownInfo(s)))
                //重命名名称（磁盘中已存在同名且已下载完成的文件，则换一个文件名）
                .map(this::getRealFileName)
                //获得真是的文件名字和Url进行下载
                .flatMap(info -> Observable.create(downloadSubscribe =new DownloadSubscribe(info)))
                //回调到主线程 处理网络请求
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    //取消下载
    public void cancel(String url) {
        // Aborting a call that is blocked in execute or read makes it fail, which reaches the
        // observer's onError. The entry is removed in every case, and an unknown URL does nothing.
        synchronized (downCalls) {
            Call call = downCalls.get(url);
            if (call != null) {
                call.cancel();
            }
            downCalls.remove(url);//移除之前的任务
        }
    }

    //暂停下载
    public void pause(){

        // Does nothing before the first download. Closing that download's streams goes through
        // IOUtil.closeAll.
        if(downloadSubscribe!=null){
            try {
                downloadSubscribe.pause();
                LogUtil.LOGE("暂停");
            } catch (Exception e) {
                e.printStackTrace();
                CrashUtils.putCrash(e);
            }
        }

    }


    /**
     * 判断是否正在下载
     */
    public boolean isDown(String url){
       // True from when subscribe registers the call until completion or cancel removes it.
       synchronized (downCalls) { return downCalls.containsKey(url); }
    }

    //初始化一个DownloadInfo--生成DonwInfo的时候，统一设置生成TotalLength -Name- Url=-progress()
    private DownloadInfo createDownInfo(String url) {
        // getContentLength blocks on a full request. The name keeps the leading slash: for a URL
        // ending in /a/app.apk it is "/app.apk", which File(dir, name) still resolves inside dir.
        // The URL must contain a slash, since substring(-1) throws.
        DownloadInfo downInfo = new DownloadInfo(url);
        /**
         * 获取总的文件长度
         */
        downInfo.setTotal(getContentLength(url));
        //获取一个新建文件名，起始名字是从下载链接中变异过来的，然后会判断磁盘中是否能找到同名的文件了
        String fileName = url.substring(url.lastIndexOf("/"));
        downInfo.setFileName(fileName);
        return downInfo;
    }


    /**
     * 在本地获取一个新的文件名
     *  当该文件名在磁盘中找到同名的文件时，则新建这个
     */
    private DownloadInfo getRealFileName(DownloadInfo downInfo) {
        // A file counts as finished when its length is at least the known total or, with an
        // unknown total (-1), when it is non-empty. Example with a total of 10 MB: a complete
        // "/app.apk" leads to trying "/app(1).apk", which does not exist, so File.length() gives
        // 0, the loop stops, progress is 0 and the name becomes "app(1).apk". A 4 MB partial file
        // is kept with progress 4 MB, so the download resumes.
        String fileName = downInfo.getFileName();
        long downloadLength;//已下载的文件长度
        long contentLength = downInfo.getTotal();//文件总长度
        int i = 1;
        File file = new File(MyPath.sd_AppPath, fileName);
        if (file.exists()) {//查看某个目录文件是否存在，然后获得文件大小
            //找到了文件，有可能下载中断过，找到已经下载过的文件的字节大小。
            downloadLength = file.length();
        } else {
            downloadLength = 0;
        }
        //已被下载，先重命名
        while (contentLength > 0 ? downloadLength >= contentLength : downloadLength > 0) {
            //重命名 --获取最后一个点所在数组下标
            int dotIndex = fileName.lastIndexOf(".");
            String fileNameOther;
            if (dotIndex == -1) {
                fileNameOther = fileName + "(" + i + ")";
            } else {
                fileNameOther = fileName.substring(0, dotIndex)
                        + "(" + i + ")" + fileName.substring(dotIndex);
            }
            File newFile = new File(MyPath.sd_AppPath, fileNameOther);
            file = newFile;
            downloadLength = newFile.length();
            i++;
        }
        //设置改变过的文件名/大小
        downInfo.setProgress(downloadLength);
        downInfo.setFileName(file.getName());
        return downInfo;
    }


    /**
     * 获取下载长度
     */
    private long getContentLength(String downloadUrl) {
        // A plain GET whose body is closed unread. ResponseBody reports -1 for an unknown length,
        // and 0 is also turned into -1, so callers treat both as unknown. A non-success status
        // also gives -1, while an IOException is rethrown unchecked and ends the Rx chain in
        // onError.
        Request request = new Request.Builder()
                .url(downloadUrl)
                .build();
        try {
            Response response = mClient.newCall(request).execute();
            if (response != null && response.isSuccessful()) {
                long contentLength = response.body().contentLength();
                response.close();
                return contentLength == 0 ? -1 : contentLength;
            }
            if (response != null) {
                response.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
            throw new RuntimeException(e);
        }
        return -1;
    }


    /**
     * The two streams are fields so that pause(), called from another thread, can close the ones
     * the read loop is using.
     */
    private class DownloadSubscribe implements ObservableOnSubscribe<DownloadInfo> {
        private DownloadInfo downloadInfo;//下载信息
        private InputStream is=null; // 输入流
        private FileOutputStream fileOutputStream=null;//输出流

        public DownloadSubscribe(DownloadInfo downloadInfo) {
            this.downloadInfo = downloadInfo;
        }

        public void pause() {

            try {

                IOUtil.closeAll(is,fileOutputStream);

            } catch (Exception e) {
               e.printStackTrace();
            }

        }

        @Override
        public void subscribe(ObservableEmitter<DownloadInfo> downloadInfoEmitter) throws Exception {
            // The first emission happens before any request, so the observer sees the resume
            // position right away.
            String url = downloadInfo.getUrl();
            long downloadLength = downloadInfo.getProgress();//已经下载好的大小
            // These feed the Range header. Example: 4,000,000 bytes on disk and a total of
            // 10,000,000 give "bytes=4000000-10000000".
            long contentLength = downloadInfo.getTotal();//文件的总长度
            //发射器执行回调
            downloadInfoEmitter.onNext(downloadInfo);
            //发起请求，添加RANGE header从已下载的位置继续下载
            Request request = new Request.Builder()
                    .addHeader("RANGE", "bytes=" + downloadLength + "-" + contentLength)
                    .url(url)
                    .build();
            //发起下载链，同步执行
            Call call = mClient.newCall(request);
            // The call is registered before execute so that cancel() can abort it during the
            // blocking request and body reads.
            synchronized (downCalls) { downCalls.put(url, call); }//放入maps
            //下载链执行Response
            Response response = call.execute();
            // A non-2xx status throws into onError, and the map entry stays until cancel() removes
            // it, as DownApp's onError does.
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("HTTP " + response.code());
            }
            // A server that ignores RANGE sends the whole file, which is then written from the start.
            boolean append = response.code() == HttpURLConnection.HTTP_PARTIAL;
            // The counter is reset only when the server did not answer 206, so progress then
            // counts the rewritten file from zero.
            if (!append) {
                downloadLength = 0;
            }

            File file = new File(MyPath.sd_AppPath, downloadInfo.getFileName());
            is = null;
            fileOutputStream = null;
            try {
                is = response.body().byteStream();
                fileOutputStream = new FileOutputStream(file, append);
                // Each 2048-byte chunk read triggers one emission. A 10,485,760-byte file yields
                // at least 10,485,760 / 2048 = 5120 emissions, each delivered on the main thread.
                byte[] buffer = new byte[2048];//缓冲数组2kB byte=8bit
                int len;

                while ((len = is.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, len);
                    downloadLength += len;
                    // The same DownloadInfo object is changed and emitted again, so observers
                    // always see its latest values.
                    downloadInfo.setProgress(downloadLength);
                    //发射器执行回调
                    downloadInfoEmitter.onNext(downloadInfo);
                }
                // The map entry is removed here only after the whole body was read and flushed; on
                // failure it is left for cancel().
                fileOutputStream.flush();
                //下载完成之后。移除之前的下载链
                synchronized (downCalls) { downCalls.remove(url); }
            } finally {
                // Both streams are closed even when reading or writing throws, and onComplete is
                // emitted only after that close, when no exception occurred.
                IOUtil.closeAll(is,fileOutputStream);
            }
            //发射器调用下层观察的OnComplete方法，如果出错进入下层OnError方法
            downloadInfoEmitter.onComplete();
        }
    }

}
