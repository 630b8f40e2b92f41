package cc.norvaria.mvp.module.club.entity;

import java.io.Serializable;

/**
 * Reply of the club coach call; its content is not read.
 */
public class ClubCoachBean implements Serializable {
}
