/*
 * Declares the in-session operations of an outdoor sport: uploading the result, cancelling or
 * updating a team session, and fetching avatar images and a start-line archive.
 */
package cc.norvaria.mvp.presenter.outdoor;

import cc.norvaria.net.service.OutDoorApiService;
import cc.norvaria.outdoorguard.util.OutdoorTempBean;
import cc.norvaria.outdoorguard.util.UploadSportBean;

import com.amap.api.maps.model.LatLng;

public interface OutdoorSportingPresenter {

    void upload(UploadSportBean resultBean);

    void cancleSport(String sportTeamID,OutDoorApiService outDoorApiService);

    void updateLocation(String sportTeamID, OutdoorTempBean outdoorTempBean,OutDoorApiService outDoorApiService);

    void downloadHeadImg(String userID, String headUrl, LatLng latlng,String tag);

    void downLoadStartLine(String urlPath,String fileName);

}
