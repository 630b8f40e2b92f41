/*
 * Wires an AnalyzeDialog to its views. bind looks up each required view by id and stores it in the
 * dialog's fields. Where the dialog handles clicks, bind attaches a debouncing listener that
 * forwards to the dialog's onClick. The views that got listeners are kept in an InnerUnbinder, so
 * unbind can later detach those listeners and clear the dialog's fields. bind must run before
 * unbind, and each unbinder can be unbound only once.
 */
package cc.norvaria.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

public class AnalyzeDialog$$ViewBinder<T extends AnalyzeDialog> implements ViewBinder<T> {
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // The description string names the field and the method that depend on this id, so a
        // failed lookup or cast can say which binding broke.
        View view = (View) finder.findRequiredView(source, R.id.img_dismis, "field 'imgDismis' and method 'onClick'");
        target.imgDismis = (ImageView) finder.castView(view, R.id.img_dismis, "field 'imgDismis'");
        unbinder.imgDismisView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // viewDes gets no click listener, so the unbinder keeps no reference to its view; only the
        // dialog's field is cleared later.
        target.viewDes = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_des, "field 'viewDes'"), R.id.view_des, "field 'viewDes'");
        view = (View) finder.findRequiredView(source, R.id.tv_restart, "field 'tvRestart' and method 'onClick'");
        target.tvRestart = (TextView) finder.castView(view, R.id.tv_restart, "field 'tvRestart'");
        unbinder.tvRestartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_start is bound only for clicks; the dialog has no field for it, so there is no
        // castView step.
        view = (View) finder.findRequiredView(source, R.id.tv_start, "method 'onClick'");
        unbinder.tvStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    /**
     * Protected hook, so a subclass binder can supply its own unbinder type.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends AnalyzeDialog> implements Unbinder {
        View imgDismisView;
        View tvRestartView;
        View tvStartView;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        public final void unbind() {
            // target is nulled after the first unbind, so a second call reaches this throw instead
            // of touching views again.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(this.target);
            this.target = null;
        }

        /**
         * tv_start has no target field, so only its listener is removed, while the other two views
         * also have their fields nulled.
         */
        protected void unbind(T target) {
            this.imgDismisView.setOnClickListener(null);
            target.imgDismis = null;
            target.viewDes = null;
            this.tvRestartView.setOnClickListener(null);
            target.tvRestart = null;
            this.tvStartView.setOnClickListener(null);
        }
    }
}
