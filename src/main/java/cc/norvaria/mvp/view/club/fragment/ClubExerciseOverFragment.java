/*
 * Shows a paged list of club exercises with pull-to-refresh and load-more. The pager listener, the
 * Action callback and handler message 2 all call initData, which asks the presenter for the page
 * at startIndex. The answer arrives in toMyClubExerciseView, which merges the page into dataList
 * and posts message 1. onHandle then copies dataList into the adapter and toggles the empty-state
 * layout. On the first page, a locally cached exercise is placed ahead of the server rows and
 * marked with -999 so the adapter draws it differently.
 */
package cc.norvaria.mvp.view.club.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.constant.Config;
import cc.norvaria.mvp.module.club.entity.ClubCampBean;
import cc.norvaria.mvp.module.club.entity.ClubCampDetailsBean;
import cc.norvaria.mvp.module.club.entity.ClubCampListBean;
import cc.norvaria.mvp.module.club.entity.ClubCreateExerciseBean;
import cc.norvaria.mvp.module.club.entity.ClubDynamicBean;
import cc.norvaria.mvp.module.club.entity.ClubRankingDataBean;
import cc.norvaria.mvp.module.train.listener.Action;
import cc.norvaria.mvp.presenter.club.ClubCampPresenterImpl;
import cc.norvaria.mvp.view.club.activity.ClubCampDetailsActivity;
import cc.norvaria.mvp.view.club.activity.ClubCreateExerciseActivity;
import cc.norvaria.mvp.view.club.view.ClubCampView;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.UIutils;
import cc.norvaria.utils.train.TrainCacheData;
import cc.norvaria.widget.roundedimageview.RoundedImageView;
import cc.norvaria.widget.xRecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class ClubExerciseOverFragment extends ClubBaseFragment implements ClubCampView, View.OnClickListener {

    @Inject
    ClubCampPresenterImpl presenter;
    @Inject
    TrainService trainService;

    @BindView(R.id.recycler_view)
    xRecyclerView recycler_view;
    @BindView(R.id.linear_null)
    LinearLayout linear_null;
    private MyAdapter adapter;
    /**
     * Source list for the rows. The adapter keeps its own copy, so changes here become visible
     * only after message 1 calls setData.
     */
    private ArrayList<ClubCampListBean> dataList = new ArrayList<>();
    /**
     * Offset of the next page, moved in steps of 10: set to 0 on refresh, raised by 10 on each
     * load-more, lowered by 10 when a load fails.
     */
    private int startIndex = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_club_exercise_over, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The presenter gets this view before initView sends the first request.
        presenter.onBindView(this);
        initView();

    }

    @Override
    protected void initInject() {
        mTrainComponent.inject(ClubExerciseOverFragment.this);
    }

    @Override
    protected void setPresenter() {
        mPresenter = presenter;
    }

    @Override
    protected void onHandle(Message msg) {
        switch (msg.what) {
            // Message 1 follows each toMyClubExerciseView call. The empty-state layout shows only
            // when dataList has no rows, counting the cached row.
            case 1:
                adapter.setData(dataList);
                if (dataList.size() > 0) {
                    linear_null.setVisibility(View.GONE);
                } else {
                    linear_null.setVisibility(View.VISIBLE);
                }
                break;
            // Re-requests the page at the current startIndex without changing it.
            case 2:
                initData();
                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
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
        // Stops both indicators, so a failed request does not leave the list stuck refreshing or
        // loading more.
        if (recycler_view != null) {
            recycler_view.stopRefreshing();
            recycler_view.stopLoadingMore();
        }
        // A failed load-more gives back its page, so the next attempt asks for the same rows.
        if (startIndex >= 10) {
            // Example: a load-more that moved startIndex from 10 to 20 fails, so it returns to 10;
            // a failed refresh at 0 stays at 0.
            startIndex = startIndex - 10;
        }
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }


    @Override
    public void onDestroy() {
        // Removes the callback registered in initView and drops the pager listener, so neither
        // calls into this fragment after destruction.
        App.getInstance().removeAction(mAction);
        recycler_view.setListener(null);
        super.onDestroy();
    }


    private void initView() {
        // The adapter starts from a copy of dataList, which is still empty here.
        adapter = new MyAdapter(activityContext, dataList);
        recycler_view.setAdapter(adapter);
        //下拉刷新、上拉加载更多
        recycler_view.setListener(new xRecyclerView.xAdapterListener() {
            @Override
            public void startRefresh() {
                startIndex = 0;
                initData();
            }

            @Override
            public void startLoadMore() {
                // Example: after the first page at 0, reaching the end requests 10, then 20.
                startIndex += 10;
                initData();
            }
        });
        //item点击
        adapter.setOnItemClickListener(new xRecyclerView.xAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes dataList, which matches the adapter's copy after the last
                // setData. An id of "-1" opens the creation screen; any other id opens that
                // exercise's details.
                if (dataList.get(position).getActivityId().equalsIgnoreCase("-1")) {
                    Intent intent = new Intent();
                    intent.setClass(activityContext, ClubCreateExerciseActivity.class);
                    startActivity(intent);
                } else {
                    ClubExerciseOverFragment.this.toActivityDetails(view, dataList.get(position).getActivityId());
                }
            }
        });
        // The first load is sent here, before the Action is registered for later reloads.
        initData();
        App.getInstance().regeditAction(mAction);
    }

    /**
     * Passes the id as the "data" extra. On API 21 and above, the tapped row view is shared under
     * the name "IMAGE" for a scene transition, which needs activityContext to be an Activity;
     * older versions start the screen without it.
     */
    private void toActivityDetails(View view, String activityId) {
        Intent intent = new Intent();
        intent.setClass(activityContext, ClubCampDetailsActivity.class);
        intent.putExtra("data", activityId);
        if (Build.VERSION.SDK_INT >= 21) {
            Pair<View, String> pair = new Pair<>(view, "IMAGE");
            ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) activityContext, pair);
            ActivityCompat.startActivity(activityContext, intent, activityOptions.toBundle());
        } else {
            startActivity(intent);
        }
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        // Page size is not sent; the fragment assumes pages of 10 when it moves startIndex and
        // decides on the footer.
        params.put("type", "1");
        params.put("startIndex", startIndex + "");
        presenter.toMyClubExerciseView(params, trainService);
    }

    private Action mAction = new Action() {
        @Override
        public boolean callBack(int flag, Object data) {
            // Flag 20 reloads from the first page. Any other flag is
            // ignored.
            switch (flag) {
                case Config.MY_EXERCISE_LIST:
                    // Resetting to 0 first makes the reply replace the list instead of appending
                    // to it.
                    startIndex = 0;
                    initData();
                    break;

                default:
                    break;
            }
            // Returns false whatever the flag.
            return false;
        }
    };


    /**
     * 俱乐部 营操列表
     */
    @Override
    public void toClubCampListView(ClubCampBean Bean) {

    }

    /**
     * 俱乐部 查询营操列表
     */
    @Override
    public void toMyClubExerciseView(ClubCampBean Bean) {
        // Reply path for initData. The indicators are stopped whether or not data came back.
        if (recycler_view != null) {
            recycler_view.stopRefreshing();
            recycler_view.stopLoadingMore();
        }
        // A null Bean leaves dataList unchanged but still posts message 1, so the empty state is
        // rechecked.
        if (Bean != null) {
            if (startIndex == 0) {
                // Only the first page clears old rows; later pages append to what is already
                // there.
                dataList.clear();
                // 增加本地缓存的训练计划
                ClubCampDetailsBean bean = TrainCacheData.getExerciseDataCache(UserPrefHelperUtils.getInstance().getUserUid());
                // The cached exercise becomes the first row, and only when it carries an
                // activityId.
                if (bean != null && bean.getActivityId() != null) {
                    ClubCampListBean itemBean = new ClubCampListBean();
                    itemBean.setActivityId(bean.getActivityId());
                    itemBean.setName(bean.getName());
                    itemBean.setImage(bean.getImage());
                    itemBean.setStartDate(bean.getStartDate());
                    itemBean.setEndDate(bean.getEndDate());
                    itemBean.setActivityType("2");
                    // The -999 start value is what onBindxViewHolder tests to pick the cached-row
                    // layout.
                    itemBean.setStartLeftHours("-999");
                    itemBean.setEndLeftHours("-999");
                    itemBean.setJoinNum("0");
                    dataList.add(itemBean);
                }
            }
            // A page of 10 or more rows keeps the load-more footer shown; a page of 7 hides it.
            if (Bean.getDataList().size() >= 10) {
                recycler_view.setShowFooterMore(true);
            } else {
                recycler_view.setShowFooterMore(false);
            }
            // Server rows go after the cached row on the first page, or after earlier pages on
            // later ones.
            dataList.addAll(Bean.getDataList());
        }
        if (mHandler != null) {
            mHandler.sendEmptyMessage(1);
        }
    }

    /**
     * 营操 详情
     */
    @Override
    public void toClubCampDetailsView(ClubCampDetailsBean Bean) {

    }

    /**
     * 营操 退出
     */
    @Override
    public void toExitClubExerciseView(ClubCreateExerciseBean Bean) {

    }

    /**
     * 营操 动态
     */
    @Override
    public void toClubDynamicView(ArrayList<ClubDynamicBean> Bean) {

    }

    /**
     * 营操 排行榜
     */
    @Override
    public void toClubRankingView(ClubRankingDataBean Bean) {

    }

    /**
     * 营操 加入
     */
    @Override
    public void toAddClubExerciseView(ResponseBody Bean) {

    }

    /**
     * Holds its own list, replaced only through setData, which also tells the RecyclerView to
     * redraw every row.
     */
    class MyAdapter extends xRecyclerView.xAdapter<MyAdapter.MyViewHolder> {
        private Context mContent;
        private List<ClubCampListBean> mListData = new ArrayList<>();

        public MyAdapter(Context mContent, List<ClubCampListBean> data) {
            super();
            this.mContent = mContent;
            mListData.addAll(data);
        }

        public void setData(List<ClubCampListBean> data) {
            mListData.clear();
            mListData.addAll(data);
            notifyDataSetChanged();
        }

        @Override
        protected int getxItemCount() {
            return mListData.size();
        }

        @Override
        protected MyViewHolder onCreatexViewHolder(ViewGroup parent, int viewType) {
            // Rows are inflated without a parent.
            return new MyViewHolder(View.inflate(mContent, R.layout.frag_item_club_exercise_my, null));
        }

        @Override
        protected void onBindxViewHolder(MyViewHolder holder, int position) {
            ClubCampListBean bean = mListData.get(position);
            holder.text_name.setText(bean.getName());
            // This test must come before the negative-hours tests. Because -999 is negative, the
            // cached row would otherwise fall into the ended branch. For this row, the image is
            // loaded from a local file path and is not cropped.
            if (Integer.valueOf(bean.getStartLeftHours()) == -999) {
                holder.linear_data.setVisibility(View.GONE);
                holder.text_name_wfb.setText(getString(R.string.club_exercise_wfb));
                holder.text_name_wfb.setVisibility(View.VISIBLE);
                Glide.with(mContent).load(new File(bean.getImage()))
                        .asBitmap()
                        .placeholder(R.drawable.ic_img_image_null)
                        .into(holder.image_bg);
            } else {
                holder.linear_data.setVisibility(View.VISIBLE);
                holder.text_name_wfb.setVisibility(View.GONE);
                holder.text_time.setText(getString(R.string.club_exercise_time) + UIutils.getDateHours(bean.getStartDate()) + " - " + UIutils.getDateHours(bean.getEndDate()));
                // Negative startLeftHours means started, and negative endLeftHours means ended.
                // Example: start "-3" with end "5" shows a running exercise counted down from 5;
                // start "12" takes the not-started branch, counted down from 12.
                if (Integer.valueOf(bean.getStartLeftHours()) < 0) {//开赛
                    if (Integer.valueOf(bean.getEndLeftHours()) < 0) {//结束
                        holder.text_day.setVisibility(View.GONE);
                        holder.text_day_text.setText(getString(R.string.club_exercise_live_over));
                        // doneStatus "1" selects the type_2 text and color; any other value
                        // selects type_3.
                        if ((bean.getDoneStatus().equalsIgnoreCase("1"))) {
                            holder.text_day_text_over.setTextColor(getResources().getColor(R.color.bp_train_heart_area_3));
                            holder.text_day_text_over.setText(getString(R.string.club_exercise_ing_type_2));
                        } else {
                            holder.text_day_text_over.setTextColor(getResources().getColor(R.color.bp_color_r9));
                            holder.text_day_text_over.setText(getString(R.string.club_exercise_ing_type_3));
                        }
                    } else {//未结束
                        holder.text_day.setVisibility(View.VISIBLE);
                        holder.text_day.setText(UIutils.getLastDays(bean.getEndLeftHours()));
                        holder.text_day.setTextColor(getResources().getColor(R.color.bp_color_r1));
                        holder.text_day_text.setText(getString(R.string.club_exercise_txt_end_finish));
                        holder.text_day_text_over.setTextColor(getResources().getColor(R.color.bp_color_r1));
                        holder.text_day_text_over.setText(getString(R.string.club_exercise_ing_type_1));
                    }
                } else {//未开赛
                    holder.text_day.setText(UIutils.getLastDays(bean.getStartLeftHours()));
                    holder.text_day.setTextColor(getResources().getColor(R.color.bp_color_r1));
                    holder.text_day.setVisibility(View.VISIBLE);
                    holder.text_day_text.setText(getString(R.string.club_exercise_txt_end_start));
                    holder.text_day_text_over.setTextColor(getResources().getColor(R.color.bp_color_r1));
                    holder.text_day_text_over.setText(getString(R.string.club_exercise_ing_type_4));
                }
                // Non-cached rows load the image from the string in getImage and center-crop it.
                Glide.with(mContent).load(bean.getImage())
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.drawable.ic_img_image_null)
                        .into(holder.image_bg);
            }
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            /**
             * Each field may be null because the holder's binder uses optional lookups.
             */
            @Nullable
            @BindView(R.id.text_name)
            TextView text_name;
            @Nullable
            @BindView(R.id.text_time)
            TextView text_time;
            @Nullable
            @BindView(R.id.text_day)
            TextView text_day;
            @Nullable
            @BindView(R.id.text_day_text)
            TextView text_day_text;
            @Nullable
            @BindView(R.id.text_day_text_over)
            TextView text_day_text_over;
            @Nullable
            @BindView(R.id.text_name_wfb)
            TextView text_name_wfb;
            @Nullable
            @BindView(R.id.linear_data)
            LinearLayout linear_data;
            @Nullable
            @BindView(R.id.image_bg)
            RoundedImageView image_bg;

            MyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
