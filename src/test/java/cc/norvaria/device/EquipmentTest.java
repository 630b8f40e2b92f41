/*
 * Drives the device pages of the app under Robolectric, with virtual time. Each test advertises
 * one or more Wearable cores, opens Home through DeviceFlow with or without a paired core, then
 * walks to the equipment page by tab clicks. It then checks three things together: what the page
 * shows, what BlePrefHelper stored, and what the backend's "device" and "finishedTrainings" stores
 * hold. Backend effects arrive asynchronously, so they are polled with Host.idleUntil, while
 * screen changes only need the main looper to run for a short while. The firmware tests need two
 * Home starts in order: the first fetches the update list, and the second finds the saved core and
 * offers it the image.
 */
package cc.norvaria.device;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import cc.norvaria.R;
import cc.norvaria.mvp.view.equipment.activity.EquipmentActivity;
import cc.norvaria.mvp.view.equipment.activity.EquipmentBondActivity;
import cc.norvaria.mvp.view.equipment.fragment.EquipmentGuideFragment;
import cc.norvaria.mvp.view.equipment.fragment.EquipmentS02Fragment;
import cc.norvaria.mvp.view.home.HomeActivity;
import cc.norvaria.sdk.ble.dfu.DfuNetConfig;
import cc.norvaria.sdk.ble.manger.BleService;
import cc.norvaria.spref.BlePrefHelper;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.stub.backend.DeviceApi;
import cc.norvaria.support.Host;

