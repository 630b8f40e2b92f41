package cc.norvaria.di.module.api;

import cc.norvaria.net.Interceptor.ApplicationInterceptor;
import cc.norvaria.net.exception.NetException;
import cc.norvaria.spref.UserPrefHelperUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dagger.Module;
import dagger.Provides;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one OkHttpClient and Retrofit of the app. The server is chosen by the net setting
 * (UserPrefHelperUtils.getNetBaseSet: 1 production, 2 test server), read when Retrofit is first
 * built, so a changed setting takes effect after a restart. Typed replies are taken out of the
 * {"status","msg","data"} envelope; ResponseBody replies get the whole envelope.
 */
@Module
public class BaseApiModule {

    /** Production server. */
    public static final String BASE_URL = "https://api.sample-app.example/";
    /** Test server; the system property "norvaria.testServer" points it elsewhere. */
    public static final String TEST_BASE_URL = "https://test.api.sample-app.example/";

    @Singleton
    @Provides
    public OkHttpClient provideOkHttpClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(new ApplicationInterceptor())
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    @Singleton
    @Provides
    public Retrofit provideRetrofit(OkHttpClient client) {
        Gson gson = new Gson();
        return new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(client)
                .addConverterFactory(new EnvelopeConverterFactory(gson))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    static String getBaseUrl() {
        if (UserPrefHelperUtils.getInstance().getNetBaseSet() == 2) {
            return System.getProperty("norvaria.testServer", TEST_BASE_URL);
        }
        return BASE_URL;
    }

    /**
     * Reads a typed reply: status 200 gives data as the declared type; any other status fails
     * with a NetException carrying the reply's msg.
     */
    static final class EnvelopeConverterFactory extends Converter.Factory {
        private final Gson gson;

        EnvelopeConverterFactory(Gson gson) {
            this.gson = gson;
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations,
                                                                Retrofit retrofit) {
            if (type == ResponseBody.class) {
                return null;
            }
            return new Converter<ResponseBody, Object>() {
                @Override
                public Object convert(ResponseBody body) throws IOException {
                    try {
                        JsonElement root = new JsonParser().parse(body.charStream());
                        JsonObject envelope = root.isJsonObject() ? root.getAsJsonObject() : new JsonObject();
                        int status = envelope.has("status") && envelope.get("status").isJsonPrimitive()
                                ? envelope.get("status").getAsInt() : 0;
                        if (status != 200) {
                            String msg = envelope.has("msg") && envelope.get("msg").isJsonPrimitive()
                                    ? envelope.get("msg").getAsString() : "";
                            throw new NetException(status, msg);
                        }
                        return gson.fromJson(envelope.get("data"), type);
                    } finally {
                        body.close();
                    }
                }
            };
        }
    }
}
