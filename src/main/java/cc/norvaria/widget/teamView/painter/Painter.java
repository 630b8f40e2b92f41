package cc.norvaria.widget.teamView.painter;

/**
 * Root of the velocimeter gauge's painter interfaces.
 */
public interface Painter {
}
