// Stand-in for the speech SDK com.iflytek.cloud (synthesis side; vendor jar with device-only native
// libraries, not served): speaking hands on to the platform TextToSpeech.
package com.iflytek.cloud;

import android.os.Bundle;

/** Progress of one startSpeaking call. */
public interface SynthesizerListener {
    void onSpeakBegin();

    void onBufferProgress(int percent, int beginPos, int endPos, String info);

    void onSpeakPaused();

    void onSpeakResumed();

    void onSpeakProgress(int percent, int beginPos, int endPos);

    /** error is null when the text was spoken. */
    void onCompleted(SpeechError error);

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);
}
