/*
 * Shows the user's current training target and a paged list of past targets with their results.
 * initView reads the stored current target from preferences and closes the screen if there is
 * none. Otherwise it fills the header, attaches the list adapter with refresh and load-more
 * handlers, and asks the presenter for the first page. The presenter answers through
 * toTargetHistoryView or showErrorMsg; the first appends the page to dataList and posts message 1,
 * and onHandle then copies dataList into the adapter. startIndex is the shared paging offset:
 * refresh resets it, load more advances it by 10 and an error steps it back by 10.
 */
package cc.norvaria.mvp.view.train.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.norvaria.R;
import cc.norvaria.mvp.module.train.entity.TargetBean;
import cc.norvaria.mvp.module.train.entity.TargetHistoryBean;
import cc.norvaria.mvp.presenter.train.TargetPresenterImpl;
import cc.norvaria.mvp.view.train.view.TargetView;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.utils.UIutils;
import cc.norvaria.widget.CircleView;
import cc.norvaria.widget.xRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.joda.time.DateTime;

/**
 * 已达成目标
 */
public class TargetReachActivity extends TrainBaseActivity implements View.OnClickListener, TargetView {

    /**
     * Views bound by the view binder when the content view is set; they become null again after
     * unbind.
     */
    @BindView(R.id.text_kcal)
    TextView text_kcal;

    @BindView(R.id.image_type)
    ImageView image_type;

    @BindView(R.id.text_day)
    TextView text_day;

    @BindView(R.id.text_history_num)
    TextView text_history_num;

    @BindView(R.id.circle_view)
    CircleView circle_view;

    @BindView(R.id.recyclerView)
    xRecyclerView mRecyclerView;

    @BindView(R.id.linear_mb_hide)
    LinearLayout linear_mb_hide;

    @BindView(R.id.linear_mb_show)
    LinearLayout linear_mb_show;

    @BindView(R.id.linear_complete)
    LinearLayout linear_complete;

    @BindView(R.id.view_top)
    View view_top;

    @BindView(R.id.appbarlayout)
    AppBarLayout appBarLayout;

    private MyRecyclerAdapter myAdapter;

    /**
     * Every page loaded so far. The adapter keeps its own copy, so changes here reach the screen
     * only through setData.
     */
    private ArrayList<TargetBean> dataList = new ArrayList<>();

    /**
     * Offset sent with each history request, moved in steps of 10; after two load-mores it is 20.
     */
    private int startIndex = 0;

    /**
     * Set from the first page only and shown with finishGoal as "finishGoal/total", for example
     * "3/7"; the value "0" hides the list.
     */
    private String total = "0";

    private String finishGoal = "0";

    /**
     * Current target read from user preferences in initView; a goal type of "0" hides the target
     * summary.
     */
    private TargetBean targetBean;
    @Inject
    TrainService trainService;
    @Inject
    TargetPresenterImpl presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initInject() {
        mTrainComponent.inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_target_reach;
    }

    @Override
    protected void initView() {
        // The presenter is bound before initData runs, because each request goes through it.
        presenter.onBindView(this);
        setTitle(getString(R.string.target_set_reach_title));
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        targetBean = UserPrefHelperUtils.getInstance().getTargetData();
        // With no stored target the screen closes, and the return skips the header, adapter and
        // data request.
        if (targetBean == null) {
            finish();
            return;
        }
        // Goal type "0" shows the hide layout and leaves the title's right text untouched; any
        // other type shows the summary header instead.
        if (targetBean.getGoalType().equalsIgnoreCase("0")) {
            linear_mb_show.setVisibility(View.GONE);
            linear_mb_hide.setVisibility(View.VISIBLE);
        } else {
            getTitleRightTextView().setVisibility(View.VISIBLE);
            getTitleRightTextView().setText(getString(R.string.target_set_right_text));
            text_kcal.setText(getString(R.string.target_set_text_1) + " " + UIutils.getTargetPlanText(targetBean.getGoalValue(), targetBean.getGoalType()));
            setTargetImage(image_type, targetBean.getGoalType());
            // The day text joins the creation date, a string resource, the day count between today
            // (formatted yyyy-MM-dd) and the creation date, and a suffix string.
            text_day.setText(UIutils.getDateYMD(targetBean.getCreatedAt()) + getString(R.string.target_set_text_2)
                    + UIutils.getDayTrain(new DateTime().toString("yyyy-MM-dd"), targetBean.getCreatedAt()) + getString(R.string.club_community_txt5));
            circle_view.setTextContentNum(UIutils.getTargetSurplusPercent(targetBean.getDoneValue(), targetBean.getGoalValue()));
        }
        // The adapter copies dataList, which is still empty here; rows arrive later through
        // setData.
        myAdapter = new MyRecyclerAdapter(mContext, dataList);
        mRecyclerView.setAdapter(myAdapter);
        mRecyclerView.setListener(new xRecyclerView.xAdapterListener() {
            @Override
            public void startRefresh() {
                // A refresh resets the offset so that toTargetHistoryView treats the reply as a
                // first page and clears the list.
                startIndex = 0;
                initData();
            }

            @Override
            public void startLoadMore() {
                // Load more requests the next block of 10 from the current offset.
                startIndex += 10;
                initData();
            }
        });
        mRecyclerView.startRefreshing();
        mRecyclerView.setFocusable(false);
        // Issues the first history request at offset 0.
        initData();
    }

