/*
 * Contract for sending updated user info through MeApi with caller parameters.
 */
package cc.norvaria.mvp.presenter.me;

import cc.norvaria.net.service.MeApi;

import java.util.Map;

public interface ProfilePresenter {
    void updateUserInfo(Map<String,String> params, MeApi meApi);
}
