// Stand-in for com.iflytek.cloud.InitListener of the iflytek speech SDK (not served): the
// callback telling whether a speech engine is ready (0) or which error kept it from starting.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
