/*
 * Serializable body data for calorie calculation, defaulting to 60 kg, 1.70 m and sex 1.
 */
package cc.norvaria.outdoorguard.util;

import java.io.Serializable;

public class CaloriesCalcDataBean implements Serializable {
	public float mBodyWeight;	// kg
	public float mBodyHeight;	// m
	public int mSex;
	
	public CaloriesCalcDataBean() {
		mBodyWeight = 60.0f;
		mBodyHeight = 1.70f;
		mSex = 1;
	}
}
