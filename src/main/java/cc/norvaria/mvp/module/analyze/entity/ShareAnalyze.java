/*
 * Serializable holder for a single public shareUrl string, null until assigned.
 */
package cc.norvaria.mvp.module.analyze.entity;

import java.io.Serializable;

public class ShareAnalyze implements Serializable {

    public String shareUrl;

}
