/*
 * Shows the current user's courses for today in a list. The list comes first from a per-user,
 * per-day cache read on a background thread and, when that cache is empty, from the server through
 * the presenter. Results reach the UI as handler messages: 1 draws the list and toggles the empty
 * state, 2 removes a deleted row, and 3 starts the server request. Tapping a row opens a screen
 * chosen by training type and status, a long press offers deletion, and the add buttons offer two
 * destinations. Callbacks registered with App trigger a fresh request while the fragment lives.
 */
package cc.norvaria.mvp.view.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.constant.Config;
import cc.norvaria.mvp.module.train.entity.TemplateBean;
import cc.norvaria.mvp.module.train.entity.TodayCourseBean;
import cc.norvaria.mvp.module.train.entity.TrainBean;
import cc.norvaria.mvp.module.train.entity.TrainPlanBean;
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
import cc.norvaria.utils.adapter.BaseRecyclerAdapter;
import cc.norvaria.utils.adapter.BaseRecyclerHolder;
import cc.norvaria.utils.adapter.DefaultAdapter;
import cc.norvaria.utils.train.TrainCacheData;
import cc.norvaria.widget.dialog.GlobalDialog;
import cc.norvaria.widget.dialog.ProgressDialog;
import cc.norvaria.widget.roundedimageview.RoundedImageView;

import com.bumptech.glide.Glide;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.joda.time.DateTime;
import org.json.JSONObject;

/**
 * class:训练计划
 */
