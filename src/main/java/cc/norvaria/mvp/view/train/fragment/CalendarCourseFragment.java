/*
 * Shows one day's bookable time slots in three flow layouts and lets the user pick one free slot.
 * The day's slot list comes from the static data in CourseCalendarHelper, chosen by the
 * "fragmentIndex" argument. backUpData stores each slot's base status in selectsOriginal, then
 * cuts the list into ranges 0–13, 14–23 and 24–31 for the three adapters. The current pick lives
 * in the shared selectDayReserveTimer, so picking here clears a pick on another date; the host
 * activity is given that other date so it can call notifyTargetDataChange there.
 */
package cc.norvaria.mvp.view.train.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.norvaria.R;
import cc.norvaria.mvp.module.train.entity.DayReserveTimer;
import cc.norvaria.mvp.module.train.entity.TagCalendarBean;
import cc.norvaria.mvp.view.me.activity.CoachReserveActivity;
import cc.norvaria.mvp.view.train.adapter.TagAdapter;
import cc.norvaria.utils.CourseCalendarHelper;
import cc.norvaria.utils.DateUtils;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.widget.flowtag.FlowTagLayout;
import cc.norvaria.widget.flowtag.OnTagClickListener;

import java.util.ArrayList;
import java.util.List;

public class CalendarCourseFragment extends TrainBaseFragment {

    @BindView(R.id.tag_flow_layout_1)
    FlowTagLayout tag_flow_layout1;
    @BindView(R.id.tag_flow_layout_2)
    FlowTagLayout tag_flow_layout2;
    @BindView(R.id.tag_flow_layout_3)
    FlowTagLayout tag_flow_layout3;

    private TagAdapter<TagCalendarBean> mTagAdapter1;
    private TagAdapter<TagCalendarBean> mTagAdapter2;
    private TagAdapter<TagCalendarBean> mTagAdapter3;

    private ArrayList<TagCalendarBean> dataSource;
    private List<TagCalendarBean> dataSource1;
    private List<TagCalendarBean> dataSource2;
    private List<TagCalendarBean> dataSource3;

    /**
     * The three group sizes add up to 32. The subList calls in backUpData need the day's list to
     * hold at least that many entries.
     */
    private int MORNING = 14;
    private int NOON = 10;
    private int NIGHT = 8;

    //备份后台返回的数据
    private ArrayList<Integer> selectsOriginal;

    /**
     * Date string from the "date" argument. It is compared with the shared pick's date, so it must
     * be set before backUpData or a tap handler runs.
     */
    private String fragmentDate;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_calendar_course, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initView, which uses the three layouts straight away.
        ButterKnife.bind(this, view);

