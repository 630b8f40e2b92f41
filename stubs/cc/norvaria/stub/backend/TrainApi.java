// Stand-in for the backend's training area (part of the backend stand-in, see Backend.java): the course
// library (categories, courses, actions, filter parameters and articles from stubs/seed/train.json, their
// pictures and media served as files under /files/), each user's plan, goals, collections and custom
// courses, and the sport level computed from the user's finished trainings.
//
// Finished trainings: the session area records each one in backend.store("finishedTrainings",
// ArrayList.class) as a map {userId, trainId ("" for free training), kCal, trimp, sportTime (seconds),
// doneDate "yyyy-MM-dd HH:mm:ss"}. A plan entry whose trainId has such a record counts as done.
package cc.norvaria.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class TrainApi implements Backend.Module {
    private static final int PAGE = 10;
    /** Total kcal at which each sport level starts: level 1 at 0, level 2 at 5000, ... level 10. */
    static final int[] LEVEL_KCAL = {0, 5000, 10000, 30000, 60000, 120000, 200000, 300000, 500000, 1000000};
    private static final String[] UNIT_NAMES = {"", "reps", "sets", "km", "m", "min", "s", "kg"};

    /** What the training area keeps, by user id. */
    public static class Store {
        /** Plan entries: trainId, templateId, trainDate (yyyy-MM-dd), trainType, assignDate. */
        public final Map<String, List<Map<String, Object>>> plans = new HashMap<>();
        /** The goal in progress: goalType (1 seconds, 2 kcal, 3 trimp), goalValue, createdAt. */
        public final Map<String, Map<String, Object>> goals = new HashMap<>();
        /** Ended goals, newest first: doneType "1" reached, "0" replaced before it was reached. */
        public final Map<String, List<Map<String, Object>>> pastGoals = new HashMap<>();
        public final Map<String, Set<String>> collectedCourses = new HashMap<>();
        public final Map<String, Set<String>> collectedArticles = new HashMap<>();
        /** Courses by id: the seeded ones and the users' custom ones (with ownerId). */
        public final Map<String, JsonObject> courses = new LinkedHashMap<>();
        /** The sport level last computed for each user. */
        public final Map<String, Integer> levels = new HashMap<>();
    }

    private Backend backend;
    private JsonObject seed;
    private final Map<String, JsonObject> actions = new LinkedHashMap<>();

    @Override
    public void register(Backend b) {
        backend = b;
        seed = b.seed("train.json").getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("actions")) {
            actions.put(e.getAsJsonObject().get("stuffId").getAsString(), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("courses")) {
            store().courses.put(e.getAsJsonObject().get("templateId").getAsString(), e.getAsJsonObject());
        }
        b.on("train", "getByToday", this::getByToday);
        b.on("train", "getTrain", this::getTrain);
        b.on("train", "addTrain", this::addTrain);
        b.on("train", "delTrain", this::delTrain);
        b.on("train", "openDetail", this::openDetail);
        b.on("goal", "addGoal", this::addGoal);
        b.on("goal", "inProgress", this::inProgress);
        b.on("goal", "listGoal", this::listGoal);
        b.on("statis", "sport", this::sport);
        b.on("template", "getByClub", this::getByClub);
        b.on("template", "getByCategory", this::getByCategory);
        b.on("template", "detail", this::detail);
        b.on("template", "collect", this::collect);
        b.on("template", "getByCollect", this::getByCollect);
        b.on("template", "singleTpl", c -> saveCustom(c, null));
        b.on("template", "editSingleTpl", c -> saveCustom(c, c.need("templateId")));
        b.on("template", "getTplByCustom", this::getTplByCustom);
        b.on("template", "delCustomTpl", this::delCustomTpl);
        b.on("system", "getParam", c -> seed.get("params"));
        b.on("stuff", "getAllStuff", this::getAllStuff);
        b.on("stuff", "viewInfo", this::viewInfo);
        b.on("article", "getArticle", c -> articles(c, false));
        b.on("article", "collectArticle", c -> articles(c, true));
        b.on("article", "collect", this::collectArticle);
    }

    public Store store() {
        return backend.store("train", Store.class);
    }

    private static String userId(Map<String, Object> u) {
        return String.valueOf(u.get("userId"));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static double num(Object v) {
        try {
            return Double.parseDouble(String.valueOf(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The URL of a seed file, which is served under /files/ from its first use on. */
    private String file(String name) {
        if (name.isEmpty() || name.startsWith("http")) {
            return name;
        }
        if (!backend.uploads.containsKey(name)) {
            File f = new File(System.getProperty("norvaria.seedDir", "stubs/seed"), name);
            try {
                backend.uploads.put(name, Files.readAllBytes(f.toPath()));
            } catch (IOException ex) {
                throw new IllegalStateException("seed file " + f, ex);
            }
        }
        return backend.baseUrl() + "files/" + name;
    }

    private static <T> List<T> page(List<T> all, Backend.Call c) {
        int from = Math.max(0, c.getInt("startIndex", 0));
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + PAGE, all.size())));
    }

    private static Map<String, Object> dataList(List<?> list) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("dataList", list);
        return m;
    }

    // ---- finished trainings (recorded by the session area) ----

    /** The user's finished trainings, oldest first. */
    @SuppressWarnings("unchecked")
    List<Map<String, Object>> finished(String userId) {
        List<Map<String, Object>> mine = new ArrayList<>();
        Object all = backend.stores.get("finishedTrainings");
        if (all instanceof List) {
            for (Object o : (List<Object>) all) {
                if (o instanceof Map && userId.equals(String.valueOf(((Map<String, Object>) o).get("userId")))) {
                    mine.add((Map<String, Object>) o);
                }
            }
        }
        return mine;
    }

    private Map<String, Object> finishedOf(String userId, String trainId) {
        for (Map<String, Object> t : finished(userId)) {
            if (trainId.equals(String.valueOf(t.get("trainId")))) {
                return t;
            }
        }
        return null;
    }

    // ---- courses ----

    private JsonObject course(String templateId) throws Backend.ApiError {
        JsonObject course = store().courses.get(templateId);
        if (course == null) {
            throw new Backend.ApiError("no such course");
        }
        return course;
    }

    /** A course card as CategoryBean / TemplateBean read it. */
    private Map<String, Object> card(JsonObject course) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("templateId", str(course, "templateId"));
        m.put("templateName", str(course, "templateName"));
        m.put("image", file(str(course, "image")));
        m.put("totalTime", str(course, "totalTime"));
        m.put("grade", str(course, "grade"));
        m.put("degree", str(course, "grade"));
        return m;
    }

    /** The unit text of an action's counting unit: "15 reps", "45 s". */
    private static String unitName(JsonObject action) {
        for (JsonElement e : action.getAsJsonArray("fieldUnit")) {
            int unit = e.getAsJsonObject().get("unitId").getAsInt();
            if (unit != 2 && unit < UNIT_NAMES.length) {
                return str(e.getAsJsonObject(), "qty") + " " + UNIT_NAMES[unit];
            }
        }
        return "";
    }

    private JsonObject action(JsonObject item) {
        return actions.get(str(item, "stuffId"));
    }

    /** The course's items: each its action and, for custom courses, the units the user chose. */
    private List<Map<String, Object>> items(JsonObject course, boolean forTraining, String trainId) {
        List<Map<String, Object>> list = new ArrayList<>();
        int i = 0;
        for (JsonElement e : course.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject action = action(item);
            if (action == null) {
                continue;
            }
            JsonObject units = action.deepCopy();
            if (item.has("fieldUnit")) {
                units.add("fieldUnit", item.get("fieldUnit"));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("stuffId", str(action, "stuffId"));
            m.put("stuffName", str(action, "stuffName"));
            m.put("image", file(str(action, "image")));
            m.put("video", file(str(action, "video")));
            m.put("unitName", unitName(units));
            if (forTraining) {
                String sets = "1";
                List<Map<String, Object>> fieldUnit = new ArrayList<>();
                for (JsonElement u : units.getAsJsonArray("fieldUnit")) {
                    Map<String, Object> fu = new LinkedHashMap<>();
                    fu.put("unitId", str(u.getAsJsonObject(), "unitId"));
                    fu.put("qty", str(u.getAsJsonObject(), "qty"));
                    fieldUnit.add(fu);
                    if ("2".equals(fu.get("unitId"))) {
                        sets = (String) fu.get("qty");
                    }
                }
                m.put("planId", trainId + "-" + (++i));
                m.put("totalNum", sets);
                m.put("doneNum", "0");
                m.put("doneNum_request", "0");
                m.put("restTime", str(item, "restTime"));
                m.put("status", "0");
                m.put("fieldUnit", fieldUnit);
            }
            list.add(m);
        }
        return list;
    }

    // ---- plans ----

    private List<Map<String, Object>> plans(String userId) {
        List<Map<String, Object>> list = store().plans.get(userId);
        if (list == null) {
            list = new ArrayList<>();
            store().plans.put(userId, list);
        }
        return list;
    }

    private Map<String, Object> entry(String userId, String trainId) throws Backend.ApiError {
        for (Map<String, Object> e : plans(userId)) {
            if (trainId.equals(e.get("trainId"))) {
                return e;
            }
        }
        throw new Backend.ApiError("no such training");
    }

    /** A plan entry with its course and, once done, its results, as TrainDataListBean reads it. */
    private Map<String, Object> train(String userId, Map<String, Object> entry, boolean withItems) throws Backend.ApiError {
        JsonObject course = course((String) entry.get("templateId"));
        String trainId = (String) entry.get("trainId");
        Map<String, Object> done = finishedOf(userId, trainId);
        Map<String, Object> m = card(course);
        if (entry.containsKey("templateName")) {
            m.put("templateName", entry.get("templateName"));
        }
        m.put("trainId", trainId);
        m.put("trainDate", entry.get("trainDate"));
        m.put("assignDate", entry.get("assignDate"));
        m.put("trainType", entry.get("trainType"));
        m.put("status", done == null ? "0" : "1");
        m.put("sportTime", done == null ? "0" : String.valueOf((long) num(done.get("sportTime"))));
        m.put("kCal", done == null ? "0" : String.valueOf((long) num(done.get("kCal"))));
        m.put("trimp", done == null ? "0" : String.valueOf((long) num(done.get("trimp"))));
        m.put("coachName", entry.containsKey("coachName") ? entry.get("coachName") : "");
        m.put("doneNum", done == null ? "0" : "1");
        for (String k : new String[]{"trainDB", "maxHr", "avgHr", "upperHr", "strength", "shareImage", "comment"}) {
            boolean heart = k.endsWith("Hr");
            m.put(k, done == null || done.get(k) == null ? (heart ? "0" : "") : String.valueOf(done.get(k)));
        }
        if (done != null) {
            // the report figures the session area keeps with the finished training
            for (String k : new String[]{"trainDB", "maxHr", "avgHr", "upperHr", "strength", "shareImage", "comment"}) {
                if (done.get(k) != null) {
                    m.put(k, String.valueOf(done.get(k)));
                }
            }
        }
        m.put("equip", str(course, "equip"));
        m.put("describe", str(course, "describe"));
        m.put("description", str(course, "describe"));
        m.put("isCollect", collected(store().collectedCourses, userId).contains(str(course, "templateId")) ? "1" : "0");
        if (withItems) {
            List<Map<String, Object>> music = new ArrayList<>();
            for (JsonElement f : course.getAsJsonArray("music")) {
                Map<String, Object> mu = new LinkedHashMap<>();
                mu.put("file", file(f.getAsString()));
                music.add(mu);
            }
            m.put("music", music);
            m.put("restVideo", new ArrayList<>());
            m.put("restImage", new ArrayList<>());
            m.put("recordList", new ArrayList<>());
            m.put("trainItem", items(course, true, trainId));
        }
        return m;
    }

    private Object getByToday(Backend.Call c) throws Backend.ApiError {
        String userId = userId(c.user());
        String date = c.get("date").isEmpty() ? today() : c.get("date");
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> e : plans(userId)) {
            if (date.equals(e.get("trainDate"))) {
                Map<String, Object> t = train(userId, e, false);
                Map<String, Object> m = new LinkedHashMap<>();
                for (String k : new String[]{"trainId", "templateId", "templateName", "image", "status",
                        "trainType", "sportTime", "kCal", "coachName", "trainDB"}) {
                    m.put(k, t.get(k));
                }
                list.add(m);
            }
        }
        return list;
    }

    /** The days from startDate to endDate that have entries, each with its done percent. */
    private Object getTrain(Backend.Call c) throws Backend.ApiError {
        String userId = userId(c.user());
        String start = c.need("startDate");
        String end = c.need("endDate");
        Map<String, List<Map<String, Object>>> byDay = new TreeMap<>();
        for (Map<String, Object> e : plans(userId)) {
            String day = (String) e.get("trainDate");
            if (day.compareTo(start) >= 0 && day.compareTo(end) <= 0) {
                List<Map<String, Object>> list = byDay.get(day);
                if (list == null) {
                    list = new ArrayList<>();
                    byDay.put(day, list);
                }
                list.add(train(userId, e, false));
            }
        }
        List<Object> days = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> d : byDay.entrySet()) {
            int done = 0;
            for (Map<String, Object> t : d.getValue()) {
                if ("1".equals(t.get("status"))) {
                    done++;
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("trainDate", d.getKey());
            m.put("percent", String.valueOf(done * 100 / d.getValue().size()));
            m.put("dataList", d.getValue());
            days.add(m);
        }
        return days;
    }

    private Object addTrain(Backend.Call c) throws Backend.ApiError {
        String userId = userId(c.user());
        String templateId = c.need("templateId");
        course(templateId);
        String date = c.need("trainDate");
        if (date.compareTo(today()) < 0) {
            throw new Backend.ApiError("a past day cannot be planned");
        }
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("trainId", backend.nextId());
        e.put("templateId", templateId);
        e.put("trainDate", date);
        e.put("trainType", "1");
        e.put("assignDate", now());
        plans(userId).add(e);
        return train(userId, e, true);
    }

    /** Deletes a planned entry; a finished training stays in the plan. */
    private Object delTrain(Backend.Call c) throws Backend.ApiError {
        String userId = userId(c.user());
        Map<String, Object> e = entry(userId, c.need("trainId"));
        if (finishedOf(userId, (String) e.get("trainId")) != null) {
            throw new Backend.ApiError("a finished training cannot be deleted");
        }
        plans(userId).remove(e);
        return null;
    }

    private Object openDetail(Backend.Call c) throws Backend.ApiError {
        String userId = userId(c.user());
        return train(userId, entry(userId, c.need("trainId")), true);
    }

    // ---- goals ----

    /** How far the user's trainings since the goal was set go towards it. */
    private double doneValue(String userId, Map<String, Object> goal) {
        String key = "1".equals(goal.get("goalType")) ? "sportTime" : "2".equals(goal.get("goalType")) ? "kCal" : "trimp";
        double sum = 0;
        for (Map<String, Object> t : finished(userId)) {
            if (String.valueOf(t.get("doneDate")).compareTo((String) goal.get("createdAt")) >= 0) {
                sum += num(t.get(key));
            }
        }
        return sum;
    }

    /** The goal in progress, after moving it to the past goals once the trainings reach it. */
    private Map<String, Object> currentGoal(String userId) {
        Map<String, Object> goal = store().goals.get(userId);
        if (goal == null) {
            return null;
        }
        double done = doneValue(userId, goal);
        goal.put("doneValue", String.valueOf((long) done));
        if (done >= num(goal.get("goalValue"))) {
            endGoal(userId, goal, "1");
            return null;
        }
        return goal;
    }

    private void endGoal(String userId, Map<String, Object> goal, String doneType) {
        store().goals.remove(userId);
        goal.put("doneType", doneType);
        goal.put("doneAt", now());
        List<Map<String, Object>> past = store().pastGoals.get(userId);
        if (past == null) {
            past = new ArrayList<>();
            store().pastGoals.put(userId, past);
        }
        past.add(0, goal);
    }

    /** Sets a goal. With cover "1" it replaces the goal in progress, which ends unreached. */
    private Object addGoal(Backend.Call c) throws Backend.ApiError {
        String userId = userId(c.user());
        String type = c.need("goalType");
        if (!type.matches("[123]") || c.getInt("goalValue", 0) <= 0) {
            throw new Backend.ApiError("goalType must be 1, 2 or 3 and goalValue a positive number");
        }
        Map<String, Object> old = currentGoal(userId);
        if (old != null) {
            if (!"1".equals(c.get("cover"))) {
                throw new Backend.ApiError("a goal is already in progress");
            }
            endGoal(userId, old, "0");
        }
        Map<String, Object> goal = new LinkedHashMap<>();
        goal.put("goalType", type);
        goal.put("goalValue", String.valueOf(c.getInt("goalValue", 0)));
        goal.put("doneValue", "0");
        goal.put("doneType", "");
        goal.put("doneAt", "");
        goal.put("createdAt", now());
        store().goals.put(userId, goal);
        return goal;
    }

    private Object inProgress(Backend.Call c) throws Backend.ApiError {
        Map<String, Object> goal = currentGoal(userId(c.user()));
        if (goal == null) {
            goal = new LinkedHashMap<>();
            goal.put("goalType", "0");
            goal.put("goalValue", "0");
            goal.put("doneValue", "0");
            goal.put("doneType", "");
            goal.put("doneAt", "");
            goal.put("createdAt", "");
        }
        return goal;
    }

    private Object listGoal(Backend.Call c) throws Backend.ApiError {
        String userId = userId(c.user());
        currentGoal(userId);
        List<Map<String, Object>> past = store().pastGoals.get(userId);
        if (past == null) {
            past = new ArrayList<>();
        }
        int reached = 0;
        for (Map<String, Object> g : past) {
            if ("1".equals(g.get("doneType"))) {
                reached++;
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("total", String.valueOf(past.size()));
        m.put("finishGoal", String.valueOf(reached));
        m.put("goalList", page(past, c));
        return m;
    }

    // ---- sport level ----

    /** The level whose start the total kcal has reached: 1 to 10. */
    static int level(double totalKcal) {
        int level = 0;
        while (level < LEVEL_KCAL.length && totalKcal >= LEVEL_KCAL[level]) {
            level++;
        }
        return level;
    }

    private Object sport(Backend.Call c) throws Backend.ApiError {
        String userId = userId(c.user());
        double kcal = 0;
        double trimp = 0;
        double time = 0;
        Set<String> days = new HashSet<>();
        for (Map<String, Object> t : finished(userId)) {
            kcal += num(t.get("kCal"));
            trimp += num(t.get("trimp"));
            time += num(t.get("sportTime"));
            String date = String.valueOf(t.get("doneDate"));
            days.add(date.length() >= 10 ? date.substring(0, 10) : date);
        }
        int level = level(kcal);
        store().levels.put(userId, level);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("level", String.valueOf(level));
        m.put("totalTrimp", String.valueOf((long) trimp));
        m.put("totalKCal", String.valueOf((long) kcal));
        m.put("totalTime", String.valueOf((long) time));
        m.put("totalDays", String.valueOf(days.size()));
        return m;
    }

    // ---- course library ----

    /** Whether the user may train the course: open courses, and club courses of the user's club. */
    private static boolean inClub(Map<String, Object> user, JsonObject course) {
        String clubId = str(course, "clubId");
        Object club = user.get("club");
        return clubId.isEmpty() || club instanceof Map && clubId.equals(String.valueOf(((Map<?, ?>) club).get("clubId")));
    }

    private List<Map<String, Object>> cards(String categoryId, String clubId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject course : store().courses.values()) {
            String courseClub = str(course, "clubId");
            if (!course.has("ownerId") && categoryId.equals(str(course, "categoryId"))
                    && (courseClub.isEmpty() || courseClub.equals(clubId))) {
                list.add(card(course));
            }
        }
        return list;
    }

    /** The categories with their courses that the club's members see: open ones and the club's. */
    private Object getByClub(Backend.Call c) throws Backend.ApiError {
        c.user();
        List<Object> categories = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            JsonObject cat = e.getAsJsonObject();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("categoryId", str(cat, "categoryId"));
            m.put("categoryName", str(cat, "categoryName"));
            m.put("dataList", cards(str(cat, "categoryId"), c.get("clubId")));
            categories.add(m);
        }
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("tplType", "2");
        group.put("dataList", categories);
        List<Object> list = new ArrayList<>();
        list.add(group);
        return list;
    }

    private Object getByCategory(Backend.Call c) throws Backend.ApiError {
        c.user();
        return dataList(page(cards(c.need("categoryId"), c.get("clubId")), c));
    }

    private Object detail(Backend.Call c) throws Backend.ApiError {
        Map<String, Object> user = c.user();
        JsonObject course = course(c.need("templateId"));
        Map<String, Object> m = card(course);
        m.put("equip", str(course, "equip"));
        m.put("describe", str(course, "describe"));
        m.put("clubId", str(course, "clubId"));
        m.put("clubName", str(course, "clubId").isEmpty() ? "" : "Club " + str(course, "clubId"));
        m.put("isCollect", collected(store().collectedCourses, userId(user)).contains(str(course, "templateId")) ? "1" : "0");
        m.put("joinClub", inClub(user, course) ? "1" : "0");
        m.put("templateItem", items(course, false, ""));
        return m;
    }

    // ---- collections ----

    private static Set<String> collected(Map<String, Set<String>> all, String userId) {
        Set<String> set = all.get(userId);
        if (set == null) {
            set = new LinkedHashSet<>();
            all.put(userId, set);
        }
        return set;
    }

    /** type "1" collects the course; type "0" or operationType "2" takes it out. */
    private Object collect(Backend.Call c) throws Backend.ApiError {
        String templateId = c.need("templateId");
        course(templateId);
        Set<String> set = collected(store().collectedCourses, userId(c.user()));
        if ("1".equals(c.get("type"))) {
            set.add(templateId);
        } else {
            set.remove(templateId);
        }
        return null;
    }

    /** Collected courses, the latest first. */
    private Object getByCollect(Backend.Call c) throws Backend.ApiError {
        List<String> ids = new ArrayList<>(collected(store().collectedCourses, userId(c.user())));
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = ids.size() - 1; i >= 0; i--) {
            JsonObject course = store().courses.get(ids.get(i));
            if (course != null) {
                list.add(card(course));
            }
        }
        return dataList(page(list, c));
    }

    // ---- custom courses ----

    /** Saves a course the user built: jsonData {templateName, description, totalTime, tplItem[{stuffId, restTime, unitQty{unitId: qty}}]}. */
    private Object saveCustom(Backend.Call c, String templateId) throws Exception {
        String userId = userId(c.user());
        if (templateId != null && !userId.equals(str(course(templateId), "ownerId"))) {
            throw new Backend.ApiError("not your course");
        }
        JsonObject data = new JsonParser().parse(c.need("jsonData")).getAsJsonObject();
        JsonArray items = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("tplItem")) {
            JsonObject in = e.getAsJsonObject();
            if (!actions.containsKey(str(in, "stuffId"))) {
                throw new Backend.ApiError("no such action");
            }
            JsonObject item = new JsonObject();
            item.addProperty("stuffId", str(in, "stuffId"));
            item.addProperty("restTime", str(in, "restTime"));
            JsonArray units = new JsonArray();
            for (Map.Entry<String, JsonElement> u : in.getAsJsonObject("unitQty").entrySet()) {
                JsonObject unit = new JsonObject();
                unit.addProperty("unitId", u.getKey());
                unit.addProperty("qty", u.getValue().getAsString());
                units.add(unit);
            }
            item.add("fieldUnit", units);
            items.add(item);
        }
        if (items.size() == 0) {
            throw new Backend.ApiError("a course needs at least one action");
        }
        JsonObject course = new JsonObject();
        String id = templateId != null ? templateId : backend.nextId();
        String picture = c.saveUpload();
        course.addProperty("templateId", id);
        course.addProperty("templateName", str(data, "templateName").isEmpty() ? "My course" : str(data, "templateName"));
        course.addProperty("image", picture.isEmpty() ? "train-course.png" : picture);
        course.addProperty("categoryId", "");
        course.addProperty("clubId", "");
        course.addProperty("grade", "1");
        course.addProperty("totalTime", String.valueOf((long) num(str(data, "totalTime"))));
        course.addProperty("equip", "");
        course.addProperty("describe", str(data, "description"));
        course.addProperty("ownerId", userId);
        course.add("music", new JsonArray());
        course.add("items", items);
        store().courses.put(id, course);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("templateId", id);
        return m;
    }

    private Object getTplByCustom(Backend.Call c) throws Backend.ApiError {
        String userId = userId(c.user());
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject course : store().courses.values()) {
            if (userId.equals(str(course, "ownerId"))) {
                list.add(card(course));
            }
        }
        return dataList(page(list, c));
    }

    private Object delCustomTpl(Backend.Call c) throws Backend.ApiError {
        String templateId = c.need("templateId");
        if (!userId(c.user()).equals(str(course(templateId), "ownerId"))) {
            throw new Backend.ApiError("not your course");
        }
        store().courses.remove(templateId);
        return null;
    }

    // ---- action library ----

    private static boolean matches(String filter, String value) {
        return filter.isEmpty() || "0".equals(filter) || filter.equals(value);
    }

    private Map<String, Object> actionBean(JsonObject a) {
        Map<String, Object> m = backend.gson.fromJson(a, LinkedHashMap.class);
        m.put("image", file(str(a, "image")));
        m.put("video", file(str(a, "video")));
        return m;
    }

    private Object getAllStuff(Backend.Call c) throws Backend.ApiError {
        c.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject a : actions.values()) {
            boolean muscle = "0".equals(c.get("muscle")) || c.get("muscle").isEmpty()
                    || a.getAsJsonArray("mainMuscleIds").toString().contains("\"" + c.get("muscle") + "\"");
            if (matches(c.get("runType"), str(a, "movementId")) && muscle && matches(c.get("equip"), str(a, "machineId"))
                    && str(a, "stuffName").toLowerCase().contains(c.get("keyWord").toLowerCase())) {
                list.add(actionBean(a));
            }
        }
        return dataList(page(list, c));
    }

    private Object viewInfo(Backend.Call c) throws Backend.ApiError {
        c.user();
        JsonObject a = actions.get(c.need("stuffId"));
        if (a == null) {
            throw new Backend.ApiError("no such action");
        }
        return actionBean(a);
    }

    // ---- articles ----

    private int collectNum(String articleId) {
        int n = 0;
        for (Set<String> set : store().collectedArticles.values()) {
            if (set.contains(articleId)) {
                n++;
            }
        }
        return n;
    }

    /** All articles, or the user's collected ones (the latest first). Each is a web page under /files/. */
    private Object articles(Backend.Call c, boolean onlyCollected) throws Backend.ApiError {
        Set<String> mine = collected(store().collectedArticles, userId(c.user()));
        List<String> collectedIds = new ArrayList<>(mine);
        Collections.reverse(collectedIds);
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            String id = str(a, "articleId");
            if (onlyCollected && !mine.contains(id)) {
                continue;
            }
            String page = "article-" + id + ".html";
            if (!backend.uploads.containsKey(page)) {
                String html = "<html><body><h2>" + str(a, "title") + "</h2><p>" + str(a, "body") + "</p></body></html>";
                backend.uploads.put(page, html.getBytes(StandardCharsets.UTF_8));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("articleId", id);
            m.put("title", str(a, "title"));
            m.put("image", file(str(a, "image")));
            m.put("summary", str(a, "summary"));
            m.put("webUrl", backend.baseUrl() + "files/" + page);
            m.put("likesNum", "0");
            m.put("forwardNum", "0");
            m.put("isLikes", "0");
            m.put("collectNum", String.valueOf(collectNum(id)));
            m.put("isCollect", mine.contains(id) ? "1" : "0");
            list.add(m);
        }
        if (onlyCollected) {
            list.sort((x, y) -> collectedIds.indexOf(x.get("articleId")) - collectedIds.indexOf(y.get("articleId")));
        }
        return dataList(page(list, c));
    }

    /** isCollect "1" collects the article, anything else takes it out. */
    private Object collectArticle(Backend.Call c) throws Backend.ApiError {
        String articleId = c.need("articleId");
        boolean known = false;
        for (JsonElement e : seed.getAsJsonArray("articles")) {
            known |= articleId.equals(str(e.getAsJsonObject(), "articleId"));
        }
        if (!known) {
            throw new Backend.ApiError("no such article");
        }
        Set<String> mine = collected(store().collectedArticles, userId(c.user()));
        if ("1".equals(c.get("isCollect"))) {
            mine.add(articleId);
        } else {
            mine.remove(articleId);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("articleId", articleId);
        m.put("collectNum", String.valueOf(collectNum(articleId)));
        return m;
    }
}
