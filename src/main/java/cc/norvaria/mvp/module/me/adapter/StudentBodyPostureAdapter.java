/*
 * Shows posture photos in a RecyclerView, one row per StudentBodyPostureBean. Each row has a side
 * label, the coach name, a center-cropped photo and the date part of its timestamp. A tap passes
 * the row's view and bean to the PosturePicClickListener given through setListener.
 */
package cc.norvaria.mvp.module.me.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cc.norvaria.R;
import cc.norvaria.mvp.module.me.entity.StudentBodyPostureBean;

import com.bumptech.glide.Glide;

import java.util.List;

public class StudentBodyPostureAdapter extends RecyclerView.Adapter<StudentBodyPostureAdapter.PostureViewHolder> {

    /**
     * The tap callback must be set before any row is tapped, since the click handler calls it with
     * no null check.
     */
    private PosturePicClickListener listener;

    private List<StudentBodyPostureBean> datas;
    private Context mContext;

    public StudentBodyPostureAdapter(Context context, List<StudentBodyPostureBean> data) {
        datas = data;
        mContext = context;
    }

    public void setListener(PosturePicClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public PostureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_student_posture_list, parent, false);

        return new PostureViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PostureViewHolder viewHolder, int position) {

        final StudentBodyPostureBean bean = datas.get(position);
        // A type of 1 labels the photo as the front view, and any other value labels it as the
        // side view. type must not be null, since equals is called on it.
        if (bean.type.equals("1")) {
            viewHolder.tv_side.setText("正面");
        } else {
            viewHolder.tv_side.setText("侧面");
        }
        viewHolder.tv_coach.setText("教练:" + bean.coachName);
        Glide.with(mContext).load(bean.img).dontAnimate().centerCrop().into(viewHolder.iv_img);
        // For a timestamp written as date, space, time, only the date part is shown; text with no
        // space is shown whole.
        viewHolder.tv_time.setText(bean.datetime.split(" ")[0]);
        viewHolder.itemView.setTag(position);
        // Each bind sets a fresh listener that captures the bean for the current position,
        // replacing the one left from the row's previous use.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    class PostureViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_side;
        public TextView tv_coach;
        public ImageView iv_img;
        public TextView tv_time;

        public PostureViewHolder(View convertView) {
            super(convertView);
            iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
            tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            tv_side = (TextView) convertView.findViewById(R.id.tv_side);
            tv_coach = (TextView) convertView.findViewById(R.id.tv_coach);
        }
    }

    public interface PosturePicClickListener {
        void onItemClick(View v, StudentBodyPostureBean bean);
    }

}
