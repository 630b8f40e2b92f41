/*
 * Serializable record for one muscle: an id, a name, two Float readings and a boolean flag,
 * exposed through getters and setters that do no checks.
 */
package cc.norvaria.mvp.module.train.entity;

import java.io.Serializable;

public class MuscleBean implements Serializable{

	private String muscleId;
	private String muscleName;
	/**
	 * Both readings are boxed Floats, so an unset reading is null, and unboxing it into a float
	 * throws NullPointerException.
	 */
	private Float muscleLeftNum;
	private Float muscleRightNum;
	/**
	 * Reads false until setIsData is called.
	 */
	private boolean isData;

	public String getMuscleId() {
		return muscleId;
	}

	public void setMuscleId(String muscleId) {
		this.muscleId = muscleId;
	}

	public String getMuscleName() {
		return muscleName;
	}

	public void setMuscleName(String muscleName) {
		this.muscleName = muscleName;
	}

	public Float getMuscleLeftNum() {
		return muscleLeftNum;
	}

	public void setMuscleLeftNum(Float muscleLeftNum) {
		this.muscleLeftNum = muscleLeftNum;
	}

	public Float getMuscleRightNum() {
		return muscleRightNum;
	}

	public void setMuscleRightNum(Float muscleRightNum) {
		this.muscleRightNum = muscleRightNum;
	}

	public boolean isData() {
		return isData;
	}

	public void setIsData(boolean isData) {
		this.isData = isData;
	}
}
