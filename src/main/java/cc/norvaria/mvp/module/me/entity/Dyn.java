/*
 * One dynamics entry; DynamicsAdapter shows dnyDate and a truncated dnyName.
 */
package cc.norvaria.mvp.module.me.entity;

public class Dyn {

    public String dnyId;
    public String dnyName;
    public String dnyDate;
}
