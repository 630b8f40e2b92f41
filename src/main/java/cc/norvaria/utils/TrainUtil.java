/*
 * Static helpers that turn raw training data into display text and back: a heart-rate maximum from
 * age, second counts as clock-style or minute/second text, date strings as day, hour and minute
 * gaps, and exercise unit lists (StuffUnitBean id/quantity pairs) as one-line summaries. Most
 * string-to-number work goes through getIntOfString, which rounds values and also turns unit ids
 * into switch cases. The unit helpers share one set of ids: getQtyUnit gives a default quantity
 * per id, getQtyUnitSubmit builds id lists per template, initOptionsPopup fills picker lists,
 * getOptionsItemValue finds a stored quantity's index in such a list, and the two text builders
 * render a list. The class has no fields, so each call works only on its arguments, the clock or
 * the stored user birthday.
 */
package cc.norvaria.utils;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import cc.norvaria.mvp.module.train.entity.StuffUnitBean;
import cc.norvaria.spref.UserPrefHelperUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class TrainUtil {

    /**
     * Estimates max heart rate as 216.6 minus 0.84 per year of age, rounded up: age "40" gives
     * 216.6-33.6=183.0, so 183. A null or empty age counts as 0 and gives 217; an age that fails
     * to parse drops to the fallback below.
     */
    public static int getMaxHeart(String age){
        int maxHeart ;
        try {
            maxHeart = (int) Math.ceil(216.6-0.84*getIntOfString(age));
        }catch (Exception e){
            e.printStackTrace();
            // Fallback uses age 30: 216.6-25.2=191.4, rounded up to 192.
            maxHeart = (int) Math.ceil((216.6-0.84*30)*1);
        }
        return maxHeart;
    }
    /**
     * Same formula on the age derived from the stored user birthday; if any step throws, the
     * preset 191 is returned.
     */
    public static int getMaxHeart(){
        int maxHeart = 191;
        try {
            maxHeart = (int) Math.ceil(216.6-0.84*UIutils.userBirthdayGetAge(UserPrefHelperUtils.getInstance().getUserBirthday()));
        }catch (Exception e){
            e.printStackTrace();
        }
        return maxHeart;
    }

    /**
     * Returns "--" for null, "", "0" or "0.00", otherwise the value rounded up to an int as text,
     * so "12.3" becomes "13" and "0.0" becomes "0". Non-numeric text throws NumberFormatException
     * from Float.valueOf.
     */
    public static String getPlaceholderString(String value){
        String number = "--";
        if(null!=value &&!value.equalsIgnoreCase("") && !value.equalsIgnoreCase("0") && !value.equalsIgnoreCase("0.00")) {
            number="" +(int) Math.ceil(Float.valueOf(value));
        }
        return number;
    }

    /**
     * Whitespace-only input yields 0; other input goes through getIntOfString, so "2.5" becomes 3.
     */
    public static int getIntNoNull(String value){
        int number = 0;
        if(null!=value &&!value.trim().equalsIgnoreCase("")) {
            number=getIntOfString(value);
        }
        return number;
    }

    /**
     * Zero is shown as the placeholder "- -", any other value as its decimal text.
     */
    public static String getStringNum(int value){
        String number;
        if(value==0){
            number = "- -";
        }else{
            number = value+"";
        }
        return number;
    }

    /**
     * Formats a second count as hh:mm:ss and drops the hour part when it is zero: 3725 gives h=1,
     * m=2, n=5 and "01:02:05", while 125 gives "02:05". Each part is zero-padded to two digits;
     * hours of 100 or more print in full.
     */
    public static String getTimeString(long sportTime){

        int h = (int) Math.floor(sportTime/60/60);
        int m = (int) ((sportTime - h*3600L)/60);
        long n = sportTime -h*60*60 -m*60;
        String h_temp;
        String m_temp;
        String n_temp;
        if(h>=10){
            h_temp = h+":";
        }else{
            h_temp = "0"+h+":";
        }
        if(h==0){
            h_temp="";
        }
        if(m>=10){
            m_temp = m+":";
        }else{
            m_temp = "0"+m+":";
        }
        if(n>=10){
            n_temp = n+"";
        }else {
            n_temp = "0"+n;
        }
        String s = h_temp+m_temp+n_temp;
        return s;
    }
    /**
     * Same split as getTimeString, but the hour part is always kept, so 125 gives "00:02:05".
     */
    public static String getTimeConut(long sportTime){

        int h = (int) Math.floor(sportTime/60/60);
        int m = (int) ((sportTime - h*3600L)/60);
        long n = sportTime -h*60*60 -m*60;
        String h_temp;
        String m_temp;
        String n_temp;
        if(h>=10){
            h_temp = h+":";
        }else{
            h_temp = "0"+h+":";
        }
        if(m>=10){
            m_temp = m+":";
        }else{
            m_temp = "0"+m+":";
        }
        if(n>=10){
            n_temp = n+"";
        }else {
            n_temp = "0"+n;
        }
        String s = h_temp+m_temp+n_temp;
        return s;
    }

    /**
     * Keeps the first 10 digits of the millisecond clock; for present-day values, which have 13
     * digits, that is the whole seconds since the epoch.
     */
    public static String getCurrentTime() {
        String time = System.currentTimeMillis()+"";
        return time.substring(0,10);
    }

    /**
     * Formats seconds as minutes'seconds'' with both parts zero-padded: "75.5" gives m=1, n=15 and
     * "01'15''", with the fraction of a second cut off. Null or empty input returns "0'00", which
     * lacks the padding and trailing '' of the normal form.
     */
    public static String getSportTime(String sportTimes) {
        String s =  "";

        if(TextUtils.isEmpty(sportTimes)){
            s = "0'00";
        }else{
            float sportTime = Float.parseFloat(sportTimes);
            int m = (int) (sportTime / 60);
            int n = (int) (sportTime % 60);
            String n_temp = "";
            String m_temp = "";
            if(m<10){
                m_temp="0";
            }
            if(n<10){
                n_temp="0";
            }
            s =  m_temp+m
                    + "'" + n_temp+n+"''";
        }
        return s;
    }


    /**
     * Float form of the formatter above without the empty check: 545 gives "09'05''". Minutes
     * above 99 print with all digits.
     */
    public static String getSportTime(float sportTime) {
        String s =  "";
        int m = (int) (sportTime / 60);
        int n = (int) (sportTime % 60);
        String n_temp = "";
        String m_temp = "";
        if(m<10){
            m_temp="0";
        }
        if(n<10){
            n_temp="0";
        }
        s =  m_temp+m
                + "'" + n_temp+n+"''";
        return s;
    }

    /**
     *
     * @param url 压缩包下载地址
     * @return zip包名
     */
    public static String splitUrl(String url){
        // Stays null when the url is empty or does not end in ".zip".
        String beginStr =null;
        if (checkeUrl(url)) {
            // Takes the text between the last '/' and the ".zip" suffix, so ".../files/pack.zip"
            // gives "pack". With no '/', lastIndexOf returns -1 and the whole name minus the
            // suffix is kept.
            int begin =  url.lastIndexOf("/");
            beginStr =  url.substring(begin+1,url.length()-4);
        }
        return beginStr;
    }

    /**检查url合法性
     */
    private static boolean checkeUrl(String url){
        // The suffix check is case-sensitive, so a url ending in ".ZIP" is rejected.
        if(!TextUtils.isEmpty(url) && url.endsWith(".zip")){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Turns a yyyy-MM-dd birthday into a year count through differentDays; a birthday that does
     * not parse returns 0.
     */
    public static int checkDate(String birthday){
        int age=0;
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());
        // Formatting today and parsing it back drops the time of day, so both dates sit at
        // midnight before they are compared.
        String today=formatter.format(curDate);
        Date todayTime;
        try {
            todayTime = formatter.parse(today);
            Date ageTime=formatter.parse(birthday);
            age=differentDays(ageTime,todayTime);
        } catch (ParseException e) {
        }

        return age;

    }

    /**
     * Counts in calendar years, and dates in the same year always return 0. Otherwise it sums the
     * length of every year from year1 up to but not including year2, adds the day-of-year gap,
     * divides by 365 and adds 1. Example: one non-leap year apart with day1=100 and day2=200 gives
     * (365+100)/365+1 = 2; with day2=50 it gives (365-50)/365+1 = 1.
     */
    public static int differentDays(Date d1,Date d2){
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(d1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(d2);
        int day1= cal1.get(Calendar.DAY_OF_YEAR);
        int day2 = cal2.get(Calendar.DAY_OF_YEAR);
        int year1 = cal1.get(Calendar.YEAR);
        int year2 = cal2.get(Calendar.YEAR);
        int timeDistance = 0 ;
        int age = 0;
        if(year1!=year2)   //不同年份
        {
            for(int i = year1 ; i < year2 ; i ++)
            {
                // Gregorian leap rule: divisible by 4 but not by 100, or divisible by 400.
                if(i%4==0 && i%100!=0 || i%400==0)    //闰年
                {
                    timeDistance += 366;
                }
                else    //不是闰年
                {
                    timeDistance += 365;
                }
            }
            age=(timeDistance + (day2-day1))/365+1;
            return age ;

        }

        return age ;
    }

    /**
     * Whole days from date1 to date2 (first argument minus second), both as yyyy-MM-dd. The
     * millisecond gap is divided by 86,400,000 and truncated toward zero, so a negative gap gives
     * a negative count. A parse failure is printed and returns 0.
     */
    public static int getDayTrain(String date2, String date1){
        int num =0;
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date d1 = df.parse(date2);
            Date d2 = df.parse(date1);
            long diff = d1.getTime() - d2.getTime();
            long days = diff / (1000 * 60 * 60 * 24);
            num = (int) days;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return num;
    }


    /**
     * Returns only the hour component left after whole days are removed, not the total hours: a
     * gap of 1 day 5 h 30 min gives 5. Inputs use yyyy-MM-dd HH:mm:ss, and a parse failure returns
     * 0.
     */
    public static long getHourTrain(String date2, String date1){
        long hours = 0;
        try {
            DateFormat formart = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date3 = formart.parse(date2);
            Date date4 = formart.parse(date1);
            // 获得两个时间的毫秒时间差异
            long diff = date3.getTime() - date4.getTime();
            long day = diff / (24 * 60 * 60 * 1000);
            hours = ((diff - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hours;
    }
    /**
     * Minute component after whole days and hours are removed: a gap of 26 h 45 min gives day=1,
     * hour=2, minutes=45. Negative gaps give negative parts because Java division truncates toward
     * zero.
     */
    public static long getMinTrain(String date2, String date1){
        long minutes = 0;
        try {
            DateFormat formart = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date3 = formart.parse(date2);
            Date date4 = formart.parse(date1);
            // 获得两个时间的毫秒时间差异
            long diff = date3.getTime() - date4.getTime();
            long day = diff / (24 * 60 * 60 * 1000);
            long hour = ((diff - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000));
            minutes = (  (diff - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000)   /(60 * 1000));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return minutes;
    }

    /**
     * Maps status codes "4" through "9" to a label, and any other code to the default label set
     * first. A null code throws NullPointerException, as a switch on a null String does.
     */
    public static String getBreakTimeString(String state){
        String s = "不授课";
        switch (state){
            case "4":
                s ="其他";
                break;
            case "5":
                s ="休息日";
                break;
            case "6":
                s ="会议";
                break;
            case "7":
                s ="培训";
                break;
            case "8":
                s ="休假";
                break;
            case "9":
                s ="外出";
                break;
        }

        return s;
    }

    /**
     * Parses a yyyy-MM-dd HH:mm:ss string with Joda-Time and returns HH:mm, each part padded to
     * two digits, so 8:05 gives "08:05". Text in any other shape makes parseDateTime throw
     * IllegalArgumentException.
     */
    public static String getHourMinDate(String date){
        DateTime dateTime = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").parseDateTime(date);
        int hours =dateTime.getHourOfDay();
        int min = dateTime.getMinuteOfHour();
        String hs = hours+"";
        String ms = min+"";
        if(hours<10){
            hs="0"+hours;
        }
        if(min<10){
            ms="0"+min;
        }
        String s =hs+":"+ms;
        return s;
    }

    /**
     * Same parse, printed again without the seconds.
     */
    public static String getYearMin(String date){
        DateTime dateTime = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").parseDateTime(date);
        return dateTime.toString("yyyy-MM-dd HH:mm");
    }

    /**
     * Null or "0" gives the placeholder "- - Kcal"; otherwise the value is rounded up, so "120.2"
     * gives "121Kcal" with no space. An empty or non-numeric string throws NumberFormatException.
     */
    public static String getKcalInt(String kcal_str) {
        String s =  "- - Kcal";
        if( null!=kcal_str &&!kcal_str.equalsIgnoreCase("0")) {
            double kcal = Double.valueOf(kcal_str);
            s = (int) Math.ceil(kcal) + "Kcal";
        }
        return s;
    }

    /**
     * Rounds a numeric string to an int by adding 0.5 and truncating: "2.5" gives 3 and "2.4"
     * gives 2. Truncation is toward zero, so "-2.6" gives -2. Null or empty gives 0; other
     * non-numeric text throws NumberFormatException, which callers such as getMaxHeart catch.
     */
    public static int getIntOfString(String str_Value) {
        int intValue=0;
        if(null!=str_Value &&!str_Value.equalsIgnoreCase("") ){
            Float floatvalue = Float.parseFloat(str_Value);
            intValue=(int)(floatvalue+ 0.5);
        }
        return  intValue;
    }

    /**
     * Finds the stored quantity for unitId and returns its index in optionsItems1, or 0 when
     * nothing matches. Only beans whose id matches (ignoring case) are checked, in list order, and
     * a quantity of "--" or "" returns 0 at once. Comparison is numeric, so "2" matches an option
     * "2.0", which is index 2 in the half-step list from initOptionsPopup. Any exception, such as
     * a null id or quantity or an option that does not parse, is caught and gives 0.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static int getOptionsItemValue(String unitId, ArrayList<StuffUnitBean> dataList,ArrayList<String> optionsItems1) {
        int optionItem1 = 0;
        try {
            for (StuffUnitBean data : dataList) {
                if (unitId.equalsIgnoreCase(data.getUnitId())) {
                    String item1 = data.getQty();
                    if(item1.equalsIgnoreCase("--") || item1.equalsIgnoreCase("")){
                        return 0;
                    }
                    // A quantity that passes neither test, such as ".5" or "abc", is skipped, and
                    // the search goes on to later beans with the same id.
                    if (isInteger(item1) || item1.indexOf(".")>0) {
                        for (int k = 0; k < optionsItems1.size(); k++) {
                                if(Objects.equals(Double.valueOf(item1), Double.valueOf(optionsItems1.get(k)))){
                                    optionItem1 = k;
                                    return optionItem1;
                                }
                        }
                    }
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return optionItem1;

    }

    /**
     * Accepts an optional sign followed by zero or more digits, so "", "+" and "-" match as well
     * as "42" and "-7".
     */
    public static boolean isInteger(String str) {
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(str).matches();
    }

    /**
     * Appends picker values to the eight lists without clearing them first, so a second call
     * duplicates every entry. Sizes: list 1 holds 0..50 (51 items), list 2 holds 1..20, list 4
     * holds 0..20, list 5 holds 1..120 and list 8 holds 0..30.
     */
    public static void initOptionsPopup(ArrayList<String> optionsItems1,ArrayList<String> optionsItems2,  ArrayList<String> optionsItems3,
                                        ArrayList<String> optionsItems4,  ArrayList<String> optionsItems5,  ArrayList<String> optionsItems6,
                                        ArrayList<String> optionsItems7, ArrayList<String> optionsItems8) {
        for (int i = 0; i <= 50; i++) {
            optionsItems1.add(i + "");
        }

        for (int i = 1; i <= 20; i++) {
            optionsItems2.add(i+"");
        }


        for (int i = 0; i <= 20; i++) {
            optionsItems4.add(i + "");
        }

        // Steps of 0.5 are exact in binary, so this yields "1.0", "1.5" ... "50.0", 99 entries in
        // Double.toString form.
        for (double i = 1.0; i <= 50; i+=0.5 ) {
            optionsItems3.add(i + "");
        }

        for (int i = 1; i <= 120; i++) {
            optionsItems5.add(i+"");
        }

        // List 6 is "1" followed by 10, 20 ... 90, ten entries in all.
        optionsItems6.add("1");
        for (int i = 10; i <= 90; i+=10) {
            optionsItems6.add(i+"");
        }


        // 0.0 to 200.0 in half steps, 401 entries.
        for (double i = 0; i <= 200; i+=0.5) {
            optionsItems7.add(i+"");
        }

        for (int i = 0; i <= 30; i++) {
            optionsItems8.add(i + "");
        }
    }


    /**
     * Builds one summary line from up to three slots filled by unit id: slot 1 from id 3, slot 2
     * from ids 4, 7 or 8, and slot 3 from ids 1, 5 or 6. Ids go through getIntOfString, so "3.0"
     * counts as 3, and other ids such as 2 are ignored. When several beans feed one slot, the last
     * one in the list wins.
     */
    public static String getStuffUnitText(ArrayList<StuffUnitBean> arrayList) {
        String item1Temp="";
        String item2Temp="";
        String item3Temp="";
        if(arrayList.size()>0) {
            for (int i = 0; i< arrayList.size(); i++){
                StuffUnitBean unitBean = arrayList.get(i);
                switch (getIntOfString(unitBean.getUnitId()))
                {
                    case 1:
                        // A zero count for id 1 shows a text in place of a number; the other ids
                        // show "--" for zero, and ids 3 and 7 also treat "0.0" as zero.
                        if("0".equalsIgnoreCase(unitBean.getQty())){
                            item3Temp = "    至力竭";
                        }else {
                            item3Temp = "    "+unitBean.getQty()+"次";
                        }
                        break;
                    case 3:
                        if("0".equalsIgnoreCase(unitBean.getQty()) || "0.0".equalsIgnoreCase(unitBean.getQty())){
                            item1Temp="--公里/时";
                        }else {
                            item1Temp=unitBean.getQty()+"公里/时";
                        }
                        break;
                    case 4:
                        if("0".equalsIgnoreCase(unitBean.getQty())){
                            item2Temp="--坡度";
                        }else {
                            item2Temp=unitBean.getQty()+"坡度";
                        }
                        break;
                    case 5:
                        if("0".equalsIgnoreCase(unitBean.getQty())){
                            item3Temp="    --分";
                        }else {
                            item3Temp = "    " + unitBean.getQty() + "分";
                        }
                        break;
                    case 6:
                        if("0".equalsIgnoreCase(unitBean.getQty())){
                            // This slot is padded with five spaces, where ids 1 and 5 use four.
                            item3Temp="     --秒";
                        }else {
                            item3Temp="     "+unitBean.getQty()+"秒";
                        }

                        break;
                    case 7:
                        if("0".equalsIgnoreCase(unitBean.getQty()) || "0.0".equalsIgnoreCase(unitBean.getQty())){
                            item2Temp="--公斤";
                        }else {
                            item2Temp=unitBean.getQty()+"公斤";
                        }
                        break;
                    case 8:
                        if("0".equalsIgnoreCase(unitBean.getQty())){
                            item2Temp="--阻力";
                        }else {
                            item2Temp=unitBean.getQty()+"阻力";
                        }
                        break;
                }
            }
        }
          // Slot 1 is joined to the rest with four spaces only when it is present. Example: id 3
          // "8", id 7 "0" and id 5 "30" give "8公里/时", four spaces, "--公斤" and "    30分". An empty
          // list gives "".
          String text = item1Temp.equalsIgnoreCase("")?item2Temp +item3Temp:item1Temp + "    "  + item2Temp+item3Temp;
        return text;
    }

    /*
     * 课程的文字第一行
     * */
    public static String getStuffUnitSubjectNum(ArrayList<StuffUnitBean> arrayList) {
        // Same slot and overwrite rules as getStuffUnitText, with &nbsp entities in place of the
        // plain-space padding.
        String item1Temp="";
        String item2Temp="";
        String item3Temp="";
        if(arrayList.size()>0) {
            for (int i = 0; i< arrayList.size(); i++){
                StuffUnitBean unitBean = arrayList.get(i);
                switch (getIntOfString(unitBean.getUnitId()))
                {
                    case 1:
                        if("0".equalsIgnoreCase(unitBean.getQty())){
                            item3Temp = "&nbsp&nbsp&nbsp 至力竭";
                        }else {
                            item3Temp = "&nbsp&nbsp&nbsp" + unitBean.getQty() + " 次";
                        }
                        break;
                    case 3:
                        if("0".equalsIgnoreCase(unitBean.getQty()) || "0.0".equalsIgnoreCase(unitBean.getQty())){
                            item1Temp="-- 公里/时";
                        }else {
                            item1Temp=unitBean.getQty()+" 公里/时";
                        }
                        break;
                    case 4:
                        if("0".equalsIgnoreCase(unitBean.getQty())){
                            item2Temp="-- 坡度";
                        }else {
                            item2Temp=unitBean.getQty()+" 坡度";
                        }
                        break;
                    case 5:
                        if("0".equalsIgnoreCase(unitBean.getQty())){
                            item3Temp="&nbsp&nbsp&nbsp-- 分";
                        }else {
                            item3Temp="&nbsp&nbsp&nbsp"+ unitBean.getQty() + " 分";
                        }
                        break;
                    case 6:
                        if("0".equalsIgnoreCase(unitBean.getQty())){
                            item3Temp="&nbsp&nbsp&nbsp-- 秒";
                        }else {
                            item3Temp="&nbsp&nbsp&nbsp"+ unitBean.getQty() + " 秒";
                        }
                        break;
                    case 7:
                        if("0".equalsIgnoreCase(unitBean.getQty()) || "0.0".equalsIgnoreCase(unitBean.getQty())){
                            item2Temp="-- 公斤";
                        }else {
                            item2Temp=unitBean.getQty()+" 公斤";
                        }
                        break;
                    case 8:
                        if("0".equalsIgnoreCase(unitBean.getQty())){
                            item2Temp="-- 阻力";
                        }else {
                            item2Temp=unitBean.getQty()+" 阻力";
                        }
                        break;
                }
            }
        }
        // Example: id 3 "0.0" and id 4 "2" give "-- 公里/时&nbsp&nbsp&nbsp2 坡度"; with slot 1 empty,
        // only slots 2 and 3 are joined.
        String  text = item1Temp.equalsIgnoreCase("")?item2Temp  + item3Temp :item1Temp + "&nbsp&nbsp&nbsp"  + item2Temp + item3Temp;
        return text;
    }

    /**
     * Returns a new bean holding the default quantity for a unit id, so "5" gets "30" and "6" gets
     * "60". For an id outside "1" to "8" neither setter runs, and the bean keeps whatever its
     * no-arg constructor leaves; a null id throws NullPointerException.
     */
    public static StuffUnitBean getQtyUnit(String state) {
        StuffUnitBean stuffUnit = new StuffUnitBean();
        switch (state){
            case "1":
                stuffUnit.setUnitId(state);
                stuffUnit.setQty("10");
                break;
            case "7":
                stuffUnit.setUnitId(state);
                stuffUnit.setQty("0");
                break;
            case "2":
                stuffUnit.setUnitId(state);
                stuffUnit.setQty("1");
                break;
            case "5":
                stuffUnit.setUnitId(state);
                stuffUnit.setQty("30");
                break;
            case "6":
                stuffUnit.setUnitId(state);
                stuffUnit.setQty("60");
                break;
            case "4":
                stuffUnit.setUnitId(state);
                stuffUnit.setQty("0");
                break;
            case "3":
                stuffUnit.setUnitId(state);
                stuffUnit.setQty("8");
                break;
            case "8":
                stuffUnit.setUnitId(state);
                stuffUnit.setQty("3");
                break;
        }
        return  stuffUnit;
    }

    /**
     * Assembles the unit list for a template id. Templates "1" and "2" use option1 and option2,
     * and templates "3" to "5" use all three; each option becomes the quantity of the fixed unit
     * id beside it.
     */
    public static ArrayList<StuffUnitBean> getQtyUnitSubmit(String uiuid,String option1,String option2,String option3) {
        ArrayList<StuffUnitBean> listUnit = new ArrayList<StuffUnitBean>();

        switch (uiuid) {
            case "1":
                listUnit.add(TrainUtil.getQtyUnit("7", option1));
                listUnit.add(TrainUtil.getQtyUnit("1", option2));
                break;
            case "2":
                listUnit.add(TrainUtil.getQtyUnit("7", option1));
                listUnit.add(TrainUtil.getQtyUnit("6", option2));
                break;

            case "3":
                listUnit.add(TrainUtil.getQtyUnit("3", option1));
                listUnit.add(TrainUtil.getQtyUnit("7", option2));
                listUnit.add(TrainUtil.getQtyUnit("5", option3));
                break;
            case "4":
                listUnit.add(TrainUtil.getQtyUnit("3", option1));
                listUnit.add(TrainUtil.getQtyUnit("8", option2));
                listUnit.add(TrainUtil.getQtyUnit("5", option3));
                break;
            case "5":
                listUnit.add(TrainUtil.getQtyUnit("3", option1));
                listUnit.add(TrainUtil.getQtyUnit("4", option2));
                listUnit.add(TrainUtil.getQtyUnit("5", option3));
                break;
        }

        // Unit "2" with quantity "1" is appended last in every case, so an unknown template still
        // returns a one-item list.
        listUnit.add(TrainUtil.getQtyUnit("2", "1"));
        return listUnit;
    }

    /*
     * 用单位ID和数量创建StuffUnitBean
     * */
    public static StuffUnitBean getQtyUnit(String state, String qty) {
        StuffUnitBean stuffUnit = new StuffUnitBean();
        stuffUnit.setUnitId(state);
        stuffUnit.setQty(qty);
        return  stuffUnit;
    }

    /*
     * 复制数组中的单位ID和数量
     * */
    public static ArrayList<StuffUnitBean> getFieldUnit(ArrayList<StuffUnitBean> dataList) {
        ArrayList<StuffUnitBean> list = new ArrayList<StuffUnitBean>();

        for (StuffUnitBean data : dataList) {
            // Each copy is a new bean that carries only unitId and qty, so changing the copies'
            // fields leaves the beans in dataList untouched; no other bean field is carried over.
            StuffUnitBean stuffUnitBean = new StuffUnitBean();
            stuffUnitBean.setUnitId(data.getUnitId());
            stuffUnitBean.setQty(data.getQty());
            list.add(stuffUnitBean);
        }


        return  list;
    }


    /**
     * Current local date as eight digits (year, month, day) with no separators.
     */
    public static String getDay(){
        Date now = new Date();
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        String time = dateFormat.format(now);

        return time;
    }



    /**
     * Returns, as an int through getIntOfString, the key of the entry whose value text equals
     * value. All entries are scanned, so with several matches the last one in the map's iteration
     * order wins. No match returns 0, the same result a key of "0" gives, and a key that is not
     * numeric text throws NumberFormatException.
     */
    public static int getKeyByValue(Map map, String value) {
        int keys = 0;
        Iterator it = map.entrySet().iterator();

        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();

            String obj = entry.getValue().toString();

            if (obj != null && obj.equals(value)) {
                keys = getIntOfString(entry.getKey().toString());
            }
        }
        return keys;
    }
}
