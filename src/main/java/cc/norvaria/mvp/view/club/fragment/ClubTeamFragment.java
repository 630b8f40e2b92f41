/*
 * Shows a club's teams in a refreshable list with an empty-state panel. onViewCreated binds the
 * views, attaches the injected presenter and sets up the list. Refresh and load-more set the
 * paging offset startIndex and call initData, which sends that offset and the default club ID to
 * the presenter. Results come back through toClubTeamView or showErrorMsg, and both stop the
 * list's spinners. toClubTeamView posts message 1, so onHandle redraws the adapter from dataList
 * and switches the empty panel. startIndex is shared between the paging listener, initData and
 * both result callbacks.
 */
package cc.norvaria.mvp.view.club.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.norvaria.R;
import cc.norvaria.mvp.module.club.entity.ClubTeamBean;
import cc.norvaria.mvp.presenter.club.ClubTeamPresenterImpl;
import cc.norvaria.mvp.view.club.activity.ClubTeamDetailsActivity;
import cc.norvaria.mvp.view.club.view.ClubTeamView;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.widget.roundedimageview.RoundedImageView;
import cc.norvaria.widget.xRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class ClubTeamFragment extends ClubBaseFragment implements ClubTeamView, View.OnClickListener {

    @Inject
    ClubTeamPresenterImpl presenter;

    @BindView(R.id.recycler_view)
    xRecyclerView recycler_view;

    @BindView(R.id.linear_null)
    LinearLayout linear_null;

    private MyAdapter adapter;

    /**
     * The adapter is redrawn from these rows in onHandle. The list is cleared only when a non-null
     * result arrives for the first page.
     */
    private ArrayList<ClubTeamBean> dataList = new ArrayList<>();
    /**
     * This is the row offset of the page being asked for. It is 0 for a refresh, goes up 10 for
     * each load-more, and goes down 10 when a request fails while it is at least 10.
     */
    private int startIndex = 0;

    @Inject
    TrainService trainService;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_club_team_item, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The presenter must hold this view before initView sets the listeners, because those
        // listeners start requests whose results come back here.
        presenter.onBindView(this);
        initView();
    }

    @Override
    protected void initInject() {
        // Fills the @Inject fields presenter and trainService through the component.
        mTrainComponent.inject(this);
    }

    private void initView() {

        // Four beans built with the default constructor are handed to the adapter at the end of
        // initView. The list therefore shows four rows before any result arrives.
        ArrayList<ClubTeamBean> list = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            ClubTeamBean clubTeamBean = new ClubTeamBean();
            list.add(clubTeamBean);
        }

        // The adapter copies dataList when it is built. Later changes to dataList reach the screen
        // only through setData.
        adapter = new MyAdapter(activityContext, dataList);
        recycler_view.setAdapter(adapter);
        recycler_view.setListener(new xRecyclerView.xAdapterListener() {
            @Override
            public void startRefresh() {
                // A refresh always asks again from the first row.
                startIndex = 0;
                initData();
            }

            @Override
            public void startLoadMore() {
                // For example, the first load-more asks for offset 10 and the second asks for 20.
                startIndex = startIndex + 10;
                initData();
            }
        });
        adapter.setOnItemClickListener(new xRecyclerView.xAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Every row opens the same detail screen. The intent carries no data about the
                // clicked row.
                Intent intent = new Intent();
                intent.setClass(getActivity(), ClubTeamDetailsActivity.class);
                startActivity(intent);
            }
        });
        adapter.setData(list);

    }

    private void toActivityDetails(View view, String activityId) {

    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        // The offset is sent as a decimal string, for example startIndex 20 becomes "20".
        params.put("startIndex", "" + startIndex);
        params.put("clubId", UserPrefHelperUtils.getInstance().getDefClubId());
        presenter.toClubTeamData(params, trainService);
    }


    @Override
    protected void setPresenter() {
        this.mPresenter = presenter;
    }

    @Override
    protected void onHandle(Message msg) {
        // Message 2 starts a load. Message 1 redraws the list and shows linear_null only when
        // dataList is empty. Any other code is ignored.
        switch (msg.what) {
            case 2:
                initData();
                break;
            case 1:
                adapter.setData(dataList);
                if (dataList.size() > 0) {
                    linear_null.setVisibility(View.GONE);
                } else {
                    linear_null.setVisibility(View.VISIBLE);
                }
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

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void toClubTeamView(ClubTeamBean bean) {
        if (recycler_view != null) {
            // Stops both spinners, whichever action started the request.
            recycler_view.stopRefreshing();
            recycler_view.stopLoadingMore();
        }
        if (bean != null) {
            // Only a non-null result for the first page (offset 0) drops the old rows. Results for
            // later pages keep them.
            if (startIndex == 0) {
                dataList.clear();
            }
        }

        if (mHandler != null) {
            // The redraw is posted as message 1 to onHandle instead of updating the adapter here.
            mHandler.sendEmptyMessage(1);
        }
    }

    @Override
    public void toAddClubTeamView(ResponseBody bean) {
    }

    class MyAdapter extends xRecyclerView.xAdapter<MyAdapter.MyViewHolder> {
        private Context mContent;
        private List<ClubTeamBean> mListData = new ArrayList<ClubTeamBean>();

        public MyAdapter(Context activity, List<ClubTeamBean> Data) {
            super();

            mContent = activity;
            // Copies the rows, so the caller's list and this adapter's list stay separate.
            mListData.addAll(Data);
        }

        public void setData(List<ClubTeamBean> listData) {
            // Replaces the whole content and redraws every row.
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
            // Each row is inflated from frag_item_club_team with no parent.
            return new MyViewHolder(View.inflate(mContent, R.layout.frag_item_club_team, null));
        }

        @Override
        protected void onBindxViewHolder(MyViewHolder holder, int position) {
            ClubTeamBean bean = mListData.get(position);
        }


        class MyViewHolder extends RecyclerView.ViewHolder {
            @Nullable
            @BindView(R.id.text_status)
            TextView text_status;
            @Nullable
            @BindView(R.id.text_camp_type)
            TextView text_camp_type;
            @Nullable
            @BindView(R.id.text_name)
            TextView text_name;
            @Nullable
            @BindView(R.id.text_time)
            TextView text_time;
            @Nullable
            @BindView(R.id.text_club_name)
            TextView text_club_name;
            @Nullable
            @BindView(R.id.image_bg)
            RoundedImageView image_bg;

            MyViewHolder(View itemView) {
                super(itemView);
                // Binds the row's views through the holder's binder. Any view the layout lacks is
                // left null.
                ButterKnife.bind(this, itemView);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Removes the refresh and load-more listener, so no new requests start from this fragment
        // once it is destroyed.
        recycler_view.setListener(null);
        super.onDestroy();
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        if (recycler_view != null) {
            recycler_view.stopRefreshing();
            recycler_view.stopLoadingMore();
        }
        // A failed load-more gives back its page, so the next attempt asks for the same rows.
        if (startIndex >= 10) {
            // For example, a failed load at offset 30 goes back to 20. A failed refresh at 0 stays
            // at 0.
            startIndex = startIndex - 10;
        }
        // Shows the presenter's error text to the user.
        ToastUtil.show(errorMsg);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
