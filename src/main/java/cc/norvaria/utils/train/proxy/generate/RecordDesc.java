/*
 * Fixed description texts for timeline entries. The number in each constant name matches the type
 * code of the entries it describes: 1 for status events, 2 for collection commands and connection,
 * 3 for position and electrode-off, and 4 for missing data.
 */
package cc.norvaria.utils.train.proxy.generate;

/**
 * Task    : 记录描述
 */
public interface RecordDesc {
    String TYPE_1_BACKGROUND = "应用后台";
    String TYPE_1_SCREEN_ON = "屏幕点亮";
    String TYPE_1_SCREEN_OFF = "屏幕关闭";
    String TYPE_1_SCREEN_PRESENT = "屏幕解锁";
    String TYPE_1_FOREGROUND = "应用前台";
    String TYPE_1_START_POWER = "开始电量";
    String TYPE_1_END_POWER = "结束电量";
    String TYPE_1_CONNECT = "连接状态";
    String TYPE_1_BLE_OFF = "蓝牙关闭";
    String TYPE_1_BLE_ON = "蓝牙打开";

    String TYPE_2_START_ECG = "发送采集指令（应用被杀，继续训练，多次触发）";
    String TYPE_2_STOP_ECG = "发送关闭指令";
    String TYPE_2_RE_CONNECT = "设备重连（设备信号强度），开启采集指令（多次）";
    String TYPE_2_DISCONNECT = "连接断开";

    String TYPE_3_POSITION = "位置变化";
    String TYPE_3_DOFF_START = "脱落开始";
    String TYPE_3_DOFF_END = "脱落结束";

    String TYPE_4_PREVIOUS_DATA_ERROR = "数据异常，此前60秒内没收到数据";
}
