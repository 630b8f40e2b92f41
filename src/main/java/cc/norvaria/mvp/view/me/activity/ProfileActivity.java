/*
 * Shows a user's profile: a collapsing header with blurred and round avatars and a nickname, a
 * three-tab pager, and bottom actions. The actions depend on whether the profile is the signed-in
 * user's own and whether the viewer is a friend. initData reads the user from intent extras and
 * sets up the views. After a 200 ms delay it asks the injected presenter to load the profile
 * through MeApi. The presenter answers through updateUserInfo, which passes the UserProfile to the
 * two listeners registered through the setters. onResume redraws the header after an edit, and
 * onOffsetChanged shows the toolbar title once the header is almost collapsed.
 */
package cc.norvaria.mvp.view.me.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.norvaria.R;
import cc.norvaria.mvp.module.login.entity.UserProfile;
import cc.norvaria.mvp.presenter.me.ProfilePresenterImpl;
import cc.norvaria.mvp.view.me.fragment.DynamicsFragment;
import cc.norvaria.mvp.view.me.fragment.ProfileFragment;
import cc.norvaria.mvp.view.me.fragment.TotalFragment;
import cc.norvaria.mvp.view.me.view.ProfileView;
import cc.norvaria.net.service.MeApi;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.widget.viewPager.MyViewPager;

import com.bumptech.glide.Glide;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 个人资料
 */
