/*
 * Contract for a presenter that uploads a file together with request parameters through LoginApi.
 */
package cc.norvaria.mvp.presenter.login;

import cc.norvaria.net.service.LoginApi;

import java.io.File;
import java.util.Map;

public interface UpLoadFilePresenter {
    //上传用户文件
    void upLoadFile(Map<String, String> params, File file, LoginApi loginApi);
}
