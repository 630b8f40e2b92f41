/*
 * Keeps one Bluetooth LE link to a wearable core and turns its GATT traffic into listener
 * callbacks. Scans find cores by the ASCII serial in their manufacturer data. A connect discovers
 * services, reads the serial and version strings into a pending DeviceInfo, and then either starts
 * a firmware update or waits for normalConnectStatus() to mark the link ready. Every GATT callback
 * is reposted to the main-thread handler and dropped when it comes from a BluetoothGatt other than
 * the current one. Reads and writes go through a FIFO of Op steps, and each step starts only after
 * the callback of the one before it arrives. closeLink() empties that queue and resets the
 * per-link state.
 */
package cc.norvaria.sdk.ble.manger;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cc.norvaria.sdk.ble.dfu.DfuListener;
import cc.norvaria.sdk.ble.dfu.DfuNetConfig;
import cc.norvaria.sdk.ble.dfu.DfuUpdateInfo;
import cc.norvaria.sdk.ble.parse.HeartRateParser;
import cc.norvaria.sdk.ble.parse.OfflineDataCacheRef;
import cc.norvaria.sdk.ble.parse.OfflineDataParser;
import cc.norvaria.sdk.ble.utils.BleUtils;
import cc.norvaria.sdk.ble.utils.DeviceInfo;
import cc.norvaria.sdk.ble.utils.MyBleDevice;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.CRC32;

/**
 * Link to the wearable core: scan, connect, identify, live data, offline sessions and firmware
 * update (protocol in package-info of cc.norvaria.sdk.ble). All work and every callback run on the
 * main thread; GATT operations are queued and run one at a time.
 */
public class BleConnectionManger {

    /** Answer to offlineDataAsk(): whether the core holds a recorded session. */
    public interface OfflineDataAskLinster {
        /**
         * hasData is the third byte of the status answer equal to 1. It is delivered for every
         * status answer that is not the check queued by normalConnectStatus(), including an answer
         * with no queued ask.
         */
        void onStatusBack(boolean hasData);
    }

    /** Progress of offlineDataUpload(). Error codes: 1 timeout, 2 link lost, 3 check, 4 parse. */
    public interface OfflineDataUploadListener {
        /**
         * process is a percent from 0 to 100: bytes received over the length announced in the
         * begin frame. It is reported only when it changes.
         */
        void offlineUploadProcess(int process);

        /**
         * Code 1 comes from offlineTimeout. Code 2 comes from linkLost or from calling while not
         * ready. Code 3 is a length or CRC mismatch, and code 4 is OfflineDataParser throwing.
         */
        void OfflineUploadError(int errorCode);

        /**
         * Also called when the begin frame announces length zero or is shorter than five bytes;
         * OfflineDataCacheRef then keeps the null set when the upload started.
         */
        void offlineUploadEnd();
    }

    /**
     * 16-bit ids expanded by uuid16(). The FFF0 group is the control channel: command() writes to
     * CONTROL_COMMAND and onNotify() reads answers from CONTROL_EVENT.
     */
    public static final UUID HEART_RATE_SERVICE = uuid16(0x180D);
    public static final UUID HEART_RATE_MEASUREMENT = uuid16(0x2A37);
    public static final UUID BATTERY_SERVICE = uuid16(0x180F);
    public static final UUID BATTERY_LEVEL = uuid16(0x2A19);
    public static final UUID DEVICE_INFO_SERVICE = uuid16(0x180A);
    public static final UUID SERIAL_NUMBER = uuid16(0x2A25);
    public static final UUID FIRMWARE_REVISION = uuid16(0x2A26);
    public static final UUID HARDWARE_REVISION = uuid16(0x2A27);
    public static final UUID SOFTWARE_REVISION = uuid16(0x2A28);
    public static final UUID CONTROL_SERVICE = uuid16(0xFFF0);
    public static final UUID CONTROL_COMMAND = uuid16(0xFFF1);
    public static final UUID CONTROL_EVENT = uuid16(0xFFF2);
    /**
     * Descriptor written by notify() to switch notifications of a characteristic on or off.
     */
    public static final UUID CCCD = uuid16(0x2902);
    /**
     * Company id under which scan records carry the serial as ASCII bytes; onFound() skips any
     * result without data under it.
     */
    public static final int MANUFACTURER_ID = 0xFFFF;

    /**
     * First byte of every control message in both directions, followed by argument bytes.
     * OP_OFFLINE_STATUS, OP_MODE and OP_RENAME are used both for the request and for the notified
     * answer.
     */
    public static final int OP_MODE = 0x01, OP_LIVE = 0x02, OP_BREATH = 0x04, OP_RENAME = 0x05,
            OP_OFFLINE_STATUS = 0x06, OP_RECORD = 0x07, OP_OFFLINE_UPLOAD = 0x09, OP_OFFLINE_BEGIN = 0x0A,
            OP_OFFLINE_CHUNK = 0x0B, OP_OFFLINE_END = 0x0C, OP_OFFLINE_DELETE = 0x0D, OP_OFFLINE_ACK = 0x0E,
            OP_UNBIND = 0x0F, OP_DFU_START = 0x10, OP_DFU_CHUNK = 0x11, OP_DFU_END = 0x12,
            OP_CODE_F2 = 0xF2, OP_CODE_F5 = 0xF5;
    /**
     * Image bytes per OP_DFU_CHUNK write, so each write is 129 bytes with its opcode. Example: a
     * 1000-byte image goes out as seven 128-byte chunks and one of 104.
     */
    public static final int DFU_CHUNK = 128;

