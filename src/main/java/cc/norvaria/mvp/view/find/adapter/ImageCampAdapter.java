/*
 * Grid adapter over a list supplied by the caller, with one cell per element. The list is held by
 * reference, so changes the caller makes appear after notifyDataSetChanged. Each cell is an
 * ImageView built in code and reused when the grid recycles it.
 */
package cc.norvaria.mvp.view.find.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cc.norvaria.R;
import cc.norvaria.mvp.module.train.entity.CustomBean;

import java.util.List;

/**
 * Image grid of one camp dynamics row: one square cell per item. The items carry no image of
 * their own, so each cell shows the empty-image picture.
 */
public class ImageCampAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<CustomBean> mList;

    public ImageCampAdapter(Context context, List<CustomBean> list) {
        this.mContext = context;
        this.mList = list;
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(mContext);
            // Converts 80 dp to pixels. For example, a density of 2.0 gives a cell 160 px tall,
            // and its width fills the column.
            int size = (int) (mContext.getResources().getDisplayMetrics().density * 80);
            // Uses AbsListView.LayoutParams because the cell is placed directly in an AbsListView
            // such as a GridView.
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Runs on every bind, whether the cell is new or recycled.
        imageView.setImageResource(R.drawable.ic_img_image_null);
        return imageView;
    }
}
