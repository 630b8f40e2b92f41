/*
 * Lists action items in pages of 10 and lets the user narrow them with three category filters or a
 * keyword search, then returns a picked action to the caller as an activity result. initView binds
 * the presenter, builds the adapter over listData, and requests the filter categories and the
 * first page. Responses are handled in toParam, which builds listParamBean, and in
 * toActionListView, which fills listData or HisListData depending on isSearch. UI updates and
 * follow-up requests go through mHandler codes 1 to 7, handled in onHandle. Filter mode and search
 * mode each keep their own list and offset, so switching modes swaps what the adapter shows
 * without a new request.
 */
package cc.norvaria.mvp.view.train.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.norvaria.R;
import cc.norvaria.mvp.module.train.entity.ActionBean;
import cc.norvaria.mvp.module.train.entity.ActionListBean;
import cc.norvaria.mvp.module.train.entity.CustomBean;
import cc.norvaria.mvp.module.train.entity.FieldUnitBean;
import cc.norvaria.mvp.module.train.entity.ParamBean;
import cc.norvaria.mvp.module.train.entity.ParamListBean;
import cc.norvaria.mvp.presenter.train.ActionPresenterImpl;
import cc.norvaria.mvp.view.train.view.ActionView;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.utils.UIutils;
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
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own view for the presenter, its own row click listener and its own pull-to-refresh
 * listener. The filter bars and the cancel text reach it through onClickView.
 */
