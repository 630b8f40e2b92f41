/*
 * Looks up eleven views of a PersonalLogFragment by resource id, stores them in its fields, and
 * returns an unbinder that later sets those same fields back to null. bind gets the unbinder from
 * the overridable createUnbinder before any lookup. It then pairs findRequiredView with castView
 * for each field, passing a string that names the field so a missing or mistyped view can be
 * reported.
 */
package cc.norvaria.mvp.view.train.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

public class PersonalLogFragment$$ViewBinder<T extends PersonalLogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so that a subclass overriding createUnbinder can supply its own InnerUnbinder
    // subtype, which bind returns unchanged.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, so every id looked up here must
    // exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.text_coach, "field 'text_coach'");
    target.text_coach = finder.castView(view, R.id.text_coach, "field 'text_coach'");
    view = finder.findRequiredView(source, R.id.et_comment, "field 'et_comment'");
    target.et_comment = finder.castView(view, R.id.et_comment, "field 'et_comment'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'text_name'");
    target.text_name = finder.castView(view, R.id.text_name, "field 'text_name'");
    view = finder.findRequiredView(source, R.id.linear_video_image, "field 'linear_video_image'");
    target.linear_video_image = finder.castView(view, R.id.linear_video_image, "field 'linear_video_image'");
    view = finder.findRequiredView(source, R.id.image_video_bg, "field 'image_video_bg'");
    target.image_video_bg = finder.castView(view, R.id.image_video_bg, "field 'image_video_bg'");
    view = finder.findRequiredView(source, R.id.image_video_bg_play, "field 'image_video_bg_play'");
    target.image_video_bg_play = finder.castView(view, R.id.image_video_bg_play, "field 'image_video_bg_play'");
    view = finder.findRequiredView(source, R.id.image_1, "field 'image_1'");
    target.image_1 = finder.castView(view, R.id.image_1, "field 'image_1'");
    view = finder.findRequiredView(source, R.id.image_2, "field 'image_2'");
    target.image_2 = finder.castView(view, R.id.image_2, "field 'image_2'");
    view = finder.findRequiredView(source, R.id.image_3, "field 'image_3'");
    target.image_3 = finder.castView(view, R.id.image_3, "field 'image_3'");
    view = finder.findRequiredView(source, R.id.text_online, "field 'text_online'");
    target.text_online = finder.castView(view, R.id.text_online, "field 'text_online'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target only until the first unbind; clearing it makes a second unbind throw
   * IllegalStateException instead of clearing the fields again.
   */
  protected static class InnerUnbinder<T extends PersonalLogFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the eleven fields that bind assigned; a field added to bind needs a matching
     * line here, or the fragment keeps its reference to the old view.
     */
    protected void unbind(T target) {
      target.listview = null;
      target.text_coach = null;
      target.et_comment = null;
      target.text_name = null;
      target.linear_video_image = null;
      target.image_video_bg = null;
      target.image_video_bg_play = null;
      target.image_1 = null;
      target.image_2 = null;
      target.image_3 = null;
      target.text_online = null;
    }
  }
}
