package cc.norvaria.mvp.module.train.entity;

/**
 * A music file played during a course.
 */
public class MusicBean implements java.io.Serializable {
    private String file;

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }
}
