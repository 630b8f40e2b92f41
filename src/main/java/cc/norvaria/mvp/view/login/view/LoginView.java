/*
 * Contract the login screen implements so its presenter can report success, an error message, or a
 * list of SMS-code responses.
 */
package cc.norvaria.mvp.view.login.view;

import cc.norvaria.mvp.module.login.entity.ResponseBean;
import cc.norvaria.mvp.view.base.BaseView;

import java.util.ArrayList;

public interface LoginView extends BaseView {
    void loginBack();

    void loginError(String errorMsg);

    void toSMSCodeView(ArrayList<ResponseBean> responseBean);
}
