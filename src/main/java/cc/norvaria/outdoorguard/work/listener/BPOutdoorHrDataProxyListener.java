/*
 * Callback that receives heart-rate and breathing values as integers.
 */
package cc.norvaria.outdoorguard.work.listener;

public interface BPOutdoorHrDataProxyListener {
    void bleHeartData(int heart);

    void bleBreathData(int breath);
}
