/*
 * A serializable record for one firmware package entry. DownloadFwHelper reads its packageUrl,
 * hwVn, swVn and updateLog.
 */
package cc.norvaria.utils.login;

import java.io.Serializable;

public class FwNetBean implements Serializable{
    public String isBeta;
    public String isUpgrade;
    public String packageUrl;
    public String hwVn;
    public String swVn;
    public String updateLog;
}
