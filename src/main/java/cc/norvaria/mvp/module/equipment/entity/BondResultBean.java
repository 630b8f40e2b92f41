/*
 * Carries device and firmware details as plain strings in private fields, each with one getter and
 * one setter, so nothing is validated, converted or copied on the way in or out. Every field stays
 * null until its setter runs, and callers must parse numeric or flag values themselves before
 * comparing or testing them.
 */
package cc.norvaria.mvp.module.equipment.entity;

public class BondResultBean {

    private String swVn;             //固件版本
    private String sn;               //固件唯一编码
    private String hwVn;             //硬件版本
    private String crcCode;          //crc码
    private String bleVn;            //蓝牙版本
    private String bleName;          //蓝牙名称
    private String firmSwVn;         //固件目标版本
    /**
     * Kept as a String rather than a boolean, so callers decide which text counts as true.
     */
    private String firmIsBeta;       //是否是测试版
    /**
     * The app version bounds are strings, so ordering them needs parsing first, not string
     * comparison.
     */
    private String firmAppVerMin;    //app的最小版本
    private String firmAppVerMax;    //app的最大版本
    private String firmPackageUrl;   //固件 url
    private String firmUpdateLog;  //固件升级日志

    /**
     * The update log accessors come first but behave like the rest: a plain read and a plain
     * write.
     */
    public String getFirmUpdateLog() {
        return firmUpdateLog;
    }

    public void setFirmUpdateLog(String firmUpdateLog) {
        this.firmUpdateLog = firmUpdateLog;
    }

    public String getSwVn() {
        return swVn;
    }

    public void setSwVn(String swVn) {
        this.swVn = swVn;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getHwVn() {
        return hwVn;
    }

    public void setHwVn(String hwVn) {
        this.hwVn = hwVn;
    }

    public String getCrcCode() {
        return crcCode;
    }

    public void setCrcCode(String crcCode) {
        this.crcCode = crcCode;
    }

    public String getBleVn() {
        return bleVn;
    }

    public void setBleVn(String bleVn) {
        this.bleVn = bleVn;
    }

    public String getBleName() {
        return bleName;
    }

    public void setBleName(String bleName) {
        this.bleName = bleName;
    }

    public String getFirmSwVn() {
        return firmSwVn;
    }

    public void setFirmSwVn(String firmSwVn) {
        this.firmSwVn = firmSwVn;
    }

    public String getFirmIsBeta() {
        return firmIsBeta;
    }

    public void setFirmIsBeta(String firmIsBeta) {
        this.firmIsBeta = firmIsBeta;
    }

    public String getFirmAppVerMin() {
        return firmAppVerMin;
    }

    public void setFirmAppVerMin(String firmAppVerMin) {
        this.firmAppVerMin = firmAppVerMin;
    }

    public String getFirmAppVerMax() {
        return firmAppVerMax;
    }

    public void setFirmAppVerMax(String firmAppVerMax) {
        this.firmAppVerMax = firmAppVerMax;
    }

    public String getFirmPackageUrl() {
        return firmPackageUrl;
    }

    public void setFirmPackageUrl(String firmPackageUrl) {
        this.firmPackageUrl = firmPackageUrl;
    }
}
