/*
 * Holds app version-update details, with every field kept as a string.
 */
package cc.norvaria.mvp.module.me.entity;

public class AboutInfo {
    public String verName;
    public String verNumber;
    public String isUpgrade;
    public String packageUrl;
    public String packageByte;
    public String updateLog;
}
