/*
 * Screen contract for profile editing with three callbacks: a finished save with its
 * EditorProfileInfo, prefilled body data, and an image path after compression succeeds.
 */
package cc.norvaria.mvp.view.me.view;

import cc.norvaria.mvp.module.me.entity.EditorProfileInfo;
import cc.norvaria.mvp.module.me.entity.FillBodyDataBean;
import cc.norvaria.mvp.view.base.BaseView;

public interface EditorProfileView extends BaseView {
    void toActivityFinish(EditorProfileInfo editorProfileInfo);

    void onFillBodyData(FillBodyDataBean fillBodyDataBean);

    void compressImgSuccess(String imgPath);
}
