/*
 * Lists the user's collected articles in a pull-to-refresh list, fetched in pages of ten, and lets
 * the user open or un-collect an entry. Requests go through the injected presenter with
 * trainService. Replies arrive through the CollectionView callbacks, which update dataList and
 * post message 1 so onHandle hands the list to the adapter and stops the list's indicators.
 * startIndex is the paging offset shared by refresh, load-more and removal. onViewCreated needs
 * presenter and trainService already injected, since it binds the presenter and starts the first
 * load.
 */
package cc.norvaria.mvp.view.train.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.norvaria.R;
import cc.norvaria.mvp.module.train.entity.CategoryTypeBean;
import cc.norvaria.mvp.module.train.entity.InformationBean;
import cc.norvaria.mvp.module.train.entity.InformationCollectBean;
import cc.norvaria.mvp.module.train.entity.InformationListBean;
import cc.norvaria.mvp.presenter.train.CollectionPresenterImpl;
import cc.norvaria.mvp.view.train.activity.InformationDetailsActivity;
import cc.norvaria.mvp.view.train.view.CollectionView;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.widget.dialog.GlobalDialog;
import cc.norvaria.widget.waterdroplistview.view.WaterDropListView;

import com.bumptech.glide.Glide;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class CollectionInformationFragment extends TrainBaseFragment implements CollectionView, View.OnClickListener, WaterDropListView.IWaterDropListViewListener {

    @BindView(R.id.listview)
    WaterDropListView listview;
    @BindView(R.id.linear_null)
    LinearLayout linearNull;
    @Inject
    CollectionPresenterImpl presenter;
    @Inject
    TrainService trainService;
    private MyAdapter adapter;
    /**
     * The adapter keeps this same list reference, so changes made here show once setData or a
     * data-change notice runs.
     */
    private ArrayList<InformationListBean> dataList = new ArrayList<>();

    /**
     * Offset sent as "startIndex". At 0 a reply replaces the list; at any other value it is
     * appended.
     */
    private int startIndex = 0;
    /**
     * Row in dataList waiting for a cancel reply; -1 means none.
     */
    private int position = -1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_collection_course, container, false);

        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        presenter.onBindView(this);
        initView();
    }

    @Override
    protected void initInject() {
        mTrainComponent.inject(this);
    }

    private void initView() {
        adapter = new MyAdapter(getActivity(), dataList);
        listview.setAdapter(adapter);
        // Load-more stays off until a page of at least 10 items arrives.
        listview.setPullLoadEnable(false);
        listview.setWaterDropListViewListener(this);
        listview.setEmptyView(linearNull);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent();
                intent.setClass(getActivity(), InformationDetailsActivity.class);
                // List positions are treated as one ahead of dataList, so tapping position 1 opens
                // dataList entry 0.
                intent.putExtra("data", (Serializable) dataList.get(position - 1));
                startActivity(intent);
            }
        });

        listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                GlobalDialog.showSelectDialog(getActivity(), getString(R.string.train_cancel_collection), true, new GlobalDialog.DialogClickListener() {
                    @Override
                    public void confirm() {
                        // The index is stored here so toInformationCancelView knows which row to
                        // drop when the reply arrives.
                        deletePlan(dataList.get(position - 1).getArticleId(), position - 1);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                return true;
            }
        });

        initData();
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("startIndex", startIndex + "");
        presenter.toCollectionInformation(params, trainService);
    }

    private void deletePlan(String templateId, int position) {
        this.position = position;
        Map<String, String> params = new HashMap<>();
        params.put("articleId", templateId);
        // The article id together with isCollect "0" forms the request sent through
        // toCollectionInformationCancel.
        params.put("isCollect", "0");
        presenter.toCollectionInformationCancel(params, trainService);
    }

    @Override
    protected void setPresenter() {
        mPresenter = presenter;
    }

    @Override
    protected void onHandle(Message msg) {
        // Message 1 is posted by the collect callback: the adapter gets the list, and both refresh
        // and load-more indicators are stopped.
        switch (msg.what) {
            case 1:
                adapter.setData(dataList);
                listview.stopRefresh();
                listview.stopLoadMore();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {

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
    public void toCourseCollectView(CategoryTypeBean Bean) {

    }

    @Override
    public void toInformationCollectView(InformationBean Bean) {
        // A null or empty page turns load-more off; on a refresh it also empties the list. A
        // message is sent so the indicators are stopped.
        if (Bean != null && Bean.getDataList().size() > 0) {
            // A full page of 10 turns load-more on. A shorter non-empty page leaves the setting
            // unchanged, and only a null or empty page turns it off.
            if (Bean.getDataList().size() >= 10) {
                listview.setPullLoadEnable(true);
            }
            if (startIndex == 0) {
                dataList.clear();
            }
            dataList.addAll(Bean.getDataList());
            if (mHandler != null) {
                mHandler.sendEmptyMessage(1);
            }
        } else {
            listview.setPullLoadEnable(false);
            if (startIndex == 0) {
                dataList.clear();
            }
            if (mHandler != null) {
                mHandler.sendEmptyMessage(1);
            }
        }

    }

    @Override
    public void toInformationCancelView(InformationCollectBean Bean) {
        // The stored index is checked against the current size before removal. startIndex drops by
        // one so the next page skips one item fewer; for example, after 20 items (offset 10) a
        // removal makes load-more ask from 19 instead of 20.
        if (position >= 0 && dataList.size() > position) {
            dataList.remove(position);
            startIndex--;
        }
        // The adapter is refreshed even when no row was removed.
        adapter.setData(dataList);
    }

    @Override
    public void toCourseCancelView(ResponseBody Bean) {

    }

    @Override
    public void onRefresh() {
        // The offset is reset before the delayed reload so that the reply replaces the list
        // instead of appending to it.
        startIndex = 0;
        if (mHandler != null) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    initData();
                }
            }, 1000);
        }
    }

    @Override
    public void onLoadMore() {
        if (mHandler != null) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The offset advances only when the delayed task runs; for example, the second
                    // page is requested at 10 and the third at 20.
                    startIndex += 10;
                    initData();
                }
            }, 200);
        }
    }

    class MyAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private Context context;
        private List<InformationListBean> mList = new ArrayList<InformationListBean>();

        public MyAdapter(Context context, List<InformationListBean> list) {
            inflater = LayoutInflater.from(context);
            this.context = context;
            // The constructor's list replaces the empty initial list, and setData later swaps the
            // reference again.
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

        public void setData(List<InformationListBean> list) {
            this.mList = list;
            notifyDataSetChanged();
        }

        private class ViewHolder {
            private TextView text_name, text_content, text_time;
            private ImageView image_bg;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A recycled row reuses the holder kept in its tag, so views are only looked up when a
            // new row is inflated.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = inflater.inflate(R.layout.frag_collection_information, parent, false);
                viewHolder.text_name = (TextView) convertView.findViewById(R.id.text_name);
                viewHolder.text_content = (TextView) convertView.findViewById(R.id.text_content);
                viewHolder.text_time = (TextView) convertView.findViewById(R.id.text_time);
                viewHolder.image_bg = (ImageView) convertView.findViewById(R.id.image_bg);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.text_name.setText(mList.get(position).getTitle());
            viewHolder.text_content.setText(mList.get(position).getSummary());
            viewHolder.text_time.setText(mList.get(position).getCollectDate());
            // Glide loads each row's image into the reused image view, bound to the fragment's
            // activity.
            Glide.with(getActivity()).load(mList.get(position).getImage()).into(viewHolder.image_bg);
            return convertView;
        }
    }
}
