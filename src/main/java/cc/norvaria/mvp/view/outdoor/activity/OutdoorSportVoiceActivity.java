/*
 * Shows the voice pace settings for outdoor sport: a switch turns the "rabbit" option on or off
 * and shows or hides a list of pace plans, which is fetched from the server and cached per user.
 * onCreate starts the fetch through outDoorApiService. The success consumer fills mDatas and posts
 * message 1, and onHandle then binds the list to MyAdapter, caches it and switches between the
 * list and the empty view. onResume rebinds from the cache, so a cached list can show without a
 * network reply. MyAdapter keeps one selected row and stores its name and pace list in
 * preferences, and tapping a row opens the details screen with that row's pace list.
 */
package cc.norvaria.mvp.view.outdoor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cc.norvaria.R;
import cc.norvaria.mvp.module.outdoor.entity.OutdoorVoicePaceBean;
import cc.norvaria.net.service.OutDoorApiService;
import cc.norvaria.outdoorguard.util.BPOutdoorSPreferenceHelper;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.outdoor.OutdoorCacheData;
import cc.norvaria.widget.switchbutton.SwitchButton;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class OutdoorSportVoiceActivity extends OutdoorBaseActivity {
    @Inject
    OutDoorApiService outDoorApiService;
    /**
     * Container of the pace list: shown when the switch is checked and hidden when it is
     * unchecked.
     */
    private FrameLayout fl_data;
    private SwitchButton btn_rabbit;
    /**
     * Sent as the "startIndex" request parameter. It stays 0 in this class, so every successful
     * response clears mDatas before refilling it.
     */
    private int startIndex =0;
    private LinearLayout linear_null;
    private ListView listView;
    /**
     * After setData, MyAdapter holds this same list. onResume swaps it for the cached list, and
     * the fetch's success consumer fills whatever list the field holds at that moment.
     */
    private List<OutdoorVoicePaceBean> mDatas = new ArrayList<>();
    private MyAdapter myAdapter;
    /**
     * The in-flight fetch; it is disposed before a new fetch starts and in onDestroy.
     */
    private Disposable disposable;

    @Override
    protected void initInject() {
        outdoorComponent.inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_outdoor_sports_voice;
    }

    @Override
    protected void initView() {
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        setTitle(R.string.outdoor_setting_voice_set);
        linear_null = ((LinearLayout) findViewById(R.id.linear_null));
        btn_rabbit = ((SwitchButton) findViewById(R.id.btn_rabbit));
        fl_data = ((FrameLayout) findViewById(R.id.fl_data));
        listView = ((ListView) findViewById(R.id.lv_data));
        myAdapter = new MyAdapter();
        listView.setAdapter(myAdapter);
        // linear_null is shown after a failed or empty fetch, so a tap on it fetches again.
        linear_null.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the row's raw speedList JSON text; the details screen parses it into
                // per-kilometre paces.
                Intent intent = new Intent(OutdoorSportVoiceActivity.this, OutdoorSportVoiceDetailsActivity.class);
                intent.putExtra("data", mDatas.get(position).paceList);
                startActivity(intent);
            }
        });
        btn_rabbit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                BPOutdoorSPreferenceHelper.setOutdoorSportRabbit(mContext, isChecked);
                if(isChecked){
                    fl_data.setVisibility(View.VISIBLE);
                }else {
                    fl_data.setVisibility(View.GONE);
                }
            }
        });
        // Runs after the listener is attached, so setChecked(true) also shows fl_data and writes
        // the same preference again. When stored off, the switch stays unchecked and
        // clickable.
        boolean isOn = BPOutdoorSPreferenceHelper.getOutdoorSportRabbit(mContext);
        if(isOn){
            btn_rabbit.setChecked(true);
        }else{
            btn_rabbit.setClickable(true);
        }
    }

    @Override
    protected void setPresenter() {

    }

    @Override
    protected void onClickView(View v) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initData runs right after super.onCreate, so outDoorApiService and the views it touches
        // must be ready by then.
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // myAdapter is created in initView, which has to have run before this point. The cached
        // list is bound only when it is non-empty, because MyAdapter.setData reads the element at
        // selectePostion.
        mDatas = OutdoorCacheData.getOutdoorPaceList(UserPrefHelperUtils.getInstance().getUserUid());
         if(!mDatas.isEmpty()){
             myAdapter.setData(mDatas);
         }
    }

    @Override
    protected void onDestroy() {
        // Stops the pending request, so neither consumer touches the views of a destroyed screen.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("startIndex",""+startIndex);
        // Disposing the earlier request means only the newest reply updates mDatas and the views,
        // for example after repeated retry taps.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Failures reach the error consumer, which shows linear_null so a click retries the
        // fetch.
        disposable = outDoorApiService.getSpeedList("outdoor?do=getSpeedList", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String body = responseBody.string();
                        JSONObject jsonObj = new JSONObject(body);
                        // If the reply has no "data" key, nothing is posted and the views stay as
                        // they are. Each item must carry "name" and "speedList". getString throws
                        // otherwise, and RxJava passes an exception thrown from this consumer on
                        // to the error consumer.
                        if (jsonObj.has("data")) {
                            JSONArray dataArray = jsonObj.getJSONArray("data");
                            if(startIndex == 0){
                                mDatas.clear();
                            }
                            for (int i = 0;i<dataArray.length();i++){
                                 OutdoorVoicePaceBean outdoorVoiceBean = new OutdoorVoicePaceBean();
                                 JSONObject object = dataArray.getJSONObject(i);
                                 outdoorVoiceBean.name = object.getString("name");
                                 outdoorVoiceBean.paceList = object.getString("speedList");
                                 mDatas.add(outdoorVoiceBean);
                            }
                            // Binding is left to onHandle through message 1.
                            mHandler.sendEmptyMessage(1);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        linear_null.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    protected void onHandle(Message msg) {
        switch (msg.what){
            case 1:
                // An empty "data" array ends up here, and the retry view appears.
                if(!mDatas.isEmpty()){
                    myAdapter.setData(mDatas);
                    listView.setVisibility(View.VISIBLE);
                    linear_null.setVisibility(View.GONE);
                    // Saved under the current user's uid, the same key that onResume reads back.
                    OutdoorCacheData.saveOutdoorPaceList(UserPrefHelperUtils.getInstance().getUserUid(),mDatas);
                }else{
                    linear_null.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Each row holds a name and a checkbox, and selectePostion marks the single checked row.
     */
    class MyAdapter extends BaseAdapter {
        /**
         * Starts at 0, so when no stored name matches, the first plan counts as selected.
         */
        private int selectePostion = 0;
        private List<OutdoorVoicePaceBean> mDatas ;

        /**
         * Picks the row whose name equals the stored selected name, taking the last one if names
         * repeat and keeping the previous index if none matches. It then stores that row's pace
         * list as the active rabbit data. Its callers pass only non-empty lists.
         */
        public void setData(List<OutdoorVoicePaceBean> mDatas) {
            this.mDatas = mDatas;
            String name = BPOutdoorSPreferenceHelper.getOutdoorSportRabbitSelected(mContext);
            for ( int i = 0;i< this.mDatas.size();i++){
                 if (this.mDatas.get(i).name.equals(name)){
                     this.selectePostion = i;
                 }
            }
            BPOutdoorSPreferenceHelper.setOutdoorSportRabbitData(mContext,this.mDatas.get(selectePostion).paceList);
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mDatas != null ? mDatas.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return mDatas != null ? mDatas.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder ;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(mContext, R.layout.voice_pace_list_item, null);
                holder.name = (TextView) convertView.findViewById(R.id.name);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final int selected = position;
            // The listener is set again on every bind, because a recycled row shows a new
            // position; the captured index is the row currently shown.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // changeSelected must run first: selectePostion then equals selected, so the
                   // pace list saved just after it comes from the tapped row.
                   changeSelected(selected);
                    BPOutdoorSPreferenceHelper.setOutdoorSportRabbitSelected(mContext, mDatas.get(selected).name);
                    BPOutdoorSPreferenceHelper.setOutdoorSportRabbitData(mContext,mDatas.get(selectePostion).paceList);
                }
            });
            holder.name.setText(mDatas.get(position).name);
            // Each bind sets the checkbox from selectePostion, so after notifyDataSetChanged only
            // the selected row shows checked, recycled views included.
            holder.checkBox.setChecked(selectePostion == position);
            return convertView;
        }

        private void changeSelected(int selectePostion) {
            this.selectePostion = selectePostion;
            notifyDataSetChanged();
        }
    }

    class ViewHolder {
        public TextView name;
        public CheckBox checkBox;
    }
}
