/*
 * A plain stand-in for the iFlytek speech SDK (RecognizerDialog) for this project: a plain
 * "listening" dialog that runs one dictation session of the app's SpeechRecognizer while it shows
 * (the text comes from the setting stubs.speech.text, see SpeechRecognizer), passes the result or
 * error to its listener and closes. Closing it early cancels the session.
 */
package com.iflytek.cloud.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;

public class RecognizerDialog extends Dialog {
    private final SpeechRecognizer recognizer;
    private RecognizerDialogListener listener;

    public RecognizerDialog(Context context, InitListener initListener) {
        super(context);
        recognizer = SpeechRecognizer.createRecognizer(context, initListener);
        TextView hint = new TextView(context);
        hint.setText("请开始说话…");
        hint.setGravity(Gravity.CENTER);
        hint.setPadding(48, 48, 48, 48);
        setContentView(hint);
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        recognizer.startListening(new RecognizerDialogListener() {
            @Override
            public void onResult(RecognizerResult results, boolean isLast) {
                if (listener != null) {
                    listener.onResult(results, isLast);
                }
                if (isLast) {
                    dismiss();
                }
            }

            @Override
            public void onError(SpeechError error) {
                if (listener != null) {
                    listener.onError(error);
                }
                dismiss();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        recognizer.cancel();
    }
}
