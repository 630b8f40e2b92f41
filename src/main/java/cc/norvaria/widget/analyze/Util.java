/*
 * Rounds a value up to a larger, rounder axis maximum, with steps that grow with its size. Values
 * of 1000 or more, and values below 0, go to handleY with a step of 1000.
 */
package cc.norvaria.widget.analyze;

public class Util {

    public static int getMaxValue(float num) {
        float desNum = 0;
        if (num >= 0 && num <= 2) {
            desNum = 2;
        } else if (num > 2 && num <= 100) {
            // Next multiple of 10 above the truncated value: 37 gives 40, 40 gives 50 and 100
            // gives 110.
            int num2 = (int) num / 10;
            desNum = 10 + (num2) * 10;
        } else if (num > 100 && num < (1000)) {
            // Rounds up to a half or whole hundred: 230 gives 250, 280 gives 300, and an exact 300
            // gives 400.
            int num1 = (int) num % 100;
            int num2 = (int) num / 100;
            if (num1 > 0 && num1 <= 50) {
                desNum = 50 + (num2 * 100);
            } else if (num1 > 50 && num1 < 100) {
                desNum =  100 + num2 * 100;
            } else {
                desNum = 100 + num2 * 100;
            }
        } else {
            desNum = handleY(num, desNum, 1000);
        }

        return (int) desNum;
    }

    /**
     * Exact multiples get a fifth step below 5000 (3000 gives 3200) and a half step below 9000
     * (7000 gives 7500). Other values round up to the next half or whole step, so 1200 gives 1500.
     */
    private static float handleY(float sourceNum, float desNum,int highPostionNum) {
        int num1 = (int) sourceNum % highPostionNum;
        int num2 = (int) sourceNum / highPostionNum;
        if (num1 == 0) {
            if (num2 <= 4) {
                desNum = highPostionNum / 5 + num2 * highPostionNum;
            } else if (num2 > 4 && num2 < 9) {
                desNum = highPostionNum / 2 + num2 * highPostionNum;
            } else {
                desNum = highPostionNum + num2 * highPostionNum;
            }
        } else if (num1 < highPostionNum / 2) {
            desNum = highPostionNum / 2 + num2 * highPostionNum;
        } else if (num1 == highPostionNum / 2) {
            desNum = highPostionNum + num2 * highPostionNum;
        } else if (num1 > highPostionNum / 2 && num1 < highPostionNum) {
            desNum = highPostionNum + num2 * highPostionNum;
        } else {
            desNum = sourceNum;
        }
        return desNum;
    }
}
