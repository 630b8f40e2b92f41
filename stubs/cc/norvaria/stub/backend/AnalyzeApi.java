// Stand-in for the backend's analysis area (part of the backend stand-in, see Backend.java):
// "analy?do=statis" computes the statistics pages from the user's finished sessions (the session area's
// store "finishedTrainings" for the indoor types, the outdoor area's store for walk/run/cycle/climb), and
// "trainAnalysis?do=*" keeps, lists, deletes and shares the user's training-analysis recordings.
package cc.norvaria.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

public class AnalyzeApi implements Backend.Module {
    /** dataType of the app: 1 plan/course, 2 team, 3 free (indoor trainType); 4 walk .. 7 climb (outdoor sportType). */
    private static final String[] INDOOR_TYPE = {"", "1", "3", "4"};
    private static final String[] OUTDOOR_TYPE = {"", "", "", "", "2", "3", "4", "5"};
    private static final int ZONES = 6;

    /** One finished session reduced to what the statistics read. */
    static class Session {
        Calendar day;
        double time;
        double kCal;
        double distance;
        double trimp;
        double steps;
        double altitude;
        double[] heart = new double[ZONES];
    }

    @Override
    public void register(final Backend backend) {
        backend.on("analy", "statis", call -> statis(backend, call));
        final Map<String, List<Map<String, String>>> recordings = new LinkedHashMap<>();
        backend.on("trainAnalysis", "saveSport", call -> {
            String userId = str(call.user().get("userId"));
            Map<String, String> r = new LinkedHashMap<>();
            for (String k : new String[]{"sportName", "startTime", "endTime", "sportTime", "gender", "timestr"}) {
                r.put(k, call.get(k));
            }
            String url = call.saveUpload();
            if (url.isEmpty()) {
                throw new Backend.ApiError("no recording uploaded");
            }
            r.put("userId", userId);
            r.put("sportId", backend.nextId());
            r.put("filePath", url);
            r.put("shareVideo", url);
            r.put("shareUrl", "");
            recordings.computeIfAbsent(userId, k -> new ArrayList<>()).add(r);
            Map<String, String> info = new LinkedHashMap<>();
            info.put("fileName", url.substring(url.lastIndexOf('/') + 1));
            info.put("time", r.get("sportTime"));
            return info;
        });
        backend.on("trainAnalysis", "getSportList", call ->
                recordings.getOrDefault(str(call.user().get("userId")), new ArrayList<>()));
        backend.on("trainAnalysis", "delSport", call -> {
            if (!mine(recordings, call).removeIf(r -> r.get("sportId").equals(call.get("sportId")))) {
                throw new Backend.ApiError("no such recording");
            }
            return new ArrayList<>();
        });
        backend.on("trainAnalysis", "shareSport", call -> {
            for (Map<String, String> r : mine(recordings, call)) {
                if (r.get("sportId").equals(call.get("sportId"))) {
                    r.put("shareUrl", r.get("filePath"));
                    Map<String, String> share = new LinkedHashMap<>();
                    share.put("shareUrl", r.get("shareUrl"));
                    return share;
                }
            }
            throw new Backend.ApiError("no such recording");
        });
    }

    private static List<Map<String, String>> mine(Map<String, List<Map<String, String>>> recordings,
                                                  Backend.Call call) throws Backend.ApiError {
        return recordings.getOrDefault(str(call.user().get("userId")), new ArrayList<>());
    }

