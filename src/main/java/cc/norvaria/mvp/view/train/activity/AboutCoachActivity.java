/*
 * Shows the user's booked coach courses in a list under a week calendar, and lets them pick a
 * coach, open a day's booking page, or cancel a course. The injected presenter reports back
 * through the AboutCoachView methods. These refill courseList and coachList in place and post a
 * message to mHandler, and onHandle then refreshes the adapter, the coach label or the title. The
 * adapter holds the same courseList object, so its contents are changed rather than a new list
 * assigned. A cancel runs from a long press through a confirm dialog and cancelAbout, and
 * toCancelAbout removes the row saved in cancelPosition.
 */
package cc.norvaria.mvp.view.train.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.norvaria.R;
import cc.norvaria.mvp.module.train.entity.AboutBean;
import cc.norvaria.mvp.module.train.entity.AboutCoachBean;
import cc.norvaria.mvp.module.train.entity.AboutCoachCancel;
import cc.norvaria.mvp.module.train.entity.AboutCoachSuccess;
import cc.norvaria.mvp.module.train.entity.AboutCourseBean;
import cc.norvaria.mvp.module.train.entity.AboutTripBean;
import cc.norvaria.mvp.module.train.entity.CoachHomePageBean;
import cc.norvaria.mvp.module.train.entity.DayReserveTimer;
import cc.norvaria.mvp.module.train.entity.ParamListBean;
import cc.norvaria.mvp.presenter.train.AboutCoachPresenterImpl;
import cc.norvaria.mvp.view.train.view.AboutCoachView;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.widget.dialog.GlobalDialog;
import cc.norvaria.widget.dialog.ListPopuWindow;
import cc.norvaria.widget.dialog.ProgressDialog;
import cc.norvaria.widget.weekCalendar.WeekCalendar;
import cc.norvaria.widget.weekCalendar.listener.OnDateClickListener;
import cc.norvaria.widget.weekCalendar.listener.OnWeekChangeListener;

import com.bumptech.glide.Glide;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.joda.time.DateTime;

//关于教练
public class AboutCoachActivity extends TrainBaseActivity implements View.OnClickListener, AboutCoachView, AdapterView.OnItemLongClickListener {

    @BindView(R.id.base_title_view)
    RelativeLayout baseTitleView;

    @BindView(R.id.base_title_left)
    RelativeLayout baseTitleLeft;

    @BindView(R.id.title_center)
    TextView TitleCenterTextView;

    @BindView(R.id.right_textView)
    TextView rightTextView;
    @BindView(R.id.linear_show)
    LinearLayout linearShow;
    @BindView(R.id.base_title_view_top)
    RelativeLayout baseTitleViewTop;
    @BindView(R.id.weekCalendar)
    WeekCalendar weekCalendar;
    @BindView(R.id.my_list_view)
    ListView myListView;
    @BindView(R.id.image_null)
    ImageView imageNull;
    @BindView(R.id.relative_data_null)
    RelativeLayout relativeDataNull;

    /**
     * Built in initView around courseList, so changes to that list appear after a notify call.
     */
    private MyAdapter myAdapter;
    /**
     * Course rows, shared by reference with myAdapter, so they are cleared and refilled rather
     * than reassigned.
     */
    private ArrayList<AboutCourseBean> courseList = new ArrayList<AboutCourseBean>();
    /**
     * Coaches for the title popup, where index i matches row i of the popup list built in
     * onClickView.
     */
    private ArrayList<AboutCoachBean> coachList = new ArrayList<AboutCoachBean>();
    /**
     * Shown while a cancel request runs, and dismissed by toCancelAbout or showErrorMsg.
     */
    private ProgressDialog progressDialog;
    /**
     * Day picked in the calendar, formatted yyyy-MM-dd and sent as apptDate.
     */
    private String aboutDate;
    /**
     * Title bar text, set before message 2 is posted so onHandle can apply it.
     */
    private String titleDate;
    private ListPopuWindow listPopuWindow;
    /**
     * Selected coach, which is null until a coach list arrives and empty when that list has no
     * coaches.
     */
    private String coachId;
    private String coachName;
    // 等待取消的课程位置，-1 表示无
    private int cancelPosition = -1;


