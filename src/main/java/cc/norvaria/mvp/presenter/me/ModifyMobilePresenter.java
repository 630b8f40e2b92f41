/*
 * Contract for four LoginApi requests, each driven by a caller-supplied parameter map and
 * implemented by ModifyMobilePresenterimpl.
 */
package cc.norvaria.mvp.presenter.me;

import cc.norvaria.net.service.LoginApi;

import java.util.Map;

public interface ModifyMobilePresenter {

    void getSMSCode(Map<String, String> params, LoginApi loginApi);
    void commit(Map<String, String> params, LoginApi loginApi);
    void unBindThree(Map<String, String> params, LoginApi loginApi);

    void getBindThree(Map<String, String> params, LoginApi loginApi);
}
