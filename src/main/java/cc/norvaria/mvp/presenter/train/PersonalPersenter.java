/*
 * Contract for the personal training screen's presenter. It inherits the TrainService hooks of
 * SubjectPrenterLife, loads class data from a parameter map, uploads a training image as multipart
 * parts plus a file, and saves a finished session's metrics, heart rate and breathing curves,
 * record items and operation log.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.mvp.module.train.entity.RecordItemBean;
import cc.norvaria.mvp.presenter.base.SubjectPrenterLife;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.utils.train.proxy.generate.OperationRecordBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface PersonalPersenter extends SubjectPrenterLife<TrainService> {

    void toClassData(Map<String,String> param);
    void updateTrainImage(Map<String,RequestBody> upMap, File file);
    void saveTrainData(String startDate,String sportTime, String trainId,
                              String kCal, String studentId, int maxHeart,
                              ArrayList<Integer> hrData, ArrayList<Integer> breathData,
                      List<RecordItemBean> recordList, ArrayList<OperationRecordBean> operationRecordList);

}
