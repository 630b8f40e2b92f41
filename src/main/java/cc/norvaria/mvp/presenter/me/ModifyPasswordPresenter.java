/*
 * Contract for submitting a password change through MeApi with caller parameters.
 */
package cc.norvaria.mvp.presenter.me;

import cc.norvaria.net.service.MeApi;

import java.util.Map;

public interface ModifyPasswordPresenter {
    void modifyPassword(Map<String, String> params, MeApi meApi);
}
