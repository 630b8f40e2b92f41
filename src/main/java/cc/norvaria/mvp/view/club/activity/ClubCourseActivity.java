/*
 * Shows a club's course page: a top banner of recommended templates and, below it, one horizontal
 * course row per category. initView binds the presenter to this view, reads the club id and name
 * from user preferences and sends two requests keyed by clubId. toClubRecommView fills the banner
 * from a template list. toClubCourseView sorts grouped course data into two lists and posts
 * message 0, so onHandle builds the rows through showCourse. Tapping a banner page or a course
 * item opens CourseDetailsActivity with a shared-element transition.
 */
package cc.norvaria.mvp.view.club.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cc.norvaria.R;
import cc.norvaria.mvp.module.train.entity.ClubByTplBean;
import cc.norvaria.mvp.module.train.entity.ClubByTplItemBean;
import cc.norvaria.mvp.module.train.entity.TemplateBean;
import cc.norvaria.mvp.presenter.club.ClubDetailsPresenterImpl;
import cc.norvaria.mvp.view.club.adapter.ClubOpenAdapter;
import cc.norvaria.mvp.view.club.adapter.SpaceItemDecoration;
import cc.norvaria.mvp.view.club.view.ClubDetailsView;
import cc.norvaria.mvp.view.train.activity.CourseDetailsActivity;
import cc.norvaria.mvp.view.train.activity.CourseTypeActivity;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.utils.UIutils;
import cc.norvaria.widget.ScrollableFrameLayout;
import cc.norvaria.widget.convenientbanner.CBPageAdapter;
import cc.norvaria.widget.convenientbanner.CBViewHolderCreator;
import cc.norvaria.widget.convenientbanner.ConvenientBanner;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * 训练营 训练 课程公开课
 */

public class ClubCourseActivity extends ClubBaseActivity implements ClubDetailsView, View.OnClickListener {

    /**
     * Filled by the ViewBinder's bind and set back to null when its unbinder runs, so code that
     * may run after teardown checks it first (see onHandle).
     */
    @BindView(R.id.linear_add)
    LinearLayout linear_add;
    @BindView(R.id.frame_layout_top)
    ScrollableFrameLayout frame_layout_top;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    /**
     * Set by mTrainComponent in initInject; null until then, yet initView dereferences it.
     */
    @Inject
    ClubDetailsPresenterImpl presenter;
    @Inject
    TrainService trainService;
    /**
     * Created in initView; showCourse inflates every row with it, so rows can only be built after
     * initView.
     */
    private LayoutInflater mInflater;
    /**
     * Overwritten in initView with the default club id from user preferences, then sent as the
     * clubId parameter of both requests.
     */
    private String clubId = "";
    //课程 二级分类数据 (tplType 2)
    private ArrayList<ClubByTplItemBean> dataList2 = new ArrayList();
    //tplType 3
    private ArrayList<ClubByTplItemBean> dataList3 = new ArrayList();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initInject() {
        mTrainComponent.inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.frag_club_open_course;
    }

    @Override
    protected void initView() {
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        mInflater = LayoutInflater.from(mContext);
        // Binds before initData, so the presenter already holds this view when the requests go
        // out.
        presenter.onBindView(this);
        clubId = UserPrefHelperUtils.getInstance().getDefClubId();
        setTitle(UserPrefHelperUtils.getInstance().getClubName());
        initData();
    }

    @Override
    protected void onClickView(View v) {
    }

