package com.lemon.sxkt.httputils.aes;

/**
 * Static entry to {@link AES} for request parameters (encrypt) and reply data (desEncrypt).
 */
public class Encryption {
    private static final AES AES = new AES();

    public static String encrypt(String data) throws Exception {
        return AES.encrypt(data);
    }

    public static String desEncrypt(String data) throws Exception {
        return AES.decrypt(data);
    }
}
