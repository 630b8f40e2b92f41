/*
 * Looks up the four profile text views in the source by id, casts each one and stores it in the
 * matching field of a ProfileFragment. It returns an unbinder that later clears those same fields.
 * bind must run before the fragment touches the fields, and the unbinder works only once.
 */
package cc.norvaria.mvp.view.me.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

// Generated code from Butter Knife. Do not modify!
public class ProfileFragment$$ViewBinder<T extends ProfileFragment> implements ViewBinder<T> {
  /**
   * findRequiredView fails, naming the quoted field in its message, when the id is absent from the
   * layout. castView fails if the view is not a TextView. Binding therefore stops at the first bad
   * view.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_gender_value, "field 'tvGenderValue'");
    target.tvGenderValue = finder.castView(view, R.id.tv_gender_value, "field 'tvGenderValue'");
    view = finder.findRequiredView(source, R.id.tv_city_value, "field 'tvcCityValue'");
    target.tvcCityValue = finder.castView(view, R.id.tv_city_value, "field 'tvcCityValue'");
    view = finder.findRequiredView(source, R.id.tv_profile_value, "field 'tvProfileValue'");
    target.tvProfileValue = finder.castView(view, R.id.tv_profile_value, "field 'tvProfileValue'");
    view = finder.findRequiredView(source, R.id.tv_age_value, "field 'tvAgeValue'");
    target.tvAgeValue = finder.castView(view, R.id.tv_age_value, "field 'tvAgeValue'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the fragment until unbind runs; a second unbind call finds target null and throws.
   */
  protected static class InnerUnbinder<T extends ProfileFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvGenderValue = null;
      target.tvcCityValue = null;
      target.tvProfileValue = null;
      target.tvAgeValue = null;
    }
  }
}
