/*
 * Shows a paged list of coach comments. Pages of 10 are requested through
 * presenter.getCoachComment, and the results return through the NotificationView callbacks
 * showCoachComment and showErrorMsg. The pull-to-refresh and load-more listener shares startIndex
 * and loadingMore with those callbacks, which is how a failed page is rolled back. Tapping a row
 * marks the comment as read and requests its training detail; showTrainDetail then opens
 * PersonalTrainReportActivity with that detail. initView calls the presenter at once, so the
 * presenter must be injected and bound before the view is created.
 */
package cc.norvaria.mvp.view.me.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import cc.norvaria.mvp.module.me.entity.CoachCommentBean;
import cc.norvaria.mvp.module.me.entity.PraiseBean;
import cc.norvaria.mvp.module.train.entity.PersonalTrainDetailsBean;
import cc.norvaria.mvp.presenter.me.NotificationPresenterImpl;
import cc.norvaria.mvp.view.me.view.NotificationView;
import cc.norvaria.mvp.view.train.activity.PersonalTrainReportActivity;
import cc.norvaria.net.service.MeApi;
import cc.norvaria.widget.dialog.ProgressDialog;
import cc.norvaria.widget.xRecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * @description 私教点评
 */

public class CoachCommentFragment extends MeBaseFragment implements NotificationView {

    @BindView(R.id.recycler_view)
    xRecyclerView recycler_view;

    /**
     * This is the fragment's master list. The adapter keeps a separate copy, which changes only
     * through setData. Both lists hold the same bean objects, so a field change made in place
     * shows up in both.
     */
    private ArrayList<CoachCommentBean> dataList = new ArrayList<>();
    private MyAdapter adapter;
    /**
     * startIndex is the offset of the last requested page and moves in steps of 10. loadingMore
     * records whether that request was a load-more, so showErrorMsg knows whether to step the
     * offset back.
     */
    private int startIndex = 0;
    private boolean loadingMore = false;

    @BindView(R.id.linear_null)
    LinearLayout linear_null;

    private ProgressDialog progressDialog;

    public static CoachCommentFragment newInstance() {

        Bundle args = new Bundle();
        CoachCommentFragment fragment = new CoachCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_coach_comment_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initView();
    }

    @Inject
    MeApi meApi;

    @Override
    protected void initInject() {
        meComponent.inject(this);
    }

    @Inject
    NotificationPresenterImpl presenter;

    @Override
    protected void setPresenter() {
        mPresenter = presenter;
        presenter.onBindView(this);
    }

