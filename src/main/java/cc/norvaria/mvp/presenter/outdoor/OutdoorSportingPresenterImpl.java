/*
 * Handles the server and file work of an ongoing outdoor sport for an OutdoorSportingView.
 * Finished results go through UploadOutdoorDataHelper, and team sessions are cancelled or updated
 * with string parameter maps sent through the passed OutDoorApiService. An avatar image is
 * downloaded only when no cached copy of it exists. A start-line archive is downloaded, unzipped
 * into a folder beside it, and its XML is parsed into map points for the view.
 */
package cc.norvaria.mvp.presenter.outdoor;

import android.support.annotation.Nullable;

import cc.norvaria.constant.OutdoorConstant;
import cc.norvaria.mvp.module.outdoor.entity.OutDoorGroupData;
import cc.norvaria.mvp.module.outdoor.interactor.OutdoorGuideInteractorImpl;
import cc.norvaria.mvp.presenter.base.BasePresenter;
import cc.norvaria.mvp.view.outdoor.view.OutdoorSportingView;
import cc.norvaria.net.download.DownLoadObserver;
import cc.norvaria.net.download.DownloadManager;
import cc.norvaria.net.service.OutDoorApiService;
import cc.norvaria.outdoorguard.util.OutdoorTempBean;
import cc.norvaria.outdoorguard.util.UploadSportBean;
import cc.norvaria.utils.FileUtils;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.utils.ZipUtils;
import cc.norvaria.utils.outdoor.OutdoorUtils;
import cc.norvaria.utils.outdoor.UploadOutdoorDataHelper;

