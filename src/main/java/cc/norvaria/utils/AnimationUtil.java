/*
 * Builds 500 ms slide animations that move a view vertically by its own height. One moves it down
 * from its place by one full height, and the other brings it up from one height below back into
 * place.
 */
package cc.norvaria.utils;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class AnimationUtil {
    private static final String TAG=AnimationUtil.class.getSimpleName();

    /**
    * @Description: 从控件所在位置移动到底部
    */
    public static TranslateAnimation moveToViewBottom(){
        // RELATIVE_TO_SELF makes 1.0f mean the view's own height, so Y runs from 0 to one height
        // while X stays 0.
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        mHiddenAction.setDuration(500);
        return mHiddenAction;
    }

    /** 
    * @Description: 从控件底部移动到其当前位置
    */ 
    public static TranslateAnimation moveToViewLocation(){
        // Y runs from 1.0 down to 0.0, the reverse of moveToViewBottom.
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setDuration(500);
        return mHiddenAction;
    }

}
