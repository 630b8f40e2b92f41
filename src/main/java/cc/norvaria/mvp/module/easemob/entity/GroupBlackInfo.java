/*
 * Holds a single public list of strings, which is null until assigned.
 */
package cc.norvaria.mvp.module.easemob.entity;

import java.util.ArrayList;

public class GroupBlackInfo {
    public ArrayList<String > userList;
}
