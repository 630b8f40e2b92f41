/*
 * Shows a week calendar and, under it, the training plan entries of the selected day, backed by
 * TrainPresenterImpl and a local cache. getData computes a Sunday-to-Saturday range around a date,
 * paints calendar markers from TrainCacheData at once and asks the presenter for fresh data.
 * toHomePlan replaces dataList, saves it to the cache and reselects requestDateTime. clickCalendar
 * then copies that day's entries into stuffDataList for the adapter. Long-pressing an entry dated
 * today or later deletes it through deletePlan and toDelTemplate, which keep the list, dataList
 * and the cache in step, while UI changes go through handler codes 1 (list) and 2 (title).
 */
package cc.norvaria.mvp.view.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.constant.Config;
import cc.norvaria.mvp.module.train.entity.TemplateBean;
import cc.norvaria.mvp.module.train.entity.TodayCourseBean;
import cc.norvaria.mvp.module.train.entity.TrainBean;
import cc.norvaria.mvp.module.train.entity.TrainDataListBean;
import cc.norvaria.mvp.module.train.entity.TrainPlanBean;
import cc.norvaria.mvp.module.train.entity.WeekBean;
import cc.norvaria.mvp.module.train.listener.Action;
import cc.norvaria.mvp.presenter.train.TrainPresenterImpl;
import cc.norvaria.mvp.view.me.activity.CoachReserveActivity;
import cc.norvaria.mvp.view.me.activity.PersonalDetailsActivity;
import cc.norvaria.mvp.view.train.activity.CourseActivity;
import cc.norvaria.mvp.view.train.activity.PersonalTrainReportActivity;
import cc.norvaria.mvp.view.train.activity.TeamReportActivity;
import cc.norvaria.mvp.view.train.activity.TrainDetailsActivity;
import cc.norvaria.mvp.view.train.activity.TrainReportActivity;
import cc.norvaria.mvp.view.train.fragment.TrainBaseFragment;
import cc.norvaria.mvp.view.train.view.TrainView;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.utils.UIutils;
import cc.norvaria.utils.adapter.BaseRecyclerAdapter;
import cc.norvaria.utils.adapter.BaseRecyclerHolder;
import cc.norvaria.utils.adapter.DefaultAdapter;
import cc.norvaria.utils.train.TrainCacheData;
import cc.norvaria.widget.dialog.GlobalDialog;
import cc.norvaria.widget.dialog.ProgressDialog;
import cc.norvaria.widget.weekCalendar.WeekCalendar;
import cc.norvaria.widget.weekCalendar.listener.OnDateClickListener;
import cc.norvaria.widget.weekCalendar.listener.OnWeekChangeListener;

import com.bumptech.glide.Glide;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.joda.time.DateTime;
import org.json.JSONObject;

/**
 * Of the TrainView methods, only toHomePlan, toDelTemplate and showErrorMsg do work here; the
 * other callbacks are empty.
 */
