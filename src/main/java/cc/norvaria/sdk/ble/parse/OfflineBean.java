package cc.norvaria.sdk.ble.parse;

/**
 * One offline sample: its item id, time stamp (epoch seconds) and value.
 */
public class OfflineBean {
    public int item;
    public int timeStamp;
    public int data;
}
