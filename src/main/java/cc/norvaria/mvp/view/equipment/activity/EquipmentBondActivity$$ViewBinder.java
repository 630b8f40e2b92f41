/*
 * Binds the views of EquipmentBondActivity by resource id and clears them again on unbind. bind
 * looks up each required view in source, casts it to its field's type and stores it on the target,
 * then returns an unbinder that holds that target. Calling unbind nulls the same nine fields, and
 * a second call is rejected.
 */
package cc.norvaria.mvp.view.equipment.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class EquipmentBondActivity$$ViewBinder<T extends EquipmentBondActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, and createUnbinder can be overridden to supply an
    // InnerUnbinder subclass with extra cleanup.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted field
    // description goes into that error; castView does the same when the view is not of the field's
    // type.
    view = finder.findRequiredView(source, R.id.pl_search, "field 'plSearch'");
    target.plSearch = (PercentLinearLayout) finder.castView(view, R.id.pl_search, "field 'plSearch'");
    view = finder.findRequiredView(source, R.id.search_anim, "field 'searchAnim'");
    target.searchAnim = (ImageView) finder.castView(view, R.id.search_anim, "field 'searchAnim'");
    view = finder.findRequiredView(source, R.id.pl_search_fail, "field 'plSearchFail'");
    target.plSearchFail = (PercentRelativeLayout) finder.castView(view, R.id.pl_search_fail, "field 'plSearchFail'");
    view = finder.findRequiredView(source, R.id.search_re, "field 'reSearch'");
    target.reSearch = (Button) finder.castView(view, R.id.search_re, "field 'reSearch'");
    view = finder.findRequiredView(source, R.id.pl_search_result, "field 'plSearchResult'");
    target.plSearchResult = (PercentRelativeLayout) finder.castView(view, R.id.pl_search_result, "field 'plSearchResult'");
    view = finder.findRequiredView(source, R.id.search_result_list, "field 'searchResultList'");
    target.searchResultList = (ListView) finder.castView(view, R.id.search_result_list, "field 'searchResultList'");
    view = finder.findRequiredView(source, R.id.bond_ignore, "field 'bondIgnore'");
    target.bondIgnore = (TextView) finder.castView(view, R.id.bond_ignore, "field 'bondIgnore'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'll_title'");
    target.ll_title = (LinearLayout) finder.castView(view, R.id.ll_title, "field 'll_title'");
    view = finder.findRequiredView(source, R.id.ll_reboot_ble, "field 'll_reboot_ble'");
    target.ll_reboot_ble = (LinearLayout) finder.castView(view, R.id.ll_reboot_ble, "field 'll_reboot_ble'");
    // The returned unbinder is the only handle that later clears these fields.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends EquipmentBondActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the "still bound" flag: it is set to null after the first unbind, so a
      // repeat call throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null exactly the fields that bind assigns, so the activity keeps no view references
     * after unbinding.
     */
    protected void unbind(T target) {
      target.plSearch = null;
      target.searchAnim = null;
      target.plSearchFail = null;
      target.reSearch = null;
      target.plSearchResult = null;
      target.searchResultList = null;
      target.bondIgnore = null;
      target.ll_title = null;
      target.ll_reboot_ble = null;
    }
  }
}
