/*
 * Connects the training, club, find and profile screens, plus a few manager types, to their
 * presenters and to a TrainService, using Dagger providers and members injectors that are all
 * created once, when the component is constructed. A Builder takes a required BaseApiComponent and
 * an optional TrainApiModule, and the constructor then runs initialize followed by initialize2.
 * Those two steps build a Retrofit provider that reads from the base component, wrap it in the
 * single TrainService provider, and pair each presenter factory with its interactor factory. Each
 * inject overload passes its target to the members injector stored for that type, which fills the
 * target from these shared providers. Many screens share one presenter provider, so changing a
 * provider here changes every screen wired to it.
 */
package cc.norvaria.di.component;

import cc.norvaria.di.component.base.BaseApiComponent;
import cc.norvaria.di.module.api.TrainApiModule;
import cc.norvaria.di.module.api.TrainApiModule_ProvideTrainServiceFactory;
import cc.norvaria.mvp.module.club.interactor.ClubCampDetailsInteractorImpl_Factory;
import cc.norvaria.mvp.module.club.interactor.ClubCampInteractorImpl_Factory;
import cc.norvaria.mvp.module.club.interactor.ClubCoachInteractorImpl_Factory;
import cc.norvaria.mvp.module.club.interactor.ClubDetailsInteractorImpl_Factory;
import cc.norvaria.mvp.module.club.interactor.ClubHomeInteractorImpl_Factory;
import cc.norvaria.mvp.module.club.interactor.ClubIntentInteractorImpl_Factory;
import cc.norvaria.mvp.module.club.interactor.ClubInteractorImpl_Factory;
import cc.norvaria.mvp.module.club.interactor.ClubNewInteractorImpl_Factory;
import cc.norvaria.mvp.module.club.interactor.ClubTeamInteractorImpl_Factory;
import cc.norvaria.mvp.module.find.interactor.CampDetailsInteractorImpl_Factory;
import cc.norvaria.mvp.module.find.interactor.CampHistoryInteractorImpl_Factory;
import cc.norvaria.mvp.module.find.interactor.FindInteractorImpl_Factory;
import cc.norvaria.mvp.module.train.interactor.AboutCoachInteractorImpl_Factory;
import cc.norvaria.mvp.module.train.interactor.ActionInteractorImpl_Factory;
import cc.norvaria.mvp.module.train.interactor.CollectionInteractorImpl_Factory;
import cc.norvaria.mvp.module.train.interactor.CourseCustomInteractorImpl_Factory;
import cc.norvaria.mvp.module.train.interactor.CourseDetailsInteractorImpl_Factory;
import cc.norvaria.mvp.module.train.interactor.CourseInteractorImpl_Factory;
import cc.norvaria.mvp.module.train.interactor.HistoryInteractorImpl_Factory;
import cc.norvaria.mvp.module.train.interactor.InformationInteractorImpl_Factory;
import cc.norvaria.mvp.module.train.interactor.LogPersonalInteractorImpl_Factory;
import cc.norvaria.mvp.module.train.interactor.MovementInteractorImpl_Factory;
import cc.norvaria.mvp.module.train.interactor.PersonalInteractorImpl_Factory;
import cc.norvaria.mvp.module.train.interactor.PersonalTrainDetailsInteractorImpl_Factory;
import cc.norvaria.mvp.module.train.interactor.ReportLookInteractorImpl_Factory;
import cc.norvaria.mvp.module.train.interactor.SportGradeInteractorImpl_Factory;
import cc.norvaria.mvp.module.train.interactor.SportsCourseInteractorImpl_Factory;
import cc.norvaria.mvp.module.train.interactor.TargetInteractorImpl_Factory;
import cc.norvaria.mvp.module.train.interactor.TeamInteractorImpl_Factory;
import cc.norvaria.mvp.module.train.interactor.TrainInteractorImpl_Factory;
import cc.norvaria.mvp.module.train.interactor.TrainSportInteractorImpl_Factory;
import cc.norvaria.mvp.presenter.club.ClubCampDetailsPresenterImpl;
import cc.norvaria.mvp.presenter.club.ClubCampDetailsPresenterImpl_Factory;
import cc.norvaria.mvp.presenter.club.ClubCampPresenterImpl;
import cc.norvaria.mvp.presenter.club.ClubCampPresenterImpl_Factory;
import cc.norvaria.mvp.presenter.club.ClubCoachPresenterImpl;
import cc.norvaria.mvp.presenter.club.ClubCoachPresenterImpl_Factory;
import cc.norvaria.mvp.presenter.club.ClubDetailsPresenterImpl;
import cc.norvaria.mvp.presenter.club.ClubDetailsPresenterImpl_Factory;
import cc.norvaria.mvp.presenter.club.ClubHomePersenterImpl;
import cc.norvaria.mvp.presenter.club.ClubHomePersenterImpl_Factory;
import cc.norvaria.mvp.presenter.club.ClubIntentPresenterImpl;
import cc.norvaria.mvp.presenter.club.ClubIntentPresenterImpl_Factory;
import cc.norvaria.mvp.presenter.club.ClubManger;
import cc.norvaria.mvp.presenter.club.ClubManger_MembersInjector;
import cc.norvaria.mvp.presenter.club.ClubNewPresenterImpl;
import cc.norvaria.mvp.presenter.club.ClubNewPresenterImpl_Factory;
import cc.norvaria.mvp.presenter.club.ClubPresenterImpl;
import cc.norvaria.mvp.presenter.club.ClubPresenterImpl_Factory;
import cc.norvaria.mvp.presenter.club.ClubTeamPresenterImpl;
import cc.norvaria.mvp.presenter.club.ClubTeamPresenterImpl_Factory;
import cc.norvaria.mvp.presenter.find.CampDetailsPresenterImpl;
import cc.norvaria.mvp.presenter.find.CampDetailsPresenterImpl_Factory;
import cc.norvaria.mvp.presenter.find.CampHistoryPresenterImpl;
import cc.norvaria.mvp.presenter.find.CampHistoryPresenterImpl_Factory;
import cc.norvaria.mvp.presenter.find.FindPresenterImpl;
import cc.norvaria.mvp.presenter.find.FindPresenterImpl_Factory;
import cc.norvaria.mvp.presenter.train.AboutCoachPresenterImpl;
import cc.norvaria.mvp.presenter.train.AboutCoachPresenterImpl_Factory;
import cc.norvaria.mvp.presenter.train.ActionPresenterImpl;
import cc.norvaria.mvp.presenter.train.ActionPresenterImpl_Factory;
import cc.norvaria.mvp.presenter.train.CacheUpdateManger;
import cc.norvaria.mvp.presenter.train.CacheUpdateManger_MembersInjector;
import cc.norvaria.mvp.presenter.train.CollectionManger;
import cc.norvaria.mvp.presenter.train.CollectionManger_MembersInjector;
import cc.norvaria.mvp.presenter.train.CollectionPresenterImpl;
import cc.norvaria.mvp.presenter.train.CollectionPresenterImpl_Factory;
import cc.norvaria.mvp.presenter.train.CourseCustomPresenterImpl;
import cc.norvaria.mvp.presenter.train.CourseCustomPresenterImpl_Factory;
import cc.norvaria.mvp.presenter.train.CourseDetailsPresenterImpl;
import cc.norvaria.mvp.presenter.train.CourseDetailsPresenterImpl_Factory;
import cc.norvaria.mvp.presenter.train.CoursePresenterImpl;
import cc.norvaria.mvp.presenter.train.CoursePresenterImpl_Factory;
import cc.norvaria.mvp.presenter.train.HistoryPresenterImpl;
import cc.norvaria.mvp.presenter.train.HistoryPresenterImpl_Factory;
import cc.norvaria.mvp.presenter.train.InformationPresenterImpl;
import cc.norvaria.mvp.presenter.train.InformationPresenterImpl_Factory;
import cc.norvaria.mvp.presenter.train.LogPersonalPresenterImpl;
import cc.norvaria.mvp.presenter.train.LogPersonalPresenterImpl_Factory;
import cc.norvaria.mvp.presenter.train.MovementPresenterImpl;
import cc.norvaria.mvp.presenter.train.MovementPresenterImpl_Factory;
import cc.norvaria.mvp.presenter.train.PersonalPersenterImpl;
import cc.norvaria.mvp.presenter.train.PersonalPersenterImpl_Factory;
import cc.norvaria.mvp.presenter.train.PersonalTrainDetailsPresenterImpl;
import cc.norvaria.mvp.presenter.train.PersonalTrainDetailsPresenterImpl_Factory;
import cc.norvaria.mvp.presenter.train.ReportLookPresenterImpl;
import cc.norvaria.mvp.presenter.train.ReportLookPresenterImpl_Factory;
import cc.norvaria.mvp.presenter.train.SportGradePresenterImpl;
import cc.norvaria.mvp.presenter.train.SportGradePresenterImpl_Factory;
import cc.norvaria.mvp.presenter.train.SportsCoursePresenterImpl;
import cc.norvaria.mvp.presenter.train.SportsCoursePresenterImpl_Factory;
import cc.norvaria.mvp.presenter.train.TargetPresenterImpl;
import cc.norvaria.mvp.presenter.train.TargetPresenterImpl_Factory;
import cc.norvaria.mvp.presenter.train.TeamPresenterImpl;
import cc.norvaria.mvp.presenter.train.TeamPresenterImpl_Factory;
import cc.norvaria.mvp.presenter.train.TrainPresenterImpl;
import cc.norvaria.mvp.presenter.train.TrainPresenterImpl_Factory;
import cc.norvaria.mvp.presenter.train.TrainSportPresenterImpl;
import cc.norvaria.mvp.presenter.train.TrainSportPresenterImpl_Factory;
import cc.norvaria.mvp.view.club.activity.ClubAddRankingActivity;
import cc.norvaria.mvp.view.club.activity.ClubAddRankingActivity_MembersInjector;
import cc.norvaria.mvp.view.club.activity.ClubCampDetailsActivity;
import cc.norvaria.mvp.view.club.activity.ClubCampDetailsActivity_MembersInjector;
import cc.norvaria.mvp.view.club.activity.ClubCourseActivity;
import cc.norvaria.mvp.view.club.activity.ClubCourseActivity_MembersInjector;
import cc.norvaria.mvp.view.club.activity.ClubCourseExerciseActivity;
import cc.norvaria.mvp.view.club.activity.ClubCourseExerciseActivity_MembersInjector;
import cc.norvaria.mvp.view.club.activity.ClubCreateExerciseActivity;
import cc.norvaria.mvp.view.club.activity.ClubCreateExerciseActivity_MembersInjector;
import cc.norvaria.mvp.view.club.activity.ClubDetailsActivity;
import cc.norvaria.mvp.view.club.activity.ClubDetailsActivity_MembersInjector;
import cc.norvaria.mvp.view.club.activity.ClubExerciseActivity;
import cc.norvaria.mvp.view.club.activity.ClubExerciseActivity_MembersInjector;
import cc.norvaria.mvp.view.club.activity.ClubFindExerciseActivity;
import cc.norvaria.mvp.view.club.activity.ClubFindExerciseActivity_MembersInjector;
import cc.norvaria.mvp.view.club.activity.ClubManageActivity;
import cc.norvaria.mvp.view.club.activity.ClubManageActivity_MembersInjector;
import cc.norvaria.mvp.view.club.activity.ClubNewActivity;
import cc.norvaria.mvp.view.club.activity.ClubNewActivity_MembersInjector;
import cc.norvaria.mvp.view.club.activity.ClubQueryActivity;
import cc.norvaria.mvp.view.club.activity.ClubQueryActivity_MembersInjector;
import cc.norvaria.mvp.view.club.activity.ClubRankingActivity;
import cc.norvaria.mvp.view.club.activity.ClubRankingActivity_MembersInjector;
import cc.norvaria.mvp.view.club.activity.ClubRankingAllActivity;
import cc.norvaria.mvp.view.club.activity.ClubRankingAllActivity_MembersInjector;
import cc.norvaria.mvp.view.club.activity.ClubTeamDetailsActivity;
import cc.norvaria.mvp.view.club.activity.ClubTeamDetailsActivity_MembersInjector;
import cc.norvaria.mvp.view.club.fragment.ClubCommunityFragment;
import cc.norvaria.mvp.view.club.fragment.ClubCommunityFragment_MembersInjector;
import cc.norvaria.mvp.view.club.fragment.ClubCourseFragment;
import cc.norvaria.mvp.view.club.fragment.ClubCourseFragment_MembersInjector;
import cc.norvaria.mvp.view.club.fragment.ClubExerciseFragment;
import cc.norvaria.mvp.view.club.fragment.ClubExerciseFragment_MembersInjector;
import cc.norvaria.mvp.view.club.fragment.ClubExerciseIngFragment;
import cc.norvaria.mvp.view.club.fragment.ClubExerciseIngFragment_MembersInjector;
import cc.norvaria.mvp.view.club.fragment.ClubExerciseOverFragment;
import cc.norvaria.mvp.view.club.fragment.ClubExerciseOverFragment_MembersInjector;
import cc.norvaria.mvp.view.club.fragment.ClubRankingAllFragment;
import cc.norvaria.mvp.view.club.fragment.ClubRankingAllFragment_MembersInjector;
import cc.norvaria.mvp.view.club.fragment.ClubRankingFragment;
import cc.norvaria.mvp.view.club.fragment.ClubRankingFragment_MembersInjector;
import cc.norvaria.mvp.view.club.fragment.ClubRankingMonthFragment;
import cc.norvaria.mvp.view.club.fragment.ClubRankingMonthFragment_MembersInjector;
import cc.norvaria.mvp.view.club.fragment.ClubTeamFragment;
import cc.norvaria.mvp.view.club.fragment.ClubTeamFragment_MembersInjector;
import cc.norvaria.mvp.view.find.activity.CampDetailsActivity;
import cc.norvaria.mvp.view.find.activity.CampDetailsActivity_MembersInjector;
import cc.norvaria.mvp.view.find.activity.CampHistoryListActivity;
import cc.norvaria.mvp.view.find.activity.CampHistoryListActivity_MembersInjector;
import cc.norvaria.mvp.view.find.activity.CampMyListActivity;
import cc.norvaria.mvp.view.find.fragment.CampCompletionStatusFragment;
import cc.norvaria.mvp.view.find.fragment.CampCompletionStatusFragment_MembersInjector;
import cc.norvaria.mvp.view.find.fragment.CampFragment;
import cc.norvaria.mvp.view.find.fragment.CampFragment_MembersInjector;
import cc.norvaria.mvp.view.find.fragment.CampTrainDynamicFragment;
import cc.norvaria.mvp.view.find.fragment.CampTrainDynamicFragment_MembersInjector;
import cc.norvaria.mvp.view.home.ClubFragment;
import cc.norvaria.mvp.view.home.ClubFragment_MembersInjector;
import cc.norvaria.mvp.view.home.FindFragment;
import cc.norvaria.mvp.view.home.FindFragment_MembersInjector;
import cc.norvaria.mvp.view.home.FreeTrainingFragment;
import cc.norvaria.mvp.view.home.FreeTrainingFragment_MembersInjector;
import cc.norvaria.mvp.view.home.MovementFragment;
import cc.norvaria.mvp.view.home.MovementFragment_MembersInjector;
import cc.norvaria.mvp.view.home.PlanHomeFragment;
import cc.norvaria.mvp.view.home.PlanHomeFragment_MembersInjector;
import cc.norvaria.mvp.view.home.TrainHomeActivity;
import cc.norvaria.mvp.view.home.TrainHomeActivity_MembersInjector;
import cc.norvaria.mvp.view.home.TrainingPlanFragment;
import cc.norvaria.mvp.view.home.TrainingPlanFragment_MembersInjector;
import cc.norvaria.mvp.view.me.activity.CoachInfoActivity;
import cc.norvaria.mvp.view.me.activity.CoachInfoActivity_MembersInjector;
import cc.norvaria.mvp.view.me.activity.CoachReserveActivity;
import cc.norvaria.mvp.view.me.activity.CoachReserveActivity_MembersInjector;
import cc.norvaria.mvp.view.me.activity.PersonalDetailsActivity;
import cc.norvaria.mvp.view.me.activity.PersonalDetailsActivity_MembersInjector;
import cc.norvaria.mvp.view.train.activity.AboutCoachActivity;
import cc.norvaria.mvp.view.train.activity.AboutCoachActivity_MembersInjector;
import cc.norvaria.mvp.view.train.activity.AboutDetailsActivity;
import cc.norvaria.mvp.view.train.activity.AboutDetailsActivity_MembersInjector;
import cc.norvaria.mvp.view.train.activity.AboutTripActivity;
import cc.norvaria.mvp.view.train.activity.AboutTripActivity_MembersInjector;
import cc.norvaria.mvp.view.train.activity.ActionActivity;
import cc.norvaria.mvp.view.train.activity.ActionActivity_MembersInjector;
import cc.norvaria.mvp.view.train.activity.ActionDetailsActivity;
import cc.norvaria.mvp.view.train.activity.ActionDetailsActivity_MembersInjector;
import cc.norvaria.mvp.view.train.activity.ActionSearchActivity;
import cc.norvaria.mvp.view.train.activity.ActionSearchActivity_MembersInjector;
import cc.norvaria.mvp.view.train.activity.CourseActivity;
import cc.norvaria.mvp.view.train.activity.CourseActivity_MembersInjector;
import cc.norvaria.mvp.view.train.activity.CourseCollectionActivity;
import cc.norvaria.mvp.view.train.activity.CourseCollectionActivity_MembersInjector;
import cc.norvaria.mvp.view.train.activity.CourseCustomActivity;
import cc.norvaria.mvp.view.train.activity.CourseCustomActivity_MembersInjector;
import cc.norvaria.mvp.view.train.activity.CourseDetailsActivity;
import cc.norvaria.mvp.view.train.activity.CourseDetailsActivity_MembersInjector;
import cc.norvaria.mvp.view.train.activity.CourseTypeActivity;
import cc.norvaria.mvp.view.train.activity.CourseTypeActivity_MembersInjector;
import cc.norvaria.mvp.view.train.activity.FindWebActivity;
import cc.norvaria.mvp.view.train.activity.FindWebActivity_MembersInjector;
import cc.norvaria.mvp.view.train.activity.InformationDetailsActivity;
import cc.norvaria.mvp.view.train.activity.InformationDetailsActivity_MembersInjector;
import cc.norvaria.mvp.view.train.activity.InformationListActivity;
import cc.norvaria.mvp.view.train.activity.InformationListActivity_MembersInjector;
import cc.norvaria.mvp.view.train.activity.PersonalTrainReportActivity;
import cc.norvaria.mvp.view.train.activity.PersonalTrainReportActivity_MembersInjector;
import cc.norvaria.mvp.view.train.activity.PersonalTrainSportActivity;
import cc.norvaria.mvp.view.train.activity.PersonalTrainSportActivity_MembersInjector;
import cc.norvaria.mvp.view.train.activity.ReportPersonalLookActivity;
import cc.norvaria.mvp.view.train.activity.ReportPersonalLookActivity_MembersInjector;
import cc.norvaria.mvp.view.train.activity.ScanInputActivity;
import cc.norvaria.mvp.view.train.activity.ScanInputActivity_MembersInjector;
import cc.norvaria.mvp.view.train.activity.SportGradeActivity;
import cc.norvaria.mvp.view.train.activity.SportGradeActivity_MembersInjector;
import cc.norvaria.mvp.view.train.activity.SportGradeShareActivity;
import cc.norvaria.mvp.view.train.activity.SportGradeShareActivity_MembersInjector;
import cc.norvaria.mvp.view.train.activity.TargetReachActivity;
import cc.norvaria.mvp.view.train.activity.TargetReachActivity_MembersInjector;
import cc.norvaria.mvp.view.train.activity.TargetSetActivity;
import cc.norvaria.mvp.view.train.activity.TargetSetActivity_MembersInjector;
import cc.norvaria.mvp.view.train.activity.TeamJoinActivity;
import cc.norvaria.mvp.view.train.activity.TeamJoinActivity_MembersInjector;
import cc.norvaria.mvp.view.train.activity.TeamReportActivity;
import cc.norvaria.mvp.view.train.activity.TeamReportActivity_MembersInjector;
import cc.norvaria.mvp.view.train.activity.TeamSportActivity;
import cc.norvaria.mvp.view.train.activity.TeamSportActivity_MembersInjector;
import cc.norvaria.mvp.view.train.activity.TrainCustomizedActivity;
import cc.norvaria.mvp.view.train.activity.TrainCustomizedActivity_MembersInjector;
import cc.norvaria.mvp.view.train.activity.TrainDetailsActivity;
import cc.norvaria.mvp.view.train.activity.TrainDetailsActivity_MembersInjector;
import cc.norvaria.mvp.view.train.activity.TrainFreeSportS03Activity;
import cc.norvaria.mvp.view.train.activity.TrainFreeSportS03Activity_MembersInjector;
import cc.norvaria.mvp.view.train.activity.TrainHistoryActivity;
import cc.norvaria.mvp.view.train.activity.TrainHistoryActivity_MembersInjector;
import cc.norvaria.mvp.view.train.activity.TrainReportActivity;
import cc.norvaria.mvp.view.train.activity.TrainReportActivity_MembersInjector;
import cc.norvaria.mvp.view.train.activity.TrainSportActivity;
import cc.norvaria.mvp.view.train.activity.TrainSportActivity_MembersInjector;
import cc.norvaria.mvp.view.train.activity.TrainSportEndActivity;
import cc.norvaria.mvp.view.train.activity.TrainSportEndActivity_MembersInjector;
import cc.norvaria.mvp.view.train.activity.TrainSportShareActivity;
import cc.norvaria.mvp.view.train.activity.TrainSportShareActivity_MembersInjector;
import cc.norvaria.mvp.view.train.fragment.CollectionInformationFragment;
import cc.norvaria.mvp.view.train.fragment.CollectionInformationFragment_MembersInjector;
import cc.norvaria.mvp.view.train.fragment.PersonalLogFragment;
import cc.norvaria.mvp.view.train.fragment.PersonalLogFragment_MembersInjector;
import cc.norvaria.mvp.view.train.fragment.PersonalReportFragment;
import cc.norvaria.mvp.view.train.fragment.PersonalReportFragment_MembersInjector;
import cc.norvaria.mvp.view.train.fragment.ScanInputClubFragment;
import cc.norvaria.mvp.view.train.fragment.ScanInputClubFragment_MembersInjector;
import cc.norvaria.mvp.view.train.fragment.ScanInputTeamFragment;
import cc.norvaria.mvp.view.train.fragment.ScanInputTeamFragment_MembersInjector;
import cc.norvaria.mvp.view.train.fragment.SportsPowerCourseFragment;
import cc.norvaria.mvp.view.train.fragment.SportsPowerCourseFragment_MembersInjector;
import cc.norvaria.mvp.view.train.fragment.TeamLogFragment;
import cc.norvaria.mvp.view.train.fragment.TeamLogFragment_MembersInjector;
import cc.norvaria.mvp.view.train.fragment.TeamReportFragment;
import cc.norvaria.mvp.view.train.fragment.TeamReportFragment_MembersInjector;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.widget.zxing.activity.CaptureActivity;
import cc.norvaria.widget.zxing.activity.CaptureActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Holds one field per dependency: Provider fields produce the Retrofit instance, the TrainService
 * or a presenter, and MembersInjector fields fill a screen or manager. Fields are assigned only
 * inside initialize and initialize2, and the class is final, so after construction nothing here
 * changes state. Each inject call just reuses what was built.
 */
