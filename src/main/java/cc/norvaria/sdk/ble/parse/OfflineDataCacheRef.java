package cc.norvaria.sdk.ble.parse;

/**
 * Holds the session of the last offline download; null when it brought nothing.
 */
public class OfflineDataCacheRef {
    private static final OfflineDataCacheRef INSTANCE = new OfflineDataCacheRef();
    private OfflineResultData offlineResultData;

    public static OfflineDataCacheRef getInstance() {
        return INSTANCE;
    }

    public OfflineResultData getOfflineResultData() {
        return offlineResultData;
    }

    public void setOfflineResultData(OfflineResultData offlineResultData) {
        this.offlineResultData = offlineResultData;
    }
}
