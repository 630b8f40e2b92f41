/*
 * Lays a full-screen translucent hint over the current screen; a tap anywhere closes it.
 */
package cc.norvaria.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.norvaria.R;

/**
 * First-use guide laid over a report: a dimmed screen with a hint, closed by a tap anywhere.
 */
public class GuideViewDialog extends BaseDialog {

    public GuideViewDialog(Context context) {
        // The translucent theme lets the report show through behind the dimmed layer.
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        TextView hint = new TextView(context);
        hint.setText(R.string.p4_report_guide);
        hint.setTextColor(Color.WHITE);
        hint.setTextSize(18);
        hint.setGravity(Gravity.CENTER);
        // Black at alpha 170 of 255 darkens the report to about two thirds.
        hint.setBackgroundDrawable(new ColorDrawable(Color.argb(170, 0, 0, 0)));
        hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The hint fills the whole window, so any tap lands on it and reaches the dismiss
        // listener.
        setContentView(hint, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
