/*
 * Lists seven test categories, each with its last test time, coach, value and an unread dot, and
 * opens the matching record screen when a row is tapped. initView fills mDatas with placeholder
 * rows showing "--", attaches the inner BaseAdapter and asks the presenter for the latest tests.
 * The presenter replies through showLatestTest, which replaces the placeholders only when exactly
 * seven entries arrive. Rows are labelled by position from two parallel name arrays, so the
 * reply's order must follow them. A tap clears that row's unread mark and starts either the
 * posture list or the generic item list.
 */
package cc.norvaria.mvp.view.me.activity;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cc.norvaria.R;
import cc.norvaria.mvp.module.me.entity.PhysicalDataBean;
import cc.norvaria.mvp.module.me.entity.StudentBodyPostureBean;
import cc.norvaria.mvp.module.me.entity.TotemItemBean;
import cc.norvaria.mvp.module.me.entity.TotemUtilsBean;
import cc.norvaria.mvp.presenter.me.TotemUtilsPresenterImpl;
import cc.norvaria.mvp.view.me.view.TotemUtilsView;
import cc.norvaria.net.service.MeApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * 图腾工具
 */

public class TotemUtilsActivity extends MeBaseActivity implements TotemUtilsView {

    @Inject
    TotemUtilsPresenterImpl totemUtilsPresenter;

    @Inject
    MeApi meApi;

    @BindView(R.id.ls_data)
    ListView ls_data;

    private TotemUtilsAdapter adapter;
    private List<TotemUtilsBean> mDatas;

    /**
     * Parallel to ValueNameArray: index i of both arrays labels row i, and their length of seven
     * is the only list size updateUI accepts.
     */
    private final String[] ItemNameArray = {"FMS测试", "最大摄氧量", "最大心率", "恢复心率", "静息心率", "身体基础数据", "体态记录"};
    /**
     * The last two labels are empty, so getView hides the value line for the basic body data row
     * and the posture record row.
     */
    private final String[] ValueNameArray = {"分数:", "最大摄氧量:", "最大心率:", "恢复心率:", "静息心率:", "", ""};


    @Override
    public int getContentView() {
        return R.layout.act_totem_utils;
    }

