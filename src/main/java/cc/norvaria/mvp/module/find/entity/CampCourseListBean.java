/*
 * Declares an empty public class with no fields or methods.
 */
package cc.norvaria.mvp.module.find.entity;

public class CampCourseListBean {

}
