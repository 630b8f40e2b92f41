/*
 * Dagger member injector that fills EquipmentActivity's equipmentPresenter field from a provider,
 * each call taking the value from get(). injectMembers rejects a null activity with
 * NullPointerException, while the static helper skips that check and writes the field directly.
 */
package cc.norvaria.mvp.view.equipment.activity;

import cc.norvaria.mvp.presenter.equipment.EquipmentBondPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EquipmentActivity_MembersInjector implements MembersInjector<EquipmentActivity> {
  private final Provider<EquipmentBondPresenterImpl> equipmentPresenterProvider;

  public EquipmentActivity_MembersInjector(
      Provider<EquipmentBondPresenterImpl> equipmentPresenterProvider) {
    assert equipmentPresenterProvider != null;
    this.equipmentPresenterProvider = equipmentPresenterProvider;
  }

  public static MembersInjector<EquipmentActivity> create(
      Provider<EquipmentBondPresenterImpl> equipmentPresenterProvider) {
    return new EquipmentActivity_MembersInjector(equipmentPresenterProvider);
  }

  @Override
  public void injectMembers(EquipmentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The assignment reaches the field directly, which compiles only because the activity leaves
    // it non-private in the same package.
    instance.equipmentPresenter = equipmentPresenterProvider.get();
  }

  public static void injectEquipmentPresenter(
      EquipmentActivity instance,
      Provider<EquipmentBondPresenterImpl> equipmentPresenterProvider) {
    instance.equipmentPresenter = equipmentPresenterProvider.get();
  }
}
