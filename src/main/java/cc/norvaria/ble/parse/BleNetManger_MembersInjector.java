/*
 * Implements Dagger's MembersInjector for BleNetManger. It holds a Provider of EquipmentService,
 * and on each injection it writes a fresh get() result into the instance's equipmentService field.
 * create builds an injector from a provider. injectEquipmentService does the same field write for
 * callers that hold only a provider, but it skips the null check on the instance.
 */
package cc.norvaria.ble.parse;

import cc.norvaria.net.service.EquipmentService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BleNetManger_MembersInjector implements MembersInjector<BleNetManger> {
  private final Provider<EquipmentService> equipmentServiceProvider;

  public BleNetManger_MembersInjector(Provider<EquipmentService> equipmentServiceProvider) {
    assert equipmentServiceProvider != null;
    this.equipmentServiceProvider = equipmentServiceProvider;
  }

  public static MembersInjector<BleNetManger> create(
      Provider<EquipmentService> equipmentServiceProvider) {
    return new BleNetManger_MembersInjector(equipmentServiceProvider);
  }

  @Override
  public void injectMembers(BleNetManger instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.equipmentService = equipmentServiceProvider.get();
  }

  public static void injectEquipmentService(
      BleNetManger instance, Provider<EquipmentService> equipmentServiceProvider) {
    instance.equipmentService = equipmentServiceProvider.get();
  }
}
