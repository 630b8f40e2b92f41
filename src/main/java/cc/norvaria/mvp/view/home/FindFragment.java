/*
 * Shows a discovery screen made of an advert banner, a course row that opens CampMyListActivity,
 * and a paged list of camps. initInject hands the fragment to the component to fill findPresenter
 * and trainService. onViewCreated then binds the views, registers the fragment with the presenter
 * and runs initView. initView sizes the header, seeds the list with five local entries, installs
 * the adapter with its refresh and load-more listener, and requests adverts. The presenter answers
 * through toAdvert, toCampListView or showErrorMsg. startIndex is shared by the listeners, the
 * request builder and these callbacks, and its value decides whether a result replaces the list or
 * is appended to it.
 */
package cc.norvaria.mvp.view.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.mvp.module.find.entity.CampListBean;
import cc.norvaria.mvp.module.train.entity.AdvertBean;
import cc.norvaria.mvp.presenter.find.FindPresenterImpl;
import cc.norvaria.mvp.view.find.activity.CampMyListActivity;
import cc.norvaria.mvp.view.train.fragment.TrainBaseFragment;
import cc.norvaria.mvp.view.train.view.FindView;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.utils.UIutils;
import cc.norvaria.widget.ScrollableFrameLayout;
import cc.norvaria.widget.convenientbanner.CBPageAdapter;
import cc.norvaria.widget.convenientbanner.CBViewHolderCreator;
import cc.norvaria.widget.convenientbanner.ConvenientBanner;
import cc.norvaria.widget.roundedimageview.RoundedImageView;
import cc.norvaria.widget.xRecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * 发现
 */
