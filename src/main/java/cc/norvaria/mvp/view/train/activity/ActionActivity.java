/*
 * Shows a paged, filterable list of training actions. initView binds the presenter, then requests
 * the filter categories through toActionParam and the first page through initData. The presenter
 * answers through toParam, which builds listParamBean from three category lists, and through
 * toActionListView, which fills listData. The three filter rows open a popup for one category
 * list; picking an entry stores its id, resets the offset and reloads. Screen updates go through
 * onHandle by message code: 1 to 3 set the filter labels, 4 refreshes the adapter and stops the
 * list animations, and 5 reloads.
 */
package cc.norvaria.mvp.view.train.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.norvaria.R;
import cc.norvaria.mvp.module.train.entity.ActionBean;
import cc.norvaria.mvp.module.train.entity.ActionListBean;
import cc.norvaria.mvp.module.train.entity.ParamBean;
import cc.norvaria.mvp.module.train.entity.ParamListBean;
import cc.norvaria.mvp.presenter.train.ActionPresenterImpl;
import cc.norvaria.mvp.view.train.view.ActionView;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.widget.dialog.ListPopuWindow;
import cc.norvaria.widget.dialog.ProgressDialog;
import cc.norvaria.widget.waterdroplistview.view.WaterDropListView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActionActivity extends TrainBaseActivity implements View.OnClickListener, ActionView, AdapterView.OnItemClickListener
        , WaterDropListView.IWaterDropListViewListener {

    @Inject
    ActionPresenterImpl actionPresenter;
    @Inject
    TrainService trainService;

    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.linear1)
    LinearLayout linear1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.linear2)
    LinearLayout linear2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.linear3)
    LinearLayout linear3;
    @BindView(R.id.listview)
    WaterDropListView listview;

    private ProgressDialog progressDialog;
    /**
     * runType, muscle and equip hold the categoryId last picked in the movement, muscle and
     * machine popups; each is an empty string until a pick, and initData sends all of them on
     * every request.
     */
    private String runType = "";
    private String muscle = "";
    private String equip = "";
    private String keyWord = "";
    /**
     * This is the offset of the first row to request. 0 means a fresh list that replaces listData,
     * and it moves in steps of 10 per page.
     */
    private int startIndex = 0;
    private ActionAdapter actionAdapter;

    /**
     * This stays null until toParam parses a successful reply, and the filter rows ignore clicks
     * until then.
     */
    private ParamBean listParamBean;
    private ListPopuWindow listPopuWindow;
    /**
     * Selects which filter popup is open: 1 movement, 2 muscle, 3 machine. It also serves as the
     * onHandle message code, so the picked name lands in text1, text2 or text3.
     */
    private int TYPE = 1;

    /**
     * ActionAdapter is given this same list in initView, so rows added here show up once the
     * adapter is notified.
     */
    private ArrayList<ActionListBean> listData = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initInject() {
        mTrainComponent.inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_train_action_list;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.train_action_name));
        setAllowFullScreenLinearLayout();
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        getTitleRightImageButton().setVisibility(View.VISIBLE);
        getTitleRightImageButton().setImageResource(R.drawable.ic_img_train_action_seach);
        // The presenter gets this view before any request below, so its callbacks have a target.
        actionPresenter.onBindView(this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        actionAdapter = new ActionAdapter(mContext, listData);
        listview.setAdapter(actionAdapter);
        listview.setOnItemClickListener(this);
        listview.setWaterDropListViewListener(this);
        // Load-more stays off until toActionListView receives a page of at least 10 rows.
        listview.setPullLoadEnable(false);

        // The category request sends a single entry, data, with an empty value.
        HashMap<String, String> params1 = new HashMap<>();
        params1.put("data", "");
        actionPresenter.toActionParam(params1, trainService);

        initData();
    }

    @Override
    @OnClick({R.id.linear1, R.id.linear2, R.id.linear3})
    protected void onClickView(View v) {
        // Each filter row sets TYPE before opening its list, so itemsOnClick indexes the matching
        // list. The title-right case opens the search screen if that button's click is routed
        // here.
        switch (v.getId()) {
            case R.id.base_title_right_imageButton:
                Intent intent = new Intent();
                intent.setClass(mContext, ActionSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.linear1:
                if (listParamBean != null) {
                    TYPE = 1;
                    showPopu(listParamBean.getMovement());
                }
                break;
            case R.id.linear2:
                if (listParamBean != null) {
                    TYPE = 2;
                    showPopu(listParamBean.getMuscle());
                }
                break;
            case R.id.linear3:
                if (listParamBean != null) {
                    TYPE = 3;
                    showPopu(listParamBean.getMachine());
                }
                break;
            default:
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
                text1.setText(msg.obj.toString());
                break;
            case 2:
                text2.setText(msg.obj.toString());
                break;
            case 3:
                text3.setText(msg.obj.toString());
                break;
            case 4:
                // The adapter refresh runs here, through message 4, rather than inside
                // toActionListView. setData is given listData, the list the adapter already holds,
                // so it only triggers a notify.
                try {
                    actionAdapter.setData(listData);
                    listview.stopRefresh();
                    listview.stopLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 5:
                initData();
                break;
            default:
                break;
        }
    }

    @Override
    protected void setPresenter() {
        mPresenter = actionPresenter;
    }

    /**
     * Builds the list query from the current filters and offset. startIndex goes out as a decimal
     * string, so 20 is sent as "20".
     */
    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("runType", runType);
        params.put("muscle", muscle);
        params.put("equip", equip);
        params.put("keyWord", keyWord);
        params.put("startIndex", startIndex + "");
        actionPresenter.toActionList(params, trainService);
    }


    /**
     * 列表数据
     */
    @Override
    public void toActionListView(ActionBean Bean) {
        // A null reply is ignored. Offset 0 means a refresh or a new filter, so the old rows are
        // dropped first; any later page is appended.
        if (Bean != null) {
            if (startIndex == 0) {
                listData.clear();
            }
            // A page of 10 or more rows turns pull-to-load on, and a shorter one turns it off. For
            // example, a page of 7 rows disables it.
            if (Bean.getDataList().size() >= 10) {
                listview.setPullLoadEnable(true);
            } else {
                listview.setPullLoadEnable(false);
            }
            listData.addAll(Bean.getDataList());
            // Code 4 hands the adapter refresh and the stopping of the list animations to
            // onHandle.
            if (mHandler != null) {
                mHandler.sendEmptyMessage(4);
            }
        }
    }

    /**
     * 详细数据
     */
    @Override
    public void toActionDetailsView(ActionListBean Bean) {
    }

    @Override
    public void toParam(ResponseBody Bean) {
        if (Bean != null) {
            try {
                String body = Bean.string();
                JSONObject jsonObj = new JSONObject(body);
                int status = jsonObj.optInt("status");
                // msg falls back to a fixed default string when the reply has no msg field. It is
                // used only as the exception text for a non-200 status.
                String msg = jsonObj.optString("msg", "错误");
                ParamBean paramBean = new ParamBean();
                ArrayList<ParamListBean> Pmovement = new ArrayList<>();
                ArrayList<ParamListBean> Pmuscle = new ArrayList<>();
                ArrayList<ParamListBean> Pmachine = new ArrayList<>();
                if (status == 200) {
                    if (jsonObj.has("data")) {
                        JSONObject data = jsonObj.getJSONObject("data");
                        JSONArray movement = data.getJSONArray("movement");
                        // Each list starts with a local entry with id "0" and a string resource as
                        // its name. Popup position 0 is that entry, and server entry i sits at
                        // position i + 1.
                        ParamListBean moveFirstBean = new ParamListBean();
                        moveFirstBean.setCategoryName(getString(R.string.train_action_move_first));
                        moveFirstBean.setCategoryId("0");
                        Pmovement.add(moveFirstBean);
                        for (int i = 0; i < movement.length(); i++) {
                            ParamListBean paramListBean = new ParamListBean();
                            // optString returns an empty string for a missing field, so an entry
                            // without categoryName or categoryId still adds a row.
                            paramListBean.setCategoryName(movement.getJSONObject(i).optString("categoryName"));
                            paramListBean.setCategoryId(movement.getJSONObject(i).optString("categoryId"));
                            Pmovement.add(paramListBean);
                        }
                        paramBean.setMovement(Pmovement);

                        JSONArray muscle = data.getJSONArray("muscle");
                        ParamListBean muscleFirstBean = new ParamListBean();
                        muscleFirstBean.setCategoryName(getString(R.string.train_action_muscle_first));
                        muscleFirstBean.setCategoryId("0");
                        Pmuscle.add(muscleFirstBean);
                        for (int i = 0; i < muscle.length(); i++) {
                            ParamListBean paramListBean = new ParamListBean();
                            paramListBean.setCategoryName(muscle.getJSONObject(i).optString("categoryName"));
                            paramListBean.setCategoryId(muscle.getJSONObject(i).optString("categoryId"));
                            Pmuscle.add(paramListBean);
                        }
                        paramBean.setMuscle(Pmuscle);

                        JSONArray machine = data.getJSONArray("machine");
                        ParamListBean machineFirstBean = new ParamListBean();
                        machineFirstBean.setCategoryName(getString(R.string.train_action_machine_first));
                        machineFirstBean.setCategoryId("0");
                        Pmachine.add(machineFirstBean);
                        for (int i = 0; i < machine.length(); i++) {
                            ParamListBean paramListBean = new ParamListBean();
                            paramListBean.setCategoryName(machine.getJSONObject(i).optString("categoryName"));
                            paramListBean.setCategoryId(machine.getJSONObject(i).optString("categoryId"));
                            Pmachine.add(paramListBean);
                        }
                        paramBean.setMachine(Pmachine);
                        // The field is assigned only after all three arrays parse. If any
                        // getJSONArray fails, the previous value is kept.
                        listParamBean = paramBean;
                    }
                } else {
                    throw new RuntimeException(msg);
                }
            } catch (Exception e) {
                throw new RuntimeException(e.getMessage());
            } finally {
                Bean.close();
            }
        }
    }

    /**
     * The popup is created on first use, but itemsOnClick discards it after each pick. setData
     * always loads the list for the current TYPE, and the popup drops down under linear.
     */
    private void showPopu(List<ParamListBean> list) {
        if (listPopuWindow == null) {
            listPopuWindow = new ListPopuWindow(mContext, list, itemsOnClick);
        }
        listPopuWindow.setData(list);
        listPopuWindow.showAsDropDown(linear, 0, 0);
    }

    /**
     * Wraps a code and text in a message so label changes go through onHandle. Nothing is sent
     * while mHandler is null.
     */
    private void sendMessage(int what, String obj) {
        if (mHandler != null) {
            Message message = new Message();
            message.obj = obj;
            message.what = what;
            mHandler.sendMessage(message);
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
        // Both indicators are stopped, because the failed request may have come from either
        // pull-to-refresh or load-more.
        listview.stopRefresh();
        listview.stopLoadMore();
        // A failed load-more page is requested again at the same offset next time.
        if (startIndex > 0) {
            startIndex = startIndex - 10;
        }
        ToastUtil.show(errorMsg);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
    }

    /**
     * Reads the list matching TYPE at the clicked position, stores that entry's categoryId as the
     * filter, and sends its name with TYPE as the message code. Any value other than 1 or 2 uses
     * the machine list. Picking position 0 stores "0".
     */
    private AdapterView.OnItemClickListener itemsOnClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            if (TYPE == 1) {
                String name = listParamBean.getMovement().get(position).getCategoryName();
                runType = listParamBean.getMovement().get(position).getCategoryId();
                sendMessage(TYPE, name);
            } else if (TYPE == 2) {
                String name = listParamBean.getMuscle().get(position).getCategoryName();
                muscle = listParamBean.getMuscle().get(position).getCategoryId();
                sendMessage(TYPE, name);
            } else {
                String name = listParamBean.getMachine().get(position).getCategoryName();
                equip = listParamBean.getMachine().get(position).getCategoryId();
                sendMessage(TYPE, name);
            }
            // Resetting to 0 makes toActionListView clear the old rows when the filtered page
            // arrives.
            startIndex = 0;
            initData();
            listPopuWindow.dismiss();
            // Nulling the popup makes showPopu build a new one on the next open.
            listPopuWindow = null;
        }

    };

    /**
     * Renders action rows from the list it holds. getCount and getView read that list directly, so
     * any change to listData is visible on the next notify.
     */
    public class ActionAdapter extends BaseAdapter {

        private Context context;
        private ArrayList<ActionListBean> list;

        public ActionAdapter(Context context, ArrayList<ActionListBean> list) {
            this.context = context;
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
            // The row id is simply the position.
            return position;
        }

        public void setData(ArrayList<ActionListBean> mList) {
            this.list = mList;
            notifyDataSetChanged();
        }

        public void setDataList(ArrayList<ActionListBean> mList) {
            this.list = mList;
            notifyDataSetChanged();
            notifyDataSetInvalidated();
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder;
            // A row is inflated only when there is no recycled view; the ViewHolder stored in its
            // tag saves the findViewById lookups on reuse.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.frag_item_train_action, null);
                viewHolder.text_title = (TextView) convertView.findViewById(R.id.text_title);
                viewHolder.text_txt = (TextView) convertView.findViewById(R.id.text_txt);
                viewHolder.image_center = (ImageView) convertView.findViewById(R.id.image_center);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.text_title.setText(list.get(position).getStuffName());
            // The subtitle joins three fields with " / ". For example, runType A, equip B and
            // field C give "A / B / C".
            viewHolder.text_txt.setText(list.get(position).getRunType() + " / " + list.get(position).getEquip() + " / "
                    + list.get(position).getField());
            // Glide loads the image as a center-cropped bitmap and shows a placeholder drawable
            // until it arrives.
            Glide.with(context).load(list.get(position).getImage()).asBitmap().centerCrop().placeholder(R.drawable.ic_img_image_null).into(viewHolder.image_center);
            return convertView;
        }

        public class ViewHolder {

            private TextView text_title;
            private TextView text_txt;
            private ImageView image_center;

        }

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at offset 0 so the reply replaces listData instead of appending
        // to it.
        startIndex = 0;
        initData();
    }

    @Override
    public void onLoadMore() {
        // Advances the offset by one page, then on a worker thread waits 200 ms and posts code 5
        // so initData runs through the handler. For example, startIndex goes 0, 10, 20.
        startIndex = startIndex + 10;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(200);
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(5);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Subtracts one from the clicked position to index listData, so position 1 opens element
        // 0. The detail screen receives the row's stuffId, the row itself and type 0.
        Intent intent = new Intent();
        intent.setClass(mContext, ActionDetailsActivity.class);
        intent.putExtra("stuffId", listData.get(position - 1).getStuffId());
        intent.putExtra("data", listData.get(position - 1));
        intent.putExtra("type", 0);
        startActivity(intent);
    }
}
