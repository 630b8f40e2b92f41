package cc.norvaria.widget.teamView.painter.inside;

import cc.norvaria.widget.teamView.painter.Painter;

/**
 * Desciption:内侧边缘的标注物, 如刻度线/阶段
 */

public interface InsideVelocimeterMarkerPainter extends Painter {
}
