/*
 * Uploads one finished outdoor sport record. The constructor builds a Dagger component that
 * injects the API service. uploadData picks the endpoint from teamId and packs the bean's fields
 * into a request map. It sends them with the track file as a multipart part, subscribed on the io
 * scheduler, and reports to the callback on the Android main thread. The returned Disposable lets
 * the caller cancel the request.
 */
package cc.norvaria.utils.outdoor;

import cc.norvaria.App;
import cc.norvaria.di.component.DaggerOutDoorComponent;
import cc.norvaria.di.component.OutDoorComponent;
import cc.norvaria.di.module.api.OutDoorApiModule;
import cc.norvaria.net.service.OutDoorApiService;
import cc.norvaria.net.upload.UpLoadUtil;
import cc.norvaria.net.util.JsonUtil;
import cc.norvaria.outdoorguard.util.UploadSportBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class UploadOutdoorDataHelper {

    /**
     * Filled by the inject call in the constructor, and null until then.
     */
    @Inject
    OutDoorApiService outDoorApiService;

    public UploadOutdoorDataHelper() {
        OutDoorComponent outDoorComponent = DaggerOutDoorComponent.builder()
                .baseApiComponent(App.getBaseApiComponent())
                .outDoorApiModule(new OutDoorApiModule())
                .build();
        // Must finish before uploadData runs, because the service is field-injected.
        outDoorComponent.inject(this);
    }

    public Disposable uploadData(UploadSportBean uploadSportBean, final UploadOutdoorCallBack uploadOutdoorCallBack) {
        String method;
        Map<String, String> reqMap = new HashMap<>();

        // A null or empty teamId saves a solo sport. Otherwise the team endpoint is used and
        // teamId is sent.
        if (uploadSportBean.teamId == null || uploadSportBean.teamId.equals("")) {
            method = "outdoor?do=saveSport";
        } else {
            method = "outdoor?do=finishTeam";
            reqMap.put("teamId", uploadSportBean.teamId);
        }

        // Values are put as they are, and a HashMap accepts nulls.
        reqMap.put("heart", uploadSportBean.heart);
        reqMap.put("altitude", uploadSportBean.altitude);
        reqMap.put("sportType", uploadSportBean.sportType);
        reqMap.put("duration", uploadSportBean.duration);
        reqMap.put("avgSpeed", uploadSportBean.avgSpeed);
        reqMap.put("avgPace", uploadSportBean.avgPace);
        reqMap.put("kCal", uploadSportBean.kCal);
        reqMap.put("sportTime", uploadSportBean.sportTime);
        reqMap.put("distance", uploadSportBean.distance);
        reqMap.put("pace", uploadSportBean.pace);
        reqMap.put("steps", uploadSportBean.steps);
        reqMap.put("valid", uploadSportBean.valid);
        reqMap.put("withoutData", uploadSportBean.withoutData);
        reqMap.put("trimp", uploadSportBean.trimp);

        // uploadSportBean.file must be non-null, because new File(null) throws here synchronously
        // instead of reaching onError.
        return outDoorApiService.saveSport(method, JsonUtil.getRequestMap(reqMap),
                UpLoadUtil.filePart(new File(uploadSportBean.file)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String responseJson=responseBody.string();
                        JSONObject jo=new JSONObject(responseJson);
                        // optInt yields 0 for a missing or non-numeric status, which counts as an
                        // error.
                        int status=jo.optInt("status");
                        if (status==200) {
                            // A 200 response without "data" calls neither callback.
                            if (jo.has("data")) {
                                JSONObject resultJo=jo.getJSONObject("data");
                                // A missing outdoorId or fileName, or a non-numeric outdoorId,
                                // throws here. RxJava routes that throw to the error consumer, so
                                // it ends in onError.
                                Integer outdoorId=Integer.parseInt(resultJo.getString("outdoorId"));
                                String fileName=resultJo.getString("fileName");
                                uploadOutdoorCallBack.onSucceed(fileName);
                            }
                        } else {
                            uploadOutdoorCallBack.onError();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Receives network failures as well as anything thrown while handling a
                        // response.
                        uploadOutdoorCallBack.onError();
                    }
                });
    }

    /**
     * Both methods are called on the main thread. onSucceed gets the fileName from the response's
     * data object.
     */
    public interface UploadOutdoorCallBack{
        public void onSucceed(String fileName);
        public void onError();
    }
}
