// Stand-in for the backend's club area (part of the backend stand-in, see Backend.java): clubs, their banners,
// recommended courses and activities come from stubs/seed/club.json (pictures and pages beside it are served
// under /files/); coaches are the ones stubs/seed/me.json gives each club, and course cards are the training
// area's (TrainApi, which also answers template?do=getByClub). Joining clubs, the default club, likes, creating,
// joining (by id or by the 6-character code issued here) and quitting activities are kept in memory. Rankings and
// the dynamics feed are computed from what users did: the "finishedTrainings" store the session area fills
// (maps with userId, trainName, doneDate "yyyy-MM-dd HH:mm:ss", kCal, trimp, sportTime in seconds).
package cc.norvaria.stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * register() binds every club, coach, course, ranking and activity endpoint to one shared Store,
 * which store() fills from club.json the first time it finds no clubs. Seeded activities get start
 * and end dates counted from that moment, a fresh random 6-character code that no stored activity
 * has yet, and a share page written into the served uploads. Every handler first requires a
 * signed-in user. Rankings, the feed and activity progress are worked out again on each call from
 * records(), which names entries "t" plus their index in the "finishedTrainings" store. totals()
 * sums each user's count, kcal and trimp within a date window, and rank() orders the rows by those
 * sums, largest first. Coaches are read from me.json on each call, relations come from the me
 * area's store, and joining a club adds the welcome coach's application to the "newCoach" store;
 * lists are paged by startIndex and a size field.
 */
public class ClubApi implements Backend.Module {
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    /** What the club area keeps. */
    public static class Store {
        /** Clubs by id, as the seed gives them (banners, code, welcome coach, recommended courses). */
        public final Map<String, Map<String, Object>> clubs = new LinkedHashMap<>();
        /** Members of each club by club id, in joining order. */
        public final Map<String, Set<String>> members = new HashMap<>();
        /** Activities by id: the ClubCampDetailsBean fields that do not depend on the reader, plus ownerId. */
        public final Map<String, Map<String, String>> activities = new LinkedHashMap<>();
        /** Joiners of each activity by activity id, in joining order. */
        public final Map<String, Set<String>> joiners = new HashMap<>();
        /** Who liked what: "news:" + dataId or "rank:" + dataId -> user ids. */
        public final Map<String, Set<String>> likes = new HashMap<>();
    }

    private Backend backend;
    private final SecureRandom random = new SecureRandom();

    @Override
    public void register(Backend b) {
        backend = b;
        b.on("club", "clubIndex", this::clubIndex);
        b.on("club", "getMyClub", this::myClubs);
        b.on("club", "defaultClub", this::defaultClub);
        b.on("club", "recommend", this::recommend);
        b.on("club", "search", this::search);
        b.on("club", "join", this::join);
        b.on("club", "coach", c -> clubCoaches(c, false));
        b.on("club", "myCoach", c -> clubCoaches(c, true));
        b.on("club", "newCoach", this::newClubCoaches);
        b.on("coach", "userInfo", this::coachInfo);
        b.on("template", "getRecommTpl", this::recommendedCourses);
        b.on("ranking", "getClubRank", this::clubRank);
        b.on("activity", "getTrainNews", this::trainNews);
        b.on("activity", "trainNewsLike", c -> like(c, "news:"));
        b.on("activity", "activityLike", c -> like(c, "rank:"));
        b.on("activity", "getClubActivity", c -> activityList(c, "all"));
        b.on("activity", "getInProgressActivity", c -> activityList(c, "ing"));
        b.on("activity", "getMyActivity", c -> activityList(c, "1".equals(c.get("type")) ? "created" : "joined"));
        b.on("activity", "getActivityDetails", this::details);
        b.on("activity", "joinActivity", this::joinActivity);
        b.on("activity", "quitActivity", this::quitActivity);
        b.on("activity", "getRanking", this::activityRanking);
        b.on("activity", "createActivity", this::createActivity);
    }

    // ---- store and seed

