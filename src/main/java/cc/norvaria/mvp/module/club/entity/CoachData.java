package cc.norvaria.mvp.module.club.entity;

/**
 * The coaches part of a club's details.
 */
public class CoachData {
}
