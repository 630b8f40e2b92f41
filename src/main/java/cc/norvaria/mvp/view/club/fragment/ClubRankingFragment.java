/*
 * Shows a club's sport ranking for the current date as a paged list, one page per request.
 * Pull-to-refresh and load-more adjust startIndex and call initData, which asks the presenter to
 * fetch. The presenter answers through toClubSportRankingView on success or showErrorMsg on
 * failure. Results gather in mList_template, and handler message 1 then copies that list into the
 * adapter and shows the empty-state layout when no rows exist. The presenter and service must be
 * injected before onViewCreated, which binds the presenter and starts the first load.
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

public class ClubRankingFragment extends ClubBaseFragment implements ClubIntentView, View.OnClickListener {


    @BindView(R.id.recycler_view)
    xRecyclerView recycler_view;

    @Inject
    ClubIntentPresenterImpl presenter;
    @BindView(R.id.linear_null)
    LinearLayout linearNull;

    private MyAdapter myAdapter;
    /**
     * Rows gathered across pages. The adapter keeps its own copy, so changes here appear only
     * after setData runs in onHandle.
     */
    private ArrayList<ClubSportRankingListBean> mList_template = new ArrayList<>();
    @Inject
    TrainService trainService;

    /**
     * Offset of the next page sent to the server. It moves in steps of ten: 0, then 10 and 20
     * after two load-mores, and back to 10 if the third request fails.
     */
    private int startIndex = 0;
    private String rankType = "1";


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
        // The presenter needs its view before initView sends the first request, because the reply
        // comes back through this fragment's callbacks.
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

        recycler_view.setListener(new xRecyclerView.xAdapterListener() {
            @Override
            public void startRefresh() { //下拉
                // Refresh starts over from row 0, so toClubSportRankingView clears the old rows
                // before appending the new ones.
                startIndex = 0;
                initData();
            }

            @Override
            public void startLoadMore() { //加载
                // The offset advances before the request, so showErrorMsg has to undo this step
                // when the request fails.
                startIndex = startIndex + 10;
                initData();
            }
        });
        initData();
    }


    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("clubId", UserPrefHelperUtils.getInstance().getDefClubId());
        params.put("startIndex", "" + startIndex);
        params.put("rankType", rankType);
        // The current date in the device's default time zone, formatted as zero-padded
        // year-month-day.
        params.put("dateTime", new DateTime().toString("yyyy-MM-dd"));
        presenter.toClubSportRankingView(params, trainService);
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    protected void setPresenter() {
        // Hands the injected presenter to the base class through its mPresenter field.
        mPresenter = presenter;
    }

    @Override
    protected void onHandle(Message msg) {
        switch (msg.what) {
            case 1:
                // Message 1 follows a load. The adapter replaces its rows with the accumulated
                // list and redraws.
                myAdapter.setData(mList_template);
                if (mList_template.size() > 0) {
                    linearNull.setVisibility(View.GONE);
                } else {
                    linearNull.setVisibility(View.VISIBLE);

                }
                break;
            // Message 2 repeats the request with the current startIndex unchanged.
            case 2:
                initData();
                break;
        }
    }


    /**
     * Keeps a separate copy of the rows and renders each one with its rank, nickname, avatar and
     * three text values.
     */
    class MyAdapter extends xRecyclerView.xAdapter<MyAdapter.MyViewHolder> {
        private Context mContent;
        private List<ClubSportRankingListBean> mListData = new ArrayList<>();

        public MyAdapter(Context mContent, List<ClubSportRankingListBean> Data) {
            this.mContent = mContent;
            this.mListData.addAll(Data);
        }


        public void setData(List<ClubSportRankingListBean> mListData) {
            // Clearing before addAll replaces the rows instead of extending them. This also works
            // when the fragment passes its own list, because the adapter's copy is a separate
            // list.
            this.mListData.clear();
            this.mListData.addAll(mListData);
            notifyDataSetChanged();
        }

        @Override
        protected int getxItemCount() {
            return mListData.size();
        }

        @Override
        protected MyViewHolder onCreatexViewHolder(ViewGroup viewGroup, int itemType) {
            return new MyViewHolder(View.inflate(mContent, R.layout.frag_item_tanking_all, null));
        }

        @Override
        protected void onBindxViewHolder(MyViewHolder viewHolder, int position) {
            ClubSportRankingListBean bean = mListData.get(position);
            // top three ranks get a highlight color
            if (Integer.valueOf(bean.getOrderNum()) <= 3) {
                viewHolder.text_num.setTextColor(getResources().getColor(R.color.bp_color_r4));
            } else {
                viewHolder.text_num.setTextColor(getResources().getColor(R.color.bp_color_r7));
            }
            viewHolder.text_name.setText(bean.getNickname());
            viewHolder.text_num.setText("" + bean.getOrderNum());
            viewHolder.text_k_cal.setText(bean.getKcal());
            viewHolder.text_content.setText(bean.getTrainNum());
            //字体字库
            Typeface TypeFaceYaHei = Typeface.createFromAsset(activityContext.getAssets(), "fonts/2.TTF");
            viewHolder.text_tanking.setTypeface(TypeFaceYaHei);
            viewHolder.text_tanking.setText(bean.getTrimp());
            // Glide shows the default head image while the avatar loads, then centre-crops the
            // bitmap into the circular view.
            Glide.with(activityContext)
                    .load(bean.getAvatarUrl()).asBitmap().centerCrop().placeholder(R.drawable.ic_default_small_user_head).into(viewHolder.image_header);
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
                ButterKnife.bind(this, itemView);
            }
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
                /*刷新*/
                // A failed load-more gives back its page, so the next attempt asks for the same rows.
                if (startIndex >= 10) {
                    startIndex = startIndex - 10;
                }
                // The field is null until ButterKnife binds it, so the spinners are stopped only
                // when the view exists.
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

        // Both spinners stop whatever the result, so a null bean still ends the refresh or
        // load-more.
        if (recycler_view != null) {
            recycler_view.stopRefreshing();
            recycler_view.stopLoadingMore();
        }
        if (Bean != null) {

            // Only a refresh or the first load replaces the list; later pages are appended.
            if (startIndex == 0) mList_template.clear();
            // A page of ten or more keeps the load-more footer visible. For example, a page of 7
            // rows hides it.
            if (Bean.getDataList().size() >= 10) {
                recycler_view.setShowFooterMore(true);
            } else {
                recycler_view.setShowFooterMore(false);
            }
            mList_template.addAll(Bean.getDataList());
        }
        // The adapter update goes through the handler even when Bean is null, so the empty-state
        // layout is still toggled.
        if (mHandler != null) mHandler.sendEmptyMessage(1);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onDestroy() {
        // Detaching the listener stops the list from calling refresh or load-more on a destroyed
        // fragment.
        recycler_view.setListener(null);
        super.onDestroy();
    }
}
