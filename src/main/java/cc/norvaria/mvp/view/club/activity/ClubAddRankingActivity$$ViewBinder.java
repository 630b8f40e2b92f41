/*
 * Looks up the seven input fields of ClubAddRankingActivity from a source by resource id and
 * assigns them to the target, returning an unbinder that later clears them again. bind must run
 * before the activity touches these fields, and the returned unbinder undoes exactly the
 * assignments bind made.
 */
package cc.norvaria.mvp.view.club.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

/**
 * The type parameter also accepts subclasses of the activity, so one binder serves them too.
 */
public class ClubAddRankingActivity$$ViewBinder<T extends ClubAddRankingActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails at once if the layout lacks the id, and the quoted text names the
    // field in the error message; castView does the same when the view has the wrong type.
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
    view = finder.findRequiredView(source, R.id.edit_team_id, "field 'editTeamId'");
    target.editTeamId = finder.castView(view, R.id.edit_team_id, "field 'editTeamId'");
    return unbinder;
  }

  /**
   * Protected so a subclassed binder can return an unbinder that also clears its own extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the one target it was created for; the target reference doubles as the "still bound"
   * flag.
   */
  protected static class InnerUnbinder<T extends ClubAddRankingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws because target is already null; dropping the reference afterwards keeps
     * the unbinder from holding the activity.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field bind assigned, in the same set, so no view outlives the unbind.
     */
    protected void unbind(T target) {
      target.editInput1 = null;
      target.editInput2 = null;
      target.editInput3 = null;
      target.editInput4 = null;
      target.editInput5 = null;
      target.editInput6 = null;
      target.editTeamId = null;
    }
  }
}
