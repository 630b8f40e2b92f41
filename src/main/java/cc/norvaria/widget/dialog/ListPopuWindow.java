/*
 * Shows a list of ParamListBean category names in a full-width popup and passes row clicks
 * straight to the caller's listener. The constructor inflates the layout, connects the ListView to
 * an inner BaseAdapter and installs a touch handler on the root view. That handler dismisses the
 * popup when a finger lifts above pop_layout or below the view with id view. setData swaps the
 * list in both the popup and the adapter, then calls setHeights. setHeights sizes the ListView to
 * at most four measured rows, so longer lists scroll inside that height.
 */
package cc.norvaria.widget.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cc.norvaria.R;
import cc.norvaria.mvp.module.train.entity.ParamListBean;

import java.util.List;

/**
 * Function:弹窗实现类
 */

public class ListPopuWindow extends XPopupWindow {
    private View mMenuView;
    private ListView listview;
    private PopuWindowAdapter sAdapter;

    private List<ParamListBean> mlist;

    public ListPopuWindow(Context context, List<ParamListBean> list, AdapterView.OnItemClickListener itemsOnClick) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the root layout params from the XML are not applied; the
        // window size comes from setWidth and setHeight below.
        mMenuView = inflater.inflate(R.layout.view_dialog_list, null);
        setContentView(mMenuView);
        /* 设置弹出窗口特征 */
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        /* 设置窗口显示 */
        this.setFocusable(true);
        /* 设置窗口背景 */
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // A fully transparent drawable, so only the inflated layout's own drawing is visible.
        this.setBackgroundDrawable(dw);

        /* mMenuView添加OnTouchListener监听判断获取触屏位置 */
        listview = (ListView) mMenuView.findViewById(R.id.listview);
        mlist = list;
        sAdapter = new PopuWindowAdapter(context, mlist);
        listview.setAdapter(sAdapter);
        listview.setOnItemClickListener(itemsOnClick);
        listview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Coordinates are relative to mMenuView. A lift between the top of pop_layout and the top
        // of the view with id view keeps the popup open, and a lift above or below that band
        // dismisses it. Returning true consumes every event that reaches the root, including down
        // and move.
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int bottom = mMenuView.findViewById(R.id.view).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    } else if (y > bottom) {
                        dismiss();
                    }
                }
                return true;
            }
        });

    }

    /**
     * count should not exceed the adapter's item count, because each index below min(count, 4) is
     * passed to getView. Example: three rows of 48 px give a height of 144; six rows of 48 px give
     * 192, from the first four only.
     */
    public void setHeights(int count) {
        //列表高度为各子项高度之和，最多按4项计算
        int itemHeight = 0;
        if (count < 4) {
            for (int i = 0; i < count; i++) {
                View listItem = sAdapter.getView(i, null, listview);
                // Zero for both specs means MeasureSpec.UNSPECIFIED, so each row reports its
                // natural height whatever the list width is.
                listItem.measure(0, 0);
                itemHeight = itemHeight + listItem.getMeasuredHeight();
            }

            ViewGroup.LayoutParams params = listview.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = itemHeight;
            listview.setLayoutParams(params);
        } else {
            //子项不少于4个时只取前4项的高度，其余部分通过滑动查看
            for (int i = 0; i < 4; i++) {
                View listItem = sAdapter.getView(i, null, listview);
                listItem.measure(0, 0);
                itemHeight = itemHeight + listItem.getMeasuredHeight();
            }

            ViewGroup.LayoutParams params = listview.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = itemHeight;
            listview.setLayoutParams(params);
        }
    }


    /**
     * The new list reaches the adapter before setHeights runs, because setHeights measures rows
     * through that adapter.
     */
    public void setData(List<ParamListBean> mlist) {
        this.mlist = mlist;
        if (sAdapter != null) {
            sAdapter.setData(mlist);
            setHeights(mlist.size());
        }
    }

    class PopuWindowAdapter extends BaseAdapter {
        private Context context;
        private List<ParamListBean> list;
        private ViewHolder viewHolder;

        public PopuWindowAdapter(Context context, List<ParamListBean> list) {
            this.context = context;
            this.list = list;
        }


        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public void setData(List<ParamListBean> mlist) {
            this.list = mlist;
            notifyDataSetInvalidated();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a row only when no convertView is supplied, then writes the
            // category name at position into text_name.
            viewHolder = new ViewHolder();
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.frag_item_train_param, null);
            }
            viewHolder.text1 = (TextView) convertView.findViewById(R.id.text_name);
            viewHolder.text1.setText(list.get(position).getCategoryName());

            return convertView;
        }

        private class ViewHolder {
            private ImageView image;
            private TextView text1;
        }
    }


}
