package cc.norvaria.widget.teamView.painter.inside;

import cc.norvaria.widget.teamView.painter.Painter;

/**
 * Desciption: 码表最内侧的绘制
 */

public interface InsideVelocimeterPainter extends Painter {
}
