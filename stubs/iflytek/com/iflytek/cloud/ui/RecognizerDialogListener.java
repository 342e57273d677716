/*
 * A plain stand-in for the iFlytek speech SDK (RecognizerDialogListener) for this project: the
 * pieces of a dictation (isLast on the final one) or its error, on the main thread.
 */
package com.iflytek.cloud.ui;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

public interface RecognizerDialogListener {
    void onResult(RecognizerResult results, boolean isLast);

    void onError(SpeechError error);
}
