/*
 * Binds the thirteen views of the equipment S02 fragment by resource id and clears them again.
 * bind looks up each required view in source through the Finder, casts it to the field's type and
 * stores it on the target. It then returns an unbinder holding that target. Calling unbind nulls
 * all thirteen fields and drops the target, and a second call throws.
 */
package cc.norvaria.mvp.view.equipment.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

public class EquipmentS02Fragment$$ViewBinder<T extends EquipmentS02Fragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, but it is only returned once every required view
    // has been found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is missing from source; the quoted text names the field in
    // that error message.
    view = finder.findRequiredView(source, R.id.device_name1, "field 'deviceName1'");
    // castView casts to the type of the field being assigned, so versionInfo1 and coreInfo1 become
    // LinearLayout and the other fields TextView.
    target.deviceName1 = finder.castView(view, R.id.device_name1, "field 'deviceName1'");
    view = finder.findRequiredView(source, R.id.device_sn1, "field 'deviceSn1'");
    target.deviceSn1 = finder.castView(view, R.id.device_sn1, "field 'deviceSn1'");
    view = finder.findRequiredView(source, R.id.device_level, "field 'deviceLevel'");
    target.deviceLevel = finder.castView(view, R.id.device_level, "field 'deviceLevel'");
    view = finder.findRequiredView(source, R.id.hardware_version1, "field 'hardwareVersion1'");
    target.hardwareVersion1 = finder.castView(view, R.id.hardware_version1, "field 'hardwareVersion1'");
    view = finder.findRequiredView(source, R.id.firmware_version1, "field 'firmwareVersion1'");
    target.firmwareVersion1 = finder.castView(view, R.id.firmware_version1, "field 'firmwareVersion1'");
    view = finder.findRequiredView(source, R.id.version_info1, "field 'versionInfo1'");
    target.versionInfo1 = finder.castView(view, R.id.version_info1, "field 'versionInfo1'");
    view = finder.findRequiredView(source, R.id.core_info1, "field 'coreInfo1'");
    target.coreInfo1 = finder.castView(view, R.id.core_info1, "field 'coreInfo1'");
    view = finder.findRequiredView(source, R.id.txt_update1, "field 'txtUpdate1'");
    target.txtUpdate1 = finder.castView(view, R.id.txt_update1, "field 'txtUpdate1'");
    view = finder.findRequiredView(source, R.id.txt_rename1, "field 'txtRename1'");
    target.txtRename1 = finder.castView(view, R.id.txt_rename1, "field 'txtRename1'");
    view = finder.findRequiredView(source, R.id.txt_remove_binding1, "field 'txtRemoveBinding1'");
    target.txtRemoveBinding1 = finder.castView(view, R.id.txt_remove_binding1, "field 'txtRemoveBinding1'");
    view = finder.findRequiredView(source, R.id.txt_offline_data_download1, "field 'txtOfflineDataDownload1'");
    target.txtOfflineDataDownload1 = finder.castView(view, R.id.txt_offline_data_download1, "field 'txtOfflineDataDownload1'");
    view = finder.findRequiredView(source, R.id.txt_reconnect1, "field 'txtReconnect1'");
    target.txtReconnect1 = finder.castView(view, R.id.txt_reconnect1, "field 'txtReconnect1'");
    view = finder.findRequiredView(source, R.id.device_connect_state1, "field 'deviceConnectState1'");
    target.deviceConnectState1 = finder.castView(view, R.id.device_connect_state1, "field 'deviceConnectState1'");
    return unbinder;
  }

  /**
   * The unbinder is made by a protected factory method, so a subclass binder can return its own
   * unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target between bind and unbind; the null target doubles as the "already unbound"
   * marker.
   */
  protected static class InnerUnbinder<T extends EquipmentS02Fragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind fails loudly instead of silently nulling fields on a target the unbinder
      // no longer owns.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference marks this unbinder as used and stops it from keeping the fragment
      // alive.
      target = null;
    }

    /**
     * Nulls every bound field so the fragment holds no views after its layout is gone; any code
     * touching them afterwards sees null.
     */
    protected void unbind(T target) {
      target.deviceName1 = null;
      target.deviceSn1 = null;
      target.deviceLevel = null;
      target.hardwareVersion1 = null;
      target.firmwareVersion1 = null;
      target.versionInfo1 = null;
      target.coreInfo1 = null;
      target.txtUpdate1 = null;
      target.txtRename1 = null;
      target.txtRemoveBinding1 = null;
      target.txtOfflineDataDownload1 = null;
      target.txtReconnect1 = null;
      target.deviceConnectState1 = null;
    }
  }
}
