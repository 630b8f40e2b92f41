/*
 * Shows one category's courses as a paged, pull-to-refresh list and opens a course's detail screen
 * on tap. Once its views are bound, the fragment registers itself with the presenter, seeds the
 * list from TrainCacheData under the categoryId argument, and requests the first page. Each
 * request sends categoryId, a startIndex offset that moves in steps of 10, and the default club
 * id. The presenter answers through toCategory or showErrorMsg. toCategory edits mList_template
 * and posts message 1, and onHandle then copies that list into the adapter and shows the empty
 * layout when the list is empty.
 */
package cc.norvaria.mvp.view.train.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.norvaria.R;
import cc.norvaria.mvp.module.train.entity.CategoryBean;
import cc.norvaria.mvp.module.train.entity.CategoryTypeBean;
import cc.norvaria.mvp.presenter.train.SportsCoursePresenterImpl;
import cc.norvaria.mvp.view.train.activity.CourseDetailsActivity;
import cc.norvaria.mvp.view.train.view.CourseTypeView;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.UIutils;
import cc.norvaria.utils.train.TrainCacheData;
import cc.norvaria.widget.roundedimageview.RoundedImageView;
import cc.norvaria.widget.xRecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * 力量
 */
public class SportsPowerCourseFragment extends TrainBaseFragment implements View.OnClickListener, CourseTypeView {


    @BindView(R.id.recycler_view)
    xRecyclerView recycler_view;

    @BindView(R.id.linear_null)
    LinearLayout linear_null;


    /**
     * The adapter holds its own copy of the rows, so it sees changes to mList_template only when
     * onHandle calls setData.
     */
    private MyAdapter adapter;

    /**
     * The fragment's working list is replaced by the cached list in initView, cleared when page 0
     * arrives, and appended to for each later page. Click positions index into it.
     */
    private ArrayList<CategoryBean> mList_template = new ArrayList<>();


    @Inject
    SportsCoursePresenterImpl sportsCoursePresenter;
    @Inject
    TrainService trainService;


    private String categoryId;
    /**
     * Offset of the page being requested: 0 for a refresh, then 10, 20 and so on for each
     * load-more.
     */
    private int startIndex = 0;

    public SportsPowerCourseFragment() {
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_sport_course, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fields must be bound before initView touches recycler_view.
        ButterKnife.bind(this, view);
        // The view is registered before initData runs, so the presenter can deliver toCategory or
        // showErrorMsg to it.
        sportsCoursePresenter.onBindView(this);
        initView();
    }


    @Override
    protected void initInject() {
        mTrainComponent.inject(this);
    }