    /** analyType 0: all time plus the current week, month and year; 1/2/3: the week/month/year at dateTime. */
    private static Object statis(Backend backend, Backend.Call call) throws Exception {
        Map<String, Object> user = call.user();
        int dataType = call.getInt("dataType", 0);
        if (dataType < 1 || dataType > 7) {
            throw new Backend.ApiError("unknown dataType");
        }
        List<Session> sessions = sessions(backend, str(user.get("userId")), dataType);
        int analyType = call.getInt("analyType", 0);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("dataType", String.valueOf(dataType));
        data.put("regDate", user.containsKey("regDate") ? str(user.get("regDate")) : firstDay(sessions));
        Calendar anchor = day(call.get("dateTime"));
        if (analyType == 0 || analyType == 1) {
            Calendar start = (Calendar) (anchor == null ? startOfWeek() : anchor).clone();
            data.put("week", period(sessions, start, Calendar.DAY_OF_MONTH, 7, "yyyy-MM-dd"));
        }
        if (analyType == 0 || analyType == 2) {
            Calendar start = (Calendar) (anchor == null ? Calendar.getInstance() : anchor).clone();
            start.set(Calendar.DAY_OF_MONTH, 1);
            data.put("month", period(sessions, start, Calendar.DAY_OF_MONTH,
                    start.getActualMaximum(Calendar.DAY_OF_MONTH), "yyyy-MM-dd"));
        }
        if (analyType == 0 || analyType == 3) {
            Calendar start = (Calendar) (anchor == null ? Calendar.getInstance() : anchor).clone();
            start.set(Calendar.DAY_OF_YEAR, 1);
            data.put("year", period(sessions, start, Calendar.MONTH, 12, "yyyy-MM"));
        }
        if (analyType == 0) {
            int first = sessions.isEmpty() ? Calendar.getInstance().get(Calendar.YEAR) : sessions.get(0).day.get(Calendar.YEAR);
            Calendar start = Calendar.getInstance();
            start.clear();
            start.set(first, Calendar.JANUARY, 1);
            data.put("all", period(sessions, start, Calendar.YEAR,
                    Calendar.getInstance().get(Calendar.YEAR) - first + 1, "yyyy"));
        }
        return data;
    }

    /** Totals of the sessions in [start, start + count units), with one chart entry a unit. */
    private static Map<String, Object> period(List<Session> sessions, Calendar start, int unit, int count, String label) {
        Calendar end = (Calendar) start.clone();
        end.add(unit, count);
        SimpleDateFormat fmt = new SimpleDateFormat(label, Locale.US);
        Map<String, double[]> slots = new TreeMap<>();
        Calendar c = (Calendar) start.clone();
        for (int i = 0; i < count; i++) {
            slots.put(fmt.format(c.getTime()), new double[4 + ZONES]);
            c.add(unit, 1);
        }
        double time = 0, kCal = 0, distance = 0, trimp = 0, steps = 0, altitude = 0;
        double maxKCal = 0, maxAltitude = 0, maxTime = 0, fastPace = 0;
        double[] heart = new double[ZONES];
        TreeSet<Long> days = new TreeSet<>();
        int num = 0;
        for (Session s : sessions) {
            if (s.day.before(start) || !s.day.before(end)) {
                continue;
            }
            num++;
            days.add(s.day.getTimeInMillis() / 86400000L);
            time += s.time;
            kCal += s.kCal;
            distance += s.distance;
            trimp += s.trimp;
            steps += s.steps;
            altitude += s.altitude;
            maxKCal = Math.max(maxKCal, s.kCal);
            maxAltitude = Math.max(maxAltitude, s.altitude);
            maxTime = Math.max(maxTime, s.time);
            if (s.distance > 0) {
                double pace = s.time / s.distance;
                fastPace = fastPace == 0 ? pace : Math.min(fastPace, pace);
            }
            double[] slot = slots.get(fmt.format(s.day.getTime()));
            slot[0] += s.time;
            slot[1] += s.kCal;
            slot[2] += s.distance;
            slot[3] += s.trimp;
            for (int z = 0; z < ZONES; z++) {
                heart[z] += s.heart[z];
                slot[4 + z] += s.heart[z];
            }
        }
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("trainNum", String.valueOf(num));
        p.put("trainDays", String.valueOf(days.size()));
        p.put("runOnDays", String.valueOf(longestRun(days)));
        p.put("fasePace", String.valueOf(Math.round(fastPace)));
        p.put("kCal", number(kCal));
        p.put("food", String.format(Locale.US, "%.1f bowls of rice", kCal / 116));
        p.put("trainTime", number(time));
        p.put("distance", String.format(Locale.US, "%.2f", distance));
        p.put("steps", number(steps));
        p.put("altitude", number(altitude));
        p.put("maxKCal", number(maxKCal));
        p.put("maxAltitude", number(maxAltitude));
        p.put("maxTime", number(maxTime));
        p.put("trimp", number(trimp));
        p.put("heart", floats(heart, 0));
        List<Map<String, Object>> trainChart = new ArrayList<>();
        List<Map<String, Object>> trimpChart = new ArrayList<>();
        for (Map.Entry<String, double[]> e : slots.entrySet()) {
            double[] v = e.getValue();
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("date", e.getKey());
            t.put("time", number(v[0]));
            t.put("kCal", number(v[1]));
            t.put("distance", String.format(Locale.US, "%.2f", v[2]));
            t.put("trimp", number(v[3]));
            t.put("heart", floats(v, 4));
            trainChart.add(t);
            Map<String, Object> trimps = new LinkedHashMap<>();
            trimps.put("trimp", number(v[3]));
            trimps.put("heart", floats(v, 4));
            Map<String, Object> tc = new LinkedHashMap<>();
            tc.put("date", e.getKey());
            List<Object> one = new ArrayList<>();
            one.add(trimps);
            tc.put("trimps", one);
            trimpChart.add(tc);
        }
        p.put("trainChart", trainChart);
        p.put("trimpChart", trimpChart);
        return p;
    }

