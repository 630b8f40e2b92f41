/*
 * Declares an empty class with no fields or methods.
 */
package cc.norvaria.mvp.module.analyze.entity;

public class DeleteInfo {
}
