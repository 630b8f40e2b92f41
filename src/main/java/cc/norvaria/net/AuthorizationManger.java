package cc.norvaria.net;

import cc.norvaria.App;
import cc.norvaria.di.component.DaggerAuthorizationComponent;
import cc.norvaria.net.service.AuthorizationService;

import io.reactivex.functions.Consumer;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * Asks the server for a new request token. The token itself comes back in the reply's
 * Authorization header, which ApplicationInterceptor stores.
 */
public class AuthorizationManger {

    @Inject
    AuthorizationService authorizationService;

    public AuthorizationManger() {
        DaggerAuthorizationComponent.builder()
                .baseApiComponent(App.getBaseApiComponent())
                .build()
                .inject(this);
    }

    /** Posts the refresh request on the calling thread. */
    public void getAuthorization(String url, Map<String, String> params) {
        authorizationService.getAuthorization(url, params).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody body) {
                body.close();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }
}
