/*
 * Adds no behaviour to AppCompatEditText: each of the three constructors hands its arguments
 * unchanged to the matching parent constructor, so the field works from code or from layouts.
 */
package cc.norvaria.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * Text field of the club activity form.
 */
public class HWEditText extends AppCompatEditText {

    public HWEditText(Context context) {
        super(context);
    }

    public HWEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HWEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
