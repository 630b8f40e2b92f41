/*
 * Serializable holder for one list entry: an id, title, image, web URL, summary, counts, flags and
 * a collect date, all stored as Strings through plain getters and setters. No setter checks or
 * converts its value, so each field stays null until set and keeps whatever text the caller passes
 * in.
 */
package cc.norvaria.mvp.module.train.entity;

import java.io.Serializable;

public class InformationListBean implements Serializable {
	
	private String articleId;
	private String title;
	private String image;
	private String webUrl;
	/**
	 * Counts are kept as text, so a value such as "15" must be parsed before arithmetic, and
	 * Integer.parseInt throws NumberFormatException on null or non-numeric text.
	 */
	private String likesNum;
	private String collectNum;
	private String forwardNum;
	/**
	 * These flags are Strings rather than booleans, so callers compare the text itself, and an
	 * unset flag is null, not false.
	 */
	private String isCollect;
	private String isLikes;
	private String summary;
	private String collectDate;

	public String getArticleId() {
		return articleId;
	}

	public void setArticleId(String articleId) {
		this.articleId = articleId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getWebUrl() {
		return webUrl;
	}

	public void setWebUrl(String webUrl) {
		this.webUrl = webUrl;
	}

	public String getLikesNum() {
		return likesNum;
	}

	public void setLikesNum(String likesNum) {
		this.likesNum = likesNum;
	}

	public String getCollectNum() {
		return collectNum;
	}

	public void setCollectNum(String collectNum) {
		this.collectNum = collectNum;
	}

	public String getForwardNum() {
		return forwardNum;
	}

	public void setForwardNum(String forwardNum) {
		this.forwardNum = forwardNum;
	}

	public String getIsCollect() {
		return isCollect;
	}

	public void setIsCollect(String isCollect) {
		this.isCollect = isCollect;
	}

	public String getIsLikes() {
		return isLikes;
	}

	public void setIsLikes(String isLikes) {
		this.isLikes = isLikes;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getCollectDate() {
		return collectDate;
	}

	public void setCollectDate(String collectDate) {
		this.collectDate = collectDate;
	}
}
