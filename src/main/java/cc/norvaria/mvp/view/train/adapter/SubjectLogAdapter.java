package cc.norvaria.mvp.view.train.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cc.norvaria.R;

/**
 * The recorded sets of one coached action in the class log, one line each.
 */
public class SubjectLogAdapter extends BaseAdapter {
    private final Activity activity;
    private final List<String> records = new ArrayList<>();

    public SubjectLogAdapter(Activity activity, List<String> records) {
        this.activity = activity;
        if (records != null) {
            this.records.addAll(records);
        }
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_log_subject_num, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(records.get(position));
        return convertView;
    }
}