public final class DaggerTrainComponent implements TrainComponent {
  /**
   * Root of the network chain. It reads Retrofit from the base component on every get and backs
   * both getRetrofit and the TrainService provider, so both see whatever the base component
   * returns at the moment of the call.
   */
  private Provider<Retrofit> getRetrofitProvider;

  /**
   * Only findFragmentMembersInjector reads it. No presenter provider in this class is wrapped in a
   * scoping provider, so whether instances are reused is up to each presenter's factory, not this
   * component.
   */
  private Provider<FindPresenterImpl> findPresenterImplProvider;

  /**
   * The single TrainService provider. It is passed to every members injector in this class,
   * including the five that take no presenter. It wraps getRetrofitProvider and so has to be
   * assigned after it.
   */
  private Provider<TrainService> provideTrainServiceProvider;

  private MembersInjector<FindFragment> findFragmentMembersInjector;

  /**
   * Shared by CourseActivity, PersonalTrainReportActivity and TeamReportActivity. Changing the
   * course presenter type or its interactor affects all three screens.
   */
  private Provider<CoursePresenterImpl> coursePresenterImplProvider;

  private MembersInjector<CourseActivity> courseActivityMembersInjector;

  /**
   * Shared by SportsPowerCourseFragment and CourseTypeActivity.
   */
  private Provider<SportsCoursePresenterImpl> sportsCoursePresenterImplProvider;

