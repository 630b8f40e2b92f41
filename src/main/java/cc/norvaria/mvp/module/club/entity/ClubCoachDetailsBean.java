package cc.norvaria.mvp.module.club.entity;

import java.io.Serializable;

/**
 * Reply of the club coach-details call; its content is not read.
 */
public class ClubCoachDetailsBean implements Serializable {
}
