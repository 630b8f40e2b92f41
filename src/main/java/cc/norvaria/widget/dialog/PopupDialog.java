/*
 * Full-width popup that lists strings in a vertical RecyclerView. Tapping a row dismisses the
 * popup, then passes that row's string to the OnPopClickListener if one is set. A finger lift
 * anywhere that reaches the root view also dismisses it. The data list is given to the adapter
 * once in the constructor and is not replaced later.
 */
package cc.norvaria.widget.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import cc.norvaria.R;
import cc.norvaria.mvp.view.club.adapter.SpaceItemDecoration;
import cc.norvaria.utils.adapter.BaseRecyclerAdapter;
import cc.norvaria.utils.adapter.BaseRecyclerHolder;
import cc.norvaria.utils.adapter.DefaultAdapter;

import java.util.List;

/**
 * Function:可下拉的PopDialog
 */

public class PopupDialog extends XPopupWindow {


    private OnPopClickListener mListener;
    private List<String> mDatas;
    private RecyclerView recycle_view;
    private View pop_layout;
    private View mMenuView;

    public PopupDialog(Context context, List<String> data) {
        super(context);
        this.mDatas = data;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.view_dialog_pop_dialog, null);
        setContentView(mMenuView);
        /* 设置弹出窗口特征 */
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        /* 设置窗口显示 */
        this.setFocusable(true);
        /* 设置窗口背景 */
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);

        recycle_view = (RecyclerView) mMenuView.findViewById(R.id.recycle_view);
        pop_layout = mMenuView.findViewById(R.id.pop_layout);


        // Rows are bound through convert, which writes each string into tv_content of item_pop.
        MyAdapter adapter = new MyAdapter(context, R.layout.item_pop, data);
        adapter.setOnItemClickListener(new DefaultAdapter.OnItemClickListener<String>() {
            @Override
            public void onClick(View view, RecyclerView.ViewHolder holder, String o, int position) {
                // Dismissal comes first, so the listener runs with the popup already closed and
                // may open another one.
                dismiss();
                if (mListener != null) {
                    mListener.onClick(o);
                }
            }
        });

        recycle_view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Zero spacing, so the decoration adds no gaps between rows.
        int spacingInPixels = 0;
        recycle_view.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
        recycle_view.setHasFixedSize(false);
        recycle_view.setAdapter(adapter);


        /* 触摸抬起时关闭弹窗 */
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    dismiss();
                }
                return true;
            }
        });

    }





    class MyAdapter extends BaseRecyclerAdapter<String> {

        public MyAdapter(Context context, int itemLayoutId, List<String> datas) {
            super(context, itemLayoutId, datas);
        }

        @Override
        public void convert(BaseRecyclerHolder holder, final String item, int position) {
            holder.setText(R.id.tv_content,  item);
        }
    }



    /**
     * May be set after construction; a row tap before then only dismisses the popup.
     */
    public void setOnPopClickListener(OnPopClickListener itemsOnClick) {
        this.mListener = itemsOnClick;
    }

    public interface OnPopClickListener {
        void onClick(String text);
    }


}
