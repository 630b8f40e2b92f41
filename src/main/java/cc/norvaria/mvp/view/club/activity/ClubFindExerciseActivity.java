/*
 * Shows a paged list of club camp entries, ten at a time, and opens a detail screen when a row is
 * tapped. initView sets up the adapter and the refresh and load-more listener, then initData sends
 * the current startIndex to the injected presenter. The presenter answers through
 * toClubCampListView or showErrorMsg. Loaded rows collect in dataList, and handler message 1
 * copies them into the adapter and shows or hides the empty view. startIndex is the shared paging
 * offset: refresh resets it to 0, load-more adds 10, and a failure steps it back.
 */
package cc.norvaria.mvp.view.club.activity;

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
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import cc.norvaria.mvp.view.club.view.ClubCampView;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.widget.roundedimageview.RoundedImageView;
import cc.norvaria.widget.xRecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class ClubFindExerciseActivity extends ClubBaseActivity implements View.OnClickListener, ClubCampView {

    //mvp
    @Inject
    ClubCampPresenterImpl presenter;
    //api
    @Inject
    TrainService trainService;

    @BindView(R.id.recycler_view)
    xRecyclerView recycler_view;
    @BindView(R.id.linear_null)
    LinearLayout linear_null;

    private MyAdapter adapter;
    /**
     * Holds every loaded page and is the list that tap positions index into. The adapter keeps its
     * own copy, which is updated only when message 1 is handled.
     */
    private ArrayList<ClubCampListBean> dataList = new ArrayList<ClubCampListBean>();

    //开始index
    private int startIndex = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while this activity's window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initInject() {
        // Fills the @Inject fields presenter and trainService through the component.
        this.mTrainComponent.inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_train_club_exercise;
    }

    @Override
    protected void initView() {

        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        // Registers this activity as the presenter's view, so results come back through the
        // ClubCampView callbacks below.
        presenter.onBindView(this);
        setTitle(getString(R.string.club_exercise_name));

        adapter = new MyAdapter(mContext, dataList);
        recycler_view.setAdapter(adapter);
        // Refresh restarts at offset 0, so the response replaces the list. Load-more moves forward
        // one page of ten, for example 0, then 10, then 20.
        recycler_view.setListener(new xRecyclerView.xAdapterListener() {
            @Override
            public void startRefresh() {
                //刷新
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
                // position indexes dataList, which matches the adapter's rows once message 1 has
                // copied the latest dataList.
                toActivityDetails(view, dataList.get(position).getActivityId());
            }
        });

        // Asks for the first page at offset 0 and puts the list in its refreshing state.
        initData();
        recycler_view.startRefreshing();
    }


    /**
     * 活动详情
     */
    private void toActivityDetails(View v, String id) {
        Intent intent = new Intent();
        intent.setClass(mContext, ClubCampDetailsActivity.class);
        // The detail screen receives the activity id under the "data" key.
        intent.putExtra("data", id);

        // Shared-element transitions need API 21. The tapped row is paired with the transition
        // name "IMAGE" so the detail screen can animate from it. Older versions open the screen
        // without the animation.
        if (Build.VERSION.SDK_INT >= 21) {
            Pair<View, String> imgPair = new Pair<View, String>(v, "IMAGE");
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) mContext, imgPair);
            // start the new activity
            ActivityCompat.startActivity(mContext, intent, options.toBundle());
        } else {
            startActivity(intent);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    protected void onKeyBack() {
        finish();
    }


    @Override
    protected void onHandle(Message msg) {
        // Message 1 publishes dataList to the adapter and shows linear_null only when there are no
        // rows. Message 2 reloads using the current startIndex.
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
            default:
                break;
        }
    }

    @Override
    protected void setPresenter() {
        this.mPresenter = presenter;
    }

    //初始化数据
    private void initData() {
        HashMap<String, String> params = new HashMap<String, String>();
        // The offset is the only query parameter and is sent as a decimal string.
        params.put("startIndex", startIndex + "");
        presenter.toClubCampListAll(params, trainService);
    }


    @Override
    public void showProgress(boolean pullToRefresh) {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showErrorMsg(String errorMsg) {

        // Ends both indicators, because the failed request could be either a refresh or a
        // load-more.
        if (recycler_view != null) {
            recycler_view.stopRefreshing();
            recycler_view.stopLoadingMore();
        }

        // A failed load-more gives back its page, so the next attempt asks for the same ten items.
        if (startIndex >= 10) {
            // The check above keeps a failed refresh at 0. For example, a failed load-more at 20
            // goes back to 10.
            startIndex = startIndex - 10;
        }

        ToastUtil.show(errorMsg);
    }


    @Override
    public void loadData(boolean pullToRefresh) {
    }

    @Override
    public void toClubCampDetailsView(ClubCampDetailsBean Bean) {

    }

    @Override
    public void toAddClubExerciseView(ResponseBody Bean) {
        ToastUtil.show(getString(R.string.club_success));
    }

    @Override
    public void toClubCampListView(ClubCampBean Bean) {

        // Both indicators end before the rows are merged, whatever kind of request this answers.
        if (recycler_view != null) {
            recycler_view.stopRefreshing();
            recycler_view.stopLoadingMore();
        }

        if (Bean != null) {
            // Offset 0 means a refresh, so old rows are dropped first; later pages are appended.
            if (startIndex == 0) {
                dataList.clear();
            }

            // A full page of ten or more means more may follow, so the load-more footer is shown.
            // A page of, say, 7 means the end and hides it.
            if (Bean.getDataList().size() >= 10) {
                recycler_view.setShowFooterMore(true);
            } else {
                recycler_view.setShowFooterMore(false);
            }

            dataList.addAll(Bean.getDataList());
        }

        // Even a null Bean sends message 1, so the adapter and empty view are refreshed on every
        // response.
        if (mHandler != null)
            mHandler.sendEmptyMessage(1);
    }

    @Override
    public void toMyClubExerciseView(ClubCampBean userBean) {
    }

    @Override
    public void toClubRankingView(ClubRankingDataBean Bean) {
    }

    @Override
    public void toClubDynamicView(ArrayList<ClubDynamicBean> Bean) {
    }

    @Override
    public void toExitClubExerciseView(ClubCreateExerciseBean Bean) {
    }


    @Override
    protected void onDestroy() {
        // Detaches the listener so no refresh or load-more callback calls initData after
        // destruction.
        recycler_view.setListener(null);
        super.onDestroy();
    }


    /**
     * Keeps its own row list, separate from dataList, and redraws whenever setData replaces it.
     */
    class MyAdapter extends xRecyclerView.xAdapter<MyAdapter.MyViewHolder> {

        private Context mContent;

        private List<ClubCampListBean> mListData = new ArrayList<ClubCampListBean>();


        public MyAdapter(Context mContent, List<ClubCampListBean> Data) {
            this.mContent = mContent;

            // Copies the rows rather than keeping the caller's list.
            mListData.addAll(Data);
        }

        /**
         * Replaces all rows and redraws the whole list.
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
        protected MyViewHolder onCreatexViewHolder(ViewGroup viewGroup, int viewType) {
            // Each row is inflated from its own layout without a parent.
            return new MyViewHolder(View.inflate(mContent, R.layout.frag_item_club_exercise_find, null));
        }

        @Override
        protected void onBindxViewHolder(MyViewHolder holder, int position) {
            ClubCampListBean bean = mListData.get(position);

            holder.text_name.setText(bean.getName());
            holder.text_fb_name.setText(getString(R.string.club_exercise_publisher) + bean.getOwnerName());
            holder.text_num.setText(bean.getJoinNum() + getString(R.string.club_exercise_people));

            // The status comes from the two hour counts. If startLeftHours is 0 or more, the row
            // shows sign-up. If the start has passed and endLeftHours is 0 or more, it shows in
            // progress. If both are negative, it shows over. For example, start -5 and end 3 gives
            // in progress.
            if (Integer.valueOf(bean.getStartLeftHours()) < 0) {
                if (Integer.valueOf(bean.getEndLeftHours()) < 0) {
                    holder.text_fb_type.setText(getString(R.string.club_exercise_over));
                    holder.text_fb_type.setTextColor(getResources().getColor(R.color.bp_color_r7));
                } else {
                    holder.text_fb_type.setText(getString(R.string.club_exercise_ing));
                    holder.text_fb_type.setTextColor(getResources().getColor(R.color.bp_color_r1));
                }
            } else {
                holder.text_fb_type.setText(getString(R.string.club_exercise_sign_up));
                holder.text_fb_type.setTextColor(getResources().getColor(R.color.bp_color_r1));
            }

            // Loads the image as a center-cropped bitmap and shows a placeholder until it arrives.
            Glide.with(mContent).load(bean.getImage())
                    .asBitmap().centerCrop()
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
            @BindView(R.id.text_fb_type)
            TextView text_fb_type;
            @Nullable
            @BindView(R.id.text_num)
            TextView text_num;


            @Nullable
            @BindView(R.id.image_bg)
            RoundedImageView image_bg;


            MyViewHolder(View itemView) {
                super(itemView);
                // Binds the five row fields from the inflated item view for use in
                // onBindxViewHolder.
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
