package cc.norvaria.mvp.module.me.entity;

/**
 * A district of the region picker.
 */
public class DistrictModel {
    private String name;

    public DistrictModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
