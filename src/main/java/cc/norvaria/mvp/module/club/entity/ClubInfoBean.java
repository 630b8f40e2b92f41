/*
 * Holds a club's address, hours and phone as Strings with getter and setter pairs and no checks,
 * so unset fields read as null; unlike the club list beans it does not implement Serializable.
 */
package cc.norvaria.mvp.module.club.entity;

/**
 * A club's address, opening hours and phone.
 */
public class ClubInfoBean {
    private String address;
    private String businessTime;
    private String phone;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBusinessTime() {
        return businessTime;
    }

    public void setBusinessTime(String businessTime) {
        this.businessTime = businessTime;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
