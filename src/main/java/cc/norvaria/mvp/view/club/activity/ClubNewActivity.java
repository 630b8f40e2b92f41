/*
 * Lists recommended clubs that the user can join, and opens a club search screen. initView binds
 * the presenter, builds the adapter over clubData and requests recommendations.
 * toRecommendClubView refills clubData and posts handler message 1 to redraw. Tapping a row's add
 * area sends a join request. toAddClubView reads the JSON reply and either reloads the list or
 * saves the club as the user's default and closes the screen.
 */
package cc.norvaria.mvp.view.club.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.constant.Config;
import cc.norvaria.mvp.module.club.entity.ClubBean;
import cc.norvaria.mvp.module.club.entity.ClubListBean;
import cc.norvaria.mvp.presenter.club.ClubNewPresenterImpl;
import cc.norvaria.mvp.view.club.view.ClubNewView;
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

import org.json.JSONObject;

/**
 * 文件描述:ClubNewActivity
 */
public class ClubNewActivity extends ClubBaseActivity implements  View.OnClickListener, ClubNewView {


    @BindView(R.id.listview)
    ListView listview;

    @BindView(R.id.text_each)
    TextView text_each;

    @BindView(R.id.linear_null)
    LinearLayout linear_null;

    @Inject
    ClubNewPresenterImpl presenter;
    @Inject
    TrainService trainService;
    private ProgressDialog progressDialog;
    private MyAdapter myAdapter;
    /**
     * The adapter is given this same list object, so refilling it in toRecommendClubView changes
     * the rows directly.
     */
    private ArrayList<ClubListBean> clubData = new ArrayList<>();
    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initInject() {
        //交给dagger将当前类中带有@inject注解的变量注入
        mTrainComponent.inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_train_club_new;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.club_new_title));
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        presenter.onBindView(this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.loading));

        myAdapter = new MyAdapter(mContext, clubData);
        listview.setEmptyView(linear_null);
        listview.setAdapter(myAdapter);
        // text_each opens the club search screen, passing the tapped view for the transition.
        text_each.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToCourseDetails(v);
            }
        });
        // Recommendations are requested once per creation here; after a join with inner status 1,
        // toAddClubView requests them again.
        initData();
    }
    private void ToCourseDetails(View v) {
        // 动画，注意api需21及以上
        Intent intent = new Intent();
        intent.setClass(mContext, ClubQueryActivity.class);
        // Scene transitions need API level 21 or higher; there, the tapped view is the shared
        // element under the name "IMAGE", and older versions start the activity without animation.
        if (Build.VERSION.SDK_INT >= 21) {
            Pair pair = new Pair<View, String>(v, "IMAGE");
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, pair);
            ActivityCompat.startActivity(mContext, intent, options.toBundle());
        } else {
            startActivity(intent);
        }

    }
    @Override
    protected void onClickView(View v) {
        // No view routes clicks here, so the switch has no cases.
        switch (v.getId()) {
        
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
                // Message 1 comes from toRecommendClubView; setData gets the same list object and
                // redraws the rows.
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
        // The reply arrives in toRecommendClubView or, on failure, showErrorMsg.
        presenter.toRecommendClubData(params,trainService);
    }
    @Override
    public void showProgress(boolean pullToRefresh) {

    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        progressDialog.dismiss();
        ToastUtil.show(errorMsg);

    }

    @Override
    public void loadData(boolean pullToRefresh) {
    }

    @Override
    public void toQueryView(ClubBean Bean) {

    }

    @Override
    public void toRecommendClubView(ArrayList<ClubListBean> Bean) {
        // The dialog is closed first, whether or not a list came back; a null list leaves the rows
        // unchanged.
        progressDialog.dismiss();
        if (Bean != null) {
            clubData.clear();
            clubData.addAll(Bean);
            // Unlike a direct notify, the redraw here depends on handler message 1.
            mHandler.sendEmptyMessage(1);
        }
    }

    @Override
    public void toAddClubView(ResponseBody value) {
        progressDialog.dismiss();
        try {
            // The body can be read only once, so it is read whole into a string before parsing.
            String str = value.string();
            JSONObject jsonObj = new JSONObject(str);
            // A missing status gives 0 from optInt, which falls into the last branch and shows
            // msg.
            int code = jsonObj.optInt("status");
            // If msg is absent, the fixed fallback text shown below is used.
            String errMessage = jsonObj.optString("msg", "错误");
            // "data" is read only as an object; it may be absent when the status is an error.
            JSONObject jsonObject = jsonObj.optJSONObject("data");
            if (code == 200) {
                // With code 200, data is read without a null check; if data is absent, the
                // NullPointerException is caught below and the fallback text is shown.
                String clubId = jsonObject.optString("clubId");
                String status = jsonObject.optString("status");
                String clubName = jsonObject.optString("clubName");
                // Inner status "1" shows the success text and reloads the list; "2" stores the
                // returned club as default, notifies the app and closes this screen; any other
                // value shows nothing.
                if(status.equalsIgnoreCase("1")){
                    ToastUtil.show(getString(R.string.club_success));
                    initData();
                }else if(status.equalsIgnoreCase("2")){
                    ToastUtil.show(getString(R.string.club_submit));
                    UserPrefHelperUtils.getInstance().setDefClubId(clubId);
                    UserPrefHelperUtils.getInstance().setClubName(clubName);
                    App.getInstance().execCallBack(Config.DATA_CLUB_NUM,"");
                    finish();
                }
            } else if (code == 300) {
                ToastUtil.show(errMessage);
            } else {
                ToastUtil.show(errMessage);
            }

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show("错误");
        } finally {
            // The body is closed on every path, including after an exception.
            value.close();
        }
    }

    public class MyAdapter extends BaseAdapter {
        private Context context;
        /**
         * This starting empty list is replaced by the constructor argument.
         */
        private ArrayList<ClubListBean> list= new ArrayList<>();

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
            notifyDataSetInvalidated();
        }
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // The bean is captured as final so the add listener acts on the club bound to this row
            // at this time.
            final ClubListBean bean = list.get(position);
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.frag_item_club_query, null);

                viewHolder.text_name = (TextView) convertView.findViewById(R.id.text_name);
                viewHolder.text_address = (TextView) convertView.findViewById(R.id.text_address);
                viewHolder.linear_add = (LinearLayout)convertView.findViewById(R.id.linear_add);
                viewHolder.linear_ytj = (LinearLayout)convertView.findViewById(R.id.linear_ytj);
                viewHolder.image_header = (CircleImageView) convertView.findViewById(R.id.image_header);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.text_name.setText(list.get(position).getClubName());

            viewHolder.text_address.setText(list.get(position).getAddress());

            // Status "0" shows the add area and "1" shows the other area; for any other value,
            // both keep the visibility left by the row's previous use.
            if(bean.getStatus().equalsIgnoreCase("0")){
                viewHolder.linear_add.setVisibility(View.VISIBLE);
                viewHolder.linear_ytj.setVisibility(View.GONE);
            }else if(bean.getStatus().equalsIgnoreCase("1")){
                viewHolder.linear_add.setVisibility(View.GONE);
                viewHolder.linear_ytj.setVisibility(View.VISIBLE);
            }
            viewHolder.linear_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A join request is sent only when isDefault is "0"; otherwise the tap does
                    // nothing.
                    if(bean.getIsDefault().equalsIgnoreCase("0")){
                        // The dialog stays up until toAddClubView or showErrorMsg closes it.
                        progressDialog.show();
                        HashMap<String,String> params = new HashMap<String, String>();
                        params.put("clubId",bean.getClubId());
                        presenter.toAddClub(params,trainService);
                    }
                }
            });

            // The venue image is loaded as a bitmap, center-cropped into the circular header view.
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
            private LinearLayout linear_add;
            private LinearLayout linear_ytj;


        }
    }

}
