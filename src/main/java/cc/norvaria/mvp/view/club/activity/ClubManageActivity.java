/*
 * Shows the clubs the user has joined in a list, and lets the user mark one as default or open the
 * screen for adding a club. Each onResume asks the presenter for the joined clubs. The answer
 * arrives in toClubInfoJoinedView, which refills clubData, the list the adapter also holds, and
 * then posts handler message 1 to redraw. Tapping a row's tick marks that club default locally,
 * records it in pendingDefaultClub and sends the request. toDefaultClubView then writes the club's
 * id and name to user preferences and fires the app callback. The adapter and progress dialog are
 * created in initView, and the callbacks assume it has already run.
 */
package cc.norvaria.mvp.view.club.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.constant.Config;
import cc.norvaria.mvp.module.club.entity.ClubBean;
import cc.norvaria.mvp.module.club.entity.ClubCoachDetailsBean;
import cc.norvaria.mvp.module.club.entity.ClubListBean;
import cc.norvaria.mvp.presenter.club.ClubPresenterImpl;
import cc.norvaria.mvp.view.club.view.ClubView;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.widget.dialog.ProgressDialog;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * 文件描述:ClubManageActivity
 */
public class ClubManageActivity extends ClubBaseActivity implements  View.OnClickListener, ClubView {


    @BindView(R.id.listview)
    ListView listview;

    @BindView(R.id.linear_null)
    LinearLayout linear_null;

