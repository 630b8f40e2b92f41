package cc.norvaria.widget.teamView.painter.velocimeter;

import cc.norvaria.widget.teamView.painter.Painter;

/**
 * Descioption: 最内侧刻度盘
 */

public interface InternalVelocimeterPainter extends Painter {
}
