/*
 * Sets EquipmentS02Fragment's presenter field from a Provider whenever the fragment is injected.
 * Each injection calls get on the provider, so whether fragments share one presenter depends on
 * the provider's scope. The static method does the same for callers that hold a provider directly.
 */
package cc.norvaria.mvp.view.equipment.fragment;

import cc.norvaria.mvp.presenter.equipment.EquipmentManagerPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EquipmentS02Fragment_MembersInjector implements MembersInjector<EquipmentS02Fragment> {
  private final Provider<EquipmentManagerPresenterImpl> equipmentManagerPresenterProvider;

  public EquipmentS02Fragment_MembersInjector(
      Provider<EquipmentManagerPresenterImpl> equipmentManagerPresenterProvider) {
    // The assert checks nothing unless Java assertions are enabled.
    assert equipmentManagerPresenterProvider != null;
    this.equipmentManagerPresenterProvider = equipmentManagerPresenterProvider;
  }

  public static MembersInjector<EquipmentS02Fragment> create(
      Provider<EquipmentManagerPresenterImpl> equipmentManagerPresenterProvider) {
    return new EquipmentS02Fragment_MembersInjector(equipmentManagerPresenterProvider);
  }

  @Override
  public void injectMembers(EquipmentS02Fragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.equipmentManagerPresenter = equipmentManagerPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this static variant does no null check on the instance.
   */
  public static void injectEquipmentManagerPresenter(
      EquipmentS02Fragment instance,
      Provider<EquipmentManagerPresenterImpl> equipmentManagerPresenterProvider) {
    instance.equipmentManagerPresenter = equipmentManagerPresenterProvider.get();
  }
}
