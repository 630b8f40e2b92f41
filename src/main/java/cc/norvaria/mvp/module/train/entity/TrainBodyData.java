/*
 * Reads the user's weight, age and gender from stored preferences once, in the constructor, into
 * public fields.
 */
package cc.norvaria.mvp.module.train.entity;

import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.UIutils;

import java.text.ParseException;

/**
 * 类描述：训练穿的一些身体数据
 */

public class TrainBodyData {
    public int A = 0;
    public int Gender = 0;//0是男。1是女
    public float W = 0;


    public TrainBodyData(){
        init();
    }

    //初始化数据
    private void init(){
        // The int cast drops any fraction before the value widens back to float, so a stored 70.8
        // becomes 70.0.
        W = (int) UserPrefHelperUtils.getInstance().getBodyWeight();
        try {
            A = UIutils.userBirthdayGetAge(UserPrefHelperUtils.getInstance().getUserBirthday());
        } catch (ParseException e) {
            A = 30;
        }
        // A gender string that is not a plain integer makes parseInt throw NumberFormatException,
        // and that exception is not caught here, so it ends the constructor.
        Gender = Integer.parseInt(UserPrefHelperUtils.getInstance().getUserGender());
    }
}
