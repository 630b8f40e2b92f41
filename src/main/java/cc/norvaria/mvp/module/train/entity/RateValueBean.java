package cc.norvaria.mvp.module.train.entity;

/**
 * A time and value sample of the session data DB.
 */
public class RateValueBean {
    private String time;
    private int value;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
