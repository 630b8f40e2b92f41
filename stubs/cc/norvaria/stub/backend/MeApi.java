// Stand-in for the backend's "me" area (part of the backend stand-in, see Backend.java): the public profile
// (its totals and dynamics made from the finished trainings and outdoor sessions), changing the password,
// body data and its history, the message lists (coach comments, likes, assigned courses and appointments),
// coaches, fitness-test records, linked accounts, changing the phone with an SMS code, and the newest app
// version (from stubs/seed/me.json, whose package file is served under /files/). Coaches a club offers
// come from the same seed file; what users send is kept in memory.
package cc.norvaria.stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MeApi implements Backend.Module {

    /** What the "me" area keeps. */
    public static class Store {
        /** Body data by user id: maps with type ("1" height, "2" weight), value and date (yyyy-MM-dd). */
        public final Map<String, List<Map<String, String>>> bodyData = new HashMap<>();
        /** Coach relations by user id, then coach id: "0" asked by the user, "1" confirmed. */
        public final Map<String, Map<String, String>> coaches = new HashMap<>();
        /**
         * Courses by user id, as ReserveCourseInfo.CourseInfo reads them, plus "kind": "assign" for a
         * course a coach assigned, "appt" for an appointment the user booked. Status: 1 waiting, 2
         * agreed, 3 refused, 5 cancelled.
         */
        public final Map<String, List<Map<String, String>>> courses = new HashMap<>();
        /** Fitness-test records by user id: maps with id, type (1..7), data, value, datetime, coachName. */
        public final Map<String, List<Map<String, String>>> tests = new HashMap<>();
        /** Posture photos by user id, as StudentBodyPostureBean reads them. */
        public final Map<String, List<Map<String, String>>> postures = new HashMap<>();
        /** Body composition by test record id, as PhysicalDataBean reads it. */
        public final Map<String, Map<String, String>> physical = new HashMap<>();
        /** The newest app version, as AboutInfo reads it; read from the seed file at start. */
        public Map<String, String> app;
    }

    private Backend backend;

    @Override
    public void register(Backend b) {
        backend = b;
        b.on("users", "userInfo", this::userInfo);
        b.on("users", "thirdPartyList", this::thirdPartyList);
        b.on("users", "updateMobile", this::updateMobile);
        b.on("users", "unbindThirdParty", this::unbindThirdParty);
        b.on("users", "modPasswd", this::modPasswd);
        b.on("physical", "add", this::addBodyData);
        b.on("physical", "history", this::bodyDataHistory);
        b.on("notify", "coachCommentNotify", c -> notices(c, "comment"));
        b.on("notify", "likesNotify", c -> notices(c, "like"));
        b.on("coach", "assignCourseList", c -> courses(c, "assign"));
        b.on("coach", "getAllAppointment", c -> courses(c, "appt"));
        b.on("coach", "reviewCourse", this::reviewCourse);
        b.on("coach", "myCoach", this::myCoach);
        b.on("coach", "recommend", c -> coachList(c, ""));
        b.on("coach", "search", c -> coachList(c, c.need("keyword")));
        b.on("coach", "addCoach", this::addCoach);
        b.on("coach", "reviewApply", this::reviewApply);
        b.on("physicalTest", "latestTest", this::latestTest);
        b.on("physicalTest", "testList", this::testList);
        b.on("physicalTest", "postureList", this::postureList);
        b.on("physicalTest", "physicalData", this::physicalData);
        b.on("app", "getNewesVn", c -> new LinkedHashMap<>(store().app));
        b.on("train", "dynamic", this::dynamic);
    }

    public Store store() {
        Store s = backend.store("me", Store.class);
        if (s.app == null) {
            s.app = new LinkedHashMap<>();
            JsonObject app = seed().getAsJsonObject("app");
            for (Map.Entry<String, JsonElement> e : app.entrySet()) {
                s.app.put(e.getKey(), e.getValue().getAsString());
            }
            String file = s.app.remove("packageFile");
            byte[] bytes = read(file);
            backend.uploads.put(file, bytes);
            s.app.put("packageUrl", backend.baseUrl() + "files/" + file);
            s.app.put("packageByte", String.valueOf(bytes.length));
        }
        return s;
    }

    private JsonObject seed() {
        return backend.seed("me.json").getAsJsonObject();
    }

    private static byte[] read(String file) {
        File f = new File(System.getProperty("norvaria.seedDir", "stubs/seed"), file);
        try {
            return Files.readAllBytes(f.toPath());
        } catch (IOException e) {
            throw new IllegalStateException("seed file " + f, e);
        }
    }

    private static String id(Map<String, Object> user) {
        return String.valueOf(user.get("userId"));
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    private static <T> List<T> listOf(Map<String, List<T>> map, String key) {
        return map.computeIfAbsent(key, k -> new ArrayList<>());
    }

    /** The page of a list that starts at startIndex, rows long (10 unless given). */
    private static <T> List<T> page(Backend.Call c, List<T> all) {
        int from = Math.max(0, Math.min(all.size(), c.getInt("startIndex", 0)));
        int rows = c.getInt("rows", 10);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + rows)));
    }

    // ---- profile and account

    private Object userInfo(Backend.Call c) throws Backend.ApiError {
        c.user();
        Map<String, Object> u = backend.users.get(c.get("userId").isEmpty() ? id(c.user()) : c.get("userId"));
        if (u == null) {
            throw new Backend.ApiError("no such user");
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        for (String f : new String[]{"userId", "nickname", "avatarUrl", "gender", "birth", "province", "city",
                "profile", "height", "weight"}) {
            reply.put(f, u.get(f) == null ? "" : String.valueOf(u.get(f)));
        }
        reply.putAll(totals(id(u)));
        return reply;
    }

    /**
     * Lifetime totals of a user: train, the seconds of the finished trainings (SessionApi's store);
     * walk, run, bicyc and climb, the kilometres of the outdoor sessions of that sport (OutdoorApi's store).
     */
    @SuppressWarnings("unchecked")
    private Map<String, String> totals(String userId) {
        long seconds = 0;
        for (Map<String, Object> t : (List<Map<String, Object>>) backend.store("finishedTrainings", ArrayList.class)) {
            if (userId.equals(t.get("userId"))) {
                seconds += (long) number(String.valueOf(t.get("sportTime")));
            }
        }
        String[] kinds = {"walk", "run", "bicyc", "climb"}; // sportType 2..5
        double[] km = new double[kinds.length];
        List<Map<String, String>> outdoor = backend.store("outdoor", OutdoorApi.Store.class).sessions.get(userId);
        for (Map<String, String> s : outdoor == null ? new ArrayList<Map<String, String>>() : outdoor) {
            int k = (int) number(s.get("sportType")) - 2;
            if (k >= 0 && k < kinds.length) {
                km[k] += number(s.get("distance"));
            }
        }
        Map<String, String> m = new LinkedHashMap<>();
        for (int k = 0; k < kinds.length; k++) {
            m.put(kinds[k], java.math.BigDecimal.valueOf(km[k]).setScale(2, java.math.RoundingMode.HALF_UP)
                    .stripTrailingZeros().toPlainString());
        }
        m.put("train", String.valueOf(seconds));
        return m;
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * The linked sign-in kinds by position (0 none, 1 phone, 2 QQ, 3 WeChat: the rows AccountInfoActivity
     * fills by position; QQ and WeChat sign in as types 3 and 2), up to the last linked one, each with the
     * user's nickname; kinds not linked come back with an empty nickname.
     */
    private Object thirdPartyList(Backend.Call c) throws Backend.ApiError {
        Map<String, Object> u = c.user();
        LoginApi.Store login = backend.store("login", LoginApi.Store.class);
        List<Object> list = new ArrayList<>();
        int[] typeAt = {0, 1, 3, 2};
        int last = 0;
        for (int position = 2; position <= 3; position++) {
            for (Map.Entry<String, String> e : login.byOpenId.entrySet()) {
                if (e.getKey().startsWith(typeAt[position] + ":") && e.getValue().equals(id(u))) {
                    last = position;
                }
            }
        }
        for (int position = 0; position <= last; position++) {
            int type = typeAt[position];
            boolean linked = false;
            for (Map.Entry<String, String> e : login.byOpenId.entrySet()) {
                linked |= e.getKey().startsWith(type + ":") && e.getValue().equals(id(u));
            }
            Map<String, String> a = new LinkedHashMap<>();
            a.put("loginType", String.valueOf(type));
            a.put("nickname", linked ? String.valueOf(u.get("nickname")) : "");
            list.add(a);
        }
        return list;
    }

    /** The code last issued for this phone and purpose; it is used up on success. */
    private void checkCode(String smsType, String areaCode, String mobile, String code) throws Backend.ApiError {
        Map<String, String> codes = backend.store("login", LoginApi.Store.class).codes;
        String key = smsType + ":" + areaCode + ":" + mobile;
        if (code.isEmpty() || !code.equals(codes.get(key))) {
            throw new Backend.ApiError("wrong verification code");
        }
        codes.remove(key);
    }

    private Object updateMobile(Backend.Call c) throws Backend.ApiError {
        Map<String, Object> u = c.user();
        String mobile = c.need("mobile");
        LoginApi.Store login = backend.store("login", LoginApi.Store.class);
        String owner = login.byMobile.get(mobile);
        if (owner != null && !owner.equals(id(u))) {
            throw new Backend.ApiError("this phone belongs to another account");
        }
        checkCode("5", c.get("areaCode"), mobile, c.get("smsCode"));
        login.byMobile.values().remove(id(u));
        login.byMobile.put(mobile, id(u));
        u.put("mobile", LoginApi.plain(mobile));
        return new ArrayList<>();
    }

    private Object unbindThirdParty(Backend.Call c) throws Backend.ApiError {
        Map<String, Object> u = c.user();
        String sealed = "";
        for (Map.Entry<String, String> e : backend.store("login", LoginApi.Store.class).byMobile.entrySet()) {
            sealed = e.getValue().equals(id(u)) ? e.getKey() : sealed;
        }
        checkCode("4", "86", sealed, c.get("smsCode"));
        String type = c.need("loginType");
        backend.store("login", LoginApi.Store.class).byOpenId.entrySet()
                .removeIf(e -> e.getKey().startsWith(type + ":") && e.getValue().equals(id(u)));
        return new ArrayList<>();
    }

    /** Replaces the user's password (as received, see LoginApi.Store.passwords) when the old one matches. */
    private Object modPasswd(Backend.Call c) throws Backend.ApiError {
        Map<String, String> passwords = backend.store("login", LoginApi.Store.class).passwords;
        String id = id(c.user());
        if (!c.need("oldPasswd").equals(passwords.get(id))) {
            throw new Backend.ApiError("wrong password");
        }
        passwords.put(id, c.need("newPasswd"));
        return new ArrayList<>();
    }

    // ---- body data

    /**
     * Keeps one height or weight a day (the last one sent) and makes it the user's current value. Heights
     * are whole centimetres; weights keep their fraction (the reply's value is the whole part).
     */
    private Object addBodyData(Backend.Call c) throws Backend.ApiError {
        Map<String, Object> u = c.user();
        String type = c.need("type");
        if (!"1".equals(type) && !"2".equals(type)) {
            throw new Backend.ApiError("type must be 1 (height) or 2 (weight)");
        }
        float value;
        try {
            value = Float.parseFloat(c.need("value").trim());
        } catch (NumberFormatException e) {
            throw new Backend.ApiError("value must be a number");
        }
        if (value <= 0) {
            throw new Backend.ApiError("value must be a number");
        }
        String kept = "1".equals(type) ? String.valueOf((int) value) : String.valueOf(value);
        String date = now("yyyy-MM-dd");
        List<Map<String, String>> records = listOf(store().bodyData, id(u));
        records.removeIf(r -> type.equals(r.get("type")) && date.equals(r.get("date")));
        Map<String, String> r = new LinkedHashMap<>();
        r.put("type", type);
        r.put("value", kept);
        r.put("date", date);
        records.add(r);
        u.put("1".equals(type) ? "height" : "weight", kept);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("type", Integer.parseInt(type));
        reply.put("value", (int) value);
        return reply;
    }

    private Object bodyDataHistory(Backend.Call c) throws Backend.ApiError {
        List<Map<String, String>> records = listOf(store().bodyData, id(c.user()));
        List<Object> heights = new ArrayList<>();
        List<Object> weights = new ArrayList<>();
        records.sort((a, b) -> a.get("date").compareTo(b.get("date")));
        for (Map<String, String> r : records) {
            Map<String, String> point = new LinkedHashMap<>();
            point.put("date", r.get("date"));
            point.put("value", r.get("value"));
            ("1".equals(r.get("type")) ? heights : weights).add(point);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("heightLIst", heights);
        reply.put("weightList", weights);
        return reply;
    }

    // ---- messages

    /** The user's notices of one kind, newest first, from the "notify" store (see LoginApi); listing reads them. */
    @SuppressWarnings("unchecked")
    private Object notices(Backend.Call c, String kind) throws Backend.ApiError {
        String id = id(c.user());
        Object all = backend.stores.get("notify");
        Object mine = all instanceof Map ? ((Map<?, ?>) all).get(id) : null;
        List<Map<String, Object>> found = new ArrayList<>();
        if (mine instanceof List) {
            for (Map<String, Object> n : (List<Map<String, Object>>) mine) {
                if (kind.equals(n.get("kind"))) {
                    n.put("read", "1");
                    found.add(0, n);
                }
            }
        }
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> n : page(c, found)) {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("avatarUrl", text(n, "avatarUrl"));
            m.put("nickname", text(n, "nickname"));
            if ("comment".equals(kind)) {
                m.put("trainId", text(n, "trainId"));
                m.put("commentDate", text(n, "datetime"));
                m.put("commentStatus", text(n, "commentStatus"));
                m.put("content", text(n, "msg"));
            } else {
                m.put("dateTime", text(n, "datetime"));
                m.put("name", text(n, "msg"));
                m.put("type", text(n, "type"));
            }
            list.add(m);
        }
        return list;
    }

    private static String text(Map<String, ?> m, String key) {
        Object v = m.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    /** Adds a notice for a user to the "notify" store, as other areas do (see LoginApi). */
    @SuppressWarnings("unchecked")
    public static void notice(Backend b, String userId, String kind, Map<String, Object> fields) {
        Map<String, List<Map<String, Object>>> all = b.store("notify", HashMap.class);
        Map<String, Object> n = new LinkedHashMap<>(fields);
        n.put("kind", kind);
        n.putIfAbsent("datetime", now("yyyy-MM-dd HH:mm:ss"));
        n.put("read", "0");
        all.computeIfAbsent(userId, k -> new ArrayList<>()).add(n);
    }

    private Object courses(Backend.Call c, String kind) throws Backend.ApiError {
        List<Map<String, String>> mine = new ArrayList<>();
        for (Map<String, String> course : listOf(store().courses, id(c.user()))) {
            if (kind.equals(course.get("kind"))) {
                mine.add(0, course);
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("total", String.valueOf(mine.size()));
        reply.put("dataList", page(c, mine));
        return reply;
    }

    /** type 1 agrees to an assigned course, 3 refuses it, 2 cancels one's own appointment. */
    private Object reviewCourse(Backend.Call c) throws Backend.ApiError {
        String courseId = c.need("courseId");
        String type = c.need("type");
        for (Map<String, String> course : listOf(store().courses, id(c.user()))) {
            if (courseId.equals(course.get("courseId"))) {
                if (!"1".equals(course.get("status"))) {
                    throw new Backend.ApiError("this course can no longer be changed");
                }
                boolean assigned = "assign".equals(course.get("kind"));
                if ("1".equals(type) && assigned) {
                    course.put("status", "2");
                } else if ("3".equals(type) && assigned) {
                    course.put("status", "3");
                } else if ("2".equals(type) && !assigned) {
                    course.put("status", "5");
                } else {
                    throw new Backend.ApiError("type does not fit this course");
                }
                return new LinkedHashMap<>();
            }
        }
        throw new Backend.ApiError("no such course");
    }

    // ---- coaches

    /** The coaches a club offers (seed), as MyCoachBean reads them, by coach id. */
    private Map<String, Map<String, String>> allCoaches() {
        Map<String, Map<String, String>> all = new LinkedHashMap<>();
        for (JsonElement e : seed().getAsJsonArray("coaches")) {
            Map<String, String> coach = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                coach.put(f.getKey(), f.getValue().getAsString());
            }
            all.put(coach.get("coachId"), coach);
        }
        return all;
    }

    /** One coach as this user sees it: isCoach/coachStatus "1" once confirmed, hasRequestFriend once asked. */
    private Map<String, String> coachFor(Map<String, String> coach, Map<String, String> relations) {
        Map<String, String> m = new LinkedHashMap<>(coach);
        String status = relations.get(coach.get("coachId"));
        m.put("isCoach", "1".equals(status) ? "1" : "0");
        m.put("coachStatus", status == null ? "" : status);
        m.put("hasRequestFriend", status == null ? "0" : "1");
        m.put("inSameClub", "1");
        return m;
    }

    private Map<String, String> relations(Backend.Call c) throws Backend.ApiError {
        return store().coaches.computeIfAbsent(id(c.user()), k -> new LinkedHashMap<>());
    }

    private Object myCoach(Backend.Call c) throws Backend.ApiError {
        Map<String, String> relations = relations(c);
        List<Object> list = new ArrayList<>();
        for (Map<String, String> coach : allCoaches().values()) {
            if ("1".equals(relations.get(coach.get("coachId")))) {
                list.add(coachFor(coach, relations));
            }
        }
        return list;
    }

    /** Coaches not yet confirmed as the user's (recommend), or whose nickname holds the keyword (search). */
    private Object coachList(Backend.Call c, String keyword) throws Backend.ApiError {
        Map<String, String> relations = relations(c);
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> coach : allCoaches().values()) {
            boolean mine = "1".equals(relations.get(coach.get("coachId")));
            if (keyword.isEmpty() ? !mine : coach.get("nickname").toLowerCase().contains(keyword.toLowerCase())) {
                list.add(coachFor(coach, relations));
            }
        }
        return keyword.isEmpty() ? list : page(c, list);
    }

    private Object addCoach(Backend.Call c) throws Backend.ApiError {
        String coachId = c.need("coachId");
        if (!allCoaches().containsKey(coachId)) {
            throw new Backend.ApiError("no such coach");
        }
        Map<String, String> relations = relations(c);
        if ("1".equals(relations.get(coachId))) {
            throw new Backend.ApiError("this coach is already yours");
        }
        relations.put(coachId, "0");
        return new LinkedHashMap<>();
    }

    /**
     * Answers a coach's application (the "newCoach" store of LoginApi: user id -> coach records with
     * applyId): applyState 1 makes the coach the user's, 2 ignores it. Either way it leaves the list.
     */
    @SuppressWarnings("unchecked")
    private Object reviewApply(Backend.Call c) throws Backend.ApiError {
        String applyId = c.need("applyId");
        String state = c.need("applyState");
        Object all = backend.stores.get("newCoach");
        Object mine = all instanceof Map ? ((Map<?, ?>) all).get(id(c.user())) : null;
        if (mine instanceof List) {
            for (Object o : (List<Object>) mine) {
                Map<String, Object> apply = (Map<String, Object>) o;
                if (applyId.equals(String.valueOf(apply.get("applyId")))) {
                    ((List<Object>) mine).remove(o);
                    if ("1".equals(state)) {
                        relations(c).put(String.valueOf(apply.get("coachId")), "1");
                    }
                    return new LinkedHashMap<>();
                }
            }
        }
        throw new Backend.ApiError("no such application");
    }

    // ---- fitness tests

    private static final int TEST_KINDS = 7;

    /** For each test kind 1..7 in order, the newest record's date, value and coach; unread when not yet listed. */
    private Object latestTest(Backend.Call c) throws Backend.ApiError {
        List<Map<String, String>> records = listOf(store().tests, id(c.user()));
        List<Object> list = new ArrayList<>();
        for (int type = 1; type <= TEST_KINDS; type++) {
            Map<String, String> latest = null;
            boolean unread = false;
            for (Map<String, String> r : records) {
                if (String.valueOf(type).equals(r.get("type"))) {
                    if (latest == null || r.get("datetime").compareTo(latest.get("datetime")) >= 0) {
                        latest = r;
                    }
                    unread |= !"1".equals(r.get("read"));
                }
            }
            Map<String, String> m = new LinkedHashMap<>();
            m.put("type", String.valueOf(type));
            m.put("dateTime", latest == null ? "" : latest.get("datetime"));
            m.put("value", latest == null ? "" : text(latest, "value"));
            m.put("coachName", latest == null ? "" : text(latest, "coachName"));
            m.put("unread", unread ? "1" : "0");
            list.add(m);
        }
        return list;
    }

    /** The records of one test kind, newest first; listing marks them read. */
    private Object testList(Backend.Call c) throws Backend.ApiError {
        String type = c.need("type");
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> r : listOf(store().tests, id(c.user()))) {
            if (type.equals(r.get("type"))) {
                r.put("read", "1");
                found.add(r);
            }
        }
        found.sort((a, b) -> b.get("datetime").compareTo(a.get("datetime")));
        List<Object> list = new ArrayList<>();
        for (Map<String, String> r : page(c, found)) {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("id", r.get("id"));
            // a heart test (VO2max, max, recovery or resting rate) holds no data beyond its reading
            m.put("data", text(r, "data").isEmpty() ? text(r, "value") : text(r, "data"));
            m.put("datetime", r.get("datetime"));
            m.put("coachName", text(r, "coachName"));
            list.add(m);
        }
        return list;
    }

    private Object postureList(Backend.Call c) throws Backend.ApiError {
        List<Map<String, String>> all = new ArrayList<>(listOf(store().postures, id(c.user())));
        all.sort((a, b) -> b.get("datetime").compareTo(a.get("datetime")));
        int from = Math.min(all.size(), c.getInt("startIndex", 0));
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + 50)));
    }

    private Object physicalData(Backend.Call c) throws Backend.ApiError {
        String testId = c.need("id");
        for (Map<String, String> r : listOf(store().tests, id(c.user()))) {
            if (testId.equals(r.get("id")) && store().physical.containsKey(testId)) {
                return new LinkedHashMap<>(store().physical.get(testId));
            }
        }
        throw new Backend.ApiError("no such test record");
    }

    // ---- public profile dynamics

    /** The user's training dynamics, newest first: one Dyn per finished training (SessionApi's store). */
    @SuppressWarnings("unchecked")
    private Object dynamic(Backend.Call c) throws Backend.ApiError {
        c.user();
        String userId = c.need("userId");
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> t : (List<Map<String, Object>>) backend.store("finishedTrainings", ArrayList.class)) {
            if (userId.equals(t.get("userId"))) {
                Map<String, String> d = new LinkedHashMap<>();
                d.put("dnyId", String.valueOf(list.size() + 1));
                d.put("dnyName", text(t, "trainName"));
                d.put("dnyDate", text(t, "doneDate"));
                list.add(0, d);
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("totalCount", String.valueOf(list.size()));
        reply.put("dataList", page(c, list));
        return reply;
    }
}
