/*
 * Builds a bottom-less picker in code: one or two NumberPicker wheels above an OK label. setPicker
 * fills only the first wheel, setPickers fills both and shows the second, and setSelectOptions
 * presets a position. OK closes the dialog and reports both wheels' indexes to the listener.
 */
package cc.norvaria.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import cc.norvaria.R;

import java.util.ArrayList;

/**
 * A picker dialog with one or two wheels of options and an OK button that reports the chosen
 * indexes to its OnOptionsSelectListener.
 */
public class OptionsDialog extends BaseDialog {
    private final NumberPicker mPicker1;
    private final NumberPicker mPicker2;
    private OnOptionsSelectListener mListener;

    public OptionsDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        mPicker1 = new NumberPicker(context);
        mPicker2 = new NumberPicker(context);
        // The second wheel stays hidden until setPickers fills it.
        mPicker2.setVisibility(View.GONE);
        wheels.addView(mPicker1);
        wheels.addView(mPicker2);
        TextView ok = new TextView(context);
        ok.setText(R.string.options_ok);
        ok.setGravity(Gravity.CENTER);
        ok.setPadding(0, 24, 0, 24);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first; the listener then gets the two wheel indexes, with 0
                // always passed as the third.
                dismiss();
                if (mListener != null) {
                    // When only setPicker was used, the hidden second wheel still reports its
                    // value, which is 0 by default.
                    mListener.onOptionsSelect(mPicker1.getValue(), mPicker2.getValue(), 0);
                }
            }
        });
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(ok, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    /**
     * Labels come from the list in order, so the index reported by OK is the position in this
     * list.
     */
    public void setPicker(ArrayList<String> options) {
        fill(mPicker1, options);
    }

    /**
     * Two wheels side by side; linkage says whether the second depends on the first, which these
     * lists never do.
     */
    public void setPickers(ArrayList<String> options1, ArrayList<String> options2, boolean linkage) {
        fill(mPicker1, options1);
        fill(mPicker2, options2);
        mPicker2.setVisibility(View.VISIBLE);
    }

    /**
     * Preselects the option at index on each wheel that has that many options.
     */
    public void setSelectOptions(int index) {
        select(mPicker1, index);
        // Both wheels get the same index; a wheel whose list is too short keeps its current value.
        select(mPicker2, index);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        mListener = listener;
    }

    private static void fill(NumberPicker picker, ArrayList<String> options) {
        // Drops the old labels before the range changes, so the new range is set without the
        // previous list of labels attached.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        // The wheel range runs 0..size-1, so a 5-item list gives values 0 to 4.
        picker.setMaxValue(Math.max(0, options.size() - 1));
        picker.setDisplayedValues(options.toArray(new String[options.size()]));
    }

    private static void select(NumberPicker picker, int index) {
        // An index past the last option is ignored rather than set: with 3 options, 3 is skipped
        // and 2 is taken.
        if (index <= picker.getMaxValue()) {
            picker.setValue(index);
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
