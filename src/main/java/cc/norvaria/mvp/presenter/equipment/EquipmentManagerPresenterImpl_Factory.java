/*
 * Dagger factory for EquipmentManagerPresenterImpl, built from a members injector alone because
 * the constructor takes no arguments.
 */
package cc.norvaria.mvp.presenter.equipment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class EquipmentManagerPresenterImpl_Factory implements Factory<EquipmentManagerPresenterImpl> {
  private final MembersInjector<EquipmentManagerPresenterImpl> equipmentManagerPresenterImplMembersInjector;

  public EquipmentManagerPresenterImpl_Factory(
      MembersInjector<EquipmentManagerPresenterImpl> equipmentManagerPresenterImplMembersInjector) {
    // This is a Java assert, so the null check runs only with assertions enabled.
    assert equipmentManagerPresenterImplMembersInjector != null;
    this.equipmentManagerPresenterImplMembersInjector = equipmentManagerPresenterImplMembersInjector;
  }

  @Override
  public EquipmentManagerPresenterImpl get() {
    // Returns a new presenter on every call, after injectMembers has applied field and method
    // injection to it.
    return MembersInjectors.injectMembers(
        equipmentManagerPresenterImplMembersInjector, new EquipmentManagerPresenterImpl());
  }

  public static Factory<EquipmentManagerPresenterImpl> create(
      MembersInjector<EquipmentManagerPresenterImpl> equipmentManagerPresenterImplMembersInjector) {
    return new EquipmentManagerPresenterImpl_Factory(equipmentManagerPresenterImplMembersInjector);
  }
}
