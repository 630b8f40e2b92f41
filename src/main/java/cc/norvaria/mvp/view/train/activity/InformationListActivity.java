/*
 * Shows a paged list of information entries with pull-to-refresh and load-more, and opens a detail
 * screen for a tapped entry. initView wires up the adapter and listeners, and initData requests
 * the page at startIndex through the presenter. toInformationView merges a returned page into
 * mlist, and showErrorMsg rolls the offset back. Refresh resets the offset to 0 and bumps
 * loadGeneration. Load-more goes through a background thread and handler message 2, which advances
 * the offset by 10.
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
import android.widget.TextView;

import butterknife.BindView;

import cc.norvaria.R;
import cc.norvaria.mvp.module.train.entity.InformationBean;
import cc.norvaria.mvp.module.train.entity.InformationCollectBean;
import cc.norvaria.mvp.module.train.entity.InformationListBean;
import cc.norvaria.mvp.presenter.train.InformationPresenterImpl;
import cc.norvaria.mvp.view.train.view.InformationView;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.widget.dialog.ProgressDialog;
import cc.norvaria.widget.waterdroplistview.view.WaterDropListView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class InformationListActivity extends TrainBaseActivity implements View.OnClickListener, InformationView,
        AdapterView.OnItemClickListener, WaterDropListView.IWaterDropListViewListener {
    /**
     * Filled by injection. initView registers this activity with it, and setPresenter also hands
     * it to the base class as mPresenter.
     */
    @Inject
    InformationPresenterImpl presenter;
    @BindView(R.id.listview)
    WaterDropListView listview;
    @Inject
    TrainService trainService;

    private MyAdapter adapter;
    private ProgressDialog progressDialog;
    /**
     * Shared by reference with the adapter, so entries appended here become rows once the adapter
     * is notified. Index 0 of mlist is drawn with the featured layout.
     */
    private ArrayList<InformationListBean> mlist = new ArrayList<>();
    /**
     * Offset of the page last requested, always a multiple of 10. Refresh resets it to 0, message
     * 2 raises it, and showErrorMsg lowers it again.
     */
    private int startIndex = 0;
    /**
     * onLoadMore copies this value and onHandle compares against it, so a delayed load-more that
     * started before a refresh is ignored.
     */
    private int loadGeneration = 0;   // 每次下拉刷新递增

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //防止息屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initInject() {
        mTrainComponent.inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_train_information_list;
    }

    /**
     * The dialog, adapter and listeners are set up before initData, which shows the dialog.
     * Load-more starts off and is switched on only when a page of 9 or more entries arrives.
     */
    @Override
    protected void initView() {
        setTitle(getString(R.string.train_find_information));
        setAllowFullScreenLinearLayout();
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        presenter.onBindView(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.loading));
        adapter = new MyAdapter(mContext, mlist);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(this);
        listview.setWaterDropListViewListener(this);
        listview.setPullLoadEnable(false);
        initData();
    }

    @Override
    protected void onClickView(View v) {

    }

    @Override
    protected void onKeyBack() {
        finish();
    }

    @Override
    protected void onHandle(Message msg) {
        // Message 1 publishes mlist and ends both list animations. Message 2 advances startIndex by
        // 10 and requests that page, unless a refresh came in between.
        switch (msg.what) {
            case 1:
                // setData receives the same mlist the adapter already holds, so in effect it only
                // triggers another notify.
                adapter.setData(mlist);
                listview.stopRefresh();
                listview.stopLoadMore();
                break;
            case 2:
                // Example: load-more captured generation 2, then a refresh raised loadGeneration
                // to 3. arg1 is 2, which differs from 3, so the message is dropped and startIndex
                // stays 0.
                if (msg.arg1 != loadGeneration) break;
                startIndex = startIndex + 10;
                initData();
                break;
        }
    }

    @Override
    protected void setPresenter() {
        mPresenter = presenter;
    }

    /**
     * First load, refresh and load-more all request through here, sending startIndex as a decimal
     * string under the key startIndex. toInformationView or showErrorMsg later dismisses the
     * dialog.
     */
    private void initData() {
        progressDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("startIndex", startIndex + "");
        presenter.toInformationList(params, trainService);
    }

    @Override
    public void showProgress(boolean pullToRefresh) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorMsg(String errorMsg) {
        // The list animations are stopped directly here because the failure path posts no handler
        // message.
        progressDialog.dismiss();
        listview.stopRefresh();
        listview.stopLoadMore();
        // A failed load-more page is requested again at the same offset next time.
        if (startIndex > 0) {
            // Example: load-more raised startIndex from 10 to 20 and failed, so it drops back to
            // 10. A failure at 0 leaves it at 0.
            startIndex = startIndex - 10;
        }
        ToastUtil.show(errorMsg);
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void toInformationView(InformationBean Bean) {
        progressDialog.dismiss();
        if (Bean != null) {
            // Offset 0 means a first load or refresh, so the old entries are replaced rather than
            // appended to.
            if (startIndex == 0) {
                mlist.clear();
            }
            // A page of 9 or more entries enables load-more and anything fewer disables it: 10
            // entries turn it on, 4 turn it off.
            if (Bean.getDataList().size() >= 9) {
                listview.setPullLoadEnable(true);
            } else {
                listview.setPullLoadEnable(false);
            }
            mlist.addAll(Bean.getDataList());
            // The adapter is notified right away; the handler then ends the list animations.
            adapter.notifyDataSetChanged();
            if (mHandler != null)
                mHandler.sendEmptyMessage(1);
        }
    }

    @Override
    public void toInformationCollectionView(InformationCollectBean Bean) {

    }

    @Override
    public void onRefresh() {
        // The generation is raised before the offset is reset. That makes any load-more already
        // waiting in the handler queue stale, so it cannot move startIndex off 0 after this
        // refresh.
        loadGeneration++;
        startIndex = 0;
        this.initData();
    }

    @Override
    public void onLoadMore() {
        // Waits 200 ms on a new thread, then asks the handler to advance the offset by 10 (0, 10,
        // 20...) and fetch. A refresh in between drops it. An interrupt skips both steps.
        final int generation = loadGeneration;
        // loadGeneration is read on the calling thread before the thread starts. The copy travels
        // in arg1 of message 2 for onHandle to compare.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(200);
                    if (mHandler != null)
                        mHandler.sendMessage(mHandler.obtainMessage(2, generation, 0));
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.setClass(mContext, InformationDetailsActivity.class);
        // List positions run one ahead of mlist: position 1 opens mlist entry 0. The entry goes to
        // the detail screen as the extra named data.
        intent.putExtra("data", mlist.get(position - 1));
        startActivity(intent);
    }

    /**
     * Draws the shared list with two row layouts. Position 0 gets a featured layout with title and
     * image, and every later position gets one that adds the summary.
     */
    class MyAdapter extends BaseAdapter {
        private Context context;
        private List<InformationListBean> mList = new ArrayList<>();
        private LayoutInflater inflater;

        public MyAdapter(Context c, List<InformationListBean> list) {
            inflater = LayoutInflater.from(c);
            context = c;
            mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public void setData(List<InformationListBean> List) {
            mList = List;
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // Only the first row is type 0: positions 0, 1 and 2 give 0, 1 and 1.
            if (position > 0)
                return 1;
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // getViewTypeCount is left at BaseAdapter's default of one, so the list may hand
            // either layout back as convertView for any position. Each branch therefore checks the
            // holder class on the tag first.
            int type = this.getItemViewType(position);
            if (type == 0) {
                ViewHolderFirst holder = null;
                // A recycled later-row view is discarded here, so the featured layout is inflated
                // instead of its holder being cast to the wrong class.
                if (convertView != null && (convertView.getTag() instanceof ViewHolder)) {
                    convertView = null;
                }
                if (convertView == null) {
                    holder = new ViewHolderFirst();
                    convertView = inflater.inflate(R.layout.frag_item_train_information, null, false);
                    holder.image_bg = (ImageView) convertView.findViewById(R.id.image_bg);
                    holder.text_name = (TextView) convertView.findViewById(R.id.text_name);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolderFirst) convertView.getTag();
                }
                holder.text_name.setText(mList.get(position).getTitle());
                Glide.with(mContext).load(mList.get(position).getImage()).into(holder.image_bg);
            } else if (type == 1) {
                ViewHolder holder = null;
                // The same guard the other way round: a recycled featured row is discarded before
                // the ViewHolder cast.
                if (convertView != null && (convertView.getTag() instanceof ViewHolderFirst)) {
                    convertView = null;
                }
                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = inflater.inflate(R.layout.frag_item_train_information_type, null, false);
                    holder.text_name = (TextView) convertView.findViewById(R.id.text_name);
                    holder.text_content = (TextView) convertView.findViewById(R.id.text_content);
                    holder.image_bg = (ImageView) convertView.findViewById(R.id.image_bg);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                holder.text_name.setText(mList.get(position).getTitle());
                holder.text_content.setText(mList.get(position).getSummary());
                Glide.with(mContext).load(mList.get(position).getImage()).into(holder.image_bg);
            }

            return convertView;
        }

        private class ViewHolderFirst {
            private ImageView image_bg;
            private TextView text_name;
            private TextView text_content;
        }

        private class ViewHolder {
            private ImageView image_bg;
            private TextView text_name;
            private TextView text_content;
        }
    }
}
