/*
 * Declares the Dagger component that fills the injected fields of the training, club, camp and
 * home screens, plus three manager objects. It takes its Retrofit from a BaseApiComponent passed
 * in as a dependency and adds the bindings of TrainApiModule. The implementation Dagger generates
 * has a builder that must receive that BaseApiComponent before build. Each screen or manager calls
 * the inject overload that matches it, passing itself, and after that its @Inject fields hold
 * objects from this graph. Bindings under the @ForTrain scope live as long as one component
 * instance, so screens share them only when they use the same instance.
 */
package cc.norvaria.di.component;

import cc.norvaria.di.component.base.BaseApiComponent;
import cc.norvaria.di.module.api.TrainApiModule;
import cc.norvaria.di.scope.ForTrain;
import cc.norvaria.mvp.presenter.club.ClubManger;
import cc.norvaria.mvp.presenter.train.CacheUpdateManger;
import cc.norvaria.mvp.presenter.train.CollectionManger;
import cc.norvaria.mvp.view.club.activity.ClubAddRankingActivity;
import cc.norvaria.mvp.view.club.activity.ClubCampDetailsActivity;
import cc.norvaria.mvp.view.club.activity.ClubCourseActivity;
import cc.norvaria.mvp.view.club.activity.ClubCourseExerciseActivity;
import cc.norvaria.mvp.view.club.activity.ClubCreateExerciseActivity;
import cc.norvaria.mvp.view.club.activity.ClubDetailsActivity;
import cc.norvaria.mvp.view.club.activity.ClubExerciseActivity;
import cc.norvaria.mvp.view.club.activity.ClubFindExerciseActivity;
import cc.norvaria.mvp.view.club.activity.ClubManageActivity;
import cc.norvaria.mvp.view.club.activity.ClubNewActivity;
import cc.norvaria.mvp.view.club.activity.ClubQueryActivity;
import cc.norvaria.mvp.view.club.activity.ClubRankingActivity;
import cc.norvaria.mvp.view.club.activity.ClubRankingAllActivity;
import cc.norvaria.mvp.view.club.activity.ClubTeamDetailsActivity;
import cc.norvaria.mvp.view.club.fragment.ClubCommunityFragment;
import cc.norvaria.mvp.view.club.fragment.ClubCourseFragment;
import cc.norvaria.mvp.view.club.fragment.ClubExerciseFragment;
import cc.norvaria.mvp.view.club.fragment.ClubExerciseIngFragment;
import cc.norvaria.mvp.view.club.fragment.ClubExerciseOverFragment;
import cc.norvaria.mvp.view.club.fragment.ClubRankingAllFragment;
import cc.norvaria.mvp.view.club.fragment.ClubRankingFragment;
import cc.norvaria.mvp.view.club.fragment.ClubRankingMonthFragment;
import cc.norvaria.mvp.view.club.fragment.ClubTeamFragment;
import cc.norvaria.mvp.view.find.activity.CampDetailsActivity;
import cc.norvaria.mvp.view.find.activity.CampHistoryListActivity;
import cc.norvaria.mvp.view.find.activity.CampMyListActivity;
import cc.norvaria.mvp.view.find.fragment.CampCompletionStatusFragment;
import cc.norvaria.mvp.view.find.fragment.CampFragment;
import cc.norvaria.mvp.view.find.fragment.CampTrainDynamicFragment;
import cc.norvaria.mvp.view.home.ClubFragment;
import cc.norvaria.mvp.view.home.FindFragment;
import cc.norvaria.mvp.view.home.FreeTrainingFragment;
import cc.norvaria.mvp.view.home.MovementFragment;
import cc.norvaria.mvp.view.home.PlanHomeFragment;
import cc.norvaria.mvp.view.home.TrainHomeActivity;
import cc.norvaria.mvp.view.home.TrainingPlanFragment;
import cc.norvaria.mvp.view.me.activity.CoachInfoActivity;
import cc.norvaria.mvp.view.me.activity.CoachReserveActivity;
import cc.norvaria.mvp.view.me.activity.PersonalDetailsActivity;
import cc.norvaria.mvp.view.train.activity.AboutCoachActivity;
import cc.norvaria.mvp.view.train.activity.AboutDetailsActivity;
import cc.norvaria.mvp.view.train.activity.AboutTripActivity;
import cc.norvaria.mvp.view.train.activity.ActionActivity;
import cc.norvaria.mvp.view.train.activity.ActionDetailsActivity;
import cc.norvaria.mvp.view.train.activity.ActionSearchActivity;
import cc.norvaria.mvp.view.train.activity.CourseActivity;
import cc.norvaria.mvp.view.train.activity.CourseCollectionActivity;
import cc.norvaria.mvp.view.train.activity.CourseCustomActivity;
import cc.norvaria.mvp.view.train.activity.CourseDetailsActivity;
import cc.norvaria.mvp.view.train.activity.CourseTypeActivity;
import cc.norvaria.mvp.view.train.activity.FindWebActivity;
import cc.norvaria.mvp.view.train.activity.InformationDetailsActivity;
import cc.norvaria.mvp.view.train.activity.InformationListActivity;
import cc.norvaria.mvp.view.train.activity.PersonalTrainReportActivity;
import cc.norvaria.mvp.view.train.activity.PersonalTrainSportActivity;
import cc.norvaria.mvp.view.train.activity.ReportPersonalLookActivity;
import cc.norvaria.mvp.view.train.activity.ScanInputActivity;
import cc.norvaria.mvp.view.train.activity.SportGradeActivity;
import cc.norvaria.mvp.view.train.activity.SportGradeShareActivity;
import cc.norvaria.mvp.view.train.activity.TargetReachActivity;
import cc.norvaria.mvp.view.train.activity.TargetSetActivity;
import cc.norvaria.mvp.view.train.activity.TeamJoinActivity;
import cc.norvaria.mvp.view.train.activity.TeamReportActivity;
import cc.norvaria.mvp.view.train.activity.TeamSportActivity;
import cc.norvaria.mvp.view.train.activity.TrainCustomizedActivity;
import cc.norvaria.mvp.view.train.activity.TrainDetailsActivity;
import cc.norvaria.mvp.view.train.activity.TrainFreeSportS03Activity;
import cc.norvaria.mvp.view.train.activity.TrainHistoryActivity;
import cc.norvaria.mvp.view.train.activity.TrainReportActivity;
import cc.norvaria.mvp.view.train.activity.TrainSportActivity;
import cc.norvaria.mvp.view.train.activity.TrainSportEndActivity;
import cc.norvaria.mvp.view.train.activity.TrainSportShareActivity;
import cc.norvaria.mvp.view.train.fragment.CollectionInformationFragment;
import cc.norvaria.mvp.view.train.fragment.PersonalLogFragment;
import cc.norvaria.mvp.view.train.fragment.PersonalReportFragment;
import cc.norvaria.mvp.view.train.fragment.ScanInputClubFragment;
import cc.norvaria.mvp.view.train.fragment.ScanInputTeamFragment;
import cc.norvaria.mvp.view.train.fragment.SportsPowerCourseFragment;
import cc.norvaria.mvp.view.train.fragment.TeamLogFragment;
import cc.norvaria.mvp.view.train.fragment.TeamReportFragment;
import cc.norvaria.widget.zxing.activity.CaptureActivity;

