/*
 * Lists the courses of one category in pages of ten and opens a course's details when one is
 * tapped. initView reads the category id and name from the intent, wires up the adapter and the
 * pull listeners, and requests the first page; the presenter answers through toCategory or
 * showErrorMsg. startIndex is the shared paging offset: refresh resets it to 0, load-more adds 10,
 * and a failed or empty load-more takes the step back. Results collect in mList_template, and
 * message 1 on the handler copies that list into the adapter, which keeps its own copy.
 */
package cc.norvaria.mvp.view.train.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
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
import cc.norvaria.mvp.presenter.train.SportsCoursePresenterImpl;
import cc.norvaria.mvp.view.train.view.CourseTypeView;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.UIutils;
import cc.norvaria.widget.roundedimageview.RoundedImageView;
import cc.norvaria.widget.xRecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class CourseTypeActivity extends TrainBaseActivity implements View.OnClickListener, CourseTypeView {

    @Inject
    SportsCoursePresenterImpl presenter;
    @BindView(R.id.recycler_view)
    xRecyclerView recycler_view;
    @Inject
    TrainService trainService;
    /**
     * Holds every loaded page in order; the adapter sees changes only after they are copied over
     * through setData.
     */
    private ArrayList<CategoryBean> mList_template = new ArrayList<>();
    private MyAdapter myAdapter;
    private String categoryId, categoryName;
    /**
     * Offset of the page being requested; the steps in this class keep it at a multiple of 10.
     */
    private int startIndex = 0;
    private boolean request = false;
    @BindView(R.id.linear_null)
    LinearLayout linear_null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initInject() {
        // Dagger fills presenter and trainService here; initView dereferences presenter, so this
        // has to run before it.
        mTrainComponent.inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_course_type;
    }

    @Override
    protected void initView() {
        setAllowFullScreenLinearLayout();
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        // Registers this activity as the view the presenter reports to, before the first request
        // below.
        presenter.onBindView(this);
        categoryId = getIntent().getStringExtra("categoryId");
        categoryName = getIntent().getStringExtra("categoryName");
        setTitle(categoryName);
        // The adapter copies the list, which is still empty here, so rows appear only after the
        // first result arrives.
        myAdapter = new MyAdapter(mContext, mList_template);
        recycler_view.setAdapter(myAdapter);
        recycler_view.setListener(new xRecyclerView.xAdapterListener() {
            @Override
            public void startRefresh() {
                startIndex = 0;
                initData();
            }

            @Override
            public void startLoadMore() {
                // Example: after the first page startIndex is 0, and two load-mores then ask for
                // offsets 10 and 20.
                startIndex = startIndex + 10;
                initData();
            }
        });
        myAdapter.setOnItemClickListener(new xRecyclerView.xAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Looks the item up in mList_template, not in the adapter's copy; the two match
                // once the latest message 1 has been handled.
                ToCourseDetails(view, mList_template.get(position).getTemplateId());
            }
        });
        request = true;
        initData();

    }

    private void ToCourseDetails(View view, String templateId) {
        Intent intent = new Intent();
        intent.setClass(mContext, CourseDetailsActivity.class);
        intent.putExtra("templateId", templateId);
        // Scene transitions exist only from API 21; the tapped row is shared under the name
        // "IMAGE" for the details screen's entry animation.
        if (Build.VERSION.SDK_INT >= 21) {
            Pair pair = new Pair<View, String>(view, "IMAGE");
            ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(this, pair);
            ActivityCompat.startActivity(mContext, intent, activityOptions.toBundle());
        } else {
            startActivity(intent);
        }
    }

    @Override
    protected void onClickView(View v) {

    }

    /**
     * Each call asks for one page: the category, the offset as a decimal string and the user's
     * default club id, which the presenter sends through trainService.
     */
    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("categoryId", categoryId);
        params.put("startIndex", startIndex + "");
        params.put("clubId", UserPrefHelperUtils.getInstance().getDefClubId());
        presenter.toCategory(params, trainService);
    }

    @Override
    protected void setPresenter() {
        mPresenter = presenter;
    }

    @Override
    protected void onHandle(Message msg) {
        // Message 1, sent at the end of toCategory, refreshes the adapter from mList_template.
        switch (msg.what) {
            case 1:
                myAdapter.setData(mList_template);
                break;
        }
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void showProgress(boolean pullToRefresh) {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * A failure ends both refresh and load-more and steps a load-more offset back. The list is
     * left unchanged.
     */
    @Override
    public void showErrorMsg(String errorMsg) {
        request = false;
        // Example: a load-more from 10 to 20 fails, startIndex returns to 10, and the next
        // load-more asks for 20 again; at 0 there is nothing to undo.
        if (startIndex > 0) {
            startIndex = startIndex - 10;
        }
        if (recycler_view != null) {
            recycler_view.stopRefreshing();
            recycler_view.stopLoadingMore();
        }
    }

    @Override
    public void toCategory(CategoryTypeBean Bean) {

        // Both spinners are stopped whatever the outcome, because the call may answer either a
        // refresh or a load-more.
        request = false;
        if (recycler_view != null) {
            recycler_view.stopRefreshing();
            recycler_view.stopLoadingMore();
        }
        if (Bean != null) {
            // An offset of 0 means a refresh or the first load, so earlier pages are dropped
            // before the new one is added.
            if (startIndex == 0) {
                mList_template.clear();
            }
            mList_template.addAll(Bean.getDataList());
            // A short page marks the end of the list: 7 items hide the load-more footer, while
            // exactly 10 keep it shown.
            if (Bean.getDataList().size() < 10) {
                recycler_view.setShowFooterMore(false);
            } else {
                recycler_view.setShowFooterMore(true);
            }
        } else if (startIndex > 0) {
            startIndex = startIndex - 10;
        }
        // Sent on every call, so the adapter is refreshed even after a null result.
        if (mHandler != null) {
            mHandler.sendEmptyMessage(1);
        }
    }

    @Override
    public void todelSuccess(ResponseBody userBean) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onDestroy() {
        // Removing the listener stops pull gestures from starting new requests while the activity
        // is torn down.
        recycler_view.setListener(null);
        super.onDestroy();
    }


    /**
     * Performs the same adapter refresh as onHandle does for message 1, but on a Handler of its
     * own.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    myAdapter.setData(mList_template);
                    break;
            }
        }
    };

    /**
     * Keeps its own copy of the rows, so changes to mList_template show only after setData.
     */
    class MyAdapter extends xRecyclerView.xAdapter<MyAdapter.MyViewHolder> {


        private Context mContent;
        private List<CategoryBean> mListData = new ArrayList<>();


        public MyAdapter(Context mContent, List<CategoryBean> Data) {
            this.mContent = mContent;
            mListData.addAll(Data);
        }

        /**
         * Replaces the whole copy and redraws every row, so appending a page also rebinds the rows
         * already shown.
         */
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
            // Inflated without a parent, so layout params on the row's root element in XML are not
            // applied.
            return new MyViewHolder(View.inflate(mContent, R.layout.frag_item_train_recommend, null));
        }

        @Override
        protected void onBindxViewHolder(MyViewHolder holder, int position) {
            CategoryBean item = mListData.get(position);
            holder.text_name.setText(item.getTemplateName());
            Glide.with(mContext).load(item.getImage()).asBitmap().centerCrop().placeholder(R.drawable.ic_img_image_null).into(holder.image_bg);
            holder.text_time.setText(UIutils.getMinTime(item.getTotalTime()));
            holder.text_nd.setText(UIutils.getGradeCourseTxt(item.getGrade(), mContent));

        }


        class MyViewHolder extends RecyclerView.ViewHolder {
            @Nullable
            @BindView(R.id.image_bg)
            RoundedImageView image_bg;

            @Nullable
            @BindView(R.id.text_name)
            TextView text_name;

            @Nullable
            @BindView(R.id.image_collection)
            ImageView image_collection;

            @Nullable
            @BindView(R.id.text_time)
            TextView text_time;

            @Nullable
            @BindView(R.id.text_nd)
            TextView text_nd;

            MyViewHolder(View itemView) {
                super(itemView);
                // Fills the Nullable fields through the generated MyViewHolder binder; any of them
                // stays null when the row layout lacks its id.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
