/*
 * Shows the user's default club on the home screen: a banner of club adverts, the club's address
 * and phone, shortcut tiles that open club screens, and a paged feed of members' training records.
 * Once the view is bound, initView sizes the header, fills the feed from a per-user cache and
 * calls initData. initData asks the presenter for the club details and the first feed page.
 * Results come back through the ClubHomeView callbacks toClubDetailsView and toClubDynamicView,
 * which store the data and send handler messages 1 and 2, and onHandle then refreshes the banner,
 * the address text and the adapter. startIndex is the shared paging offset, moved in steps of 30
 * by refresh, load-more, errors and reloads.
 */
package cc.norvaria.mvp.view.home;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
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
import butterknife.OnClick;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.constant.Config;
import cc.norvaria.mvp.module.club.entity.BannerData;
import cc.norvaria.mvp.module.club.entity.ClubDetailsBean;
import cc.norvaria.mvp.module.club.entity.ClubDynamicBean;
import cc.norvaria.mvp.module.train.listener.Action;
import cc.norvaria.mvp.presenter.club.ClubHomePersenterImpl;
import cc.norvaria.mvp.view.club.activity.ClubCampDetailsActivity;
import cc.norvaria.mvp.view.club.activity.ClubCoachActivity;
import cc.norvaria.mvp.view.club.activity.ClubCoachReserveActivity;
import cc.norvaria.mvp.view.club.activity.ClubCourseExerciseActivity;
import cc.norvaria.mvp.view.club.activity.ClubManageActivity;
import cc.norvaria.mvp.view.club.activity.ClubRankingAllActivity;
import cc.norvaria.mvp.view.club.fragment.ClubBaseFragment;
import cc.norvaria.mvp.view.club.view.ClubHomeView;
import cc.norvaria.mvp.view.train.activity.CourseDetailsActivity;
import cc.norvaria.mvp.view.train.activity.FindWebActivity;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.DateUtils;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.utils.UIutils;
import cc.norvaria.utils.club.ClubHelper;
import cc.norvaria.utils.train.TrainCacheData;
import cc.norvaria.widget.ScrollableFrameLayout;
import cc.norvaria.widget.convenientbanner.CBPageAdapter;
import cc.norvaria.widget.convenientbanner.CBViewHolderCreator;
import cc.norvaria.widget.convenientbanner.ConvenientBanner;
import cc.norvaria.widget.dialog.GlobalDialog;
import cc.norvaria.widget.dialog.ProgressDialog;
import cc.norvaria.widget.roundedimageview.RoundedImageView;
import cc.norvaria.widget.xRecyclerView;
import cc.norvaria.widget.zxing.activity.CaptureActivity;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * 主页俱乐部
 */
public class ClubFragment extends ClubBaseFragment implements View.OnClickListener, ClubHomeView {
    @BindView(R.id.text_title_name)
    TextView text_title_name;
    @BindView(R.id.image_club_scan)
    ImageView image_club_scan;
    @BindView(R.id.linear_title)
    LinearLayout linearTitle;

