/*
 * Contract for loading dynamics data through MeApi.
 */
package cc.norvaria.mvp.presenter.me;

import cc.norvaria.net.service.MeApi;

import java.util.Map;

public interface DynamcisPresenter {

    void getData(Map<String, String> params, MeApi meApi);
}
