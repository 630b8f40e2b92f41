/*
 * Shows training statistics for one training category over a week, month, year or all time: two
 * summary numbers, five heart-zone bars, a kcal bar chart and a load chart. The category comes
 * once from the fragment arguments. The period comes from a radio group, and arrow buttons ask the
 * injected presenter for the previous or next period. Presenter callbacks store each ChartData
 * either in a per-category field or, for a browsed period, in a per-category, per-period field,
 * then redraw. Missing data falls back to a per-user cache and then to zeroed placeholders.
 */
package cc.norvaria.mvp.view.home;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.constant.AnalyzeConfig;
import cc.norvaria.mvp.module.analyze.config.Constant;
import cc.norvaria.mvp.module.analyze.entity.ChartData;
import cc.norvaria.mvp.presenter.analyze.impl.ChartPresenterImpl;
import cc.norvaria.mvp.view.analyze.base.ChartBaseFragment;
import cc.norvaria.mvp.view.analyze.utils.AnalyzeDateUtil;
import cc.norvaria.mvp.view.analyze.utils.ChartUtil;
import cc.norvaria.mvp.view.analyze.view.ChartView;
import cc.norvaria.utils.DateUtils;
import cc.norvaria.utils.NetUtil;
import cc.norvaria.utils.ScreenUtils;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.utils.UIutils;
import cc.norvaria.utils.cache.Cache;
import cc.norvaria.widget.analyze.BarChart;
import cc.norvaria.widget.analyze.HorizontalBar;
import cc.norvaria.widget.analyze.LoadChart;
import cc.norvaria.widget.analyze.LoadLineChart;
import cc.norvaria.widget.analyze.NumberTextView;
import cc.norvaria.widget.analyze.TrainLoadChart;
import cc.norvaria.widget.dialog.ReportDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Serves both as the ChartView that the presenter calls back and as the click handler for the help
 * icon and the two arrows. Every drawing method switches on CURRENT_TYPE and CURRENT_TIME
 * together. Those two fields, plus the isLook flags, fully decide which stored ChartData reaches
 * the screen.
 */
public class ChartDetailFragment extends ChartBaseFragment implements ChartView, View.OnClickListener {
    private static final String TAG = "ChartDetailFragment";
    /**
     * Training category, one of TYPE_PERSONAL to TYPE_MOUNTAIN. It is assigned only in initBundle,
     * so one fragment instance shows a single category for its whole life. A trainType argument
     * outside 1 to 7 leaves it at this default. Its value is also sent as the dataType text in
     * getChartData; for example, TYPE_RUN (5) becomes "5".
     */
    private int CURRENT_TYPE = TYPE_PERSONAL;
    /**
     * Category codes 1 to 7 match the trainType argument, the request dataType and the reply
     * dataType strings. The first three codes share indoorData and the preIndoor fields.
     */
    public static final int TYPE_PERSONAL = 1;
    public static final int TYPE_TEAM = 2;
    public static final int TYPE_FREE = 3;
    public static final int TYPE_WALK = 4;
    public static final int TYPE_RUN = 5;
    public static final int TYPE_CYCLING = 6;
    public static final int TYPE_MOUNTAIN = 7;
    /**
     * Selected period, one of WEEK_DATA to ADLL_DATA. Only the radio listener changes it. It
     * starts at week, which matches the initial title set elsewhere. Every show, select and deal
     * method reads it, so it must hold the wanted period before they run.
     */
    private volatile int CURRENT_TIME = WEEK_DATA;
    /**
     * Period codes start at 100, so they never overlap the category codes 1 to 7. They are passed
     * to the presenter together with CURRENT_TYPE when a neighbouring period is requested.
     */
    public static final int WEEK_DATA = 100;
    public static final int MOTH_DATA = 101;
    public static final int YEAR_DATA = 102;
    public static final int ADLL_DATA = 103;
    /**
     * tvNum1 always shows the load total. tvNum2 shows time for indoor categories and distance for
     * outdoor ones. Both are NumberTextView, so they accept either an int or a string.
     */
    private NumberTextView tvNum1;
    private TextView tvNumDes1;
    private NumberTextView tvNum2;
    private TextView tvNumDes2;
    private TextView tvTimeType;
    private LinearLayout view_heart;
    private LinearLayout view_train_count;
    private LinearLayout view_num;
    private TextView view_bottom;
    /**
     * Five heart-zone bars, index-aligned with entries 0 to 4 of the heart list read in
     * showHeartDetailData.
     */
    private HorizontalBar progressBar1;
    private HorizontalBar progressBar2;
    private HorizontalBar progressBar3;
    private HorizontalBar progressBar4;
    private HorizontalBar progressBar5;
    /**
     * Numeric labels for the five zones. Each shows its zone value divided by 60 and rounded up.
     */
    private NumberTextView tvPercent1;
    private NumberTextView tvPercent2;
    private NumberTextView tvPercent3;
    private NumberTextView tvPercent4;
    private NumberTextView tvPercent5;
    /**
     * Help icon that opens the shared ReportDialog.
     */
    private ImageView ivHelp;
    private RelativeLayout view_time;
    private TextView tvMaxTime;
    private TextView tvTimeUnit;
    private RelativeLayout view_kcal;
    private RelativeLayout view_load;
    private BarChart kcalBarChart;
    private TextView tvAllkCal;
    private TextView kcal_des;
    private TextView tvDay1;
    private TextView tvDayUnit1;
    private TextView tvDay2;
    private TextView tvDayUnit2;
    private TextView tvDay3;
    private TextView tvDayUnit3;
    private LinearLayout view_bottom_data;
    private RelativeLayout view_logo;
    /**
     * trainLoadChart draws the load computed from the heart list. loadChart (week only) and
     * lineLoadChart (month, year and all time) draw the per-entry load. The code toggles their
     * visibility so that just one of the two shows.
     */
    private TrainLoadChart trainLoadChart;
    private LoadChart loadChart;
    private LoadLineChart lineLoadChart;
    /**
     * Arrow buttons for browsing periods. While a request runs, ChartUtil.showLoadingView and
     * ChartUtil.stopLoading swap each arrow with the ProgressBar on the same side.
     */
    private ImageView mPrevious;
    private ImageView mNext;
    private ProgressBar left_loading;
    private ProgressBar right_loading;
    /**
     * Built on the first help click and reused on later clicks.
     */
    private ReportDialog helpDialog;
    /**
     * Latest current-period data for each category. The three indoor categories share indoorData,
     * which works because one instance holds only one category. When the field for the current
     * category is null, showChartData reads the cache before drawing.
     */
    private ChartData indoorData;
    private ChartData walkData;
    private ChartData runData;
    private ChartData cyclingData;
    private ChartData mountainData;
    /**
     * Filled by initInject and null until then, so several methods check it before use. Its
     * curret_monthPre and curret_yearPre strings supply the browsed month and year for titles and
     * axis labels.
     */
    @Inject
    ChartPresenterImpl presenter;
    /**
     * Set once the presenter has delivered a browsed week, month or year. While a flag is set,
     * that period draws from the matching pre field instead of the current data. getChartData
     * clears all three before each fresh request.
     */
    private volatile boolean isLookWeek = false;
    private volatile boolean isLookMonth = false;
    private volatile boolean isLookYear = false;
    /**
     * Browsed-period data, one field for each category and period. showPreviousWeek,
     * showPreviousMonth and showPreviousYear fill them, and they are read only when the matching
     * isLook flag is set. Only the fields that belong to CURRENT_TYPE are ever read.
     */
    private ChartData preIndoorWeek;
    private ChartData preIndoorMonth;
    private ChartData preIndoorYear;
    private ChartData preWalkWeek;
    private ChartData preWalkMonth;
    private ChartData preWalkYear;
    private ChartData preRunWeek;
    private ChartData preRunMonth;
    private ChartData preRunYear;
    private ChartData preCyclingWeek;
    private ChartData preCyclingMonth;
    private ChartData preCyclingYear;
    private ChartData preMountainWeek;
    private ChartData preMountainMonth;
    private ChartData preMountainYear;
    /**
     * Seven weekday labels, built in initContentView. They serve as the week x-axis for both the
     * kcal chart and the load bar chart.
     */
    private String[] weeks;
    /**
     * regDate of the latest non-null ChartData passed to showChartData(ChartData).
     */
    private String regDate;

    @Override
    protected int getContentView() {
        // Layout holding every view looked up in initContentView.
        return R.layout.view_content;
    }

    @Override
    protected void initInject() {
        // createPresenter reads the field filled here, so injection has to happen before it.
        mChartComponent.inject(this);
    }

    @Override
    protected void createPresenter() {
        // Hands the injected presenter to the base class and registers this fragment to receive
        // its callbacks.
        mPresenter = presenter;
        mPresenter.onBindView(this);
    }

