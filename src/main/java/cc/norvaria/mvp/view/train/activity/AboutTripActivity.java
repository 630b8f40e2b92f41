/*
 * Shows one coach's bookable hours for a single day and opens the booking details for a free hour.
 * initView reads apptDate, coachId, coachName and title from the launching intent, binds the list
 * to AllTime through MyAdapter and, when a coach id is present, asks the presenter for the
 * schedule. The presenter answers through toAboutTripView or showErrorMsg. The first of these
 * merges each offered hour with its status from the unavailable list into AllTime and refreshes
 * the list. Tapping a row whose status is "0" computes a one-hour start and end in setDateTime and
 * passes them to AboutDetailsActivity.
 */
package cc.norvaria.mvp.view.train.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cc.norvaria.R;
import cc.norvaria.mvp.module.train.entity.AboutApptBean;
import cc.norvaria.mvp.module.train.entity.AboutBean;
import cc.norvaria.mvp.module.train.entity.AboutCoachBean;
import cc.norvaria.mvp.module.train.entity.AboutCoachCancel;
import cc.norvaria.mvp.module.train.entity.AboutCoachSuccess;
import cc.norvaria.mvp.module.train.entity.AboutTripBean;
import cc.norvaria.mvp.module.train.entity.CoachHomePageBean;
import cc.norvaria.mvp.module.train.entity.DayReserveTimer;
import cc.norvaria.mvp.presenter.train.AboutCoachPresenterImpl;
import cc.norvaria.mvp.view.train.view.AboutCoachView;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.widget.dialog.ProgressDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * Description: 选择时间
 */
public class AboutTripActivity extends TrainBaseActivity implements View.OnClickListener, AboutCoachView, AdapterView.OnItemClickListener {

