// Stand-in for the wearable core (S02), a device: it plays the core through Robolectric's Bluetooth
// shadows, speaking the protocol documented in cc.norvaria.sdk.ble (package-info). It advertises, takes
// connections, answers commands, notifies the heart and breath values a test gives it, holds recorded
// offline sessions and checks and takes a firmware image. It lives in src/test/java because it needs
// Robolectric's shadow classes, which are on the test class path only.
package cc.norvaria.device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import cc.norvaria.sdk.ble.manger.BleConnectionManger;
import cc.norvaria.sdk.ble.manger.BleService;

import static cc.norvaria.sdk.ble.manger.BleConnectionManger.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * One simulated core: the public fields are state a test sets or inspects. Each connection
 * rebuilds the GATT services from those fields, swaps the app's callback for Radio, and routes
 * every write to the command characteristic into command(), whose replies come back through
 * notify().
 */
public class Wearable {
    public final String sn;
    public final String mac;
    public String name;
    /**
     * Served as device-information reads. hwVn must equal the hardware field of an accepted image;
     * swVn is replaced by the image's software field when an image is taken.
     */
    public String hwVn = "100";
    public String swVn = "121";
    public String bleVn = "7";
    /**
     * Private so changes go through setBattery, which also updates the readable characteristic
     * once it exists.
     */
    private int battery = 80;
    /**
     * Used both in the scan result built by advertise() and as the value the connected GATT
     * reports for an RSSI read.
     */
    public int rssi = -50;
    /**
     * Read back on an OP_MODE command and pushed by moveTo().
     */
    public int mode = 1;
    /** While false the core takes no connection (switched off or out of reach). */
    public boolean inRange = true;
    /**
     * While true, heart samples are both stored for a session and notified even when live
     * streaming is off.
     */
    public boolean recording;
    /**
     * Only set by an OP_UNBIND command, never cleared here.
     */
    public boolean unbound;
    /** Recorded sessions, oldest first, each in the upload payload format. */
    public final List<byte[]> sessions = new ArrayList<>();
    /** How many firmware images were offered to the core. */
    public int imagesOffered;
    /** The next image arrives with one byte changed (a transfer fault). */
    public boolean damageNextImage;

    /**
     * Created from mac in the constructor; its connection interceptor sends every connect attempt
     * to onConnect.
     */
    private final BluetoothDevice device;
    /**
     * Filled by services() on each connection, so before the first connection notify() and
     * setBattery find nothing here.
     */
    private final Map<UUID, BluetoothGattCharacteristic> chars = new HashMap<>();
    /**
     * Non-null exactly while the app holds a link, which is what connected() reports; cleared by
     * dropLink or by a disconnect for this same GATT.
     */
    private BluetoothGatt gatt;
    /**
     * The app's original callback, captured in onConnect; Radio forwards to it and notify() calls
     * it directly.
     */
    private BluetoothGattCallback app;
    /**
     * Set by OP_LIVE with argument 1, and cleared by any other argument or by losing the link.
     */
    private boolean live;
    /**
     * Epoch seconds taken when recording starts; becomes the start field of the stored session.
     */
    private long recordStart;
    /**
     * One {bpm, breath} pair per heart sample taken while recording.
     */
    private final List<int[]> recorded = new ArrayList<>();
    /**
     * Breath is not sampled on its own: each heart sample is paired with the last rate given here.
     */
    private int lastBreath;
    /**
     * Collects DFU chunks between OP_DFU_START and OP_DFU_END; while null, chunks are dropped.
     */
    private ByteArrayOutputStream image;

    /** Forgets the SDK's state of an earlier test (the app is new for each test, the JVM is not). */
    public static void resetSdk() throws Exception {
        // Sets the manager's static field named instance to null by reflection, then clears the
        // connection flag and the offline and update caches that the SDK keeps in statics.
        Field f = BleConnectionManger.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        BleService.isDeviceConnection = false;
        cc.norvaria.sdk.ble.parse.OfflineDataCacheRef.getInstance().setOfflineResultData(null);
        cc.norvaria.sdk.ble.dfu.DfuNetConfig.setUpdateInfoList(null);
    }

