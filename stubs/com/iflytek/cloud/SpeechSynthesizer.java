// Stand-in for the speech SDK com.iflytek.cloud (synthesis side; vendor jar with device-only native
// libraries, not served): speaking hands on to the platform TextToSpeech.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Text-to-speech through android.speech.tts.TextToSpeech. Parameters "speed" and "pitch" (0-100,
 * 50 = normal) and "stream_type" are applied; the others are kept. Texts asked for before the
 * engine is ready are spoken once it is.
 */
public class SpeechSynthesizer {
    private static final int SUCCESS = 0;
    private static final int ERROR_ENGINE_INIT_FAIL = 20021;
    private final TextToSpeech tts;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private final Map<String, SynthesizerListener> listeners = new HashMap<>();
    private boolean ready;
    private String pendingText;
    private SynthesizerListener pendingListener;
    private int nextId;

    private SpeechSynthesizer(Context context, final InitListener initListener) {
        tts = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                ready = status == TextToSpeech.SUCCESS;
                if (ready) {
                    tts.setLanguage(Locale.getDefault());
                }
                if (initListener != null) {
                    initListener.onInit(ready ? SUCCESS : ERROR_ENGINE_INIT_FAIL);
                }
                if (ready && pendingText != null) {
                    speak(pendingText, pendingListener);
                }
                pendingText = null;
                pendingListener = null;
            }
        });
        // Only onSpeakBegin and onCompleted ever reach a SynthesizerListener in this stub. The SDK
        // also reports buffering and speaking progress through onBufferProgress and
        // onSpeakProgress.
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(final String id) {
                final SynthesizerListener l = listeners.get(id);
                if (l != null) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            l.onSpeakBegin();
                        }
                    });
                }
            }

            @Override
            public void onDone(String id) {
                finish(id, null);
            }

            @Override
            public void onError(String id) {
                // Every failure while speaking reports code 20021 here. The SDK gives a code for
                // the actual cause.
                finish(id, new SpeechError(ERROR_ENGINE_INIT_FAIL, "speaking failed"));
            }
        });
    }

    private void finish(String id, final SpeechError error) {
        final SynthesizerListener l = listeners.remove(id);
        if (l != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    l.onCompleted(error);
                }
            });
        }
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        return new SpeechSynthesizer(context, listener);
    }

    /** A null value removes the parameter; key "params" with null clears them all. */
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

    public String getParameter(String key) {
        return params.get(key);
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        if (!ready) {
            pendingText = text;
            pendingListener = listener;
            return SUCCESS;
        }
        return speak(text, listener);
    }

    private int speak(String text, SynthesizerListener listener) {
        tts.setSpeechRate(scale("speed"));
        tts.setPitch(scale("pitch"));
        Bundle bundle = new Bundle();
        if (params.containsKey("stream_type")) {
            bundle.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, Integer.parseInt(params.get("stream_type")));
        }
        String id = "utterance" + (nextId++);
        if (listener != null) {
            listeners.put(id, listener);
        }
        int res = tts.speak(text, TextToSpeech.QUEUE_FLUSH, bundle, id);
        return res == TextToSpeech.SUCCESS ? SUCCESS : ERROR_ENGINE_INIT_FAIL;
    }

    /** 0..100 with 50 normal, as a rate factor 0.5..2. */
    private float scale(String key) {
        try {
            int v = Integer.parseInt(params.get(key));
            return (float) Math.pow(2, (v - 50) / 50.0);
        } catch (RuntimeException e) {
            return 1f;
        }
    }

    public boolean isSpeaking() {
        return tts.isSpeaking();
    }

    public void stopSpeaking() {
        tts.stop();
        listeners.clear();
    }

    public boolean destroy() {
        stopSpeaking();
        tts.shutdown();
        return true;
    }
}
