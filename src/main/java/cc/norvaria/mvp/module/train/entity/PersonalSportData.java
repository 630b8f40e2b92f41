/*
 * Serializable flat record of one session: ids, dates, a zip file path, a verification string and
 * String metrics, with no nested objects or lists. Every field is a String that starts null and is
 * stored as passed, so Java serialization writes only Strings and callers must parse numbers
 * themselves.
 */
package cc.norvaria.mvp.module.train.entity;

import java.io.Serializable;

public class PersonalSportData implements Serializable {

	private String trainId;
	private String sportTime;
	private String kCal;
	private String heart;
	private String trimp;
	private String iEmg;
	/**
	 * Unlike the beans that hold trainItem as a list, this one keeps it as a single String, so it
	 * carries only whatever text the caller stores.
	 */
	private String trainItem;
	/**
	 * Kept as an opaque String; nothing here computes it or checks it against the other fields.
	 */
	private String verification;

	private String doneDate;
	private String studentId;
	private String zipFilePath;
	/**
	 * strength, upperHr, avgHr and maxHr are text and must be parsed before comparing, since
	 * string order differs from numeric order: for example, "90" sorts after "180".
	 */
	private String strength;
	private String upperHr;
	private String avgHr;
	private String maxHr;
	private String startDate;

	public String getVerification() {
		return verification;
	}

	public void setVerification(String verification) {
		this.verification = verification;
	}

	public String getTrainId() {
		return trainId;
	}

	public void setTrainId(String trainId) {
		this.trainId = trainId;
	}

	public String getSportTime() {
		return sportTime;
	}

	public void setSportTime(String sportTime) {
		this.sportTime = sportTime;
	}

	public String getkCal() {
		return kCal;
	}

	public void setkCal(String kCal) {
		this.kCal = kCal;
	}

	public String getHeart() {
		return heart;
	}

	public void setHeart(String heart) {
		this.heart = heart;
	}

	public String getTrimp() {
		return trimp;
	}

	public void setTrimp(String trimp) {
		this.trimp = trimp;
	}

	public String getiEmg() {
		return iEmg;
	}

	public void setiEmg(String iEmg) {
		this.iEmg = iEmg;
	}

	public String getTrainItem() {
		return trainItem;
	}

	public void setTrainItem(String trainItem) {
		this.trainItem = trainItem;
	}

	public String getDoneDate() {
		return doneDate;
	}

	public void setDoneDate(String doneDate) {
		this.doneDate = doneDate;
	}

	public String getStudentId() {
		return studentId;
	}

	public void setStudentId(String studentId) {
		this.studentId = studentId;
	}

	public String getZipFilePath() {
		return zipFilePath;
	}

	public void setZipFilePath(String zipFilePath) {
		this.zipFilePath = zipFilePath;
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

	public String getAvgHr() {
		return avgHr;
	}

	public void setAvgHr(String avgHr) {
		this.avgHr = avgHr;
	}

	public String getMaxHr() {
		return maxHr;
	}

	public void setMaxHr(String maxHr) {
		this.maxHr = maxHr;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
}
