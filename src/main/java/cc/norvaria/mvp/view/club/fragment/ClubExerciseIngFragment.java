/*
 * Shows a paged list of club exercises requested with type "2", and shows an empty-state layout
 * when the list is empty. Pull-to-refresh, load-more, an app-wide registered action and handler
 * message 2 each set or keep startIndex and then call initData, which hands the query to the
 * presenter. The presenter answers through toMyClubExerciseView or showErrorMsg; the success path
 * merges the page into dataList and posts message 1, whose handler copies dataList into the
 * adapter and toggles the empty layout. startIndex and dataList are the shared state: a page at
 * offset 0 replaces the list, and any other offset appends. Tapping a row opens
 * ClubCampDetailsActivity with that row's activity id.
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
import cc.norvaria.mvp.view.club.view.ClubCampView;
import cc.norvaria.net.service.TrainService;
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

public class ClubExerciseIngFragment extends ClubBaseFragment implements ClubCampView, View.OnClickListener {


    @BindView(R.id.recycler_view)
    xRecyclerView recycler_view;
    @BindView(R.id.linear_null)
    LinearLayout linear_null;
    private MyAdapter adapter;

    /**
     * Master copy of the loaded rows; the adapter keeps its own copy, so changes here appear only
     * after message 1 calls setData.
     */
    private ArrayList<ClubCampListBean> dataList = new ArrayList<>();
    /**
     * Offset of the most recently requested page, in steps of 10: load-more adds 10, refresh and
     * the registered action reset it to 0, and a failure rolls it back by 10.
     */
    private int startIndex = 0;

    @Inject
    TrainService trainService;
    @Inject
    ClubCampPresenterImpl presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_club_exercise_item, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The presenter gets this view before initView sends the first request, so the reply has a
        // view to return to.
        presenter.onBindView(this);
        initView();
    }

    @Override
    protected void initInject() {
        // Fills presenter and trainService, which onViewCreated and initData read.
        mTrainComponent.inject(this);
    }

    private void initView() {
        // The adapter starts from a copy of dataList, which is still empty here, and changes
        // afterwards only through setData.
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
                // Example: after the first page startIndex is 0; one load-more asks for offset 10
                // and the next for 20.
                startIndex = startIndex + 10;
                initData();
            }
        });
        adapter.setOnItemClickListener(new xRecyclerView.xAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // position indexes dataList, which lines up with the adapter's rows once the
                // latest message 1 has copied the list across.
                toActivityDetails(view, dataList.get(position).getActivityId());
            }
        });
        // The first request uses startIndex 0; the action registered next lets other parts of the
        // app trigger a refresh until onDestroy removes it.
        initData();
        App.getInstance().regeditAction(mAction);
    }

    private void toActivityDetails(View view, String id) {
        Intent intent = new Intent();
        intent.setClass(activityContext, ClubCampDetailsActivity.class);
        intent.putExtra("data", id);
        // Scene transitions need API 21; older devices start the details screen without the
        // shared-element animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Shared element transition on the clicked item
            Pair<View, String> pair = new Pair<View, String>(view, "IMAGE");
            ActivityOptionsCompat mActivityOptionsCompat = ActivityOptionsCompat.
                    makeSceneTransitionAnimation((Activity) activityContext, pair);
            ActivityCompat.startActivity(activityContext, intent, mActivityOptionsCompat.toBundle());
        } else {
            startActivity(intent);
        }

    }

    /**
     * Requests the page at the current startIndex without changing it. Callers set startIndex
     * first (action 26 resets it to 0), and a reload from message 2 uses whatever offset it holds.
     */
    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "2");
        // The offset goes as a decimal string, for example "20" for the third page.
        params.put("startIndex", "" + startIndex);
        presenter.toMyClubExerciseView(params, trainService);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private Action mAction = new Action() {
        @Override
        public boolean callBack(int actionId, Object obj) {
            // 26: refresh the club exercise list
            if (actionId == Config.JOIN_EXERCISE_EXIT) {
                startIndex = 0;
                initData();
            }
            return false;
        }
    };

    @Override
    protected void setPresenter() {
        super.mPresenter = presenter;
    }

    @Override
    protected void onHandle(Message msg) {
        switch (msg.what) {
            case 1:
                // setData copies dataList, so the adapter never shares the fragment's list object.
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

    class MyAdapter extends xRecyclerView.xAdapter<MyAdapter.MyViewHolder> {

        private Context mContent;
        /**
         * The adapter's own copy of the rows; setData clears it, copies in the new rows and
         * notifies the list.
         */
        private List<ClubCampListBean> mListData = new ArrayList<>();

        public MyAdapter(Context mContent, List<ClubCampListBean> Data) {
            this.mContent = mContent;
            mListData.addAll(Data);
        }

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
        protected MyViewHolder onCreatexViewHolder(ViewGroup parent, int viewType) {

            // Inflated without a parent, so layout_ attributes on the row's root view are not
            // applied from a parent.
            View mContentView = View.inflate(mContent, R.layout.frag_item_club_exercise, null);

            return new MyViewHolder(mContentView);
        }

        @Override
        protected void onBindxViewHolder(MyViewHolder holder, int position) {
            ClubCampListBean data = mListData.get(position);
            holder.text_name.setText(data.getName());
            holder.text_time.setText(getString(R.string.club_exercise_time) + UIutils.getDateHours(data.getStartDate()) + " - " + UIutils.getDateHours(data.getEndDate()));

            // Three states come from the hour counts: a start count of 0 or more shows the time
            // until start; a negative start with an end of 0 or more shows the time until the end;
            // both negative shows the finished state. Example: start -5 and end 12 take the middle
            // branch. Integer.valueOf throws NumberFormatException on a count that is not a whole
            // number.
            if (Integer.valueOf(data.getStartLeftHours()) < 0) {
                if (Integer.valueOf(data.getEndLeftHours()) < 0) {
                    // Only the finished state hides text_day, so the other branches must make it
                    // visible again because holders are reused across rows.
                    holder.text_day.setVisibility(View.GONE);
                    holder.text_day_text.setText(getString(R.string.club_exercise_live_over));
                    // Only a status of "1" counts as done; every other value takes the not-done
                    // branch.
                    if (data.getDoneStatus().equalsIgnoreCase("1")) {
                        //活动完成
                        holder.text_day_text_over.setTextColor(getResources().getColor(R.color.bp_train_heart_area_3));
                        holder.text_day_text_over.setText(getString(R.string.club_exercise_ing_type_2));
                    } else {
                        //未完成
                        holder.text_day_text_over.setTextColor(getResources().getColor(R.color.bp_color_r9));
                        holder.text_day_text_over.setText(getString(R.string.club_exercise_ing_type_3));
                    }
                } else {
                    holder.text_day.setVisibility(View.VISIBLE);
                    holder.text_day.setText(UIutils.getLastDays(data.getEndLeftHours()));
                    holder.text_day.setTextColor(getResources().getColor(R.color.bp_color_r1));
                    holder.text_day_text.setText(getString(R.string.club_exercise_txt_end_finish));

                    holder.text_day_text_over.setTextColor(getResources().getColor(R.color.bp_color_r1));
                    holder.text_day_text_over.setText(getString(R.string.club_exercise_ing_type_1));
                }

            } else {
                holder.text_day.setVisibility(View.VISIBLE);
                holder.text_day.setText(UIutils.getLastDays(data.getStartLeftHours()));
                holder.text_day.setTextColor(getResources().getColor(R.color.bp_color_r1));
                holder.text_day_text.setText(getString(R.string.club_exercise_txt_end_start));
                holder.text_day_text_over.setTextColor(getResources().getColor(R.color.bp_color_r1));
                holder.text_day_text_over.setText(getString(R.string.club_exercise_ing_type_4));
            }
            Glide.with(mContent).load(data.getImage()).asBitmap().centerCrop().placeholder(R.drawable.ic_img_image_null).into(holder.image_bg);
        }

        class MyViewHolder extends RecyclerView.ViewHolder {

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
            @BindView(R.id.image_bg)
            RoundedImageView image_bg;

            MyViewHolder(View mContent) {
                super(mContent);
                // Each field is optional, so an id missing from the row layout leaves its field
                // null.
                ButterKnife.bind(this, mContent);
            }
        }
    }

    @Override
    public void showProgress(boolean pullToRefresh) {

    }

    @Override
    public void showErrorMsg(String errorMsg) {
        // Checks that recycler_view is set before stopping the refresh and load-more indicators.
        if (null != recycler_view) {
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
    public void hideProgress() {

    }

    @Override
    public void onDestroy() {
        // Unregistering the action and clearing the list listener keep later refreshes from
        // calling into a destroyed fragment.
        App.getInstance().removeAction(mAction);
        recycler_view.setListener(null);
        super.onDestroy();
    }

    @Override
    public void toClubCampListView(ClubCampBean Bean) {

    }

    @Override
    public void toMyClubExerciseView(ClubCampBean Bean) {
        if (null != recycler_view) {
            recycler_view.stopRefreshing();
            recycler_view.stopLoadingMore();
        }
        if (Bean != null) {
            // A page at offset 0 replaces the list, so a refresh drops stale rows; later pages are
            // appended.
            if (startIndex == 0) {
                dataList.clear();
            }
            // A page of 10 or more rows means more may follow, so the load-more footer is shown;
            // fewer rows hide it. Example: 10 rows shows the footer and 7 rows hide it.
            if (Bean.getDataList().size() >= 10) {
                recycler_view.setShowFooterMore(true);
            } else {
                recycler_view.setShowFooterMore(false);
            }
            dataList.addAll(Bean.getDataList());
        }
        // A null Bean leaves dataList unchanged, but message 1 is still posted so the adapter and
        // empty layout are redrawn.
        if (null != mHandler)
            mHandler.sendEmptyMessage(1);
    }

    @Override
    public void toClubCampDetailsView(ClubCampDetailsBean Bean) {

    }

    @Override
    public void toAddClubExerciseView(ResponseBody Bean) {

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
}
