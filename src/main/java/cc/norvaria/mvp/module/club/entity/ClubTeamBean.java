/*
 * Serializable type with no fields or methods, so its instances carry no data.
 */
package cc.norvaria.mvp.module.club.entity;

import java.io.Serializable;

public class ClubTeamBean implements Serializable {

}
