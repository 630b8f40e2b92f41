package cc.norvaria.session;

import android.content.Intent;
import android.media.MediaPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MusicTest {

    private final List<DataSource> sources = new ArrayList<>();

    @Before
    public void setUp() {
        Host.useTestServer();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sources.add(source);
            return new ShadowMediaPlayer.MediaInfo(60000, 0);
        });
    }

    /**
     * B4, T13: a course's music, downloaded with it from its details, plays from the download through the music service
     * during the session, pauses with it and on mute.
     */
    @Test
    public void courseMusicFollowsTheSession() throws Exception {
        Host.signIn();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CourseDetailsActivity.class).putExtra("templateId", "1");
        CourseDetailsActivity details = Robolectric.buildActivity(CourseDetailsActivity.class, open).setup().get();
        Host.idleUntil(() -> "Leg day".equals(String.valueOf(details.getSupportActionBar().getTitle())));
        Session.click(details, R.id.image_button_play_start);
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ReportDialog);
        Session.dialogClick(R.id.image_del);
        TrainSportActivity sport = Session.next(TrainSportActivity.class);
        String track = ((TrainDataListBean) sport.getIntent().getSerializableExtra("data")).getMusic().get(0).getFile();
        assertTrue(track, track.endsWith("train-music-1.wav"));
        // the stand-in no longer serves the track: only the download can play
        Field uploads = Backend.class.getDeclaredField("uploads");
        uploads.setAccessible(true);
        ((Map<?, ?>) uploads.get(Host.BACKEND)).remove("train-music-1.wav");
        MusicService music = Robolectric.buildService(MusicService.class, nextMusic(0)).create().startCommand(0, 1).get();
        Host.idleUntil(() -> player(music) != null && player(music).isPlaying());
        File download = new File(Config.SPORT_SAVE_PATH, FileUtils.MD5PathAndFileName(track));
        assertTrue(download.toString(), download.isFile());
        assertEquals(java.util.Collections.singletonList(DataSource.toDataSource(download.getAbsolutePath())), sources);

        Session.click(sport, R.id.image_pause);
        music.onStartCommand(nextMusic(1), 0, 2);
        assertFalse(player(music).isPlaying());
    }

    private static Intent nextMusic(int type) {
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
