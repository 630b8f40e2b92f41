/*
 * Binds the seven views of one ranking row into a view holder's fields, and returns an unbinder
 * that sets each of them back to null. Every lookup is optional because the ranking row and the
 * sign-up row inflate different layouts. A view absent from the inflated layout leaves its field
 * null. Each binding can be unbound once, after which the holder reference is dropped.
 */
package cc.norvaria.mvp.view.club.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ClubRankingActivity$MyAdapter$MyViewHolder$$ViewBinder<T extends ClubRankingActivity.MyAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findOptionalView returns null for a missing id and castView passes that null through, so the
    // lookup itself needs no error text.
    view = finder.findOptionalView(source, R.id.text_name, null);
    target.text_name = finder.castView(view, R.id.text_name, "field 'text_name'");
    view = finder.findOptionalView(source, R.id.text_num, null);
    target.text_num = finder.castView(view, R.id.text_num, "field 'text_num'");
    view = finder.findOptionalView(source, R.id.text_k_cal, null);
    target.text_k_cal = finder.castView(view, R.id.text_k_cal, "field 'text_k_cal'");
    view = finder.findOptionalView(source, R.id.text_dw, null);
    target.text_dw = finder.castView(view, R.id.text_dw, "field 'text_dw'");
    view = finder.findOptionalView(source, R.id.text_dz, null);
    target.text_dz = finder.castView(view, R.id.text_dz, "field 'text_dz'");
    view = finder.findOptionalView(source, R.id.image_header, null);
    target.image_header = finder.castView(view, R.id.image_header, "field 'image_header'");
    view = finder.findOptionalView(source, R.id.image_fabulous, null);
    target.image_fabulous = finder.castView(view, R.id.image_fabulous, "field 'image_fabulous'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ClubRankingActivity.MyAdapter.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already null and throws, which stops a holder from being
      // cleared twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.text_name = null;
      target.text_num = null;
      target.text_k_cal = null;
      target.text_dw = null;
      target.text_dz = null;
      target.image_header = null;
      target.image_fabulous = null;
    }
  }
}
