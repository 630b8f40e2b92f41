package cc.norvaria.mvp.module.train.entity;

/**
 * A time and value sample of the session data DB.
 */
public class RateValueBean {
    private String time;
    private Integer value;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }
}
