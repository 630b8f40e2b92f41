/*
 * Shows a paged ranking list for one club activity, fetching pages of 20 entries through the
 * injected presenter into an xRecyclerView with an empty-state layout. Pull-to-refresh resets the
 * offset to 0 and load-more advances it by one page. initData sends the current offset, and the
 * presenter answers through toClubRankingView on success or showErrorMsg on failure. Results are
 * collected in rankingList, and message 1 on the handler copies that list into the adapter. The
 * adapter draws a full ranking row with likes for rankType 0, or a plain name-and-avatar row for
 * other values.
 */
package cc.norvaria.mvp.view.club.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.norvaria.R;
import cc.norvaria.mvp.module.club.entity.ClubCampBean;
import cc.norvaria.mvp.module.club.entity.ClubCampDetailsBean;
import cc.norvaria.mvp.module.club.entity.ClubCreateExerciseBean;
import cc.norvaria.mvp.module.club.entity.ClubDynamicBean;
import cc.norvaria.mvp.module.club.entity.ClubRankingBean;
import cc.norvaria.mvp.module.club.entity.ClubRankingDataBean;
import cc.norvaria.mvp.presenter.club.ClubCampPresenterImpl;
import cc.norvaria.mvp.view.club.view.ClubCampView;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.utils.UIutils;
import cc.norvaria.utils.club.ClubHelper;
import cc.norvaria.widget.xRecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class ClubRankingActivity extends ClubBaseActivity implements View.OnClickListener, ClubCampView {
    @Inject
    TrainService trainService;
    @Inject
    ClubCampPresenterImpl presenter;

    @BindView(R.id.recycler_view)
    xRecyclerView recycler_view;
    @BindView(R.id.linear_null)
    LinearLayout linear_null;
    /**
     * activityId keys every page request; type picks the score shown in ranking rows, where "5"
     * shows trimp and anything else shows kcal.
     */
    private String activityId, type;
    /**
     * Holds every entry loaded so far across pages; the adapter keeps its own list that refers to
     * the same bean objects.
     */
    private ArrayList<ClubRankingBean> rankingList = new ArrayList<>();
    private MyAdapter adapter;
    /**
     * startIndex is the zero-based offset of the next page to request and pageLimit is the page
     * size; startIndex only moves in steps of pageLimit, e.g. 0, 20, 40.
     */
    private int startIndex = 0, pageLimit = 20;


    /**
     * Read from the launching intent: 0 gives full ranking rows and any other value gives the
     * compact sign-up rows.
     */
    private int rankType = 0;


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
        return R.layout.activity_club_ranking;
    }

    @Override
    protected void initView() {
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        this.presenter.onBindView(this);
        rankType = getIntent().getIntExtra("rankType", 0);
        // Only 0 and 1 set a title; any other rankType leaves the title unchanged.
        switch (rankType) {
            case 0:
                setTitle(getString(R.string.club_rank_all));
                break;
            case 1:
                setTitle(getString(R.string.club_rank_ybm));
                break;


        }

        activityId = getIntent().getStringExtra("data");
        type = getIntent().getStringExtra("type");
        adapter = new MyAdapter(mContext, rankingList, rankType);
        recycler_view.setAdapter(adapter);
        recycler_view.setListener(new xRecyclerView.xAdapterListener() {
            @Override
            public void startRefresh() {
                startIndex = 0;
                initData();
            }

            @Override
            public void startLoadMore() {
                // Load-more advances the offset one page before fetching, e.g. from 0 to 20;
                // showErrorMsg undoes this step if the request fails.
                startIndex = startIndex + pageLimit;
                initData();
            }
        });
        recycler_view.startRefreshing();
        initData();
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
        // Message 1 applies the current rankingList to the adapter; message 2 re-requests the page
        // at the current offset.
        switch (msg.what) {
            case 1:
                adapter.setData(rankingList);
                // The empty-state layout appears only when no entries are loaded at all, not
                // merely when the last page came back empty.
                if (rankingList.size() > 0) {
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
    protected void setPresenter() {
        mPresenter = presenter;
    }


    private void initData() {
        HashMap<String, String> params = new HashMap();
        params.put("activityId", activityId);
        params.put("startIndex", "" + startIndex);
        params.put("pageLimit", "" + pageLimit);
        presenter.toClubRankingView(params,trainService);
    }


    @Override
    public void showProgress(boolean pullToRefresh) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorMsg(String errorMsg) {
        if (recycler_view != null) {
            recycler_view.stopRefreshing();
            recycler_view.stopLoadingMore();
        }
        // Rolls back the load-more step so the next attempt refetches the same page: a failed
        // request at 40 returns the offset to 20, and a failed first page stays at 0.
        if (startIndex >= pageLimit) {
            startIndex = startIndex - pageLimit;
        }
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
    public void toClubCampListView(ClubCampBean userBean) {

    }

    @Override
    public void toMyClubExerciseView(ClubCampBean Bean) {

    }

    @Override
    public void toClubRankingView(ClubRankingDataBean userBean) {
        if (recycler_view != null) {
            recycler_view.stopRefreshing();
            recycler_view.stopLoadingMore();
        }
        if (userBean != null) {
            // A response for offset 0 replaces the list, and a response for any other offset
            // appends to it.
            if (startIndex == 0) {
                rankingList.clear();
            }
            // A full page of 20 or more entries means more may follow, so the load-more footer is
            // shown; a shorter page hides it.
            if (userBean.getDataList().size() >= pageLimit) {//是否显示更多
                recycler_view.setShowFooterMore(true);
            } else {
                recycler_view.setShowFooterMore(false);
            }
            rankingList.addAll(userBean.getDataList());
        }

        // The adapter is updated through the handler's message 1 rather than here; with no handler
        // the list changes but is not redrawn.
        if (mHandler != null) {
            mHandler.sendEmptyMessage(1);
        }
    }

    @Override
    public void toClubDynamicView(ArrayList<ClubDynamicBean> Bean) {

    }

    @Override
    public void toExitClubExerciseView(ClubCreateExerciseBean Bean) {

    }

    @Override
    protected void onDestroy() {
        // Detaches the refresh and load-more listener before teardown so the list stops calling
        // initData on this activity.
        recycler_view.setListener(null);
        super.onDestroy();
    }

    /**
     * Displays a private copy of the ranking entries; rankType is fixed at construction and
     * selects both the row layout and how each row is filled.
     */
    class MyAdapter extends xRecyclerView.xAdapter<MyAdapter.MyViewHolder> {

        private Context mContent;
        private List<ClubRankingBean> mListData = new ArrayList<>();
        private int rankType = 0;

        public MyAdapter(Context mContent, List<ClubRankingBean> Data, int rankType) {
            this.mContent = mContent;
            this.rankType = rankType;
            mListData.addAll(Data);
        }

        /**
         * Replaces the whole copy and redraws every row; the bean objects themselves are shared
         * with the activity's list.
         */
        public void setData(List<ClubRankingBean> listData) {
            this.mListData.clear();
            this.mListData.addAll(listData);
            notifyDataSetChanged();
        }

        @Override
        protected int getxItemCount() {
            return mListData.size();
        }

        @Override
        protected MyViewHolder onCreatexViewHolder(ViewGroup viewGroup, int i) {

            // rankType 0 inflates the full ranking row; every other value falls through to the
            // sign-up row layout.
            switch (rankType){
                case 0:
                    return new MyViewHolder(View.inflate(mContent, R.layout.frag_item_tanking_details, null));
            }
            return new MyViewHolder(View.inflate(mContent, R.layout.frag_item_tanking_sign_up_details, null));
        }

        @Override
        protected void onBindxViewHolder(MyViewHolder viewHolder, final int position) {


            final ClubRankingBean bean = mListData.get(position);

            switch (rankType){
                case 0:

                    // The first three positions (0, 1, 2) get the highlight colour, and the number
                    // shown is position plus one, so index 0 reads 1.
                    if (position < 3) {
                        viewHolder.text_num.setTextColor(getResources().getColor(R.color.bp_color_r1));
                    } else {
                        viewHolder.text_num.setTextColor(getResources().getColor(R.color.bp_color_r2));
                    }
                    viewHolder.text_num.setText((position + 1) + "");
                    viewHolder.text_name.setText(bean.getNickname());

                    Typeface TypeFaceYaHei = Typeface.createFromAsset(getAssets(), "fonts/2.TTF");

                    // Type "5" shows the trimp value with its own unit label; any other type shows
                    // kcal with a kCal label.
                    if (type.equalsIgnoreCase("5")) {
                        viewHolder.text_k_cal.setTypeface(TypeFaceYaHei);
                        viewHolder.text_k_cal.setText(UIutils.getPlaceholderString(bean.getTrimp()));
                        viewHolder.text_dw.setText("分");
                    } else {
                        viewHolder.text_k_cal.setTypeface(TypeFaceYaHei);
                        viewHolder.text_k_cal.setText(UIutils.getPlaceholderString(bean.getKcal()));
                        viewHolder.text_dw.setText("kCal");
                    }
                    viewHolder.text_k_cal.setVisibility(View.VISIBLE);
                    viewHolder.text_dw.setVisibility(View.VISIBLE);
                    // position is captured at bind time, so the click acts on whichever entry held
                    // that position when the row was last bound.
                    viewHolder.image_fabulous.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A selected heart means the entry is already liked, so repeat clicks
                            // do nothing; selecting it first blocks double taps before the redraw.
                            if (!v.isSelected()) {
                                v.setSelected(true);
                                ClubHelper clubHelper = new ClubHelper();
                                clubHelper.updateRankingLikes(mListData.get(position).getDataId(), mListData.get(position).getLikeStatus());
                                String dataId = mListData.get(position).getDataId();
                                // The new count is the clicked entry's likesNum plus one, e.g. "7"
                                // becomes 8. It is written to every loaded entry with the same
                                // dataId so duplicate rows stay consistent.
                                int dataNum = Integer.valueOf(mListData.get(position).getLikesNum()) + 1;
                                for (int i = 0; i < mListData.size(); i++) {
                                    if (dataId.equalsIgnoreCase(mListData.get(i).getDataId())) {
                                        mListData.get(i).setLikeStatus("1");
                                        mListData.get(i).setLikesNum("" + dataNum);
                                    }
                                }
                                notifyDataSetChanged();
                            }
                        }
                    });
                    viewHolder.text_dz.setText(bean.getLikesNum());
                    // A status of "0" shows an unselected heart; any other value, including the
                    // "1" set by a click, shows it selected.
                    if (bean.getLikeStatus().equalsIgnoreCase("0")) {//是否点赞 不可点击
                        viewHolder.image_fabulous.setSelected(false);
                    } else {
                        viewHolder.image_fabulous.setSelected(true);
                    }
                    break;
                default:
                    viewHolder.text_name.setText(bean.getNickname());
                    viewHolder.image_fabulous.setVisibility(View.GONE);
                    viewHolder.text_dz.setVisibility(View.GONE);
                    viewHolder.text_k_cal.setVisibility(View.GONE);
                    viewHolder.text_dw.setVisibility(View.GONE);
                    viewHolder.text_num.setVisibility(View.INVISIBLE);
                    break;
            }

            Glide.with(mContext).load(bean.getAvatarUrl()).asBitmap().centerCrop().placeholder(R.drawable.ic_default_small_user_head).into(viewHolder.image_header);

        }

        class MyViewHolder extends RecyclerView.ViewHolder {


            /**
             * These fields are nullable because the two row layouts need not contain every id; a
             * missing id leaves its field null.
             */
            @Nullable
            @BindView(R.id.text_num)
            TextView text_num;

            @Nullable
            @BindView(R.id.text_name)
            TextView text_name;

            @Nullable
            @BindView(R.id.text_k_cal)
            TextView text_k_cal;

            @Nullable
            @BindView(R.id.text_dw)
            TextView text_dw;

            @Nullable
            @BindView(R.id.text_dz)
            TextView text_dz;

            @Nullable
            @BindView(R.id.image_header)
            CircleImageView image_header;

            @Nullable
            @BindView(R.id.image_fabulous)
            ImageView image_fabulous;


            MyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

        }

    }
}
