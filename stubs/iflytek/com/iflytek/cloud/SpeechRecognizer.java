/*
 * A plain stand-in for the iFlytek speech SDK (SpeechRecognizer) for this project. The cloud
 * dictation engine can't be reached here: a session (run by RecognizerDialog) answers the text of
 * the setting stubs.speech.text as one final result, or, with no setting, fails with
 * ErrorCode.ERROR_NO_NETWORK as when the engine is unavailable. Callbacks come on the main thread.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.iflytek.cloud.ui.RecognizerDialogListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

public class SpeechRecognizer {
    private static SpeechRecognizer recognizer;

    private final HashMap<String, String> params = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Tags the posted answer of the running session, so cancel() drops only that. */
    private final Object session = new Object();

    private SpeechRecognizer() {
    }

    /** The one recognizer of the app; listener hears how creating it went. */
    public static synchronized SpeechRecognizer createRecognizer(Context context, final InitListener listener) {
        if (recognizer == null) {
            recognizer = new SpeechRecognizer();
        }
        if (listener != null) {
            recognizer.handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(ErrorCode.SUCCESS);
                }
            });
        }
        return recognizer;
    }

    /** Sets one parameter; a null value removes it, and a null PARAMS clears them all. */
    public boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) {
            params.clear();
        } else if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
        return true;
    }

    /** Runs one dictation session and reports it to listener. */
    public void startListening(final RecognizerDialogListener listener) {
        cancel();
        final String text = System.getProperty("stubs.speech.text");
        handler.postAtTime(new Runnable() {
            @Override
            public void run() {
                if (text == null) {
                    listener.onError(new SpeechError(ErrorCode.ERROR_NO_NETWORK, "无有效的网络连接，语音识别不可用"));
                    return;
                }
                listener.onResult(new RecognizerResult(resultJson(1, true, text)), true);
            }
        }, session, SystemClock.uptimeMillis());
    }

    /** Drops the running session; its result is not reported. */
    public void cancel() {
        handler.removeCallbacksAndMessages(session);
    }

    public boolean destroy() {
        cancel();
        synchronized (SpeechRecognizer.class) {
            if (recognizer == this) {
                recognizer = null;
            }
        }
        return true;
    }

    /** A result piece in the dictation shape: {"sn":1,"ls":true,"ws":[{"cw":[{"w":"..."}]}]}. */
    private static String resultJson(int sn, boolean last, String text) {
        try {
            JSONObject word = new JSONObject().put("w", text);
            JSONObject ws = new JSONObject().put("cw", new JSONArray().put(word));
            return new JSONObject().put("sn", sn).put("ls", last)
                    .put("ws", new JSONArray().put(ws)).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
