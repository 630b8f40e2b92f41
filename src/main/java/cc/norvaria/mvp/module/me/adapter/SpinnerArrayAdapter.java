package cc.norvaria.mvp.module.me.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cc.norvaria.R;

/**
 * Spinner of text entries (e.g. phone area codes) whose drop-down marks the chosen entry, given by
 * setType(position), in the app colour.
 */
public class SpinnerArrayAdapter extends ArrayAdapter<CharSequence> {

    private int selected = 0;

    public SpinnerArrayAdapter(Context context, String[] items) {
        super(context, android.R.layout.simple_spinner_item, items);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    /** The position of the chosen entry. */
    public void setType(int position) {
        this.selected = position;
        notifyDataSetChanged();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(position == selected
                    ? getContext().getResources().getColor(R.color.appColor) : Color.DKGRAY);
        }
        return view;
    }
}
