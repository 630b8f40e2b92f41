/*
 * Shows one test's body-composition figures in a three-column grid. initView loads the tile
 * definitions from the asset fms/BodyFoundation.json and sets every tile to "--". It then reads
 * the TotemItemBean passed as the "itemBean" extra to show the coach and date, and asks the
 * injected presenter for the physical data of that item's id. The presenter answers through
 * showPhysicalData, which writes each figure into a fixed tile index and refreshes the adapter;
 * the other TotemUtilsView callbacks do nothing here. If the asset can't be read or the extra is
 * absent, a toast is shown and the activity finishes.
 */
package cc.norvaria.mvp.view.me.activity;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cc.norvaria.R;
import cc.norvaria.mvp.module.me.adapter.StudentBodyFunctionBaseAdapter;
import cc.norvaria.mvp.module.me.entity.BodyFoundationItemBean;
import cc.norvaria.mvp.module.me.entity.PhysicalDataBean;
import cc.norvaria.mvp.module.me.entity.StudentBodyPostureBean;
import cc.norvaria.mvp.module.me.entity.TotemItemBean;
import cc.norvaria.mvp.module.me.entity.TotemUtilsBean;
import cc.norvaria.mvp.presenter.me.TotemUtilsPresenterImpl;
import cc.norvaria.mvp.view.me.view.TotemUtilsView;
import cc.norvaria.net.service.MeApi;
import cc.norvaria.utils.ToastUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

public class TotemBodyFoundationActivity extends MeBaseActivity implements TotemUtilsView {

    @Inject
    MeApi meApi;
    @Inject
    TotemUtilsPresenterImpl totemUtilsPresenter;

