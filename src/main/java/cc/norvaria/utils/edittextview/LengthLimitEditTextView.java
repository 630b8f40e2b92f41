/*
 * An edit text that caps its content by weight rather than by character count. Lowercase ASCII
 * letters and digits weigh 1 and every other char weighs 2. The cap defaults to 20 and can be
 * replaced by the limitLength attribute. Typed input goes through an InputFilter, and programmatic
 * text goes through setText, which trims it with the same weighting. Each constructor calls init,
 * which reads the attribute and installs the filter. The mInitialized flag lets setText calls made
 * before init pass through untouched.
 */
package cc.norvaria.utils.edittextview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import cc.norvaria.R;
import cc.norvaria.utils.ToastUtil;

public class LengthLimitEditTextView extends AppCompatEditText {

    /**
     * The cap is in weight units. For example, "abc" weighs 3 and "AB" weighs 4.
     */
    private int mLimitLength = 20;

    /**
     * Stays false while the superclass constructor runs, because field initializers only run after
     * it returns. At that point mLimitLength is still 0 and filter is still null.
     */
    private boolean mInitialized;

    public LengthLimitEditTextView(Context context) {
        super(context);
        init(context, null);
    }

    public LengthLimitEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LengthLimitEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mInitialized = true;
        if (attrs != null) {
            // If the styleable attribute is absent, the default of 20 is kept.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LimitLengthEditText, 0, 0);
            try {
                if (a.hasValue(R.styleable.LimitLengthEditText_limitLength)) {
                    mLimitLength = a.getInt(R.styleable.LimitLengthEditText_limitLength, 20);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Recycled in finally, so the TypedArray is released even when reading it throws.
                a.recycle();
            }
        }
        // Installed with or without attributes, so an instance built in code is limited too.
        super.setFilters(new InputFilter[]{filter});
    }

    /**
     * First weighs the kept part of dest, skipping the replaced range [dstart, dend). It stops
     * scanning early once the sum passes the cap. It then reads source from index 0 and keeps the
     * longest prefix whose added weight keeps the total within the cap. For example, with a cap of
     * 20, a dest of 18 lowercase letters and a source of "xyz": x brings the total to 19, y to 20
     * and z to 21, so i ends at 3 and is cut to 2, "xy" is returned and the toast is shown.
     */
    InputFilter filter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            int j = 0;
            int charValue = 0;
            while (charValue <= mLimitLength && j < dest.length()) {
                char temp = dest.charAt(j++);
                if (j > dstart && j <= dend) {
                    continue;
                }
                if (temp < 123 && temp > 96) {
                    charValue += 1;//a~z
                } else if (temp < 58 && temp > 47) {
                    charValue += 1;//0~9
                } else {
                    charValue += 2;
                }
            }
            CharSequence ret;
            if (charValue > mLimitLength) {
                // The kept text already exceeds the limit, so the new input is rejected.
                ret = "";
            } else {
                int i = 0;
                while (charValue <= mLimitLength && i < source.length()) {
                    char temp = source.charAt(i++);
                    if ((temp < 123 && temp > 96) || (temp < 58 && temp > 47)) {
                        charValue += 1;
                    } else {
                        charValue += 2;
                    }
                }
                if (charValue > mLimitLength) {
                    // Drops the char that pushed the total over the cap. If the existing text
                    // already weighs exactly the cap, a one-char insert returns "".
                    i -= 1;
                    ToastUtil.show(R.string.me_input_too_long);
                }
                ret = source.subSequence(0, i);
            }
            return ret;
        }
    };

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }

    @Override
    public void setText(CharSequence content, BufferType type) {
        // Uses the same weighting as the existing-text check in the filter, so programmatic text
        // is trimmed the same way. A null content is treated as empty text.
        if (content == null) {
            content = "";
        }
        // Text set during superclass construction would otherwise be weighed against a cap of 0.
        if (!mInitialized) {
            super.setText(content, type);
            return;
        }
        int j = 0;
        int charValue = 0;
        CharSequence dealContent = content;
        // Stops right after the first char that makes the sum exceed the cap. For example, with a
        // cap of 20, eleven uppercase letters reach 22 at j = 11, so subSequence(0, 10) keeps ten
        // of them.
        while (charValue <= mLimitLength && j < content.length()) {
            char temp = content.charAt(j++);
            if (temp < 123 && temp > 96) {
                charValue += 1;
            } else if (temp < 58 && temp > 47) {
                charValue += 1;
            } else {
                charValue += 2;
            }
        }
        if (charValue > mLimitLength) {
            dealContent = content.subSequence(0, j - 1);
        }
        super.setText(dealContent, type);
        // 设置光标位置在后面
        setSelection(dealContent.length());
    }
}
