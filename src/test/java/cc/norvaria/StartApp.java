/*
 * Starts the app's launcher activity under Robolectric, then builds each activity that the current
 * screen starts by itself, for up to six screens, letting the main looper run for five seconds
 * after each. The last screen's visible texts are gathered by a recursive walk of its view tree
 * and printed with its class name. Its decor view is then drawn into a bitmap and saved as a PNG.
 */
package cc.norvaria;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cc.norvaria.support.Host;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app: the manifest's launcher under Robolectric against the backend stand-in, follows the
 * screens it opens by itself, prints the screen reached and saves its picture to target/screen.png.
 * Run: mvn -B -q test -Dtest=StartApp -Dtests.quiet=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Called before any screen is built, so every request the app makes goes to the server
        // that Host selects.
        Host.useTestServer();
        Application app = RuntimeEnvironment.getApplication();
        // The user allows storage access when the app asks.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        // The loop ends when a screen starts nothing new, because getNextStartedActivity returns
        // null, or after six screens, so a cycle of screens cannot loop forever.
        for (int hop = 0; intent != null && hop < 6; hop++) {
            screen = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            // Five seconds of looper time lets delayed main-thread posts fire before the test
            // checks what was started.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            intent = shadowOf(screen).getNextStartedActivity();
        }
        View decor = screen.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(decor, texts);
        System.out.println("SCREEN: " + screen.getClass().getName());
        System.out.println("TEXTS: " + texts);
        // The bitmap matches the decor's laid-out size; the @Config qualifiers give 360 by 640 dp
        // at xhdpi, which is 720 by 1280 pixels for a full-screen window.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("SCREENSHOT: " + png.getAbsolutePath());
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown is false when this view or any ancestor is not visible, so hidden subtrees add
        // nothing.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped, and TextView subclasses such as Button count too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
