package cc.norvaria.mvp.module.train.entity;

/**
 * An hour slot of a coach's day and whether it can still be booked.
 */
public class AboutApptBean {
    private String hours; // e.g. "09:00"
    private String status; // "0" free, "1" booked

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
