/*
 * Makes a drawable blink by animating its alpha over 500 ms, choosing the keyframes from its
 * current alpha.
 */
package cc.norvaria.mvp.view.analyze.utils;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.TargetApi;
import android.graphics.drawable.Drawable;
import android.os.Build;

public class AnimatUtil {


    /**
     * Marked for KitKat because Drawable.getAlpha requires API 19; a fully transparent drawable
     * flashes three times and ends opaque, and any other alpha starts and ends at 255.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void startAnimat(final Drawable drawable) {

        if (drawable.getAlpha() == 0) {
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(drawable, PropertyValuesHolder
                    .ofInt("alpha", 0, 255, 0, 255, 0, 255));
            animator.setTarget(drawable);
            animator.setDuration(500);
            animator.start();
        } else {
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(drawable, PropertyValuesHolder
                    .ofInt("alpha", 255, 0, 255, 0, 255, 0, 255));
            animator.setTarget(drawable);
            animator.setDuration(500);
            animator.start();
        }


    }


}
