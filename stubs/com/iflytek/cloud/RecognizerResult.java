// Stand-in for com.iflytek.cloud.RecognizerResult of the iflytek speech SDK (not served): one
// dictation result in the SDK's JSON form {"sn":n,"ls":last,"ws":[{"cw":[{"w":"text"}]}]}.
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
