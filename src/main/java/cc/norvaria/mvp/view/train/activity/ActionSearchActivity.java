/*
 * Search screen for training actions: the user types a keyword, presses the keyboard's search key,
 * and results arrive page by page in a pull-to-refresh list. initData packs the filter fields and
 * startIndex into a request for the presenter, which answers through toActionListView or
 * showErrorMsg. Results accumulate in listData, which the adapter shares, and message 4 on
 * mHandler redraws the list. Refresh and load-more both drive the same request through startIndex,
 * while loadGeneration lets a refresh discard a load-more still waiting on its delay thread.
 */
package cc.norvaria.mvp.view.train.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.norvaria.R;
import cc.norvaria.mvp.module.train.entity.ActionBean;
import cc.norvaria.mvp.module.train.entity.ActionListBean;
import cc.norvaria.mvp.presenter.train.ActionPresenterImpl;
import cc.norvaria.mvp.view.train.view.ActionView;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.utils.UIutils;
import cc.norvaria.widget.dialog.ProgressDialog;
import cc.norvaria.widget.waterdroplistview.view.WaterDropListView;

import com.bumptech.glide.Glide;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * 搜索动作.
 */
public class ActionSearchActivity extends TrainBaseActivity implements View.OnClickListener,
        ActionView, WaterDropListView.IWaterDropListViewListener {

    /**
     * runType, muscle and equip are private and assigned only here, so each request sends them as
     * empty strings.
     */
    private String runType = "";   // 训练项目 跑步，综合动作
    private String muscle = "";   // 肌群
    private String equip = "";   // 训练器材
    private String keyWord = "";   // 搜索关键字
    /**
     * Offset of the page to fetch: 0 for a fresh search or refresh, raised by 10 for each
     * load-more and lowered by 10 when that load fails.
     */
    private int startIndex = 0;   // 初始值
    /**
     * Stamped onto each load-more message; a refresh bumps it so that onHandle ignores any message
     * carrying an older value.
     */
    private int loadGeneration = 0;   // 每次下拉刷新递增

    private ActionAdapter actionAdapter;

    @BindView(R.id.edit_each)
    EditText editEach;
    @BindView(R.id.text_qx)
    TextView textQx;
    @BindView(R.id.listview)
    WaterDropListView listview;


    /**
     * Single backing list: the adapter is given this same object, so adding to it and notifying is
     * enough to update the rows.
     */
    private ArrayList<ActionListBean> listData = new ArrayList<ActionListBean>();

    @Inject
    ActionPresenterImpl actionPresenter;
    @Inject
    TrainService trainService;

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //保持常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    @Override
    protected void initInject() {
        mTrainComponent.inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_train_action_seach;
    }

    @Override
    protected void initView() {
        // Sets the title bar's top margin to the status-bar height so the bar sits below the
        // status bar.
        LinearLayout linear_title = (LinearLayout) findViewById(R.id.linear_title);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linear_title.getLayoutParams();
        params.setMargins(0, UIutils.getStatusBarHeight(mContext), 0, 0);
        setAllowFullScreenLinearLayout();

        // Registers this activity with the presenter before any search is issued.
        actionPresenter.onBindView(this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.loading));

        actionAdapter = new ActionAdapter(mContext, listData);
        listview.setAdapter(actionAdapter);
        // Load-more stays off until toActionListView sees a page of at least 9 items.
        listview.setPullLoadEnable(false);
        listview.setWaterDropListViewListener(this);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(mContext, ActionDetailsActivity.class);
                // Each row position is one ahead of its listData index, so position 1 opens
                // listData[0]; the item is passed both by its stuffId and as the whole serialized
                // object.
                intent.putExtra("stuffId", listData.get(position - 1).getStuffId());
                intent.putExtra("data", (Serializable) listData.get(position - 1));
                intent.putExtra("type", 0);
                startActivity(intent);
            }
        });

        //监听软键盘搜索
        editEach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key starts a query; startIndex resets to 0 so toActionListView
                // replaces the old results instead of appending to them.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = editEach.getText().toString();
                    startIndex = 0;
                    initData();
                }
                // Returning false leaves the key event unconsumed.
                return false;
            }
        });

        //让editEach获得焦点
        editEach.setFocusable(true);
        editEach.setFocusableInTouchMode(true);
        editEach.requestFocus();
        // 延迟弹出软键盘
        final Timer timer = new Timer();
        // The keyboard is toggled 300 ms after the focus request, on the timer's thread; the task
        // cancels its own Timer, so it runs once.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS); //自动弹出软键盘
            }
        }, 300);
    }


    @OnClick({R.id.text_qx})
    @Override
    protected void onClickView(View v) {
        // Only the textQx view routes here, and it closes the screen.
        switch (v.getId()) {
            case R.id.text_qx:
                finish();
                break;
        }


    }


    @Override
    protected void onKeyBack() {
        // The back key closes the search screen with no further checks.
        finish();
    }

    @Override
    protected void onHandle(Message msg) {
        // Message 4 comes from toActionListView after listData has been updated; message 5 comes
        // from the delayed thread in onLoadMore.
        switch (msg.what) {
            //更新搜索列表
            case 4:
                try {
                    // Passing listData again keeps the same list reference and triggers a redraw;
                    // stopping both indicators ends whichever gesture started the request.
                    actionAdapter.setData(listData);
                    listview.stopRefresh();
                    listview.stopLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 5:  // 加载更多
                // Example: a load-more posts generation 2, then the user refreshes and the
                // generation becomes 3 before the message arrives, so the message is dropped and
                // startIndex stays 0.
                if (msg.arg1 != loadGeneration) break;
                startIndex = startIndex + 10;
                initData();
                break;
        }
    }


    @Override
    protected void setPresenter() {
        mPresenter = actionPresenter;
    }

    /**
     * 搜索练习
     */
    private void initData() {
        // Every value is sent as a string; startIndex is converted by concatenation, so 20 becomes
        // "20".
        HashMap<String, String> params = new HashMap<>();
        params.put("runType", runType);
        params.put("muscle", muscle);
        params.put("equip", equip);
        params.put("keyWord", keyWord);
        params.put("startIndex", startIndex + "");
        actionPresenter.toActionList(params, trainService);
    }

    @Override
    public void toActionListView(ActionBean Bean) {
        // A null result leaves the list and its refresh indicators untouched.
        if (Bean != null) {
            // The first page (startIndex 0) replaces the list; later pages append to it.
            if (startIndex == 0) listData.clear();
            // A page of 9 or more items is taken to mean more may follow: 10 items enable
            // load-more, 5 disable it.
            if (Bean.getDataList().size() >= 9) {
                listview.setPullLoadEnable(true);
            } else {
                listview.setPullLoadEnable(false);
            }

            listData.addAll(Bean.getDataList());


            // The list is redrawn through the handler's message 4 rather than directly here.
            if (mHandler != null) mHandler.sendEmptyMessage(4);
        }

    }

    @Override
    public void toActionDetailsView(ActionListBean Bean) {

    }

    @Override
    public void toParam(ResponseBody Bean) {

    }


    @Override
    public void showProgress(boolean pullToRefresh) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorMsg(String errorMsg) {
        listview.stopRefresh();
        listview.stopLoadMore();
        // A failed load-more page is requested again at the same offset next time.
        if (startIndex > 0) {
            // Example: the load for startIndex 20 fails, startIndex drops back to 10, and the next
            // load-more raises it to 20 again.
            startIndex = startIndex - 10;
        }
        ToastUtil.show(errorMsg);
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void onRefresh() {
        // Bumping the generation first invalidates any load-more message still pending from
        // onLoadMore.
        loadGeneration++;
        startIndex = 0;
        initData();
    }

    /**
     * Waits 200 ms on a new thread, then posts message 5, whose handler advances the offset by
     * 10, so successive pages start at 0, 10, 20, and fetches. A refresh in between drops it.
     */
    @Override
    public void onLoadMore() {
        // Captured now, so the message records which refresh cycle it belongs to.
        final int generation = loadGeneration;
        new Thread() {
            @Override
            public void run() {
                try {
                    sleep(200);
                    if (mHandler != null) {
                        Message msg = Message.obtain();
                        msg.what = 5;
                        msg.arg1 = generation;
                        mHandler.sendMessage(msg);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        }.start();
    }

    /**
     * Rows show the action name, a line joining run type, equipment and field with " / ", and an
     * image.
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
            // Ids are just positions, so they change whenever items shift.
            return position;
        }

        /**
         * Replaces the backing list reference and asks the list to redraw; setDataList also calls
         * notifyDataSetInvalidated on top of this.
         */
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
            // Inflates a row only when no view can be reused, caching its three child views in a
            // ViewHolder stored as the row's tag.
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
            viewHolder.text_txt.setText(list.get(position).getRunType() + " / " + list.get(position).getEquip() + " / " + list.get(position).getField());
            // Loads the image as a center-cropped bitmap, showing a placeholder while it loads.
            Glide.with(context).load(list.get(position).getImage()).asBitmap().centerCrop()
                    .placeholder(R.drawable.ic_img_image_null).into(viewHolder.image_center);

            return convertView;
        }

        public class ViewHolder {
            private TextView text_title;
            private TextView text_txt;
            private ImageView image_center;


        }
    }

}
