/*
 * Books a training slot with a coach over the next seven days. An intent extra picks one of two
 * modes. With a coach passed in, the screen shows that coach and asks the presenter for their
 * reservable times. In add mode it shows an empty calendar and a row that opens
 * MyCoachListActivity to pick a coach, then loads times once one comes back. Slot results become
 * per-day lists in static fields on CourseCalendarHelper and one CalendarCourseFragment page per
 * day. Confirm sends the slot held in CourseCalendarHelper.selectDayReserveTimer, and onDestroy
 * clears those static fields.
 */
package cc.norvaria.mvp.view.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.norvaria.R;
import cc.norvaria.mvp.module.train.entity.AboutBean;
import cc.norvaria.mvp.module.train.entity.AboutCoachBean;
import cc.norvaria.mvp.module.train.entity.AboutCoachCancel;
import cc.norvaria.mvp.module.train.entity.AboutCoachSuccess;
import cc.norvaria.mvp.module.train.entity.AboutTripBean;
import cc.norvaria.mvp.module.train.entity.CoachHomePageBean;
import cc.norvaria.mvp.module.train.entity.DayReserveTimer;
import cc.norvaria.mvp.module.train.entity.MyCoachBean;
import cc.norvaria.mvp.module.train.entity.TagCalendarBean;
import cc.norvaria.mvp.presenter.train.AboutCoachPresenterImpl;
import cc.norvaria.mvp.view.train.activity.TrainBaseActivity;
import cc.norvaria.mvp.view.train.fragment.CalendarCourseFragment;
import cc.norvaria.mvp.view.train.view.AboutCoachView;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.utils.CourseCalendarHelper;
import cc.norvaria.utils.ToastUtil;

