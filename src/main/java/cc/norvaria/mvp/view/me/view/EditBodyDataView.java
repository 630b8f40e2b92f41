/*
 * Screen contract for editing body data: saveBodyDataed gets the saved BodyDataInfo, and
 * toActivityFinish gets an EditorProfileInfo when the screen should close.
 */
package cc.norvaria.mvp.view.me.view;

import cc.norvaria.mvp.module.me.entity.BodyDataInfo;
import cc.norvaria.mvp.module.me.entity.EditorProfileInfo;
import cc.norvaria.mvp.view.base.BaseView;

public interface EditBodyDataView extends BaseView {
    void saveBodyDataed(BodyDataInfo bodyDataInfo);

    void toActivityFinish(EditorProfileInfo editorProfileInfo);
}
