/*
 * Shows a camp's training dynamics as a scrolling list with an empty-state panel. After the views
 * are bound, onViewCreated attaches the injected presenter, and initView fills MyAdapter with four
 * local ClubRankingBean entries, wires pull-to-refresh and load-more to initData, and hides the
 * empty panel. Status results arrive through toCampStatusView, which replaces mList_template and
 * posts UPDATE_TIPS_MEMBER so that onHandle shows the empty panel only when that list is empty.
 * Presenter and TrainService must be injected by initInject before onViewCreated runs, since the
 * presenter is used there.
 */
package cc.norvaria.mvp.view.find.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.norvaria.R;
import cc.norvaria.mvp.module.club.entity.ClubRankingBean;
import cc.norvaria.mvp.module.find.entity.CampDetailsBean;
import cc.norvaria.mvp.module.find.entity.CampDynamicBean;
import cc.norvaria.mvp.module.find.entity.CampStatusBean;
import cc.norvaria.mvp.module.train.entity.CustomBean;
import cc.norvaria.mvp.presenter.find.CampDetailsPresenterImpl;
import cc.norvaria.mvp.view.club.fragment.ClubBaseFragment;
import cc.norvaria.mvp.view.find.adapter.ImageCampAdapter;
import cc.norvaria.mvp.view.find.view.CampDetailsStatusView;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.widget.xRecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.joda.time.DateTime;

@SuppressWarnings({"all", "AccessStaticViaInstance", "unused"})
public class CampTrainDynamicFragment extends ClubBaseFragment implements CampDetailsStatusView, View.OnClickListener {

    // Filled by mTrainComponent.inject in initInject; setPresenter also hands it to the base class
    // as mPresenter.
    @Inject CampDetailsPresenterImpl presenter;

    @Inject TrainService trainService;


    @BindView(R.id.recycler_view)
    xRecyclerView my_recycler_view;

    @BindView(R.id.linear_null)
    LinearLayout linearNull;

