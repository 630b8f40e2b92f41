/*
 * Arranges a set of inflated menu items, each an icon plus label, on an arc.
 * setMenuItemIconsAndTexts stores angle, text and icon arrays, clears the children and inflates
 * one item per text. onMeasure derives a radius from the width and gives every visible child the
 * same square size, and onLayout places child i at angle itemAngles[i] around a centre near the
 * bottom edge. Taps on an item's icon reach OnMenuItemClickListener with that item's position, and
 * a ViewHolder list kept in item order lets changeIvAndTvSource later swap one item's icon, text
 * and clickability.
 */
package cc.norvaria.widget.outdoor;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cc.norvaria.R;
import cc.norvaria.utils.ScreenUtils;

import java.util.ArrayList;

public class CircularMenuLayout extends ViewGroup {

    /**
     * Angles in degrees, read by child index in onLayout. 0 puts a child straight above the arc
     * centre, and larger angles move it clockwise because x adds sin and y subtracts cos. The
     * array needs at least as many entries as there are children.
     */
    private int itemAngles[] = null;

    /**
     * Taken from the length of the texts array, so the icon array must be at least this long.
     */
    private int mMenuItemCount;


    /**
     * Texts
     */
    private int[] mItemTexts = null;


    /**
     * Icons
     */
    private int[] mResourceId = null;

    private int resWidth = 0;
    private int resHeight = 0;

    /**
     * A sixth of the measured height, or a seventh on screens denser than 3.0. Two thirds of it
     * are taken off the height to find the arc centre.
     */
    private int heightStart = 0;
    private int StatusHeight = 0;

    /**
     * The arc radius, and halved, the child size. It is set in onMeasure, so onLayout depends on a
     * measure pass having run first.
     */
    private int mRadius = 0;


