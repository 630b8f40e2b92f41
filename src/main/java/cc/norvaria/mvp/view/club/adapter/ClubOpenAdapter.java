/*
 * Binds a list of CategoryBean courses to RecyclerView cards and reports card taps to an optional
 * listener by position. The list passed in is kept by reference, so the caller changes it and then
 * notifies the adapter. A null list becomes an empty one, giving zero items.
 */
package cc.norvaria.mvp.view.club.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import cc.norvaria.R;
import cc.norvaria.mvp.module.train.entity.CategoryBean;
import cc.norvaria.utils.UIutils;

/**
 * Course cards of one club course category: picture, name, length and grade.
 */
public class ClubOpenAdapter extends RecyclerView.Adapter<ClubOpenAdapter.ViewHolder> {
    private final Context mContext;
    private final List<CategoryBean> mDatas;
    private OnItemClickListener mListener;

    public ClubOpenAdapter(Context context, List<CategoryBean> datas) {
        this.mContext = context;
        // The caller's list is not copied; a null one is replaced so getItemCount never
        // dereferences null.
        this.mDatas = datas == null ? new ArrayList<CategoryBean>() : datas;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_club_open_course, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        CategoryBean bean = mDatas.get(position);
        holder.text_name.setText(bean.getTemplateName());
        // Length and grade text are formatted by UIutils helpers from the bean's raw values.
        holder.text_time.setText(UIutils.getMinTime(bean.getTotalTime()));
        holder.text_grade.setText(UIutils.getGradeCourseTxt(bean.getGrade(), mContext));
        // The placeholder shows while the image loads, and centerCrop fills the card's image view.
        Glide.with(mContext).load(bean.getImage()).placeholder(R.drawable.ic_img_image_null).centerCrop()
                .into(holder.image_bg);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so a listener set after binding still receives
                // taps; with none set, taps are ignored.
                if (mListener != null) {
                    // The position is the one captured when this card was bound.
                    mListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Views are looked up once per card here and reused on every later bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image_bg;
        final TextView text_name;
        final TextView text_time;
        final TextView text_grade;

        ViewHolder(View itemView) {
            super(itemView);
            image_bg = (ImageView) itemView.findViewById(R.id.image_bg);
            text_name = (TextView) itemView.findViewById(R.id.text_name);
            text_time = (TextView) itemView.findViewById(R.id.text_time);
            text_grade = (TextView) itemView.findViewById(R.id.text_grade);
        }
    }
}
