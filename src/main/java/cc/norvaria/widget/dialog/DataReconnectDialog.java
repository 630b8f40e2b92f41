/*
 * A dialog that lets the user finish or continue a training session and reports the choice through
 * OnUpdateDialogClickListener. The constructor registers the dialog as a BLE connection-state
 * listener. onDismiss, which the dialog sets as its own dismiss listener, disposes the timer and
 * unregisters it, so every close must go through dismiss. For team or core-free personal training,
 * or when no device is bound, Continue resumes at once. With a bound device, Continue shows a
 * searching view and resumes when the device is connected or reports a power level, while a
 * one-second timer alternates the status texts through MyHandler.
 */
package cc.norvaria.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.norvaria.R;
import cc.norvaria.sdk.ble.manger.BleConnectStateInterface;
import cc.norvaria.sdk.ble.manger.BleConnectionManger;
import cc.norvaria.sdk.ble.manger.BleService;
import cc.norvaria.sdk.ble.utils.DeviceInfo;
import cc.norvaria.spref.BlePrefHelper;
import cc.norvaria.utils.equipment.EquipmentUtils;
import cc.norvaria.utils.train.ProcessDataForUITools;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

/**
 * 数据重联弹窗
 */

public class DataReconnectDialog extends BaseDialog implements View.OnClickListener,
        DialogInterface.OnDismissListener, BleConnectStateInterface {
    private TextView text_sn;
    private TextView text_content;
    private TextView text_stop_search;
    private TextView text_Continue;
    private TextView text_finish;
    /**
     * Selects the message the timer sends next: false sends 1, true sends 2.
     */
    private boolean isText = false;
    private CompositeDisposable mDisposables;
    private DisposableObserver<Long> timeDisposable;
    private Context mContext;
    private ImageView search_anim;
    private LinearLayout linear_search, linear_tip;
    /**
     * 1 while the tip view shows and 2 while searching; blePowerLevel resumes the session only in
     * state 2.
     */
    private int type = 1;
    private int trainType;

    public TextView getFinishView() {
        return text_finish;
    }

    /**
     * Carries timer ticks to onHandle on the handler's thread; it is created before initView,
     * which can start the timer.
     */
    public MyHandler handler;

    public DataReconnectDialog(Context context, int trainType) {
        super(context, R.style.globalDialog);
        setContentView(R.layout.view_dialog_datareconnect);
        mContext = context;
        this.trainType = trainType;
        handler = new MyHandler(this);
        initView();
    }

    private void initView() {
        BleConnectionManger.getInstance().addConnectStateListener(this);

        linear_search = findViewById(R.id.linear_search);
        linear_tip = findViewById(R.id.linear_tip);

        text_content = findViewById(R.id.text_content);
        text_stop_search = findViewById(R.id.text_stop_search);
        text_finish = findViewById(R.id.text_finish);
        text_Continue = findViewById(R.id.text_Continue);
        text_sn = findViewById(R.id.text_sn);
        search_anim = findViewById(R.id.search_anim);
        mDisposables = new CompositeDisposable();
        // This makes the dialog its own single dismiss listener. A later outside call to
        // setOnDismissListener replaces it, and the disposal and unregistering in onDismiss would
        // then no longer run.
        setOnDismissListener(this);
        text_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, Finish does nothing, not even dismiss.
                if (null != mListener) {
                    dismiss();
                    mListener.onCancelBtnClick();
                }
            }
        });
        // Team and core-free personal training skip the device search, so Continue hands control
        // straight back to the caller.
        if (trainType == ProcessDataForUITools.TYPE_TEAM || trainType == ProcessDataForUITools.TYPE_PERSONAL_FREE_TRAIN_NO_CORE) {
            text_Continue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mListener) {
                        dismiss();
                        mListener.onContinueBtnClick();
                    }
                }
            });
        } else {
            // In the bound case the stored DeviceInfo must be non-null, because its sn is read
            // directly.
            if (BlePrefHelper.getInstance().getIsBindingDevice()) {
                DeviceInfo deviceInfo = BlePrefHelper.getInstance().getDeviceInfo();
                text_sn.setText(EquipmentUtils.generateNameBySn(mContext, deviceInfo.sn));

                text_stop_search.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Animation animation = search_anim.getAnimation();
                        if (animation != null) {
                            animation.cancel();
                        }
                        search_anim.clearAnimation();
                        linear_tip.setVisibility(View.VISIBLE);
                        linear_search.setVisibility(View.GONE);

                        // Back to state 1, so power-level reports no longer close the dialog.
                        type = 1;
                    }
                });

                text_Continue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        linear_tip.setVisibility(View.GONE);
                        linear_search.setVisibility(View.VISIBLE);

                        startSearchAnim();

                        // type is set before connectCode, so if the device is not connected yet, a
                        // later blePowerLevel report can still finish the dialog.
                        type = 2;
                        connectCode();
                    }
                });

                // The status timer is started only in this bound-device branch.
                startTimer();
            } else {
                text_Continue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != mListener) {
                            dismiss();
                            mListener.onContinueBtnClick();
                        }
                    }
                });
            }
        }

    }

    /**
     * Resumes immediately when BleService already reports a connection; otherwise the dialog waits
     * for blePowerLevel while type is 2.
     */
    private void connectCode() {
        if (BleService.isDeviceConnection) {
            if (null != mListener) {
                dismiss();
                mListener.onContinueBtnClick();
            }
        }
    }

    /**
     * 播放动画
     */
    private void startSearchAnim() {
        final Animation operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.anim_dialog_ble_search);
        search_anim.setAnimation(operatingAnim);
        search_anim.startAnimation(operatingAnim);
    }

    /**
     * 打开定时器
     */
    private void startTimer() {
        // The guard stops a second call from stacking another interval while one is still running.
        if (timeDisposable == null || timeDisposable.isDisposed()) {
            timeDisposable = Observable.interval(1L, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<Long>() {
                        @Override
                        public void onNext(Long aLong) {
                            // Ticks arrive as 0, 1, 2, ... once per second, and only ticks 0, 3,
                            // 6, ... send a message. Tick 0 sends 1, tick 3 sends 2 and tick 6
                            // sends 1 again, so the texts switch every three seconds.
                            if (aLong % 3 == 0) {
                                if (!isText) {
                                    handler.sendEmptyMessage(1);
                                    isText = true;
                                } else {
                                    handler.sendEmptyMessage(2);
                                    isText = false;
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
            // Adding it to mDisposables lets onDismiss stop the timer.
            mDisposables.add(timeDisposable);
        }

    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    @Override
    public void onClick(View v) {

    }


    /**
     * Static and holding the dialog weakly, so queued messages do not keep the dialog reachable;
     * once the dialog is collected, messages are dropped.
     */
    private static class MyHandler extends Handler {
        private WeakReference<DataReconnectDialog> reference;

        MyHandler(DataReconnectDialog dialog) {
            reference = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            if (reference == null) {
                return;
            }
            DataReconnectDialog dialog = reference.get();
            if (dialog == null) {
                return;
            }
            dialog.onHandle(msg);
        }
    }

    /**
     * Message 1 shows the connecting text and, for a bound device, its sn through the
     * equipment_sn_number format; message 2 shows the restart-bluetooth texts.
     */
    private void onHandle(Message msg) {
        switch (msg.what) {
            case 1:
                if (text_content != null) {
                    text_content.setText(R.string.load_connect_equipment);
                    // A failing preference read is printed and ignored, so the content text set
                    // above still stands.
                    try {
                        if (BlePrefHelper.getInstance().getIsBindingDevice()) {
                            DeviceInfo deviceInfo = BlePrefHelper.getInstance().getDeviceInfo();
                            text_sn.setText(String.format(mContext.getResources().getString(R.string.equipment_sn_number), deviceInfo.sn));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
                break;
            case 2:
                if (text_content != null && text_sn != null) {
                    text_content.setText(R.string.restart_bluetooth_error);
                    text_sn.setText(R.string.restart_bluetooth);
                }
                break;
        }
    }

    private OnUpdateDialogClickListener mListener;

    public void setDialogClickListener(OnUpdateDialogClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Nulling the field after disposal makes a second onDismiss skip this step.
        if (mDisposables != null) {
            mDisposables.dispose();
            mDisposables = null;
        }

        // Pairs with the registration in initView, so the manager stops calling back into a
        // dismissed dialog.
        BleConnectionManger.getInstance().removeStatenListener(this);
    }

    @Override
    public void blePowerLevel(byte powerLevel) {
        // While searching (type 2), any power-level report, whatever its value, closes the dialog
        // and resumes the session.
        if (null != mListener && type == 2) {
            dismiss();
            mListener.onContinueBtnClick();
        }
    }

    @Override
    public void bleDeviceDisconnect(int showDialog) {
    }

    @Override
    public void bleDeviceUnBond() {
    }


    /**
     * onCancelBtnClick comes from Finish; onContinueBtnClick comes from Continue, connectCode or
     * blePowerLevel, each after dismiss.
     */
    public interface OnUpdateDialogClickListener {
        //取消按钮回调
        void onCancelBtnClick();

        //确定按钮回调
        void onContinueBtnClick();

    }
}
