// Stand-in for com.iflytek.cloud.SpeechRecognizer of the iflytek speech SDK (not served). The
// dictation itself is done by com.iflytek.cloud.ui.RecognizerDialog on the platform's
// android.speech.SpeechRecognizer; this object keeps the parameters set on it and reports at
// creation whether the platform has a recognizer (0) or not (ERROR_ENGINE_NOT_FOUND).
package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    public static final int ERROR_ENGINE_NOT_FOUND = 21001;

    private final Map<String, String> params = new HashMap<>();

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            listener.onInit(android.speech.SpeechRecognizer.isRecognitionAvailable(context) ? 0 : ERROR_ENGINE_NOT_FOUND);
        }
        return recognizer;
    }

    /** A null value removes the parameter; the name "params" with null clears them all. */
    public boolean setParameter(String key, String value) {
        if ("params".equals(key) && value == null) {
            params.clear();
        } else if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
        return true;
    }

    public void cancel() {
    }

    public void destroy() {
        params.clear();
    }
}