public class FindFragment extends TrainBaseFragment implements View.OnClickListener, FindView {
    @Inject
    FindPresenterImpl findPresenter;
    @Inject
    TrainService trainService;
    @BindView(R.id.view_top)
    View view_top;
    @BindView(R.id.frame_layout_top)
    ScrollableFrameLayout frame_layout_top;
    @BindView(R.id.linear_course)
    LinearLayout linear_course;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.my_recycler_view)
    xRecyclerView my_recycler_view;
    //Adapter
    private ClubCampAdapter clubCampAdapter;
    private ArrayList<AdvertBean> mList_advert = new ArrayList<>();
    private ArrayList<CampListBean> mList_camp = new ArrayList<>();
    /**
     * Row offset sent with each camp request: refresh resets it to 0, load-more adds 10, and a
     * failed load-more takes the 10 back.
     */
    private int startIndex = 0;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View InflaterView = inflater.inflate(R.layout.frag_sport_find, container, false);
        ButterKnife.bind(this, InflaterView);
        return InflaterView;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // From here the presenter delivers its results through this fragment's FindView callbacks.
        findPresenter.onBindView(this);
        initView();
    }

    @Override
    protected void setPresenter() {
        this.mPresenter = findPresenter;
    }

    @Override
    protected void onHandle(Message msg) {
        int what = msg.what;
    }

    @Override
    protected void initInject() {
        this.mTrainComponent.inject(this);
    }

    private void initView() {
        // The spacer at the top gets exactly the status bar height.
        view_top.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIutils.getStatusBarHeight(activityContext)));
        try {
            // The cast expects FrameLayout params; any exception here is caught, and the header
            // then keeps the height set in its layout.
            FrameLayout.LayoutParams Params = (FrameLayout.LayoutParams) frame_layout_top.getLayoutParams();
            // The header is 27% of App.PHONE_HEIGHT, truncated; for example 1920 × 0.27 = 518.4,
            // which gives 518.
            Params.height = (int) (App.PHONE_HEIGHT * 0.27f);
            frame_layout_top.setLayoutParams(Params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Five local entries named 训练营0 to 训练营4, each with an empty image, fill the list until a
        // response arrives with startIndex 0 and clears them.
        for (int i = 0; i < 5; i++) {
            CampListBean campListBean = new CampListBean();
            campListBean.setTemplateName("训练营" + i);
            campListBean.setImage("");
            mList_camp.add(campListBean);
        }
        // The adapter copies the list when it is built, so later changes to mList_camp reach it
        // only through setData.
        clubCampAdapter = new ClubCampAdapter(activityContext, mList_camp);
        my_recycler_view.setAdapter(clubCampAdapter);
        my_recycler_view.setListener(new xRecyclerView.xAdapterListener() {
            @Override
            public void startRefresh() {
                startIndex = 0;
                initCampListData();
            }

            @Override
            public void startLoadMore() {
                // Successive load-more calls ask for offsets 10, 20, 30 and so on.
                startIndex = startIndex + 10;
                initCampListData();
            }
        });
        my_recycler_view.setFocusable(false);
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        // Only the adverts are requested at startup; the camp list is requested only on refresh or
        // load-more, and the adverts arrive in toAdvert.
        params.put("type", "3");
        findPresenter.toAdvert(params, trainService);
    }

    /**
     * 初始化列表数据
     */
    private void initCampListData() {
        HashMap<String, String> params = new HashMap<>();
        // The offset is sent as a decimal string, for example "20".
        params.put("startIndex", startIndex + "");
        findPresenter.toCampListData(params, trainService);
    }

    /**
     * viewpage
     */
    private void setViewPager() {
        // Rebuilds the banner pages from the current mList_advert, using a fresh MediaBeanView
        // holder for each page.
        convenientBanner.setPages(new CBViewHolderCreator<MediaBeanView>() {
            @Override
            public MediaBeanView createHolder() {
                return new MediaBeanView();
            }
        }, mList_advert)
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator
                        , R.drawable.ic_page_indicator_focused})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .setPageTransformer(ConvenientBanner.Transformer.DefaultTransformer)
        ;
        // Automatic paging every 5000 ms starts only when there are at least two adverts, so a
        // single advert or none stays still.
        if (convenientBanner != null && mList_advert.size() > 1) {
            convenientBanner.startTurning(5000);
        }
    }

    /**
     * 广告列表Adapter
     */
    class MediaBeanView implements CBPageAdapter.Holder<AdvertBean> {
        private View view;
        private RoundedImageView bgImg;

        @Override
        public View createView(Context context) {
            view = LayoutInflater.from(context).inflate(R.layout.find_view_card_item, null);
            bgImg = (RoundedImageView) view.findViewById(R.id.image_bg);
            return view;
        }

        @Override
        public void UpdateUI(Context context, int position, AdvertBean bean) {

            // The advert image is loaded through Glide, tied to the hosting activity.
            Glide.with(getActivity()).load(bean.getImage()).asBitmap().into(bgImg);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }

    /**
     * @param data
     * @description 预览广告
     */
    @Override
    public void toAdvert(ArrayList<AdvertBean> data) {
        // A null result leaves the previous adverts and banner as they were, while an empty list
        // rebuilds the banner with no pages.
        if (data != null) {
            mList_advert.clear();
            mList_advert.addAll(data);
            setViewPager();
        }
    }

    /**
     * @param campList
     * @description 训练营、活动
     */
    @Override
    public void toCampListView(ArrayList<CampListBean> campList) {
        // Both indicators are stopped, since the same callback answers both refresh and load-more.
        if (my_recycler_view != null) {
            my_recycler_view.stopRefreshing();
            my_recycler_view.stopLoadingMore();
        }
        // An offset of 0 means a refresh, so the new rows replace the list; any other offset
        // appends them.
        if (startIndex == 0) {
            mList_camp.clear();
        }
        // campList must not be null; addAll throws on null.
        mList_camp.addAll(campList);
        // The adapter clears its own copy and refills it from the whole list on every response.
        clubCampAdapter.setData(mList_camp);
    }

    @Override
    public void showProgress(boolean pullToRefresh) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorMsg(String errorMsg) {
        if (my_recycler_view != null) {
            my_recycler_view.stopRefreshing();
            my_recycler_view.stopLoadingMore();
        }
        // A failed load-more gives back its page, so the next attempt asks for the same rows.
        if (startIndex >= 10) {
            startIndex = startIndex - 10;
        }
        ToastUtil.show(errorMsg);
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @OnClick({R.id.linear_course})
    @Override
    public void onClick(View v) {
        // Only the course row is handled, and clicks on any other id do nothing.
        switch (v.getId()) {
            case R.id.linear_course:
                Intent intent = new Intent();
                intent.setClass(getActivity(), CampMyListActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    class ClubCampAdapter extends xRecyclerView.xAdapter<ClubCampAdapter.MyViewHolder> {
        /**
         * A separate copy of the rows, replaced as a whole by setData.
         */
        private List<CampListBean> mListData = new ArrayList<>();
        private Context mContext;

        public ClubCampAdapter(Context mContent, List<CampListBean> Data) {
            this.mContext = mContent;
            this.mListData.addAll(Data);
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            @Nullable
            @BindView(R.id.image_bg)
            RoundedImageView image_bg;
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
            @BindView(R.id.text_day_num)
            TextView text_day_num;
            @Nullable
            @BindView(R.id.text_club_name)
            TextView text_club_name;
            @Nullable
            @BindView(R.id.text_status)
            TextView text_status;

            MyViewHolder(View itemView) {
                super(itemView);
                // Fields are bound optionally, so a view missing from the row layout leaves its
                // field null.
                ButterKnife.bind(this, itemView);
            }
        }

        public void setData(List<CampListBean> listData) {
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
            // The row is inflated without a parent view group.
            return new MyViewHolder(View.inflate(mContext, R.layout.frag_item_camp_list, null));
        }

        @Override
        protected void onBindxViewHolder(final MyViewHolder holder, int position) {
            CampListBean bean = mListData.get(position);
            // Only the name and the image come from the bean; the other text fields get the same
            // text on every row.
            holder.text_camp_type.setText("训练营");
            // The template name is trimmed of surrounding whitespace before it is shown.
            holder.text_name.setText(bean.getTemplateName().trim());
            holder.text_time.setText("05.04-06.09");
            holder.text_day_num.setText("训练日 " + "28");
            holder.text_club_name.setText("天天健身俱乐部");
            holder.text_status.setText("报名中");
            // The placeholder drawable shows while the image loads, and the image is
            // center-cropped into the rounded view.
            Glide.with(mContext).load(bean.getImage()).asBitmap().centerCrop().placeholder(R.drawable.ic_img_image_null)
                    .into(holder.image_bg);
        }

    }
}