    // Latest status list from the presenter; only its size is read, to choose whether linearNull
    // is visible.
    private ArrayList<CampStatusBean> mList_template = new ArrayList<>();//我的模板
    private MyAdapter adapter;
    // Argument key for the value given to newInstance; initView reads it back with 0 as the
    // default.
    public final static String KEY_TYPE = "key_type";
    private int key_type = 0;
    // Paging offset, moved in steps of 10: refresh resets it to 0, then two load-more calls give
    // 10 and then 20.
    private int startIndex = 0;//加载下一页

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_camp_dynamic, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    // Only which is stored, under KEY_TYPE; initView reads getArguments() without a null check, so
    // create the fragment through this method.
    public static CampTrainDynamicFragment newInstance(int which, String ID) {
        CampTrainDynamicFragment fragment = new CampTrainDynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, which);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // presenter must already be injected at this point, because it is dereferenced here.
        presenter.onBindView(this);
        initView();
    }

    @Override
    protected void initInject() {
        mTrainComponent.inject(this);
    }


    private void initView() {
        key_type = getArguments().getInt(KEY_TYPE, 0);

        ArrayList<ClubRankingBean> list = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            ClubRankingBean clubRankingBean = new ClubRankingBean();
            clubRankingBean.setNickname("libai");
            list.add(clubRankingBean);
        }
        adapter = new MyAdapter(getActivity(), list);
        my_recycler_view.setAdapter(adapter);
        my_recycler_view.setShowFooterMore(false);

        // Both callbacks only change startIndex and call initData; the listener is removed again
        // in onDestroyView.
        my_recycler_view.setListener(new xRecyclerView.xAdapterListener() {
            @Override
            public void startRefresh() {
                startIndex = 0;
                initData();
            }

            @Override
            public void startLoadMore() {
                startIndex += 10;
                initData();
            }
        });

        // This is the same list the constructor already copied; setData clears and re-adds it,
        // then notifies the view.
        adapter.setData(list);
        linearNull.setVisibility(View.GONE);
        initData();
    }

    //初始化数据
    private void initData() {
        // Request parameters are the default club id from user preferences and today's date
        // formatted as yyyy-MM-dd.
        HashMap<String, String> params = new HashMap<>();
        params.put("clubId", UserPrefHelperUtils.getInstance().getDefClubId());
        params.put("dateTime", new DateTime().toString("yyyy-MM-dd"));
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void setPresenter() {
        mPresenter = presenter;
    }

    private static final int UPDATE_TIPS_MEMBER = 1;
    private static final int REFRESH_DATA_LIST = 2;

    @Override
    protected void onHandle(Message msg) {
        switch (msg.what) {
            case UPDATE_TIPS_MEMBER:
                // An empty or never-filled status list shows the empty-state panel; any entries
                // hide it.
                if (mList_template.size() > 0) {
                    linearNull.setVisibility(View.GONE);
                } else
                    linearNull.setVisibility(View.VISIBLE);
                break;
            case REFRESH_DATA_LIST:
                initData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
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
        ToastUtil.show(errorMsg);
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void toCampDetailsView(CampDetailsBean Bean) {

    }

    @Override
    public void toCampStatusView(ArrayList<CampStatusBean> Bean) {
        // A null result keeps the previous list, but the message is still sent, so the panel
        // reflects the old contents; the visibility change runs in onHandle rather than in this
        // callback.
        if (Bean != null) {
            mList_template.clear();
            mList_template.addAll(Bean);
        }
        mHandler.sendEmptyMessage(UPDATE_TIPS_MEMBER);
    }

    @Override
    public void toAddCampView(ResponseBody Bean) {

    }

    @Override
    public void toCampTrainDynamic(CampDynamicBean Bean) {

    }


    @Override
    public void onDestroyView() {
        // The listener is cleared before the view is torn down, so the recycler view no longer
        // holds this fragment's anonymous listener.
        my_recycler_view.setListener(null);
        super.onDestroyView();
    }

    // Adapter over a private copy of ClubRankingBean items; the row count is the size of that
    // copy, and rows are built from item_view_dynamic.
    class MyAdapter extends xRecyclerView.xAdapter<MyAdapter.MyViewHolder> {
        private Context mContent;
        private List<ClubRankingBean> mListData = new ArrayList<>();

        public MyAdapter(Context context, List<ClubRankingBean> Data) {
            this.mContent = context;
            // Copies the elements, so later changes to the caller's list do not reach the adapter
            // until setData is called.
            mListData.addAll(Data);
        }

        public void setData(List<ClubRankingBean> listData) {
            mListData.clear();
            mListData.addAll(listData);
            notifyDataSetChanged();
        }

        @Override
        protected int getxItemCount() {
            return mListData.size();
        }

        @Override
        protected MyViewHolder onCreatexViewHolder(ViewGroup viewGroup, int i) {

            return new MyViewHolder(View.inflate(mContent, R.layout.item_view_dynamic, null));
        }

        @Override
        protected void onBindxViewHolder(MyViewHolder viewHolder, final int position) {
            // Row text is a fixed name plus the position; for example, position 2 shows the name
            // followed by 2.
            viewHolder.text_name.setText("李白" + position);

            // Each bind builds a new three-item list and a new ImageCampAdapter for the grid, so
            // recycled rows never share grid data.
            List<CustomBean> mList = new ArrayList<>();
            mList.clear();
            for (int i = 0; i < 3; i++) {
                CustomBean customBean = new CustomBean();
                mList.add(customBean);
            }
            ImageCampAdapter imageCampAdapter = new ImageCampAdapter(mContent, mList);
            viewHolder.image_list.setAdapter(imageCampAdapter);

            // The avatar is loaded as a center-cropped bitmap, with the default small head
            // drawable as its placeholder.
            Glide.with(getActivity()).load("").asBitmap().centerCrop().placeholder(R.drawable.ic_default_small_user_head).into(viewHolder.image_bg);
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            @Nullable
            @BindView(R.id.text_name)
            TextView text_name;
            @Nullable
            @BindView(R.id.image_bg)
            CircleImageView image_bg;
            @Nullable
            @BindView(R.id.image_list)
            GridView image_list;

            MyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

    }

}
