/*
 * Runs one Bluetooth device-pairing screen: it scans for devices, shows the results sorted by
 * signal strength, and connects to the one the user taps. Scan results and connection outcomes
 * arrive through the BleConnectionInterface callbacks, chiefly reDeviceList and
 * bleReConnectDevice. An update broadcast can also send the screen into a waiting-to-reconnect
 * state. The isBinding and isCanResearch flags are shared by the click handler, both timers and
 * the callbacks. A 5-second search timer rescans while the list is shown, and a check timer closes
 * the screen if pairing takes too long.
 */
package cc.norvaria.mvp.view.equipment.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cc.norvaria.R;
import cc.norvaria.mvp.view.equipment.adapter.BleDevicesListsAdapter;
import cc.norvaria.sdk.ble.manger.BPAerobicDevicesCheckUtils;
import cc.norvaria.sdk.ble.manger.BleConnectionInterface;
import cc.norvaria.sdk.ble.manger.BleConnectionManger;
import cc.norvaria.sdk.ble.utils.DeviceInfo;
import cc.norvaria.sdk.ble.utils.MyBleDevice;
import cc.norvaria.spref.BlePrefHelper;
import cc.norvaria.utils.FastClickUtil;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.widget.dialog.ProgressDialog;

import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Timer;
import java.util.TimerTask;

