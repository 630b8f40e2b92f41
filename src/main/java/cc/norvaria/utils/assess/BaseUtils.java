/*
 * Static helpers that format elapsed seconds and the current date or time as strings, and write a
 * float array to a text file. saveFile turns the array into text with floatToString, creates the
 * directory and file if absent, then overwrites the file's contents.
 */
package cc.norvaria.utils.assess;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BaseUtils {



    /**
     * Splits seconds into whole minutes and remainder, zero-padding each below 10; for example 125
     * gives 2 and 5, so "02:05". Minutes are not capped, so 6000 gives "100:00".
     */
    public static String generateMinTime(int second) {
        String m_str;;
        String s_str;
        int m = second / 60;
        int s = second % 60;
        if (m > 9) {
            m_str = m + "";
        } else {
            m_str = "0" + m;
        }

        if (s > 9) {
            s_str = s + "";
        } else {
            s_str = "0" + s;
        }

        return m_str + ":" + s_str;
    }


    /**
     * A new SimpleDateFormat is built on each call and formats the current time in the default
     * time zone.
     */
    public static  String getDateTimeAssess() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        return df.format(new Date());
    }

    public static  String getDateTimeAssess2() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return df.format(new Date());
    }

    public static  String getDateTime() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.format(new Date());
    }


    /**
     * Null returns "null" and empty returns "[]", but non-empty output has no brackets; for
     * example {1.0f, 2.5f} gives "1.0, \n2.5".
     */
    public static String  floatToString(float[] s) {

        String str;
        if (s == null) {
            return "null";
        } else if (s.length == 0) {
            return "[]";
        } else {
            StringBuilder sb = new StringBuilder(7 * s.length);
            sb.append(s[0]);

            for(int i = 1; i < s.length; ++i) {
                sb.append(", \n");
                sb.append(s[i]);
            }

            str = sb.toString();

            return str;
        }
    }



    public static void saveFile(float[] mIMU6Axis_Data, String path, String fn) throws Exception {
        String content = floatToString(mIMU6Axis_Data);

        File file;

        // Results of mkdirs and createNewFile are not checked; if either fails, opening the
        // FileOutputStream throws instead.
        File dirs = new File(path);
        if (!dirs.exists())
            dirs.mkdirs();
        file = new File(dirs, fn);

        if (!file.exists())
            file.createNewFile();

        FileOutputStream fileOut = null;
        OutputStreamWriter writer = null;
        try {
            // Passing false truncates existing content. Write errors are printed and then passed on
            // to the caller.
            fileOut = new FileOutputStream(file, false);
            // The writer encodes with the platform default charset.
            writer = new OutputStreamWriter(fileOut);
            writer.write(content);
            writer.flush();
        } catch (Exception e) {
            e.toString();
            e.printStackTrace();
            throw e;
        } finally {
            // Closing the writer also closes fileOut, and any exception from either close is
            // ignored.
            try {
                if (writer!=null) writer.close();
                if (fileOut!=null) fileOut.close();
            } catch (Exception e) {}
        }
    }


}
