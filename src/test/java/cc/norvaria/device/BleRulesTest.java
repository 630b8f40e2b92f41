/*
 * Checks three rules of the device SDK under Robolectric: one device search yields a single list
 * of the advertised cores, sorted by signal strength; the heart-rate parser reads the value in the
 * width its flag byte selects and reports lost skin contact; and the offline-session parser
 * rejects payloads that are cut short, padded or far too small. Each test starts from an SDK reset
 * in setUp, because the connection manager is reached through getInstance.
 */
package cc.norvaria.device;

import android.app.Application;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cc.norvaria.sdk.ble.manger.BleConnectionManger;
import cc.norvaria.sdk.ble.parse.HeartRateParser;
import cc.norvaria.sdk.ble.parse.OfflineDataParser;
import cc.norvaria.sdk.ble.parse.OfflineResultData;
import cc.norvaria.sdk.ble.utils.MyBleDevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Rules the device jobs rest on: the list order of a search, heart-rate formats, offline payload errors. */
@RunWith(RobolectricTestRunner.class)
public class BleRulesTest {

    @Before
    public void setUp() throws Exception {
        // The search test below takes the manager through getInstance, so this reset keeps one
        // test's listeners or scan results from reaching the next.
        Wearable.resetSdk();
    }

    /** Only cores are listed, strongest signal first. */
    @Test
    public void searchListsCoresByRssi() throws Exception {
        // The weaker core (-70) advertises first, so the ordering check below passes only if the
        // list is sorted by signal and not kept in advertising order.
        new Wearable("S02A0001", "C0:FF:EE:00:00:01", -70).advertise();
        new Wearable("S02A0002", "C0:FF:EE:00:00:02", -40).advertise();
        BleConnectionManger sdk = BleConnectionManger.getInstance();
        sdk.init((Application) RuntimeEnvironment.getApplication(), null);
        List<List<MyBleDevice>> lists = new ArrayList<>();
        sdk.addConnectionListener(new Listener() {
            @Override
            public void reDeviceList(ArrayList<MyBleDevice> list) {
                lists.add(list);
            }
        }, false);
        sdk.searchDevice();
        // Four seconds of virtual main-looper time let the search finish; exactly one list must
        // reach the listener in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1, lists.size());
        assertEquals(2, lists.get(0).size());
        // -40 is stronger than -70, so S02A0002 sits at index 0 and the -70 core at index 1.
        assertEquals("S02A0002", lists.get(0).get(0).getSn());
        assertEquals(-70, lists.get(0).get(1).getRssi());
    }

    @Test
    public void heartRateIn8And16BitFormats() {
        // Flags 0x00 and 0x06 both have bit 0 clear, so one value byte follows; (byte) 200 is
        // stored as -56 and must be read back unsigned as 200.
        assertEquals(72, HeartRateParser.parse(new byte[]{0x00, 72}));
        assertEquals(200, HeartRateParser.parse(new byte[]{0x06, (byte) 200}));
        // Bit 0 set selects a 16-bit value in little-endian order: 0x2C + 0x01 * 256 = 300.
        assertEquals(300, HeartRateParser.parse(new byte[]{0x01, 0x2C, 0x01}));
        // 0x04 differs from 0x06 only in bit 1; with that bit clear, the parser reports NO_CONTACT
        // instead of the 80 that follows.
        assertEquals(HeartRateParser.NO_CONTACT, HeartRateParser.parse(new byte[]{0x04, 80}));
        try {
            // The flag asks for 16 bits, but only one value byte follows, so the parser must throw
            // rather than read past the array.
            HeartRateParser.parse(new byte[]{0x01, 0x2C});
            fail("a 16-bit value needs two bytes");
        } catch (IllegalArgumentException expected) {
            // expected
        }
    }

    @Test
    public void offlinePayloadErrors() throws Exception {
        byte[] ok = Wearable.encodeSession(1700000000, new int[]{70, 71, 72}, new int[]{12, 13, 14});
        OfflineResultData data = OfflineDataParser.parse(ok);
        assertEquals(1700000000, data.timeStamp);
        assertEquals(Integer.valueOf(72), data.hrData.get(2));
        assertEquals(Integer.valueOf(13), data.brData.get(1));
        // There are three broken inputs: the last three bytes removed, one extra zero byte added,
        // and a bare three-byte array. The AssertionError from fail is not a ParseException, so it
        // escapes the catch and fails the test.
        for (byte[] bad : new byte[][]{java.util.Arrays.copyOf(ok, ok.length - 3), java.util.Arrays.copyOf(ok, ok.length + 1),
                new byte[]{1, 2, 3}}) {
            try {
                OfflineDataParser.parse(bad);
                fail("parsed a broken payload of " + bad.length + " bytes");
            } catch (OfflineDataParser.ParseException expected) {
                // The parser must also give each rejection a non-empty message.
                assertTrue(expected.getMessage().length() > 0);
            }
        }
    }
}
