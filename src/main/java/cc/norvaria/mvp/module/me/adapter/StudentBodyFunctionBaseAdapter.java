/*
 * Lists body-foundation items in a RecyclerView, one row per BodyFoundationItemBean, showing its
 * name and its selected value followed by its unit. A null list yields zero rows rather than
 * failing.
 */
package cc.norvaria.mvp.module.me.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.norvaria.R;
import cc.norvaria.mvp.module.me.entity.BodyFoundationItemBean;

import java.util.List;

public class StudentBodyFunctionBaseAdapter extends RecyclerView.Adapter<StudentBodyFunctionBaseAdapter.FunctionBaseViewHolder> {

    private List<BodyFoundationItemBean> beans;

    public StudentBodyFunctionBaseAdapter(List<BodyFoundationItemBean> data) {
        beans = data;
    }


    @Override
    public FunctionBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_student_body_function_base, parent, false);

        FunctionBaseViewHolder holder = new FunctionBaseViewHolder(view);
        // Stores the holder on the view, keyed by the layout id, so code that holds only the view
        // can get its holder back.
        view.setTag(R.layout.item_student_body_function_base, holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(FunctionBaseViewHolder viewHolder, int position) {
        BodyFoundationItemBean item = beans.get(position);
        viewHolder.tv_name.setText(item.name);
        // select_value already gets a trailing space, so a value 65 with unit kg shows as 65 kg. A
        // null field prints as the text null.
        viewHolder.tv_value.setText(String.format("%s%s", item.select_value+" ", item.unit));
        // The tag records the adapter position at bind time.
        viewHolder.itemView.setTag(position);

    }

    @Override
    public int getItemCount() {
        return beans == null ? 0 : beans.size();
    }

    class FunctionBaseViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name;
        public TextView tv_value;

        public FunctionBaseViewHolder(View convertView) {
            super(convertView);
            tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            tv_value = (TextView) convertView.findViewById(R.id.tv_value);
        }
    }

}