    public Store store() {
        Store s = backend.store("club", Store.class);
        if (s.clubs.isEmpty()) {
            JsonObject seed = backend.seed("club.json").getAsJsonObject();
            Gson gson = new Gson();
            for (JsonElement e : seed.getAsJsonArray("clubs")) {
                Map<String, Object> club = gson.fromJson(e, new TypeToken<LinkedHashMap<String, Object>>() {
                }.getType());
                s.clubs.put(String.valueOf(club.get("clubId")), club);
            }
            Date now = new Date();
            for (JsonElement e : seed.getAsJsonArray("activities")) {
                JsonObject a = e.getAsJsonObject();
                Map<String, String> act = new LinkedHashMap<>();
                for (String key : new String[]{"activityId", "clubId", "name", "image", "description",
                        "shareDescription", "targetType", "targetVal"}) {
                    act.put(key, a.get(key).getAsString());
                }
                Date start = plusHours(now, a.get("startInHours").getAsInt());
                act.put("startDate", format(start));
                act.put("endDate", format(plusHours(start, a.get("lengthHours").getAsInt())));
                act.put("activityType", "1");
                act.put("ownerId", "");
                act.put("ownerName", String.valueOf(s.clubs.get(act.get("clubId")).get("clubName")));
                act.put("ownerImg", file(String.valueOf(s.clubs.get(act.get("clubId")).get("venue"))));
                addActivity(s, act);
            }
        }
        return s;
    }

    /** The URL a seed file is served from (the file is read into the served uploads on first use). */
    private String file(String name) {
        if (name == null || name.isEmpty()) {
            return "";
        }
        if (!backend.uploads.containsKey(name)) {
            File f = new File(System.getProperty("norvaria.seedDir", "stubs/seed"), name);
            try {
                backend.uploads.put(name, Files.readAllBytes(f.toPath()));
            } catch (IOException e) {
                throw new IllegalStateException("seed file " + f, e);
            }
        }
        return backend.baseUrl() + "files/" + name;
    }

    /** Seed HTML may link to "files/..." beside it; the app needs full addresses. */
    private String absolute(String html) {
        return html.replace("\"files/", "\"" + backend.baseUrl() + "files/");
    }

    /** Gives the activity its 6-character code and share page, and stores it. */
    private void addActivity(Store s, Map<String, String> act) {
        String code;
        do {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                sb.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
            }
            code = sb.toString();
        } while (activityByCode(s, code) != null);
        act.put("activityNum", code);
        String page = "activity-" + act.get("activityId") + ".html";
        backend.uploads.put(page, ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + act.get("name")
                + "</title></head><body><h1>" + act.get("name") + "</h1>" + absolute(act.get("description"))
                + "<p>Code " + code + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
        act.put("shareUrl", backend.baseUrl() + "files/" + page);
        s.activities.put(act.get("activityId"), act);
        s.joiners.put(act.get("activityId"), new LinkedHashSet<String>());
    }

    private static Map<String, String> activityByCode(Store s, String code) {
        for (Map<String, String> a : s.activities.values()) {
            if (code.equalsIgnoreCase(a.get("activityNum"))) {
                return a;
            }
        }
        return null;
    }

    private static String id(Map<String, Object> user) {
        return String.valueOf(user.get("userId"));
    }

    private static String format(Date d) {
        return new SimpleDateFormat(TIME).format(d);
    }

    private static Date parse(String s) {
        for (String pattern : new String[]{TIME, "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern).parse(s.trim());
            } catch (ParseException ignored) {
                // try the next, shorter form
            }
        }
        return null;
    }

    private static Date plusHours(Date d, int hours) {
        return new Date(d.getTime() + hours * 3600000L);
    }

    /** Whole hours from now to the date, rounded towards now: negative once the date has passed. */
    private static String hoursUntil(String date) {
        long ms = parse(date).getTime() - System.currentTimeMillis();
        return String.valueOf(ms >= 0 ? ms / 3600000L : -Math.max(1, -ms / 3600000L));
    }

