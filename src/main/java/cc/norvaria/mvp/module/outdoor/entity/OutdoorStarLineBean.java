/*
 * Wraps a list of RouteBean entries together with an int total.
 */
package cc.norvaria.mvp.module.outdoor.entity;

import java.util.ArrayList;

/**
 * 精选线路
 */
public class OutdoorStarLineBean {

    public ArrayList<RouteBean> dataList;
    public int total;
}
