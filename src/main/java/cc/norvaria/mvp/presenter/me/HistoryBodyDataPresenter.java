/*
 * Contract for requesting body-data history through MeApi with caller parameters.
 */
package cc.norvaria.mvp.presenter.me;

import cc.norvaria.net.service.MeApi;

import java.util.Map;

public interface HistoryBodyDataPresenter {
    void getBodyDataHistory(Map<String, String> map, MeApi meApi);
}
