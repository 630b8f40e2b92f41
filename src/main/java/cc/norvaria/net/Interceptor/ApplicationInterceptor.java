/*
 * Stamps every outgoing OkHttp request with a fixed Accept header and the app's type, language,
 * time zone, version and Authorization headers, then reads the response status to keep the token
 * held in App current. Status 200 or 300 stores the response's Authorization header as the new
 * token; 400, 401 or 500 starts a background refresh, throttled through the shared
 * App.lastAuthorizationTime; any other status changes nothing. Once sent, the response is returned
 * as received and is never retried. getTokenJson yields the same header set as a JSON string.
 */
package cc.norvaria.net.Interceptor;

import android.os.SystemClock;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.net.AuthorizationManger;
import cc.norvaria.net.exception.NetException;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.LogUtil;
import cc.norvaria.utils.LoginUtil;
import cc.norvaria.utils.NetUtil;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class ApplicationInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Without connectivity the request is never sent; the caller gets a NetException with code
        // 2008 and the no-network message instead.
        if (!NetUtil.hasNet()) {
            throw new NetException(2008, App.getAppContext().getString(R.string.analyze_no_net));
        }
        Request original = chain.request();
        Request.Builder request = original.newBuilder();
        String authorization = App.getAuthorization();
        String timeZone = App.getTimeZone();
        String languageType = App.getLanguageType();
        String appVerion = App.getAppVersion();
        // A null or empty token is replaced with the fixed "norvaria" value, so the Authorization
        // header is never empty.
        if (authorization == null || authorization.equals("")) {
            authorization = "norvaria";
        }
        // addHeader appends rather than replaces, so a header of the same name already on the
        // original request is sent twice.
        request.addHeader("Accept", "application/vnd.LtApi.v14+json")
                .addHeader("BP-X-TYPE", "2")
                .addHeader("BP-X-LANG", languageType)
                .addHeader("BP-X-ZONE", timeZone)
                .addHeader("BP-X-VERSION", appVerion)
                .addHeader("Authorization", authorization);
        Request build = request.build();
        Response response = chain.proceed(build);
        // Any exception while reading the status or storing the token is swallowed, so the
        // response still reaches the caller.
        try {
            int status = response.code();
            switch (status) {
                // On 300 and 200 the token is taken from the response header. If that header is
                // absent, null is stored and the next request falls back to "norvaria".
                case 300:
                    // 请求参数有误
                    authorization = response.headers().get("Authorization");
                    App.setAuthorization(authorization);
                    LogUtil.wshLog().i("status = 300   请求参数有误");
                    break;
                case 200:
                    authorization = response.headers().get("Authorization");
                    App.setAuthorization(authorization);
                    break;
                // The refresh runs on its own thread; this response goes back unchanged without
                // waiting for it.
                case 401:
                    //"Authorization认证失败";
                    refreshToken();
                    LogUtil.wshLog().i("status = 401   Authorization认证失败");
                    break;
                case 400:
                    //请求条件有误
                    refreshToken();
                    LogUtil.wshLog().i("status = 400  请求条件有误");
                    break;
                case 500:
                    //服务器内部错误
                    refreshToken();
                    LogUtil.wshLog().i("status = 500  服务器内部错误 ");
                    break;
            }
        } catch (Exception e) {
        }
        return response;
    }

    /**
     * Refreshes on a new thread after a one-second pause. Time is in whole seconds, and a refresh
     * runs only when more than 30 have passed since the last one: last at 1000 and now 1031 gives
     * 31 and refreshes, while now 1030 gives exactly 30 and is skipped.
     */
    private void refreshToken() {
        // 刷新token
        new Thread(new Runnable() {
            @Override
            public void run() {
                SystemClock.sleep(1000);
                long time = System.currentTimeMillis() / 1000;
                // 30 秒内只刷新一次
                boolean due;
                // Test and update share one class-wide lock so several failing responses at once
                // cannot all pass the check; the slot is claimed before sending, so a failed
                // refresh still blocks the next 30 seconds.
                synchronized (ApplicationInterceptor.class) {
                    due = time - App.lastAuthorizationTime > 30;
                    if (due) {
                        App.lastAuthorizationTime = time;
                    }
                }
                if (due) {
                    try {
                        String userId = UserPrefHelperUtils.getInstance().getUserUid();
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("userId", userId);
                        jsonObject.put("timestamp", "" + time);
                        // The JSON text of userId and timestamp is what LoginUtil.encryptString
                        // turns into the sign; the same timestamp also goes into the form
                        // unencrypted.
                        String result = jsonObject.toString();
                        String sign = LoginUtil.encryptString(result);
                        Map<String, String> maps = new HashMap<>();
                        maps.put("sign", sign);
                        maps.put("timestamp", "" + time);
                        new AuthorizationManger().getAuthorization("system?do=refToken", maps);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Builds the same headers as intercept, with the same "norvaria" fallback for a missing token,
     * as a JSON object mapping header name to value.
     */
    public String getTokenJson() {
        String authorization = App.getAuthorization();
        String timeZone = App.getTimeZone();
        String languageType = App.getLanguageType();
        String appVerion = App.getAppVersion();
        if (authorization == null || authorization.equals("")) {
            authorization = "norvaria";
        }
        Map<String, String> maps = new HashMap<>();
        maps.put("Accept", "application/vnd.LtApi.v14+json");
        maps.put("BP-X-TYPE", "2");
        maps.put("BP-X-LANG", languageType);
        maps.put("BP-X-ZONE", timeZone);
        maps.put("BP-X-VERSION", appVerion);
        maps.put("Authorization", authorization);

        Gson gson = new Gson();
        return gson.toJson(maps);
    }
}
