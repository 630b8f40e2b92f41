/*
 * Wraps a single public trainId string, null until assigned.
 */
package cc.norvaria.mvp.module.train.entity;

import java.io.Serializable;

public class TeamJoinBean implements Serializable{
    public String trainId;
}
