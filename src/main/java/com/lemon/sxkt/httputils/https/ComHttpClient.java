/*
 * Builds and holds an OkHttp client for subclasses, which reach it through the protected client
 * field, and offers helpers that produce a TLS socket factory and a hostname verifier. The
 * constructor calls init, so a client exists as soon as an instance does. Each later init call
 * replaces it with a new client and a new connection pool.
 */
package com.lemon.sxkt.httputils.https;

import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

public class ComHttpClient {
    protected OkHttpClient client;

    /**
     * Both timeouts are in milliseconds, so 30000 means 30 seconds. The fields are static and not
     * final, so init reads whatever value they hold when it runs.
     */
    private static int CONNECT_TIMEOUT = 30000;
    private static int READ_TIMEOUT = 30000;

    /**
     * Up to 20 idle connections are kept, each for at most 20 minutes, because the pool is built
     * with TimeUnit.MINUTES.
     */
    private static int CONNECTION_POOL_MAX_IDEL = 20;
    private static int CONNECTION_POOL_KEEP_ALIVE = 20; // 分钟

    public ComHttpClient() {
        this.init();
    }

    /**
     * init Net:OkhttpCline
     */
    public void init() {
        //创建一个OkHttpClient
        ConnectionPool connectionPool = new ConnectionPool(CONNECTION_POOL_MAX_IDEL, CONNECTION_POOL_KEEP_ALIVE, TimeUnit.MINUTES);//其中有一个连接池
        client = new OkHttpClient().newBuilder()
                .connectionPool(connectionPool)
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)
                .build();
    }

    /**
     * 创建使用系统默认证书校验的SSLSocketFactory
     *
     * @param mTrustManager 信任管理者
     * @return SSLSocketFactory
     */
    protected SSLSocketFactory createTrustAllSSLFactory(TrustAllManager mTrustManager) {
        // Stays null if getInstance or init throws; the stack trace is then printed and null goes
        // back to the caller.
        SSLSocketFactory ssfFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // Null key managers and null trust managers make the context fall back to the
            // platform's default key and trust managers, so certificates are checked against the
            // system trust store.
            sc.init(null, null, new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ssfFactory;
    }

    /**
     * 创建系统默认的host名称验证机制
     *
     * @return HostnameVerifier
     */
    protected HostnameVerifier createTrustAllHostnameVerifier() {
        // Returns the process-wide default verifier that HttpsURLConnection holds.
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }

}
