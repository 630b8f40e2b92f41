package cc.norvaria.utils.train.proxy.generate;

import java.util.ArrayList;

/**
 * Description : 生成操作记录
 */
public class OperationProxyUtils {
    /**
     * 创建数据条目
     *
     * @param type  类型
     * @param desc  描述
     * @param exten 拓展
     * @return 返回一个条目
     */
    public static OperationRecordBean generateBean(int type, String desc, String exten) {
        // rssi stays 0 and offset null, unlike records built by addRecord in
        // ProcessDataOperationProxy.
        OperationRecordBean bean = new OperationRecordBean();
        bean.stamp = (int) (System.currentTimeMillis() / 1000);
        bean.type = type;
        bean.desc = desc;
        bean.extens = exten;
        return bean;
    }

    /**
     * seconds to "mm:ss" string
     *
     * @param day source time in seconds
     * @return formatted time
     */
    public static String seconds2Hour(int day) {
        // Minutes are not capped, e.g. 3725 seconds gives "62:05".
        int m = day / 60;
        int s = day % 60;
        String mStr = "";
        String sStr = "";
        if (m > 9) mStr += m;
        else mStr += "0" + m;
        if (s > 9) sStr += s;
        else sStr += "0" + s;
        return mStr + ":" + sStr;
    }

    /**
     * heartRate data check:
     * at least 120 values and at least a fifth of them zero
     *
     * @param datas heart rate data list
     * @return true when the share of zero values reaches a fifth
     */
    public static boolean verificationData(ArrayList<Integer> datas) {
        // The threshold uses integer division: 120 values need 24 zeros and 129 values need 25.
        // The method returns as soon as the count is reached.
        if (datas != null && datas.size() >= 120) {
            int count = 0;
            for (Integer data : datas) {
                if (data == 0 && ++count >= datas.size() / 5) return true;
            }
        }
        return false;
    }
}
