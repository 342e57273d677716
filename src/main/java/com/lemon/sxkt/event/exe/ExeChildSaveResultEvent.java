/*
 * Event object carrying a single success flag fixed at construction; only isResult reads it back.
 */
package com.lemon.sxkt.event.exe;

import java.io.Serializable;

/**
 * 阅读/完形小题答案保存结果；false 时子页面回到保存失败的小题。
 */
public class ExeChildSaveResultEvent implements Serializable {
    private boolean result;

    public ExeChildSaveResultEvent(boolean result) {
        this.result = result;
    }

    public boolean isResult() {
        return result;
    }
}
