/*
 * Handles firmware-update events by showing and updating a progress dialog on the current activity
 * and by reporting the result. onStart with mode 0 stores the device serial and opens the dialog;
 * any other mode restores the normal connection status. onSucceed, onError and onBleOff detach the
 * dialog from the activity and dismiss it. Success also reconnects using the stored serial and
 * broadcasts the result.
 */
package cc.norvaria.utils;

import android.content.Intent;
import android.text.TextUtils;

import cc.norvaria.App;
import cc.norvaria.mvp.view.base.BaseActivity;
import cc.norvaria.sdk.ble.dfu.DfuListener;
import cc.norvaria.sdk.ble.manger.BleConnectionManger;
import cc.norvaria.sdk.ble.utils.DeviceInfo;
import cc.norvaria.widget.dialog.BleDfuProgressDialog;

public class BPDfuListener implements DfuListener {

    private String mSn;

    @Override
    public void onStart(int mode, DeviceInfo info) {
        if (mode == 0) {
            mSn = info.sn;
            BaseActivity topActivity = App.getApplication().getActivity();
            if (topActivity != null) {
                // An existing dialog is reused; it is also registered on the activity so that
                // activity can refer to it.
                if (progressDialog == null) progressDialog = new BleDfuProgressDialog();
                progressDialog.showDialog(topActivity, false);
                topActivity.setBleDfuProgressDialog(progressDialog);
            }
        } else {
            BleConnectionManger.getInstance().normalConnectStatus();
        }
    }

    /**
     * Set in onStart and cleared on success, error or BLE off; while it is null, onProgress does
     * nothing.
     */
    private BleDfuProgressDialog progressDialog;

    @Override
    public void onProgress(int progress) {
        if (progressDialog != null) {
            progressDialog.setProgress(progress);
        }
    }

    @Override
    public void onSucceed() {
        releaseDialog();
        if (progressDialog != null) {
            progressDialog.disMiss();
            progressDialog = null;
        }
        sendBleUpdateResult(true);
    }

    @Override
    public void onError() {
        releaseDialog();
        if (progressDialog != null) {
            progressDialog.disMiss();
            progressDialog = null;
            // The failure toasts show only if a dialog was open when the event arrived.
            ToastUtil.show("升级失败，请重试！");
        }
    }

    @Override
    public void onBleOff() {
        releaseDialog();
        if (progressDialog != null) {
            progressDialog.disMiss();
            progressDialog = null;
            ToastUtil.show("升级失败，请重检查连接状态！");
        }
    }

    private void sendBleUpdateResult(boolean isSucceed) {
        Intent intent = new Intent("cc.norvaria.sdk.ble.update.result");
        // With a stored serial the device reconnects and the broadcast extra is true; without one
        // the extra is false and the user is asked to pick the device again.
        if (!TextUtils.isEmpty(mSn)) {
            BleConnectionManger.getInstance().autoConnectBle(mSn);
            ToastUtil.show("升级成功，请等待设备重连！");
            intent.putExtra("isSucceed", true);
        } else {
            ToastUtil.show("升级成功，请重新选择设备！");
            intent.putExtra("isSucceed", false);
        }
        App.getInstance().sendBroadcast(intent);
    }

    private void releaseDialog() {
        BaseActivity topActivity = App.getInstance().getActivity();
        if (topActivity != null) topActivity.setBleDfuProgressDialog(null);
    }
}
