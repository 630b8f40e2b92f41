package cc.norvaria.widget.dialog;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * Base of the app's drop-down popups; closes on a touch outside it.
 */
public class XPopupWindow extends PopupWindow {

    public XPopupWindow(Context context) {
        super(context);
        setOutsideTouchable(true);
    }
}
