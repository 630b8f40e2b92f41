package cc.norvaria.outdoorguard.work;

import cc.norvaria.outdoorguard.util.BPLocationLatLng;
import cc.norvaria.outdoorguard.util.OutdoorTempBean;

/**
 * Screen side of a running outdoor session: what the tracking service sends to the live screen
 * through BPOutdoorControlUtil. Calls may come from any thread.
 */
public interface BPOutdoorProcessDataView {
    /** The first usable fix of the session. */
    void initLocation(BPLocationLatLng traceLocation);

    /** The live values, once a second. */
    void updateUI(OutdoorTempBean outdoorTempBean);

    /** The service stopped; a finished session is ready in BPOutdoorProcessDataHelper. */
    void stopFromServer();

    /** The keep-alive asks for the single-pixel screen. */
    void startSinglePixelActivity();
}