    public CircularMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        StatusHeight = ScreenUtils.getStatusHeight(context);
    }

    public interface OnMenuItemClickListener {
        void itemClick(View view, int pos);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);

        resHeight = MeasureSpec.getSize(heightMeasureSpec);
        resWidth = MeasureSpec.getSize(widthMeasureSpec);
        Log.i("wsh", "CircularMenuLayout  : " + resHeight + "----" + resWidth);

        heightStart = resHeight / 6;
        if (context.getResources().getDisplayMetrics().density > 3.0f) {
            heightStart = resHeight / 7;
        }

        /**
         * 根据用户设置的参数，计算child的大小
         */
        mRadius = (int) (resWidth * 102.5f / 200);
        // Example: a width of 1080 gives mRadius (int)(1080 * 102.5 / 200) = (int)553.5 = 553 and
        // a child size of 276.
        int mChildSize = mRadius / 2;
        int mChildMode = MeasureSpec.EXACTLY;
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);

            // Gone children are skipped here and in onLayout, but they still use up their index in
            // itemAngles.
            if (child.getVisibility() == View.GONE) {
                continue;
            }

            int makeMeasureSpec;
            makeMeasureSpec = MeasureSpec.makeMeasureSpec(mChildSize,
                    mChildMode);

            child.measure(makeMeasureSpec, makeMeasureSpec);
        }

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int mLayoutRadius = mRadius;
        // Laying out the child views
        final int childCount = getChildCount();

        int left, top;
        int mChildSize = mRadius / 2;
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);

            if (child.getVisibility() == GONE) {
                continue;
            }

            // Laying out the i'th self-available view
            left = (int) (resWidth / 2 + mLayoutRadius
                    * Math.sin(Math.toRadians(itemAngles[i])));
            // The child centre lies on a circle of mRadius around (resWidth/2, resHeight +
            // StatusHeight - heightStart*2/3). Example: width 1080, height 1800, status height 60,
            // density at most 3.0 and angle 30 give heightStart 300, centre y 1660, left 540 + 553
            // * 0.5 = 816 and top (int)(1660 - 553 * 0.866) = 1181.
            top = (int) (resHeight + StatusHeight
                    - heightStart * 2 / 3 - mLayoutRadius
                    * Math.cos(Math.toRadians(itemAngles[i])));

            // The box reaches mChildSize on each side of the centre point, so it is twice the size
            // the child was measured at.
            child.layout(left - mChildSize, top - mChildSize, left
                    + mChildSize, top + mChildSize);
        }

    }

    /**
     * Inflates each item without attaching it, fills its icon and label, wires the tap and only
     * then adds it. Child index, ViewHolder index and array index therefore match.
     */
    private void addMenuItems() {
        viewHolders = new ArrayList<>();
        LayoutInflater mInflater = LayoutInflater.from(getContext());

        // 添加菜单项
        for (int i = 0; i < mMenuItemCount; i++) {
            // Final copy of the loop index, so the click listener reports this item's own
            // position.
            final int j = i;
            View view = mInflater
                    .inflate(R.layout.layout_circular_menu, this, false);
            final ImageView iv = (ImageView) view
                    .findViewById(R.id.homepage_pager1_item_img);
            final ImageView iv2 = (ImageView) view.findViewById(R.id.homepage_pager1_item_img2);
            final TextView tv = (TextView) view
                    .findViewById(R.id.homepage_pager1_item_tv);

            if (iv != null) {
                iv.setImageResource(mResourceId[i]);
            }

            if (tv != null) {
                // An int passed to setText is treated as a string resource id.
                tv.setText(mItemTexts[i]);
            }
            // A view keeps one click listener, so the listener set on iv just below replaces this
            // empty one.
            view.findViewById(R.id.homepage_pager1_item_img).setOnClickListener(
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                        }
                    }
            );

            iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnMenuItemClickListener != null) {
                        mOnMenuItemClickListener.itemClick(v, j);
                    }
                }
            });
            // 添加view到容器中
            addView(view);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.igView = iv;
            viewHolder.igView2 = iv2;
            viewHolder.txView = tv;
            viewHolders.add(viewHolder);
        }
    }

    private OnMenuItemClickListener mOnMenuItemClickListener;

    public void setOnMenuItemClickListener(
            OnMenuItemClickListener mOnMenuItemClickListener) {
        this.mOnMenuItemClickListener = mOnMenuItemClickListener;
    }

    public void setMenuItemIconsAndTexts(int[] mitemPos,
                                         int[] itemTexts, int[] resId) {
        CircularMenuLayout.this.invalidate();

        // 初始化mItemTexts和mItemImgs
        mItemTexts = itemTexts;
        // The item count comes from itemTexts only. Each call replaces the children with a new set.
        mMenuItemCount = mItemTexts.length;
        mResourceId = resId;
        itemAngles = mitemPos;


        // Clearing first keeps child indexes aligned with the new arrays, and addMenuItems then
        // builds a fresh ViewHolder list.
        removeAllViews();
        addMenuItems();

    }

    public void onDestroy() {
        // After this, both changeIvAndTvSource overloads return at once.
        viewHolders = null;
    }

    private ArrayList<ViewHolder> viewHolders;

    /**
     * Holds one item's views so updates need no findViewById. igView2 is stored but never read in
     * this class.
     */
    class ViewHolder {
        public ImageView igView;
        public ImageView igView2;
        public TextView txView;

    }

    private Context context;

    /**
     * 获取单个ivAndTv中的ImageView与TextView并置换其显示图片
     *
     * @param bgResId   图片资源id
     * @param textIndex 文本内容数组id
     * @param index     父空间的item位置
     */
    public void changeIvAndTvSource(int index, int textIndex, int bgResId,
                                    boolean isForbid) {
        // Only the holder whose position equals index changes. An index outside the list changes
        // nothing, and any exception is swallowed.
        try {
            if (viewHolders == null || viewHolders.isEmpty()) {
                return;
            }
            for (int i = 0; i < viewHolders.size(); i++) {
                ViewHolder viewHolder = viewHolders.get(i);

                if (i == index) {
                    viewHolder.igView.setImageResource(bgResId);

                    viewHolder.txView.setText(textIndex);
                    // A non-clickable icon stops handling taps, so the item listener is not called
                    // for it.
                    if (isForbid) {
                        viewHolder.igView.setClickable(false);
                    } else {
                        viewHolder.igView.setClickable(true);
                    }

                }

            }
        } catch (Exception e) {
        }
    }

    /**
     * 获取单个ivAndTv中的ImageView与TextView并置换其显示图片
     *
     * @param bgResId  图片资源id
     * @param textName 文本内容
     * @param index    父控件的item位置
     */
    public void changeIvAndTvSource(int index, String textName, int bgResId,
                                    boolean isForbid) {
        // Works like the resource-id overload, but sets the label from a plain string.
        try {
            if (viewHolders == null || viewHolders.isEmpty()) {
                return;
            }
            for (int i = 0; i < viewHolders.size(); i++) {
                ViewHolder viewHolder = viewHolders.get(i);

                if (i == index) {
                    viewHolder.igView.setImageResource(bgResId);

                    viewHolder.txView.setText(textName);
                    if (isForbid) {
                        viewHolder.igView.setClickable(false);
                    } else {
                        viewHolder.igView.setClickable(true);
                    }

                }

            }
        } catch (Exception e) {
        }
    }


}
