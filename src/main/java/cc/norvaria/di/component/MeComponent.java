/*
 * Declares the dependency graph for the profile area: coach lists and search, body data,
 * reservations, dynamics and praise fragments, and the Totem assessment screens. BaseApiComponent
 * provides Retrofit and MeApiModule provides the area's bindings. Each inject method fills one
 * target type's members. The component carries the ForLogin scope annotation, the same one
 * LoginComponent uses, so both components sit at that scope level.
 */
package cc.norvaria.di.component;

import cc.norvaria.di.component.base.BaseApiComponent;
import cc.norvaria.di.module.api.MeApiModule;
import cc.norvaria.di.scope.ForLogin;
import cc.norvaria.mvp.view.home.MeFragment;
import cc.norvaria.mvp.view.me.activity.AboutActivity;
import cc.norvaria.mvp.view.me.activity.BodyDataActivity;
import cc.norvaria.mvp.view.me.activity.EditorProfileActivity;
import cc.norvaria.mvp.view.me.activity.MyCoachActivity;
import cc.norvaria.mvp.view.me.activity.MyCoachAddActivity;
import cc.norvaria.mvp.view.me.activity.MyCoachSerchActivity;
import cc.norvaria.mvp.view.me.activity.PerfectingBodyDataActivity;
import cc.norvaria.mvp.view.me.activity.PerfectingInfoDataActivity;
import cc.norvaria.mvp.view.me.activity.ProfileActivity;
import cc.norvaria.mvp.view.me.activity.TotemBodyFoundationActivity;
import cc.norvaria.mvp.view.me.activity.TotemFmsResultActivity;
import cc.norvaria.mvp.view.me.activity.TotemItemListActivity;
import cc.norvaria.mvp.view.me.activity.TotemNetUtils;
import cc.norvaria.mvp.view.me.activity.TotemPostureListActivity;
import cc.norvaria.mvp.view.me.activity.TotemUtilsActivity;
import cc.norvaria.mvp.view.me.fragment.BodyDataHistoryFragment;
import cc.norvaria.mvp.view.me.fragment.CoachCommentFragment;
import cc.norvaria.mvp.view.me.fragment.CoachListFragment;
import cc.norvaria.mvp.view.me.fragment.DynamicsFragment;
import cc.norvaria.mvp.view.me.fragment.PraiseFragment;
import cc.norvaria.mvp.view.me.fragment.ProfileFragment;
import cc.norvaria.mvp.view.me.fragment.ReserveListFragment;
import cc.norvaria.mvp.view.me.fragment.TotalFragment;

import dagger.Component;

import retrofit2.Retrofit;

@ForLogin
@Component(dependencies = BaseApiComponent.class, modules = MeApiModule.class)
public interface MeComponent {
    /**
     * Returns the Retrofit obtained from BaseApiComponent, so code that holds only this component
     * can still reach it.
     */
    Retrofit getRetrofit();

    /**
     * Inject methods are overloads chosen by the argument's static type, so a subclass instance
     * passed as its superclass gets only the superclass's members.
     */
    void inject(MeFragment meFragment);

    void inject(PraiseFragment praiseFragment);

    void inject(DynamicsFragment dynamicsFragment);

    void inject(CoachCommentFragment coachCommentFragment);

    void inject(ProfileActivity profileActivity);

    void inject(BodyDataHistoryFragment bodyDataHistoryFragment);

    void inject(TotalFragment totalFragment);

    void inject(BodyDataActivity bodyDataActivity);

    void inject(PerfectingInfoDataActivity perfectingInfoDataActivity);

    void inject(PerfectingBodyDataActivity perfectingBodyDataActivity);

    void inject(EditorProfileActivity editorProfileActivity);

    void inject(ProfileFragment profileFragment);

    void inject(ReserveListFragment reserveListFragment);

    /**
     * TotemNetUtils is a helper rather than a screen; like the screens, it must be passed here
     * after construction to receive its members.
     */
    void inject(TotemNetUtils totemNetUtils);

    void inject(TotemUtilsActivity totemUtilsActivity);

    void inject(TotemPostureListActivity totemPostureListActivity);

    void inject(TotemItemListActivity totemItemListActivity);

    void inject(TotemFmsResultActivity totemFmsResultActivity);

    void inject(TotemBodyFoundationActivity totemBodyFoundationActivity);

    void inject(MyCoachSerchActivity myCoachSerchActivity);

    void inject(AboutActivity aboutActivity);

    void inject(MyCoachActivity myCoachActivity);

    void inject(CoachListFragment coachListFragment);

    void inject(MyCoachAddActivity myCoachAddActivity);
}
