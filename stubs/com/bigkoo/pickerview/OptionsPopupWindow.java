// Stand-in for the picker library com.bigkoo.pickerview 1.x OptionsPopupWindow (unserved): a bottom popup with
// one or two platform NumberPicker wheels (the second follows the first) and a confirm button reporting the picks.
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

public class OptionsPopupWindow extends PopupWindow {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final TextView label;
    private ArrayList<ArrayList<String>> options2Items;
    private OnOptionsSelectListener listener;

    public OptionsPopupWindow(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        Button confirm = new Button(context);
        confirm.setText(android.R.string.ok);
        root.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheel1 = new NumberPicker(context);
        wheel2 = new NumberPicker(context);
        label = new TextView(context);
        wheels.addView(wheel1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(wheel2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(label);
        wheel2.setVisibility(View.GONE);
        root.addView(wheels);
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillSecond(newVal, 0);
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The third index is always reported as 0, and the second as 0 when no second
                    // list was given, because this stub builds at most two wheels; the library's
                    // popup can also show a third wheel fed by a nested third list.
                    listener.onOptionsSelect(wheel1.getValue(), options2Items == null ? 0 : wheel2.getValue(), 0);
                }
                dismiss();
            }
        });
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public void setPicker(ArrayList<String> optionsItems) {
        setPicker(optionsItems, null, false);
    }

    /** Second wheel's items depend on the first wheel's pick; linkage is always on here. */
    public void setPicker(ArrayList<String> options1Items, ArrayList<ArrayList<String>> options2Items, boolean linkage) {
        this.options2Items = options2Items;
        fill(wheel1, options1Items);
        wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        fillSecond(0, 0);
    }

    public void setSelectOptions(int option1) {
        wheel1.setValue(option1);
        fillSecond(option1, 0);
    }

    public void setLabels(String label1) {
        label.setText(label1);
    }

    public void setCyclic(boolean cyclic) {
        wheel1.setWrapSelectorWheel(cyclic);
        wheel2.setWrapSelectorWheel(cyclic);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    private void fillSecond(int option1, int option2) {
        if (options2Items != null && option1 < options2Items.size()) {
            fill(wheel2, options2Items.get(option1));
            wheel2.setValue(option2);
        }
    }

    private static void fill(NumberPicker wheel, ArrayList<String> items) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, items.size() - 1));
        if (!items.isEmpty()) {
            wheel.setDisplayedValues(items.toArray(new String[0]));
        }
        wheel.setValue(0);
    }
}
