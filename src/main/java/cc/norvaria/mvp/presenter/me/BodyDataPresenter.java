/*
 * Contract for updating user info and saving body measurements through MeApi.
 */
package cc.norvaria.mvp.presenter.me;

import cc.norvaria.net.service.MeApi;

import java.util.Map;

public interface BodyDataPresenter {

    void updateUserInfo(Map<String, String> params, MeApi meApi);

    void saveBodyData(Map<String, String> params, MeApi meApi);
}
