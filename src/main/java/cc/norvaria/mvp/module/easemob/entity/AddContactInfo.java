/*
 * Holds a total count, kept as text, and a list of user profiles, both public and initially null.
 */
package cc.norvaria.mvp.module.easemob.entity;

import cc.norvaria.mvp.module.login.entity.UserProfile;

import java.util.ArrayList;

public class AddContactInfo {
    public String totalCount;
    public ArrayList<UserProfile> dataList;

}
