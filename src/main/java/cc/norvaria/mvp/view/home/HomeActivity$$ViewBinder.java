/*
 * Connects twenty view fields of a HomeActivity to the views with the matching layout ids, and can
 * clear them again. bind looks up each id in source through the Finder, casts the view to the
 * field's declared type, and stores it on the target. It then returns an InnerUnbinder holding
 * that target. The returned unbinder's unbind() may succeed only once, and it nulls the same
 * twenty fields that bind filled.
 */
package cc.norvaria.mvp.view.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

/**
 * The bound on T lets this binder serve HomeActivity and its subclasses. Because the fields are
 * assigned directly from this class, they must stay visible to this package.
 */
public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup, but it is only handed out if every lookup below
    // succeeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Scratch holder reused for each lookup, so each field is read from it right after its own
    // lookup.
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted description names
    // the field in that failure.
    view = finder.findRequiredView(source, R.id.base_title_left_textView, "field 'baseTitleLeftTextView'");
    // castView converts the found View to the field's declared type, which is TextView here.
    target.baseTitleLeftTextView = finder.castView(view, R.id.base_title_left_textView, "field 'baseTitleLeftTextView'");
    view = finder.findRequiredView(source, R.id.base_title_left_imageButton, "field 'baseTitleLeftImageButton'");
    target.baseTitleLeftImageButton = finder.castView(view, R.id.base_title_left_imageButton, "field 'baseTitleLeftImageButton'");
    view = finder.findRequiredView(source, R.id.base_title_left_bg_text, "field 'baseTitleLeftBgText'");
    target.baseTitleLeftBgText = finder.castView(view, R.id.base_title_left_bg_text, "field 'baseTitleLeftBgText'");
    view = finder.findRequiredView(source, R.id.base_title_center_textView, "field 'baseTitleCenterTextView'");
    target.baseTitleCenterTextView = finder.castView(view, R.id.base_title_center_textView, "field 'baseTitleCenterTextView'");
    view = finder.findRequiredView(source, R.id.base_title_center_imageView, "field 'baseTitleCenterImageView'");
    target.baseTitleCenterImageView = finder.castView(view, R.id.base_title_center_imageView, "field 'baseTitleCenterImageView'");
    view = finder.findRequiredView(source, R.id.base_title_right_textView, "field 'baseTitleRightTextView'");
    target.baseTitleRightTextView = finder.castView(view, R.id.base_title_right_textView, "field 'baseTitleRightTextView'");
    view = finder.findRequiredView(source, R.id.base_title_right_imageButton, "field 'baseTitleRightImageButton'");
    target.baseTitleRightImageButton = finder.castView(view, R.id.base_title_right_imageButton, "field 'baseTitleRightImageButton'");
    view = finder.findRequiredView(source, R.id.base_title_view, "field 'baseTitleView'");
    target.baseTitleView = finder.castView(view, R.id.base_title_view, "field 'baseTitleView'");
    // The view with id content is the container that HomeActivity adds its tab fragments into.
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.tab_menu_equipment_num, "field 'tabMenuEquipmentNum'");
    target.tabMenuEquipmentNum = finder.castView(view, R.id.tab_menu_equipment_num, "field 'tabMenuEquipmentNum'");
    view = finder.findRequiredView(source, R.id.tab_menu_equipment_view, "field 'tabMenuEquipmentView'");
    target.tabMenuEquipmentView = finder.castView(view, R.id.tab_menu_equipment_view, "field 'tabMenuEquipmentView'");
    view = finder.findRequiredView(source, R.id.tab_menu_discover_num, "field 'tabMenuDiscoverNum'");
    target.tabMenuDiscoverNum = finder.castView(view, R.id.tab_menu_discover_num, "field 'tabMenuDiscoverNum'");
    view = finder.findRequiredView(source, R.id.tab_menu_train_view, "field 'tabMenuTrainView'");
    target.tabMenuTrainView = finder.castView(view, R.id.tab_menu_train_view, "field 'tabMenuTrainView'");
    view = finder.findRequiredView(source, R.id.tab_menu_messagecopy_num, "field 'tabMenuMessagecopyNum'");
    target.tabMenuMessagecopyNum = finder.castView(view, R.id.tab_menu_messagecopy_num, "field 'tabMenuMessagecopyNum'");
    view = finder.findRequiredView(source, R.id.tab_menu_find_view, "field 'tabMenuFindView'");
    target.tabMenuFindView = finder.castView(view, R.id.tab_menu_find_view, "field 'tabMenuFindView'");
    view = finder.findRequiredView(source, R.id.tab_menu_plan_view, "field 'tabMenuPlanView'");
    target.tabMenuPlanView = finder.castView(view, R.id.tab_menu_plan_view, "field 'tabMenuPlanView'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    // This field name keeps its underscore, and the description string matches it exactly.
    view = finder.findRequiredView(source, R.id.image_home, "field 'image_home'");
    target.image_home = finder.castView(view, R.id.image_home, "field 'image_home'");
    view = finder.findRequiredView(source, R.id.tab_menu_me_view, "field 'tabMenuMeView'");
    target.tabMenuMeView = finder.castView(view, R.id.tab_menu_me_view, "field 'tabMenuMeView'");
    view = finder.findRequiredView(source, R.id.tab_menu_message_num, "field 'tabMenuMessageNum'");
    target.tabMenuMessageNum = finder.castView(view, R.id.tab_menu_message_num, "field 'tabMenuMessageNum'");
    // The caller must keep this unbinder to release the views later. Dropping it leaves the fields
    // set on the activity.
    return unbinder;
  }

  /**
   * A protected factory, so a subclass binder can return its own InnerUnbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeActivity> implements Unbinder {
    /**
     * A null target marks the bindings as already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind() call throws, because target was nulled by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared before the reference is dropped, so unbind(T) always receives a
      // non-null target.
      unbind(target);
      this.target = null;
    }

    /**
     * Must null exactly the fields that bind sets. A field added to bind needs a matching line
     * here, or its view stays referenced after unbinding.
     */
    protected void unbind(T target) {
      target.baseTitleLeftTextView = null;
      target.baseTitleLeftImageButton = null;
      target.baseTitleLeftBgText = null;
      target.baseTitleCenterTextView = null;
      target.baseTitleCenterImageView = null;
      target.baseTitleRightTextView = null;
      target.baseTitleRightImageButton = null;
      target.baseTitleView = null;
      target.content = null;
      target.tabMenuEquipmentNum = null;
      target.tabMenuEquipmentView = null;
      target.tabMenuDiscoverNum = null;
      target.tabMenuTrainView = null;
      target.tabMenuMessagecopyNum = null;
      target.tabMenuFindView = null;
      target.tabMenuPlanView = null;
      target.ivHead = null;
      target.image_home = null;
      target.tabMenuMeView = null;
      target.tabMenuMessageNum = null;
    }
  }
}
