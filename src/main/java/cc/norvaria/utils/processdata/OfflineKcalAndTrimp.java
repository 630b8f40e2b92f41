/*
 * Plain holder pairing an offline calorie total with a training-impulse value, both whole
 * integers.
 */
package cc.norvaria.utils.processdata;

//--------------------------------------------------------------------------------
//说明：离线热量及训练印象值
//--------------------------------------------------------------------------------

public class OfflineKcalAndTrimp {

    public int kCal;
    public int trimp;

}
