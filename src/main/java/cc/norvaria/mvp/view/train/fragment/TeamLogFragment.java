/*
 * Shows a team ranking for one training session, switchable between a kcal order and a second
 * order that displays trimp values, using the two tabs text_kacl and text_cramp. After injection,
 * onViewCreated binds the views, attaches the presenter and calls initView. initView reads trainId
 * and sportTime from the arguments, sets up the list and requests data through initData. The
 * presenter answers through toLogTeamView or showErrorMsg, and loadingType keeps at most one
 * request in flight. A reply for a tab the user has since left triggers a fresh request; a
 * matching reply fills recordList, the header texts and the banner image, then posts message 1 so
 * that onHandle pushes the list into the adapter.
 */
package cc.norvaria.mvp.view.train.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.norvaria.R;
import cc.norvaria.mvp.module.train.entity.LogFreeBean;
import cc.norvaria.mvp.module.train.entity.LogOrderBean;
import cc.norvaria.mvp.module.train.entity.LogTeamBean;
import cc.norvaria.mvp.module.train.entity.LogTeamList;
import cc.norvaria.mvp.presenter.train.LogPersonalPresenterImpl;
import cc.norvaria.mvp.view.train.view.LogView;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.utils.UIutils;
import cc.norvaria.utils.adapter.BaseRecyclerAdapter;
import cc.norvaria.utils.adapter.BaseRecyclerHolder;
import cc.norvaria.widget.roundedimageview.RoundedImageView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public class TeamLogFragment extends TrainBaseFragment implements View.OnClickListener ,LogView{
    @Inject
    LogPersonalPresenterImpl logPresenter;
    @Inject
    TrainService trainService;
    @BindView(R.id.text_kacl)
    TextView text_kacl;
    @BindView(R.id.text_cramp)
    TextView text_cramp;
    @BindView(R.id.text_num_txt)
    TextView text_num_txt;
    @BindView(R.id.text_name)
    TextView text_name;
    @BindView(R.id.text_time)
    TextView text_time;
    @BindView(R.id.image_bg)
    RoundedImageView image_bg;
    @BindView(R.id.my_recycler_view)
    RecyclerView my_recycler_view;
    private MyRecyclerAdapter myAdapter;
    private ArrayList<LogTeamList> recordList = new ArrayList<LogTeamList>();
    private String trainId;
    /**
     * Compared with position+1 in convert to highlight the user's own row; the initial 0 matches
     * no row, because positions start at 1.
     */
    private int orderNum = 0;  //当前用户在列表内的名次
    private String sportTime = "0";  //训练总用时
    private int numType = 0;  //排行列表显示按照什么数据 0 kcal 1 乳酸
    private int listType = 0;  //当前列表数据所对应的numType
    /**
     * Both toLogTeamView and showErrorMsg reset this to -1; without that reset, initData would
     * never send again.
     */
    private int loadingType = -1;  //请求中的numType，-1 没有请求
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_team_report_log, container, false);
    }
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view ,savedInstanceState);
        // Views must be bound before initView, which uses my_recycler_view and text_time.
        ButterKnife.bind(this, view);
        // The presenter needs this view attached before initData sends a request through it.
        logPresenter.onBindView(this);
        initView();
    }
    @Override
    protected void onHandle(Message msg){
        switch (msg.what){
            // Message 1 is posted by toLogTeamView after recordList has been refilled, and this
            // step passes that list to the adapter.
            case 1:  //刷新列表
                myAdapter.setDatas(recordList);
                break;
        }

    }

    @Override
    protected void initInject() {
        mTrainComponent.inject(this);
    }

    //加载View
    private  void initView(){
        // getArguments must hold trainId and sportTime; if the fragment has no arguments, this
        // line throws a NullPointerException.
        trainId = getArguments().getString("trainId");
        sportTime = getArguments().getString("sportTime");
        LinearLayoutManager layoutManager=new LinearLayoutManager(activityContext);
        my_recycler_view.setLayoutManager(layoutManager);
        myAdapter=new MyRecyclerAdapter(activityContext,R.layout.frag_item_team);
        my_recycler_view.setAdapter(myAdapter);

        // text_time shows the session's total time from the arguments, formatted by
        // UIutils.getMinTime.
        text_time.setText(UIutils.getMinTime(sportTime));

        initData();
    }

    //加载数据
    private  void initData(){
        // One request at a time, so replies cannot cross; a tab picked meanwhile is asked for
        // when the reply is in.
        if (loadingType != -1) {
            return;
        }
        // This records which tab the request is for, so that toLogTeamView can check the reply
        // against numType. For example, if the user taps text_cramp while a kcal request is
        // pending, loadingType stays 0 and numType becomes 1. When the reply arrives, 0 differs
        // from 1, so initData sends orderType 1.
        loadingType = numType;
        HashMap<String,String> params=new HashMap<>();
        params.put("trainId", trainId);
        // orderType carries numType as the string "0" or "1".
        params.put("orderType", numType + "");
        logPresenter.getLogTeamData(params, trainService);
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    protected void setPresenter() {
        mPresenter = logPresenter;
    }


    //适配器
    class MyRecyclerAdapter extends BaseRecyclerAdapter<LogTeamList> {
        public MyRecyclerAdapter(Context context, int itemLayoutId) {
            super(context, itemLayoutId);
        }
        @Override
        public void convert(BaseRecyclerHolder holder, final LogTeamList item, final int position) {
            holder.setText(R.id.text_name, item.getNickname());
            // The rank shown is the row position plus one, so the order of getUserList decides
            // each displayed rank.
            holder.setText(R.id.text_num, (position+1)+"");
            Glide.with(mContext)
                    .load(item.getAvatarUrl())
                    .asBitmap()
                    .centerCrop()
                    .placeholder(R.drawable.ic_default_small_user_head)
                    .into((CircleImageView) holder.getView(R.id.image_header));
            // Row 0 shows the first-place image instead of a number, and both branches set
            // visibility because holders are reused for other rows.
            if(position==0){
                holder.getView(R.id.image_first).setVisibility(View.VISIBLE);
                holder.getView(R.id.text_num).setVisibility(View.GONE);
            }else{
                holder.getView(R.id.image_first).setVisibility(View.GONE);
                holder.getView(R.id.text_num).setVisibility(View.VISIBLE);
            }
            // listType is the numType the shown data was asked for.
            if(listType == 0){  //运动量
                holder.setText(R.id.text_k_cal, UIutils.getPlaceholderString(item.getCal()));
                holder.setText(R.id.text_dw, "kCal");
            }else{
                holder.setText(R.id.text_k_cal, UIutils.getPlaceholderString(item.getTrimp()));
                holder.setText(R.id.text_dw, "");
            }
            // Highlights the current user's row: with orderNum 3, the row at position 2 gets color
            // r1 and each other row gets r2.
            if(orderNum==position+1){
                holder.setTextColor(R.id.text_k_cal, getResources().getColor(R.color.bp_color_r1));
                holder.setTextColor(R.id.text_num, getResources().getColor(R.color.bp_color_r1));
                holder.setTextColor(R.id.text_name, getResources().getColor(R.color.bp_color_r1));
                holder.setTextColor(R.id.text_dw, getResources().getColor(R.color.bp_color_r1));
            }else{
                holder.setTextColor(R.id.text_k_cal, getResources().getColor(R.color.bp_color_r2));
                holder.setTextColor(R.id.text_num, getResources().getColor(R.color.bp_color_r2));
                holder.setTextColor(R.id.text_name, getResources().getColor(R.color.bp_color_r2));
                holder.setTextColor(R.id.text_dw, getResources().getColor(R.color.bp_color_r2));
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    //回调
    @Override
    public void showProgress(boolean pullToRefresh) {    }
    @Override
    public void hideProgress() {    }
    @Override
    public void showErrorMsg(String errorMsg) {
        // Clears the in-flight mark so a later tab click can request again; a tab chosen during
        // the failed request is not re-requested here.
        loadingType = -1;
        ToastUtil.show(errorMsg);
    }
    @OnClick({R.id.text_kacl,R.id.text_cramp})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_cramp:
                // The chosen tab turns color r1 and the other turns r7. numType changes before
                // initData, so the new request uses it, or the pending reply triggers it.
                text_cramp.setTextColor(getResources().getColor(R.color.bp_color_r1));
                text_kacl.setTextColor(getResources().getColor(R.color.bp_color_r7));
                numType = 1;
                initData();
                break;
            case R.id.text_kacl:
                text_kacl.setTextColor(getResources().getColor(R.color.bp_color_r1));
                text_cramp.setTextColor(getResources().getColor(R.color.bp_color_r7));
                numType = 0;
                initData();
                break;
        }
    }
    @Override
    public void toLogOrderView(ArrayList<LogOrderBean> data) {
    }
    @Override
    public void toLogTeamView(LogTeamBean data) {
        // loadingType is read and cleared first, so the initData call below is not blocked by the
        // request that just finished.
        int type = loadingType;
        loadingType = -1;
        // A reply for the tab left meanwhile is dropped and the current tab is asked for.
        if (type != numType) {
            initData();
            return;
        }
        // A null reply leaves the previous list, header and listType unchanged.
        if(data!=null){
            try{
                recordList.clear();
                // listType is set only when data is applied, so convert always formats rows by the
                // type of the data held.
                listType = type;
                recordList.addAll(data.getUserList());
                text_name.setText(data.getName());
                // A non-numeric getOrderNum makes Integer.valueOf throw, and the catch below then
                // skips the remaining header updates, the image load and the refresh message.
                orderNum=Integer.valueOf(data.getOrderNum());
                // The total is recordList.size() after the refill, so rank 3 among 12 members
                // shows 3/12 between the two resource strings.
                text_num_txt.setText(getString(R.string.team_log_rank_text)+ data.getOrderNum() + "/" + recordList.size()+"，"+getString(R.string.team_log_rank_text_add));
                Glide.with(activityContext)
                        .load(data.getImg())
                        .asBitmap()
                        .placeholder(R.drawable.ic_img_team_null)
                        .centerCrop()
                        .into(image_bg);
                // The adapter is updated through the handler, in onHandle case 1, rather than
                // directly here.
                mHandler.sendEmptyMessage(1);
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }
    @Override
    public void toLogFreeView(LogFreeBean data) {
    }
}
