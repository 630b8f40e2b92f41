/*
 * Pairs a photo id with the image URL string for that photo; both are null until set, and neither
 * is checked.
 */
package cc.norvaria.mvp.module.train.entity;

import java.io.Serializable;

public class UserPhotoBean implements Serializable {
    private String imageUrl;
    private String photoId;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPhotoId() {
        return photoId;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }
}
