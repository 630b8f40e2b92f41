package cc.norvaria.sdk.ble.dfu;

/**
 * A firmware package for the core: hardware and software version it is for, its change log, where
 * it was downloaded from and where it is saved.
 */
public class DfuUpdateInfo {
    public String hwVn;
    public String swVn;
    public String log;
    public String firmPackageUrl;
    public String filePath;
}
