package cc.norvaria.widget.flowtag;

import java.util.List;

/**
 * Receives the full list of selected positions after each change.
 */
public interface OnTagSelectListener {

    /**
     * Notify FlowTagLayout selected changed.
     *
     * @param parent
     *              FlowTagLayout
     * @param selectedList
     *              The list of current selected position
     */
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
