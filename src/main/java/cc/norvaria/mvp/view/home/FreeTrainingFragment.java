/*
 * Lets the user start a free training session with the core device. Clicking the normal-training
 * entry may first show a one-time notice, then checks the device connection and asks the device
 * whether it holds offline data. With no such data it clears cached history and opens the free
 * sport activity; with data it offers to save it (upload it and turn it into a record) or to
 * delete it. The fragment listens to BleConnectionManger from onViewCreated until onDestroy, and
 * its core-mode callback keeps hasConnect up to date, which gates the final launch.
 */
package cc.norvaria.mvp.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.norvaria.R;
import cc.norvaria.ble.utils.OfflineDataHelper;
import cc.norvaria.mvp.module.train.entity.TemplateBean;
import cc.norvaria.mvp.module.train.entity.TodayCourseBean;
import cc.norvaria.mvp.module.train.entity.TrainBean;
import cc.norvaria.mvp.module.train.entity.TrainPlanBean;
import cc.norvaria.mvp.presenter.train.TrainPresenterImpl;
import cc.norvaria.mvp.view.train.activity.TrainFreeSportS03Activity;
import cc.norvaria.mvp.view.train.fragment.TrainBaseFragment;
import cc.norvaria.mvp.view.train.view.TrainView;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.sdk.ble.manger.BleConnectionInterface;
import cc.norvaria.sdk.ble.manger.BleConnectionManger;
import cc.norvaria.sdk.ble.manger.BleService;
import cc.norvaria.sdk.ble.parse.OfflineDataCacheRef;
import cc.norvaria.sdk.ble.parse.OfflineResultData;
import cc.norvaria.sdk.ble.utils.DeviceInfo;
import cc.norvaria.sdk.ble.utils.MyBleDevice;
import cc.norvaria.spref.BlePrefHelper;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.FastClickUtil;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.utils.train.TrainCacheData;
import cc.norvaria.widget.assess.AssessDialogUtils;
import cc.norvaria.widget.assess.MuscleAssessDialog;
import cc.norvaria.widget.dialog.ReportDialog;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * 自由锻炼页面
 *
 */
public class FreeTrainingFragment extends TrainBaseFragment implements View.OnClickListener, TrainView, BleConnectionInterface {
    /**
     * Assigned by injection through initInject, and used by setPresenter and onViewCreated.
     */
    @Inject
    TrainPresenterImpl trainPresenter;
    @Inject
    TrainService trainService;

    @BindView(R.id.relative_data_null)
    RelativeLayout relativeDataNull;
    @BindView(R.id.main_view)
    LinearLayout mainView;
    /**
     * Set to true by bleCoreModule when it reports 1, and back to false when it reports anything
     * else or the device disconnects. startOfflineWork needs it.
     */
    private boolean hasConnect;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_free_plan, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before anything touches relativeDataNull, mainView or the click
        // handlers, since the binder fills those in.
        ButterKnife.bind(this, view);
        trainPresenter.onBindView(this);