    @Inject
    ClubPresenterImpl presenter;
    @Inject
    TrainService trainService;
    private ProgressDialog progressDialog;
    private MyAdapter myAdapter;
    /**
     * This same ArrayList object is handed to the adapter, so clear and addAll here change what
     * the list shows without calling setData.
     */
    private ArrayList<ClubListBean> clubData = new ArrayList<>();
    /**
     * The club tapped as default whose server reply has not yet arrived; it is null when no such
     * request is waiting.
     */
    private ClubListBean pendingDefaultClub;
    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen from sleeping while this activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initInject() {
        //交给dagger将当前类中带有@inject注解的变量注入
        mTrainComponent.inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_train_club_manage;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.club_manage));
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        getTitleRightImageButton().setVisibility(View.VISIBLE);
        getTitleRightImageButton().setImageResource(R.drawable.ic_img_add_white);
        // Until this runs, presenter results have no view to call back into.
        presenter.onBindView(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.loading));

        myAdapter = new MyAdapter(mContext, clubData);
        // linear_null is shown instead of the list whenever the adapter reports zero items.
        listview.setEmptyView(linear_null);
        listview.setAdapter(myAdapter);
    }

    @Override
    @OnClick({R.id.base_title_right_imageButton})
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.base_title_right_imageButton:
                // Opens ClubNewActivity; when the user comes back, onResume requests the joined
                // list again, so a club added there appears here.
                Intent intent = new Intent();
                intent.setClass(mContext, ClubNewActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onKeyBack() {
        finish();
    }

    @Override
    protected void onHandle(Message msg) {
        switch (msg.what) {
            case 1:
                // Message 1 is posted by toClubInfoJoinedView; setData gets the same list object
                // again, so its effect is one more redraw on the handler's thread.
                myAdapter.setData(clubData);
                break;
        }
    }

    @Override
    protected void setPresenter() {
          mPresenter = presenter;
    }
    private void initData(){
        HashMap<String,String> params = new HashMap<String, String>();
        params.put("data","");
        // The result comes back through toClubInfoJoinedView or, on failure, showErrorMsg.
        presenter.toClubInfoJoinedView(params,trainService);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first start and on every return to this screen, so the list is reloaded each
        // time.
        initData();
    }

    @Override
    public void showProgress(boolean pullToRefresh) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorMsg(String errorMsg) {
        // Closes the dialog opened by a tick tap, since an error from any request ends the wait.
        progressDialog.dismiss();
        ToastUtil.show(errorMsg);
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void toClubInfoJoinedView(ClubBean Bean) {
        // A null result leaves the current list and rows untouched.
        if (Bean != null) {
            clubData.clear();
            clubData.addAll(Bean.getDataList());
            myAdapter.notifyDataSetChanged();
            // The list is redrawn right away by notifyDataSetChanged and again when message 1 is
            // handled.
            mHandler.sendEmptyMessage(1);
        }
    }

    @Override
    public void toClubCoachDetailsView(ClubCoachDetailsBean Bean) {

    }

    @Override
    public void toAddClubView(ResponseBody Bean) {
        progressDialog.dismiss();
        ToastUtil.show(getString(R.string.club_success));

    }

    @Override
    public void toDefaultClubView(ResponseBody Bean) {
        progressDialog.dismiss();
        // Preferences change only when a tick tap left a pending club; it is cleared afterwards,
        // so a later reply cannot write the same club twice.
        if (pendingDefaultClub != null) {
            UserPrefHelperUtils.getInstance().setDefClubId(pendingDefaultClub.getClubId());
            UserPrefHelperUtils.getInstance().setClubName(pendingDefaultClub.getClubName());
            // Tells the rest of the app, through the DATA_CLUB_NUM callback, that the default club
            // has changed.
            App.getInstance().execCallBack(Config.DATA_CLUB_NUM,"");
            pendingDefaultClub = null;
        }
        ToastUtil.show(getString(R.string.club_default_success));
    }

    /**
     * Adapter over ClubListBean rows; it holds the list reference it is given, so changes to
     * clubData show up on the next redraw.
     */
    public class MyAdapter extends BaseAdapter {
        private Context context;
        private ArrayList<ClubListBean> list;

        public MyAdapter(Context context, ArrayList<ClubListBean> list) {
            this.context =context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row's position doubles as its id.
            return position;
        }

        /**
         * @Title: setData
         * @Description: 设置数据
         */
        public void setData(ArrayList<ClubListBean> mList){
            this.list = mList;
            notifyDataSetChanged();
        }

        /**
         * @Title: setDataList
         * @Description: 设置数据
         */
        public void setDataList(ArrayList<ClubListBean> mList){
            this.list = mList;
            notifyDataSetChanged();
            // Calls both notifications; ListView treats invalidated as "data no longer valid" and
            // rebuilds its views.
            notifyDataSetInvalidated();
        }
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // A new row is inflated once and its child views are cached in a ViewHolder kept in
            // the tag; recycled rows reuse that holder.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.frag_item_club_manage, null);

                viewHolder.text_name = (TextView) convertView.findViewById(R.id.text_name);
                viewHolder.text_address = (TextView) convertView.findViewById(R.id.text_address);
                viewHolder.image_chick = (ImageView) convertView.findViewById(R.id.image_chick);
                viewHolder.image_header = (CircleImageView) convertView.findViewById(R.id.image_header);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.text_name.setText(list.get(position).getClubName());

            viewHolder.text_address.setText(list.get(position).getAddress());

            // An isDefault of "1", in any letter case, shows the pressed tick; any other value
            // shows the normal tick.
            if(list.get(position).getIsDefault().equalsIgnoreCase("1")){
                viewHolder.image_chick.setImageResource(R.drawable.ic_img_club_tick_pressed);
            }else{
                viewHolder.image_chick.setImageResource(R.drawable.ic_img_club_tick_normal);
            }

            // A fresh listener is attached on each bind and captures the current position, so a
            // recycled row acts on the club it now shows.
            viewHolder.image_chick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing every flag before setting the tapped one leaves exactly one row
                    // ticked; with three clubs and the second default, tapping the third gives
                    // flags 0, 0, 1.
                    for(int i= 0;i<list.size();i++){
                        list.get(i).setIsDefault("0");
                    }
                    list.get(position).setIsDefault("1");
                    // The stored default club and name change in toDefaultClubView, once the
                    // server accepts the request.
                    pendingDefaultClub = list.get(position);
                    notifyDataSetChanged();
                    HashMap<String,String> params = new HashMap<String, String>();
                    params.put("clubId",list.get(position).getClubId());
                    presenter.setDefaultClub(params,trainService);
                    // The dialog is closed by toDefaultClubView or showErrorMsg.
                    progressDialog.show();
                }
            });
            // The club's venue image is loaded as a bitmap, center-cropped into the circular
            // header view.
            Glide.with(context)
                    .load(list.get(position).getVenue())
                    .asBitmap()
                    .centerCrop()
                    .into(viewHolder.image_header);

            return convertView;
        }
        public class ViewHolder {

            private CircleImageView image_header;
            private TextView text_name;
            private TextView text_address;
            private ImageView image_chick;


        }
    }


}
