/*
 * Builds a display label for a device serial by filling the equipment_sn format with a type label
 * and the serial. Serials passing checkIsS02 get the aero label. Other serials starting with "1"
 * get the emg label. A null serial or any other serial gives "".
 */
package cc.norvaria.utils.equipment;

import android.content.Context;

import cc.norvaria.R;
import cc.norvaria.sdk.ble.manger.BPAerobicDevicesCheckUtils;

public class EquipmentUtils {
    public static String generateNameBySn(Context context,String sn) {
        if (sn != null) {
            if (BPAerobicDevicesCheckUtils.checkIsS02(sn)) {
                String sn_type=context.getResources().getString(R.string.equipment_sn_aero);
                return String.format(context.getResources().getString(R.string.equipment_sn),sn_type,sn);
            } else if (sn.startsWith("1")){
                String sn_type=context.getResources().getString(R.string.equipment_sn_emg);
                return String.format(context.getResources().getString(R.string.equipment_sn),sn_type,sn);
            }
        }
        return "";
    }
}
