/*
 * Shows the user's collected courses as a paged list. Tapping a row opens its details, and a long
 * press offers to remove it. A refresh, a load-more, and each onResume set startIndex and call
 * initData, which passes the request to the presenter. The presenter answers through
 * toCourseCollectView or showErrorMsg, and the rows are merged into dataList. A handler message 1
 * then copies dataList into the adapter and toggles the empty view. For a removal, deletePlan
 * records the row index, and toCourseCancelView drops that entry when the presenter confirms.
 */
package cc.norvaria.mvp.view.train.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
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
import cc.norvaria.mvp.module.train.entity.InformationBean;
import cc.norvaria.mvp.module.train.entity.InformationCollectBean;
import cc.norvaria.mvp.presenter.train.CollectionPresenterImpl;
import cc.norvaria.mvp.view.train.view.CollectionView;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.utils.UIutils;
import cc.norvaria.widget.dialog.GlobalDialog;
import cc.norvaria.widget.roundedimageview.RoundedImageView;
import cc.norvaria.widget.xRecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * 收藏课程列表
 */

public class CourseCollectionActivity extends TrainBaseActivity implements View.OnClickListener, CollectionView {
    @BindView(R.id.recycler_view)
    xRecyclerView recycler_view;
    @BindView(R.id.linear_null)
    LinearLayout linearNull;
    @Inject
    CollectionPresenterImpl presenter;
    @Inject
    TrainService trainService;

