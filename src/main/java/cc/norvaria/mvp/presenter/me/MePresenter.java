/*
 * Contract for loading new friends from MeApi with caller parameters.
 */
package cc.norvaria.mvp.presenter.me;

import cc.norvaria.net.service.MeApi;

import java.util.Map;

public interface MePresenter {
    void getNewFriends(Map<String, String> params, MeApi meApi);
}
