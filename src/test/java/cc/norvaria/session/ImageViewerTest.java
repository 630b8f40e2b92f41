/*
 * Opens the full-screen photo viewer with two copies of a planned course's image at position 1,
 * and checks that the pager starts on the second page. It waits until the pager has two pages with
 * drawables loaded. It then sends a touch down and up at one point, 50 ms apart, to the second
 * page, and after one simulated second expects the activity to be finishing.
 */
package cc.norvaria.session;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import cc.norvaria.mvp.view.train.activity.PlayImageActivity;
import cc.norvaria.support.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ImageViewerTest {

    @Before
    public void setUp() {
        Host.useTestServer();
    }

    /** The class log's photos open full screen on the tapped one; a tap closes the viewer. */
    @Test
    public void photosOpenOnTheTappedOneAndATapCloses() {
        Host.signIn();
        String photo = Session.plannedCourse("1").getImage();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayImageActivity.class)
                .putExtra("image", new ArrayList<>(Arrays.asList(photo, photo)))
                .putExtra("position", 1);
        PlayImageActivity viewer = Robolectric.buildActivity(PlayImageActivity.class, intent).setup().get();
        // The pager is taken as the first child of the activity's content view.
        ViewPager pager = (ViewPager) ((android.view.ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, pager.getCurrentItem());
        ViewPager shown = pager;
        Host.idleUntil(() -> {
            for (int i = 0; i < shown.getChildCount(); i++) {
                // The cast requires each pager child to be an ImageView.
                if (((ImageView) shown.getChildAt(i)).getDrawable() == null) {
                    return false;
                }
            }
            // The count check after the loop also rejects the case of no children, for which the
            // loop returns nothing.
            return shown.getChildCount() == 2;
        });
        View page = pager.getChildAt(1);
        long t = SystemClock.uptimeMillis();
        // Down and up at the same coordinates, 50 ms apart, make a tap rather than a drag.
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        // Passing a second lets any delayed handling of the tap run before the check.
        Session.passSeconds(1);
        assertTrue(viewer.isFinishing());
    }
}
