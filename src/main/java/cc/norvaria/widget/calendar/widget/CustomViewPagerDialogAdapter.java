package cc.norvaria.widget.calendar.widget;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Endless pager over a few month views that are reused in turn: page n shows views[n % count].
 */
public class CustomViewPagerDialogAdapter<V extends View> extends PagerAdapter {
    private V[] views;

    public CustomViewPagerDialogAdapter(V[] views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        V view = views[position % views.length];
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is removed when it is added again for another page.
    }

    public V[] getAllItems() {
        return views;
    }
}
