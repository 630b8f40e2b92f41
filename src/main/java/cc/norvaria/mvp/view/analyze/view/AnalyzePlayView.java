/*
 * Callbacks for the playback screen: one receives a ShareAnalyze result, and two separately signal
 * finished zip and mpg downloads.
 */
package cc.norvaria.mvp.view.analyze.view;

import cc.norvaria.mvp.module.analyze.entity.ShareAnalyze;
import cc.norvaria.mvp.view.base.BaseView;

public interface AnalyzePlayView extends BaseView {
    void shareAnalyze(ShareAnalyze bean);
    void zipDownloadSuccess();
    void mpgDownloadSuccess();
}
