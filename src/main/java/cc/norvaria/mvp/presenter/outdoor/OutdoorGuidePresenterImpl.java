/*
 * Drives the outdoor guide screen by mapping menu positions to view navigation, building a fan-out
 * menu of four sport-type buttons on demand, and running two team requests against the passed API
 * service. Every outcome is reported back through the attached OutdoorGuideView, and every view
 * call is skipped when no view is attached. showSportModelDialog must run before
 * toggleSportModelDialog, because only it creates leftCenterMenu, and it builds that menu at most
 * once per presenter. Network results are observed on the Android main thread, and their
 * subscriptions are added to the inherited mDisposable.
 */
package cc.norvaria.mvp.presenter.outdoor;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cc.norvaria.R;
import cc.norvaria.constant.OutdoorConstant;
import cc.norvaria.mvp.module.outdoor.entity.OutDoorQuitTeam;
import cc.norvaria.mvp.module.outdoor.entity.TeamBean;
import cc.norvaria.mvp.module.outdoor.interactor.OutdoorGuideInteractor;
import cc.norvaria.mvp.module.outdoor.interactor.OutdoorGuideInteractorImpl;
import cc.norvaria.mvp.presenter.base.BasePresenter;
import cc.norvaria.mvp.view.outdoor.view.OutdoorGuideView;
import cc.norvaria.net.service.OutDoorApiService;
import cc.norvaria.widget.outdoor.FloatingActionBar.FloatingActionButton;
import cc.norvaria.widget.outdoor.FloatingActionBar.FloatingActionMenu;
import cc.norvaria.widget.outdoor.FloatingActionBar.SubActionButton;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

public class OutdoorGuidePresenterImpl extends BasePresenter<OutdoorGuideView, Nullable> implements OutdoorGuidePresenter {

    private OutdoorGuideInteractor outdoorGuideInteractor;

    @Inject
    public OutdoorGuidePresenterImpl(OutdoorGuideInteractorImpl outdoorGuideInteractor) {
        this.outdoorGuideInteractor = outdoorGuideInteractor;
    }

    /**
     * Request codes handed to startNextActivity: menu position 0 sends 11 and position 1 sends 12.
     */
    public static final int RESULT_TEAM = 11;
    public static final int RESULT_STARTLINE = 12;
    /**
     * Created by showRoundLayout and then read by toggleSportModelDialog and by each sub-button
     * click; it stays null until the first showSportModelDialog call.
     */
    private FloatingActionMenu leftCenterMenu;
    /**
     * Set to true on the first showSportModelDialog call and never cleared here, so later calls
     * never build a second menu.
     */
    private boolean isDialogShowing = false;

