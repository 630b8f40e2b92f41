package cc.norvaria.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cc.norvaria.App;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Network state, and text parts for multipart requests.
 */
public class NetUtil {

    /** True when the device has a connected network. */
    @SuppressWarnings("deprecation")
    public static boolean hasNet() {
        ConnectivityManager cm = (ConnectivityManager) App.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** A plain-text request part holding the value. */
    public static RequestBody RequestBodyContent(String value) {
        return RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), value == null ? "" : value);
    }
}