    private MyAdapter adapter;
    /**
     * Master list of rows. Click positions are looked up here, so they match the adapter's copy
     * only after the last setData call.
     */
    private ArrayList<CategoryBean> dataList = new ArrayList<>();
    /**
     * Offset sent to the server, moving in steps of 10: 0, 10, 20 and so on. A value of 0 means
     * the list is replaced rather than appended.
     */
    private int startIndex = 0;
    /**
     * True while a load-more request is pending, so a failed page can be requested again.
     */
    private boolean loadingMore = false;
    /**
     * Index of the row whose removal is pending, or -1 when none is. deletePlan writes it and
     * toCourseCancelView reads it.
     */
    private int  position=-1;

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
        return R.layout.activity_course_collection;
    }

    @Override
    protected void initView() {
        this.setTitle(getString(R.string.me_my_collection));
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        // The presenter must know this view before any request is sent, because its results come
        // back through the callbacks below.
        presenter.onBindView(this);
        adapter = new MyAdapter(mContext, dataList);
        recycler_view.setAdapter(adapter);
        recycler_view.setListener(new xRecyclerView.xAdapterListener() {
            @Override
            public void startRefresh() {
                // Starting from 0 makes toCourseCollectView clear dataList before adding the first
                // page.
                startIndex = 0;
                loadingMore = false;
                initData();
            }

            @Override
            public void startLoadMore() {
                // For example, after the first page (0), a load-more requests offset 10. If that
                // request fails, showErrorMsg moves the offset back to 0.
                startIndex = startIndex + 10;
                loadingMore = true;
                initData();
            }
        });
        adapter.setOnItemClickListener(new xRecyclerView.xAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent();
                intent.setClass(mContext, CourseDetailsActivity.class);
                // The position is used as an index into dataList, not into the adapter's own copy.
                intent.putExtra("templateId", dataList.get(position).getTemplateId());
                startActivity(intent);
            }
        });
        adapter.setonLongItemClickListener(new xRecyclerView.xAdapter.OnLongItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                GlobalDialog.showSelectDialog(mContext, getString(R.string.train_or_del), true, new GlobalDialog.DialogClickListener() {
                    @Override
                    public void confirm() {
                        // position comes from the long-press, and deletePlan stores it so the
                        // reply can remove the same row.
                        deletePlan(dataList.get(position).getTemplateId(),position);
                    }

                    @Override
                    public void cancel() {
                    }
                });
                return true;
            }
        });
        recycler_view.startRefreshing();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the first page, so when the user comes back after paging, the list is
        // rebuilt instead of appending the last page again.
        startIndex = 0;
        loadingMore = false;
        initData();
    }

    @Override
    protected void onClickView(View v) {
    }

    @Override
    protected void onKeyBack() {
        finish();
    }

    @Override
    protected void onHandle(Message msg) {
        // Message 1 is the only case handled here. It is sent after each load or removal changes
        // dataList.
        switch (msg.what) {
            case 1:
                // The adapter keeps its own copy, so nothing on screen changes until setData runs.
                // An empty list shows linearNull in place of the rows.
                adapter.setData(dataList);
                if (dataList.size() > 0) {
                    linearNull.setVisibility(View.GONE);
                }else{
                    linearNull.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    protected void setPresenter() {
        mPresenter = presenter;
    }

    /**
     * Only the offset is sent. The page size of 10 assumed elsewhere in this class is never passed
     * with the request.
     */
    private void initData() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("startIndex", "" + startIndex);
        presenter.toCollectionCourse(params, trainService);
    }

    private void deletePlan(String planId,int position) {
        this.position=position;
        Map<String, String> params = new HashMap<>();
        params.put("templateId",  planId);
        params.put("operationType", "2");
        presenter.toCollectionCourseCancel(params, trainService);
    }


    @Override
    public void showProgress(boolean pullToRefresh) {

    }


    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorMsg(String errorMsg) {
        // Undoes the step made by startLoadMore, so the next load-more asks for the same page. For
        // example, a failure at offset 20 returns it to 10, and the next attempt requests 20
        // again.
        if (loadingMore) {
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

    @Override
    public void toCourseCollectView(CategoryTypeBean Bean) {
        // Any reply ends the pending load-more, so a later failure does not roll the offset back a
        // second time.
        loadingMore = false;
        if (recycler_view != null) {
            recycler_view.stopRefreshing();
            recycler_view.stopLoadingMore();
        }
        if (Bean != null) {
            // At offset 0 the reply replaces the list; at any other offset it is appended.
            if (startIndex == 0) {
                dataList.clear();
            }
            // A page with 10 or more rows keeps the load-more footer. A shorter page, say 7 rows,
            // is taken as the last one and hides the footer.
            if (Bean.getDataList().size() >= 10) {
                recycler_view.setShowFooterMore(true);
            } else {
                recycler_view.setShowFooterMore(false);
            }
            dataList.addAll(Bean.getDataList());
        }
        // The adapter is not touched directly here; it is updated through the handler in onHandle.
        if (mHandler != null) {
            mHandler.sendEmptyMessage(1);
        }
    }

    @Override
    public void toInformationCollectView(InformationBean Bean) {

    }

    @Override
    public void toInformationCancelView(InformationCollectBean Bean) {

    }

    @Override
    public void toCourseCancelView(ResponseBody Bean) {
        // The stored index is removed only while it is still inside the list, for example if a
        // refresh has shrunk the list since the long press.
        if(position>=0&&dataList.size()>position) {
            dataList.remove(position);
        }
        if (mHandler != null) {
            mHandler.sendEmptyMessage(1);
        }
    }

    @Override
    protected void onDestroy() {
        // The list's listener is cleared before the base class tears the activity down.
        recycler_view.setListener(null);
        super.onDestroy();
    }
    /**
     * Holds its own copy of the rows, taken in the constructor and replaced only by setData, which
     * also redraws the whole list.
     */
    class MyAdapter extends xRecyclerView.xAdapter<MyAdapter.MyViewHolder> {
        private Context mContent;
        private List<CategoryBean> mListData = new ArrayList<CategoryBean>();

        public MyAdapter(Context mContent, List<CategoryBean> Data) {
            this.mContent = mContent;
            this.mListData.addAll(Data);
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
        protected MyViewHolder onCreatexViewHolder(ViewGroup viewGroup, int itemType) {
            // The row layout is inflated without a parent, and the holder then binds its views.
            return new MyViewHolder(View.inflate(mContent, R.layout.frag_item_train_recommend, null));
        }

        @Override
        protected void onBindxViewHolder(MyViewHolder holder, int position) {
            CategoryBean bean = mListData.get(position);
            holder.text_name.setText(bean.getTemplateName());
            // Glide loads the course image using the activity's mContext, not this adapter's
            // mContent, and shows the placeholder until the image arrives.
            Glide.with(mContext).load(bean.getImage()).asBitmap().centerCrop().placeholder(R.drawable.ic_img_image_null).into(holder.image_bg);
            // UIutils turns the total time and the grade into display text; how they are formatted
            // is decided there.
            holder.text_time.setText(UIutils.getMinTime(bean.getTotalTime()));
            holder.text_nd.setText(UIutils.getGradeCourseTxt(bean.getGrade(),mContext));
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
            MyViewHolder(View itemView) {
                super(itemView);
                // Binding happens once per holder. Recycled holders keep these views, and
                // onBindxViewHolder only refills them.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
