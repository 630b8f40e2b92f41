/*
 * One serializable timeline entry: a seconds timestamp, a type code, text, RSSI and an mm:ss
 * session offset.
 */
package cc.norvaria.utils.train.proxy.generate;

import java.io.Serializable;

public class OperationRecordBean implements Serializable{
  public int stamp;         //-- time stamp
  public int type;
  public String desc;
  public String extens;
  public int rssi;
  public String offset;   // training time  --存的时候已经修改位字符串
}
