/*
 * Runs the personal training requests through TrainService, takes the scheduling from
 * RxjavaHelperUtil's shared transformer, and forwards each outcome to a RequestCallBack.
 * toClassData differs from the uploads: the response arrives as a PersonalPlanDataBean, and
 * DataTypeConversion copies it into a PersonalNumberBean, flattening the grouped training items
 * into one list before onSuccess. The two uploads wrap the File with UpLoadUtil.filePart and send
 * it alongside the map of RequestBody parts. No state is shared between calls; each returns its
 * own Disposable.
 */
package cc.norvaria.mvp.module.train.interactor;

import cc.norvaria.mvp.module.train.entity.ImageBean;
import cc.norvaria.mvp.module.train.entity.PersonalNumberBean;
import cc.norvaria.mvp.module.train.entity.PersonalPlanDataBean;
import cc.norvaria.mvp.module.train.entity.TrainItemTypeBean;
import cc.norvaria.mvp.module.train.entity.TrainPersonalItemBean;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.net.upload.UpLoadUtil;
import cc.norvaria.utils.RxjavaHelperUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class PersonalInteractorImpl implements PersonalInteractor {

    @Inject
    public PersonalInteractorImpl() {
    }

    /**
     * Fetches the personal plan and hands the raw bean to DataTypeConversion rather than to the
     * callback. onStart fires unconditionally at subscription, unlike toTrainOrderClassData, which
     * checks isDisposed first.
     */
    @Override
    public Disposable toClassData(Map<String, String> map, TrainService trainService, final RequestCallBack<PersonalNumberBean> callBack) {
        Disposable subscribe = trainService.toGoClassData("", map)
                .compose(RxjavaHelperUtil.<PersonalPlanDataBean>schedulersTransformer())
                .subscribe(new Consumer<PersonalPlanDataBean>() {
                    @Override
                    public void accept(PersonalPlanDataBean data) throws Exception {
                        // Conversion failures are caught inside DataTypeConversion, so they never
                        // reach the error handler below; the stream still completes and
                        // onCompleted follows.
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
     * Copies the plan's scalar fields one to one, including strength, maxHr, avgHr and upperHr,
     * then flattens trainItem. Example: a group at stage 1 with items a and b, followed by a group
     * at stage 2 with item c, becomes [a, b, c] with stages 1, 1 and 2, in group order.
     */
    private void DataTypeConversion(PersonalPlanDataBean data, RequestCallBack<PersonalNumberBean> callBack) {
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
            numberBean.setStrength(data.getStrength());
            numberBean.setMaxHr(data.getMaxHr());
            numberBean.setAvgHr(data.getAvgHr());
            numberBean.setUpperHr(data.getUpperHr());

            // A new list, so the bean does not hold any of the response's per-group lists.
            ArrayList<TrainPersonalItemBean> finalItems = new ArrayList<>();
            List<TrainItemTypeBean> trainItem = data.getTrainItem();
            // An empty trainItem yields an empty list and still reaches onSuccess.
            for (TrainItemTypeBean itemBean : trainItem) {
                List<TrainPersonalItemBean> items = itemBean.getItems();
                for (TrainPersonalItemBean item : items) {
                    // Stage lives on the group, so it is written onto each item before flattening
                    // loses the grouping.
                    item.setStage(itemBean.getStage());
                }
                finalItems.addAll(itemBean.getItems());
            }
            numberBean.setTrainItem(finalItems);
            callBack.onSuccess(numberBean);
        } catch (Exception e) {
            // Any exception ends here, including a null trainItem or items list. It is printed
            // and passed to callBack.onError.
            e.printStackTrace();
            // There is no rethrow, so after this onError the completion handler still runs and the
            // callback also gets onCompleted.
            callBack.onError(e.getMessage());
        }
    }

    /**
     * Uploads the form parts plus the file part and passes the unparsed ResponseBody to onSuccess;
     * this method neither reads nor closes it.
     */
    @Override
    public Disposable toTrainOrderClassData(Map<String, RequestBody> map, File file, TrainService trainService, final RequestCallBack<ResponseBody> callBack) {
        // filePart is evaluated as an argument before the request is built, so it runs on the
        // calling thread at call time, not on a scheduler.
        Disposable subscribe = trainService.toTrainOrderClassData("", map, UpLoadUtil.filePart(file))
                .compose(RxjavaHelperUtil.<ResponseBody>schedulersTransformer())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody data) throws Exception {
                        callBack.onSuccess(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A Throwable without a message reaches the callback as null.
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
                        if (!disposable.isDisposed()) {
                            callBack.onStart();
                        }
                    }
                });
        return subscribe;
    }

    /**
     * Same upload path, but the answer is decoded into an ImageBean; like toClassData, it calls
     * onStart without checking isDisposed.
     */
    @Override
    public Disposable toUpdateTrainImage(Map<String, RequestBody> map, File file, TrainService trainService, final RequestCallBack<ImageBean> callBack) {
        Disposable subscribe = trainService.toUpdateTrainImage("", map, UpLoadUtil.filePart(file))
                .compose(RxjavaHelperUtil.<ImageBean>schedulersTransformer())
                .subscribe(new Consumer<ImageBean>() {
                    @Override
                    public void accept(ImageBean data) throws Exception {
                        callBack.onSuccess(data);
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
}
