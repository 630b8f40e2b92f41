// Stand-in for the keep-alive library com.shihoo.daemon (not served): no watchdog process; the work
// service is a plain started service, and the stop broadcast stops its work.
package com.shihoo.daemon.singlepixel;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/** A 1x1 pixel screen that keeps the process in the foreground while the screen is off. */
public class SinglePixelActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.START | Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        params.width = 1;
        params.height = 1;
        window.setAttributes(params);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // the screen is back: the pixel is no longer needed
        finish();
    }
}
