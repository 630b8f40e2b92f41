/*
 * Dagger members injector for ReportPersonalLookActivity. It is built with one provider for the
 * presenter and one for the train service. injectMembers fetches a value from each provider and
 * assigns it to the activity's presenter and trainService fields. The static inject methods set
 * either field on its own.
 */
package cc.norvaria.mvp.view.train.activity;

import cc.norvaria.mvp.presenter.train.ReportLookPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportPersonalLookActivity_MembersInjector implements MembersInjector<ReportPersonalLookActivity> {
        private final Provider<ReportLookPresenterImpl> presenterProvider;
        private final Provider<TrainService> trainServiceProvider;
        
        public ReportPersonalLookActivity_MembersInjector(Provider<ReportLookPresenterImpl> presenterProvider, Provider<TrainService> trainServiceProvider) {  
        // Assertions only run when the JVM enables them; otherwise null providers are accepted and
        // fail later at get.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert trainServiceProvider != null;
        this.trainServiceProvider = trainServiceProvider;
    }
    
    public static MembersInjector<ReportPersonalLookActivity> create(Provider<ReportLookPresenterImpl> presenterProvider, Provider<TrainService> trainServiceProvider) {  
        return new ReportPersonalLookActivity_MembersInjector(presenterProvider, trainServiceProvider);
    }

    @Override
    public void injectMembers(ReportPersonalLookActivity instance) {
        // A null activity is rejected before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
        instance.trainService = trainServiceProvider.get();
    }
    
    /**
     * Assigns only the presenter from the given provider, with no null check on the activity.
     */
    public static void injectPresenter(ReportPersonalLookActivity instance, Provider<ReportLookPresenterImpl> presenterProvider) {  
        instance.presenter = presenterProvider.get();
    }
    
    public static void injectTrainService(ReportPersonalLookActivity instance, Provider<TrainService> trainServiceProvider) {  
        instance.trainService = trainServiceProvider.get();
    }
}