    @Override
    protected void initView(View view) {
        // Views must be bound before initBundle, which writes labels into them and, for indoor
        // categories, draws at once.
        initContentView(view);
        initBundle();
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Data is requested every time the page becomes visible, not just once. Without network
        // nothing is fetched and the screen keeps what it already shows. The presenter check makes
        // a call that arrives before injection do nothing.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (NetUtil.hasNet() && presenter!=null) {
                getChartData();
            }
        }
    }

    private void initBundle() {
        Bundle arguments = getArguments();
        // The category is read from the arguments, and the labels that differ between categories
        // are set. Indoor categories (1 to 3) also receive a parcelable ChartData and draw it
        // immediately. Walk, run, cycling and mountain draw nothing here and wait for the
        // getChartData callback. A trainType that matches no case sets no labels.
        int trainType = arguments.getInt("trainType");
        switch (trainType){
            case 1:
                CURRENT_TYPE = TYPE_PERSONAL;
                // Preloaded data lets the indoor screen show numbers before any network reply. If
                // the argument is absent, showChartData falls back to the indoor cache for this
                // category.
                indoorData = arguments.getParcelable("indoorData");
                // Indoor categories hide the training-count row, and tvTimeUnit gets the minute
                // label because showWeekData and the other drawers divide trainTime by 60 for
                // these categories.
                view_train_count.setVisibility(View.GONE);
                tvNumDes2.setText(getString(R.string.analyze_indoor_numdes));
                tvTimeUnit.setText(getString(R.string.analyze_minute));
                tvDayUnit1.setText(getString(R.string.analyze_indoor_unit1));
                tvDayUnit2.setText(getString(R.string.analyze_indoor_unit2));
                tvDayUnit3.setText(getString(R.string.analyze_indoor_unit3));
                // Draws with CURRENT_TIME still at its week default.
                showChartData();
                break;
            case 2:
                CURRENT_TYPE = TYPE_TEAM;
                indoorData = arguments.getParcelable("indoorData");
                view_train_count.setVisibility(View.GONE);
                tvNumDes2.setText(getString(R.string.analyze_indoor_numdes));
                tvTimeUnit.setText(getString(R.string.analyze_minute));
                tvDayUnit1.setText(getString(R.string.analyze_indoor_unit1));
                tvDayUnit2.setText(getString(R.string.analyze_indoor_unit2));
                tvDayUnit3.setText(getString(R.string.analyze_indoor_unit3));
                showChartData();
                break;
            case 3:
                CURRENT_TYPE = TYPE_FREE;
                indoorData = arguments.getParcelable("indoorData");
                view_train_count.setVisibility(View.GONE);
                tvNumDes2.setText(getString(R.string.analyze_indoor_numdes));
                tvTimeUnit.setText(getString(R.string.analyze_minute));
                tvDayUnit1.setText(getString(R.string.analyze_indoor_unit1));
                tvDayUnit2.setText(getString(R.string.analyze_indoor_unit2));
                tvDayUnit3.setText(getString(R.string.analyze_indoor_unit3));
                showChartData();

                break;
            case 4:
                // Outdoor categories load no data here. Their first draw happens when the
                // presenter reply arrives, or when the period radio changes and showChartData
                // reads the cache.
                CURRENT_TYPE = TYPE_WALK;
                // The big number for outdoor categories is a distance, so it gets the mileage unit
                // instead of minutes, and the three day units switch to the outdoor meanings.
                tvNumDes2.setText(getString(R.string.analyze_walk_numdes));
                tvTimeUnit.setText(getString(R.string.analyze_mileage_unit));
                tvDayUnit1.setText(getString(R.string.analyze_walk_unit1));
                tvDayUnit2.setText(getString(R.string.analyze_walk_unit2));
                tvDayUnit3.setText(getString(R.string.analyze_walk_unit3));
                break;
            case 5:
                CURRENT_TYPE = TYPE_RUN;
                tvNumDes2.setText(getString(R.string.analyze_run_numdes));
                tvTimeUnit.setText(getString(R.string.analyze_mileage_unit));
                tvDayUnit1.setText(getString(R.string.analyze_run_unit1));
                tvDayUnit2.setText(getString(R.string.analyze_run_unit2));
                tvDayUnit3.setText(getString(R.string.analyze_run_unit3));
                break;
            case 6:
                CURRENT_TYPE = TYPE_CYCLING;
                tvNumDes2.setText(getString(R.string.analyze_cycling_numdes));
                tvTimeUnit.setText(getString(R.string.analyze_mileage_unit));
                tvDayUnit1.setText(getString(R.string.analyze_cycling_unit1));
                tvDayUnit2.setText(getString(R.string.analyze_cycling_unit2));
                tvDayUnit3.setText(getString(R.string.analyze_cycling_unit3));
                break;
            case 7:
                CURRENT_TYPE = TYPE_MOUNTAIN;
                tvNumDes2.setText(getString(R.string.analyze_mountain_numdes));
                tvTimeUnit.setText(getString(R.string.analyze_mileage_unit));
                tvDayUnit1.setText(getString(R.string.analyze_mountain_unit1));
                tvDayUnit2.setText(getString(R.string.analyze_mountain_unit2));
                tvDayUnit3.setText(getString(R.string.analyze_mountain_unit3));
                break;
        }
    }

    private void initContentView(View contentView) {
        // Binds every view field. The show and deal methods dereference these views without null
        // checks, so this must finish before any of them runs.
        tvNum1 = contentView.findViewById(R.id.tv_num1);
        tvNumDes1 = contentView.findViewById(R.id.tv_num_des1);
        tvNum2 = contentView.findViewById(R.id.tv_num2);
        tvNumDes2 = contentView.findViewById(R.id.tv_num_des2);
        tvTimeType = contentView.findViewById(R.id.tv_time_type);
        view_heart = contentView.findViewById(R.id.view_heart);
        view_train_count = contentView.findViewById(R.id.view_train_count);
        view_num = contentView.findViewById(R.id.view_num);
        view_bottom = contentView.findViewById(R.id.view_bottom);

        // Order of the bars and percent labels matters: the suffix 1 to 5 maps to heart entries 0
        // to 4.
        progressBar1 = contentView.findViewById(R.id.progressbar_1);
        progressBar2 = contentView.findViewById(R.id.progressbar_2);
        progressBar3 = contentView.findViewById(R.id.progressbar_3);
        progressBar4 = contentView.findViewById(R.id.progressbar_4);
        progressBar5 = contentView.findViewById(R.id.progressbar_5);

        tvPercent1 = contentView.findViewById(R.id.tv_percent1);
        tvPercent2 = contentView.findViewById(R.id.tv_percent2);
        tvPercent3 = contentView.findViewById(R.id.tv_percent3);
        tvPercent4 = contentView.findViewById(R.id.tv_percent4);
        tvPercent5 = contentView.findViewById(R.id.tv_percent5);

        ivHelp = contentView.findViewById(R.id.iv_help);
        // Help, previous and next clicks are all dispatched by onClick on this fragment.
        ivHelp.setOnClickListener(this);

        view_time = contentView.findViewById(R.id.view_time);
        tvMaxTime = contentView.findViewById(R.id.tv_max_time);
        // tv_unit is the unit beside tvMaxTime, set per category in initBundle.
        tvTimeUnit = contentView.findViewById(R.id.tv_unit);

        view_kcal = contentView.findViewById(R.id.view_kcal);
        view_load = contentView.findViewById(R.id.view_load);
        kcal_des = contentView.findViewById(R.id.tv_kcal_des);
        tvAllkCal = contentView.findViewById(R.id.tv_all_kcal);
        kcalBarChart = contentView.findViewById(R.id.kcal_chart);

        tvDay1 = contentView.findViewById(R.id.tv_day1);
        tvDayUnit1 = contentView.findViewById(R.id.tv_day_unit1);
        tvDay2 = contentView.findViewById(R.id.tv_day2);
        tvDayUnit2 = contentView.findViewById(R.id.tv_day_unit2);
        tvDay3 = contentView.findViewById(R.id.tv_day3);
        tvDayUnit3 = contentView.findViewById(R.id.tv_day_unit3);
        view_bottom_data = contentView.findViewById(R.id.view_bottom_data);
        view_logo = contentView.findViewById(R.id.view_logo);
        // All three load charts are bound here. showChartDetail and dealChartDetailNullData decide
        // which one is visible.
        trainLoadChart = contentView.findViewById(R.id.trainload_chart);
        loadChart = contentView.findViewById(R.id.load_chart);
        lineLoadChart = contentView.findViewById(R.id.line_load);
        mPrevious = contentView.findViewById(R.id.iv_previous);
        mNext = contentView.findViewById(R.id.iv_next);
        left_loading = contentView.findViewById(R.id.left_loading);
        right_loading = contentView.findViewById(R.id.right_loading);
        mPrevious.setOnClickListener(this);
        mNext.setOnClickListener(this);

        // Period changes go through typeListener, which updates CURRENT_TIME and redraws.
        RadioGroup radioGroup = contentView.findViewById(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(typeListener);
        initFonts();
        initViewHeight();
        // Week labels come from string resources in display order. Their count of seven matches
        // getDefultY(7) in dealChartDetailNullData.
        weeks = new String[]{getString(R.string.analyze_1),
                getString(R.string.analyze_2),
                getString(R.string.analyze_3),
                getString(R.string.analyze_4),
                getString(R.string.analyze_5),
                getString(R.string.analyze_6),
                getString(R.string.analyze_7)};
    }

    /**
     * Sizes the chart blocks from the screen height so that two of them share the space left after
     * the status bar, a 50dp title and a further 53dp.
     */
    private void initViewHeight() {
        int heightTitle = UIutils.dip2px(50);
        int titleAllHeight = UIutils.getStatusBarHeight(App.getAppContext()) + heightTitle;
        // Worked example for a 1920px screen with a 72px status bar at 3x density: (1920 - 72 -
        // 150 - 159) / 2 gives 769px after integer division.
        int viewHeight = (ScreenUtils.getScreenHeight(App.getAppContext()) - titleAllHeight - UIutils.dip2px(53)) / 2;
        int i = (int) (viewHeight * 0.15);
        // With the same 1920px screen, the bottom data row gets 307px (16%) and the logo row 192px
        // (10%); the casts truncate.
        int bottomDataHeight = (int) (ScreenUtils.getScreenHeight(App.getAppContext()) * 0.16);
        int bottomLogoHeight = (int) (ScreenUtils.getScreenHeight(App.getAppContext()) * 0.1);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewHeight);
        // The time block is 50dp taller than the kcal and load blocks, so with the example above
        // it gets 919px.
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewHeight + UIutils.dip2px(50));
        LinearLayout.LayoutParams bottom = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bottomDataHeight);
        LinearLayout.LayoutParams logo = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bottomLogoHeight);
        // The kcal and load blocks share one params object, so they always get the same height.
        view_kcal.setLayoutParams(params1);
        view_load.setLayoutParams(params1);
        view_time.setLayoutParams(params2);
        view_bottom_data.setLayoutParams(bottom);
        view_logo.setLayoutParams(logo);
    }


    private void initFonts() {
        // One typeface from the app assets is applied to every numeric text view. getActivity()
        // must be attached when this runs.
        Typeface typeFaceYaHei = Typeface.createFromAsset(getActivity().getAssets(), "fonts/2.TTF");
        tvNum1.setTypeface(typeFaceYaHei);
        tvNum2.setTypeface(typeFaceYaHei);
        tvPercent1.setTypeface(typeFaceYaHei);
        tvPercent2.setTypeface(typeFaceYaHei);
        tvPercent3.setTypeface(typeFaceYaHei);
        tvPercent4.setTypeface(typeFaceYaHei);
        tvPercent5.setTypeface(typeFaceYaHei);
        tvMaxTime.setTypeface(typeFaceYaHei);
        tvAllkCal.setTypeface(typeFaceYaHei);
        tvDay1.setTypeface(typeFaceYaHei);
        tvDay2.setTypeface(typeFaceYaHei);
        tvDay3.setTypeface(typeFaceYaHei);
    }


    /**
     * Switching period first stops both arrow spinners, so a request still running for the old
     * period no longer shows as loading. For week, month and year, the title is set to the current
     * period only when that period is not being browsed. chooseWeekData, chooseMonthData or
     * chooseYearData then draws either the browsed data or the current data.
     */
    private final RadioGroup.OnCheckedChangeListener typeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // A late reply for another period is still stored by its callback, but it is not drawn
            // because the callback checks CURRENT_TIME.
            ChartUtil.stopLoading(left_loading, mPrevious);
            ChartUtil.stopLoading(right_loading, mNext);
            switch (checkedId) {
                case R.id.week:
                    CURRENT_TIME = WEEK_DATA;
                    // When a week is being browsed the title is left alone here, because
                    // showWeekData replaces it with the browsed date range.
                    if (!isLookWeek) {
                        tvTimeType.setText(getString(R.string.analyze_this_week));
                    }

                    chooseWeekData();
                    break;
                case R.id.moth:
                    CURRENT_TIME = MOTH_DATA;
                    if (!isLookMonth) {
                        tvTimeType.setText(getString(R.string.analyze_this_month));
                    }
                    chooseMonthData();
                    break;
                case R.id.year:
                    CURRENT_TIME = YEAR_DATA;
                    if (!isLookYear) {
                        tvTimeType.setText(getString(R.string.analyze_this_year));
                    }
                    chooseYearData();
                    break;
                case R.id.all:
                    // All time has no previous or next period, so both arrows and both spinners
                    // are hidden rather than reset.
                    CURRENT_TIME = ADLL_DATA;
                    tvTimeType.setText(getString(R.string.analyze_this_all));
                    // These four views stay hidden until a later redraw runs showImageView for
                    // week, month or year.
                    left_loading.setVisibility(View.GONE);
                    right_loading.setVisibility(View.GONE);
                    mPrevious.setVisibility(View.GONE);
                    mNext.setVisibility(View.GONE);
                    showChartData();
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        // The first click builds the dialog, and later clicks show the same instance again.
        if (v == ivHelp) {
            if (helpDialog == null) {
                // getActivity() must be attached for the dialog to be built.
                helpDialog = new ReportDialog(getActivity());
            }
            helpDialog.show();
        } else if (v == mPrevious) {
            // false asks for the earlier period and true for the later one. Both directions go
            // through getPreviousData.
            getPreviousData(false);
        } else if (v == mNext) {
            getPreviousData(true);
        }
    }

    /**
     * Shows a spinner in place of the pressed arrow, then asks the presenter for the neighbouring
     * period of the current kind. CURRENT_TIME and CURRENT_TYPE are passed along so that the reply
     * can be routed. Results arrive in showPreviousWeek, showPreviousMonth or showPreviousYear,
     * and errors arrive in the pre*Error callbacks; each of these stops the spinners.
     */
    private void getPreviousData(boolean isNext) {
        if (presenter != null) {
            if (isNext) {
                // Only the pressed side shows a spinner. The other arrow stays clickable.
                ChartUtil.showLoadingView(right_loading, mNext);
            } else {
                ChartUtil.showLoadingView(left_loading, mPrevious);
            }
            // ADLL_DATA matches no case and sends nothing. Its arrows are hidden, so clicks do not
            // reach here in that mode.
            switch (CURRENT_TIME) {
                case WEEK_DATA:
                    presenter.getPreWeekData(isNext, CURRENT_TIME, CURRENT_TYPE);
                    break;
                case MOTH_DATA:
                    presenter.getPreMonthData(isNext, CURRENT_TIME, CURRENT_TYPE);
                    break;
                case YEAR_DATA:
                    presenter.getPreYearData(isNext, CURRENT_TIME, CURRENT_TYPE);
                    break;
            }
        }
    }

    /**
     * Redraws the week tab for the current category. It uses the browsed week when isLookWeek is
     * set. Otherwise it takes the full showChartData path, which also resets the arrows and reads
     * the cache if needed.
     */
    private void chooseWeekData() {
        switch (CURRENT_TYPE) {
            case TYPE_PERSONAL:
                if (isLookWeek) {
                    // All three indoor categories read preIndoorWeek, because showPreviousWeek
                    // stores dataType "1", "2" and "3" in that single field.
                    showWeekData(preIndoorWeek.week);
                } else {
                    showChartData();
                }
                break;
            case TYPE_TEAM:
                if (isLookWeek) {
                    showWeekData(preIndoorWeek.week);
                } else {
                    showChartData();
                }
                break;
            case TYPE_FREE:
                if (isLookWeek) {
                    showWeekData(preIndoorWeek.week);
                } else {
                    showChartData();
                }
                break;
            // Outdoor categories each read their own browsed-week field.
            case TYPE_WALK:
                if (isLookWeek) {
                    showWeekData(preWalkWeek.week);
                } else {
                    showChartData();
                }
                break;
            case TYPE_RUN:
                if (isLookWeek) {
                    showWeekData(preRunWeek.week);
                } else {
                    showChartData();
                }

                break;
            case TYPE_CYCLING:
                if (isLookWeek) {
                    showWeekData(preCyclingWeek.week);
                } else {
                    showChartData();
                }

                break;
            case TYPE_MOUNTAIN:
                if (isLookWeek) {
                    showWeekData(preMountainWeek.week);
                } else {
                    showChartData();
                }
                break;
        }
    }

    /**
     * Same rule as chooseWeekData, applied to the month tab with isLookMonth and the preMonth
     * fields.
     */
    private void chooseMonthData() {
        switch (CURRENT_TYPE) {
            case TYPE_PERSONAL:
                if (isLookMonth) {
                    showMothData(preIndoorMonth.month);
                } else {
                    showChartData();
                }
                break;
            case TYPE_TEAM:
                if (isLookMonth) {
                    showMothData(preIndoorMonth.month);
                } else {
                    showChartData();
                }
                break;
            case TYPE_FREE:
                if (isLookMonth) {
                    showMothData(preIndoorMonth.month);
                } else {
                    showChartData();
                }
                break;
            case TYPE_WALK:
                if (isLookMonth) {
                    showMothData(preWalkMonth.month);
                } else {
                    showChartData();
                }
                break;
            case TYPE_RUN:
                if (isLookMonth) {
                    showMothData(preRunMonth.month);
                } else {
                    showChartData();
                }

                break;
            case TYPE_CYCLING:
                if (isLookMonth) {
                    showMothData(preCyclingMonth.month);
                } else {
                    showChartData();
                }

                break;
            case TYPE_MOUNTAIN:
                if (isLookMonth) {
                    showMothData(preMountainMonth.month);
                } else {
                    showChartData();
                }
                break;
        }
    }

    /**
     * Same rule as chooseWeekData, applied to the year tab with isLookYear and the preYear fields.
     */
    private void chooseYearData() {
        switch (CURRENT_TYPE) {
            case TYPE_PERSONAL:
                if (isLookYear) {
                    showYearData(preIndoorYear.year);
                } else {
                    showChartData();
                }
                break;
            case TYPE_TEAM:
                if (isLookYear) {
                    showYearData(preIndoorYear.year);
                } else {
                    showChartData();
                }
                break;
            case TYPE_FREE:
                if (isLookYear) {
                    showYearData(preIndoorYear.year);
                } else {
                    showChartData();
                }
                break;
            case TYPE_WALK:
                if (isLookYear) {
                    showYearData(preWalkYear.year);
                } else {
                    showChartData();
                }
                break;
            case TYPE_RUN:
                if (isLookYear) {
                    showYearData(preRunYear.year);
                } else {
                    showChartData();
                }
                break;
            case TYPE_CYCLING:
                if (isLookYear) {
                    showYearData(preCyclingYear.year);
                } else {
                    showChartData();
                }
                break;
            case TYPE_MOUNTAIN:
                if (isLookYear) {
                    showYearData(preMountainYear.year);
                } else {
                    showChartData();
                }
                break;
        }
    }

    /**
     * 获取运动图表数据
     */
    public void getChartData() {
        // Builds the request for the current week. dateTime comes from AnalyzeDateUtil.getSunday()
        // and analyType is "0". The reply carries all four periods, which is why a single request
        // fills every tab.
        Map<String, String> params = new HashMap<>();
        // getSunday() supplies the reference date that the presenter sends. The browsed-period
        // requests do not use this map.
        params.put("dateTime", AnalyzeDateUtil.getSunday());
        params.put("analyType", "0");

        // dataType is CURRENT_TYPE written as text; for example, TYPE_CYCLING gives "6".
        // showChartData(ChartData) later routes the reply by this same string.
        switch (CURRENT_TYPE) {
            case TYPE_PERSONAL:
                params.put("dataType", "1");
                break;
            case TYPE_TEAM:
                params.put("dataType", "2");
                break;
            case TYPE_FREE:
                params.put("dataType", "3");
                break;
            case TYPE_WALK:
                params.put("dataType", "4");
                break;
            case TYPE_RUN:
                params.put("dataType", "5");
                break;
            case TYPE_CYCLING:
                params.put("dataType", "6");
                break;
            case TYPE_MOUNTAIN:
                params.put("dataType", "7");
                break;
        }

        // The isLook flags are cleared before sending, so the reply shows as the current period in
        // every tab. Without a presenter, the flags stay as they are and nothing is sent.
        if (presenter != null) {
            isLookWeek = false;
            isLookYear = false;
            isLookMonth = false;
            // The reply comes back through showChartData(ChartData) on success or showErrorMsg on
            // failure.
            presenter.getChartData(params);
        }
    }

    @Override
    public void showProgress(boolean pullToRefresh) {
    }

    @Override
    public void hideProgress() {
    }

    /**
     * Error callback for the current-period request.
     */
    @Override
    public void showErrorMsg(String errorMsg) {
        ToastUtil.showToast(errorMsg);
        // After the toast, the screen is redrawn from stored or cached data. A failed request
        // therefore still shows cached numbers when a cache exists, and zeroed placeholders when
        // not.
        showChartData();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
    }

    /**
     * 显示图表信息
     */
    @Override
    public void showChartData(ChartData chartData) {
        // Stores the reply according to its dataType, compared case-insensitively. The strings "1"
        // to "3" all land in indoorData.
        if (chartData != null) {
            // regDate is copied before routing, so it is updated even when the dataType matches no
            // category.
            regDate = chartData.regDate;
            if ("1".equalsIgnoreCase(chartData.dataType)) {
                indoorData = chartData;
            } else if ("2".equalsIgnoreCase(chartData.dataType)) {
                indoorData = chartData;
            } else if ("3".equalsIgnoreCase(chartData.dataType)) {
                indoorData = chartData;
            } else if ("4".equalsIgnoreCase(chartData.dataType)) {
                walkData = chartData;
            } else if ("5".equalsIgnoreCase(chartData.dataType)) {
                runData = chartData;
            } else if ("6".equalsIgnoreCase(chartData.dataType)) {
                cyclingData = chartData;
            } else if ("7".equalsIgnoreCase(chartData.dataType)) {
                mountainData = chartData;

            }
        }
        // Redraw happens for every call, including a null reply or an unknown dataType. In those
        // cases the data already held, or the cache, is drawn.
        showChartData();
    }

    /**
     * Resets the arrow area for the current period. For week, month and year, each arrow returns
     * in place of its spinner through ChartUtil.stopLoading. For all time, arrows and spinners are
     * hidden.
     */
    private void showImageView() {
        switch (CURRENT_TIME) {
            case WEEK_DATA:
                ChartUtil.stopLoading(left_loading, mPrevious);
                ChartUtil.stopLoading(right_loading, mNext);
                break;
            case MOTH_DATA:
                ChartUtil.stopLoading(left_loading, mPrevious);
                ChartUtil.stopLoading(right_loading, mNext);
                break;
            case YEAR_DATA:
                ChartUtil.stopLoading(left_loading, mPrevious);
                ChartUtil.stopLoading(right_loading, mNext);

                break;
            // All time has no neighbours to browse, so nothing is restored here.
            case ADLL_DATA:
                left_loading.setVisibility(View.GONE);
                right_loading.setVisibility(View.GONE);
                mPrevious.setVisibility(View.GONE);
                mNext.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Receives a browsed week.
     */
    @Override
    public void showPreviousWeek(ChartData chartData) {
        // The flag is set before drawing, so that showWeekData picks the date-range title and
        // selectDataSource picks the browsed field.
        isLookWeek = true;
        if ("1".equalsIgnoreCase(chartData.dataType)) {
            preIndoorWeek = chartData;
        } else if ("2".equalsIgnoreCase(chartData.dataType)) {
            preIndoorWeek = chartData;
        } else if ("3".equalsIgnoreCase(chartData.dataType)) {
            preIndoorWeek = chartData;
        } else if ("4".equalsIgnoreCase(chartData.dataType)) {
            preWalkWeek = chartData;
        } else if ("5".equalsIgnoreCase(chartData.dataType)) {
            preRunWeek = chartData;
        } else if ("6".equalsIgnoreCase(chartData.dataType)) {
            preCyclingWeek = chartData;
        } else if ("7".equalsIgnoreCase(chartData.dataType)) {
            preMountainWeek = chartData;
        }
        // Draws only if the user is still on the week tab. Otherwise the data waits in its field
        // until chooseWeekData runs on switching back. Spinners are stopped only here, because the
        // radio listener already stopped them on a tab change.
        if (CURRENT_TIME == WEEK_DATA) {
            showWeekData(chartData.week);
            ChartUtil.stopLoading(left_loading, mPrevious);
            ChartUtil.stopLoading(right_loading, mNext);
        }

    }

    /**
     * Month counterpart of showPreviousWeek: it sets isLookMonth, stores by dataType and draws
     * only while the month tab is selected.
     */
    @Override
    public void showPreviousMonth(ChartData chartData) {
        isLookMonth = true;
        if ("1".equalsIgnoreCase(chartData.dataType)) {
            preIndoorMonth = chartData;
        } else if ("2".equalsIgnoreCase(chartData.dataType)) {
            preIndoorMonth = chartData;
        } else if ("3".equalsIgnoreCase(chartData.dataType)) {
            preIndoorMonth = chartData;
        } else if ("4".equalsIgnoreCase(chartData.dataType)) {
            preWalkMonth = chartData;
        } else if ("5".equalsIgnoreCase(chartData.dataType)) {
            preRunMonth = chartData;
        } else if ("6".equalsIgnoreCase(chartData.dataType)) {
            preCyclingMonth = chartData;
        } else if ("7".equalsIgnoreCase(chartData.dataType)) {
            preMountainMonth = chartData;
        }
        // The month title and axis labels then come from presenter.curret_monthPre, which
        // describes the browsed month.
        if (CURRENT_TIME == MOTH_DATA) {
            showMothData(chartData.month);
            ChartUtil.stopLoading(left_loading, mPrevious);
            ChartUtil.stopLoading(right_loading, mNext);
        }
    }

    /**
     * Year counterpart of showPreviousWeek: it sets isLookYear, stores by dataType and draws only
     * while the year tab is selected.
     */
    @Override
    public void showPreviousYear(ChartData chartData) {
        isLookYear = true;
        if ("1".equalsIgnoreCase(chartData.dataType)) {
            preIndoorYear = chartData;
        } else if ("2".equalsIgnoreCase(chartData.dataType)) {
            preIndoorYear = chartData;
        } else if ("3".equalsIgnoreCase(chartData.dataType)) {
            preIndoorYear = chartData;
        } else if ("4".equalsIgnoreCase(chartData.dataType)) {
            preWalkYear = chartData;
        } else if ("5".equalsIgnoreCase(chartData.dataType)) {
            preRunYear = chartData;
        } else if ("6".equalsIgnoreCase(chartData.dataType)) {
            preCyclingYear = chartData;
        } else if ("7".equalsIgnoreCase(chartData.dataType)) {
            preMountainYear = chartData;
        }
        // The year title comes from presenter.curret_yearPre, and the year axis labels come from
        // ChartUtil.getYear.
        if (CURRENT_TIME == YEAR_DATA) {
            showYearData(chartData.year);
            ChartUtil.stopLoading(left_loading, mPrevious);
            ChartUtil.stopLoading(right_loading, mNext);
        }
    }

    /**
     * On failure the browsing flag and the stored data are left untouched, so the period already
     * on screen stays. Only the toast and the spinner reset happen here, and preMonthError and
     * preYearError below behave the same way.
     */
    @Override
    public void preWeekError(String error) {
        ToastUtil.showToast(error);
        ChartUtil.stopLoading(left_loading, mPrevious);
        ChartUtil.stopLoading(right_loading, mNext);
    }

    @Override
    public void preMonthError(String error) {
        ToastUtil.showToast(error);
        ChartUtil.stopLoading(left_loading, mPrevious);
        ChartUtil.stopLoading(right_loading, mNext);
    }

    @Override
    public void preYearError(String error) {
        ToastUtil.showToast(error);
        ChartUtil.stopLoading(left_loading, mPrevious);
        ChartUtil.stopLoading(right_loading, mNext);
    }

    /**
     * 显示-chart数据
     */
    private void showChartData() {
        // Arrows are reset first, so no redraw leaves a spinner running. For each category, a
        // missing current-data field is filled from the cache before drawing. If the cache holds
        // nothing either, the show method falls back to placeholders.
        showImageView();
        switch (CURRENT_TYPE) {
            case TYPE_PERSONAL:
                if (indoorData == null) {
                    // getCacheData fills only the field for CURRENT_TYPE, which is the field the
                    // null check just tested.
                    getCacheData();
                }
                showIndoor();
                break;
            case TYPE_TEAM:
                if (indoorData == null) {
                    getCacheData();
                }
                showIndoor();
                break;
            case TYPE_FREE:
                if (indoorData == null) {
                    getCacheData();
                }
                showIndoor();

                break;
            case TYPE_WALK:
                if (walkData == null) {
                    getCacheData();
                }
                showWalk();

                break;
            case TYPE_RUN:
                if (runData == null) {
                    getCacheData();
                }
                showRun();
                break;
            case TYPE_CYCLING:
                if (cyclingData == null) {
                    getCacheData();
                }
                showCycling();

                break;
            case TYPE_MOUNTAIN:
                if (mountainData == null) {
                    getCacheData();
                }
                showMountain();
                break;
        }

    }

    /**
     * Sends the stored current data to the drawer for CURRENT_TIME. A null field gives
     * placeholders through dealChartEmpty. Each drawer also handles a null sub-object for its
     * period the same way.
     */
    private void showMountain() {
        if (mountainData == null) {
            dealChartEmpty();
        } else {
            switch (CURRENT_TIME) {
                case WEEK_DATA:
                    showWeekData(mountainData.week);
                    break;
                case MOTH_DATA:
                    showMothData(mountainData.month);
                    break;
                case YEAR_DATA:
                    showYearData(mountainData.year);
                    break;
                case ADLL_DATA:
                    showAllData(mountainData.all);
                    break;
            }
        }
    }

    /**
     * Cycling counterpart of showMountain, reading cyclingData.
     */
    private void showCycling() {
        if (cyclingData == null) {
            dealChartEmpty();
        } else {
            switch (CURRENT_TIME) {
                case WEEK_DATA:
                    showWeekData(cyclingData.week);
                    break;
                case MOTH_DATA:
                    showMothData(cyclingData.month);
                    break;
                case YEAR_DATA:
                    showYearData(cyclingData.year);
                    break;
                case ADLL_DATA:
                    showAllData(cyclingData.all);
                    break;
            }
        }
    }

    /**
     * Walk counterpart of showMountain, reading walkData.
     */
    private void showWalk() {
        if (walkData == null) {
            dealChartEmpty();
        } else {
            switch (CURRENT_TIME) {
                case WEEK_DATA:
                    showWeekData(walkData.week);
                    break;
                case MOTH_DATA:
                    showMothData(walkData.month);
                    break;
                case YEAR_DATA:
                    showYearData(walkData.year);
                    break;
                case ADLL_DATA:
                    showAllData(walkData.all);
                    break;
            }
        }
    }

    /**
     * Run counterpart of showMountain, reading runData.
     */
    private void showRun() {
        if (runData == null) {
            dealChartEmpty();
        } else {
            switch (CURRENT_TIME) {
                case WEEK_DATA:
                    showWeekData(runData.week);
                    break;
                case MOTH_DATA:
                    showMothData(runData.month);
                    break;
                case YEAR_DATA:
                    showYearData(runData.year);
                    break;
                case ADLL_DATA:
                    showAllData(runData.all);
                    break;
            }
        }
    }

    /**
     * All three indoor categories are drawn through this single method, because they share
     * indoorData.
     */
    private void showIndoor() {
        if (indoorData == null) {
            dealChartEmpty();
        } else {
            switch (CURRENT_TIME) {
                case WEEK_DATA:
                    showWeekData(indoorData.week);
                    break;
                case MOTH_DATA:
                    showMothData(indoorData.month);
                    break;
                case YEAR_DATA:
                    showYearData(indoorData.year);
                    break;
                case ADLL_DATA:
                    showAllData(indoorData.all);
                    break;
            }
        }
    }

    /**
     * Fills the all-time summary. Unlike the week, month and year drawers, it passes the current
     * data fields straight to showHeartDetailData and showChartDetail, and it leaves the title
     * alone. The radio listener already set the title, and there is no browsed all-time period.
     */
    private void showAllData(ChartData.AllData allData) {
        if (allData == null) {
            dealChartEmpty();
        } else {
            // tvNum1 shows the load total rounded up to an int for every category.
            tvNum1.setNumber(ChartUtil.ceilToInt(allData.trimp));
            String trainTime;
            switch (CURRENT_TYPE) {
                case TYPE_PERSONAL:
                    trainTime = allData.trainTime;
                    // Indoor time is divided by 60 and rounded up, so a trainTime of "125" shows
                    // as 3 and "120" as 2. A null or non-numeric string makes Double.valueOf
                    // throw. tvMaxTime repeats the same number.
                    int timeTemp = (int) Math.ceil(Double.valueOf(trainTime) / 60.0);
                    tvNum2.setNumber(timeTemp);
                    tvMaxTime.setText(String.valueOf(timeTemp));
                    // These receive the whole ChartData and then read its all sub-object, because
                    // CURRENT_TIME is ADLL_DATA.
                    showHeartDetailData(indoorData);
                    showChartDetail(indoorData);

                    tvDay1.setText(allData.trainDays);
                    tvDay2.setText(allData.runOnDays);
                    tvDay3.setText(allData.trainNum);
                    break;
                case TYPE_TEAM:
                    trainTime = allData.trainTime;
                    int timeTemp_team = (int) Math.ceil(Double.valueOf(trainTime) / 60.0);
                    tvNum2.setNumber(timeTemp_team);
                    tvMaxTime.setText(String.valueOf(timeTemp_team));
                    showHeartDetailData(indoorData);
                    showChartDetail(indoorData);

                    tvDay1.setText(allData.trainDays);
                    tvDay2.setText(allData.runOnDays);
                    tvDay3.setText(allData.trainNum);
                    break;
                case TYPE_FREE:
                    trainTime = allData.trainTime;
                    int timeTemp_free = (int) Math.ceil(Double.valueOf(trainTime) / 60.0);
                    tvNum2.setNumber(timeTemp_free);
                    tvMaxTime.setText(String.valueOf(timeTemp_free));
                    showHeartDetailData(indoorData);
                    showChartDetail(indoorData);

                    tvDay1.setText(allData.trainDays);
                    tvDay2.setText(allData.runOnDays);
                    tvDay3.setText(allData.trainNum);
                    break;
                case TYPE_WALK:
                    // Outdoor categories show the distance string as received, without conversion,
                    // in both the big number and the time block.
                    tvNum2.setNumberString(allData.distance);
                    tvMaxTime.setText(allData.distance);
                    showHeartDetailData(walkData);
                    showChartDetail(walkData);
                    // tvDay1 and tvDay2 get the average pace and the formatted duration from
                    // ChartUtil, built from trainTime and distance.
                    tvDay1.setText(ChartUtil.getAveragePace(allData.trainTime, allData.distance));
                    tvDay2.setText(ChartUtil.getTime(allData.trainTime));
                    tvDay3.setText(allData.steps);
                    break;
                case TYPE_RUN:
                    tvNum2.setNumberString(allData.distance);
                    tvMaxTime.setText(allData.distance);
                    showHeartDetailData(runData);
                    showChartDetail(runData);
                    tvDay1.setText(ChartUtil.getAveragePace(allData.trainTime, allData.distance));
                    tvDay2.setText(ChartUtil.getTime(allData.trainTime));
                    // For run, the third slot is the fastest pace, formatted by
                    // ChartUtil.getFastPace.
                    tvDay3.setText(ChartUtil.getFastPace(allData.fasePace));
                    break;
                case TYPE_CYCLING:
                    tvNum2.setNumberString(allData.distance);
                    tvMaxTime.setText(allData.distance);
                    showHeartDetailData(cyclingData);
                    showChartDetail(cyclingData);
                    tvDay1.setText(ChartUtil.getAveragePace(allData.trainTime, allData.distance));
                    tvDay2.setText(ChartUtil.getTime(allData.trainTime));
                    // For cycling, the third slot is the average speed. Its arguments are in the
                    // order distance, then trainTime, which is the reverse of getAveragePace.
                    tvDay3.setText(ChartUtil.getAverageSpeed(allData.distance, allData.trainTime));
                    break;
                case TYPE_MOUNTAIN:
                    tvNum2.setNumberString(allData.distance);
                    tvMaxTime.setText(allData.distance);
                    showHeartDetailData(mountainData);
                    showChartDetail(mountainData);
                    tvDay1.setText(ChartUtil.getAveragePace(allData.trainTime, allData.distance));
                    tvDay2.setText(ChartUtil.getTime(allData.trainTime));
                    // For mountain, the third slot is the altitude string as received.
                    tvDay3.setText(allData.altitude);
                    break;
            }
        }
    }

    /**
     * Fills the year summary. The chart and heart data come from selectDataSource, which picks the
     * browsed or current data using the same isLookYear flag that chooses the title here.
     */
    private void showYearData(ChartData.YearData yearData) {
        if (yearData == null) {
            dealChartEmpty();
        } else {
            tvNum1.setNumber(ChartUtil.ceilToInt(yearData.trimp));
            String trainTime;
            // Without a presenter, the title falls back to the current year even when a year is
            // being browsed.
            if (isLookYear && presenter != null) {
                // The browsed year is the text before the first hyphen of
                // presenter.curret_yearPre, inserted into the analyze_change_year format string.
                String[] split = presenter.curret_yearPre.split("-");
                tvTimeType.setText(String.format(getString(R.string.analyze_change_year), split[0]));
            } else {
                tvTimeType.setText(getString(R.string.analyze_this_year));
            }
            switch (CURRENT_TYPE) {
                case TYPE_PERSONAL:
                    trainTime = yearData.trainTime;
                    int timeTemp = (int) Math.ceil(Double.valueOf(trainTime) / 60.0);
                    tvNum2.setNumber(timeTemp);
                    tvMaxTime.setText(String.valueOf(timeTemp));
                    // selectDataSource runs after the summary numbers are set and before the day
                    // texts. It draws the heart bars and charts for this period.
                    selectDataSource();
                    tvDay1.setText(yearData.trainDays);
                    tvDay2.setText(yearData.runOnDays);
                    tvDay3.setText(yearData.trainNum);
                    break;
                case TYPE_TEAM:
                    trainTime = yearData.trainTime;
                    int timeTemp_team = (int) Math.ceil(Double.valueOf(trainTime) / 60.0);
                    tvNum2.setNumber(timeTemp_team);
                    tvMaxTime.setText(String.valueOf(timeTemp_team));
                    selectDataSource();
                    tvDay1.setText(yearData.trainDays);
                    tvDay2.setText(yearData.runOnDays);
                    tvDay3.setText(yearData.trainNum);
                    break;
                case TYPE_FREE:
                    trainTime = yearData.trainTime;
                    int timeTemp_free = (int) Math.ceil(Double.valueOf(trainTime) / 60.0);
                    tvNum2.setNumber(timeTemp_free);
                    tvMaxTime.setText(String.valueOf(timeTemp_free));
                    selectDataSource();
                    tvDay1.setText(yearData.trainDays);
                    tvDay2.setText(yearData.runOnDays);
                    tvDay3.setText(yearData.trainNum);
                    break;
                case TYPE_WALK:
                    tvNum2.setNumberString(yearData.distance);
                    tvMaxTime.setText(yearData.distance);
                    selectDataSource();
                    tvDay1.setText(ChartUtil.getAveragePace(yearData.trainTime, yearData.distance));
                    tvDay2.setText(ChartUtil.getTime(yearData.trainTime));
                    tvDay3.setText(yearData.steps);
                    break;
                case TYPE_RUN:
                    tvNum2.setNumberString(yearData.distance);
                    tvMaxTime.setText(yearData.distance);
                    selectDataSource();
                    tvDay1.setText(ChartUtil.getAveragePace(yearData.trainTime, yearData.distance));
                    tvDay2.setText(ChartUtil.getTime(yearData.trainTime));
                    tvDay3.setText(ChartUtil.getFastPace(yearData.fasePace));
                    break;
                case TYPE_CYCLING:
                    tvNum2.setNumberString(yearData.distance);
                    tvMaxTime.setText(yearData.distance);
                    selectDataSource();
                    tvDay1.setText(ChartUtil.getAveragePace(yearData.trainTime, yearData.distance));
                    tvDay2.setText(ChartUtil.getTime(yearData.trainTime));
                    tvDay3.setText(ChartUtil.getAverageSpeed(yearData.distance, yearData.trainTime));
                    break;
                case TYPE_MOUNTAIN:
                    tvNum2.setNumberString(yearData.distance);
                    tvMaxTime.setText(yearData.distance);
                    selectDataSource();
                    tvDay1.setText(ChartUtil.getAveragePace(yearData.trainTime, yearData.distance));
                    tvDay2.setText(ChartUtil.getTime(yearData.trainTime));
                    tvDay3.setText(yearData.altitude);
                    break;
            }
        }
    }

    /**
     * Fills the month summary, with the same structure as showYearData but using isLookMonth and
     * the month sub-objects.
     */
    private void showMothData(ChartData.MonthData monthData) {
        if (monthData == null) {
            dealChartEmpty();
        } else {
            // The load total is taken from the sub-object passed in, which is either browsed or
            // current depending on the caller.
            tvNum1.setNumber(ChartUtil.ceilToInt(monthData.trimp));
            String trainTime;
            if (isLookMonth && presenter != null) {
                // The browsed month is the second hyphen-separated part of curret_monthPre. A
                // string with no hyphen makes split[1] throw ArrayIndexOutOfBoundsException.
                String[] split = presenter.curret_monthPre.split("-");
                tvTimeType.setText(String.format(getString(R.string.analyze_change_month), split[1]));
            } else {
                tvTimeType.setText(getString(R.string.analyze_this_month));
            }
            switch (CURRENT_TYPE) {
                case TYPE_PERSONAL:
                    trainTime = monthData.trainTime;
                    int timeTemp = (int) Math.ceil(Double.valueOf(trainTime) / 60.0);
                    tvNum2.setNumber(timeTemp);
                    tvMaxTime.setText(String.valueOf(timeTemp));
                    selectDataSource();
                    tvDay1.setText(monthData.trainDays);
                    tvDay2.setText(monthData.runOnDays);
                    tvDay3.setText(monthData.trainNum);
                    break;
                case TYPE_TEAM:
                    trainTime = monthData.trainTime;
                    int timeTemp_team = (int) Math.ceil(Double.valueOf(trainTime) / 60.0);
                    tvNum2.setNumber(timeTemp_team);
                    tvMaxTime.setText(String.valueOf(timeTemp_team));
                    selectDataSource();
                    tvDay1.setText(monthData.trainDays);
                    tvDay2.setText(monthData.runOnDays);
                    tvDay3.setText(monthData.trainNum);
                    break;
                case TYPE_FREE:
                    trainTime = monthData.trainTime;
                    int timeTemp_free = (int) Math.ceil(Double.valueOf(trainTime) / 60.0);
                    tvNum2.setNumber(timeTemp_free);
                    tvMaxTime.setText(String.valueOf(timeTemp_free));
                    selectDataSource();
                    tvDay1.setText(monthData.trainDays);
                    tvDay2.setText(monthData.runOnDays);
                    tvDay3.setText(monthData.trainNum);
                    break;
                case TYPE_WALK:
                    tvNum2.setNumberString(monthData.distance);
                    tvMaxTime.setText(monthData.distance);
                    selectDataSource();
                    tvDay1.setText(ChartUtil.getAveragePace(monthData.trainTime, monthData.distance));
                    tvDay2.setText(ChartUtil.getTime(monthData.trainTime));
                    tvDay3.setText(monthData.steps);
                    break;
                case TYPE_RUN:
                    tvNum2.setNumberString(monthData.distance);
                    tvMaxTime.setText(monthData.distance);
                    selectDataSource();
                    tvDay1.setText(ChartUtil.getAveragePace(monthData.trainTime, monthData.distance));
                    tvDay2.setText(ChartUtil.getTime(monthData.trainTime));
                    tvDay3.setText(ChartUtil.getFastPace(monthData.fasePace));
                    break;
                case TYPE_CYCLING:
                    tvNum2.setNumberString(monthData.distance);
                    tvMaxTime.setText(monthData.distance);
                    selectDataSource();
                    tvDay1.setText(ChartUtil.getAveragePace(monthData.trainTime, monthData.distance));
                    tvDay2.setText(ChartUtil.getTime(monthData.trainTime));
                    tvDay3.setText(ChartUtil.getAverageSpeed(monthData.distance, monthData.trainTime));
                    break;
                case TYPE_MOUNTAIN:
                    tvNum2.setNumberString(monthData.distance);
                    tvMaxTime.setText(monthData.distance);
                    selectDataSource();
                    tvDay1.setText(ChartUtil.getAveragePace(monthData.trainTime, monthData.distance));
                    tvDay2.setText(ChartUtil.getTime(monthData.trainTime));
                    tvDay3.setText(monthData.altitude);
                    break;
            }
        }
    }

    /**
     * Fills the week summary, with the same structure as showYearData but using isLookWeek and the
     * week sub-objects.
     */
    private void showWeekData(ChartData.WeekData weekData) {
        if (weekData == null) {
            dealChartEmpty();
        } else {
            tvNum1.setNumber(ChartUtil.ceilToInt(weekData.trimp));
            String trainTime;
            // The browsed-week title does not depend on the presenter. It is built from the week's
            // own trainChart entries.
            if (isLookWeek) {
                List<ChartData.TrainChartData> trainChart = weekData.trainChart;
                // ChartUtil.getWeekDate turns the trainChart entries into the displayed date
                // range.
                tvTimeType.setText(ChartUtil.getWeekDate(trainChart));
            } else {
                tvTimeType.setText(getString(R.string.analyze_this_week));
            }
            switch (CURRENT_TYPE) {
                case TYPE_PERSONAL:
                    trainTime = weekData.trainTime;
                    int timeTemp = (int) Math.ceil(Double.valueOf(trainTime) / 60.0);
                    tvNum2.setNumber(timeTemp);
                    tvMaxTime.setText(String.valueOf(timeTemp));
                    selectDataSource();

                    tvDay1.setText(weekData.trainDays);
                    tvDay2.setText(weekData.runOnDays);
                    tvDay3.setText(weekData.trainNum);
                    break;
                case TYPE_TEAM:
                    trainTime = weekData.trainTime;
                    int timeTemp_team = (int) Math.ceil(Double.valueOf(trainTime) / 60.0);
                    tvNum2.setNumber(timeTemp_team);
                    tvMaxTime.setText(String.valueOf(timeTemp_team));
                    selectDataSource();

                    tvDay1.setText(weekData.trainDays);
                    tvDay2.setText(weekData.runOnDays);
                    tvDay3.setText(weekData.trainNum);
                    break;
                case TYPE_FREE:
                    trainTime = weekData.trainTime;
                    int timeTemp_free = (int) Math.ceil(Double.valueOf(trainTime) / 60.0);
                    tvNum2.setNumber(timeTemp_free);
                    tvMaxTime.setText(String.valueOf(timeTemp_free));
                    selectDataSource();
                    tvDay1.setText(weekData.trainDays);
                    tvDay2.setText(weekData.runOnDays);
                    tvDay3.setText(weekData.trainNum);
                    break;
                case TYPE_WALK:
                    tvNum2.setNumberString(weekData.distance);
                    tvMaxTime.setText(weekData.distance);
                    selectDataSource();
                    tvDay1.setText(ChartUtil.getAveragePace(weekData.trainTime, weekData.distance));
                    tvDay2.setText(ChartUtil.getTime(weekData.trainTime));
                    tvDay3.setText(weekData.steps);
                    break;
                case TYPE_RUN:
                    tvNum2.setNumberString(weekData.distance);
                    tvMaxTime.setText(weekData.distance);
                    selectDataSource();
                    tvDay1.setText(ChartUtil.getAveragePace(weekData.trainTime, weekData.distance));
                    tvDay2.setText(ChartUtil.getTime(weekData.trainTime));
                    tvDay3.setText(ChartUtil.getFastPace(weekData.fasePace));
                    break;
                case TYPE_CYCLING:
                    tvNum2.setNumberString(weekData.distance);
                    tvMaxTime.setText(weekData.distance);
                    selectDataSource();
                    tvDay1.setText(ChartUtil.getAveragePace(weekData.trainTime, weekData.distance));
                    tvDay2.setText(ChartUtil.getTime(weekData.trainTime));
                    tvDay3.setText(ChartUtil.getAverageSpeed(weekData.distance, weekData.trainTime));
                    break;
                case TYPE_MOUNTAIN:
                    tvNum2.setNumberString(weekData.distance);
                    tvMaxTime.setText(weekData.distance);
                    selectDataSource();
                    tvDay1.setText(ChartUtil.getAveragePace(weekData.trainTime, weekData.distance));
                    tvDay2.setText(ChartUtil.getTime(weekData.trainTime));
                    tvDay3.setText(weekData.altitude);
                    break;
            }
        }
    }

    /**
     * Maps the category to its select*Type method. The three indoor categories share
     * selectIndoorType, because they share indoorData and the preIndoor fields.
     */
    private void selectDataSource() {
        switch (CURRENT_TYPE) {
            case TYPE_PERSONAL:
                selectIndoorType();
                break;
            case TYPE_TEAM:
                selectIndoorType();
                break;
            case TYPE_FREE:
                selectIndoorType();

                break;
            case TYPE_WALK:
                selectWalkType();

                break;
            case TYPE_RUN:
                selectRunType();
                break;
            case TYPE_CYCLING:
                selectCycType();

                break;
            case TYPE_MOUNTAIN:
                selectMountainType();
                break;
        }
    }

    /**
     * Picks the ChartData that feeds the heart bars and charts. For week, month or year, it uses
     * the browsed field when that period's isLook flag is set, and indoorData otherwise. Both
     * drawers then read the sub-object for CURRENT_TIME from the chosen ChartData.
     */
    public void selectIndoorType() {
        switch (CURRENT_TIME) {
            case WEEK_DATA:
                // The preIndoor fields hold whole ChartData objects, so the browsed week still
                // goes through the week sub-object inside them.
                if (isLookWeek) {
                    showHeartDetailData(preIndoorWeek);
                    showChartDetail(preIndoorWeek);
                } else {
                    showHeartDetailData(indoorData);
                    showChartDetail(indoorData);
                }
                break;
            case MOTH_DATA:
                if (isLookMonth) {
                    showHeartDetailData(preIndoorMonth);
                    showChartDetail(preIndoorMonth);
                } else {
                    showHeartDetailData(indoorData);
                    showChartDetail(indoorData);
                }
                break;
            case YEAR_DATA:
                if (isLookYear) {
                    showHeartDetailData(preIndoorYear);
                    showChartDetail(preIndoorYear);
                } else {
                    showHeartDetailData(indoorData);
                    showChartDetail(indoorData);
                }
                break;
            // All time is never browsed, so it always uses the current field.
            case ADLL_DATA:
                showHeartDetailData(indoorData);
                showChartDetail(indoorData);
                break;
        }
    }

    /**
     * Run counterpart of selectIndoorType, choosing between runData and the preRun fields.
     */
    public void selectRunType() {
        switch (CURRENT_TIME) {
            case WEEK_DATA:
                if (isLookWeek) {
                    showHeartDetailData(preRunWeek);
                    showChartDetail(preRunWeek);
                } else {
                    showHeartDetailData(runData);
                    showChartDetail(runData);
                }
                break;
            case MOTH_DATA:
                if (isLookMonth) {
                    showHeartDetailData(preRunMonth);
                    showChartDetail(preRunMonth);
                } else {
                    showHeartDetailData(runData);
                    showChartDetail(runData);
                }
                break;
            case YEAR_DATA:
                if (isLookYear) {
                    showHeartDetailData(preRunYear);
                    showChartDetail(preRunYear);
                } else {
                    showHeartDetailData(runData);
                    showChartDetail(runData);
                }
                break;
            case ADLL_DATA:
                showHeartDetailData(runData);
                showChartDetail(runData);
                break;

        }
    }

    /**
     * Walk counterpart of selectIndoorType, choosing between walkData and the preWalk fields.
     */
    public void selectWalkType() {
        switch (CURRENT_TIME) {
            case WEEK_DATA:
                if (isLookWeek) {
                    showHeartDetailData(preWalkWeek);
                    showChartDetail(preWalkWeek);
                } else {
                    showHeartDetailData(walkData);
                    showChartDetail(walkData);
                }
                break;
            case MOTH_DATA:
                if (isLookMonth) {
                    showHeartDetailData(preWalkMonth);
                    showChartDetail(preWalkMonth);
                } else {
                    showHeartDetailData(walkData);
                    showChartDetail(walkData);
                }
                break;
            case YEAR_DATA:
                if (isLookYear) {
                    showHeartDetailData(preWalkYear);
                    showChartDetail(preWalkYear);
                } else {
                    showHeartDetailData(walkData);
                    showChartDetail(walkData);
                }
                break;
            case ADLL_DATA:
                showHeartDetailData(walkData);
                showChartDetail(walkData);
                break;

        }
    }

    /**
     * Cycling counterpart of selectIndoorType, choosing between cyclingData and the preCycling
     * fields.
     */
    public void selectCycType() {
        switch (CURRENT_TIME) {
            case WEEK_DATA:
                if (isLookWeek) {
                    showHeartDetailData(preCyclingWeek);
                    showChartDetail(preCyclingWeek);
                } else {
                    showHeartDetailData(cyclingData);
                    showChartDetail(cyclingData);
                }
                break;
            case MOTH_DATA:
                if (isLookMonth) {
                    showHeartDetailData(preCyclingMonth);
                    showChartDetail(preCyclingMonth);
                } else {
                    showHeartDetailData(cyclingData);
                    showChartDetail(cyclingData);
                }
                break;
            case YEAR_DATA:
                if (isLookYear) {
                    showHeartDetailData(preCyclingYear);
                    showChartDetail(preCyclingYear);
                } else {
                    showHeartDetailData(cyclingData);
                    showChartDetail(cyclingData);
                }
                break;
            case ADLL_DATA:
                showHeartDetailData(cyclingData);
                showChartDetail(cyclingData);
                break;

        }
    }

    /**
     * Mountain counterpart of selectIndoorType, choosing between mountainData and the preMountain
     * fields.
     */
    public void selectMountainType() {
        switch (CURRENT_TIME) {
            case WEEK_DATA:
                if (isLookWeek) {
                    showHeartDetailData(preMountainWeek);
                    showChartDetail(preMountainWeek);
                } else {
                    showHeartDetailData(mountainData);
                    showChartDetail(mountainData);
                }
                break;
            case MOTH_DATA:
                if (isLookMonth) {
                    showHeartDetailData(preMountainMonth);
                    showChartDetail(preMountainMonth);
                } else {
                    showHeartDetailData(mountainData);
                    showChartDetail(mountainData);
                }
                break;
            case YEAR_DATA:
                if (isLookYear) {
                    showHeartDetailData(preMountainYear);
                    showChartDetail(preMountainYear);
                } else {
                    showHeartDetailData(mountainData);
                    showChartDetail(mountainData);
                }
                break;
            case ADLL_DATA:
                showHeartDetailData(mountainData);
                showChartDetail(mountainData);
                break;

        }
    }

    /**
     * Turns the heart list of the current period into five zone bars. Each bar's fraction is the
     * zone value over the total, since the division by 60 on both sides cancels. Each label is the
     * value divided by 60 and rounded up. For example, values 60, 120, 0, 0, 120 with a total of
     * 300 give fractions 0.2, 0.4, 0, 0, 0.4 and labels 1, 2, 0, 0, 2.
     */
    private void showHeartDetailData(ChartData chartData) {
        if (chartData == null) {
            dealHeartNull();
        } else {
            // The list is taken from the sub-object named by CURRENT_TIME, so the ChartData passed
            // in must contain that period.
            List<Float> heart = null;
            switch (CURRENT_TIME) {
                case WEEK_DATA:
                    heart = chartData.week.heart;
                    break;
                case MOTH_DATA:
                    heart = chartData.month.heart;
                    break;
                case YEAR_DATA:
                    heart = chartData.year.heart;
                    break;
                case ADLL_DATA:
                    heart = chartData.all.heart;
                    break;
            }

            // total stays a float, so the later divisions are never integer divisions.
            float total = 0;
            // The loop adds every entry except the last, and a null list gives a bound of 0. The
            // zone reads below use indices 0 to 4, so a list of six entries sums exactly those
            // five.
            for (int i = 0; i < (heart != null ? heart.size() - 1 : 0); i++) {
                total += heart.get(i);
            }
            // A total of zero or less clears the bars instead of dividing by zero. This includes a
            // null, empty or single-entry list.
            if (total > 0) {

                // These read the fixed indices 0 to 4, so a positive total requires at least five
                // entries.
                float PercentNum1 = heart.get(0) / 60f;
                float PercentNum2 = heart.get(1) / 60f;
                float PercentNum3 = heart.get(2) / 60f;
                float PercentNum4 = heart.get(3) / 60f;
                float PercentNum5 = heart.get(4) / 60f;
                float PercentNumAll = total / 60f;

                // The fraction is handed to HorizontalBar.setProgress as a float; for example, 60
                // out of 300 gives 0.2.
                float percent1 = PercentNum1 / PercentNumAll;
                progressBar1.setProgress(percent1);
                // The label uses the raw value, not the fraction, rounded up: 61 gives 2 and 60
                // gives 1.
                tvPercent1.setNumber((int) Math.ceil(heart.get(0) / 60.0));


                float percent2 = PercentNum2 / PercentNumAll;
                progressBar2.setProgress(percent2);
                tvPercent2.setNumber((int) Math.ceil(heart.get(1) / 60.0));

                float percent3 = PercentNum3 / PercentNumAll;
                progressBar3.setProgress(percent3);
                tvPercent3.setNumber((int) Math.ceil(heart.get(2) / 60.0));

                float percent4 = PercentNum4 / PercentNumAll;
                progressBar4.setProgress(percent4);
                tvPercent4.setNumber((int) Math.ceil(heart.get(3) / 60.0));


                float percent5 = PercentNum5 / PercentNumAll;
                progressBar5.setProgress(percent5);
                tvPercent5.setNumber((int) Math.ceil(heart.get(4) / 60.0));

                // The load chart receives ChartUtil.calculateTrimp of the whole list, last entry
                // included.
                trainLoadChart.setLoadList(ChartUtil.calculateTrimp(heart));
            } else {
                dealHeartNull();
            }
        }
    }

    /**
     * Zeroes the heart section. It is used both for missing ChartData and for a total that is not
     * positive.
     */
    private void dealHeartNull() {
        // A null list clears trainLoadChart.
        trainLoadChart.setLoadList(null);

        float percent1 = 0f;
        progressBar1.setProgress(percent1);
        tvPercent1.setNumber(0);

        float percent2 = 0f;
        progressBar2.setProgress(percent2);
        tvPercent2.setNumber(0);

        float percent3 = 0f;
        progressBar3.setProgress(percent3);
        tvPercent3.setNumber(0);

        float percent4 = 0f;
        progressBar4.setProgress(percent4);
        tvPercent4.setNumber(0);

        float percent5 = 0f;
        progressBar5.setProgress(percent5);
        tvPercent5.setNumber(0);
    }

    /**
     * Fills the kcal total, the food text, the kcal bar chart and the load chart for CURRENT_TIME.
     * The horizontal labels chosen in the switch are also given to kcalBarChart at the end, so
     * every case must set them.
     */
    private void showChartDetail(ChartData chartData) {
        if (chartData == null) {
            dealChartDetailNullData();
        } else {
            List<Float> kcalVerticalList = null;
            List<String> horizontalList = null;
            switch (CURRENT_TIME) {
                case WEEK_DATA:
                    // Week uses the seven fixed weekday labels rather than labels derived from the
                    // data.
                    horizontalList = Arrays.asList(weeks);

                    ChartData.WeekData weekData = chartData.week;
                    tvAllkCal.setText(ChartUtil.getKcal(weekData.kCal));

                    kcal_des.setText(weekData.food);
                    // kcal bar values come from ChartUtil.getkCalList over the same trainChart
                    // entries in every period.
                    kcalVerticalList = ChartUtil.getkCalList(weekData.trainChart);

                    // Week shows the bar-style loadChart and hides the line chart. The other
                    // periods do the reverse.
                    loadChart.setVisibility(View.VISIBLE);
                    lineLoadChart.setVisibility(View.GONE);
                    List<Float> loadVerticalList = ChartUtil.getLoadVerList(weekData.trainChart);
                    loadChart.setHorizontalList(horizontalList);
                    loadChart.setVerticalList(loadVerticalList);
                    break;
                case MOTH_DATA:
                    // Month labels come from the browsed month string held by the presenter, or
                    // from today's date when there is no presenter.
                    if (presenter != null) {
                        horizontalList = ChartUtil.getMonth(presenter.curret_monthPre);
                    } else {
                        horizontalList = ChartUtil.getMonth(DateUtils.getStringDateShort());
                    }
                    ChartData.MonthData monthData = chartData.month;
                    tvAllkCal.setText(ChartUtil.getKcal(monthData.kCal));

                    kcal_des.setText(monthData.food);
                    kcalVerticalList = ChartUtil.getkCalList(monthData.trainChart);

                    loadChart.setVisibility(View.GONE);
                    lineLoadChart.setVisibility(View.VISIBLE);
                    List<ChartData.TrainChartData> trainChart = monthData.trainChart;
                    List<Float> trimpList = new ArrayList<>();
                    // Each entry's trimp string is parsed with Float.valueOf, which throws on a
                    // null or non-numeric value. The year and all-time loops below do the same.
                    for (int i = 0; i < trainChart.size(); i++) {
                        trimpList.add(Float.valueOf(trainChart.get(i).trimp));
                    }
                    lineLoadChart.setHorizontalList(horizontalList);
                    lineLoadChart.setVerticalList(trimpList);
                    break;
                case YEAR_DATA:
                    // Year labels come from ChartUtil.getYear and do not depend on the data or on
                    // the browsed year.
                    horizontalList = ChartUtil.getYear();
                    ChartData.YearData yearData = chartData.year;
                    tvAllkCal.setText(ChartUtil.getKcal(yearData.kCal));

                    kcal_des.setText(yearData.food);
                    kcalVerticalList = ChartUtil.getkCalList(yearData.trainChart);

                    loadChart.setVisibility(View.GONE);
                    lineLoadChart.setVisibility(View.VISIBLE);
                    List<ChartData.TrainChartData> yearChar = yearData.trainChart;
                    List<Float> trimpList_year = new ArrayList<>();
                    for (int i = 0; i < yearChar.size(); i++) {
                        trimpList_year.add(Float.valueOf(yearChar.get(i).trimp));
                    }
                    lineLoadChart.setHorizontalList(horizontalList);
                    lineLoadChart.setVerticalList(trimpList_year);

                    break;
                case ADLL_DATA:
                    ChartData.AllData allData = chartData.all;
                    // All-time labels come from ChartUtil.allYear over the same trainChart entries
                    // that supply the values.
                    horizontalList = ChartUtil.allYear(allData.trainChart);

                    tvAllkCal.setText(ChartUtil.getKcal(allData.kCal));

                    kcal_des.setText(allData.food);

                    kcalVerticalList = ChartUtil.getkCalList(allData.trainChart);
                    loadChart.setVisibility(View.GONE);
                    lineLoadChart.setVisibility(View.VISIBLE);
                    List<ChartData.TrainChartData> allChar = allData.trainChart;

                    List<Float> trimpList_all = new ArrayList<>();
                    for (int i = 0; i < allChar.size(); i++) {
                        trimpList_all.add(Float.valueOf(allChar.get(i).trimp));
                    }

                    lineLoadChart.setHorizontalList(horizontalList);
                    lineLoadChart.setVerticalList(trimpList_all);
                    break;
            }

            // Shared step for all four periods: the labels and values set in the switch go to the
            // kcal bar chart.
            kcalBarChart.setHorizontalList(horizontalList);
            kcalBarChart.setVerticalList(kcalVerticalList);
        }
    }

    /**
     * 获取缓存数据
     */
    private void getCacheData() {
        // Loads the cached ChartData for the category from AnalyzeConfig.CACHE_PATH, under a
        // per-user key built by Constant.userKey. A reply stored later replaces a cached value,
        // but a cache read never replaces a stored reply.
        switch (CURRENT_TYPE) {
            case TYPE_PERSONAL:
                if (indoorData == null) {
                    // Each of the three indoor categories has its own cache key, yet all three
                    // fill indoorData.
                    indoorData = Cache.with(App.getAppContext()).path(AnalyzeConfig.CACHE_PATH).getCache(Constant.userKey(Constant.CACHE_INDOOR), ChartData.class);
                }
                break;
            case TYPE_TEAM:
                if (indoorData == null) {
                    // The team cache key differs from the personal and free keys, so switching
                    // instances between indoor categories does not mix their cached data.
                    indoorData = Cache.with(App.getAppContext()).path(AnalyzeConfig.CACHE_PATH).getCache(Constant.userKey(Constant.CACHE_TEAM), ChartData.class);
                }
                break;
            case TYPE_FREE:
                if (indoorData == null) {
                    indoorData = Cache.with(App.getAppContext()).path(AnalyzeConfig.CACHE_PATH).getCache(Constant.userKey(Constant.CACHE_FREE), ChartData.class);
                }

                break;
            case TYPE_WALK:
                if (walkData == null) {
                    walkData = Cache.with(App.getAppContext()).path(AnalyzeConfig.CACHE_PATH).getCache(Constant.userKey(Constant.CACHE_WALK), ChartData.class);
                }
                break;
            case TYPE_RUN:
                if (runData == null) {
                    runData = Cache.with(App.getAppContext()).path(AnalyzeConfig.CACHE_PATH).getCache(Constant.userKey(Constant.CACHE_RUN), ChartData.class);
                }
                break;
            case TYPE_CYCLING:
                if (cyclingData == null) {
                    cyclingData = Cache.with(App.getAppContext()).path(AnalyzeConfig.CACHE_PATH).getCache(Constant.userKey(Constant.CACHE_CYCLING), ChartData.class);
                }
                break;
            case TYPE_MOUNTAIN:
                if (mountainData == null) {
                    mountainData = Cache.with(App.getAppContext()).path(AnalyzeConfig.CACHE_PATH).getCache(Constant.userKey(Constant.CACHE_MOUNTAIN), ChartData.class);
                }
                break;
        }

    }

    /**
     * 处理为空情况
     */
    private void dealChartEmpty() {
        // Shows placeholders for the category: both big numbers become zero, the charts are
        // emptied by dealChartDetailNullData, and the three day texts get placeholders in the
        // format that category normally uses.
        switch (CURRENT_TYPE) {
            case TYPE_PERSONAL:
                dealIndoorEmpty();
                break;
            case TYPE_TEAM:
                dealIndoorEmpty();
                break;
            case TYPE_FREE:
                dealIndoorEmpty();
                break;
            case TYPE_WALK:
                dealWalkEmpty();
                break;
            case TYPE_RUN:
                dealRunEmpty();
                break;
            case TYPE_CYCLING:
                dealCyclingEmpty();
                break;
            case TYPE_MOUNTAIN:
                dealMountainEmpty();
                break;
        }
    }


    /**
     * Indoor day texts are plain counts, so all three become "0".
     */
    private void dealIndoorEmpty() {
        tvNum2.setNumber(0);
        tvNum1.setNumber(0);
        dealChartDetailNullData();
        tvDay1.setText("0");
        tvDay2.setText("0");
        tvDay3.setText("0");
    }

    /**
     * For run, the first and third slots hold paces and the second a duration, so the placeholders
     * use the pace and clock patterns.
     */
    private void dealRunEmpty() {
        tvNum2.setNumber(0);
        tvNum1.setNumber(0);
        dealChartDetailNullData();
        tvDay1.setText("0'0''");
        tvDay2.setText("00:00:00");
        tvDay3.setText("0'0''");
    }

    /**
     * For walk, the third slot is a step count, so it gets a plain "0".
     */
    private void dealWalkEmpty() {
        tvNum2.setNumber(0);
        tvNum1.setNumber(0);
        dealChartDetailNullData();
        tvDay1.setText("0'0''");
        tvDay2.setText("00:00:00");
        tvDay3.setText("0");
    }

    /**
     * For cycling, the third slot is the average speed, so it gets a plain "0".
     */
    private void dealCyclingEmpty() {
        tvNum2.setNumber(0);
        tvNum1.setNumber(0);
        dealChartDetailNullData();
        tvDay1.setText("0'0''");
        tvDay2.setText("00:00:00");
        tvDay3.setText("0");
    }

    /**
     * For mountain, the third slot is the altitude, so it gets a plain "0".
     */
    private void dealMountainEmpty() {
        tvNum2.setNumber(0);
        tvNum1.setNumber(0);
        dealChartDetailNullData();
        tvDay1.setText("0'0''");
        tvDay2.setText("00:00:00");
        tvDay3.setText("0");
    }


    /**
     * chart显示为空
     */
    private void dealChartDetailNullData() {
        // Draws empty charts sized to the period: seven weekday slots, the month's day labels,
        // twelve year slots, or this year's labels for all time. The line chart gets one zero per
        // label, and the kcal bars get ChartUtil.getDefultY with the slot count.
        tvMaxTime.setText("0");
        tvAllkCal.setText("0");
        kcal_des.setText("");
        List<Float> verticalList = null;
        List<String> horizontalList = null;
        // Clearing the text fields first means that even a period matching no case leaves zeros
        // rather than stale numbers.
        switch (CURRENT_TIME) {
            case WEEK_DATA:
                horizontalList = Arrays.asList(weeks);
                verticalList = ChartUtil.getDefultY(7);
                loadChart.setVisibility(View.VISIBLE);
                lineLoadChart.setVisibility(View.GONE);
                // Passing null to getLoadVerList produces the empty week load values.
                List<Float> loadVerticalList = ChartUtil.getLoadVerList(null);
                loadChart.setHorizontalList(horizontalList);
                loadChart.setVerticalList(loadVerticalList);
                break;
            case MOTH_DATA:
                if (presenter != null) {
                    horizontalList = ChartUtil.getMonth(presenter.curret_monthPre);
                } else {
                    horizontalList = ChartUtil.getMonth(DateUtils.getStringDateShort());
                }
                verticalList = ChartUtil.getDefultY(ChartUtil.getCurrentMonthDay());
                loadChart.setVisibility(View.GONE);
                lineLoadChart.setVisibility(View.VISIBLE);
                List<Float> trimpList = new ArrayList<>();
                // One zero is added per month label, so the line chart always has as many values
                // as labels.
                for (int i = 0; i < horizontalList.size(); i++) {
                    trimpList.add(0.0f);
                }
                lineLoadChart.setHorizontalList(horizontalList);
                lineLoadChart.setVerticalList(trimpList);
                break;
            case YEAR_DATA:
                horizontalList = ChartUtil.getYear();
                verticalList = ChartUtil.getDefultY(12);
                loadChart.setVisibility(View.GONE);
                lineLoadChart.setVisibility(View.VISIBLE);
                List<Float> trimpList_year = new ArrayList<>();
                for (int i = 0; i < horizontalList.size(); i++) {
                    trimpList_year.add(0.0f);
                }
                lineLoadChart.setHorizontalList(horizontalList);
                lineLoadChart.setVerticalList(trimpList_year);
                break;
            case ADLL_DATA:
                // With no data, all time shows this year's labels, and getDefultY(1) sizes the
                // kcal values for one slot.
                horizontalList = ChartUtil.getThisYear();

                verticalList = ChartUtil.getDefultY(1);
                loadChart.setVisibility(View.GONE);
                lineLoadChart.setVisibility(View.VISIBLE);
                List<Float> trimpList_all = new ArrayList<>();
                for (int i = 0; i < horizontalList.size(); i++) {
                    trimpList_all.add(0.0f);
                }
                lineLoadChart.setHorizontalList(horizontalList);
                lineLoadChart.setVerticalList(trimpList_all);
                break;
        }
        // Same final step as showChartDetail: whichever labels and values the switch chose go to
        // the kcal bar chart.
        kcalBarChart.setHorizontalList(horizontalList);
        kcalBarChart.setVerticalList(verticalList);
    }

}
