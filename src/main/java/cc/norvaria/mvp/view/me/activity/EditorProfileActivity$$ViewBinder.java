/*
 * Binds the profile-editing screen's views to fields on the activity, wires row clicks to its
 * handler, and returns an object that later undoes the binding. bind looks up each view by id in
 * source through the Finder and stores it on target. Six clickable rows get a listener that
 * forwards to target.onClickView, and those same six views are kept on the returned InnerUnbinder
 * so their listeners can be removed. unbind works once: it detaches those listeners, nulls every
 * bound field on the activity, then drops its reference to the activity.
 */
package cc.norvaria.mvp.view.me.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type bound lets this binder serve the activity or any subclass of it, since it only touches
 * fields the activity declares.
 */
public class EditorProfileActivity$$ViewBinder<T extends EditorProfileActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so each clickable view can be recorded on it
        // as soon as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails if the id is not in the layout; the description string names the
        // field and handler so the failure message says which binding broke.
        view = finder.findRequiredView(source, R.id.view_user_head, "field 'headView' and method 'onClickView'");
        target.headView = view;
        unbinder.headClickView = view;
        // A debouncing listener ignores a second click that arrives before the first is handled,
        // so a double tap cannot open two pickers or two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.view_user_sex, "field 'sexView' and method 'onClickView'");
        target.sexView = view;
        unbinder.sexClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.view_user_name, "field 'nameView' and method 'onClickView'");
        target.nameView = view;
        unbinder.nameClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.view_user_birthday, "field 'birthdayView' and method 'onClickView'");
        target.birthdayView = view;
        unbinder.birthdayClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // The height and weight rows are bound as plain views with no listener, so they are not
        // stored on the unbinder and clicks on them reach no handler from here.
        view = finder.findRequiredView(source, R.id.view_user_height, "field 'heightView'");
        target.heightView = view;
        view = finder.findRequiredView(source, R.id.view_user_weight, "field 'weightView'");
        target.weightView = view;
        view = finder.findRequiredView(source, R.id.view_user_address, "field 'addressView' and method 'onClickView'");
        target.addressView = view;
        unbinder.addressClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.view_profile, "field 'profileView' and method 'onClickView'");
        target.profileView = view;
        unbinder.profileClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_introduction, "field 'tvIntroduction'");
        // castView converts the found view to the field's declared type, failing with the same
        // description if the layout holds a different widget type under this id.
        target.tvIntroduction = finder.castView(view, R.id.tv_introduction, "field 'tvIntroduction'");
        view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_user_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_gender, "field 'tvGender'");
        target.tvGender = finder.castView(view, R.id.tv_gender, "field 'tvGender'");
        view = finder.findRequiredView(source, R.id.txt_birthday, "field 'birthdayTxt'");
        target.birthdayTxt = finder.castView(view, R.id.txt_birthday, "field 'birthdayTxt'");
        view = finder.findRequiredView(source, R.id.txt_weight, "field 'weightTxt'");
        target.weightTxt = finder.castView(view, R.id.txt_weight, "field 'weightTxt'");
        view = finder.findRequiredView(source, R.id.txt_height, "field 'heightTxt'");
        target.heightTxt = finder.castView(view, R.id.txt_height, "field 'heightTxt'");
        view = finder.findRequiredView(source, R.id.txt_address, "field 'addressTxt'");
        target.addressTxt = finder.castView(view, R.id.txt_address, "field 'addressTxt'");
        view = finder.findRequiredView(source, R.id.img_user_head, "field 'headImg'");
        target.headImg = finder.castView(view, R.id.img_user_head, "field 'headImg'");
        return unbinder;
    }

    /**
     * Kept as a separate overridable step so a subclass binder can return its own InnerUnbinder
     * that also clears its own fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the six views that received click listeners and the activity whose fields get cleared;
     * target is null once bindings are cleared.
     */
    protected static class InnerUnbinder<T extends EditorProfileActivity> implements Unbinder {
        View addressClickView;
        View headClickView;
        View nameClickView;
        View birthdayClickView;
        View sexClickView;
        View profileClickView;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call finds target already null and throws instead of touching views that
            // were released.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // The overridable method runs before target is nulled, since it needs the reference to
            // clear the activity's fields.
            unbind(target);
            target = null;
        }

        /**
         * Listeners are removed first so the detached views no longer reference the activity, then
         * all sixteen bound fields are nulled; it assumes bind completed, so all six click views
         * are set.
         */
        protected void unbind(final T target) {
            addressClickView.setOnClickListener(null);
            headClickView.setOnClickListener(null);
            nameClickView.setOnClickListener(null);
            birthdayClickView.setOnClickListener(null);
            sexClickView.setOnClickListener(null);
            profileClickView.setOnClickListener(null);
            target.headView = null;
            target.sexView = null;
            target.nameView = null;
            target.birthdayView = null;
            target.heightView = null;
            target.weightView = null;
            target.addressView = null;
            target.profileView = null;
            target.tvIntroduction = null;
            target.tvName = null;
            target.tvGender = null;
            target.birthdayTxt = null;
            target.weightTxt = null;
            target.heightTxt = null;
            target.addressTxt = null;
            target.headImg = null;
        }
    }
}
