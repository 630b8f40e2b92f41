/*
 * Feeds the banner's pager: for each position, the holder creator makes a fresh holder, the holder
 * builds the page's view, and it fills that view with the item from the data list.
 */
package cc.norvaria.widget.convenientbanner;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pager adapter of the banner: each page's view comes from a holder made by the creator.
 */
public class CBPageAdapter<T> extends PagerAdapter {
    private final CBViewHolderCreator<Holder<T>> holderCreator;
    private final List<T> mDatas;

    public CBPageAdapter(CBViewHolderCreator<Holder<T>> holderCreator, List<T> datas) {
        this.holderCreator = holderCreator;
        this.mDatas = datas;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages rather than failing.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Every page gets a new holder and view; nothing is reused between pages.
        Holder<T> holder = holderCreator.createHolder();
        View view = holder.createView(container.getContext());
        holder.UpdateUI(container.getContext(), position, mDatas.get(position));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the pager rebuild all pages when the data set
        // changes, instead of keeping views filled with old data.
        return POSITION_NONE;
    }

    /** Builds one page's view and fills it with the page's data. */
    public interface Holder<T> {
        View createView(android.content.Context context);

        void UpdateUI(android.content.Context context, int position, T data);
    }
}
