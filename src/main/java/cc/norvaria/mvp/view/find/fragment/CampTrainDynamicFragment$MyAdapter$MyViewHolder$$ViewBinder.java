/*
 * Connects a MyViewHolder's name text, round image and image grid to the inflated item view, and
 * returns an unbinder that clears all three fields. Unlike the fragment binder, these lookups are
 * optional, so an id missing from the layout leaves its field null rather than failing.
 */
package cc.norvaria.mvp.view.find.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CampTrainDynamicFragment$MyAdapter$MyViewHolder$$ViewBinder<T extends CampTrainDynamicFragment.MyAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A null description is what lets a missing view pass here; castView still gets the field name
    // for its error message if the found view has the wrong type.
    view = finder.findOptionalView(source, R.id.text_name, null);
    target.text_name = finder.castView(view, R.id.text_name, "field 'text_name'");
    view = finder.findOptionalView(source, R.id.image_bg, null);
    target.image_bg = finder.castView(view, R.id.image_bg, "field 'image_bg'");
    view = finder.findOptionalView(source, R.id.image_list, null);
    target.image_list = finder.castView(view, R.id.image_list, "field 'image_list'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CampTrainDynamicFragment.MyAdapter.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind may run only once; the target reference is dropped afterwards so the holder is no
      // longer kept reachable through this unbinder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.text_name = null;
      target.image_bg = null;
      target.image_list = null;
    }
  }
}
