/*
 * Screen contract for an about page; a presenter calls toUpdateAppView with the loaded AboutInfo.
 */
package cc.norvaria.mvp.view.me.view;

import cc.norvaria.mvp.module.me.entity.AboutInfo;
import cc.norvaria.mvp.view.base.BaseView;

public interface AboutView extends BaseView {
    void toUpdateAppView(AboutInfo info);
}
