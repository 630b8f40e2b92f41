/*
 * Connects a CalendarCourseFragment to its layout. bind looks up the three flow layouts by id and
 * stores them in the fragment's fields, and the unbinder it returns later sets those fields back
 * to null. findRequiredView throws if an id is absent and castView throws if the view is not a
 * FlowTagLayout, so the layout must keep these ids and this type.
 */
package cc.norvaria.mvp.view.train.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;
import cc.norvaria.widget.flowtag.FlowTagLayout;

public class CalendarCourseFragment$$ViewBinder<T extends CalendarCourseFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tag_flow_layout_1, "field 'tag_flow_layout1'");
    target.tag_flow_layout1 = (FlowTagLayout) finder.castView(view, R.id.tag_flow_layout_1, "field 'tag_flow_layout1'");
    view = finder.findRequiredView(source, R.id.tag_flow_layout_2, "field 'tag_flow_layout2'");
    target.tag_flow_layout2 = (FlowTagLayout) finder.castView(view, R.id.tag_flow_layout_2, "field 'tag_flow_layout2'");
    view = finder.findRequiredView(source, R.id.tag_flow_layout_3, "field 'tag_flow_layout3'");
    target.tag_flow_layout3 = (FlowTagLayout) finder.castView(view, R.id.tag_flow_layout_3, "field 'tag_flow_layout3'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CalendarCourseFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of repeating. The target is dropped after the first call so
      // the fragment is no longer held.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tag_flow_layout1 = null;
      target.tag_flow_layout2 = null;
      target.tag_flow_layout3 = null;
    }
  }
}