import static cc.norvaria.device.DeviceFlow.click;
import static cc.norvaria.device.DeviceFlow.confirm;
import static cc.norvaria.device.DeviceFlow.next;
import static cc.norvaria.device.DeviceFlow.run;
import static cc.norvaria.device.DeviceFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Device jobs from Home against the core stand-in and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EquipmentTest {

    @Before
    public void setUp() throws Exception {
        // Names the thread "main", points the app at the test host, resets the SDK and clears the
        // double-tap guard, so every test starts from the same state.
        DeviceFlow.prepare();
    }

    /**
     * Returns the field map the backend keeps under that serial number, or null when no account
     * has the core bound.
     */
    private static Map<String, String> boundCore(String sn) {
        return Host.BACKEND.store("device", DeviceApi.Store.class).cores.get(sn);
    }

    /**
     * The Me tab needs 100 ms to lay out before its core-manage entry can be clicked; next then
     * waits for the started intent and builds the page from it.
     */
    private static EquipmentActivity devicePage(HomeActivity home) {
        click(home, R.id.tab_menu_me_view);
        run(100);
        click(home, R.id.view_core_manage);
        return next(EquipmentActivity.class);
    }

    /**
     * Running the looper first lets pending fragment transactions commit; the lookup returns null
     * if nothing fills fl_content.
     */
    private static Fragment shown(EquipmentActivity page) {
        run(100);
        return page.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    /**
     * No core shows the guide; search, pick the nearest core, and it is bound to the account.
     * The Train dashboard, and the open device page after a relink, show the core's battery level.
     */
    @Test
    public void pairFromGuide() throws Exception {
        // Item 0 is clicked later and `near` is expected to be bound, which holds only if the list
        // puts the core at -80 after it, so `near` must advertise a stronger signal.
        new Wearable("S02A0009", "C0:FF:EE:00:00:09", -80).advertise();
        Wearable near = new Wearable().advertise();
        near.setBattery(64);
        HomeActivity home = DeviceFlow.home(null);
        EquipmentActivity page = devicePage(home);
        assertTrue(shown(page) instanceof EquipmentGuideFragment);

        click(page, R.id.btn_guide_bond);
        // The bond page is built from the real intent so that its result can be handed back to the
        // equipment page with the same intent below; Robolectric does not deliver that result on
        // its own.
        Intent bondIntent = DeviceFlow.nextIntent(EquipmentBondActivity.class);
        EquipmentBondActivity bond = org.robolectric.Robolectric.buildActivity(EquipmentBondActivity.class, bondIntent)
                .setup().get();
        // The 3.5 s of virtual time covers the search before the list count is read.
        run(3500);
        ListView list = (ListView) bond.findViewById(R.id.search_result_list);
        assertEquals(2, list.getAdapter().getCount());
        // Clears the guard's last click time, so this item click is not dropped as a double tap
        // after btn_guide_bond.
        DeviceFlow.waitBeforeNextClick();
        shadowOf(list).performItemClick(0);
        Host.idleUntil(bond::isFinishing);
        ShadowActivity result = shadowOf(bond);
        shadowOf(page).receiveResult(bondIntent, result.getResultCode(), result.getResultIntent());

        assertTrue(shown(page) instanceof EquipmentS02Fragment);
        // Binding reaches the backend asynchronously, so the test waits for the record before
        // reading its userId.
        Host.idleUntil(() -> boundCore(near.sn) != null);
        assertEquals(UserPrefHelperUtils.getInstance().getUserUid(), boundCore(near.sn).get("userId"));
        assertEquals(near.sn, BlePrefHelper.getInstance().getBleDeviceSN());
        assertEquals("SN: " + near.sn, text(page, R.id.device_sn1));

        // With the page closed, the Train tab must show the battery reported at link time (64).
        page.finish();
        click(home, R.id.tab_menu_train_view);
        run(100);
        assertEquals("64%", text(home, R.id.tv_core_upper_power));
        page = devicePage(home);
        run(100);
        // The battery changes and the link drops while the page is open; Home must relink and read
        // the battery again, so both the page and the Train tab show 7.
        near.setBattery(7);
        near.dropLink();
        run(100);
        Host.idleUntil(() -> BleService.isDeviceConnection);
        run(100);
        assertEquals("Battery: 7%", text(page, R.id.device_level));
        click(home, R.id.tab_menu_train_view);
        run(100);
        assertEquals("7%", text(home, R.id.tv_core_upper_power));
    }

    /** Home links the paired core; the panel shows battery and versions, and relinks after a drop. */
    @Test
    public void statusAndReconnect() throws Exception {
        Wearable core = new Wearable().advertise();
        core.setBattery(64);
        EquipmentActivity page = devicePage(DeviceFlow.home(core));
        run(100);
        assertEquals("Battery: 64%", text(page, R.id.device_level));
        assertEquals("Connected", text(page, R.id.device_connect_state1));
        assertEquals("Firmware: 1.2.1", text(page, R.id.firmware_version1));

        // Taking the core out of range before the drop makes any immediate relink fail, so the
        // page settles on "Not connected".
        core.inRange = false;
        core.dropLink();
        run(100);
        assertEquals("Not connected", text(page, R.id.device_connect_state1));
        core.inRange = true;
        // 26 s of virtual time give the reconnect attempts room to fire once the core is back in
        // range.
        run(26000);
        Host.idleUntil(() -> BleService.isDeviceConnection);
        assertTrue(core.connected());
    }

    /** A new name goes to the core, the panel and the account. */
    @Test
    public void rename() throws Exception {
        Wearable core = new Wearable().advertise();
        HomeActivity home = DeviceFlow.home(core);
        // DeviceFlow.home only saves the core in prefs, so the account binding is made here;
        // otherwise boundCore would have no record for the rename to update.
        boundCoreFor(core);
        EquipmentActivity page = devicePage(home);
        run(100);
        click(page, R.id.txt_rename1);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.modify_content)).setText("Run core");
        // The rename sheet is the app's own dialog, so confirm clicks modify_submit rather than an
        // alert's positive button.
        confirm(R.id.modify_submit);
        assertEquals("Run core", core.name);
        assertEquals("Run core", text(page, R.id.device_name1));
        Host.idleUntil(() -> "Run core".equals(boundCore(core.sn).get("bleName")));
    }

    /** Unbinding drops the link, shows the guide and frees the core on the account. */
    @Test
    public void unbind() throws Exception {
        Wearable core = new Wearable().advertise();
        HomeActivity home = DeviceFlow.home(core);
        boundCoreFor(core);
        EquipmentActivity page = devicePage(home);
        run(100);
        click(page, R.id.txt_remove_binding1);
        // Passing 0 expects an AlertDialog, where confirm clicks the positive button and never
        // uses the id.
        confirm(0);
        assertTrue(shown(page) instanceof EquipmentGuideFragment);
        assertFalse(BlePrefHelper.getInstance().getIsBindingDevice());
        assertFalse(BleService.isDeviceConnection);
        // Freeing the core on the account happens asynchronously, after the screen has already
        // switched to the guide.
        Host.idleUntil(() -> boundCore(core.sn) == null);
    }

    /** The core's offline session is pulled, uploaded as a free training and removed from the core. */
    @Test
    public void offlineSession() throws Exception {
        Wearable core = new Wearable().advertise();
        int[] heart = new int[90];
        int[] breath = new int[90];
        // There are 90 samples: heart rate cycles 100..129 through i % 30 and breath stays at 18,
        // and the session starts 600 s before now, in epoch seconds.
        for (int i = 0; i < heart.length; i++) {
            heart[i] = 100 + i % 30;
            breath[i] = 18;
        }
        core.addSession((int) (System.currentTimeMillis() / 1000) - 600, heart, breath);
        EquipmentActivity page = devicePage(DeviceFlow.home(core));
        run(100);
        assertEquals(android.view.View.VISIBLE, page.findViewById(R.id.txt_offline_data_download1).getVisibility());
        click(page, R.id.txt_offline_data_download1);
        run(100);
        // Within 100 ms of the click the core has no sessions left, before the upload below has
        // been accepted.
        assertTrue(core.sessions.isEmpty());
        String user = UserPrefHelperUtils.getInstance().getUserUid();
        Host.idleUntil(() -> ((java.util.List<?>) Host.BACKEND.store("finishedTrainings", java.util.ArrayList.class))
                .stream().map(t -> (Map<?, ?>) t)
                .anyMatch(t -> user.equals(t.get("userId")) && "4".equals(t.get("trainType"))));
    }

    /** The offline session sync with the device page closed before the server answers the upload: the sync still ends. */
    @Test
    public void offlineSessionAnsweredAfterLeaving() throws Exception {
        // The upload handler blocks on the latch and then throws, so the failed answer arrives
        // only after the page is destroyed.
        java.util.concurrent.CountDownLatch answer = new java.util.concurrent.CountDownLatch(1);
        Host.BACKEND.on("train", "freeTrain", c -> {
            answer.await();
            throw new IllegalStateException("server down");
        });
        try {
            Wearable core = new Wearable().advertise();
            int[] heart = new int[90];
            int[] breath = new int[90];
            java.util.Arrays.fill(heart, 110);
            java.util.Arrays.fill(breath, 18);
            core.addSession((int) (System.currentTimeMillis() / 1000) - 600, heart, breath);
            DeviceFlow.home(core);
            // Opening the page directly gives a controller the test can pause, stop and destroy.
            org.robolectric.android.controller.ActivityController<EquipmentActivity> page =
                    org.robolectric.Robolectric.buildActivity(EquipmentActivity.class).setup();
            run(100);
            click(page.get(), R.id.txt_offline_data_download1);
            run(100);
            assertTrue(core.sessions.isEmpty());
            // The page is destroyed before the answer is released, so the sync must finish and
            // broadcast "cc.norvaria.ble.offline" with no page present.
            page.pause().stop().destroy();
            answer.countDown();
            Host.idleUntil(() -> DeviceFlow.app().getBroadcastIntents().stream()
                    .anyMatch(i -> "cc.norvaria.ble.offline".equals(i.getAction())));
        } finally {
            // countDown on a latch already at zero does nothing. It runs here again so a failed
            // assertion cannot leave the handler blocked, and SessionApi is registered afresh in
            // place of the throwing handler.
            answer.countDown();
            new cc.norvaria.stub.backend.SessionApi().register(Host.BACKEND);
        }
    }

    /** A stored core that is not an S02 gets the guide, so a core can be paired. */
    @Test
    public void otherCoreShowsGuide() throws Exception {
        HomeActivity home = DeviceFlow.home(null);
        // The S03 core is saved after Home has started, so only the device page reads it.
        BlePrefHelper.getInstance().saveDeviceInfo(info(new Wearable("S03A0001", "C0:FF:EE:00:30:01", -50)));
        assertTrue(shown(devicePage(home)) instanceof EquipmentGuideFragment);
    }

    /** Home fetches the newest image; the older core takes it, restarts and is linked again. */
    @Test
    public void firmwareUpdate() throws Exception {
        Wearable core = new Wearable();
        // The version is set before advertise so the core reports 120, older than the fetched
        // image.
        core.swVn = "120";
        core.advertise();
        restartWithCore(core);
        Host.idleUntil(() -> "121".equals(core.swVn));
        run(100);
        Host.idleUntil(() -> BleService.isDeviceConnection);
        // Exactly one offer: after the restart at 121, the core is not offered the image again.
        assertEquals(1, core.imagesOffered);
    }

    /** The firmware update with the screen closed while the image goes over: the update still reports its result and the core relinks. */
    @Test
    public void firmwareUpdateWithScreenClosed() throws Exception {
        Wearable core = new Wearable();
        core.swVn = "120";
        core.advertise();
        DeviceFlow.home(null);
        // The update list must be fetched before the core is saved, or the second Home would have
        // no image to offer.
        Host.idleUntil(() -> !DfuNetConfig.getUpdateInfoList().isEmpty());
        BlePrefHelper.getInstance().saveDeviceInfo(info(core));
        org.robolectric.android.controller.ActivityController<HomeActivity> home =
                org.robolectric.Robolectric.buildActivity(HomeActivity.class).setup();
        // Tasks run one at a time and stop as soon as an image is offered, so Home is destroyed
        // mid-transfer and not after idling completes the update. The bound keeps a missing offer
        // from looping forever; the assert below then fails.
        for (int i = 0; i < 100000 && core.imagesOffered == 0; i++) {
            shadowOf(android.os.Looper.getMainLooper()).runOneTask();
        }
        assertEquals(1, core.imagesOffered);
        home.pause().stop().destroy();
        Host.idleUntil(() -> "121".equals(core.swVn));
        Host.idleUntil(() -> BleService.isDeviceConnection);
        // The default false means a result broadcast without the isSucceed extra does not count.
        assertTrue(DeviceFlow.app().getBroadcastIntents().stream()
                .anyMatch(i -> "cc.norvaria.sdk.ble.update.result".equals(i.getAction()) && i.getBooleanExtra("isSucceed", false)));
    }

    /** Firmware failure path: an image damaged on the way is refused, the core keeps its version and stays linked. */
    @Test
    public void firmwareUpdateRefused() throws Exception {
        Wearable core = new Wearable();
        core.swVn = "120";
        // The core refuses the next image it receives.
        core.damageNextImage = true;
        core.advertise();
        restartWithCore(core);
        Host.idleUntil(() -> BleService.isDeviceConnection);
        assertEquals("120", core.swVn);
        assertEquals(1, core.imagesOffered);
        // A refused image must produce no update-result broadcast at all, successful or not.
        assertNull(DeviceFlow.app().getBroadcastIntents().stream()
                .filter(i -> "cc.norvaria.sdk.ble.update.result".equals(i.getAction())).findFirst().orElse(null));
    }

    /** The device versions reach the account (the helper the SDK side calls). */
    @Test
    public void versionReport() throws Exception {
        Wearable core = new Wearable().advertise();
        DeviceFlow.home(core);
        // The core is bound first, so the account holds a record for this serial number when the
        // helper reports versions.
        boundCoreFor(core);
        cc.norvaria.sdk.ble.utils.DeviceInfo info = info(core);
        info.swVn = "122";
        new cc.norvaria.ble.utils.CoreInfoUpdateHelper().updateCoreInfo(info);
        Host.idleUntil(() -> "122".equals(boundCore(core.sn).get("swVn")));
    }

    /** Home has fetched the newest firmware; the app is then started again with the core paired. */
    private static void restartWithCore(Wearable core) {
        // This first Home, with no core, only fetches the firmware list; the second start finds
        // the saved core, and 2 s lets it link and begin the update.
        DeviceFlow.home(null);
        Host.idleUntil(() -> !DfuNetConfig.getUpdateInfoList().isEmpty());
        BlePrefHelper.getInstance().saveDeviceInfo(info(core));
        org.robolectric.Robolectric.buildActivity(HomeActivity.class).setup();
        run(2000);
    }

    private static cc.norvaria.sdk.ble.utils.DeviceInfo info(Wearable core) {
        cc.norvaria.sdk.ble.utils.DeviceInfo info = new cc.norvaria.sdk.ble.utils.DeviceInfo();
        info.sn = core.sn;
        info.bleName = core.name;
        info.hwVn = core.hwVn;
        info.swVn = core.swVn;
        info.macAddress = core.mac;
        // Unlike DeviceFlow.home, this copy also carries bleVn.
        info.bleVn = core.bleVn;
        return info;
    }

    /** Binds the core on the account with the app's own call, as pairing did earlier. */
    private static void boundCoreFor(Wearable core) {
        Map<String, String> form = new java.util.HashMap<>();
        form.put("sn", core.sn);
        form.put("swVn", core.swVn);
        form.put("hwVn", core.hwVn);
        form.put("bleVn", core.bleVn);
        form.put("bleName", core.name);
        // crcCode is sent empty and type as "1".
        form.put("crcCode", "");
        form.put("type", "1");
        // blockingFirst waits for the reply, so the binding exists before the test goes on.
        cc.norvaria.App.getBaseApiComponent().getRetrofit().create(cc.norvaria.net.service.EquipmentService.class)
                .bingDevice("core?do=binding", form).blockingFirst();
    }
}
