/*
 * Contract for three MeApi requests, for coach comments, praise and a training detail, each taking
 * caller parameters.
 */
package cc.norvaria.mvp.presenter.me;

import cc.norvaria.net.service.MeApi;

import java.util.Map;

public interface NotificationPresenter {
    void getCoachComment(Map<String, String> params, MeApi meApi);
    void getPraise(Map<String, String> params, MeApi meApi);
    void getTrainDetail(Map<String,String> params,MeApi meApi);
}
