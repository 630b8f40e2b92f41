/*
 * An empty Serializable class, so serialized instances carry no data.
 */
package cc.norvaria.mvp.module.find.entity;

import java.io.Serializable;

public class CampDynamicBean implements Serializable {

}
