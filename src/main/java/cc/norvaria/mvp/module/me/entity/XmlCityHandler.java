/*
 * Turns SAX events into a tree of provinces, cities and districts. Parent elements are tracked in
 * the province and city fields, and new children attach to them. For example, province A
 * containing city B containing district C yields one province A holding city B holding district C.
 * Entries are never merged, so repeated names give separate entries.
 */
package cc.norvaria.mvp.module.me.entity;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the region asset, whose elements are province, city and district, each with a name
 * attribute and nested in that order, into a list of provinces.
 */
public class XmlCityHandler extends DefaultHandler {
    /**
     * The list grows while parsing, so read it only after the parse ends.
     */
    private final List<ProvinceModel> provinceList = new ArrayList<>();
    private ProvinceModel province;
    private CityModel city;

    public List<ProvinceModel> getDataList() {
        return provinceList;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // A namespace-aware parser fills localName; otherwise only qName carries the tag, so
        // either form is accepted.
        String tag = localName == null || localName.isEmpty() ? qName : localName;
        // This is null when the attribute is missing, so the model is created with a null name.
        String name = attributes.getValue("name");
        if ("province".equals(tag)) {
            province = new ProvinceModel(name);
            provinceList.add(province);
        } else if ("city".equals(tag) && province != null) {
            city = new CityModel(name);
            province.getCityList().add(city);
        } else if ("district".equals(tag) && city != null) {
            city.getDistrictList().add(new DistrictModel(name));
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        String tag = localName == null || localName.isEmpty() ? qName : localName;
        if ("province".equals(tag)) {
            // Clearing the fields here makes a misplaced child after the closing tag get ignored
            // instead of attaching to the previous parent.
            province = null;
        } else if ("city".equals(tag)) {
            city = null;
        }
    }
}
