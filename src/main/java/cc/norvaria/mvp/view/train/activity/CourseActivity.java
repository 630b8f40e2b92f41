/*
 * Shows a club's courses as tabs, one page per course category. initView sets up the title bar and
 * tab strip and calls initData, which requests course data for the stored default club id through
 * the presenter. toCourse keeps the categories under template type "2" that contain courses. It
 * builds a pager adapter with one SportsPowerCourseFragment per category and signals mHandler.
 * onHandle then attaches that adapter to the pager and the tab strip.
 */
package cc.norvaria.mvp.view.train.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.mvp.module.train.entity.ClubByTplBean;
import cc.norvaria.mvp.module.train.entity.ClubByTplItemBean;
import cc.norvaria.mvp.presenter.train.CoursePresenterImpl;
import cc.norvaria.mvp.view.train.fragment.SportsPowerCourseFragment;
import cc.norvaria.mvp.view.train.view.CourseView;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.widget.dialog.ProgressDialog;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * 健身房课程
 */
public class CourseActivity extends TrainBaseActivity implements View.OnClickListener, CourseView {

    @BindView(R.id.base_title_left_imageButton)
    ImageButton baseTitleLeftImageButton;
    @BindView(R.id.base_title_center_textView)
    TextView baseTitleCenterTextView;
    @BindView(R.id.base_title_right_imageButton)
    ImageButton baseTitleRightImageButton;

    @BindView(R.id.viewpager_tab)
    SmartTabLayout viewpagerTab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private FragmentPagerItemAdapter adapter;


    /**
     * Categories that become tabs, rebuilt from scratch on each toCourse; its size also sets the
     * pager's offscreen limit.
     */
    private ArrayList<ClubByTplItemBean> dataList2 = new ArrayList<>();

    @Inject
    CoursePresenterImpl coursePresenter;
    @Inject
    TrainService trainService;
    private ProgressDialog progressDialog;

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
        return R.layout.activity_course;
    }

    @Override
    protected void initView() {
        setAllowFullScreenLinearLayout();
        setTitle(getString(R.string.club_course));
        getTitleLeftImageButton().setVisibility(View.VISIBLE);

        setTitleRightImgBtnRes(R.drawable.selector_train_collection);  // 收藏

        coursePresenter.onBindView(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.loading));

        // Stretches the tab strip to the full phone width held by App.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewpagerTab.getLayoutParams();
        params.width = App.getInstance().PHONE_WIDTH;
        viewpagerTab.setLayoutParams(params);

        initData();
    }


    private void initData() {
        // The dialog is dismissed in toCourse or in showErrorMsg, whichever the presenter calls.
        progressDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("clubId", UserPrefHelperUtils.getInstance().getDefClubId());
        coursePresenter.toCourse(params, trainService);
    }

    @OnClick({R.id.base_title_right_imageButton})
    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
            // Opens CourseCollectionActivity; this is the only click handled here.
            case R.id.base_title_right_imageButton:   // 收藏
                Intent intent = new Intent();
                intent.setClass(mContext, CourseCollectionActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void setPresenter() {
        mPresenter = coursePresenter;
    }

    @Override
    protected void onHandle(Message msg) {
        // Any message triggers this, so it relies on toCourse having built the adapter first; the
        // limit of size + 1 keeps every page alive, so 4 categories give a limit of 5.
        viewpager.setAdapter(adapter);
        viewpager.setOffscreenPageLimit(dataList2.size() + 1);
        viewpagerTab.setViewPager(viewpager);
    }

    @Override
    public void toCourse(ArrayList<ClubByTplBean> allData) {
        progressDialog.dismiss();
        if (allData != null) {
            // A repeat response replaces the tabs rather than adding to them.
            dataList2.clear();
            // 大分类为课程
            for (int i = 0; i < allData.size(); i++) {
                // Only top-level entries of type "2" are scanned, and within them only categories
                // holding at least one item; for example, categories with 3, 0 and 2 courses yield
                // two tabs.
                if (allData.get(i).getTplType().equalsIgnoreCase("2")) {
                    for (int k = 0; k < allData.get(i).getDataList().size(); k++) {
                        if (allData.get(i).getDataList().get(k).getDataList().size() > 0) {
                            dataList2.add(allData.get(i).getDataList().get(k));
                        }
                    }
                }
            }


            FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
            for (int i = 0; i < dataList2.size(); i++) {
                // Each fragment gets its category id as an argument, and the tab title is the
                // category name.
                Bundle bundle = new Bundle();
                bundle.putString("categoryId", dataList2.get(i).getCategoryId());
                creator.add(
                        dataList2.get(i).getCategoryName(),
                        SportsPowerCourseFragment.class,
                        bundle
                );
            }
            adapter = new FragmentPagerItemAdapter(
                    getSupportFragmentManager(),
                    creator.create());
            // The pager is wired in onHandle via this message rather than here.
            if (mHandler != null) mHandler.sendEmptyMessage(0);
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
        // On failure only the dialog is closed, and the pager stays as it was.
        progressDialog.dismiss();
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }
}
