// Stand-in for com.iflytek.cloud.ui.RecognizerDialog of the iflytek speech SDK (not served): a
// small "listening" dialog that dictates through the platform's android.speech.SpeechRecognizer
// and hands the text on as one final result in the SDK's JSON form. Without a platform
// recognizer it reports an error and closes.
package com.iflytek.cloud.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.view.Gravity;
import android.widget.TextView;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class RecognizerDialog extends Dialog {
    private final Activity activity;
    private RecognizerDialogListener listener;
    private android.speech.SpeechRecognizer recognizer;
    private int sn;

    public RecognizerDialog(Activity activity, InitListener initListener) {
        super(activity);
        this.activity = activity;
        TextView text = new TextView(activity);
        text.setText("\uD83C\uDFA4 \u2026");
        text.setTextSize(28);
        text.setGravity(Gravity.CENTER);
        text.setPadding(60, 60, 60, 60);
        setContentView(text);
        if (initListener != null) {
            initListener.onInit(android.speech.SpeechRecognizer.isRecognitionAvailable(activity) ? 0 : 21001);
        }
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        if (!android.speech.SpeechRecognizer.isRecognitionAvailable(activity)) {
            fail(21001, "no speech recognizer on this device");
            return;
        }
        recognizer = android.speech.SpeechRecognizer.createSpeechRecognizer(activity);
        recognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onResults(Bundle results) {
                ArrayList<String> texts = results.getStringArrayList(android.speech.SpeechRecognizer.RESULTS_RECOGNITION);
                // Only the first candidate is passed on, as one result with isLast true. The SDK's
                // dialog can hand on several result segments before the last one.
                String text = texts == null || texts.isEmpty() ? "" : texts.get(0);
                dismiss();
                if (listener != null) {
                    listener.onResult(new RecognizerResult(toJson(++sn, text)), true);
                }
            }

            @Override
            public void onError(int error) {
                // The code is 20000 plus the platform's SpeechRecognizer error number, not one of
                // the SDK's own error codes.
                fail(20000 + error, "speech recognition error " + error);
            }

            @Override
            public void onReadyForSpeech(Bundle params) {
            }

            @Override
            public void onBeginningOfSpeech() {
            }

            @Override
            public void onRmsChanged(float rmsdB) {
            }

            @Override
            public void onBufferReceived(byte[] buffer) {
            }

            @Override
            public void onEndOfSpeech() {
            }

            @Override
            public void onPartialResults(Bundle partialResults) {
            }

            @Override
            public void onEvent(int eventType, Bundle params) {
            }
        });
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        recognizer.startListening(intent);
    }

    @Override
    public void dismiss() {
        if (recognizer != null) {
            recognizer.destroy();
            recognizer = null;
        }
        super.dismiss();
    }

    private void fail(int code, String message) {
        dismiss();
        if (listener != null) {
            listener.onError(new SpeechError(code, message));
        }
    }

    static String toJson(int sn, String text) {
        try {
            JSONObject word = new JSONObject().put("w", text);
            JSONObject segment = new JSONObject().put("cw", new JSONArray().put(word));
            return new JSONObject().put("sn", sn).put("ls", true).put("ws", new JSONArray().put(segment)).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
