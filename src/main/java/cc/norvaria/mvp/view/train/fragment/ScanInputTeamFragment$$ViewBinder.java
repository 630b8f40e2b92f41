/*
 * Binds the fragment's layout views to its fields, routes clicks on the team-id field to the
 * fragment's onClick, and returns an unbinder that later clears them. bind finds each view by id
 * with findRequiredView, casts it into the matching target field, and keeps the team-id view
 * inside the unbinder so its listener can be removed later. unbind must be called once, after
 * bind; a second call throws because the unbinder's target reference has been nulled.
 */
package cc.norvaria.mvp.view.train.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

public class ScanInputTeamFragment$$ViewBinder<T extends ScanInputTeamFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.edit_input1, "field 'editInput1'");
    target.editInput1 = finder.castView(view, R.id.edit_input1, "field 'editInput1'");
    view = finder.findRequiredView(source, R.id.edit_input2, "field 'editInput2'");
    target.editInput2 = finder.castView(view, R.id.edit_input2, "field 'editInput2'");
    view = finder.findRequiredView(source, R.id.edit_input3, "field 'editInput3'");
    target.editInput3 = finder.castView(view, R.id.edit_input3, "field 'editInput3'");
    view = finder.findRequiredView(source, R.id.edit_input4, "field 'editInput4'");
    target.editInput4 = finder.castView(view, R.id.edit_input4, "field 'editInput4'");
    view = finder.findRequiredView(source, R.id.edit_input5, "field 'editInput5'");
    target.editInput5 = finder.castView(view, R.id.edit_input5, "field 'editInput5'");
    view = finder.findRequiredView(source, R.id.edit_input6, "field 'editInput6'");
    target.editInput6 = finder.castView(view, R.id.edit_input6, "field 'editInput6'");
    // The description names both the field and the click method, so a lookup failure message
    // covers both uses of this one view.
    view = finder.findRequiredView(source, R.id.edit_team_id, "field 'editTeamId' and method 'onClick'");
    target.editTeamId = finder.castView(view, R.id.edit_team_id, "field 'editTeamId'");
    // The unbinder keeps its own reference so unbind can detach the listener, since the target's
    // field is nulled separately.
    unbinder.editTeamIdView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding a click to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_speck, "field 'text_speck'");
    target.text_speck = finder.castView(view, R.id.text_speck, "field 'text_speck'");
    return unbinder;
  }

  /**
   * Overridable factory so a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ScanInputTeamFragment> implements Unbinder {
    private T target;

    View editTeamIdView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeated call fails here with a clear
      // message instead of a NullPointerException deeper down.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The listener is detached through editTeamIdView, the unbinder's own field, so clearing
     * target.editTeamId does not affect it.
     */
    protected void unbind(T target) {
      target.editInput1 = null;
      target.editInput2 = null;
      target.editInput3 = null;
      target.editInput4 = null;
      target.editInput5 = null;
      target.editInput6 = null;
      editTeamIdView.setOnClickListener(null);
      target.editTeamId = null;
      target.text_speck = null;
    }
  }
}
