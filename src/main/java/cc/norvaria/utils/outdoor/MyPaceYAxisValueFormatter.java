/*
 * Formats a Y-axis value, taken as seconds, as minutes'seconds''. Unlike the value formatter, zero
 * renders as 0'00'' rather than empty.
 */
package cc.norvaria.utils.outdoor;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;

public class MyPaceYAxisValueFormatter implements  YAxisValueFormatter{
    @Override
    public String getFormattedValue(float paceValue, YAxis yAxis) {
        int paceText = (int) paceValue;
        String pace;
        // Pads single-digit seconds. For example, 600 gives 10'00'' and 65 gives 1'05''.
        if (paceText%60 < 10) {
            pace = "0" + (paceText%60) + "''";
        } else {
            pace = (paceText%60) + "''";
        }
        return (paceText / 60) + "'" + pace;
    }
}
