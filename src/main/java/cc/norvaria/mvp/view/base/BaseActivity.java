/*
 * Builds each screen inside one shared frame. onCreate first creates the handler, then sets
 * activity_base through super.setContentView and looks up every title-bar view. Only after that
 * does it inflate the subclass layout into base_content and bind it with ButterKnife. Subclasses
 * can therefore use the title views, mHandler and bound fields from setPresenter and initView
 * onward, but not earlier. The title helpers make a title view visible whenever they set its text
 * or image, and the full-screen helpers pad or rearrange titleView for a translucent status bar.
 * onDestroy tears down in a fixed order: the DFU dialog, pending handler work, the presenter, then
 * the framework.
 */
package cc.norvaria.mvp.view.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.norvaria.R;
import cc.norvaria.mvp.presenter.base.PresenterLife;
import cc.norvaria.widget.dialog.BleDfuProgressDialog;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base of every screen: a title bar above the screen's own layout (getContentView), views bound by
 * ButterKnife, a main-thread handler whose messages go to onHandle, the presenter in mPresenter,
 * back handled by onKeyBack, clicks of views given this activity as listener sent to onClickView,
 * and permission results reported to onPermissionsGranted/Denied. onCreate runs setPresenter() and
 * then initView().
 */
public abstract class BaseActivity<P extends PresenterLife> extends AppCompatActivity
        implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * Set by the subclass in setPresenter; it may stay null, which onDestroy tolerates.
     */
    protected P mPresenter;
    protected Context mContext;
    /**
     * Null until onCreate, so post and postDelayed must not be called before it.
     */
    protected Handler mHandler;

    /** The title bar and its parts. */
    protected View titleView;
    protected RelativeLayout leftView;
    protected ImageButton leftImageButton;
    protected TextView leftTextView;
    protected RelativeLayout leftStatusView;
    protected ImageView leftStatusImage;
    protected TextView leftStatusTextView;
    protected View centerView;
    protected TextView centerTextView;
    protected ImageView centerImageView;
    protected ImageButton rightImageButton;
    protected TextView rightTextView;
    /**
     * Holds the subclass layout; the frame-layout full-screen mode moves it into a new parent.
     */
    protected FrameLayout contentView;
    /** The firmware-update progress dialog shown over this screen, if any. */
    private BleDfuProgressDialog bleDfuProgressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Bound to the main looper explicitly, so messages reach onHandle on the UI thread
        // whichever thread sends them.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                onHandle(msg);
            }
        };
        // super is called so that the base layout fills the window here; subclass content is
        // inflated into base_content below instead of replacing it.
        super.setContentView(R.layout.activity_base);
        titleView = findViewById(R.id.base_title_view);
        leftView = (RelativeLayout) findViewById(R.id.base_title_left);
        leftImageButton = (ImageButton) findViewById(R.id.base_title_left_imageButton);
        leftTextView = (TextView) findViewById(R.id.base_title_left_textView);
        leftStatusView = (RelativeLayout) findViewById(R.id.base_title_left_status);
        leftStatusImage = (ImageView) findViewById(R.id.base_title_left_status_image);
        leftStatusTextView = (TextView) findViewById(R.id.base_title_left_bg_text);
        centerView = findViewById(R.id.ll_base_center_title);
        centerTextView = (TextView) findViewById(R.id.base_title_center_textView);
        centerImageView = (ImageView) findViewById(R.id.base_title_center_imageView);
        rightImageButton = (ImageButton) findViewById(R.id.base_title_right_imageButton);
        rightTextView = (TextView) findViewById(R.id.base_title_right_textView);
        contentView = (FrameLayout) findViewById(R.id.base_content);
        // Both the left area and its image button lead to onKeyBack, so one subclass override
        // covers the title back and the hardware back key alike.
        leftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onKeyBack();
            }
        });
        leftImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onKeyBack();
            }
        });
        // title actions (create, quit, ...) reach the screen's onClickView
        rightTextView.setOnClickListener(this);
        rightImageButton.setOnClickListener(this);
        // The layout is attached straight into contentView. This must happen before
        // ButterKnife.bind, which looks up the subclass views.
        LayoutInflater.from(this).inflate(getContentView(), contentView, true);
        ButterKnife.bind(this);
        // The presenter is set first, so initView can already use mPresenter.
        setPresenter();
        initView();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed and dropped so it does not outlive the window it was shown over.
        if (bleDfuProgressDialog != null) {
            bleDfuProgressDialog.disMiss();
            bleDfuProgressDialog = null;
        }
        if (mHandler != null) {
            // A null token removes every pending message and runnable, so posted work does not run
            // after the screen is gone.
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }

    /** Layout of the screen, shown below the title bar. */
    protected abstract int getContentView();

    protected abstract void initView();

    /** Puts the screen's presenter into mPresenter. */
    protected abstract void setPresenter();

    protected abstract void onClickView(View v);

    @Override
    public void onClick(View v) {
        onClickView(v);
    }

    public void setBleDfuProgressDialog(BleDfuProgressDialog dialog) {
        this.bleDfuProgressDialog = dialog;
    }

    /** Messages sent to mHandler. */
    protected abstract void onHandle(Message msg);

    /** Back key and the title's back button; finishes the screen unless overridden. */
    protected void onKeyBack() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down counts. Auto-repeats from a held key go to the default handling,
        // so a long press calls onKeyBack once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onKeyBack();
            // Returning true consumes the key, so the framework's own back handling does not also
            // run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** A touch outside the focused text field closes the soft keyboard. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // v is null when nothing has focus. isShouldHideInput then returns false because null
            // is not an EditText, so getWindowToken below is reached only for a real field.
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        // The event is always passed on, so the touched view still receives it.
        return super.dispatchTouchEvent(ev);
    }

    /** True when the touch falls outside the focused text field v. */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] loc = new int[2];
            v.getLocationInWindow(loc);
            // Compares the touch against the field's position in the window and its size. Example:
            // a field at (100, 200) sized 300 x 50 covers x 100 to 400 and y 200 to 250. A touch
            // at (450, 220) lies outside, so this returns true.
            return event.getX() < loc[0] || event.getX() > loc[0] + v.getWidth()
                    || event.getY() < loc[1] || event.getY() > loc[1] + v.getHeight();
        }
        return false;
    }

    public void post(Runnable runnable) {
        // Runs on the main thread; work still pending is dropped by onDestroy.
        mHandler.post(runnable);
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        mHandler.postDelayed(runnable, delayMillis);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions routes the result to this activity's onPermissionsGranted or
        // onPermissionsDenied, which do nothing unless overridden.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    // ---- title bar ----

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Before onCreate has looked up the title views, centerTextView is null and only the
        // framework title is set.
        if (centerTextView != null) {
            centerTextView.setText(title);
            centerTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getString(titleId));
    }

    /** A screen with its own toolbar shows no title bar above it. */
    @Override
    public void setSupportActionBar(@Nullable android.support.v7.widget.Toolbar toolbar) {
        // titleView is assigned in onCreate, so this must be called after super.onCreate.
        titleView.setVisibility(View.GONE);
        super.setSupportActionBar(toolbar);
    }

    public View getTitleView() {
        return titleView;
    }

    public RelativeLayout getTitleLeftRelativeLayout() {
        // Returns the left status container leftStatusView, not leftView.
        return leftStatusView;
    }

    public ImageView getTitleLeftlinearLayoutImage() {
        return leftStatusImage;
    }

    public TextView getTitleLeftlinearLayoutTextView() {
        return leftStatusTextView;
    }

    public ImageButton getTitleLeftImageButton() {
        return leftImageButton;
    }

    public TextView getTitleLeftTextView() {
        return leftTextView;
    }

    public View getTitleCenterView() {
        return centerView;
    }

    public TextView getTitleCenterTextView() {
        return centerTextView;
    }

    public ImageView getTitleCenterImageView() {
        return centerImageView;
    }

    public ImageButton getTitleRightImageButton() {
        return rightImageButton;
    }

    public TextView getTitleRightTextView() {
        return rightTextView;
    }

    public void setTitleLeftTextView(String text) {
        leftTextView.setText(text);
        leftTextView.setVisibility(View.VISIBLE);
    }

    public void setTitleLeftTextView(int textId) {
        setTitleLeftTextView(getString(textId));
    }

    public void setTitleRightTextView(String text) {
        rightTextView.setText(text);
        rightTextView.setVisibility(View.VISIBLE);
    }

    public void setTitleRightTextView(int textId) {
        setTitleRightTextView(getString(textId));
    }

    public void setTitleRightImgBtnRes(int resId) {
        rightImageButton.setImageResource(resId);
        rightImageButton.setVisibility(View.VISIBLE);
    }

    // ---- full screen: the layout reaches under a transparent status bar ----

    /** Draws under the status bar and pads the given view by the bar's height. */
    public void setAllowFullScreenBaseView(View view) {
        translucentStatusBar();
        if (view != null) {
            // The top padding grows by the status-bar height, so the view's children start below
            // the bar while its background reaches under it.
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight(),
                    view.getPaddingRight(), view.getPaddingBottom());
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // Only a fixed positive height grows; MATCH_PARENT and WRAP_CONTENT are negative
            // constants and are left alone. Example: a 150 px title with a 60 px bar becomes 210
            // px, keeping its 150 px for the content.
            if (lp != null && lp.height > 0) {
                lp.height += statusBarHeight();
                view.setLayoutParams(lp);
            }
        }
    }

    /** Full screen with the title bar in its own colour. */
    public void setAllowFullScreenLinearLayout() {
        setAllowFullScreenBaseView(titleView);
    }

    /** Full screen with a transparent title bar above the content. */
    public void setAllowFullScreenLinearLayout_transparent() {
        setAllowFullScreenBaseView(titleView);
        titleView.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    /** Full screen with a transparent title bar laid over the top of the content. */
    public void setAllowFullScreenFrameLayout_transparent() {
        translucentStatusBar();
        // The parent of titleView in activity_base. Title and content are taken out of it and put
        // into a new FrameLayout that fills it.
        ViewGroup root = (ViewGroup) titleView.getParent();
        root.removeView(titleView);
        root.removeView(contentView);
        FrameLayout frame = new FrameLayout(this);
        root.addView(frame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        frame.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Added after contentView, so the title draws over the top of the content instead of
        // sitting above it.
        frame.addView(titleView);
        setAllowFullScreenBaseView(titleView);
        titleView.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    private void translucentStatusBar() {
        // The translucent-status flag is applied only from KitKat on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private int statusBarHeight() {
        // Looked up by name among the platform's dimensions. getIdentifier returns 0 when the name
        // is missing, which gives a height of 0, so no padding is added.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }
}
