package cc.norvaria.mvp.module.train.entity;

import java.io.Serializable;

/**
 * A tag of a coached action: a muscle (type 0) or a note (type 1).
 */
public class TagsBean implements Serializable {
    private String tagId;
    private String tagName;
    private int tagType;

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public int getTagType() {
        return tagType;
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }
}