public class PlanHomeFragment extends TrainBaseFragment implements View.OnClickListener, TrainView {
    /**
     * trainPresenter is used from onViewCreated on, so initInject must have filled it by then.
     */
    @Inject
    TrainPresenterImpl trainPresenter;
    @Inject
    TrainService trainService;
    @BindView(R.id.weekCalendar)
    WeekCalendar weekCalendar;//日历控件
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.my_linear)
    LinearLayout myLinear;
    @BindView(R.id.relative_data_null)
    RelativeLayout relativeDataNull;
    @BindView(R.id.text_title_name)
    TextView text_title_name;
    @BindView(R.id.ic_img_train_plan_add)
    ImageView ic_img_train_plan_add;
    @BindView(R.id.view_top)
    View view_top;
    /**
     * Holds one TrainPlanBean per day of the loaded week, each carrying that day's entries in
     * getTrainData; it is filled from the cache first and then from toHomePlan.
     */
    private List<TrainPlanBean> dataList = new ArrayList<>();
    /**
     * Holds the entries of the selected day in adapter order, so a list position indexes straight
     * into it.
     */
    public List<TrainDataListBean> stuffDataList = new ArrayList<>();
    private MyRecyclerAdapter myAdapter;
    public int daysFromToday = 0;//所选日期与今天相差的天数
    /**
     * Holds the date last passed to getData; toHomePlan reselects it once the week arrives, and
     * mAction reloads its week.
     */
    private DateTime requestDateTime;
    /**
     * Holds the list index of the entry whose delete is pending; -1 until the first long-press
     * delete.
     */
    private int position = -1;
    /**
     * Holds the Wednesday of the loaded week as yyyy-MM-dd; it is both the cache key and the
     * centre of the requested range.
     */
    private String saveDate;
    /**
     * Holds the year and month text that handler code 2 puts into the title.
     */
    private String titleDate;
    /**
     * Created in initView, shown by deletePlan, and dismissed by toDelTemplate or showErrorMsg.
     */
    private ProgressDialog progressDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_train_plan, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initView, which uses view_top, mRecyclerView and weekCalendar.
        // The presenter must have this view before initView ends in getData and its request.
        ButterKnife.bind(this, view);
        trainPresenter.onBindView(this);
        initView();
    }

    @Override
    protected void initInject() {
        mTrainComponent.inject(this);
    }

    private void initView() {
        // view_top is given the status bar's height, so the content below starts under the status
        // bar.
        LinearLayout.LayoutParams topCodeParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIutils.getStatusBarHeight(activityContext));
        view_top.setLayoutParams(topCodeParam);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(true);
        //RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(activityContext);
        mRecyclerView.setLayoutManager(layoutManager);
        myAdapter = new MyRecyclerAdapter(activityContext, R.layout.frag_item_today);
        mRecyclerView.setAdapter(myAdapter);
        myAdapter.setonLongItemClickListener(new DefaultAdapter.OnLongItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, Object data, final int position) {
                // A result of 0 or more means the entry is dated today or later, so only those
                // entries can be deleted. The final position parameter hides the field of the same
                // name, and confirm uses this captured index.
                int today = getDayTrain(stuffDataList.get(position).getTrainDate(), new DateTime().toString("yyyy-MM-dd"));
                if (today >= 0) {
                    if (!stuffDataList.get(position).getTrainType().equalsIgnoreCase("5")) {//类型5不可删除
                        GlobalDialog.showSelectDialog(getContext(), getString(R.string.train_or_del), true, new GlobalDialog.DialogClickListener() {
                            @Override
                            public void confirm() {
                                deletePlan(stuffDataList.get(position).getTrainId(), position);
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                    }
                }
                // The long press is consumed whether or not a dialog opened.
                return true;
            }
        });
        myAdapter.setOnItemClickListener(new DefaultAdapter.OnItemClickListener<TrainDataListBean>() {
            @Override
            public void onClick(View view, RecyclerView.ViewHolder holder, TrainDataListBean data, int position) {
                // Routes by train type. Type 3 opens a team report only when status is 1 and
                // otherwise shows a toast. Type 4 opens a train report, and type 5 opens details
                // with sport_type 1. Types 10, 7 and 11 open a personal report when status is 1
                // and personal details otherwise. Every other type opens plain details.
                TrainDataListBean bean = stuffDataList.get(position);
                if (bean.getTrainType().equalsIgnoreCase("3")) {
                    if (bean.getStatus().equalsIgnoreCase("1")) {
                        Intent intent2 = new Intent();
                        intent2.setClass(activityContext, TeamReportActivity.class);
                        intent2.putExtra("trainId", bean.getTrainId());
                        intent2.putExtra("trainDB", bean.getTrainDB());
                        intent2.putExtra("sportTime", bean.getSportTime());
                        intent2.putExtra("kCal", bean.getkCal());
                        intent2.putExtra("name", bean.getTemplateName());
                        startActivity(intent2);
                    } else {
                        ToastUtil.show(getString(R.string.tis_club_course_txt));
                    }
                } else if (bean.getTrainType().equalsIgnoreCase("4")) {
                    Intent intent2 = new Intent();
                    intent2.setClass(activityContext, TrainReportActivity.class);
                    intent2.putExtra("trainId", bean.getTrainId());
                    intent2.putExtra("trainDB", bean.getTrainDB());
                    intent2.putExtra("sportTime", bean.getSportTime());
                    intent2.putExtra("kCal", bean.getkCal());
                    startActivity(intent2);
                } else if (bean.getTrainType().equalsIgnoreCase("5")) {
                    Intent intent = new Intent();
                    intent.setClass(activityContext, TrainDetailsActivity.class);
                    // daysFromToday belongs to the last day that clickCalendar matched, which is
                    // the day this list shows.
                    intent.putExtra("is_day_type", daysFromToday);
                    intent.putExtra("trainId", stuffDataList.get(position).getTrainId());
                    intent.putExtra("data", stuffDataList.get(position));
                    intent.putExtra("sport_type", 1);
                    startActivity(intent);
                } else if (bean.getTrainType().equalsIgnoreCase("10") || bean.getTrainType().equalsIgnoreCase("7") || bean.getTrainType().equalsIgnoreCase("11")) {
                    if (bean.getStatus().equalsIgnoreCase("1")) {
                        Intent intent = new Intent();
                        intent.setClass(activityContext, PersonalTrainReportActivity.class);
                        intent.putExtra("trainId", bean.getTrainId());
                        intent.putExtra("trainType", bean.getTrainType());
                        intent.putExtra("trainDB", bean.getTrainDB());
                        intent.putExtra("sportTime", bean.getSportTime());
                        intent.putExtra("kCal", bean.getkCal());
                        intent.putExtra("name", bean.getTemplateName());
                        startActivity(intent);
                    } else {
                        Intent intent2 = new Intent();
                        intent2.setClass(activityContext, PersonalDetailsActivity.class);
                        intent2.putExtra("trainId", bean.getTrainId());
                        intent2.putExtra("trainType", bean.getTrainType());
                        intent2.putExtra("is_day_type", daysFromToday);
                        startActivity(intent2);
                    }

                } else {
                    Intent intent = new Intent();
                    intent.setClass(activityContext, TrainDetailsActivity.class);
                    intent.putExtra("is_day_type", daysFromToday);
                    intent.putExtra("trainId", stuffDataList.get(position).getTrainId());
                    intent.putExtra("data", stuffDataList.get(position));
                    startActivity(intent);
                }

            }
        });
        //日历控制器
        weekCalendar.setOnDateClickListener(new OnDateClickListener() {
            @Override
            public void onDateClick(DateTime dateTime) {
                clickCalendar(dateTime);
            }
        });
        weekCalendar.setOnWeekChangeListener(new OnWeekChangeListener() {
            @Override
            public void onWeekChange(final DateTime firstDayOfTheWeek, boolean forward) {
                // After 400 ms it loads the week of the first day now shown; getData overwrites
                // requestDateTime with that first day, so the week reselects it.
                if (mHandler != null) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getData(firstDayOfTheWeek);
                            if (mHandler != null) {
                                mHandler.sendEmptyMessage(2);
                            }
                        }
                    }, 400);
                }
            }
        });
        // The first load centres on today. mAction stays registered until onDestroy removes it.
        getData(new DateTime());
        App.getInstance().regeditAction(mAction);
    }

    private void getData(DateTime midDate) {
        // requestDateTime keeps the date as given, before the week shift below, so the later
        // reselect picks this exact day.
        requestDateTime = midDate;
        titleDate = midDate.getYear() + getString(R.string.analyze_year) +
                getMonthStr(midDate.getMonthOfYear()) + getString(R.string.analyze_month);
        if (mHandler != null) {
            mHandler.sendEmptyMessage(2);
        }
        // Compares midDate with the Sunday of its own Joda week (Monday to Sunday), so this holds
        // only on a Sunday. That Sunday then moves a week ahead, so the range below starts on it
        // rather than on the Sunday before.
        if (midDate.withDayOfWeek(7).toString().equalsIgnoreCase(midDate.plusWeeks((0)).toString())) {
            midDate = midDate.plusWeeks(1);
        }
        // A Monday or a Saturday becomes the Wednesday of its own week, and a Sunday becomes the
        // Wednesday three days later. Either way, the range from three days before to three days
        // after is a Sunday-to-Saturday span that contains the original date.
        midDate = midDate.withDayOfWeek(3);
        saveDate = midDate.toString("yyyy-MM-dd");
        // The cache is keyed by user uid and the Wednesday, so each week is stored separately per
        // user.
        dataList = TrainCacheData.getPlanDataTimeList(UserPrefHelperUtils.getInstance().getUserUid(), saveDate);
        // Cached markers are painted at once, but only when the cache had days; the list itself
        // waits for toHomePlan.
        post(new Runnable() {
            @Override
            public void run() {
                if (dataList.size() > 0) {
                    ArrayList<WeekBean> dataWeek = new ArrayList<>();
                    for (int i = 0; i < dataList.size(); i++) {
                        WeekBean weekBean = new WeekBean();
                        weekBean.setTrainDate(dataList.get(i).getTrainDate());
                        weekBean.setPercent(dataList.get(i).getPercent());
                        dataWeek.add(weekBean);
                    }
                    weekCalendar.setDataNotiaciton(requestDateTime, dataWeek);
                }
            }
        });
        Map<String, String> params = new HashMap<>();
        // From a Wednesday, minus 3 days is the Sunday and plus 3 is the Saturday, which is seven
        // days inclusive.
        params.put("startDate", midDate.plusDays(-3).toString("yyyy-MM-dd"));
        params.put("endDate", midDate.plusDays(3).toString("yyyy-MM-dd"));
        // toHomePlan, as the TrainView callback, consumes the answer and checks it against this
        // same range.
        trainPresenter.toHomePlanData(params, trainService);
    }

    private void deletePlan(String planId, int position) {
        progressDialog.setMessage(getString(R.string.train_del_load)).show();
        // The index is kept in the field because the delete answer arrives later, in
        // toDelTemplate.
        this.position = position;//本地删除
        Map<String, String> params = new HashMap<>();
        params.put("trainId", planId);
        trainPresenter.delData(params, trainService);
    }

    @Override
    protected void setPresenter() {
        mPresenter = trainPresenter;
    }

    @Override
    protected void onHandle(Message msg) {
        switch (msg.what) {
            // Code 1 shows the empty-state layout when stuffDataList is empty and hands the list
            // to the adapter.
            case 1://更新列表最新数据
                if (stuffDataList.size() > 0) {
                    relativeDataNull.setVisibility(View.GONE);
                } else {
                    relativeDataNull.setVisibility(View.VISIBLE);
                }
                myAdapter.setDatas(stuffDataList);
                break;
            // Code 2 copies titleDate, set by getData or clickCalendar, into the title.
            case 2:
                setTitle(titleDate);
                break;
            default:
                break;
        }
    }

    private void setTitle(String title) {
        text_title_name.setText(title);
    }

    @Override
    public void toTrainView(ArrayList<TrainBean> userBean) {

    }

    @Override
    public void toTemplate(ArrayList<TemplateBean> userBean) {

    }

    @Override
    public void toDelTemplate(ResponseBody responseBody) {
        // Dismissing first closes the dialog on every outcome, including a body that fails to
        // parse.
        progressDialog.dismiss();
        try {
            String body = responseBody.string();
            JSONObject jsonObj = new JSONObject(body);
            int status = jsonObj.optInt("status");
            // When the body has no msg, the shown text falls back to the given default.
            String msg = jsonObj.optString("msg", "错误");
            if (status == 200) {
                // Removal is skipped when position is -1 or outside the list, but the adapter,
                // cache and toast steps still run.
                if (position >= 0 && stuffDataList.size() > position) {
                    TrainDataListBean removed = stuffDataList.remove(position);
                    // Matched by identity at the same index: entries of one day are equal by date.
                    for (TrainPlanBean plan : dataList) {
                        if (plan.getTrainData() != null && plan.getTrainData().size() > position
                                && plan.getTrainData().get(position) == removed) {
                            plan.getTrainData().remove(position);
                        }
                    }
                }
                myAdapter.setDatas(stuffDataList);
                if (stuffDataList.size() > 0) {
                    relativeDataNull.setVisibility(View.GONE);
                } else {
                    relativeDataNull.setVisibility(View.VISIBLE);
                }
                // The edited week is saved under saveDate, so a later cache read in getData
                // matches the list.
                TrainCacheData.savePlanDataTimeList(UserPrefHelperUtils.getInstance().getUserUid(), saveDate, dataList);
                // Only a delete on today's list sends DATA_BACK_TRAIN_LIST, the same code mAction
                // answers by reloading today's week.
                if (daysFromToday == 0) {
                    App.getInstance().execCallBack(Config.DATA_BACK_TRAIN_LIST, "");
                }
                ToastUtil.show(getString(R.string.train_del));
            } else {
                ToastUtil.show(msg);
            }
        } catch (Exception e) {
            // A failed body read or JSON parse is only printed; no toast is shown.
            e.printStackTrace();
        }
    }

    @Override
    public void toHomePlan(ArrayList<TrainPlanBean> planList) {
        // A null answer leaves dataList, the cache and the calendar as they were.
        if (planList != null) {
            // A late answer for an earlier week (a day outside this week's range) is dropped.
            String weekStart = DateTime.parse(saveDate).plusDays(-3).toString("yyyy-MM-dd");
            String weekEnd = DateTime.parse(saveDate).plusDays(3).toString("yyyy-MM-dd");
            for (TrainPlanBean bean : planList) {
                String d = bean.getTrainDate();
                // The dates compare as yyyy-MM-dd strings, whose text order equals calendar order;
                // an entry without a date passes.
                if (d != null && (d.compareTo(weekStart) < 0 || d.compareTo(weekEnd) > 0)) {
                    return;
                }
            }
            // The contents are replaced in place rather than by a new list.
            dataList.clear();
            dataList.addAll(planList);
            TrainCacheData.savePlanDataTimeList(UserPrefHelperUtils.getInstance().getUserUid(), saveDate, dataList);
            post(new Runnable() {
                @Override
                public void run() {
                    if (dataList.size() > 0) {
                        ArrayList<WeekBean> dataWeek = new ArrayList<>();
                        for (int i = 0; i < dataList.size(); i++) {
                            WeekBean weekBean = new WeekBean();
                            weekBean.setTrainDate(dataList.get(i).getTrainDate());
                            weekBean.setPercent(dataList.get(i).getPercent());
                            dataWeek.add(weekBean);
                        }
                        weekCalendar.setDataNotiaciton(requestDateTime, dataWeek);
                        // Reselecting requestDateTime rebuilds stuffDataList from the fresh
                        // dataList. Without it, the list would keep showing the old entries.
                        clickCalendar(requestDateTime);
                    } else {
                        // An empty week still clears the markers and reselects the day, which
                        // leaves the list empty.
                        weekCalendar.setDataNotiaciton(requestDateTime, new ArrayList<WeekBean>());
                        clickCalendar(requestDateTime);
                    }
                }
            });
        }
    }

    @Override
    public void toTodayCourseData(ArrayList<TodayCourseBean> userBean) {

    }

    private String getMonthStr(int month) {
        // Pads to two digits: 3 gives "03", and 12 stays "12".
        return month < 10 ? "0" + month : "" + month;
    }

    class MyRecyclerAdapter extends BaseRecyclerAdapter<TrainDataListBean> {
        /**
         * @param context      上下文
         * @param itemLayoutId 每个条目的布局
         */
        public MyRecyclerAdapter(Context context, int itemLayoutId) {
            super(context, itemLayoutId);
        }

        @Override
        public void convert(BaseRecyclerHolder holder, TrainDataListBean item, int position) {
            holder.setText(R.id.text_name, item.getTemplateName());
            // Status 1 marks a completed entry, which shows its rounded sport time and the
            // completed icon.
            if (item.getStatus().equalsIgnoreCase("1")) {
                holder.setText(R.id.text_time, getTimeDate(item.getSportTime()));
                holder.getView(R.id.text_time).setVisibility(View.VISIBLE);
            } else {
                // The assigned date is written but stays hidden, because this branch hides the
                // view.
                holder.setText(R.id.text_time, "时间：" + item.getAssignDate());
                holder.getView(R.id.text_time).setVisibility(View.GONE);
            }
            Glide.with(mContext)
                    .load(item.getImage())
                    .asBitmap()
                    .centerCrop()
                    .placeholder(R.drawable.ic_img_image_null)
                    .into((ImageView) holder.getView(R.id.image_bg));
            if (item.getStatus().equalsIgnoreCase("1")) {
                holder.setImageResource(R.id.image_complete, R.drawable.ic_img_train_plan_ywc);
            } else {
                holder.setImageResource(R.id.image_complete, R.drawable.ic_img_train_plan_wwc);
            }
            // Type 12 hides the completion icon whatever the status.
            if (item.getTrainType().equalsIgnoreCase("12")) {
                holder.getView(R.id.image_complete).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.image_complete).setVisibility(View.VISIBLE);
            }
            // Types 2, 7, 10 and 11 show the private-coach row, type 3 shows the group row, and
            // every other type shows the free row; exactly one of the three rows is visible.
            if (item.getTrainType().equalsIgnoreCase("2") || item.getTrainType().equalsIgnoreCase("7") ||
                    item.getTrainType().equalsIgnoreCase("10") || item.getTrainType().equalsIgnoreCase("11")) {
                holder.getView(R.id.linear_private).setVisibility(View.VISIBLE);
                holder.getView(R.id.linear_free).setVisibility(View.GONE);
                holder.getView(R.id.linear_group).setVisibility(View.GONE);
                ((TextView) holder.getView(R.id.text_private_coach)).setText(item.getCoachName());

            } else {
                if (item.getTrainType().equalsIgnoreCase("3")) {
                    holder.getView(R.id.linear_group).setVisibility(View.VISIBLE);
                    holder.getView(R.id.linear_free).setVisibility(View.GONE);
                    holder.getView(R.id.linear_private).setVisibility(View.GONE);
                    ((TextView) holder.getView(R.id.text_group_coach)).setText(item.getCoachName());
                } else {
                    holder.getView(R.id.linear_free).setVisibility(View.VISIBLE);
                    holder.getView(R.id.linear_private).setVisibility(View.GONE);
                    holder.getView(R.id.linear_group).setVisibility(View.GONE);
                }
            }
            if (item.getTrainType().equalsIgnoreCase("11")) {//11显示线上标签
                holder.getView(R.id.text_online).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.text_online).setVisibility(View.GONE);
            }
        }

        private String getTimeDate(String sportTime) {
            String s = "";
            // Null, empty or "0" gives an empty string; any other value must parse as a float or
            // parseFloat throws.
            if (sportTime != null && !sportTime.equalsIgnoreCase("") && !sportTime.equalsIgnoreCase("0")) {//有训练时间
                float time = Float.parseFloat(sportTime);
                // Divides by 60 and rounds any remainder up. 150 gives m 2 and n 30, so the result
                // is 3; 120 gives exactly 2.
                int m = (int) (time / 60);
                int n = (int) (time % 60);
                if (n > 0) {
                    s = (m + 1) + getString(R.string.train_sport_min);
                } else {
                    s = m + getString(R.string.train_sport_min);
                }
            }
            return s;
        }
    }

    private void clickCalendar(DateTime dateTime) {//点击选中事件,把时间作参数
        // Matches are made on yyyy-MM-dd text, so the time of day in dateTime plays no part.
        String dataStr = dateTime.toString("yyyy-MM-dd");
        titleDate = dateTime.getYear() + getString(R.string.analyze_year) + getMonthStr(dateTime.getMonthOfYear()) + getString(R.string.analyze_month);
        if (mHandler != null) {
            mHandler.sendEmptyMessage(2);
        }
        // Clearing first means a day without a match shows an empty list.
        stuffDataList.clear();
        System.out.println("clickDate....." + dataStr + "..............." + dataList.size());
        if (dataList != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                TrainPlanBean bean = dataList.get(i);
                // The first day with an equal date wins, and every bean must have a non-null
                // trainDate. When nothing matches, daysFromToday keeps its previous value.
                if (bean.getTrainDate().equalsIgnoreCase(dataStr)) {//时间一样
                    daysFromToday = getDayTrain(bean.getTrainDate(), new DateTime().toString("yyyy-MM-dd"));
                    // addAll copies references, so the entries shown are the same objects as in
                    // dataList; toDelTemplate relies on this for its identity match.
                    stuffDataList.addAll(bean.getTrainData());
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(1);
                    }
                    return;
                }
            }
            // No matching day still sends code 1, which shows the empty-state layout.
            if (mHandler != null) {
                mHandler.sendEmptyMessage(1);
            }
        } else {
            if (mHandler != null) {
                mHandler.sendEmptyMessage(1);
            }
        }
    }

    /**
     * Whole days from today to date, positive when date is later. A date three days after today
     * gives 3. Unparseable input returns 0, the same as today.
     */
    private int getDayTrain(String date, String today) {//两个日期相差的天数
        int i = 0;
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // In UTC both parsed midnights are whole multiples of a day apart, with no daylight-saving
        // hour to shorten a span.
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date d1 = df.parse(date);
            Date d2 = df.parse(today);
            // Long division truncates toward zero, so only whole days count.
            long days = (d1.getTime() - d2.getTime()) / (1000 * 60 * 60 * 24);//大于为正数（-n，比今天前n天）
            return (int) (days);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return i;
    }

    @Override
    public void showProgress(boolean pullToRefresh) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorMsg(String errorMsg) {
        // Any error also closes a delete's progress dialog.
        progressDialog.dismiss();
        ToastUtil.show(errorMsg);
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    /**
     * Answers three App codes. DATA_BACK_PLAN_LIST with a non-null obj reloads the week of
     * requestDateTime. DATA_BACK_TRAIN_LIST and JPUSH_COMPLETE_COURSE reload today's week.
     */
    private Action mAction = new Action() {
        @Override
        public boolean callBack(int code, Object obj) {
            if (code == Config.DATA_BACK_PLAN_LIST) {
                if (obj != null) {
                    getData(requestDateTime);
                }
            } else if (code == Config.DATA_BACK_TRAIN_LIST) {
                getData(new DateTime());
            } else if (code == Config.JPUSH_COMPLETE_COURSE) {
                getData(new DateTime());
            }
            return false;
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing mAction pairs with the regeditAction in initView.
        App.getInstance().removeAction(mAction);
    }

    @OnClick({R.id.ic_img_train_plan_add})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ic_img_train_plan_add:
                showPlanList();
                break;
        }
    }

    private void showPlanList() {
        // confirm compares the chosen text with these same literals, so a label change must be
        // made in both places.
        GlobalDialog.ShowDialog(getActivity(), "请选择", new String[]{"公开课", "预约教练"}, false, new GlobalDialog.DialogItemClickListener() {
            @Override
            public void confirm(String str) {
                if ("公开课".equalsIgnoreCase(str)) {//公开课
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), CourseActivity.class);
                    startActivity(intent);
                } else if ("预约教练".equalsIgnoreCase(str)) {//预约教练
                    CoachReserveActivity.addCoachReserveActivity(getActivity());
                }
            }
        });
    }
}
