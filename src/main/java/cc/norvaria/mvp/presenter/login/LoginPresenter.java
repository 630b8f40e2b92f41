/*
 * Contract for a login presenter that requests an SMS code and keeps subscriptions for later
 * disposal.
 */
package cc.norvaria.mvp.presenter.login;

import cc.norvaria.net.service.LoginApi;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public interface LoginPresenter {

    void setDisposable(Disposable disposable);
    void getSMSCode(Map<String, String> params, LoginApi loginApi);

}
