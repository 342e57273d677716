/*
 * Event carrying one id string fixed at construction and returned unchanged by getId.
 */
package com.lemon.sxkt.event.learn;

import java.io.Serializable;

/**
 * 电子教材阅读完成；id 为资料的 item id。
 */
public class EbookPdfFinishEvent implements Serializable {
    private String id;

    public EbookPdfFinishEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
