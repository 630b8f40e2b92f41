/**
 * The app's own device SDK: scanning, linking and talking to the wearable core ("S02") over
 * Bluetooth LE with the plain {@code android.bluetooth} API. {@link
 * cc.norvaria.sdk.ble.manger.BleConnectionManger} is the entry point; callbacks reach the app on
 * the main thread through {@code BleConnectionInterface} and {@code BleConnectStateInterface}.
 *
 * <h2>What the device offers (GATT)</h2>
 * <ul>
 * <li>Heart rate: the standard Heart Rate service 0x180D, measurement 0x2A37 (notify). Flags bit 0
 * selects an 8-bit or 16-bit little-endian value; bits 1-2 are the sensor-contact status (bit 2
 * "supported", bit 1 "detected"): supported but not detected means the electrodes are off the
 * skin and is reported as {@code bleHeartDataError()}. Reported as data type 3.</li>
 * <li>Battery: the standard Battery service 0x180F, level 0x2A19 (read, 0-100).</li>
 * <li>Identity: the standard Device Information service 0x180A, read after each connect: serial
 * number 0x2A25 (the SN), hardware revision 0x2A27 (hwVn), firmware revision 0x2A26 (swVn),
 * software revision 0x2A28 (bleVn, the radio firmware). Versions are decimal digit strings such as
 * "120"; {@code BleUtils.generateVersion} shows them as "1.2.0".</li>
 * <li>Advertising: manufacturer-specific data under company id 0xFFFF holding the SN in ASCII.
 * Only advertisers with it are listed. An SN starting with "S02" is the supported core model.</li>
 * <li>Control: service 0xFFF0 with command 0xFFF1 (write) and event 0xFFF2 (notify). The first
 * byte of each message is the opcode:
 * <pre>
 *  command                         event back
 *  01                  get mode    01 mode           mode 0 charging base, 1 on the body base,
 *                                                    0x11 stand-alone; also sent unasked
 *  02 on               live data   (heart rate on 0x2A37, breath as 04 value, once a second)
 *                                  04 breath         breath rate, data type 4
 *                                  F2 v / F5 v       contact/noise codes, data types 5 / 6
 *  05 name(UTF-8)      rename      05 0              0 = accepted
 *  06                  offline?    06 rec has        rec 1 = recording a session now,
 *                                                    has 1 = a recorded session is stored
 *  07 on               record      (starts / stops recording a session on the device; while
 *                                  recording the live data is sent as with 02 on)
 *  09                  upload      0A len(u32)       then 0B chunk... and 0C crc32(u32) of the
 *                                                    whole payload; len 0 = nothing stored
 *  0D                  delete all offline sessions
 *  0E                  acknowledge: delete the session just uploaded
 *  0F                  unbind: the core forgets this phone
 *  10 size(u32)        firmware    then 11 chunk... (at most 128 bytes each) and
 *  12 crc32(u32)                   12 ok             ok 1 = image accepted, the core restarts
 * </pre>
 * All numbers are little-endian.</li>
 * </ul>
 *
 * <h2>Offline session payload</h2>
 * <pre>
 *  start u32 (epoch seconds) | n u16 | n x (heart u8, breath u8), one pair per second |
 *  m u16 | m x (item u8, relative second u16, value u8)   contact/noise events
 * </pre>
 * A length or checksum mismatch is a check failure, a payload that does not hold what its counts
 * say is a parse failure ({@code OfflineDataParser}).
 *
 * <h2>Firmware</h2>
 * Images come from {@code DfuNetConfig} (downloaded by the app). After a connect, an image for the
 * core's hwVn with a higher swVn is sent; {@code DfuListener.onStart(0, info)} opens the update,
 * otherwise {@code onStart(1, info)} asks the app to go on with {@code normalConnectStatus()}.
 */
package cc.norvaria.sdk.ble;
