// Stand-in for the video SDK's TXLiveBase (com.tencent.liteav:LiteAVSDK_Professional). The served SDK can't be
// loaded on the JVM that runs the app here: its TXLiveBase class file has no stack map frames and fails the
// JVM's verifier. The app only hands it its licence app id; the SDK's licence service is not rebuilt.
package com.tencent.rtmp;

public class TXLiveBase {
    public static void setAppID(String appId) {
    }
}
