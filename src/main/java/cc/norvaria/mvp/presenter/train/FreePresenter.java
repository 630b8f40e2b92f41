/*
 * Declares one request that takes account parameters, a File and the service.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.net.service.TrainService;

import java.io.File;
import java.util.Map;

public interface FreePresenter {
    public void toCancelFree(Map<String, String> accountInfo, File file, TrainService trainService);
}
