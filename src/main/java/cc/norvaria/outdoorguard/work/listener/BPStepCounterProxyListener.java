/*
 * Callback told how many new steps were counted since the last report.
 */
package cc.norvaria.outdoorguard.work.listener;

public interface BPStepCounterProxyListener {
    void onStepCounterAdd(int addNum);
}
