package cc.norvaria.widget.teamView.painter.progress;

import cc.norvaria.widget.teamView.painter.Painter;

/**
 * Descioption: 在码表刻度内的进度绘制
 */

public interface ProgressVelocimeterPainter extends Painter {
    /**
     * 设置测量值
     *
     * @param value
     */
    void setValue(float value);
}