  private MembersInjector<SportsPowerCourseFragment> sportsPowerCourseFragmentMembersInjector;

  /**
   * Shared by four injectors: CourseDetailsActivity, TrainDetailsActivity and TrainReportActivity
   * in initialize, and TeamReportFragment in initialize2. That is why it has to exist before
   * initialize2 runs.
   */
  private Provider<CourseDetailsPresenterImpl> courseDetailsPresenterImplProvider;

  private MembersInjector<CourseDetailsActivity> courseDetailsActivityMembersInjector;

  private MembersInjector<TrainDetailsActivity> trainDetailsActivityMembersInjector;

  /**
   * Used by TrainSportActivity and TrainSportShareActivity, but not by TrainSportEndActivity,
   * whose injector takes only the TrainService provider.
   */
  private Provider<TrainSportPresenterImpl> trainSportPresenterImplProvider;

  private MembersInjector<TrainSportActivity> trainSportActivityMembersInjector;

  /**
   * Built from the TrainService provider alone, so this component gives TrainSportEndActivity no
   * presenter.
   */
  private MembersInjector<TrainSportEndActivity> trainSportEndActivityMembersInjector;

  private MembersInjector<TrainSportShareActivity> trainSportShareActivityMembersInjector;

  /**
   * Shared by ActionActivity, ActionDetailsActivity, ActionSearchActivity and
   * TrainCustomizedActivity.
   */
  private Provider<ActionPresenterImpl> actionPresenterImplProvider;

  private MembersInjector<ActionActivity> actionActivityMembersInjector;

  private MembersInjector<ActionDetailsActivity> actionDetailsActivityMembersInjector;

  private MembersInjector<ActionSearchActivity> actionSearchActivityMembersInjector;

  private MembersInjector<TrainCustomizedActivity> trainCustomizedActivityMembersInjector;

  /**
   * Used by ClubDetailsActivity and ClubManageActivity. The separate
   * clubDetailsPresenterImplProvider serves ClubCourseActivity and ClubCourseFragment instead.
   */
  private Provider<ClubPresenterImpl> clubPresenterImplProvider;

  private MembersInjector<ClubDetailsActivity> clubDetailsActivityMembersInjector;

  /**
   * Shared by InformationListActivity, InformationDetailsActivity and FindWebActivity.
   */
  private Provider<InformationPresenterImpl> informationPresenterImplProvider;

  private MembersInjector<InformationListActivity> informationListActivityMembersInjector;

  private MembersInjector<InformationDetailsActivity> informationDetailsActivityMembersInjector;

  /**
   * Shared by five injectors: the three about-coach screens in the train section and
   * CoachReserveActivity and CoachInfoActivity in the me section.
   */
  private Provider<AboutCoachPresenterImpl> aboutCoachPresenterImplProvider;

  private MembersInjector<AboutCoachActivity> aboutCoachActivityMembersInjector;

  private MembersInjector<AboutTripActivity> aboutTripActivityMembersInjector;

  private MembersInjector<AboutDetailsActivity> aboutDetailsActivityMembersInjector;