public class TrainCustomizedActivity extends TrainBaseActivity implements View.OnClickListener,
        ActionView, AdapterView.OnItemClickListener, WaterDropListView.IWaterDropListViewListener {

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
    @BindView(R.id.base_title_view)
    RelativeLayout baseTitleView;
    @BindView(R.id.edit_each)
    EditText editEach;
    @BindView(R.id.text_qx)
    TextView textQx;
    @BindView(R.id.relative_title)
    RelativeLayout relativeTitle;

    /**
     * Filled by mTrainComponent.inject in initInject. initView dereferences actionPresenter, so
     * injection must have happened before it runs.
     */
    @Inject
    ActionPresenterImpl actionPresenter;
    @Inject
    TrainService trainService;
    private ProgressDialog progressDialog;
    //运动、肌肉数据
    private ParamBean listParamBean;
    //运动、肌肉http传参数据
    private String runType = "";
    /**
     * muscle and equip, like runType, hold the categoryId picked in the matching popup and stay
     * empty until a pick. initData sends all three; searchData sends them blank.
     */
    private String muscle = "";
    private String equip = "";
    /**
     * Taken from the search box when the IME search action fires, and cleared on cancel. Only
     * searchData sends it.
     */
    private String keyWord = "";
    //筛选数据
    private int startIndex = 0;
    //搜索数据
    private int startSearchIndex = 0;
    /**
     * Says which filter popup is open: 1 movement, 2 muscle, 3 machine. itemsOnClick reads it to
     * choose the list and field to update, and passes it as the handler code, so codes 1 to 3
     * update text1 to text3.
     */
    private int TYPE = 1;
    /**
     * Accumulated filter results. The adapter is constructed over this same list, and
     * toActionListView clears it and appends to it in place.
     */
    private ArrayList<ActionListBean> listData = new ArrayList<>();
    /**
     * Accumulated search results, shown by handler code 6. Cleared when search is cancelled or
     * when a search restarts at offset 0.
     */
    private ArrayList<ActionListBean> HisListData = new ArrayList<>();
    private ActionAdapter actionAdapter;
    /**
     * Decides which list, offset and request method are used by responses, refresh, load-more and
     * row clicks.
     */
    private boolean isSearch = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initInject() {
        mTrainComponent.inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_train_action_custom;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.train_action_name));
        //沉浸式状态栏
        setAllowFullScreenLinearLayout();
        setSystemBarTransparentPlan();
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        getTitleRightImageButton().setVisibility(View.VISIBLE);
        getTitleRightImageButton().setImageResource(R.drawable.ic_img_train_action_seach);

        // Attaches this activity to the presenter before the toActionParam and toActionList calls
        // below.
        actionPresenter.onBindView(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.loading));
        // 初始化列表
        actionAdapter = new ActionAdapter(mContext, listData);
        listview.setAdapter(actionAdapter);
        listview.setOnItemClickListener(this);
        listview.setWaterDropListViewListener(this);
        // Load-more stays off until a response returns a full page of 10 or more items.
        listview.setPullLoadEnable(false);

        editEach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search starts over at offset 0 with the typed text. Returning false leaves the
                // editor's default handling of the action in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = editEach.getText().toString();
                    startSearchIndex = 0;
                    searchData();
                }
                return false;
            }
        });

        // Requests the filter categories with an empty data parameter. The category lists are
        // built in toParam.
        HashMap<String, String> params1 = new HashMap<>();
        params1.put("data", "");
        actionPresenter.toActionParam(params1, trainService);

        // Requests the first page of the unfiltered list, at offset 0.
        initData();

    }

    /**
     * The filter bars do nothing until listParamBean has been parsed. The title's right-button
     * case switches the screen into search mode.
     */
    @OnClick({R.id.linear3, R.id.linear2, R.id.linear1, R.id.text_qx})
    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.base_title_right_imageButton:
                // Entering search hides the title and the filter bar, shows the search bar and
                // resets the search offset. Code 6 then puts HisListData into the adapter.
                isSearch = true;
                // 隐藏title 、筛选区域 打开搜索界面
                baseTitleView.setVisibility(View.GONE);
                relativeTitle.setVisibility(View.VISIBLE);
                linear.setVisibility(View.GONE);
                listview.setPullLoadEnable(false);
                startSearchIndex = 0;
                if (mHandler != null) mHandler.sendEmptyMessage(6);
                break;
            case R.id.linear1:
                if (listParamBean != null) {
                    // TYPE is set before the popup opens so that itemsOnClick knows which list the
                    // picked row belongs to.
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
            case R.id.text_qx:
                // Leaving search restores the filter view and drops the keyword and the search
                // results. Load-more is enabled again only if listData holds at least 10 items,
                // and code 4 switches the adapter back to listData without a new request.
                isSearch = false;
                // 隐藏搜索 显示筛选和title
                baseTitleView.setVisibility(View.VISIBLE);
                linear.setVisibility(View.VISIBLE);
                relativeTitle.setVisibility(View.GONE);
                keyWord = "";
                editEach.setText("");
                HisListData.clear();
                if (listData.size() >= 10) {
                    listview.setPullLoadEnable(true);
                } else {
                    listview.setPullLoadEnable(false);
                }
                if (mHandler != null) mHandler.sendEmptyMessage(4);
                break;
            default:
                break;
        }
    }

    /**
     * Runs on mHandler's thread. Codes 1 to 3 set the filter labels from msg.obj. Codes 4 and 6
     * show listData or HisListData and end both indicators. Codes 5 and 7 request the next filter
     * page or search page.
     */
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
            case 6:
                try {
                    actionAdapter.setData(HisListData);
                    listview.stopRefresh();
                    listview.stopLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 7:
                searchData();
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
     * Requests a page of the filtered list at startIndex, with the three selected category ids and
     * an empty keyword. For example, with only muscle id 3 chosen it sends runType "", muscle "3",
     * equip "", keyWord "" and startIndex "0".
     */
    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("runType", runType);
        params.put("muscle", muscle);
        params.put("equip", equip);
        params.put("keyWord", "");
        params.put("startIndex", startIndex + "");
        actionPresenter.toActionList(params, trainService);
    }

    /**
     * Sends a keyword-only request: the category fields go out empty whatever filters are
     * selected, and the offset comes from startSearchIndex.
     */
    private void searchData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("runType", "");
        params.put("muscle", "");
        params.put("equip", "");
        params.put("keyWord", keyWord);
        params.put("startIndex", startSearchIndex + "");
        actionPresenter.toActionList(params, trainService);
    }

    /**
     * Merges one page into the list for the current mode. An offset of 0 means a fresh query, so
     * the list is cleared first; otherwise the page is appended. A page of 10 or more enables
     * load-more and fewer disables it, so pages of 10 and then 4 leave 14 items with load-more
     * off. A null bean changes nothing.
     */
    @Override
    public void toActionListView(ActionBean Bean) {
        if (Bean != null) {
            if (isSearch) {
                if (startSearchIndex == 0) HisListData.clear();
                if (Bean.getDataList().size() >= 10) {
                    listview.setPullLoadEnable(true);
                } else {
                    listview.setPullLoadEnable(false);
                }
                HisListData.addAll(Bean.getDataList());
                if (mHandler != null) mHandler.sendEmptyMessage(6);
            } else {
                if (startIndex == 0) listData.clear();
                if (Bean.getDataList().size() >= 10) {
                    listview.setPullLoadEnable(true);
                } else {
                    listview.setPullLoadEnable(false);
                }
                listData.addAll(Bean.getDataList());
                if (mHandler != null) mHandler.sendEmptyMessage(4);
            }
        }
    }

    @Override
    public void toActionDetailsView(ActionListBean Bean) {

    }

    /**
     * Parses the raw category response into listParamBean. A status other than 200 throws with the
     * server's msg or a default text. Any read or parse failure is rethrown as a RuntimeException
     * carrying only the message, and the body is closed in every case. Without a data key,
     * listParamBean keeps its old value.
     */
    @Override
    public void toParam(ResponseBody Bean) {
        if (Bean != null) {
            try {
                String body = Bean.string();
                JSONObject jsonObj = new JSONObject(body);
                int status = jsonObj.optInt("status");
                String msg = jsonObj.optString("msg", "错误");

                ParamBean paramBean = new ParamBean();
                ArrayList<ParamListBean> Pmovement = new ArrayList<>();
                ArrayList<ParamListBean> Pmuscle = new ArrayList<>();
                ArrayList<ParamListBean> Pmachine = new ArrayList<>();
                if (status != 200) {
                    throw new RuntimeException(msg);
                }
                if (jsonObj.has("data")) {
                    JSONObject data = jsonObj.getJSONObject("data");
                    //运动
                    JSONArray movement = data.getJSONArray("movement");
                    // Each list starts with a local entry whose categoryId is "0", so popup row 0
                    // is that entry and row i is server array item i-1.
                    ParamListBean moveFirstBean = new ParamListBean();
                    moveFirstBean.setCategoryName(getString(R.string.train_action_move_first));
                    moveFirstBean.setCategoryId("0");
                    Pmovement.add(moveFirstBean);
                    for (int i = 0; i < movement.length(); i++) {
                        ParamListBean paramListBean = new ParamListBean();
                        paramListBean.setCategoryName(movement.getJSONObject(i).optString("categoryName"));
                        paramListBean.setCategoryId(movement.getJSONObject(i).optString("categoryId"));
                        Pmovement.add(paramListBean);
                    }
                    paramBean.setMovement(Pmovement);
                    //肌肉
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
                    //器材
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
                    // Assigned only after all three arrays have parsed, so a failure partway
                    // leaves the filter bars inactive.
                    this.listParamBean = paramBean;
                }

            } catch (Exception e) {
                throw new RuntimeException(e.getMessage());
            } finally {
                Bean.close();
            }
        }

    }

    /**
     * 运动、肌肉筛选数据
     */
    private void showPopu(List<ParamListBean> list) {
        // Built on first use with itemsOnClick. Because itemsOnClick nulls the popup after a pick,
        // a new one is usually built here, while setData refills one that was not cleared.
        if (listPopuWindow == null) {
            listPopuWindow = new ListPopuWindow(mContext, list, itemsOnClick);
        }
        listPopuWindow.setData(list);
        // Drops down directly below the filter bar.
        listPopuWindow.showAsDropDown(linear, 0, 0);
    }

    /**
     * Shared by showPopu and itemsOnClick; null means the next showPopu builds a new popup.
     */
    private ListPopuWindow listPopuWindow;
    /**
     * arg2 indexes the same list that showPopu received for the current TYPE. The row's name goes
     * to the matching label through sendMessage, and its id goes into runType, muscle or equip.
     * Picking row 0 stores id "0". The filter query then restarts at offset 0.
     */
    private AdapterView.OnItemClickListener itemsOnClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
            if (TYPE == 1) {
                String name = listParamBean.getMovement().get(arg2).getCategoryName();
                runType = listParamBean.getMovement().get(arg2).getCategoryId();
                sendMessage(TYPE, name);
            } else if (TYPE == 2) {
                String name = listParamBean.getMuscle().get(arg2).getCategoryName();
                muscle = listParamBean.getMuscle().get(arg2).getCategoryId();
                sendMessage(TYPE, name);
            } else {
                String name = listParamBean.getMachine().get(arg2).getCategoryName();
                equip = listParamBean.getMachine().get(arg2).getCategoryId();
                sendMessage(TYPE, name);
            }
            startIndex = 0;
            //查询数据
            initData();
            // Dismissed and dropped so the next showPopu constructs a fresh popup.
            listPopuWindow.dismiss();
            listPopuWindow = null;
        }
    };

    /**
     * Posts a label update to mHandler; if the handler is null the update is skipped.
     */
    private void sendMessage(int what, String obj) {
        Message message = new Message();
        message.obj = obj;
        message.what = what;
        if (mHandler != null) mHandler.sendMessage(message);
    }


    @Override
    public void showProgress(boolean pullToRefresh) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorMsg(String errorMsg) {
        // Ends both indicators, since the failed request may have been either a refresh or a
        // load-more.
        listview.stopRefresh();
        listview.stopLoadMore();
        // A failed load-more page is requested again at the same offset next time.
        if (isSearch && startSearchIndex > 0) {
            // For example, a failed request at offset 20 moves the offset back to 10, so the next
            // load-more asks for 20 again. An offset of 0 is left as it is.
            startSearchIndex = startSearchIndex - 10;
        } else if (!isSearch && startIndex > 0) {
            startIndex = startIndex - 10;
        }
        ToastUtil.show(errorMsg);
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    /**
     * Restarts the current mode at offset 0, so toActionListView replaces the list instead of
     * appending to it.
     */
    @Override
    public void onRefresh() {
        if (isSearch) {
            startSearchIndex = 0;
            searchData();
        } else {
            startIndex = 0;
            initData();
        }
    }

    /**
     * The page offset is advanced by 10 on the calling thread, and a worker thread requests the
     * reload after 200 ms. The reload then runs on
     * the handler's thread. Because the offset is no longer 0, the response is appended. For
     * example, startIndex goes from 0 to 10 for the second page.
     */
    @Override
    public void onLoadMore() {
        if (isSearch) {
            startSearchIndex += 10;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(200);
                        // Code 7 makes onHandle call searchData with the offset already advanced.
                        if (mHandler != null) mHandler.sendEmptyMessage(7);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } else {
            startIndex += 10;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(200);
                        // Code 5 makes onHandle call initData with the offset already advanced.
                        if (mHandler != null) mHandler.sendEmptyMessage(5);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    /**
     * List positions run one ahead of the data index, so position 1 opens element 0 of the current
     * mode's list. The detail screen receives the stuffId, the whole item and type 0.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 跳转到 动作详情
        if (isSearch) {
            Intent intent = new Intent();
            intent.setClass(mContext, ActionDetailsActivity.class);
            intent.putExtra("stuffId", HisListData.get(position - 1).getStuffId());
            intent.putExtra("data", HisListData.get(position - 1));
            intent.putExtra("type", 0);
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.setClass(mContext, ActionDetailsActivity.class);
            intent.putExtra("stuffId", listData.get(position - 1).getStuffId());
            intent.putExtra("data", listData.get(position - 1));
            intent.putExtra("type", 0);
            startActivity(intent);
        }
    }

    /**
     * ************************************ 内部类 ****************************************
     */

    public class ActionAdapter extends BaseAdapter {
        /**
         * The only data source for the adapter. setData replaces it with listData or HisListData,
         * so the adapter shows whichever list the activity passed last.
         */
        private ArrayList<ActionListBean> list;
        private Context context;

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
            return position;
        }

        public void setData(ArrayList<ActionListBean> mList) {
            this.list = mList;
            this.notifyDataSetChanged();
        }

        public void setDataList(ArrayList<ActionListBean> mList) {
            this.list = mList;
            this.notifyDataSetChanged();
            this.notifyDataSetInvalidated();
        }

        /**
         * Inflates a row only when there is no recycled view and caches its children in a
         * ViewHolder stored as the view's tag. It then fills the title, a "runType / equip /
         * field" summary line, and the image, which Glide loads center-cropped with a placeholder.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.frag_item_train_action_chick, null);
                holder.text_title = (TextView) convertView.findViewById(R.id.text_title);
                holder.text_txt = (TextView) convertView.findViewById(R.id.text_txt);
                holder.image_center = (ImageView) convertView.findViewById(R.id.image_center);
                holder.image_add = (ImageView) convertView.findViewById(R.id.image_add);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.text_title.setText(list.get(position).getStuffName());
            holder.text_txt.setText(list.get(position).getRunType() + " / "
                    + list.get(position).getEquip() + " / "
                    + list.get(position).getField());
            Glide.with(context).load(list.get(position).getImage()).asBitmap()
                    .centerCrop().placeholder(R.drawable.ic_img_image_null).into(holder.image_center);
            // Reattached on every bind so the listener uses the current position. Once the icon is
            // selected, later taps on it do nothing.
            holder.image_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!holder.image_add.isSelected()) {
                        holder.image_add.setSelected(true);
                        // 选中添加新的动作组队列
                        try {
                            // Builds one CustomBean with fixed defaults: rest time "30", group and
                            // type counts "1", and the action's own duration.
                            ArrayList<CustomBean> data = new ArrayList<>();
                            CustomBean customBean = new CustomBean();
                            customBean.setStuffId(list.get(position).getStuffId());
                            customBean.setStuffName(list.get(position).getStuffName());
                            customBean.setRestTime("30");
                            customBean.setDuration(list.get(position).getDuration());
                            customBean.setCustomGroupNum("1");
                            customBean.setCustomTypeNum("1");
                            JSONObject unitQty = new JSONObject();
                            // Every field unit id maps to "1" in unitQty, and customType takes the
                            // last unit id other than "2". For example, ids "1" and "2" give
                            // customType 1 and unitQty {"1":"1","2":"1"}.
                            for (int i = 0; i < list.get(position).getFieldUnit().size(); i++) {
                                final String unitId = list.get(position).getFieldUnit().get(i).getUnitId();
                                if (!unitId.equalsIgnoreCase("2")) {
                                    customBean.setCustomType(Integer.valueOf(unitId));
                                }
                                unitQty.put(list.get(position).getFieldUnit().get(i).getUnitId(), "1");
                            }
                            customBean.setUnitQty(unitQty.toString());
                            data.add(customBean);
                            //添加动作到动作列表
                            Intent mIntent = new Intent();
                            mIntent.putExtra("data", data);
                            setResult(RESULT_OK, mIntent);
                            finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            return convertView;
        }

        /**
         * Caches the four row views so that a recycled row skips the findViewById lookups.
         */
        public class ViewHolder {
            private TextView text_title;
            private TextView text_txt;
            private ImageView image_center;
            private ImageView image_add;
        }
    }

    /**
     * ************************************ 沉浸式 ********************************************
     */
    protected void setSystemBarTransparentPlan() {
        // Runs only on API 23 and up, and only when the title's parent is a LinearLayout, because
        // the title's layout params are cast to LinearLayout.LayoutParams.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ViewParent viewParent = relativeTitle.getParent();
            if (viewParent instanceof LinearLayout) {
                Window window = getWindow();
                // Lays content out under the status bar, with dark status bar icons on a
                // transparent bar.
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.flags |= WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
                window.setStatusBarColor(0);
                window.setAttributes(attributes);

                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)
                        relativeTitle.getLayoutParams();
                // A top margin equal to the status bar height moves the title below the bar.
                lp.setMargins(0, UIutils.getStatusBarHeight(this), 0, 0);
            }
        }
    }

}
