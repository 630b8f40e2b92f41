/*
 * Lists the test records of one item, described by the TotemUtilsBean passed as the "bean" extra.
 * initView reads the bean, binds the inner ItemAdapter to mDatas and asks the presenter for
 * records from index 0. The presenter answers through showTotemTestList, which replaces mDatas and
 * refreshes the list. bean.type decides both the value a row shows (valueOf) and the result page a
 * tap opens. The other TotemUtilsView callbacks are empty here.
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

import cc.norvaria.R;
import cc.norvaria.mvp.module.me.entity.PhysicalDataBean;
import cc.norvaria.mvp.module.me.entity.StudentBodyPostureBean;
import cc.norvaria.mvp.module.me.entity.TotemItemBean;
import cc.norvaria.mvp.module.me.entity.TotemUtilsBean;
import cc.norvaria.mvp.presenter.me.TotemUtilsPresenterImpl;
import cc.norvaria.mvp.view.me.view.TotemUtilsView;
import cc.norvaria.net.service.MeApi;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * 图腾工具 测试记录列表: the records of one test item, newest first. An FMS record (type "1")
 * opens its scores, a body data record (type "6") its body composition.
 */
public class TotemItemListActivity extends MeBaseActivity implements TotemUtilsView {

    /**
     * Injected through meComponent in initInject and bound as the view's presenter in
     * setPresenter.
     */
    @Inject
    TotemUtilsPresenterImpl totemUtilsPresenter;

    @Inject
    MeApi meApi;

    private ListView ls_data;
    private TotemUtilsBean bean;
    /**
     * Shared by the adapter and the click listener. Only showTotemTestList changes its contents,
     * and because the field is final the adapter always reads the same list object.
     */
    private final List<TotemItemBean> mDatas = new ArrayList<>();
    private ItemAdapter adapter;

    @Override
    public int getContentView() {
        return R.layout.act_totem_utils;
    }

    @Override
    public void initView() {
        // Without a bean, the activity finishes before it creates any views or sends the request.
        bean = (TotemUtilsBean) getIntent().getSerializableExtra("bean");
        if (bean == null) {
            finish();
            return;
        }
        setTitle(bean.itemName);
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        ls_data = (ListView) findViewById(R.id.ls_data);
        adapter = new ItemAdapter();
        ls_data.setAdapter(adapter);
        ls_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position indexes mDatas directly, the same list the adapter draws.
                startResultActivity(mDatas.get(position));
            }
        });

        HashMap<String, String> params = new HashMap<>();
        // A null type is sent as an empty string. Only this one request from index 0 is made; no
        // later pages are asked for.
        params.put("type", bean.type == null ? "" : bean.type);
        params.put("startIndex", "0");
        totemUtilsPresenter.getTotemTestList(meApi, params);
    }

    /**
     * Only types "1" and "6" have a result page, and taps on other types are ignored. The record
     * travels as the "itemBean" extra.
     */
    private void startResultActivity(TotemItemBean item) {
        Intent intent;
        if ("1".equals(bean.type)) {
            intent = new Intent(this, TotemFmsResultActivity.class);
        } else if ("6".equals(bean.type)) {
            intent = new Intent(this, TotemBodyFoundationActivity.class);
        } else {
            return;
        }
        intent.putExtra("itemBean", item);
        startActivity(intent);
    }

    /**
     * The value shown for a record: the total score of an FMS record, the plain data otherwise.
     */
    private String valueOf(TotemItemBean item) {
        // FMS data is a JSON text. For example, data {"totalScore":"15"} shows 15, a missing key
        // gives "", and data that won't parse gives "" through the catch.
        if ("1".equals(bean.type)) {
            try {
                return new JSONObject(item.data).optString("totalScore");
            } catch (Exception e) {
                return "";
            }
        }
        return item.data;
    }

    @Override
    public void onClickView(View v) {

    }

    @Override
    protected void setPresenter() {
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

    @Override
    public void showErrorMsg(String errorMsg) {

    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void showLatestTest(List<TotemUtilsBean> data) {

    }

    @Override
    public void showPostureList(List<StudentBodyPostureBean> data) {

    }

    @Override
    public void showPhysicalData(PhysicalDataBean data) {

    }

    @Override
    public void showTotemTestList(List<TotemItemBean> data) {
        // Clears the list before adding, so a repeated response replaces rows instead of appending
        // them. Null data leaves the list empty.
        mDatas.clear();
        if (data != null) {
            mDatas.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }

    class ItemAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mDatas.size();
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
            // Inflated without a parent when there is no recycled row; otherwise the old row is
            // refilled.
            if (convertView == null) {
                convertView = View.inflate(TotemItemListActivity.this, R.layout.item_totem_utils, null);
            }
            // Every row's title is bean.itemName, the same for all records.
            TotemItemBean item = mDatas.get(position);
            ((TextView) convertView.findViewById(R.id.tv_item_name)).setText(bean.itemName);
            // The dot is hidden on every row. The time keeps only the text before the first space
            // of datetime, so a date-and-time value shows just its date part, and an empty value
            // shows "--".
            convertView.findViewById(R.id.view_dot).setVisibility(View.GONE);
            ((TextView) convertView.findViewById(R.id.tv_time)).setText("测试时间:"
                    + (TextUtils.isEmpty(item.datetime) ? "--" : item.datetime.split(" ")[0]));
            ((TextView) convertView.findViewById(R.id.tv_coach)).setText("教练:"
                    + (TextUtils.isEmpty(item.coachName) ? "--" : item.coachName));
            TextView tvValue = (TextView) convertView.findViewById(R.id.tv_value);
            // Without a valueName, every row hides the value line. Otherwise the line shows the
            // label followed by valueOf, or "--" when that is empty.
            if (TextUtils.isEmpty(bean.valueName)) {
                tvValue.setVisibility(View.GONE);
            } else {
                String value = valueOf(item);
                tvValue.setVisibility(View.VISIBLE);
                tvValue.setText(bean.valueName + (TextUtils.isEmpty(value) ? "--" : value));
            }
            return convertView;
        }
    }
}
