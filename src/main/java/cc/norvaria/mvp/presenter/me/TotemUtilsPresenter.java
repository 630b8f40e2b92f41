/*
 * Contract for four physical-test queries (latest test, test item list, body data and posture
 * list). Each takes the MeApi to call and a map of request options.
 */
package cc.norvaria.mvp.presenter.me;

import cc.norvaria.net.service.MeApi;

import java.util.Map;

public interface TotemUtilsPresenter {
    void getLatestTest(MeApi service, Map<String, String> options);

    void getTotemTestList(MeApi service, Map<String, String> options);

    void getPhysicalData(MeApi service, Map<String, String> options);

    void getPostureList(MeApi service, Map<String, String> options);

}