  /**
   * Shared by CourseCollectionActivity, CollectionInformationFragment and ScanInputActivity. The
   * two scan-input fragments use teamPresenterImplProvider instead.
   */
  private Provider<CollectionPresenterImpl> collectionPresenterImplProvider;

  private MembersInjector<CourseCollectionActivity> courseCollectionActivityMembersInjector;

  private MembersInjector<CollectionInformationFragment> collectionInformationFragmentMembersInjector;

  /**
   * Shared by five injectors: TeamJoinActivity, TeamSportActivity, CaptureActivity,
   * ScanInputClubFragment and ScanInputTeamFragment.
   */
  private Provider<TeamPresenterImpl> teamPresenterImplProvider;

  private MembersInjector<TeamJoinActivity> teamJoinActivityMembersInjector;

  private MembersInjector<TeamSportActivity> teamSportActivityMembersInjector;

  private Provider<CourseCustomPresenterImpl> courseCustomPresenterImplProvider;

  private MembersInjector<CourseCustomActivity> courseCustomActivityMembersInjector;

  private MembersInjector<TrainReportActivity> trainReportActivityMembersInjector;

  private MembersInjector<CourseTypeActivity> courseTypeActivityMembersInjector;

  private MembersInjector<FindWebActivity> findWebActivityMembersInjector;

  private Provider<ClubCampDetailsPresenterImpl> clubCampDetailsPresenterImplProvider;

  private MembersInjector<ClubCampDetailsActivity> clubCampDetailsActivityMembersInjector;

  /**
   * CaptureActivity lives in the zxing widget package but is wired exactly like a train screen,
   * with teamPresenterImplProvider and the TrainService provider.
   */
  private MembersInjector<CaptureActivity> captureActivityMembersInjector;

  private MembersInjector<TrainFreeSportS03Activity> trainFreeSportS03ActivityMembersInjector;

  /**
   * CacheUpdateManger is not a view; its injector takes only the TrainService provider.
   */
  private MembersInjector<CacheUpdateManger> cacheUpdateMangerMembersInjector;

  private Provider<MovementPresenterImpl> movementPresenterImplProvider;

  private MembersInjector<MovementFragment> movementFragmentMembersInjector;

  /**
   * Shared by TrainingPlanFragment, FreeTrainingFragment, PlanHomeFragment and TrainHomeActivity.
   */
  private Provider<TrainPresenterImpl> trainPresenterImplProvider;

  private MembersInjector<TrainingPlanFragment> trainingPlanFragmentMembersInjector;

  private MembersInjector<FreeTrainingFragment> freeTrainingFragmentMembersInjector;

  private Provider<ClubHomePersenterImpl> clubHomePersenterImplProvider;

  private MembersInjector<ClubFragment> clubFragmentMembersInjector;

  /**
   * The most widely shared presenter provider. Ten injectors use it, nine club screens and
   * CampFragment from the find section, and the last of these are built in initialize2.
   */
  private Provider<ClubCampPresenterImpl> clubCampPresenterImplProvider;

  private MembersInjector<ClubCommunityFragment> clubCommunityFragmentMembersInjector;

  private MembersInjector<ClubManageActivity> clubManageActivityMembersInjector;

  private MembersInjector<ScanInputActivity> scanInputActivityMembersInjector;

  private MembersInjector<ScanInputClubFragment> scanInputClubFragmentMembersInjector;

  private MembersInjector<ScanInputTeamFragment> scanInputTeamFragmentMembersInjector;

  private MembersInjector<ClubExerciseActivity> clubExerciseActivityMembersInjector;

  private MembersInjector<ClubExerciseIngFragment> clubExerciseIngFragmentMembersInjector;

  private MembersInjector<ClubExerciseOverFragment> clubExerciseOverFragmentMembersInjector;

  private MembersInjector<ClubFindExerciseActivity> clubFindExerciseActivityMembersInjector;

  private MembersInjector<ClubRankingActivity> clubRankingActivityMembersInjector;

  /**
   * Shared by ClubCreateExerciseActivity and by the three ranking fragments: ranking, all-ranking
   * and month-ranking.
   */
  private Provider<ClubIntentPresenterImpl> clubIntentPresenterImplProvider;

  private MembersInjector<ClubCreateExerciseActivity> clubCreateExerciseActivityMembersInjector;

  /**
   * Its only user is ClubRankingAllActivity, while the matching ClubRankingAllFragment gets
   * clubIntentPresenterImplProvider.
   */
  private Provider<ClubCoachPresenterImpl> clubCoachPresenterImplProvider;

  private MembersInjector<ClubRankingAllActivity> clubRankingAllActivityMembersInjector;

  /**
   * Like the other manager injectors, it sets only the TrainService provider.
   */
  private MembersInjector<ClubManger> clubMangerMembersInjector;

  private MembersInjector<ClubRankingFragment> clubRankingFragmentMembersInjector;

  private MembersInjector<ClubAddRankingActivity> clubAddRankingActivityMembersInjector;

  private MembersInjector<ClubRankingAllFragment> clubRankingAllFragmentMembersInjector;

  private MembersInjector<ClubRankingMonthFragment> clubRankingMonthFragmentMembersInjector;

  private MembersInjector<CoachReserveActivity> coachReserveActivityMembersInjector;

  private MembersInjector<CoachInfoActivity> coachInfoActivityMembersInjector;

  private MembersInjector<PersonalTrainReportActivity> personalTrainReportActivityMembersInjector;

  /**
   * Used once in initialize, by PersonalReportFragment, and once in initialize2, by
   * PersonalDetailsActivity.
   */
  private Provider<PersonalTrainDetailsPresenterImpl> personalTrainDetailsPresenterImplProvider;

  private MembersInjector<PersonalReportFragment> personalReportFragmentMembersInjector;

  private Provider<LogPersonalPresenterImpl> logPersonalPresenterImplProvider;

  private MembersInjector<PersonalLogFragment> personalLogFragmentMembersInjector;

  private MembersInjector<PlanHomeFragment> planHomeFragmentMembersInjector;

  private MembersInjector<TrainHomeActivity> trainHomeActivityMembersInjector;

  /**
   * Assigned in initialize but read by ClubCourseFragment in initialize2, which is one reason the
   * two steps cannot be swapped.
   */
  private Provider<ClubDetailsPresenterImpl> clubDetailsPresenterImplProvider;

  private MembersInjector<ClubCourseActivity> clubCourseActivityMembersInjector;

  private Provider<TargetPresenterImpl> targetPresenterImplProvider;

  private MembersInjector<TargetSetActivity> targetSetActivityMembersInjector;

  private MembersInjector<TargetReachActivity> targetReachActivityMembersInjector;

  private Provider<HistoryPresenterImpl> historyPresenterImplProvider;

  private MembersInjector<TrainHistoryActivity> trainHistoryActivityMembersInjector;

  private Provider<ClubNewPresenterImpl> clubNewPresenterImplProvider;

  private MembersInjector<ClubNewActivity> clubNewActivityMembersInjector;

  private MembersInjector<ClubQueryActivity> clubQueryActivityMembersInjector;

  private MembersInjector<TeamReportActivity> teamReportActivityMembersInjector;

  private MembersInjector<TeamLogFragment> teamLogFragmentMembersInjector;

  private Provider<SportGradePresenterImpl> sportGradePresenterImplProvider;

  private MembersInjector<SportGradeActivity> sportGradeActivityMembersInjector;

  private MembersInjector<SportGradeShareActivity> sportGradeShareActivityMembersInjector;

  private Provider<ReportLookPresenterImpl> reportLookPresenterImplProvider;

  private MembersInjector<ReportPersonalLookActivity> reportPersonalLookActivityMembersInjector;

  private MembersInjector<ClubCourseExerciseActivity> clubCourseExerciseActivityMembersInjector;

  private MembersInjector<ClubExerciseFragment> clubExerciseFragmentMembersInjector;

  private MembersInjector<ClubCourseFragment> clubCourseFragmentMembersInjector;

  private MembersInjector<PersonalDetailsActivity> personalDetailsActivityMembersInjector;

  private MembersInjector<TeamReportFragment> teamReportFragmentMembersInjector;

  /**
   * Set in initialize2 and takes only the TrainService provider, the same as CacheUpdateManger and
   * ClubManger.
   */
  private MembersInjector<CollectionManger> collectionMangerMembersInjector;

  private MembersInjector<CampFragment> campFragmentMembersInjector;

  /**
   * Shared by CampDetailsActivity, CampCompletionStatusFragment and CampTrainDynamicFragment, all
   * assigned in initialize2.
   */
  private Provider<CampDetailsPresenterImpl> campDetailsPresenterImplProvider;

  private MembersInjector<CampDetailsActivity> campDetailsActivityMembersInjector;

  private MembersInjector<CampCompletionStatusFragment> campCompletionStatusFragmentMembersInjector;

  private MembersInjector<CampTrainDynamicFragment> campTrainDynamicFragmentMembersInjector;

  private Provider<CampHistoryPresenterImpl> campHistoryPresenterImplProvider;

  private MembersInjector<CampHistoryListActivity> campHistoryListActivityMembersInjector;

  private Provider<ClubTeamPresenterImpl> clubTeamPresenterImplProvider;

  private MembersInjector<ClubTeamFragment> clubTeamFragmentMembersInjector;

  private MembersInjector<ClubTeamDetailsActivity> clubTeamDetailsActivityMembersInjector;