public class TrainingPlanFragment extends TrainBaseFragment implements View.OnClickListener, TrainView {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.relative_data_null)
    RelativeLayout relativeDataNull;
    @BindView(R.id.linear_add_course)
    LinearLayout linear_add_course;
    @BindView(R.id.linear_add_course_bottom)
    LinearLayout linear_add_course_bottom;
    @Inject
    TrainPresenterImpl trainPresenter;
    @Inject
    TrainService trainService;
    private MyRecyclerAdapter myAdapter;
    /**
     * Current rows. Message 1 replaces this reference with the cached list, and server results
     * refill it in place; every setDatas call passes this field.
     */
    private ArrayList<TodayCourseBean> mList_train = new ArrayList<>();
    /**
     * Index of the row being deleted, or -1 for none. deletePlan sets it, and toDelTemplate
     * recomputes it from delTrainId before message 2 uses it.
     */
    private int position = -1;
    /**
     * Id of the row whose deletion is pending, used to find that row's current index once the
     * server answers.
     */
    private String delTrainId;
    /**
     * Set once server data has arrived, so a cache result that lands later cannot overwrite it.
     */
    private boolean loadedFromServer;
    /**
     * Today's date, fixed in initView. saveDate is its yyyy-MM-dd form and keys the cache, while
     * requests format midDate again the same way.
     */
    private DateTime midDate;
    private String saveDate;
    /**
     * Shown while a deletion runs; it is dismissed by the delete response or by showErrorMsg.
     */
    private ProgressDialog progressDialog;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View InflaterView = inflater.inflate(R.layout.frag_train_plan, container, false);
        return InflaterView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before initView, which configures mRecyclerView and later toggles
        // the other bound views from the handler.
        ButterKnife.bind(this, view);
        // The presenter gets this view before any request is made, since initView can end in
        // initDataRequest.
        trainPresenter.onBindView(this);
        initView();
    }

    @Override
    protected void initInject() {
        // Fills trainPresenter and trainService, which onViewCreated and the request methods
        // dereference.
        mTrainComponent.inject(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 初始化
     */
    private void initView() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(true);
        midDate = new DateTime();//当天日期
        saveDate = midDate.toString("yyyy-MM-dd");
        //线性显示
        LinearLayoutManager layoutManager = new LinearLayoutManager(activityContext);
        mRecyclerView.setLayoutManager(layoutManager);
        myAdapter = new MyRecyclerAdapter(activityContext, R.layout.frag_item_today);
        mRecyclerView.setAdapter(myAdapter);
        myAdapter.setonLongItemClickListener(new DefaultAdapter.OnLongItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, Object o, final int position) {
                if (!mList_train.get(position).getTrainType().equalsIgnoreCase("5")) {//新手教学不做删除
                    GlobalDialog.showSelectDialog(getActivity(), getString(R.string.train_or_del), true, new GlobalDialog.DialogClickListener() {
                        @Override
                        public void confirm() {
                            // The index is the one captured at long-press time; the response is
                            // matched by the id, not this index.
                            deletePlan(mList_train.get(position).getTrainId(), position);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
                // Returning true consumes the long press for every row, including type "5" rows
                // that get no dialog.
                return true;
            }
        });
        myAdapter.setOnItemClickListener(new DefaultAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
                // Routing compares trainType case-insensitively: "3", "4", "5", then
                // "7"/"10"/"11"; every other value opens the detail screen with trainId and
                // status.
                TodayCourseBean bean = mList_train.get(position);
                if (bean.getTrainType().equalsIgnoreCase("3")) {//团体课
                    Intent intent2 = new Intent();
                    intent2.setClass(activityContext, TeamReportActivity.class);
                    intent2.putExtra("trainId", bean.getTrainId());
                    intent2.putExtra("trainDB", bean.getTrainDB());
                    intent2.putExtra("sportTime", bean.getSportTime());
                    intent2.putExtra("kCal", bean.getkCal());
                    intent2.putExtra("name", bean.getTemplateName());
                    startActivity(intent2);
                } else if (bean.getTrainType().equalsIgnoreCase("4")) {//自由训练
                    Intent intent2 = new Intent();
                    intent2.setClass(activityContext, TrainReportActivity.class);
                    intent2.putExtra("trainId", bean.getTrainId());
                    intent2.putExtra("trainDB", bean.getTrainDB());
                    intent2.putExtra("sportTime", bean.getSportTime());
                    intent2.putExtra("kCal", bean.getkCal());
                    startActivity(intent2);
                } else if (bean.getTrainType().equalsIgnoreCase("5")) {//新手教学特殊处理
                    Intent intent = new Intent();
                    intent.setClass(activityContext, TrainDetailsActivity.class);
                    intent.putExtra("is_day_type", 0);
                    intent.putExtra("templateId", mList_train.get(position).getTemplateId());
                    // Type "5" rows pass the whole bean, cast to Serializable, plus templateId,
                    // instead of the trainId that the default branch sends.
                    intent.putExtra("data", (Serializable) mList_train.get(position));
                    intent.putExtra("sport_type", 1);
                    startActivity(intent);
                } else if (bean.getTrainType().equalsIgnoreCase("7") || bean.getTrainType().equalsIgnoreCase("10") || bean.getTrainType().equalsIgnoreCase("11")) {//私教类型
                    // For the coach types, status "1" opens the report; any other status opens the
                    // detail screen with is_day_type 0.
                    if (bean.getStatus().equalsIgnoreCase("1")) {
                        Intent intent2 = new Intent();
                        intent2.setClass(activityContext, PersonalTrainReportActivity.class);
                        intent2.putExtra("trainId", bean.getTrainId());
                        intent2.putExtra("trainDB", bean.getTrainDB());
                        intent2.putExtra("kCal", bean.getkCal());
                        intent2.putExtra("sportTime", bean.getSportTime());
                        intent2.putExtra("name", bean.getTemplateName());
                        intent2.putExtra("trainType", bean.getTrainType());
                        startActivity(intent2);
                    } else {
                        Intent intent2 = new Intent();
                        intent2.setClass(activityContext, PersonalDetailsActivity.class);
                        intent2.putExtra("trainId", bean.getTrainId());
                        intent2.putExtra("trainType", bean.getTrainType());
                        intent2.putExtra("is_day_type", 0);
                        startActivity(intent2);
                    }
                } else {//默认普通类型
                    Intent intent = new Intent();
                    intent.setClass(activityContext, TrainDetailsActivity.class);
                    intent.putExtra("is_day_type", 0);
                    intent.putExtra("trainId", mList_train.get(position).getTrainId());
                    intent.putExtra("status", mList_train.get(position).getStatus());
                    startActivity(intent);
                }
            }
        });
        // initData runs only after the adapter exists, because its result is drawn by message 1
        // through myAdapter.
        initData();
        // Registered here and removed in onDestroy; while registered, mAction re-requests today's
        // courses on three callback codes.
        App.getInstance().regeditAction(mAction);
    }

    /**
     * 初始化
     */
    private void initData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The cached list is handed to message 1, which replaces the list reference on the
                // main thread.
                ArrayList<TodayCourseBean> cached = TrainCacheData.getTrainPlanHome(UserPrefHelperUtils.getInstance().getUserUid(), saveDate);
                // With no handler the cache result is dropped and nothing is drawn.
                if (mHandler != null) {
                    if (cached.size() > 0) {
                        mHandler.sendMessage(mHandler.obtainMessage(1, cached));
                    } else {
                        // Only an empty cache leads to a server request here; with cached rows,
                        // the server is asked again only through mAction.
                        mHandler.sendEmptyMessage(3);
                    }
                }
            }
        }).start();
    }

    /**
     * 请求当天课程
     */
    private void initDataRequest() {
        HashMap<String, String> params = new HashMap<String, String>();
        //设置参数
        params.put("date", midDate.toString("yyyy-MM-dd"));
        // Uses the date fixed in initView, so the request matches the cache key even if the day
        // changes while the fragment lives.
        trainPresenter.getToDayCourse(params, trainService);
    }

    @Override
    protected void setPresenter() {
        mPresenter = trainPresenter;
    }

    @Override
    protected void onHandle(Message msg) {
        switch (msg.what) {
            case 1://数据展示
                if (msg.obj != null) {
                    // A cache message arriving after server data is dropped, so older cached rows
                    // never replace newer ones. Messages from toTodayCourseData carry no object,
                    // skip this check and redraw the current list.
                    if (loadedFromServer) {
                        break;
                    }
                    mList_train = (ArrayList<TodayCourseBean>) msg.obj;
                }
                // A non-empty list shows the bottom add button and hides the empty view; an empty
                // list does the reverse.
                if (mList_train.size() > 0) {
                    linear_add_course_bottom.setVisibility(View.VISIBLE);
                    relativeDataNull.setVisibility(View.GONE);
                } else {
                    linear_add_course_bottom.setVisibility(View.GONE);
                    relativeDataNull.setVisibility(View.VISIBLE);
                }
                myAdapter.setDatas(mList_train);
                break;
            case 2:
                // Uses the index toDelTemplate found for the deleted row's id before sending this
                // message.
                mList_train.remove(position);
                if (mList_train.size() > 0) {
                    linear_add_course_bottom.setVisibility(View.VISIBLE);
                    relativeDataNull.setVisibility(View.GONE);
                } else {
                    linear_add_course_bottom.setVisibility(View.GONE);
                    relativeDataNull.setVisibility(View.VISIBLE);
                }
                myAdapter.setDatas(mList_train);
                ToastUtil.show(getString(R.string.train_del));
                // The shortened list is written back under the same user and date key, so a later
                // cache read does not bring the row back.
                TrainCacheData.saveTrainPlanHome(UserPrefHelperUtils.getInstance().getUserUid(), saveDate, mList_train);
                break;
            case 3://请求最新的数据
                initDataRequest();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.linear_add_course_bottom, R.id.linear_add_course})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_add_course://添加课程
                // Both add buttons lead to the same choice dialog.
                showPlanList();
                break;
            case R.id.linear_add_course_bottom://底部
                showPlanList();
                break;
            default:
                break;
        }
    }
    private void showPlanList() {
        // The chosen item's text is compared with these same literals below, so changing a label
        // means changing its check too.
        String[] items = new String[]{"公开课", "预约教练"};
        GlobalDialog.ShowDialog(getActivity(), "请选择", items, false, new GlobalDialog.DialogItemClickListener() {
            @Override
            public void confirm(String result) {
                if ("公开课".equalsIgnoreCase(result)) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), CourseActivity.class);
                    startActivity(intent);
                } else if ("预约教练".equalsIgnoreCase(result)) {
                    CoachReserveActivity.addCoachReserveActivity(getActivity());
                }
            }

        });
    }

    @Override
    public void toTrainView(ArrayList<TrainBean> userBean) {

    }

    @Override
    public void toDelTemplate(ResponseBody responseBody) {
        // Dismissed first so the dialog closes even when reading or parsing fails below.
        progressDialog.dismiss();
        try {
            String body = responseBody.string();
            JSONObject jsonObj = new JSONObject(body);
            int status = jsonObj.optInt("status");
            // When msg is missing, the literal default is shown on failure instead.
            String msg = jsonObj.optString("msg", "错误");
            if (status == 200) {
                // Recomputed by id because the list may have been replaced or refilled since the
                // long press; if the id is gone, position stays -1 and no row is removed.
                position = -1;
                for (int i = 0; i < mList_train.size(); i++) {
                    if (TextUtils.equals(mList_train.get(i).getTrainId(), delTrainId)) {
                        position = i;
                        break;
                    }
                }
                if (position >= 0 && mList_train.size() > position) {
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(2);
                    }
                }
                // Sent even when no row matched; mAction answers this code by requesting today's
                // list again.
                App.getInstance().execCallBack(Config.DATA_BACK_TRAIN_LIST, "");
            } else {
                ToastUtil.show(msg);
            }
        } catch (Exception e) {
            // Read or JSON failures are only logged, and the list is left unchanged.
            e.printStackTrace();
        }
    }

    @Override
    public void toHomePlan(ArrayList<TrainPlanBean> userBean) {

    }

    @Override
    public void toTemplate(ArrayList<TemplateBean> userBean) {

    }

    @Override
    public void toTodayCourseData(ArrayList<TodayCourseBean> courseList) {
        // Set before the handler message, so any cache message still pending is ignored.
        loadedFromServer = true;
        if (courseList != null && courseList.size() > 0) {
            // The list object is reused rather than replaced, and message 1 without an object then
            // draws it; a null or empty result clears it and shows the empty view.
            mList_train.clear();
            mList_train.addAll(courseList);
            if (mHandler != null) {
                mHandler.sendEmptyMessage(1);
            }
            // Server results, including an empty list, overwrite today's cache entry.
            TrainCacheData.saveTrainPlanHome(UserPrefHelperUtils.getInstance().getUserUid(), saveDate, mList_train);
        } else {
            mList_train.clear();
            if (mHandler != null) {
                mHandler.sendEmptyMessage(1);
            }
            TrainCacheData.saveTrainPlanHome(UserPrefHelperUtils.getInstance().getUserUid(), saveDate, mList_train);
        }
    }

    @Override
    public void showProgress(boolean pullToRefresh) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorMsg(String msg) {
        // Closes the deletion dialog when a request fails; the list is not changed.
        progressDialog.dismiss();
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    class MyRecyclerAdapter extends BaseRecyclerAdapter<TodayCourseBean> {
        public MyRecyclerAdapter(Context context, int itemLayoutId) {
            super(context, itemLayoutId);
        }

        @Override
        public void convert(BaseRecyclerHolder holder, final TodayCourseBean bean, final int position) {
            holder.setText(R.id.text_name, bean.getTemplateName());
            Glide.with(mContext).load(bean.getImage()).asBitmap().centerCrop().placeholder(R.drawable.ic_img_image_null).into((RoundedImageView) holder.getView(R.id.image_bg));
            if (bean.getStatus().equalsIgnoreCase("1")) {
                holder.setText(R.id.text_time, getTimeDate(bean.getSportTime()));
                holder.getView(R.id.text_time).setVisibility(View.VISIBLE);
                ((ImageView) holder.getView(R.id.image_complete)).setImageResource(R.drawable.ic_img_train_plan_ywc);
            } else {
                ((ImageView) holder.getView(R.id.image_complete)).setImageResource(R.drawable.ic_img_train_plan_wwc);
                holder.getView(R.id.text_time).setVisibility(View.GONE);
            }
            // Type "2" joins the coach layout here, while the click handler routes it together
            // with the default types.
            if (bean.getTrainType().equalsIgnoreCase("2") || bean.getTrainType().equalsIgnoreCase("7") || bean.getTrainType().equalsIgnoreCase("10") || bean.getTrainType().equalsIgnoreCase("11")) {//私教类型
                holder.getView(R.id.linear_private).setVisibility(View.VISIBLE);
                holder.getView(R.id.linear_free).setVisibility(View.GONE);
                holder.getView(R.id.linear_group).setVisibility(View.GONE);
                holder.setText(R.id.text_private_coach, bean.getCoachName());
            } else if (bean.getTrainType().equalsIgnoreCase("3")) {//团体类型
                holder.getView(R.id.linear_group).setVisibility(View.VISIBLE);
                holder.getView(R.id.linear_free).setVisibility(View.GONE);
                holder.getView(R.id.linear_private).setVisibility(View.GONE);
                holder.setText(R.id.text_group_coach, bean.getCoachName());
            } else {
                holder.getView(R.id.linear_free).setVisibility(View.VISIBLE);
                holder.getView(R.id.linear_private).setVisibility(View.GONE);
                holder.getView(R.id.linear_group).setVisibility(View.GONE);
            }
            // Only type "11" adds the online label, which appears alongside the coach block.
            if (bean.getTrainType().equalsIgnoreCase("11")) {//线上私教显示
                holder.getView(R.id.text_online).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.text_online).setVisibility(View.GONE);
            }
        }
    }

    private String getTimeDate(String s) {
        String resultDate = "";
        // Null, empty or "0" give an empty string; otherwise the value is divided by 60 and
        // rounded up when the whole remainder is positive. For example, "125" gives 2 remainder 5,
        // so 3 plus the train_sport_min text; "120" gives 2; "30.5" gives 1; "0.5" has remainder 0
        // and gives 0.
        if (s != null && !s.equalsIgnoreCase("") && !s.equalsIgnoreCase("0")) {
            float time = Float.parseFloat(s);
            int m = (int) (time / 60);
            int n = (int) (time % 60);
            if (n > 0) {
                return (m + 1) + getString(R.string.train_sport_min);
            } else {
                return m + getString(R.string.train_sport_min);
            }
        }
        return resultDate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so App stops calling back into this fragment.
        App.getInstance().removeAction(mAction);
    }

    /**
     * 删除
     */
    private void deletePlan(String planId, int position) {
        // The dialog was made cancelable in initView, so it may be closed before the response
        // arrives.
        progressDialog.setMessage("正在删除中...").show();
        // The id and index are kept for toDelTemplate, which finds the row again by id.
        this.position = position;
        this.delTrainId = planId;
        Map<String, String> params = new HashMap<String, String>();
        params.put("trainId", planId);
        trainPresenter.delData(params, trainService);
    }


    //接口
    private Action mAction = new Action() {
        @Override
        public boolean callBack(int code, Object object) {
            // All three codes lead to the same reload of today's courses, and false is returned in
            // every case.
            if (code == Config.DATA_BACK_PLAN_LIST) {
                initDataRequest();
            } else if (code == Config.DATA_BACK_TRAIN_LIST) {//删除计划
                initDataRequest();
            } else if (code == Config.JPUSH_COMPLETE_COURSE) {
                initDataRequest();
            }
            return false;
        }
    };
}
