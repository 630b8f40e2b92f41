/*
 * Uploads cached training records that earlier failed to reach the server, one per round.
 * processTrainNetErrorCacheData returns at once while the BLE offline flag is set. Otherwise it
 * reads the current user's cached list on an io thread, drops a null or empty result, and passes
 * the list on. Only the first entry is committed; a successful upload notifies
 * DispatchCacheDataTools and starts a new round that reads the cache again. The disposable field
 * holds the handle of the latest upload and is disposed on error or when the cache reads empty.
 */
package cc.norvaria.utils.train;

import cc.norvaria.mvp.module.train.entity.TrainNetCacheData;
import cc.norvaria.mvp.presenter.train.HisCacheCallBack;
import cc.norvaria.spref.BlePrefHelper;
import cc.norvaria.spref.UserPrefHelperUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TrainUploadErrorNetData {
    private Disposable disposable;

    /**
     * 取出缓存中的统计数据,并且上传数据
     */
    public void processTrainNetErrorCacheData() {
        if (BlePrefHelper.getInstance().getBleOfflineFlag()) {
            return;
        }
        Observable.create(new ObservableOnSubscribe<List<TrainNetCacheData>>() {
            @Override
            public void subscribe(ObservableEmitter<List<TrainNetCacheData>> e) throws Exception {
                String uid = UserPrefHelperUtils.getInstance().getUserUid();
                List<TrainNetCacheData> data = TrainCacheData.getHisNetDataHome(uid);
                e.onNext(data);
            }
        }).filter(new Predicate<List<TrainNetCacheData>>() {
            @Override
            public boolean test(List<TrainNetCacheData> trainNetCacheDataList) throws Exception {
                // An empty cache ends the round: the last upload handle is disposed and nothing
                // reaches onNext.
                if (trainNetCacheDataList == null || trainNetCacheDataList.isEmpty()) {
                    if (disposable != null && !disposable.isDisposed()) {
                        disposable.dispose();
                    }
                    if (disposable != null && !disposable.isDisposed()) {
                        disposable.dispose();
                    }
                    return false;
                } else {
                    return true;
                }
            }
        }).unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<TrainNetCacheData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<TrainNetCacheData> value) {
                        uploadTrainNetErrorData(value);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 上传数据
     *
     * @param value
     */
    private void uploadTrainNetErrorData(List<TrainNetCacheData> value) {
        // Only the head of the list is committed per round; later entries wait for the success
        // callback to start the next round.
        TrainNetCacheData bean = value.get(0);
        HisCacheCallBack callBack = new HisCacheCallBack() {
            @Override
            public void callBack(int flag, Object json) {
                // After a success the cache is read again, so uploading continues while entries
                // remain.
                DispatchCacheDataTools.sendAction(true);
                // 继续处理缓存
                processTrainNetErrorCacheData();

            }

            @Override
            public void error(String msg) {
                // On failure the loop stops, and no retry happens until
                // processTrainNetErrorCacheData is called again.
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
        };
        disposable = new TrainCommitToNetHelper().commitDataToNet(bean, callBack);
    }
}
