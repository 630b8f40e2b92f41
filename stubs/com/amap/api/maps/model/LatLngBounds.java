// Stand-in for the map SDK com.amap.api.maps (3dmap 6.0.0): its renderer needs native libraries built for
// devices only, so under Robolectric the called members are re-done here on a plain Canvas.
package com.amap.api.maps.model;

/** The smallest box holding the included positions. */
public class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public static class Builder {
        private double south = Double.MAX_VALUE;
        private double north = -Double.MAX_VALUE;
        private double west = Double.MAX_VALUE;
        private double east = -Double.MAX_VALUE;

        public Builder include(LatLng p) {
            south = Math.min(south, p.latitude);
            north = Math.max(north, p.latitude);
            west = Math.min(west, p.longitude);
            east = Math.max(east, p.longitude);
            return this;
        }

        public LatLngBounds build() {
            return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        }
    }
}
