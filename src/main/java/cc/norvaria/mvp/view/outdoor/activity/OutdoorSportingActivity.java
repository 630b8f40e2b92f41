/*
 * Runs the live outdoor-workout screen. It shows running totals, draws the recorded path and a
 * planned route on the map, and handles the pause, continue, stop and lock controls. It also shows
 * team members as map markers. Workout data arrive through callbacks from the processing helper
 * (`initLocation`, `updateUI`, `stopFromServer`), each of which hands its work to `post` before
 * touching views. Presenter callbacks deliver team positions, route points and the save result.
 * `onCreate` wires listeners and the map, then either plays a 3-2-1 countdown or waits 1.5 s
 * before `initData` restores any saved session. Fields such as `positionLatLng`, `mDistanceValue`,
 * `isPauseSport` and `notifyCounter` link live updates, restored state and stop handling.
 */
package cc.norvaria.mvp.view.outdoor.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.mvp.module.outdoor.entity.MyLatLng;
import cc.norvaria.mvp.module.outdoor.entity.OutDoorGroupData;
import cc.norvaria.mvp.module.outdoor.entity.OutDoorSportMarker;
import cc.norvaria.mvp.module.outdoor.entity.RouteBean;
import cc.norvaria.mvp.module.outdoor.entity.SportsResultBean;
import cc.norvaria.mvp.presenter.outdoor.OutdoorSportingPresenterImpl;
import cc.norvaria.mvp.view.home.OutdoorGuidFragment;
import cc.norvaria.mvp.view.outdoor.view.OutdoorSportingView;
import cc.norvaria.net.service.OutDoorApiService;
import cc.norvaria.outdoorguard.util.BPLocationLatLng;
import cc.norvaria.outdoorguard.util.BPOutdoorSPreferenceHelper;
import cc.norvaria.outdoorguard.util.OutUtils;
import cc.norvaria.outdoorguard.util.OutdoorControl;
import cc.norvaria.outdoorguard.util.OutdoorTempBean;
import cc.norvaria.outdoorguard.util.UploadSportBean;
import cc.norvaria.outdoorguard.work.BPOutdoorControlUtil;
import cc.norvaria.outdoorguard.work.BPOutdoorProcessDataView;
import cc.norvaria.outdoorguard.work.helper.BPOutdoorProcessDataHelper;
import cc.norvaria.sdk.ble.manger.BleConnectStateInterface;
import cc.norvaria.sdk.ble.manger.BleConnectionManger;
import cc.norvaria.spref.OutdoorPrefHelper;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.utils.UIutils;
import cc.norvaria.utils.outdoor.OutdoorUtils;
import cc.norvaria.widget.dialog.GlobalDialog;
import cc.norvaria.widget.dialog.OutdoorSettingDialog;
import cc.norvaria.widget.dialog.ProgressDialog;
import cc.norvaria.widget.outdoor.circle.CircleProgressButton;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.shihoo.daemon.singlepixel.SinglePixelActivity;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * 室外运动页面
 */

