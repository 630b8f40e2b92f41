/*
 * Lists outdoor routes fetched from the server and lets the user pick one as the start line, in
 * one of two modes. When the activity is started with extras, the id under "startLine_id" marks
 * the route in use, and a tap returns the chosen route's id and name with result code 11. Without
 * extras, a tap stores the route in OutdoorPrefHelper. In either mode the right title text, when
 * it is shown, clears the stored route and closes the screen. The request runs on the io
 * scheduler, its results arrive on the main thread, and onDestroy disposes the subscription.
 */
package cc.norvaria.mvp.view.outdoor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.norvaria.R;
import cc.norvaria.mvp.module.outdoor.entity.OutdoorStarLineBean;
import cc.norvaria.mvp.module.outdoor.entity.RouteBean;
import cc.norvaria.mvp.view.outdoor.view.OutdoorCreateTeamView;
import cc.norvaria.net.service.OutDoorApiService;
import cc.norvaria.spref.OutdoorPrefHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class OutdoorStartLineActivity extends OutdoorBaseActivity implements OutdoorCreateTeamView {

    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.lv_data)
    ListView lvData;

    @Inject
    OutDoorApiService outDoorApiService;
    /**
     * Holds the route list request so onDestroy can cancel it.
     */
    private Disposable disposable;

    /**
     * Non-null only in result mode. It marks the matching row as in use and makes taps return a
     * result instead of storing the route.
     */
    private String currentId;

    @Override
    protected void initInject() {
        outdoorComponent.inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_outdoor_startline;
    }

    @Override
    protected void initView() {
        getTitleCenterTextView().setText(getResources().getString(R.string.outdoor_startline_title));
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
    }

    @Override
    protected void setPresenter() {

    }

    @Override
    protected void onHandle(Message msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The request starts before currentId is read. Its callbacks are delivered through the
        // main thread scheduler, so they run after onCreate returns, and by then currentId is set.
        getStartLine();

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // getString gives null when the key is absent. In that case taps store the route
                // instead of returning it, even though extras were passed.
                currentId = bundle.getString("startLine_id");
                getTitleRightTextView().setText(R.string.outdoor_star_line_out);
                getTitleRightTextView().setVisibility(View.VISIBLE);
            }
        }

        // The clear action is also shown when a route was stored earlier through
        // OutdoorPrefHelper.
        if (OutdoorPrefHelper.getInstance().getOutdoorStartLineBean() != null && OutdoorPrefHelper.getInstance().getOutdoorStartLineBean().routeId != null) {
            getTitleRightTextView().setText(R.string.outdoor_star_line_out);
            getTitleRightTextView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the callbacks from touching tvNodata or lvData after the activity is
        // gone.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void onClickView(View v) {
        // Clears the stored route in either mode. No result is set here, so a caller waiting for a
        // result receives the default canceled result.
        if (v == getTitleRightTextView()) {
            OutdoorPrefHelper.getInstance().setOutdoorStartLineBean(null);
            finish();
        }
    }

    private void getStartLine() {
        Map<String, String> params = new HashMap<>();
        // Only the first page, startIndex 0, is requested, and no later pages are loaded.
        params.put("startIndex", 0 + "");

        disposable = outDoorApiService.getRouteList("outdoor?do=getRouteList", params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OutdoorStarLineBean>() {
                    @Override
                    public void accept(OutdoorStarLineBean outdoorStarLineBean) throws Exception {
                        // A missing or empty list and a failed request both show tvNodata. lvData
                        // is made visible only in initList.
                        if (outdoorStarLineBean.dataList == null || outdoorStarLineBean.dataList.isEmpty()) {
                            tvNodata.setVisibility(View.VISIBLE);
                            return;
                        }
                        tvNodata.setVisibility(View.GONE);
                        initList(outdoorStarLineBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        tvNodata.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void initList(final OutdoorStarLineBean outdoorStarLineBean) {
        lvData.setVisibility(View.VISIBLE);
        // The adapter and the click handler read the same dataList, so a click position maps
        // directly to the route shown in that row.
        final MyAdapter myAdapter = new MyAdapter(this, outdoorStarLineBean.dataList);
        lvData.setAdapter(myAdapter);
        lvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RouteBean item = outdoorStarLineBean.dataList.get(position);
                // Result mode sends the id and name back under "startLine_id" and "name", and the
                // caller must check for code 11. Otherwise the route is saved for later use.
                if (currentId != null) {
                    Intent intent = new Intent();
                    intent.putExtra("startLine_id", item.routeId);
                    intent.putExtra("name", item.routeName);
                    setResult(11, intent);
                } else {
                    OutdoorPrefHelper.getInstance().setOutdoorStartLineBean(item);
                }
                finish();
            }
        });
    }

    /**
     * Backs the list with the route beans. setData replaces the list and asks the ListView to
     * redraw.
     */
    private class MyAdapter extends BaseAdapter {
        private List<RouteBean> mList;
        private Context mContext;

        /**
         * 构造函数
         *
         * @param context 环境参数
         * @param list    数据
         */
        public MyAdapter(Context context, List<RouteBean> list) {
            mContext = context;
            mList = list;
        }

        @Override
        public int getCount() {
            // Relies on mList being non-null. Here it is the dataList that the response callback
            // has already checked is non-empty.
            return mList.size();
        }

        @Override
        public RouteBean getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the row position as its id.
            return position;
        }

        public void setData(List<RouteBean> list) {
            mList = list;
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final RouteBean route = getItem(position);

            ViewHolder viewHolder;
            // Each row is inflated once and its subviews are cached in a ViewHolder stored as the
            // row's tag. Recycled rows reuse them, so every shown field is set again below.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.act_item_startline, null);
                viewHolder = new ViewHolder();
                viewHolder.name = (TextView) convertView.findViewById(R.id.tv_name);
                viewHolder.type = (ImageView) convertView.findViewById(R.id.iv_type);
                viewHolder.distence = (TextView) convertView.findViewById(R.id.tv_distance);
                viewHolder.tv_use = (TextView) convertView.findViewById(R.id.tv_use);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.name.setText(route.routeName);
            viewHolder.distence.setText(String.format(getString(R.string.outdoor_star_line_distance), route.kmTotal));
            // sportType is compared as a string. A type other than "2" to "5" sets no icon, and a
            // recycled row keeps whatever icon it had.
            switch (route.sportType) {
                case "2":
                    viewHolder.type.setImageResource(R.drawable.team_create_clmb);
                    break;
                case "3":
                    viewHolder.type.setImageResource(R.drawable.team_create_run);
                    break;
                case "4":
                    viewHolder.type.setImageResource(R.drawable.team_create_cycle);
                    break;
                case "5":
                    viewHolder.type.setImageResource(R.drawable.team_create_mount);
                    break;
            }
            // A row reads as in use when its routeId matches currentId, or else the stored route's
            // routeId. All other rows read as available. The three branches use the same text
            // color.
            if (currentId != null && currentId.equals(route.routeId)) {
                viewHolder.tv_use.setSelected(true);
                viewHolder.tv_use.setText(getString(R.string.outdoor_star_line_using));
                viewHolder.tv_use.setTextColor(getResources().getColor(R.color.bp_color_r2));
            } else if (OutdoorPrefHelper.getInstance().getOutdoorStartLineBean() != null &&
                    OutdoorPrefHelper.getInstance().getOutdoorStartLineBean().routeId.equals(route.routeId)) {
                viewHolder.tv_use.setSelected(true);
                viewHolder.tv_use.setText(getString(R.string.outdoor_star_line_using));
                viewHolder.tv_use.setTextColor(getResources().getColor(R.color.bp_color_r2));
            } else {
                viewHolder.tv_use.setSelected(false);
                viewHolder.tv_use.setText(getString(R.string.outdoor_star_line_use));
                viewHolder.tv_use.setTextColor(getResources().getColor(R.color.bp_color_r2));
            }
            return convertView;
        }
    }

    /**
     * Holds one row's name, type icon, distance and use-label views. It is attached to the row
     * through setTag.
     */
    private class ViewHolder {
        private TextView name;
        private ImageView type;
        private TextView distence;
        private TextView tv_use;
    }

}
