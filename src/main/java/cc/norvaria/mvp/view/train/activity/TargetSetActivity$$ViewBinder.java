/*
 * Uses ButterKnife to tie TargetSetActivity's view fields to views in its layout and to route taps
 * on the set button to onClickView. bind looks up each required id in source, casts the view to
 * the field's type and assigns it. It then returns an InnerUnbinder holding the target and the
 * button view. Calling unbind on that object nulls every bound field and removes the click
 * listener. A second call throws because the target reference is already gone.
 */
package cc.norvaria.mvp.view.train.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

public class TargetSetActivity$$ViewBinder<T extends TargetSetActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made first so the button view can be recorded on it during binding.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the quoted description when the id is absent from the
        // layout, so every id bound here must exist in the inflated view.
        view = finder.findRequiredView(source, R.id.radio_top, "field 'radio_top'");
        target.radio_top = finder.castView(view, R.id.radio_top, "field 'radio_top'");
        view = finder.findRequiredView(source, R.id.radio_time, "field 'radio_time'");
        target.radio_time = finder.castView(view, R.id.radio_time, "field 'radio_time'");
        view = finder.findRequiredView(source, R.id.radio_k_cal, "field 'radio_k_cal'");
        target.radio_k_cal = finder.castView(view, R.id.radio_k_cal, "field 'radio_k_cal'");
        view = finder.findRequiredView(source, R.id.radio_trimp, "field 'radio_trimp'");
        target.radio_trimp = finder.castView(view, R.id.radio_trimp, "field 'radio_trimp'");
        view = finder.findRequiredView(source, R.id.text_dw, "field 'text_dw'");
        target.text_dw = finder.castView(view, R.id.text_dw, "field 'text_dw'");
        view = finder.findRequiredView(source, R.id.text_explain, "field 'text_explain'");
        target.text_explain = finder.castView(view, R.id.text_explain, "field 'text_explain'");
        // The description names both the field and the method because this one view backs the
        // bt_set field and the onClickView handler.
        view = finder.findRequiredView(source, R.id.bt_set, "field 'bt_set' and method 'onClickView'");
        target.bt_set = finder.castView(view, R.id.bt_set, "field 'bt_set'");
        unbinder.btSetView = view;
        // The debouncing listener ignores a repeat tap until it has reset itself on the main
        // thread, so a quick double tap reaches onClickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_content, "field 'text_content'");
        target.text_content = finder.castView(view, R.id.text_content, "field 'text_content'");
        return unbinder;
    }

    /**
     * Kept as a separate protected step so a subclass of this binder can supply its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends TargetSetActivity> implements Unbinder {
        private T target;

        /**
         * Held so unbind can still detach the click listener after bt_set has been cleared.
         */
        View btSetView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target also serves as the bound flag: null means unbind has already run once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.radio_top = null;
            target.radio_time = null;
            target.radio_k_cal = null;
            target.radio_trimp = null;
            target.text_dw = null;
            target.text_explain = null;
            // Removing the listener drops the anonymous class's captured reference to the
            // activity, which would otherwise stay reachable through the button.
            btSetView.setOnClickListener(null);
            target.bt_set = null;
            target.text_content = null;
        }
    }
}
