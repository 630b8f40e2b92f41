/*
 * Binds the seven views of one ranking row into a view holder's fields, and returns an unbinder
 * that later clears them. Every lookup uses findOptionalView, so a row layout missing one of these
 * ids leaves that field null instead of failing the bind. This matches the @Nullable annotations
 * on the holder's fields. The returned unbinder keeps the holder only until unbind runs once.
 */
package cc.norvaria.mvp.view.club.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ClubRankingMonthFragment$MyAdapter$MyViewHolder$$ViewBinder<T extends ClubRankingMonthFragment.MyAdapter.MyViewHolder> implements ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The null description argument fits the optional lookup, which has no missing-view message to
    // report.
    view = finder.findOptionalView(source, R.id.text_name, null);
    target.text_name = finder.castView(view, R.id.text_name, "field 'text_name'");
    view = finder.findOptionalView(source, R.id.text_num, null);
    target.text_num = finder.castView(view, R.id.text_num, "field 'text_num'");
    view = finder.findOptionalView(source, R.id.text_k_cal, null);
    target.text_k_cal = finder.castView(view, R.id.text_k_cal, "field 'text_k_cal'");
    view = finder.findOptionalView(source, R.id.text_content, null);
    target.text_content = finder.castView(view, R.id.text_content, "field 'text_content'");
    view = finder.findOptionalView(source, R.id.text_tanking, null);
    target.text_tanking = finder.castView(view, R.id.text_tanking, "field 'text_tanking'");
    view = finder.findOptionalView(source, R.id.image_header, null);
    target.image_header = finder.castView(view, R.id.image_header, "field 'image_header'");
    view = finder.findOptionalView(source, R.id.relative_bg, null);
    target.relative_bg = finder.castView(view, R.id.relative_bg, "field 'relative_bg'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ClubRankingMonthFragment.MyAdapter.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The holder reference is dropped after the first unbind, so calling it again throws instead
      // of silently repeating.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clearing every field stops the holder from pointing at row views after unbinding, and a
     * subclass can extend this protected step.
     */
    protected void unbind(T target) {
      target.text_name = null;
      target.text_num = null;
      target.text_k_cal = null;
      target.text_content = null;
      target.text_tanking = null;
      target.image_header = null;
      target.relative_bg = null;
    }
  }
}
