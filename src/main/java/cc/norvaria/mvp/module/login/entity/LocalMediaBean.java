/*
 * Holds one advert entry with its id, description, image, link URL and a local address, each
 * behind a plain getter and setter. It carries the same fields as MediaBean plus localAddress,
 * which is set separately from the others.
 */
package cc.norvaria.mvp.module.login.entity;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances go through Java serialization, and that works because
 * every field is a String, which is serializable too.
 */
public class LocalMediaBean implements Serializable {
    private String advertId;
    private String describe;
    private String image;
    private String url;
    private String localAddress;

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

    public void setLocalAddress(String localAddress) {
        this.localAddress = localAddress;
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

    public String getLocalAddress() {
        return localAddress;
    }
}
