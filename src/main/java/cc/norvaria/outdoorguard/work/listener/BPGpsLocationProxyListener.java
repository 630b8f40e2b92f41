/*
 * Callback for location updates, delivered either as a single point or as a batch of points.
 */
package cc.norvaria.outdoorguard.work.listener;

import cc.norvaria.outdoorguard.util.BPLocationLatLng;

import java.util.List;

public interface BPGpsLocationProxyListener {
    void onLocationChange(BPLocationLatLng location);

    void onLocationChange(List<BPLocationLatLng> locations);
}
