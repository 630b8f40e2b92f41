/*
 * Shows a paged list of training history records and opens the matching report screen when a
 * session is tapped; each outer entry holds its own nested list of sessions. initView binds the
 * presenter, sets the title and optional totals from the orderType extra, and requests the first
 * page. The presenter answers through toHistoryView or showErrorMsg. Pages are keyed by a date
 * string: refresh always asks for the date fixed at start-up, load-more asks for nextDate taken
 * from the last response, and an empty nextDate ends paging. isRefresh decides whether a response
 * replaces hisListData or is appended to it.
 */
package cc.norvaria.mvp.view.train.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.norvaria.R;
import cc.norvaria.mvp.module.outdoor.entity.OutdoorHistoryBean;
import cc.norvaria.mvp.module.train.entity.HistoryBean;
import cc.norvaria.mvp.module.train.entity.HistoryListBean;
import cc.norvaria.mvp.module.train.entity.HistoryListItemBean;
import cc.norvaria.mvp.module.train.entity.SportDataBean;
import cc.norvaria.mvp.presenter.train.HistoryPresenterImpl;
import cc.norvaria.mvp.view.me.activity.ChartDataActivity;
import cc.norvaria.mvp.view.outdoor.activity.OutdoorSportsReportActivity;
import cc.norvaria.mvp.view.train.view.HistoryView;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.FastClickUtil;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.utils.UIutils;
import cc.norvaria.utils.adapter.BaseRecyclerAdapter;
import cc.norvaria.utils.adapter.BaseRecyclerHolder;
import cc.norvaria.utils.adapter.DefaultAdapter;
import cc.norvaria.utils.outdoor.OutdoorUtils;
import cc.norvaria.widget.TextCircleView;
import cc.norvaria.widget.dialog.ProgressDialog;
import cc.norvaria.widget.xRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.joda.time.DateTime;

/**
 * 训练历史记录
 */

public class TrainHistoryActivity extends TrainBaseActivity implements View.OnClickListener, HistoryView {
    @BindView(R.id.relative_data_null)
    RelativeLayout relativeDataNull;
    @BindView(R.id.recycler_view)
    xRecyclerView recycler_view;
    /**
     * Filled by mTrainComponent.inject in initInject, together with trainService. Both are passed
     * to each toHistoryData call.
     */
    @Inject
    HistoryPresenterImpl presenter;
    @Inject
    TrainService trainService;
    @BindView(R.id.text_day_all)
    TextView text_day_all;
    @BindView(R.id.text_kcal_all)
    TextView text_kcal_all;//千卡
    @BindView(R.id.text_trimp_all)
    TextView text_trimp_all;//fh

    @BindView(R.id.text_time_hour)
    TextView text_time_hour;
    @BindView(R.id.text_dw_hour)
    TextView text_dw_hour;
    @BindView(R.id.text_time_min)
    TextView text_time_min;
    @BindView(R.id.text_dw_min)
    TextView text_dw_min;

