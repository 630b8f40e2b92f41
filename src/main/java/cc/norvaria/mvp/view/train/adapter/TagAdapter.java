package cc.norvaria.mvp.view.train.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cc.norvaria.R;
import cc.norvaria.mvp.module.train.entity.TagCalendarBean;

/**
 * Time-slot tags of a coach's day for FlowTagLayout. A slot's isSelect tells its state: 0 free,
 * 10 picked by the user, anything else taken.
 */
public class TagAdapter<T> extends BaseAdapter {
    private final Context mContext;
    private final List<T> mDataList = new ArrayList<>();

    public TagAdapter(Context context) {
        this.mContext = context;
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
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, mContext.getResources().getDisplayMetrics());
        textView.setPadding(2 * pad, pad, 2 * pad, pad);
        textView.setGravity(Gravity.CENTER);
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(pad / 2, pad / 2, pad / 2, pad / 2);
        textView.setLayoutParams(lp);
        T item = mDataList.get(position);
        if (item instanceof TagCalendarBean) {
            TagCalendarBean bean = (TagCalendarBean) item;
            textView.setText(bean.text);
            // a taken slot is faded out, so that it reads apart from a free one
            textView.setAlpha(bean.isSelect > 0 && bean.isSelect != 10 ? 0.3f : 1f);
            if (bean.isSelect == 10) {
                textView.setBackgroundResource(R.drawable.selector_action_tag_red_bg);
                textView.setTextColor(mContext.getResources().getColor(R.color.bp_color_r1));
            } else if (bean.isSelect > 0) {
                textView.setBackgroundColor(Color.LTGRAY);
                textView.setTextColor(Color.GRAY);
            } else {
                textView.setBackgroundResource(R.drawable.selector_action_tag_blue_bg);
                textView.setTextColor(mContext.getResources().getColor(R.color.bp_color_r3));
            }
        } else {
            textView.setText(String.valueOf(item));
        }
        return textView;
    }

    public void onlyAddAll(List<T> datas) {
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }
}