public class ProfileActivity extends MeBaseActivity implements ProfileView, AppBarLayout.OnOffsetChangedListener {
    /**
     * Set by ProfileActivity_MembersInjector. onCreate binds this presenter right after
     * super.onCreate, so injection has to be done by then.
     */
    @Inject
    ProfilePresenterImpl profilePresenter;
    @Inject
    MeApi meApi;
    @BindView(R.id.viewPager)
    MyViewPager viewPager;
    @BindView(R.id.iv_big_header)
    ImageView ivBigHeader;
    @BindView(R.id.tabLayout)
    SmartTabLayout tabLayout;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.iv_header_transparent)
    ImageView ivHeaderTransparent;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_start_chat)
    TextView tvStartChat;
    @BindView(R.id.tv_add_friend)
    TextView tvAddFriend;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    private ImageButton titleRightImageButton;
    private AppBarLayout appBarLayout;
    private TextView tvTitle;
    private ImageView ivEdit;
    private ImageView ivBack;
    /**
     * Pages in order: 0 dynamics, 1 total, 2 data.
     */
    private FragmentPagerItemAdapter adapter;
    /**
     * AppBarLayout显示文字临界值
     */
    private static final float PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR = 0.9f;

    private String userHXId;
    private boolean fromContactList;

    private String mNick;
    public String mAvatarUrl;
    public String mUserId;
    private boolean isFriend;
    /**
     * Both listeners are called from updateUserInfo without a null check, so they must be set
     * before a non-null profile arrives. The total listener is needed only while isUpdate is
     * false.
     */
    public OnUpdateUserInfoListener onUpdateUserInfoListener;
    public OnUpdateTotalInfoListener onUpdateTotalInfoListener;
    public UserProfile mUserProfile;
    /**
     * 修改个人资料
     */
    private final int REQUEST_CODE_EDITOR_PROFILE = 1;
    ArrayList<String> mtitleList = new ArrayList<>();
    /**
     * false for the first load started in initData, true for reloads started from onResume. While
     * true, updateUserInfo skips the total listener.
     */
    private boolean isUpdate = false;
    Fragment currentFragment;

    @Override
    public int getContentView() {
        return R.layout.act_friend_profile;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A translucent status bar lets the collapsing header draw behind it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // Gives the presenter this activity as its ProfileView, so its results come back through
        // updateUserInfo.
        profilePresenter.onBindView(this);
    }

    @Override
    protected void initInject() {
        meComponent.inject(this);
    }

    @Override
    public void initView() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar);
        appBarLayout.addOnOffsetChangedListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);

        CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        if (collapsingToolbar != null) {
            collapsingToolbar.setContentScrimColor(Color.parseColor("#FFFFFF"));
            // A blank title keeps CollapsingToolbarLayout from drawing its own title text; the
            // nickname appears through tvTitle instead.
            collapsingToolbar.setTitle("       ");
        }

        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivEdit = (ImageView) findViewById(R.id.iv_edit);

        // initData reads tvTitle, ivEdit and ivBack, so it must run after the findViewById calls
        // above.
        initData();

    }

    @Override
    @OnClick({R.id.tv_start_chat, R.id.tv_add_friend, R.id.iv_back, R.id.iv_edit})
    public void onClickView(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_edit:
                intent.setClass(this, EditorProfileActivity.class);
                startActivityForResult(intent, REQUEST_CODE_EDITOR_PROFILE);
                break;
            case R.id.tv_add_friend:
                break;
        }
    }

    @Override
    protected void setPresenter() {
        mPresenter = profilePresenter;
    }


    @Override
    protected void onHandle(Message msg) {

    }


    /**
     * Missing string extras come back null and missing boolean extras come back false.
     */
    public void initData() {
        mUserId = getIntent().getStringExtra("userId");
        mAvatarUrl = getIntent().getStringExtra("avatarUrl");
        mNick = getIntent().getStringExtra("nick");
        userHXId = getIntent().getStringExtra("userHXId");
        fromContactList = getIntent().getBooleanExtra("contactList", false);
        isFriend = getIntent().getBooleanExtra("isFriend", false);
        tvTitle.setText(mNick);

        tvStartChat.setVisibility(View.GONE);
        // A userId equal to the stored uid counts as the user's own profile: the bottom bar is
        // hidden and edit is shown. A null userId is treated as someone else's profile.
        if (mUserId != null && mUserId.equals(UserPrefHelperUtils.getInstance().getUserUid())) {
            rlBottom.setVisibility(View.GONE);
            ivEdit.setVisibility(View.VISIBLE);
        } else {
            ivEdit.setVisibility(View.GONE);

            rlBottom.setVisibility(View.VISIBLE);
            // For another user, chat is offered when opened from the contact list or when isFriend
            // is set; otherwise add-friend is offered.
            if (fromContactList || isFriend) {
                tvStartChat.setVisibility(View.VISIBLE);
                tvAddFriend.setVisibility(View.GONE);
            } else {
                tvAddFriend.setVisibility(View.VISIBLE);
                tvStartChat.setVisibility(View.GONE);
            }
        }

        mtitleList.add(getString(R.string.me_dynamic));
        mtitleList.add(getString(R.string.me_total));
        mtitleList.add(getString(R.string.me_data));

        tvNick.setText(mNick);
        // Tab titles come from the same string resources as mtitleList, and this order fixes which
        // fragment sits on each tab.
        adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add(getResources().getString(R.string.me_dynamic), DynamicsFragment.class)
                .add(getResources().getString(R.string.me_total), TotalFragment.class)
                .add(getResources().getString(R.string.me_data), ProfileFragment.class)
                .create());
        viewPager.setAdapter(adapter);
        viewPager.setScrollble(true);
        // Each page has at most two neighbours, so a limit of 3 keeps all three fragments created.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setViewPager(viewPager);

        // The same avatar URL feeds both the blurred full-width background and the round head
        // below; the placeholder shows while loading or when the URL is null.
        Glide.with(this).load(mAvatarUrl)
                .placeholder(R.drawable.ic_default_small_user_head)
                .bitmapTransform(new BlurTransformation(this)).dontAnimate()
                .into(ivBigHeader);
        Glide.with(this).load("").placeholder(R.drawable.me_translucent_backgroud).dontAnimate().into(ivHeaderTransparent);
        Glide.with(this).load(mAvatarUrl).placeholder(R.drawable.ic_default_small_user_head).dontAnimate().into(civHead);

        // Marks this as a first load, so the total listener also receives the result.
        isUpdate = false;
        getUserInfo(mUserId);

    }

    private void getUserInfo(final String userId) {
        // The request runs on mHandler 200 ms after this call rather than at once; userId is final
        // so the Runnable can capture it.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> params = new HashMap<>();
                params.put("userId", userId);
                profilePresenter.updateUserInfo(params, meApi);
            }
        }, 200);
    }

    @Override
    protected void onResume() {
        // When the editor has set this preference flag, the header is redrawn from the stored head
        // URL and name. The profile is then reloaded with isUpdate true, so only the user-info
        // listener fires.
        if (UserPrefHelperUtils.getInstance().getEditorProfileUpdate()) {
            Glide.with(this).load(UserPrefHelperUtils.getInstance().getUserHeadUrl()).dontAnimate().placeholder(R.drawable.ic_default_small_user_head).bitmapTransform(new BlurTransformation(this)).into(ivBigHeader);
            Glide.with(this).load(UserPrefHelperUtils.getInstance().getUserHeadUrl()).placeholder(R.drawable.ic_default_small_user_head).dontAnimate().into(civHead);
            tvNick.setText(UserPrefHelperUtils.getInstance().getUserName());
            isUpdate = true;
            getUserInfo(mUserId);
        }

        super.onResume();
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
    public void updateUserInfo(UserProfile userProfile) {
        // A null profile is ignored: mUserProfile keeps its last value and no listener is called.
        if (userProfile != null) {
            mUserProfile = userProfile;

            if (!isUpdate)
                onUpdateTotalInfoListener.onUpdateTotalInfo(userProfile);

            onUpdateUserInfoListener.onUpdateUserInfo(userProfile);
        }
    }

    public interface OnUpdateUserInfoListener {
        void onUpdateUserInfo(UserProfile userProfile);
    }

    public interface OnUpdateTotalInfoListener {
        void onUpdateTotalInfo(UserProfile userProfile);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        int maxScroll = appBarLayout.getTotalScrollRange();
        // offset runs from 0 when expanded to minus the scroll range when collapsed, so this gives
        // the collapsed fraction. For example, offset -460 with range 500 gives 0.92, which shows
        // the title. A range of 0 makes the fraction NaN or infinite; NaN fails the comparison and
        // hides the title.
        float percentage = (float) Math.abs(offset) / (float) maxScroll;

        if (percentage > PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR) {
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
    }

    public void setOnUpdateUserInfoListener(OnUpdateUserInfoListener onUpdateUserInfoListener) {
        this.onUpdateUserInfoListener = onUpdateUserInfoListener;
    }

    public void setOnUpdateTotalInfoListener(OnUpdateTotalInfoListener onUpdateTotalInfoListener) {
        this.onUpdateTotalInfoListener = onUpdateTotalInfoListener;
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops appBarLayout from keeping and calling this activity after it is
        // destroyed.
        appBarLayout.removeOnOffsetChangedListener(this);
        super.onDestroy();
    }
}
