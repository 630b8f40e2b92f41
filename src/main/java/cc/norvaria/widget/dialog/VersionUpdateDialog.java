/*
 * Builds the new-version prompt in code: a centred title, a text block and two equal buttons on a
 * white rounded card. The caller sets the title, the content and a listener; each button only
 * forwards its tap to the listener and does not close the dialog itself.
 */
package cc.norvaria.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.norvaria.R;

/**
 * Tells that a new app version is out: its version as the title, what changed, and cancel or
 * confirm (update) buttons reported to the listener.
 */
public class VersionUpdateDialog extends Dialog {

    public interface OnUpdateDialogClickListener {
        void onCancelBtnClick();

        void onConfirmBtnClick();
    }

    private final TextView titleView;
    private final TextView contentView;
    private OnUpdateDialogClickListener listener;

    public VersionUpdateDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Neither back nor a tap outside closes the dialog, so it stays until code calls dismiss.
        setCancelable(false);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The bottom gets half the padding because the button row follows it.
        layout.setPadding(pad, pad, pad, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        layout.setBackground(bg);
        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        layout.addView(titleView);
        contentView = new TextView(context);
        contentView.setTextSize(14);
        contentView.setTextColor(Color.DKGRAY);
        contentView.setPadding(0, pad / 2, 0, pad / 2);
        layout.addView(contentView);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(context);
        cancel.setText(R.string.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is not dismissed here, so the listener decides whether to close it;
                // with no listener set, the tap does nothing.
                if (listener != null) {
                    listener.onCancelBtnClick();
                }
            }
        });
        Button confirm = new Button(context);
        confirm.setText(R.string.confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirmBtnClick();
                }
            }
        });
        // Width 0 with weight 1 on both buttons splits the row into two equal halves.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(buttons);
        setContentView(layout);
        if (getWindow() != null) {
            // Clears the window's default background so the rounded card's corners show.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public void setTitleTxt(String title) {
        titleView.setText(title);
    }

    public void setDialogContent(String content) {
        contentView.setText(content);
    }

    public void setDialogClickListener(OnUpdateDialogClickListener listener) {
        this.listener = listener;
    }
}