    private void initView() {

        progressDialog = new ProgressDialog(getActivity());
        adapter = new MyAdapter(activityContext, dataList);
        recycler_view.setAdapter(adapter);
        recycler_view.setListener(new xRecyclerView.xAdapterListener() {
            @Override
            public void startRefresh() {
                startIndex = 0;
                loadingMore = false;
                getData();
            }

            @Override
            public void startLoadMore() {
                // Each load-more advances by one page: 0 becomes 10, and 10 becomes 20.
                startIndex = startIndex + 10;
                loadingMore = true;
                getData();
            }
        });

        adapter.setOnItemClickListener(new xRecyclerView.xAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, RecyclerView.ViewHolder holder, int position) {
                toReportInfo(dataList.get(position));
            }
        });

        recycler_view.startRefreshing();
        getData();
    }

    private void toReportInfo(CoachCommentBean coachCommentBean) {
        // The row is marked as read before the detail request is made, and a failed request does
        // not undo the mark.
        coachCommentBean.commentStatus = "1";
        checkComment();
        adapter.notifyDataSetChanged();
        // The dialog is dismissed in showTrainDetail or showErrorMsg.
        progressDialog.show();

        HashMap<String, String> params = new HashMap<>();
        params.put("trainId", coachCommentBean.trainId);
        presenter.getTrainDetail(params, meApi);
    }

    /**
     * Counts the items whose commentStatus is anything other than "1". When none remain, it sends
     * false for JPUSH_COACH_REVIEW. An empty list also gives a count of 0, so the call fires in
     * that case too.
     */
    private void checkComment() {
        //检查是否存在未点评的
        int commentNum = 0;
        for (CoachCommentBean coachCommentBean : dataList) {
            if (!"1".equals(coachCommentBean.commentStatus)) {
                commentNum++;
            }
        }
        if (commentNum == 0) {
            App.getInstance().execCallBack(Config.JPUSH_COACH_REVIEW, false);
        }
    }

    private void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("startIndex", startIndex + "");
        presenter.getCoachComment(params, meApi);

    }

    private void updateUI(List<CoachCommentBean> info) {
        // An offset of 0 means a first page or a refresh, so the list is replaced rather than
        // appended to, and the review flag is cleared.
        if (startIndex == 0) {
            dataList.clear();
            App.getInstance().execCallBack(Config.JPUSH_COACH_REVIEW, false);
        }
        dataList.addAll(info);
        adapter.setData(dataList);

        // A full page suggests that more may follow. For example, 10 items show the "more" footer
        // and 7 hide it. An exactly full last page still shows the footer, and the next empty page
        // then hides it.
        if (info.size() >= 10) {
            recycler_view.setShowFooterMore(true);
        } else {
            recycler_view.setShowFooterMore(false);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showPraise(List<PraiseBean> data) {

    }

    @Override
    public void showCoachComment(List<CoachCommentBean> data) {
        loadingMore = false;
        // recycler_view is checked for null before use, unlike in updateUI, which uses it without
        // a check.
        if (recycler_view != null) {
            recycler_view.stopRefreshing();
            recycler_view.stopLoadingMore();
        }
        updateUI(data);
    }

    @Override
    public void onDestroy() {
        // Removing the listener stops refresh or load-more events from calling getData on a
        // destroyed fragment.
        recycler_view.setListener(null);
        super.onDestroy();
    }

    @Override
    public void showTrainDetail(PersonalTrainDetailsBean data) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), PersonalTrainReportActivity.class);
        intent.putExtra("trainId", data.getTrainId());
        intent.putExtra("trainType", data.getTrainType());
        intent.putExtra("trainDB", data.getTrainDB());
        intent.putExtra("sportTime", data.getSportTime());
        intent.putExtra("name", data.getTemplateName());
        intent.putExtra("kCal", data.getkCal());
        startActivity(intent);
        progressDialog.dismiss();
    }

    @Override
    public void showProgress(boolean pullToRefresh) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorMsg(String errorMsg) {
        // This runs for every error, including list errors, so the dialog may be dismissed even
        // when it was never shown.
        progressDialog.dismiss();
        if (loadingMore) {
            // Rolls a failed load-more back to the previous offset so that a retry asks for the
            // same page. For example, a failed request at 20 leaves startIndex at 10, and the next
            // load-more asks for 20 again. A failed refresh stays at 0.
            startIndex = startIndex - 10;
            loadingMore = false;
        }
        if (recycler_view != null) {
            recycler_view.stopRefreshing();
            recycler_view.stopLoadingMore();
        }
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    class MyAdapter extends xRecyclerView.xAdapter<MyAdapter.MyViewHolder> {

        private Context mContent;
        /**
         * Because mListData is a separate list, setData(dataList) can clear it and then copy from
         * dataList without emptying its own source.
         */
        private List<CoachCommentBean> mListData = new ArrayList<>();


        public MyAdapter(Context context, List<CoachCommentBean> Data) {
            mContent = context;
            mListData.addAll(Data);
        }

        public void setData(List<CoachCommentBean> listData) {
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
            return new MyViewHolder(View.inflate(mContent, R.layout.item_coach_comment, null));
        }

        @Override
        protected void onBindxViewHolder(MyViewHolder holder, int position) {
            CoachCommentBean bean = mListData.get(position);
            Glide.with(mContent).load(bean.avatarUrl).centerCrop().dontAnimate().placeholder(R.drawable.ic_default_small_user_head).into(holder.iv_user_head);
            holder.tv_coach_name.setText(bean.nickname);
            holder.tv_time.setText(bean.commentDate);
            // The comment text goes into tv_course_name. tv_commentStatus is bound in the holder
            // but is not set here.
            holder.tv_course_name.setText(bean.content);

        }

        class MyViewHolder extends RecyclerView.ViewHolder {

            @Nullable
            @BindView(R.id.tv_coach_name)
            TextView tv_coach_name;

            @Nullable
            @BindView(R.id.tv_time)
            TextView tv_time;

            @Nullable
            @BindView(R.id.tv_course_name)
            TextView tv_course_name;

            @Nullable
            @BindView(R.id.tv_commentStatus)
            TextView tv_commentStatus;

            @Nullable
            @BindView(R.id.iv_user_head)
            CircleImageView iv_user_head;

            MyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }


    }
}
