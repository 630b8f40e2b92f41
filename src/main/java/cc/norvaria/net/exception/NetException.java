package cc.norvaria.net.exception;

import java.io.IOException;

/**
 * A failed request: no network (code 2008), or a reply whose status is not 200 (code = that
 * status). Both the message and toString() are the bare text, because callers show either one.
 */
public class NetException extends IOException {

    private final int code;

    public NetException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return getMessage();
    }
}
