/*
 * Declares the single call that submits a training: account parameters, a file and the
 * TrainService to use.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.net.service.TrainService;

import java.io.File;
import java.util.Map;

/**
 * Description:  提交训练的Presenter
 */
public interface TrainSportPresenter {

    void loadData(Map<String, String> accountInfo, File file, TrainService trainService);
}
