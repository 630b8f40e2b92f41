/*
 * One route held entirely as strings, including a coordinate file and a coordinate URL.
 */
package cc.norvaria.mvp.module.outdoor.entity;

public class RouteBean {
    public String imageUrl;
    public String kmTotal;
    public String latLngFile;
    public String latLngUrl;
    public String routeId;
    public String routeName;
    public String sportType;
}