  /**
   * Its only user is PersonalTrainSportActivity, whose injector takes it as the second argument.
   */
  private Provider<PersonalPersenterImpl> personalPersenterImplProvider;

  private MembersInjector<PersonalTrainSportActivity> personalTrainSportActivityMembersInjector;

  /**
   * Runs the two initialization steps in a fixed order. initialize2 reads fields that initialize
   * assigns: the TrainService provider and the club details, personal train details, course
   * details and club camp presenter providers. If the calls were swapped, those create calls would
   * receive fields that are still null. The assert only triggers when assertions are enabled, and
   * build always passes its own non-null builder.
   */
  private DaggerTrainComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
    initialize2(builder);
  }

  /**
   * Returns a new Builder on each call. Because the constructor is private, this is the only way
   * to obtain a DaggerTrainComponent.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every field up to clubExerciseFragmentMembersInjector in dependency order: the
   * Retrofit provider first, then the TrainService provider built on it, and each presenter
   * provider before the injectors that take it. A field read above its own assignment would still
   * be null, so a new entry must go after everything it consumes.
   */
  private void initialize(final Builder builder) {
    // Retrofit comes from another component rather than from a module method here, so it is
    // wrapped in an anonymous Factory that forwards to the base component.
    this.getRetrofitProvider =
        new Factory<Retrofit>() {
          // Captured once from the builder. build has already thrown if the base component was
          // missing, so this is non-null when the factory is created.
          private final BaseApiComponent baseApiComponent = builder.baseApiComponent;

          @Override
          public Retrofit get() {
            // Calls the base component each time, with no caching in this class. If that call
            // returns null, checkNotNull throws a NullPointerException with this message, so null
            // never reaches TrainApiModule or getRetrofit's callers.
            return Preconditions.checkNotNull(
                baseApiComponent.getRetrofit(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Every presenter provider follows this pattern: a no-op members injector, so the presenter
    // gets no field injection from this component, combined with the factory of the matching
    // interactor.
    this.findPresenterImplProvider =
        FindPresenterImpl_Factory.create(
            MembersInjectors.<FindPresenterImpl>noOp(), FindInteractorImpl_Factory.create());

    // Takes the builder's module, which build has already replaced with a new TrainApiModule if
    // none was set, and the Retrofit provider. Assigning it before getRetrofitProvider would
    // capture null.
    this.provideTrainServiceProvider =
        TrainApiModule_ProvideTrainServiceFactory.create(
            builder.trainApiModule, getRetrofitProvider);

    // First consumer of the TrainService provider. Injectors that take both providers get the
    // presenter first and the service second, except PersonalTrainSportActivity's at the end of
    // initialize2, which takes them the other way round.
    this.findFragmentMembersInjector =
        FindFragment_MembersInjector.create(findPresenterImplProvider, provideTrainServiceProvider);

    this.coursePresenterImplProvider =
        CoursePresenterImpl_Factory.create(
            MembersInjectors.<CoursePresenterImpl>noOp(), CourseInteractorImpl_Factory.create());

    // CourseActivity's presenter provider is reused later for PersonalTrainReportActivity and
    // TeamReportActivity, so those screens receive the same presenter type.
    this.courseActivityMembersInjector =
        CourseActivity_MembersInjector.create(
            coursePresenterImplProvider, provideTrainServiceProvider);

    this.sportsCoursePresenterImplProvider =
        SportsCoursePresenterImpl_Factory.create(
            MembersInjectors.<SportsCoursePresenterImpl>noOp(),
            SportsCourseInteractorImpl_Factory.create());

    this.sportsPowerCourseFragmentMembersInjector =
        SportsPowerCourseFragment_MembersInjector.create(
            sportsCoursePresenterImplProvider, provideTrainServiceProvider);

    this.courseDetailsPresenterImplProvider =
        CourseDetailsPresenterImpl_Factory.create(
            MembersInjectors.<CourseDetailsPresenterImpl>noOp(),
            CourseDetailsInteractorImpl_Factory.create());

    this.courseDetailsActivityMembersInjector =
        CourseDetailsActivity_MembersInjector.create(
            courseDetailsPresenterImplProvider, provideTrainServiceProvider);

    // TrainDetailsActivity reuses the course details presenter provider; this class has no
    // separate train details presenter provider.
    this.trainDetailsActivityMembersInjector =
        TrainDetailsActivity_MembersInjector.create(
            courseDetailsPresenterImplProvider, provideTrainServiceProvider);

    this.trainSportPresenterImplProvider =
        TrainSportPresenterImpl_Factory.create(
            MembersInjectors.<TrainSportPresenterImpl>noOp(),
            TrainSportInteractorImpl_Factory.create());

    this.trainSportActivityMembersInjector =
        TrainSportActivity_MembersInjector.create(
            trainSportPresenterImplProvider, provideTrainServiceProvider);

    // Built from the TrainService provider alone, so TrainSportEndActivity_MembersInjector.create
    // here takes a single argument.
    this.trainSportEndActivityMembersInjector =
        TrainSportEndActivity_MembersInjector.create(provideTrainServiceProvider);

    // The share screen reuses the train-sport presenter provider, so both train-sport screens
    // receive the same presenter type.
    this.trainSportShareActivityMembersInjector =
        TrainSportShareActivity_MembersInjector.create(
            trainSportPresenterImplProvider, provideTrainServiceProvider);

    this.actionPresenterImplProvider =
        ActionPresenterImpl_Factory.create(
            MembersInjectors.<ActionPresenterImpl>noOp(), ActionInteractorImpl_Factory.create());

    this.actionActivityMembersInjector =
        ActionActivity_MembersInjector.create(
            actionPresenterImplProvider, provideTrainServiceProvider);

    // Same presenter provider as ActionActivity; the search and customized screens below reuse it
    // as well.
    this.actionDetailsActivityMembersInjector =
        ActionDetailsActivity_MembersInjector.create(
            actionPresenterImplProvider, provideTrainServiceProvider);

    this.actionSearchActivityMembersInjector =
        ActionSearchActivity_MembersInjector.create(
            actionPresenterImplProvider, provideTrainServiceProvider);

    // TrainCustomizedActivity is wired to the action presenter, not to a presenter of its own.
    this.trainCustomizedActivityMembersInjector =
        TrainCustomizedActivity_MembersInjector.create(
            actionPresenterImplProvider, provideTrainServiceProvider);

    this.clubPresenterImplProvider =
        ClubPresenterImpl_Factory.create(
            MembersInjectors.<ClubPresenterImpl>noOp(), ClubInteractorImpl_Factory.create());

    // Gets clubPresenterImplProvider, not clubDetailsPresenterImplProvider, even though the names
    // line up. Changing one does not affect the other.
    this.clubDetailsActivityMembersInjector =
        ClubDetailsActivity_MembersInjector.create(
            clubPresenterImplProvider, provideTrainServiceProvider);

    this.informationPresenterImplProvider =
        InformationPresenterImpl_Factory.create(
            MembersInjectors.<InformationPresenterImpl>noOp(),
            InformationInteractorImpl_Factory.create());

    this.informationListActivityMembersInjector =
        InformationListActivity_MembersInjector.create(
            informationPresenterImplProvider, provideTrainServiceProvider);

    this.informationDetailsActivityMembersInjector =
        InformationDetailsActivity_MembersInjector.create(
            informationPresenterImplProvider, provideTrainServiceProvider);

    this.aboutCoachPresenterImplProvider =
        AboutCoachPresenterImpl_Factory.create(
            MembersInjectors.<AboutCoachPresenterImpl>noOp(),
            AboutCoachInteractorImpl_Factory.create());

    this.aboutCoachActivityMembersInjector =
        AboutCoachActivity_MembersInjector.create(
            aboutCoachPresenterImplProvider, provideTrainServiceProvider);

    // The trip screen shares the about-coach presenter provider.
    this.aboutTripActivityMembersInjector =
        AboutTripActivity_MembersInjector.create(
            aboutCoachPresenterImplProvider, provideTrainServiceProvider);

    // The details screen also shares it, as do the two coach screens in the me section further
    // down.
    this.aboutDetailsActivityMembersInjector =
        AboutDetailsActivity_MembersInjector.create(
            aboutCoachPresenterImplProvider, provideTrainServiceProvider);

    this.collectionPresenterImplProvider =
        CollectionPresenterImpl_Factory.create(
            MembersInjectors.<CollectionPresenterImpl>noOp(),
            CollectionInteractorImpl_Factory.create());

    this.courseCollectionActivityMembersInjector =
        CourseCollectionActivity_MembersInjector.create(
            collectionPresenterImplProvider, provideTrainServiceProvider);

    // A fragment sharing the collection presenter provider with CourseCollectionActivity.
    this.collectionInformationFragmentMembersInjector =
        CollectionInformationFragment_MembersInjector.create(
            collectionPresenterImplProvider, provideTrainServiceProvider);

    this.teamPresenterImplProvider =
        TeamPresenterImpl_Factory.create(
            MembersInjectors.<TeamPresenterImpl>noOp(), TeamInteractorImpl_Factory.create());

    this.teamJoinActivityMembersInjector =
        TeamJoinActivity_MembersInjector.create(
            teamPresenterImplProvider, provideTrainServiceProvider);

    this.teamSportActivityMembersInjector =
        TeamSportActivity_MembersInjector.create(
            teamPresenterImplProvider, provideTrainServiceProvider);

    this.courseCustomPresenterImplProvider =
        CourseCustomPresenterImpl_Factory.create(
            MembersInjectors.<CourseCustomPresenterImpl>noOp(),
            CourseCustomInteractorImpl_Factory.create());

    this.courseCustomActivityMembersInjector =
        CourseCustomActivity_MembersInjector.create(
            courseCustomPresenterImplProvider, provideTrainServiceProvider);

    // TrainReportActivity is wired to the course details presenter provider assigned earlier in
    // this method.
    this.trainReportActivityMembersInjector =
        TrainReportActivity_MembersInjector.create(
            courseDetailsPresenterImplProvider, provideTrainServiceProvider);

    // CourseTypeActivity shares the sports course presenter provider with
    // SportsPowerCourseFragment.
    this.courseTypeActivityMembersInjector =
        CourseTypeActivity_MembersInjector.create(
            sportsCoursePresenterImplProvider, provideTrainServiceProvider);

    // FindWebActivity uses the information presenter provider, so it gets the same presenter type
    // as the information list and details screens.
    this.findWebActivityMembersInjector =
        FindWebActivity_MembersInjector.create(
            informationPresenterImplProvider, provideTrainServiceProvider);

    this.clubCampDetailsPresenterImplProvider =
        ClubCampDetailsPresenterImpl_Factory.create(
            MembersInjectors.<ClubCampDetailsPresenterImpl>noOp(),
            ClubCampDetailsInteractorImpl_Factory.create());

    this.clubCampDetailsActivityMembersInjector =
        ClubCampDetailsActivity_MembersInjector.create(
            clubCampDetailsPresenterImplProvider, provideTrainServiceProvider);

    // The team presenter provider must already be assigned above, which it is, at
    // teamPresenterImplProvider's assignment in this method.
    this.captureActivityMembersInjector =
        CaptureActivity_MembersInjector.create(teamPresenterImplProvider, provideTrainServiceProvider);

    // Takes only the TrainService provider, so this screen gets no presenter from this component.
    this.trainFreeSportS03ActivityMembersInjector =
        TrainFreeSportS03Activity_MembersInjector.create(provideTrainServiceProvider);

    // Manager type with no presenter; its injector only sets the TrainService.
    this.cacheUpdateMangerMembersInjector =
        CacheUpdateManger_MembersInjector.create(provideTrainServiceProvider);

    this.movementPresenterImplProvider =
        MovementPresenterImpl_Factory.create(
            MembersInjectors.<MovementPresenterImpl>noOp(), MovementInteractorImpl_Factory.create());

    this.movementFragmentMembersInjector =
        MovementFragment_MembersInjector.create(
            movementPresenterImplProvider, provideTrainServiceProvider);

    this.trainPresenterImplProvider =
        TrainPresenterImpl_Factory.create(
            MembersInjectors.<TrainPresenterImpl>noOp(), TrainInteractorImpl_Factory.create());

    this.trainingPlanFragmentMembersInjector =
        TrainingPlanFragment_MembersInjector.create(
            trainPresenterImplProvider, provideTrainServiceProvider);

    this.freeTrainingFragmentMembersInjector =
        FreeTrainingFragment_MembersInjector.create(
            trainPresenterImplProvider, provideTrainServiceProvider);

    this.clubHomePersenterImplProvider =
        ClubHomePersenterImpl_Factory.create(
            MembersInjectors.<ClubHomePersenterImpl>noOp(), ClubHomeInteractorImpl_Factory.create());

    // ClubFragment is the single user of the club home presenter provider.
    this.clubFragmentMembersInjector =
        ClubFragment_MembersInjector.create(clubHomePersenterImplProvider, provideTrainServiceProvider);

    this.clubCampPresenterImplProvider =
        ClubCampPresenterImpl_Factory.create(
            MembersInjectors.<ClubCampPresenterImpl>noOp(), ClubCampInteractorImpl_Factory.create());

    // First of the ten injectors built on clubCampPresenterImplProvider. The presenter provider is
    // assigned just above, so it is non-null here.
    this.clubCommunityFragmentMembersInjector =
        ClubCommunityFragment_MembersInjector.create(
            clubCampPresenterImplProvider, provideTrainServiceProvider);

    // Shares clubPresenterImplProvider with ClubDetailsActivity.
    this.clubManageActivityMembersInjector =
        ClubManageActivity_MembersInjector.create(clubPresenterImplProvider, provideTrainServiceProvider);

    // The scan-input activity uses the collection presenter provider, while its two fragments
    // below use the team presenter provider. Switching one side does not switch the other.
    this.scanInputActivityMembersInjector =
        ScanInputActivity_MembersInjector.create(
            collectionPresenterImplProvider, provideTrainServiceProvider);

    // Team presenter provider, shared with ScanInputTeamFragment and the team screens.
    this.scanInputClubFragmentMembersInjector =
        ScanInputClubFragment_MembersInjector.create(
            teamPresenterImplProvider, provideTrainServiceProvider);

    this.scanInputTeamFragmentMembersInjector =
        ScanInputTeamFragment_MembersInjector.create(
            teamPresenterImplProvider, provideTrainServiceProvider);

    // The exercise activity and its in-progress and finished fragments all draw from the club camp
    // presenter provider.
    this.clubExerciseActivityMembersInjector =
        ClubExerciseActivity_MembersInjector.create(
            clubCampPresenterImplProvider, provideTrainServiceProvider);

    this.clubExerciseIngFragmentMembersInjector =
        ClubExerciseIngFragment_MembersInjector.create(
            clubCampPresenterImplProvider, provideTrainServiceProvider);

    this.clubExerciseOverFragmentMembersInjector =
        ClubExerciseOverFragment_MembersInjector.create(
            clubCampPresenterImplProvider, provideTrainServiceProvider);

    this.clubFindExerciseActivityMembersInjector =
        ClubFindExerciseActivity_MembersInjector.create(
            clubCampPresenterImplProvider, provideTrainServiceProvider);

    // ClubRankingActivity uses the club camp presenter, while ClubRankingFragment further down
    // uses the club intent presenter.
    this.clubRankingActivityMembersInjector =
        ClubRankingActivity_MembersInjector.create(
            clubCampPresenterImplProvider, provideTrainServiceProvider);

    this.clubIntentPresenterImplProvider =
        ClubIntentPresenterImpl_Factory.create(
            MembersInjectors.<ClubIntentPresenterImpl>noOp(),
            ClubIntentInteractorImpl_Factory.create());

    // Only club screen in initialize given the club intent presenter outside the ranking
    // fragments.
    this.clubCreateExerciseActivityMembersInjector =
        ClubCreateExerciseActivity_MembersInjector.create(
            clubIntentPresenterImplProvider, provideTrainServiceProvider);

    this.clubCoachPresenterImplProvider =
        ClubCoachPresenterImpl_Factory.create(
            MembersInjectors.<ClubCoachPresenterImpl>noOp(),
            ClubCoachInteractorImpl_Factory.create());

    // ClubRankingAllActivity uses the club coach presenter, while its fragment
    // ClubRankingAllFragment uses the club intent presenter.
    this.clubRankingAllActivityMembersInjector =
        ClubRankingAllActivity_MembersInjector.create(
            clubCoachPresenterImplProvider, provideTrainServiceProvider);

    // ClubManger receives only the TrainService provider.
    this.clubMangerMembersInjector = ClubManger_MembersInjector.create(provideTrainServiceProvider);

    this.clubRankingFragmentMembersInjector =
        ClubRankingFragment_MembersInjector.create(
            clubIntentPresenterImplProvider, provideTrainServiceProvider);

    // ClubAddRankingActivity is wired to the club camp presenter provider, not to a
    // ranking-specific one.
    this.clubAddRankingActivityMembersInjector =
        ClubAddRankingActivity_MembersInjector.create(
            clubCampPresenterImplProvider, provideTrainServiceProvider);

    this.clubRankingAllFragmentMembersInjector =
        ClubRankingAllFragment_MembersInjector.create(
            clubIntentPresenterImplProvider, provideTrainServiceProvider);

    this.clubRankingMonthFragmentMembersInjector =
        ClubRankingMonthFragment_MembersInjector.create(
            clubIntentPresenterImplProvider, provideTrainServiceProvider);

    // A me-section screen sharing the about-coach presenter provider with the train-section coach
    // screens.
    this.coachReserveActivityMembersInjector =
        CoachReserveActivity_MembersInjector.create(
            aboutCoachPresenterImplProvider, provideTrainServiceProvider);

    this.coachInfoActivityMembersInjector =
        CoachInfoActivity_MembersInjector.create(
            aboutCoachPresenterImplProvider, provideTrainServiceProvider);

    // PersonalTrainReportActivity uses the course presenter provider, not
    // personalTrainDetailsPresenterImplProvider, which is assigned just below.
    this.personalTrainReportActivityMembersInjector =
        PersonalTrainReportActivity_MembersInjector.create(
            coursePresenterImplProvider, provideTrainServiceProvider);

    this.personalTrainDetailsPresenterImplProvider =
        PersonalTrainDetailsPresenterImpl_Factory.create(
            MembersInjectors.<PersonalTrainDetailsPresenterImpl>noOp(),
            PersonalTrainDetailsInteractorImpl_Factory.create());

    // First user of the personal train details presenter provider. PersonalDetailsActivity in
    // initialize2 is the second.
    this.personalReportFragmentMembersInjector =
        PersonalReportFragment_MembersInjector.create(
            personalTrainDetailsPresenterImplProvider, provideTrainServiceProvider);

    this.logPersonalPresenterImplProvider =
        LogPersonalPresenterImpl_Factory.create(
            MembersInjectors.<LogPersonalPresenterImpl>noOp(),
            LogPersonalInteractorImpl_Factory.create());

    // Shares the log presenter provider with TeamLogFragment further down.
    this.personalLogFragmentMembersInjector =
        PersonalLogFragment_MembersInjector.create(
            logPersonalPresenterImplProvider, provideTrainServiceProvider);

    // PlanHomeFragment and TrainHomeActivity share the train presenter provider with the two
    // training fragments above.
    this.planHomeFragmentMembersInjector =
        PlanHomeFragment_MembersInjector.create(trainPresenterImplProvider, provideTrainServiceProvider);

    this.trainHomeActivityMembersInjector =
        TrainHomeActivity_MembersInjector.create(
            trainPresenterImplProvider, provideTrainServiceProvider);

    this.clubDetailsPresenterImplProvider =
        ClubDetailsPresenterImpl_Factory.create(
            MembersInjectors.<ClubDetailsPresenterImpl>noOp(),
            ClubDetailsInteractorImpl_Factory.create());

    // ClubCourseActivity and ClubCourseFragment, built in initialize2, share the club details
    // presenter provider.
    this.clubCourseActivityMembersInjector =
        ClubCourseActivity_MembersInjector.create(
            clubDetailsPresenterImplProvider, provideTrainServiceProvider);

    this.targetPresenterImplProvider =
        TargetPresenterImpl_Factory.create(
            MembersInjectors.<TargetPresenterImpl>noOp(), TargetInteractorImpl_Factory.create());

    // TargetSetActivity and TargetReachActivity share the target presenter provider.
    this.targetSetActivityMembersInjector =
        TargetSetActivity_MembersInjector.create(targetPresenterImplProvider, provideTrainServiceProvider);

    this.targetReachActivityMembersInjector =
        TargetReachActivity_MembersInjector.create(
            targetPresenterImplProvider, provideTrainServiceProvider);

    this.historyPresenterImplProvider =
        HistoryPresenterImpl_Factory.create(
            MembersInjectors.<HistoryPresenterImpl>noOp(), HistoryInteractorImpl_Factory.create());

    this.trainHistoryActivityMembersInjector =
        TrainHistoryActivity_MembersInjector.create(
            historyPresenterImplProvider, provideTrainServiceProvider);

    this.clubNewPresenterImplProvider =
        ClubNewPresenterImpl_Factory.create(
            MembersInjectors.<ClubNewPresenterImpl>noOp(), ClubNewInteractorImpl_Factory.create());

    // ClubNewActivity and ClubQueryActivity share the club new presenter provider.
    this.clubNewActivityMembersInjector =
        ClubNewActivity_MembersInjector.create(clubNewPresenterImplProvider, provideTrainServiceProvider);

    this.clubQueryActivityMembersInjector =
        ClubQueryActivity_MembersInjector.create(clubNewPresenterImplProvider, provideTrainServiceProvider);

    // TeamReportActivity uses the course presenter provider, while TeamReportFragment in
    // initialize2 uses the course details presenter provider.
    this.teamReportActivityMembersInjector =
        TeamReportActivity_MembersInjector.create(
            coursePresenterImplProvider, provideTrainServiceProvider);

    // Team log fragment reuses the personal log presenter provider.
    this.teamLogFragmentMembersInjector =
        TeamLogFragment_MembersInjector.create(
            logPersonalPresenterImplProvider, provideTrainServiceProvider);

    this.sportGradePresenterImplProvider =
        SportGradePresenterImpl_Factory.create(
            MembersInjectors.<SportGradePresenterImpl>noOp(),
            SportGradeInteractorImpl_Factory.create());

    this.sportGradeActivityMembersInjector =
        SportGradeActivity_MembersInjector.create(
            sportGradePresenterImplProvider, provideTrainServiceProvider);

    // The share screen reuses the sport grade presenter provider.
    this.sportGradeShareActivityMembersInjector =
        SportGradeShareActivity_MembersInjector.create(
            sportGradePresenterImplProvider, provideTrainServiceProvider);

    this.reportLookPresenterImplProvider =
        ReportLookPresenterImpl_Factory.create(
            MembersInjectors.<ReportLookPresenterImpl>noOp(),
            ReportLookInteractorImpl_Factory.create());

    this.reportPersonalLookActivityMembersInjector =
        ReportPersonalLookActivity_MembersInjector.create(
            reportLookPresenterImplProvider, provideTrainServiceProvider);

    this.clubCourseExerciseActivityMembersInjector =
        ClubCourseExerciseActivity_MembersInjector.create(
            clubCampPresenterImplProvider, provideTrainServiceProvider);

    // Last assignment in this method. Everything after it is assigned in initialize2, which must
    // run next.
    this.clubExerciseFragmentMembersInjector =
        ClubExerciseFragment_MembersInjector.create(clubCampPresenterImplProvider, provideTrainServiceProvider);
  }

  /**
   * Continues the assignments begun in initialize and has to run after it, because several
   * injectors here take providers built there. It also creates the camp details, camp history,
   * club team and personal presenter providers, which nothing in initialize reads.
   */
  private void initialize2(final Builder builder) {
    // Reads clubDetailsPresenterImplProvider, assigned in initialize.
    this.clubCourseFragmentMembersInjector =
        ClubCourseFragment_MembersInjector.create(clubDetailsPresenterImplProvider, provideTrainServiceProvider);

    // Reads personalTrainDetailsPresenterImplProvider from initialize, shared with
    // PersonalReportFragment.
    this.personalDetailsActivityMembersInjector =
        PersonalDetailsActivity_MembersInjector.create(
            personalTrainDetailsPresenterImplProvider, provideTrainServiceProvider);

    // Reads courseDetailsPresenterImplProvider from initialize, making TeamReportFragment its
    // fourth user.
    this.teamReportFragmentMembersInjector =
        TeamReportFragment_MembersInjector.create(
            courseDetailsPresenterImplProvider, provideTrainServiceProvider);

    // Service-only injector, like those of CacheUpdateManger and ClubManger.
    this.collectionMangerMembersInjector =
        CollectionManger_MembersInjector.create(provideTrainServiceProvider);

    // Reads clubCampPresenterImplProvider from initialize, so the find section's CampFragment
    // receives the club camp presenter type.
    this.campFragmentMembersInjector =
        CampFragment_MembersInjector.create(clubCampPresenterImplProvider, provideTrainServiceProvider);

    this.campDetailsPresenterImplProvider =
        CampDetailsPresenterImpl_Factory.create(
            MembersInjectors.<CampDetailsPresenterImpl>noOp(),
            CampDetailsInteractorImpl_Factory.create());

    // First of three camp screens sharing the camp details presenter provider assigned just above.
    this.campDetailsActivityMembersInjector =
        CampDetailsActivity_MembersInjector.create(
            campDetailsPresenterImplProvider, provideTrainServiceProvider);

    this.campCompletionStatusFragmentMembersInjector =
        CampCompletionStatusFragment_MembersInjector.create(
            campDetailsPresenterImplProvider, provideTrainServiceProvider);

    // Shares the camp details presenter provider with the details activity and the
    // completion-status fragment.
    this.campTrainDynamicFragmentMembersInjector =
        CampTrainDynamicFragment_MembersInjector.create(
            campDetailsPresenterImplProvider, provideTrainServiceProvider);

    this.campHistoryPresenterImplProvider =
        CampHistoryPresenterImpl_Factory.create(
            MembersInjectors.<CampHistoryPresenterImpl>noOp(),
            CampHistoryInteractorImpl_Factory.create());

    // The camp history list is the single user of the camp history presenter provider.
    this.campHistoryListActivityMembersInjector =
        CampHistoryListActivity_MembersInjector.create(
            campHistoryPresenterImplProvider, provideTrainServiceProvider);

    this.clubTeamPresenterImplProvider =
        ClubTeamPresenterImpl_Factory.create(
            MembersInjectors.<ClubTeamPresenterImpl>noOp(), ClubTeamInteractorImpl_Factory.create());

    // ClubTeamFragment and ClubTeamDetailsActivity share the club team presenter provider.
    this.clubTeamFragmentMembersInjector =
        ClubTeamFragment_MembersInjector.create(clubTeamPresenterImplProvider, provideTrainServiceProvider);

    this.clubTeamDetailsActivityMembersInjector =
        ClubTeamDetailsActivity_MembersInjector.create(
            clubTeamPresenterImplProvider, provideTrainServiceProvider);

    this.personalPersenterImplProvider =
        PersonalPersenterImpl_Factory.create(
            MembersInjectors.<PersonalPersenterImpl>noOp(), PersonalInteractorImpl_Factory.create());

    // Arguments follow this injector's create signature: TrainService provider first, presenter
    // provider second, the reverse of every other two-argument injector here.
    this.personalTrainSportActivityMembersInjector =
        PersonalTrainSportActivity_MembersInjector.create(provideTrainServiceProvider, personalPersenterImplProvider);
  }

  /**
   * Goes through the same null-checking provider as the TrainService chain, so a null from the
   * base component shows up here as a NullPointerException.
   */
  @Override
  public Retrofit getRetrofit() {
    return getRetrofitProvider.get();
  }

  /**
   * Each inject overload passes its argument to the injector stored for that exact type. Overloads
   * are chosen from the argument's static type, so an object declared as a supertype is injected
   * with that supertype's injector.
   */
  @Override
  public void inject(FindFragment findFragment) {
    findFragmentMembersInjector.injectMembers(findFragment);
  }

  @Override
  public void inject(CourseActivity courseActivity) {
    courseActivityMembersInjector.injectMembers(courseActivity);
  }

  @Override
  public void inject(SportsPowerCourseFragment sportsPowerCourseFragment) {
    sportsPowerCourseFragmentMembersInjector.injectMembers(sportsPowerCourseFragment);
  }

  @Override
  public void inject(CourseDetailsActivity courseDetailsActivity) {
    courseDetailsActivityMembersInjector.injectMembers(courseDetailsActivity);
  }

  @Override
  public void inject(TrainDetailsActivity trainDetailsActivity) {
    trainDetailsActivityMembersInjector.injectMembers(trainDetailsActivity);
  }

  @Override
  public void inject(TrainSportActivity trainSportActivity) {
    trainSportActivityMembersInjector.injectMembers(trainSportActivity);
  }

  /**
   * Injects only the TrainService, because this injector was built without a presenter provider.
   */
  @Override
  public void inject(TrainSportEndActivity trainSportEndActivity) {
    trainSportEndActivityMembersInjector.injectMembers(trainSportEndActivity);
  }

  @Override
  public void inject(TrainSportShareActivity trainSportShareActivity) {
    trainSportShareActivityMembersInjector.injectMembers(trainSportShareActivity);
  }

  @Override
  public void inject(ActionActivity actionActivity) {
    actionActivityMembersInjector.injectMembers(actionActivity);
  }

  @Override
  public void inject(ActionDetailsActivity activity) {
    actionDetailsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ActionSearchActivity activity) {
    actionSearchActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TrainCustomizedActivity activity) {
    trainCustomizedActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ClubDetailsActivity activity) {
    clubDetailsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(InformationListActivity activity) {
    informationListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(InformationDetailsActivity activity) {
    informationDetailsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AboutCoachActivity activity) {
    aboutCoachActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AboutTripActivity activity) {
    aboutTripActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AboutDetailsActivity activity) {
    aboutDetailsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CourseCollectionActivity activity) {
    courseCollectionActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CollectionInformationFragment fragment) {
    collectionInformationFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TeamJoinActivity activity) {
    teamJoinActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TeamSportActivity activity) {
    teamSportActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CourseCustomActivity activity) {
    courseCustomActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TrainReportActivity activity) {
    trainReportActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CourseTypeActivity activity) {
    courseTypeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FindWebActivity activity) {
    findWebActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ClubCampDetailsActivity activity) {
    clubCampDetailsActivityMembersInjector.injectMembers(activity);
  }

  /**
   * CaptureActivity receives the team presenter and the TrainService, like the team and scan-input
   * screens.
   */
  @Override
  public void inject(CaptureActivity activity) {
    captureActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TrainFreeSportS03Activity activity) {
    trainFreeSportS03ActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Injects only the TrainService into the manager; no presenter is involved.
   */
  @Override
  public void inject(CacheUpdateManger manger) {
    cacheUpdateMangerMembersInjector.injectMembers(manger);
  }

  @Override
  public void inject(MovementFragment fragment) {
    movementFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TrainingPlanFragment fragment) {
    trainingPlanFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FreeTrainingFragment fragment) {
    freeTrainingFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ClubFragment fragment) {
    clubFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ClubCommunityFragment fragment) {
    clubCommunityFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ClubManageActivity activity) {
    clubManageActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ScanInputActivity activity) {
    scanInputActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ScanInputClubFragment fragment) {
    scanInputClubFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ScanInputTeamFragment fragment) {
    scanInputTeamFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ClubExerciseActivity activity) {
    clubExerciseActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ClubExerciseIngFragment fragment) {
    clubExerciseIngFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ClubExerciseOverFragment fragment) {
    clubExerciseOverFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ClubFindExerciseActivity activity) {
    clubFindExerciseActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ClubRankingActivity activity) {
    clubRankingActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ClubCreateExerciseActivity activity) {
    clubCreateExerciseActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ClubRankingAllActivity activity) {
    clubRankingAllActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Same as the other managers: only the TrainService is set.
   */
  @Override
  public void inject(ClubManger clubManger) {
    clubMangerMembersInjector.injectMembers(clubManger);
  }

  @Override
  public void inject(ClubRankingFragment fragment) {
    clubRankingFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ClubAddRankingActivity activity) {
    clubAddRankingActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ClubRankingAllFragment fragment) {
    clubRankingAllFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ClubRankingMonthFragment fragment) {
    clubRankingMonthFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CoachReserveActivity coachReserveActivity) {
    coachReserveActivityMembersInjector.injectMembers(coachReserveActivity);
  }

  @Override
  public void inject(CoachInfoActivity coachInfoActivity) {
    coachInfoActivityMembersInjector.injectMembers(coachInfoActivity);
  }

  @Override
  public void inject(PersonalTrainReportActivity activity) {
    personalTrainReportActivityMembersInjector.injectMembers(activity);
  }

  /**
   * The parameter name says activity, but the type is a fragment, which is what selects this
   * overload.
   */
  @Override
  public void inject(PersonalReportFragment activity) {
    personalReportFragmentMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PersonalLogFragment activity) {
    personalLogFragmentMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PlanHomeFragment activity) {
    planHomeFragmentMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TrainHomeActivity activity) {
    trainHomeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ClubCourseActivity activity) {
    clubCourseActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TargetSetActivity activity) {
    targetSetActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TargetReachActivity activity) {
    targetReachActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TrainHistoryActivity activity) {
    trainHistoryActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ClubNewActivity activity) {
    clubNewActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ClubQueryActivity activity) {
    clubQueryActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TeamReportActivity activity) {
    teamReportActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TeamLogFragment fragment) {
    teamLogFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SportGradeActivity activity) {
    sportGradeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SportGradeShareActivity activity) {
    sportGradeShareActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ReportPersonalLookActivity activity) {
    reportPersonalLookActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ClubCourseExerciseActivity activity) {
    clubCourseExerciseActivityMembersInjector.injectMembers(activity);
  }

  /**
   * ClubExerciseFragment is injected with the club camp presenter provider and the TrainService.
   */
  @Override
  public void inject(ClubExerciseFragment activity) {
    clubExerciseFragmentMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ClubCourseFragment activity) {
    clubCourseFragmentMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PersonalDetailsActivity activity) {
    personalDetailsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TeamReportFragment fragment) {
    teamReportFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Injects only the TrainService into the collection manager.
   */
  @Override
  public void inject(CollectionManger collectionManger) {
    collectionMangerMembersInjector.injectMembers(collectionManger);
  }

  /**
   * CampMyListActivity has no stored injector. A no-op injector is obtained on each call and
   * leaves the activity unchanged, so this component sets nothing on it.
   */
  @Override
  public void inject(CampMyListActivity collectionManger) {
    MembersInjectors.<CampMyListActivity>noOp().injectMembers(collectionManger);
  }

  /**
   * The parameter name is collectionManger, but it is a CampFragment, so this overload uses the
   * club camp presenter injector.
   */
  @Override
  public void inject(CampFragment collectionManger) {
    campFragmentMembersInjector.injectMembers(collectionManger);
  }

  @Override
  public void inject(CampDetailsActivity activity) {
    campDetailsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CampCompletionStatusFragment activity) {
    campCompletionStatusFragmentMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CampTrainDynamicFragment fragment) {
    campTrainDynamicFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CampHistoryListActivity activity) {
    campHistoryListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ClubTeamFragment fragment) {
    clubTeamFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ClubTeamDetailsActivity activity) {
    clubTeamDetailsActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Fills the activity from the TrainService provider and the personal presenter provider.
   */
  @Override
  public void inject(PersonalTrainSportActivity activity) {
    personalTrainSportActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two inputs for construction. The setters return the builder for chaining and can
   * be called more than once; the last non-null value is kept.
   */
  public static final class Builder {
    /**
     * Optional. build replaces a missing module with a new default TrainApiModule.
     */
    private TrainApiModule trainApiModule;

    /**
     * Required. The Retrofit provider reads from it, so build refuses to continue without it.
     */
    private BaseApiComponent baseApiComponent;

    /**
     * Private, so builders come only from DaggerTrainComponent.builder().
     */
    private Builder() {}

    /**
     * Sets the default module before checking the base component, so even a failing call leaves a
     * default module on this builder. A missing base component throws IllegalStateException naming
     * BaseApiComponent. Each successful call creates a new component with its own providers; two
     * builds from one builder share the module and base component but none of the providers.
     */
    public TrainComponent build() {
      if (trainApiModule == null) {
        this.trainApiModule = new TrainApiModule();
      }
      if (baseApiComponent == null) {
        throw new IllegalStateException(
            BaseApiComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTrainComponent(this);
    }

    /**
     * checkNotNull rejects null with a NullPointerException. To get the default module, skip this
     * call rather than passing null.
     */
    public Builder trainApiModule(TrainApiModule trainApiModule) {
      this.trainApiModule = Preconditions.checkNotNull(trainApiModule);
      return this;
    }

    /**
     * Also rejects null through checkNotNull. Calling build without ever setting this throws
     * IllegalStateException instead.
     */
    public Builder baseApiComponent(BaseApiComponent baseApiComponent) {
      this.baseApiComponent = Preconditions.checkNotNull(baseApiComponent);
      return this;
    }
  }
}
