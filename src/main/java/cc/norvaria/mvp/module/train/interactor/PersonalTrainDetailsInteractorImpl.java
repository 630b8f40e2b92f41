/*
 * Loads the details of one training with explicit schedulers, subscribing on io and observing on
 * the Android main thread, and turns the PersonalTrainDetailsBean response into the
 * PersonalNumberBean the callback expects. The conversion mirrors PersonalInteractorImpl's,
 * flattening grouped items with their stage, but it copies describe and leaves strength, maxHr,
 * avgHr and upperHr unset.
 */
package cc.norvaria.mvp.module.train.interactor;

import cc.norvaria.mvp.module.train.entity.PersonalNumberBean;
import cc.norvaria.mvp.module.train.entity.PersonalTrainDetailsBean;
import cc.norvaria.mvp.module.train.entity.TrainItemTypeBean;
import cc.norvaria.mvp.module.train.entity.TrainPersonalItemBean;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class PersonalTrainDetailsInteractorImpl implements PersonalTrainDetailsInteractor {
    @Inject
    public PersonalTrainDetailsInteractorImpl() {
    }

    /**
     * onStart is called unconditionally during subscribe(), on the calling thread; results and the
     * other callbacks arrive on the main thread.
     */
    @Override
    public Disposable toPersonalTrainDetailsData(Map<String, String> map, TrainService trainService, final RequestCallBack<PersonalNumberBean> callBack) {
        Disposable subscribe = trainService.getPersonalTrainDetailsData("train?do=coachDetail", map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PersonalTrainDetailsBean>() {
                    @Override
                    public void accept(PersonalTrainDetailsBean data) throws Exception {
                        // Any conversion error is handled inside DataTypeConversion and never
                        // reaches the error handler, so onCompleted still follows it.
                        DataTypeConversion(data, callBack);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onError(throwable.getMessage());
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        callBack.onCompleted();
                    }
                }, new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        callBack.onStart();
                    }
                });
        return subscribe;
    }

    /**
     * Copies the scalar fields, then merges the groups. Example: a group at stage 3 holding items
     * x and y, followed by an empty group, gives [x, y], both at stage 3. Fields not copied here
     * keep whatever the PersonalNumberBean constructor leaves.
     */
    private void DataTypeConversion(PersonalTrainDetailsBean data, RequestCallBack<PersonalNumberBean> callBack) {
        try {
            PersonalNumberBean numberBean = new PersonalNumberBean();
            numberBean.setTrainId(data.getTrainId());
            numberBean.setTrainDate(data.getTrainDate());
            numberBean.setTemplateId(data.getTemplateId());
            numberBean.setTemplateName(data.getTemplateName());
            numberBean.setTrainType(data.getTrainType());
            numberBean.setImage(data.getImage());
            numberBean.setTotalNum(data.getTotalNum());
            numberBean.setDoneNum(data.getDoneNum());
            numberBean.setkCal(data.getkCal());
            numberBean.setTrimp(data.getTrimp());
            numberBean.setStatus(data.getStatus());
            numberBean.setSportTime(data.getSportTime());
            numberBean.setCoachName(data.getCoachName());
            numberBean.setIsComment(data.getIsComment());
            numberBean.setComment(data.getComment());
            numberBean.setTrainDB(data.getTrainDB());
            // describe is copied only on this path; PersonalInteractorImpl's conversion omits it.
            numberBean.setDescribe(data.getDescribe());

            ArrayList<TrainPersonalItemBean> finalItems = new ArrayList<>();
            List<TrainItemTypeBean> trainItem = data.getTrainItem();
            for (TrainItemTypeBean itemBean : trainItem) {
                List<TrainPersonalItemBean> items = itemBean.getItems();
                for (TrainPersonalItemBean item : items) {
                    // Each item takes its group's stage, the only place the grouping survives
                    // after merging.
                    item.setStage(itemBean.getStage());
                }
                finalItems.addAll(itemBean.getItems());
            }
            numberBean.setTrainItem(finalItems);
            callBack.onSuccess(numberBean);
        } catch (Exception e) {
            // A null trainItem or items list, or an exception from onSuccess, lands here and is
            // reported through onError.
            e.printStackTrace();
            // Not rethrown, so the stream keeps going and the callback sees onError and then
            // onCompleted.
            callBack.onError(e.getMessage());
        }
    }
}
