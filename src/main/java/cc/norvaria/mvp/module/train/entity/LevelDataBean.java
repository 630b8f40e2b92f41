/*
 * Plain mutable holder for three int values describing a level, with no serialization support;
 * each field reads 0 until its setter runs.
 */
package cc.norvaria.mvp.module.train.entity;

public class LevelDataBean {

	private int levelImage;
	private int levelNum;
	private int levelType;

	public int getLevelNum() {
		return levelNum;
	}

	public void setLevelNum(int levelNum) {
		this.levelNum = levelNum;
	}

	public int getLevelImage() {
		return levelImage;
	}

	public void setLevelImage(int levelImage) {
		this.levelImage = levelImage;
	}

	public int getLevelType() {
		return levelType;
	}

	public void setLevelType(int levelType) {
		this.levelType = levelType;
	}
}
