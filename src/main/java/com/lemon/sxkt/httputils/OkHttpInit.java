/*
 * Builds and caches one OkHttp client for the process. The first getOkHttpClient call creates it
 * with 20-second timeouts and a 10 MB response cache, and later calls return that client, ignoring
 * their arguments. If certificate streams are given on that first call, getSSLSocketFactory loads
 * them into an in-memory key store. It then builds a TLS socket factory that uses them as its
 * trust anchors.
 */
package com.lemon.sxkt.httputils;

import android.content.Context;

import com.lemon.sxkt.util.CrashUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class OkHttpInit {

    public OkHttpClient okHttpClient;
    public static OkHttpInit INSTANCE;

    public static OkHttpInit getInstance() {
        if (INSTANCE == null) {
            synchronized (OkHttpInit.class) {
                if (INSTANCE == null) {
                    INSTANCE = new OkHttpInit();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 初始化okhttp 参数说明 @param certificates 证书流
     *
     * @return okhttpClient
     */
    public synchronized OkHttpClient getOkHttpClient(final Context context, InputStream... certificates) {
        // The method is synchronized, so concurrent first calls still build only one client.
        if (okHttpClient == null) {
            //设置缓存和缓存路径
            File cacheFile = context.getExternalCacheDir();
            // getExternalCacheDir can return null, for example when shared storage is unavailable,
            // so the internal cache dir is used instead.
            if (cacheFile == null) {
                cacheFile = context.getCacheDir();
            }
            // 1024 * 1024 * 10 = 10,485,760 bytes.
            long cacheSize = 1024 * 1024 * 10;//缓存的大小  10M
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .cache(new Cache(cacheFile.getAbsoluteFile(), cacheSize));
            //设置https的证书
            if (certificates != null && certificates.length != 0) {
                SSLSocketFactory ssLSocketFactory = getSSLSocketFactory(certificates);
                builder.sslSocketFactory(ssLSocketFactory);
            }
            okHttpClient = builder.build();
        }
        return okHttpClient;
    }

    private SSLSocketFactory getSSLSocketFactory(InputStream... certificates) {
        try {
            final CertificateFactory cf = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty store that holds only the entries added below.
            keyStore.load(null);
            int index = 0;
            for (InputStream certificate : certificates) {
                // Aliases are the stream positions "0", "1" and so on.
                String certificateAlias = Integer.toString(index++);
                keyStore.setCertificateEntry(certificateAlias, cf.generateCertificate(certificate));
                try {
                    if (certificate != null) certificate.close();
                } catch (IOException e) {
                }
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        } finally {
            // Closes the streams again on every exit, including failure. On any exception,
            // CrashUtils records it and null is returned.
            for (InputStream certificate : certificates) {
                try {
                    if (certificate != null) certificate.close();
                } catch (IOException e) {
                }
            }
        }
        return null;
    }
}
