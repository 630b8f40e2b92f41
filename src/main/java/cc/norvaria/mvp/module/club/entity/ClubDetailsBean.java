/*
 * Serializable container for a club's details: a ClubInfoBean, gallery strings, a list of
 * BannerData and a CoachData, each reached through a plain getter and setter pair.
 */
package cc.norvaria.mvp.module.club.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class ClubDetailsBean implements Serializable {
    private ClubInfoBean clubInfo;
    private ArrayList<String> clubGallery;
    private ArrayList<BannerData> bannerData;
    private CoachData coachData;

    public ArrayList<BannerData> getBannerData() {
        return bannerData;
    }

    public void setBannerData(ArrayList<BannerData> bannerData) {
        this.bannerData = bannerData;
    }

    public CoachData getCoachData() {
        return coachData;
    }

    public void setCoachData(CoachData coachData) {
        this.coachData = coachData;
    }

    public ClubInfoBean getClubInfo() {
        return clubInfo;
    }

    public void setClubInfo(ClubInfoBean clubInfo) {
        this.clubInfo = clubInfo;
    }

    /**
     * The getters return the stored list itself rather than a copy, so a caller that modifies it
     * changes this bean. The setters likewise keep the reference they are passed.
     */
    public ArrayList<String> getClubGallery() {
        return clubGallery;
    }

    public void setClubGallery(ArrayList<String> clubGallery) {
        this.clubGallery = clubGallery;
    }
}
