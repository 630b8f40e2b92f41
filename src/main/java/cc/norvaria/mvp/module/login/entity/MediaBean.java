/*
 * Holds one advert entry with its id, description, image and link URL, behind plain getters and
 * setters. Unlike LocalMediaBean it has no local address and is not Serializable.
 */
package cc.norvaria.mvp.module.login.entity;

public class MediaBean {
    private String advertId;
    private String describe;
    private String image;
    private String url;

    public void setImage(String image) {
        this.image = image;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setAdvertId(String advertId) {
        this.advertId = advertId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAdvertId() {
        return advertId;
    }

    public String getDescribe() {
        return describe;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
