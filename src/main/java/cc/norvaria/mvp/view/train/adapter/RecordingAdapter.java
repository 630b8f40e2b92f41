package cc.norvaria.mvp.view.train.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import cc.norvaria.R;
import cc.norvaria.mvp.module.train.entity.TrainRecordingBean;
import cc.norvaria.utils.DateUtils;

/**
 * Notes taken during a free training: the session time of each note and its text.
 */
public class RecordingAdapter extends BaseAdapter {
    private final Context mContext;
    private final ArrayList<TrainRecordingBean> mDatas = new ArrayList<>();

    public RecordingAdapter(Context context) {
        this.mContext = context;
    }

    public void setDatas(ArrayList<TrainRecordingBean> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_report_record, null);
        }
        TrainRecordingBean bean = mDatas.get(position);
        ((TextView) convertView.findViewById(R.id.time)).setText(DateUtils.showTimeCount(bean.getDateTime() * 1000));
        ((TextView) convertView.findViewById(R.id.content)).setText(bean.getDescribe());
        return convertView;
    }
}
