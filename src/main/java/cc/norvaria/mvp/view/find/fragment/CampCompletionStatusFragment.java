/*
 * Shows a list of camp days in one of two states chosen by the fragment argument: 0 for not
 * finished, 1 for finished. Each state has its own row layout and bindings. onViewCreated binds
 * the views, attaches this view to the injected presenter and runs initView, which fills the list
 * with four empty beans and hides the empty-state layout. Results passed to toCampStatusView are
 * copied into mList_template and posted as message 1. In onHandle, message 1 swaps those results
 * into the adapter and shows linearNull when the list is empty, and message 2 reruns initData.
 */
package cc.norvaria.mvp.view.find.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.norvaria.R;
import cc.norvaria.mvp.module.find.entity.CampDetailsBean;
import cc.norvaria.mvp.module.find.entity.CampDynamicBean;
import cc.norvaria.mvp.module.find.entity.CampStatusBean;
import cc.norvaria.mvp.presenter.find.CampDetailsPresenterImpl;
import cc.norvaria.mvp.view.club.fragment.ClubBaseFragment;
import cc.norvaria.mvp.view.find.activity.CampFootActivity;
import cc.norvaria.mvp.view.find.activity.CampHistoryListActivity;
import cc.norvaria.mvp.view.find.view.CampDetailsStatusView;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.utils.adapter.BaseRecyclerAdapter;
import cc.norvaria.utils.adapter.BaseRecyclerHolder;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.joda.time.DateTime;

public class CampCompletionStatusFragment extends ClubBaseFragment implements CampDetailsStatusView, View.OnClickListener {
    @Inject
    CampDetailsPresenterImpl presenter;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.linear_null)
    LinearLayout linearNull;
    @Inject
    TrainService trainService;
    private MyAdapter myAdapter;
    /**
     * Arguments key for the list state; newInstance writes it and initView reads it.
     */
    public static final String KEY_TYPE = "key_type";
    private ArrayList<CampStatusBean> mList_template = new ArrayList<>();
    /**
     * Any value other than 0 selects the finished layout in initView and the finished bindings in
     * MyAdapter.
     */
    private int key_type = 0;//0未完成  1已完成

    /**
     * The type goes into the arguments Bundle, so it is still there when the system re-creates the
     * fragment.
     */
    public static CampCompletionStatusFragment newInstance(int type, String clubId) {
        CampCompletionStatusFragment camp = new CampCompletionStatusFragment();
        Bundle mBundle = new Bundle();
        mBundle.putInt(KEY_TYPE, type);
        camp.setArguments(mBundle);
        return camp;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_camp_status_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // presenter is the injected field set by mTrainComponent.inject in initInject, so it stays
        // null until injection has run.
        presenter.onBindView(this);
        initView();
    }

    @Override
    protected void initInject() {
        mTrainComponent.inject(this);
    }

    private void initView() {
        // The fragment must be created through newInstance so that arguments exist; a Bundle
        // without the key falls back to 0, the not-finished state.
        key_type = getArguments().getInt(KEY_TYPE, 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recycler_view.setLayoutManager(layoutManager);
        // The layout is fixed when the adapter is built, so key_type has to be read before this
        // point.
        if (key_type == 0) {
            myAdapter = new MyAdapter(getActivity(), R.layout.item_camp_status_wwc);
        } else {
            myAdapter = new MyAdapter(getActivity(), R.layout.item_camp_status);
        }
        recycler_view.setAdapter(myAdapter);
        // Four empty beans give four rows before any result arrives, and the empty-state layout is
        // hidden for them.
        ArrayList<CampStatusBean> list = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            CampStatusBean campStatusBean = new CampStatusBean();
            list.add(campStatusBean);
        }
        myAdapter.setDatas(list);
        linearNull.setVisibility(View.GONE);
        initData();
    }

    /**
     * Gathers the default club id and the current date, formatted as four-digit year, month and
     * day joined by dashes.
     */
    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("clubId", UserPrefHelperUtils.getInstance().getDefClubId());
        DateTime currentDate = new DateTime();
        params.put("dateTime", currentDate.toString("yyyy-MM-dd"));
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
        // Message 1 applies the result already stored in mList_template; message 2 rebuilds the
        // request parameters.
        switch (msg.what) {
            case 1:
                myAdapter.setDatas(mList_template);
                // After a call with an empty list, linearNull replaces the rows; any other size
                // hides it.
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
        switch (v.getId()) {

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
        ToastUtil.show(errorMsg);
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void toCampDetailsView(CampDetailsBean Bean) {

    }

    @Override
    public void toCampStatusView(ArrayList<CampStatusBean> Bean) {
        // A null result leaves the earlier contents of mList_template in place but still triggers
        // a redraw; an empty list clears them, so onHandle shows the empty state.
        if (Bean != null) {
            mList_template.clear();
            mList_template.addAll(Bean);
        }
        // The adapter and visibility changes are done in onHandle, after the stored list has been
        // updated here.
        mHandler.sendEmptyMessage(1);
    }

    @Override
    public void toAddCampView(ResponseBody Bean) {

    }

    @Override
    public void toCampTrainDynamic(CampDynamicBean Bean) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Row adapter that reads key_type from the enclosing fragment at bind time; initView sets
     * key_type before creating it, so rows always match the chosen layout.
     */
    class MyAdapter extends BaseRecyclerAdapter<CampStatusBean> {

        public MyAdapter(Context context, int itemLayoutId) {
            super(context, itemLayoutId);
        }

        @Override
        public void convert(BaseRecyclerHolder holder, CampStatusBean item, int position) {
            if (key_type == 0) {
                holder.setText(R.id.text_day, "第一天");
                holder.setText(R.id.text_status, "未开始");
                holder.setText(R.id.text_date, "2019.05.01 20:22");
                // Listeners are set again on every bind, replacing the one left from the row's
                // previous position; the food button opens CampFootActivity in both states.
                holder.getView(R.id.text_food).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, CampFootActivity.class);
                        startActivity(intent);
                    }
                });
            } else {
                holder.setText(R.id.text_day, "第一天");
                holder.setText(R.id.text_status, "已结束");
                holder.setText(R.id.text_kcal, "111Kcal");
                holder.setText(R.id.text_sport_time, "20分钟");
                holder.setText(R.id.text_date, "2019.05.01 20:22");

                // Only finished rows have a more button, and it opens CampHistoryListActivity.
                holder.getView(R.id.text_more).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, CampHistoryListActivity.class);
                        startActivity(intent);
                    }
                });
                holder.getView(R.id.text_food).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, CampFootActivity.class);
                        startActivity(intent);
                    }
                });
            }
        }
    }
}
