/*
 * Contract for editing a user profile: updating info with or without a file, compressing a chosen
 * image, and filling in body data.
 */
package cc.norvaria.mvp.presenter.me;

import cc.norvaria.net.service.MeApi;

import java.io.File;
import java.util.Map;

public interface EditorProfilePresenter {

    void updateUserFileInfo(Map<String, String> params, File file, MeApi meApi);

    void updateUserInfo(Map<String, String> params, MeApi meApi);

    void compressIMG(String picturePath);

    void fillBodyData(Map<String, String> params, String filePath, MeApi meApi);
}
