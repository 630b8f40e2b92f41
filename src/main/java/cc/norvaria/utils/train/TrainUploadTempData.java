/*
 * Decides what to do with a user's cached, unfinished training records: a team or training record
 * and a personal record. Each is looked up by the current user uid. A record finished more than 10
 * minutes ago is uploaded directly. A more recent one gets a non-cancelable DataReconnectDialog,
 * where one button uploads and the other reopens the sport screen with connectData set to 1.
 * Uploads under 60 units of sport time only delete the cache, and each upload kind keeps its own
 * Disposable, which is disposed from that upload's success or error callback.
 */
package cc.norvaria.utils.train;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.mvp.module.train.entity.PersonalHisCacheData;
import cc.norvaria.mvp.presenter.train.HisCacheCallBack;
import cc.norvaria.mvp.view.train.activity.PersonalTrainSportActivity;
import cc.norvaria.mvp.view.train.activity.TeamSportActivity;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.processdata.TrainTempDataBean;
import cc.norvaria.widget.dialog.DataReconnectDialog;

import io.reactivex.disposables.Disposable;

import org.joda.time.DateTime;
import org.joda.time.Minutes;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class TrainUploadTempData {
    /**
     * Holds the subscription of the latest team or training upload; submitTempDataToNet overwrites
     * it on every upload it starts.
     */
    private Disposable disposable;
    private Disposable personalDisposable;

    public void showTrainTempTrainDialog() {
        final TrainTempDataBean dataBean = TrainCacheData.getHisTempCache(UserPrefHelperUtils.getInstance().getUserUid());
        // The stored isTrainFile flag decides whether the team or training cache is merely cleaned
        // up or offered for upload.
        boolean isTrainFile = UserPrefHelperUtils.getInstance().getIsTrainFile();
        if (!isTrainFile) {
            // With the flag off, only a record lacking a device serial is deleted; any other
            // record stays cached untouched.
            if (dataBean != null && dataBean.deviceSn == null) {
                TrainCacheData.deleHisTempCache();
            }
        } else {
            // A trainType of 0, or a type other than TYPE_TEAM and TYPE_TRAIN, leads to no action
            // on this record.
            if (dataBean != null && dataBean.trainType != 0) {
                if (dataBean.trainType == ProcessDataForUITools.TYPE_TEAM) {
                    DateTime dateTimeStart = new DateTime();
                    DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
                    // Joda's parseDateTime throws IllegalArgumentException if doneDate does not
                    // match this pattern exactly.
                    DateTime dateTimeEnd = formatter.parseDateTime(dataBean.doneDate);
                    // Whole minutes from doneDate to now: done at 10:00:00 and now 10:10:59 gives
                    // 10, so the dialog shows; at 10:11:00 it gives 11 and the record is uploaded.
                    Minutes minutes = Minutes.minutesBetween(dateTimeEnd, dateTimeStart);
                    int time = minutes.getMinutes();
                    if (time <= 10) {
                        final Activity activity = App.getApplication().getActivity();
                        DataReconnectDialog dialog = new DataReconnectDialog(activity, dataBean.trainType);
                        dialog.setCancelable(false);

                        dialog.getFinishView().setTextColor(activity.getResources().getColor(R.color.bp_color_r7));
                        dialog.getFinishView().setClickable(true);
                        dialog.getFinishView().setEnabled(true);
                        dialog.setDialogClickListener(new DataReconnectDialog.OnUpdateDialogClickListener() {
                            @Override
                            public void onCancelBtnClick() {
                                // The cancel button uploads the cached record rather than
                                // discarding it.
                                submitTempDataToNet(dataBean);
                            }

                            @Override
                            public void onContinueBtnClick() {
                                Intent intent = new Intent();
                                intent.setClass(activity, TeamSportActivity.class);
                                intent.putExtra("connectData", 1);
                                activity.startActivity(intent);
                            }
                        });
                        dialog.show();
                        // Returning here means the personal cache is not examined while a team
                        // dialog is pending, so two dialogs never stack.
                        return;
                    } else {
                        //提交到网络
                        submitTempDataToNet(dataBean);
                    }
                } else if (dataBean.trainType == ProcessDataForUITools.TYPE_TRAIN) {
                    //提交到网络
                    submitTempDataToNet(dataBean);
                }
            }
        }

        // Reached after any team or training path except the team dialog, including when
        // isTrainFile is off.
        final PersonalHisCacheData cacheData = TrainCacheData.getPersonalTrainHisDataCache(UserPrefHelperUtils.getInstance().getUserUid());
        if (cacheData != null) {
            DateTime dateTimeStart = new DateTime();
            DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
            DateTime dateTimeEnd = formatter.parseDateTime(cacheData.getDoneDate());
            Minutes minutes = Minutes.minutesBetween(dateTimeEnd, dateTimeStart);
            int time = minutes.getMinutes();
            if (time > 10) {
                //直接上传，不弹dialog
                submitPersonalTempDataToNet(cacheData);
            } else {
                final Activity activity = App.getApplication().getActivity();
                int trainType = ProcessDataForUITools.TYPE_PERSONAL_FREE_TRAIN_NO_CORE;
                String sportType = cacheData.getSportType();
                // An empty sportType keeps the default dialog type; a non-numeric one makes
                // parseInt throw NumberFormatException.
                if (!TextUtils.isEmpty(sportType)) {
                    trainType = Integer.parseInt(sportType);
                }
                DataReconnectDialog dialog = new DataReconnectDialog(activity, trainType);
                dialog.setCancelable(false);

                dialog.getFinishView().setTextColor(activity.getResources().getColor(R.color.bp_color_r7));
                dialog.getFinishView().setClickable(true);
                dialog.getFinishView().setEnabled(true);
                dialog.setDialogClickListener(new DataReconnectDialog.OnUpdateDialogClickListener() {
                    @Override
                    public void onCancelBtnClick() {
                        submitPersonalTempDataToNet(cacheData);
                    }

                    @Override
                    public void onContinueBtnClick() {
                        Intent intent = new Intent();
                        intent.setClass(activity, PersonalTrainSportActivity.class);
                        intent.putExtra("connectData", 1);
                        // The personal screen receives the whole cached record so it can resume
                        // from it.
                        intent.putExtra("hisCache", cacheData);
                        activity.startActivity(intent);
                    }
                });
                dialog.show();
            }
        }
    }

    /**
     * Records with sportTime below 60 are deleted without upload (59 is deleted, 60 is uploaded);
     * otherwise the upload starts and its Disposable is stored.
     */
    private void submitTempDataToNet(TrainTempDataBean hisCacheData) {
        if (hisCacheData.sportTime < 60) {
            TrainCacheData.deleHisTempCache();
        } else {
            HisCacheCallBack callBack = new HisCacheCallBack() {
                @Override
                public void callBack(int code, Object obj) {
                    // Only success calls sendAction(true); the error path just disposes and leaves
                    // the cache for the next check.
                    DispatchCacheDataTools.sendAction(true);
                    if (disposable != null && !disposable.isDisposed()) {
                        disposable.dispose();
                    }
                }

                @Override
                public void error(String str) {
                    if (disposable != null && !disposable.isDisposed()) {
                        disposable.dispose();
                    }
                }
            };
            disposable = new TrainCommitToNetHelper().updateHisDataTemp(hisCacheData, callBack);
        }
    }


    private void submitPersonalTempDataToNet(PersonalHisCacheData hisCacheData) {
        // The sport time is stored as a string, so a null or non-numeric value throws here before
        // any upload.
        if (Integer.parseInt(hisCacheData.getSportTime()) < 60) {
            TrainCacheData.deletePersonalHisDataCache();
        } else {
            HisCacheCallBack callBack = new HisCacheCallBack() {
                @Override
                public void callBack(int code, Object obj) {
                    DispatchCacheDataTools.sendAction(true);
                    if (personalDisposable != null && !personalDisposable.isDisposed()) {
                        personalDisposable.dispose();
                    }
                }

                @Override
                public void error(String str) {
                    if (personalDisposable != null && !personalDisposable.isDisposed()) {
                        personalDisposable.dispose();
                    }
                }
            };
            personalDisposable = new TrainCommitToNetHelper().updatePersonalHisData(hisCacheData, callBack);
        }
    }
}
