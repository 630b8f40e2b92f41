/*
 * Serializable set of public String fields for a coach and club entry, with no accessors; every
 * field starts null, and its flags are held as text.
 */
package cc.norvaria.mvp.module.train.entity;

import java.io.Serializable;

public class MyCoachBean implements Serializable {
	public String clubId;
	public String clubName;
	public String avatarUrl;
	public String nickname;
	public String mobile;
	public String isCoach;
	public String coachId;
	public String inSameClub;
	public String hasRequestFriend;
	public String applyId;
	public String reason;
	public String coachStatus;

}
