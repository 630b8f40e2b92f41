package cc.norvaria.widget.teamView.painter.needle;

import cc.norvaria.widget.teamView.painter.Painter;

/**
 * Desciption: 指针的绘制
 */

public interface NeedlePainter extends Painter {
    /**
     * 设置测量值
     *
     * @param value
     */
    void setValue(float value);
}
