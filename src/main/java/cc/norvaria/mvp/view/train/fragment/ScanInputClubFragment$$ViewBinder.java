/*
 * Connects a ScanInputClubFragment to its inflated layout through ButterKnife's Finder. bind looks
 * up six digit boxes, the team-id input and a text label by resource id, casts them into the
 * fragment's fields and routes clicks on the team-id input to the fragment's onClick. It returns
 * an InnerUnbinder that remembers the clickable view, so unbind can later detach the listener and
 * null out every bound field. A required view that is missing makes bind throw, with the quoted
 * description in the message.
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

public class ScanInputClubFragment$$ViewBinder<T extends ScanInputClubFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before any lookup so that the team-id view can be recorded on it as soon as it is
    // found.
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
    // This view is both a field and a click target, so the description names both and the view is
    // kept on the unbinder for removing the listener later.
    view = finder.findRequiredView(source, R.id.edit_team_id, "field 'editTeamId' and method 'onClick'");
    target.editTeamId = finder.castView(view, R.id.edit_team_id, "field 'editTeamId'");
    unbinder.editTeamIdView = view;
    // The debouncing listener swallows rapid repeat taps, so a double tap reaches the fragment's
    // onClick once.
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
   * Protected so that a subclass binder can return an unbinder that also clears its own extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ScanInputClubFragment> implements Unbinder {
    private T target;

    /**
     * Held here rather than read back from the fragment, because unbind must still reach the view
     * to remove its click listener.
     */
    View editTeamIdView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is set to null after the first unbind, a second call fails here instead of
      // touching the views again.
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
      // Removing the listener drops the anonymous listener's reference back to the fragment.
      editTeamIdView.setOnClickListener(null);
      target.editTeamId = null;
      target.text_speck = null;
    }
  }
}
