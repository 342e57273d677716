/*
 * A plain stand-in for the iFlytek speech SDK (InitListener) for this project: told, on the main
 * thread, how creating a recognizer or its dialog went.
 */
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