    @BindView(R.id.linear_data_all)
    LinearLayout linear_data_all;
    private ProgressDialog progressDialog;
    /**
     * Holds every page received so far. The adapter keeps its own copy, so changes here show only
     * after myAdapter.setData.
     */
    private ArrayList<HistoryListBean> hisListData = new ArrayList<>();
    private MyAdapter myAdapter;
    /**
     * Date key of the next page, copied from each response. An empty string means no more pages:
     * load-more stops at once and the footer is hidden.
     */
    private String nextDate = "";
    //记录是否刷新
    private boolean isRefresh = true;
    /**
     * Set once in initView. Every refresh requests this same date, not the time of the refresh.
     */
    private DateTime mDataTime;
    private DateTime requestDateTime;
    private Typeface TypeFaceYaHei;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected void initInject() {
        mTrainComponent.inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_train_history;
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void initView() {
        // The view is bound to the presenter before any toHistoryData call, so results can be
        // delivered back through HistoryView.
        presenter.onBindView(this);
        getTitleLeftImageButton().setVisibility(View.VISIBLE);

        // The orderType extra defaults to 0. Value 0 uses the record-list title. Value 1 uses the
        // training-history title, shows the totals block and makes the title open
        // ChartDataActivity. Any other value sets no title here.
        orderType = getIntent().getIntExtra("orderType", 0);
        switch (orderType) {
            case 0:
                setTitle(getString(R.string.me_record_list));
                break;
            case 1:
                setTitle(getString(R.string.train_history_text));
                linear_data_all.setVisibility(View.VISIBLE);
                SportDataBean dataBean = UserPrefHelperUtils.getInstance().getSportData();
                // Totals are filled only when a cached SportDataBean exists with a non-null total
                // time. Otherwise the text views keep their layout defaults.
                if (dataBean != null && dataBean.getTotalTime() != null) {
                    setHistoryTimeData(dataBean.getTotalTime());
                    text_trimp_all.setText(UIutils.getPlaceholderString(dataBean.getTotalTrimp()));
                    text_kcal_all.setText(dataBean.getTotalKCal());
                    text_day_all.setText(dataBean.getTotalDays());

                }
                getTitleCenterImageView().setVisibility(View.VISIBLE);
                getTitleCenterImageView().setBackgroundResource(R.drawable.ic_sport_down);
                getTitleCenterView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, ChartDataActivity.class);
                        startActivity(intent);
                        // The new screen enters with the out_to_down animation while this one
                        // fades out.
                        overridePendingTransition(R.anim.out_to_down, android.R.anim.fade_out);
                    }
                });
                break;
        }

        mDataTime = new DateTime();

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.loading));
        // A typeface is loaded from the app assets by file path. Loading fails at runtime if that
        // asset is absent.
        TypeFaceYaHei = Typeface.createFromAsset(getAssets(), "fonts/2.TTF");

        myAdapter = new MyAdapter(mContext, hisListData);

        recycler_view.setAdapter(myAdapter);
        recycler_view.setListener(new xRecyclerView.xAdapterListener() {
            @Override
            public void startRefresh() {
                // Setting isRefresh makes the next successful response replace the list instead of
                // appending to it.
                isRefresh = true;
                Map<String, String> params = new HashMap<>();
                // Dates are sent as yyyy-MM-dd strings under the "date" key, the same key
                // load-more uses for nextDate.
                params.put("date", mDataTime.toString("yyyy-MM-dd"));
                presenter.toHistoryData(params, trainService);
            }

            @Override
            public void startLoadMore() {
                // An empty nextDate means the server reported no further page, so the spinner is
                // stopped without a request.
                if (nextDate != null && nextDate.equalsIgnoreCase("")) {
                    recycler_view.stopLoadingMore();
                } else {
                    Map<String, String> params = new HashMap<>();
                    params.put("date", nextDate);
                    presenter.toHistoryData(params, trainService);
                }
            }
        });
        // The first load shows the refresh indicator and requests the page for mDataTime directly.
        // isRefresh is set so the reply replaces the empty list.
        recycler_view.startRefreshing();
        isRefresh = true;
        Map<String, String> params = new HashMap<>();
        params.put("date", mDataTime.toString("yyyy-MM-dd"));
        presenter.toHistoryData(params, trainService);


    }

    /**
     * 0 by default. initView overwrites it from the intent extra, and toHistoryView reads it to
     * decide whether to show the empty-data view.
     */
    int orderType = 0;

    @Override
    @OnClick(R.id.text_go)
    protected void onClickView(View v) {
        switch (v.getId()) {

            case R.id.text_go:
                finish();
                break;

            default:

                break;

        }
    }

    // Shows the total in minutes up to 1000 minutes, otherwise in hours
    private void setHistoryTimeData(String dataSecond) {
        try {
            // dataSecond is a count of seconds. For example, 3600 becomes 60 minutes and shows
            // "60" in the minute views. 90000 becomes 1500 minutes, which is over 1000, so it
            // shows ceil(1500 / 60) = "25" in the hour views.
            float secondV = Float.valueOf(dataSecond);
            float timeMin = secondV / 60;
            if (timeMin <= 1000) {

                text_time_hour.setVisibility(View.GONE);
                text_dw_hour.setVisibility(View.GONE);
                text_time_min.setVisibility(View.VISIBLE);
                text_dw_min.setVisibility(View.VISIBLE);
                // The value is rounded up, so 61 seconds (about 1.02 minutes) shows as 2.
                text_time_min.setText("" + (int) (Math.ceil(timeMin)));
            } else if (timeMin > 1000) {
                text_time_hour.setVisibility(View.VISIBLE);
                text_dw_hour.setVisibility(View.VISIBLE);
                text_time_min.setVisibility(View.GONE);
                text_dw_min.setVisibility(View.GONE);
                Float timeHour = timeMin / 60;

                text_time_hour.setText("" + (int) (Math.ceil(timeHour)));
            }

        } catch (Exception e) {
            e.printStackTrace();
            text_time_min.setVisibility(View.VISIBLE);
            text_dw_min.setVisibility(View.VISIBLE);
            text_time_min.setText("0");
        }
    }

    @Override
    protected void setPresenter() {
        // Hands the injected presenter to the base class through its mPresenter field.
        mPresenter = presenter;
    }

    @Override
    protected void onKeyBack() {
        finish();
    }

    @Override
    protected void onHandle(Message msg) {

        switch (msg.what) {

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

        // The null check covers a callback that arrives when the list view is not bound.
        if (recycler_view != null) {
            recycler_view.stopRefreshing();
            recycler_view.stopLoadingMore();
        }
        // A failed request leaves the current list on screen. Clearing isRefresh means a later
        // load-more appends to that list rather than replacing it.
        isRefresh = false;
        ToastUtil.show(errorMsg);
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }


    @Override
    public void toHistoryView(HistoryBean userBean) {

        // Both indicators are stopped whichever request this reply belongs to. Refresh and
        // load-more share this single callback.
        if (recycler_view != null) {
            recycler_view.stopRefreshing();
            recycler_view.stopLoadingMore();
        }

        // A null response changes nothing beyond stopping the indicators.
        if (userBean != null) {
            nextDate = userBean.getNextDate();

            // Only the first reply after a refresh clears the list. Later replies, from load-more,
            // are appended in arrival order.
            if (isRefresh) {
                hisListData.clear();

                isRefresh = false;
            }
            hisListData.addAll(userBean.getDataList());


            // The adapter copies the whole accumulated list again and redraws every row.
            myAdapter.setData(hisListData);

            // The load-more footer stays visible only while the server supplies a next date.
            if (nextDate.equalsIgnoreCase("")) {
                recycler_view.setShowFooterMore(false);
            } else {
                recycler_view.setShowFooterMore(true);
            }
            if (hisListData.size() > 0) {
                relativeDataNull.setVisibility(View.GONE);

            } else {
                // The empty-data view is shown only in record-list mode (orderType 0). In history
                // mode it is left unchanged when nothing is returned.
                if (orderType == 0) {
                    relativeDataNull.setVisibility(View.VISIBLE);
                }

            }
        }

    }

    @Override
    public void toHistoryCourseView(ResponseBody Bean) {

    }

    @Override
    public void toHistoryOutdoorsView(ResponseBody Bean) {

    }


    /**
     * The outer list adapter: one row per HistoryListBean with a header summary and a nested list
     * of its sessions. It keeps a private copy of the data that only setData replaces.
     */
    class MyAdapter extends xRecyclerView.xAdapter<MyAdapter.MyViewHolder> {
        private List<HistoryListBean> mListData = new ArrayList<>();
        private Context mContent;

        public MyAdapter(Context mContent, List<HistoryListBean> Data) {
            this.mContent = mContent;
            this.mListData.addAll(Data);
        }

        /**
         * Clears and refills the copy before notifying, so the caller's list can keep changing
         * without affecting rows already drawn.
         */
        public void setData(List<HistoryListBean> listData) {
            this.mListData.clear();
            this.mListData.addAll(listData);
            this.notifyDataSetChanged();
        }

        @Override
        protected int getxItemCount() {
            return this.mListData.size();
        }

        @Override
        protected MyViewHolder onCreatexViewHolder(ViewGroup viewGroup, int itemType) {
            // Rows are inflated with the activity context and no parent.
            return new MyViewHolder(View.inflate(mContext, R.layout.frag_train_history, null));
        }

        @Override
        protected void onBindxViewHolder(MyViewHolder holder, int position) {
            final HistoryListBean data = this.mListData.get(position);
            // Each bind creates a new layout manager and a new inner adapter for this row's
            // sessions, so a recycled holder never shows the previous row's items.
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContent, LinearLayoutManager.VERTICAL, false));
            holder.recyclerView.setHasFixedSize(true);
            MyRecyclerAdapter myAdapter = new MyRecyclerAdapter(mContext, R.layout.frag_train_history_item, data.getDataList());
            holder.recyclerView.setAdapter(myAdapter);

            // The nested list is made non-focusable so it does not take focus inside the outer
            // list.
            holder.recyclerView.setFocusable(false);
            holder.recyclerView.setFocusableInTouchMode(false);
            myAdapter.setOnItemClickListener(new DefaultAdapter.OnItemClickListener() {
                @Override
                public void onClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
                    // Taps for which FastClickUtil.isFastClick() returns true are ignored.
                    if (!FastClickUtil.isFastClick()) {
                        // sportType "1" opens a report chosen by the numeric trainType. Types 7,
                        // 10 and 11 go to PersonalTrainReportActivity with name and trainType, 3
                        // goes to TeamReportActivity with name, and every other type goes to
                        // TrainReportActivity without name. Integer.valueOf throws if trainType is
                        // not numeric.
                        if (data.getDataList().get(position).getSportType().equalsIgnoreCase("1")) {
                            Intent intent = new Intent();
                            int trainType = Integer.valueOf(data.getDataList().get(position).getTrainType());
                            switch (trainType) {
                                case 7:
                                    intent.setClass(mContext, PersonalTrainReportActivity.class);
                                    intent.putExtra("trainId", data.getDataList().get(position).getDataId());
                                    intent.putExtra("trainType", data.getDataList().get(position).getTrainType());
                                    intent.putExtra("name", data.getDataList().get(position).getTrainName());
                                    intent.putExtra("kCal", data.getDataList().get(position).getkCal());
                                    intent.putExtra("sportTime", data.getDataList().get(position).getSportTime());
                                    intent.putExtra("trainDB", data.getDataList().get(position).getTrainDB());
                                    startActivity(intent);
                                    break;
                                case 10:
                                    intent.setClass(mContext, PersonalTrainReportActivity.class);
                                    intent.putExtra("trainId", data.getDataList().get(position).getDataId());
                                    intent.putExtra("trainType", data.getDataList().get(position).getTrainType());
                                    intent.putExtra("name", data.getDataList().get(position).getTrainName());
                                    intent.putExtra("kCal", data.getDataList().get(position).getkCal());
                                    intent.putExtra("sportTime", data.getDataList().get(position).getSportTime());
                                    intent.putExtra("trainDB", data.getDataList().get(position).getTrainDB());
                                    startActivity(intent);
                                    break;
                                case 11:
                                    intent.setClass(mContext, PersonalTrainReportActivity.class);
                                    intent.putExtra("trainId", data.getDataList().get(position).getDataId());
                                    intent.putExtra("trainType", data.getDataList().get(position).getTrainType());
                                    intent.putExtra("name", data.getDataList().get(position).getTrainName());
                                    intent.putExtra("kCal", data.getDataList().get(position).getkCal());
                                    intent.putExtra("sportTime", data.getDataList().get(position).getSportTime());
                                    intent.putExtra("trainDB", data.getDataList().get(position).getTrainDB());
                                    startActivity(intent);
                                    break;
                                case 3:
                                    intent.setClass(mContext, TeamReportActivity.class);
                                    intent.putExtra("trainId", data.getDataList().get(position).getDataId());
                                    intent.putExtra("trainDB", data.getDataList().get(position).getTrainDB());
                                    intent.putExtra("sportTime", data.getDataList().get(position).getSportTime());
                                    intent.putExtra("kCal", data.getDataList().get(position).getkCal());
                                    intent.putExtra("name", data.getDataList().get(position).getTrainName());
                                    startActivity(intent);
                                    break;
                                default:
                                    intent.setClass(mContext, TrainReportActivity.class);
                                    intent.putExtra("trainId", data.getDataList().get(position).getDataId());
                                    intent.putExtra("trainDB", data.getDataList().get(position).getTrainDB());
                                    intent.putExtra("sportTime", data.getDataList().get(position).getSportTime());
                                    intent.putExtra("kCal", data.getDataList().get(position).getkCal());
                                    startActivity(intent);
                                    break;
                            }
                        } else {

                            // Any other sportType builds an OutdoorHistoryBean from the tapped
                            // session and passes it to OutdoorUtils.OutdoorDownLoadAndUnZipFile.
                            // The unit comes from UIutils.getOutDoorTypeDw for the trainType.
                            OutdoorHistoryBean outdoorHistoryBean = new OutdoorHistoryBean();
                            outdoorHistoryBean.trainType = data.getDataList().get(position).getTrainType();
                            outdoorHistoryBean.trainName = data.getDataList().get(position).getTrainName();
                            outdoorHistoryBean.distance = data.getDataList().get(position).getDistance();
                            outdoorHistoryBean.trainUnit = UIutils.getOutDoorTypeDw(data.getDataList().get(position).getTrainType());
                            outdoorHistoryBean.trainDB = data.getDataList().get(position).getTrainDB();
                            outdoorHistoryBean.trainDate = data.getDataList().get(position).getDoneDate();
                            OutdoorUtils.OutdoorDownLoadAndUnZipFile(outdoorHistoryBean, new OutdoorUtils.OutdoorHistoryCallBack() {
                                @Override
                                public void onSucceed() {
                                    // OutdoorSportsReportActivity is started only after the
                                    // success callback, and its intent carries no extras.
                                    Intent intent = new Intent(mContext, OutdoorSportsReportActivity.class);
                                    startActivity(intent);

                                }

                                @Override
                                public void onError(String msg) {
                                    // On failure the message from OutdoorUtils is shown and no
                                    // screen opens.
                                    ToastUtil.showToast(msg);
                                }
                            });

                        }

                    }

                }
            });

            // Header fields come from the outer bean and are formatted through UIutils. TriMP uses
            // a placeholder helper and kcal is shown as an integer.
            holder.text_date.setText(UIutils.getYearMonthStr(data.getTrainDate()));
            holder.text_time.setText(UIutils.generateTime(data.getSportTime()));
            holder.text_fh.setText(UIutils.getPlaceholderString(data.getTrimp()));
            holder.text_kcal.setText(UIutils.getKcalInt(data.getkCal()));

        }

        class MyViewHolder extends RecyclerView.ViewHolder {

            @Nullable
            @BindView(R.id.text_date)
            TextView text_date;
            @Nullable
            @BindView(R.id.text_time)
            TextView text_time;
            @Nullable
            @BindView(R.id.text_fh)
            TextView text_fh;
            @Nullable
            @BindView(R.id.text_kcal)
            TextView text_kcal;
            @Nullable
            @BindView(R.id.recyclerView)
            RecyclerView recyclerView;

            MyViewHolder(View itemView) {
                super(itemView);

                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Inner list adapter that draws one HistoryListItemBean per row through BaseRecyclerAdapter's
     * convert.
     */
    class MyRecyclerAdapter extends BaseRecyclerAdapter<HistoryListItemBean> {

        public MyRecyclerAdapter(Context context, int itemLayoutId, ArrayList<HistoryListItemBean> data) {
            super(context, itemLayoutId, data);
        }

        @Override
        public void convert(BaseRecyclerHolder holder, HistoryListItemBean item, int position) {

            TextCircleView textCircleView = holder.getView(R.id.text_train_type);

            // The label depends on sportType first, then trainType. For combinations not listed,
            // the label is left empty.
            textCircleView.setTextContent("");
            if (item.getSportType().equalsIgnoreCase("1")) {
                switch (Integer.valueOf(item.getTrainType())) {
                    case 1:
                        textCircleView.setTextContent(getString(R.string.train_type_1));
                        break;
                    case 2:
                        textCircleView.setTextContent(getString(R.string.train_type_2));
                        break;
                    case 3:
                        textCircleView.setTextContent(getString(R.string.train_type_3));
                        break;
                    case 4:
                        textCircleView.setTextContent(getString(R.string.train_type_1));
                        break;
                    case 5:
                        textCircleView.setTextContent(getString(R.string.train_type_1));
                        break;
                    case 6:
                        textCircleView.setTextContent(getString(R.string.train_type_1));
                        break;
                    case 7:
                        textCircleView.setTextContent(getString(R.string.train_type_2));
                        break;
                    case 9:
                        textCircleView.setTextContent(getString(R.string.train_type_4));
                        break;
                    case 10:
                        textCircleView.setTextContent(getString(R.string.train_type_2));
                        break;
                    case 11:
                        textCircleView.setTextContent(getString(R.string.train_type_2));
                        break;
                }
            } else if (item.getSportType().equalsIgnoreCase("2")) {
                switch (Integer.valueOf(item.getTrainType())) {
                    case 2:
                        textCircleView.setTextContent(getString(R.string.train_type_5));
                        break;
                    case 3:
                        textCircleView.setTextContent(getString(R.string.train_type_6));
                        break;
                    case 4:
                        textCircleView.setTextContent(getString(R.string.train_type_7));
                        break;
                    case 5:
                        textCircleView.setTextContent(getString(R.string.train_type_8));
                        break;
                }

            }


            // The row shows the session's done time, name, duration, kcal and TriMP, each
            // formatted by UIutils.
            holder.setText(R.id.text_date, UIutils.getHoursMinSecond(item.getDoneDate()));
            holder.setText(R.id.text_template_name, item.getTrainName());
            holder.setText(R.id.text_time, UIutils.generateTime(item.getSportTime()));
            holder.setText(R.id.text_kcal,UIutils.getKcalInt(item.getkCal()));
            holder.setText(R.id.text_fh, UIutils.getPlaceholderString(item.getTrimp()));

        }
    }

    @Override
    protected void onDestroy() {

        // The list listener is cleared before super.onDestroy, so no refresh or load-more callback
        // can reach the presenter from a destroyed screen.
        recycler_view.setListener(null);
        super.onDestroy();
    }
}