import dagger.Component;

import retrofit2.Retrofit;

@ForTrain
@Component(dependencies = BaseApiComponent.class, modules = TrainApiModule.class)
public interface TrainComponent {

    /**
     * Re-exposes the Retrofit that BaseApiComponent provides. The generated code forwards the call
     * to that dependency, as DaggerTrainComponent2 shows for the same method, so code holding a
     * TrainComponent can get it without keeping the base component.
     */
    Retrofit getRetrofit();

    //Activity
    void inject(AboutCoachActivity activity);
    void inject(AboutDetailsActivity activity);
    void inject(AboutTripActivity activity);
    void inject(ActionActivity activity);
    void inject(ActionDetailsActivity activity);
    void inject(ActionSearchActivity activity);
    void inject(CoachInfoActivity activity);
    void inject(CoachReserveActivity activity);
    void inject(CourseActivity activity);
    void inject(CourseCollectionActivity activity);
    void inject(CourseCustomActivity activity);
    void inject(CourseDetailsActivity activity);
    void inject(CourseTypeActivity activity);
    void inject(FindWebActivity activity);
    void inject(InformationDetailsActivity activity);
    void inject(InformationListActivity activity);
    void inject(PersonalDetailsActivity activity);
    void inject(PersonalTrainReportActivity activity);
    void inject(PersonalTrainSportActivity activity);
    void inject(ReportPersonalLookActivity activity);
    void inject(ClubAddRankingActivity activity);
    void inject(ScanInputActivity activity);
    void inject(SportGradeActivity activity);
    void inject(SportGradeShareActivity activity);
    void inject(TargetReachActivity activity);
    void inject(TargetSetActivity activity);
    void inject(TeamJoinActivity activity);
    void inject(TeamReportActivity activity);
    void inject(TeamSportActivity activity);
    void inject(TrainCustomizedActivity activity);
    void inject(TrainDetailsActivity activity);
    /**
     * Dagger picks the injector from the declared parameter type. A subclass of a listed class
     * therefore gets only the fields of that listed class, unless it has its own overload here.
     */
    void inject(TrainFreeSportS03Activity activity);
    void inject(TrainHistoryActivity activity);
    void inject(TrainReportActivity activity);
    void inject(TrainSportActivity activity);
    void inject(TrainSportEndActivity activity);
    void inject(TrainSportShareActivity activity);

