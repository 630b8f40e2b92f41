/*
 * Connects the activity's layout views to its fields and sends clicks on three views to
 * onClickView, then returns an unbinder that reverses this. bind looks up each view by id through
 * the Finder, which throws when a required view is missing and uses the given description in the
 * message. It then casts the view to the field's type and stores it. The three clickable views are
 * also kept in the InnerUnbinder so their listeners can be removed later. unbind may be called
 * only once: it clears listeners and fields, then drops the target.
 */
package cc.norvaria.mvp.view.train.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

public class TrainFreeSportS03Activity$$ViewBinder<T extends cc.norvaria.mvp.view.train.activity.TrainFreeSportS03Activity> implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.image_sub, "field 'imageSub' and method 'onClickView'");
        target.imageSub = (Button) finder.castView(view, R.id.image_sub, "field 'imageSub'");
        unbinder.imageSubView = view;
        // DebouncingOnClickListener forwards the click to onClickView and drops rapid repeat
        // clicks until the first one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.image_recording, "field 'imageRecording' and method 'onClickView'");
        target.imageRecording = (Button) finder.castView(view, R.id.image_recording, "field 'imageRecording'");
        unbinder.imageRecordingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lv_recording, "field 'lvRecording'");
        target.lvRecording = (ListView) finder.castView(view, R.id.lv_recording, "field 'lvRecording'");
        view = finder.findRequiredView(source, R.id.view_pager_data, "field 'viewPagerData'");
        target.viewPagerData = (ViewPager) finder.castView(view, R.id.view_pager_data, "field 'viewPagerData'");
        view = finder.findRequiredView(source, R.id.iv_indicator_1, "field 'ivIndicator1'");
        target.ivIndicator1 = (ImageView) finder.castView(view, R.id.iv_indicator_1, "field 'ivIndicator1'");
        view = finder.findRequiredView(source, R.id.iv_indicator_2, "field 'ivIndicator2'");
        target.ivIndicator2 = (ImageView) finder.castView(view, R.id.iv_indicator_2, "field 'ivIndicator2'");
        // The title's left text view has no field, only a click listener, so it is kept just in
        // the unbinder so that listener can be detached later.
        view = finder.findRequiredView(source, R.id.base_title_left_textView, "method 'onClickView'");
        unbinder.baseTitleLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound activity plus every view that received a click listener, because those
     * listeners must be removed by hand.
     */
    protected static class InnerUnbinder<T extends cc.norvaria.mvp.view.train.activity.TrainFreeSportS03Activity> implements Unbinder {
        private T target;

        View imageSubView;

        View imageRecordingView;

        View baseTitleLeftView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * The null target marks the bindings as already cleared, so a second call throws. The
         * overridable unbind(T) does the actual work, and this final method keeps the once-only
         * check.
         */
        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Removes each click listener set in bind and nulls the activity's bound fields. The title
         * view has no field, so only its listener is cleared.
         */
        protected void unbind(T target) {
            imageSubView.setOnClickListener(null);
            target.imageSub = null;

            imageRecordingView.setOnClickListener(null);
            target.imageRecording = null;

            target.lvRecording = null;

            target.viewPagerData = null;

            target.ivIndicator1 = null;

            target.ivIndicator2 = null;

            baseTitleLeftView.setOnClickListener(null);
        }
    }
}
