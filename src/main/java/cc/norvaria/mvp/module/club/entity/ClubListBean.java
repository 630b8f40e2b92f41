/*
 * One club row, Serializable with only String fields; every field is read-only here except
 * isDefault, the only one a caller can change after the object is filled. status and isDefault are
 * text, so checks compare strings and must allow null.
 */
package cc.norvaria.mvp.module.club.entity;

import java.io.Serializable;

/**
 * One club: id, name, address, cover picture, the user's membership status and default flag.
 */
public class ClubListBean implements Serializable {
    private String clubId;
    private String clubName;
    private String address;
    private String venue;
    private String status;
    private String isDefault;

    public String getClubId() {
        return clubId;
    }

    public String getClubName() {
        return clubName;
    }

    public String getAddress() {
        return address;
    }

    public String getVenue() {
        return venue;
    }

    public String getStatus() {
        return status;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }
}
