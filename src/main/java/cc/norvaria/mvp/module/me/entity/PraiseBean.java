/*
 * Holds one like notice: its time, name and type, plus the liker's avatar and nickname.
 */
package cc.norvaria.mvp.module.me.entity;

import java.io.Serializable;

public class PraiseBean implements Serializable {
   public String dateTime;
   public String name;
   public String type;
   public String avatarUrl;
   public String nickname;
}
