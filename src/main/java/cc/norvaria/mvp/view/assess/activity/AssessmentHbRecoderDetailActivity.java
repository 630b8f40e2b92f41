/*
 * Lists the heart readings from the "heartData" extra in reverse of their key and day order.
 * initView flattens the per-day lists on a worker thread, skipping any day whose only reading is
 * 0, reverses the result, and passes it through post to attach MyListAdapter to ls_data. Each row
 * shows a reading and its date split into year, month and day.
 */
package cc.norvaria.mvp.view.assess.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cc.norvaria.R;
import cc.norvaria.mvp.module.assess.entity.HeartRecoderBean;

import java.util.ArrayList;
import java.util.Collections;

public class AssessmentHbRecoderDetailActivity extends BaseAssessActivity {

    private ListView ls_data;

    @Override
    protected void initInject() {

    }

    @Override
    protected int getContentView() {
        return R.layout.act_hbassessment_record_detail;
    }

    @Override
    protected void initView() {

        setTitle(R.string.assess_heart_recording);
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        ls_data = (ListView) findViewById(R.id.ls_data);
        Bundle extras = getIntent().getExtras();
        // Read under the key set by AssessmentHbRecoderActivity.showDetails; the extras bundle
        // must be present.
        final ArrayList<ArrayList<HeartRecoderBean>> heartData = (ArrayList<ArrayList<HeartRecoderBean>>) extras.getSerializable("heartData");
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<HeartRecoderBean> datas = new ArrayList<>();
                for (int i = 0; i < heartData.size(); i++) {
                    // Same rule as the chart: a day holding a single 0 reading is a placeholder
                    // and is left out.
                    if (heartData.get(i).size() == 1 && heartData.get(i).get(0).value == 0) {
                        continue;
                    }
                    for (int j = 0; j < heartData.get(i).size(); j++) {
                        HeartRecoderBean bean = new HeartRecoderBean();
                        bean.value = heartData.get(i).get(j).value;
                        bean.date = heartData.get(i).get(j).date;
                        datas.add(bean);
                    }
                }
                // The input is sorted by ascending key and day, so reversing puts the highest key
                // and day first; readings within one day also come out reversed.
                Collections.reverse(datas);
                // ls_data is touched only inside this posted Runnable, never on the worker thread.
                post(new Runnable() {
                    @Override
                    public void run() {
                        MyListAdapter adapter = new MyListAdapter(datas);
                        ls_data.setAdapter(adapter);
                    }
                });
            }
        }).start();

    }

    @Override
    protected void setPresenter() {

    }

    @Override
    protected void onClickView(View v) {

    }

    @Override
    protected void onHandle(Message msg) {

    }

    /**
     * Kept in each row's tag so a recycled row reuses its text views without another findViewById.
     */
    class MyViewHolder {
        public TextView value;
        public TextView date;
    }

    class MyListAdapter extends BaseAdapter {
        private ArrayList<HeartRecoderBean> mDatas = new ArrayList<>();

        public MyListAdapter(ArrayList<HeartRecoderBean> datas) {
            this.mDatas = datas;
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

        /**
         * Reuses convertView and its holder when one is supplied, otherwise inflates a new row.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyViewHolder holder;
            if (convertView == null) {
                holder = new MyViewHolder();
                convertView = View.inflate(AssessmentHbRecoderDetailActivity.this, R.layout.item_hbassess_record_detail, null);
                holder.value = (TextView) convertView.findViewById(R.id.value);
                holder.date = (TextView) convertView.findViewById(R.id.date);
                convertView.setTag(holder);
            } else {
                holder = (MyViewHolder) convertView.getTag();
            }
            // The date needs at least eight characters; e.g. "20180305" is shown as "2018-03-05".
            String date = mDatas.get(position).date;
            String year = date.substring(0, 4);
            String month = date.substring(4, 6);
            String day = date.substring(6, 8);
            holder.date.setText(year + "-" + month + "-" + day);
            holder.value.setText(mDatas.get(position).value + "");
            return convertView;
        }
    }
}
