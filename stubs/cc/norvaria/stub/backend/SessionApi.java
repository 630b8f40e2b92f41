// Stand-in for the backend's session area (part of the backend stand-in, see Backend.java): the uploads of
// finished trainings (plan/course "train?do=doneTrain", free "freeTrain", coach-assigned "trainBySelf",
// team "groupCourse?do=finish"; multipart with a zipped sample DB that is kept and served back for the
// reports), the training history, booking a private coach's time slot, the coach-assigned sessions that
// booking creates with their class log, and team sessions joined by code with live data and rankings.
// Coach programs and team courses are operator data from stubs/seed/session.json.
//
// Store "finishedTrainings" (an ArrayList, readable by other modules through
// backend.store("finishedTrainings", ArrayList.class)): one map per finished training, oldest first:
//   userId, trainId ("" for free training), trainType ("1" plan/course, "3" team, "4" free, "10" coach),
//   trainName, trainDate and doneDate ("yyyy-MM-dd HH:mm:ss"), startDate, sportTime (seconds), kCal, trimp,
//   heart, maxHr, avgHr, upperHr, strength, trainDB (URL of the uploaded zip), shareImage, valid, teamId,
//   trainItem (the JSON the app sent), as strings. The training area shows these figures in openDetail and
//   computes plan status, goals and the sport level from them.
// Store "session" (SessionApi.Store): coach bookings, coach-assigned sessions and team members (below).
// Sessions that the session area puts on a user's plan are entries of TrainApi.Store.plans with the
// trainType above and the templateId of a seeded course.
package cc.norvaria.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SessionApi implements Backend.Module {
    /** Half-hour slots of a coach's day, from 06:00 (index 0) to 21:30 (index 31). */
    static final int SLOTS = 32;
    /** Days of history sent per page. */
    static final int HISTORY_DAYS = 7;

    public static class Store {
        /** Booked slots by coach id, then day (yyyy-MM-dd), then slot index: the user id who booked it. */
        public final Map<String, Map<String, Map<Integer, String>>> bookings = new LinkedHashMap<>();
        /** Coach-assigned sessions by trainId: userId, coachId, coachName, trainDate, courseId. */
        public final Map<String, Map<String, String>> coachSessions = new LinkedHashMap<>();
        /** Team members by trainId: userId, teamId, joinedAt (ms), state (training/aborted/finished), live figures. */
        public final Map<String, Map<String, String>> teamMembers = new LinkedHashMap<>();
    }

    private Backend backend;
    private JsonObject seed;

    @Override
    public void register(Backend b) {
        backend = b;
        seed = b.seed("session.json").getAsJsonObject();
        b.on("train", "doneTrain", c -> upload(c, "1"));
        b.on("train", "freeTrain", c -> upload(c, "4"));
        b.on("train", "trainBySelf", c -> upload(c, "10"));
        b.on("groupCourse", "finish", c -> upload(c, "3"));
        b.on("train", "history", this::history);
        b.on("train", "coachDetail", this::coachDetail);
        b.on("train", "getATRecord", this::actionLog);
        b.on("train", "getITRecord", this::freeLog);
        b.on("train", "teamCourse", this::teamRanking);
        b.on("coach", "getCoachCourseTime", this::courseTime);
        b.on("coach", "apptCoach", this::book);
        b.on("coach", "coachSched", this::schedule);
        b.on("coach", "cancelAppt", this::cancel);
        b.on("groupCourse", "join", this::join);
        b.on("groupCourse", "train", this::teamLive);
        b.on("groupCourse", "abort", this::abort);
    }

    public Store store() {
        return backend.store("session", Store.class);
    }

    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> finished() {
        return backend.store("finishedTrainings", ArrayList.class);
    }

    // ---- uploads

    /**
     * Keeps a finished training of the given type. A planned, coach or team training must be the
     * user's and not yet finished ("该运动项已完成" otherwise, which the app treats as done).
     */
    private Object upload(Backend.Call c, String type) throws Backend.ApiError {
        String userId = id(c.user());
        String trainId = "4".equals(type) ? "" : c.need("trainId");
        Map<String, Object> planEntry = null;
        if (!trainId.isEmpty()) {
            planEntry = planEntry(userId, trainId);
            if (planEntry == null) {
                throw new Backend.ApiError("该课程不存在");
            }
            if (finishedOf(userId, trainId) != null) {
                throw new Backend.ApiError("该运动项已完成");
            }
        }
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("userId", userId);
        t.put("trainId", trainId);
        t.put("trainType", planEntry == null ? type : String.valueOf(planEntry.get("trainType")));
        t.put("trainName", planEntry == null ? "" : planEntry.containsKey("templateName") ? String.valueOf(planEntry.get("templateName"))
                : courseName(String.valueOf(planEntry.get("templateId"))));
        t.put("doneDate", dateTime(c.get("doneDate")));
        t.put("trainDate", planEntry == null ? ((String) t.get("doneDate")).substring(0, 10) : String.valueOf(planEntry.get("trainDate")));
        for (String k : new String[]{"startDate", "sportTime", "kCal", "trimp", "heart", "maxHr", "avgHr", "upperHr",
                "strength", "valid", "trainItem", "iEmg"}) {
            t.put(k, c.get(k));
        }
        Map<String, String> member = store().teamMembers.get(trainId);
        t.put("teamId", member == null ? "" : member.get("teamId"));
        t.put("trainDB", keepFile(c));
        t.put("shareImage", "");
        t.put("comment", "");
        finished().add(t);
        if (member != null) {
            member.put("state", "finished");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("shareImage", "");
        return data;
    }

    /** Keeps the uploaded file under its own name (the reports find the DB by the zip's name). */
    private String keepFile(Backend.Call c) {
        for (Map.Entry<String, byte[]> e : c.files.entrySet()) {
            String name = new File(c.fileNames.get(e.getKey())).getName().replaceAll("[^A-Za-z0-9._-]", "_");
            String key = backend.nextId() + "/" + name;
            backend.uploads.put(key, e.getValue());
            return backend.baseUrl() + "files/" + key;
        }
        return "";
    }

    // ---- history

    /** Days with trainings (indoor and outdoor) on or before date, newest first, a page at a time. */
    private Object history(Backend.Call c) throws Backend.ApiError {
        String userId = id(c.user());
        String from = c.get("date").isEmpty() ? day(new Date()) : c.get("date");
        TreeMap<String, List<Map<String, String>>> days = new TreeMap<>(java.util.Collections.reverseOrder());
        for (Map<String, Object> t : finished()) {
            if (userId.equals(t.get("userId"))) {
                Map<String, String> item = new LinkedHashMap<>();
                item.put("sportType", "1");
                item.put("trainType", str(t.get("trainType")));
                item.put("trainName", str(t.get("trainName")));
                item.put("doneDate", str(t.get("doneDate")));
                item.put("sportTime", str(t.get("sportTime")));
                item.put("kCal", str(t.get("kCal")));
                item.put("trimp", str(t.get("trimp")));
                item.put("dataId", str(t.get("trainId")));
                item.put("trainDB", str(t.get("trainDB")));
                item.put("distance", "");
                add(days, str(t.get("doneDate")), item);
            }
        }
        List<Map<String, String>> outdoor = backend.store("outdoor", OutdoorApi.Store.class).sessions.get(userId);
        for (Map<String, String> s : outdoor == null ? new ArrayList<Map<String, String>>() : outdoor) {
            Map<String, String> item = new LinkedHashMap<>();
            String done = dateTime(s.get("doneAt"));
            item.put("sportType", "2");
            item.put("trainType", str(s.get("sportType")));
            item.put("trainName", "");
            item.put("doneDate", done);
            item.put("sportTime", str(s.get("duration")));
            item.put("kCal", str(s.get("kCal")));
            item.put("trimp", str(s.get("trimp")));
            item.put("dataId", str(s.get("outdoorId")));
            item.put("trainDB", str(s.get("fileUrl")));
            item.put("distance", str(s.get("distance")));
            add(days, done, item);
        }
        List<Object> page = new ArrayList<>();
        String nextDate = "";
        for (Map.Entry<String, List<Map<String, String>>> d : days.tailMap(from, true).entrySet()) {
            if (page.size() == HISTORY_DAYS) {
                nextDate = d.getKey();
                break;
            }
            double time = 0, kcal = 0, trimp = 0;
            for (Map<String, String> item : d.getValue()) {
                time += num(item.get("sportTime"));
                kcal += num(item.get("kCal"));
                trimp += num(item.get("trimp"));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("trainDate", d.getKey());
            m.put("sportTime", String.valueOf((long) time));
            m.put("kCal", String.valueOf((long) kcal));
            m.put("trimp", String.valueOf((long) trimp));
            m.put("dataList", d.getValue());
            page.add(m);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("dataList", page);
        reply.put("nextDate", nextDate);
        return reply;
    }

    private static void add(Map<String, List<Map<String, String>>> days, String doneDate, Map<String, String> item) {
        String d = doneDate.length() >= 10 ? doneDate.substring(0, 10) : doneDate;
        List<Map<String, String>> list = days.get(d);
        if (list == null) {
            list = new ArrayList<>();
            days.put(d, list);
        }
        list.add(0, item);
    }

    // ---- private coach: slots, booking, the sessions a booking creates

    /** Each day from startDate to endDate: a status per slot, 0 free, 1 booked by someone else, 2 by you, 3 past. */
    private Object courseTime(Backend.Call c) throws Backend.ApiError {
        String userId = id(c.user());
        String coachId = c.need("coachId");
        program(coachId);
        Date start = parseDay(c.need("startDate"));
        Date end = parseDay(c.need("endDate"));
        Map<String, Object> data = new LinkedHashMap<>();
        Calendar cal = Calendar.getInstance();
        cal.setTime(start);
        for (int n = 0; !cal.getTime().after(end) && n < 31; n++, cal.add(Calendar.DAY_OF_MONTH, 1)) {
            String day = day(cal.getTime());
            Map<Integer, String> booked = bookingsOf(coachId, day);
            List<Integer> status = new ArrayList<>();
            for (int i = 0; i < SLOTS; i++) {
                String by = booked.get(i);
                status.add(by != null ? (by.equals(userId) ? 2 : 1) : isPast(day, i) ? 3 : 0);
            }
            data.put(day, status);
        }
        return data;
    }

    /**
     * Books a coach's slot (coachId, date, timeIndex; or coachId, startTime, endTime as
     * "yyyy-MM-dd HH:mm"). The booking shows in the user's appointments and puts the coach's
     * program on the user's plan for that day as a coach-assigned session.
     */
    private Object book(Backend.Call c) throws Backend.ApiError {
        Map<String, Object> user = c.user();
        String userId = id(user);
        String coachId = c.need("coachId");
        JsonObject program = program(coachId);
        String day;
        int index;
        if (!c.get("timeIndex").isEmpty()) {
            day = day(parseDay(c.need("date")));
            index = c.getInt("timeIndex", -1);
        } else {
            String startTime = c.need("startTime");
            day = day(parseDay(startTime));
            index = slotOf(startTime.length() >= 16 ? startTime.substring(11, 16) : "");
        }
        if (index < 0 || index >= SLOTS) {
            throw new Backend.ApiError("no such time slot");
        }
        if (isPast(day, index)) {
            throw new Backend.ApiError("this time has passed");
        }
        Map<Integer, String> booked = bookingsOf(coachId, day);
        if (booked.containsKey(index)) {
            throw new Backend.ApiError("this time is already booked");
        }
        booked.put(index, userId);
        String trainId = backend.nextId();
        String courseId = backend.nextId();
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("trainId", trainId);
        entry.put("templateId", str(program, "templateId"));
        entry.put("trainDate", day);
        entry.put("trainType", "10");
        entry.put("assignDate", dateTime(""));
        Map<String, String> coach = coach(coachId);
        // the coach's program goes by its own name, not by the course its templateId also names
        entry.put("templateName", str(program, "templateName"));
        entry.put("coachName", coach.get("nickname"));
        plans(userId).add(entry);
        Map<String, String> session = new LinkedHashMap<>();
        session.put("userId", userId);
        session.put("coachId", coachId);
        session.put("coachName", coach.get("nickname"));
        session.put("trainDate", day);
        session.put("courseId", courseId);
        session.put("timeIndex", String.valueOf(index));
        store().coachSessions.put(trainId, session);
        Map<String, String> appt = new LinkedHashMap<>();
        appt.put("kind", "appt");
        appt.put("courseId", courseId);
        appt.put("nickname", coach.get("nickname"));
        appt.put("avatarUrl", coach.get("avatarUrl"));
        appt.put("userId", userId);
        appt.put("courseName", str(program, "templateName"));
        appt.put("courseDate", day);
        appt.put("timeIndex", String.valueOf(index));
        appt.put("templateId", str(program, "templateId"));
        appt.put("trainId", trainId);
        appt.put("startTime", slotTime(index));
        appt.put("endTime", slotTime(index + 1));
        appt.put("status", "2");
        appointments(userId).add(appt);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("courseId", courseId);
        data.put("trainId", trainId);
        return data;
    }

    /** A coach's day (apptDate): the coach's bookable hours (every slot) and each slot with its status (1 taken or past). */
    private Object schedule(Backend.Call c) throws Backend.ApiError {
        String userId = id(c.user());
        String coachId = c.need("coachId");
        program(coachId);
        String day = day(parseDay(c.need("apptDate")));
        Map<Integer, String> booked = bookingsOf(coachId, day);
        List<String> hours = new ArrayList<>();
        List<Map<String, String>> slots = new ArrayList<>();
        for (int i = 0; i < SLOTS; i++) {
            String by = booked.get(i);
            hours.add(slotTime(i));
            Map<String, String> slot = new LinkedHashMap<>();
            slot.put("hours", slotTime(i));
            slot.put("status", by == null && !isPast(day, i) ? "0" : "1");
            slots.add(slot);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("apptTime", hours);
        data.put("unAppt", slots);
        return data;
    }

    /** Cancels the user's booking (courseId) before it starts: the slot frees and the session leaves the plan. */
    private Object cancel(Backend.Call c) throws Backend.ApiError {
        String userId = id(c.user());
        String courseId = c.need("courseId");
        for (Map.Entry<String, Map<String, String>> e : store().coachSessions.entrySet()) {
            Map<String, String> s = e.getValue();
            if (courseId.equals(s.get("courseId")) && userId.equals(s.get("userId"))) {
                int index = Integer.parseInt(s.get("timeIndex"));
                if (isPast(s.get("trainDate"), index) || finishedOf(userId, e.getKey()) != null) {
                    throw new Backend.ApiError("this appointment can no longer be cancelled");
                }
                bookingsOf(s.get("coachId"), s.get("trainDate")).remove(index);
                plans(userId).remove(planEntry(userId, e.getKey()));
                for (Map<String, String> appt : appointments(userId)) {
                    if (courseId.equals(appt.get("courseId"))) {
                        appt.put("status", "5");
                    }
                }
                store().coachSessions.remove(e.getKey());
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("courseId", courseId);
                return data;
            }
        }
        throw new Backend.ApiError("no such appointment");
    }

    /** A coach-assigned session with the coach's program by stage, and its results once done. */
    private Object coachDetail(Backend.Call c) throws Backend.ApiError {
        String userId = id(c.user());
        String trainId = c.need("trainId");
        Map<String, String> session = coachSession(userId, trainId);
        JsonObject program = program(session.get("coachId"));
        Map<String, Object> done = finishedOf(userId, trainId);
        JsonObject course = course(str(program, "templateId"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", done == null ? "0" : "1");
        m.put("trainId", trainId);
        m.put("templateId", str(program, "templateId"));
        m.put("templateName", str(program, "templateName"));
        m.put("trainType", "10");
        m.put("templateType", "");
        m.put("coachName", session.get("coachName"));
        m.put("describe", str(program, "describe"));
        m.put("image", course == null ? "" : file(str(course, "image")));
        m.put("trainDate", session.get("trainDate"));
        for (String k : new String[]{"kCal", "trimp", "sportTime", "maxHr", "avgHr", "upperHr", "strength"}) {
            m.put(k, done == null ? "0" : str(done.get(k)));
        }
        m.put("trainDB", done == null ? "" : str(done.get("trainDB")));
        m.put("shareImage", done == null ? "" : str(done.get("shareImage")));
        m.put("isComment", "0");
        m.put("comment", "");
        List<Object> stages = new ArrayList<>();
        int total = 0;
        int n = 0;
        for (JsonElement s : program.getAsJsonArray("stages")) {
            JsonObject stage = s.getAsJsonObject();
            List<Object> items = new ArrayList<>();
            for (JsonElement i : stage.getAsJsonArray("items")) {
                JsonObject item = i.getAsJsonObject();
                JsonObject action = action(str(item, "stuffId"));
                Map<String, Object> it = new LinkedHashMap<>();
                it.put("planId", trainId + "-" + (++n));
                it.put("stage", str(stage, "stage"));
                it.put("stuffId", str(item, "stuffId"));
                it.put("stuffName", action == null ? "" : str(action, "stuffName"));
                it.put("runType", action == null ? "" : str(action, "runType"));
                it.put("runTypeId", action == null ? "" : str(action, "movementId"));
                it.put("unitId", str(item, "unitId"));
                it.put("video", action == null ? "" : file(str(action, "video")));
                // the targets of one set, and unit 2: the number of sets
                List<Object> fieldUnit = new ArrayList<>();
                for (JsonElement u : item.getAsJsonArray("fieldUnit")) {
                    fieldUnit.add(u);
                }
                Map<String, String> sets = new LinkedHashMap<>();
                sets.put("unitId", "2");
                sets.put("qty", item.get("sets").getAsString());
                fieldUnit.add(sets);
                it.put("fieldUnit", fieldUnit);
                List<Object> muscles = new ArrayList<>();
                List<Object> tags = new ArrayList<>();
                if (action != null) {
                    JsonArray ids = action.getAsJsonArray("mainMuscleIds");
                    for (JsonElement id : ids) {
                        Map<String, String> muscle = new LinkedHashMap<>();
                        muscle.put("muscleId", id.getAsString());
                        muscle.put("muscleName", str(action, "mainMuscle"));
                        muscles.add(muscle);
                    }
                    // the action's own tag: where it is done (the muscles come as chips of their own)
                    Map<String, Object> tag = new LinkedHashMap<>();
                    tag.put("tagId", str(action, "machineId"));
                    tag.put("tagName", str(action, "field"));
                    tag.put("tagType", 0);
                    tags.add(tag);
                }
                it.put("muscle", muscles);
                it.put("tags", tags);
                total += item.get("sets").getAsInt();
                items.add(it);
            }
            Map<String, Object> st = new LinkedHashMap<>();
            st.put("stage", str(stage, "stage"));
            st.put("items", items);
            stages.add(st);
        }
        m.put("totalNum", String.valueOf(total));
        m.put("doneNum", done == null ? "0" : String.valueOf(total));
        m.put("trainItem", stages);
        return m;
    }

    /** The class log of a finished coach session: the actions with the groups the user recorded. */
    private Object actionLog(Backend.Call c) throws Backend.ApiError {
        Map<String, Object> done = finishedOf(id(c.user()), c.need("trainId"));
        if (done == null || str(done.get("trainItem")).isEmpty()) {
            return new ArrayList<>();
        }
        try {
            return new JsonParser().parse(str(done.get("trainItem")));
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }

    /** The free-form class log: every record of the session numbered, its photos and its first video. */
    private Object freeLog(Backend.Call c) throws Backend.ApiError {
        Object log = actionLog(c);
        List<Object> images = new ArrayList<>();
        List<Object> records = new ArrayList<>();
        Map<String, String> video = new LinkedHashMap<>();
        video.put("video", "");
        video.put("cover", "");
        video.put("title", "");
        video.put("time", "");
        if (log instanceof JsonArray) {
            for (JsonElement e : (JsonArray) log) {
                JsonObject item = e.getAsJsonObject();
                if (item.has("image") && item.get("image").isJsonArray()) {
                    for (JsonElement img : item.getAsJsonArray("image")) {
                        images.add(img.getAsString());
                    }
                }
                if (item.has("record") && item.get("record").isJsonArray()) {
                    for (JsonElement r : item.getAsJsonArray("record")) {
                        Map<String, String> rec = new LinkedHashMap<>();
                        rec.put("groupId", String.valueOf(records.size() + 1));
                        rec.put("record", str(item, "stuffName") + " " + r.getAsString());
                        records.add(rec);
                    }
                }
                JsonObject v = item.has("video") && item.get("video").isJsonObject() ? item.getAsJsonObject("video") : null;
                if (v != null && !str(v, "video").isEmpty() && video.get("video").isEmpty()) {
                    for (String k : new String[]{"video", "cover", "title", "time"}) {
                        video.put(k, str(v, k));
                    }
                }
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("image", images);
        data.put("video", video);
        data.put("records", records);
        return data;
    }

    // ---- team sessions

    /** Joins a team course by its code: it goes on the user's plan for today as a team session. */
    private Object join(Backend.Call c) throws Backend.ApiError {
        String userId = id(c.user());
        String code = c.need("teamId").trim().toUpperCase();
        JsonObject team = team(code);
        if (team == null) {
            throw new Backend.ApiError("no team course has this code");
        }
        for (Map.Entry<String, Map<String, String>> e : store().teamMembers.entrySet()) {
            Map<String, String> m = e.getValue();
            if (userId.equals(m.get("userId")) && code.equals(m.get("teamId")) && "training".equals(m.get("state"))) {
                return trainIdOf(e.getKey());
            }
        }
        String trainId = backend.nextId();
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("trainId", trainId);
        entry.put("templateId", str(team, "templateId"));
        entry.put("trainDate", day(new Date()));
        entry.put("trainType", "3");
        entry.put("assignDate", dateTime(""));
        plans(userId).add(entry);
        Map<String, String> member = new LinkedHashMap<>();
        member.put("userId", userId);
        member.put("teamId", code);
        member.put("joinedAt", String.valueOf(System.currentTimeMillis()));
        member.put("state", "training");
        store().teamMembers.put(trainId, member);
        return trainIdOf(trainId);
    }

    /**
     * Live figures of a member (trainId, heartRate, heartMaxRate, breath, kCal, trimp). Once the
     * course's time is over, or the member left it, the reply is status 300: training ends.
     */
    private Object teamLive(Backend.Call c) throws Backend.ApiError {
        String trainId = c.need("trainId");
        Map<String, String> member = member(id(c.user()), trainId);
        JsonObject team = team(member.get("teamId"));
        long minutes = team == null ? 0 : team.get("minutes").getAsLong();
        if (!"training".equals(member.get("state"))
                || System.currentTimeMillis() - Long.parseLong(member.get("joinedAt")) > minutes * 60000L) {
            throw new Backend.ApiError(300, "the team course is over");
        }
        for (String k : new String[]{"heartRate", "heartMaxRate", "breath", "kCal", "trimp"}) {
            member.put(k, c.get(k));
        }
        return null;
    }

    /** Leaves a team session without results: it leaves the plan. */
    private Object abort(Backend.Call c) throws Backend.ApiError {
        String userId = id(c.user());
        String trainId = c.need("trainId");
        Map<String, String> member = member(userId, trainId);
        if ("finished".equals(member.get("state"))) {
            throw new Backend.ApiError("该运动项已完成");
        }
        member.put("state", "aborted");
        plans(userId).remove(planEntry(userId, trainId));
        return null;
    }

    /** The ranking of a team course (trainId of one member) by kcal (orderType 0) or trimp (1), from the members' uploads. */
    private Object teamRanking(Backend.Call c) throws Backend.ApiError {
        String userId = id(c.user());
        String trainId = c.need("trainId");
        final String key = "1".equals(c.get("orderType")) ? "trimp" : "kCal";
        Map<String, String> me = member(userId, trainId);
        JsonObject team = team(me.get("teamId"));
        List<Map<String, Object>> results = new ArrayList<>();
        for (Map<String, Object> t : finished()) {
            Map<String, String> m = store().teamMembers.get(str(t.get("trainId")));
            if (m != null && me.get("teamId").equals(m.get("teamId")) && "3".equals(str(t.get("trainType")))) {
                results.add(t);
            }
        }
        results.sort((a, b) -> Double.compare(num(b.get(key)), num(a.get(key))));
        List<Object> users = new ArrayList<>();
        String place = "0";
        for (Map<String, Object> t : results) {
            Map<String, Object> u = backend.users.get(str(t.get("userId")));
            Map<String, String> row = new LinkedHashMap<>();
            row.put("avatarUrl", u == null ? "" : str(u.get("avatarUrl")));
            row.put("nickname", u == null ? "" : str(u.get("nickname")));
            row.put("cal", str(t.get("kCal")));
            row.put("trimp", str(t.get("trimp")));
            users.add(row);
            if (trainId.equals(str(t.get("trainId")))) {
                place = String.valueOf(users.size());
            }
        }
        JsonObject course = team == null ? null : course(str(team, "templateId"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("name", team == null ? "" : str(team, "name"));
        data.put("img", course == null ? "" : file(str(course, "image")));
        data.put("orderNum", place);
        data.put("userList", users);
        return data;
    }

    // ---- helpers

    private static Map<String, Object> trainIdOf(String trainId) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("trainId", trainId);
        return data;
    }

    private Map<String, String> member(String userId, String trainId) throws Backend.ApiError {
        Map<String, String> m = store().teamMembers.get(trainId);
        if (m == null || !userId.equals(m.get("userId"))) {
            throw new Backend.ApiError("no such team session");
        }
        return m;
    }

    private Map<String, String> coachSession(String userId, String trainId) throws Backend.ApiError {
        Map<String, String> s = store().coachSessions.get(trainId);
        if (s == null || !userId.equals(s.get("userId"))) {
            throw new Backend.ApiError("该课程不存在");
        }
        return s;
    }

    private JsonObject team(String code) {
        for (JsonElement e : seed.getAsJsonArray("teamCourses")) {
            if (str(e.getAsJsonObject(), "teamId").equals(code)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject program(String coachId) throws Backend.ApiError {
        for (JsonElement e : seed.getAsJsonArray("coachPrograms")) {
            if (str(e.getAsJsonObject(), "coachId").equals(coachId)) {
                return e.getAsJsonObject();
            }
        }
        throw new Backend.ApiError("this coach takes no bookings");
    }

    /** A coach of the clubs (stubs/seed/me.json). */
    private Map<String, String> coach(String coachId) {
        Map<String, String> coach = new LinkedHashMap<>();
        coach.put("nickname", "");
        coach.put("avatarUrl", "");
        for (JsonElement e : backend.seed("me.json").getAsJsonObject().getAsJsonArray("coaches")) {
            if (str(e.getAsJsonObject(), "coachId").equals(coachId)) {
                coach.put("nickname", str(e.getAsJsonObject(), "nickname"));
                coach.put("avatarUrl", str(e.getAsJsonObject(), "avatarUrl"));
            }
        }
        return coach;
    }

    private JsonObject trainSeed() {
        return backend.seed("train.json").getAsJsonObject();
    }

    private JsonObject course(String templateId) {
        for (JsonElement e : trainSeed().getAsJsonArray("courses")) {
            if (str(e.getAsJsonObject(), "templateId").equals(templateId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private String courseName(String templateId) {
        JsonObject course = backend.store("train", TrainApi.Store.class).courses.get(templateId);
        return course == null ? "" : str(course, "templateName");
    }

    private JsonObject action(String stuffId) {
        for (JsonElement e : trainSeed().getAsJsonArray("actions")) {
            if (str(e.getAsJsonObject(), "stuffId").equals(stuffId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The URL of a seed file, served under /files/ from its first use on. */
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

    private List<Map<String, Object>> plans(String userId) {
        return backend.store("train", TrainApi.Store.class).plans.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    private Map<String, Object> planEntry(String userId, String trainId) {
        for (Map<String, Object> e : plans(userId)) {
            if (trainId.equals(str(e.get("trainId")))) {
                return e;
            }
        }
        return null;
    }

    private List<Map<String, String>> appointments(String userId) {
        return backend.store("me", MeApi.Store.class).courses.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    private Map<String, Object> finishedOf(String userId, String trainId) {
        for (Map<String, Object> t : finished()) {
            if (userId.equals(t.get("userId")) && trainId.equals(t.get("trainId"))) {
                return t;
            }
        }
        return null;
    }

    private Map<Integer, String> bookingsOf(String coachId, String day) {
        return store().bookings.computeIfAbsent(coachId, k -> new LinkedHashMap<>())
                .computeIfAbsent(day, k -> new LinkedHashMap<>());
    }

    /** "06:00" for slot 0, "06:30" for slot 1, ... */
    static String slotTime(int index) {
        int minutes = 6 * 60 + index * 30;
        return String.format("%02d:%02d", minutes / 60, minutes % 60);
    }

    static int slotOf(String hhmm) {
        for (int i = 0; i < SLOTS; i++) {
            if (slotTime(i).equals(hhmm)) {
                return i;
            }
        }
        return -1;
    }

    private static boolean isPast(String day, int index) {
        return (day + " " + slotTime(index)).compareTo(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())) < 0;
    }

    private static Date parseDay(String s) throws Backend.ApiError {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            f.setLenient(false);
            return f.parse(s.trim().length() > 10 ? s.trim().substring(0, 10) : s.trim());
        } catch (ParseException e) {
            throw new Backend.ApiError("a date must read yyyy-MM-dd");
        }
    }

    private static String day(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd").format(d);
    }

    /** The time as "yyyy-MM-dd HH:mm:ss": given so, or as epoch seconds or milliseconds; now otherwise. */
    static String dateTime(String given) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (given != null && given.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")) {
            return given;
        }
        if (given != null && given.matches("\\d{9,13}")) {
            long v = Long.parseLong(given);
            return f.format(new Date(given.length() > 11 ? v : v * 1000));
        }
        return f.format(new Date());
    }

    private static String id(Map<String, Object> user) {
        return String.valueOf(user.get("userId"));
    }

    private static String str(Object v) {
        return v == null ? "" : String.valueOf(v);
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
}
