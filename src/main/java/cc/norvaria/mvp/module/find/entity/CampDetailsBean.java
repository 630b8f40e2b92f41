/*
 * A Serializable holder whose only field, campId, is private and has no accessor.
 */
package cc.norvaria.mvp.module.find.entity;

import java.io.Serializable;

public class CampDetailsBean implements Serializable {
    private String campId;

}
