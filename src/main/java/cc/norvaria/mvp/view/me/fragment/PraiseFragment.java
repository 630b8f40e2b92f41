/*
 * Lists praise notifications in a recycler view with pull-to-refresh and load-more. Both actions
 * go through getData, which sends the current startIndex to the injected presenter with the
 * injected MeApi. The presenter answers through showPraise or showErrorMsg. startIndex moves in
 * steps of 10 and decides whether a response replaces or extends praiseBeans, which is then copied
 * into the adapter.
 */
package cc.norvaria.mvp.view.me.fragment;

import android.content.Context;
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
import cc.norvaria.net.service.MeApi;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.widget.xRecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class PraiseFragment extends MeBaseFragment implements NotificationView {

    @BindView(R.id.recycler_view)
    xRecyclerView recycler_view;
    @BindView(R.id.linear_null)
    LinearLayout linear_null;

    @Inject
    MeApi meApi;
    @Inject
    NotificationPresenterImpl presenter;
    private MyAdapter adapter;
    private ArrayList<PraiseBean> praiseBeans = new ArrayList<>();

    /**
     * Offset of the page last requested: 0 for a refresh, and 10 higher for each load-more.
     */
    private int startIndex = 0;

    public static PraiseFragment newInstance() {
        PraiseFragment fragment = new PraiseFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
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
        // The fields must be bound before initView, which uses recycler_view.
        ButterKnife.bind(this, view);
        initView();
    }

    @Override
    protected void initInject() {
        meComponent.inject(this);
    }

    @Override
    protected void setPresenter() {
        mPresenter = presenter;
        presenter.onBindView(this);
    }

    private void initView() {
        // The adapter keeps its own list, so later changes to praiseBeans appear only after
        // setData.
        adapter = new MyAdapter(activityContext, praiseBeans);
        recycler_view.setAdapter(adapter);
        recycler_view.setListener(new xRecyclerView.xAdapterListener() {
            @Override
            public void startRefresh() {
                startIndex = 0;
                getData();
            }

            @Override
            public void startLoadMore() {
                startIndex = startIndex + 10;
                getData();

            }
        });
        // Shows the refresh indicator, and getData then requests the first page with startIndex 0.
        recycler_view.startRefreshing();
        getData();
    }

    private void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("startIndex", startIndex + "");
        presenter.getPraise(params, meApi);
    }

    private void updateUI(List<PraiseBean> info) {
        // A refresh replaces the list and calls the app callback registered under
        // JPUSH_PRAISE_REVIEW with false.
        if (startIndex == 0) {
            praiseBeans.clear();
            App.getInstance().execCallBack(Config.JPUSH_PRAISE_REVIEW, false);
        }
        praiseBeans.addAll(info);
        adapter.setData(praiseBeans);
        // A full page of 10 keeps the load-more footer; for example, a second page that returns 7
        // rows hides it.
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
    public void showProgress(boolean pullToRefresh) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorMsg(String errorMsg) {
        ToastUtil.show(errorMsg);
        // A failed load-more steps back so the next attempt asks for the same page again.
        if (startIndex >= 10) {
            startIndex = startIndex - 10;
        }
        // The null check skips the indicator calls when the view field is not bound.
        if (recycler_view != null) {
            recycler_view.stopRefreshing();//刷新停止
            recycler_view.stopLoadingMore();
        }
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void showCoachComment(List<CoachCommentBean> data) {

    }

    @Override
    public void showPraise(List<PraiseBean> data) {
        // Both indicators are stopped before the data is applied, whichever of refresh or
        // load-more made the request.
        if (recycler_view != null) {
            recycler_view.stopRefreshing();//刷新停止
            recycler_view.stopLoadingMore();
        }
        updateUI(data);
    }

    @Override
    public void showTrainDetail(PersonalTrainDetailsBean data) {

    }

    @Override
    public void onDestroy() {
        // Clears the listener so the recycler view no longer holds this fragment's anonymous
        // listener.
        recycler_view.setListener(null);
        super.onDestroy();
    }

    class MyAdapter extends xRecyclerView.xAdapter<MyAdapter.MyViewHolder> {
        private List<PraiseBean> mListData = new ArrayList<>();
        private Context mContent;

        /**
         * The given list is copied, so the adapter never shares a list with the fragment.
         */
        public MyAdapter(Context context, List<PraiseBean> Data) {
            mContent = context;
            mListData.addAll(Data);
        }

        /**
         * Clears and then refills its own list, so passing praiseBeans is allowed because
         * mListData is a different list.
         */
        public void setData(List<PraiseBean> listData) {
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
            // Inflating with a null parent means the row root's layout params are not applied from
            // the recycler view.
            return new MyViewHolder(View.inflate(mContent, R.layout.item_praise, null));
        }

        @Override
        protected void onBindxViewHolder(MyViewHolder holder, int position) {
            PraiseBean bean = mListData.get(position);
            Glide.with(mContent)
                    .load(bean.avatarUrl)
                    .centerCrop()
                    .dontAnimate()
                    .placeholder(R.drawable.ic_default_small_user_head)
                    .into(holder.iv_user_head);
            holder.tv_name.setText(bean.nickname);
            // The template line is the has_praise string, a space, and then the bean's name.
            holder.text_template_name.setText(getResources().getString(R.string.has_praise)+" "+bean.name);

            holder.tv_time.setText(bean.dateTime);
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            @Nullable
            @BindView(R.id.iv_user_head)
            CircleImageView iv_user_head;
            @Nullable
            @BindView(R.id.tv_name)
            TextView tv_name;
            @Nullable
            @BindView(R.id.text_template_name)
            TextView text_template_name;
            @Nullable
            @BindView(R.id.tv_time)
            TextView tv_time;


            MyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

    }
}
