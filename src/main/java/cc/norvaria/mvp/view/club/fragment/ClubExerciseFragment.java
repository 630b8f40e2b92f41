/*
 * Shows the default club's exercise camps as a paged list, requested by the injected presenter
 * through the injected TrainService at an offset that moves in steps of ten. onViewCreated binds
 * the views and the presenter, then initView wires refresh and load-more to reset or advance
 * startIndex and call initData. The presenter answers through toClubCampListView or showErrorMsg.
 * Results are merged into dataList, and message 1 on mHandler makes onHandle copy them into the
 * adapter and toggle the empty view. Tapping a row opens ClubCampDetailsActivity for that camp's
 * activity id.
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

import cc.norvaria.R;
import cc.norvaria.mvp.module.club.entity.ClubCampBean;
import cc.norvaria.mvp.module.club.entity.ClubCampDetailsBean;
import cc.norvaria.mvp.module.club.entity.ClubCampListBean;
import cc.norvaria.mvp.module.club.entity.ClubCreateExerciseBean;
import cc.norvaria.mvp.module.club.entity.ClubDynamicBean;
import cc.norvaria.mvp.module.club.entity.ClubRankingDataBean;
import cc.norvaria.mvp.presenter.club.ClubCampPresenterImpl;
import cc.norvaria.mvp.view.club.activity.ClubCampDetailsActivity;
import cc.norvaria.mvp.view.club.view.ClubCampView;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.utils.UIutils;
import cc.norvaria.widget.roundedimageview.RoundedImageView;
import cc.norvaria.widget.xRecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * 俱乐部拓展训练营
 */

