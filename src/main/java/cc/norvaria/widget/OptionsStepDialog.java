/*
 * Builds its whole layout in code: a row of three NumberPicker columns, each followed by its
 * label, above a Cancel and an OK button. setPickers fills or hides columns, setLabels names them
 * and setSelectOptions picks the starting rows; all work on the same picker and label arrays, so
 * setPickers should come before setSelectOptions, whose clamp uses the range setPickers set. Both
 * buttons close the dialog; only OK calls the listener.
 */
package cc.norvaria.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;

import cc.norvaria.R;
import cc.norvaria.widget.dialog.BaseDialog;

/**
 * Picker of two or three values at once (e.g. weight and reps of a set), each column with its
 * unit label. OK hands the chosen indexes to the listener; the fourth index is always 0.
 */
public class OptionsStepDialog extends BaseDialog {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3, int options4);
    }

    /**
     * Index i of pickers and labels is the same column; a hidden column keeps its place, set to
     * GONE.
     */
    private final NumberPicker[] pickers = new NumberPicker[3];
    private final TextView[] labels = new TextView[3];
    private OnOptionsSelectListener listener;

    public OptionsStepDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout columns = new LinearLayout(context);
        columns.setGravity(Gravity.CENTER);
        for (int i = 0; i < 3; i++) {
            pickers[i] = new NumberPicker(context);
            // Keeps the picker's inner text field from taking focus, so values are chosen by
            // scrolling rather than typed.
            pickers[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            labels[i] = new TextView(context);
            // Raw pixels, not scaled by screen density.
            labels[i].setPadding(8, 0, 24, 0);
            columns.addView(pickers[i]);
            columns.addView(labels[i]);
        }
        root.addView(columns);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(context);
        cancel.setText(R.string.p4_options_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Button ok = new Button(context);
        ok.setText(R.string.p4_options_confirm);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first, then the listener gets the picker values, which are row indexes
                // into the lists given to setPickers.
                dismiss();
                if (listener != null) {
                    listener.onOptionsSelect(pickers[0].getValue(), pickers[1].getValue(), pickers[2].getValue(), 0);
                }
            }
        });
        buttons.addView(cancel);
        buttons.addView(ok);
        root.addView(buttons);
        setContentView(root);
    }

    public void setPickers(ArrayList<String> options1, ArrayList<String> options2, boolean linkage) {
        setPickers(options1, options2, null, linkage);
    }

    /**
     * The columns' values; a null list hides its column. linkage is kept for the callers: the
     * columns never depend on each other here.
     */
    public void setPickers(ArrayList<String> options1, ArrayList<String> options2, ArrayList<String> options3, boolean linkage) {
        ArrayList<?>[] lists = {options1, options2, options3};
        for (int i = 0; i < 3; i++) {
            // An empty list hides its column just as null does.
            boolean shown = lists[i] != null && !lists[i].isEmpty();
            pickers[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            labels[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            // Cleared before the range changes so the old labels are never paired with the new
            // range; the new labels are set once max equals size - 1.
            pickers[i].setDisplayedValues(null);
            pickers[i].setMinValue(0);
            // A hidden column has the range 0..0, so OK reports 0 for it.
            pickers[i].setMaxValue(shown ? lists[i].size() - 1 : 0);
            if (shown) {
                pickers[i].setDisplayedValues(lists[i].toArray(new String[0]));
            }
        }
    }

    public void setLabels(String label1, String label2) {
        setLabels(label1, label2, null);
    }

    public void setLabels(String label1, String label2, String label3) {
        labels[0].setText(label1);
        labels[1].setText(label2);
        labels[2].setText(label3);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        int[] values = {option1, option2, option3};
        for (int i = 0; i < 3; i++) {
            // Clamped into each column's range: with 5 entries (0..4), 7 becomes 4 and -1 becomes
            // 0.
            pickers[i].setValue(Math.max(pickers[i].getMinValue(), Math.min(pickers[i].getMaxValue(), values[i])));
        }
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }
}
