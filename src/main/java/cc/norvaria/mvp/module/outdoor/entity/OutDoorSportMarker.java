/*
 * Pairs a map Marker with a user id, marker id and tag; the constructor sets all four from its
 * arguments.
 */
package cc.norvaria.mvp.module.outdoor.entity;

import com.amap.api.maps.model.Marker;

/**
 * 户外团队的marker分类
 */
public class OutDoorSportMarker {
    public Marker marker;
    public String markerId;
    public String userId;
    public String tag;

    public OutDoorSportMarker(String userId, Marker marker, String markerId, String tag) {
        this.userId = userId;
        this.marker = marker;
        this.markerId = markerId;
        this.tag = tag;
    }
}
