/*
 * Persists outdoor sport options and one selected start route, with the route spread over six
 * string keys. setOutdoorStartLineBean writes all six from a RouteBean or blanks them.
 * getOutdoorStartLineBean rebuilds a RouteBean only while a non-empty route id is stored, so the
 * id key alone decides whether a route counts as chosen. Callers reach the file through a lazily
 * created shared instance.
 */
package cc.norvaria.spref;

import android.content.Context;
import android.content.SharedPreferences;

import cc.norvaria.App;
import cc.norvaria.mvp.module.outdoor.entity.RouteBean;

/**
 * Stores outdoor sport settings and the chosen start route in the private file "norvaria_outdoor".
 * Most setters use apply(). setIsNeedShowPermission and clearAll use commit(), which writes to
 * disk before returning.
 */
public class OutdoorPrefHelper {
    private SharedPreferences mSharedPre;
    /**
     * Public and non-final, so callers can read or replace it; the public constructor also allows
     * extra instances over the same file.
     */
    public static OutdoorPrefHelper mInstance;
    private static final String OUTDOOR_SPORT_SCREEN_LIGHT = "outdoor_sport_screen";
    private static final String OUTDOOR_SPORT_TEAM_NUM = "outdoor_sport_team_num";
    private static final String OUTDOOR_SPORT_START_LINE_ID = "outdoor_sport_startline_id";
    private static final String OUTDOOR_SPORT_START_LINE_NAME = "outdoor_sport_startline_name";
    private static final String OUTDOOR_SPORT_START_LINE_TYPE = "outdoor_sport_startline_type";
    private static final String OUTDOOR_SPORT_START_LINE_DISTANCE = "outdoor_sport_startline_distance";
    private static final String OUTDOOR_SPORT_START_LINE_FILEURL = "outdoor_sport_startline_fileurl";
    private static final String OUTDOOR_SPORT_START_LINE_FILENAME = "outdoor_sport_startline_filename";
    private static final String IS_NEED_SHOW_PERMISSION = "Is_need_show_permission";

    public OutdoorPrefHelper() {
        mSharedPre = App.getAppContext().getSharedPreferences("norvaria_outdoor", Context.MODE_PRIVATE);
    }

    /**
     * Creates the instance on the first call, then returns whatever mInstance holds while it stays
     * non-null.
     */
    public static OutdoorPrefHelper getInstance() {
        if (mInstance == null) {
            synchronized (OutdoorPrefHelper.class) {
                mInstance = new OutdoorPrefHelper();
            }
        }
        return mInstance;
    }
    public boolean getOutdoorSportScreenLight(){
        // Defaults are false for the screen flag and "" for the team number.
        return mSharedPre.getBoolean(OUTDOOR_SPORT_SCREEN_LIGHT, false);
    }
    public void setOutdoorSportScreenLight(boolean b){
        mSharedPre.edit().putBoolean(OUTDOOR_SPORT_SCREEN_LIGHT, b).apply();
    }
    public String getCurrentSportTeamNum(){
        return mSharedPre.getString(OUTDOOR_SPORT_TEAM_NUM, "");
    }
    public void setCurrentSportTeamNum(String data){
        mSharedPre.edit().putString(OUTDOOR_SPORT_TEAM_NUM, data).apply();
    }
    /**
     * The route accessors are private, so the route is read and written only as a whole through
     * the two RouteBean methods.
     */
    private String getCurrentStartLineId(){
        return mSharedPre.getString(OUTDOOR_SPORT_START_LINE_ID, "");
    }
    private void setCurrentStartLineId(String data){
        mSharedPre.edit().putString(OUTDOOR_SPORT_START_LINE_ID, data).apply();
    }
    private String getCurrentStartLineName(){
        return mSharedPre.getString(OUTDOOR_SPORT_START_LINE_NAME, "");
    }
    private void setCurrentStartLineName(String data){
        mSharedPre.edit().putString(OUTDOOR_SPORT_START_LINE_NAME, data).apply();
    }
    private String getCurrentStartLineSportType(){
        // Falls back to "3" only when the key is absent. After setOutdoorStartLineBean(null) it
        // holds "" instead, while a null sportType in a RouteBean removes the key and brings "3"
        // back.
        return mSharedPre.getString(OUTDOOR_SPORT_START_LINE_TYPE, "3");
    }
    private void setCurrentStartLineSportType(String data){
        mSharedPre.edit().putString(OUTDOOR_SPORT_START_LINE_TYPE, data).apply();
    }
    private String getCurrentStartLineDistance(){
        return mSharedPre.getString(OUTDOOR_SPORT_START_LINE_DISTANCE, "");
    }
    private void setCurrentStartLineDistance(String data){
        mSharedPre.edit().putString(OUTDOOR_SPORT_START_LINE_DISTANCE, data).apply();
    }
    private String getCurrentStartLineFileUrl(){
        return mSharedPre.getString(OUTDOOR_SPORT_START_LINE_FILEURL, "");
    }
    private void setCurrentStartLineFileUrl(String data){
        mSharedPre.edit().putString(OUTDOOR_SPORT_START_LINE_FILEURL, data).apply();
    }
    private String getCurrentStartLineFileName(){
        return mSharedPre.getString(OUTDOOR_SPORT_START_LINE_FILENAME, "");
    }
    private void setCurrentStartLineFileName(String data){
        mSharedPre.edit().putString(OUTDOOR_SPORT_START_LINE_FILENAME, data).apply();
    }

    /**
     * Reads false until set.
     */
    public boolean getIsNeedShowPermission() {
        return mSharedPre.getBoolean(IS_NEED_SHOW_PERMISSION, false);
    }

    public void setIsNeedShowPermission(boolean data) {
        mSharedPre.edit().putBoolean(IS_NEED_SHOW_PERMISSION, data)
                .commit();
    }
    public void setOutdoorStartLineBean(RouteBean routeBean){
        // A null route writes "" to every route key rather than removing them, which makes
        // getOutdoorStartLineBean return null.
        if(routeBean==null){
            setCurrentStartLineId("");
            setCurrentStartLineName("");
            setCurrentStartLineSportType("");
            setCurrentStartLineFileUrl("");
            setCurrentStartLineFileName("");
            setCurrentStartLineDistance("");
        }else{
            // A null routeId removes the id key, so the getter reads "" and the route counts as
            // unset even though the other fields were written.
            setCurrentStartLineId(routeBean.routeId);
            setCurrentStartLineName(routeBean.routeName);
            setCurrentStartLineSportType(routeBean.sportType);
            setCurrentStartLineFileUrl(routeBean.latLngUrl);
            setCurrentStartLineFileName(routeBean.latLngFile);
            setCurrentStartLineDistance(routeBean.kmTotal);
        }
    }
    public RouteBean getOutdoorStartLineBean(){
        RouteBean routeBean=null;
        // Only the id is checked. A stored name or URL without an id still yields null.
        if(getCurrentStartLineId().equals("")){
        }else{
            routeBean = new RouteBean();
            routeBean.routeId=getCurrentStartLineId();
            routeBean.routeName=getCurrentStartLineName();
            routeBean.sportType=getCurrentStartLineSportType();
            routeBean.latLngUrl=getCurrentStartLineFileUrl();
            routeBean.latLngFile=getCurrentStartLineFileName();
            routeBean.kmTotal=getCurrentStartLineDistance();
        }
        return routeBean;
    }
    /**
     * Wipes every outdoor key, settings and permission flag as well as the route.
     */
    public void clearAll() {
        mSharedPre.edit().clear().commit();
    }
}
