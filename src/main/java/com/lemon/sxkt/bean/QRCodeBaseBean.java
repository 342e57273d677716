/*
 * Outer envelope of a scanned QR code: a type naming the business and its still-encrypted data,
 * both read-only and filled by reflection-based parsing such as Gson.
 */
package com.lemon.sxkt.bean;

import java.io.Serializable;

/**
 * 扫码内容外层：type 区分业务（如 exam_face），data 为加密的业务数据。
 */
public class QRCodeBaseBean implements Serializable {
    private String type;//二维码类型
    private String data;//加密的业务数据

    public String getType() {
        return type;
    }

    public String getData() {
        return data;
    }
}
