/*
 * Shows the bound BLE core's name, serial, hardware and firmware versions, battery level and
 * connection state, and offers rename, unbind, offline data download and reconnect actions. Views
 * are bound in onViewCreated after the base class has injected the presenter. onResume fills
 * device info from BlePrefHelper, registers this fragment as a connection listener and asks
 * BleConnectionManger for core mode, power level and offline data status. Those answers come back
 * through the BleConnectionInterface callbacks below. The isConnected flag is set by the
 * power-level, reconnect and core-mode callbacks, cleared by disconnect, and checked before a
 * rename and during unbinding.
 */
package cc.norvaria.mvp.view.equipment.fragment;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.ble.utils.CoreInfoUpdateHelper;
import cc.norvaria.ble.utils.OfflineDataHelper;
import cc.norvaria.mvp.presenter.equipment.EquipmentManagerPresenterImpl;
import cc.norvaria.mvp.view.equipment.activity.EquipmentActivity;
import cc.norvaria.mvp.view.equipment.view.EquipmentManagerView;
import cc.norvaria.sdk.ble.manger.BleConnectionInterface;
import cc.norvaria.sdk.ble.manger.BleConnectionManger;
import cc.norvaria.sdk.ble.parse.OfflineDataCacheRef;
import cc.norvaria.sdk.ble.parse.OfflineResultData;
import cc.norvaria.sdk.ble.utils.BleUtils;
import cc.norvaria.sdk.ble.utils.DeviceInfo;
import cc.norvaria.spref.BlePrefHelper;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.widget.assess.InputTextDialog;
import cc.norvaria.widget.dialog.GlobalDialog;

import java.util.ArrayList;

import javax.inject.Inject;

public class EquipmentS02Fragment extends EquipmentBaseFragment implements View.OnClickListener, EquipmentManagerView, BleConnectionInterface {

