/*
 * Club search screen. A search action on the keyboard stores the trimmed keywords and asks the
 * presenter for the first page. Pull-to-refresh and load-more repeat the query with the same
 * keywords, moving the startIndex offset in steps of 10. Results come back in toQueryView, which
 * replaces or extends dataList and then posts handler message 1 to copy the list into the adapter.
 * A row's join button calls presenter.toAddClub, and toAddClubView either marks that row as
 * default or saves the club in preferences and closes the screen.
 */
package cc.norvaria.mvp.view.club.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.constant.Config;
import cc.norvaria.mvp.module.club.entity.ClubBean;
import cc.norvaria.mvp.module.club.entity.ClubListBean;
import cc.norvaria.mvp.presenter.club.ClubNewPresenterImpl;
import cc.norvaria.mvp.view.club.view.ClubNewView;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.widget.DeleteEditText;
import cc.norvaria.widget.dialog.ProgressDialog;
import cc.norvaria.widget.xRecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class ClubQueryActivity extends ClubBaseActivity implements View.OnClickListener, ClubNewView {
    @BindView(R.id.recycler_view)
    xRecyclerView recycler_view;
    @BindView(R.id.edit_each)
    DeleteEditText editEach;
    @Inject
    ClubNewPresenterImpl presenter;
    @Inject
    TrainService trainService;
    private MyAdapter adapter;
    private ArrayList<ClubListBean> dataList = new ArrayList<>();
    /**
     * Offset of the first record requested. It moves in pages of 10: a refresh asks for 0, and
     * three load-mores then ask for 10, 20 and 30.
     */
    private int startIndex = 0;
    /**
     * Empty until the first search action. Refresh and load-more reuse whatever was searched last.
     */
    private String keywords = "";
    /**
     * Row index of the pending join request, set by the row's click listener. A value of -1 means
     * no row.
     */
    private int positionUpdate = -1;
    private ProgressDialog progressDialog;
    /**
     * True from startLoadMore until the next response, so showErrorMsg knows whether the failed
     * request advanced startIndex.
     */
    private boolean loadingMore = false;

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
        return R.layout.activity_train_club_query;
    }

    @Override
    protected void initView() {
        // The presenter is bound before any listener can call initData, so its callbacks have a
        // view to reach.
        presenter.onBindView(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.loading));
        // The adapter copies dataList into its own list, so later changes to dataList reach it
        // only through setData.
        adapter = new MyAdapter(mContext, dataList);
        recycler_view.setAdapter(adapter);
        recycler_view.setListener(new xRecyclerView.xAdapterListener() {
            @Override
            public void startRefresh() {
                startIndex = 0;
                initData();
            }

            @Override
            public void startLoadMore() {
                startIndex = startIndex + 10;
                loadingMore = true;
                initData();
            }
        });
        editEach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action starts a new query at offset 0. Returning false leaves
                // the event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keywords = editEach.getText().toString().trim();
                    startIndex = 0;
                    initData();
                }
                return false;
            }
        });
        editEach.setFocusable(true);
        editEach.setFocusableInTouchMode(true);
        editEach.requestFocus();
        initTransition();
    }

    /**
     * On API 21+ the search field gets the shared transition name "IMAGE" between postponing and
     * restarting the enter transition. Any exception is only printed.
     */
    private void initTransition() {
        if (Build.VERSION.SDK_INT >= 21) {
            try {
                postponeEnterTransition();
                ViewCompat.setTransitionName(editEach, "IMAGE");
                startPostponedEnterTransition();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    @OnClick({
            R.id.text_qx
    })
    protected void onClickView(View v) {
        // On API 21+ this uses the framework's onBackPressed, which lets the return transition
        // run. Older versions call the base class's onKeyBack directly, bypassing the override
        // below.
        switch (v.getId()) {
            case R.id.text_qx:
                if (Build.VERSION.SDK_INT >= 21) {
                    super.onBackPressed();
                } else {
                    super.onKeyBack();
                }
                break;
        }
    }

    @Override
    protected void onKeyBack() {
        if (Build.VERSION.SDK_INT >= 21) {
            super.onBackPressed();
        } else {
            super.onKeyBack();
        }
    }

    @Override
    protected void onHandle(Message msg) {
        switch (msg.what) {
            case 1:
                // Message 1 is sent by toQueryView once dataList has been updated, and this
                // replaces the adapter's copy with it.
                adapter.setData(dataList);
                break;
        }
    }

    @Override
    protected void setPresenter() {
        mPresenter = presenter;
    }

    private void initData() {
        // The dialog stays up until toQueryView or showErrorMsg dismisses it.
        progressDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("startIndex", startIndex + "");
        params.put("keywords", keywords);
        presenter.toQueryClubData(params, trainService);
    }

    @Override
    public void showProgress(boolean pullToRefresh) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorMsg(String errorMsg) {
        // Undoes the step made by startLoadMore. For example, a load-more from 10 to 20 that fails
        // returns the offset to 10, so the next load-more asks for 20 again. The >= 10 check keeps
        // the offset from going negative.
        if (loadingMore && startIndex >= 10) {
            startIndex = startIndex - 10;
        }
        loadingMore = false;
        if (recycler_view != null) {
            recycler_view.stopRefreshing();
            recycler_view.stopLoadingMore();
        }
        progressDialog.dismiss();
        ToastUtil.show(errorMsg);
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void toQueryView(ClubBean Bean) {
        loadingMore = false;
        progressDialog.dismiss();
        if (recycler_view != null) {
            recycler_view.stopRefreshing();
            recycler_view.stopLoadingMore();
        }
        if (Bean != null) {
            // An offset of 0 means a new search or a refresh, so old rows are replaced. Any other
            // offset appends.
            if (startIndex == 0) {
                dataList.clear();
            }
            // A full page of 10 or more records suggests more may follow, so the load-more footer
            // is shown. A shorter page hides it.
            if (Bean.getDataList().size() >= 10) {
                recycler_view.setShowFooterMore(true);
            } else {
                recycler_view.setShowFooterMore(false);
            }
            dataList.addAll(Bean.getDataList());
        }
        if (mHandler != null) {
            mHandler.sendEmptyMessage(1);
        }
    }

    @Override
    public void toRecommendClubView(ArrayList<ClubListBean> Bean) {

    }

    @Override
    public void toAddClubView(ResponseBody value) {
        progressDialog.dismiss();
        try {
            // 获取字符串
            String body = value.string();
            JSONObject jsonObj = new JSONObject(body);
            // Status 200 reads the data object. Any other status just shows msg, or the fallback
            // text when msg is absent.
            int status = jsonObj.optInt("status");
            String msg = jsonObj.optString("msg", "错误");
            if (status == 200) {
                JSONObject data = jsonObj.getJSONObject("data");
                String clubId = data.optString("clubId");
                String statusClub = data.optString("status");
                String clubName = data.optString("clubName");
                // A data status of "1" marks the clicked row as default and redraws the list. A
                // status of "2" stores the club id and name in preferences, fires the
                // DATA_CLUB_NUM callback and finishes the screen. Other values show nothing.
                if (statusClub.equalsIgnoreCase("1")) {
                    ToastUtil.show(getString(R.string.club_success));
                    // Only a valid row index is updated, which skips -1 and an index beyond a list
                    // that changed since the click.
                    if (dataList.size() > positionUpdate && positionUpdate > -1) {
                        dataList.get(positionUpdate).setIsDefault("1");
                    }
                    adapter.setData(dataList);
                } else if (statusClub.equalsIgnoreCase("2")) {
                    ToastUtil.show(getString(R.string.club_submit));
                    UserPrefHelperUtils.getInstance().setDefClubId(clubId);
                    UserPrefHelperUtils.getInstance().setClubName(clubName);
                    App.getInstance().execCallBack(Config.DATA_CLUB_NUM, "");
                    finish();
                }
            } else if (status == 300) {
                ToastUtil.show(msg);
            } else {
                ToastUtil.show(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show("错误");
        } finally {
            // The response body is closed whether parsing succeeded or threw.
            value.close();
        }
    }

    @Override
    protected void onDestroy() {
        // The listener is removed before the base teardown so no refresh or load-more can start
        // initData afterwards.
        recycler_view.setListener(null);
        super.onDestroy();
    }

    /**
     * Keeps its own list, mListData, which is filled in the constructor and replaced by setData.
     */
    class MyAdapter extends xRecyclerView.xAdapter<MyAdapter.MyViewHolder> {

        private Context mContent;
        private List<ClubListBean> mListData = new ArrayList<>();

        public MyAdapter(Context mContent, List<ClubListBean> Data) {
            this.mContent = mContent;
            mListData.addAll(Data);
        }


        public void setData(List<ClubListBean> listData) {
            mListData.clear();
            mListData.addAll(listData);
            // notifyDataSetChanged redraws every row, since the whole list was swapped.
            notifyDataSetChanged();
        }

        @Override
        protected int getxItemCount() {
            return mListData.size();
        }

        @Override
        protected MyViewHolder onCreatexViewHolder(ViewGroup viewGroup, int itemType) {
            return new MyViewHolder(View.inflate(mContent, R.layout.frag_item_club_query, null));
        }

        @Override
        protected void onBindxViewHolder(MyViewHolder holder, final int position) {
            final ClubListBean bean = mListData.get(position);
            holder.text_name.setText(bean.getClubName());
            holder.text_address.setText(bean.getAddress());
            // Loads the venue image as a centre-cropped bitmap, with the default head image as a
            // placeholder while it loads.
            Glide.with(mContext).load(bean.getVenue()).asBitmap().centerCrop()
                    .placeholder(R.drawable.ic_default_small_user_head)
                    .into(holder.image_header);
            // Status "0" on a non-default club shows the join button. Status "1", or a club
            // already marked default, shows the joined view instead.
            if (bean.getStatus().equalsIgnoreCase("0") && !"1".equalsIgnoreCase(bean.getIsDefault())) {
                holder. linear_add.setVisibility(View.VISIBLE);
                holder. linear_ytj.setVisibility(View.GONE);
            } else if (bean.getStatus().equalsIgnoreCase("1") || "1".equalsIgnoreCase(bean.getIsDefault())) {
                holder. linear_add.setVisibility(View.GONE);
                holder. linear_ytj.setVisibility(View.VISIBLE);
            }
            holder.linear_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A request is sent only when isDefault is "0". The row position is saved so
                    // toAddClubView can mark this row when the server replies.
                    if (bean.getIsDefault().equalsIgnoreCase("0")) {
                        progressDialog.show();
                        positionUpdate = position;
                        HashMap<String, String> params = new HashMap<>();
                        params.put("clubId", bean.getClubId());
                        presenter.toAddClub(params, trainService);
                    }
                }
            });
        }

        class MyViewHolder extends RecyclerView.ViewHolder {

            @Nullable
            @BindView(R.id.text_name)
            TextView text_name;
            @Nullable
            @BindView(R.id.text_address)
            TextView text_address;
            @Nullable
            @BindView(R.id.text_nd)
            TextView text_nd;
            @Nullable
            @BindView(R.id.image_header)
            CircleImageView image_header;
            @Nullable
            @BindView(R.id.linear_add)
            LinearLayout linear_add;
            @Nullable
            @BindView(R.id.linear_ytj)
            LinearLayout linear_ytj;

            MyViewHolder(View itemView) {
                super(itemView);
                // Fills the @Nullable view fields from this row's inflated layout.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
