/*
 * Screen contract for changing the mobile number; getThrees receives ThreesAccount entries, and
 * toSMSCodeView and toActivityView each receive a ResponseBean list.
 */
package cc.norvaria.mvp.view.me.view;

import cc.norvaria.mvp.module.login.entity.ResponseBean;
import cc.norvaria.mvp.module.me.entity.ThreesAccount;
import cc.norvaria.mvp.view.base.BaseView;

import java.util.ArrayList;

public interface ModifyMobileView extends BaseView {

    void getThrees(ArrayList<ThreesAccount> list);

    void toSMSCodeView(ArrayList<ResponseBean> list);

    void toActivityView(ArrayList<ResponseBean> list);
}
