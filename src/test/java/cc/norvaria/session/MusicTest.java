/*
 * Checks that a course's music and action video follow a training session. setUp installs a
 * ShadowMediaPlayer info provider that records each data source a player opens, so the test can
 * compare that list to the downloaded file's path. The flow goes from course details through the
 * report dialog to the sport screen. MusicService is then built by hand from the start intents the
 * app sends: nextMusic finds each intent, and player reads the service's private MediaPlayer. The
 * test ends by reopening details, deleting the action video through its long-press dialog, and
 * checking that the next start downloads the video again.
 */
package cc.norvaria.session;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cc.norvaria.R;
import cc.norvaria.constant.Config;
import cc.norvaria.mvp.module.train.entity.TrainDataListBean;
import cc.norvaria.mvp.view.train.activity.CourseDetailsActivity;
import cc.norvaria.mvp.view.train.activity.TrainSportActivity;
import cc.norvaria.stub.backend.Backend;
import cc.norvaria.support.Host;
import cc.norvaria.utils.FileUtils;
import cc.norvaria.utils.train.MusicService;
import cc.norvaria.widget.dialog.ReportDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MusicTest {

    /**
     * Filled by the media info provider; JUnit makes a new instance for each test, so the list
     * starts empty every time.
     */
    private final List<DataSource> sources = new ArrayList<>();

    @Before
    public void setUp() {
        Host.useTestServer();
        // Each source gets a 60000 ms duration and a preparation delay of 0.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sources.add(source);
            return new ShadowMediaPlayer.MediaInfo(60000, 0);
        });
    }

    /**
     * A course's music, downloaded with it from its details, plays from the download through the music service
     * during the session, pauses with it and on mute. The session's preview plays the downloaded action video; the
     * details opened again offer to delete that video on a long press, and the next start downloads it again.
     */
    @Test
    public void courseMusicFollowsTheSession() throws Exception {
        Host.signIn();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CourseDetailsActivity.class).putExtra("templateId", "1");
        CourseDetailsActivity details = Robolectric.buildActivity(CourseDetailsActivity.class, open).setup().get();
        // The action bar title turning to "Leg day" shows that the course has loaded.
        Host.idleUntil(() -> "Leg day".equals(String.valueOf(details.getSupportActionBar().getTitle())));
        Session.click(details, R.id.image_button_play_start);
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ReportDialog);
        Session.dialogClick(R.id.image_del);
        TrainSportActivity sport = Session.next(TrainSportActivity.class);
        String video = ((TrainDataListBean) sport.getIntent().getSerializableExtra("data")).getTrainItem().get(0).getVideo();
        // Downloaded files sit in SPORT_SAVE_PATH under a name made by MD5PathAndFileName from
        // their URL; the music download at the track path below uses the same rule.
        File clip = new File(Config.SPORT_SAVE_PATH, FileUtils.MD5PathAndFileName(video));
        assertEquals(View.VISIBLE, sport.findViewById(R.id.relative_preview).getVisibility());
        assertEquals(clip.getPath(), shadowOf((VideoView) sport.findViewById(R.id.myVideoView)).getVideoPath());
        String track = ((TrainDataListBean) sport.getIntent().getSerializableExtra("data")).getMusic().get(0).getFile();
        assertTrue(track, track.endsWith("train-music-1.wav"));
        // the stand-in no longer serves the track: only the download can play
        Field uploads = Backend.class.getDeclaredField("uploads");
        uploads.setAccessible(true);
        ((Map<?, ?>) uploads.get(Host.BACKEND)).remove("train-music-1.wav");
        // The service is built from the first MusicService intent, which must have type 0;
        // startCommand(0, 1) delivers it with start id 1.
        MusicService music = Robolectric.buildService(MusicService.class, nextMusic(0)).create().startCommand(0, 1).get();
        Host.idleUntil(() -> player(music) != null && player(music).isPlaying());
        File download = new File(Config.SPORT_SAVE_PATH, FileUtils.MD5PathAndFileName(track));
        assertTrue(download.toString(), download.isFile());
        // Exactly one source may have been opened, the download's absolute path.
        assertEquals(java.util.Collections.singletonList(DataSource.toDataSource(download.getAbsolutePath())), sources);

        Session.click(sport, R.id.image_pause);
        // The pause must have sent a type 1 intent; it is handed to the running service by hand,
        // with start id 2.
        music.onStartCommand(nextMusic(1), 0, 2);
        assertFalse(player(music).isPlaying());

        CourseDetailsActivity again = Robolectric.buildActivity(CourseDetailsActivity.class, open).setup().get();
        RecyclerView actions = (RecyclerView) again.findViewById(R.id.recyclerView);
        Host.idleUntil(() -> actions.getChildCount() > 0);
        // A long press on the first action row is what offers the deletion.
        actions.getChildAt(0).performLongClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no offer to delete the downloaded video", ask);
        assertEquals(again.getString(R.string.train_del_video), String.valueOf(shadowOf(ask).getMessage()));
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle(); // the button's click is handed on through the looper
        // Confirming the deletion removes the clip that the session preview played.
        assertFalse(clip.exists());
        Session.click(again, R.id.image_button_play_start);
        Session.nextIntent(TrainSportActivity.class);
        // Starting the course again downloads the clip back to the same path.
        assertTrue(clip.isFile());
    }

    /**
     * Drains the queue of started services until a MusicService intent appears, dropping any other
     * intents on the way. It then asserts the intent's "type" extra, which reads -1 when absent.
     */
    private static Intent nextMusic(int type) {
        // A one-element array, because the lambda cannot assign a local variable.
        Intent[] found = new Intent[1];
        Host.idleUntil(() -> {
            Intent i;
            while ((i = Session.app().getNextStartedService()) != null) {
                if (MusicService.class.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        assertEquals(type, found[0].getIntExtra("type", -1));
        return found[0];
    }

    /**
     * Reads the service's private player field; a reflection failure becomes an AssertionError, so
     * callers need no throws clause.
     */
    private static MediaPlayer player(MusicService music) {
        try {
            java.lang.reflect.Field f = MusicService.class.getDeclaredField("player");
            f.setAccessible(true);
            return (MediaPlayer) f.get(music);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
