/*
 * Declares an empty public class with no fields or methods.
 */
package cc.norvaria.mvp.module.easemob;

public class tes {

}
