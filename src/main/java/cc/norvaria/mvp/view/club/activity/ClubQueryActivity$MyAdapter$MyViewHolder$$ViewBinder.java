/*
 * Fills the view fields of one row holder in the club query list. Each of the six views is looked
 * up with findOptionalView. A null description marks every view as optional, which matches the
 * @Nullable annotations on the holder's fields, so a row layout that lacks one of these ids does
 * not fail at bind time. Unlike the activity binder, no listeners are attached here. The unbinder
 * therefore only has to null the six fields.
 */
package cc.norvaria.mvp.view.club.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ClubQueryActivity$MyAdapter$MyViewHolder$$ViewBinder<T extends ClubQueryActivity.MyAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ClubQueryActivity$MyAdapter$MyViewHolder$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each lookup follows the same two steps: find the view as optional, then cast it into the
    // field of the same id.
    view = finder.findOptionalView(source, R.id.text_name, null);
    target.text_name = finder.castView(view, R.id.text_name, "field 'text_name'");
    view = finder.findOptionalView(source, R.id.text_address, null);
    target.text_address = finder.castView(view, R.id.text_address, "field 'text_address'");
    view = finder.findOptionalView(source, R.id.text_nd, null);
    target.text_nd = finder.castView(view, R.id.text_nd, "field 'text_nd'");
    view = finder.findOptionalView(source, R.id.image_header, null);
    target.image_header = finder.castView(view, R.id.image_header, "field 'image_header'");
    view = finder.findOptionalView(source, R.id.linear_add, null);
    target.linear_add = finder.castView(view, R.id.linear_add, "field 'linear_add'");
    view = finder.findOptionalView(source, R.id.linear_ytj, null);
    target.linear_ytj = finder.castView(view, R.id.linear_ytj, "field 'linear_ytj'");
    return unbinder;
  }

  protected ClubQueryActivity$MyAdapter$MyViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new ClubQueryActivity$MyAdapter$MyViewHolder$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ClubQueryActivity.MyAdapter.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is cleared after the first unbind, so any later call throws instead of nulling
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.text_name = null;
      target.text_address = null;
      target.text_nd = null;
      target.image_header = null;
      target.linear_add = null;
      target.linear_ytj = null;
    }
  }
}
