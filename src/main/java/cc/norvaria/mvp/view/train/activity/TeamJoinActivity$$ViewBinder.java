/*
 * Binds TeamJoinActivity's six digit boxes and its team id field to their views by id, and sends
 * clicks on the team id field and on the title bar's right text view to the activity's
 * onClickView. bind needs the activity's layout to be in place so findRequiredView can find each
 * id. It returns an InnerUnbinder that holds the two clickable views, and its unbind clears the
 * fields and listeners once.
 */
package cc.norvaria.mvp.view.train.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

public class TeamJoinActivity$$ViewBinder<T extends TeamJoinActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, naming the quoted field, when the id is not in the layout. castView
    // throws when the found view is not an EditText.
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
    view = finder.findRequiredView(source, R.id.edit_team_id, "field 'editTeamId' and method 'onClickView'");
    target.editTeamId = finder.castView(view, R.id.edit_team_id, "field 'editTeamId'");
    // Kept on the unbinder so its click listener can still be removed after the activity's field
    // has been set to null.
    unbinder.editTeamIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The title view has no field in the activity. Only its click is bound, so the unbinder's
    // reference is the only handle for removing that listener.
    view = finder.findRequiredView(source, R.id.base_title_right_textView, "method 'onClickView'");
    unbinder.baseTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TeamJoinActivity> implements Unbinder {
    private T target;

    View editTeamIdView;

    View baseTitleRightView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind finds target null and throws instead of clearing everything twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.editInput1 = null;
      target.editInput2 = null;
      target.editInput3 = null;
      target.editInput4 = null;
      target.editInput5 = null;
      target.editInput6 = null;
      editTeamIdView.setOnClickListener(null);
      target.editTeamId = null;
      baseTitleRightView.setOnClickListener(null);
    }
  }
}
