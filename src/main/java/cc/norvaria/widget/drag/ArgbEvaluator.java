/*
 * Blends two packed ARGB colour ints for animations by interpolating each channel separately,
 * through one shared stateless instance.
 */
package cc.norvaria.widget.drag;

import com.nineoldandroids.animation.TypeEvaluator;

public class ArgbEvaluator implements TypeEvaluator {

    private static final ArgbEvaluator sInstance = new ArgbEvaluator();

    public static ArgbEvaluator getInstance() {
        return sInstance;
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        int startInt = (Integer) startValue;
        int startA = (startInt >> 24) & 0xff;
        int startR = (startInt >> 16) & 0xff;
        int startG = (startInt >> 8) & 0xff;
        int startB = startInt & 0xff;

        int endInt = (Integer) endValue;
        int endA = (endInt >> 24) & 0xff;
        int endR = (endInt >> 16) & 0xff;
        int endG = (endInt >> 8) & 0xff;
        int endB = endInt & 0xff;

        // Each channel is start + fraction × (end − start), truncated toward zero, then shifted
        // back into place. For example, red going from 0 to 255 at fraction 0.5 gives 0 +
        // (int)127.5 = 127.
        return (startA + (int) (fraction * (endA - startA))) << 24 |
                (startR + (int) (fraction * (endR - startR))) << 16  |
                (startG + (int) (fraction * (endG - startG))) << 8   |
                (startB + (int) (fraction * (endB - startB)));  // 透明度，红，绿，蓝 通道百分比相加。
    }


}
