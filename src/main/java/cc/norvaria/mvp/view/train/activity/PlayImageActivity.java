/*
 * Builds a ViewPager in code whose PagerAdapter creates one PhotoView per address on demand and
 * removes it when the page is dropped. Each page loads its image with Glide, and a tap on any page
 * finishes the activity. The starting page is selected after the adapter is set.
 */
package cc.norvaria.mvp.view.train.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Full-screen, zoomable viewer of class-log photos: extra "image" holds the photo addresses,
 * "position" the one to open on. A tap closes it.
 */
public class PlayImageActivity extends AppCompatActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object extra = getIntent().getSerializableExtra("image");
        // Anything other than an ArrayList, including a missing extra, yields an empty pager. The
        // elements are cast to String without a check.
        final ArrayList<String> images = extra instanceof ArrayList ? (ArrayList<String>) extra : new ArrayList<String>();
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The page object is the view itself, so an identity comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoView photoView = new PhotoView(container.getContext());
                photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                    @Override
                    public void onViewTap(View view, float x, float y) {
                        finish();
                    }
                });
                // Glide is tied to the activity, so loads follow its lifecycle.
                Glide.with(PlayImageActivity.this).load(images.get(position)).into(photoView);
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view that instantiateItem added. ViewPager drops pages far from the
                // current one and rebuilds them, reloading the image, when the user returns.
                container.removeView((View) object);
            }
        });
        setContentView(pager);
        // Called after setAdapter so the selection takes effect. ViewPager clamps an out-of-range
        // position to a valid page, and the default is the first page.
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
