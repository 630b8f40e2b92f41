/*
 * Shows a camp's details screen in one of two layouts, chosen by the integer extra campType, which
 * defaults to 0. Type 0 shows the scrolling content and the time label. Type 1 shows the
 * information block and the about link, and uses a three-button radio group to switch fragments
 * inside frame_content. initView binds the presenter, applies the layout for the type, then fills
 * the course list and the horizontal avatar row. Tab fragments are found by tag, so instances the
 * FragmentManager already holds are shown again instead of being added twice.
 */
package cc.norvaria.mvp.view.find.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.norvaria.R;
import cc.norvaria.mvp.module.club.entity.ClubRankingBean;
import cc.norvaria.mvp.module.find.entity.CampDetailsBean;
import cc.norvaria.mvp.module.find.entity.CampDynamicBean;
import cc.norvaria.mvp.module.find.entity.CampStatusBean;
import cc.norvaria.mvp.module.train.entity.CourseDetailsTemplateItemBean;
import cc.norvaria.mvp.presenter.find.CampDetailsPresenterImpl;
import cc.norvaria.mvp.view.club.activity.ClubBaseActivity;
import cc.norvaria.mvp.view.find.adapter.CampCourseAdapter;
import cc.norvaria.mvp.view.find.fragment.CampCompletionStatusFragment;
import cc.norvaria.mvp.view.find.fragment.CampTrainDynamicFragment;
import cc.norvaria.mvp.view.find.view.CampDetailsStatusView;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.utils.adapter.BaseRecyclerAdapter;
import cc.norvaria.utils.adapter.BaseRecyclerHolder;
import cc.norvaria.utils.adapter.DefaultAdapter;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * @desc : 训练营详情
 */
