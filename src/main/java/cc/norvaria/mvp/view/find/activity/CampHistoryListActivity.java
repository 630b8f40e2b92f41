/*
 * Lists training records page by page. initView attaches the presenter, builds the adapter and
 * registers refresh and load-more callbacks. Each callback sets startIndex and calls initData,
 * which sends the club id and offset to the presenter. Replies come back through the
 * CampHistoryView methods: toCampHisListView merges a page into dataList and posts message 1, and
 * onHandle copies dataList into the adapter and switches the empty-state layout. startIndex is the
 * shared paging state, stepped in tens and moved back on error.
 */
package cc.norvaria.mvp.view.find.activity;

import android.content.Context;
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
import cc.norvaria.mvp.module.find.entity.CampHistoryBean;
import cc.norvaria.mvp.module.find.entity.CampListBean;
import cc.norvaria.mvp.presenter.find.CampHistoryPresenterImpl;
import cc.norvaria.mvp.view.club.activity.ClubBaseActivity;
import cc.norvaria.mvp.view.find.view.CampHistoryView;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.UIutils;
import cc.norvaria.widget.xRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

//训练记录
public class CampHistoryListActivity extends ClubBaseActivity implements CampHistoryView, View.OnClickListener {

    /**
     * Both injected fields are set by mTrainComponent.inject in initInject; initView and initData
     * use them without null checks.
     */
    @Inject
    CampHistoryPresenterImpl presenter;
    @Inject
    TrainService trainService;
    @BindView(R.id.recycler_view)
    xRecyclerView recycler_view;

    @BindView(R.id.linear_null)
    LinearLayout linearNull;

    private MyAdapter adapter;
    /**
     * Holds every row loaded so far. The adapter keeps its own copy and sees changes only when
     * onHandle passes this list to setData.
     */
    private ArrayList<CampListBean> dataList = new ArrayList<>();
    /**
     * Offset of the next page, sent as startIndex. 0 means the first page, and each load-more adds
     * 10, matching the full-page test in toCampHisListView.
     */
    private int startIndex = 0;
    private int position = -1;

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
        return R.layout.activity_camp_history_list;
    }

    @Override
    protected void initView() {
        presenter.onBindView(this);
        setTitle("训练记录");
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        // The adapter copies dataList at construction, so later edits to dataList do not reach it
        // without setData.
        adapter = new MyAdapter(mContext, dataList);
        recycler_view.setAdapter(adapter);
        recycler_view.setListener(new xRecyclerView.xAdapterListener() {
            @Override
            public void startRefresh() {
                // Pull to refresh restarts at offset 0, which makes toCampHisListView clear the
                // old rows before adding the new page.
                startIndex = 0;
                initData();
            }

            @Override
            public void startLoadMore() {
                // Example: after the first page at 0, successive load-mores ask for 10, 20 and so
                // on; an error moves the offset back by 10.
                startIndex = startIndex + 10;
                initData();
            }
        });
        adapter.setOnItemClickListener(new xRecyclerView.xAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, RecyclerView.ViewHolder holder, int position) {
            }
        });
    }

    /**
     * Builds the request for one page from the default club id and the current startIndex. The
     * presenter reports the result back through this view's callbacks.
     */
    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("clubId", UserPrefHelperUtils.getInstance().getDefClubId());
        params.put("startIndex", String.valueOf(startIndex));
        presenter.toCampHistoryData(params, trainService);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onClickView(View v) {

    }

    @Override
    protected void onKeyBack() {
        finish();
    }

    @Override
    public void showProgress(boolean pullToRefresh) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorMsg(String errorMsg) {
        // On error, the refresh and load-more indicators stop. The list keeps its current rows.
        if (recycler_view != null) {
            recycler_view.stopRefreshing();
            recycler_view.stopLoadingMore();
        }
        // A failed load-more gives back its page, so the next attempt asks for the same rows.
        if (startIndex >= 10) {
            startIndex = startIndex - 10;
        }
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void toCampHisListView(CampHistoryBean Bean) {
        if (recycler_view != null) {
            recycler_view.stopRefreshing();
            recycler_view.stopLoadingMore();
        }
        if (Bean != null) {
            // Offset 0 is a refresh, so the old rows are dropped; later pages are appended.
            if (startIndex == 0) {
                dataList.clear();
            }
            // A page of 10 or more rows shows the load-more footer. A shorter page, for example 7
            // rows, hides it because no further page is expected.
            if (Bean.getDataList().size() >= 10) {
                recycler_view.setShowFooterMore(true);
            } else {
                recycler_view.setShowFooterMore(false);
            }
            dataList.addAll(Bean.getDataList());
        }
        // The adapter update goes through the handler as message 1. A null Bean still posts it,
        // which re-shows the current rows.
        if (mHandler != null) {
            mHandler.sendEmptyMessage(1);
        }
    }


    @Override
    protected void onHandle(Message msg) {
        switch (msg.what) {
            case 1: {
                // setData copies dataList and notifies the list, so the adapter matches dataList
                // after this.
                adapter.setData(dataList);
                // The empty-state layout shows only when no rows are loaded, for example after a
                // first page that returned nothing.
                if (dataList.size() > 0) {
                    linearNull.setVisibility(View.GONE);
                } else {
                    linearNull.setVisibility(View.VISIBLE);
                }
                break;
            }
            default:
                break;

        }
    }

    @Override
    protected void setPresenter() {
        mPresenter = presenter;
    }

    @Override
    protected void onDestroy() {
        // Removing the listener keeps the list from calling startRefresh or startLoadMore on this
        // activity while it is being destroyed.
        recycler_view.setListener(null);
        super.onDestroy();
    }

    class MyAdapter extends xRecyclerView.xAdapter<MyAdapter.MyViewHolder> {

        private Context mContent;
        private List<CampListBean> mListData = new ArrayList<>();

        public MyAdapter(Context mContent, List<CampListBean> Data) {
            this.mContent = mContent;
            mListData.addAll(Data);
        }

        public void setData(List<CampListBean> list) {
            mListData.clear();
            mListData.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        protected int getxItemCount() {
            return mListData.size();
        }

        @Override
        protected MyViewHolder onCreatexViewHolder(ViewGroup viewGroup, int itemType) {
            return new MyViewHolder(View.inflate(mContent, R.layout.frag_camp_complete, null));
        }

        @Override
        protected void onBindxViewHolder(final MyViewHolder holder, final int position) {
            CampListBean bean = mListData.get(position);
            holder.text_date.setText("2019.01.23 09:22");
            holder.text_kcal.setText("111kcal");
            holder.text_time.setText(UIutils.getMinTime("175"));
            holder.text_assess.setText("已评价");
            holder.image_status.setVisibility(View.VISIBLE);
        }

        class MyViewHolder extends RecyclerView.ViewHolder {

            @Nullable
            @BindView(R.id.text_date)
            TextView text_date;
            @Nullable
            @BindView(R.id.text_time)
            TextView text_time;
            @Nullable
            @BindView(R.id.text_kcal)
            TextView text_kcal;
            @Nullable
            @BindView(R.id.text_assess)
            TextView text_assess;
            @Nullable
            @BindView(R.id.image_status)
            ImageView image_status;

            MyViewHolder(View itemView) {
                super(itemView);
                // Binds the optional row views; any id missing from the item layout leaves that
                // field null.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
