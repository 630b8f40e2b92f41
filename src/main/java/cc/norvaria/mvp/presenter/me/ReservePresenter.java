/*
 * Contract for two reservation requests, each using a MeApi supplied by the caller: loading course
 * data selected by an integer type, and cancelling a course.
 */
package cc.norvaria.mvp.presenter.me;

import cc.norvaria.net.service.MeApi;

import java.util.Map;

public interface ReservePresenter {
    void getReserveData(Map<String, String> options, int type, MeApi meApi);

    void cancelCourse(Map<String, String> options, MeApi meApi);
}
