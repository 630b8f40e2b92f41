package cc.norvaria.mvp.module.train.entity;

/**
 * Reply of statis?do=sport as the level ladder screens ask for it. The screens draw the ladder
 * from local level data and read nothing of the reply.
 */
public class SportGradeBean {
}
