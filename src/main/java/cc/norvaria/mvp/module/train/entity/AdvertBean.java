package cc.norvaria.mvp.module.train.entity;

import java.io.Serializable;

/**
 * One ad banner of the discover page: its image.
 */
public class AdvertBean implements Serializable {
    private String image;

    public String getImage() {
        return image;
    }
}
