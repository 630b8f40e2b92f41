package cc.norvaria.mvp.module.train.entity;

/**
 * Reply of a class photo upload.
 */
public class ImageBean {
    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
