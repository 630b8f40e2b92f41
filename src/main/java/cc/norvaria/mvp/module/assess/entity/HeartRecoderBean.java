/*
 * Serializable pair of an int value and a date string, held in public fields.
 */
package cc.norvaria.mvp.module.assess.entity;

import java.io.Serializable;

public class HeartRecoderBean implements Serializable{
    public int value;
    public String date;
}
