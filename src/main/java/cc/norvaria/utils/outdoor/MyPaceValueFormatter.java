/*
 * Formats a chart value, taken as seconds, as minutes'seconds'' with seconds padded to two digits.
 */
package cc.norvaria.utils.outdoor;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class MyPaceValueFormatter implements ValueFormatter {

    @Override
    public String getFormattedValue(float paceValue, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // Truncates toward zero, so any value below 1 gives an empty label. For example, 305 gives
        // 5'05'' and 1330 gives 22'10''.
        int paceText = (int) paceValue;
        String pace;
        if (paceText == 0) {
            pace = "";
        } else {
            if (paceText%60 < 10) {
                pace = (paceText / 60) + "'" + "0" + (paceText%60) + "''";
            } else {
                pace = (paceText / 60) + "'" + (paceText%60) + "''";
            }
        }
        return pace;
    }
}
