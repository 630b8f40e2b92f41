/*
 * Plain holder for one banner: image, name, URL and a jump type and value, each a String with a
 * getter and setter and no checks or defaults, so any field not set reads as null; unlike the club
 * list beans it is not Serializable.
 */
package cc.norvaria.mvp.module.club.entity;

/**
 * A club banner and where tapping it leads.
 */
public class BannerData {
    private String img;
    private String jumpType;
    private String jumpValue;
    private String name;
    private String url;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public String getJumpValue() {
        return jumpValue;
    }

    public void setJumpValue(String jumpValue) {
        this.jumpValue = jumpValue;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
