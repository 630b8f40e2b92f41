/*
 * Serializable summary of one training entry. It holds status, ids, template and coach data,
 * comment fields, maxHr/avgHr/upperHr, strength, counts, images and a list of
 * TrainPersonalItemBean. All scalars are Strings with no conversion or checks, so each field is
 * null until set and holds whatever text it is given. The item list is the only field whose setter
 * copies its input. PersonalHisCacheData nests one instance of this bean, so serializing that
 * snapshot also serializes this bean and its list.
 */
package cc.norvaria.mvp.module.train.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class PersonalNumberBean implements Serializable {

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
	 * doneNum and totalNum are counts held as text, for example "3" and "8". They must be parsed
	 * before any comparing or dividing, and Integer.parseInt throws NumberFormatException on null.
	 */
	private String doneNum;
	private String maxHr;
	private String avgHr;
	private String upperHr;
	private String strength;
	private String shareImage;
	private String totalNum;
	/**
	 * Kept apart from doneNum: the two counts are set independently, and nothing here keeps them
	 * equal.
	 */
	private String doneNum_request; // 请求完成数量;
	private String describe; // 活动描述;
	private String image; //活动图片;
	private String trainDate;
	/**
	 * Java serialization of this bean also writes each TrainPersonalItemBean in the list, so that
	 * type must be serializable as well.
	 */
	private ArrayList<TrainPersonalItemBean> trainItem;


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

	public ArrayList<TrainPersonalItemBean> getTrainItem() {
		return trainItem;
	}

	public void setTrainItem(ArrayList<TrainPersonalItemBean> trainItem) {
		// Copies the incoming list, so later changes to the caller's list do not reach this bean,
		// and a null argument throws NullPointerException from the ArrayList copy constructor.
		// getTrainItem returns the stored copy itself.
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

	public String getDescribe() {
		return describe;
	}

	public void setDescribe(String describe) {
		this.describe = describe;
	}

	public String getShareImage() {
		return shareImage;
	}

	public void setShareImage(String shareImage) {
		this.shareImage = shareImage;
	}
}
