/*
 * Receives activity lifecycle callbacks once registered on the Application and keeps a count of
 * started activities. Only the crossings between zero and one notify the listener.
 */
package cc.norvaria.utils.train.proxy.receiver;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts the started activities of the app to tell whether it is in the foreground, and tells one
 * listener when it goes to the background or comes back.
 */
public class AppForeBackgroundListener implements Application.ActivityLifecycleCallbacks {

    public interface OnAppStatusListener {
        void onFront();

        void onBack();
    }

    private int startedCount = 0;
    private OnAppStatusListener listener;

    public void setOnAppStatusListener(OnAppStatusListener listener) {
        this.listener = listener;
    }

    public boolean isAppBackground() {
        // A count at or below zero is treated as background.
        return startedCount <= 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        // Moving between two activities starts the new one before the old one stops, so the count
        // passes through 2 and back to 1 without a background report.
        if (startedCount == 1 && listener != null) {
            listener.onFront();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Mirrors onActivityStarted; only the step down to 0 reports going to the background.
        startedCount--;
        if (startedCount == 0 && listener != null) {
            listener.onBack();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
