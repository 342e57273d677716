/*
 * Checks certificates by delegating to the platform's default X509TrustManager, which the
 * constructor looks up once. If none can be obtained, every client and server check throws
 * CertificateException and no issuers are accepted.
 */
package com.lemon.sxkt.httputils.https;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 证书校验：交给系统默认的证书库校验（与ComHttpClient使用系统默认证书的做法一致）
 */
public class TrustAllManager implements X509TrustManager {
    private final X509TrustManager systemManager;

    public TrustAllManager() {
        X509TrustManager manager = null;
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trusted certificates.
            factory.init((KeyStore) null);
            // The first X509TrustManager returned is used; any others are ignored.
            for (TrustManager tm : factory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    manager = (X509TrustManager) tm;
                    break;
                }
            }
        } catch (Exception e) {
            // Any failure here leaves systemManager null, which the check methods turn into a
            // rejection.
            e.printStackTrace();
        }
        systemManager = manager;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (systemManager == null) {
            throw new CertificateException("没有可用的证书校验");
        }
        systemManager.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (systemManager == null) {
            throw new CertificateException("没有可用的证书校验");
        }
        systemManager.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return systemManager == null ? new X509Certificate[0] : systemManager.getAcceptedIssuers();
    }
}