public class OutdoorSportingActivity extends OutdoorBaseActivity implements OutdoorSportingView, BleConnectStateInterface, AMap.OnMapLoadedListener, AMap.OnMapTouchListener, AMap.OnMarkerClickListener, BPOutdoorProcessDataView {
    /**
     * Filled by `initInject`. It serves as this screen's presenter through `setPresenter`, and
     * carries team location uploads, head-image and route downloads, cancelling and uploading.
     */
    @Inject
    OutdoorSportingPresenterImpl outdoorSportingPresenter;
    /**
     * Not used directly here; it is handed to the presenter's team calls (`updateLocation`,
     * `cancleSport`).
     */
    @Inject
    OutDoorApiService outDoorApiService;
    @BindView(R.id.bt_pause)
    Button btPause;
    @BindView(R.id.bt_continue)
    Button btContinue;
    @BindView(R.id.bt_stop)
    Button btStop;
    @BindView(R.id.ig_lock)
    ImageView igLock;
    @BindView(R.id.ig_map)
    ImageView igMap;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.map_switch_type)
    ImageView mapSwitchType;
    @BindView(R.id.map_switch_location)
    ImageView mapSwitchLocation;
    @BindView(R.id.map_switch_data)
    ImageView mapSwitchData;
    @BindView(R.id.rl_map)
    RelativeLayout rlMap;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.circleProgressButton)
    CircleProgressButton circleProgressButton;
    @BindView(R.id.rl_lock)
    RelativeLayout rlLock;
    @BindView(R.id.tv_sport_distance)
    TextView tvSportDistance;
    @BindView(R.id.tv_start_count)
    TextView tvStartCount;
    @BindView(R.id.rl_start_count)
    RelativeLayout rlStartCount;
    /**
     * Read from preferences in `initView`. Codes 2 to 5 choose the sport name in `initTitle`, the
     * fields shown in `setPaceText`, and the start-marker icon. Any other code leaves those texts
     * untouched.
     */
    private int currentSportType;
    /**
     * These data views and their captions are looked up by id in `initDataView` rather than bound
     * through annotations.
     */
    private ImageView ig_data_gps;
    private TextView tv_sport_data1;
    private TextView tv_sport_data2;
    private TextView tv_sport_data3;
    private TextView tv_sport_data4;
    private TextView tv_sport_data5;
    private TextView tv_sport_data6;
    private TextView tv_sport_data1_name;
    private TextView tv_sport_data3_name;
    private TextView tv_sport_data5_name;
    private TextView tv_sport_data6_name;
    private OutdoorSettingDialog outdoorSettingDialog;
    private ProgressDialog progressDialog;
    /**
     * Elapsed time text copied from a restored session in `initData`.
     */
    public String mTimeValue;

    @BindView(R.id.data_title)
    RelativeLayout data_title;
    @BindView(R.id.iv_data_core)
    ImageView iv_data_core;
    @BindView(R.id.tv_data_power_level)
    TextView tv_data_power_level;
    @BindView(R.id.map_title)
    RelativeLayout map_title;
    @BindView(R.id.iv_map_core)
    ImageView iv_map_core;
    @BindView(R.id.tv_map_power_level)
    TextView tv_map_power_level;
    @BindView(R.id.iv_map_gps)
    ImageView iv_map_gps;
    @BindView(R.id.iv_data_set)
    ImageView iv_data_set;
    @BindView(R.id.tv_sport_name)
    TextView tv_sport_name;
    @BindView(R.id.pl_root)
    RelativeLayout pl_root;


    /**
     * The recorded path as a list of segments, each an ordered list of points. `initData` replaces
     * the whole list with the saved session's list; it is drawn only in `initSportPtah`.
     */
    private List<List<MyLatLng>> mGpsPointArray = new ArrayList<>();
    /**
     * Gaps between segments; `initSportPtah` draws each entry's first two points as a dotted black
     * line.
     */
    private List<List<MyLatLng>> mGpsPausePointArray = new ArrayList<>();
    /**
     * Distance covered, parsed from `distanceKm` in live updates or restored from a saved session.
     * `stopSport` treats anything below 0.02 as too short to save.
     */
    private float mDistanceValue = 0;
    /**
     * Height of the root layout, measured after layout in `initIntent`. `openMap` slides the data
     * panel up by this many pixels to uncover the map.
     */
    private int phoneHeight;


    /**
     * Created once with an icon that depends on the sport type, then only moved; `initSportPtah`
     * removes it to force a fresh one.
     */
    private Marker startMarker;
    private Marker endMarker;
    /**
     * Last point drawn on the map. Each live update draws a segment from here to the new fix and
     * then replaces it. The camera buttons zoom to it, and `addEndMarker` places the end marker on
     * it.
     */
    private LatLng positionLatLng;
    private AMap aMap;
    /**
     * Counts taps on the map-type button; its value modulo 3 picks the map type.
     */
    private int mMapType;

    // 真实用于更新UI的数据
    private boolean isPauseSport;
    /**
     * Set when the user taps continue, so the next location update draws its segment dotted to
     * mark the paused stretch; `updateLocation` clears it again.
     */
    private boolean isContinueSport;
    /**
     * Counts live updates handled while not paused. It throttles the heavier work: distance and
     * map every 3rd update, GPS level and pace every 5th.
     */
    private int notifyCounter;

    /**
     * Popup showing one team member's name, rate, distance, speed and avatar; it is filled when
     * that member's marker is tapped.
     */
    private RelativeLayout out_group_data_rl;
    private TextView out_sport_group_name;
    private TextView out_sport_group_distance;
    private TextView out_sport_group_speed;
    private TextView out_sport_group_rate;
    private ImageView out_sport_group_user_head;

    /**
     * The planned route line; `showPointsRoute` removes the previous one before drawing a new one.
     */
    private Polyline starPolyLine;//开始路线
    private Marker currentMarker;//当前标点
    /**
     * Set only in team mode with a non-empty team number. When non-null, location updates go to
     * the presenter instead of moving the camera, and the too-short stop cancels through the
     * presenter.
     */
    private String sportTeamID;//运动组队id


    @Override
    protected void initInject() {
        // Fills the `@Inject` fields; the presenter and API service are null until this has run.
        outdoorComponent.inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_outdoor_sport;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // `mapView.onCreate` gets the saved state before `initMap` asks the view for its map. The
        // presenter is created and bound to this view before `initIntent` schedules anything that
        // reads data.
        super.onCreate(savedInstanceState);
        this.mapView.onCreate(savedInstanceState);
        initClick();
        initMap();
        BleConnectionManger.getInstance().addConnectStateListener(this);
        BPOutdoorProcessDataHelper.getInstance().setBpOutdoorProcessDataView(this);
        progressDialog = new ProgressDialog(this);
        outdoorSportingPresenter.onCreate();
        outdoorSportingPresenter.onBindView(this);
        initScreenLight(OutdoorPrefHelper.getInstance().getOutdoorSportScreenLight());
        initIntent();
    }

    /**
     * Chooses how the session starts. The guide screen's start value shows the countdown overlay
     * and starts the 3-2-1 animation after 300 ms. Any other or missing value waits 1500 ms and
     * restores data directly.
     */
    private void initIntent() {
        Intent intent = getIntent();
        String value = intent.getStringExtra(OutdoorGuidFragment.START_OUTDOOR_TAG);
        if (value != null && value.equals(OutdoorGuidFragment.START_OUTDOOR_VALUE)) {
            //需要开启倒计时
            tvStartCount.setVisibility(View.VISIBLE);
            rlStartCount.setVisibility(View.VISIBLE);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startCountDownAnim(3);
                }
            }, 300);
        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    initData();
                }
            }, 1500);
        }
        // Reads the root height in a later message so layout can happen first. If the height is
        // still 0, the app-wide `PHONE_HEIGHT` is used instead.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                int height = pl_root.getHeight();
                phoneHeight = height != 0 ? height : App.PHONE_HEIGHT;
            }
        });
    }

    /**
     * 开始倒计时动画
     *
     * @param count
     */
    private void startCountDownAnim(final int count) {
        // Recurses once per number. Starting at 3, the end of each scale animation calls this with
        // `count - 1`, so it shows 3, 2, 1. When 1 finishes, `count - 1` is 0, so the overlay is
        // hidden and `initData` runs. The null check stops the chain if the view has been unbound.
        if (tvStartCount != null) {
            tvStartCount.setText(count + "");
            Animation scale = AnimationUtils.loadAnimation(this, R.anim.anim_scale_start_count_down);
            scale.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (count - 1 > 0) {
                        startCountDownAnim(count - 1);
                    } else {
                        tvStartCount.setText("");
                        rlStartCount.setVisibility(View.GONE);
                        initData();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            AnimationSet animationSet = new AnimationSet(true);
            animationSet.addAnimation(scale);
            tvStartCount.startAnimation(animationSet);
        }
    }

    @Override
    protected void initView() {
        // The title shows the team number only when team mode is set and the stored team number is
        // not empty. `sportTeamID` is assigned only in that branch, so it stays null for solo
        // workouts.
        getTitleCenterTextView().setTextColor(Color.WHITE);
        getTitleLeftImageButton().setVisibility(View.GONE);
        initDataView();
        initTeamUI();
        // The sport type is read before `initTitle` runs, because `initTitle` switches on it.
        currentSportType = BPOutdoorSPreferenceHelper.getCurrentSportType(App.getAppContext());
        circleProgressButton.setCircleProcessListener(new CircleProgressButton.CircleProcessListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onFinished() {
                // The lock overlay is left only when the circular progress button reports
                // completion; its other callbacks do nothing here.
                unlockScreen();
            }

            @Override
            public void onCancelOk() {

            }

            @Override
            public void onReStart() {

            }
        });

        String teamNum = OutdoorPrefHelper.getInstance().getCurrentSportTeamNum();
        if (BPOutdoorSPreferenceHelper.getCurrentIsSportTeam(OutdoorSportingActivity.this) && !teamNum.equals("")) {
            getTitleCenterTextView().setText(String.format(getResources().getString(R.string.outdoor_team_id), teamNum));
            sportTeamID = BPOutdoorSPreferenceHelper.getCurrentSportTeamID(OutdoorSportingActivity.this);
        } else {
            getTitleCenterTextView().setText(OutdoorUtils.getSportTypeName(this, currentSportType));
        }
        getTitleLeftRelativeLayout().setVisibility(View.VISIBLE);
        getTitleRightImageButton().setVisibility(View.VISIBLE);
        getTitleLeftlinearLayoutTextView().setTextColor(getResources().getColor(R.color.bp_color_r8));
        getTitleLeftlinearLayoutTextView().setText(getResources().getString(R.string.outdoor_no_core));
        getTitleLeftlinearLayoutImage().setBackground(getResources().getDrawable(R.drawable.data_core_disconnect));
        initTitle();
    }

    private void initDataView() {
        tv_sport_data1 = (TextView) findViewById(R.id.tv_sport_data1);
        tv_sport_data2 = (TextView) findViewById(R.id.tv_sport_data2);
        tv_sport_data3 = (TextView) findViewById(R.id.tv_sport_data3);
        tv_sport_data1_name = (TextView) findViewById(R.id.tv_sport_data1_name);
        tv_sport_data3_name = (TextView) findViewById(R.id.tv_sport_data3_name);
        tv_sport_data4 = (TextView) findViewById(R.id.tv_sport_data4);
        tv_sport_data5 = (TextView) findViewById(R.id.tv_sport_data5);
        tv_sport_data6 = (TextView) findViewById(R.id.tv_sport_data6);
        tv_sport_data5_name = (TextView) findViewById(R.id.tv_sport_data5_name);
        tv_sport_data6_name = (TextView) findViewById(R.id.tv_sport_data6_name);
        ig_data_gps = (ImageView) findViewById(R.id.ig_data_gps);

        // One typeface loaded from assets is shared by the distance, countdown and six data
        // fields.
        Typeface typeFaceYaHei = Typeface.createFromAsset(getAssets(), "fonts/2.TTF");
        tvSportDistance.setTypeface(typeFaceYaHei);
        tv_sport_data1.setTypeface(typeFaceYaHei);
        tv_sport_data2.setTypeface(typeFaceYaHei);
        tv_sport_data3.setTypeface(typeFaceYaHei);
        tv_sport_data4.setTypeface(typeFaceYaHei);
        tv_sport_data5.setTypeface(typeFaceYaHei);
        tv_sport_data6.setTypeface(typeFaceYaHei);
        tvStartCount.setTypeface(typeFaceYaHei);
    }

    private void initTitle() {
        // Codes: 2 walk, 3 run, 4 cycle, 5 climb. Other codes leave the sport name as it was in
        // the layout.
        switch (currentSportType) {
            case 2:
                tv_sport_name.setText(getResources().getString(R.string.outdoor_type_walk));
                break;
            case 3:
                tv_sport_name.setText(getResources().getString(R.string.outdoor_type_run));
                break;
            case 4:
                tv_sport_name.setText(getResources().getString(R.string.outdoor_type_cycle));
                break;
            case 5:
                tv_sport_name.setText(getResources().getString(R.string.outdoor_type_clmb));
                break;
        }
    }

    private void initData() {
        // Restores a session kept by the processing helper, for example after the screen was
        // reopened mid-workout. If the helper has none, fields keep their defaults. Path drawing
        // is posted so it runs after this method, while the pause state is applied right away.
        SportsResultBean outdoorTempData = BPOutdoorProcessDataHelper.getInstance().getSportsResultBean();
        if (outdoorTempData != null) {

            this.mGpsPointArray = outdoorTempData.mGpsPointArray;
            this.mGpsPausePointArray = outdoorTempData.mGpsPausePointArray;
            this.mTimeValue = outdoorTempData.mTimeValue;
            this.mDistanceValue = outdoorTempData.mDistanceValue;
            if (mGpsPointArray != null && mGpsPointArray.size() > 0) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        initSportPtah();
                    }
                });

            }
            initSportStatus(outdoorTempData);
        }
    }

    private void initSportPtah() {
        // Redraws a restored session. The start marker goes on the first point of the first
        // segment, and the end marker and camera on the last point of the last segment. Pause gaps
        // are drawn dotted black, then every segment solid orange. Any exception, such as an empty
        // segment, is printed and stops drawing at that point.
        try {
            //起始位置
            MyLatLng startMyLatLng = mGpsPointArray.get(0).get(0);
            if (startMyLatLng != null) {
                // Removing and nulling the old marker makes `addStartMarker` create a new one
                // instead of moving it.
                if (startMarker != null) {
                    startMarker.remove();
                    startMarker = null;
                }
                addStartMarker(new LatLng(startMyLatLng.latitude, startMyLatLng.longitude));
            }
            // This checks that the first segment has points, but the position is taken from the
            // last segment's final point.
            if (mGpsPointArray.get(0).size() > 0) {//定位当前
                List<MyLatLng> mMyLatLngs = mGpsPointArray.get(mGpsPointArray.size() - 1);
                MyLatLng mMyLatLng = mMyLatLngs.get(mMyLatLngs.size() - 1);
                positionLatLng = new LatLng(mMyLatLng.latitude, mMyLatLng.longitude);
                addEndMarker();
                animateCamera();
            }
            //初始化暂停线段
            for (List<MyLatLng> p : mGpsPausePointArray) {
                List<LatLng> pausePoints = new ArrayList<>();
                pausePoints.add(new LatLng(p.get(0).latitude, p.get(0).longitude));
                pausePoints.add(new LatLng(p.get(1).latitude, p.get(1).longitude));
                OutdoorUtils.addDottedPath(aMap, pausePoints, Color.BLACK);
            }
            //初始化路径
            for (int i = 0; i < mGpsPointArray.size(); i++) {
                List<MyLatLng> p = mGpsPointArray.get(i);
                List<LatLng> pathPoints = new ArrayList<>();
                for (int j = 0; j < p.size(); j++) {
                    LatLng l = new LatLng(p.get(j).latitude, p.get(j).longitude);
                    pathPoints.add(l);
                }
                OutdoorUtils.addPath(aMap, pathPoints, Color.parseColor("#FF6933"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initClick() {
        // Registers the activity itself as click listener for the nine controls handled in
        // `onClickView`.
        btPause.setOnClickListener(this);
        btContinue.setOnClickListener(this);
        btStop.setOnClickListener(this);
        igLock.setOnClickListener(this);
        igMap.setOnClickListener(this);
        mapSwitchType.setOnClickListener(this);
        mapSwitchLocation.setOnClickListener(this);
        mapSwitchData.setOnClickListener(this);
        iv_data_set.setOnClickListener(this);
    }

    @Override
    protected void onClickView(View v) {

        // A tap anywhere while the team-member popup is visible only closes the popup and is
        // otherwise ignored.
        if (hindGroupMemberInfo()) {
            return;
        }

        // Pause and continue update the buttons locally, set the flags `updateDataFromServer` and
        // `updateLocation` read, and tell the workout service through `BPOutdoorControlUtil`.
        if (v == btPause) {
            pauseSport();
            isPauseSport = true;

            BPOutdoorControlUtil.viewPauseWorkToServer();
        } else if (v == btContinue) {
            continueSport();
            isPauseSport = false;
            isContinueSport = true;
            BPOutdoorControlUtil.viewContinueWorkToServer();
        } else if (v == btStop) {
            stopSport();
        } else if (v == igMap) {
            openMap();
        } else if (isPauseSport == false && v == igLock) {
            lockScreen();
        } else if (v == mapSwitchData) {
            closedMap();
        } else if (v == mapSwitchLocation) {
            animateCamera();
        } else if (v == mapSwitchType) {
            changeMapType();
        } else if (v == iv_data_set) {
            showSetDialog();
        }
    }

    @Override
    protected void onKeyBack() {
        // Back only closes the settings dialog if it is showing; nothing else happens here.
        if (outdoorSettingDialog != null && outdoorSettingDialog.isShowing()) {
            outdoorSettingDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks the BLE connection for the battery level; the answer arrives through
        // `blePowerLevel`.
        BleConnectionManger.getInstance().fetchPowerLevel();
        this.mapView.onResume();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the BLE listener and clears the helper's view reference before the map is
        // destroyed, so no further callbacks reach this activity.
        BleConnectionManger.getInstance().removeStatenListener(this);
        BPOutdoorProcessDataHelper.getInstance().setBpOutdoorProcessDataView(null);
        this.mapView.onDestroy();
        super.onDestroy();
    }

    private void animateCamera() {
        // Zooms to level 16 on the last known position; it does nothing until a position exists.
        if (this.positionLatLng != null) {
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(positionLatLng, 16));
        }
    }

    private void addStartMarker(LatLng latLng) {
        if (startMarker == null) {
            // The icon depends on the sport type. Later calls only move the existing marker.
            startMarker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(OutdoorUtils.getCurrentStartMarkerResId(currentSportType))));
            startMarker.setPosition(latLng);
        } else {
            startMarker.setPosition(latLng);
        }
    }


    private void addEndMarker() {
        // Expects `positionLatLng` to be set; it creates the end marker on first use and moves it
        // afterwards.
        if (this.endMarker != null) {
            endMarker.setPosition(positionLatLng);
        } else {
            endMarker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource((R.drawable.map_marker))).position(positionLatLng));
        }
    }

    private void changeMapType() {
        // The counter starts at 0, which is the normal map. Taps then cycle: first tap 1 →
        // satellite, second 2 → navigation, third 3 → normal again.
        this.mMapType = this.mMapType + 1;
        switch (this.mMapType % 3) {
            case 0:
                this.aMap.setMapType(AMap.MAP_TYPE_NORMAL);
                break;
            case 1:
                aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
                break;
            case 2:
                this.aMap.setMapType(AMap.MAP_TYPE_NAVI);
                break;
        }
    }

    @Override
    public void initLocation(final BPLocationLatLng traceLocation) {
        // Called by the processing helper; the work is posted so the views are touched from
        // `post`.
        this.post(new Runnable() {
            @Override
            public void run() {
                initLocationFromServer(traceLocation);
            }
        });
    }

    @Override
    public void updateUI(final OutdoorTempBean outdoorTempBean) {
        this.post(new Runnable() {
            @Override
            public void run() {
                updateDataFromServer(outdoorTempBean);
            }
        });
    }

    private void initLocationFromServer(BPLocationLatLng traceLocation) {
        // First fix: sets the GPS-strength icons, places the start marker and zooms to level 16
        // there.
        calcGpsLevel(traceLocation.mapAccuracy, traceLocation.mapSatellites);
        LatLng latLng = new LatLng(traceLocation.latitude, traceLocation.longitude);
        addStartMarker(latLng);
        this.aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
    }

    private void updateDataFromServer(OutdoorTempBean outdoorTempBean) {
        // Updates are ignored while paused, and `notifyCounter` does not advance. Time and heart
        // data change on every handled update. Distance and map change when the counter is a
        // multiple of 3, GPS level and pace when it is a multiple of 5. For example, counts 0 and
        // 15 do both, 3 and 6 only the map, 5 and 10 only GPS. Any exception goes to the crash
        // reporter.
        try {
            if (!this.isPauseSport && outdoorTempBean != null) {
                this.tv_sport_data2.setText(outdoorTempBean.totalTime);
                setHeartRateText(outdoorTempBean);
                if (this.notifyCounter % 3 == 0) {
                    // If `distanceKm` does not parse, the rest of this update is skipped,
                    // including the counter increment.
                    this.mDistanceValue = Float.parseFloat(outdoorTempBean.distanceKm);
                    this.tvSportDistance.setText(outdoorTempBean.distanceKm);
                    updateLocation(outdoorTempBean);
                    // In team mode the own position is sent with the team ID and any open member
                    // popup is closed; solo mode keeps the camera on the runner instead.
                    if (sportTeamID != null) {
                        outdoorSportingPresenter.updateLocation(sportTeamID, outdoorTempBean, outDoorApiService);
                        out_group_data_rl.setVisibility(View.GONE);
                    } else {
                        animateCamera();
                    }
                }
                if (this.notifyCounter % 5 == 0) {
                    calcGpsLevel(outdoorTempBean.mapAccuracy, outdoorTempBean.mapSatellites);
                    setPaceText(outdoorTempBean);
                }
                this.notifyCounter++;
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
    }

    private void updateLocation(OutdoorTempBean outdoorTempBean) {
        // A fix with latitude or longitude exactly 0 is skipped. On the first valid fix the start
        // marker is placed, and the segment runs from the point to itself.
        if (outdoorTempBean.lat != 0.0d && outdoorTempBean.log != 0.0d) {
            LatLng latLng = new LatLng(outdoorTempBean.lat, outdoorTempBean.log);
            List<LatLng> points = new ArrayList<>();
            if (this.positionLatLng == null) {
                this.positionLatLng = latLng;
                addStartMarker(latLng);
            }
            points.add(this.positionLatLng);
            points.add(latLng);
            // The first segment after continuing is dotted, bridging the paused stretch; the flag
            // is then cleared so later segments are solid orange.
            if (this.isContinueSport) {
                this.isContinueSport = false;
                OutdoorUtils.addDottedPath(this.aMap, points, Color.BLACK);
            } else {
                OutdoorUtils.addPath(this.aMap, points, Color.parseColor("#FF6933"));
            }
            this.positionLatLng = latLng;
            addEndMarker();
        }
    }

    private void setHeartRateText(OutdoorTempBean outdoorTempBean) {
        // Calories are always shown. A heart value of "0" or empty replaces both heart and
        // breathing with "- -".
        this.tv_sport_data6.setText(outdoorTempBean.totalCalories);
        if (outdoorTempBean.heart.equals("0") || outdoorTempBean.heart.equals("")) {
            this.tv_sport_data5.setText("- -");
            this.tv_sport_data4.setText("- -");
        } else {
            this.tv_sport_data5.setText(outdoorTempBean.heart);
            this.tv_sport_data4.setText(outdoorTempBean.breath);
        }
    }

    private void setPaceText(OutdoorTempBean outdoorTempBean) {
        // Fills the first and third fields by sport type. Walking shows pace, then steps when the
        // step count is not "0", otherwise average speed. Running shows pace and steps. Cycling
        // shows hourly speed and average speed. Climbing shows current altitude and total climb.
        // In every case a value of "0" or empty shows "- -".
        switch (currentSportType) {
            case 2:
                this.tv_sport_data1_name.setText(R.string.outdoor_pace);
                if (outdoorTempBean.currentPace.equals("0") || outdoorTempBean.currentPace.equals("")) {
                    this.tv_sport_data1.setText("- -");
                } else {
                    this.tv_sport_data1.setText(outdoorTempBean.currentPace);
                }
                //有步数时显示步数，否则显示平均速度
                if (!outdoorTempBean.currentStepCount.equals("0")) {
                    this.tv_sport_data3_name.setText(R.string.outdoor_report_step);
                    if (outdoorTempBean.currentStepCount.equals("0") || outdoorTempBean.currentStepCount.equals("")) {
                        this.tv_sport_data3.setText("- -");
                        return;
                    } else {
                        this.tv_sport_data3.setText(outdoorTempBean.currentStepCount);
                        return;
                    }
                }
                this.tv_sport_data3_name.setText(R.string.outdoor_report_avgspeed);
                if (outdoorTempBean.currentAverage.equals("0") || outdoorTempBean.currentAverage.equals("")) {
                    this.tv_sport_data3.setText("- -");
                    return;
                } else {
                    this.tv_sport_data3.setText(outdoorTempBean.currentAverage);
                    return;
                }
            case 3:
                this.tv_sport_data1_name.setText(R.string.outdoor_pace);
                if (outdoorTempBean.currentPace.equals("0") || outdoorTempBean.currentPace.equals("")) {
                    this.tv_sport_data1.setText("- -");
                } else {
                    this.tv_sport_data1.setText(outdoorTempBean.currentPace);
                }
                this.tv_sport_data3_name.setText(R.string.outdoor_report_step);
                if (outdoorTempBean.currentStepCount.equals("0") || outdoorTempBean.currentStepCount.equals("")) {
                    this.tv_sport_data3.setText("- -");
                    return;
                } else {
                    this.tv_sport_data3.setText(outdoorTempBean.currentStepCount);
                    return;
                }
            case 4:
                this.tv_sport_data1_name.setText(R.string.outdoor_speed);
                if (outdoorTempBean.currentSpeedHour.equals("0") || outdoorTempBean.currentSpeedHour.equals("")) {
                    this.tv_sport_data1.setText("- -");
                } else {
                    this.tv_sport_data1.setText(outdoorTempBean.currentSpeedHour);
                }
                this.tv_sport_data3_name.setText(R.string.outdoor_report_avgspeed);
                if (outdoorTempBean.currentAverage.equals("0") || outdoorTempBean.currentAverage.equals("")) {
                    this.tv_sport_data3.setText("- -");
                    return;
                } else {
                    tv_sport_data3.setText(outdoorTempBean.currentAverage);
                    return;
                }
            case 5:
                this.tv_sport_data1_name.setText(R.string.outdoor_report_altitude);
                if (outdoorTempBean.currentAltitude.equals("0") || outdoorTempBean.currentAltitude.equals("")) {
                    this.tv_sport_data1.setText("- -");
                } else {
                    this.tv_sport_data1.setText(outdoorTempBean.currentAltitude);
                }
                this.tv_sport_data3_name.setText(R.string.outdoor_report_altitude_total);
                if (outdoorTempBean.altitudeLine.equals("0") || outdoorTempBean.altitudeLine.equals("")) {
                    this.tv_sport_data3.setText("- -");
                    return;
                } else {
                    this.tv_sport_data3.setText(outdoorTempBean.altitudeLine);
                    return;
                }
            default:
                return;
        }
    }


    @Override
    protected void setPresenter() {
        // Hands the injected presenter to the base class field.
        mPresenter = outdoorSportingPresenter;
    }

    @Override
    public void blePowerLevel(byte data) {
        // The battery byte is shown as a percentage on both the data and map headers; for example,
        // a byte of 85 reads "85%".
        this.iv_data_core.setImageResource(R.drawable.data_core_connected);
        this.tv_data_power_level.setText(((int) data) + "%");
        this.iv_map_core.setImageResource(R.drawable.data_core_connected);
        this.tv_map_power_level.setText(((int) data) + "%");
    }

    @Override
    public void bleDeviceDisconnect(int status) {
        // On disconnect both headers switch to the disconnected icon and the no-core text.
        this.iv_data_core.setImageResource(R.drawable.data_core_disconnect);
        this.tv_data_power_level.setText(getResources().getString(R.string.outdoor_no_core));
        this.iv_map_core.setImageResource(R.drawable.data_core_disconnect);
        this.tv_map_power_level.setText(getResources().getString(R.string.outdoor_no_core));

    }

    @Override
    public void bleDeviceUnBond() {
    }

    @Override
    protected void onHandle(Message msg) {

    }


    private void calcGpsLevel(int mapAccuracy, int mapSatellites) {

        // Three strength levels. Accuracy at most 50 with at least 8 satellites gives level 3.
        // Otherwise accuracy at most 100 with at least 4 satellites gives level 2. Everything else
        // gives level 1. For example, accuracy 60 with 10 satellites gives level 2, and accuracy
        // 40 with 5 satellites also gives level 2.
        if (mapAccuracy <= 50 && mapSatellites >= 8) {
            this.iv_map_gps.setImageResource(R.drawable.map_gps_3);
            this.ig_data_gps.setImageResource(R.drawable.data_gps_3);
        } else if (mapAccuracy <= 100 && mapSatellites >= 4) {
            this.iv_map_gps.setImageResource(R.drawable.map_gps_2);
            this.ig_data_gps.setImageResource(R.drawable.data_gps_2);
        } else {
            this.iv_map_gps.setImageResource(R.drawable.map_gps_1);
            this.ig_data_gps.setImageResource(R.drawable.data_gps_1);
        }
    }

    private void lockScreen() {
        // Covers the controls with the lock overlay, resets the hold button with `reInitView`,
        // hides all workout buttons and disables the settings and map icons. Only the progress
        // button's finish callback undoes this.
        this.rlLock.setVisibility(View.VISIBLE);
        this.circleProgressButton.setVisibility(View.VISIBLE);
        this.circleProgressButton.reInitView();
        this.igLock.setVisibility(View.GONE);
        this.btPause.setVisibility(View.GONE);
        this.btContinue.setVisibility(View.GONE);
        this.btStop.setVisibility(View.GONE);
        this.iv_data_set.setClickable(false);
        this.igMap.setClickable(false);
    }

    private void unlockScreen() {
        // Restores only pause and lock, not continue or stop. That matches the state, because
        // locking is allowed only while the workout is running.
        this.rlLock.setVisibility(View.GONE);
        this.circleProgressButton.setVisibility(View.GONE);
        this.btPause.setVisibility(View.VISIBLE);
        this.igLock.setVisibility(View.VISIBLE);
        this.iv_data_set.setClickable(true);
        this.igMap.setClickable(true);
    }


    private void showSetDialog() {
        // A new dialog is built on every tap and kept in a field so back can dismiss it.
        this.outdoorSettingDialog = new OutdoorSettingDialog(this, true);
        this.outdoorSettingDialog.setListener(this.dialogListener);
        this.outdoorSettingDialog.show();
    }
    /**
     * 定义运动设置的回调监听器
     */
    OutdoorSettingDialog.DialogListener dialogListener = new OutdoorSettingDialog.DialogListener() {
        // Screen-on is applied to this window directly. The voice and heart-alarm switches are
        // forwarded to the workout service.
        @Override
        public void onScreenLight(boolean isLight) {
            initScreenLight(isLight);
        }

        @Override
        public void onOpenVoid(boolean isOpen) {
            //开启或关闭语音
            BPOutdoorControlUtil.viewInitSpeechToServer(isOpen);
        }

        @Override
        public void onOpenHeartAlarm(boolean checked) {
            //心率预警
            BPOutdoorControlUtil.viewInitHeartAlarmToServer(checked);
        }
    };

    /**
     * 同步运动状态
     */
    private void initSportStatus(SportsResultBean resultBean) {
        // Applies only when the restored session was paused. It shows the paused controls, the
        // saved total time and the distance ("0.00" when not positive). Calories use two decimals;
        // for example, 12.5 becomes "12.50".
        if (resultBean.isPauseWorkService) {
            pauseSport();
            isPauseSport = true;
            tv_sport_data2.setText(OutUtils.generateTimeStr(resultBean.mTotalTime));
            if (mDistanceValue > 0.0f) {
                tvSportDistance.setText(mDistanceValue + "");
            } else {
                tvSportDistance.setText("0.00");
            }
            DecimalFormat decimalFormat = new DecimalFormat("##0.00");
            tv_sport_data6.setText(decimalFormat.format(resultBean.mCaloriesValue));
        }
    }

    private void pauseSport() {
        // Pause is swapped for continue and stop. Each then slides 60 dp outward from its current
        // offset over 300 ms, continue to the left and stop to the right.
        this.btPause.setVisibility(View.GONE);
        this.btContinue.setVisibility(View.VISIBLE);
        this.btStop.setVisibility(View.VISIBLE);
        this.igLock.setVisibility(View.GONE);

        float curContinueTranslationX = this.btContinue.getTranslationX();
        ObjectAnimator continueAnimator = ObjectAnimator.ofFloat(this.btContinue, "translationX", new float[]{curContinueTranslationX, 0f - UIutils.dip2px(60)});
        continueAnimator.setDuration(300);
        continueAnimator.start();
        float curStopTranslationX = this.btStop.getTranslationX();
        ObjectAnimator stopAnimator = ObjectAnimator.ofFloat(this.btStop, "translationX", new float[]{curStopTranslationX, (float) UIutils.dip2px(60)});
        stopAnimator.setDuration(300);
        stopAnimator.start();

    }

    private void continueSport() {
        // Both buttons slide back to offset 0. The visibility swap waits for the stop animation to
        // end so the buttons are seen moving back together.
        float curContinueTranslationX = this.btContinue.getTranslationX();
        ObjectAnimator continueAnimator = ObjectAnimator.ofFloat(this.btContinue, "translationX", new float[]{curContinueTranslationX, 0f});
        continueAnimator.setDuration(300);
        continueAnimator.start();
        float curStopTranslationX = this.btStop.getTranslationX();
        ObjectAnimator stopAnimator = ObjectAnimator.ofFloat(this.btStop, "translationX", new float[]{curStopTranslationX, 0f});
        stopAnimator.setDuration(300);
        stopAnimator.start();

        stopAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                btPause.setVisibility(View.VISIBLE);
                btContinue.setVisibility(View.GONE);
                btStop.setVisibility(View.GONE);
                igLock.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    private void openMap() {
        // Slides the data panel up by the measured screen height over 500 ms to uncover the map.
        // The title bar items are hidden while it moves.
        float curTranslationY = this.llData.getTranslationY();
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.llData, "translationY", new float[]{curTranslationY, 0f - phoneHeight});
        animator.setDuration(500);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                getTitleCenterTextView().setVisibility(View.GONE);
                getTitleLeftRelativeLayout().setVisibility(View.GONE);
                getTitleRightImageButton().setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                getTitleCenterTextView().setVisibility(View.VISIBLE);
                getTitleLeftRelativeLayout().setVisibility(View.VISIBLE);
                getTitleRightImageButton().setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
    }

    private void closedMap() {
        // Slides the data panel back to offset 0 over 500 ms, again hiding the title items during
        // the animation.
        float curTranslationY = this.llData.getTranslationY();
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.llData, "translationY", new float[]{curTranslationY, 0f});
        animator.setDuration(500);

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                getTitleCenterTextView().setVisibility(View.GONE);
                getTitleLeftRelativeLayout().setVisibility(View.GONE);
                getTitleRightImageButton().setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                getTitleCenterTextView().setVisibility(View.VISIBLE);
                getTitleLeftRelativeLayout().setVisibility(View.VISIBLE);
                getTitleRightImageButton().setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        // The map is fetched only once. The built-in location, zoom, scale and location-button
        // controls are turned off. Map-loaded and marker-click events come back to this activity.
        if (this.aMap == null) {
            this.aMap = this.mapView.getMap();
        }
        this.aMap.setMyLocationEnabled(false);
        this.aMap.getUiSettings().setZoomControlsEnabled(false);
        this.aMap.getUiSettings().setScaleControlsEnabled(false);
        this.aMap.getUiSettings().setMyLocationButtonEnabled(false);
        this.aMap.setOnMapLoadedListener(this);
        aMap.setOnMarkerClickListener(this);
    }

    @Override
    public void onMapLoaded() {
        // The planned route is requested only after the map reports it has loaded, so it has a map
        // to draw on.
        initStartLine();
    }

    private void stopSport() {
        // Below 0.02 of distance the user is asked to discard the workout. Otherwise the service
        // is stopped with `true` and a progress dialog stays up until `saveError` or
        // `startReportActivity` dismisses it.
        if (this.mDistanceValue < 0.02f) {
            showToShortDistance();
        } else {
            OutdoorControl.stopOutdoorService(App.getAppContext(), true);
            progressDialog.setMessage(getResources().getString(R.string.me_committing));
            progressDialog.show();
        }
    }

    /**
     * 距离太短，不用记录
     */
    private void showToShortDistance() {
        GlobalDialog.showSelectDialog(OutdoorSportingActivity.this, this.getResources().getString(R.string.outdoor_save_too_short), true, new GlobalDialog.DialogClickListener() {
            @Override
            public void confirm() {
                // On confirm the service is stopped with `false`. On a background thread, team
                // workouts are cancelled through the presenter and solo ones exit directly.
                OutdoorControl.stopOutdoorService(App.getAppContext(), false);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (sportTeamID != null) {
                            //取消运动
                            outdoorSportingPresenter.cancleSport(sportTeamID, outDoorApiService);
                        } else {
                            //取消运动
                            exitSport();
                        }
                    }
                }).start();
            }

            @Override
            public void cancel() {

            }
        });
    }

    private void exitSport() {
        // Deletes the stored temporary workout data, then waits 100 ms before closing the screen.
        OutUtils.deleteOutdoorTempData();
        SystemClock.sleep(100);
        finish();
    }


    @Override
    public void cancelTeamSport() {
        // Called after a team workout has been cancelled; it leaves the same way a solo discard
        // does.
        exitSport();
    }

    @Override
    public void saveError(int type) {
        // Type 0 copies the temporary data before deleting it, shows the too-short message and
        // closes. Type 1 shows the upload-failed message but still opens the report. Any other
        // type leaves the progress dialog showing.
        if (type == 0) {
            OutUtils.copyOutdoorTempData();
            OutUtils.deleteOutdoorTempData();
            progressDialog.dismiss();
            ToastUtil.show(this.getResources().getString(R.string.outdoor_save_too_short_error));
            finish();
        } else if (type == 1) {
            progressDialog.dismiss();
            ToastUtil.show(this.getResources().getString(R.string.outdoor_upload_fail));
            Intent intent = new Intent(OutdoorSportingActivity.this, OutdoorSportsReportActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void startReportActivity(String filePath) {
        // Reads the saved workout from the given file before opening the report screen, then
        // closes this one.
        progressDialog.dismiss();
        OutdoorUtils.getSportDataByFile(filePath);
        //没有小于0.02就上传，并跳转生成报告页面
        ToastUtil.show(this.getResources().getString(R.string.outdoor_upload_succeed));
        Intent intent = new Intent(OutdoorSportingActivity.this, OutdoorSportsReportActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void showProgress(boolean pullToRefresh) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorMsg(String errorMsg) {

    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void onTouch(MotionEvent motionEvent) {
        // Touching the map closes any open member popup.
        hindGroupMemberInfo();
    }

    private boolean hindGroupMemberInfo() {
        // Returns true only when the popup was visible and has just been hidden. If the popup view
        // is missing, the exception is printed and false is returned.
        try {
            if (out_group_data_rl.getVisibility() == View.VISIBLE) {
                out_group_data_rl.setVisibility(View.GONE);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Looks up the tapped member, which also bounces the marker, and shows their popup.
        // Returning false leaves the map's default marker-click handling in place.
        String id = marker.getId();
        OutDoorGroupData outDoorGroupData = getOutDoorGroupData(id);
        updateGroupMemberInfo(outDoorGroupData);
        return false;
    }


    private void initTeamUI() {
        // Looks up the member popup views and hides the popup. It also creates the two lists the
        // team methods rely on.
        out_group_data_rl = (RelativeLayout) findViewById(R.id.out_group_data_rl);
        out_sport_group_name = (TextView) findViewById(R.id.out_sport_group_name);
        out_sport_group_rate = (TextView) findViewById(R.id.out_sport_group_rate);
        out_sport_group_distance = (TextView) findViewById(R.id.out_sport_group_distance);
        out_sport_group_speed = (TextView) findViewById(R.id.out_sport_group_speed);
        out_sport_group_user_head = (ImageView) findViewById(R.id.out_sport_group_user_head);
        out_group_data_rl.setVisibility(View.GONE);
        markerList = new ArrayList<>();
        dataList = new ArrayList<>();
    }

    private void updateGroupMemberInfo(OutDoorGroupData bean) {
        // A null member, such as a tapped start or end marker, leaves the popup unchanged. The
        // avatar is loaded with disk caching and cropped to the view.
        if (bean == null) {
            return;
        }
        Glide.with(this).load(bean.avatarUrl).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(out_sport_group_user_head);
        out_sport_group_name.setText(bean.nickName);
        out_sport_group_rate.setText(bean.rate);
        out_sport_group_distance.setText(bean.distance);
        out_sport_group_speed.setText(bean.speed);
        out_group_data_rl.setVisibility(View.VISIBLE);
    }


    /**
     * One entry per member marker on the map, added only after that member's head image has been
     * processed.
     */
    private List<OutDoorSportMarker> markerList;
    /**
     * Latest member data from the most recent team update; it is searched by user ID when a marker
     * is tapped.
     */
    private List<OutDoorGroupData> dataList;

    @Override
    public void updateTeamLocation(ArrayList<OutDoorGroupData> doorGroupDatas) {
        // Each round replaces the member data. Members with a marker are moved, and new members
        // get a head-image download that later adds their marker. Markers whose tag was not
        // refreshed this round are removed. A null list removes every marker.
        if (doorGroupDatas != null) {
            dataList.clear();
            dataList.addAll(doorGroupDatas);
            // Every marker touched in this round carries this tag; any marker with a different tag
            // afterwards counts as offline.
            String tag = SystemClock.currentThreadTimeMillis() + "";
            for (OutDoorGroupData data : doorGroupDatas) {
                OutDoorSportMarker outDoorSportMarker = getOutDoorSportMarker(data);
                if (outDoorSportMarker != null) {
                    outDoorSportMarker.tag = tag;
                    outDoorSportMarker.marker.setPosition(new LatLng(data.lat, data.lng));
                } else {
                    addMarker(data.userId, data.avatarUrl, new LatLng(data.lat, data.lng), tag);
                }
            }
            //删除掉线的
            removeOffLineMarker(tag);
        } else {
            removeAllMarker();
        }
    }


    @Override
    public void onHeadImgDownLoad(String userID, String path, LatLng latlng, String tag) {
        try {
            MarkerOptions markerOptions = new MarkerOptions();
            Bitmap groupBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.out_sport_group_img);
            File file = new File(path);
            Bitmap headBitmap;
            if (file.exists() && file.length() > 0) {
                headBitmap = BitmapFactory.decodeFile(path);
            } else {
                headBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_default_small_user_head);
            }
            Bitmap bitmap = OutdoorUtils.creatMarker(groupBitmap, UIutils.dip2px(3), headBitmap, UIutils.dip2px(24));
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
            markerOptions.position(latlng);
            Marker marker = aMap.addMarker(markerOptions);
            OutDoorSportMarker newMarker = new OutDoorSportMarker(userID, marker, marker.getId(), tag);
            markerList.add(newMarker);
        } catch (Exception e) {

        }
    }

    private void addMarker(String userID, String headUrl, LatLng latlng, String tag) {
        // The marker is not added here; the presenter downloads the head image and calls
        // `onHeadImgDownLoad` with the same user ID, position and tag.
        outdoorSportingPresenter.downloadHeadImg(userID, headUrl, latlng, tag);
    }

    private void removeOffLineMarker(String tag) {
        if (!markerList.isEmpty()) {
            Iterator<OutDoorSportMarker> iterator = markerList.iterator();
            // Removing through the iterator lets entries be dropped during the loop. Each removed
            // entry's marker is also taken off the map.
            while (iterator.hasNext()) {
                OutDoorSportMarker marker = iterator.next();
                if (!marker.tag.equals(tag)) {
                    marker.marker.remove();
                    iterator.remove();
                }
            }
        }
    }

    private void removeAllMarker() {
        if (!markerList.isEmpty()) {
            // Takes every member marker off the map before clearing the list.
            for (OutDoorSportMarker marker : markerList) {
                marker.marker.remove();
            }
            markerList.clear();
        }
    }

    private OutDoorSportMarker getOutDoorSportMarker(OutDoorGroupData bean) {
        // Returns the first marker with the member's user ID, or null if the member has none yet.
        if (!markerList.isEmpty()) {
            Iterator<OutDoorSportMarker> iterator = markerList.iterator();
            while (iterator.hasNext()) {
                OutDoorSportMarker marker = iterator.next();
                if (marker.userId.equals(bean.userId)) {
                    return marker;
                }
            }
        }
        return null;

    }

    private OutDoorGroupData getOutDoorGroupData(String markId) {
        // Finds the tapped marker by map ID, starts its bounce, then returns the member data with
        // the same user ID. It returns null when no marker or data match.
        if (!markerList.isEmpty()) {
            for (OutDoorSportMarker marker : markerList) {
                if (marker.markerId.equals(markId)) {
                    jumpPoint(marker.marker);
                    if (!dataList.isEmpty()) {
                        Iterator<OutDoorGroupData> iterator = dataList.iterator();
                        while (iterator.hasNext()) {
                            OutDoorGroupData data = iterator.next();
                            if (data.userId.equals(marker.userId)) {
                                return data;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }


    public void jumpPoint(final Marker marker) {
        // Bounces a marker onto its position over 1500 ms. The start point is 100 pixels above the
        // marker on screen, converted back to map coordinates. Every 16 ms the elapsed fraction
        // goes through a bounce interpolator and the marker is placed between the start and its
        // real position. It stops once the interpolated value reaches 1. For example, at 750 ms
        // the raw fraction is 0.5. The handler uses the calling thread's looper.
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        Projection proj = aMap.getProjection();
        final LatLng latLng = marker.getPosition();
        Point startPoint = proj.toScreenLocation(latLng);
        startPoint.offset(0, -100);
        final LatLng startLatLng = proj.fromScreenLocation(startPoint);
        final long duration = 1500;
        final Interpolator interpolator = new BounceInterpolator();
        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                float t = interpolator.getInterpolation((float) elapsed / duration);
                double lng = t * latLng.longitude + (1 - t) * startLatLng.longitude;
                double lat = t * latLng.latitude + (1 - t) * startLatLng.latitude;
                marker.setPosition(new LatLng(lat, lng));
                if (t < 1.0) {
                    handler.postDelayed(this, 16);
                }
            }
        });
    }


    private void initStartLine() {
        // Uses the planned route saved in preferences, if any. The presenter downloads its points
        // and returns them through `showPointsRoute`.
        RouteBean routeBean = OutdoorPrefHelper.getInstance().getOutdoorStartLineBean();

        if (routeBean != null) {
            outdoorSportingPresenter.downLoadStartLine(routeBean.latLngUrl, routeBean.latLngFile);
        }
    }

    @Override
    public void showPointsRoute(List<LatLng> points) {
        // Starts each bound at the opposite extreme so the first point sets all four. For example,
        // points (30.1, 120.2) and (30.3, 120.0) give latitude 30.1 to 30.3 and longitude 120.0 to
        // 120.2.
        double topLat = -90.00;
        double bottomLat = 90.00;
        double topLon = -180.00;
        double bottomLon = 180.00;
        for (int i = 0; i < points.size(); i++) {
            double lat = points.get(i).latitude;
            double lon = points.get(i).longitude;
            //最底下的纬度
            if (lat < bottomLat) {
                bottomLat = lat;
            }
            //最顶上的纬度
            if (lat > topLat) {
                topLat = lat;
            }
            //最左边的经度
            if (lon < bottomLon) {
                bottomLon = lon;
            }
            //最右边的经度
            if (lon > topLon) {
                topLon = lon;
            }
        }
        // An empty list leaves the map unchanged. Otherwise the old route line is replaced, and
        // the camera jumps to fit the box's four corners with 30 dp padding.
        if (!points.isEmpty()) {
            //首先remove之前的线路
            if (starPolyLine != null) {
                starPolyLine.remove();
            }
            starPolyLine = OutdoorUtils.addPolyline(aMap, points, Color.parseColor("#fe6f61"));
            LatLng topLeft = new LatLng(topLat, bottomLon);
            LatLng topRight = new LatLng(topLat, topLon);
            LatLng bottomLeft = new LatLng(bottomLat, bottomLon);
            LatLng bottomRight = new LatLng(bottomLat, topLon);
            LatLngBounds bounds = new LatLngBounds.Builder()
                    .include(topLeft)
                    .include(topRight)
                    .include(bottomLeft)
                    .include(bottomRight)
                    .build();
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, UIutils.dip2px(30)));
        }
    }

    /**
     * 设置屏幕常亮
     */
    private void initScreenLight(boolean isOpen) {
        // Adds or clears the window's keep-screen-on flag; it is applied at start from preferences
        // and again from the settings dialog.
        if (isOpen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * 服务端停止
     */
    @Override
    public void stopFromServer() {
        // When the service reports the workout stopped, the helper's upload data are passed to the
        // presenter for upload.
        post(new Runnable() {
            @Override
            public void run() {
                //上传
                UploadSportBean uploadSportBean = BPOutdoorProcessDataHelper.getInstance().getUploadSportBean();
                outdoorSportingPresenter.upload(uploadSportBean);
            }
        });
    }

    /**
     * 启动单像素Activity
     */
    @Override
    public void startSinglePixelActivity() {
        // Opens the single-pixel activity from the base class context, through `post`.
        post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(OutdoorSportingActivity.this.mContext, SinglePixelActivity.class);
                OutdoorSportingActivity.this.mContext.startActivity(intent);
            }
        });
    }

}