import com.bumptech.glide.Glide;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class CoachReserveActivity extends TrainBaseActivity implements AboutCoachView {
    /**
     * Filled by CoachReserveActivity_MembersInjector; setPresenter binds it to this view and also
     * exposes it as mPresenter.
     */
    @Inject AboutCoachPresenterImpl presenter;
    @Inject
    TrainService trainService;

    @BindView(R.id.viewpager_tab)
    SmartTabLayout viewpagerTab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.rl_calendar)
    RelativeLayout rl_calendar;
    @BindView(R.id.tv_nick)
    TextView tv_nick;
    @BindView(R.id.user_head)
    CircleImageView user_head;
    @BindView(R.id.bt_confirm)
    Button bt_confirm;
    @BindView(R.id.linear_show_coach)
    LinearLayout linear_show_coach;
    @BindView(R.id.user_head_add)
    CircleImageView user_head_add;
    @BindView(R.id.text_coach_name_add)
    TextView text_coach_name_add;
    @BindView(R.id.linear_coach_add)
    LinearLayout linear_coach_add;

    /**
     * Request code for the coach picker; onActivityResult only handles results carrying it.
     */
    public static final int REQUEST_COACH_DATA = 1001;
    //添加教练下的tag
    public static final String KEY_TYPE = "key_type";
    /**
     * A value of 1 means add mode, where the coach is chosen on this screen; any other value,
     * including the default 0, means the coach came in the intent.
     */
    private int coachType = 0;
    /**
     * An empty string means no coach is chosen yet; initData and the confirm handler both check it
     * and show a toast instead of calling the presenter.
     */
    private String coachId = "";
    //选中教练的对象
    private MyCoachBean coachBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setPresenter() {
        mPresenter = presenter;
        presenter.onBindView(this);
    }

    @Override
    protected void onHandle(Message msg) {

    }

    @Override
    protected void initInject() {
        mTrainComponent.inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_coach_reserve;
    }

    /**
     * Passes the coach as a serializable extra under "coachInfo"; KEY_TYPE is not set, so initView
     * reads 0 and takes the normal branch.
     */
    public static void startCoachReserveActivity(Context context, MyCoachBean coachBean) {
        Intent intent = new Intent(context, CoachReserveActivity.class);
        intent.putExtra("coachInfo", coachBean);
        context.startActivity(intent);
    }

    /**
     * Sets only KEY_TYPE to 1, so no coach is preselected and the picker row is shown.
     */
    public static void addCoachReserveActivity(Context context) {
        Intent intent = new Intent(context, CoachReserveActivity.class);
        intent.putExtra(KEY_TYPE, 1);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        setTitle(getString(R.string.appoint_coach));
        coachType = getIntent().getIntExtra(KEY_TYPE, 0);
        if (coachType == 1) {
            setTitle(getString(R.string.appoint_coach_add));
            initData1();
        } else {
            // If "coachInfo" is absent in normal mode, nothing further happens: no coach header is
            // shown, no slot request is made and initCalendarView is not called.
            coachBean = (MyCoachBean) getIntent().getSerializableExtra("coachInfo");
            if (null != coachBean) {
                linear_show_coach.setVisibility(View.VISIBLE);
                coachId = coachBean.coachId;
                tv_nick.setText(coachBean.nickname);
                Glide.with(this).load(coachBean.avatarUrl).asBitmap().centerCrop().into(user_head);
                initData();
            }

        }
    }

    /**
     * Add mode builds the calendar at once from an empty list, so the day tabs appear before any
     * coach is picked.
     */
    private void initData1() {
        // Computed here because initCalendarView iterates this list to create the pages.
        netSevenDayCalendar=CourseCalendarHelper.getNetSevenDayCalendar();
        linear_coach_add.setVisibility(View.VISIBLE);
        linear_coach_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, MyCoachListActivity.class);
                startActivityForResult(intent, REQUEST_COACH_DATA);
            }
        });
        initCalendarView(new ArrayList<DayReserveTimer>());
    }

    /**
     * Requests the chosen coach's slots for the seven-day window; the reply arrives in
     * showReserveTimerList.
     */
    private void initData() {
        if (coachId.equalsIgnoreCase("")) {
            ToastUtil.show("请选择预约教练");
            return;
        }
        // Recomputed on every call, so a coach picked later gets a window computed at that time.
        netSevenDayCalendar=CourseCalendarHelper.getNetSevenDayCalendar();
        Map<String, String> params = new HashMap<>();
        params.put("coachId", coachId);
        // The range runs from the first to the seventh entry, so the list needs at least seven
        // entries or get(6) throws IndexOutOfBoundsException. Each date is sent as year + "-" +
        // day.
        params.put("startDate", netSevenDayCalendar.get(0).year + "-" + netSevenDayCalendar.get(0).day);
        params.put("endDate", netSevenDayCalendar.get(6).year + "-" + netSevenDayCalendar.get(6).day);
        presenter.getReserveTimerList(params, trainService);
    }

    /**
     * Reached through the debouncing listener set up by the ViewBinder.
     */
    @OnClick({R.id.bt_confirm})
    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.bt_confirm:
                // The slot check runs before the coach check, so with neither chosen the user sees
                // the choose-a-time toast.
                if (CourseCalendarHelper.selectDayReserveTimer == null) {
                    ToastUtil.show(getResources().getString(R.string.reserve_choose_time));
                } else {
                    if (coachId.equalsIgnoreCase("")) {
                        ToastUtil.show("请选择预约教练");
                    } else {
                        Map<String, String> params = new HashMap<>();
                        params.put("coachId", coachId);
                        params.put("date", CourseCalendarHelper.selectDayReserveTimer.date);
                        // The selected slot index goes as a decimal string, e.g. 3 becomes "3"; on
                        // success the presenter calls showReserveSucceed.
                        params.put("timeIndex", String.valueOf(CourseCalendarHelper.selectDayReserveTimer.selectTimeIndex));
                        presenter.requestReserveCourse(params, trainService);
                    }
                }
                break;
        }
    }

    /**
     * 初始化课程表
     *
     * @param data
     */
    private void initCalendarView(List<DayReserveTimer> data) {
        // Rebuilds the calendar from the server's day list: data becomes one tag list per day in
        // CourseCalendarHelper.courseCalendarData, and netSevenDayCalendar becomes one page per
        // day.
        rl_calendar.setVisibility(View.VISIBLE);
        // Old pages are removed before the new adapter is set, so repeated calls do not pile up
        // views.
        viewpager.removeAllViews();
        // Replaced rather than cleared, so each call starts empty; an empty data list leaves it
        // empty.
        CourseCalendarHelper.courseCalendarData = new ArrayList<>();
        //构建课程数据
        for (DayReserveTimer timer : data) {
            ArrayList<TagCalendarBean> dataSource = new ArrayList<>();
            // Slot i of a day takes its label from DayTimerMap.get(i) and its isSelect flag from
            // status.get(i). For example, a status list of two entries yields two tags labelled
            // with DayTimerMap keys 0 and 1.
            for (int i = 0; i < timer.status.size(); i++) {
                TagCalendarBean tagCalendarBean = new TagCalendarBean();
                tagCalendarBean.text = CourseCalendarHelper.DayTimerMap.get(i);
                tagCalendarBean.isSelect = timer.status.get(i);
                dataSource.add(tagCalendarBean);
            }
            CourseCalendarHelper.courseCalendarData.add(dataSource);
        }
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
        // Never changed after this line, so the first day is always shown after a rebuild.
        int selectPage = 0;
        for (int i = 0; i < netSevenDayCalendar.size(); i++) {
            Bundle bundle = new Bundle();
            CourseCalendarHelper.DayAndWeek dayAndWeek = netSevenDayCalendar.get(i);
            // Each page receives its index and a "year-day" date; the tab title puts the day and
            // the weekday on separate lines.
            bundle.putInt("fragmentIndex", i);
            bundle.putString("date", dayAndWeek.year + "-" + dayAndWeek.day);
            creator.add(dayAndWeek.day + "\n" + dayAndWeek.week, CalendarCourseFragment.class, bundle);
        }
        FragmentPagerItems pages = creator.create();
        FragmentStatePagerItemAdapter adapter = new FragmentStatePagerItemAdapter(getSupportFragmentManager(), pages);
        viewpager.setAdapter(adapter);
        // The limit equals the page count, so every day page stays alive and is not recreated
        // while swiping.
        viewpager.setOffscreenPageLimit(netSevenDayCalendar.size());
        viewpager.setCurrentItem(selectPage, true);
        // Attached after the adapter is set, so the tabs are built from the new pages' titles.
        viewpagerTab.setViewPager(viewpager);
    }

    /**
     * Enables or disables confirm. When oldDate is non-null, it also asks every attached
     * CalendarCourseFragment to refresh for that date.
     */
    public void setButtonStatus(boolean isEnable, String oldDate) {
        bt_confirm.setEnabled(isEnable);
        if (null != oldDate) {
            // The fragment manager may hold other fragment types too, hence the instanceof check
            // below.
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment f : fragments) {
                if (f instanceof CalendarCourseFragment) {
                    ((CalendarCourseFragment) f).notifyTargetDataChange(oldDate);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker (any result other than OK) leaves the current coach and calendar
        // unchanged.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_COACH_DATA:
                    // The returned coach is read from the "data" extra; without it the result is
                    // ignored.
                    if (data != null && data.getSerializableExtra("data") != null) {
                        coachBean = (MyCoachBean) data.getSerializableExtra("data");
                        coachId = coachBean.coachId;
                        text_coach_name_add.setText(coachBean.nickname);
                        user_head_add.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(coachBean.avatarUrl).asBitmap().centerCrop().into(user_head_add);
                        // Loads the new coach's slots; the reply rebuilds the calendar through
                        // showReserveTimerList.
                        initData();
                    }
                    break;
            }
        }
    }

    @Override
    public void showProgress(boolean pullToRefresh) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorMsg(String errorMsg) {
        // Presenter errors are shown to the user as a toast.
        ToastUtil.show(errorMsg);
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void toAboutTripView(AboutTripBean Bean) {

    }

    @Override
    public void toMyCoachView(AboutBean Bean) {

    }

    @Override
    public void toAbout(AboutCoachSuccess Bean) {

    }

    @Override
    public void toCancelAbout(AboutCoachCancel Bean) {

    }

    @Override
    public void toCoachList(List<AboutCoachBean> data) {

    }

    @Override
    public void toCoachInfo(CoachHomePageBean coachHomePageBean) {

    }

    @Override
    public void showReserveTimerList(List<DayReserveTimer> data) {
        // Each slot reply fully replaces the calendar pages and
        // CourseCalendarHelper.courseCalendarData.
        initCalendarView(data);
    }

    /**
     * Seven-day window of dates; initData1 or initData must fill it before initCalendarView reads
     * it.
     */
    private ArrayList<CourseCalendarHelper.DayAndWeek> netSevenDayCalendar;
    @Override
    public void showReserveSucceed() {
        // The screen closes after a successful reservation.
        ToastUtil.show(R.string.club_reserve_succeed);
        finish();
    }

    @Override
    public void toAddSucceed(ResponseBody userBean) {

    }

    @Override
    protected void onDestroy() {
        // The helper's fields are static, so they are cleared here to keep the next opening of
        // this screen from starting with stale data or a stale selection.
        CourseCalendarHelper.courseCalendarData = null;
        CourseCalendarHelper.selectDayReserveTimer = null;
        super.onDestroy();
    }
}
