/*
 * Connects ChartFragment's tab strip, view pager and loading view to views found in a layout
 * source, and returns an Unbinder that clears those fields again. bind looks up each id as
 * required and assigns the field; the returned InnerUnbinder holds the fragment until unbind is
 * called once.
 */
package cc.norvaria.mvp.view.home;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class ChartFragment$$ViewBinder<T extends ChartFragment> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails, naming the field, if the id is missing from source; castView
        // converts the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.viewpager_tab, "field 'viewpagerTab'");
        target.viewpagerTab = finder.castView(view, R.id.viewpager_tab, "field 'viewpagerTab'");
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
        view = finder.findRequiredView(source, R.id.loading_view, "field 'loading_view'");
        target.loading_view = view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends ChartFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // A second unbind throws here, because target is nulled after the first call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Protected so a subclass can clear more fields; it runs before target is dropped.
         */
        protected void unbind(T target) {
            target.viewpagerTab = null;
            target.viewpager = null;
            target.loading_view = null;
        }
    }
}
