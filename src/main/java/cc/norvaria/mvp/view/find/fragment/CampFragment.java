/*
 * Shows a paged list of training camps and opens a detail screen when a row is tapped.
 * onViewCreated binds the views, attaches the injected presenter and builds the adapter.
 * Pull-to-refresh and load-more set startIndex and call initData, which asks the presenter for a
 * page. The reply comes back through toClubCampListView, which merges rows into dataList and posts
 * message 1, or through showErrorMsg; onHandle then hands dataList to the adapter and toggles the
 * empty view.
 */
package cc.norvaria.mvp.view.find.fragment;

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
import cc.norvaria.mvp.module.find.entity.CampListBean;
import cc.norvaria.mvp.presenter.club.ClubCampPresenterImpl;
import cc.norvaria.mvp.view.club.activity.ClubCampDetailsActivity;
import cc.norvaria.mvp.view.club.fragment.ClubBaseFragment;
import cc.norvaria.mvp.view.club.view.ClubCampView;
import cc.norvaria.mvp.view.find.activity.CampDetailsActivity;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.widget.roundedimageview.RoundedImageView;
import cc.norvaria.widget.xRecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * Of the presenter callbacks implemented here, only toClubCampListView and showErrorMsg change
 * state; the others have empty bodies.
 */
public class CampFragment extends ClubBaseFragment implements ClubCampView, View.OnClickListener {

    @BindView(R.id.linear_null)
    LinearLayout linear_null;
    @BindView(R.id.recycler_view)
    xRecyclerView recycler_view;



    @Inject
    ClubCampPresenterImpl presenter;
    @Inject
    TrainService trainService;

