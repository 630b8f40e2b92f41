/*
 * Pairs two int values, a title and an image, set by the constructor; the fields stay public and
 * can be changed later.
 */
package cc.norvaria.mvp.module.equipment.entity;

public class EquipmentGuideBean {
    public int title;
    public int imgRes;

    public EquipmentGuideBean(int title, int imgRes) {
        this.title = title;
        this.imgRes = imgRes;
    }
}
