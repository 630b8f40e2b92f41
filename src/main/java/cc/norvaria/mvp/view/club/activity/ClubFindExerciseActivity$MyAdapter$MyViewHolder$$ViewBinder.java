/*
 * Fills the five row views of one list item from the item view into its holder: name, publisher,
 * status, join count and background image. It uses optional lookups, so an id missing from a row
 * layout does not stop the binding of the other fields. The unbinder it returns nulls the same
 * five fields and can run only once.
 */
package cc.norvaria.mvp.view.club.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;
import cc.norvaria.widget.roundedimageview.RoundedImageView;

public class ClubFindExerciseActivity$MyAdapter$MyViewHolder$$ViewBinder<T extends ClubFindExerciseActivity.MyAdapter.MyViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // Optional lookups pass null as the description, unlike the activity binder. The cast
        // still names the field for a wrong-type error.
        view = finder.findOptionalView(source, R.id.text_name, null);
        target.text_name = (TextView) finder.castView(view, R.id.text_name, "field \'text_name\'");
        view = finder.findOptionalView(source, R.id.text_fb_name, null);
        target.text_fb_name = (TextView) finder.castView(view, R.id.text_fb_name, "field \'text_fb_name\'");
        view = finder.findOptionalView(source, R.id.text_fb_type, null);
        target.text_fb_type = (TextView) finder.castView(view, R.id.text_fb_type, "field \'text_fb_type\'");
        view = finder.findOptionalView(source, R.id.text_num, null);
        target.text_num = (TextView) finder.castView(view, R.id.text_num, "field \'text_num\'");
        view = finder.findOptionalView(source, R.id.image_bg, null);
        // The image view must be a RoundedImageView, because the adapter hands it to Glide as the
        // target.
        target.image_bg = (RoundedImageView) finder.castView(view, R.id.image_bg, "field \'image_bg\'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ClubFindExerciseActivity.MyAdapter.MyViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * A second call throws, since the target is cleared after the first.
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
         * Clears the same fields bind filled, in the same order.
         */
        protected void unbind(T target) {
            target.text_name = null;
            target.text_fb_name = null;
            target.text_fb_type = null;
            target.text_num = null;
            target.image_bg = null;
        }
    }
}