    /**
     * Fragment-owned rows. The adapter keeps its own copy, so edits here reach the screen only
     * when onHandle passes this list to setData.
     */
    private ArrayList<CampListBean> dataList = new ArrayList<>();
    private MyAdapter adapter;
    /**
     * Offset of the requested page, in steps of 10: reset to 0 on refresh, raised by 10 per
     * load-more and lowered by 10 when such a request fails.
     */
    private int startIndex = 0;
    private int campType = 0;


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
        // The presenter is attached before initView wires up the refresh listeners that call into
        // it.
        presenter.onBindView(this);
        initView();
    }

    @Override
    protected void initInject() {
        mTrainComponent.inject(this);
    }

    private void initView() {
        // getArguments() is used without a check, so the fragment must be created with an
        // arguments bundle.
        campType = getArguments().getInt("data", 0);
        // Seeds five rows named with a fixed prefix plus the index 0 to 4 and an empty image; the
        // first page loaded at offset 0 clears them.
        for (int i = 0; i < 5; i++) {
            CampListBean campListBean = new CampListBean();
            campListBean.setTemplateName("训练营" + i);
            campListBean.setImage("");
            dataList.add(campListBean);
        }
        adapter = new MyAdapter(activityContext, dataList);
        recycler_view.setAdapter(adapter);
        recycler_view.setListener(new xRecyclerView.xAdapterListener() {
            @Override
            public void startRefresh() {
                startIndex = 0;
                initData();
            }

            @Override
            public void startLoadMore() {
                // Example: after a refresh the offset is 0, and two load-mores then request 10 and
                // then 20.
                startIndex = startIndex + 10;
                initData();
            }
        });

        adapter.setOnItemClickListener(new xRecyclerView.xAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent();
                // The first row (position 0) sends campType 0 to the detail screen; any later row,
                // for example position 3, sends 1.
                if (position >= 1) {
                    intent.putExtra("campType", 1);
                } else {
                    intent.putExtra("campType", 0);
                }

                intent.setClass(getActivity(), CampDetailsActivity.class);
                startActivity(intent);
            }
        });
        // The empty-state layout starts hidden because the seeded rows leave the list non-empty.
        linear_null.setVisibility(View.GONE);
    }


    class MyAdapter extends xRecyclerView.xAdapter<MyAdapter.MyViewHolder> {
        private List<CampListBean> mListData = new ArrayList<>();
        private Context mContent;

        public MyAdapter(Context mContent, List<CampListBean> Data) {
            this.mContent = mContent;
            mListData.addAll(Data);
        }

        /**
         * Replaces the whole list and redraws every row. Pages are already merged into dataList by
         * toClubCampListView, so this one call covers both refresh and load-more.
         */
        public void setData(List<CampListBean> listData) {
            mListData.clear();
            mListData.addAll(listData);
            notifyDataSetChanged();
        }

        @Override
        protected int getxItemCount() {
            return mListData.size();
        }

        @Override
        protected MyAdapter.MyViewHolder onCreatexViewHolder(ViewGroup viewGroup, int itemType) {
            return new MyAdapter.MyViewHolder(View.inflate(mContent,
                    R.layout.frag_item_camp_list, null));
        }

        @Override
        protected void onBindxViewHolder(MyAdapter.MyViewHolder holder, int position) {
            CampListBean bean = mListData.get(position);
            holder.text_camp_type.setText("训练营");
            holder.text_name.setText(bean.getTemplateName().trim());
            holder.text_time.setText("05.04-06.09");
            holder.text_day_num.setText("训练日 28");
            holder.text_club_name.setText("天天健身俱乐部");
            holder.text_status.setText("报名中");

            // centerCrop fills the rounded image, and the placeholder drawable is shown while the
            // image loads.
            Glide.with(mContent).load(bean.getImage()).asBitmap().centerCrop()
                    .placeholder(R.drawable.ic_img_image_null).into(holder.image_bg);
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            @Nullable
            @BindView(R.id.text_camp_type)
            TextView text_camp_type;
            @Nullable
            @BindView(R.id.text_name)
            TextView text_name;
            @Nullable
            @BindView(R.id.text_time)
            TextView text_time;
            @Nullable
            @BindView(R.id.text_day_num)
            TextView text_day_num;
            @Nullable
            @BindView(R.id.text_club_name)
            TextView text_club_name;
            @Nullable
            @BindView(R.id.text_status)
            TextView text_status;
            @Nullable
            @BindView(R.id.image_bg)
            RoundedImageView image_bg;

            MyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }


    /**
     * Opens the club camp detail screen with the id under "data". On Lollipop and later it
     * animates the given view as a shared element named "IMAGE", which requires activityContext to
     * be an Activity for the cast.
     */
    private void toActivityDetails(View view, String activityId) {
        Intent intent = new Intent();
        intent.setClass(activityContext, ClubCampDetailsActivity.class);
        intent.putExtra("data", activityId);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Pair<View, String> p1 = new Pair<>(view, "IMAGE");
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) activityContext, p1);
            ActivityCompat.startActivity(activityContext, intent, options.toBundle());
        } else {
            startActivity(intent);
        }
    }


    /**
     * Requests one page, sending startIndex as a string and the club id from the stored default
     * club; the answer arrives later in toClubCampListView or showErrorMsg.
     */
    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("startIndex", "" + startIndex);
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
        // Message 1 is posted by toClubCampListView once dataList is updated. Message 2 starts
        // another request at the current offset.
        switch (msg.what) {
            case 1:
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
        v.getId();
    }


    @Override
    public void showProgress(boolean pullToRefresh) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void onDestroy() {
        // The listener is removed before super so that refresh and load-more no longer call
        // initData once the fragment is torn down.
        recycler_view.setListener(null);
        super.onDestroy();
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        // The null check covers an error that arrives after the views are gone; both spinners are
        // stopped, since either action may have made the request.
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
    public void toMyClubExerciseView(ClubCampBean Bean) {

    }

    @Override
    public void toClubRankingView(ClubRankingDataBean Bean) {

    }

    @Override
    public void toClubCampListView(ClubCampBean Bean) {
        if (recycler_view != null) {
            recycler_view.stopRefreshing();
            recycler_view.stopLoadingMore();
        }
        if (Bean != null) {
            // Offset 0 means a refresh, so the old rows are dropped before the new page is added;
            // any other offset appends to the list.
            if (startIndex == 0) {
                dataList.clear();
            }

            // A page of 10 or more rows keeps the load-more footer shown; a shorter page, for
            // example 7 rows, hides it.
            if (Bean.getDataList().size() >= 10) {
                recycler_view.setShowFooterMore(true);
            } else {
                recycler_view.setShowFooterMore(false);
            }

            // Each server item is reduced to its name and image, the only bean fields a row reads.
            for (ClubCampListBean item : Bean.getDataList()) {
                CampListBean campListBean = new CampListBean();
                campListBean.setTemplateName(item.getName());
                campListBean.setImage(item.getImage());
                dataList.add(campListBean);
            }
        }
        // Message 1 is sent even when Bean is null, so the adapter and the empty view still follow
        // dataList.
        if (mHandler != null) {
            mHandler.sendEmptyMessage(1);
        }
    }

    @Override
    public void toClubCampDetailsView(ClubCampDetailsBean Bean) {

    }

    @Override
    public void toAddClubExerciseView(ResponseBody responseBody) {

    }

    @Override
    public void toClubDynamicView(ArrayList<ClubDynamicBean> Bean) {

    }

    @Override
    public void toExitClubExerciseView(ClubCreateExerciseBean Bean) {

    }


}
