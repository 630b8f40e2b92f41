package cc.norvaria.mvp.view.train.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cc.norvaria.R;
import cc.norvaria.mvp.module.train.entity.CustomBean;
import cc.norvaria.mvp.view.train.activity.CourseCustomActivity;
import cc.norvaria.utils.train.CustUtil;

import java.util.ArrayList;

/**
 * Rows of the custom-course editor: an action's name (the drag handle), its groups and count
 * (tap to change), its rest time (tap to change) and a remove button. The list is the editor's
 * own, so its changes show after notifyDataSetChanged.
 */
public class CustomAdapter extends BaseAdapter {
    private final CourseCustomActivity mActivity;
    private final ArrayList<CustomBean> mData;

    public CustomAdapter(CourseCustomActivity activity, ArrayList<CustomBean> data) {
        this.mActivity = activity;
        this.mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_course_custom, parent, false);
        }
        CustomBean bean = mData.get(position);
        ((TextView) convertView.findViewById(R.id.text_name)).setText(bean.getStuffName());
        TextView textNum = (TextView) convertView.findViewById(R.id.text_num);
        textNum.setText(bean.getCustomGroupNum() + mActivity.getString(R.string.train_sport_group) + " × "
                + bean.getCustomTypeNum() + CustUtil.getUnit(bean.getCustomType()));
        textNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.showGroupWindow(position);
            }
        });
        TextView textTime = (TextView) convertView.findViewById(R.id.text_time);
        textTime.setText(bean.getRestTime() + mActivity.getString(R.string.train_sport_second));
        textTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.showRestWindow(position);
            }
        });
        return convertView;
    }
}
