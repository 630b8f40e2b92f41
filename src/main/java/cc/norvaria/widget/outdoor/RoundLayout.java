/*
 * onDraw draws nothing on the canvas. Its first call builds a floating action button at the bottom
 * centre, showing a cancel icon, and attaches a menu of four icon sub-buttons around it. Tapping a
 * sub-button reports its fixed position, 0 to 3, through OnRoundLayoutClickListener. Opening the
 * menu shows the button and turns its icon to 90 degrees. Closing turns the icon back to 0, then
 * hides the button and icon and calls onCloseAnimationEnd. toggle() opens or closes the menu and
 * does nothing until a first draw has built it.
 */
package cc.norvaria.widget.outdoor;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cc.norvaria.R;
import cc.norvaria.widget.outdoor.FloatingActionBar.FloatingActionButton;
import cc.norvaria.widget.outdoor.FloatingActionBar.FloatingActionMenu;
import cc.norvaria.widget.outdoor.FloatingActionBar.SubActionButton;

public class RoundLayout extends View {
    private Context mContext;


    /**
     * Null until the first onDraw. It doubles as the flag that stops a rebuild and as the guard in
     * toggle().
     */
    private FloatingActionMenu leftCenterMenu;
    /**
     * Receives sub-button positions and the end of the close animation. Every call site checks it
     * for null, so it may stay unset.
     */
    private OnRoundLayoutClickListener onRoundLayoutClickListener;

