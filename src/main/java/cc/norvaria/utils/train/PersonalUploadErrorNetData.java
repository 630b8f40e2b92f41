/*
 * Uploads cached personal sport records one at a time. Reading the cache, filtering and uploading
 * all run on the io scheduler. After each successful upload, processTrainNetErrorCacheData runs
 * again and re-reads the cached list. The cycle ends when the read yields a null or empty list, or
 * when an upload reports an error. The disposable field holds the latest upload request.
 */
package cc.norvaria.utils.train;

import cc.norvaria.mvp.module.train.entity.PersonalSportData;
import cc.norvaria.mvp.presenter.train.HisCacheCallBack;
import cc.norvaria.spref.UserPrefHelperUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PersonalUploadErrorNetData {

    private Disposable disposable;

    //去上传历史锻炼的底层运动数据
    public void processTrainNetErrorCacheData() {
        //查询本地的历史数据
        Observable.create(new ObservableOnSubscribe<List<PersonalSportData>>() {
            @Override
            public void subscribe(ObservableEmitter<List<PersonalSportData>> observableEmitter) {
                // The list is read for the current user's uid on each pass, so every round sees
                // whatever the cache holds at that moment.
                List<PersonalSportData> list = TrainCacheData.getTrainPlanData(UserPrefHelperUtils.getInstance().getUserUid());
                observableEmitter.onNext(list);
            }
        })
                .filter(new Predicate<List<PersonalSportData>>() {
                    @Override
                    public boolean test(List<PersonalSportData> list) {
                        // A null or empty list stops the chain here, so onNext and the upload are
                        // skipped and the cycle ends.
                        if (list == null || list.isEmpty()) {
                            if (disposable != null && !disposable.isDisposed()) {
                                disposable.dispose();
                            }
                            if (disposable != null && !disposable.isDisposed()) {
                                disposable.dispose();
                            }
                            return false;
                        }
                        return true;
                    }
                })
                .unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<PersonalSportData>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(List<PersonalSportData> list) {
                        // The Observer keeps no Disposable and ignores errors and completion. Only
                        // onNext does any work.
                        uploadTrainNetErrorData(list);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //上传本人的锻炼数据
    private void uploadTrainNetErrorData(List<PersonalSportData> list) {
        // Only the first cached record is sent per pass. The next pass picks up whatever the cache
        // then holds.
        PersonalSportData bean = list.get(0);
        HisCacheCallBack callBack = new HisCacheCallBack() {
            @Override
            public void callBack(int result, Object data) {
                //去继续累传数据
                DispatchCacheDataTools.sendAction(true);
                // Success triggers a UI refresh through sendAction(true), then starts another
                // read-and-upload pass.
                processTrainNetErrorCacheData();
            }
            @Override
            public void error(String error) {
                // On error the current request is disposed and no new pass is started, so the
                // cycle stops.
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
        };
        TrainCommitToNetHelper netHelper = new TrainCommitToNetHelper();
        // The returned Disposable replaces the previous one, so the error handler always disposes
        // the most recent request.
        disposable = netHelper.commitPersonalDataToNet(bean, callBack);

    }


}
