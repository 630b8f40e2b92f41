package cc.norvaria.sdk.ble.parse;

/**
 * Reads a Heart Rate Measurement (0x2A37) value of the standard BLE Heart Rate profile.
 */
public class HeartRateParser {
    /** Returned when the sensor reports no skin contact. */
    public static final int NO_CONTACT = -1;

    /**
     * Returns the heart rate in beats per minute, {@link #NO_CONTACT}, or throws
     * IllegalArgumentException for a value too short for its format.
     */
    public static int parse(byte[] value) {
        if (value == null || value.length < 2) {
            throw new IllegalArgumentException("heart rate value too short");
        }
        int flags = value[0] & 0xFF;
        boolean contactSupported = (flags & 0x04) != 0;
        boolean contactDetected = (flags & 0x02) != 0;
        if (contactSupported && !contactDetected) {
            return NO_CONTACT;
        }
        if ((flags & 0x01) == 0) {
            return value[1] & 0xFF;
        }
        if (value.length < 3) {
            throw new IllegalArgumentException("16-bit heart rate value too short");
        }
        return (value[1] & 0xFF) | ((value[2] & 0xFF) << 8);
    }
}
