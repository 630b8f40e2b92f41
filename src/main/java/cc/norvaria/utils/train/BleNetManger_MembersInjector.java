/*
 * Fills the equipmentService field of a BleNetManger from a Provider. Each injection stores
 * whatever the provider's get() returns at that moment.
 */
package cc.norvaria.utils.train;

import cc.norvaria.net.service.EquipmentService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BleNetManger_MembersInjector implements MembersInjector<BleNetManger> {
    private final Provider<EquipmentService> equipmentServiceProvider;

    public BleNetManger_MembersInjector(Provider<EquipmentService> equipmentServiceProvider) {
        // The assert only runs when JVM assertions are enabled. Otherwise a null provider is
        // stored and fails later at get().
        assert equipmentServiceProvider != null;
        this.equipmentServiceProvider = equipmentServiceProvider;
    }

    public static MembersInjector<BleNetManger> create(Provider<EquipmentService> equipmentServiceProvider) {
        return new BleNetManger_MembersInjector(equipmentServiceProvider);
    }

    @Override
    public void injectMembers(BleNetManger instance) {
        // A null instance is rejected with NullPointerException before the provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.equipmentService = this.equipmentServiceProvider.get();
        }
    }

    /**
     * Unlike injectMembers, this static form does no null check on instance.
     */
    public static void injectEquipmentService(BleNetManger instance, Provider<EquipmentService> equipmentServiceProvider) {
        instance.equipmentService = equipmentServiceProvider.get();
    }
}