        // Registered here and removed in onDestroy. The fetchCoreMode call right after asks the
        // device for its core mode, so bleCoreModule can set hasConnect.
        BleConnectionManger.getInstance().addConnectionListener(this, false);
        BleConnectionManger.getInstance().fetchCoreMode();

    }


    @Override
    protected void initInject() {
        mTrainComponent.inject(this);
    }

    @Override
    protected void setPresenter() {
        mPresenter = trainPresenter;

    }

    @Override
    protected void onHandle(Message msg) {

        int what = msg.what;

    }

    @OnClick({R.id.free_normal, R.id.free_offline})
    @Override
    public void onClick(View v) {

        // Repeated taps inside FastClickUtil's window are dropped, on top of the debouncing done
        // by the binder's listeners.
        if (FastClickUtil.isFastClick()) {

            return;
        }
        switch (v.getId()) {
            case R.id.free_offline:

                break;
            case R.id.free_normal:
                // The notice is shown only while the stored flag is 0. Closing it with the cancel
                // button stores 1, so from then on a click goes straight to IntentFreeOffline. For
                // example, a first click with the flag at 0 shows the dialog, and after cancel the
                // next click skips it.
                if( UserPrefHelperUtils.getInstance().getShowDialogHeart()==0) {
                    ReportDialog reportDialog = new ReportDialog(getActivity());
                    reportDialog.setDialogClickListener(new ReportDialog.OnUpdateDialogClickListener() {

                        @Override
                        public void onCancelBtnClick() {
                            UserPrefHelperUtils.getInstance().setShowDialogHeart(1);
                            IntentFreeOffline();
                        }
                    });
                    reportDialog.show();
                }else{
                    IntentFreeOffline();
                }
                break;

        }
    }

    private void IntentFreeOffline(){
        // This checks BleService's static connection flag, while startOfflineWork later checks
        // hasConnect from the core-mode report, so both must hold before the activity opens.
        if(BleService.isDeviceConnection){
            offlineDataAsk();

        }else{
            ToastUtil.show(getString(R.string.equipment_check_core_ok));
        }
    }
    private void offlineDataAsk() {
        // The listener is set before the request is sent, so the reply has somewhere to go. It
        // removes itself after the first answer, so a later report won't reopen the dialog or
        // relaunch the activity.
        BleConnectionManger.getInstance().setOfflineDataStatusLinster(new BleConnectionManger.OfflineDataAskLinster() {
            @Override
            public void onStatusBack(boolean hasOfflneData) {
                if (hasOfflneData) {
                    showOfflineDataDialog();
                } else {
                    // With no data on the device, the cached history template is dropped before a
                    // fresh session starts.
                    TrainCacheData.deleHisTempCache();
                    startOfflineWork();
                }

                BleConnectionManger.getInstance().setOfflineDataStatusLinster(null);
            }
        });
        BleConnectionManger.getInstance().offlineDataAsk();
    }

    private void startOfflineWork() {
        // hasConnect is true only if the last core-mode report was 1 and no disconnect has arrived
        // since.
        if (hasConnect) {
            Intent intent = new Intent();
            intent.setClass(activityContext, TrainFreeSportS03Activity.class);
            startActivity(intent);
        } else {
            ToastUtil.show( getString(R.string.equipment_check_core_ok));
        }

    }

    private void showOfflineDataDialog() {
        // Cancel on this dialog leads to deleting the data, after a second confirmation, and
        // confirm saves it, matching the button texts set below.
        final MuscleAssessDialog dialog = AssessDialogUtils.showMuscleAssessDialog(getActivity(), 3);
        dialog.setTitleTxt(getString(R.string.train_fragment_core_offline_data_dialog));
        dialog.setCancleTxt(getString(R.string.train_fragment_core_offline_data_delete));
        dialog.setConfirmTxt(getString(R.string.train_fragment_core_offline_data_save));
        dialog.setDialogClickListener(new MuscleAssessDialog.OnInputDialogClickListener() {
            @Override
            public void onCancelBtnClick() {
                dialog.dismiss();
                showResetOfflineDataDialog();
            }

            @Override
            public void onConfirmBtnClick() {
                dialog.dismiss();
                // The helper is started and the upload listener registered before
                // offlineDataUpload is called, so progress and the end event reach the helper.
                OfflineDataHelper.getInstance().startUploadData();
                BleConnectionManger.getInstance().setOfflineDataUploadLinster(
                        new BleConnectionManger.OfflineDataUploadListener() {
                            @Override
                            public void offlineUploadProcess(int progress) {
                                OfflineDataHelper.getInstance().handleProcess(progress);
                            }

                            @Override
                            public void OfflineUploadError(int errorCode) {
                                // The device's errorCode is not passed on; the helper always
                                // receives the fixed code 2.
                                OfflineDataHelper.getInstance().error(2);
                            }

                            @Override
                            public void offlineUploadEnd() {
                                // Once the upload ends, the stored offline flag is cleared and the
                                // stamp reset to -1, even if no result is found below.
                                BlePrefHelper.getInstance().setBleOfflineFlag(false);
                                BlePrefHelper.getInstance().setBleOfflineStamp(-1L);
                                OfflineResultData resultData = OfflineDataCacheRef.getInstance().getOfflineResultData();
                                // A null cached result is reported to the helper with code 5
                                // instead of producing a record.
                                if (resultData == null) {
                                    OfflineDataHelper.getInstance().error(5);
                                } else {
                                    OfflineDataHelper.getInstance().generateRecord(resultData);
                                }
                            }
                        });

                BleConnectionManger.getInstance().offlineDataUpload();
            }
        });
        dialog.show();
    }

    /**
     * 清除离线数据提示
     */
    private void showResetOfflineDataDialog() {
        final MuscleAssessDialog dialog = AssessDialogUtils.showMuscleAssessDialog(getActivity(), 3);
        dialog.setTitleTxt(getString(R.string.recording_delete));
        dialog.setDialogClickListener(new MuscleAssessDialog.OnInputDialogClickListener() {
            @Override
            public void onCancelBtnClick() {
                dialog.dismiss();
            }

            @Override
            public void onConfirmBtnClick() {
                // Only the confirm button resets the offline data on the device; cancel just
                // closes the dialog and leaves the data in place.
                dialog.dismiss();
                BleConnectionManger.getInstance().offlineDataRest();
            }
        });
        dialog.show();
    }

    @Override
    public void toTrainView(ArrayList<TrainBean> userBean) {

    }

    @Override
    public void toTemplate(ArrayList<TemplateBean> userBean) {

    }

    @Override
    public void toDelTemplate(ResponseBody userBean) {

    }

    @Override
    public void toHomePlan(ArrayList<TrainPlanBean> userBean) {

    }

    @Override
    public void toTodayCourseData(ArrayList<TodayCourseBean> userBean) {

    }

    @Override
    public void onDestroy() {
        // Pairs with addConnectionListener in onViewCreated, so the manager stops calling back
        // into a destroyed fragment.
        BleConnectionManger.getInstance().removeConnectionListener(this);
        super.onDestroy();
    }

    @Override
    public void showProgress(boolean pullToRefresh) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorMsg(String errorMsg) {

    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void bleDataCallBack(int dataType, int value) {

    }

    @Override
    public void bleHeartDataError() {

    }

    @Override
    public void blePowerLevel(byte level) {

    }

    @Override
    public void bleReConnectDevice(DeviceInfo device) {
        // After a reconnect the core mode is asked for again, which refreshes hasConnect through
        // bleCoreModule.
        BleConnectionManger.getInstance().fetchCoreMode();
    }

    @Override
    public void bleDeviceDisconnect(int type) {
        // A disconnect blocks startOfflineWork until a new core-mode report of 1 arrives.
        hasConnect = false;
    }

    @Override
    public void bleCoreModule(byte module) {
        // Any other value clears hasConnect, so only the latest report counts.
        hasConnect = module == 1;
    }

    @Override
    public void reDeviceList(ArrayList<MyBleDevice> deviceList) {

    }

    @Override
    public void reReNameSucceed() {

    }

    @Override
    public void reBleStateOn() {

    }

    @Override
    public void reOfflineStatus(boolean ischeck) {

    }

    @Override
    public void reRssi(int run, int value) {

    }
}
