/*
 * Presenter that sends a user-info update through ProfileInteractorImpl with itself as the
 * callback, so a success arrives at its onSuccess override, which refreshes ProfileView.
 */
package cc.norvaria.mvp.presenter.me;

import cc.norvaria.mvp.module.login.entity.UserProfile;
import cc.norvaria.mvp.module.me.interactor.ProfileInteractorImpl;
import cc.norvaria.mvp.presenter.base.BasePresenter;
import cc.norvaria.mvp.view.me.view.ProfileView;
import cc.norvaria.net.service.MeApi;

import java.util.Map;

import javax.inject.Inject;

public class ProfilePresenterImpl extends BasePresenter<ProfileView,UserProfile> implements ProfilePresenter {
    private ProfileInteractorImpl profileInteractor;
    @Inject
    public ProfilePresenterImpl(ProfileInteractorImpl profileInteractor){
        this.profileInteractor = profileInteractor;
    }
    @Override
    public void updateUserInfo(Map<String, String> params, MeApi meApi) {
        profileInteractor.updateUserInfo(params,meApi,this);
    }
    @Override
    public void onSuccess(UserProfile data){
        // The view is updated only while attached, and before the base onSuccess runs.
        if(isViewAttached()){
            getView().updateUserInfo(data);
        }
        super.onSuccess(data);
    }

}
