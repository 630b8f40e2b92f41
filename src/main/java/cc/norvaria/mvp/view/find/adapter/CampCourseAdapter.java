/*
 * Fills each row of a course list with a fixed week label and a seven-cell grid. For every row,
 * convert builds a fresh list of seven new TrainDataListBean objects and hands it to a new
 * CourseItemAdapter. That adapter inflates or reuses one cell view per position and writes fixed
 * number and date text into it, so every row shows the same content.
 */
package cc.norvaria.mvp.view.find.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.norvaria.R;
import cc.norvaria.mvp.module.train.entity.CourseDetailsTemplateItemBean;
import cc.norvaria.mvp.module.train.entity.TrainDataListBean;
import cc.norvaria.utils.adapter.BaseRecyclerAdapter;
import cc.norvaria.utils.adapter.BaseRecyclerHolder;

import java.util.ArrayList;
import java.util.List;

public class CampCourseAdapter extends BaseRecyclerAdapter<CourseDetailsTemplateItemBean> {

    public CampCourseAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, CourseDetailsTemplateItemBean item, int position) {
        holder.setText(R.id.tv_time_item, "第一周");

        // The grid gets a new adapter on every bind, so a recycled row never keeps the cells of
        // the row it showed before.
        GridView gridView = (GridView) holder.getView(R.id.listView);
        ArrayList<TrainDataListBean> list = new ArrayList<>();
        // The grid's cell count equals this list's size, so seven entries give seven cells.
        for (int i = 0; i < 7; i++) {
            TrainDataListBean trainDataListBean = new TrainDataListBean();
            list.add(trainDataListBean);
        }
        CourseItemAdapter courseItemAdapter = new CourseItemAdapter(mContext, list);
        gridView.setAdapter(courseItemAdapter);
        // With focus turned off, the nested grid does not take focus away from the surrounding
        // row.
        gridView.setFocusable(false);
    }


    /**
     * Inner grid adapter whose count and items come straight from the list passed to it, kept by
     * reference rather than copied here.
     */
    class CourseItemAdapter extends BaseAdapter {
        private List<TrainDataListBean> trainDataList;
        private LayoutInflater layoutInflater;


        public CourseItemAdapter(Context context, List<TrainDataListBean> trainDataList) {
            this.trainDataList = trainDataList;
            layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return trainDataList.size();
        }

        @Override
        public Object getItem(int position) {
            return trainDataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A cell view is inflated only when the grid has none to reuse; the ViewHolder saved
            // as the tag lets reused views skip the findViewById lookups.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_view_course, null);
                holder = new ViewHolder();
                holder.linear_bg = (LinearLayout) convertView.findViewById(R.id.linear_bg);
                holder.text_num = (TextView) convertView.findViewById(R.id.text_num);
                holder.text_date = (TextView) convertView.findViewById(R.id.text_date);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            TrainDataListBean trainData = trainDataList.get(position);
            // The list built in convert holds no nulls, so both texts are set for every cell.
            if (trainData != null) {
                holder.text_num.setText("02");
                holder.text_date.setText("05-20");
            }
            return convertView;
        }

        class ViewHolder {
            LinearLayout linear_bg;
            TextView text_num;
            TextView text_date;
        }
    }


}
