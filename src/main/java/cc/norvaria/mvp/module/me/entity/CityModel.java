package cc.norvaria.mvp.module.me.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A city of the region picker, with its districts.
 */
public class CityModel {
    private String name;
    private List<DistrictModel> districtList = new ArrayList<>();

    public CityModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<DistrictModel> getDistrictList() {
        return districtList;
    }
}
