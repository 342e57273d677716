/*
 * A plain stand-in for the iFlytek speech SDK (RecognizerResult) for this project: one piece of a
 * dictation result, as JSON in the dictation shape
 * {"sn":1,"ls":true,"ws":[{"cw":[{"w":"..."}]}]}, which com.lemon.sxkt.xfyun.JsonParser reads.
 */
package com.iflytek.cloud;

public class RecognizerResult {
    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
