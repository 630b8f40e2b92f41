/*
 * Dagger factory for EquipmentBondPresenterImpl; the constructor takes no arguments, so the
 * members injector is the factory's only input.
 */
package cc.norvaria.mvp.presenter.equipment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class EquipmentBondPresenterImpl_Factory implements Factory<EquipmentBondPresenterImpl> {
  private final MembersInjector<EquipmentBondPresenterImpl> equipmentBondPresenterImplMembersInjector;

  public EquipmentBondPresenterImpl_Factory(
      MembersInjector<EquipmentBondPresenterImpl> equipmentBondPresenterImplMembersInjector) {
    // A Java assert, checked only when assertions are enabled.
    assert equipmentBondPresenterImplMembersInjector != null;
    this.equipmentBondPresenterImplMembersInjector = equipmentBondPresenterImplMembersInjector;
  }

  @Override
  public EquipmentBondPresenterImpl get() {
    // Each call makes a new presenter and returns it after injectMembers has applied field and
    // method injection.
    return MembersInjectors.injectMembers(
        equipmentBondPresenterImplMembersInjector, new EquipmentBondPresenterImpl());
  }

  public static Factory<EquipmentBondPresenterImpl> create(
      MembersInjector<EquipmentBondPresenterImpl> equipmentBondPresenterImplMembersInjector) {
    return new EquipmentBondPresenterImpl_Factory(equipmentBondPresenterImplMembersInjector);
  }
}