public class EquipmentBondActivity extends EquipmentBaseActivity implements BleConnectionInterface {
    @BindView(R.id.pl_search)
    PercentLinearLayout plSearch;
    @BindView(R.id.search_anim)
    ImageView searchAnim;
    @BindView(R.id.pl_search_fail)
    PercentRelativeLayout plSearchFail;
    @BindView(R.id.search_re)
    Button reSearch;
    @BindView(R.id.pl_search_result)
    PercentRelativeLayout plSearchResult;
    @BindView(R.id.search_result_list)
    ListView searchResultList;
    /**
     * Used both as the request code in startEquipmentBondActivity and as the result code passed to
     * setResult when pairing succeeds.
     */
    public static int EQUIPMENT_BOND_RESULT = 111;
    @BindView(R.id.bond_ignore)
    TextView bondIgnore;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.ll_reboot_ble)
    LinearLayout ll_reboot_ble;

    private BleDevicesListsAdapter adapter;
    private ProgressDialog progressDialog;
    /**
     * True from the moment a connection starts until it succeeds. While it is set, scan results
     * are ignored, the search timer does not rescan, and the check timer may fire a timeout.
     */
    private boolean isBinding;
    /**
     * Set only by startSearch, so scan results that arrive before a search has begun on this
     * screen, or after bonding has started, are dropped.
     */
    private boolean isCanResearch = false;
    /**
     * Computed once in onCreate; while true, every tap on a list row only shows a toast.
     */
    private boolean hasBondS02;

    /**
     * Holds the latest scan results and is sorted in place by showCoreLists. A row's click
     * position indexes this list directly.
     */
    private ArrayList<MyBleDevice> MyBleDeviceLists = new ArrayList<>();
    private Timer searchTimer;
    private Timer checkTimer;
    private BleUpdateReceiver bleUpdateReceiver;

    /**
     * Opens the screen only when Bluetooth is already on and no device is bound. If Bluetooth is
     * off, this call just turns it on and opens nothing, so the caller has to invoke it again.
     */
    public static void startEquipmentBondActivity(final Activity context) {
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager != null) {
            BluetoothAdapter blueToothAdapter = bluetoothManager.getAdapter();
            if (!blueToothAdapter.isEnabled()) {
                blueToothAdapter.enable();
            } else {
                if (!BlePrefHelper.getInstance().getIsBindingDevice()) {
                    Intent intent = new Intent(context, EquipmentBondActivity.class);
                    context.startActivityForResult(intent, EQUIPMENT_BOND_RESULT);
                }
            }
        }
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(BlePrefHelper.getInstance().getIsBindingDevice()){
            finish();
        }
        initData();
        // The first search starts 200 ms after creation rather than immediately.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                startSearch();
            }
        }, 200);
        hasBondS02 = isBondS02();
        // This listener registration is undone in onDestroy; without that step the manager would
        // keep calling into a destroyed activity.
        BleConnectionManger.getInstance().addConnectionListener(this,false);
        bleUpdateReceiver = new BleUpdateReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cc.norvaria.sdk.ble.update.result");
        // The receiver reacts only to this action. Registering it here and unregistering it in
        // onDestroy keeps it alive for exactly the activity's lifetime.
        registerReceiver(bleUpdateReceiver,intentFilter);
    }

    @Override
    protected void initInject() {
        mEquipmentComponent.inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_equipment_bond;
    }

    @Override
    protected void initView() {
        bondIgnore.setOnClickListener(this);
        reSearch.setOnClickListener(this);
        ll_reboot_ble.setOnClickListener(this);
        initDeviceList();
    }

    private void initData() {
        progressDialog = new ProgressDialog(this);

    }

    /**
     * 开始搜索
     */
    private void startSearch() {
        // rebootBle(false) returns true only when it had to switch Bluetooth on. In that case this
        // call does no search and changes no views.
        if(!rebootBle(false)) {
            isBinding = false;
            isCanResearch = true;

            plSearchResult.setVisibility(View.GONE);
            plSearchFail.setVisibility(View.GONE);
            plSearch.setVisibility(View.VISIBLE);

            setTitleLeftTextView("");
            getTitleLeftTextView().setVisibility(View.GONE);
            getTitleView().setBackgroundColor(Color.TRANSPARENT);
            ll_title.setBackgroundColor(Color.TRANSPARENT);

            // The results come back asynchronously through reDeviceList, which only uses them
            // because isCanResearch was set just above.
            BleConnectionManger.getInstance().searchDevice();

            post(new Runnable() {
                @Override
                public void run() {
                    startSearchAnim();
                }
            });
        }
    }

    private void initDeviceList() {
        adapter = new BleDevicesListsAdapter(this);

        searchResultList.setAdapter(adapter);

        searchResultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap that FastClickUtil reports as too quick after the previous one is dropped,
                // so a double tap cannot start two connections.
                if(FastClickUtil.isFastClick()) return;
                try {
                    // Any exception from the lookup or the bonding steps, such as a position
                    // outside the list, is caught and printed, so a bad tap does not crash the
                    // screen.
                    MyBleDevice myBleDevice = MyBleDeviceLists.get(position);

                    if (hasBondS02) {
                        //已经绑定一个有氧设备
                        ToastUtil.show(R.string.equipment_ble_bond_one_aero);
                    } else {
                        //停止计时
                        stopSearchTimer();
                        //建立连接
                        bondingDevice(myBleDevice);
                    }
                }catch (Exception exception){
                    exception.printStackTrace();
                }
            }
        });
    }


    @Override
    protected void setPresenter() {

    }

    @Override
    protected void onHandle(Message msg) {

    }

    @Override
    protected void onClickView(View v) {
        if (v == bondIgnore) {
            //退出
            finish();
        } else if (v == reSearch) {
            startSearch();
        } else if (v == getTitleLeftTextView()) {
            finish();
        } else if(v == ll_reboot_ble){
            rebootBle(true);
        }
    }

    @Override
    protected void onDestroy() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cancelling both timers keeps a pending task from posting a search or a timeout finish
        // after the screen is gone.
        stopCheckTimer();
        stopSearchTimer();

        BleConnectionManger.getInstance().removeConnectionListener(this);
        // The null check and the reset make this unregister run at most once.
        if(bleUpdateReceiver != null){
            unregisterReceiver(bleUpdateReceiver);
            bleUpdateReceiver = null;
        }
        super.onDestroy();
    }

    //显示 列表
    private void showCoreLists() {
        if (adapter != null) {
            // Sorts in descending RSSI order: for o1 = -70 and o2 = -40 the result is -40 - (-70)
            // = 30, which is positive, so the -40 device comes first.
            Collections.sort(MyBleDeviceLists, new Comparator<MyBleDevice>() {
                @Override
                public int compare(MyBleDevice o1, MyBleDevice o2) {
                    return o2.getRssi() - o1.getRssi();
                }
            });

            adapter.setData(MyBleDeviceLists);
        }
    }

    /**
     * 绑定设置
     * @param myBleDevice
     */
    private void bondingDevice(MyBleDevice myBleDevice) {
        // Setting isBinding before connecting makes any scan result that arrives later get
        // ignored.
        isBinding = true;
        isCanResearch = false;
        //连接设备
        BleConnectionManger.getInstance().connectDevice(myBleDevice);
        progressDialog.setMessage(R.string.equipment_ble_bonding);
        progressDialog.show();
        progressDialog.setCancelable(false);
        // After 30 s without bleReConnectDevice the check timer cancels the bond and closes the
        // screen.
        startCheckTimer(30);
    }

    //重新连接
    private void reAutoConnectState(){
        isBinding = true;
        isCanResearch = false;
        progressDialog.setMessage(R.string.equipment_ble_bonding);
        progressDialog.show();
        progressDialog.setCancelable(false);
        startCheckTimer(40);
    }

    //重启蓝牙；非强制时只在蓝牙关闭时打开它，并返回 true
    private boolean rebootBle(boolean enforce){
        // If no BluetoothManager is available the method does nothing and returns false.
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager != null) {
            BluetoothAdapter blueToothAdapter = bluetoothManager.getAdapter();
            // A forced restart turns Bluetooth off if it is on and then back on, and always
            // returns false. This is the action behind ll_reboot_ble.
            if(enforce) {
                if (blueToothAdapter.isEnabled()) {
                    blueToothAdapter.disable();
                }
                blueToothAdapter.enable();
            }else{
                if (!blueToothAdapter.isEnabled()) {
                    blueToothAdapter.enable();
                    return true;
                }
            }

        }
        return false;

    }

    //启动定时器
    private void startSearchTimer() {
        // A Timer cannot be scheduled again once cancelled, so each start creates a new one.
        searchTimer = new Timer();
        // This is a one-shot task after 5000 ms. Rescanning keeps repeating only because each
        // non-empty reDeviceList cancels and restarts this timer.
        searchTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if(!isBinding) {
                    // TimerTask runs off the UI thread, so the view and animation work is posted
                    // back to it.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            startRefreshDevicesAnimation();
                            BleConnectionManger.getInstance().searchDevice();
                        }
                    });

                }
            }
        }, 5000);
    }
    private void stopSearchTimer(){
        if(searchTimer != null){
            searchTimer.cancel();
        }
    }

    //超时计时器
    private void startCheckTimer(int second){
        // Cancelling the previous timer first means only one timeout is pending. For example,
        // reAutoConnectState followed by bondingDevice leaves just the 30 s one.
        stopCheckTimer();
        checkTimer = new Timer();
        checkTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // isBinding is checked on the timer thread and again on the posted runnable,
                // because bleReConnectDevice may clear it in between.
                if (isBinding){
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if(isBinding) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                ToastUtil.show(getResources().getString(R.string.equipment_ble_bond_timeout));
                                BleConnectionManger.getInstance().cancelBond();
                                finish();
                            }
                        }
                    });
                }
            }
        },second*1000);
    }
    private void stopCheckTimer(){
        if(checkTimer != null){
            checkTimer.cancel();
        }
    }
    //开始正在搜索的动画
    private void startSearchAnim(){
        // Plays the rotate animation from the equipment_search_anim_rotate resource on the search
        // icon; stopSearchAnim cancels and clears it.
        Animation rotate = AnimationUtils.loadAnimation(this, R.anim.equipment_search_anim_rotate);
        searchAnim.setAnimation(rotate);
        searchAnim.startAnimation(rotate);
    }

    //关闭正在搜索的动画
    private void stopSearchAnim(){
        Animation animation = searchAnim.getAnimation();
        if(animation != null){
            animation.cancel();
        }
        searchAnim.clearAnimation();
    }
    //右上角 刷新动画
    private void startRefreshDevicesAnimation() {

        getTitleRightImageButton().setVisibility(View.VISIBLE);
        getTitleRightImageButton()
                .setImageResource(R.drawable.equipment_research);

        // The pivot is 0.5 of the view's own size on both axes, so the icon spins about its
        // centre.
        RotateAnimation animation = new RotateAnimation(0f, 360f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);

        animation.setDuration(1000);

        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);

        // -1 equals Animation.INFINITE, so the full turn at a constant speed (1000 ms per turn)
        // repeats until stopRefreshDevicesAnimation cancels it.
        animation.setRepeatCount(-1);
        getTitleRightImageButton().startAnimation(animation);
    }

    /**
     * 停止刷新动画
     */
    private void stopRefreshDevicesAnimation() {
        getTitleRightImageButton().setVisibility(View.GONE);
        Animation animation = getTitleRightImageButton().getAnimation();
        if(animation != null) {
            animation.cancel();
        }
        getTitleRightImageButton()
                .clearAnimation();
    }

    @Override
    public void bleDataCallBack(int heart, int data) {
    }

    @Override
    public void bleReConnectDevice(DeviceInfo deviceInfo) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        isBinding = false;
        stopCheckTimer();
        if (deviceInfo != null) {
            Intent intent = new Intent();
            intent.putExtra("DeviceInfo",deviceInfo);
            setResult(EQUIPMENT_BOND_RESULT,intent);
            ToastUtil.show(getResources().getString(R.string.equipment_ble_bond_succeed));
            finish();
        }
    }

    @Override
    public void bleDeviceDisconnect(int state) {

    }

    @Override
    public void bleCoreModule(byte data) {

    }

    @Override
    public void reDeviceList(ArrayList<MyBleDevice> lists) {
        // Both animations stop on every result, even one that is ignored below.
        stopRefreshDevicesAnimation();
        stopSearchAnim();
        //如果是连接中 不要更新列表
        if(!isBinding && isCanResearch) {
            MyBleDeviceLists.clear();
            MyBleDeviceLists.addAll(lists);

            plSearch.setVisibility(View.GONE);
            // An empty result shows the failure panel, where reSearch starts over. No rescan timer
            // is started in that case.
            if (lists == null || lists.isEmpty()) {
                ll_title.setBackgroundColor(Color.TRANSPARENT);
                getTitleView().setBackgroundColor(Color.TRANSPARENT);
                setTitleLeftTextView("");
                getTitleLeftTextView().setVisibility(View.GONE);
                plSearchFail.setVisibility(View.VISIBLE);
                plSearchResult.setVisibility(View.GONE);
            } else {
                ll_title.setBackgroundColor(Color.TRANSPARENT);
                getTitleView().setBackgroundColor(Color.TRANSPARENT);
                setTitleLeftTextView(R.string.cancel);
                setTitle(R.string.equipment_choose);
                getTitleLeftTextView().setTextColor(getResources().getColor(R.color.bp_color_r2));
                getTitleLeftTextView().setVisibility(View.VISIBLE);
                plSearchResult.setVisibility(View.VISIBLE);

                showCoreLists();
                // Cancelling before starting keeps only one rescan timer alive.
                stopSearchTimer();
                startSearchTimer();

            }
        }
    }

    @Override
    public void reBleStateOn() {
    }

    @Override
    public void blePowerLevel(byte iBatteryLevel) {

    }

    @Override
    public void bleHeartDataError() {

    }

    @Override
    public void reOfflineStatus(boolean success) {
    }

    @Override
    public void reRssi(int deviceFlag, int rssi) {

    }

    @Override
    public void reReNameSucceed() {

    }

    private boolean isBondS02(){
        // True only when a device is bound and its stored serial number passes the S02 check;
        // otherwise the list stays selectable.
        return BlePrefHelper.getInstance().getIsBindingDevice()
                && BPAerobicDevicesCheckUtils.checkIsS02(BlePrefHelper.getInstance().getBleDeviceSN());
    }
    //广播
    class BleUpdateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String strAction = intent.getAction();
            if ("cc.norvaria.sdk.ble.update.result".equals(strAction)) {
                boolean isReconnect = intent.getBooleanExtra("isSucceed", false);
                // The "isSucceed" extra defaults to false, so a broadcast without it closes the
                // screen.
                if(isReconnect){//重新连接以后,重新进来
                    reAutoConnectState();
                }else{
                    finish();
                }

            }
        }
    }
}