    public RoundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onDraw(Canvas canvas) {
        // Without this check, every redraw would build another button and another menu.
        if (leftCenterMenu != null) {
            return;
        }
        // The margin is applied to all four sides of the main button. The radius sets how far out
        // the sub-buttons are placed.
        int redActionButtonMargin = getResources().getDimensionPixelOffset(
                R.dimen.action_button_margin);
        int redActionMenuRadius = getResources().getDimensionPixelSize(
                R.dimen.red_action_menu_radius);

        // The main button's icon. The state listener below rotates and hides this same ImageView.
        ImageView fabIconStar = new ImageView(mContext);
        fabIconStar.setImageDrawable(getResources().getDrawable(
                R.drawable.select_dialog_cancle));
        FrameLayout.LayoutParams starParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        starParams.setMargins(redActionButtonMargin, redActionButtonMargin,

                redActionButtonMargin, redActionButtonMargin);

        // leftCenterButton and fabIconStar are captured by the state listener below, which
        // switches their visibility as the menu opens and closes.
        final FloatingActionButton leftCenterButton = new FloatingActionButton.Builder(
                mContext).setContentView(fabIconStar)
                .setBackgroundDrawable(R.drawable.shape_round_circular_bg)
                .setPosition(FloatingActionButton.POSITION_BOTTOM_CENTER).setLayoutParams(starParams).build();
        // One builder is reused. Each build() below follows a setContentView with a different
        // icon, giving four sub-buttons that share blueContentParams.
        SubActionButton.Builder lCSubBuilder = new SubActionButton.Builder(
                mContext);
        FrameLayout.LayoutParams blueContentParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,

                ViewGroup.LayoutParams.WRAP_CONTENT);
        lCSubBuilder.setLayoutParams(blueContentParams);
        ImageView lcIcon1 = new ImageView(mContext);
        ImageView lcIcon2 = new ImageView(mContext);
        ImageView lcIcon3 = new ImageView(mContext);
        ImageView lcIcon4 = new ImageView(mContext);
        lcIcon1.setImageDrawable(getResources().getDrawable(
                R.drawable.select_dialog_walk));
        lcIcon2.setImageDrawable(getResources().getDrawable(
                R.drawable.select_dialog_run));
        lcIcon3.setImageDrawable(getResources().getDrawable(
                R.drawable.select_dialog_cyc));
        lcIcon4.setImageDrawable(getResources().getDrawable(
                R.drawable.select_dialog_clmb));
        // Positions 0, 1, 2 and 3 are fixed in the listeners and follow the order in which the
        // sub-buttons are passed to addSubActionView.
        SubActionButton build1 = lCSubBuilder.setContentView(lcIcon1,
                blueContentParams).build();
        build1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRoundLayoutClickListener != null){
                    onRoundLayoutClickListener.onItemClickListener(0);
                }
            }
        });
        SubActionButton build2 = lCSubBuilder.setContentView(lcIcon2,
                blueContentParams).build();
        build2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRoundLayoutClickListener != null){
                    onRoundLayoutClickListener.onItemClickListener(1);
                }

            }
        });
        SubActionButton build3 = lCSubBuilder.setContentView(lcIcon3,
                blueContentParams).build();
        build3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRoundLayoutClickListener != null){
                    onRoundLayoutClickListener.onItemClickListener(2);
                }
            }
        });
        SubActionButton build4 = lCSubBuilder.setContentView(lcIcon4,
                blueContentParams).build();
        build4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRoundLayoutClickListener != null){
                    onRoundLayoutClickListener.onItemClickListener(3);
                }
            }
        });

        // Only the first onDraw builds the button and menu. Later draws keep leftCenterMenu as
        // it is.
        leftCenterMenu = new FloatingActionMenu.Builder(mContext)
                .addSubActionView(build1).addSubActionView(build2)
                .addSubActionView(build3).addSubActionView(build4)
                .setRadius(redActionMenuRadius).setStartAngle(309).setEndAngle(231)
                .attachTo(leftCenterButton).build();

        // Keeps the icon angle in step with the menu state: 0 when closed and 90 when open.
        leftCenterMenu
                .setStateChangeListener(new FloatingActionMenu.MenuStateChangeListener() {
                    @Override
                    public void onMenuOpened(FloatingActionMenu menu) {
                        // Visibility is restored here because a finished close leaves both the
                        // button and the icon gone.
                        fabIconStar.setVisibility(View.VISIBLE);
                        leftCenterButton.setVisibility(View.VISIBLE);
                        // Resetting to 0 first makes each opening run the full quarter turn from 0
                        // to 90, even if an earlier close stopped partway.
                        fabIconStar.setRotation(0);
                        PropertyValuesHolder pvhR = PropertyValuesHolder
                                .ofFloat(View.ROTATION, 90);
                        ObjectAnimator animation = ObjectAnimator
                                .ofPropertyValuesHolder(fabIconStar, pvhR);
                        animation.start();
                    }

                    @Override
                    public void onMenuClosed(FloatingActionMenu menu) {
                        // Starting from 90 makes the closing turn always run from 90 down to 0.
                        fabIconStar.setRotation(90);
                        PropertyValuesHolder pvhR = PropertyValuesHolder
                                .ofFloat(View.ROTATION, 0);
                        ObjectAnimator animation = ObjectAnimator
                                .ofPropertyValuesHolder(fabIconStar, pvhR);
                        animation.start();
                        // Hiding and the callback wait for the rotation to end, so the listener
                        // hears of the close only after the icon is back at 0 and both views are
                        // gone.
                        animation.addListener(new ObjectAnimator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                leftCenterButton.setVisibility(View.GONE);
                                fabIconStar.setVisibility(View.GONE);

                                if (onRoundLayoutClickListener != null) {
                                    onRoundLayoutClickListener.onCloseAnimationEnd();
                                }
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                    }
                });
    }

    /**
     * Overloads View.setOnClickListener with a different parameter type. It stores the menu
     * listener and does not register a tap handler on this view.
     */
    public void setOnClickListener(OnRoundLayoutClickListener onRoundLayoutClickListener) {
        this.onRoundLayoutClickListener = onRoundLayoutClickListener;
    }

    /**
     * onItemClickListener receives a sub-button position from 0 to 3. onCloseAnimationEnd fires
     * after the closing rotation ends and the button has been hidden.
     */
    public interface OnRoundLayoutClickListener {
        void onItemClickListener(int position);

        void onCloseAnimationEnd();
    }

    /**
     * Passes true to the menu's toggle. Before the first onDraw, the call is ignored.
     */
    public void toggle(){
        if (leftCenterMenu != null){
            leftCenterMenu.toggle(true);
        }
    }
}
