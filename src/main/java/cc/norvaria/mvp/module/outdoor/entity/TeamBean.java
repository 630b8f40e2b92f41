/*
 * A team's ids and counts held as strings, plus a route that may be null.
 */
package cc.norvaria.mvp.module.outdoor.entity;

import android.support.annotation.Nullable;

public class TeamBean {
    public String routeId;
    public String sportType;
    public String teamId;
    public String teamNum;
    public String memberTotal;
    public String makerId;
    @Nullable
    public RouteBean routeInfo;

}
