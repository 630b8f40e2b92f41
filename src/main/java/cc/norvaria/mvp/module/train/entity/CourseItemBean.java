package cc.norvaria.mvp.module.train.entity;

import java.io.Serializable;

/**
 * One item of a camp course list; callers only hold it in lists.
 */
public class CourseItemBean implements Serializable {
}