        initView();
    }


    @Override
    protected void initInject() {

    }

    @Override
    protected void setPresenter() {

    }

    @Override
    protected void onHandle(Message msg) {

    }

    private void initView() {
        // The adapters start empty and are filled at the end of initIntent, after backUpData has
        // built the sub-lists.
        mTagAdapter1 = new TagAdapter<TagCalendarBean>(activityContext);
        mTagAdapter2 = new TagAdapter<TagCalendarBean>(activityContext);
        mTagAdapter3 = new TagAdapter<TagCalendarBean>(activityContext);


        tag_flow_layout1.setTagCheckedMode(0);
        tag_flow_layout1.setAdapter(mTagAdapter1);
        tag_flow_layout2.setTagCheckedMode(0);
        tag_flow_layout2.setAdapter(mTagAdapter2);
        tag_flow_layout3.setTagCheckedMode(0);
        tag_flow_layout3.setAdapter(mTagAdapter3);

        // Each listener passes its group number 1–3 so handleSelectStatus can turn the position
        // within that group into an index in the full day list.
        tag_flow_layout1.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                handleSelectStatus(1, position);
            }
        });
        tag_flow_layout2.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                handleSelectStatus(2, position);
            }
        });
        tag_flow_layout3.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                handleSelectStatus(3, position);
            }
        });

        initIntent();
    }

    private void initIntent() {
        Bundle bundle = getArguments();

        // Without arguments the index falls back to 0.
        int fragmentIndex = 0;
        if (bundle != null) {
            fragmentIndex = bundle.getInt("fragmentIndex");
        }
        if (bundle != null) {
            fragmentDate = bundle.getString("date");
        }

        if (CourseCalendarHelper.courseCalendarData != null) {
            // If the shared data is absent or has no entry at this index, nothing is loaded and
            // all three groups stay empty.
            if (CourseCalendarHelper.courseCalendarData.size() > fragmentIndex) {
                dataSource = CourseCalendarHelper.courseCalendarData.get(fragmentIndex);
                selectsOriginal = new ArrayList<>();
                // backUpData must run before onlyAddAll because it creates the three sub-lists
                // that the adapters receive.
                backUpData();
                onlyAddAll();
            }
        }

    }

    /**
     * 备份selectStatusList
     */
    private void backUpData() {
        String todayDate = DateUtils.getStringDateShort();

        boolean isToday = fragmentDate.equals(todayDate);

        if (isToday) {
            String todayHourStr = DateUtils.getHour();
            String todayMinStr = DateUtils.getTime();
            // Minutes above 30 count as the next half hour; exactly 30 does not.
            boolean halfHour = Integer.parseInt(todayMinStr) > 30;
            int todayHour = Integer.parseInt(todayHourStr);
            // slots already past today are marked as taken
            if ((todayHour + (halfHour ? 1 : 0)) >= 6) {
                for (int i = 0; i < dataSource.size(); i++) {
                    // Worked example at 9:45: halfHour is true and 9*2+1-12 = 7, so slots 0
                    // through 7 become 1. At 5:45 the outer check passes (5+1 = 6), but the bound
                    // is -1, so nothing is marked.
                    if (((todayHour * 2 + (halfHour ? 1 : 0) - 12) >= i)) {
                        dataSource.get(i).isSelect = 1;
                    }
                }
            }

        }

        // a free slot directly before a taken one is marked with 3
        for (int j = 0; j < dataSource.size(); j++) {
            // A 10 left from an earlier pick counts as free here, so the backup never holds the
            // pick itself.
            int tempSelect = dataSource.get(j).isSelect;
            if (tempSelect == 10) {
                tempSelect = 0;
            }
            if (tempSelect == 0) {
                // Both branches test only the next slot, including 1s set by the time rule above.
                // The last slot has no next slot, so it never becomes 3.
                if (j == 0) {
                    if (dataSource.get(j + 1).isSelect == 1) {
                        tempSelect = 3;
                    }
                } else if (j < dataSource.size() - 1) {
                    if (dataSource.get(j + 1).isSelect == 1) {
                        tempSelect = 3;
                    }
                }
            }
            // selectsOriginal holds one entry per slot, in list order, and is the baseline that
            // initDataSource restores from.
            selectsOriginal.add(tempSelect);
        }

        // subList returns views backed by dataSource, so index i of dataSource2 is entry MORNING +
        // i of the full list.
        dataSource1 = dataSource.subList(0, MORNING);
        dataSource2 = dataSource.subList(MORNING, MORNING + NOON);
        dataSource3 = dataSource.subList(MORNING + NOON, MORNING + NOON + NIGHT);

        // Writes the backed-up statuses, including the 3s, onto every slot.
        initDataSource();
        // If the shared pick is for this date and its slot is still free in the backup, it is
        // marked 10 again so the pick shows when the page is rebuilt.
        if (CourseCalendarHelper.selectDayReserveTimer != null
                && fragmentDate.equals(CourseCalendarHelper.selectDayReserveTimer.date)
                && selectsOriginal.get(CourseCalendarHelper.selectDayReserveTimer.selectTimeIndex) == 0) {
            dataSource.get(CourseCalendarHelper.selectDayReserveTimer.selectTimeIndex).isSelect = 10;
        }

    }

    /**
     * 从备份的数组中初始化每个datasource
     */
    private void initDataSource() {
        // Each group copies its own range of the backup, shifted by the group's start; for
        // example, backup entry 20 goes to dataSource2 entry 6.
        if (dataSource1 != null) {
            for (int temp = 0; temp < MORNING; temp++) {
                dataSource1.get(temp).isSelect = selectsOriginal.get(temp);
            }
        }

        if (dataSource2 != null) {
            for (int temp = MORNING; temp < MORNING + NOON; temp++) {
                dataSource2.get(temp - MORNING).isSelect = selectsOriginal.get(temp);
            }
        }

        if (dataSource3 != null) {
            for (int temp = MORNING + NOON; temp < dataSource.size(); temp++) {
                dataSource3.get(temp - (MORNING + NOON)).isSelect = selectsOriginal.get(temp);
            }
        }
    }

    private void onlyAddAll() {
        mTagAdapter1.onlyAddAll(dataSource1);
        mTagAdapter2.onlyAddAll(dataSource2);
        mTagAdapter3.onlyAddAll(dataSource3);
    }

    private void notifyDataSetChanged() {
        mTagAdapter1.notifyDataSetChanged();
        mTagAdapter2.notifyDataSetChanged();
        mTagAdapter3.notifyDataSetChanged();
    }

    /**
     * Called for the date that lost its pick. Restoring from the backup removes the stale 10 on
     * that page before the redraw.
     */
    public void notifyTargetDataChange(String oldDate) {
        if (fragmentDate.equals(oldDate)) {
            initDataSource();
            notifyDataSetChanged();
        }
    }

    private void handleSelectStatus(int type, int position) {
        // oldDate keeps the previous pick's date only when it belongs to another page and is null
        // otherwise, so the activity knows which other page, if any, to refresh.
        String oldDate = null;

        if (CourseCalendarHelper.selectDayReserveTimer != null) {
            oldDate = CourseCalendarHelper.selectDayReserveTimer.date;
            if (fragmentDate.equals(oldDate)) {
                oldDate = null;
            }
        }
        // The shared pick is cleared before the tap is checked. A tap on a slot that cannot be
        // chosen therefore still drops the previous pick, and the activity is told that none
        // exists.
        CourseCalendarHelper.selectDayReserveTimer = null;
        // Restoring from the backup erases this page's previous 10 before the new one is set.
        initDataSource();

        if (type == 1) {
            // Any status above 0, such as the 1 and 3 from the backup, rejects the tap with a
            // toast.
            if (dataSource1.get(position).isSelect > 0) {
                ToastUtil.show(R.string.club_reserve_cannot_select);
            } else {
                dataSource1.get(position).isSelect = 10;
                CourseCalendarHelper.selectDayReserveTimer = new DayReserveTimer();
                CourseCalendarHelper.selectDayReserveTimer.date = fragmentDate;
                CourseCalendarHelper.selectDayReserveTimer.selectTimeIndex = position;
            }
        } else if (type == 2) {
            if (dataSource2.get(position).isSelect > 0) {
                ToastUtil.show(R.string.club_reserve_cannot_select);
            } else {
                dataSource2.get(position).isSelect = 10;
                CourseCalendarHelper.selectDayReserveTimer = new DayReserveTimer();
                CourseCalendarHelper.selectDayReserveTimer.date = fragmentDate;
                // The group position is converted to a full-list index; for example, noon entry 3
                // is index 14+3 = 17 and evening entry 2 is index 14+10+2 = 26.
                CourseCalendarHelper.selectDayReserveTimer.selectTimeIndex = MORNING + position;
            }
        } else if (type == 3) {
            if (dataSource3.get(position).isSelect > 0) {
                ToastUtil.show(R.string.club_reserve_cannot_select);
            } else {
                dataSource3.get(position).isSelect = 10;
                CourseCalendarHelper.selectDayReserveTimer = new DayReserveTimer();
                CourseCalendarHelper.selectDayReserveTimer.date = fragmentDate;
                CourseCalendarHelper.selectDayReserveTimer.selectTimeIndex = MORNING + position + NOON;
            }
        }
        notifyDataSetChanged();
        // Only a CoachReserveActivity host is told whether a pick now exists and which other date
        // lost its pick.
        if (activityContext instanceof CoachReserveActivity) {
            CoachReserveActivity activity = ((CoachReserveActivity) activityContext);
            activity.setButtonStatus(CourseCalendarHelper.selectDayReserveTimer != null, oldDate);
        }
    }

}