    private static <T> List<T> page(Backend.Call c, List<T> all, String sizeName, int size) {
        int from = Math.max(0, Math.min(all.size(), c.getInt("startIndex", 0)));
        int rows = c.getInt(sizeName, size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + rows)));
    }

    private Map<String, Object> club(Store s, String clubId) throws Backend.ApiError {
        Map<String, Object> club = s.clubs.get(clubId);
        if (club == null) {
            throw new Backend.ApiError("no such club");
        }
        return club;
    }

    private String defaultClubId(Map<String, Object> user) {
        Object club = user.get("club");
        return club instanceof Map ? String.valueOf(((Map<?, ?>) club).get("clubId")) : "";
    }

    private boolean isMember(Store s, String clubId, String userId) {
        Set<String> m = s.members.get(clubId);
        return m != null && m.contains(userId);
    }

    // ---- clubs

    /** The club home: address, phone, hours and banners (clubId, or the user's default club). */
    private Object clubIndex(Backend.Call c) throws Backend.ApiError {
        Map<String, Object> user = c.user();
        String clubId = c.get("clubId").isEmpty() ? defaultClubId(user) : c.get("clubId");
        Map<String, Object> reply = new LinkedHashMap<>();
        Map<String, String> info = new LinkedHashMap<>();
        List<Object> banners = new ArrayList<>();
        Map<String, Object> club = store().clubs.get(clubId);
        info.put("address", club == null ? "" : String.valueOf(club.get("address")));
        info.put("phone", club == null ? "" : String.valueOf(club.get("phone")));
        info.put("businessTime", club == null ? "" : String.valueOf(club.get("businessTime")));
        if (club != null) {
            for (Object o : (List<?>) club.get("banners")) {
                Map<String, Object> banner = new LinkedHashMap<>((Map<String, Object>) o);
                banner.put("img", file(String.valueOf(banner.get("img"))));
                String url = String.valueOf(banner.get("url"));
                if (url.startsWith("files/")) {
                    file(url.substring(6));
                    banner.put("url", backend.baseUrl() + url);
                }
                banners.add(banner);
            }
        }
        reply.put("clubInfo", info);
        reply.put("clubGallery", new ArrayList<>());
        reply.put("bannerData", banners);
        reply.put("coachData", new LinkedHashMap<>());
        return reply;
    }

    /** One club as the user sees it: status "1" once joined, "0" before; isDefault "1" for the default club. */
    private Map<String, String> clubRow(Store s, Map<String, Object> club, Map<String, Object> user) {
        String clubId = String.valueOf(club.get("clubId"));
        Map<String, String> row = new LinkedHashMap<>();
        row.put("clubId", clubId);
        row.put("clubName", String.valueOf(club.get("clubName")));
        row.put("address", String.valueOf(club.get("address")));
        row.put("venue", file(String.valueOf(club.get("venue"))));
        row.put("status", isMember(s, clubId, id(user)) ? "1" : "0");
        row.put("isDefault", clubId.equals(defaultClubId(user)) ? "1" : "0");
        return row;
    }

    private Object myClubs(Backend.Call c) throws Backend.ApiError {
        Map<String, Object> user = c.user();
        Store s = store();
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> club : s.clubs.values()) {
            if (isMember(s, String.valueOf(club.get("clubId")), id(user))) {
                list.add(clubRow(s, club, user));
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("dataList", list);
        return reply;
    }

    private Object defaultClub(Backend.Call c) throws Backend.ApiError {
        Map<String, Object> user = c.user();
        Store s = store();
        Map<String, Object> club = club(s, c.need("clubId"));
        if (!isMember(s, c.get("clubId"), id(user))) {
            throw new Backend.ApiError("join the club first");
        }
        setDefault(user, club);
        return new LinkedHashMap<>();
    }

    private static void setDefault(Map<String, Object> user, Map<String, Object> club) {
        Map<String, Object> def = new LinkedHashMap<>();
        def.put("clubId", String.valueOf(club.get("clubId")));
        def.put("clubName", String.valueOf(club.get("clubName")));
        user.put("club", def);
    }

    /** Clubs the user has not joined yet. */
    private Object recommend(Backend.Call c) throws Backend.ApiError {
        Map<String, Object> user = c.user();
        Store s = store();
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> club : s.clubs.values()) {
            if (!isMember(s, String.valueOf(club.get("clubId")), id(user))) {
                list.add(clubRow(s, club, user));
            }
        }
        return list;
    }

    /** Clubs whose name or address holds the keywords (all clubs for none), ten a page. */
    private Object search(Backend.Call c) throws Backend.ApiError {
        Map<String, Object> user = c.user();
        Store s = store();
        String words = c.get("keywords").trim().toLowerCase();
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> club : s.clubs.values()) {
            String text = (club.get("clubName") + " " + club.get("address")).toLowerCase();
            if (text.contains(words)) {
                list.add(clubRow(s, club, user));
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("dataList", page(c, list, "rows", 10));
        return reply;
    }

    /**
     * Joins the club given by id or by its 6-character code. The joined club becomes the user's default
     * (status "2"), and the club's welcome coach applies to be the new member's coach.
     */
    @SuppressWarnings("unchecked")
    private Object join(Backend.Call c) throws Backend.ApiError {
        Map<String, Object> user = c.user();
        Store s = store();
        String key = c.need("clubId").trim();
        Map<String, Object> club = s.clubs.get(key);
        for (Map<String, Object> each : s.clubs.values()) {
            if (club == null && key.equalsIgnoreCase(String.valueOf(each.get("code")))) {
                club = each;
            }
        }
        if (club == null) {
            throw new Backend.ApiError("no club has this code");
        }
        String clubId = String.valueOf(club.get("clubId"));
        if (isMember(s, clubId, id(user))) {
            throw new Backend.ApiError("you are already a member of this club");
        }
        s.members.computeIfAbsent(clubId, k -> new LinkedHashSet<>()).add(id(user));
        setDefault(user, club);
        String coachId = String.valueOf(club.get("welcomeCoach"));
        Map<String, String> coach = coaches(clubId).get(coachId);
        if (coach != null) {
            Map<String, List<Object>> all = (Map<String, List<Object>>) backend.stores
                    .computeIfAbsent("newCoach", k -> new HashMap<String, List<Object>>());
            Map<String, Object> apply = new LinkedHashMap<>(coach);
            apply.put("applyId", backend.nextId());
            apply.put("reason", "Coach of " + club.get("clubName") + " for new members");
            apply.put("isCoach", "0");
            apply.put("coachStatus", "0");
            apply.put("hasRequestFriend", "0");
            apply.put("inSameClub", "1");
            all.computeIfAbsent(id(user), k -> new ArrayList<>()).add(apply);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("clubId", clubId);
        reply.put("clubName", String.valueOf(club.get("clubName")));
        reply.put("status", "2");
        return reply;
    }

    // ---- coaches

    /** The coaches of a club (from me.json, the seed the me area reads), by coach id. */
    private Map<String, Map<String, String>> coaches(String clubId) {
        Map<String, Map<String, String>> all = new LinkedHashMap<>();
        JsonElement seed = backend.seed("me.json").getAsJsonObject().get("coaches");
        for (JsonElement e : seed.getAsJsonArray()) {
            Map<String, String> coach = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                coach.put(f.getKey(), f.getValue().getAsString());
            }
            if (clubId == null || clubId.equals(coach.get("clubId"))) {
                coach.put("avatarUrl", coach.get("avatarUrl"));
                all.put(coach.get("coachId"), coach);
            }
        }
        return all;
    }

    /** The user's coach relations, kept by the me area: coach id -> "0" asked, "1" confirmed. */
    private Map<String, String> relations(String userId) {
        Object me = backend.stores.get("me");
        if (me instanceof MeApi.Store) {
            return ((MeApi.Store) me).coaches.computeIfAbsent(userId, k -> new LinkedHashMap<>());
        }
        return new HashMap<>();
    }

    /** Pending coach applications of the user (the "newCoach" store), as MyCoachBean reads them. */
    private List<Map<String, Object>> applications(String userId) {
        List<Map<String, Object>> list = new ArrayList<>();
        Object all = backend.stores.get("newCoach");
        Object mine = all instanceof Map ? ((Map<?, ?>) all).get(userId) : null;
        if (mine instanceof List) {
            for (Object o : (List<?>) mine) {
                list.add(new LinkedHashMap<>((Map<String, Object>) o));
            }
        }
        return list;
    }

    /** The club's coaches (all, or for reserving: those that are the user's coach), paged by rows. */
    private Object clubCoaches(Backend.Call c, boolean onlyMine) throws Backend.ApiError {
        String userId = id(c.user());
        Map<String, String> relations = relations(userId);
        List<Object> list = new ArrayList<>();
        for (Map<String, String> coach : coaches(c.get("clubId")).values()) {
            String status = relations.get(coach.get("coachId"));
            if (onlyMine && !"1".equals(status)) {
                continue;
            }
            Map<String, String> m = new LinkedHashMap<>(coach);
            m.put("isCoach", "1".equals(status) ? "1" : "0");
            m.put("coachStatus", status == null ? "" : status);
            m.put("hasRequestFriend", status == null ? "0" : "1");
            m.put("inSameClub", "1");
            list.add(m);
        }
        return onlyMine ? list : page(c, list, "rows", 10);
    }

    /** Coaches of the club who applied to be the user's coach and wait for an answer. */
    private Object newClubCoaches(Backend.Call c) throws Backend.ApiError {
        String clubId = c.get("clubId");
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> apply : applications(id(c.user()))) {
            if (clubId.isEmpty() || clubId.equals(String.valueOf(apply.get("clubId")))) {
                list.add(apply);
            }
        }
        return list;
    }

    /** A coach's public page: id, nickname and picture. */
    private Object coachInfo(Backend.Call c) throws Backend.ApiError {
        c.user();
        Map<String, String> coach = coaches(null).get(c.need("coachId"));
        if (coach == null) {
            throw new Backend.ApiError("no such coach");
        }
        Map<String, String> reply = new LinkedHashMap<>();
        reply.put("coachId", coach.get("coachId"));
        reply.put("nickname", coach.get("nickname"));
        reply.put("avatarUrl", coach.get("avatarUrl"));
        return reply;
    }

    // ---- courses

    /** The club's recommended courses (ids in the seed), as the training area's course cards. */
    private Object recommendedCourses(Backend.Call c) throws Backend.ApiError {
        c.user();
        Map<String, Object> club = club(store(), c.need("clubId"));
        Object train = backend.stores.get("train");
        List<Object> list = new ArrayList<>();
        for (Object id : (List<?>) club.get("recommended")) {
            JsonObject course = train instanceof TrainApi.Store ? ((TrainApi.Store) train).courses.get(String.valueOf(id)) : null;
            if (course != null) {
                Map<String, Object> t = new LinkedHashMap<>();
                t.put("templateId", course.get("templateId").getAsString());
                t.put("templateName", course.get("templateName").getAsString());
                t.put("image", file(course.get("image").getAsString()));
                t.put("totalTime", course.get("totalTime").getAsString());
                t.put("degree", course.get("grade").getAsString());
                list.add(t);
            }
        }
        return list;
    }

    // ---- what users did

    /** The trainings a user finished, oldest first: dataId, dynName, doneDate, kcal, trimp and sportTime as text. */
    List<Map<String, String>> records(String userId) {
        List<Map<String, String>> list = new ArrayList<>();
        List<?> all = backend.store("finishedTrainings", ArrayList.class);
        for (int i = 0; i < all.size(); i++) {
            @SuppressWarnings("unchecked")
            Map<String, Object> r = (Map<String, Object>) all.get(i);
            if (userId.equals(text(r, "userId"))) {
                Map<String, String> m = new LinkedHashMap<>();
                m.put("dataId", "t" + i);
                m.put("dynName", text(r, "trainName"));
                m.put("doneDate", text(r, "doneDate"));
                m.put("kcal", number(r, "kCal"));
                m.put("trimp", number(r, "trimp"));
                m.put("sportTime", number(r, "sportTime"));
                list.add(m);
            }
        }
        return list;
    }

    private static String text(Map<String, Object> r, String key) {
        Object v = r.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    private static String number(Map<String, Object> r, String key) {
        try {
            return String.valueOf(Math.round(Double.parseDouble(text(r, key))));
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    /** Sums of the user's trainings done from..to (either may be null): count, kcal, trimp. */
    private long[] totals(String userId, Date from, Date to) {
        long[] t = new long[3];
        for (Map<String, String> r : records(userId)) {
            Date done = parse(r.get("doneDate"));
            if (done == null || (from != null && done.before(from)) || (to != null && done.after(to))) {
                continue;
            }
            t[0]++;
            t[1] += Long.parseLong(r.get("kcal"));
            t[2] += Long.parseLong(r.get("trimp"));
        }
        return t;
    }

    private Map<String, Object> userOf(String userId) {
        Map<String, Object> u = backend.users.get(userId);
        return u == null ? new HashMap<String, Object>() : u;
    }

    /** The club's members ranked by trimp, then kcal, over this week (1), this month (2) or all time (3). */
    private Object clubRank(Backend.Call c) throws Backend.ApiError {
        c.user();
        Store s = store();
        club(s, c.need("clubId"));
        Date day = c.get("dateTime").isEmpty() ? new Date() : parse(c.get("dateTime"));
        Calendar from = Calendar.getInstance();
        from.setTime(day == null ? new Date() : day);
        from.set(Calendar.HOUR_OF_DAY, 0);
        from.set(Calendar.MINUTE, 0);
        from.set(Calendar.SECOND, 0);
        from.set(Calendar.MILLISECOND, 0);
        String type = c.get("rankType");
        if ("1".equals(type)) {
            from.add(Calendar.DAY_OF_MONTH, -6);
        } else if ("2".equals(type)) {
            from.set(Calendar.DAY_OF_MONTH, 1);
        }
        Date start = "3".equals(type) ? null : from.getTime();
        List<Map<String, String>> rows = new ArrayList<>();
        for (String userId : s.members.getOrDefault(c.get("clubId"), new LinkedHashSet<String>())) {
            long[] t = totals(userId, start, null);
            Map<String, Object> u = userOf(userId);
            Map<String, String> row = new LinkedHashMap<>();
            row.put("userId", userId);
            row.put("nickname", text(u, "nickname"));
            row.put("avatarUrl", text(u, "avatarUrl"));
            row.put("trainNum", String.valueOf(t[0]));
            row.put("kcal", String.valueOf(t[1]));
            row.put("trimp", String.valueOf(t[2]));
            rows.add(row);
        }
        rank(rows, "trimp", "kcal");
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("dataList", page(c, rows, "rows", 10));
        return reply;
    }

    /** Sorts by the first key, then the second (both descending, stable) and numbers the rows from 1. */
    private static void rank(List<Map<String, String>> rows, final String first, final String second) {
        rows.sort(Comparator.comparingLong((Map<String, String> r) -> -Long.parseLong(r.get(first)))
                .thenComparingLong(r -> -Long.parseLong(r.get(second))));
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).put("orderNum", String.valueOf(i + 1));
        }
    }

    /** The trainings of the club's members, newest first, 30 a page, with like counts. */
    private Object trainNews(Backend.Call c) throws Backend.ApiError {
        String me = id(c.user());
        Store s = store();
        String clubId = c.get("clubId").isEmpty() ? defaultClubId(c.user()) : c.get("clubId");
        List<Map<String, String>> feed = new ArrayList<>();
        for (String userId : s.members.getOrDefault(clubId, new LinkedHashSet<String>())) {
            Map<String, Object> u = userOf(userId);
            List<Map<String, String>> records = records(userId);
            for (Map<String, String> r : records) {
                Set<String> liked = s.likes.getOrDefault("news:" + r.get("dataId"), new LinkedHashSet<String>());
                Map<String, String> m = new LinkedHashMap<>(r);
                m.put("avatarUrl", text(u, "avatarUrl"));
                m.put("nickname", text(u, "nickname"));
                m.put("likesNum", String.valueOf(liked.size()));
                m.put("likeStatus", liked.contains(me) ? "1" : "0");
                m.put("trainDays", String.valueOf(records.size()));
                m.put("lastedDays", "0");
                feed.add(m);
            }
        }
        feed.sort((a, b) -> b.get("doneDate").compareTo(a.get("doneDate")));
        return page(c, feed, "rows", 30);
    }

    /** Likes (type other than "0") or unlikes (type "0", news only) the item dataId. */
    private Object like(Backend.Call c, String kind) throws Backend.ApiError {
        String me = id(c.user());
        Set<String> liked = store().likes.computeIfAbsent(kind + c.need("dataId"), k -> new LinkedHashSet<>());
        if ("news:".equals(kind) && "0".equals(c.get("type"))) {
            liked.remove(me);
        } else {
            liked.add(me);
        }
        return new LinkedHashMap<>();
    }

    // ---- activities

    /** One activity in a list, as ClubCampListBean reads it. */
    private Map<String, String> activityRow(Store s, Map<String, String> a, String me) {
        Map<String, String> row = new LinkedHashMap<>();
        for (String key : new String[]{"activityId", "name", "ownerName", "startDate", "endDate", "activityType"}) {
            row.put(key, a.get(key));
        }
        row.put("image", a.get("image").startsWith("http") ? a.get("image") : file(a.get("image")));
        row.put("startLeftHours", hoursUntil(a.get("startDate")));
        row.put("endLeftHours", hoursUntil(a.get("endDate")));
        row.put("joinNum", String.valueOf(s.joiners.get(a.get("activityId")).size()));
        row.put("doneStatus", progress(a, me) >= 100 ? "1" : "0");
        return row;
    }

    /**
     * Activities, newest start first, ten a page: "all" of a club (clubId, else the user's default club),
     * "ing" of a club not ended yet, "joined" by the user, or "created" by the user.
     */
    private Object activityList(Backend.Call c, String which) throws Backend.ApiError {
        Map<String, Object> user = c.user();
        String me = id(user);
        Store s = store();
        String clubId = c.get("clubId").isEmpty() ? defaultClubId(user) : c.get("clubId");
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> a : s.activities.values()) {
            boolean take;
            if ("joined".equals(which)) {
                take = s.joiners.get(a.get("activityId")).contains(me);
            } else if ("created".equals(which)) {
                take = me.equals(a.get("ownerId"));
            } else {
                take = clubId.equals(a.get("clubId"))
                        && ("all".equals(which) || Long.parseLong(hoursUntil(a.get("endDate"))) >= 0);
            }
            if (take) {
                list.add(activityRow(s, a, me));
            }
        }
        list.sort((x, y) -> y.get("startDate").compareTo(x.get("startDate")));
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("dataList", page(c, list, "rows", 10));
        return reply;
    }

    /** The joiner's score towards the target: kcal for type 4, trimp otherwise, within the activity's dates. */
    private long score(Map<String, String> a, String userId) {
        long[] t = totals(userId, parse(a.get("startDate")), parse(a.get("endDate")));
        return "4".equals(a.get("targetType")) ? t[1] : t[2];
    }

    /** Percent of the target reached (0..100); an activity without a target counts as reached once trained. */
    private float progress(Map<String, String> a, String userId) {
        long target = Long.parseLong(a.get("targetVal").isEmpty() ? "0" : a.get("targetVal"));
        long score = score(a, userId);
        if (target <= 0) {
            return score > 0 ? 100 : 0;
        }
        return Math.min(100f, score * 100f / target);
    }

    /** The joiners, best score first, as ClubRankingBean reads them (dataId is the joiner's entry). */
    private List<Map<String, String>> ranking(Store s, Map<String, String> a, String me) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (String userId : s.joiners.get(a.get("activityId"))) {
            long[] t = totals(userId, parse(a.get("startDate")), parse(a.get("endDate")));
            Map<String, Object> u = userOf(userId);
            String dataId = a.get("activityId") + "-" + userId;
            Set<String> liked = s.likes.getOrDefault("rank:" + dataId, new LinkedHashSet<String>());
            Map<String, String> row = new LinkedHashMap<>();
            row.put("userId", userId);
            row.put("nickname", text(u, "nickname"));
            row.put("avatarUrl", text(u, "avatarUrl"));
            row.put("trainNum", String.valueOf(t[0]));
            row.put("kcal", String.valueOf(t[1]));
            row.put("trimp", String.valueOf(t[2]));
            row.put("joinStatus", "2");
            row.put("dataId", dataId);
            row.put("likesNum", String.valueOf(liked.size()));
            row.put("likeStatus", liked.contains(me) ? "1" : "0");
            rows.add(row);
        }
        String key = "4".equals(a.get("targetType")) ? "kcal" : "trimp";
        rank(rows, key, "4".equals(a.get("targetType")) ? "trimp" : "kcal");
        return rows;
    }

    private Map<String, String> activity(Store s, String activityId) throws Backend.ApiError {
        Map<String, String> a = s.activities.get(activityId);
        if (a == null) {
            throw new Backend.ApiError("no such activity");
        }
        return a;
    }

    private Object details(Backend.Call c) throws Backend.ApiError {
        Map<String, Object> user = c.user();
        String me = id(user);
        Store s = store();
        Map<String, String> a = activity(s, c.need("activityId"));
        Map<String, Object> d = new LinkedHashMap<>();
        for (String key : new String[]{"activityId", "clubId", "name", "targetType", "targetVal", "startDate",
                "endDate", "shareUrl", "shareDescription", "ownerName", "activityNum", "activityType"}) {
            d.put(key, a.get(key));
        }
        d.put("image", a.get("image").startsWith("http") ? a.get("image") : file(a.get("image")));
        d.put("ownerImg", a.get("ownerImg"));
        d.put("description", absolute(a.get("description")));
        d.put("startLeftHours", hoursUntil(a.get("startDate")));
        d.put("endLeftHours", hoursUntil(a.get("endDate")));
        boolean joined = s.joiners.get(a.get("activityId")).contains(me);
        d.put("joinStatus", joined ? "2" : "0");
        d.put("joinNum", String.valueOf(s.joiners.get(a.get("activityId")).size()));
        d.put("progress", String.valueOf(joined ? progress(a, me) : 0));
        d.put("isClub", a.get("clubId").isEmpty() || isMember(s, a.get("clubId"), me) ? "1" : "0");
        d.put("ranking", ranking(s, a, me));
        return d;
    }

    /**
     * Joins an activity by its id, or by its 6-character code when idType is "2" (campId stands for activityId
     * when a date is picked). Ended activities and second joins are refused.
     */
    private Object joinActivity(Backend.Call c) throws Backend.ApiError {
        String me = id(c.user());
        Store s = store();
        String key = c.get("activityId").isEmpty() ? c.need("campId") : c.get("activityId");
        Map<String, String> a = "2".equals(c.get("idType")) ? activityByCode(s, key.trim()) : s.activities.get(key);
        if (a == null) {
            throw new Backend.ApiError("2".equals(c.get("idType")) ? "no activity has this code" : "no such activity");
        }
        if (Long.parseLong(hoursUntil(a.get("endDate"))) < 0) {
            throw new Backend.ApiError("this activity has ended");
        }
        if (!s.joiners.get(a.get("activityId")).add(me)) {
            throw new Backend.ApiError("you have already joined this activity");
        }
        Map<String, String> reply = new LinkedHashMap<>();
        reply.put("activityId", a.get("activityId"));
        reply.put("joinStatus", "2");
        return reply;
    }

    private Object quitActivity(Backend.Call c) throws Backend.ApiError {
        String me = id(c.user());
        Store s = store();
        Map<String, String> a = activity(s, c.need("activityId"));
        if (!s.joiners.get(a.get("activityId")).remove(me)) {
            throw new Backend.ApiError("you have not joined this activity");
        }
        Map<String, String> reply = new LinkedHashMap<>();
        reply.put("activityId", a.get("activityId"));
        return reply;
    }

    private Object activityRanking(Backend.Call c) throws Backend.ApiError {
        String me = id(c.user());
        Store s = store();
        Map<String, String> a = activity(s, c.need("activityId"));
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("dataList", page(c, ranking(s, a, me), "pageLimit", 20));
        return reply;
    }

    /**
     * Publishes a new activity of the user's default club (if any) with the uploaded cover; the creator
     * joins it. The reply carries its id.
     */
    private Object createActivity(Backend.Call c) throws Backend.ApiError {
        Map<String, Object> user = c.user();
        Store s = store();
        Date start = parse(c.need("startDate"));
        Date end = parse(c.need("endDate"));
        if (start == null || end == null || !end.after(start)) {
            throw new Backend.ApiError("the end must come after the start");
        }
        String type = c.need("targetType");
        if (!"1".equals(type) && !"4".equals(type) && !"5".equals(type)) {
            throw new Backend.ApiError("unknown target type");
        }
        Map<String, String> a = new LinkedHashMap<>();
        a.put("activityId", backend.nextId());
        a.put("clubId", s.clubs.containsKey(defaultClubId(user)) ? defaultClubId(user) : "");
        a.put("name", c.need("name").trim());
        a.put("image", c.saveUpload());
        a.put("description", c.get("description"));
        a.put("shareDescription", c.get("description"));
        a.put("targetType", type);
        a.put("targetVal", "1".equals(type) ? "0" : String.valueOf(c.getInt("targetVal", 0)));
        a.put("startDate", format(start));
        a.put("endDate", format(end));
        a.put("activityType", "2");
        a.put("ownerId", id(user));
        a.put("ownerName", text(user, "nickname"));
        a.put("ownerImg", text(user, "avatarUrl"));
        addActivity(s, a);
        s.joiners.get(a.get("activityId")).add(id(user));
        Map<String, String> reply = new LinkedHashMap<>();
        reply.put("activityId", a.get("activityId"));
        return reply;
    }
}
