/*
 * Binds each view field of the outdoor sporting activity to its view in the layout by id, and
 * returns an unbinder that later sets those same fields back to null. `bind` looks up each id with
 * `findRequiredView`, which fails when the view is absent. It then converts the view to the
 * field's type with `castView`; the quoted field name labels any such failure. `createUnbinder` is
 * the point where a subclass can substitute its own unbinder. The returned unbinder may be used
 * only once.
 */
package cc.norvaria.mvp.view.outdoor.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

public class OutdoorSportingActivity$$ViewBinder<T extends cc.norvaria.mvp.view.outdoor.activity.OutdoorSportingActivity> implements ViewBinder<T> {
  /**
   * The unbinder is created first so it already holds the target. Fields are then filled in the
   * order listed, one lookup and one cast per field. If a required id is missing, binding stops at
   * that field and the fields before it stay set.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    OutdoorSportingActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.bt_pause, "field 'btPause'");
    target.btPause = finder.castView(view, R.id.bt_pause, "field 'btPause'");
    view = finder.findRequiredView(source, R.id.bt_continue, "field 'btContinue'");
    target.btContinue = finder.castView(view, R.id.bt_continue, "field 'btContinue'");
    view = finder.findRequiredView(source, R.id.bt_stop, "field 'btStop'");
    target.btStop = finder.castView(view, R.id.bt_stop, "field 'btStop'");
    view = finder.findRequiredView(source, R.id.ig_lock, "field 'igLock'");
    target.igLock = finder.castView(view, R.id.ig_lock, "field 'igLock'");
    view = finder.findRequiredView(source, R.id.ig_map, "field 'igMap'");
    target.igMap = finder.castView(view, R.id.ig_map, "field 'igMap'");
    view = finder.findRequiredView(source, R.id.map_view, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.map_view, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.map_switch_type, "field 'mapSwitchType'");
    target.mapSwitchType = finder.castView(view, R.id.map_switch_type, "field 'mapSwitchType'");
    view = finder.findRequiredView(source, R.id.map_switch_location, "field 'mapSwitchLocation'");
    target.mapSwitchLocation = finder.castView(view, R.id.map_switch_location, "field 'mapSwitchLocation'");
    view = finder.findRequiredView(source, R.id.map_switch_data, "field 'mapSwitchData'");
    target.mapSwitchData = finder.castView(view, R.id.map_switch_data, "field 'mapSwitchData'");
    view = finder.findRequiredView(source, R.id.rl_map, "field 'rlMap'");
    target.rlMap = finder.castView(view, R.id.rl_map, "field 'rlMap'");
    view = finder.findRequiredView(source, R.id.ll_data, "field 'llData'");
    target.llData = finder.castView(view, R.id.ll_data, "field 'llData'");
    view = finder.findRequiredView(source, R.id.circleProgressButton, "field 'circleProgressButton'");
    target.circleProgressButton = finder.castView(view, R.id.circleProgressButton, "field 'circleProgressButton'");
    view = finder.findRequiredView(source, R.id.rl_lock, "field 'rlLock'");
    target.rlLock = finder.castView(view, R.id.rl_lock, "field 'rlLock'");
    view = finder.findRequiredView(source, R.id.tv_sport_distance, "field 'tvSportDistance'");
    target.tvSportDistance = finder.castView(view, R.id.tv_sport_distance, "field 'tvSportDistance'");
    view = finder.findRequiredView(source, R.id.tv_start_count, "field 'tvStartCount'");
    target.tvStartCount = finder.castView(view, R.id.tv_start_count, "field 'tvStartCount'");
    view = finder.findRequiredView(source, R.id.rl_start_count, "field 'rlStartCount'");
    target.rlStartCount = finder.castView(view, R.id.rl_start_count, "field 'rlStartCount'");
    view = finder.findRequiredView(source, R.id.data_title, "field 'data_title'");
    target.data_title = finder.castView(view, R.id.data_title, "field 'data_title'");
    view = finder.findRequiredView(source, R.id.iv_data_core, "field 'iv_data_core'");
    target.iv_data_core = finder.castView(view, R.id.iv_data_core, "field 'iv_data_core'");
    view = finder.findRequiredView(source, R.id.tv_data_power_level, "field 'tv_data_power_level'");
    target.tv_data_power_level = finder.castView(view, R.id.tv_data_power_level, "field 'tv_data_power_level'");
    view = finder.findRequiredView(source, R.id.iv_data_set, "field 'iv_data_set'");
    target.iv_data_set = finder.castView(view, R.id.iv_data_set, "field 'iv_data_set'");
    view = finder.findRequiredView(source, R.id.map_title, "field 'map_title'");
    target.map_title = finder.castView(view, R.id.map_title, "field 'map_title'");
    view = finder.findRequiredView(source, R.id.iv_map_core, "field 'iv_map_core'");
    target.iv_map_core = finder.castView(view, R.id.iv_map_core, "field 'iv_map_core'");
    view = finder.findRequiredView(source, R.id.tv_map_power_level, "field 'tv_map_power_level'");
    target.tv_map_power_level = finder.castView(view, R.id.tv_map_power_level, "field 'tv_map_power_level'");
    view = finder.findRequiredView(source, R.id.iv_map_gps, "field 'iv_map_gps'");
    target.iv_map_gps = finder.castView(view, R.id.iv_map_gps, "field 'iv_map_gps'");
    view = finder.findRequiredView(source, R.id.tv_sport_name, "field 'tv_sport_name'");
    target.tv_sport_name = finder.castView(view, R.id.tv_sport_name, "field 'tv_sport_name'");
    view = finder.findRequiredView(source, R.id.pl_root, "field 'pl_root'");
    target.pl_root = finder.castView(view, R.id.pl_root, "field 'pl_root'");
    return unbinder;
  }

  /**
   * A protected hook: a subclass binder can override it to return an `InnerUnbinder` subclass that
   * also clears its own fields, while this `bind` still fills these fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps a reference to the bound activity until `unbind` runs. That reference doubles as the
   * once-only flag: null means the bindings are already cleared.
   */
  protected static class InnerUnbinder<T extends cc.norvaria.mvp.view.outdoor.activity.OutdoorSportingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so subclasses cannot skip the guard. The target is nulled only after the
     * field-clearing step, so a second call, or a call that follows it, throws
     * `IllegalStateException` instead of touching the activity again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that `bind` assigned, in the same order, so the activity stops referencing
     * its views. A subclass override should call this as well, or these fields stay set.
     */
    protected void unbind(T target) {
      target.btPause = null;
      target.btContinue = null;
      target.btStop = null;
      target.igLock = null;
      target.igMap = null;
      target.mapView = null;
      target.mapSwitchType = null;
      target.mapSwitchLocation = null;
      target.mapSwitchData = null;
      target.rlMap = null;
      target.llData = null;
      target.circleProgressButton = null;
      target.rlLock = null;
      target.tvSportDistance = null;
      target.tvStartCount = null;
      target.rlStartCount = null;
      target.data_title = null;
      target.iv_data_core = null;
      target.tv_data_power_level = null;
      target.iv_data_set = null;
      target.map_title = null;
      target.iv_map_core = null;
      target.tv_map_power_level = null;
      target.iv_map_gps = null;
      target.tv_sport_name = null;
      target.pl_root = null;
    }
  }
}
