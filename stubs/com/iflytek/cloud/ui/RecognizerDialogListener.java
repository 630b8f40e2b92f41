// Stand-in for com.iflytek.cloud.ui.RecognizerDialogListener of the iflytek speech SDK (not
// served): receives the dictation results of a RecognizerDialog, or its error.
package com.iflytek.cloud.ui;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

public interface RecognizerDialogListener {
    void onResult(RecognizerResult results, boolean isLast);

    void onError(SpeechError error);
}
