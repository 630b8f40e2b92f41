/*
 * Runs a three-page introduction in a ViewPager, with one selectable dot per page and a finish
 * button that appears on the last page. onCreate adds this activity to the app stack and binds the
 * views. initView builds the page views, builds the dots from them, then attaches the adapter and
 * this page listener. onPageSelected keeps the dots, the caption text and the button in step with
 * the current page. Finishing stores false for the first-open preference and moves on to
 * LoginActivity.
 */
package cc.norvaria.mvp.view.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.spref.UserPrefHelperUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动页（引导页）
 */

public class GuideActivity extends LoginBaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.vp_guide)
    ViewPager vpGuide;
    @BindView(R.id.ll_guide)
    LinearLayout llGuide;
    @BindView(R.id.tv_guide)
    TextView tvGuide;
    @BindView(R.id.btn_guide_finish)
    Button btnGuideFinish;

    private ArrayList<View> imageViews;
    private ImageView[] dotViews;
    /**
     * The three arrays are parallel: index i gives page i its background, caption and circle text,
     * and imgs.length sets how many pages and dots there are.
     */
    private int[] imgs = {R.drawable.bg_guide1, R.drawable.bg_guide2, R.drawable.bg_guide3};
    private int[] strs = {R.string.guide_text_1, R.string.guide_text_2, R.string.guide_text_3};

    private int[] circlestrs =
            {R.string.guide_circle_text_1, R.string.guide_circle_text_2, R.string.guide_circle_text_3};

    @Override
    protected void initInject() {

    }

    @Override
    protected int getContentView() {
        return R.layout.act_guide;
    }

    @Override
    protected void initView() {
        initImgs();
        initDots();
        vpGuide.setAdapter(new MyPagerAdapter(imageViews));
        vpGuide.addOnPageChangeListener(this);

    }

    @Override
    protected void onClickView(View v) {
    }

    @Override
    protected void setPresenter() {

    }

    @Override
    protected void onHandle(Message msg) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.addActivityToStack(this);
        setAllowFullScreenBaseView(titleView);
        ButterKnife.bind(this);
    }

    /**
     * 初始化View数据
     */
    private void initImgs() {
        imageViews = new ArrayList<View>();
        for (int i = 0; i < imgs.length; i++) {
            View mguideview = View.inflate(this, R.layout.view_guide, null);
            TextView tvright= (TextView)mguideview.findViewById(R.id.tv_guide_circle_right);
            TextView tvleft = (TextView)mguideview.findViewById(R.id.tv_guide_circle_left);
            // Page 1 shows a fixed string in the left view, and every other page shows
            // circlestrs[i] in the right view. For i = 1 that fixed string equals circlestrs[1],
            // so only the side of the text changes.
            if(i==1){
                tvleft.setVisibility(View.VISIBLE);
                tvleft.setText(R.string.guide_circle_text_2);
            }else {
                tvright.setVisibility(View.VISIBLE);
                tvright.setText(circlestrs[i]);
            }
            ImageView imageView = (ImageView) mguideview.findViewById(R.id.iv_guide);
            imageView.setBackgroundResource(imgs[i]);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageViews.add(mguideview);
        }
    }

    /**
     * 以下是小点点设置
     */
    private void initDots() {
        // Each dot is 20 by 20 pixels with 10-pixel margins on the left, top and right. These are
        // raw pixels, not dp.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
        params.setMargins(10, 10, 10, 0);

        // initDots must run after initImgs because it loops over imageViews. It sizes dotViews
        // from imgs, and the two match, since initImgs adds one view per image.
        dotViews = new ImageView[imgs.length];
        for (int i = 0; i < imageViews.size(); i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(params);
            imageView.setImageResource(R.drawable.dot_selecter);
            if (i == 0) {//默认启动时，选中第0个小圆点
                imageView.setSelected(true);
            } else {
                imageView.setSelected(false);
            }
            dotViews[i] = imageView;
            // A final copy of i is captured so that each dot moves the pager to its own page.
            final int finalI = i;
            dotViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    vpGuide.setCurrentItem(finalI);
                }
            });
            llGuide.addView(imageView);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * 页面切换时更新小圆点、文字和完成按钮
     */
    @Override
    public void onPageSelected(int position) {
        // For position 2 of three pages, dot 2 is selected, the caption becomes strs[2] and the
        // finish button is shown, while any other position hides the button. The button check does
        // not depend on i, so it gives the same result on each pass.
        for (int i = 0; i < dotViews.length; i++) {
            if (position == i) {
                dotViews[i].setSelected(true);
                tvGuide.setText(strs[i]);
            } else {
                dotViews[i].setSelected(false);
            }
            if (position == dotViews.length - 1) {
                btnGuideFinish.setVisibility(View.VISIBLE);
            } else {
                btnGuideFinish.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 引导页  左右滑动-设置适配器
     */
    class MyPagerAdapter extends PagerAdapter {
        private List<View> imgs;

        public MyPagerAdapter(List<View> imgs) {
            this.imgs = imgs;
        }

        @Override
        public int getCount() {
            return imgs.size();
        }

        /**
         * Each page's key object is the view itself, because instantiateItem returns the view it
         * adds.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The views stay in the list for the adapter's whole life and are added again when the
            // pager needs them; destroyItem only detaches them.
            View view = imgs.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(imgs.get(position));
        }
    }

    @OnClick(R.id.btn_guide_finish)
    public void onViewClicked() {
        // Storing false here marks the guide as completed before leaving.
        UserPrefHelperUtils.getInstance().setIsFirstOpenApp(false);
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
        // finish takes the guide off the back stack, so pressing back from login does not return
        // here.
        finish();
    }
}