    /**
     * Filled through mTrainComponent in initInject. initView and initData use them, so injection
     * has to happen first.
     */
    @Inject
    AboutCoachPresenterImpl presenter;
    @Inject
    TrainService trainService;

    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.linear_null)
    RelativeLayout linearNull;
    /**
     * Copied from the launching intent in initView, and null for any extra that is missing.
     * apptDate is joined with an hour to form the timestamps in setDateTime.
     */
    private String apptDate, coachId, coachName, title;

    private ArrayList<String> dataTime = new ArrayList<>();
    /**
     * Hours that carry their own status, matched against dataTime by hour text in
     * getUnAppPosition.
     */
    private ArrayList<AboutApptBean> unApptTime = new ArrayList<>();
    /**
     * The list the adapter shows. MyAdapter holds this same instance, so adding to it and
     * notifying is enough to update the screen.
     */
    private ArrayList<AboutApptBean> AllTime = new ArrayList<>();
    /**
     * Outputs of setDateTime for the row last tapped. They start empty, and onItemClick reads them
     * right after that call.
     */
    private String startTime = "", endTime = "", startHour = "", endHour = "";

    private MyAdapter myAdapter;

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initInject() {
        mTrainComponent.inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_train_about_trip;
    }

    @Override
    protected void initView() {
        setAllowFullScreenLinearLayout();
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        presenter.onBindView(this);
        apptDate = getIntent().getStringExtra("apptDate");
        coachId = getIntent().getStringExtra("coachId");
        coachName = getIntent().getStringExtra("coachName");
        title = getIntent().getStringExtra("title");
        setTitle(title);
        myAdapter = new MyAdapter(mContext, AllTime);
        listView.setAdapter(myAdapter);
        listView.setOnItemClickListener(this);
        // With no rows the list hides itself and shows linearNull instead, both before data
        // arrives and when no coach id was given.
        listView.setEmptyView(linearNull);

        progressDialog = new ProgressDialog(mContext);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.train_load_data));

        // Without a coach id no request is sent and the list stays empty.
        if (coachId != null && !coachId.equalsIgnoreCase("")) {
            initData();
        }

    }

    @Override
    protected void onClickView(View v) {

    }

    @Override
    protected void onKeyBack() {
        finish();
    }

    @Override
    protected void onHandle(Message msg) {
        // Only requestData sends what 1. This case hands AllTime to the adapter, which already
        // holds that same list, so the effect is one more refresh.
        switch (msg.what) {
            case 1:
                myAdapter.setData(AllTime);
                break;
            default:
                break;
        }
    }

    @Override
    protected void setPresenter() {
        mPresenter = presenter;
    }

    private void initData() {
        // The dialog is dismissed by whichever callback answers: toAboutTripView on success or
        // showErrorMsg on failure.
        progressDialog.show();
        HashMap<String, String> params1 = new HashMap<>();
        params1.put("apptDate", apptDate);
        params1.put("coachId", coachId);
        presenter.toCoachSched(params1, trainService);
    }

    @Override
    public void showProgress(boolean pullToRefresh) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorMsg(String errorMsg) {
        progressDialog.dismiss();
        ToastUtil.show(errorMsg);
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void toMyCoachView(AboutBean Bean) {

    }

    @Override
    public void toAboutTripView(AboutTripBean Bean) {
        progressDialog.dismiss();
        // A null response only closes the dialog and leaves the list as it was.
        if (Bean != null) {
            // Both working lists are cleared so that they hold only this response's data before
            // requestData merges them.
            dataTime.clear();
            unApptTime.clear();
            dataTime.addAll(Bean.getApptTime());
            unApptTime.addAll(Bean.getUnAppt());
            requestData();
        }
    }

    private void requestData() {
        // Builds one row per offered hour, in the order received, and looks up each row's status
        // by hour text. For example, offered "09:00" and "10:00" with unavailable {"10:00", status
        // "2"} give the rows 09:00/"0" and 10:00/"2".
        for (int i = 0; i < dataTime.size(); i++) {
            AboutApptBean bean = new AboutApptBean();
            bean.setHours(dataTime.get(i));
            String status = getUnAppPosition(dataTime.get(i), unApptTime);
            bean.setStatus(status);
            AllTime.add(bean);
        }
        myAdapter.notifyDataSetChanged();
        // The list is refreshed here; the handler message refreshes it again when a handler exists.
        if (mHandler != null) {
            mHandler.sendEmptyMessage(1);
        }
    }

    /**
     * A linear scan in which the first entry whose hour matches, ignoring case, wins, so later
     * duplicates are ignored. An hour that is not in the list gets "0", the only status that
     * onItemClick treats as bookable.
     */
    private String getUnAppPosition(String date, ArrayList<AboutApptBean> mList) {
        for (int i = 0; i < mList.size(); i++) {
            if (date.equalsIgnoreCase(mList.get(i).getHours())) {
                return mList.get(i).getStatus();
            }
        }
        return "0";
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

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (AllTime.get(position).getStatus().equalsIgnoreCase("0")) {
            // Must run before the intent is built, because it sets startTime, endTime, startHour
            // and endHour, which are read just below.
            setDateTime(AllTime.get(position).getHours());
            Intent intent = new Intent();
            intent.setClass(mContext, AboutDetailsActivity.class);
            intent.putExtra("coachId", coachId);
            intent.putExtra("coachName", coachName);
            intent.putExtra("startTime", startTime);
            intent.putExtra("endTime", endTime);
            // timeDate is the day followed by the tapped hour and the computed end hour, for
            // example apptDate + " 09:30-10:30".
            intent.putExtra("timeDate", apptDate + " " + startHour + "-" + endHour);
            startActivity(intent);
        }
    }

    /**
     * A non-static inner class, so getView can call the activity's getString. Its mData is the
     * same list object that was passed in.
     */
    private class MyAdapter extends BaseAdapter {
        private Context context;
        private ArrayList<AboutApptBean> mData = new ArrayList<AboutApptBean>();

        public MyAdapter(Context context, ArrayList<AboutApptBean> mData) {
            this.context = context;
            this.mData = mData;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int i) {
            return mData.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        public void setData(ArrayList<AboutApptBean> mData) {
            this.mData = mData;
            notifyDataSetChanged();
        }

        @Override
        public View getView(int i, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Reuses a recycled row and its cached ViewHolder; only new rows are inflated and
            // looked up.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.frag_item_train_about_appointment, null);
                viewHolder.text_date = (TextView) convertView.findViewById(R.id.text_date);
                viewHolder.text_appointment = (TextView) convertView.findViewById(R.id.text_appointment);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.text_date.setText(mData.get(i).getHours());
            String state = mData.get(i).getStatus();
            // Statuses "1" to "4" each show their own label in grey. Anything else, including "0",
            // shows the status_0 label in orange, which matches the rows that onItemClick accepts.
            if (state.equalsIgnoreCase("1")) {
                viewHolder.text_appointment.setVisibility(View.VISIBLE);
                viewHolder.text_appointment.setText(getString(R.string.train_about_coach_status_1));
                viewHolder.text_appointment.setTextColor(Color.parseColor("#FFBEBEBE"));
            } else if (state.equalsIgnoreCase("2")) {
                viewHolder.text_appointment.setVisibility(View.VISIBLE);
                viewHolder.text_appointment.setText(getString(R.string.train_about_coach_status_2));
                viewHolder.text_appointment.setTextColor(Color.parseColor("#FFBEBEBE"));
            } else if (state.equalsIgnoreCase("3")) {
                viewHolder.text_appointment.setVisibility(View.VISIBLE);
                viewHolder.text_appointment.setText(getString(R.string.train_about_coach_status_3));
                viewHolder.text_appointment.setTextColor(Color.parseColor("#FFBEBEBE"));
            } else if (state.equalsIgnoreCase("4")) {
                viewHolder.text_appointment.setVisibility(View.VISIBLE);
                viewHolder.text_appointment.setText(getString(R.string.train_about_coach_status_4));
                viewHolder.text_appointment.setTextColor(Color.parseColor("#FFBEBEBE"));
            } else {
                viewHolder.text_appointment.setVisibility(View.VISIBLE);
                viewHolder.text_appointment.setText(getString(R.string.train_about_coach_status_0));
                viewHolder.text_appointment.setTextColor(Color.parseColor("#FFFF6933"));
            }
            // The last row always hides its status label, whatever its status, because this check
            // runs after the branch above and overrides it.
            if (mData.size() - 1 == i) {
                viewHolder.text_appointment.setVisibility(View.GONE);
            }
            return convertView;
        }

        public class ViewHolder {
            private TextView text_date;
            private TextView text_appointment;
        }
    }

    /**
     * 根据所选时间计算开始和结束时间
     */
    private void setDateTime(String date) {
        // Set before parsing, so a failed parse still updates startHour while startTime, endTime
        // and endHour keep their previous values, which are empty on the first tap.
        startHour = date;
        try {
            // Parsing needs apptDate as yyyy-MM-dd and date as HH:mm. Any other form throws, and
            // the exception is caught below.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date d1 = format.parse(apptDate + " " + date + ":00");
            Calendar cal = Calendar.getInstance();
            cal.setTime(d1);
            int month = cal.get(Calendar.MONTH) + 1;
            int day = cal.get(Calendar.DAY_OF_MONTH);
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            int minute = cal.get(Calendar.MINUTE);
            // The start keeps the caller's hour text as it arrived, so "09:30" gives apptDate + "
            // 09:30:00".
            startTime = apptDate + " " + date + ":00";
            // End is start plus one hour, rolling into the next day after 23:00. The hour has no
            // leading zero and the minute keeps two digits. "09:30" gives endHour "10:30" and
            // endTime apptDate + " 10:30:00". "08:00" gives "9:00", since ":0" + 0 yields ":00".
            cal.add(Calendar.HOUR_OF_DAY, 1);
            int endHourOfDay = cal.get(Calendar.HOUR_OF_DAY);
            // The end day comes from the shifted calendar, so "23:30" gives endHour "0:30" and an
            // endDate one day after apptDate.
            String endDate = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
            if (minute == 0) {
                endHour = endHourOfDay + ":0" + minute;
                endTime = endDate + " " + endHourOfDay + ":0" + minute + ":00";
                System.out.println("date");
            } else {
                // Minutes 1 to 9 get a leading zero, so "10:05" gives "11:05". Larger minutes are
                // appended as they are.
                endHour = endHourOfDay + ":" + (minute < 10 ? "0" : "") + minute;
                endTime = endDate + " " + endHour + ":00";
                System.out.println("date");
            }
            System.out.println(month + day + "s:" + startTime + ":" + endTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
