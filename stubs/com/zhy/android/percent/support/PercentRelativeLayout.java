// Stand-in for com.zhy.android.percent.support.PercentRelativeLayout (percent-support-extends, not
// served by any registry). The app uses it only as a layout type, so it hands on to RelativeLayout;
// percent attributes are not read.
package com.zhy.android.percent.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PercentRelativeLayout extends RelativeLayout {
    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