    /**
     * Position 0 opens the next screen with RESULT_TEAM, 1 with RESULT_STARTLINE, and 2 asks the
     * view for a map screenshot; any other position does nothing.
     */
    @Override
    public void onClickMenu(int pos) {
        switch (pos) {
            case 0:
                if (getView() != null) {
                    getView().startNextActivity(RESULT_TEAM);
                }
                break;
            case 1:
                if (getView() != null) {
                    getView().startNextActivity(RESULT_STARTLINE);
                }
                break;
            case 2:
                if (getView() != null) {
                    getView().showMapScreenShot();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showSportModelDialog(Activity activity, RelativeLayout guideRoundBg, ImageView guideRoundIg) {
        // The flag is raised before the build, so if showRoundLayout throws, the exception is only
        // printed and no later call tries again.
        if (!isDialogShowing) {
            isDialogShowing = true;
            try {
                showRoundLayout(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens or closes the menu built by showSportModelDialog; if it is called before that,
     * leftCenterMenu is null and the resulting NullPointerException is caught and printed.
     */
    @Override
    public void toggleSportModelDialog() {
        try {
            leftCenterMenu.toggle(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the round centre button and its four sub-buttons from resources, then ties the menu's
     * open and close animations to the view.
     */
    private void showRoundLayout(final Activity activity) {

        // getDimensionPixelOffset and getDimensionPixelSize convert the dimension resources to
        // pixels for the current screen density.
        int actionMargin = activity.getResources().getDimensionPixelOffset(R.dimen.action_button_margin);
        int actionMarginBottom = activity.getResources().getDimensionPixelOffset(R.dimen.action_button_margin_bottom);
        int actionMenuRadius = activity.getResources().getDimensionPixelSize(R.dimen.red_action_menu_radius);

        final ImageView fabIconStar = new ImageView(activity);
        fabIconStar.setImageDrawable(activity.getResources().getDrawable(R.drawable.select_dialog_cancle));
        FrameLayout.LayoutParams starParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The bottom side uses its own dimension, while the other three sides share actionMargin.
        starParams.setMargins(actionMargin, actionMargin, actionMargin, actionMarginBottom);
        final FloatingActionButton leftCenterButton = new FloatingActionButton.Builder(activity)
                .setContentView(fabIconStar)
                .setBackgroundDrawable(R.drawable.shape_round_circular_bg)
                .setPosition(5)
                .setLayoutParams(starParams)
                .build();

        // A single builder is reused: each setContentView followed by build() below yields a
        // separate SubActionButton that shares blueContentParams.
        SubActionButton.Builder lCSubBuilder = new SubActionButton.Builder(activity);
        FrameLayout.LayoutParams blueContentParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        lCSubBuilder.setLayoutParams(blueContentParams);


        ImageView lcIcon1 = new ImageView(activity);
        ImageView lcIcon2 = new ImageView(activity);
        ImageView lcIcon3 = new ImageView(activity);
        ImageView lcIcon4 = new ImageView(activity);

        lcIcon1.setImageDrawable(activity.getResources().getDrawable(R.drawable.outdoor_guid_menu_walk_select));
        lcIcon2.setImageDrawable(activity.getResources().getDrawable(R.drawable.outdoor_guid_menu_run_select));
        lcIcon3.setImageDrawable(activity.getResources().getDrawable(R.drawable.outdoor_guid_menu_cyc_select));
        lcIcon4.setImageDrawable(activity.getResources().getDrawable(R.drawable.outdoor_guid_menu_clmb_select));


        // walk
        SubActionButton button1 = lCSubBuilder.setContentView(lcIcon1, blueContentParams).build();
        // Each sub-button passes its sport constant to the view with false as the second argument
        // and then toggles the menu; the four listeners differ only in the constant.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getView() != null) {
                    getView().onSelectSportType(OutdoorConstant.Walking, false);
                }

                leftCenterMenu.toggle(true);
            }
        });

        // run
        SubActionButton button2 = lCSubBuilder.setContentView(lcIcon2, blueContentParams).build();
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getView() != null) {
                    getView().onSelectSportType(OutdoorConstant.Running, false);
                }

                leftCenterMenu.toggle(true);
            }
        });

        // cycling
        SubActionButton button3 = lCSubBuilder.setContentView(lcIcon3, blueContentParams).build();
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getView() != null) {
                    getView().onSelectSportType(OutdoorConstant.Cycling, false);
                }
                leftCenterMenu.toggle(true);
            }
        });

        // climbing
        SubActionButton button4 = lCSubBuilder.setContentView(lcIcon4, blueContentParams).build();
        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getView() != null) {
                    getView().onSelectSportType(OutdoorConstant.Mountaineering, false);
                }
                leftCenterMenu.toggle(true);
            }
        });
        // The sub-buttons are added in walk, run, cycling, climbing order and placed at
        // actionMenuRadius around leftCenterButton, between the given start and end angles.
        leftCenterMenu = new FloatingActionMenu.Builder(activity)
                .addSubActionView(button1)
                .addSubActionView(button2)
                .addSubActionView(button3)
                .addSubActionView(button4)
                .setRadius(actionMenuRadius)
                .setStartAngle(309)
                .setEndAngle(231)
                .attachTo(leftCenterButton)
                .build();
        // Opening makes the button and icon visible and rotates the icon from 0 to 90 degrees;
        // closing rotates it back from 90 to 0.
        leftCenterMenu.setStateChangeListener(new FloatingActionMenu.MenuStateChangeListener() {
            @Override
            public void onMenuOpened(FloatingActionMenu menu) {
                fabIconStar.setVisibility(View.VISIBLE);
                leftCenterButton.setVisibility(View.VISIBLE);
                fabIconStar.setRotation(0);
                PropertyValuesHolder pvhR = PropertyValuesHolder.ofFloat(View.ROTATION, 90);
                ObjectAnimator animation = ObjectAnimator.ofPropertyValuesHolder(fabIconStar, pvhR);
                animation.start();

            }

            @Override
            public void onMenuClosed(FloatingActionMenu menu) {
                fabIconStar.setRotation(90);
                PropertyValuesHolder pvhR = PropertyValuesHolder.ofFloat(View.ROTATION, 0);
                final ObjectAnimator animation = ObjectAnimator.ofPropertyValuesHolder(fabIconStar, pvhR);
                animation.start();
                // Hiding waits for the close animation to end: only then are the button and icon
                // set to GONE and the view told to hide the sport picker.
                animation.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        leftCenterButton.setVisibility(View.GONE);
                        fabIconStar.setVisibility(View.GONE);
                        if (getView() != null) {
                            getView().hideSelectSportType();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }
        });

    }

    /**
     * Asks for the teams the user has joined, using an empty parameter map; success passes the
     * TeamBean to showTeam, and any error passes null, so the view must read null as a failed
     * lookup.
     */
    @Override
    public void querySportGroup(OutDoorApiService outDoorService) {
        HashMap<String, String> param = new HashMap<>();

        // The request runs on the io scheduler and both callbacks run on the main thread, so the
        // view is updated on the UI thread.
        Disposable disposable = outDoorService.getJoinedTeam(
                "outdoor?do=getJoinedTeam",
                param)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TeamBean>() {
                    @Override
                    public void accept(TeamBean teamBean) {
                        if (getView() != null) {
                            getView().showTeam(teamBean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (getView() != null) {
                            getView().showTeam(null);
                        }
                    }
                });
        mDisposable.add(disposable);
    }


    /**
     * Sends the team id to start the team session; success calls startTeamSport without reading
     * the response, and failure passes the throwable's message, which can be null, to
     * errorTeamSport.
     */
    @Override
    public void startTeamSport(String teamId, OutDoorApiService outDoorService) {
        HashMap<String, String> param = new HashMap<>();
        param.put("teamId",teamId);

        Disposable disposable = outDoorService.startTeam(
                "outdoor?do=startTeam",
                param)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OutDoorQuitTeam>() {
                    @Override
                    public void accept(OutDoorQuitTeam responseBody) {
                        if (getView() != null) {
                            getView().startTeamSport();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (getView() != null) {
                            getView().errorTeamSport(throwable.getMessage());
                        }
                    }
                });
        mDisposable.add(disposable);
    }

}
