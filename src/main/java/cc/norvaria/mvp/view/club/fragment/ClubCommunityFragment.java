/*
 * Club community screen that shows a banner of club camp entries and a list of recent training
 * dynamics for one club. In onViewCreated the parent injects the presenter and service; initView
 * then reads the club id, fills the list from the per-user cache and requests the camp list, plus
 * the dynamics when the fragment is visible. The presenter callbacks toClubCampListView and
 * toClubDynamicView copy results into the fragment's lists and post messages 1 and 2. onHandle
 * then shows the banner or the refreshed list. Header taps open other screens, and banner taps
 * open camp details with a shared-element transition.
 */
package cc.norvaria.mvp.view.club.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.mvp.module.club.entity.ClubCampBean;
import cc.norvaria.mvp.module.club.entity.ClubCampDetailsBean;
import cc.norvaria.mvp.module.club.entity.ClubCampListBean;
import cc.norvaria.mvp.module.club.entity.ClubCreateExerciseBean;
import cc.norvaria.mvp.module.club.entity.ClubDynamicBean;
import cc.norvaria.mvp.module.club.entity.ClubRankingDataBean;
import cc.norvaria.mvp.presenter.club.ClubCampPresenterImpl;
import cc.norvaria.mvp.view.club.activity.ClubCampDetailsActivity;
import cc.norvaria.mvp.view.club.activity.ClubExerciseActivity;
import cc.norvaria.mvp.view.club.activity.ClubRankingAllActivity;
import cc.norvaria.mvp.view.club.view.ClubCampView;
import cc.norvaria.mvp.view.me.activity.MyCoachActivity;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.club.ClubHelper;
import cc.norvaria.utils.train.TrainCacheData;
import cc.norvaria.widget.MyListView;
import cc.norvaria.widget.ScrollableFrameLayout;
import cc.norvaria.widget.convenientbanner.CBPageAdapter;
import cc.norvaria.widget.convenientbanner.CBViewHolderCreator;
import cc.norvaria.widget.convenientbanner.ConvenientBanner;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class ClubCommunityFragment extends ClubBaseFragment implements ClubCampView, View.OnClickListener {
    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.linear_train_coach)
    LinearLayout linear_train_coach;
    @BindView(R.id.linear_train_activity)
    LinearLayout linear_train_activity;
    @BindView(R.id.linear_train_list)
    LinearLayout linear_train_list;
    @BindView(R.id.linear_train_new)
    LinearLayout linear_train_new;
    @BindView(R.id.frame_layout_top)
    ScrollableFrameLayout frame_layout_top;

    /**
     * Filled by mTrainComponent.inject in initInject, which ClubBaseFragment calls inside
     * super.onViewCreated.
     */
    @Inject
    ClubCampPresenterImpl presenter;
    @Inject
    TrainService trainService;

    private MyAdapter adapter;
    /**
     * Paging offset sent with the camp request; nothing here changes it, so every request asks
     * from 0.
     */
    private int startIndex = 0;
    /**
     * initView replaces this with the cached list and hands the same object to MyAdapter, so
     * toClubDynamicView's in-place clear and addAll change what the adapter shows.
     */
    private List<ClubDynamicBean> mList = new ArrayList<ClubDynamicBean>();
    /**
     * Banner entries, cleared and refilled by toClubCampListView and then passed to the banner in
     * setViewPager.
     */
    private ArrayList<ClubCampListBean> mList_advert = new ArrayList<ClubCampListBean>();
    /**
     * Club whose camps and dynamics are requested; set in initView.
     */
    private String clubId = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_club_community, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The super call injects presenter and trainService, so both are non-null for the lines
        // below.
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        presenter.onBindView(this);
        initView();
    }

    @Override
    protected void initInject() {
        mTrainComponent.inject(this);
    }

    private void initView() {
        // getArguments must return a bundle here; when it holds no clubId, the user's default club
        // is used.
        clubId = getArguments().getString("clubId", UserPrefHelperUtils.getInstance().getDefClubId());
        // Cached dynamics for the current user appear at once, before any network result arrives.
        mList = TrainCacheData.getDynamicDataList(UserPrefHelperUtils.getInstance().getUserUid());
        if (mList != null && mList.size() > 0) {
            linear_train_new.setVisibility(View.VISIBLE);
        }
        adapter = new MyAdapter(getActivity(), mList);
        listview.setAdapter(adapter);
        initData();
        // Dynamics are fetched now only if the fragment is already visible; otherwise
        // setUserVisibleHint fetches them when it becomes visible.
        if (getUserVisibleHint()) {
            initDynamic();
        }
        try {
            // Gives the banner area a 16:9 height from the screen width. The division runs first,
            // so a width of 1080 gives 1080/16 = 67, times 9 = 603. If the layout params are not
            // LinearLayout params, the cast throws and the height stays unchanged.
            LinearLayout.LayoutParams Params = (LinearLayout.LayoutParams) frame_layout_top.getLayoutParams();
            Params.height = App.PHONE_WIDTH / 16 * 9;
            frame_layout_top.setLayoutParams(Params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Both request parameters are strings; startIndex is converted by concatenation.
        params.put("startIndex", "" + startIndex);
        params.put("clubId", clubId);
        presenter.toClubCampList(params, trainService);
    }

    private void initDynamic() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("clubId", clubId);
        presenter.toClubDynamicList(params, trainService);
    }

    @Override
    protected void setPresenter() {
        // Hands the injected presenter to BaseFragment through its mPresenter field.
        mPresenter = presenter;
    }

    @Override
    protected void onHandle(Message msg) {
        // Messages come from the presenter callbacks: 1 after camp data and 2 after dynamics data.
        switch (msg.what) {
            case 1:
                // With no camp entries the whole banner area is hidden rather than shown empty.
                if (mList_advert.size() > 0) {
                    frame_layout_top.setVisibility(View.VISIBLE);
                    setViewPager();
                } else {
                    frame_layout_top.setVisibility(View.GONE);
                }
                break;
            case 2:
                // linear_train_new is null once the binding has been cleared, so a message handled
                // after that changes nothing.
                if (mList.size() > 0 && linear_train_new != null) {
                    linear_train_new.setVisibility(View.VISIBLE);
                    // mList is the same object the adapter already holds, so this call mainly
                    // triggers notifyDataSetChanged.
                    adapter.setData(mList);
                }
                break;
        }
    }

    @Override
    @OnClick({R.id.linear_train_coach, R.id.linear_train_activity, R.id.linear_train_list})
    public void onClick(View v) {
        // Reached through the binder's debouncing listeners for the three header layouts; each
        // case starts its screen without extras.
        switch (v.getId()) {
            case R.id.linear_train_activity:
                // 俱乐部活动
                Intent intent = new Intent();
                intent.setClass(getActivity(), ClubExerciseActivity.class);
                startActivity(intent);
                break;
            case R.id.linear_train_coach:
                // 俱乐部教练
                intent = new Intent();
                intent.setClass(getActivity(), MyCoachActivity.class);
                startActivity(intent);
                break;
            case R.id.linear_train_list:
                // 俱乐部排行
                intent = new Intent();
                intent.setClass(getActivity(), ClubRankingAllActivity.class);
                startActivity(intent);

                break;
            default:
                break;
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

    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    private void setViewPager() {
        // Banner pages are rebuilt from mList_advert each time camp data arrives, using one
        // MediaBeanView holder per page.
        convenientBanner.setPages(
                new CBViewHolderCreator<MediaBeanView>() {
                    @Override
                    public MediaBeanView createHolder() {
                        return new MediaBeanView();
                    }
                }, mList_advert)
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setPageTransformer(ConvenientBanner.Transformer.DefaultTransformer);
        // Auto-turning every 5000 ms starts only with two or more entries, since a single page has
        // nothing to turn to.
        if (convenientBanner != null && mList_advert.size() > 1)
            convenientBanner.startTurning(5000);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The presenter check skips the fetch when the hint arrives before injection; initView
        // then fetches if the fragment is visible.
        if (isVisibleToUser && presenter != null)
            initDynamic();
        super.setUserVisibleHint(isVisibleToUser);
    }


    @Override
    public void toClubCampDetailsView(ClubCampDetailsBean Bean) {

    }

    @Override
    public void toAddClubExerciseView(ResponseBody Bean) {

    }

    @Override
    public void toClubCampListView(ClubCampBean Bean) {
        // A null result leaves the current banner as it is; otherwise the entries are copied into
        // the existing list, so the banner keeps the same list reference.
        if (Bean != null) {
            mList_advert.clear();
            mList_advert.addAll(Bean.getDataList());
            // View changes are left to onHandle case 1.
            mHandler.sendEmptyMessage(1);
        }
    }

    @Override
    public void toMyClubExerciseView(ClubCampBean Bean) {

    }

    @Override
    public void toClubRankingView(ClubRankingDataBean Bean) {
    }

    @Override
    public void toClubDynamicView(ArrayList<ClubDynamicBean> Bean) {
        if (Bean != null) {
            mList.clear();
            mList.addAll(Bean);
            // Saved per user, so the next initView can show these entries from the cache.
            TrainCacheData.saveDynamicDataList(UserPrefHelperUtils.getInstance().getUserUid(), mList);
            // The list refresh is left to onHandle case 2.
            mHandler.sendEmptyMessage(2);
        }

    }

    @Override
    public void toExitClubExerciseView(ClubCreateExerciseBean Bean) {

    }

    /**
     * Caches one row's child views so a recycled row skips the findViewById lookups.
     */
    private class ViewHolder {
        private TextView text_last_day;
        private TextView text_train_name;
        private TextView text_name;
        private TextView text_trimp;
        private TextView text_k_cal;
        private TextView text_time;
        private TextView text_fabulous;
        private CircleImageView image_header;
        private ImageView image_fabulous;
    }

    /**
     * Adapter for the dynamics list; its list starts as the fragment's mList, and setData can swap
     * it for another.
     */
    private class MyAdapter extends BaseAdapter {

        private Context mContext;
        private List<ClubDynamicBean> mList;

        public MyAdapter(Context context, List<ClubDynamicBean> list) {
            this.mContext = context;
            this.mList = list;
        }

        @Override
        public int getCount() {
            return this.mList.size();
        }

        @Override
        public ClubDynamicBean getItem(int position) {
            return this.mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public void setData(List<ClubDynamicBean> list) {
            this.mList = list;
            notifyDataSetChanged();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ClubDynamicBean bean = getItem(position);
            ViewHolder vHolder = null;
            // A row is inflated only when no recycled view is given; recycled rows get their
            // holder back from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.frag_item_club_train_new, null);
                vHolder = new ViewHolder();
                vHolder.text_name = (TextView) convertView.findViewById(R.id.text_name);
                vHolder.text_time = (TextView) convertView.findViewById(R.id.text_time);
                vHolder.text_trimp = (TextView) convertView.findViewById(R.id.text_trimp);
                vHolder.text_train_name = (TextView) convertView.findViewById(R.id.text_train_name);
                vHolder.text_k_cal = (TextView) convertView.findViewById(R.id.text_k_cal);
                vHolder.text_fabulous = (TextView) convertView.findViewById(R.id.text_fabulous);
                vHolder.text_last_day = (TextView) convertView.findViewById(R.id.text_last_day);
                vHolder.image_header = (CircleImageView) convertView.findViewById(R.id.image_header);
                vHolder.image_fabulous = (ImageView) convertView.findViewById(R.id.image_fabulous);
                convertView.setTag(vHolder);
            } else {
                vHolder = (ViewHolder) convertView.getTag();
            }
            vHolder.text_name.setText(mList.get(position).getNickname());
            vHolder.text_train_name.setText(mList.get(position).getDynName());
            vHolder.text_time.setText(mList.get(position).getDoneDate());
            // Trimp and kcal show "--" when the value is null, empty or "0".
            vHolder.text_trimp.setText(getPlaceholderString(mList.get(position).getTrimp()));
            vHolder.text_fabulous.setText(mList.get(position).getLikesNum());
            vHolder.text_k_cal.setText(getString(R.string.club_community_txt3) + getPlaceholderString(mList.get(position).getKcal()) + "kCal");
            vHolder.text_last_day.setText(getString(R.string.club_community_txt4) + mList.get(position).getTrainDays() + getString(R.string.club_community_txt5));
            // Status "1" marks the heart icon selected; getLikeStatus must be non-null here.
            if (bean.getLikeStatus().equalsIgnoreCase("1")) {
                vHolder.image_fabulous.setSelected(true);
            } else {
                vHolder.image_fabulous.setSelected(false);
            }
            vHolder.image_fabulous.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only an unliked row reacts; tapping a selected icon does nothing. The count
                    // is parsed as an integer and incremented, so "4" becomes "5", and a
                    // non-numeric count throws. bean is the same object as mList.get(position), so
                    // updateLikes receives status "1", which is set just above.
                    if (!view.isSelected()) {
                        mList.get(position).setLikesNum("" + (Integer.valueOf(mList.get(position).getLikesNum()) + 1));
                        mList.get(position).setLikeStatus("1");
                        view.setSelected(true);
                        new ClubHelper().updateLikes(bean.getDataId(), bean.getLikeStatus());
                        notifyDataSetChanged();
                    }
                }
            });
            // The avatar loads asynchronously, with a default head image shown until it arrives.
            Glide.with(getActivity())
                    .load(bean.getAvatarUrl())
                    .asBitmap()
                    .placeholder(R.drawable.ic_default_small_user_head)
                    .centerCrop()
                    .into(vHolder.image_header);
            return convertView;
        }

    }

    /**
     * 轮播广告
     */
    class MediaBeanView implements CBPageAdapter.Holder<ClubCampListBean> {

        /**
         * Created once per banner page in createView and reused by UpdateUI for that page.
         */
        private ImageView bgImg;
        private TextView text_title;
        private View view;

        @Override
        public View createView(Context context) {
            view = LayoutInflater.from(context).inflate(R.layout.banner_community_view_item, null);
            bgImg = (ImageView) view.findViewById(R.id.image_bg);
            text_title = (TextView) view.findViewById(R.id.text_title);
            return view;
        }

        @Override
        public void UpdateUI(Context context, final int i, final ClubCampListBean bean) {
            // The click listener is reset on each update, so a tap opens the entry the page
            // currently shows.
            Glide.with(getActivity()).load(bean.getImage()).asBitmap().into(bgImg);
            text_title.setText(bean.getName());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToDetails(bgImg, bean);
                }
            });
        }
    }

    /**
     * Passes the camp's activity id as "data". The banner image is the shared element named
     * "IMAGE", so the transition pairs it with the details view that carries that name.
     */
    private void goToDetails(View view, ClubCampListBean bean) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), ClubCampDetailsActivity.class);
        intent.putExtra("data", bean.getActivityId());
        Pair<View, String> pair = new Pair<View, String>(view, "IMAGE");
        ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), pair);
        ActivityCompat.startActivity(getActivity(), intent, activityOptions.toBundle());
    }

    /**
     * Maps null, empty or "0" to "--" and leaves anything else unchanged; for example, "0" gives
     * "--" and "35" gives "35".
     */
    private String getPlaceholderString(String string) {
        if (string == null || string.equalsIgnoreCase("") || string.equalsIgnoreCase("0"))
            return "--";
        else
            return string;
    }
}