    /**
     * The binder wires both views to this method, and the id chooses the branch.
     */
    @OnClick({R.id.base_title_right_textView, R.id.text_set})
    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.base_title_right_textView:
                Intent intent = new Intent();
                intent.setClass(mContext, TargetSetActivity.class);
                // The title button passes "cover" as 1 and the set button passes 0. In both cases
                // finish closes this screen, so leaving TargetSetActivity does not return here.
                intent.putExtra("cover", 1);
                startActivity(intent);
                finish();
                break;
            case R.id.text_set:
                Intent intent1 = new Intent();
                intent1.setClass(mContext, TargetSetActivity.class);
                intent1.putExtra("cover", 0);
                startActivity(intent1);
                finish();
                break;
        }
    }

    @Override
    protected void onKeyBack() {
        finish();
    }

    /**
     * Rows alternate layout by position parity, swapping which side shows the date range and which
     * shows the result.
     */
    class MyRecyclerAdapter extends xRecyclerView.xAdapter<MyRecyclerAdapter.MyViewHolder> {
        private Context mContent;
        /**
         * The adapter's own copy of the rows, replaced as a whole by setData.
         */
        private ArrayList<TargetBean> mListData = new ArrayList<>();

        public MyRecyclerAdapter(Context content, List<TargetBean> Data) {
            mContent = content;
            mListData.addAll(Data);
        }

        /**
         * Replaces all rows and redraws the whole list.
         */
        public void setData(List<TargetBean> listData) {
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
            // The row is inflated without a parent, so it is not attached to the RecyclerView
            // here.
            return new MyViewHolder(View.inflate(mContent, R.layout.frag_item_target_reach, null));
        }

        @Override
        protected void onBindxViewHolder(final MyViewHolder holder, final int position) {
            final TargetBean data = mListData.get(position);
            // Odd positions show the date range on the left and the result on the right, and even
            // positions mirror this: position 0 shows left_2 and right_1, while position 1 shows
            // left_1 and right_2.
            if (position % 2 == 1) {
                // Only the layout containers are null-checked; the text and image views below are
                // used without a check.
                if (holder.linear_left_1 != null)
                    holder.linear_left_1.setVisibility(View.VISIBLE);
                if (holder.linear_right_2 != null)
                    holder.linear_right_2.setVisibility(View.VISIBLE);
                if (holder.linear_left_2 != null)
                    holder.linear_left_2.setVisibility(View.GONE);
                if (holder.linear_right_1 != null)
                    holder.linear_right_1.setVisibility(View.GONE);
                // The date text joins the created and done dates with "-", a string, the day count
                // between the done and created dates, and a suffix string.
                holder.text_left_1.setText(UIutils.getDateYMD(data.getCreatedAt()) + "-" + UIutils.getDateYMD(data.getDoneAt())
                        + getString(R.string.target_set_all) + UIutils.getDayTrain(data.getDoneAt(),
                        data.getCreatedAt()) + getString(R.string.club_community_txt5));
                // A done type of "1" selects the finished string, the r1 colour and the finish
                // icons; any other value selects the other string, r9 and the wwc icons. Goal type
                // "1" picks the time icon, "2" the kcal icon, and anything else the trimp icon.
                if (data.getDoneType().equalsIgnoreCase("1")) {
                    holder.text_right_2.setText(getString(R.string.club_community_txt1) + " "
                            + UIutils.getTargetPlanText(data.getGoalValue(), data.getGoalType()));
                    holder.text_right_2.setTextColor(getResources().getColor(R.color.bp_color_r1));
                    if (data.getGoalType().equalsIgnoreCase("1")) {
                        holder.image_right_2.setImageResource(R.drawable.ic_img_target_time_finish);
                    } else if (data.getGoalType().equalsIgnoreCase("2")) {
                        holder.image_right_2.setImageResource(R.drawable.ic_img_target_kcal_finish);
                    } else {
                        holder.image_right_2.setImageResource(R.drawable.ic_img_target_trimp_finish);
                    }
                } else {
                    holder.text_right_2.setText(getString(R.string.train_list_wwc) + " "
                            + UIutils.getTargetPlanText(data.getGoalValue(), data.getGoalType()));
                    holder.text_right_2.setTextColor(getResources().getColor(R.color.bp_color_r9));
                    if (data.getGoalType().equalsIgnoreCase("1")) {
                        holder.image_right_2.setImageResource(R.drawable.ic_img_target_time_wwc);
                    } else if (data.getGoalType().equalsIgnoreCase("2")) {
                        holder.image_right_2.setImageResource(R.drawable.ic_img_target_kcal_wwc);
                    } else {
                        holder.image_right_2.setImageResource(R.drawable.ic_img_target_trimp_wwc);
                    }
                }
            } else {
                if (holder.linear_left_1 != null)
                    holder.linear_left_1.setVisibility(View.GONE);
                if (holder.linear_right_2 != null)
                    holder.linear_right_2.setVisibility(View.GONE);
                if (holder.linear_left_2 != null)
                    holder.linear_left_2.setVisibility(View.VISIBLE);
                if (holder.linear_right_1 != null)
                    holder.linear_right_1.setVisibility(View.VISIBLE);
                holder.text_right_1.setText(UIutils.getDateYMD(data.getCreatedAt()) + "-" + UIutils.getDateYMD(data.getDoneAt())
                        + getString(R.string.target_set_all) + UIutils.getDayTrain(data.getDoneAt(),
                        data.getCreatedAt()) + getString(R.string.club_community_txt5));
                if (data.getDoneType().equalsIgnoreCase("1")) {
                    holder.text_left_2.setText(getString(R.string.club_community_txt1) + " "
                            + UIutils.getTargetPlanText(data.getGoalValue(), data.getGoalType()));
                    holder.text_left_2.setTextColor(getResources().getColor(R.color.bp_color_r1));
                    if (data.getGoalType().equalsIgnoreCase("1")) {
                        holder.image_left_2.setImageResource(R.drawable.ic_img_target_time_finish);
                    } else if (data.getGoalType().equalsIgnoreCase("2")) {
                        holder.image_left_2.setImageResource(R.drawable.ic_img_target_kcal_finish);
                    } else {
                        holder.image_left_2.setImageResource(R.drawable.ic_img_target_trimp_finish);
                    }
                } else {
                    holder.text_left_2.setText(getString(R.string.train_list_wwc) + " "
                            + UIutils.getTargetPlanText(data.getGoalValue(), data.getGoalType()));
                    holder.text_left_2.setTextColor(getResources().getColor(R.color.bp_color_r9));
                    if (data.getGoalType().equalsIgnoreCase("1")) {
                        holder.image_left_2.setImageResource(R.drawable.ic_img_target_time_wwc);
                    } else if (data.getGoalType().equalsIgnoreCase("2")) {
                        holder.image_left_2.setImageResource(R.drawable.ic_img_target_kcal_wwc);
                    } else {
                        holder.image_left_2.setImageResource(R.drawable.ic_img_target_trimp_wwc);
                    }
                }
            }
        }

        /**
         * Holds one row's optional views, bound when the holder is constructed.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {

            @Nullable
            @BindView(R.id.text_left_1)
            TextView text_left_1;
            @Nullable
            @BindView(R.id.linear_left_1)
            LinearLayout linear_left_1;
            @Nullable
            @BindView(R.id.linear_left_2)
            LinearLayout linear_left_2;
            @Nullable
            @BindView(R.id.text_left_2)
            TextView text_left_2;
            @Nullable
            @BindView(R.id.image_left_2)
            ImageView image_left_2;

            @Nullable
            @BindView(R.id.text_right_1)
            TextView text_right_1;
            @Nullable
            @BindView(R.id.linear_right_1)
            LinearLayout linear_right_1;
            @Nullable
            @BindView(R.id.linear_right_2)
            LinearLayout linear_right_2;
            @Nullable
            @BindView(R.id.text_right_2)
            TextView text_right_2;
            @Nullable
            @BindView(R.id.image_right_2)
            ImageView image_right_2;

            MyViewHolder(View itemView) {
                super(itemView);
                // Binding through ButterKnife here uses the holder's binder, which leaves a field
                // null when its id is missing from the row.
                ButterKnife.bind(this, itemView);
            }
        }
    }


    @Override
    protected void onHandle(Message msg) {
        // What 1 is the only message handled; toTargetHistoryView posts it after dataList has been
        // updated.
        switch (msg.what) {
            case 1:
                myAdapter.setData(dataList);
                // An empty list blocks app bar scrolling, and a non-empty list allows it again.
                if (dataList.isEmpty()) {
                    UIutils.forbidAppBarLayoutScroll(appBarLayout, true);
                } else {
                    UIutils.forbidAppBarLayoutScroll(appBarLayout, false);
                }
                break;
        }
    }

    @Override
    protected void setPresenter() {
        // Hands the injected presenter to the base activity.
        mPresenter = presenter;
    }

    /**
     * Sends only the current offset, as the string "startIndex".
     */
    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("startIndex", "" + startIndex);
        presenter.toTargetHistoryData(params, trainService);
    }


    @Override
    public void showProgress(boolean pullToRefresh) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorMsg(String errorMsg) {
        // The null check covers a reply that arrives after the views have been unbound.
        if (mRecyclerView != null) {
            mRecyclerView.stopRefreshing();
            mRecyclerView.stopLoadingMore();
        }
        // Undoes the load-more step so that the next load-more asks for the same page again: a
        // failed load at 20 leaves 10, and the next attempt goes back to 20. At 0 the offset stays
        // 0.
        if (startIndex > 0) {
            startIndex -= 10;
        }
        ToastUtil.show(errorMsg);
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void toTargetSetingView(TargetBean Bean) {
    }

    @Override
    public void toTargetHistoryView(TargetHistoryBean Bean) {
        if (mRecyclerView != null) {
            mRecyclerView.stopRefreshing();
            mRecyclerView.stopLoadingMore();
        }
        // With a null Bean the indicators are still stopped and message 1 is still sent, so the
        // adapter resyncs with the unchanged list.
        if (Bean != null) {
            // Only the first page clears the list and refreshes the totals, the counter and the
            // choice between the empty view and the list.
            if (startIndex == 0) {
                dataList.clear();
                total = Bean.getTotal();
                finishGoal = Bean.getFinishGoal();
                if (text_history_num != null)
                    text_history_num.setText(finishGoal + "/" + total);
                // A total of "0" hides the completion block and the list and shows view_top
                // instead.
                if (total.equalsIgnoreCase("0")) {
                    linear_complete.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.GONE);
                    view_top.setVisibility(View.VISIBLE);
                } else {
                    linear_complete.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    view_top.setVisibility(View.GONE);
                }
            }
            // A page of 10 or more items shows the "more" footer; a shorter page, such as 7 items,
            // is treated as the last.
            if (Bean.getGoalList().size() >= 10) {
                mRecyclerView.setShowFooterMore(true);
            } else {
                mRecyclerView.setShowFooterMore(false);
            }
            // Appending after the first-page clear makes page 0 replace the list and later pages
            // extend it.
            dataList.addAll(Bean.getGoalList());
        }
        // The adapter update goes through the handler to onHandle and is not made directly here.
        if (mHandler != null) {
            mHandler.sendEmptyMessage(1);
        }
    }

    @Override
    public void toTargetNowView(TargetBean Bean) {
    }

    /**
     * Sets the in-progress icon for types "1", "2" and "3"; any other type leaves the image as it
     * was.
     */
    private void setTargetImage(ImageView image_type, String type) {
        if (type.equalsIgnoreCase("1")) {
            image_type.setImageResource(R.drawable.ic_img_target_time_ing);
        } else if (type.equalsIgnoreCase("2")) {
            image_type.setImageResource(R.drawable.ic_img_target_kcal_ing);
        } else if (type.equalsIgnoreCase("3")) {
            image_type.setImageResource(R.drawable.ic_img_target_trimp_ing);
        }
    }

    @Override
    protected void onDestroy() {
        // The refresh and load-more listener is detached before the base class tears the screen
        // down.
        mRecyclerView.setListener(null);
        super.onDestroy();
    }
}
