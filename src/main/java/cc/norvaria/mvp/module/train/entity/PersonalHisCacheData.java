/*
 * Serializable snapshot of one training session: String metrics and ids, two integer sample lists,
 * a nested PersonalNumberBean and a list of OperationRecordBean. Java serialization of this object
 * also writes the nested bean and every list with its elements, and it fails if anything it
 * reaches is not serializable. The setters for the two integer lists copy their input, while every
 * other setter keeps the value it is given. No field is validated.
 */
package cc.norvaria.mvp.module.train.entity;

import cc.norvaria.utils.train.proxy.generate.OperationRecordBean;

import java.io.Serializable;
import java.util.ArrayList;

public class PersonalHisCacheData implements Serializable {

	private String trainId;
	private String sportTime;
	/**
	 * Metrics are kept as text and must be parsed before any arithmetic.
	 */
	private String kCal;
	private String heart;
	private String trimp;
	private String iEmg;
	private String trainItem;

	private String doneDate;
	private String studentId;
	private String zipFilePath;
	private String sportType;
	/**
	 * Both lists start null, and the getters return the stored copy itself, so edits made through
	 * a getter change this bean.
	 */
	private ArrayList<Integer> BrList;
	private ArrayList<Integer> HrList;
	private String currentTime;
	private String courseId;
	/**
	 * Holds the same instance passed to setPersonalData, not a copy.
	 */
	private PersonalNumberBean personalData;
	private String stage;
	private String upperHr;
	private String startDate;
	private String records;
	private String trainDate;
	/**
	 * Stored by reference with no copy, unlike the two integer lists.
	 */
	private ArrayList<OperationRecordBean> operationRecordList;

	public ArrayList<OperationRecordBean> getOperationRecordList() {
		return operationRecordList;
	}

	public void setOperationRecordList(ArrayList<OperationRecordBean> operationRecordList) {
		this.operationRecordList = operationRecordList;
	}

	public String getTrainDate() {
		return trainDate;
	}

	public void setTrainDate(String trainDate) {
		this.trainDate = trainDate;
	}

	public String getRecords() {
		return records;
	}

	public void setRecords(String records) {
		this.records = records;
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

	public String getSportType() {
		return sportType;
	}

	public void setSportType(String sportType) {
		this.sportType = sportType;
	}

	public ArrayList<Integer> getBrList() {
		return BrList;
	}

	/**
	 * Copies the list, so later changes to the caller's list do not reach this bean, and passing
	 * null throws NullPointerException from the ArrayList copy constructor. Example: after
	 * setBrList(a) with a = [70, 72], a call to a.add(75) still leaves getBrList() at [70, 72].
	 */
	public void setBrList(ArrayList<Integer> brList) {
		BrList = new ArrayList<>(brList);
	}

	public ArrayList<Integer> getHrList() {
		return HrList;
	}

	/**
	 * Follows the same copy rule as setBrList: null throws NullPointerException, and the stored
	 * list is independent of the argument.
	 */
	public void setHrList(ArrayList<Integer> hrList) {
		HrList = new ArrayList<>(hrList);
	}

	public String getCurrentTime() {
		return currentTime;
	}

	public void setCurrentTime(String currentTime) {
		this.currentTime = currentTime;
	}

	public String getCourseId() {
		return courseId;
	}

	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	public PersonalNumberBean getPersonalData() {
		return personalData;
	}

	public void setPersonalData(PersonalNumberBean personalData) {
		this.personalData = personalData;
	}

	public String getStage() {
		return stage;
	}

	public void setStage(String stage) {
		this.stage = stage;
	}

	public String getUpperHr() {
		return upperHr;
	}

	public void setUpperHr(String upperHr) {
		this.upperHr = upperHr;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
}
