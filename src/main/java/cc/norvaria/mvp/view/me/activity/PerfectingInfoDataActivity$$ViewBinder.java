/*
 * Connects PerfectingInfoDataActivity to its layout through ButterKnife. bind finds each required
 * view by id in source and casts it into the matching target field. On the avatar, birth and
 * confirm views it also installs a click listener that forwards to target.onClickView. Those three
 * views are kept in an InnerUnbinder, whose unbind detaches the listeners and nulls every bound
 * field; bind must run before unbind, and unbind may run only once.
 */
package cc.norvaria.mvp.view.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PerfectingInfoDataActivity$$ViewBinder<T extends cc.norvaria.mvp.view.me.activity.PerfectingInfoDataActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is wired.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the layout lacks this id, and the description string names the
    // field and method in that failure.
    view = finder.findRequiredView(source, R.id.cv_avatar, "field 'cv_avatar' and method 'onClickView'");
    target.cv_avatar = finder.castView(view, R.id.cv_avatar, "field 'cv_avatar'");
    unbinder.view1 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to onClickView,
    // so a fast double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_birth, "field 'tv_birth' and method 'onClickView'");
    target.tv_birth = finder.castView(view, R.id.tv_birth, "field 'tv_birth'");
    unbinder.view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The name field, both radio buttons and the group only receive fields and no click listener,
    // so nothing is recorded on the unbinder for them.
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.bt_confirm, "field 'bt_confirm' and method 'onClickView'");
    target.bt_confirm = finder.castView(view, R.id.bt_confirm, "field 'bt_confirm'");
    unbinder.view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_male, "field 'rb_male'");
    target.rb_male = finder.castView(view, R.id.rb_male, "field 'rb_male'");
    view = finder.findRequiredView(source, R.id.rb_female, "field 'rb_female'");
    target.rb_female = finder.castView(view, R.id.rb_female, "field 'rb_female'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radio_group'");
    target.radio_group = finder.castView(view, R.id.radio_group, "field 'radio_group'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends cc.norvaria.mvp.view.me.activity.PerfectingInfoDataActivity> implements Unbinder {
    /**
     * Set to null by the first unbind; that null is what marks the bindings as cleared.
     */
    private T target;

    /**
     * view1 to view3 hold the avatar, birth and confirm views in the order bind wired them, so
     * unbind can remove their listeners.
     */
    View view1;

    View view2;

    View view3;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removing the listeners, whose anonymous classes capture the activity, and nulling the fields
     * leaves no reference between the views and the activity.
     */
    protected void unbind(T target) {
      view1.setOnClickListener(null);
      target.cv_avatar = null;
      view2.setOnClickListener(null);
      target.tv_birth = null;
      target.et_name = null;
      view3.setOnClickListener(null);
      target.bt_confirm = null;
      target.rb_male = null;
      target.rb_female = null;
      target.radio_group = null;
    }
  }
}
