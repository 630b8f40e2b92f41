/*
 * Splits the part of the heart-rate range above half of UIutils.getMaxHeart into five equal bands,
 * then maps a reading onto a band number.
 */
package cc.norvaria.outdoorguard.util;

import cc.norvaria.utils.UIutils;

public class HeartRateGradeHelper {

    public static int[] getRateGrades(int age) {
        int[] rates = new int[7];
        int maxRate = UIutils.getMaxHeart();
        // Band width is a tenth of the maximum, rounded per threshold: for a maximum of 190 the
        // width is 19, giving thresholds 190, 171, 152, 133, 114, 95 and 0.
        float gradBetweenRate = (float) maxRate / 2 / 5;
        rates[0] = maxRate;
        rates[1] = maxRate - (int) (gradBetweenRate + 0.5f);
        rates[2] = maxRate - (int) (gradBetweenRate * 2 + 0.5f);
        rates[3] = maxRate - (int) (gradBetweenRate * 3 + 0.5f);
        rates[4] = maxRate - (int) (gradBetweenRate * 4 + 0.5f);
        rates[5] = maxRate - (int) (gradBetweenRate * 5 + 0.5f);
        rates[6] = 0;
        return rates;
    }

    /**
     * Bands run from 5 for (r1, r0] down to 1 for [r5, r4]; a reading below r5 but above zero
     * gives 0, and zero, negative or above r0 gives -1. With the 190 table, a reading of 160 gives
     * 4.
     */
    public static int getGradeValue(int[] rates, int currentRate) {

        int grade = 5;
        if (rates[0] >= currentRate && currentRate > rates[1]) {
            grade = 5;
        } else if (rates[1] >= currentRate && currentRate > rates[2]) {
            grade = 4;
        } else if (rates[2] >= currentRate && currentRate > rates[3]) {
            grade = 3;
        } else if (rates[3] >= currentRate && currentRate > rates[4]) {
            grade = 2;
        } else if (rates[4] >= currentRate && currentRate >= rates[5]) {
            grade = 1;
        } else if (rates[5] > currentRate && currentRate > 0) {
            grade = 0;
        } else {
            grade = -1;
        }
        return grade;
    }
}