    @Override
    public void initView() {
        setTitle("图腾工具");
        getTitleLeftImageButton().setVisibility(View.VISIBLE);

        generateInitData();
        adapter = new TotemUtilsAdapter();
        ls_data.setAdapter(adapter);

        ls_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No header is added to the list, so position maps straight to an index in mDatas.
                TotemUtilsBean item = mDatas.get(position);
                startItemListActivity(item);
            }
        });

        //初始化数据
        initData();

    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("params", "0");
        totemUtilsPresenter.getLatestTest(meApi, params);
    }

    /**
     * 更新UI
     */
    private void updateUI(List<TotemUtilsBean> data) {
        // Any other size, say six entries, leaves the current rows untouched, placeholders
        // included, rather than label them wrongly.
        if (data == null || data.size() != ItemNameArray.length) {
            return;
        }

        mDatas.clear();

        for (int i = 0; i < ItemNameArray.length; i++) {
            // The reply's own objects are reused and only their labels are overwritten, so entry i
            // is shown under ItemNameArray[i].
            TotemUtilsBean item = data.get(i);
            item.itemName = ItemNameArray[i];
            item.valueName = ValueNameArray[i];
            mDatas.add(item);
        }
        post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    //生成初始数据
    private void generateInitData() {
        mDatas = new ArrayList<>();
        for (int i = 0; i < ItemNameArray.length; i++) {
            TotemUtilsBean item = new TotemUtilsBean();
            item.itemName = ItemNameArray[i];
            item.valueName = ValueNameArray[i];
            // "--" fills each row until the reply arrives, and unread "0" keeps the dot hidden;
            // unread must not be null, since getView calls equals on it.
            item.dateTime = "--";
            item.coachName = "--";
            item.value = "--";
            item.unread = "0";
            mDatas.add(item);
        }
    }

    private void startItemListActivity(TotemUtilsBean item) {
        // The tapped row's unread mark is cleared locally and the list is redrawn before the next
        // screen opens, so the dot is gone when the user comes back.
        item.unread = "0";
        TotemNetUtils.checkUnReadNum(mDatas);
        adapter.notifyDataSetChanged();

        //体态记录
        if ("7".equals(item.type)) {
            Intent intent = new Intent(this, TotemPostureListActivity.class);
            // putExtra with an object compiles only because TotemUtilsBean is Parcelable or
            // Serializable; it is passed under the key "bean".
            intent.putExtra("bean", item);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, TotemItemListActivity.class);
            intent.putExtra("bean", item);
            startActivity(intent);
        }
    }


    @Override
    public void onClickView(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    protected void setPresenter() {
        // Binding lets the presenter's showLatestTest reach this activity; initInject must already
        // have filled totemUtilsPresenter.
        mPresenter = totemUtilsPresenter;
        totemUtilsPresenter.onBindView(this);
    }

    @Override
    protected void initInject() {
        meComponent.inject(this);
    }

    @Override
    protected void onHandle(Message msg) {

    }

    @Override
    public void showProgress(boolean pullToRefresh) {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * 未知异常的提示方法
     */
    @Override
    public void showErrorMsg(String errorMsg) {

    }

    /**
     * 请求数据
     */
    @Override
    public void loadData(boolean pullToRefresh) {

    }




    @Override
    public void showLatestTest(List<TotemUtilsBean> data) {
        updateUI(data);
    }

    @Override
    public void showPostureList(List<StudentBodyPostureBean> data) {

    }

    @Override
    public void showPhysicalData(PhysicalDataBean data) {

    }

    @Override
    public void showTotemTestList(List<TotemItemBean> data) {

    }


    /**
     * Caches a row's child views in that row's tag, so recycled rows skip findViewById.
     */
    class ViewHolder {
        public TextView tv_item_name;
        public View view_dot;
        public TextView tv_time;
        public TextView tv_coach;
        public TextView tv_value;
    }

    class TotemUtilsAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mDatas != null ? mDatas.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A new row is inflated only when the ListView has none to recycle; otherwise the
            // holder stored in its tag is reused.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(TotemUtilsActivity.this, R.layout.item_totem_utils, null);
                holder.tv_item_name = (TextView) convertView.findViewById(R.id.tv_item_name);
                holder.view_dot = convertView.findViewById(R.id.view_dot);
                holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
                holder.tv_coach = (TextView) convertView.findViewById(R.id.tv_coach);
                holder.tv_value = (TextView) convertView.findViewById(R.id.tv_value);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            TotemUtilsBean item = mDatas.get(position);

            holder.tv_item_name.setText(item.itemName);

            if (TextUtils.isEmpty(item.dateTime)) {
                holder.tv_time.setText("测试时间:--");
            } else {
                // Only the part before the first space is shown, e.g. "a b" shows "a", which drops
                // the time part of a date-time.
                holder.tv_time.setText("测试时间:" + item.dateTime.split(" ")[0]);
            }

            if (TextUtils.isEmpty(item.coachName)) {
                holder.tv_coach.setText("教练:--");
            } else {
                holder.tv_coach.setText("教练:" + item.coachName);
            }

            if (TextUtils.isEmpty(item.valueName)) {
                holder.tv_value.setVisibility(View.GONE);
            } else {
                holder.tv_value.setVisibility(View.VISIBLE);
                // A value of "0" counts as no value, e.g. valueName "最大心率:" with value "0" shows
                // "最大心率:--".
                if (TextUtils.isEmpty(item.value) || item.value.equals("0")) {
                    holder.tv_value.setText(item.valueName + "--");
                } else {
                    holder.tv_value.setText(item.valueName + item.value);
                }
            }


            // Any unread value other than "0" shows the dot, whatever the count.
            if (item.unread.equals("0")) {
                holder.view_dot.setVisibility(View.GONE);
            } else {
                holder.view_dot.setVisibility(View.VISIBLE);
            }


            return convertView;
        }
    }
}
