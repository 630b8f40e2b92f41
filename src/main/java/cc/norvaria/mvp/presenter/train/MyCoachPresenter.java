/*
 * Contract for coach actions through MeApi: fetching the current and new coaches, and agreeing,
 * adding and cancelling, each driven by an account map.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.net.service.MeApi;

import java.util.Map;

public interface MyCoachPresenter {
    /**
     * Only the two fetch calls take a host string in addition to the map.
     */
    void getCoach(String theHost, Map<String, String> accountInfo, MeApi meService);
    void agreeCoach(Map<String, String> accountInfo, MeApi meService);
    void getNewCoach(String theHost, Map<String, String> accountInfo, MeApi meService);
    void addNewCoach(Map<String, String> accountInfo, MeApi meService);
    void cancelNewCoach(Map<String, String> accountInfo, MeApi meService);
}
