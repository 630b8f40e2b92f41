/*
 * Shows a club's ranking list page by page, with an empty-state layout when there are no rows.
 * initView sets up the adapter and the refresh and load-more listeners, then initData sends the
 * club id, row offset, rank type and today's date to the presenter. The presenter answers through
 * toClubSportRankingView or showErrorMsg. Results collect in mList_template, and handler message 1
 * makes onHandle copy that list into the adapter and switch the empty view. startIndex is the
 * shared paging state: refresh sets it to 0, load-more adds 10 and a failed load-more takes the 10
 * back.
 */
package cc.norvaria.mvp.view.club.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.norvaria.R;
import cc.norvaria.mvp.module.club.entity.ClubCreateExerciseBean;
import cc.norvaria.mvp.module.club.entity.ClubSportRankingBean;
import cc.norvaria.mvp.module.club.entity.ClubSportRankingListBean;
import cc.norvaria.mvp.presenter.club.ClubIntentPresenterImpl;
import cc.norvaria.mvp.view.club.view.ClubIntentView;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.widget.xRecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class ClubRankingMonthFragment extends ClubBaseFragment implements ClubIntentView, View.OnClickListener {

    @BindView(R.id.recycler_view)
    xRecyclerView recycler_view;

    @BindView(R.id.linear_null)
    LinearLayout linearNull;

    @Inject
    ClubIntentPresenterImpl presenter;
    @Inject
    TrainService trainService;

    private MyAdapter myAdapter;
    private ArrayList<ClubSportRankingListBean> mList_template = new ArrayList<>();
    /**
     * Row offset of the next request, always a multiple of 10 that matches the page-size check in
     * toClubSportRankingView.
     */
    private int startIndex = 0;//开始Index

    /**
     * Sent unchanged as the rankType parameter of every request.
     */
    private String rankType = "2";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.frag_club_sport_ranking, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The presenter needs this view before initView runs, because initView sends the first
        // request at once.
        presenter.onBindView(this);
        initView();
    }

    @Override
    protected void initInject() {
        mTrainComponent.inject(this);
    }

    private void initView() {
        // The adapter copies the list when it is built, so later changes to mList_template reach
        // it only through setData.
        myAdapter = new MyAdapter(activityContext, mList_template);
        recycler_view.setAdapter(myAdapter);
        recycler_view.setListener(new xRecyclerView.xAdapterListener() {
            @Override
            public void startRefresh() {
                // A zero offset also makes toClubSportRankingView clear the old rows, so a refresh
                // replaces the list instead of appending to it.
                startIndex = 0;
                initData();
            }

            @Override
            public void startLoadMore() {
                // After two load-mores the offset is 20, so the request asks for rows from the
                // third page.
                startIndex = startIndex + 10;
                initData();
            }
        });
        initData();
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("clubId", UserPrefHelperUtils.getInstance().getDefClubId());
        params.put("startIndex", startIndex + "");//开始索引
        params.put("rankType", rankType);
        // Today's date in yyyy-MM-dd form from Joda-Time, formatted fresh on each request.
        params.put("dateTime", new DateTime().toString("yyyy-MM-dd"));
        presenter.toClubSportRankingView(params, trainService);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void setPresenter() {
        this.mPresenter = presenter;
    }

    @Override
    public void showProgress(boolean pullToRefresh) {
    }

    @Override
    public void hideProgress() {
    }

    /**
     * The spinners stop on failure, and a failed load-more steps startIndex back one page so it
     * is requested again.
     */
    @Override
    public void showErrorMsg(String errorMsg) {
        // The > 0 guard keeps the offset from going negative when the first page fails. For
        // example, a failed load-more at 20 drops back to 10.
        if (startIndex > 0) {
            startIndex = startIndex - 10;
        }
        if (recycler_view != null) {
            recycler_view.stopRefreshing();
            recycler_view.stopLoadingMore();
        }
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void toClubCreateView(ClubCreateExerciseBean Bean) {

    }

    @Override
    public void toClubSportRankingView(ClubSportRankingBean Bean) {
        if (recycler_view != null) {
            recycler_view.stopRefreshing();
            recycler_view.stopLoadingMore();
        }
        if (Bean != null) {
            // Offset 0 means the first page, which replaces the rows. Any later page is appended
            // to the existing ones.
            if (startIndex == 0) {
                mList_template.clear();
            }
            // A page of 10 or more rows keeps the load-more footer. A short page, such as 7 rows,
            // is treated as the last one and hides it.
            if (Bean.getDataList().size() >= 10) {
                recycler_view.setShowFooterMore(true);
            } else {
                recycler_view.setShowFooterMore(false);
            }
            mList_template.addAll(Bean.getDataList());
        }
        // Message 1 is sent even when Bean is null, so onHandle still pushes the list to the
        // adapter and updates the empty view.
        if (mHandler != null) {
            mHandler.sendEmptyMessage(1);
        }
    }

    @Override
    protected void onHandle(Message msg) {
        switch (msg.what) {
            case 1:
                myAdapter.setData(mList_template);
                // The empty-state layout shows only when the whole collected list is empty, not
                // merely the latest page.
                if (mList_template.size() > 0) {
                    linearNull.setVisibility(View.GONE);
                } else {
                    linearNull.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                // Message 2 reloads using the current startIndex, without resetting it.
                initData();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    /**
     * Keeps its own copy of the rows, filled in the constructor and replaced wholesale by setData.
     */
    class MyAdapter extends xRecyclerView.xAdapter<MyAdapter.MyViewHolder> {
        private List<ClubSportRankingListBean> mListData = new ArrayList<>();
        private Context mContent;

        public MyAdapter(Context context, List<ClubSportRankingListBean> Data) {
            this.mContent = context;
            mListData.addAll(Data);
        }

        /**
         * Clearing first and then copying means the fragment's list is never shared, so appending
         * to it does not change the adapter until this is called again.
         */
        public void setData(List<ClubSportRankingListBean> Data) {
            mListData.clear();
            mListData.addAll(Data);
            this.notifyDataSetChanged();
        }

        @Override
        protected int getxItemCount() {
            return mListData.size();
        }

        @Override
        protected MyViewHolder onCreatexViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated with no parent, so the layout params of the row's root are not
            // resolved against the list.
            return new MyViewHolder(View.inflate(mContent, R.layout.frag_item_tanking_all, null));
        }

        @Override
        protected void onBindxViewHolder(MyViewHolder holder, int position) {
            ClubSportRankingListBean bean = mListData.get(position);
            // Ranks 1 to 3 get the bp_color_r4 text colour and every other rank gets bp_color_r7.
            // Both branches set a colour, so a recycled holder never keeps the previous row's
            // colour.
            if (Integer.valueOf(bean.getOrderNum()) <= 3) {
                holder.text_num.setTextColor(getResources().getColor(R.color.bp_color_r4));
            } else {
                holder.text_num.setTextColor(getResources().getColor(R.color.bp_color_r7));
            }
            holder.text_name.setText(bean.getNickname());
            holder.text_num.setText(bean.getOrderNum() + "");
            holder.text_k_cal.setText(bean.getKcal());
            holder.text_content.setText(bean.getTrainNum());
            // The typeface is read from the assets on every bind, not once per adapter.
            Typeface TypeFaceYaHei = Typeface.createFromAsset(activityContext.getAssets(), "fonts/2.TTF");
            holder.text_tanking.setTypeface(TypeFaceYaHei);
            holder.text_tanking.setText(bean.getTrimp());
            // The avatar loads as a bitmap, centre-cropped into the round header view, with the
            // default head image shown until it arrives.
            Glide.with(ClubRankingMonthFragment.this.activityContext)
                    .load(bean.getAvatarUrl())
                    .asBitmap()
                    .centerCrop()
                    .placeholder(R.drawable.ic_default_small_user_head)
                    .into(holder.image_header);

        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            @Nullable
            @BindView(R.id.text_name)
            TextView text_name;
            @Nullable
            @BindView(R.id.text_num)
            TextView text_num;
            @Nullable
            @BindView(R.id.text_k_cal)
            TextView text_k_cal;
            @Nullable
            @BindView(R.id.text_content)
            TextView text_content;
            @Nullable
            @BindView(R.id.text_tanking)
            TextView text_tanking;
            @Nullable
            @BindView(R.id.image_header)
            CircleImageView image_header;
            @Nullable
            @BindView(R.id.relative_bg)
            RelativeLayout relative_bg;

            MyViewHolder(View itemView) {
                super(itemView);
                // Binds the optional row views, so any id missing from the row layout leaves that
                // field null.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
