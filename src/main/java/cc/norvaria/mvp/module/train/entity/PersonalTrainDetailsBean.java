/*
 * Serializable detail record for one training entry. It holds String status, ids, template and
 * coach fields, counts, comment data, a description, images, a date, maxHr/avgHr/upperHr, strength
 * and a list of TrainItemTypeBean. Every field except maxHr, avgHr and upperHr starts null; those
 * three start as "0". No setter converts or checks its value, and the list is kept by reference
 * rather than copied.
 */
package cc.norvaria.mvp.module.train.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class PersonalTrainDetailsBean implements Serializable {

	private String status;
	private String trainId;
	private String templateId;
	private String templateName;
	private String trainType;
	/**
	 * Among the similar Personal* records here, only this bean has templateType, and it is
	 * separate from trainType.
	 */
	private String templateType;
	/**
	 * totalNum and doneNum are text counts: for example, "10" and "4" must be parsed before
	 * computing a ratio such as 4/10.
	 */
	private String totalNum;
	private String doneNum;
	private String kCal;
	private String trimp;
	private String sportTime;
	private String coachName;
	private String isComment;
	private String comment; //评论内容
	private String trainDB;
	private String describe;
	private String image;
	private String trainDate;
	/**
	 * Because these start at "0", a freshly built bean returns "0", not null, from getMaxHr,
	 * getAvgHr and getUpperHr. Parsing them before any setter runs therefore gives 0 instead of
	 * throwing, though a setter can still store null.
	 */
	private String maxHr = "0";
	private String avgHr = "0";
	private String upperHr = "0";
	private String strength;
	private String shareImage;

	/**
	 * Null until set; the list's elements are written along with this bean when it is serialized.
	 */
	private ArrayList<TrainItemTypeBean> trainItem;

	public String getTrainId() {
		return trainId;
	}

	public void setTrainId(String trainId) {
		this.trainId = trainId;
	}

	public String getTemplateId() {
		return templateId;
	}

	public void setTemplateId(String templateId) {
		this.templateId = templateId;
	}

	public String getTemplateName() {
		return templateName;
	}

	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}

	public String getTemplateType() {
		return templateType;
	}

	public void setTemplateType(String templateType) {
		this.templateType = templateType;
	}

	public String getTrainType() {
		return trainType;
	}

	public void setTrainType(String trainType) {
		this.trainType = trainType;
	}

	public String getTotalNum() {
		return totalNum;
	}

	public void setTotalNum(String totalNum) {
		this.totalNum = totalNum;
	}

	public String getDoneNum() {
		return doneNum;
	}

	public void setDoneNum(String doneNum) {
		this.doneNum = doneNum;
	}

	public String getkCal() {
		return kCal;
	}

	public void setkCal(String kCal) {
		this.kCal = kCal;
	}

	public String getTrimp() {
		return trimp;
	}

	public void setTrimp(String trimp) {
		this.trimp = trimp;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getSportTime() {
		return sportTime;
	}

	public void setSportTime(String sportTime) {
		this.sportTime = sportTime;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getCoachName() {
		return coachName;
	}

	public void setCoachName(String coachName) {
		this.coachName = coachName;
	}

	public String getIsComment() {
		return isComment;
	}

	public void setIsComment(String isComment) {
		this.isComment = isComment;
	}

	public String getDescribe() {
		return describe;
	}

	public void setDescribe(String describe) {
		this.describe = describe;
	}


	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getTrainDB() {
		return trainDB;
	}

	public void setTrainDB(String trainDB) {
		this.trainDB = trainDB;
	}

	public ArrayList<TrainItemTypeBean> getTrainItem() {
		return trainItem;
	}

	public void setTrainItem(ArrayList<TrainItemTypeBean> trainItem) {
		// Keeps the caller's list itself, unlike PersonalPlanDataBean.setTrainItem, which copies:
		// adding to the original list after this call also changes getTrainItem(), and null is
		// accepted and stored.
		this.trainItem = trainItem;
	}

	public String getMaxHr() {
		return maxHr;
	}

	public void setMaxHr(String maxHr) {
		this.maxHr = maxHr;
	}

	public String getAvgHr() {
		return avgHr;
	}

	public void setAvgHr(String avgHr) {
		this.avgHr = avgHr;
	}

	public String getUpperHr() {
		return upperHr;
	}

	public void setUpperHr(String upperHr) {
		this.upperHr = upperHr;
	}

	public String getStrength() {
		return strength;
	}

	public void setStrength(String strength) {
		this.strength = strength;
	}

	public String getShareImage() {
		return shareImage;
	}

	public void setShareImage(String shareImage) {
		this.shareImage = shareImage;
	}

	public String getTrainDate() {
		return trainDate;
	}

	public void setTrainDate(String trainDate) {
		this.trainDate = trainDate;
	}
}
