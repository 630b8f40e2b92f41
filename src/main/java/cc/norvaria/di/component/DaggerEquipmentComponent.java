/*
 * Implements EquipmentComponent by wiring providers in the constructor: a Retrofit provider
 * delegating to BaseApiComponent, two presenter providers with no member injection of their own,
 * and an EquipmentService provider built by EquipmentModule from that Retrofit. Member injectors
 * give the bond presenter to EquipmentActivity, the manager presenter to EquipmentS02Fragment, and
 * the service to both BleNetManger classes. EquipmentBondActivity receives no injected members.
 * Instances come only from builder(), which needs a base component and defaults the module.
 */
package cc.norvaria.di.component;

import cc.norvaria.di.component.base.BaseApiComponent;
import cc.norvaria.di.module.api.EquipmentModule;
import cc.norvaria.di.module.api.EquipmentModule_ProvideEquipmentServiceFactory;
import cc.norvaria.mvp.presenter.equipment.EquipmentBondPresenterImpl;
import cc.norvaria.mvp.presenter.equipment.EquipmentBondPresenterImpl_Factory;
import cc.norvaria.mvp.presenter.equipment.EquipmentManagerPresenterImpl;
import cc.norvaria.mvp.presenter.equipment.EquipmentManagerPresenterImpl_Factory;
import cc.norvaria.mvp.view.equipment.activity.EquipmentActivity;
import cc.norvaria.mvp.view.equipment.activity.EquipmentActivity_MembersInjector;
import cc.norvaria.mvp.view.equipment.activity.EquipmentBondActivity;
import cc.norvaria.mvp.view.equipment.fragment.EquipmentS02Fragment;
import cc.norvaria.mvp.view.equipment.fragment.EquipmentS02Fragment_MembersInjector;
import cc.norvaria.net.service.EquipmentService;
import cc.norvaria.utils.train.BleNetManger;
import cc.norvaria.utils.train.BleNetManger_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerEquipmentComponent implements EquipmentComponent {
    private Provider<Retrofit> getRetrofitProvider;
    /**
     * Not wrapped in any scoping provider, so each EquipmentActivity injection calls the factory
     * again.
     */
    private Provider<EquipmentBondPresenterImpl> equipmentBondPresenterImplProvider;
    private MembersInjector<EquipmentActivity> equipmentActivityMembersInjector;
    private Provider<EquipmentManagerPresenterImpl> equipmentManagerPresenterImplProvider;
    private MembersInjector<EquipmentS02Fragment> equipmentS02FragmentMembersInjector;
    /**
     * Unscoped; both BleNetManger injectors draw from this one provider.
     */
    private Provider<EquipmentService> provideEquipmentServiceProvider;
    private MembersInjector<BleNetManger> bleNetMangerMembersInjector;
    /**
     * Injector for the BleNetManger in cc.norvaria.ble.parse, which shares its simple name with
     * the imported cc.norvaria.utils.train class.
     */
    private MembersInjector<cc.norvaria.ble.parse.BleNetManger> bleNetMangerMembersInjector2;

    private DaggerEquipmentComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: the Retrofit provider precedes the service factory that takes it, and each
     * presenter provider precedes the injector that captures it.
     */
    private void initialize(final Builder builder) {
        this.getRetrofitProvider =
                new Factory<Retrofit>() {
                    // Captured from the Builder when this provider object is created.
                    private final BaseApiComponent baseApiComponent = builder.baseApiComponent;

                    @Override
                    public Retrofit get() {
                        // A null Retrofit from the base component fails here with this message at
                        // first use, not at build time.
                        return Preconditions.checkNotNull(
                                baseApiComponent.getRetrofit(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // The presenter factories take only a no-op members injector, so they depend neither on
        // Retrofit nor on the service.
        this.equipmentBondPresenterImplProvider =
                EquipmentBondPresenterImpl_Factory.create(MembersInjectors.noOp());
        this.equipmentActivityMembersInjector =
                EquipmentActivity_MembersInjector.create(equipmentBondPresenterImplProvider);
        this.equipmentManagerPresenterImplProvider =
                EquipmentManagerPresenterImpl_Factory.create(MembersInjectors.noOp());
        this.equipmentS02FragmentMembersInjector =
                EquipmentS02Fragment_MembersInjector.create(equipmentManagerPresenterImplProvider);
        // Must be assigned before both BleNetManger injectors below, which capture it; it in turn
        // needs getRetrofitProvider.
        this.provideEquipmentServiceProvider =
                EquipmentModule_ProvideEquipmentServiceFactory.create(
                        builder.equipmentModule, getRetrofitProvider);
        this.bleNetMangerMembersInjector =
                BleNetManger_MembersInjector.create(provideEquipmentServiceProvider);
        // Shares the service provider with the other BleNetManger injector, so a change to it
        // affects both classes.
        this.bleNetMangerMembersInjector2 =
                cc.norvaria.ble.parse.BleNetManger_MembersInjector.create(
                        provideEquipmentServiceProvider);
    }

    @Override
    public Retrofit getRetrofit() {
        // Fetched from the base component on each call.
        return getRetrofitProvider.get();
    }

    @Override
    public void inject(EquipmentBondActivity equipmentBondActivity) {
        // The no-op injector leaves the activity unchanged, so this call sets nothing.
        MembersInjectors.noOp()
                .injectMembers(equipmentBondActivity);
    }

    @Override
    public void inject(EquipmentActivity equipmentActivity) {
        equipmentActivityMembersInjector.injectMembers(equipmentActivity);
    }

    @Override
    public void inject(EquipmentS02Fragment equipmentS02Fragment) {
        equipmentS02FragmentMembersInjector.injectMembers(equipmentS02Fragment);
    }

    @Override
    public void inject(BleNetManger bleNetManger) {
        // Java picks this overload or the next one by the argument's static type: this one for the
        // utils.train class, the next for the ble.parse class.
        bleNetMangerMembersInjector.injectMembers(bleNetManger);
    }

    @Override
    public void inject(cc.norvaria.ble.parse.BleNetManger bleNetManger) {
        bleNetMangerMembersInjector2.injectMembers(bleNetManger);
    }

    public static final class Builder {
        private EquipmentModule equipmentModule;

        private BaseApiComponent baseApiComponent;

        private Builder() {
        }

        public EquipmentComponent build() {
            // The module is optional, and a default EquipmentModule is created when none was set.
            if (equipmentModule == null) {
                this.equipmentModule = new EquipmentModule();
            }
            // The base component has no default; build throws IllegalStateException naming it.
            if (baseApiComponent == null) {
                throw new IllegalStateException(
                        BaseApiComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerEquipmentComponent(this);
        }

        public Builder equipmentModule(EquipmentModule equipmentModule) {
            // Null is rejected at once with NullPointerException rather than treated as unset.
            this.equipmentModule = Preconditions.checkNotNull(equipmentModule);
            return this;
        }

        public Builder baseApiComponent(BaseApiComponent baseApiComponent) {
            this.baseApiComponent = Preconditions.checkNotNull(baseApiComponent);
            return this;
        }
    }
}
