/*
 * Binds each LogOrderBean of a list to one row for a ListView. A row shows the numbered stuff
 * name, a tag flow, a nested list of records, a nested vertical RecyclerView of groups, and an
 * optional strip with a video cover and up to three image thumbnails. getView reuses a ViewHolder
 * cached in the row's tag, but it builds new PersonalUpdateAdapter, SubjectLogAdapter and
 * RecyclerAdapter instances on every bind. Tapping a play icon opens SuperPlayerActivity with the
 * video URL in extras. Tapping a thumbnail opens PlayImageActivity with the whole image list and
 * the tapped index. setAllItemEnable switches the enabled state for all rows at once.
 */
package cc.norvaria.mvp.view.train.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.norvaria.R;
import cc.norvaria.mvp.module.train.entity.LogOrderBean;
import cc.norvaria.mvp.view.train.activity.PlayImageActivity;
import cc.norvaria.txplayer.SuperPlayerActivity;
import cc.norvaria.widget.MyListView;
import cc.norvaria.widget.flowlayout.TagFlowLayout;
import cc.norvaria.widget.roundedimageview.RoundedImageView;

import com.bumptech.glide.Glide;

import java.util.List;

public class LogReportAdapter extends BaseAdapter {

    /**
     * Kept as the caller passed it. getCount and getView read it directly, so after changing it
     * the caller must call notifyDataSetChanged.
     */
    private List<LogOrderBean> recordList;
    private Activity activity;

    public LogReportAdapter(List<LogOrderBean> data, Activity activity) {
        recordList = data;
        this.activity = activity;
    }

    /**
     * One flag shared by every position, true by default, so rows start out clickable.
     */
    private boolean isAllItemEnable = true;

    /**
     * notifyDataSetChanged makes the ListView ask isEnabled again, so the new flag takes effect on
     * visible rows.
     */
    public void setAllItemEnable(boolean isEnable) {
        isAllItemEnable = isEnable;
        this.notifyDataSetChanged();
    }

    @Override
    public boolean isEnabled(int position) {
        // The position is ignored, so every row gets the same answer.
        return isAllItemEnable;
    }

    @Override
    public int getCount() {
        return recordList.size();
    }

