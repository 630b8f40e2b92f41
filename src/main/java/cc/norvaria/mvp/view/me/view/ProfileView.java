/*
 * Screen contract through which a presenter pushes a UserProfile into updateUserInfo.
 */
package cc.norvaria.mvp.view.me.view;

import cc.norvaria.mvp.module.login.entity.UserProfile;
import cc.norvaria.mvp.view.base.BaseView;

public interface ProfileView extends BaseView {
    void updateUserInfo(UserProfile userProfile);
}
