package cc.norvaria.net.util;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Turns form fields into the text parts of a multipart request.
 */
public class JsonUtil {

    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");

    public static Map<String, RequestBody> getRequestMap(Map<String, String> params) {
        Map<String, RequestBody> parts = new HashMap<>();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                String value = e.getValue() == null ? "" : e.getValue();
                parts.put(e.getKey(), RequestBody.create(TEXT, value));
            }
        }
        return parts;
    }
}
