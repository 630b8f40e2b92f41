/*
 * Serializable record of one planned training entry: String status, ids, template and coach
 * fields, comment data, counts, maxHr/avgHr/upperHr, strength and a list of TrainItemTypeBean.
 * Every scalar is null until set, and no setter converts or checks its value. Apart from the
 * list's element type, its fields match PersonalNumberBean except that it lacks describe and
 * shareImage. Its list setter copies its input the same way.
 */
package cc.norvaria.mvp.module.train.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class PersonalPlanDataBean implements Serializable {

	private String status;
	private String trainId;
	private String templateId;
	private String templateName;
	private String trainType;
	private String kCal;
	private String trimp;
	private String sportTime;
	private String coachName;
	private String isComment;
	private String comment; //评论内容
	private String trainDB;
	/**
	 * totalNum, doneNum and doneNum_request are counts stored as text, and each must be parsed
	 * before arithmetic. The three are set independently, and nothing here keeps them consistent.
	 */
	private String totalNum;
	private String doneNum;
	private String doneNum_request;
	private String image;
	private String trainDate;
	/**
	 * The element type differs from PersonalNumberBean, which holds TrainPersonalItemBean;
	 * serializing this bean writes every TrainItemTypeBean in the list.
	 */
	private ArrayList<TrainItemTypeBean> trainItem;
	/**
	 * maxHr, avgHr and upperHr are null until set, unlike PersonalTrainDetailsBean, where they
	 * start as "0".
	 */
	private String maxHr;
	private String avgHr;
	private String upperHr;
	private String strength;

	public String getDoneNum() {
		return doneNum;
	}

	public void setDoneNum(String doneNum) {
		this.doneNum = doneNum;
	}

	public String getTotalNum() {
		return totalNum;
	}

	public void setTotalNum(String totalNum) {
		this.totalNum = totalNum;
	}

	public String getDoneNum_request() {
		return doneNum_request;
	}

	public void setDoneNum_request(String doneNum_request) {
		this.doneNum_request = doneNum_request;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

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

	public String getTrainType() {
		return trainType;
	}

	public void setTrainType(String trainType) {
		this.trainType = trainType;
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

	public String getSportTime() {
		return sportTime;
	}

	public void setSportTime(String sportTime) {
		this.sportTime = sportTime;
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
		// Builds a fresh ArrayList from the argument, so the caller can keep changing its own list
		// without affecting this bean, and null throws NullPointerException. Example: passing a
		// list of two items and then clearing that list still leaves getTrainItem() with two
		// items.
		this.trainItem = new ArrayList<>(trainItem);
	}

	public String getTrainDate() {
		return trainDate;
	}

	public void setTrainDate(String trainDate) {
		this.trainDate = trainDate;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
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

	public String getStrength() {
		return strength;
	}

	public void setStrength(String strength) {
		this.strength = strength;
	}

	public String getUpperHr() {
		return upperHr;
	}

	public void setUpperHr(String upperHr) {
		this.upperHr = upperHr;
	}
}
