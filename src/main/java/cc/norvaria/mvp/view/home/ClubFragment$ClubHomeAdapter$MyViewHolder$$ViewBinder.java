/*
 * Binds the nine views of one club feed row to the fields of
 * ClubFragment.ClubHomeAdapter.MyViewHolder, and is used when the holder's constructor calls
 * ButterKnife.bind. Every lookup is optional, so a row layout that lacks one of these ids leaves
 * that field null instead of failing. No listeners are set, and unbind nulls all nine fields and
 * can run only once.
 */
package cc.norvaria.mvp.view.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ClubFragment$ClubHomeAdapter$MyViewHolder$$ViewBinder<T extends ClubFragment.ClubHomeAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findOptionalView returns null for an absent id, and the null description means no failure
    // message is built; casting a null view leaves the field null.
    view = finder.findOptionalView(source, R.id.image_header, null);
    target.image_header = finder.castView(view, R.id.image_header, "field 'image_header'");
    view = finder.findOptionalView(source, R.id.text_name, null);
    target.text_name = finder.castView(view, R.id.text_name, "field 'text_name'");
    view = finder.findOptionalView(source, R.id.text_time, null);
    target.text_time = finder.castView(view, R.id.text_time, "field 'text_time'");
    view = finder.findOptionalView(source, R.id.text_trimp, null);
    target.text_trimp = finder.castView(view, R.id.text_trimp, "field 'text_trimp'");
    view = finder.findOptionalView(source, R.id.text_train_name, null);
    target.text_train_name = finder.castView(view, R.id.text_train_name, "field 'text_train_name'");
    view = finder.findOptionalView(source, R.id.text_k_cal, null);
    target.text_k_cal = finder.castView(view, R.id.text_k_cal, "field 'text_k_cal'");
    view = finder.findOptionalView(source, R.id.text_fabulous, null);
    target.text_fabulous = finder.castView(view, R.id.text_fabulous, "field 'text_fabulous'");
    view = finder.findOptionalView(source, R.id.text_last_day, null);
    target.text_last_day = finder.castView(view, R.id.text_last_day, "field 'text_last_day'");
    view = finder.findOptionalView(source, R.id.image_fabulous, null);
    target.image_fabulous = finder.castView(view, R.id.image_fabulous, "field 'image_fabulous'");
    // With no click handlers to record, the unbinder keeps only the target.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ClubFragment.ClubHomeAdapter.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.image_header = null;
      target.text_name = null;
      target.text_time = null;
      target.text_trimp = null;
      target.text_train_name = null;
      target.text_k_cal = null;
      target.text_fabulous = null;
      target.text_last_day = null;
      target.image_fabulous = null;
    }
  }
}
