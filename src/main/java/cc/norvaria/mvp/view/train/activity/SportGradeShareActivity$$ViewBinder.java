/*
 * Binds the share screen's layout views to SportGradeShareActivity fields through ButterKnife and
 * wires three clickable rows to its onClickView. bind looks up each view by id, casts it into the
 * target field, and keeps the clickable rows in an InnerUnbinder so their listeners can be
 * detached later. unbind reverses this once: it nulls the fields, clears the listeners and then
 * refuses any second call.
 */
package cc.norvaria.mvp.view.train.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SportGradeShareActivity$$ViewBinder<T extends SportGradeShareActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView fails with the quoted description if the id is absent from source, so a
   * layout missing any of these ids breaks binding at once.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_header, "field 'image_header'");
    target.image_header = finder.castView(view, R.id.image_header, "field 'image_header'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'text_name'");
    target.text_name = finder.castView(view, R.id.text_name, "field 'text_name'");
    view = finder.findRequiredView(source, R.id.text_grade, "field 'text_grade'");
    target.text_grade = finder.castView(view, R.id.text_grade, "field 'text_grade'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollView_share'");
    target.scrollView_share = finder.castView(view, R.id.scrollview, "field 'scrollView_share'");
    view = finder.findRequiredView(source, R.id.linear_down_image, "method 'onClickView'");
    unbinder.linearDownImage = view;
    // DebouncingOnClickListener drops clicks arriving in rapid succession; all three rows call the
    // same onClickView, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_share_wx_friend, "method 'onClickView'");
    unbinder.linearShareWxFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_share_wx, "method 'onClickView'");
    unbinder.linearShareWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SportGradeShareActivity> implements Unbinder {
    private T target;

    View linearDownImage;

    View linearShareWxFriend;

    View linearShareWx;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Because target is nulled after the first unbind, this guard rejects every later call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so a subclass unbinder can extend the cleanup; the listeners are removed through
     * the stored rows because those views are not fields of the activity.
     */
    protected void unbind(T target) {
      target.image_header = null;
      target.text_name = null;
      target.text_grade = null;
      target.scrollView_share = null;

      linearDownImage.setOnClickListener(null);
      linearShareWxFriend.setOnClickListener(null);
      linearShareWx.setOnClickListener(null);
    }
  }
}
