/*
 * Contract for requesting app update information through MeApi.
 */
package cc.norvaria.mvp.presenter.me;

import cc.norvaria.net.service.MeApi;

import java.util.Map;

public interface AboutPresenter {

    void updateApp(Map<String, String> params, MeApi meApi);
}
