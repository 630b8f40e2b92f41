/*
 * Popup menu as wide as the screen that offers create and join actions and forwards each tap to
 * the listener given at construction. The popup does not dismiss itself on those taps; the
 * listener decides what happens next. A touch listener on the root view closes the popup when a
 * finger lifts above the top of pop_layout or below the top of view.
 */
package cc.norvaria.widget.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cc.norvaria.R;

public class ClubExerciseDialog extends XPopupWindow {
    private View mMenuView;
    private LinearLayout linear_create_exercise, linear_join_exercise;
    private OnExerciseClickListener mListener;

    public interface OnExerciseClickListener {
        void onCreateExerciseClick();

        void onJoinExerciseClick();
    }

    /**
     * itemsOnClick must be non-null, since both taps call it without a check.
     */
    public ClubExerciseDialog(Context context, OnExerciseClickListener itemsOnClick) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.view_dialog_club_exercise, null);
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the popup receives key and touch input while shown.
        this.setFocusable(true);
        // A fully transparent drawable, so only the inflated layout's own backgrounds are visible.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        this.mListener = itemsOnClick;
        linear_create_exercise = (LinearLayout) mMenuView.findViewById(R.id.linear_create_exercise);
        linear_join_exercise = (LinearLayout) mMenuView.findViewById(R.id.linear_join_exercise);
        linear_join_exercise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onJoinExerciseClick();
            }
        });
        linear_create_exercise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onCreateExerciseClick();
            }
        });
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Both tops are in mMenuView coordinates, the same as event.getY on this view.
                // With pop_layout at 800 and view at 1500, a lift at y=600 or y=1600 dismisses,
                // while y=1000 does not.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int height1 = mMenuView.findViewById(R.id.view).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();//展示的布局以外的部分点击关闭
                    } else {
                        if (y > height1) {
                            dismiss();
                        }
                    }
                }
                // Returning true consumes every touch on the root view.
                return true;
            }
        });
    }
}