    /**
     * The name is built from the last four characters of sn, so sn must have at least four
     * characters or substring throws.
     */
    public Wearable(String sn, String mac, int rssi) {
        this.sn = sn;
        this.mac = mac;
        this.rssi = rssi;
        this.name = "Core " + sn.substring(sn.length() - 4);
        device = ShadowBluetoothDevice.newInstance(mac);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::onConnect);
    }

    /**
     * Counts cores made with the no-argument constructor in this JVM; it is never reset, so each
     * gets a new SN and address.
     */
    private static int made;

    /** A core with an SN and address of its own (the backend stand-in lives as long as the test JVM). */
    public Wearable() {
        // For example the first core gets S02A0001 and C0:FF:EE:00:00:01; the 300th gets 300/256 =
        // 1 and 300%256 = 44, so C0:FF:EE:00:01:2C.
        this(String.format("S02A%04d", ++made), String.format("C0:FF:EE:00:%02X:%02X", made / 256, made % 256), -50);
    }

    public static BluetoothAdapter adapter() {
        BluetoothManager m = (BluetoothManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.BLUETOOTH_SERVICE);
        return m.getAdapter();
    }

    /** Phone Bluetooth on, and this core advertising (manufacturer data 0xFFFF = its SN). */
    public Wearable advertise() throws Exception {
        shadowOf(adapter()).setEnabled(true);
        byte[] nameBytes = name.getBytes(StandardCharsets.US_ASCII);
        byte[] snBytes = sn.getBytes(StandardCharsets.US_ASCII);
        ByteArrayOutputStream adv = new ByteArrayOutputStream();
        adv.write(new byte[]{2, 0x01, 0x06});
        adv.write(nameBytes.length + 1);
        adv.write(0x09);
        adv.write(nameBytes);
        adv.write(snBytes.length + 3);
        adv.write(0xFF);
        adv.write(new byte[]{(byte) 0xFF, (byte) 0xFF});
        adv.write(snBytes);
        // parseFromBytes is hidden from the public Android API, so it is called by reflection.
        ScanRecord record = (ScanRecord) ScanRecord.class.getMethod("parseFromBytes", byte[].class)
                .invoke(null, (Object) adv.toByteArray());
        // Each call adds another result to the shadow scanner, with this core's rssi and a
        // timestamp of 0.
        shadowOf(adapter().getBluetoothLeScanner()).addScanResult(new ScanResult(device, record, rssi, 0));
        return this;
    }

    public boolean connected() {
        return gatt != null;
    }

    // ------------------------------------------------------------------ inputs a test gives

    /** One second of heart rate (8-bit format, skin contact detected), and of breath if given before. */
    public void heartRate(int bpm) {
        // In the standard heart-rate flags, 0x06 sets the two sensor-contact bits (supported and
        // detected) with bit 0 clear, so the value is one unsigned byte.
        sample(bpm, new byte[]{0x06, (byte) bpm});
    }

    /** One second of heart rate in the 16-bit format. */
    public void heartRate16(int bpm) {
        // 0x07 adds bit 0, giving a little-endian 16-bit value; for example 300 bpm is sent as
        // 0x2C, 0x01.
        sample(bpm, new byte[]{0x07, (byte) bpm, (byte) (bpm >> 8)});
    }

    /**
     * The sample is stored before it is notified, and it is notified while recording even when
     * live is off; notify() drops it if no app is connected.
     */
    private void sample(int bpm, byte[] value) {
        if (recording) {
            recorded.add(new int[]{bpm, lastBreath});
        }
        if (live || recording) {
            notify(HEART_RATE_MEASUREMENT, value);
        }
    }

    /**
     * The rate is kept even when nothing is notified, so later heart samples in a recording carry
     * it.
     */
    public void breath(int perMinute) {
        lastBreath = perMinute;
        if (live || recording) {
            notify(CONTROL_EVENT, new byte[]{OP_BREATH, (byte) perMinute});
        }
    }

    /**
     * No notification is sent, since the battery characteristic is read-only; before any
     * connection the new level is served when services() next builds the characteristic.
     */
    public void setBattery(int level) {
        battery = level;
        if (chars.containsKey(BATTERY_LEVEL)) {
            chars.get(BATTERY_LEVEL).setValue(new byte[]{(byte) level});
        }
    }

    /** The electrodes leave the skin. */
    public void contactLost() {
        // Flags 0x04 keep contact supported but clear the detected bit. This is sent only while
        // live, and it is not recorded.
        if (live) {
            notify(HEART_RATE_MEASUREMENT, new byte[]{0x04, 0});
        }
    }

    /** The core is put somewhere else (0 charging base, 1 body base, 0x11 alone). */
    public void moveTo(int newMode) {
        // Notified whenever a link exists, whether or not live streaming is on.
        mode = newMode;
        if (gatt != null) {
            notify(CONTROL_EVENT, new byte[]{OP_MODE, (byte) mode});
        }
    }

    /** The link breaks (for example the core goes out of reach for a moment). */
    public void dropLink() {
        // gatt is cleared before the shadow reports the disconnection, so Radio's own check finds
        // no match and any callback it triggers already sees the core as disconnected.
        BluetoothGatt g = gatt;
        gatt = null;
        live = false;
        if (g != null) {
            shadowOf(g).notifyDisconnection(mac);
        }
    }

    /** Stores a recorded session: a second-by-second series from start (epoch seconds). */
    public void addSession(int start, int[] heart, int[] breathRates) {
        // breathRates must be at least as long as heart, or encoding throws.
        sessions.add(encodeSession(start, heart, breathRates));
    }

    /**
     * The layout is a 4-byte little-endian start, a 2-byte count, one heart byte and one breath
     * byte per second, then two zero bytes. For example, start 0x01020304 with heart {70, 72} and
     * breath {12, 13} gives 04 03 02 01 02 00 46 0C 48 0D 00 00. write(int) keeps only the low 8
     * bits, so values above 255 wrap.
     */
    public static byte[] encodeSession(int start, int[] heart, int[] breathRates) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        le(out, start, 4);
        le(out, heart.length, 2);
        for (int i = 0; i < heart.length; i++) {
            out.write(heart[i]);
            out.write(breathRates[i]);
        }
        le(out, 0, 2);
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ the radio side

    private void onConnect(BluetoothGatt g) {
        // When out of range, no services are added and no connection event is posted.
        if (!inRange) {
            return;
        }
        ShadowBluetoothGatt sg = shadowOf(g);
        // The services are rebuilt on each connection, so the current battery, SN and versions are
        // served.
        for (BluetoothGattService s : services()) {
            sg.addDiscoverableService(s);
        }
        for (BluetoothGattCharacteristic c : chars.values()) {
            if ((c.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                sg.allowCharacteristicNotification(c);
            }
        }
        sg.setRssi(rssi);
        // The app's callback must be read before Radio replaces it, or Radio would forward to
        // itself.
        app = sg.getGattCallback();
        sg.setGattCallback(new Radio());
        gatt = g;
        // Posted to the main looper, so the connection event is only delivered when the test runs
        // that looper.
        new Handler(Looper.getMainLooper()).post(() -> sg.notifyConnection(mac));
    }

    private List<BluetoothGattService> services() {
        // Cleared so notify() and setBattery reach only the characteristics of this connection.
        chars.clear();
        List<BluetoothGattService> list = new ArrayList<>();
        BluetoothGattService hr = new BluetoothGattService(HEART_RATE_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        add(hr, HEART_RATE_MEASUREMENT, BluetoothGattCharacteristic.PROPERTY_NOTIFY, null);
        BluetoothGattService bat = new BluetoothGattService(BATTERY_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        add(bat, BATTERY_LEVEL, BluetoothGattCharacteristic.PROPERTY_READ, new byte[]{(byte) battery});
        BluetoothGattService dis = new BluetoothGattService(DEVICE_INFO_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        // The firmware revision carries swVn and the software revision carries bleVn.
        add(dis, SERIAL_NUMBER, BluetoothGattCharacteristic.PROPERTY_READ, ascii(sn));
        add(dis, HARDWARE_REVISION, BluetoothGattCharacteristic.PROPERTY_READ, ascii(hwVn));
        add(dis, FIRMWARE_REVISION, BluetoothGattCharacteristic.PROPERTY_READ, ascii(swVn));
        add(dis, SOFTWARE_REVISION, BluetoothGattCharacteristic.PROPERTY_READ, ascii(bleVn));
        BluetoothGattService ctl = new BluetoothGattService(CONTROL_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        // Write-only; Radio.onCharacteristicWrite hands each non-empty value written here to
        // command().
        add(ctl, CONTROL_COMMAND, BluetoothGattCharacteristic.PROPERTY_WRITE, null);
        add(ctl, CONTROL_EVENT, BluetoothGattCharacteristic.PROPERTY_NOTIFY, null);
        list.add(hr);
        list.add(bat);
        list.add(dis);
        list.add(ctl);
        return list;
    }

    /**
     * Characteristics that notify get a CCCD descriptor so the app can enable notifications on
     * them. A repeated uuid would overwrite the earlier entry in chars.
     */
    private void add(BluetoothGattService s, UUID uuid, int props, byte[] value) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid, props,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        if ((props & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
            c.addDescriptor(new BluetoothGattDescriptor(CCCD,
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        }
        if (value != null) {
            c.setValue(value);
        }
        s.addCharacteristic(c);
        chars.put(uuid, c);
    }

    /**
     * The value is silently dropped when there is no link or the characteristic was never built.
     * Otherwise the app's callback is called directly on the caller's thread, without going
     * through the looper.
     */
    private void notify(UUID uuid, byte[] value) {
        BluetoothGattCharacteristic c = chars.get(uuid);
        if (gatt == null || c == null) {
            return;
        }
        c.setValue(value);
        app.onCharacteristicChanged(gatt, c, value);
    }

    /** Commands written to 0xFFF1. */
    private void command(byte[] v) {
        // The first byte is the opcode, read unsigned; the argument is the second byte, or 0 when
        // there is none.
        int op = v[0] & 0xFF;
        int arg = v.length > 1 ? v[1] & 0xFF : 0;
        switch (op) {
            case OP_MODE:
                notify(CONTROL_EVENT, new byte[]{OP_MODE, (byte) mode});
                break;
            case OP_LIVE:
                // Only an argument of exactly 1 turns streaming on; any other value turns it off.
                live = arg == 1;
                break;
            case OP_RENAME:
                // The bytes after the opcode are decoded as UTF-8 and acknowledged with status 0.
                // Only the name field changes.
                name = new String(v, 1, v.length - 1, StandardCharsets.UTF_8);
                notify(CONTROL_EVENT, new byte[]{OP_RENAME, 0});
                break;
            case OP_OFFLINE_STATUS:
                // The reply has three bytes: the opcode, the recording flag, and 1 if any session
                // is stored.
                notify(CONTROL_EVENT, new byte[]{OP_OFFLINE_STATUS, (byte) (recording ? 1 : 0),
                        (byte) (sessions.isEmpty() ? 0 : 1)});
                break;
            case OP_RECORD:
                // Starting clears the buffer only when not already recording. Stopping with
                // argument 0 stores a session only if some samples were taken. recording then
                // becomes arg == 1, so an argument such as 2 stops without storing anything.
                if (arg == 1 && !recording) {
                    recordStart = System.currentTimeMillis() / 1000;
                    recorded.clear();
                } else if (arg == 0 && recording && !recorded.isEmpty()) {
                    int[] h = new int[recorded.size()];
                    int[] b = new int[recorded.size()];
                    for (int i = 0; i < h.length; i++) {
                        h[i] = recorded.get(i)[0];
                        b[i] = recorded.get(i)[1];
                    }
                    addSession((int) recordStart, h, b);
                }
                recording = arg == 1;
                break;
            case OP_OFFLINE_UPLOAD:
                upload();
                break;
            case OP_OFFLINE_DELETE:
                // Removes all stored sessions.
                sessions.clear();
                break;
            case OP_OFFLINE_ACK:
                // Acknowledging drops the oldest session so the next upload sends the one after
                // it; on an empty list it does nothing.
                if (!sessions.isEmpty()) {
                    sessions.remove(0);
                }
                break;
            case OP_UNBIND:
                unbound = true;
                break;
            case OP_DFU_START:
                // Each start counts as an offer and throws away any partial image.
                imagesOffered++;
                image = new ByteArrayOutputStream();
                break;
            case OP_DFU_CHUNK:
                if (image != null) {
                    image.write(v, 1, v.length - 1);
                }
                break;
            case OP_DFU_END:
                takeImage(v);
                break;
            default:
                break;
        }
    }

    private void upload() {
        // Only the oldest session is sent. The begin message is the opcode plus a 4-byte
        // little-endian length, and with no sessions a length of 0 is all that is sent.
        byte[] payload = sessions.isEmpty() ? new byte[0] : sessions.get(0);
        ByteArrayOutputStream begin = new ByteArrayOutputStream();
        begin.write(OP_OFFLINE_BEGIN);
        le(begin, payload.length, 4);
        notify(CONTROL_EVENT, begin.toByteArray());
        if (payload.length == 0) {
            return;
        }
        // Chunks hold up to 100 payload bytes after the opcode; for example a 250-byte payload
        // goes as 100, 100 and 50.
        for (int at = 0; at < payload.length; at += 100) {
            byte[] chunk = Arrays.copyOfRange(payload, at, Math.min(payload.length, at + 100));
            byte[] msg = new byte[chunk.length + 1];
            msg[0] = OP_OFFLINE_CHUNK;
            System.arraycopy(chunk, 0, msg, 1, chunk.length);
            notify(CONTROL_EVENT, msg);
        }
        ByteArrayOutputStream end = new ByteArrayOutputStream();
        end.write(OP_OFFLINE_END);
        // The end message carries what crc32 returns for the whole payload, cast to int and
        // written little-endian.
        le(end, (int) crc32(payload), 4);
        notify(CONTROL_EVENT, end.toByteArray());
    }

    /** Takes an image of the form "NVFW" hw(4) sw(4) body for its own hardware, then restarts on it. */
    private void takeImage(byte[] v) {
        byte[] img = image == null ? new byte[0] : image.toByteArray();
        image = null;
        // The fault is applied once, and only to images longer than 20 bytes, by flipping bits of
        // byte 20.
        if (damageNextImage && img.length > 20) {
            damageNextImage = false;
            img[20] ^= 0x55;
        }
        // The expected checksum is bytes 1 to 4 of the end command, little-endian and unsigned, so
        // the command must have at least five bytes or this throws.
        long crc = (v[1] & 0xFFL) | (v[2] & 0xFFL) << 8 | (v[3] & 0xFFL) << 16 | (v[4] & 0xFFL) << 24;
        // The length test comes first, and && stops at the first false term, so field(img, 8) only
        // runs on images of at least 13 bytes.
        boolean ok = img.length > 12 && crc == crc32(img)
                && "NVFW".equals(new String(img, 0, 4, StandardCharsets.US_ASCII))
                && hwVn.equals(field(img, 4)) && field(img, 8).matches("\\d+");
        notify(CONTROL_EVENT, new byte[]{OP_DFU_END, (byte) (ok ? 1 : 0)});
        if (ok) {
            swVn = field(img, 8);
            // The link drop is posted, so the app receives the result notification first and the
            // next connection serves the new swVn.
            new Handler(Looper.getMainLooper()).post(this::dropLink);
        }
    }

    /**
     * Reads four ASCII bytes and removes NUL padding, so "121\0" becomes "121".
     */
    private static String field(byte[] img, int at) {
        return new String(img, at, 4, StandardCharsets.US_ASCII).replace("\0", "");
    }

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }

    /**
     * Writes the low byte first; for example 258 in two bytes is 02 01. Only 2- and 4-byte widths
     * are used here.
     */
    private static void le(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write((value >> (8 * i)) & 0xFF);
        }
    }

    /** Passes the radio's events on to the app, and reads what the app writes. */
    private class Radio extends BluetoothGattCallback {
        /**
         * State is cleared only for the current GATT, so a stale or already-dropped link leaves a
         * newer connection alone; the event is always forwarded.
         */
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothGatt.STATE_DISCONNECTED && g == gatt) {
                gatt = null;
                live = false;
            }
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        /**
         * Both read signatures are forwarded, so the app gets whichever one the shadow invokes.
         */
        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value, int status) {
            app.onCharacteristicRead(g, c, value, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            app.onCharacteristicRead(g, c, status);
        }

        /**
         * The app hears of the write first, so any reply that command() notifies arrives after the
         * write callback. The value is cloned so later writes to the characteristic cannot change
         * what command() sees.
         */
        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            app.onCharacteristicWrite(g, c, status);
            if (CONTROL_COMMAND.equals(c.getUuid()) && c.getValue() != null && c.getValue().length > 0) {
                command(c.getValue().clone());
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            app.onDescriptorWrite(g, d, status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt g, int value, int status) {
            app.onReadRemoteRssi(g, value, status);
        }
    }
}
