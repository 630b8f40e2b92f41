/*
 * Groups a totalCount string with a list of Dyn entries.
 */
package cc.norvaria.mvp.module.me.entity;

import java.util.ArrayList;

public class DynamcisInfo {

    public String totalCount;

    public ArrayList<Dyn> dataList;
}
