/*
 * Hosts the device management screen and picks the fragment that fills it from the stored binding
 * state: an S02 panel when the bound device's serial passes the S02 check, otherwise a setup
 * guide. The bond screen reports back through onActivityResult, after which the chosen device may
 * be shown and is passed to the presenter to bind on the server; unbinding returns to the guide.
 * Every resume re-checks location permissions. Every fragment change in this class goes through
 * showFragment, which swaps the content area and sets the matching title.
 */
package cc.norvaria.mvp.view.equipment.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import cc.norvaria.R;
import cc.norvaria.mvp.presenter.equipment.EquipmentBondPresenterImpl;
import cc.norvaria.mvp.view.equipment.fragment.EquipmentGuideFragment;
import cc.norvaria.mvp.view.equipment.fragment.EquipmentS02Fragment;
import cc.norvaria.mvp.view.equipment.view.EquipmentBondView;
import cc.norvaria.sdk.ble.manger.BPAerobicDevicesCheckUtils;
import cc.norvaria.sdk.ble.utils.DeviceInfo;
import cc.norvaria.spref.BlePrefHelper;

import javax.inject.Inject;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class EquipmentActivity extends EquipmentBaseActivity implements EquipmentBondView {
    @Inject
    EquipmentBondPresenterImpl equipmentPresenter;

    /**
     * Both strings serve as switch keys in showFragment and as the fragment manager tags used to
     * find an already added fragment.
     */
    private final String TYPE_S02 = "type_s02";
    private final String TYPE_GUIDE = "type_guide";

    /**
     * Coarse and fine location, which Android requires before Bluetooth LE scans return results;
     * checked again on each resume.
     */
    private String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    @Override
    protected void setPresenter() {
        // Hands the injected presenter to the base class, so it only works once initInject has
        // filled equipmentPresenter.
        mPresenter = equipmentPresenter;
    }

    @Override
    protected void initInject() {
        mEquipmentComponent.inject(this);
    }
    @Override
    protected int getContentView() {
        return R.layout.activity_equipment;
    }

    @Override
    protected void initView() {

        getTitleLeftImageButton().setVisibility(View.VISIBLE);

        initBondCoreStatus();
        equipmentPresenter.onBindView(this);

    }

    @Override
    protected void onHandle(Message msg) {

    }

    /**
     * Reads the saved binding flag and device: only a bound device whose serial passes the S02
     * check gets the S02 panel, while an unbound state or any other device falls back to the
     * guide.
     */
    public void initBondCoreStatus(){


        if (BlePrefHelper.getInstance().getIsBindingDevice()){

            DeviceInfo info = BlePrefHelper.getInstance().getDeviceInfo();
            if (BPAerobicDevicesCheckUtils.checkIsS02(info.sn)){
                showFragment(TYPE_S02);
            }else {
                showFragment(TYPE_GUIDE);
            }

        }else {
            showFragment(TYPE_GUIDE);
        }

    }

    /**
     * Switches to the guide first, then passes the device to the presenter to unbind, so the
     * screen changes without waiting on the presenter.
     */
    public void unBondCore(DeviceInfo info){
        showFragment(TYPE_GUIDE);
        equipmentPresenter.unBondDevice(info);
    }

    /**
     * Builds one transaction per call: a fragment missing from the manager is created and replaces
     * whatever occupies fl_content under its tag, while one already registered is only shown;
     * either way the title is set to match.
     */
    private void showFragment(String fragmentTag){

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        switch (fragmentTag){
            case TYPE_S02:
                Fragment fragment = fragmentManager.findFragmentByTag(TYPE_S02);
                if (fragment == null){
                    fragment = new EquipmentS02Fragment();
                    transaction.replace(R.id.fl_content, fragment , TYPE_S02);
                }else {
                    transaction.show(fragment);
                }
                //设置标题
                setTitle(getResources().getString(R.string.me_equipment_management));
                break;

            case TYPE_GUIDE:
                Fragment guideFragment = fragmentManager.findFragmentByTag(TYPE_GUIDE);
                if (guideFragment == null){
                    guideFragment = new EquipmentGuideFragment();
                    transaction.replace(R.id.fl_content, guideFragment , TYPE_GUIDE);
                }else {
                    transaction.show(guideFragment);
                }

                //设置标题
                setTitle(getResources().getString(R.string.equipment_title_name));

                break;

        }
        // commitAllowingStateLoss lets the swap run even after state has been saved, as can happen
        // when called from onActivityResult, at the cost of the change being lost if the activity
        // is later restored.
        transaction.commitAllowingStateLoss();

    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }


    @Override
    public void showProgress(boolean pullToRefresh) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorMsg(String errorMsg) {

    }

    @Override
    public void bondSucceed() {

    }

    @Override
    public void bondFail() {

    }

    @Override
    public void onClickView(View v) {
        // Only the title bar's left button is handled; it closes the screen.
        if (v == getTitleLeftImageButton()){
            finish();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the bond screen's result code triggers handling; the request code is not checked,
        // and any other result leaves the screen as it is.
        if (resultCode == EquipmentBondActivity.EQUIPMENT_BOND_RESULT){
            handleResultData(data);
        }

    }

    private void handleResultData(Intent data) {
        //更新fragment
        //请求网络绑定设备
        if (data != null){
            try {
                // If the extra is missing, info is null and reading info.sn throws; the catch
                // below swallows that, so nothing is shown and nothing is bound.
                DeviceInfo info = (DeviceInfo) data.getSerializableExtra("DeviceInfo");
                // A non-S02 device keeps the current fragment but is still sent to the presenter
                // for binding.
                if (BPAerobicDevicesCheckUtils.checkIsS02(info.sn)){
                    showFragment(TYPE_S02);
                }
                equipmentPresenter.bindingToNet(info);

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so after a denial the request is made again when the user returns
        // to this screen.
        checkAccessPermission();
    }

    /**
     * 检查权限
     */
    private void checkAccessPermission(){
        if (!EasyPermissions.hasPermissions(this, perms)) {
            // Request code 0, a rationale string and a dialog theme go to EasyPermissions, which
            // may show the rationale dialog before the system permission prompt.
            PermissionRequest request = new PermissionRequest.Builder(this, 0, perms)
                    .setRationale(R.string.permisson_add)
                    .setTheme(R.style.permission_dialog)
                    .build();
            EasyPermissions.requestPermissions(request);

        }
    }

}
