/*
 * Serializable holder of an article id and a collect count, both strings declared after their
 * accessors and null until set.
 */
package cc.norvaria.mvp.module.train.entity;

import java.io.Serializable;

/**
 * 查看是否收藏文章
 */
public class InformationCollectBean implements Serializable {
    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(String collectNum) {
        this.collectNum = collectNum;
    }

    private String articleId;
    private String collectNum;
}
