/*
 * Pairs an integer type code with its integer value.
 */
package cc.norvaria.mvp.module.me.entity;

public class BodyDataInfo {
    public int type;
    public int value;
}
