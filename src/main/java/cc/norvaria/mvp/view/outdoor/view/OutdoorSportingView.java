/*
 * Declares the calls a presenter can make on a BaseView screen: report save errors by type, draw a
 * route from LatLng points, move group members on the map, open a report by file path, place a
 * downloaded head image at a coordinate, and cancel team sport.
 */
package cc.norvaria.mvp.view.outdoor.view;

import cc.norvaria.mvp.module.outdoor.entity.OutDoorGroupData;
import cc.norvaria.mvp.view.base.BaseView;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public interface OutdoorSportingView extends BaseView {


    void saveError(int type);

    void showPointsRoute(List<LatLng> points);

    void updateTeamLocation(ArrayList<OutDoorGroupData> groupList);

    void startReportActivity(String filePath);

    void onHeadImgDownLoad(String uid, String imgPath, LatLng latLng, String tag);

    void cancelTeamSport();
}
