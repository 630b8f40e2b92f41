/*
 * Shows one row per RecordsListBean: a label "第N组" built from the group id, and a summary line
 * built from the record's field units. onBindViewHolder sorts each unit into one of three slots:
 * speed; incline, weight or resistance; and reps, minutes or seconds. A later unit overwrites an
 * earlier one in the same slot, and the slots are then joined into one text. Each row view keeps
 * its position in its tag. The adapter itself is the click listener for every row and forwards
 * that position to an optional OnItemClickListener.
 */
package cc.norvaria.mvp.view.train.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.norvaria.R;
import cc.norvaria.mvp.module.train.entity.RecordsListBean;
import cc.norvaria.mvp.module.train.entity.StuffUnitBean;
import cc.norvaria.widget.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ViewHolderLog> implements View.OnClickListener {
    private Context mContext;
    private List<RecordsListBean> data;

    public RecyclerAdapter(Context mContext, List<RecordsListBean> data) {
        this.data = data;
        this.mContext = mContext;
    }

    @Override
    public ViewHolderLog onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.frag_record_item, viewGroup, false);
        ViewHolderLog vh = new ViewHolderLog(view);
        // One listener instance serves all rows; the position is read back from the tag set in
        // onBindViewHolder.
        view.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolderLog viewHolder, final int position) {
        // dw1 holds speed, dw2 holds incline, weight or resistance, and dw3 holds reps, minutes or
        // seconds. They start empty so that a missing unit adds nothing to the line.
        String dw1 = "";
        String dw2 = "";
        String dw3 = "";
        ArrayList<StuffUnitBean> list = data.get(position).getFieldUnit();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                StuffUnitBean unitBean = list.get(i);
                // The unit id arrives as a string and is parsed here, so a non-numeric id throws
                // NumberFormatException. Ids other than those listed are skipped.
                switch (Integer.valueOf(unitBean.getUnitId())) {
                    case 1:
                        // 次数，0 表示至力竭
                        if ("0".equalsIgnoreCase(unitBean.getQty()))
                            dw3 = "    至力竭";
                        else
                            dw3 = "    " + unitBean.getQty() + "次";
                        break;
                    // Both "0" and "0.0" become the "--" placeholder for speed and for weight. The
                    // other units test only "0".
                    case 3:
                        // 速度（公里/时）
                        if ("0".equalsIgnoreCase(unitBean.getQty()) || "0.0".equalsIgnoreCase(unitBean.getQty()))
                            dw1 = "--公里/时";
                        else
                            dw1 = unitBean.getQty() + "公里/时";
                        break;
                    case 4:
                        // 坡度
                        if ("0".equalsIgnoreCase(unitBean.getQty()))
                            dw2 = "--坡度";
                        else
                            dw2 = unitBean.getQty() + "坡度";
                        break;
                    case 5:
                        // 分钟
                        if ("0".equalsIgnoreCase(unitBean.getQty()))
                            dw3 = "    --分";
                        else
                            dw3 = "    " + unitBean.getQty() + "分";
                        break;
                    case 6:
                        // 秒
                        if ("0".equalsIgnoreCase(unitBean.getQty()))
                            dw3 = "    --秒";
                        else
                            dw3 = "    " + unitBean.getQty() + "秒";
                        break;
                    case 7:
                        // 重量（公斤）
                        if ("0".equalsIgnoreCase(unitBean.getQty()) || "0.0".equalsIgnoreCase(unitBean.getQty()))
                            dw2 = "--公斤";
                        else
                            dw2 = unitBean.getQty() + "公斤";
                        break;
                    case 8:
                        // 阻力
                        if ("0".equalsIgnoreCase(unitBean.getQty()))
                            dw2 = "--阻力";
                        else
                            dw2 = unitBean.getQty() + "阻力";
                        break;
                }
            }
        }
        // The speed slot, when present, is followed by four spaces. For example, "12公里/时" with
        // "3坡度" and "    20分" gives "12公里/时    3坡度    20分", and with no speed, "5公斤" with "
        // 10次" gives "5公斤    10次".
        viewHolder.text_time.setText(dw1.equalsIgnoreCase("") ? dw2 + dw3 : dw1 + "    " + dw2 + dw3);
        // The label uses the bean's group id, not the list position.
        viewHolder.text_num.setText("第" + data.get(position).getGroupId() + "组");
        // The tag lets onClick map a tapped view back to its current position.
        viewHolder.itemView.setTag(position);
    }

    /**
     * Returns "--" for "0" and any other value unchanged; a null argument throws
     * NullPointerException.
     */
    private String getStringStr(String kg) {
        return kg.equalsIgnoreCase("0") ? "--" : kg;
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
        // data is never null-checked, so the list passed to the constructor must not be null.
        return data.size();
    }

    public class ViewHolderLog extends RecyclerView.ViewHolder {

        public RoundedImageView imageView;
        public TextView text_kg;
        public TextView text_time;
        public TextView text_num;

        public ViewHolderLog(View view) {
            super(view);
            imageView = (RoundedImageView) view.findViewById(R.id.image_view);
            text_kg = (TextView) view.findViewById(R.id.text_kg);
            text_time = (TextView) view.findViewById(R.id.text_time);
            text_num = (TextView) view.findViewById(R.id.text_num);
        }
    }
}
