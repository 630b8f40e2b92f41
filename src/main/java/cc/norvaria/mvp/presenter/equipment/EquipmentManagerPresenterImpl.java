/*
 * Presenter for the device management screen that drives a ConvenientBanner. initBanner sets the
 * pages and indicators and starts auto-turning. stopBanner and startTurn change the turning state
 * only when the banner is in the opposite state.
 */
package cc.norvaria.mvp.presenter.equipment;

import android.support.annotation.Nullable;

import cc.norvaria.R;
import cc.norvaria.mvp.module.equipment.entity.EquipmentGuideBean;
import cc.norvaria.mvp.presenter.base.BasePresenter;
import cc.norvaria.mvp.view.equipment.activity.EquipmentGuideHolder;
import cc.norvaria.mvp.view.equipment.view.EquipmentManagerView;
import cc.norvaria.widget.convenientbanner.CBViewHolderCreator;
import cc.norvaria.widget.convenientbanner.ConvenientBanner;

import java.util.ArrayList;

import javax.inject.Inject;

public class EquipmentManagerPresenterImpl extends BasePresenter<EquipmentManagerView, Nullable> implements EquipmentManagerPresenter {

    @Inject
    public EquipmentManagerPresenterImpl() {
    }

    @Override
    public void unBondDevice() {

    }

    @Override
    public void initBanner(ConvenientBanner banner) {
        ArrayList<EquipmentGuideBean> mGuidePics = new ArrayList<>();
        // Each page holder comes from this creator, which returns a new EquipmentGuideHolder on
        // every call; the two drawables are the normal and selected indicator images.
        banner.setPages(
                new CBViewHolderCreator<EquipmentGuideHolder>() {
                    @Override
                    public EquipmentGuideHolder createHolder() {
                        return new EquipmentGuideHolder();
                    }
                }, mGuidePics)
                .setPageIndicator(new int[]{R.drawable.data_indicator_normal,
                        R.drawable.data_indicator_select})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .startTurning(3000);
    }

    @Override
    public void stopBanner(ConvenientBanner banner) {
        // Checking isTurning first means stop does nothing on a banner that is already stopped,
        // and startTurn below does not restart one that is already turning; both use the same 3000
        // interval as initBanner.
        if (banner.isTurning()) {
            banner.stopTurning();
        }
    }

    @Override
    public void startTurn(ConvenientBanner banner) {
        if (!banner.isTurning()) {
            banner.startTurning(3000);
        }
    }

    @Override
    public void startUpdateSw() {

    }

    @Override
    public void startUpdateBle() {

    }
}
