package cc.norvaria.video;

import android.app.Activity;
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

import cc.norvaria.R;
import cc.norvaria.mvp.view.train.activity.PlayVideoActivity;
import cc.norvaria.support.Host;
import cc.norvaria.txplayer.SuperPlayerActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** V1 and V2: the video players play the given address; the full-screen player's first-use guide. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    private static final String VIDEO = "http://127.0.0.1/files/demo.mp4";

    @Before
    public void setUp() {
        Host.useTestServer();
    }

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

    private static int shown(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    private static SuperPlayerActivity openPlayer() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SuperPlayerActivity.class).putExtra("video", VIDEO);
        return Robolectric.buildActivity(SuperPlayerActivity.class, open).setup().get();
    }

    /** V1: the first use walks the two guide steps over the playing video; later uses show none. */
    @Test
    public void fullScreenPlayerWithFirstUseGuide() {
        SuperPlayerActivity player = openPlayer();
        assertEquals(VIDEO, shadowOf(videoView(player.getWindow().getDecorView())).getVideoPath());
        assertEquals(View.VISIBLE, shown(player, R.id.small_rl_mask_one));
        assertEquals(View.VISIBLE, shown(player, R.id.super_view_title_mask));

        player.findViewById(R.id.small_tv_btn1).performClick();
        assertEquals(View.GONE, shown(player, R.id.small_rl_mask_one));
        assertEquals(View.VISIBLE, shown(player, R.id.small_rl_mask_two));

        // a player closed between the steps opens on step two
        SuperPlayerActivity between = openPlayer();
        assertEquals(View.GONE, shown(between, R.id.small_rl_mask_one));
        assertEquals(View.VISIBLE, shown(between, R.id.small_rl_mask_two));

        between.findViewById(R.id.small_tv_btn2).performClick();
        assertEquals(View.GONE, shown(between, R.id.small_rl_mask_two));
        assertEquals(View.GONE, shown(between, R.id.super_view_title_mask));

        SuperPlayerActivity later = openPlayer();
        assertEquals(View.GONE, shown(later, R.id.small_rl_mask_one));
        assertEquals(View.GONE, shown(later, R.id.small_rl_mask_two));
        assertEquals(View.GONE, shown(later, R.id.super_view_title_mask));
    }

    /** V2: the alternative player opens and plays the given address. */
    @Test
    public void alternativePlayerPlays() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PlayVideoActivity.class).putExtra("video", VIDEO);
        PlayVideoActivity player = Robolectric.buildActivity(PlayVideoActivity.class, open).setup().get();
        assertEquals(VIDEO, shadowOf(videoView(player.findViewById(R.id.myVideoView))).getVideoPath());
    }
}
