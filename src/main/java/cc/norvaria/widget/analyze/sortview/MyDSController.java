package cc.norvaria.widget.analyze.sortview;

/**
 * The drag-sort controller of the custom-course editor.
 */
public class MyDSController extends DragSortController {

    public MyDSController(DragSortListView listView) {
        super(listView);
    }
}
