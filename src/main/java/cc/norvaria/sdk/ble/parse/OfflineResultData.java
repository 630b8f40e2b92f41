package cc.norvaria.sdk.ble.parse;

import java.util.ArrayList;
import java.util.List;

/**
 * One offline session downloaded from the core: heart and breath rate, one value per second from
 * timeStamp (epoch seconds), and the contact/noise events.
 */
public class OfflineResultData {
    public List<Integer> hrData = new ArrayList<>();
    public List<Integer> brData = new ArrayList<>();
    public List<HrBrErrBean> hrBrErrData = new ArrayList<>();
    public int timeStamp;
}
