package cc.norvaria.widget.flowtag;

/**
 * Asked for each position while the layout starts; true marks that tag selected.
 */
public interface OnInitSelectedPosition {

    /**
     * Get the init select position for FlowTagLayout.
     *
     * @param position Initial select position
     * @return If the tag will be selected
     */
    public boolean isSelectedPosition(int position);
}
