/*
 * An empty class that holds no fields, methods or state.
 */
package cc.norvaria.mvp.view.find.view;

public class CampMyListView {
}