public class CampDetailsActivity extends ClubBaseActivity implements View.OnClickListener
        ,CampDetailsStatusView{
    /**
     * Set by mTrainComponent in initInject. The same instance is handed to the base class through
     * setPresenter.
     */
    @Inject
     CampDetailsPresenterImpl presenter;
    @Inject
    TrainService trainService;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.appbarlayout)
    AppBarLayout appbarlayout;
    @BindView(R.id.view_content)
    NestedScrollView view_content;
    @BindView(R.id.recyclerView_num)
    RecyclerView recyclerView_num;
    @BindView(R.id.course_list)
    RecyclerView course_list;
    @BindView(R.id.linear_information)
    LinearLayout linear_information;
    @BindView(R.id.frame_content)
    FrameLayout frame_content;
    @BindView(R.id.text_about)
    TextView text_about;
    @BindView(R.id.text_grade)
    TextView text_grade;
    @BindView(R.id.text_day_num)
    TextView text_day_num;
    @BindView(R.id.text_all_time)
    TextView text_all_time;
    @BindView(R.id.radio_button_1)
    RadioButton radio_button_1;
    @BindView(R.id.radio_button_2)
    RadioButton radio_button_2;
    @BindView(R.id.radio_button_3)
    RadioButton radio_button_3;
    @BindView(R.id.relative_bottom)
    RelativeLayout relative_bottom;
    @BindView(R.id.text_time)
    TextView text_time;
    /**
     * Assigned only in the type 1 branch of viewType. setSelectItem and hideAllFragment
     * dereference it, so they must run only after that branch.
     */
    private FragmentManager fragmentManager;
    /**
     * Holds the value read from the intent. It is 0 when the extra is absent. Any value other than
     * 0 or 1 leaves every view as the layout declares it.
     */
    private int campType=0;
    private CampCourseAdapter campCourseAdapter;
    private MyRecyclerAdapter adapter;
    /**
     * Each of the three tab indexes maps to one of these tags: index 0 to WWC, index 1 to YWC and
     * index 2 to TRAIN_DYNAMIC.
     */
    private static final String WWC_FRAGMENT_TAG = "WWC_FRAGMENT_DATA";
    private static final String YWC_FRAGMENT_TAG = "YWC_FRAGMENT_DATA";
    private static final String TRAIN_DYNAMIC_TAG = "TRAIN_DYNAMIC_DATA";
    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake while this activity's window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initInject() {
        // initView dereferences presenter, so this injection has to happen before it.
        mTrainComponent.inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_find_camp_details;
    }
    @Override
    protected void initView() {
        // Registers this activity as the presenter's view, so the CampDetailsStatusView callbacks
        // below receive its results.
        presenter.onBindView(this);
        campType=getIntent().getIntExtra("campType",0);
        viewType();
        initData();
    }

    private void viewType(){
        switch (campType){
            case 0:
                setSupportActionBar(mToolbar);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setTitle("训练图腾");
                view_content.setVisibility(View.VISIBLE);
                text_time.setVisibility(View.VISIBLE);
                linear_information.setVisibility(View.GONE);
                text_about.setVisibility(View.GONE);
                break;
            case 1:
                setSupportActionBar(mToolbar);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setTitle("");
                text_time.setVisibility(View.GONE);
                view_content.setVisibility(View.GONE);
                linear_information.setVisibility(View.VISIBLE);
                text_about.setVisibility(View.VISIBLE);
                relative_bottom.setVisibility(View.GONE);
                // The manager is fetched before setSelectItem(0), which depends on it.
                fragmentManager = getSupportFragmentManager();
                RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
                radioGroup.setOnCheckedChangeListener(typeListener);
                // This opens the first tab directly instead of checking its radio button.
                // setSelectItem uses each button's selected flag, not its checked state, to skip
                // reopening the current tab.
                setSelectItem(0);
                break;
        }
    }

    private void initData(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        course_list.setLayoutManager(layoutManager);
        campCourseAdapter = new CampCourseAdapter(this, R.layout.frag_camp_course);
        course_list.setAdapter(campCourseAdapter);
        // Stops the course list from taking focus when the screen opens.
        course_list.setFocusable(false);
        ArrayList<CourseDetailsTemplateItemBean> list=new ArrayList<>();
        // Four default-constructed beans give the course list four rows.
        for (int i=0;i<4;i++){
            CourseDetailsTemplateItemBean courseDetailsTemplateItemBean=new CourseDetailsTemplateItemBean();
            list.add(courseDetailsTemplateItemBean);
        }
        campCourseAdapter.setDatas(list);
        recyclerView_num.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        recyclerView_num.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The negative right offset pulls each avatar left over the previous one. For
                // example, with indicator_right_padding at 10px, each following item starts 10px
                // inside its neighbour.
                outRect.right = -getResources().getDimensionPixelSize(R.dimen.indicator_right_padding);
            }
        });
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip a full
        // relayout.
        recyclerView_num.setHasFixedSize(true);
        adapter = new MyRecyclerAdapter(this,R.layout.frag_item_camp_user);
        recyclerView_num.setAdapter(adapter);
        adapter.setOnItemClickListener(new DefaultAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {

            }
        });
        ArrayList<ClubRankingBean> data = new ArrayList<>();
        // Three default beans give the avatar row three items.
        for (int i=0;i<3;i++){
            ClubRankingBean clubRankingBean=new ClubRankingBean();
            data.add(clubRankingBean);
        }
        adapter.setDatas(data);
    }

    /**
     * Maps the radio ids to tab indexes 0, 1 and 2; any other id is ignored. This field is
     * initialised when the activity is constructed, so it already exists when viewType registers
     * it.
     */
    private final RadioGroup.OnCheckedChangeListener typeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.radio_button_1:
                    setSelectItem(0);
                    break;
                case R.id.radio_button_2:
                    setSelectItem(1);
                    break;
                case R.id.radio_button_3:
                    setSelectItem(2);
                    break;
            }
        }
    };

    private void setSelectItem(int index) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        switch (index) {
            case 0:
                // Tapping the tab that is already selected does nothing. Otherwise all selected
                // flags are cleared, every existing tab fragment is hidden, and this tab is
                // marked. Its fragment is added on the first visit and shown on later visits.
                if (!radio_button_1.isSelected()) {
                    setMenuNormal();
                    hideAllFragment(fragmentTransaction);
                    radio_button_1.setSelected(true);
                    // A null result means this tab has never been added, so a new fragment is
                    // created and tagged for later lookups.
                    Fragment wFragment = fragmentManager.findFragmentByTag(WWC_FRAGMENT_TAG);
                    if (wFragment == null) {
                        // Tabs 0 and 1 use the same fragment class and differ only in the first
                        // argument, 0 or 1. Tab 2 uses CampTrainDynamicFragment with 3.
                        wFragment = CampCompletionStatusFragment.newInstance(0,"");
                        fragmentTransaction.add(R.id.frame_content, wFragment, WWC_FRAGMENT_TAG);
                    } else {
                        fragmentTransaction.show(wFragment);
                    }
                }
                break;
            case 1:
                if (!radio_button_2.isSelected()) {
                    setMenuNormal();
                    hideAllFragment(fragmentTransaction);
                    radio_button_2.setSelected(true);
                    Fragment yFragment = fragmentManager.findFragmentByTag(YWC_FRAGMENT_TAG);
                    if (yFragment == null) {
                        yFragment = CampCompletionStatusFragment.newInstance(1,"");
                        fragmentTransaction.add(R.id.frame_content, yFragment, YWC_FRAGMENT_TAG);
                    } else {
                        fragmentTransaction.show(yFragment);
                    }
                }
                break;
            case 2:
                if (!radio_button_3.isSelected()) {
                    setMenuNormal();
                    hideAllFragment(fragmentTransaction);
                    radio_button_3.setSelected(true);
                    Fragment xFragment = fragmentManager.findFragmentByTag(TRAIN_DYNAMIC_TAG);
                    if (xFragment == null) {
                        xFragment = CampTrainDynamicFragment.newInstance(3,"");
                        fragmentTransaction.add(R.id.frame_content, xFragment, TRAIN_DYNAMIC_TAG);
                    } else {
                        fragmentTransaction.show(xFragment);
                    }
                }
                break;
            default:
                break;
        }
        // The transaction is committed even when the guard skipped every change.
        // commitAllowingStateLoss permits a commit after state has been saved, at the cost of
        // losing this change if the activity is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Hides whichever tab fragments exist; a null result means that tab was never opened. The
     * hides go into the same transaction as the later add or show, so only the chosen tab is
     * visible after the commit.
     */
    private void hideAllFragment(FragmentTransaction fragmentTransaction) {
        Fragment wFragment = fragmentManager.findFragmentByTag(WWC_FRAGMENT_TAG);
        Fragment yFragment = fragmentManager.findFragmentByTag(YWC_FRAGMENT_TAG);
        Fragment xFragment = fragmentManager.findFragmentByTag(TRAIN_DYNAMIC_TAG);
        if (wFragment != null) {
            fragmentTransaction.hide(wFragment);
        }
        if (yFragment != null) {
            fragmentTransaction.hide(yFragment);
        }
        if (xFragment != null) {
            fragmentTransaction.hide(xFragment);
        }
    }

    /**
     * 选择菜单后将其余设置为默认值
     */
    private void setMenuNormal() {
        radio_button_1.setSelected(false);
        radio_button_2.setSelected(false);
        radio_button_3.setSelected(false);
    }

    @Override
    protected  void onResume(){
        super.onResume();
    }

    @Override
    @OnClick(R.id.text_about)
    protected void onClickView(View v) {
        // Only text_about is handled here. It opens CampDetailsInformationActivity with no extras.
        // The click arrives through the listener that the view binder installs.
        switch (v.getId()) {
            case R.id.text_about:
                Intent intent = new Intent();
                intent.setClass(mContext, CampDetailsInformationActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onKeyBack() {
        // The back key closes this screen directly.
        this.finish();
    }

    @Override
    protected void onHandle(Message msg) {

    }

    @Override
    protected void setPresenter() {
        // Exposes the injected presenter to the base class through mPresenter.
        mPresenter = presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showProgress(boolean pullToRefresh) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorMsg(String errorMsg) {

    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void toCampDetailsView(CampDetailsBean Bean) {
        // Fills the three summary labels with fixed texts.
        text_day_num.setText("21天");
        text_grade.setText("中级");
        text_all_time.setText("4周");
    }

    @Override
    public void toCampStatusView(ArrayList<CampStatusBean> Bean) {

    }

    @Override
    public void toAddCampView(ResponseBody Bean) {

    }

    @Override
    public void toCampTrainDynamic(CampDynamicBean Bean) {

    }

    /**
     * An inner class, so convert can reach the activity's mContext for Glide.
     */
    class MyRecyclerAdapter extends BaseRecyclerAdapter<ClubRankingBean> {

        public MyRecyclerAdapter(Context context, int itemLayoutId) {
            super(context, itemLayoutId);
        }

        @Override
        public void convert(BaseRecyclerHolder holder, ClubRankingBean item, int position) {
            CircleImageView logo = (CircleImageView) holder.getView(R.id.image_header);
            Glide.with(mContext).load("").asBitmap().centerCrop().placeholder(R.drawable.ic_default_small_user_head).into(logo);
        }
    }
}
