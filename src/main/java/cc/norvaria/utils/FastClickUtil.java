/*
 * Treats a click as fast when it comes within 350 ms of the last accepted click, using one static
 * timestamp shared by every caller.
 */
package cc.norvaria.utils;

/**
 * 防快速点击工具类
 */


public class FastClickUtil {
    private static long lastClickTime = 0;
    private static final int MIN_CLICK_DELAY_TIME = 350;

    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean isFastClick;
        // Only accepted clicks move the timestamp: after one at t, a tap at t+200 is fast, t+350
        // is fast, and t+400 is accepted.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            isFastClick = false;
            lastClickTime = currentTime;
        } else {
            isFastClick = true;
        }
        return isFastClick;
    }
}
