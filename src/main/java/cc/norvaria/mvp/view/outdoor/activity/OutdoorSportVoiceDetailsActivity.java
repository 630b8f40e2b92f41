/*
 * Shows the per-kilometre paces of one pace plan as bars. initView reads the "data" extra, a JSON
 * array of strings that hold whole numbers, and hands them to PaceAdapter. Each row shows its
 * kilometre number, a ProgressBar scaled to the largest value, and the value formatted as minutes
 * and seconds. A parse failure anywhere is caught and printed, and the list is then left without
 * an adapter.
 */
package cc.norvaria.mvp.view.outdoor.activity;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cc.norvaria.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class OutdoorSportVoiceDetailsActivity extends OutdoorBaseActivity {
    private ListView listView;
    private PaceAdapter adapter;

    @Override
    protected void initInject() {

    }

    @Override
    protected int getContentView() {
        return R.layout.act_outdoor_sports_voice_details;
    }

    @Override
    protected void initView() {
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        setTitle(R.string.outdoor_set_rabbit_detail);
        setAllowFullScreenLinearLayout();
        listView = ((ListView) findViewById(R.id.pace_listview));
        String data = getIntent().getStringExtra("data");
        try {
            JSONArray jsonArray = new JSONArray(data);
            List<String> datas = new ArrayList<>();
            for (int i=0;i<jsonArray.length();i++){
                // The cast needs each element to be a JSON string. A numeric element throws
                // ClassCastException, which is caught below with the other failures.
                datas.add((String) jsonArray.get(i));
            }
            // The adapter is attached only after setDatas succeeds, so datas is non-null whenever
            // the list asks for rows.
            adapter = new PaceAdapter(OutdoorSportVoiceDetailsActivity.this);
            adapter.setDatas(datas);
            listView.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void setPresenter() {

    }

    @Override
    protected void onHandle(Message msg) {

    }

    @Override
    protected void onClickView(View v) {

    }

    class PaceAdapter extends BaseAdapter {
        private Context context;
        private List<String> datas;
        private int maxProgress;

        public PaceAdapter(Context context) {
            this.context = context;
        }

        /**
         * Parses every entry once to find the largest value. A non-numeric entry throws
         * NumberFormatException out to initView's catch, and an empty list leaves maxProgress at
         * 0.
         */
        public void setDatas(List<String> data) {
            this.datas = data;
            // Example: a largest value of 400 gives maxProgress 400*10/8 = 500, so that bar is
            // 400/500 full. Integer division rounds down, so a largest value of 7 gives 8.
            int max = 0;
            for (String s: data){
                int i = Integer.parseInt(s.trim());
                if( i > max)
                    max = i;
            }
            // the slowest pace fills 80% of the bar
            maxProgress = max*10/8;
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null){
                viewHolder = new ViewHolder();
                convertView = View.inflate(context, R.layout.view_pace_item,null);
                viewHolder.distance = ((TextView) convertView.findViewById(R.id.item_distance));
                viewHolder.progressBar = ((ProgressBar) convertView.findViewById(R.id.item_progressbar));
                viewHolder.value = ((TextView) convertView.findViewById(R.id.item_value));
                convertView.setTag(viewHolder);
            }else{
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Parsing again is safe here, because setDatas has already parsed every entry.
            int value = Integer.parseInt(datas.get(position).trim());
            viewHolder.progressBar.setMax(maxProgress);
            viewHolder.progressBar.setProgress(value);
            // Row i is kilometre i+1, so the first row reads "1KM".
            viewHolder.distance.setText((position+1)+"KM");
            viewHolder.value.setText(generateSecond2Sting(value));
            return convertView;
        }
    }
    /**
     * Treats the value as seconds and zero-pads both parts: 325 gives min 5, s 25 and the text
     * 05'25". Minutes above 99 keep all their digits.
     */
    private String generateSecond2Sting(int time){
        int min = time/60;
        int s = time%60;
        String mins = "";
        mins += (min>9?""+min:"0"+min);
        mins += "'";
        mins += (s>9?""+s:"0"+s);
        mins += "\"";
        return mins;
    }

    class ViewHolder {
        private ProgressBar progressBar;
        private TextView distance;
        private TextView value;
    }
}