    /**
     * Must be bound with onBindView before initData, because its results come back through this
     * view.
     */
    @Inject
    AboutCoachPresenterImpl presenter;
    @Inject
    TrainService trainService;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initInject() {
        // Fills the @Inject fields, so presenter and trainService are null until this runs.
        mTrainComponent.inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_train_about_coach;
    }

    @Override
    protected void initView() {
        getTitleRightImageButton().setVisibility(View.VISIBLE);
        getTitleRightImageButton().setImageResource(R.drawable.ic_img_sport_end_del);


        // Binding comes before initData below so the presenter has a view to report to.
        presenter.onBindView(this);


        progressDialog = new ProgressDialog(mContext);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.train_del_load));

        weekCalendar.setOnDateClickListener(new OnDateClickListener() {
            @Override
            public void onDateClick(DateTime dateTime) {
                clickCalendar(dateTime);
            }
        });
        // A week swipe sets the title to the middle day's year and month. Joda months start at 1
        // and are not padded, so a middle day in July gives "<year> - 7".
        weekCalendar.setOnWeekChangeListener(new OnWeekChangeListener() {
            @Override
            public void onWeekChange(DateTime midDate, boolean forward) {
                titleDate = midDate.getYear() + " - " + midDate.getMonthOfYear();
                mHandler.sendEmptyMessage(2);
            }
        });

        myAdapter = new MyAdapter(mContext, courseList);
        myListView.setAdapter(myAdapter);
        myListView.setOnItemLongClickListener(this);
        // relativeDataNull shows whenever the adapter count is zero, including before the first
        // load.
        myListView.setEmptyView(relativeDataNull);


        // The title starts on the current year and month until the week changes or a date is
        // clicked.
        DateTime midDate = new DateTime();
        titleDate = midDate.getYear() + " - " + midDate.getMonthOfYear();
        mHandler.sendEmptyMessage(2);

        // Loading comes last, after the list and calendar are ready to receive results.
        initData();
    }


    @Override
    @OnClick({R.id.base_title_left, R.id.right_textView})
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.base_title_left:
                this.finish();
                break;
            case R.id.right_textView:
                // Builds one popup entry per coach nickname in coachList order, so the clicked
                // position can index coachList directly.
                List<ParamListBean> mData = new ArrayList<ParamListBean>();


                for (int i = 0; i < coachList.size(); i++) {
                    ParamListBean map = new ParamListBean();
                    map.setCategoryName(coachList.get(i).getNickname());
                    mData.add(map);
                }
                // With no coaches, no popup opens.
                if (mData.size() > 0) {
                    showPopu(mData);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onKeyBack() {
        this.finish();
    }


    @Override
    protected void onHandle(Message msg) {
        // Message codes: 1 refreshes rows and resets the coach to the first one, 2 applies
        // titleDate, and 3 refreshes rows only, after a cancel.
        switch (msg.what) {
            case 1:
                myAdapter.setData(courseList);
                setCoachId();
                break;
            case 2:
                TitleCenterTextView.setText(titleDate);
                break;
            case 3:
                myAdapter.setData(courseList);
                break;
        }
    }

    /**
     * Defaults the selection to the first coach. With no coaches the name button is hidden and
     * coachId becomes empty, while coachName keeps its old value.
     */
    private void setCoachId() {
        if (coachList.size() > 0) {
            rightTextView.setVisibility(View.VISIBLE);
            coachId = coachList.get(0).getCoachId();
            coachName = coachList.get(0).getNickname();
            rightTextView.setText(coachName);
        } else {
            rightTextView.setVisibility(View.GONE);
            coachId = "";
        }
    }

    private void clickCalendar(DateTime dateTime) {
        // A date click sets a year-month title with localized suffixes, unlike the " - " form used
        // on a week change. It then opens AboutTripActivity for that day with the selected coach.
        aboutDate = dateTime.toString("yyyy-MM-dd");


        titleDate = dateTime.getYear() + getString(R.string.train_year) + dateTime.getMonthOfYear() + getString(R.string.train_month);
        mHandler.sendEmptyMessage(2);
        Intent intent = new Intent();
        intent.setClass(mContext, AboutTripActivity.class);
        intent.putExtra("apptDate", aboutDate);
        intent.putExtra("coachId",coachId);
        intent.putExtra("coachName",coachName);
        // The title extra is MM-dd, so day 5 of month 3 gives "03-05".
        intent.putExtra("title",dateTime.toString("MM-dd"));
        startActivity(intent);
    }

    @Override
    protected void setPresenter() {
        // Hands the injected presenter to the base class as mPresenter.
        mPresenter = presenter;
    }


    /**
     * Requests the user's coaches and courses, and the reply arrives in toMyCoachView. It also
     * runs again from onNewIntent.
     */
    private void initData() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("data", "");
        presenter.toMyCoach(params, trainService);



    }


    @Override
    public void showProgress(boolean pullToRefresh) {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        // Dismissed here too, so a failed request does not leave the spinner showing.
        progressDialog.dismiss();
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

        // A null result leaves the current lists and screen unchanged.
        if (Bean != null) {

            // Clearing and refilling in place keeps the adapter's reference valid, and message 1
            // then refreshes rows and selects the first coach.
            courseList.clear();
            coachList.clear();
            coachList.addAll(Bean.getCoach());
            courseList.addAll(Bean.getCourse());
            mHandler.sendEmptyMessage(1);
        }
    }

    @Override
    public void toAbout(AboutCoachSuccess Bean) {
    }

    @Override
    public void toCancelAbout(AboutCoachCancel Bean) {
        progressDialog.dismiss();
        // Removes a row only when a position was recorded and still exists. For example,
        // cancelPosition 2 with three rows removes the third.
        if (cancelPosition >= 0) {
            if (courseList.size() > cancelPosition) {
                courseList.remove(cancelPosition);
                mHandler.sendEmptyMessage(3);
            }
        }
    }

    @Override
    public void toCoachList(List<AboutCoachBean> data) {
        // Replacing the coaches also resets the selection to the first one through message 1.
        coachList.clear();
        coachList.addAll(data);
        mHandler.sendEmptyMessage(1);
    }

    @Override
    public void toCoachInfo(CoachHomePageBean bean) {

    }

    @Override
    public void showReserveTimerList(List<DayReserveTimer> data) {

    }

    @Override
    public void showReserveSucceed() {

    }

    @Override
    public void toAddSucceed(ResponseBody userBean) {

    }


    //弹出窗口
    private void showPopu(List<ParamListBean> list) {
        // Reused if still present, but itemsOnClick sets the field to null after each pick, so the
        // next open after a selection builds a new window.
        if (listPopuWindow == null) {
            listPopuWindow = new ListPopuWindow(mContext, list, itemsOnClick);
        }
        listPopuWindow.setData(list);
        // Drops down under the top title bar.
        listPopuWindow.showAsDropDown(baseTitleViewTop);
    }

    private AdapterView.OnItemClickListener itemsOnClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            listPopuWindow.dismiss();
            listPopuWindow = null;
            // Position is checked against coachList size before setTitle reads it.
            if (coachList.size() > position) {
                setTitle(position);
            }
        }
    };

    @Override
    public void setTitle(int num) {
        // Checks only that some coach exists, so callers must pass num below coachList.size() or
        // get IndexOutOfBoundsException.
        if (coachList.size() > 0) {
            rightTextView.setText(coachList.get(num).getNickname());
            coachId = coachList.get(num).getCoachId();
            coachName = coachList.get(num).getNickname();
        }
    }


    /**
     * Posts a message carrying a string in obj, while the cases in onHandle read only what.
     */
    private void sendMessage(int what, String obj) {
        Message message = new Message();
        message.obj = obj;
        message.what = what;
        mHandler.sendMessage(message);
    }


    /**
     * Sends the course id to cancel. toCancelAbout takes the row to drop from cancelPosition,
     * which showAlert sets before calling here.
     */
    private void cancelAbout(String CourseId, final int position) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("courseId", CourseId);
        presenter.toCoachCancel(params, trainService);

    }


    public class MyAdapter extends BaseAdapter {

        /**
         * Holds a reference to the list passed in and reads it on every getView.
         */
        private ArrayList<AboutCourseBean> list;
        private Context context;

        public MyAdapter(Context context, ArrayList<AboutCourseBean> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        /**
         * Swaps the reference and redraws, so passing courseList again just refreshes the shared
         * list.
         */
        public void setData(ArrayList<AboutCourseBean> mList) {
            this.list = mList;
            notifyDataSetChanged();
        }

        public void setDataList(ArrayList<AboutCourseBean> mList) {
            this.list = mList;
            notifyDataSetChanged();
            // Also invalidates, which tells the ListView the data set is no longer valid rather
            // than merely changed.
            notifyDataSetInvalidated();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;

            // Holder pattern: inflate and look up child views only for new rows, and take them
            // from the tag on recycled rows.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                // Inflated with no parent, so layout params on the item's root are not applied.
                convertView = LayoutInflater.from(context).inflate(R.layout.frag_item_train_about_list, null);
                viewHolder.text_name = (TextView) convertView.findViewById(R.id.text_name);
                viewHolder.text_date = (TextView) convertView.findViewById(R.id.text_date);
                viewHolder.img_user_head = (ImageView) convertView.findViewById(R.id.img_user_head);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }


            viewHolder.text_name.setText(list.get(position).getNickname());
            viewHolder.text_date.setText(getDayText(list.get(position).getCourseTime()
                    , list.get(position).getStartTime()
                    , list.get(position).getEndTime()));


            // Glide loads the avatar asynchronously and center-crops it, and loading into a
            // recycled ImageView replaces any earlier request on that view.
            Glide.with(context)
                    .load(list.get(position).getAvatarUrl())
                    .centerCrop()
                    .into(viewHolder.img_user_head);


            return convertView;
        }


        public class ViewHolder {
            private TextView text_name;
            private TextView text_date;
            private ImageView img_user_head;
        }
    }


    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returning true consumes the long press, so no ordinary item click follows.
        showAlert(position);
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Entering again through a new intent reloads courses and coaches.
        initData();
    }

    // 生成课程日期与时间段的显示文字，解析失败时返回空字符串
    private String getDayText(String toDay, String startTime, String endTime) {
        String s = "";
        try {

            // The course date must be yyyy-MM-dd, and start and end must be yyyy-MM-dd HH:mm:ss,
            // or parse throws. A null argument makes parse throw NullPointerException, which is
            // not caught here.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date courseTime = dateFormat.parse(toDay);
            Calendar cal = Calendar.getInstance();
            cal.setTime(courseTime);
            // Calendar.MONTH is 0-based, hence the +1.
            int courseMonth = cal.get(Calendar.MONTH) + 1;
            int courseDay = cal.get(Calendar.DAY_OF_MONTH);


            SimpleDateFormat dFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date startDateTime = dFormat.parse(startTime);
            Calendar calStart = Calendar.getInstance();
            calStart.setTime(startDateTime);
            int startHours = calStart.get(Calendar.HOUR_OF_DAY);
            int startMinutes = calStart.get(Calendar.MINUTE);

            Date endDateTime = dFormat.parse(endTime);
            Calendar calEnd = Calendar.getInstance();
            calEnd.setTime(endDateTime);
            int endHours = calEnd.get(Calendar.HOUR_OF_DAY);
            int endMinutes = calEnd.get(Calendar.MINUTE);


            Date nowDate = new Date();
            Calendar nowCal = Calendar.getInstance();
            nowCal.setTime(nowDate);
            int nowMonth = nowCal.get(Calendar.MONTH) + 1;
            int nowDay = nowCal.get(Calendar.DAY_OF_MONTH);
            // Tomorrow comes from adding one day to a clone of now, so month and year rollover
            // work: on the last day of a month, tomorrow is day 1 of the next.
            Calendar tomorrowCal = (Calendar) nowCal.clone();
            tomorrowCal.add(Calendar.DAY_OF_MONTH, 1);
            // The year is compared too, so the same month and day in another year is not today.
            boolean isToday = cal.get(Calendar.YEAR) == nowCal.get(Calendar.YEAR) && courseMonth == nowMonth && courseDay == nowDay;
            boolean isTomorrow = cal.get(Calendar.YEAR) == tomorrowCal.get(Calendar.YEAR) && courseMonth == tomorrowCal.get(Calendar.MONTH) + 1 && courseDay == tomorrowCal.get(Calendar.DAY_OF_MONTH);
            // Minutes are zero-padded and hours are not, so a start of 9h5m and an end of 10h30m
            // give "9:05-10:30".
            String startMinText = (startMinutes < 10 ? "0" : "") + startMinutes;
            String endMinText = (endMinutes < 10 ? "0" : "") + endMinutes;


            // The same date gives the "today" label, the next date gives "tomorrow", and
            // anything else spells out the month and day.
            if (isToday || isTomorrow) {
                // A course on day 15 today gives "15", then the today label, then "9:05-10:30". A
                // course in month 3 on day 8 that is neither today nor tomorrow gives "3", the
                // month suffix, "8", the day suffix, then the range.
                if (isToday) {
                    //今天
                    if (endMinutes == 0) {
                        s = courseDay + getString(R.string.train_about_coach_today) + startHours + ":" + startMinText + "-" + endHours + ":" + endMinText;
                    } else {
                        s = courseDay + getString(R.string.train_about_coach_today) + startHours + ":" + startMinText + "-" + endHours + ":" + endMinText;
                    }
                } else {

                    if (isTomorrow) {
                        if (endMinutes == 0) {
                            s = courseDay + getString(R.string.train_about_coach_tomorrow) + startHours + ":" + startMinText + "-" + endHours + ":" + endMinText;
                        } else {
                            s = courseDay + getString(R.string.train_about_coach_tomorrow) + startHours + ":" + startMinText + "-" + endHours + ":" + endMinText;
                        }
                    } else {
                        if (endMinutes == 0) {

                            s = courseMonth + getString(R.string.train_month) + courseDay + getString(R.string.train_day) + startHours + ":" + startMinText + "-" + endHours + ":" + endMinText;
                        } else {
                            s = courseMonth + getString(R.string.train_month) + courseDay + getString(R.string.train_day) + startHours + ":" + startMinText + "-" + endHours + ":" + endMinText;
                        }
                    }
                }

            } else {
                if (endMinutes == 0) {
                    s = courseMonth + getString(R.string.train_month) + courseDay + getString(R.string.train_day) + startHours + ":" + startMinText + "-" + endHours + ":" + endMinText;
                } else {
                    s = courseMonth + getString(R.string.train_month) + courseDay + getString(R.string.train_day) + startHours + ":" + startMinText + "-" + endHours + ":" + endMinText;
                }

            }

        } catch (ParseException e1) {
            // All parsing finishes before s is assigned, so any parse failure returns the initial
            // value.
            e1.printStackTrace();
        }
        return s;
    }

    /**
     * On confirm, shows the spinner and records position before sending, because toCancelAbout
     * needs it to remove the row.
     */
    public void showAlert(final int position) {
        GlobalDialog.showSelectDialog(mContext, getString(R.string.train_about_coach_3), true, new GlobalDialog.DialogClickListener() {
            @Override
            public void confirm() {
                progressDialog.show();
                cancelPosition = position;
                // position indexes courseList as it was at the long press.
                cancelAbout(courseList.get(position).getCourseId(), position);
            }

            @Override
            public void cancel() {

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();


    }
}
