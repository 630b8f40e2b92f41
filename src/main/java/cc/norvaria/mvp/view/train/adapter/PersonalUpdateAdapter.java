/*
 * Supplies tag views to a TagFlowLayout from a list of TagsBean, rendering each one as "#name" on
 * a red background for tag types 0 and 1 and a blue background otherwise. The adapter keeps its
 * own copy of the list. onlyAddAll appends to that copy and clearAndAddAll replaces it, and both
 * then call notifyDataChanged.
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
import cc.norvaria.widget.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

public class PersonalUpdateAdapter extends TagAdapter {

    /**
     * This is a private copy, so later changes to the caller's list do not show unless they are
     * passed through onlyAddAll or clearAndAddAll.
     */
    private ArrayList<TagsBean> mDataList = new ArrayList<>();
    private Context mContext;

    public PersonalUpdateAdapter(Context context, ArrayList<TagsBean> list) {
        super(list);
        this.mContext = context;
        // The list also goes to the superclass, but getCount, getItem and getView read only this
        // copy.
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
        // A new view is inflated on each call; nothing is recycled.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_personal_tags, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_tag);
        LinearLayout linear_color = (LinearLayout) view.findViewById(R.id.linear_color);
        TagsBean t = mDataList.get(position);
        // The type picks the color: type 0 or 1 gives the red background and text, and type 2 or
        // any other value gives blue.
        if (t.getTagType() == 0 || t.getTagType() == 1) {
            linear_color.setBackgroundResource(R.drawable.selector_action_tag_red_bg);
            textView.setTextColor(mContext.getResources().getColor(R.color.bp_color_r1));
        } else {
            linear_color.setBackgroundResource(R.drawable.selector_action_tag_blue_bg);
            textView.setTextColor(mContext.getResources().getColor(R.color.bp_color_r3));
        }
        textView.setText("#" + t.getTagName());
        return view;
    }

    // 添加数据并刷新
    public void onlyAddAll(List<TagsBean> datas) {
        mDataList.addAll(datas);
        notifyDataChanged();
    }

    // 清除mDataList中的数据并且添加数据
    public void clearAndAddAll(List<TagsBean> datas) {
        mDataList.clear();
        // It clears first and then appends through onlyAddAll, so one notifyDataChanged covers
        // both steps.
        onlyAddAll(datas);
    }

}