    @Override
    public Object getItem(int position) {
        return recordList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @SuppressLint("WrongViewCast")
    @Override
    public View getView(final int positions, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new holder is built only when the ListView offers no recycled view. Otherwise the
        // cached holder is reused and the findViewById lookups are skipped.
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, so the layout params on the item root are not resolved
            // against the list.
            convertView = View.inflate(activity, R.layout.frag_item_log, null);
            holder.content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.linear_log = (LinearLayout) convertView.findViewById(R.id.linear_log);
            holder.linear_video_image = (LinearLayout) convertView.findViewById(R.id.linear_video_image);
            holder.list_content = (MyListView) convertView.findViewById(R.id.list_content);
            holder.my_recycler_view = (RecyclerView) convertView.findViewById(R.id.my_recycler_view);
            holder.iv_video_play = (ImageView) convertView.findViewById(R.id.iv_video_play);


            holder.image_video_bg = (RoundedImageView) convertView.findViewById(R.id.image_video_bg);
            holder.image_video_bg_play = (ImageView) convertView.findViewById(R.id.image_video_bg_play);
            holder.tag_flow_layout = (TagFlowLayout) convertView.findViewById(R.id.tag_flow_layout);
            holder.image_1 = (RoundedImageView) convertView.findViewById(R.id.image_1);
            holder.image_2 = (RoundedImageView) convertView.findViewById(R.id.image_2);
            holder.image_3 = (RoundedImageView) convertView.findViewById(R.id.image_3);
            // The holder is stored in the view's tag so that the else branch can recover it when
            // this view is recycled.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The numbering is 1-based: position 0 with stuff name "Squat" shows "1.Squat".
        holder.content.setText((positions + 1) + "." + recordList.get(positions).getStuffName());
        // linear_log is shown when any of three sources has content: a non-empty record list, a
        // non-empty image list, or a non-empty video URL. Every branch sets visibility explicitly,
        // because a recycled row may still carry the previous item's state.
        if (recordList.get(positions).getRecord() != null && recordList.get(positions).getRecord().size() > 0) {
            holder.linear_log.setVisibility(View.VISIBLE);
        } else if (recordList.get(positions).getImage() != null && recordList.get(positions).getImage().size() > 0) {
            holder.linear_log.setVisibility(View.VISIBLE);
        } else if (recordList.get(positions).getVideo().getVideo() != null && !recordList.get(positions).getVideo().getVideo().equalsIgnoreCase("")) {
            holder.linear_log.setVisibility(View.VISIBLE);
        } else {
            holder.linear_log.setVisibility(View.GONE);
        }

        // The play icon appears only when getStuffVideo is non-null and non-empty.
        if (recordList.get(positions).getStuffVideo() != null && !recordList.get(positions).getStuffVideo().equalsIgnoreCase("")) {
            holder.iv_video_play.setVisibility(View.VISIBLE);
        } else {
            holder.iv_video_play.setVisibility(View.GONE);
        }
        // The listener is reset on every bind so that the captured positions matches the item now
        // shown in this recycled row. It is attached even while the icon is GONE.
        holder.iv_video_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(activity, SuperPlayerActivity.class);
                intent.putExtra("video", recordList.get(positions).getStuffVideo());
                intent.putExtra("title", "");
                activity.startActivity(intent);
            }
        });

        // The tags go to a fresh tag adapter each bind; that adapter copies them into its own
        // list.
        PersonalUpdateAdapter adapter = new PersonalUpdateAdapter(activity, recordList.get(positions).getTags());
        holder.tag_flow_layout.setAdapter(adapter);


        SubjectLogAdapter subjectLogAdapter = new SubjectLogAdapter(activity, recordList.get(positions).getRecord());
        holder.list_content.setAdapter(subjectLogAdapter);
        // The cover play button plays the item's getVideo URL with its title, not getStuffVideo.
        holder.image_video_bg_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(activity, SuperPlayerActivity.class);
                intent.putExtra("video", recordList.get(positions).getVideo().getVideo());
                intent.putExtra("title", recordList.get(positions).getVideo().getTitle());
                // On API 21 and above, the cover image is passed as a shared element named "IMAGE"
                // for the scene transition. Older versions start the activity with no transition.
                if (Build.VERSION.SDK_INT >= 21) {
                    Pair pair = new Pair<View, String>(holder.image_video_bg, "IMAGE");
                    ActivityOptionsCompat activityOptions = ActivityOptionsCompat
                            .makeSceneTransitionAnimation(activity, pair);
                    ActivityCompat.startActivity(activity, intent, activityOptions.toBundle());
                } else {
                    activity.startActivity(intent);
                }
            }
        });
        // Each thumbnail sends the full image list plus a fixed index 0, 1 or 2, so tapping
        // image_2 opens the viewer at the second image.
        holder.image_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(activity, PlayImageActivity.class);
                intent.putExtra("image", recordList.get(positions).getImage());
                intent.putExtra("position", 0);
                activity.startActivity(intent);
            }
        });
        holder.image_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(activity, PlayImageActivity.class);
                intent.putExtra("image", recordList.get(positions).getImage());
                intent.putExtra("position", 1);
                activity.startActivity(intent);
            }
        });
        holder.image_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(activity, PlayImageActivity.class);
                intent.putExtra("image", recordList.get(positions).getImage());
                intent.putExtra("position", 2);
                activity.startActivity(intent);
            }
        });
        // The media strip is shown when there is a video URL or at least one image. Otherwise the
        // whole strip is hidden and its inner views are left as they were.
        if ((recordList.get(positions).getVideo().getVideo() != null && !recordList.get(positions).getVideo().getVideo().equalsIgnoreCase("")) ||
                (recordList.get(positions).getImage() != null && recordList.get(positions).getImage().size() > 0)) {
            holder.linear_video_image.setVisibility(View.VISIBLE);
            // Glide decodes the cover as a bitmap, center-cropped into the rounded view. With no
            // video, both the cover and its play button are hidden, leaving only the thumbnails.
            if (recordList.get(positions).getVideo().getVideo() != null && !recordList.get(positions).getVideo().getVideo().equalsIgnoreCase("")) {
                Glide.with(activity).load(recordList.get(positions).getVideo().getCover()).asBitmap().centerCrop().into(holder.image_video_bg);
                holder.image_video_bg.setVisibility(View.VISIBLE);
                holder.image_video_bg_play.setVisibility(View.VISIBLE);
            } else {
                holder.image_video_bg.setVisibility(View.GONE);
                holder.image_video_bg_play.setVisibility(View.GONE);
            }
            if (recordList.get(positions).getImage() != null && recordList.get(positions).getImage().size() > 0) {
                // The image count decides which thumbnails load. For example, 2 images load
                // image_1 and image_2 and hide image_3, and 1 image hides both image_2 and
                // image_3.
                if (recordList.get(positions).getImage().size() == 1) {
                    Glide.with(activity).load(recordList.get(positions).getImage().get(0)).asBitmap().centerCrop().into(holder.image_1);
                    holder.image_1.setVisibility(View.VISIBLE);
                    holder.image_2.setVisibility(View.GONE);
                    holder.image_3.setVisibility(View.GONE);
                } else if (recordList.get(positions).getImage().size() == 2) {
                    Glide.with(activity).load(recordList.get(positions).getImage().get(0)).asBitmap().centerCrop().into(holder.image_1);
                    Glide.with(activity).load(recordList.get(positions).getImage().get(1)).asBitmap().centerCrop().into(holder.image_2);
                    holder.image_1.setVisibility(View.VISIBLE);
                    holder.image_2.setVisibility(View.VISIBLE);
                    holder.image_3.setVisibility(View.GONE);
                } else if (recordList.get(positions).getImage().size() == 3) {
                    Glide.with(activity).load(recordList.get(positions).getImage().get(0)).asBitmap().centerCrop().into(holder.image_1);
                    holder.image_1.setVisibility(View.VISIBLE);
                    Glide.with(activity).load(recordList.get(positions).getImage().get(1)).asBitmap().centerCrop().into(holder.image_2);
                    holder.image_2.setVisibility(View.VISIBLE);
                    Glide.with(activity).load(recordList.get(positions).getImage().get(2)).asBitmap().centerCrop().into(holder.image_3);
                    holder.image_3.setVisibility(View.VISIBLE);
                }
            } else {
                holder.image_1.setVisibility(View.GONE);
                holder.image_2.setVisibility(View.GONE);
                holder.image_3.setVisibility(View.GONE);
            }
        } else {
            holder.linear_video_image.setVisibility(View.GONE);
        }
        // The item's groups feed a new RecyclerAdapter, with a vertical LinearLayoutManager set
        // before the adapter.
        RecyclerAdapter clubOpenAdapter = new RecyclerAdapter(activity, recordList.get(positions).getGroups());
        //设置布局管理器
        holder.my_recycler_view.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        //设置为垂直布局，这也是默认的

        //设置Adapter
        holder.my_recycler_view.setHasFixedSize(true);
        // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own size,
        // so it can skip a full relayout.
        holder.my_recycler_view.setAdapter(clubOpenAdapter);
        return convertView;
    }

    /**
     * Caches the child views of one row. The instance lives in the row's tag for as long as the
     * ListView recycles that row.
     */
    class ViewHolder {
        public TextView content;
        public LinearLayout linear_log, linear_video_image;
        public MyListView list_content;
        public RecyclerView my_recycler_view;
        private ImageView iv_video_play;
        private RoundedImageView image_video_bg;
        private ImageView image_video_bg_play;
        private TagFlowLayout tag_flow_layout;
        private RoundedImageView image_1, image_2, image_3;

    }

}
