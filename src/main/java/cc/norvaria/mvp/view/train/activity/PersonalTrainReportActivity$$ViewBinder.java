/*
 * Binds PersonalTrainReportActivity's four view fields and its two click handlers to the layout,
 * and undoes both. bind looks up each required id and casts the view into the matching field. It
 * then puts a DebouncingOnClickListener on the back and share images that forwards the click to
 * onClickView. The returned unbinder keeps those two image views, so unbind can clear their
 * listeners along with the fields. A second unbind throws IllegalStateException.
 */
package cc.norvaria.mvp.view.train.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class PersonalTrainReportActivity$$ViewBinder<T extends PersonalTrainReportActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = (View) finder.findRequiredView(source, R.id.viewpager_tab, "field 'viewpagerTab'");
        target.viewpagerTab = (SmartTabLayout) finder.castView(view, R.id.viewpager_tab, "field 'viewpagerTab'");
        view = (View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = (ViewPager) finder.castView(view, R.id.viewpager, "field 'viewpager'");
        view = (View) finder.findRequiredView(source, R.id.linear_null, "field 'linear_null'");
        target.linear_null = (LinearLayout) finder.castView(view, R.id.linear_null, "field 'linear_null'");
        view = (View) finder.findRequiredView(source, R.id.relative_top, "field 'relative_top'");
        target.relative_top = (FrameLayout) finder.castView(view, R.id.relative_top, "field 'relative_top'");
        // Both images route to the same onClickView, which tells them apart by view id. Each view
        // is stored on the unbinder before its listener is set.
        view = (View) finder.findRequiredView(source, R.id.image_back, "method 'onClickView'");
        unbinder.imageBackView = view;
        // ButterKnife's debouncing listener filters out rapid repeat clicks, so a quick double tap
        // reaches onClickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.image_share, "method 'onClickView'");
        unbinder.imageShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends PersonalTrainReportActivity> implements
            Unbinder {
        /**
         * Kept only so unbind can remove the click listeners. They are package-visible so that
         * bind can set them.
         */
        View imageBackView;
        View imageShareView;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target doubles as the bound flag, and it turns null after the first unbind.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.viewpagerTab = null;
            target.viewpager = null;
            target.linear_null = null;
            target.relative_top = null;
            // Removing the listeners releases the anonymous listeners' hold on the target
            // activity, which they captured in bind.
            imageBackView.setOnClickListener(null);
            imageShareView.setOnClickListener(null);
        }
    }
}