    /**
     * Milliseconds: SCAN_PERIOD is the length of one scan, AUTO_RETRY is the wait before a new
     * auto-connect scan, CONNECT_TIMEOUT is the limit from connectGatt to identification, and
     * OFFLINE_TIMEOUT is the limit between offline frames.
     */
    static final long SCAN_PERIOD = 3000;
    static final long AUTO_RETRY = 5000;
    static final long CONNECT_TIMEOUT = 20000;
    static final long OFFLINE_TIMEOUT = 10000;

    private static BleConnectionManger instance;

    /**
     * Lazy singleton; synchronized so two threads calling at once cannot create two managers.
     */
    public static synchronized BleConnectionManger getInstance() {
        if (instance == null) {
            instance = new BleConnectionManger();
        }
        return instance;
    }

    /** One GATT step; returns true when a GATT callback will follow. */
    private interface Op {
        /**
         * Returning false means no callback will come, so nextOp() goes straight on. This lets
         * plain code steps, such as the DFU progress report or the unbind disconnect, wait in the
         * queue and run in order.
         */
        boolean run(BluetoothGatt g);
    }

    private interface Call {
        void on(BleConnectionInterface l);
    }

    /**
     * Pairs a listener with its receiveData flag, which each() reads to keep data callbacks from
     * listeners that did not ask for them.
     */
    private static class Entry {
        final BleConnectionInterface listener;
        final boolean receiveData;

        Entry(BleConnectionInterface listener, boolean receiveData) {
            this.listener = listener;
            this.receiveData = receiveData;
        }
    }

    private Context context;
    private BluetoothAdapter adapter;
    private DfuListener dfuListener;
    private Handler handler;
    /**
     * Copy-on-write lists let a listener add or remove itself inside a callback without disturbing
     * the loop that is calling it.
     */
    private final List<Entry> connectionListeners = new CopyOnWriteArrayList<>();
    private final List<BleConnectStateInterface> stateListeners = new CopyOnWriteArrayList<>();
    private OfflineDataAskLinster askListener;
    private OfflineDataUploadListener uploadListener;

    /**
     * The current link, or null when there is none; callbacks from any other BluetoothGatt are
     * ignored or closed.
     */
    private BluetoothGatt gatt;
    /**
     * Name seen in the scan. It is copied into DeviceInfo on identification because the
     * device-info reads do not include it.
     */
    private String linkName;
    /**
     * Non-null only between service discovery and identified(); onRead() uses that window to tell
     * identification reads from later reads.
     */
    private DeviceInfo pending;
    private DeviceInfo deviceInfo;
    /**
     * True from normalConnectStatus() until closeLink(); the public requests below do nothing
     * while it is false.
     */
    private boolean ready;
    /**
     * Either target being set keeps auto-connect scans and reconnects going; stopAutoConnectBle()
     * clears both.
     */
    private String autoConnectSn;
    private String autoConnectMac;
    private ScanCallback scanCallback;
    /**
     * True for searchDevice() scans, which only collect a list and never connect.
     */
    private boolean scanForList;
    /**
     * Keyed by address, so repeated adverts of one device replace its entry with the latest RSSI
     * instead of adding duplicates.
     */
    private final LinkedHashMap<String, MyBleDevice> found = new LinkedHashMap<>();
    private final LinkedList<Op> ops = new LinkedList<>();
    /**
     * True while an Op waits for its GATT callback; enqueue() starts the queue only when it is
     * false.
     */
    private boolean opBusy;
    /** Who asked for the offline status, oldest first: true = the check after a connect. */
    private final LinkedList<Boolean> statusAsks = new LinkedList<>();
    /**
     * Name sent by changeBleName(); it goes into deviceInfo only when the core confirms.
     */
    private String pendingName;
    /**
     * Non-null means an upload is running; it is set to null on the end frame, on failure, or on
     * an empty session.
     */
    private ByteArrayOutputStream offlineBuffer;
    /**
     * -1 until the begin frame gives the announced payload length.
     */
    private long offlineLength;
    private int offlineProgress;
    /**
     * True while firmware is being sent; the timeout and retry runnables do nothing while it is
     * set.
     */
    private boolean updating;
    private int dfuProgress;

    private final Runnable scanTimeout = () -> onScanEnd();
    /**
     * State is checked again when this runs, because it may change during the AUTO_RETRY wait:
     * nothing happens if the targets were cleared, a link exists, or an update runs.
     */
    private final Runnable autoRetry = () -> {
        if ((autoConnectSn != null || autoConnectMac != null) && gatt == null && !updating) {
            startScan(false);
        }
    };
    /**
     * Closes a link that has not become ready within CONNECT_TIMEOUT and schedules a retry scan.
     * identified() and closeLink() cancel this timer.
     */
    private final Runnable connectTimeout = () -> {
        if (gatt != null && !ready && !updating) {
            closeLink();
            handler().postDelayed(autoRetry, AUTO_RETRY);
        }
    };
    /**
     * An upload that gets no frame within OFFLINE_TIMEOUT fails with code 1.
     */
    private final Runnable offlineTimeout = () -> offlineFailed(1);

