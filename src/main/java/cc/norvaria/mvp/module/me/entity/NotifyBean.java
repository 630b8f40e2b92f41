/*
 * Holds a notification count and the latest entry of one kind; the nested Latest carries that
 * entry's time and text. Both the count and the time are strings, so any sorting or arithmetic
 * needs parsing by the caller.
 */
package cc.norvaria.mvp.module.me.entity;

import java.io.Serializable;

/**
 * One kind of notification: how many are unread and the latest one.
 */
public class NotifyBean implements Serializable {
    private String total;
    /**
     * This stays null until it is set or filled from a reply, so readers need to check it before
     * use.
     */
    private Latest latest;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public Latest getLatest() {
        return latest;
    }

    public void setLatest(Latest latest) {
        this.latest = latest;
    }

    /** The latest notification of this kind. */
    public static class Latest implements Serializable {
        private String datetime;
        /**
         * The message text is shown as given, with no formatting here.
         */
        private String msg;

        public String getDatetime() {
            return datetime;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
