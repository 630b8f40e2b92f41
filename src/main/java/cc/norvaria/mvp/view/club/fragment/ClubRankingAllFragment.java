/*
 * Shows a club's sport ranking as a paged list that refreshes on pull and loads more on scroll.
 * Each request sends the default club id, a page offset, the rank type and today's date to the
 * presenter, which answers through toClubSportRankingView or showErrorMsg. Results collect in
 * mList_template, and a handler message then copies that list into the adapter and shows or hides
 * the empty-state layout. startIndex is the shared paging cursor: refresh resets it, load-more
 * moves it forward by ten, and a failed load-more moves it back.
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

public class ClubRankingAllFragment extends ClubBaseFragment implements ClubIntentView, View.OnClickListener {

    @Inject
    TrainService trainService;

    @Inject
    ClubIntentPresenterImpl presenter;

    @BindView(R.id.linear_null)
    LinearLayout linearNull;

    @BindView(R.id.recycler_view)
    xRecyclerView recycler_view;

    private MyAdapter myAdapter;

    /**
     * Holds every loaded page. The adapter keeps its own copy, so changes here show only after
     * setData.
     */
    private ArrayList<ClubSportRankingListBean> mList_template=new ArrayList<>();

    /**
     * Offset of the requested page, in steps of ten: 0, 10, 20 and so on.
     */
    private int startIndex = 0;

    /**
     * Sent unchanged as the rankType parameter with every request.
     */
    private String rankType = "3";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_club_sport_ranking, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        presenter.onBindView(this);
        initView();
    }

    @Override
    protected void initInject() {
        mTrainComponent.inject(this);
    }

    private void initView() {
        myAdapter = new MyAdapter(activityContext, mList_template);
        recycler_view.setAdapter(myAdapter);
        // Refresh returns to offset 0 so the response replaces the list. Load-more asks for the
        // next ten rows, for example offset 10 then 20.
        recycler_view.setListener(new xRecyclerView.xAdapterListener() {
            @Override
            public void startRefresh() {
                startIndex = 0;
                initData();
            }

            @Override
            public void startLoadMore() {
                startIndex = startIndex + 10;
                initData();
            }
        });
        initData();
    }

    /**
     * Builds a new map on each call, so every request carries the current startIndex and the date
     * at call time in year-month-day form.
     */
    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("clubId", UserPrefHelperUtils.getInstance().getDefClubId());
        params.put("startIndex", "" + startIndex);
        params.put("rankType", rankType);
        params.put("dateTime", new DateTime().toString("yyyy-MM-dd"));
        presenter.toClubSportRankingView(params, trainService);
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
        switch (msg.what) {
            case 1:
                myAdapter.setData(mList_template);
                if (mList_template.size() > 0) {
                    linearNull.setVisibility(View.GONE);
                } else {
                    linearNull.setVisibility(View.VISIBLE);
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

    /**
     * Both footer and pull states are stopped so the list can be refreshed or paged again after a
     * failure. A failed load-more steps startIndex back to the last loaded page.
     */
    @Override
    public void showErrorMsg(String errorMsg) {
        // Example: a failed request at offset 20 sets startIndex back to 10, so the next load-more
        // asks for 20 again. At 0 it is left unchanged.
        if (startIndex >= 10) {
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
        // A null bean leaves the list as it was, but message 1 is still posted, so the view is
        // redrawn.
        if (Bean != null) {
            // Offset 0 means a refresh, so earlier pages are dropped before the new rows are
            // added.
            if (startIndex == 0) {
                mList_template.clear();
            }
            // A full page of ten rows keeps the load-more footer. A shorter page, say 7 rows, is
            // treated as the last one and hides it.
            if (Bean.getDataList().size() >= 10) {
                recycler_view.setShowFooterMore(true);
            } else {
                recycler_view.setShowFooterMore(false);
            }
            mList_template.addAll(Bean.getDataList());
        }
        // List changes reach the adapter only through this message, which onHandle processes.
        if (mHandler != null) {
            mHandler.sendEmptyMessage(1);
        }
    }

    @Override
    public void onDestroy() {
        // Detaching the listener stops refresh and load-more callbacks while the fragment is being
        // destroyed.
        recycler_view.setListener(null);
        super.onDestroy();
    }

    /**
     * Adapter over its own copy of the ranking rows. The copy changes only when setData replaces
     * it and notifies the list.
     */
    class MyAdapter extends xRecyclerView.xAdapter<MyAdapter.MyViewHolder> {
        private Context mContent;
        private List<ClubSportRankingListBean> mListData = new ArrayList<>();

        public MyAdapter(Context mContent, List<ClubSportRankingListBean> Data) {
            this.mContent = mContent;
            mListData.addAll(Data);
        }

        public void setData(List<ClubSportRankingListBean> listData) {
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
            MyViewHolder ViewHolder = new MyViewHolder(View.inflate(mContent, R.layout.frag_item_tanking_all, null));
            return ViewHolder;
        }

        @Override
        protected void onBindxViewHolder(MyViewHolder viewHolder, int position) {
            ClubSportRankingListBean bean = mListData.get(position);
            // The top three order numbers, 1 to 3, get one text colour, and rank 4 onward gets
            // another.
            if (Integer.valueOf(bean.getOrderNum()) <= 3) {
                viewHolder.text_num.setTextColor(getResources().getColor(R.color.bp_color_r4));
            } else {
                viewHolder.text_num.setTextColor(getResources().getColor(R.color.bp_color_r7));
            }
            viewHolder.text_name.setText(bean.getNickname());
            viewHolder.text_num.setText("" + bean.getOrderNum());
            viewHolder.text_k_cal.setText(bean.getKcal());
            viewHolder.text_content.setText(bean.getTrainNum());
            Typeface TypeFaceYaHei = Typeface.createFromAsset(activityContext.getAssets(), "fonts/2.TTF");
            viewHolder.text_tanking.setTypeface(TypeFaceYaHei);
            viewHolder.text_tanking.setText(bean.getTrimp());
            // Glide loads the avatar as a bitmap cropped to fill the circle view and shows the
            // default head image until it arrives.
            Glide.with(activityContext).load(bean.getAvatarUrl()).asBitmap().centerCrop().placeholder(R.drawable.ic_default_small_user_head).into(viewHolder.image_header);
        }

        /**
         * Every field is marked nullable because this holder's binder looks up each view as
         * optional.
         */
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
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
