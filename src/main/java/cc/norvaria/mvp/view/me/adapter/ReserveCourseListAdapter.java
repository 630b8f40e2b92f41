/*
 * Shows a list of course entries inside an xRecyclerView, each row with an avatar, a name, a time
 * line and either a status label or a row of action buttons. The adapter keeps its own copy of the
 * entries, filled by the constructor and replaced by setData, which also refreshes the list. Each
 * bind picks the wording and the visible controls from the adapter type fixed at construction and
 * from the entry's status code. Taps on the action buttons go to an optional
 * OnReserveCourseClickListener, along with that type and the tapped entry.
 */
package cc.norvaria.mvp.view.me.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.norvaria.R;
import cc.norvaria.mvp.module.me.entity.ReserveCourseInfo;
import cc.norvaria.widget.calendar.util.DateUtil;
import cc.norvaria.widget.xRecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ReserveCourseListAdapter extends xRecyclerView.xAdapter<ReserveCourseListAdapter.ViewHolder> {
    private Context mContext;

    /**
     * Owned by the adapter: callers' lists are copied in, so later changes to a caller's list do
     * not show until setData is called again.
     */
    private ArrayList<ReserveCourseInfo.CourseInfo> dataList =  new ArrayList<>();

    /**
     * Set once by the constructor. Values 0 and 1 choose between two time-line prefixes and two
     * button sets. Any other value falls into the last branch of onBindxViewHolder.
     */
    private int adapterType = 0;

    public ReserveCourseListAdapter(Context context, ArrayList<ReserveCourseInfo.CourseInfo> listData, int type) {
        this.mContext = context;
        dataList.clear();
        // addAll throws on a null list, so callers must pass at least an empty one, here and in
        // setData.
        dataList.addAll(listData);
        adapterType = type;
    }

    /**
     * May stay null. Each click handler reads this field at tap time, so a listener set after rows
     * are bound still receives their taps.
     */
    private OnReserveCourseClickListener listener;

    public void setListener(OnReserveCourseClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getxItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public void setData(List<ReserveCourseInfo.CourseInfo> listData) {
        dataList.clear();
        dataList.addAll(listData);
        // Redraws every row, because no finer change information is worked out.
        this.notifyDataSetChanged();
    }

    @Override
    protected ViewHolder onCreatexViewHolder(ViewGroup parent, int viewType) {
        // Inflates with no parent, so the root layout parameters of the row are not resolved
        // against the RecyclerView.
        View view = View.inflate(mContext, R.layout.item_reserve_course, null);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindxViewHolder(ViewHolder holder, final int position) {
        final ReserveCourseInfo.CourseInfo info = dataList.get(position);

        Glide.with(mContext)
                .load(info.avatarUrl)
                .centerCrop()
                .dontAnimate()
                .placeholder(R.drawable.ic_default_small_user_head)
                .into(holder.iv_user_head);
        // A non-empty remarkName wins over nickname. An empty or null one falls back to nickname.
        if (info.remarkName != null && info.remarkName.length() > 0) {
            holder.tv_student_name.setText(info.remarkName);
        } else {
            holder.tv_student_name.setText(info.nickname);
        }
        String today = DateUtil.getStringDateShort();
        String hour = info.startTime;
        String hour_end = info.endTime;
        // Plain string equality, so a courseDate is recognised as today only if it uses the same
        // format that DateUtil.getStringDateShort returns.
        if (info.courseDate.equals(today)) {
            if (adapterType == 0) {
                holder.tv_time.setText("派课 今天 "+hour+"-"+hour_end);
            } else {
                holder.tv_time.setText("预约 今天 "+hour+"-"+hour_end);
            }
        } else {
            // Drops the first five characters: for a value shaped yyyy-MM-dd this leaves MM-dd,
            // which is then followed by the day suffix.
            String day = info.courseDate.substring(5, info.courseDate.length());
            if (adapterType == 0) {
                holder.tv_time.setText("派课 "+day+"日 "+hour+"-"+hour_end);
            } else {
                holder.tv_time.setText("预约 "+day+"日 "+hour+"-"+hour_end);
            }
        }

        if (adapterType == 0) {
            // Status 1 is the only code that shows the two-button row. Codes 2 to 5 each get their
            // own label, and any other code shows the same label as code 4.
            if (info.status.equalsIgnoreCase("1")) {
                holder.tv_status1.setVisibility(View.GONE);
                holder.ll_status.setVisibility(View.VISIBLE);
                holder.tv_cancel.setText("拒绝");
                holder.tv_confirm.setText("同意");
                holder.tv_confirm.setTextColor(mContext.getResources().getColor(R.color.bp_color_r2));
                // The handlers capture the final info, so a tap reports the entry bound to this
                // row at that moment, with adapterType as the type.
                holder.tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onConfirm(adapterType, info);
                        }
                    }
                });
                holder.tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onCancel(adapterType, info);
                        }
                    }
                });
            } else if (info.status.equalsIgnoreCase("2")) {
                holder.tv_status1.setVisibility(View.VISIBLE);
                holder.ll_status.setVisibility(View.GONE);
                holder.tv_status1.setText("已同意");
            } else if (info.status.equalsIgnoreCase("3")) {
                holder.tv_status1.setVisibility(View.VISIBLE);
                holder.ll_status.setVisibility(View.GONE);
                holder.tv_status1.setText("已拒绝");
            } else if (info.status.equalsIgnoreCase("4")) {
                holder.tv_status1.setVisibility(View.VISIBLE);
                holder.ll_status.setVisibility(View.GONE);
                holder.tv_status1.setText("已过期");
            } else if (info.status.equalsIgnoreCase("5")) {
                holder.tv_status1.setVisibility(View.VISIBLE);
                holder.ll_status.setVisibility(View.GONE);
                holder.tv_status1.setText("已取消");
            }
            else {
                holder.tv_status1.setVisibility(View.VISIBLE);
                holder.ll_status.setVisibility(View.GONE);
                holder.tv_status1.setText("已过期");
            }
        } else if (adapterType == 1) {
            // For type 1 only the cancel button gets a listener. The confirm slot is restyled as a
            // plain text label with no background.
            if (info.status.equalsIgnoreCase("1")) {
                holder.tv_status1.setVisibility(View.GONE);
                holder.ll_status.setVisibility(View.VISIBLE);
                holder.tv_cancel.setText("取消");
                holder.tv_cancel.setBackgroundResource(R.drawable.text_rect_normal_has_pressed);
                holder.tv_cancel.setTextColor(mContext.getResources().getColor(R.color.bp_color_r7));

                holder.tv_confirm.setText("待同意");
                holder.tv_confirm.setTextColor(mContext.getResources().getColor(R.color.bp_color_r2));
                holder.tv_confirm.setBackground(null);
                holder.tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onCancel(adapterType, info);
                        }
                    }
                });
            } else if (info.status.equalsIgnoreCase("2")) {
                holder.tv_status1.setVisibility(View.VISIBLE);
                holder.ll_status.setVisibility(View.GONE);
                holder.tv_status1.setText("已同意");
            } else if (info.status.equalsIgnoreCase("3")) {
                holder.tv_status1.setVisibility(View.VISIBLE);
                holder.ll_status.setVisibility(View.GONE);
                holder.tv_status1.setText("已拒绝");
            } else if (info.status.equalsIgnoreCase("4")) {
                holder.tv_status1.setVisibility(View.VISIBLE);
                holder.ll_status.setVisibility(View.GONE);
                holder.tv_status1.setText("已过期");
            } else if (info.status.equalsIgnoreCase("5")) {
                holder.tv_status1.setVisibility(View.VISIBLE);
                holder.ll_status.setVisibility(View.GONE);
                holder.tv_status1.setText("已取消");
            } else {
                holder.tv_status1.setVisibility(View.VISIBLE);
                holder.ll_status.setVisibility(View.GONE);
                holder.tv_status1.setText("已过期");
            }
        } else {
            // For any type other than 0 or 1, the single label is always shown and the button row
            // is hidden.
            holder.tv_status1.setVisibility(View.VISIBLE);
            holder.ll_status.setVisibility(View.GONE);
            if (adapterType == 0) {
                holder.tv_status1.setText("已取消");
            } else if (adapterType == 1) {
                holder.tv_status1.setText("已过期");
            }
        }
    }


    /**
     * Both callbacks receive the adapter type, so one listener can tell which kind of list the
     * tapped entry came from.
     */
    public interface OnReserveCourseClickListener {
        void onCancel(int type, ReserveCourseInfo.CourseInfo info);
        void onConfirm(int type, ReserveCourseInfo.CourseInfo info);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        @BindView(R.id.iv_user_head)
        CircleImageView iv_user_head;
        @Nullable
        @BindView(R.id.tv_student_name)
        TextView tv_student_name;
        @Nullable
        @BindView(R.id.tv_time)
        TextView tv_time;
        @Nullable
        @BindView(R.id.tv_status1)
        TextView tv_status1;

        @Nullable
        @BindView(R.id.tv_cancel)
        TextView tv_cancel;
        @Nullable
        @BindView(R.id.tv_confirm)
        TextView tv_confirm;
        @Nullable
        @BindView(R.id.ll_status)
        LinearLayout ll_status;

        ViewHolder (View view) {
            super(view);
            // Fills the annotated fields from view through the matching ViewBinder, which leaves
            // any field null if its id is missing from the layout.
            ButterKnife.bind(this, view);
        }
    }

    //在 max 上加 2，最大不超过 27
    private int getMapMaxData(int max) {
        // For example, max 20 gives 22, while max 26 gives 27, because 28 would pass the cap.
        if (max + 2 <= 27) {
            return max + 2;
        } else {
            return 27;
        }
    }
}
