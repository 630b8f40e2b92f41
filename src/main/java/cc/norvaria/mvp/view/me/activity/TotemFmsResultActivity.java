/*
 * Shows one stored FMS screening result. It reads a TotemItemBean from the launching intent and
 * parses its JSON data string into a total score, a description and a list of item results. These
 * fill the header text views and a list. Each row shows a label, name, score and cover image, and
 * tapping the cover opens a video player for that item. A missing extra or unparsable JSON shows a
 * toast and finishes the activity.
 */
package cc.norvaria.mvp.view.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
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
import cc.norvaria.txplayer.SuperPlayerActivity;
import cc.norvaria.utils.ToastUtil;

import com.bumptech.glide.Glide;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * FMS动作筛查结果展示
 */

public class TotemFmsResultActivity extends MeBaseActivity implements TotemUtilsView {

  @Inject
  MeApi meApi;
  @Inject
  TotemUtilsPresenterImpl totemUtilsPresenter;

  @BindView(R.id.tv_score)
  TextView tv_score;
  @BindView(R.id.tv_desc)
  TextView tv_desc;
  @BindView(R.id.list_view)
  ListView list_view;

  private TotemItemBean itemBean;

  /**
   * Row labels by list position: rows at position 7 or later get no label from here and keep
   * whatever the layout sets.
   */
  private String[] ItemNameArr = new String[]{
      "项目一", "项目二", "项目三", "项目四", "项目五", "项目六", "项目七"
  };

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public int getContentView() {
    return R.layout.act_totem_fms_result;
  }

  @Override
  public void initView() {
    setTitle("FMS历史记录");
    getTitleLeftImageButton().setVisibility(View.VISIBLE);

    // The caller must store a TotemItemBean under the key "itemBean"; any other Serializable
    // stored there makes this cast throw ClassCastException.
    itemBean = (TotemItemBean) getIntent().getSerializableExtra("itemBean");
    if (itemBean == null) {
      ToastUtil.show("数据错误！");
      finish();
      return;
    }
    // Null here means the data was not valid JSON or had no usable "items" array, and it ends the
    // screen the same way as a missing extra.
    final FmsDataBean fmsDataBean = getScoreFromJson(itemBean.data);
    if (fmsDataBean == null) {
      ToastUtil.show("数据错误！");
      finish();
      return;
    }
    tv_score.setText(fmsDataBean.totalScore);
    tv_desc.setText(fmsDataBean.desc);
    // The adapter is set from a posted runnable, so it is attached after initView has returned
    // rather than during it.
    list_view.post(new Runnable() {
      @Override
      public void run() {
        showData(fmsDataBean);
      }
    });
  }

  private void showData(FmsDataBean fmsDataBean) {
    ItemAdapter adapter = new ItemAdapter(this, fmsDataBean.items);
    list_view.setAdapter(adapter);
  }

  @Override
  public void onClickView(View v) {

  }

  @Override
  protected void setPresenter() {
    // totemUtilsPresenter must already be injected here, so initInject has to have run before
    // this; otherwise onBindView is called on null.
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

  }

  /**
   * optString turns a missing totalScore, desc or item field into an empty string. A missing or
   * non-array items field, or an entry that is not an object, throws JSONException and yields
   * null. Example: {"totalScore":"15","desc":"ok","items":[]} gives an empty list, and the screen
   * still opens.
   */
  private FmsDataBean getScoreFromJson(String data) {
    try {
      FmsDataBean fmsBean = new FmsDataBean();
      JSONObject jsonObj = new JSONObject(data);
      fmsBean.totalScore = jsonObj.optString("totalScore");
      fmsBean.desc = jsonObj.optString("desc");
      fmsBean.items = new ArrayList<FmsItemResultBean>();
      JSONArray items = jsonObj.getJSONArray("items");
      for (int i = 0; i < items.length(); i++) {
        FmsItemResultBean result = new FmsItemResultBean();
        JSONObject item = items.getJSONObject(i);
        result.name = item.optString("name");
        result.score = item.optString("score");
        result.videoUrl = item.optString("videoUrl");
        result.coverUrl = item.optString("coverUrl");
        fmsBean.items.add(result);
      }
      return fmsBean;
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return null;
  }

  class FmsDataBean implements Serializable {
    public String totalScore;
    public String desc;
    public List<FmsItemResultBean> items;
  }

  class FmsItemResultBean implements Serializable {
    public String name;
    public String score;
    public String videoUrl;
    public String coverUrl;
  }

  /**
   * On API 21 and above, the tapped cover is paired with the transition name "IMAGE1" for a
   * shared-element transition into the player; older versions just start the activity.
   */
  private void showVideo(View view, String videoPath) {
    Intent intent = new Intent();
    intent.setClass(this, SuperPlayerActivity.class);
    intent.putExtra("video", videoPath);
    intent.putExtra("title", "");
    intent.putExtra("type", "BPFMSTest");
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      Pair pairs = new Pair<View, String>(view, "IMAGE1");
      ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(this, pairs);
      ActivityCompat.startActivity(this, intent, activityOptions.toBundle());
    } else {
      startActivity(intent);
    }
  }

  class ItemAdapter extends BaseAdapter {
    private Context mContext;
    List<FmsItemResultBean> results;

    public ItemAdapter(Context context, List<FmsItemResultBean> itemResultBeans) {
      mContext = context;
      results = itemResultBeans;
    }

    @Override
    public int getCount() {
      // A null list yields zero rows, so getItem and getView are asked only for positions inside
      // results.
      return results != null ? results.size() : 0;
    }

    @Override
    public Object getItem(int position) {
      return results.get(position);
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      // Every call inflates a fresh row and ignores convertView, so the row's views and click
      // listener always belong to the bean at this position.
      final View view = View.inflate(mContext, R.layout.item_fms_score_result, null);
      TextView item = (TextView) view.findViewById(R.id.tv_item);
      TextView name = (TextView) view.findViewById(R.id.tv_name);
      TextView score = (TextView) view.findViewById(R.id.tv_score);
      ImageView cover = (ImageView) view.findViewById(R.id.iv_cover);
      final FmsItemResultBean resultBean = results.get(position);
      if (ItemNameArr.length > position)
        item.setText(ItemNameArr[position]);
      name.setText(resultBean.name);
      // The score gets the suffix 分 appended, e.g. "3" becomes "3分"; an empty score shows the
      // suffix alone.
      score.setText(resultBean.score + "分");

      Glide.with(mContext).load(resultBean.coverUrl).dontAnimate().into(cover);
      cover.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          showVideo(v, resultBean.videoUrl);
        }
      });
      return view;
    }
  }
}
