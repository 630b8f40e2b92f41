/*
 * A full-width popup that lists HintBean entries by their show name and passes row taps to the
 * caller's item-click listener. The constructor inflates the layout and connects a ListView to the
 * inner adapter. It also installs a touch listener that closes the popup when a finger lifts
 * outside the band between two marker views. setData swaps the list in both the popup and the
 * adapter, then calls setHeights, which sizes the ListView to show at most four rows.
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
import cc.norvaria.mvp.module.train.entity.HintBean;

import java.util.List;

public class ClubPopuWindow extends XPopupWindow {

    private View mMenuView;
    private ListView listview;
    private PopuWindowAdapter sAdapter;
    private List<HintBean> mlist;

    /**
     * list becomes the adapter's backing list by reference, so the popup and the adapter share one
     * list object until setData replaces it.
     */
    public ClubPopuWindow(Context context, List<HintBean> list, AdapterView.OnItemClickListener itemsOnClick) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.view_dialog_club, null);
        setContentView(mMenuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // A ColorDrawable of colour 0 has zero alpha, so the popup background is transparent and
        // the inflated layout supplies all visible styling.
        ColorDrawable dw = new ColorDrawable(0x0000);
        setBackgroundDrawable(dw);

        listview = (ListView) mMenuView.findViewById(R.id.listview);
        mlist = list;
        sAdapter = new PopuWindowAdapter(context, mlist);
        listview.setAdapter(sAdapter);
        listview.setOnItemClickListener(itemsOnClick);
        listview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // A tap is judged by its y within the content view: lifting above the top of pop_layout or
        // below the top of view dismisses. With tops of 100 and 600, a lift at y=50 or y=700
        // closes the popup, while one at y=300 leaves it open.
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = mMenuView.findViewById(R.id.pop_layout)
                        .getTop();
                int height1 = mMenuView.findViewById(R.id.view)
                        .getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    } else if (y > height1) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch on the root view, including down and move
                // events, not just the lifts checked above.
                return true;
            }
        });
    }

    /**
     * Sums the measured heights of the first min(adaptCount, 4) rows and fixes the ListView to
     * that height, so longer lists scroll inside it. For example, six rows of 120 px give 4 × 120
     * = 480. The adapter must hold at least that many items, because each row is built through
     * getView. measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height.
     */
    public void setHeights(int adaptCount) {
        int totalHeight = 0;
        if (adaptCount < 4) {
            for (int i = 0; i < adaptCount; i++) {
                View tmp = sAdapter.getView(i, null, listview);
                tmp.measure(0, 0);
                totalHeight += tmp.getMeasuredHeight();
            }
            ViewGroup.LayoutParams params = listview.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = totalHeight;
            listview.setLayoutParams(params);
        } else {
            for (int i = 0; i < 4; i++) {
                View tmp = sAdapter.getView(i, null, listview);
                tmp.measure(0, 0);
                totalHeight += tmp.getMeasuredHeight();
            }
            ViewGroup.LayoutParams params = listview.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = totalHeight;
            listview.setLayoutParams(params);
        }
    }

    /**
     * 更新数据
     *
     * @param list
     */
    public void setData(List<HintBean> list) {
        this.mlist = list;
        // list must not be null, because its size is passed straight to setHeights.
        if (null != sAdapter) {
            sAdapter.setData(list);
            setHeights(list.size());
        }
    }

    /**
     * Adapter over the HintBean list; a row's position doubles as its item id.
     */
    class PopuWindowAdapter extends BaseAdapter {
        private Context context;
        private List<HintBean> list;
        private ViewHolder viewHolder;

        public PopuWindowAdapter(Context context, List<HintBean> list) {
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

        public void setData(List<HintBean> mlist) {
            this.list = mlist;
            // notifyDataSetInvalidated tells the ListView that the old data is no longer valid, so
            // it rebuilds its rows from the new list.
            notifyDataSetInvalidated();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new ViewHolder is made on every call and only text1 is filled; the label view is
            // looked up again in the reused or freshly inflated row each time.
            viewHolder = new ViewHolder();
            View view = convertView;
            if (null == convertView) {
                LayoutInflater inflater = LayoutInflater.from(context);
                view = inflater.inflate(
                        R.layout.frag_item_train_param, null);
            }
            viewHolder.text1 = (TextView) view
                    .findViewById(R.id.text_name);
            viewHolder.text1.setText(list.get(position).getShowName());
            return view;
        }

        private class ViewHolder {
            private ImageView image;
            private TextView text1;
        }
    }

}
