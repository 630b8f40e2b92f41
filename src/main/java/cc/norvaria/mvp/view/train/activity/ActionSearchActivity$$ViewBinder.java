/*
 * Connects ActionSearchActivity's three annotated fields to views in its layout and wires the
 * textQx click. bind looks up each view by id in source and fails if one is absent. It casts each
 * view into the target's field and gives textQx a debounced listener that forwards to onClickView.
 * It returns an InnerUnbinder that keeps that view, so unbind can later drop the listener and null
 * every bound field; a second unbind throws.
 */
package cc.norvaria.mvp.view.train.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;
import cc.norvaria.widget.waterdroplistview.view.WaterDropListView;

public class ActionSearchActivity$$ViewBinder<T extends ActionSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.edit_each, "field 'editEach'");
    target.editEach = finder.castView(view, R.id.edit_each, "field 'editEach'");
    view = finder.findRequiredView(source, R.id.text_qx, "field 'textQx' and method 'onClickView'");
    target.textQx = finder.castView(view, R.id.text_qx, "field 'textQx'");
    unbinder.view2131297547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target until unbind, plus the one view that received a listener; target becomes null
   * after the first unbind, which is how a repeat call is detected.
   */
  protected static class InnerUnbinder<T extends ActionSearchActivity> implements Unbinder {
    private T target;

    View view2131297547;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.editEach = null;
      // Detaches the click listener so the view no longer calls back into the activity once its
      // fields are cleared.
      view2131297547.setOnClickListener(null);
      target.textQx = null;
      target.listview = null;
    }
  }
}