    @Inject
    ClubHomePersenterImpl presenter;
    @Inject
    TrainService trainService;
    @BindView(R.id.text_address)
    TextView text_address;
    @BindView(R.id.image_phone)
    ImageView image_phone;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.frame_layout_top)
    ScrollableFrameLayout frame_layout_top;
    @BindView(R.id.my_recycler_view)
    xRecyclerView my_recycler_view;

    private ProgressDialog progressDialog;
    /**
     * Banner entries, replaced on each club-details result and handed to the banner by
     * setViewPager.
     */
    private ArrayList<BannerData> mList_advert = new ArrayList<>();
    /**
     * Feed rows in display order; the adapter keeps its own copy, which message 2 refreshes.
     */
    private List<ClubDynamicBean> mList = new ArrayList<>();
    /**
     * Offset of the feed page to request: 0 for the first page, then 30, 60 and so on, one step
     * per load-more.
     */
    private int startIndex = 0;
    @BindView(R.id.view_top)
    View view_top;
    /**
     * Empty until club details supply the real address; both copying and the address label read
     * it.
     */
    private String address = "";
    private String businessTime;
    private ClubHomeAdapter clubHomeAdapter;
    /**
     * Set from club details and dialled by the phone icon.
     */
    private String phone;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_sport_club, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView reads the bound fields, so binding has to happen before it runs.
        ButterKnife.bind(this, view);
        // Hands this fragment to the presenter as its ClubHomeView before initView makes any
        // request.
        presenter.onBindView(this);
        initView();
    }

    @Override
    protected void initInject() {
        // Fills the @Inject fields presenter and trainService from mTrainComponent.
        mTrainComponent.inject(this);
    }


    private void initView() {
        // view_top is given the status bar's height, which reserves that much room at the top of
        // the screen.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                , UIutils.getStatusBarHeight(activityContext));
        view_top.setLayoutParams(layoutParams);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.loading));

        // The cast assumes the header sits in a LinearLayout; any failure is only logged, and the
        // header then keeps its layout height.
        try {
            LinearLayout.LayoutParams Params = (LinearLayout.LayoutParams) frame_layout_top.getLayoutParams();
            // Gives the banner header a 16:9 shape from App.PHONE_WIDTH; for example, a width of
            // 1600 gives 1600 / 16 * 9 = 900.
            Params.height = (App.PHONE_WIDTH / 16) * 9;
            frame_layout_top.setLayoutParams(Params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The user's cached feed is shown at once, before the network page arrives.
        mList = TrainCacheData.getDynamicDataList(UserPrefHelperUtils.getInstance().getUserUid());
        clubHomeAdapter = new ClubHomeAdapter(activityContext, mList);
        my_recycler_view.setAdapter(clubHomeAdapter);
        my_recycler_view.setListener(new xRecyclerView.xAdapterListener() {
            @Override
            public void startRefresh() {
                // Pull-to-refresh restarts at offset 0, which makes toClubDynamicView clear the
                // list and rewrite the cache.
                startIndex = 0;
                initDynamic();
            }

            @Override
            public void startLoadMore() {
                // Each load-more asks for the next 30 rows, for example moving the offset from 30
                // to 60; showErrorMsg takes the step back if the request fails.
                startIndex = startIndex + 30;
                initDynamic();
            }
        });
        my_recycler_view.setFocusable(false);
        // A long press copies the address without opening the map choice that a plain click shows.
        text_address.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                CopyToClipboard(activityContext, address);
                ToastUtil.show("已复制到粘贴板！");
                return true;
            }
        });
        initData();

        // Registers mAction so that a club change signalled elsewhere triggers a reload; onDestroy
        // removes it.
        App.getInstance().regeditAction(mAction);
    }

    private void initData() {
        // The stored club name is shown right away, before the details request returns.
        if (text_title_name != null) {
            text_title_name.setText(UserPrefHelperUtils.getInstance().getClubName());
        }
        // Both requests use the stored default club id, so switching clubs only needs initData to
        // run again.
        HashMap<String, String> params = new HashMap<>();
        params.put("clubId", UserPrefHelperUtils.getInstance().getDefClubId());
        presenter.toClubDetails(params, trainService);

        initDynamic();
    }

    /**
     * Rebuilds the banner pages from mList_advert. It starts turning pages every 5000 ms only when
     * there are two or more entries, so a single advert stays still.
     */
    private void setViewPager() {
        convenientBanner.setPages(
                new CBViewHolderCreator<MediaBeanView>() {
                    @Override
                    public MediaBeanView createHolder() {
                        return new MediaBeanView();
                    }
                }, mList_advert)
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator,
                        R.drawable.ic_page_indicator_focused})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setPageTransformer(ConvenientBanner.Transformer.DefaultTransformer);
        if (convenientBanner != null && mList_advert.size() > 1) {
            convenientBanner.startTurning(5000);
        }
    }

    @Override
    @OnClick({R.id.image_club_manage, R.id.linear_ranking, R.id.linear_template, R.id.linear_coach,
            R.id.linear_make, R.id.text_address, R.id.image_phone, R.id.image_club_scan})
    public void onClick(View v) {
        Intent intent;
        // One handler serves every id listed in @OnClick: the five tiles each open a screen, while
        // address, phone and scan go to helper methods.
        switch (v.getId()) {
            case R.id.image_club_manage:
                intent = new Intent();
                intent.setClass(activityContext, ClubManageActivity.class);
                startActivity(intent);
                break;
            case R.id.linear_ranking:
                intent = new Intent();
                intent.setClass(activityContext, ClubRankingAllActivity.class);
                startActivity(intent);
                break;
            case R.id.linear_template:
                intent = new Intent();
                intent.setClass(activityContext, ClubCourseExerciseActivity.class);
                startActivity(intent);
                break;
            case R.id.linear_coach:
                intent = new Intent();
                intent.setClass(activityContext, ClubCoachActivity.class);
                startActivity(intent);
                break;
            case R.id.linear_make:
                intent = new Intent();
                intent.setClass(activityContext, ClubCoachReserveActivity.class);
                startActivity(intent);
                break;
            case R.id.text_address:
                clickAdress();
                break;
            case R.id.image_phone:
                tellPhone(phone);
                break;
            case R.id.image_club_scan:
                // The scan screen opens only once camera permission is held.
                checkPermission();
                break;
            default:
                break;
        }
    }

    public void tellPhone(String phoneNum) {
        // ACTION_DIAL opens the dialer with the number filled in and places no call by itself.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onHandle(Message msg) {
        // Does the UI part of the two result callbacks: message 1 follows club details and message
        // 2 follows a feed page.
        switch (msg.what) {
            case 1:
                setViewPager();
                // The label is built here so that it shows the address stored by
                // toClubDetailsView.
                text_address.setText(getString(R.string.club_address) + ":" + address);
                break;
            case 2:
                // The adapter copies mList, because it does not share the fragment's list.
                clubHomeAdapter.setData(mList);
                break;
            default:
                break;
        }
    }

    @Override
    protected void setPresenter() {
        mPresenter = presenter;
    }

    @Override
    public void showProgress(boolean pullToRefresh) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorMsg(String errorMsg) {
        // Both list spinners are stopped because the failed call may have been either a refresh or
        // a load-more.
        if (my_recycler_view != null) {
            my_recycler_view.stopRefreshing();
            my_recycler_view.stopLoadingMore();
        }
        // A failed load-more gives back its page, so the next attempt asks for the same rows.
        if (startIndex >= 30) {
            startIndex = startIndex - 30;
        }
        ToastUtil.show(errorMsg);
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Whenever the fragment is shown again, the feed reloads from the first page.
        if (!hidden) {
            startIndex = 0;
            initDynamic();
        }
        super.onHiddenChanged(hidden);
    }

    private void initDynamic() {
        HashMap<String, String> params = new HashMap<>();
        // startIndex is sent as text; the load-more step and the footer check in toClubDynamicView
        // both work in pages of 30.
        params.put("startIndex", startIndex + "");
        params.put("clubId", UserPrefHelperUtils.getInstance().getDefClubId());
        presenter.toClubDynamicList(params, trainService);
    }

    @Override
    public void toClubDynamicView(ArrayList<ClubDynamicBean> Bean) {
        if (my_recycler_view != null) {
            my_recycler_view.stopRefreshing();
            my_recycler_view.stopLoadingMore();
        }
        if (Bean != null) {
            // Only the first page clears the list and is saved as the user's feed cache; later
            // pages are never cached.
            if (startIndex == 0) {
                mList.clear();
                TrainCacheData.saveDynamicDataList(UserPrefHelperUtils.getInstance().getUserUid(), Bean);
            }
            // A page of 30 or more rows shows the load-more footer, while a page of 12 rows hides
            // it.
            if (Bean.size() >= 30) {
                my_recycler_view.setShowFooterMore(true);
            } else {
                my_recycler_view.setShowFooterMore(false);
            }
            // Later pages are appended after the rows already held.
            mList.addAll(Bean);
        }
        // Message 2 is sent even when Bean is null, so the adapter still gets the current list.
        if (mHandler != null) {
            mHandler.sendEmptyMessage(2);
        }
    }

    @Override
    public void toClubDetailsView(ClubDetailsBean Bean) {
        // A null result changes nothing and sends no message.
        if (Bean != null) {
            mList_advert.clear();
            mList_advert.addAll(Bean.getBannerData());
            address = Bean.getClubInfo().getAddress();
            phone = Bean.getClubInfo().getPhone();
            businessTime = Bean.getClubInfo().getBusinessTime();
            // The fields are set before the message is sent, so onHandle reads the new address and
            // banner list.
            mHandler.sendEmptyMessage(1);
        }
    }


    /**
     * Adapter for the feed that holds its own copy of the rows; setData replaces that copy and
     * redraws every item.
     */
    class ClubHomeAdapter extends xRecyclerView.xAdapter<ClubHomeAdapter.MyViewHolder> {
        private List<ClubDynamicBean> mListData = new ArrayList<>();
        private Context mContent;

        public ClubHomeAdapter(Context mContent, List<ClubDynamicBean> Data) {
            this.mContent = mContent;
            // The constructor copies the rows, so later changes to the passed list show only after
            // setData.
            mListData.addAll(Data);
        }

        public void setData(List<ClubDynamicBean> listData) {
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
            // Inflated with no parent, so the layout params declared on the row's root are not
            // applied.
            return new MyViewHolder(View.inflate(mContent, R.layout.frag_item_club_train_new, null));
        }

        @Override
        protected void onBindxViewHolder(MyViewHolder holder, final int position) {
            final ClubDynamicBean bean = mListData.get(position);
            holder.text_name.setText(bean.getNickname().trim());
            holder.text_train_name.setText(bean.getDynName().trim());
            holder.text_time.setText(DateUtils.dateDiff(bean.getDoneDate()));
            // Trimp and kcal go through getPlaceholderString, which shows -- for missing or zero
            // values.
            holder.text_trimp.setText(getPlaceholderString(bean.getTrimp()));
            holder.text_fabulous.setText(bean.getLikesNum());
            holder.text_k_cal.setText(getString(R.string.club_community_txt3) + getPlaceholderString(bean.getKcal()) + "kCal");
            holder.text_last_day.setText(getString(R.string.club_community_txt4) + UIutils.getMinTimeFloat(bean.getSportTime()));
            // Like state arrives as text, and "1" shows the like icon selected.
            if (bean.getLikeStatus().equalsIgnoreCase("1")) {
                holder.image_fabulous.setSelected(true);
            } else {
                holder.image_fabulous.setSelected(false);
            }
            holder.image_fabulous.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only an unliked row reacts. The count goes up by one locally, for example
                    // "7" becomes "8", and the status "1" is sent through ClubHelper. A second tap
                    // does nothing, so a like cannot be taken back here.
                    if (!v.isSelected()) {
                        bean.setLikesNum((Integer.valueOf(bean.getLikesNum()) + 1) + "");
                        bean.setLikeStatus("1");
                        v.setSelected(true);
                        new ClubHelper().updateLikes(bean.getDataId(), bean.getLikeStatus());
                        // Rebinds this row so the new count and icon state show.
                        notifyItemChanged(position);
                    }
                }
            });

            // Loads the avatar as a bitmap, centre-cropped into the round view, with a default
            // head image until it loads.
            Glide.with(getActivity()).load(bean.getAvatarUrl()).asBitmap()
                    .placeholder(R.drawable.ic_default_small_user_head)
                    .centerCrop().into(holder.image_header);
        }

        /**
         * Every field may be null because the binder looks these views up as optional.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {
            @Nullable
            @BindView(R.id.image_header)
            CircleImageView image_header;
            @Nullable
            @BindView(R.id.text_name)
            TextView text_name;
            @Nullable
            @BindView(R.id.text_time)
            TextView text_time;
            @Nullable
            @BindView(R.id.text_trimp)
            TextView text_trimp;
            @Nullable
            @BindView(R.id.text_train_name)
            TextView text_train_name;
            @Nullable
            @BindView(R.id.text_k_cal)
            TextView text_k_cal;
            @Nullable
            @BindView(R.id.text_fabulous)
            TextView text_fabulous;
            @Nullable
            @BindView(R.id.text_last_day)
            TextView text_last_day;
            @Nullable
            @BindView(R.id.image_fabulous)
            ImageView image_fabulous;

            MyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Turns a numeric string into a whole number rounded up: "12.3" gives "13" and "12" stays
     * "12". Null, empty or "0" give "--", while "0.0" passes the check and gives "0".
     */
    private String getPlaceholderString(String string) {
        String text = "--";
        if (string != null && !string.equalsIgnoreCase("") && !string.equalsIgnoreCase("0")) {
            text = "" + (int) Math.ceil(Float.valueOf(string));
        }
        return text;
    }

    @Override
    public void onDestroy() {
        // Undoes the registration made in initView and drops the list listener before the base
        // class tears down.
        App.getInstance().removeAction(mAction);
        my_recycler_view.setListener(null);
        super.onDestroy();
    }

    /**
     * Builds one banner page: createView inflates the page once, and UpdateUI fills it with the
     * entry at a given position.
     */
    class MediaBeanView implements CBPageAdapter.Holder<BannerData> {
        private RoundedImageView bgImg;
        private View view;
        private TextView text_title;

        @Override
        public View createView(Context context) {
            view = LayoutInflater.from(context).inflate(R.layout.banner_view_item, null);
            bgImg = (RoundedImageView) view.findViewById(R.id.image_bg);
            text_title = (TextView) view.findViewById(R.id.text_title);

            return view;
        }

        @Override
        public void UpdateUI(Context context, int position, final BannerData bean) {
            Glide.with(getActivity()).load(bean.getImg()).asBitmap().into(bgImg);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // jumpType chooses the click target. "0" does nothing, and "1" opens the url
                    // in a web screen only when the url is non-empty. "2" opens a course by
                    // template id, "3" opens a camp with jumpValue, and any other value does
                    // nothing.
                    if (bean.getJumpType().equalsIgnoreCase("0")) {

                    } else if (bean.getJumpType().equalsIgnoreCase("1")) {
                        if (bean.getUrl() != null && !bean.getUrl().equalsIgnoreCase("")) {
                            MobclickAgent.onEvent(getActivity(), "findWeb");
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), FindWebActivity.class);
                            intent.putExtra("title", bean.getName());
                            intent.putExtra("webUrl", bean.getUrl());
                            startActivity(intent);
                        }
                    } else if (bean.getJumpType().equalsIgnoreCase("2")) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), CourseDetailsActivity.class);
                        intent.putExtra("templateId", bean.getJumpValue());
                        startActivity(intent);
                    } else if (bean.getJumpType().equalsIgnoreCase("3")) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), ClubCampDetailsActivity.class);
                        intent.putExtra("data", bean.getJumpValue());
                        startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Only Config.DATA_CLUB_NUM triggers a reload: the offset is reset and the title, details and
     * first feed page are fetched again. Every code returns false.
     */
    private Action mAction = new Action() {
        @Override
        public boolean callBack(int code, Object object) {
            if (code == Config.DATA_CLUB_NUM) {
                startIndex = 0;
                initData();
            }
            return false;
        }
    };

    /**
     * 地址弹框
     */
    private void clickAdress() {
        // Offers two map choices. Whichever is picked, the address is copied first and then the
        // matching map app opens if it is installed.
        GlobalDialog.showListDialog(activityContext,
                getString(R.string.address_title),
                new String[]{
                        getString(R.string.address_bd)
                        , getString(R.string.address_gd)}, true,
                new GlobalDialog.DialogItemClickListener() {
                    @Override
                    public void confirm(String result) {
                        //点击公用的 复制，然后根据名称分别跳转
                        CopyToClipboard(activityContext, address);
                        // Choices are matched by their displayed text, so these comparisons and
                        // the dialog items must use the same string resources.
                        if (result.equalsIgnoreCase(getString(R.string.address_bd))) {
                            goToBaiduMap(address);
                        } else if (result.equalsIgnoreCase(getString(R.string.address_gd))) {
                            goToGaodeMap(address);
                        }
                    }
                });
    }

    /**
     * Walks the full installed-package list looking for an exact name; a null list counts as not
     * installed.
     */
    private boolean isInstalled(String packageName) {
        PackageManager manager = activityContext.getPackageManager();
        List<PackageInfo> installedPackages = manager.getInstalledPackages(0);
        if (installedPackages != null) {
            for (PackageInfo info : installedPackages) {
                if (info.packageName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 跳转到百度地图App 并按地址查找
     */
    private void goToBaiduMap(String mAddressStr) {
        if (!isInstalled("com.baidu.BaiduMap")) {
            ToastUtil.show("请先安装百度地图客户端");
        } else {
            Intent intent = new Intent();
            // The address is URI-encoded so spaces and non-ASCII text survive as a query value.
            intent.setData(Uri.parse("baidumap://map/geocoder?src="
                    + App.getAppContext().getPackageName()
                    + "&address=" + Uri.encode(mAddressStr)));
            startActivity(intent);
        }
    }

    /**
     * 跳转到高德地图App 并按地址搜索
     */
    private void goToGaodeMap(String mAddressStr) {
        if (!isInstalled("com.autonavi.minimap")) {
            ToastUtil.show("请先安装高德地图客户端");
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            String data = "androidamap://poi?sourceApplication=" + App.getAppContext().getPackageName()
                    + "&keywords=" + Uri.encode(mAddressStr) + "&dev=0";
            intent.setData(Uri.parse(data));
            // setPackage makes the intent resolve only inside the app that was just checked.
            intent.setPackage("com.autonavi.minimap");
            startActivity(intent);
        }
    }

    /**
     * 复制文本到剪切板
     */
    public void CopyToClipboard(Context context, String text) {
        ClipboardManager clip =
                (ClipboardManager) context.getSystemService
                        (Context.CLIPBOARD_SERVICE);
        // This plain-text setText call replaces whatever the clipboard held.
        clip.setText(text);
    }

    /**
     * Scanning needs only the camera permission.
     */
    private String[] perms = {
            Manifest.permission.CAMERA,
    };

    private void checkPermission() {
        if (EasyPermissions.hasPermissions(getContext(), perms)) {
            // Already have permission, do the thing
            Intent intent = new Intent();
            intent.setClass(activityContext, CaptureActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);

        } else {
            // Do not have permissions, request them now
            PermissionRequest p = new PermissionRequest.Builder(this, 0, perms)
                    .setRationale(R.string.permisson_add)
                    .setTheme(R.style.permission_dialog)
                    .build();
            // Request code 0 identifies this request when the permission result comes back.
            EasyPermissions.requestPermissions(p);
        }
    }

}
