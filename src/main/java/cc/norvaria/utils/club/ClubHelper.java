/*
 * Sends a like-style update to the server through ClubManger. Each call builds a two-entry
 * parameter map (dataId and type) and passes it with an endpoint path, keeping the returned
 * Disposable. The shared callBack disposes the stored Disposable when it is invoked. Because each
 * new call overwrites that field, a reply arriving after a later call disposes the later
 * subscription.
 */
package cc.norvaria.utils.club;

import cc.norvaria.mvp.presenter.club.ClubManger;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class ClubHelper {

    private ClubManger clubManger;
    private Disposable disposable;
    ClubCallBack callBack = new ClubCallBack() {
        @Override
        public void callBack(int result, Object data) {
            if(disposable != null) {
                disposable.dispose();
            }
        }
    };
    private String operationType = "1";

    public ClubHelper() {
        clubManger = new ClubManger();
    }

    public void updateLikes(String templateId, String operationType) {
        this.operationType = operationType;
        Map<String, String> params = new HashMap<>();
        params.put("dataId", templateId);
        params.put("type", operationType);
        disposable = clubManger.updateLikes("activity?do=trainNewsLike", params, callBack);
    }

    /**
     * Same as updateLikes except for the endpoint path, so both share one Disposable field and one
     * callback.
     */
    public void updateRankingLikes(String templateId, String operationType) {
        this.operationType = operationType;
        Map<String, String> params = new HashMap<>();
        params.put("dataId", templateId);
        params.put("type", operationType);
        disposable = clubManger.updateLikes("activity?do=activityLike", params, callBack);
    }

    public interface ClubCallBack {
        void callBack(int result, Object data);
    }
}
