/*
 * Fetches firmware packages one at a time, then hands the collected update descriptions to
 * DfuNetConfig. downLoadFwZip takes the head of netBeans. It skips the download when the file
 * already exists under UPDATE_PATH, and otherwise downloads it. Either way, downloadNext records a
 * DfuUpdateInfo and calls downLoadFwZip again. The next download starts only from onComplete, so
 * at most one download runs at a time. When the queue is empty, the results are published.
 */
package cc.norvaria.utils.login;

import cc.norvaria.constant.BleConstant;
import cc.norvaria.net.download.DownLoadObserver;
import cc.norvaria.net.download.DownloadInfo;
import cc.norvaria.net.download.DownloadManager;
import cc.norvaria.sdk.ble.dfu.DfuNetConfig;
import cc.norvaria.sdk.ble.dfu.DfuUpdateInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadFwHelper {
    private List<FwNetBean> netBeans;
    private ArrayList<DfuUpdateInfo> dfuUpdateInfos;

    public DownloadFwHelper(List<FwNetBean> netBeans) {
        this.netBeans = netBeans;
        dfuUpdateInfos = new ArrayList<>();
    }

    /**
     * Removes entries from the list passed to the constructor. If it is called with an empty list
     * and nothing collected yet, it does nothing.
     */
    public void downLoadFwZip() {
        if (netBeans.isEmpty()) {
            if (!dfuUpdateInfos.isEmpty()) {
                // The list is published only when at least one package was recorded.
                DfuNetConfig.setUpdateInfoList(dfuUpdateInfos);
            }
        } else {
            FwNetBean netBean = netBeans.remove(0);
            // packageUrl must contain "/", or substring(-1) throws. The extracted name keeps its
            // leading slash.
            String filePath = BleConstant.UPDATE_PATH + "/" + netBean.packageUrl.substring(netBean.packageUrl.lastIndexOf("/"));
            File zip = new File(filePath);
            if (zip.exists()) {
                // A file already at that path counts as downloaded. Runs of such entries recurse
                // synchronously, one stack frame pair per entry.
                downloadNext(netBean);
            } else {
                DownloadManager.getInstance().download(netBean.packageUrl, BleConstant.UPDATE_PATH, new DownLoadObserver() {
                    @Override
                    public void onNext(DownloadInfo value) {
                        super.onNext(value);
                    }

                    @Override
                    public void onComplete() {
                        downloadNext(netBean);
                    }
                });
            }
        }
    }

    private void downloadNext(FwNetBean netBean) {
        DfuUpdateInfo dfuUpdateInfo = new DfuUpdateInfo();
        dfuUpdateInfo.hwVn = netBean.hwVn;
        dfuUpdateInfo.swVn = netBean.swVn;
        dfuUpdateInfo.log = netBean.updateLog;
        dfuUpdateInfo.firmPackageUrl = netBean.packageUrl;
        // Derived the same way as in downLoadFwZip, so filePath names the file that was checked or
        // downloaded.
        String fileName = netBean.packageUrl.substring(netBean.packageUrl.lastIndexOf("/"));
        dfuUpdateInfo.filePath = BleConstant.UPDATE_PATH + "/" + fileName;
        dfuUpdateInfos.add(dfuUpdateInfo);
        downLoadFwZip();// download next
    }

}
