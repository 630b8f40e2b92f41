/*
 * Adapter over a list of items that inflates one row layout per holder and lets the subclass's
 * convert fill each row. The list is never null, since a null list passed to the constructor or
 * setDatas is replaced by an empty one. Binding also attaches the click listeners inherited from
 * DefaultAdapter, passing each row's item and position.
 */
package cc.norvaria.utils.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over one row layout; subclasses fill each row in convert.
 */
public abstract class BaseRecyclerAdapter<T> extends DefaultAdapter<T, BaseRecyclerHolder> {
    protected Context mContext;
    protected List<T> mDatas;
    private final int mItemLayoutId;

    public BaseRecyclerAdapter(Context context, int itemLayoutId) {
        this(context, itemLayoutId, new ArrayList<T>());
    }

    public BaseRecyclerAdapter(Context context, int itemLayoutId, List<T> datas) {
        this.mContext = context;
        this.mItemLayoutId = itemLayoutId;
        this.mDatas = datas == null ? new ArrayList<T>() : datas;
    }

    public abstract void convert(BaseRecyclerHolder holder, T item, int position);

    public void setDatas(List<T> datas) {
        this.mDatas = datas == null ? new ArrayList<T>() : datas;
        // The given list itself is kept, not a copy, so later changes to it show only after
        // another notify call.
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return mDatas == null || mDatas.isEmpty();
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerHolder(LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseRecyclerHolder holder, int position) {
        // item and pos are captured at bind time, so a row that moves later without being rebound
        // still reports these values.
        final int pos = position;
        final T item = mDatas.get(position);
        convert(holder, item, position);
        // A listener is attached only if it was set before this row is bound; one set later
        // reaches a row only when that row is bound again.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onClick(v, holder, item, pos);
                }
            });
        }
        if (mOnLongItemClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return mOnLongItemClickListener.onItemLongClick(v, holder, item, pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }
}
