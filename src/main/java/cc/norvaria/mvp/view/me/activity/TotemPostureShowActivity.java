/*
 * Shows one posture picture full screen, as the target of the shared-element transition started by
 * the list screen. initView postpones the enter transition, names the photo "IMAGE1", reads the
 * "img" extra and schedules the Glide load. Tapping the photo or the close button leaves through
 * onKeyBack.
 */
package cc.norvaria.mvp.view.me.activity;

import android.os.Build;
import android.os.Message;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import cc.norvaria.App;
import cc.norvaria.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 图腾工具 体态记录浏览 大图显示
 */

public class TotemPostureShowActivity extends MeBaseActivity {

    @BindView(R.id.imageButton_close)
    ImageButton imageButton_close;

    @BindView(R.id.image_photo)
    PhotoView image_photo;


    /**
     * Nothing is injected, because this screen has no presenter or injected fields.
     */
    @Override
    protected void initInject() {
    }

    @Override
    protected int getContentView() {
        return R.layout.act_totem_posture_show;
    }


    @Override
    protected void initView() {
        //全屏
        setAllowFullScreenBaseView(titleView);

        initTransition();

        final String img = getIntent().getStringExtra("img");

        image_photo.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                onKeyBack();
            }
        });


        // The load is posted to the view's queue with a 100 ms delay, so it runs after initView
        // returns; the postponed transition starts once the image has loaded or failed.
        image_photo.postDelayed(new Runnable() {
            @Override
            public void run() {
                initPhoto(img);
            }
        }, 100);
    }

    //设置过渡动画
    private void initTransition() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                // Postponing holds the enter transition until startTransition runs, so the
                // animation targets the loaded picture rather than an empty view.
                postponeEnterTransition();
                ViewCompat.setTransitionName(image_photo, "IMAGE1");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initPhoto(String img) {
        // The picture is decoded at the screen size taken from App and center-cropped to fill the
        // photo view.
        Glide.with(this).load(img)
                .override(App.PHONE_WIDTH, App.PHONE_HEIGHT)
                .centerCrop()
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        startTransition();
                        // Returning false leaves Glide's own handling in place, so the image or
                        // the error state is still applied to the view.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        startTransition();
                        return false;
                    }
                })
                .into(image_photo);
    }

    private void startTransition() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            startPostponedEnterTransition();
        }
    }

    @Override
    @OnClick({R.id.imageButton_close})
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.imageButton_close:
                onKeyBack();
                break;
        }
    }

    @Override
    protected void setPresenter() {

    }

    @Override
    protected void onHandle(Message msg) {

    }


    @Override
    protected void onKeyBack() {
        // On Lollipop and later the back-press path is taken, which is the platform's route for
        // playing the return shared-element transition; earlier versions fall back to the base
        // class's onKeyBack.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            super.onBackPressed();
        } else {
            super.onKeyBack();
        }
    }


}
