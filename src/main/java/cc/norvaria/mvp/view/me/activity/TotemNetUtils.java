package cc.norvaria.mvp.view.me.activity;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import cc.norvaria.App;
import cc.norvaria.constant.Config;
import cc.norvaria.di.component.DaggerMeComponent;
import cc.norvaria.di.module.api.MeApiModule;
import cc.norvaria.mvp.module.me.entity.TotemUtilsBean;
import cc.norvaria.mvp.presenter.me.TotemUtilsPresenterImpl;
import cc.norvaria.net.service.MeApi;

/**
 * Asks for the latest fitness-test reports and tells the app (event 204) how many are unread.
 */
public class TotemNetUtils {

    @Inject
    TotemUtilsPresenterImpl totemUtilsPresenter;
    @Inject
    MeApi meApi;

    public TotemNetUtils() {
        DaggerMeComponent.builder()
                .baseApiComponent(App.getBaseApiComponent())
                .meApiModule(new MeApiModule())
                .build()
                .inject(this);
    }

    /**
     * Fetches the latest reports; the presenter passes them to {@link #checkUnReadNum}.
     */
    public void queryUnReadNum() {
        HashMap<String, String> params = new HashMap<>();
        params.put("params", "0");
        totemUtilsPresenter.getLatestTest(meApi, params);
    }

    /**
     * Counts the reports whose unread flag is not "0" and sends the count as event 204.
     */
    public static void checkUnReadNum(List<TotemUtilsBean> beans) {
        int unread = 0;
        if (beans != null) {
            for (TotemUtilsBean bean : beans) {
                if (bean.unread != null && !"0".equals(bean.unread)) {
                    unread++;
                }
            }
        }
        App.getInstance().execCallBack(Config.NET_RES_TOTEM_UTIL_NOTIFY, unread);
    }
}