    private final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            // A missing extra gives -1, which matches no branch.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
            if (state == BluetoothAdapter.STATE_ON) {
                each(false, l -> l.reBleStateOn());
            } else if (state == BluetoothAdapter.STATE_TURNING_OFF || state == BluetoothAdapter.STATE_OFF) {
                // An update cut off by Bluetooth turning off is reported as onBleOff(). linkLost()
                // below closes the link and tells listeners only if the core was ready.
                if (updating) {
                    updating = false;
                    if (dfuListener != null) {
                        dfuListener.onBleOff();
                    }
                }
                linkLost(BluetoothGatt.GATT_FAILURE);
            }
        }
    };

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            // GATT callbacks arrive off the main thread, so each one is reposted and handled
            // there.
            post(() -> onLinkState(g, status, newState));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            post(() -> onDiscovered(g, status));
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            // The older overload passes the characteristic's current value to the newer one, so
            // both paths share one handler.
            onCharacteristicRead(g, c, c.getValue(), status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value, int status) {
            UUID uuid = c.getUuid();
            // A failed read skips onRead() but still advances the queue, so one bad read does not
            // stall the steps behind it.
            post(() -> {
                if (g == gatt) {
                    if (status == BluetoothGatt.GATT_SUCCESS && value != null) {
                        onRead(uuid, value);
                    }
                    nextOp();
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            // The write status is not checked; the queue advances either way.
            post(() -> {
                if (g == gatt) {
                    nextOp();
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            post(() -> {
                if (g == gatt) {
                    nextOp();
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            onCharacteristicChanged(g, c, c.getValue());
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value) {
            UUID uuid = c.getUuid();
            // The posted runnable gets its own copy of the bytes. A null value becomes empty,
            // which onNotify() ignores for control events.
            byte[] copy = value == null ? new byte[0] : value.clone();
            post(() -> {
                if (g == gatt) {
                    onNotify(uuid, copy);
                }
            });
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) {
            // RSSI and status go to all listeners, then the queue advances, because
            // readRemoteRssi() was run as an Op that waits for this callback.
            post(() -> {
                if (g == gatt) {
                    each(false, l -> l.reRssi(rssi, status));
                    nextOp();
                }
            });
        }
    };

    /**
     * Private; the only instance comes from getInstance().
     */
    private BleConnectionManger() {
    }

    // ------------------------------------------------------------------ setup

    public void init(Application application, DfuListener listener) {
        dfuListener = listener;
        // The receiver is registered only when a different Application is passed, so calling init
        // again with the same one does not register it twice. The DFU listener is replaced on
        // every call.
        if (context != application) {
            context = application;
            context.registerReceiver(stateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        }
        refreshAdapter();
    }

    /**
     * Takes the Bluetooth adapter again and returns true while the manager is still busy (a
     * connect or firmware update running, or a device list being searched); callers try again later.
     */
    public boolean reInit() {
        refreshAdapter();
        // True while connected but not ready, during an update, or during a list search. Example:
        // with a link open and identification still running, it returns true.
        return (gatt != null && !ready) || updating || (scanCallback != null && scanForList);
    }

    private void refreshAdapter() {
        if (context != null) {
            BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            // getSystemService may return null, in which case there is no adapter and scans end at
            // once.
            adapter = manager == null ? null : manager.getAdapter();
        }
    }

    /** Runs the link as a foreground service (icon and title of its notification) or stops that. */
    public void enableBleSerBackground(int icon, String title, boolean enable) {
        // Does nothing before init() has set a context.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, BleService.class);
        if (enable) {
            intent.putExtra(BleService.EXTRA_ICON, icon).putExtra(BleService.EXTRA_TITLE, title);
            // On O and later the service has to be started as a foreground service.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } else {
            context.stopService(intent);
        }
    }

    public void addConnectionListener(BleConnectionInterface listener, boolean receiveData) {
        // Any old entry is removed first, so a listener has one entry, and a second add only
        // changes its receiveData flag.
        removeConnectionListener(listener);
        connectionListeners.add(new Entry(listener, receiveData));
    }

    public void removeConnectionListener(BleConnectionInterface listener) {
        for (Entry e : connectionListeners) {
            if (e.listener == listener) {
                connectionListeners.remove(e);
            }
        }
    }

    public void addConnectStateListener(BleConnectStateInterface listener) {
        // The contains check keeps a listener from being called twice for the same event.
        if (!stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
    }

    public void removeStatenListener(BleConnectStateInterface listener) {
        stateListeners.remove(listener);
    }

    public void setOfflineDataStatusLinster(OfflineDataAskLinster listener) {
        askListener = listener;
    }

    public void setOfflineDataUploadLinster(OfflineDataUploadListener listener) {
        uploadListener = listener;
    }

    // ------------------------------------------------------------------ scan and connect

    /** Searches for cores for SCAN_PERIOD and answers with reDeviceList, strongest first. */
    public void searchDevice() {
        startScan(true);
    }

    /** Connects a core picked from the list; bleReConnectDevice follows once it is identified. */
    public void connectDevice(MyBleDevice device) {
        stopScan();
        // The picked core becomes the auto-connect target by its SN, so a later drop reconnects to
        // it. The MAC is cleared so it cannot match some other device.
        autoConnectSn = device.getSn();
        autoConnectMac = null;
        connect(device);
    }

    /** Looks for the bound core with this SN and connects it when found, retrying until stopped. */
    public void autoConnectBle(String sn) {
        autoConnect(sn, null);
    }

    public void autoConnectBle(DeviceInfo info) {
        if (info != null) {
            autoConnect(info.sn, info.macAddress);
        }
    }

    private void autoConnect(String sn, String mac) {
        // When both are empty the call changes nothing, and the existing targets stay.
        if (TextUtils.isEmpty(sn) && TextUtils.isEmpty(mac)) {
            return;
        }
        autoConnectSn = TextUtils.isEmpty(sn) ? null : sn;
        autoConnectMac = TextUtils.isEmpty(mac) ? null : mac;
        // Already connected to this core: the callback is posted, so it arrives after this call
        // returns rather than inside it.
        if (ready && deviceInfo != null && matches(deviceInfo.sn, deviceInfo.macAddress)) {
            DeviceInfo info = deviceInfo;
            post(() -> each(false, l -> l.bleReConnectDevice(info)));
        } else if (gatt == null && !updating && scanCallback == null) {
            startScan(false);
        }
    }

    public void stopAutoConnectBle() {
        autoConnectSn = null;
        autoConnectMac = null;
        handler().removeCallbacks(autoRetry);
        // A list search keeps running, so searchDevice() still gets its answer.
        if (!scanForList) {
            stopScan();
        }
    }

    /** Stops a pairing that has not finished. */
    public void cancelBond() {
        stopAutoConnectBle();
        stopScan();
        // Only a link that is not yet ready is closed, so a core in normal use stays connected.
        if (gatt != null && !ready) {
            closeLink();
        }
    }

    /** Closes the link on the user's request; no reconnect follows. */
    public void disconnect() {
        // The targets are cleared first, so the link loss that follows schedules no retry. Status
        // 0 goes to the disconnect callbacks.
        stopAutoConnectBle();
        linkLost(0);
    }

    /** Makes the core forget this phone and drops what is known of it. */
    public void unBondDevice() {
        stopAutoConnectBle();
        // The unbind command and a step that drops the link are queued behind any pending steps,
        // so the command is written before the link closes. deviceInfo is cleared and state
        // listeners are told at once, even when not ready.
        if (ready) {
            enqueue(command(OP_UNBIND));
            enqueue(g -> {
                linkLost(0);
                return false;
            });
        }
        deviceInfo = null;
        for (BleConnectStateInterface l : stateListeners) {
            l.bleDeviceUnBond();
        }
    }

    private boolean matches(String sn, String mac) {
        // Case-insensitive; either the SN or the MAC target matching is enough.
        return (autoConnectSn != null && autoConnectSn.equalsIgnoreCase(sn))
                || (autoConnectMac != null && autoConnectMac.equalsIgnoreCase(mac));
    }

    private void startScan(boolean forList) {
        stopScan();
        handler().removeCallbacks(autoRetry);
        found.clear();
        scanForList = forList;
        // With Bluetooth off or no scanner, onScanEnd() runs at once: a list search reports an
        // empty list, and an auto scan schedules a retry.
        BluetoothLeScanner scanner = adapter != null && adapter.isEnabled() ? adapter.getBluetoothLeScanner() : null;
        if (scanner == null) {
            onScanEnd();
            return;
        }
        // A new callback object for each scan. onFound() compares identity, so results still
        // posted from an earlier scan are dropped.
        scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                post(() -> onFound(this, result));
            }

            @Override
            public void onBatchScanResults(List<ScanResult> results) {
                // Batch results go through the single-result path.
                for (ScanResult r : results) {
                    onScanResult(0, r);
                }
            }
        };
        // No filters are set, so every device is reported; onFound() does the filtering by
        // manufacturer data.
        scanner.startScan(null, new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(),
                scanCallback);
        handler().postDelayed(scanTimeout, SCAN_PERIOD);
    }

    private void stopScan() {
        handler().removeCallbacks(scanTimeout);
        if (scanCallback != null) {
            // scanCallback is nulled even when no scanner is available, so late results of this
            // scan are dropped in onFound().
            BluetoothLeScanner scanner = adapter != null && adapter.isEnabled() ? adapter.getBluetoothLeScanner() : null;
            if (scanner != null) {
                scanner.stopScan(scanCallback);
            }
            scanCallback = null;
        }
    }

    private void onFound(ScanCallback from, ScanResult result) {
        ScanRecord record = result.getScanRecord();
        byte[] snBytes = record == null ? null : record.getManufacturerSpecificData(MANUFACTURER_ID);
        if (from != scanCallback || snBytes == null) {
            return;
        }
        // The serial is the raw manufacturer data read as ASCII.
        String sn = new String(snBytes, StandardCharsets.US_ASCII);
        // The name in the advert is preferred over the name the device object holds.
        String name = record.getDeviceName() != null ? record.getDeviceName() : result.getDevice().getName();
        MyBleDevice device = new MyBleDevice(result.getDevice(), name, sn, result.getRssi());
        found.put(result.getDevice().getAddress(), device);
        // In an auto scan, the first matching result stops the scan and connects; a list search
        // only collects.
        if (!scanForList && gatt == null && matches(sn, result.getDevice().getAddress())) {
            stopScan();
            connect(device);
        }
    }

    private void onScanEnd() {
        // Saved before resetting scanForList, so reInit() no longer counts this scan as a list
        // search while the flag still picks the branch below.
        boolean forList = scanForList;
        stopScan();
        scanForList = false;
        if (forList) {
            ArrayList<MyBleDevice> list = sortByRssi(found.values());
            each(false, l -> l.reDeviceList(list));
        } else if ((autoConnectSn != null || autoConnectMac != null) && gatt == null) {
            // An auto scan with no match tries again after AUTO_RETRY, for example scanning from 0
            // to 3 s and starting again at 8 s.
            handler().postDelayed(autoRetry, AUTO_RETRY);
        }
    }

    /** The devices strongest signal first. */
    public static ArrayList<MyBleDevice> sortByRssi(java.util.Collection<MyBleDevice> devices) {
        ArrayList<MyBleDevice> list = new ArrayList<>(devices);
        // Compares b to a for descending order: a device at -40 comes before one at -70.
        Collections.sort(list, (a, b) -> Integer.compare(b.getRssi(), a.getRssi()));
        return list;
    }

    private void connect(MyBleDevice device) {
        handler().removeCallbacks(autoRetry);
        if (gatt != null) {
            closeLink();
        }
        linkName = device.getName();
        BluetoothDevice remote = device.getDevice();
        // autoConnect false asks for a direct connect; TRANSPORT_LE is passed where the overload
        // exists (M and later).
        gatt = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? remote.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE)
                : remote.connectGatt(context, false, gattCallback);
        // Cancelled in identified() or closeLink(); otherwise connectTimeout closes the attempt.
        handler().postDelayed(connectTimeout, CONNECT_TIMEOUT);
    }

    private void onLinkState(BluetoothGatt g, int status, int newState) {
        if (g != gatt) {
            // A callback from an old link is closed to release it and otherwise ignored.
            g.close();
            return;
        }
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            g.discoverServices();
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            // Saved before linkLost(), because closeLink() clears updating.
            boolean wasUpdating = updating;
            linkLost(status);
            if (wasUpdating && dfuListener != null) {
                dfuListener.onError();
            }
            // A retry is scheduled after any drop while a target is set, including a drop during
            // an update.
            if (autoConnectSn != null || autoConnectMac != null) {
                handler().postDelayed(autoRetry, AUTO_RETRY);
            }
        }
    }

    private void onDiscovered(BluetoothGatt g, int status) {
        if (g != gatt) {
            return;
        }
        // Notifications on the control channel are queued first so answers are not missed. Then
        // come the four reads, and last a code step that calls identified() once they have
        // finished, whether or not they succeeded.
        pending = new DeviceInfo();
        enqueue(notify(CONTROL_SERVICE, CONTROL_EVENT, true));
        enqueue(read(DEVICE_INFO_SERVICE, SERIAL_NUMBER));
        enqueue(read(DEVICE_INFO_SERVICE, HARDWARE_REVISION));
        enqueue(read(DEVICE_INFO_SERVICE, FIRMWARE_REVISION));
        enqueue(read(DEVICE_INFO_SERVICE, SOFTWARE_REVISION));
        enqueue(x -> {
            identified();
            return false;
        });
    }

    private void identified() {
        handler().removeCallbacks(connectTimeout);
        // A core that gave no serial is treated as a failed connect: the link is closed and a
        // retry scheduled.
        if (pending == null || TextUtils.isEmpty(pending.sn)) {
            closeLink();
            handler().postDelayed(autoRetry, AUTO_RETRY);
            return;
        }
        pending.bleName = linkName;
        pending.macAddress = gatt.getDevice().getAddress();
        deviceInfo = pending;
        pending = null;
        // Without a DFU listener the link goes straight to ready.
        if (dfuListener == null) {
            normalConnectStatus();
            return;
        }
        DfuUpdateInfo update = findUpdate(deviceInfo);
        // An update is used only if its saved file can be read; otherwise mode 1 is reported.
        byte[] image = update == null ? null : readFile(update.filePath);
        if (image != null) {
            // Mode 0: the update starts now, and ready stays false until onDfuResult().
            dfuListener.onStart(0, deviceInfo);
            startDfu(image);
        } else {
            // Mode 1: the connect timer is already cancelled, and the link stays not ready until
            // the app calls normalConnectStatus().
            dfuListener.onStart(1, deviceInfo);
        }
    }

    /** Goes on after a connect with no firmware update: the core is now in normal use. */
    public void normalConnectStatus() {
        // Does nothing with no link, before identification, or when already ready, so a second
        // call does not repeat the callbacks.
        if (gatt == null || deviceInfo == null || ready) {
            return;
        }
        ready = true;
        BleService.isDeviceConnection = true;
        DeviceInfo info = deviceInfo;
        each(false, l -> l.bleReConnectDevice(info));
        fetchPowerLevel();
        // true marks this ask as the check after a connect, so its answer goes to
        // reOfflineStatus(). statusAsks is in the same order as the queued commands.
        statusAsks.add(true);
        enqueue(command(OP_OFFLINE_STATUS));
    }

    /** Link gone: clears it and tells listeners when the core was in use. */
    private void linkLost(int status) {
        // Saved before closeLink() clears it; listeners hear of a drop only if the core was ready,
        // so failed connects stay silent.
        boolean wasReady = ready;
        if (offlineBuffer != null) {
            // A running upload fails with code 2 before the link goes.
            offlineFailed(2);
        }
        closeLink();
        if (wasReady) {
            each(false, l -> l.bleDeviceDisconnect(status));
            for (BleConnectStateInterface l : stateListeners) {
                l.bleDeviceDisconnect(status);
            }
        }
    }

    private void closeLink() {
        handler().removeCallbacks(connectTimeout);
        if (gatt != null) {
            BluetoothGatt g = gatt;
            // gatt is nulled before disconnecting, so every later callback from this object is
            // treated as stale. Queued steps, including unsent DFU chunks, are dropped; deviceInfo
            // and the auto-connect targets are kept.
            gatt = null;
            g.disconnect();
            g.close();
        }
        ready = false;
        updating = false;
        pending = null;
        ops.clear();
        opBusy = false;
        statusAsks.clear();
        BleService.isDeviceConnection = false;
    }

    // ------------------------------------------------------------------ requests

    public void fetchPowerLevel() {
        if (ready) {
            enqueue(read(BATTERY_SERVICE, BATTERY_LEVEL));
        }
    }

    public void fetchCoreMode() {
        if (ready) {
            enqueue(command(OP_MODE));
        }
    }

    public void readDeviceRssi() {
        if (ready) {
            // readRemoteRssi() returning true makes the queue wait for onReadRemoteRssi().
            enqueue(g -> g.readRemoteRssi());
        }
    }

    /** Starts or stops the live heart-rate and breath data. */
    public void switchEcgChannel(boolean on) {
        if (ready) {
            // Enables or disables heart-rate measurement notifications, then sends the live
            // command with argument 1 or 0.
            enqueue(notify(HEART_RATE_SERVICE, HEART_RATE_MEASUREMENT, on));
            enqueue(command(OP_LIVE, on ? 1 : 0));
        }
    }

    /** Starts or stops recording an offline session on the core. */
    public void switchOfflineMode(boolean on) {
        if (ready) {
            enqueue(command(OP_RECORD, on ? 1 : 0));
        }
    }

    public void changeBleName(String name) {
        if (ready && name != null) {
            pendingName = name;
            byte[] text = name.getBytes(StandardCharsets.UTF_8);
            // The opcode is followed by the UTF-8 bytes with no length byte, for example "Run"
            // becomes 05 52 75 6E.
            byte[] msg = new byte[text.length + 1];
            msg[0] = OP_RENAME;
            System.arraycopy(text, 0, msg, 1, text.length);
            enqueue(write(msg));
        }
    }

    public void offlineDataAsk() {
        if (ready) {
            // false sends the answer to askListener rather than to reOfflineStatus().
            statusAsks.add(false);
            enqueue(command(OP_OFFLINE_STATUS));
        }
    }

    /** Deletes every offline session on the core. */
    public void offlineDataRest() {
        if (ready) {
            enqueue(command(OP_OFFLINE_DELETE));
        }
    }

    /** Downloads the oldest offline session into OfflineDataCacheRef, then offlineUploadEnd. */
    public void offlineDataUpload() {
        // Cleared first, so a failed or empty upload leaves null in the cache.
        OfflineDataCacheRef.getInstance().setOfflineResultData(null);
        if (!ready) {
            OfflineDataUploadListener l = uploadListener;
            if (l != null) {
                // Posted, so the error arrives after this call returns.
                post(() -> l.OfflineUploadError(2));
            }
            return;
        }
        offlineBuffer = new ByteArrayOutputStream();
        offlineLength = -1;
        // -1 so that even a first progress of 0 differs and is reported.
        offlineProgress = -1;
        // The timer runs until the begin frame arrives.
        handler().postDelayed(offlineTimeout, OFFLINE_TIMEOUT);
        enqueue(command(OP_OFFLINE_UPLOAD));
    }

    // ------------------------------------------------------------------ incoming data

    private void onRead(UUID uuid, byte[] value) {
        // The first byte of the battery read is the level, sent to both listener lists. Other
        // reads are used only during identification.
        if (BATTERY_LEVEL.equals(uuid) && value.length > 0) {
            byte level = value[0];
            each(false, l -> l.blePowerLevel(level));
            for (BleConnectStateInterface l : stateListeners) {
                l.blePowerLevel(level);
            }
        } else if (pending != null) {
            // Trimmed UTF-8 text. FIRMWARE_REVISION fills swVn, which findUpdate() compares, and
            // SOFTWARE_REVISION fills bleVn.
            String text = new String(value, StandardCharsets.UTF_8).trim();
            if (SERIAL_NUMBER.equals(uuid)) {
                pending.sn = text;
            } else if (HARDWARE_REVISION.equals(uuid)) {
                pending.hwVn = text;
            } else if (FIRMWARE_REVISION.equals(uuid)) {
                pending.swVn = text;
            } else if (SOFTWARE_REVISION.equals(uuid)) {
                pending.bleVn = text;
            }
        }
    }

    private void onNotify(UUID uuid, byte[] v) {
        if (HEART_RATE_MEASUREMENT.equals(uuid)) {
            int hr;
            try {
                hr = HeartRateParser.parse(v);
            } catch (IllegalArgumentException e) {
                return;
            }
            // A lost skin contact is reported as bleHeartDataError() instead of a value, and only
            // to data listeners.
            if (hr == HeartRateParser.NO_CONTACT) {
                each(true, l -> l.bleHeartDataError());
            } else {
                each(true, l -> l.bleDataCallBack(3, hr));
            }
            return;
        }
        if (!CONTROL_EVENT.equals(uuid) || v.length == 0) {
            return;
        }
        // Read as unsigned; a one-byte frame gets argument 0.
        int op = v[0] & 0xFF;
        int arg = v.length > 1 ? v[1] & 0xFF : 0;
        switch (op) {
            case OP_MODE:
                each(false, l -> l.bleCoreModule((byte) arg));
                break;
            case OP_BREATH:
                each(true, l -> l.bleDataCallBack(4, arg));
                break;
            case OP_CODE_F2:
                each(true, l -> l.bleDataCallBack(5, arg));
                break;
            case OP_CODE_F5:
                each(true, l -> l.bleDataCallBack(6, arg));
                break;
            case OP_RENAME:
                // Argument 0 confirms the rename. Other values leave pendingName set and send no
                // callback.
                if (arg == 0 && pendingName != null) {
                    if (deviceInfo != null) {
                        deviceInfo.bleName = pendingName;
                    }
                    pendingName = null;
                    each(false, l -> l.reReNameSucceed());
                }
                break;
            case OP_OFFLINE_STATUS:
                // Byte 1 is the recording flag and byte 2 the has-data flag. Example: 06 01 00
                // gives recording true and hasData false.
                boolean recording = arg == 1;
                boolean hasData = v.length > 2 && v[2] == 1;
                // Takes the oldest ask; an empty queue gives null, and the answer then goes to
                // askListener.
                Boolean afterConnect = statusAsks.poll();
                if (afterConnect != null && afterConnect) {
                    each(false, l -> l.reOfflineStatus(recording));
                } else if (askListener != null) {
                    askListener.onStatusBack(hasData);
                }
                break;
            case OP_OFFLINE_BEGIN:
            case OP_OFFLINE_CHUNK:
            case OP_OFFLINE_END:
                onOfflineData(op, v);
                break;
            case OP_DFU_END:
                onDfuResult(arg == 1);
                break;
            default:
                break;
        }
    }

    private void onOfflineData(int op, byte[] v) {
        // Frames that arrive when no upload is running are ignored.
        if (offlineBuffer == null) {
            return;
        }
        // Stopped on each frame and armed again at the end of the method, for begin and chunk
        // frames only.
        handler().removeCallbacks(offlineTimeout);
        if (op == OP_OFFLINE_BEGIN) {
            // Little-endian length in bytes 1 to 4. A shorter begin frame counts as zero and ends
            // the upload as empty.
            offlineLength = v.length >= 5 ? u32(v, 1) : 0;
            if (offlineLength == 0) {
                offlineBuffer = null;
                if (uploadListener != null) {
                    uploadListener.offlineUploadEnd();
                }
                return;
            }
        } else if (op == OP_OFFLINE_CHUNK) {
            offlineBuffer.write(v, 1, v.length - 1);
            // Bytes after the opcode are appended. Example: length 2000 with 500 bytes received
            // gives 25. The value is capped at 100 if more bytes arrive than announced.
            int progress = offlineLength > 0 ? (int) Math.min(100, offlineBuffer.size() * 100L / offlineLength) : 0;
            if (progress != offlineProgress && uploadListener != null) {
                offlineProgress = progress;
                uploadListener.offlineUploadProcess(progress);
            }
        } else {
            byte[] payload = offlineBuffer.toByteArray();
            offlineBuffer = null;
            // The end frame carries the CRC-32 of the payload in bytes 1 to 4. A short frame, a
            // wrong total length, or a CRC mismatch all fail with code 3.
            if (v.length < 5 || payload.length != offlineLength || crc32(payload) != u32(v, 1)) {
                offlineFailed(3);
                return;
            }
            try {
                OfflineDataCacheRef.getInstance().setOfflineResultData(OfflineDataParser.parse(payload));
            } catch (OfflineDataParser.ParseException e) {
                offlineFailed(4);
                return;
            }
            // The ack is queued only after the session was parsed and cached.
            enqueue(command(OP_OFFLINE_ACK));
            if (uploadListener != null) {
                uploadListener.offlineUploadEnd();
            }
            return;
        }
        handler().postDelayed(offlineTimeout, OFFLINE_TIMEOUT);
    }

    private void offlineFailed(int code) {
        handler().removeCallbacks(offlineTimeout);
        // The buffer is cleared so later frames of this upload are ignored.
        offlineBuffer = null;
        if (uploadListener != null) {
            uploadListener.OfflineUploadError(code);
        }
    }

    // ------------------------------------------------------------------ firmware update

    private static DfuUpdateInfo findUpdate(DeviceInfo info) {
        List<DfuUpdateInfo> list = DfuNetConfig.getUpdateInfoList();
        // With no list or a missing version on the core, no update is chosen.
        if (list == null || info.hwVn == null || info.swVn == null) {
            return null;
        }
        for (DfuUpdateInfo u : list) {
            // The first entry in list order with the same hardware version and a software version
            // that BleUtils.isNewer() rates above the core's.
            if (info.hwVn.equals(u.hwVn) && BleUtils.isNewer(u.swVn, info.swVn)) {
                return u;
            }
        }
        return null;
    }

    private static byte[] readFile(String path) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            // Reads until read() returns 0 or -1; any IOException gives null.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    private void startDfu(byte[] image) {
        // The whole image is queued at once: start with the length, then each chunk followed by a
        // progress step, then the end command with the CRC. Each write waits for its callback
        // before the next one starts.
        updating = true;
        dfuProgress = -1;
        // Little-endian length bytes; example: 1000 gives E8 03 00 00.
        enqueue(command(OP_DFU_START, le32(image.length)));
        for (int at = 0; at < image.length; at += DFU_CHUNK) {
            int len = Math.min(DFU_CHUNK, image.length - at);
            byte[] msg = new byte[len + 1];
            msg[0] = OP_DFU_CHUNK;
            System.arraycopy(image, at, msg, 1, len);
            int sent = at + len;
            enqueue(write(msg));
            enqueue(g -> {
                // Runs after the chunk's write callback. Example: a 1000-byte image after four
                // chunks (512 bytes) gives 51.
                int p = (int) (sent * 100L / image.length);
                if (p != dfuProgress) {
                    dfuProgress = p;
                    dfuListener.onProgress(p);
                }
                return false;
            });
        }
        // The CRC is cut to int; le32() sends its four low bytes, low byte first.
        enqueue(command(OP_DFU_END, le32((int) crc32(image))));
    }

    private void onDfuResult(boolean ok) {
        // A result that arrives when no update is running is ignored.
        if (!updating) {
            return;
        }
        updating = false;
        if (ok) {
            // The core restarts into the new image; the app reconnects it by SN.
            closeLink();
            dfuListener.onSucceed();
        } else {
            dfuListener.onError();
            // After a failed update, the same link goes on in normal use.
            normalConnectStatus();
        }
    }

    // ------------------------------------------------------------------ GATT queue and helpers

    private void enqueue(Op op) {
        ops.add(op);
        if (!opBusy) {
            // Only starts the queue when nothing is waiting; otherwise the step runs when the
            // pending callback arrives.
            nextOp();
        }
    }

    private void nextOp() {
        // Runs steps until one starts a GATT operation. Steps that return false, including
        // operations that failed to start, are passed over. It stops when the link is gone.
        opBusy = false;
        while (!ops.isEmpty() && gatt != null) {
            Op op = ops.poll();
            if (op.run(gatt)) {
                opBusy = true;
                return;
            }
        }
    }

    private static BluetoothGattCharacteristic find(BluetoothGatt g, UUID service, UUID ch) {
        BluetoothGattService s = g.getService(service);
        // Null when the service or characteristic is missing; callers then return false and the
        // step is skipped.
        return s == null ? null : s.getCharacteristic(ch);
    }

    private static Op read(UUID service, UUID ch) {
        return g -> {
            BluetoothGattCharacteristic c = find(g, service, ch);
            return c != null && g.readCharacteristic(c);
        };
    }

    private static Op write(byte[] value) {
        return g -> {
            BluetoothGattCharacteristic c = find(g, CONTROL_SERVICE, CONTROL_COMMAND);
            if (c == null) {
                return false;
            }
            c.setValue(value);
            return g.writeCharacteristic(c);
        };
    }

    /**
     * Each argument is cut to its low byte. Example: command(OP_LIVE, 1) writes 02 01.
     */
    private static Op command(int op, int... args) {
        byte[] msg = new byte[args.length + 1];
        msg[0] = (byte) op;
        for (int i = 0; i < args.length; i++) {
            msg[i + 1] = (byte) args[i];
        }
        return write(msg);
    }

    private static Op notify(UUID service, UUID ch, boolean on) {
        return g -> {
            BluetoothGattCharacteristic c = find(g, service, ch);
            // Local notification state is set first, then the CCCD write, whose
            // onDescriptorWrite() advances the queue.
            if (c == null || !g.setCharacteristicNotification(c, on)) {
                return false;
            }
            BluetoothGattDescriptor d = c.getDescriptor(CCCD);
            if (d == null) {
                return false;
            }
            d.setValue(on ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                    : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            return g.writeDescriptor(d);
        };
    }

    private void each(boolean dataOnly, Call call) {
        for (Entry e : connectionListeners) {
            // With dataOnly true, only entries added with receiveData true are called.
            if (!dataOnly || e.receiveData) {
                call.on(e.listener);
            }
        }
    }

    private Handler handler() {
        // Created lazily on the main looper, which every post and delayed runnable here uses.
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    private void post(Runnable r) {
        handler().post(r);
    }

    private static UUID uuid16(int id) {
        // Puts a 16-bit id into the Bluetooth base UUID, for example 0x180D becomes
        // 0000180d-0000-1000-8000-00805f9b34fb.
        return UUID.fromString(String.format("0000%04x-0000-1000-8000-00805f9b34fb", id));
    }

    /**
     * Standard CRC-32 from java.util.zip, returned unsigned in a long, so it can be compared to
     * u32().
     */
    public static long crc32(byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(data, 0, data.length);
        return crc.getValue();
    }

    public static int[] le32(int value) {
        // Low byte first; each part is masked to 0-255, so negative values work as well.
        return new int[]{value & 0xFF, (value >> 8) & 0xFF, (value >> 16) & 0xFF, (value >>> 24) & 0xFF};
    }

    private static long u32(byte[] b, int at) {
        // Unsigned little-endian value of four bytes starting at at; the caller checks that they
        // exist. Example: E8 03 00 00 gives 1000.
        return ((b[at] & 0xFFL) | ((b[at + 1] & 0xFFL) << 8) | ((b[at + 2] & 0xFFL) << 16)
                | ((b[at + 3] & 0xFFL) << 24));
    }
}
