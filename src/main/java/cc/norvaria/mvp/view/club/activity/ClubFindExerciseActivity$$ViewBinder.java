/*
 * Finds the activity's list view and empty-state layout in the source by resource id, casts each
 * one, and stores it on the target. It returns an unbinder that later sets those same two fields
 * back to null. That unbinder can be used only once.
 */
package cc.norvaria.mvp.view.club.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;
import cc.norvaria.widget.xRecyclerView;

public class ClubFindExerciseActivity$$ViewBinder<T extends ClubFindExerciseActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup, so it already holds the target whose fields
        // unbind will clear.
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // This is the required lookup, unlike the optional ones in the row binder; the quoted text
        // names the field when the id cannot be found.
        view = finder.findRequiredView(source, R.id.recycler_view, "field \'recycler_view\'");
        target.recycler_view = (xRecyclerView) finder.castView(view, R.id.recycler_view, "field \'recycler_view\'");
        view = finder.findRequiredView(source, R.id.linear_null, "field \'linear_null\'");
        target.linear_null = (LinearLayout) finder.castView(view, R.id.linear_null, "field \'linear_null\'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ClubFindExerciseActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * A second call throws, because the first call drops the target reference after nulling
         * the fields.
         */
        public final void unbind() {
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Clears exactly the two fields that bind set.
         */
        protected void unbind(T target) {
            target.recycler_view = null;
            target.linear_null = null;
        }
    }
}
