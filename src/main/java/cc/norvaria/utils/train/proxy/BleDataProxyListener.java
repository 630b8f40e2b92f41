/*
 * Callback contract with five methods: notices of heart and breath readings, disconnection and a
 * module switch, an int getter for the current sport time, and a setter taking an
 * OnAppStatusHelper.
 */
package cc.norvaria.utils.train.proxy;

import cc.norvaria.utils.train.proxy.receiver.OnAppStatusHelper;

/**
 * 蓝牙数据代理监听
 */

public interface BleDataProxyListener {
    /**
     * 心率或者呼吸广播
     *
     * @param heart
     * @param breath
     */
    void bleHeartBreath(int heart, int breath);

    /**
     * 蓝牙断开连接
     */
    void bleDisconnect();

    /**
     * 蓝牙模块切换
     */
    void bleModuleChange();

    /**
     * 获取运动时长
     *
     * @return
     */
    int getCurrentSportTime();

    void setOnAppStatusHelper(OnAppStatusHelper onAppStatusHelper);
}