public class ClubExerciseFragment extends ClubBaseFragment implements ClubCampView, View.OnClickListener {
    private MyAdapter adapter;
    /**
     * Every row loaded so far. It is cleared when a page arrives while startIndex is 0 and
     * extended by each later page, and row clicks index into it.
     */
    private ArrayList<ClubCampListBean> dataList = new ArrayList<>();
    /**
     * Offset sent as the startIndex parameter. Refresh sets it to 0, each load-more adds 10, and a
     * failed load-more subtracts 10, so refresh followed by two load-mores asks for 0, 10 and 20.
     */
    private int startIndex = 0;
    @Inject
    ClubCampPresenterImpl presenter;
    @Inject
    TrainService trainService;
    @BindView(R.id.recycler_view)
    xRecyclerView recycler_view;
    @BindView(R.id.linear_null)
    LinearLayout linear_null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_club_exercise_item, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Must precede initView, because initView ends by calling the presenter through initData.
        presenter.onBindView(this);
        initView();
    }

    @Override
    protected void initInject() {
        // Fills the @Inject fields presenter and trainService through the train component.
        mTrainComponent.inject(this);
    }

    /**
     * Creates the adapter over the current dataList, hooks refresh and load-more to startIndex,
     * makes row clicks open the details screen, and requests the first page.
     */
    private void initView() {
        // recycler_view 配置
        adapter = new MyAdapter(activityContext, dataList);
        recycler_view.setAdapter(adapter);
        recycler_view.setListener(new xRecyclerView.xAdapterListener() {
            @Override
            public void startRefresh() {
                // Offset 0 also makes the reply replace dataList instead of extending it.
                startIndex = 0;
                initData();
            }

            @Override
            public void startLoadMore() {
                startIndex = startIndex + 10;
                initData();
            }
        });

        adapter.setOnItemClickListener(new xRecyclerView.xAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, RecyclerView.ViewHolder holder, int position) {
                /*点击跳转详情页*/
                toActivityDetails(view, dataList.get(position).getActivityId());
            }
        });
        initData();
    }

    private void toActivityDetails(View view, String activityId) {
        Intent intent = new Intent();
        intent.setClass(activityContext, ClubCampDetailsActivity.class);
        intent.putExtra("data", activityId);
        // Scene transitions exist from API 21. There the tapped row is shared under the transition
        // name "IMAGE", so a view with that name on the details screen can animate from it; older
        // versions start the activity plainly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //只有>=5.0才支持
            Pair pair = new Pair<>(view, "IMAGE");
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) activityContext, pair);
            ActivityCompat.startActivity(activityContext, intent, options.toBundle());
        } else {
            startActivity(intent);
        }
    }

    /**
     * Builds the request from the current startIndex and the default club id in user prefs.
     * Whether the reply replaces or extends dataList depends on startIndex when the reply arrives.
     */
    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("startIndex", startIndex + "");
        params.put("clubId", UserPrefHelperUtils.getInstance().getDefClubId());
        presenter.toClubCampListAll(params, trainService);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void setPresenter() {
        mPresenter = presenter;
    }

    @Override
    protected void onHandle(Message msg) {
        // Message 1 publishes dataList to the adapter; message 2 reloads at the current
        // startIndex.
        switch (msg.what) {
            case 1:
                // The adapter holds its own copy, so it shows new rows only after this step. With
                // zero rows, linear_null is made visible.
                adapter.setData(dataList);
                if (dataList.size() > 0) {
                    linear_null.setVisibility(View.GONE);
                } else {
                    linear_null.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                initData();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void showProgress(boolean pullToRefresh) {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void onDestroy() {
        // Drops the refresh and load-more callbacks so they can no longer start requests from this
        // fragment.
        recycler_view.setListener(null);
        super.onDestroy();
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        if (recycler_view != null) {
            recycler_view.stopRefreshing();
            recycler_view.stopLoadingMore();
        }
        // A failed load-more gives back its page, so the next attempt asks for the same rows.
        if (startIndex >= 10) {
            startIndex = startIndex - 10;
        }
        ToastUtil.show(errorMsg);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
    }

    @Override
    public void toClubCampListView(ClubCampBean Bean) {
        if (recycler_view != null) {
            recycler_view.stopRefreshing();
            recycler_view.stopLoadingMore();
        }
        if (Bean != null) {
            // Offset 0 means this reply answers a refresh or the first load, so old rows are
            // dropped; any other offset appends.
            if (startIndex == 0) {
                dataList.clear();
            }
            // Ten or more rows suggest more may follow, so the load-more footer stays; fewer hide
            // it. For example, at offset 10 a page of 4 hides the footer and leaves 14 rows.
            if (Bean.getDataList().size() >= 10) {
                recycler_view.setShowFooterMore(true);
            } else {
                recycler_view.setShowFooterMore(false);
            }
            dataList.addAll(Bean.getDataList());
        }
        // The adapter and empty view are updated through message 1, not here. A null Bean still
        // sends it, which redraws the unchanged list.
        if (mHandler != null)
            mHandler.sendEmptyMessage(1);
    }

    @Override
    public void toClubCampDetailsView(ClubCampDetailsBean Bean) {
    }

    @Override
    public void toMyClubExerciseView(ClubCampBean Bean) {

    }

    @Override
    public void toAddClubExerciseView(ResponseBody Bean) {

    }

    @Override
    public void toExitClubExerciseView(ClubCreateExerciseBean Bean) {

    }

    @Override
    public void toClubRankingView(ClubRankingDataBean Bean) {

    }

    @Override
    public void toClubDynamicView(ArrayList<ClubDynamicBean> Bean) {

    }

    class MyAdapter extends xRecyclerView.xAdapter<MyAdapter.MyViewHolder> {
        private Context mContent;
        private List<ClubCampListBean> mListData = new ArrayList<>();

        public MyAdapter(Context mContent, List<ClubCampListBean> Data) {
            this.mContent = mContent;
            mListData.addAll(Data);
        }

        /**
         * Replaces the whole list and redraws every row; onHandle passes dataList here.
         */
        public void setData(List<ClubCampListBean> listData) {
            mListData.clear();
            mListData.addAll(listData);
            notifyDataSetChanged();
        }

        @Override
        protected int getxItemCount() {
            return mListData.size();
        }

        @Override
        protected MyViewHolder onCreatexViewHolder(ViewGroup viewGroup, int itemType) {
            return new MyViewHolder(View.inflate(mContent, R.layout.frag_item_club_exercise_find, null));
        }

        @Override
        protected void onBindxViewHolder(MyViewHolder holder, int position) {
            ClubCampListBean bean = mListData.get(position);
            holder.text_name.setText(bean.getName());
            holder.text_num.setText(bean.getJoinNum());
            holder.text_fb_name.setText(getString(R.string.club_exercise_time) + UIutils.getDateHours(bean.getStartDate()) + " - " + UIutils.getDateHours(bean.getEndDate()));
            // Status comes from the left-hours fields. A start value of 0 or more means not
            // started, and text_day gets getLastDays of the start hours. A negative start with a
            // non-negative end means running, and text_day shows the end hours. Both negative
            // means over, and text_day is hidden. For example, start -5 and end 20 takes the
            // running branch.
            if (Integer.valueOf(bean.getStartLeftHours()) < 0) {
                if (Integer.valueOf(bean.getEndLeftHours()) < 0) {
                    holder.text_fb_type.setText(getString(R.string.club_exercise_over));
                    holder.text_type.setText("人已参与");
                    // Every branch sets text_day visibility because holders are reused; otherwise
                    // a row recycled from a finished camp would keep text_day hidden.
                    holder.text_day.setVisibility(View.GONE);
                } else {
                    holder.text_day.setVisibility(View.VISIBLE);
                    holder.text_type.setText("人正在挑战");
                    holder.text_day.setText(UIutils.getLastDays(bean.getEndLeftHours()));
                    holder.text_fb_type.setText(getString(R.string.club_exercise_txt_end_finish));
                }
            } else {
                holder.text_day.setVisibility(View.VISIBLE);
                holder.text_type.setText("人已报名");
                holder.text_day.setText(UIutils.getLastDays(bean.getStartLeftHours()));
                holder.text_fb_type.setText(getString(R.string.club_exercise_txt_end_start));
            }
            // The placeholder shows until the cover bitmap arrives, and centerCrop fills the
            // rounded image.
            Glide.with(mContent)
                    .load(bean.getImage())
                    .asBitmap()
                    .centerCrop()
                    .placeholder(R.drawable.ic_img_image_null)
                    .into(holder.image_bg);
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            @Nullable
            @BindView(R.id.text_name)
            TextView text_name;
            @Nullable
            @BindView(R.id.text_fb_name)
            TextView text_fb_name;
            @Nullable
            @BindView(R.id.text_num)
            TextView text_num;
            @Nullable
            @BindView(R.id.text_type)
            TextView text_type;
            @Nullable
            @BindView(R.id.text_day)
            TextView text_day;
            @Nullable
            @BindView(R.id.text_fb_type)
            TextView text_fb_type;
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
