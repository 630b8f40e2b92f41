/*
 * Holds the two optional row listeners that subclasses call while binding. Each callback gets the
 * clicked view, its holder, the row's item and its position. The long-click result is returned to
 * the view, so returning true consumes the event.
 */
package cc.norvaria.utils.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView adapter base that reports item clicks and long clicks together with the row's data.
 */
public abstract class DefaultAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected OnItemClickListener<T> mOnItemClickListener;
    protected OnLongItemClickListener<T> mOnLongItemClickListener;

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.mOnItemClickListener = listener;
    }

    public void setonLongItemClickListener(OnLongItemClickListener<T> listener) {
        this.mOnLongItemClickListener = listener;
    }

    public interface OnItemClickListener<T> {
        void onClick(View view, RecyclerView.ViewHolder holder, T item, int position);
    }

    public interface OnLongItemClickListener<T> {
        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, T item, int position);
    }
}
