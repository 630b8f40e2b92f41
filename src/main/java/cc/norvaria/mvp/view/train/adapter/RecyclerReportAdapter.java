/*
 * Shows one row per RecordBean. A row has the same run-type label, an optional record text, and
 * kg, count/time and group cells filled from the record's field units. Each bind first resets the
 * cells to "--" placeholders, because holders are recycled, and then overwrites them from the
 * units by unit id. Each row keeps its position in its tag, and the adapter, as click listener for
 * every row, forwards that position to an optional OnItemClickListener.
 */
package cc.norvaria.mvp.view.train.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.mvp.module.train.entity.FieldUnitBean;
import cc.norvaria.mvp.module.train.entity.RecordBean;
import cc.norvaria.widget.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerReportAdapter extends RecyclerView.Adapter<RecyclerReportAdapter.ViewHolderLog> implements View.OnClickListener {
    private Context mContext;
    private List<RecordBean> data;
    /**
     * The same label is written into every row's text_type.
     */
    private String runType;

    public RecyclerReportAdapter(Context mContext, List<RecordBean> data, String runType) {
        this.data = data;
        this.mContext = mContext;
        this.runType = runType;
    }

    @Override
    public ViewHolderLog onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.frag_record_item, viewGroup, false);
        ViewHolderLog vh = new ViewHolderLog(view);
        view.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolderLog viewHolder, final int position) {
        // Resetting these cells on each bind keeps a recycled holder from showing values left over
        // from another record.
        viewHolder.text_type.setText(runType);
        viewHolder.text_kg.setText("--" + App.getInstance().getString(R.string.unit_kg));
        viewHolder.text_time.setText("--");
        ArrayList<FieldUnitBean> list = data.get(position).getFieldUnit();
        // The record text is shown only when it is non-null and non-empty. Otherwise it is set to
        // GONE, so a recycled row cannot show stale text.
        if (data.get(position).getRecord() != null && !data.get(position).getRecord().equalsIgnoreCase("")) {
            viewHolder.text_content.setText(data.get(position).getRecord());
            viewHolder.text_content.setVisibility(View.VISIBLE);
        } else {
            viewHolder.text_content.setVisibility(View.GONE);
        }
        // A null or empty unit list leaves the "--" placeholders in place.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                FieldUnitBean unitBean = list.get(i);
                // Ids 1 and 5 both write text_time, so the later unit in the list wins. For
                // example, [id 1 qty 10, id 5 qty 3] shows "3分钟".
                switch (Integer.valueOf(unitBean.getUnitId())) {
                    case 1:
                        viewHolder.text_time.setText(unitBean.getQty() + "次");
                        break;
                    case 2:
                        viewHolder.text_num.setText(unitBean.getQty() + "组");
                        break;
                    case 5:
                        viewHolder.text_time.setText(unitBean.getQty() + "分钟");

                        break;
                    case 7:
                        // The kilogram suffix comes from the string resource unit_kg, read through
                        // the App singleton.
                        viewHolder.text_kg.setText(unitBean.getQty() + App.getInstance().getString(R.string.unit_kg));
                        break;

                }
            }
        }
        // The group label is always rebuilt from the bean's group id at the end of the bind.
        viewHolder.text_num.setText("第" + data.get(position).getGroupId() + "组");
        // The position is stored for onClick to read back.
        viewHolder.itemView.setTag(position);
    }



    @Override
    public void onClick(View v) {
        // Clicks are ignored while no listener is set.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    //define interface
    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolderLog extends RecyclerView.ViewHolder {

        public TextView text_content;
        public RoundedImageView imageView;
        public TextView text_type;
        public TextView text_kg;
        public TextView text_time;
        public TextView text_num;

        public ViewHolderLog(View view) {
            super(view);
            text_content = (TextView) view.findViewById(R.id.text_content);
            imageView = (RoundedImageView) view.findViewById(R.id.image_view);
            text_type = (TextView) view.findViewById(R.id.text_type);
            text_kg = (TextView) view.findViewById(R.id.text_kg);
            text_time = (TextView) view.findViewById(R.id.text_time);
            text_num = (TextView) view.findViewById(R.id.text_num);
        }
    }
}