    @Inject
    EquipmentManagerPresenterImpl equipmentManagerPresenter;
    @BindView(R.id.device_name1)
    TextView deviceName1; //core名字
    @BindView(R.id.device_sn1)
    TextView deviceSn1; //SN
    @BindView(R.id.device_level)
    TextView deviceLevel; //Core电池
    @BindView(R.id.hardware_version1)
    TextView hardwareVersion1; //硬件版本
    @BindView(R.id.firmware_version1)
    TextView firmwareVersion1; //软件版本
    /**
     * Posted 20 seconds after a reconnect click; it restores the button label and turns the
     * Bluetooth adapter off if it is on, then on again. Any exception is only printed.
     */
    private Runnable runnableReconnect1 = new Runnable() {
        @Override
        public void run() {
            try {
                if (txtReconnect1 != null) {
                    txtReconnect1.setText(getString(R.string.equipment_reconnect));
                    BluetoothManager bluetoothManager = (BluetoothManager) activityContext.getSystemService(Context.BLUETOOTH_SERVICE);
                    if (bluetoothManager != null) {
                        final BluetoothAdapter blueToothAdapter = bluetoothManager.getAdapter();
                        if (blueToothAdapter.isEnabled()) {
                            blueToothAdapter.disable();
                        }
                        //Open bluetooth switch
                        blueToothAdapter.enable();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    @BindView(R.id.version_info1)
    LinearLayout versionInfo1;
    @BindView(R.id.core_info1)
    LinearLayout coreInfo1;
    /**
     * Tracks whether versionInfo1 is shown; each click on coreInfo1 flips it.
     */
    private boolean isCoreInfoOpend1 = false;
    @BindView(R.id.txt_update1)
    TextView txtUpdate1; //升级
    @BindView(R.id.txt_rename1)
    TextView txtRename1; //修改名字
    @BindView(R.id.txt_remove_binding1)
    TextView txtRemoveBinding1; //解绑
    @BindView(R.id.txt_offline_data_download1)
    TextView txtOfflineDataDownload1;
    @BindView(R.id.txt_reconnect1)
    TextView txtReconnect1;
    @BindView(R.id.device_connect_state1)
    TextView deviceConnectState1;
    /**
     * Connection flag shared by the callbacks, the rename check and handleRemoveDevice.
     */
    private boolean isConnected;
    /**
     * Holds the name typed in the rename dialog until reReNameSucceed applies it locally.
     */
    private String reNameStr;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.frag_equipment_s02, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // super must run first, because it builds the component and injects
        // equipmentManagerPresenter, which is used three lines below.
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before initOnclick, which sets listeners and an initial state on
        // them.
        ButterKnife.bind(this, view);
        initOnclick();
        equipmentManagerPresenter.onBindView(this);
    }

    @Override
    protected void initInject() {
        // mEquipmentComponent was assigned by the base class immediately before this call.
        mEquipmentComponent.inject(this);
    }

    @Override
    protected void setPresenter() {
        // Exposes the injected presenter as the base fragment's mPresenter.
        mPresenter = equipmentManagerPresenter;
    }

    @Override
    protected void onHandle(Message msg) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes device info from preferences first. The listener is then registered before the
        // fetches, so blePowerLevel and bleCoreModule are received when their answers arrive.
        initData();
        BleConnectionManger.getInstance().addConnectionListener(this, false);
        BleConnectionManger.getInstance().fetchCoreMode();
        BleConnectionManger.getInstance().fetchPowerLevel();
        offlineDataAsk();
    }

    @Override
    public void onDestroy() {
        // Cancels a pending reconnect so it cannot run after the fragment is destroyed.
        removeCallbacks(runnableReconnect1);
        BleConnectionManger.getInstance().removeConnectionListener(this);
        super.onDestroy();
    }


    private void initData() {
        initDevice1();
    }

    /**
     * Starts in the disconnected state: battery shows "--", update and rename are disabled, and
     * offline download and reconnect stay hidden until a callback changes them.
     */
    private void initOnclick() {
        coreInfo1.setOnClickListener(this);
        txtRename1.setOnClickListener(this);
        txtRemoveBinding1.setOnClickListener(this);
        txtOfflineDataDownload1.setOnClickListener(this);
        txtOfflineDataDownload1.setVisibility(View.GONE);
        txtReconnect1.setOnClickListener(this);
        txtReconnect1.setVisibility(View.GONE);
        //core级别
        updateCorePowerLevel(deviceLevel, 0);
        deviceConnectState1.setTextColor(getResources().getColor(R.color.bp_color_r7));
        deviceConnectState1.setText(R.string.equipment_core_disconnect);
        txtUpdate1.setEnabled(false);
        txtRename1.setEnabled(false);
    }

    private void initDevice1() {
        // With no bound device, the views keep their layout defaults.
        if (BlePrefHelper.getInstance().getIsBindingDevice()) {
            DeviceInfo deviceInfo1 = BlePrefHelper.getInstance().getDeviceInfo();
            deviceSn1.setText(String.format(getResources().getString(R.string.equipment_sn_number), deviceInfo1.sn));
            // A null or empty BLE name falls back to the app name. The fallback is only written
            // into this DeviceInfo object, not saved back to preferences.
            if (deviceInfo1.bleName == null || deviceInfo1.bleName.equals("")) {
                deviceInfo1.bleName = getResources().getString(R.string.app_name_release);
            }
            deviceName1.setText(deviceInfo1.bleName);
            // Empty version strings leave the version text as it is in the layout.
            if (deviceInfo1.hwVn.length() > 0) {
                String hw = BleUtils.generateVersion(deviceInfo1.hwVn);
                hardwareVersion1.setText(String.format(getResources().getString(R.string.equipment_hwvn), hw));
            }
            if (deviceInfo1.swVn.length() > 0) {
                String sw = BleUtils.generateVersion(deviceInfo1.swVn);
                firmwareVersion1.setText(String.format(getResources().getString(R.string.equipment_fwvn2), sw));
            }
            // For any bound device the update action is hidden and made non-clickable, whatever
            // its enabled state.
            txtUpdate1.setVisibility(View.INVISIBLE);
            txtUpdate1.setClickable(false);//隐藏升级功能
        }
    }


    @Override
    public void onClick(View v) {
        // Clicks are dispatched by comparing the clicked view with each bound field.
        if (v == coreInfo1) {
            if (isCoreInfoOpend1) {
                versionInfo1.setVisibility(View.GONE);
            } else {
                versionInfo1.setVisibility(View.VISIBLE);
            }
            isCoreInfoOpend1 = !isCoreInfoOpend1;
        } else if (v == txtRename1) {
            // Rename is offered only while connected; otherwise a toast explains why.
            if (isDeviceConnected(isConnected)) {
                showModifyDialog(deviceName1.getText().toString());
            }
        } else if (v == txtRemoveBinding1) {
            reMoveBond();
        } else if (v == txtOfflineDataDownload1) {
            downLoadOfflineData();
        } else if (v == txtReconnect1) {
            txtReconnect1.setText(getString(R.string.equipment_reconnecting));
            // The adapter restart in runnableReconnect1 runs after a 20000 ms delay on the base
            // class's handler; the label shows "reconnecting" meanwhile.
            mHandler.postDelayed(runnableReconnect1, 20000);
        }
    }

    /**
     * The helper is started and the listener registered before offlineDataUpload is called, so the
     * first progress callback is not missed.
     */
    private void downLoadOfflineData() {
        OfflineDataHelper.getInstance().startUploadData();
        BleConnectionManger.getInstance().setOfflineDataUploadLinster(new BleConnectionManger.OfflineDataUploadListener() {
            @Override
            public void offlineUploadProcess(int process) {
                OfflineDataHelper.getInstance().handleProcess(process);
            }

            @Override
            public void OfflineUploadError(int errorCodeType) {
                OfflineDataHelper.getInstance().error(2);
            }

            @Override
            public void offlineUploadEnd() {
                // The end signal clears the offline flag and resets the stamp to -1 before the
                // cached result is read. A null result is reported to the helper as an error
                // instead of generating a record.
                BlePrefHelper.getInstance().setBleOfflineFlag(false);//收到离线数据终止信号,则报错全部获取完成
                BlePrefHelper.getInstance().setBleOfflineStamp(-1);
                OfflineResultData offlineData = OfflineDataCacheRef.getInstance().getOfflineResultData();
                if (offlineData == null) {
                    OfflineDataHelper.getInstance().error(5);
                } else {
                    //离线数据
                    OfflineDataHelper.getInstance().generateRecord(offlineData);
                }
            }
        });
        BleConnectionManger.getInstance().offlineDataUpload();
    }

    /**
     * Confirm only sends the new name to the device. The label and preferences change later, in
     * bleReName, once reReNameSucceed arrives.
     */
    private void showModifyDialog(String name) {
        InputTextDialog dialog = new InputTextDialog(activityContext, name);
        dialog.setDialogClickListener(new InputTextDialog.OnInputDialogClickListener() {
            @Override
            public void onConfirmBtnClick(String inputText) {
                reNameStr = inputText;
                BleConnectionManger.getInstance().changeBleName(inputText);
            }
        });
        dialog.show();
    }

    /**
     * Only the confirm button unbinds; cancel does nothing.
     */
    private void reMoveBond() {
        GlobalDialog.showSelectDialog(activityContext, getResources().getString(R.string.equipment_unbond_dialog), true, new GlobalDialog.DialogClickListener() {
            @Override
            public void confirm() {
                //解除绑定
                handleRemoveDevice();
            }

            @Override
            public void cancel() {
                //取消操作
            }
        });
    }

    /**
     * Returns its argument unchanged, showing a toast when it is false.
     */
    private boolean isDeviceConnected(boolean isconnected) {
        if (!isconnected) {
            ToastUtil.showToast(R.string.equipment_connect_error);
        }
        return isconnected;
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


    public void handleRemoveDevice() {
        ToastUtil.showToast(R.string.equipment_unbond_succeed);
        // Device info is read before the cache is cleared, so it can still be handed to the
        // activity at the end.
        DeviceInfo deviceInfo = BlePrefHelper.getInstance().getDeviceInfo();
        BlePrefHelper.getInstance().clearDeviceInfo();//清除缓存的Device信息
        BleConnectionManger.getInstance().stopAutoConnectBle();
        // A connected core is disconnected. Otherwise the code unbonds and cancels the bond
        // directly. In both cases auto-connect has already been stopped.
        if (isConnected) {
            BleConnectionManger.getInstance().disconnect();
            isConnected = false;
        } else {
            BleConnectionManger.getInstance().unBondDevice();
            BleConnectionManger.getInstance().cancelBond();
        }
        // getActivity is null once the fragment is detached, and the cast assumes the host is
        // EquipmentActivity.
        EquipmentActivity activity = (EquipmentActivity) getActivity();
        if (activity != null) {
            activity.unBondCore(deviceInfo);
        }
    }

    private void notifyOfflineData(boolean hasOfflineData) {
        if (hasOfflineData) {
            txtOfflineDataDownload1.setVisibility(View.VISIBLE);
        } else {
            txtOfflineDataDownload1.setVisibility(View.GONE);
        }
    }


    private void bleReName() {
        // Applies the pending name to the label, to preferences, and to CoreInfoUpdateHelper keyed
        // by the stored device serial.
        deviceName1.setText(reNameStr);
        BlePrefHelper.getInstance().setDeviceName(reNameStr);
        new CoreInfoUpdateHelper().modifyCoreName(BlePrefHelper.getInstance().getBleDeviceSN(), reNameStr);
    }

    /**
     * 更新 core 电量
     */
    private void updateCorePowerLevel(TextView levelView, int percent) {
        // For example, 55 shows "55%" in colour r7, 8 shows "8%" in colour r10, and 0 or below
        // shows "--" in colour r7.
        if (percent > 0) {
            levelView.setText(String.format(getResources().getString(R.string.equipment_power_level), percent + "%"));
            if (percent > 10) {
                levelView.setTextColor(App.getAppContext().getResources().getColor(R.color.bp_color_r7));
            } else {
                levelView.setTextColor(App.getAppContext().getResources().getColor(R.color.bp_color_r10));
            }
        } else {
            levelView.setText(String.format(getResources().getString(R.string.equipment_power_level), "--"));
            levelView.setTextColor(App.getAppContext().getResources().getColor(R.color.bp_color_r7));
        }
    }


    /**
     * The single place that sets both isConnected and the state label; it hides reconnect in both
     * cases.
     */
    private void enableTextView(boolean enable) {
        txtUpdate1.setEnabled(enable);
        txtRename1.setEnabled(enable);
        txtReconnect1.setVisibility(View.GONE);
        if (enable) {
            isConnected = true;
            deviceConnectState1.setText(R.string.equipment_core_connect);
            deviceConnectState1.setTextColor(getResources().getColor(R.color.bp_color_r2));

        } else {
            isConnected = false;
            deviceConnectState1.setText(R.string.equipment_core_disconnect);
            deviceConnectState1.setTextColor(getResources().getColor(R.color.bp_color_r7));
        }
    }

    //需要离线数据
    private void offlineDataAsk() {
        // The listener is one-shot: it removes itself after the first answer. It is registered
        // before the request is sent.
        BleConnectionManger.getInstance().setOfflineDataStatusLinster(new BleConnectionManger.OfflineDataAskLinster() {
            @Override
            public void onStatusBack(boolean hasData) {
                notifyOfflineData(hasData);
                BleConnectionManger.getInstance().setOfflineDataStatusLinster(null);
            }
        });
        BleConnectionManger.getInstance().offlineDataAsk();
    }

    @Override
    public void reDeviceList(ArrayList allDevice) {

    }

    @Override
    public void reReNameSucceed() {
        bleReName();
    }

    @Override
    public void reBleStateOn() {

    }

    @Override
    public void reOfflineStatus(boolean hasData) {

    }

    @Override
    public void reRssi(int rssi, int state) {

    }

    @Override
    public void bleDataCallBack(int type, int value) {

    }

    @Override
    public void bleHeartDataError() {

    }

    @Override
    public void blePowerLevel(byte level) {
        // The mask turns the signed byte into 0–255; for example, byte -56 becomes 200 and is
        // shown as "200%".
        int percent = level & 0XFF;
        updateCorePowerLevel(deviceLevel, percent);
        // Receiving a power level is taken as proof of connection, so the actions are enabled
        // here.
        enableTextView(true);
    }

    @Override
    public void bleReConnectDevice(DeviceInfo mDfuBleDevice) {
        // Marks the core as connected and asks for offline status again, but leaves the state
        // label to the next enableTextView call.
        isConnected = true;
        txtReconnect1.setVisibility(View.GONE);
        offlineDataAsk();
    }

    @Override
    public void bleDeviceDisconnect(int reason) {
        // Resets the battery to "--" and switches everything back to the disconnected state.
        updateCorePowerLevel(deviceLevel, 0);
        enableTextView(false);
    }

    @Override
    public void bleCoreModule(byte module) {
        // A core-mode reply only sets the flag; the labels are left unchanged.
        isConnected = true;
    }

}
