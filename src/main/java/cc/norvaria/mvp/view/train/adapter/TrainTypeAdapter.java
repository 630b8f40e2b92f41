/*
 * Supplies the tag views of a flow layout from the adapter's own list of items. The list starts as
 * a copy of the constructor's list and is later grown or replaced through the two bulk methods,
 * each of which calls notifyDataChanged so the layout redraws. Only TagsBean items are styled: tag
 * types 0 and 1 get the blue background and r3 text color, any other type gets the red background
 * and r4 color, and the text is the tag name after a "#".
 */
package cc.norvaria.mvp.view.train.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.norvaria.R;
import cc.norvaria.mvp.module.train.entity.TagsBean;
import cc.norvaria.widget.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class TrainTypeAdapter<T> extends cc.norvaria.widget.flowlayout.TagAdapter {
    private ArrayList<T> mDataList = new ArrayList<>();
    private Context mContext;

    public TrainTypeAdapter(Context mContext, ArrayList<T> list) {
        super(list);
        this.mContext = mContext;
        // The base class also receives the list, but counts and items are read from this separate
        // copy, so later changes must go through onlyAddAll or clearAndAddAll.
        mDataList.addAll(list);
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        // A new view is inflated on every call with no parent, so no view is reused between
        // positions.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_train_type, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_tag);
        LinearLayout linear_color = (LinearLayout) view.findViewById(R.id.linear_color);
        T t = mDataList.get(position);
        // Items of any other type come back with the layout's default text and background.
        if (t instanceof TagsBean) {
            if (((TagsBean) t).getTagType() == 0 || ((TagsBean) t).getTagType() == 1) {
                linear_color.setBackgroundResource(R.drawable.selector_action_tag_blue_bg);
                textView.setTextColor(mContext.getResources().getColor(R.color.bp_color_r3));
            } else {
                linear_color.setBackgroundResource(R.drawable.selector_action_tag_red_bg);
                textView.setTextColor(mContext.getResources().getColor(R.color.bp_color_r4));
            }
            textView.setText("#" + ((TagsBean) t).getTagName());
        }
        return view;
    }

    public void onlyAddAll(List<T> datas) {
        mDataList.addAll(datas);
        notifyDataChanged();
    }

    /**
     * Clearing first makes this a replace rather than an append; the single redraw happens inside
     * onlyAddAll.
     */
    public void clearAndAddAll(List<T> datas) {
        mDataList.clear();
        onlyAddAll(datas);
    }

}
