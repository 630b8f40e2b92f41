/*
 * Cubic easing curves that move from start by end over duration, returning start + end when time
 * equals duration; easeInOut splits the span at its midpoint.
 */
package cc.norvaria.widget.ucrop.util;

/**
 * Cubic easing equations.
 */

public final class CubicEasing {

    public static float easeOut(float time, float start, float end, float duration) {
        time /= duration;
        time--;
        // Example: time 0.5, start 0, end 10, duration 1 gives ((−0.5)³ + 1) × 10 = 8.75.
        return end * (time * time * time + 1) + start;
    }

    public static float easeIn(float time, float start, float end, float duration) {
        time /= duration;
        return end * time * time * time + start;
    }

    public static float easeInOut(float time, float start, float end, float duration) {
        time /= (duration / 2);
        if (time < 1) {
            return end / 2 * time * time * time + start;
        }
        time -= 2;
        return end / 2 * (time * time * time + 2) + start;
    }


}
