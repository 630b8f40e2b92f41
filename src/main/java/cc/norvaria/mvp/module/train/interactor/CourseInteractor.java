/*
 * Declares one request: the account map is sent as parameters, the callback receives an ArrayList
 * of ClubByTplBean, and the caller gets a Disposable back.
 */
package cc.norvaria.mvp.module.train.interactor;

import cc.norvaria.mvp.module.train.entity.ClubByTplBean;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Map;

public interface CourseInteractor {
    public Disposable toCourse(Map<String, String> accountInfo, TrainService instance, RequestCallBack<ArrayList<ClubByTplBean>> cb);
}
