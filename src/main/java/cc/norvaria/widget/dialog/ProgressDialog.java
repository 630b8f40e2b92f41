/*
 * Builds a loading dialog in code: a white rounded card holding a spinner and a message, on a
 * transparent window. setMessage returns the dialog, so calls can be chained before show().
 */
package cc.norvaria.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Modal loading dialog: a spinner and a message, shown while a request runs.
 */
public class ProgressDialog extends Dialog {

    private final TextView messageView;

    public ProgressDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        // Padding is 20dp in pixels, so 60px at a density of 3.
        int pad = (int) (20 * density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        layout.setBackground(bg);
        layout.addView(new ProgressBar(context));
        messageView = new TextView(context);
        // Only left padding is set, to separate the text from the spinner.
        messageView.setPadding(pad, 0, 0, 0);
        messageView.setTextColor(Color.DKGRAY);
        messageView.setTextSize(15);
        layout.addView(messageView);
        setContentView(layout);
        if (getWindow() != null) {
            // Clears the window's own background so only the rounded card is visible around its
            // corners.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // A tap outside does not close it; the dialog stays cancelable, so the back key still
        // does.
        setCanceledOnTouchOutside(false);
    }

    public ProgressDialog setMessage(String message) {
        messageView.setText(message);
        return this;
    }

    public ProgressDialog setMessage(int messageId) {
        messageView.setText(messageId);
        return this;
    }
}
