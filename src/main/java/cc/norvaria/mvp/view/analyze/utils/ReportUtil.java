/*
 * Static lookups for a report over 27 numbered positions. getOtherNumber pairs each code from 0 to
 * 26 with a partner code. getMuscleLeft tests whether a zero-based position falls in one of two
 * ranges. getMuscleName turns a zero-based position into a localized string. The methods share no
 * state. getMuscleName reads strings through App.getAppContext(), so the application context must
 * exist before it is called.
 */
package cc.norvaria.mvp.view.analyze.utils;

import cc.norvaria.App;
import cc.norvaria.R;

public class ReportUtil {


    /**
     * Maps a code to its partner through a fixed table that undoes itself: 3 gives 14 and 14 gives
     * 3, 6 gives 9 and 9 gives 6, and 11 gives itself. Code 1 has no case, so it reaches 0 through
     * the default, and 0 in turn gives 1. Any value outside 0 to 26, including negatives, also
     * returns 0. A result of 0 therefore can't tell input 1 apart from an unknown input.
     */
    public static int getOtherNumber(int item) {


        // The default branch leaves this starting value of 0 in place.
        int otherNo = 0;
        switch (item) {
            case 0:
                otherNo = 1;
                break;
            case 3:
                otherNo = 14;
                break;
            case 6:
                otherNo = 9;
                break;
            case 8:
                otherNo = 2;
                break;
            case 9:
                otherNo = 6;
                break;
            case 10:
                otherNo = 7;
                break;
            case 7:
                otherNo = 10;
                break;
            case 2:
                otherNo = 8;
                break;
            case 12:
                otherNo = 5;
                break;
            case 11:
                otherNo = 11;
                break;
            case 5:
                otherNo = 12;
                break;
            case 4:
                otherNo = 13;
                break;
            case 14:
                otherNo = 3;
                break;
            case 13:
                otherNo = 4;
                break;
            case 19:
                otherNo = 15;
                break;
            case 18:
                otherNo = 16;
                break;
            case 26:
                otherNo = 17;
                break;
            case 17:
                otherNo = 26;
                break;
            case 16:
                otherNo = 18;
                break;
            case 15:
                otherNo = 19;
                break;
            case 21:
                otherNo = 23;
                break;
            case 22:
                otherNo = 24;
                break;
            case 25:
                otherNo = 20;
                break;
            case 20:
                otherNo = 25;
                break;
            case 23:
                otherNo = 21;
                break;
            case 24:
                otherNo = 22;
                break;
            default:
                break;
        }


        return otherNo;
    }


    /**
     * Returns true for zero-based positions 1 to 7 and 17 to 22, which are switch values 2 to 8
     * and 18 to 23. The case groups with no body fall through to the single return true. For
     * example, position 0 gives case 1, which has no label, so it returns false. Position 17 gives
     * case 18 and returns true. Position 23 gives 24 and returns false.
     */
    public static boolean getMuscleLeft(int position) {
        // Adding 1 lets the cases use the same one-based numbering as getMuscleName's resource
        // names.
        switch (position + 1) {
            case 2:
            case 3:
            case 4:

            case 5:
            case 6:


            case 7:
            case 8:

            case 18:
            case 19:


            case 20:
            case 21:

            case 22:
            case 23:
                return true;
        }
        return false;

    }


    /**
     * Shifts the zero-based position by one, so position 0 reads R.string.muscle_1 and position 26
     * reads muscle_27. Positions outside 0 to 26 match no case and return the empty string instead
     * of throwing. Each call resolves the string against the current application context, so the
     * result follows the active locale.
     */
    public static String getMuscleName(int position) {
        String muscle = "";
        switch (position + 1) {
            case 1:
                muscle = App.getAppContext().getString(R.string.muscle_1);
                break;
            case 2:
                muscle = App.getAppContext().getString(R.string.muscle_2);
                break;
            case 3:
                muscle = App.getAppContext().getString(R.string.muscle_3);
                break;
            case 4:
                muscle = App.getAppContext().getString(R.string.muscle_4);
                break;
            case 5:
                muscle = App.getAppContext().getString(R.string.muscle_5);
                break;
            case 6:
                muscle = App.getAppContext().getString(R.string.muscle_6);
                break;
            case 7:
                muscle = App.getAppContext().getString(R.string.muscle_7);
                break;
            case 8:
                muscle = App.getAppContext().getString(R.string.muscle_8);
                break;
            case 9:
                muscle = App.getAppContext().getString(R.string.muscle_9);
                break;
            case 10:
                muscle = App.getAppContext().getString(R.string.muscle_10);
                break;
            case 11:
                muscle = App.getAppContext().getString(R.string.muscle_11);
                break;
            case 12:
                muscle = App.getAppContext().getString(R.string.muscle_12);
                break;
            case 13:
                muscle = App.getAppContext().getString(R.string.muscle_13);
                break;
            case 14:
                muscle = App.getAppContext().getString(R.string.muscle_14);
                break;
            case 15:
                muscle = App.getAppContext().getString(R.string.muscle_15);
                break;
            case 16:
                muscle = App.getAppContext().getString(R.string.muscle_16);
                break;
            case 17:
                muscle = App.getAppContext().getString(R.string.muscle_17);
                break;
            case 18:
                muscle = App.getAppContext().getString(R.string.muscle_18);
                break;
            case 19:
                muscle = App.getAppContext().getString(R.string.muscle_19);
                break;
            case 20:
                muscle = App.getAppContext().getString(R.string.muscle_20);
                break;
            case 21:
                muscle = App.getAppContext().getString(R.string.muscle_21);
                break;
            case 22:
                muscle = App.getAppContext().getString(R.string.muscle_22);
                break;
            case 23:
                muscle = App.getAppContext().getString(R.string.muscle_23);
                break;
            case 24:
                muscle = App.getAppContext().getString(R.string.muscle_24);
                break;
            case 25:
                muscle = App.getAppContext().getString(R.string.muscle_25);
                break;
            case 26:
                muscle = App.getAppContext().getString(R.string.muscle_26);
                break;
            case 27:
                muscle = App.getAppContext().getString(R.string.muscle_27);
                break;
        }
        return muscle;
    }


}