import com.amap.api.maps.model.LatLng;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class OutdoorSportingPresenterImpl extends BasePresenter<OutdoorSportingView, Nullable> implements OutdoorSportingPresenter {

    @Inject
    public OutdoorSportingPresenterImpl(OutdoorGuideInteractorImpl outdoorGuideInteractor) {
    }

    /**
     * A null record is reported at once as saveError(0); otherwise the upload starts, and a failed
     * upload is reported later as saveError(1).
     */
    @Override
    public void upload(UploadSportBean resultBean) {
        if(resultBean == null){
            if (getView() != null) {
                getView().saveError(0);
            }
        }else {
            uploadData(resultBean);
        }
    }

    private void uploadData(final UploadSportBean uploadSportBean) {
        UploadOutdoorDataHelper.UploadOutdoorCallBack uploadOutdoorCallBack = new UploadOutdoorDataHelper.UploadOutdoorCallBack() {
            @Override
            public void onSucceed(String file) {
                // The stored record is removed only after a successful upload, so after a failure
                // the record is left in place.
                OutdoorUtils.removeUploadSportData(uploadSportBean);
                if (getView() != null) {
                    getView().startReportActivity(file);
                }
            }

            @Override
            public void onError() {
                if (getView() != null) {
                    getView().saveError(1);
                }
            }
        };
        // A new helper is made for each upload, and its Disposable joins mDisposable in the same
        // way as the API requests.
        UploadOutdoorDataHelper mUploadOutdoorDataHelper = new UploadOutdoorDataHelper();
        Disposable disposable = mUploadOutdoorDataHelper.uploadData(uploadSportBean, uploadOutdoorCallBack);
        mDisposable.add(disposable);
    }

    /**
     * Ends the team session through the finishTeam endpoint, sending every sport statistic and the
     * file field as empty strings and withoutData as "1".
     */
    @Override
    public void cancleSport(String sportTeamID,OutDoorApiService outDoorApiService) {
        final Map<String, String> params = new HashMap<>();
        params.put("teamId",sportTeamID);
        params.put("heart", "");
        params.put("altitude", "");
        params.put("sportType", "");
        params.put("duration", "");
        params.put("avgSpeed", "");
        params.put("avgPace", "");
        params.put("kCal", "");
        params.put("sportTime", "");
        params.put("distance", "");
        params.put("pace", "");
        params.put("steps", "");
        params.put("valid", "");

        params.put("file", "");
        params.put("withoutData","1");
        // Success and failure both call cancelTeamSport, so the view leaves the session whether or
        // not the server confirmed it; a failure also shows throwable.toString() in a toast.
        Disposable disposable = outDoorApiService.cancleTeamSport(
                "outdoor?do=finishTeam",
                params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {

                        if (getView() != null) {
                            getView().cancelTeamSport();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        if (getView() != null) {
                            getView().cancelTeamSport();
                        }
                        ToastUtil.showToast( throwable.toString());
                    }
                });
        mDisposable.add(disposable);
    }

    /**
     * lat and log become strings by concatenation with "", while heart, distanceKm and
     * currentSpeedHour are sent unchanged; the reply list of OutDoorGroupData goes to
     * updateTeamLocation, and errors are only printed to standard output.
     */
    @Override
    public void updateLocation(String sportTeamID, OutdoorTempBean outdoorTempBean,OutDoorApiService outDoorApiService) {
        Map<String, String> params = new HashMap<>();

        params.put("teamId",sportTeamID);
        params.put("lat", outdoorTempBean.lat+"");
        params.put("lng", outdoorTempBean.log+"");
        params.put("rate", outdoorTempBean.heart);
        params.put("distance", outdoorTempBean.distanceKm);
        params.put("speed", outdoorTempBean.currentSpeedHour);

        Disposable disposable = outDoorApiService.updateLocation(
                "outdoor?do=updateLocation",
                params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<OutDoorGroupData>>() {
                    @Override
                    public void accept(ArrayList<OutDoorGroupData> doorGroupDatas) throws Exception {
                        getView().updateTeamLocation(doorGroupDatas);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.println(throwable.getMessage()+"");
                        System.out.println("");
                    }
                });
        mDisposable.add(disposable);
    }

    /**
     * Returns without any callback when headUrl is null or empty or latlng is null.
     */
    @Override
    public void downloadHeadImg(String userID, String headUrl, LatLng latlng,String tag) {
        if (headUrl==null||"".equals(headUrl)||latlng==null){
            return;
        }
        String fileName;
        // The cached name is the text after the last slash plus userID, so "img/avatar.png" with
        // userID "7" gives "avatar.png7"; a URL whose first slash is at index 0 takes the else
        // branch and keeps the whole string.
        if (headUrl.indexOf("/") > 0) {
            fileName = headUrl.substring(headUrl.lastIndexOf("/") + 1, headUrl.length()) + userID;
        }else {
            fileName = headUrl+ userID;
        }
        final String path = OutdoorConstant.OUTDOOR_GROUP_IMG + "/" + fileName;
        File file = new File(path);
        // A cached file is reported at once; otherwise the callback runs when DownloadManager
        // completes the download into OUTDOOR_GROUP_IMG under the same name.
        if (file.exists()) {
            getView().onHeadImgDownLoad(userID, path, latlng,tag);
        } else {
            DownLoadObserver observer = new DownLoadObserver() {
                @Override
                public void onComplete() {
                    if (getView() != null) {
                        getView().onHeadImgDownLoad(userID, path, latlng,tag);
                    }
                }

            };
            DownloadManager.getInstance().download(headUrl,OutdoorConstant.OUTDOOR_GROUP_IMG,fileName,observer);
        }

    }

    /**
     * The download names no target file, but unStartLineZip looks for fileName in
     * OUTDOOR_START_LINE and stops quietly if it is missing, so fileName must match the name the
     * download is saved under.
     */
    @Override
    public void downLoadStartLine(String urlPath,String fileName) {
        final String filePath = OutdoorConstant.OUTDOOR_START_LINE;
        DownLoadObserver observer = new DownLoadObserver() {
            @Override
            public void onComplete() {

                unStartLineZip(filePath,fileName);
            }
        };
        DownloadManager.getInstance().download(urlPath,filePath,observer);
    }

    private void unStartLineZip(String path, String fileName) {
        String zipFilePath = path+"/"+fileName;
        // The output folder is the text before the first dot: "line.zip" unpacks to path/line, and
        // "a.b.zip" unpacks to path/a.
        String outZipPath = path+"/"+fileName.split("\\.")[0];
        File fileZip = new File(zipFilePath);
        // A missing archive or an IOException while unzipping ends the method without telling the
        // view.
        if (fileZip.exists()) {
            try {
                ZipUtils.upZipFile(new File(zipFilePath), outZipPath);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
        }else {
            return;
        }
        String fName = "";
        File   root   =   new File(outZipPath);
        File[] fs = root.listFiles();
        if (fs == null) {
            return;
        }
        // Picks the first entry, in the order listFiles returns them, whose name contains ".xml"
        // anywhere.
        for(int i=0;i<fs.length;i++){
            if(fs[i].getName().contains(".xml")){
                fName = fs[i].getName();
                break;
            }
        }
        List<LatLng> points = new ArrayList<>();
        File file = new File(outZipPath+"/"+fName);
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(inputStream, "utf-8");
            int eventCode = parser.getEventType();
            while (eventCode != XmlPullParser.END_DOCUMENT) {
                switch (eventCode) {
                    case XmlPullParser.START_TAG:
                        // Each normalLocation element's text is converted to points and replaces
                        // the previous list, so the last such element wins.
                        if (parser.getName().equals("normalLocation")) {
                            points = OutdoorUtils.handlerStartLineJsonDataEx(parser.nextText());
                        }
                        break;
                }
                eventCode = parser.next();
            }
            inputStream.close();
            // The route is shown and the extracted folder deleted only when points were found; the
            // zip file itself is not deleted here.
            if (!points.isEmpty()){
                getView().showPointsRoute(points);
                FileUtils.deleteFile(outZipPath);
            }
        } catch (Exception e) {
            // Any parse or IO failure is only printed; the finally block still closes the stream
            // whenever it was opened.
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