    /**
     * 页面相关赋值
     */
    private void initView() {
        // Needs an arguments bundle holding categoryId; without a bundle, getArguments() returns
        // null and this line throws.
        categoryId = getArguments().getString("categoryId");
        // Cached rows fill the list at once while the first page loads, keyed by the same
        // categoryId.
        mList_template = TrainCacheData.getCourseListData(categoryId);
        adapter = new MyAdapter(getActivity(), mList_template);
        recycler_view.setAdapter(adapter);

        recycler_view.setListener(new xRecyclerView.xAdapterListener() {
            @Override
            public void startRefresh() {
                startIndex = 0;
                initData();
            }

            @Override
            public void startLoadMore() {
                // Load-more moves to the next page of 10, for example from 10 to 20. A null reply
                // or an error steps it back.
                startIndex = startIndex + 10;
                initData();
            }
        });

        adapter.setOnItemClickListener(new xRecyclerView.xAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), CourseDetailsActivity.class);
                // The position indexes mList_template, the fragment's list, not the adapter's
                // copy.
                intent.putExtra("templateId", mList_template.get(position).getTemplateId());
                startActivity(intent);
            }
        });

        // Shows the refresh indicator, then fetches with the current startIndex, which is 0 on
        // first view.
        recycler_view.startRefreshing();
        initData();

    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("categoryId", categoryId);
        params.put("startIndex", startIndex + "");
        // All values are sent as strings, so startIndex 20 goes out as "20". The club id comes
        // from UserPrefHelperUtils.
        params.put("clubId", UserPrefHelperUtils.getInstance().getDefClubId() + "");
        sportsCoursePresenter.toCategory(params, trainService);
    }

    @Override
    protected void setPresenter() {
        mPresenter = sportsCoursePresenter;
    }


    @Override
    protected void onHandle(Message msg) {
        switch (msg.what) {
            case 1:
                // Skips the update when either view is null, as it is before binding or after the
                // fields are cleared.
                if (recycler_view != null && linear_null != null) {
                    // setData copies the list and redraws it. The empty layout shows when there
                    // are no rows, for example after a refresh that returned zero items.
                    adapter.setData(mList_template);
                    if (mList_template.size() > 0) {
                        linear_null.setVisibility(View.GONE);
                    } else {
                        linear_null.setVisibility(View.VISIBLE);
                    }
                }
                break;

            default:
                break;
        }
    }


    @Override
    public void toCategory(CategoryTypeBean Bean) {
        if (recycler_view != null) {
            recycler_view.stopRefreshing();
            recycler_view.stopLoadingMore();
        }
        if (Bean != null) {

            // Only page 0 clears the list and overwrites the cache, so the cache keeps just the
            // category's first page.
            if (startIndex == 0) {
                mList_template.clear();
                TrainCacheData.saveCourseListData(categoryId, Bean.getDataList());
            }

            // A full page suggests more rows remain: 10 items shows the load-more footer, and 7
            // items hides it.
            if (Bean.getDataList().size() >= 10) {
                recycler_view.setShowFooterMore(true);
            } else {
                recycler_view.setShowFooterMore(false);
            }

            mList_template.addAll(Bean.getDataList());
        } else if (startIndex > 0) {
            startIndex = startIndex - 10;
        }
        if (mHandler != null) {
            mHandler.sendEmptyMessage(1);
        }

    }

    @Override
    public void todelSuccess(ResponseBody userBean) {

    }

    @Override
    public void showProgress(boolean pullToRefresh) {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * On error the indicators stop and a load-more offset is stepped back. The list and empty view
     * stay as they were.
     */
    @Override
    public void showErrorMsg(String errorMsg) {
        if (startIndex > 0) {
            startIndex = startIndex - 10;
        }
        if (recycler_view != null) {
            recycler_view.stopRefreshing();
            recycler_view.stopLoadingMore();
        }
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }


    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroy() {
        // Dropping the listener stops refresh and load-more callbacks from reaching the fragment
        // after it is destroyed.
        recycler_view.setListener(null);
        super.onDestroy();
    }

    /**
     * 适配器
     */
    class MyAdapter extends xRecyclerView.xAdapter<MyAdapter.MyViewHolder> {

        private Context mContent;
        private List<CategoryBean> mListData = new ArrayList<>();

        /**
         * Copies Data, which must not be null because addAll would throw on it.
         */
        public MyAdapter(Context mContent, List<CategoryBean> Data) {
            this.mContent = mContent;
            mListData.addAll(Data);
        }

        public void setData(List<CategoryBean> listData) {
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
            return new MyViewHolder(View.inflate(mContent, R.layout.frag_item_train_recommend, null));
        }

        @Override
        protected void onBindxViewHolder(MyViewHolder holder, int position) {
            CategoryBean Bean = mListData.get(position);
            holder.text_name.setText(Bean.getTemplateName());

            // The cover image loads as a center-cropped bitmap, with a placeholder shown until it
            // arrives.
            Glide.with(mContent).load(Bean.getImage())
                    .asBitmap()
                    .centerCrop()
                    .placeholder(R.drawable.ic_img_image_null).into(holder.image_bg);
            holder.text_time.setText(UIutils.getMinTime(Bean.getTotalTime()));
            holder.text_nd.setText(UIutils.getGradeCourseTxt(Bean.getGrade(), mContent));
        }

        class MyViewHolder extends RecyclerView.ViewHolder {

            @Nullable
            @BindView(R.id.text_name)
            TextView text_name;

            @Nullable
            @BindView(R.id.text_time)
            TextView text_time;

            @Nullable
            @BindView(R.id.text_nd)
            TextView text_nd;

            @Nullable
            @BindView(R.id.image_bg)
            RoundedImageView image_bg;

            @Nullable
            @BindView(R.id.image_collection)
            ImageView image_collection;


            MyViewHolder(View item) {
                super(item);
                // Fills the @Nullable fields from the row view; ids missing from the layout leave
                // their fields null.
                ButterKnife.bind(this, item);
            }
        }

    }


}