    //Fragment
    void inject(ClubCommunityFragment fragment);
    /**
     * Fragments follow the same rule as the activities above: call the overload for the fragment's
     * own class, and read its injected fields only after that.
     */
    void inject(ClubCourseFragment fragment);
    void inject(ClubExerciseFragment fragment);
    void inject(ClubExerciseIngFragment fragment);
    void inject(ClubExerciseOverFragment fragment);
    void inject(ClubRankingAllFragment fragment);
    void inject(ClubRankingFragment fragment);
    void inject(ClubRankingMonthFragment fragment);
    void inject(ClubTeamFragment fragment);
    void inject(CollectionInformationFragment fragment);
    void inject(PersonalLogFragment fragment);
    void inject(PersonalReportFragment fragment);
    void inject(ScanInputClubFragment fragment);
    void inject(ScanInputTeamFragment fragment);
    void inject(SportsPowerCourseFragment fragment);
    void inject(TeamLogFragment fragment);
    void inject(TeamReportFragment fragment);

    //other
    void inject(FindFragment fragment);
    void inject(MovementFragment fragment);
    void inject(CacheUpdateManger manger);
    void inject(CollectionManger manger);


    /**
     * Camp screens from the find package share this component with the training screens. Their
     * injected fields are resolved from the same TrainApiModule bindings and the same
     * BaseApiComponent.
     */
    void inject(CampDetailsActivity activity);
    void inject(CampHistoryListActivity activity);
    void inject(CampMyListActivity activity);
    void inject(CampCompletionStatusFragment fragment);
    void inject(CampFragment fragment);
    void inject(CampTrainDynamicFragment fragment);

    //俱乐部的
    void inject(ClubCampDetailsActivity activity);
    /**
     * Club activities. Related club fragments and ClubAddRankingActivity have their overloads in
     * the earlier groups, and Dagger does not depend on the order of declaration.
     */
    void inject(ClubCourseActivity activity);
    void inject(ClubCourseExerciseActivity activity);
    void inject(ClubCreateExerciseActivity activity);
    void inject(ClubDetailsActivity activity);
    void inject(ClubExerciseActivity activity);
    void inject(ClubFindExerciseActivity activity);
    void inject(ClubManageActivity activity);
    void inject(ClubNewActivity activity);
    void inject(ClubQueryActivity activity);
    void inject(ClubRankingActivity activity);
    void inject(ClubRankingAllActivity activity);
    void inject(ClubTeamDetailsActivity activity);

    /**
     * ClubManger is injected like the two train managers: its fields are set only when an instance
     * is passed in here.
     */
    void inject(ClubManger manger);
    void inject(ClubFragment fragment);

    /**
     * CaptureActivity lives outside the mvp packages but is still filled from this graph. It needs
     * this component because BaseApiComponent declares no inject methods.
     */
    void inject(CaptureActivity captureActivity);

    void inject(PlanHomeFragment fragment);

    void inject(TrainHomeActivity trainHomeActivity);

    /**
     * These two overloads have the same parameter name, but Java chooses between them by parameter
     * type alone, so FreeTrainingFragment and TrainingPlanFragment each reach their own injector.
     */
    void inject(FreeTrainingFragment trainingFragment);

    void inject(TrainingPlanFragment trainingFragment);
}
