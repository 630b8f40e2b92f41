/*
 * Binds the views of a TeamLogFragment layout to its fields, wires two of them to its onClick
 * handler, and returns an unbinder that undoes this. bind looks up each view by id in the source
 * and casts it into the matching target field. For text_kacl and text_cramp it also stores the
 * view in the unbinder and installs a debouncing click listener. The unbinder holds the target
 * until unbind runs once; that call clears both listeners and nulls every bound field, and a
 * second call throws.
 */
package cc.norvaria.mvp.view.train.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;
import cc.norvaria.widget.roundedimageview.RoundedImageView;

public class TeamLogFragment$$ViewBinder<T extends TeamLogFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so the two clickable views can be stored in it as they are
        // found, which lets unbind detach their listeners later.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with this description string if the id is absent from the source,
        // so every id bound here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.text_kacl, "field 'text_kacl' and method 'onClick'");
        target.text_kacl = finder.castView(view, R.id.text_kacl, "field 'text_kacl'");
        unbinder.kaclView = view;
        // Clicks go through DebouncingOnClickListener to the fragment's single onClick, which
        // tells the two views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_cramp, "field 'text_cramp' and method 'onClick'");
        target.text_cramp = finder.castView(view, R.id.text_cramp, "field 'text_cramp'");
        unbinder.crampView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_num_txt, "field 'text_num_txt'");
        target.text_num_txt = finder.castView(view, R.id.text_num_txt, "field 'text_num_txt'");
        view = finder.findRequiredView(source, R.id.text_name, "field 'text_name'");
        target.text_name = finder.castView(view, R.id.text_name, "field 'text_name'");
        view = finder.findRequiredView(source, R.id.text_time, "field 'text_time'");
        target.text_time = finder.castView(view, R.id.text_time, "field 'text_time'");
        view = finder.findRequiredView(source, R.id.image_bg, "field 'image_bg'");
        target.image_bg = finder.castView(view, R.id.image_bg, "field 'image_bg'");
        view = finder.findRequiredView(source, R.id.my_recycler_view, "field 'my_recycler_view'");
        target.my_recycler_view = finder.castView(view, R.id.my_recycler_view, "field 'my_recycler_view'");
        return unbinder;
    }

    /**
     * This is a protected factory, so a subclass can return its own InnerUnbinder that clears
     * extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends TeamLogFragment> implements Unbinder {
        private T target;

        View kaclView;

        View crampView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target doubles as the bound flag: null means unbind has already run.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Listeners are removed from the views stored at bind time, not through the target fields,
         * because those fields are nulled in this same method.
         */
        protected void unbind(T target) {
            kaclView.setOnClickListener(null);
            target.text_kacl = null;
            crampView.setOnClickListener(null);
            target.text_cramp = null;
            target.text_num_txt = null;
            target.text_name = null;
            target.text_time = null;
            target.image_bg = null;
            target.my_recycler_view = null;
        }
    }
}
