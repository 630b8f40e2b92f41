/*
 * Binds and clears the view fields of OutdoorTeamActivity for ButterKnife. bind resolves each id
 * in the source through the Finder, casts it to the field's declared type and stores it on the
 * target. It then returns an unbinder that remembers the target and later sets all eighteen fields
 * back to null. The ids used here must match the ones the activity declares with @BindView. Adding
 * a view means adding both a lookup in bind and a matching null assignment in unbind.
 */
package cc.norvaria.mvp.view.outdoor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

@SuppressWarnings("unchecked")
public class OutdoorTeamActivity$$ViewBinder<T extends OutdoorTeamActivity> implements ViewBinder<T> {

    public  Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup and is returned only after every field has
        // been assigned.
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
      // findRequiredView does not accept a missing id, so every id listed must exist in the source
      // layout. The quoted text names the field for error reporting.
      view = finder.findRequiredView(source, R.id.base_title_left_textView, "field 'baseTitleLeftTextView'");
      // castView converts the found View to the type of the field it is assigned to.
      target.baseTitleLeftTextView = finder.castView(view, R.id.base_title_left_textView, "field 'baseTitleLeftTextView'");
      view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
      target.edit = finder.castView(view, R.id.edit, "field 'edit'");
      view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
      target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
      view = finder.findRequiredView(source, R.id.iv1, "field 'iv1'");
      target.iv1 = finder.castView(view, R.id.iv1, "field 'iv1'");
      view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
      target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
      view = finder.findRequiredView(source, R.id.iv2, "field 'iv2'");
      target.iv2 = finder.castView(view, R.id.iv2, "field 'iv2'");
      view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
      target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
      view = finder.findRequiredView(source, R.id.iv3, "field 'iv3'");
      target.iv3 = finder.castView(view, R.id.iv3, "field 'iv3'");
      view = finder.findRequiredView(source, R.id.tv4, "field 'tv4'");
      target.tv4 = finder.castView(view, R.id.tv4, "field 'tv4'");
      view = finder.findRequiredView(source, R.id.iv4, "field 'iv4'");
      target.iv4 = finder.castView(view, R.id.iv4, "field 'iv4'");
      view = finder.findRequiredView(source, R.id.tv5, "field 'tv5'");
      target.tv5 = finder.castView(view, R.id.tv5, "field 'tv5'");
      view = finder.findRequiredView(source, R.id.iv5, "field 'iv5'");
      target.iv5 = finder.castView(view, R.id.iv5, "field 'iv5'");
      view = finder.findRequiredView(source, R.id.tv6, "field 'tv6'");
      target.tv6 = finder.castView(view, R.id.tv6, "field 'tv6'");
      view = finder.findRequiredView(source, R.id.iv6, "field 'iv6'");
      target.iv6 = finder.castView(view, R.id.iv6, "field 'iv6'");
      // The last four bindings cover the join panel, the member list, the team info panel and the
      // team number label. The activity toggles these between the join and member modes.
      view = finder.findRequiredView(source, R.id.ll_team_join, "field 'llTeamJoin'");
      target.llTeamJoin = finder.castView(view, R.id.ll_team_join, "field 'llTeamJoin'");
      view = finder.findRequiredView(source, R.id.ls_group, "field 'lsGroup'");
      target.lsGroup = finder.castView(view, R.id.ls_group, "field 'lsGroup'");
      view = finder.findRequiredView(source, R.id.ll_team_info, "field 'llTeamInfo'");
      target.llTeamInfo = finder.castView(view, R.id.ll_team_info, "field 'llTeamInfo'");
      view = finder.findRequiredView(source, R.id.tv_team_id, "field 'tvTeamID'");
      target.tvTeamID = finder.castView(view, R.id.tv_team_id, "field 'tvTeamID'");
      return unbinder;
    }

    /**
     * Kept protected so a subclass binder can supply its own unbinder that clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Holds the bound target until unbind runs, then drops the reference to it.
     */
    protected static class InnerUnbinder<T extends OutdoorTeamActivity> implements Unbinder {
        private T target;
        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A target that is already null means unbind has run before, so a second call throws
            // rather than clearing the bindings twice.
            if (target==null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // Fields are cleared before the target reference is dropped, because unbind(T) needs
            // the target.
            unbind(target);
            target = null;
        }

        /**
         * Clears the same eighteen fields that bind assigned, so any view added to bind needs a
         * matching line here.
         */
        protected void unbind(T target) {
            target.baseTitleLeftTextView = null;
            target.edit = null;
            target.tv1 = null;
            target.iv1 = null;
            target.tv2 = null;
            target.iv2 = null;
            target.tv3 = null;
            target.iv3 = null;
            target.tv4 = null;
            target.iv4 = null;
            target.tv5 = null;
            target.iv5 = null;
            target.tv6 = null;
            target.iv6 = null;
            target.llTeamJoin = null;
            target.lsGroup = null;
            target.llTeamInfo = null;
            target.tvTeamID = null;
        }
    }
}
