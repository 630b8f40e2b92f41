package cc.norvaria.session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import cc.norvaria.mvp.module.train.entity.HistoryListBean;
import cc.norvaria.mvp.module.train.entity.TrainDataListBean;
import cc.norvaria.mvp.view.train.activity.TrainHistoryActivity;
import cc.norvaria.net.upload.UpLoadUtil;
import cc.norvaria.net.util.JsonUtil;
import cc.norvaria.support.Host;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    @Before
    public void setUp() {
        Host.useTestServer();
    }

    /** T27: a finished course shows in the history under its day, with its figures. */
    @Test
    public void finishedCourseInHistory() throws Exception {
        Host.signIn();
        TrainDataListBean plan = Session.plannedCourse("2");
        File zip = File.createTempFile("session", ".zip");
        Files.write(zip.toPath(), new byte[]{80, 75, 5, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
        Map<String, String> form = new HashMap<>();
        form.put("trainId", plan.getTrainId());
        form.put("sportTime", "600");
        form.put("kCal", "120");
        form.put("trimp", "30");
        Session.api().uploadHisFile("train?do=doneTrain", JsonUtil.getRequestMap(form), UpLoadUtil.filePart(zip)).blockingFirst();
        TrainHistoryActivity history = Robolectric.buildActivity(TrainHistoryActivity.class).setup().get();
        java.lang.reflect.Field f = TrainHistoryActivity.class.getDeclaredField("hisListData");
        f.setAccessible(true);
        ArrayList<?> days = (ArrayList<?>) f.get(history);
        Host.idleUntil(() -> !days.isEmpty());
        HistoryListBean today = (HistoryListBean) days.get(0);
        assertEquals(Session.today(), today.getTrainDate());
        assertEquals(plan.getTrainId(), today.getDataList().get(0).getDataId());
        assertEquals("120", today.getkCal());
    }
}