    private static int longestRun(TreeSet<Long> days) {
        int best = 0, run = 0;
        Long prev = null;
        for (Long d : days) {
            run = prev != null && d == prev + 1 ? run + 1 : 1;
            best = Math.max(best, run);
            prev = d;
        }
        return best;
    }

    @SuppressWarnings("unchecked")
    private static List<Session> sessions(Backend backend, String userId, int dataType) {
        List<Session> out = new ArrayList<>();
        if (dataType <= 3) {
            Object store = backend.stores.get("finishedTrainings");
            for (Object o : store instanceof List ? (List<Object>) store : new ArrayList<>()) {
                Map<String, String> t = (Map<String, String>) o;
                if (userId.equals(t.get("userId")) && INDOOR_TYPE[dataType].equals(t.get("trainType"))) {
                    Session s = new Session();
                    s.day = day(first(t.get("doneDate"), t.get("trainDate")));
                    s.time = num(t.get("sportTime"));
                    s.kCal = num(t.get("kCal"));
                    s.trimp = num(t.get("trimp"));
                    zones(s, t.get("heart"));
                    add(out, s);
                }
            }
        } else if (backend.stores.get("outdoor") instanceof OutdoorApi.Store) {
            OutdoorApi.Store store = (OutdoorApi.Store) backend.stores.get("outdoor");
            for (Map<String, String> t : store.sessions.getOrDefault(userId, new ArrayList<>())) {
                if (OUTDOOR_TYPE[dataType].equals(t.get("sportType"))) {
                    Session s = new Session();
                    s.day = Calendar.getInstance();
                    s.day.setTimeInMillis((long) num(t.get("doneAt")) * 1000);
                    s.day = day(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(s.day.getTime()));
                    s.time = num(t.get("sportTime"));
                    s.kCal = num(t.get("kCal"));
                    s.distance = num(t.get("distance"));
                    s.trimp = num(t.get("trimp"));
                    s.steps = num(t.get("steps"));
                    s.altitude = num(t.get("altitude"));
                    zones(s, t.get("heart"));
                    add(out, s);
                }
            }
        }
        out.sort((a, b) -> a.day.compareTo(b.day));
        return out;
    }

    private static void add(List<Session> out, Session s) {
        if (s.day != null) {
            out.add(s);
        }
    }

    /** The heart field is the app's JSON array of seconds in each zone, highest zone first; anything else counts none. */
    private static void zones(Session s, String heart) {
        try {
            JsonElement e = new JsonParser().parse(heart == null ? "" : heart);
            if (e.isJsonArray()) {
                JsonArray a = e.getAsJsonArray();
                for (int z = 0; z < ZONES && z < a.size(); z++) {
                    s.heart[z] = a.get(z).getAsDouble();
                }
            }
        } catch (RuntimeException notZones) {
            // a plain average heart rate, as outdoor uploads send
        }
    }

    private static List<Float> floats(double[] v, int from) {
        List<Float> list = new ArrayList<>();
        for (int i = from; i < from + ZONES; i++) {
            list.add((float) v[i]);
        }
        return list;
    }

    private static String firstDay(List<Session> sessions) {
        Calendar c = sessions.isEmpty() ? Calendar.getInstance() : sessions.get(0).day;
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    private static Calendar startOfWeek() {
        Calendar c = day(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        c.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        return c;
    }

    private static Calendar day(String s) {
        if (s == null || s.length() < 10) {
            return null;
        }
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(s.substring(0, 10)));
            return c;
        } catch (ParseException e) {
            return null;
        }
    }

    private static String first(String a, String b) {
        return a != null && !a.isEmpty() ? a : b;
    }

    private static double num(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String number(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.format(Locale.US, "%.1f", d);
    }

    private static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }
}