    @BindView(R.id.tv_coach)
    TextView tv_coach;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.recycle_view_body_base)
    RecyclerView recycle_view_body_base;

    private List<BodyFoundationItemBean> foundationItemBeans;

    private StudentBodyFunctionBaseAdapter functionBaseAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setPresenter() {
        // Gives the injected presenter to the base class and binds this activity as its view, so
        // presenter callbacks such as showPhysicalData can reach it.
        mPresenter = totemUtilsPresenter;
        totemUtilsPresenter.onBindView(this);
    }

    @Override
    protected void initInject() {
        // Fills meApi and totemUtilsPresenter. setPresenter depends on this having run, or
        // totemUtilsPresenter is null.
        meComponent.inject(this);
    }

    @Override
    protected void onHandle(Message msg) {

    }

    @Override
    public int getContentView() {
        return R.layout.act_totem_body_foundation;
    }

    @Override
    public void initView() {
        setTitle("身体基础数据");
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        foundationItemBeans = getBodyFoundationItemBeanFromAssets();
        // A parse failure returns null, so a null or empty list both end the screen before the
        // grid is built.
        if (foundationItemBeans == null || foundationItemBeans.isEmpty()) {
            ToastUtil.show("数据读取异常！");
            finish();
            // finish does not stop this method, so the return keeps the code below from using the
            // missing list.
            return;
        }
        initFunctionBaseView();
        TotemItemBean itemBean = (TotemItemBean) getIntent().getSerializableExtra("itemBean");
        if (itemBean == null) {
            ToastUtil.show("数据读取异常！");
            finish();
        } else {
            tv_coach.setText("教练:"+itemBean.coachName);
            // Keeps only the text before the first space of datetime, so a value holding date and
            // time shows just the date part.
            tv_time.setText(itemBean.datetime.split(" ")[0]);
            initData(itemBean.id);
        }
    }

    @Override
    public void onClickView(View v) {

    }

    private void initFunctionBaseView() {
        // Every tile starts as "--" and keeps that placeholder until data arrives.
        initItemBeans(foundationItemBeans);
        functionBaseAdapter = new StudentBodyFunctionBaseAdapter(foundationItemBeans);
        // Three columns, scrolling vertically.
        LinearLayoutManager layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recycle_view_body_base.setLayoutManager(layoutManager);
        recycle_view_body_base.setItemAnimator(new DefaultItemAnimator());
        recycle_view_body_base.setAdapter(functionBaseAdapter);
        recycle_view_body_base.setNestedScrollingEnabled(false);
    }

    private void initItemBeans(List<BodyFoundationItemBean> foundationItemBeans) {
        for (BodyFoundationItemBean itemBean : foundationItemBeans) {
            itemBean.select_value = "--";
        }
    }

    private void initData(String id) {
        HashMap<String, String> map = new HashMap<>();
        // The presenter receives the test id as the "id" parameter.
        map.put("id", id);
        totemUtilsPresenter.getPhysicalData(meApi, map);
    }


    /**
     * Needs the asset list to hold at least twelve entries in a fixed order. Indices 0 to 11 take
     * height, weight, age, metabolism, fat rate, fat mass, protein, muscle, water, bust, waist and
     * hip. A null or empty field shows "--".
     */
    private void updateUI(PhysicalDataBean physical) {
        foundationItemBeans.get(0).select_value = TextUtils.isEmpty(physical.height) ? "--" : physical.height;
        foundationItemBeans.get(1).select_value = TextUtils.isEmpty(physical.weight) ? "--" : physical.weight;
        foundationItemBeans.get(2).select_value = TextUtils.isEmpty(physical.age) ? "--" : physical.age;
        foundationItemBeans.get(3).select_value = TextUtils.isEmpty(physical.metabolism) ? "--" : physical.metabolism;
        foundationItemBeans.get(4).select_value = TextUtils.isEmpty(physical.fatRat) ? "--" : physical.fatRat;
        // When both weight and fat rate are present, fat mass is computed from them and
        // physical.fatMass is ignored. Only when one of them is missing does the server value, or
        // "--", appear.
        if (!TextUtils.isEmpty(physical.weight) && !TextUtils.isEmpty(physical.fatRat)) {
            float weightValue = Float.parseFloat(physical.weight);
            // fatRat may be a whole number or carry a decimal part, such as "20.5".
            float fatRate = Float.parseFloat(physical.fatRat);
            // Example: weight "60" and fatRat "20.5" give 20.5 × 60 / 100 = 12.3, formatted as
            // "12.3". Because of the # pattern, results below 1 lose the leading zero, so 0.5
            // becomes ".5".
            float result = fatRate * weightValue / 100;
            DecimalFormat df = new DecimalFormat("###.0");
            String fatMassText = df.format(result);
            foundationItemBeans.get(5).select_value = fatMassText;
        } else {
            foundationItemBeans.get(5).select_value = TextUtils.isEmpty(physical.fatMass) ? "--" : physical.fatMass;
        }
        foundationItemBeans.get(6).select_value = TextUtils.isEmpty(physical.proteinRate) ? "--" : physical.proteinRate;
        foundationItemBeans.get(7).select_value = TextUtils.isEmpty(physical.muscleRate) ? "--" : physical.muscleRate;
        foundationItemBeans.get(8).select_value = TextUtils.isEmpty(physical.waterContent) ? "--" : physical.waterContent;
        foundationItemBeans.get(9).select_value = TextUtils.isEmpty(physical.bust) ? "--" : physical.bust;
        foundationItemBeans.get(10).select_value = TextUtils.isEmpty(physical.waistline) ? "--" : physical.waistline;
        foundationItemBeans.get(11).select_value = TextUtils.isEmpty(physical.hipCircumference) ? "--" : physical.hipCircumference;
        // One notify redraws all twelve tiles after the values are written.
        functionBaseAdapter.notifyDataSetChanged();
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

    /**
     * Entry point for the presenter's result; it passes the data straight to updateUI.
     */
    @Override
    public void showPhysicalData(PhysicalDataBean data) {

        updateUI(data);
    }

    @Override
    public void showTotemTestList(List<TotemItemBean> data) {

    }

    /**
     * Reads the whole asset line by line into one string, dropping line breaks, which JSON does
     * not need. It takes the "foundationItems" array and maps it to beans with Gson. Any failure,
     * such as a missing file, bad JSON or an absent key, is printed and leaves the result null.
     */
    private List<BodyFoundationItemBean> getBodyFoundationItemBeanFromAssets() {
        StringBuilder stringBuilder = new StringBuilder();
        List<BodyFoundationItemBean> foundationItemBeans = null;
        try {
            AssetManager assetManager = getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open("fms/BodyFoundation.json")));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            bf.close();
            String json = stringBuilder.toString();
            JSONObject jsonObject = new JSONObject(json);
            JSONArray jsonArray = jsonObject.getJSONArray("foundationItems");
            Type listType = new TypeToken<List<BodyFoundationItemBean>>() {
            }.getType();
            foundationItemBeans = new Gson().fromJson(jsonArray.toString(), listType);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return foundationItemBeans;
    }


}
