/*
 * Decodes an offline session payload into an OfflineResultData: a start-time and count header, n
 * heart/breath byte pairs, then m four-byte contact/noise events, all little-endian. need guards
 * each read, so a short payload throws ParseException instead of an index error, and leftover
 * bytes also throw.
 */
package cc.norvaria.sdk.ble.parse;

/**
 * Turns the payload of an offline upload into an {@link OfflineResultData} (format in
 * package-info of cc.norvaria.sdk.ble).
 */
public class OfflineDataParser {

    public static class ParseException extends Exception {
        public ParseException(String message) {
            super(message);
        }
    }

    public static OfflineResultData parse(byte[] data) throws ParseException {
        OfflineResultData result = new OfflineResultData();
        need(data, 0, 6);
        result.timeStamp = (int) u32(data, 0);
        int n = u16(data, 4);
        // n is at most 65535, so n * 2 cannot overflow; need hands back 6 as the first pair's
        // offset.
        int pos = need(data, 6, n * 2);
        for (int i = 0; i < n; i++) {
            result.hrData.add(data[pos++] & 0xFF);
            result.brData.add(data[pos++] & 0xFF);
        }
        // need checks the two count bytes and passes pos on to u16; for example, n = 2 leaves pos
        // at 10, so m is read from bytes 10 and 11.
        int m = u16(data, need(data, pos, 2));
        pos = need(data, pos + 2, m * 4);
        for (int i = 0; i < m; i++) {
            HrBrErrBean bean = new HrBrErrBean();
            bean.item = data[pos] & 0xFF;
            bean.relativeTime = u16(data, pos + 1);
            bean.value = data[pos + 3] & 0xFF;
            result.hrBrErrData.add(bean);
            pos += 4;
        }
        if (pos != data.length) {
            throw new ParseException("extra bytes after the session");
        }
        return result;
    }

    /** Checks that count bytes follow pos and returns pos. */
    private static int need(byte[] data, int pos, int count) throws ParseException {
        if (data.length - pos < count) {
            throw new ParseException("session truncated at byte " + pos);
        }
        return pos;
    }

    static int u16(byte[] b, int at) {
        return (b[at] & 0xFF) | ((b[at + 1] & 0xFF) << 8);
    }

    static long u32(byte[] b, int at) {
        return (u16(b, at) | ((long) u16(b, at + 2) << 16)) & 0xFFFFFFFFL;
    }
}
