/*
 * Shows a history of height or weight records, each as a whole-number value with a unit, plus its
 * date. setDate supplies a list whose index 0 holds the height records and index 1 the weight
 * records. dataType picks which index both getItemCount and onBindViewHolder read. setListType
 * does not redraw by itself, so a new type only shows after the next setDate or another refresh.
 */
package cc.norvaria.mvp.view.me.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.norvaria.R;
import cc.norvaria.mvp.module.me.entity.HistoryBodyDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史体质数据列表
 */
public class HistoryBodyDataListAdapter extends RecyclerView.Adapter<HistoryBodyDataListAdapter.ViewHolder> {
    public static final int HEIGHT_DATA_TYPE = 0;//身高
    public static final int WEIGHT_DATA_TYPE = 1;//体重
    private Context mcontext;
    /**
     * Besides choosing the unit, this value is used directly as the index into objects.
     */
    private int dataType = HEIGHT_DATA_TYPE;//数据类型 0身高 1体重
    private ArrayList<Object> objects;

    public HistoryBodyDataListAdapter(Context context, int itemLayoutId) {
        this.mcontext = context;

    }


    /**
     * 设置显示身高还是体重
     *
     * @param type 0:身高 1：体重
     */
    public void setListType(int type) {
        this.dataType = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.item_bodyhistory_list, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Replaces the outer list and redraws. Passing null makes getItemCount return 0.
     */
    public void setDate(ArrayList<Object> objects) {
        this.objects = objects;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        switch (dataType) {
            case HEIGHT_DATA_TYPE:
                // The cast is unchecked, so index 0 must really hold height beans or the error
                // shows up only when an element is read. An empty list binds nothing.
                List<HistoryBodyDataBean.HeightLIstBean> heights = (List<HistoryBodyDataBean.HeightLIstBean>) objects.get(dataType);
                if (heights == null || heights.isEmpty())
                    return;
                HistoryBodyDataBean.HeightLIstBean heidata = heights.get(i);
                // The value string is parsed and truncated toward zero, not rounded. Example:
                // "172.8" becomes 172, followed by the cm string.
                viewHolder.tvval.setText((int) Float.parseFloat(heidata.getValue())+ mcontext.getString(R.string.cm));
                viewHolder.tvdate.setText(heidata.getDate());
                break;
            case WEIGHT_DATA_TYPE:
                List<HistoryBodyDataBean.WeightListBean> weights = (List<HistoryBodyDataBean.WeightListBean>) objects.get(dataType);
                if (weights == null || weights.isEmpty())
                    return;
                HistoryBodyDataBean.WeightListBean weidata = weights.get(i);
                viewHolder.tvval.setText((int) Float.parseFloat(weidata.getValue()) + mcontext.getString(R.string.kg));
                viewHolder.tvdate.setText(weidata.getDate());
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Counts the records at the current dataType index only. Example: 5 heights and 3 weights
        // with type 1 gives 3 rows.
        return null == objects ? 0 : ((List<?>) objects.get(dataType)).size();
    }

    /**
     * Caches the value and date TextViews once per inflated row, so binding does not call
     * findViewById again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvval;
        private final TextView tvdate;

        public ViewHolder(View itemView) {
            super(itemView);
            tvval = (TextView) itemView.findViewById(R.id.tv_value);
            tvdate = (TextView) itemView.findViewById(R.id.tv_date);
        }
    }
}
