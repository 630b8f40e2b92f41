package cc.norvaria.mvp.module.train.entity;

/**
 * A video played during a rest in a course.
 */
public class RestVideo implements java.io.Serializable {
    private String file;

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }
}
