package cc.norvaria.mvp.view.analyze.utils;

/**
 * The name AnalyzeUtil uses; the listing itself is cc.norvaria.widget.DirTraversal.
 */
public class DirTraversal extends cc.norvaria.widget.DirTraversal {
}