    /**
     * Builds a separate map for each request, each holding only clubId: one for recommended
     * templates, one for the course view.
     */
    private void initData() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("clubId", clubId);
        presenter.toClubRecommTpl(params, trainService);
        HashMap<String, String> mapparams = new HashMap<String, String>();
        mapparams.put("clubId", clubId);
        presenter.toClubCourseView(mapparams, trainService);
    }

    @Override
    protected void setPresenter() {
        mPresenter = presenter;
    }

    @Override
    public void onClick(View v) {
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

    /**
     * Rebuilds both lists from scratch on each call; a null argument leaves them and the screen
     * unchanged. Only groups whose tplType is "2" or "3" (case ignored) are read, and in them only
     * items whose own dataList is non-empty are kept. Example: a type "2" group whose three items
     * hold 4, 0 and 2 children adds two entries to dataList2.
     */
    @Override
    public void toClubCourseView(ArrayList<ClubByTplBean> allData) {
        if (allData != null) {
            dataList2.clear();
            dataList3.clear();
            for (int i = 0; i < allData.size(); i++) {
                if (allData.get(i).getTplType().equalsIgnoreCase("2")) {
                    for (int k = 0; k < allData.get(i).getDataList().size(); k++) {
                        if (allData.get(i).getDataList().get(k).getDataList().size() > 0) {
                            dataList2.add(allData.get(i).getDataList().get(k));
                        }
                    }
                } else if (allData.get(i).getTplType().equalsIgnoreCase("3")) {
                    for (int k = 0; k < allData.get(i).getDataList().size(); k++) {
                        if (allData.get(i).getDataList().get(k).getDataList().size() > 0) {
                            dataList3.add(allData.get(i).getDataList().get(k));
                        }
                    }
                }
            }
            // Row building is deferred to onHandle through the handler with message 0, even when
            // both lists came out empty.
            mHandler.sendEmptyMessage(0);
        }
    }

    @Override
    public void toClubRecommView(ArrayList<TemplateBean> templateList) {
        // With a null or empty list the top frame keeps whatever visibility the layout gives it.
        if (templateList != null && templateList.size() > 0) {
            frame_layout_top.setVisibility(View.VISIBLE);
            setViewPager(templateList);
        }
    }

    @Override
    protected void onHandle(Message msg) {
        switch (msg.what) {
            case 0:
                // linear_add is null once the bindings are cleared, so a message that arrives
                // after teardown does nothing.
                if (linear_add != null) {
                    showCourse();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the banner's automatic paging before the base teardown runs.
        if (convenientBanner != null) {
            convenientBanner.stopTurning();
        }
        super.onDestroy();
    }

    // Adds one horizontal course list per category to linear_add
    private void showCourse() {
        if (dataList2.size() > 0) {
            for (int i = 0; i < dataList2.size(); i++) {
                // Inflated with attachToRoot false, so the row gets linear_add's layout params but
                // is only added at the end of the loop.
                View view = mInflater.inflate(R.layout.frag_club_open_course_item, linear_add, false);
                RecyclerView rv = (RecyclerView) view.findViewById(R.id.my_recycler_view);
                TextView text_course_name = (TextView) view.findViewById(R.id.text_course_name);
                TextView text_course_more = (TextView) view.findViewById(R.id.text_course_more);
                text_course_name.setText(dataList2.get(i).getCategoryName());
                // Copied into a final local so both click listeners can capture the category
                // index; they read dataList2 again at click time.
                final int finalI = i;
                text_course_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, CourseTypeActivity.class);
                        // CourseTypeActivity receives the id and name of the category whose "more"
                        // text was tapped.
                        intent.putExtra("categoryId", dataList2.get(finalI).getCategoryId());
                        intent.putExtra("categoryName", dataList2.get(finalI).getCategoryName());
                        startActivity(intent);
                    }
                });
                ClubOpenAdapter clubOpenAdapter = new ClubOpenAdapter(mContext, dataList2.get(i).getDataList());
                rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                // Every row uses the same item spacing, read from the padding_search_bar
                // dimension.
                int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.padding_search_bar);
                rv.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
                rv.setHasFixedSize(true);
                rv.setAdapter(clubOpenAdapter);
                // position is the item's place inside this row, so it indexes the category's own
                // child list.
                clubOpenAdapter.setOnItemClickListener(new ClubOpenAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Every child in a category must be a CategoryBean, or this call throws on
                        // click.
                        ClubCourseActivity.this.ToCourseDetails(view,dataList2.get(finalI)
                                .getDataList().get(position).getTemplateId());
                    }
                });
                linear_add.addView(view);
            }
        }
    }

    /**
     * The tapped view is paired with the transition name IMAGE; the shared-element animation only
     * matches if CourseDetailsActivity gives its view that same name.
     */
    private void ToCourseDetails(View view, String templateId) {
        Intent intent = new Intent();
        intent.setClass(mContext, CourseDetailsActivity.class);
        intent.putExtra("templateId", templateId);
        Pair pair = new Pair(view, "IMAGE");
        ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(this, pair);
        ActivityCompat.startActivity(mContext, intent, activityOptions.toBundle());
    }

    private void setViewPager(final ArrayList<TemplateBean> mList_advert) {
        // Each page is drawn by a new MediaBeanView holder; the two drawables are the idle and the
        // selected indicator dot.
        convenientBanner.setPages(new CBViewHolderCreator<MediaBeanView>() {
            @Override
            public MediaBeanView createHolder() {
                return new MediaBeanView();
            }
        }, mList_advert).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setPageTransformer(ConvenientBanner.Transformer.DefaultTransformer);
        // Auto-paging every 5000 ms starts only with at least two templates; a single page stays
        // still.
        if (convenientBanner != null && mList_advert.size() > 1) {
            convenientBanner.startTurning(5000);
        }
    }

    /**
     * Holder for one banner page: createView inflates the layout once and keeps its child views,
     * and UpdateUI refills them from the template at a given position.
     */
    class MediaBeanView implements CBPageAdapter.Holder<TemplateBean> {
        private View view;
        private ImageView bgImg;
        private TextView text_name, text_title;

        @SuppressLint("InflateParams")
        @Override
        public View createView(Context context) {
            // Inflated without a parent, so the banner supplies the layout params when it adds the
            // page.
            view = LayoutInflater.from(context).inflate(R.layout.banner_course_view_item, null);
            bgImg = (ImageView) view.findViewById(R.id.image_bg);
            text_name = (TextView) view.findViewById(R.id.text_name);
            text_title = (TextView) view.findViewById(R.id.text_title);

            return view;
        }

        @Override
        public void UpdateUI(Context context, int position, final TemplateBean bean) {
            // Glide is bound to the activity's mContext rather than the context argument.
            Glide.with(mContext).load(bean.getImage()).asBitmap().into(bgImg);
            text_name.setText(bean.getTemplateName());
            // The second line reads: the getMinTime text of totalTime, two spaces, then the
            // degree.
            text_title.setText(UIutils.getMinTime(bean.getTotalTime()) + "  " + bean.getDegree());
            // The listener is replaced on every update, so a reused page opens the template it
            // currently shows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToCourseDetails(v, bean.getTemplateId());
                }
            });
        }
    }
}
