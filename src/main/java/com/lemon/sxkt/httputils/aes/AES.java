package com.lemon.sxkt.httputils.aes;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's one AES scheme: AES/CBC/PKCS5Padding with a fixed key and IV, text as UTF-8,
 * cipher text as Base64 (no line breaks). The backend uses the same scheme for every
 * parameter value and every reply's data.
 */
public class AES {
    private static final byte[] KEY = "lemonsxktopenapp".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "sxkt0123456789ab".getBytes(StandardCharsets.UTF_8);

    public String encrypt(String plain) throws Exception {
        byte[] out = cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public String decrypt(String encrypted) throws Exception {
        byte[] out = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(encrypted, Base64.NO_WRAP));
        return new String(out, StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return cipher;
    }
}
