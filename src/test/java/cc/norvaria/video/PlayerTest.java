/*
 * Runs both video activities under Robolectric, opening each with a "video" extra. It finds the
 * activity's VideoView inside the layout and reads the playback state from it. The Robolectric
 * shadow reports the path that was set. It checks that playback stops and restarts across pause
 * and resume. It also checks that the two-step guide, once completed, is gone on a second launch
 * and that the back button finishes the activity.
 */
package cc.norvaria.video;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cc.norvaria.R;
import cc.norvaria.mvp.view.train.activity.PlayVideoActivity;
import cc.norvaria.support.Host;
import cc.norvaria.txplayer.SuperPlayerActivity;
import cc.norvaria.utils.ToastUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The full-screen player with its first-use guide; the alternative video player. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * Passed as the "video" extra and compared with the path each player sets.
     */
    private static final String VIDEO = "http://127.0.0.1/files/demo.mp4";

    @Before
    public void setUp() {
        // the app tells the main thread by its name (ToastUtil); Robolectric's has another one
        Thread.currentThread().setName("main");
        // Runs after the rename, so ToastUtil already sees a thread named main.
        ToastUtil.cancle();
        Host.useTestServer();
    }

    /**
     * Searches depth-first in child order and returns the first VideoView, or null when there is
     * none, because the id the tests look up may name a container.
     */
    private static VideoView videoView(View v) {
        if (v instanceof VideoView) {
            return (VideoView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                VideoView found = videoView(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The alternative player opens and plays the given address. */
    @Test
    public void alternativePlayerPlays() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PlayVideoActivity.class).putExtra("video", VIDEO);
        // setup drives the activity through create, start and resume, so playback is already set
        // up when the path is read.
        PlayVideoActivity player = Robolectric.buildActivity(PlayVideoActivity.class, open).setup().get();
        assertEquals(VIDEO, shadowOf(videoView(player.findViewById(R.id.myVideoView))).getVideoPath());
    }

    /** Rule: a playing video pauses while the player is in the background and plays on when it is back. */
    @Test
    public void playerPausesInBackground() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SuperPlayerActivity.class).putExtra("video", VIDEO);
        ActivityController<SuperPlayerActivity> player = Robolectric.buildActivity(SuperPlayerActivity.class, open).setup();
        VideoView video = videoView(player.get().findViewById(R.id.superVodPlayerView));
        // Already playing after setup, without any start call from the test.
        assertTrue(video.isPlaying());
        // Pausing the controller drives onPause; resuming drives onResume.
        player.pause();
        assertFalse(video.isPlaying());
        player.resume();
        assertTrue(video.isPlaying());
    }

    /** The player plays the given video; the guide's two steps show once, then the title bar is free. */
    @Test
    public void playerGuideShowsOnce() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SuperPlayerActivity.class).putExtra("video", VIDEO);
        SuperPlayerActivity first = Robolectric.buildActivity(SuperPlayerActivity.class, open).setup().get();
        assertEquals(VIDEO, shadowOf(videoView(first.findViewById(R.id.superVodPlayerView))).getVideoPath());
        assertEquals(View.VISIBLE, first.findViewById(R.id.small_rl_mask_one).getVisibility());
        first.findViewById(R.id.small_tv_btn1).performClick();
        // Tapping the first step's button brings up the second mask.
        assertEquals(View.VISIBLE, first.findViewById(R.id.small_rl_mask_two).getVisibility());
        first.findViewById(R.id.small_tv_btn2).performClick();
        assertEquals(View.GONE, first.findViewById(R.id.super_view_title_mask).getVisibility());

        // A fresh instance from the same Intent shows no guide, so the completed guide is
        // remembered beyond the first instance.
        SuperPlayerActivity again = Robolectric.buildActivity(SuperPlayerActivity.class, open).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.small_rl_mask_one).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.super_view_title_mask).getVisibility());
        again.findViewById(R.id.iv_back).performClick();
        // The back button finishes the activity.
        assertTrue(again.isFinishing());
    }
}
