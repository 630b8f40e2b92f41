// Stand-in for the backend's outdoor area (part of the backend stand-in, see Backend.java): start lines
// (routes) and pace-voice plans from stubs/seed/outdoor.json, outdoor teams with room numbers (create, join
// by number, members, live locations, start, finish, quit / disband), and finished sessions uploaded with
// their zipped data file.
//
// Store "outdoor" (OutdoorApi.Store), readable by other modules through backend.store("outdoor", Store.class):
//   sessions: user id -> list of finished sessions, oldest first; each session is a map of strings:
//     outdoorId (int as string), userId, teamId ("" for solo), sportType ("2" walk, "3" run, "4" cycle,
//     "5" climb), distance (km), duration, sportTime (seconds), kCal, avgSpeed (km/h), avgPace and pace
//     (as the app sends them), steps, heart, altitude, trimp, valid, fileName (uploaded file name),
//     fileUrl (where the data file is served), doneAt (epoch seconds of the upload).
//   teams: team id -> Team (teamNum, sportType, routeId, makerId, members, locations, state).
package cc.norvaria.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class OutdoorApi implements Backend.Module {
    private static final int PAGE = 10;

    /** What the outdoor area keeps (see the top of this file). */
    public static class Store {
        public final Map<String, List<Map<String, String>>> sessions = new LinkedHashMap<>();
        public final Map<String, Team> teams = new LinkedHashMap<>();
        /** Routes by id, as the app reads RouteBean. */
        final Map<String, Map<String, String>> routes = new LinkedHashMap<>();
        int nextOutdoorId = 1;
    }

    /** One outdoor team: its room number, the route and sport, who made it and who is in it. */
    public static class Team {
        public String teamId;
        public String teamNum;
        public String sportType;
        public String routeId;
        public String makerId;
        public final List<String> members = new ArrayList<>();
        /** Last location each member sent: lat, lng, rate, distance, speed, time. */
        public final Map<String, Map<String, String>> locations = new LinkedHashMap<>();
        /** "waiting" until a member starts, then "started"; members who finished leave the team. */
        public String state = "waiting";
    }

    private final Random random = new Random();
    private Backend backend;

    @Override
    public void register(Backend b) {
        backend = b;
        b.on("outdoor", "getRouteList", this::getRouteList);
        b.on("outdoor", "getSpeedList", this::getSpeedList);
        b.on("outdoor", "teamCreate", this::teamCreate);
        b.on("outdoor", "joinTeam", this::joinTeam);
        b.on("outdoor", "getJoinedTeam", this::getJoinedTeam);
        b.on("outdoor", "getMemberList", this::getMemberList);
        b.on("outdoor", "quitTeam", this::quitTeam);
        b.on("outdoor", "startTeam", this::startTeam);
        b.on("outdoor", "updateLocation", this::updateLocation);
        b.on("outdoor", "saveSport", this::saveSport);
        b.on("outdoor", "finishTeam", this::finishTeam);
    }

    private Store store() {
        Store s = backend.store("outdoor", Store.class);
        if (s.routes.isEmpty()) {
            loadRoutes(s);
        }
        return s;
    }

    /** Routes of the seed file; each route's points are served as a zipped data file like the app's own. */
    private void loadRoutes(Store s) {
        for (JsonElement e : backend.seed("outdoor.json").getAsJsonObject().getAsJsonArray("routes")) {
            JsonObject r = e.getAsJsonObject();
            JsonArray points = r.getAsJsonArray("points");
            JsonArray segment = new JsonArray();
            double meters = 0;
            double[] last = null;
            for (JsonElement p : points) {
                double lat = p.getAsJsonArray().get(0).getAsDouble();
                double lng = p.getAsJsonArray().get(1).getAsDouble();
                JsonObject point = new JsonObject();
                point.addProperty("latitude", lat);
                point.addProperty("longitude", lng);
                segment.add(point);
                if (last != null) {
                    meters += distance(last[0], last[1], lat, lng);
                }
                last = new double[]{lat, lng};
            }
            JsonArray track = new JsonArray();
            track.add(segment);
            String id = r.get("routeId").getAsString();
            String file = "route-" + id + ".zip";
            backend.uploads.put(file, zip("route-" + id + ".xml",
                    "<?xml version='1.0' encoding='utf-8' ?><root><normalLocation>" + track + "</normalLocation></root>"));
            Map<String, String> route = new LinkedHashMap<>();
            route.put("routeId", id);
            route.put("routeName", r.get("routeName").getAsString());
            route.put("sportType", r.get("sportType").getAsString());
            route.put("kmTotal", String.format(java.util.Locale.US, "%.2f", meters / 1000));
            route.put("latLngUrl", backend.baseUrl() + "files/" + file);
            route.put("latLngFile", file);
            route.put("imageUrl", "");
            s.routes.put(id, route);
        }
    }

    private static byte[] zip(String name, String text) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ZipOutputStream zip = new ZipOutputStream(out);
            zip.putNextEntry(new ZipEntry(name));
            zip.write(text.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            zip.close();
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Great-circle distance in metres. */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000.79 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    private Object getRouteList(Backend.Call c) throws Backend.ApiError {
        c.user();
        List<Map<String, String>> all = new ArrayList<>(store().routes.values());
        int start = Math.max(0, c.getInt("startIndex", 0));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("dataList", all.subList(Math.min(start, all.size()), Math.min(start + PAGE, all.size())));
        data.put("total", all.size());
        return data;
    }

    private Object getSpeedList(Backend.Call c) throws Backend.ApiError {
        c.user();
        List<Map<String, String>> plans = new ArrayList<>();
        for (JsonElement e : backend.seed("outdoor.json").getAsJsonObject().getAsJsonArray("speedPlans")) {
            Map<String, String> plan = new LinkedHashMap<>();
            plan.put("name", e.getAsJsonObject().get("name").getAsString());
            plan.put("speedList", e.getAsJsonObject().getAsJsonArray("speedList").toString());
            plans.add(plan);
        }
        int start = Math.max(0, c.getInt("startIndex", 0));
        return plans.subList(Math.min(start, plans.size()), Math.min(start + PAGE, plans.size()));
    }

    private String userId(Backend.Call c) throws Backend.ApiError {
        return String.valueOf(c.user().get("userId"));
    }

    private Team teamOf(String userId) {
        for (Team t : store().teams.values()) {
            if (t.members.contains(userId)) {
                return t;
            }
        }
        return null;
    }

    private Team team(Backend.Call c) throws Backend.ApiError {
        Team t = store().teams.get(c.need("teamId"));
        if (t == null || !t.members.contains(userId(c))) {
            throw new Backend.ApiError("not in this team");
        }
        return t;
    }

    private Map<String, Object> teamBean(Team t) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("teamId", t.teamId);
        bean.put("teamNum", t.teamNum);
        bean.put("routeId", t.routeId);
        bean.put("sportType", t.sportType);
        bean.put("memberTotal", String.valueOf(t.members.size()));
        bean.put("makerId", t.makerId);
        bean.put("routeInfo", store().routes.get(t.routeId));
        return bean;
    }

    private Object teamCreate(Backend.Call c) throws Backend.ApiError {
        String uid = userId(c);
        if (teamOf(uid) != null) {
            throw new Backend.ApiError("you are already in a team");
        }
        String sportType = c.need("sportType");
        String routeId = c.get("routeId");
        if (!routeId.isEmpty() && !store().routes.containsKey(routeId)) {
            throw new Backend.ApiError("no such start line");
        }
        Team t = new Team();
        t.teamId = backend.nextId();
        do {
            t.teamNum = String.valueOf(100000 + random.nextInt(900000));
        } while (byNum(t.teamNum) != null);
        t.sportType = sportType;
        t.routeId = routeId;
        t.makerId = uid;
        t.members.add(uid);
        store().teams.put(t.teamId, t);
        return teamBean(t);
    }

    private Team byNum(String num) {
        for (Team t : store().teams.values()) {
            if (t.teamNum.equals(num)) {
                return t;
            }
        }
        return null;
    }

    private Object joinTeam(Backend.Call c) throws Backend.ApiError {
        String uid = userId(c);
        Team t = byNum(c.need("teamNum").trim());
        if (t == null) {
            throw new Backend.ApiError("no team with this number");
        }
        Team current = teamOf(uid);
        if (current != null && current != t) {
            throw new Backend.ApiError("you are already in a team");
        }
        if (!"waiting".equals(t.state) && current == null) {
            throw new Backend.ApiError("this team has already started");
        }
        if (current == null) {
            t.members.add(uid);
        }
        return teamBean(t);
    }

    private Object getJoinedTeam(Backend.Call c) throws Backend.ApiError {
        Team t = teamOf(userId(c));
        if (t == null) {
            throw new Backend.ApiError("no team");
        }
        return teamBean(t);
    }

    private Object getMemberList(Backend.Call c) throws Backend.ApiError {
        List<Map<String, String>> list = new ArrayList<>();
        for (String id : team(c).members) {
            list.add(member(id));
        }
        return list;
    }

    private Map<String, String> member(String id) {
        Map<String, Object> u = backend.users.get(id);
        Map<String, String> m = new LinkedHashMap<>();
        m.put("userId", id);
        m.put("nickName", u == null || u.get("nickname") == null ? "" : String.valueOf(u.get("nickname")));
        m.put("avatarUrl", u == null || u.get("avatarUrl") == null ? "" : String.valueOf(u.get("avatarUrl")));
        return m;
    }

    /** A member leaves; when the maker leaves, the team is disbanded. */
    private Object quitTeam(Backend.Call c) throws Backend.ApiError {
        Team t = team(c);
        String uid = userId(c);
        if (uid.equals(t.makerId)) {
            store().teams.remove(t.teamId);
        } else {
            leave(t, uid);
        }
        Map<String, String> data = new LinkedHashMap<>();
        data.put("teamId", t.teamId);
        return data;
    }

    private void leave(Team t, String uid) {
        t.members.remove(uid);
        t.locations.remove(uid);
        if (t.members.isEmpty()) {
            store().teams.remove(t.teamId);
        }
    }

    private Object startTeam(Backend.Call c) throws Backend.ApiError {
        Team t = team(c);
        t.state = "started";
        Map<String, String> data = new LinkedHashMap<>();
        data.put("teamId", t.teamId);
        return data;
    }

    /** Keeps the caller's position and answers with the other members' last positions. */
    private Object updateLocation(Backend.Call c) throws Backend.ApiError {
        Team t = team(c);
        String uid = userId(c);
        Map<String, String> loc = new LinkedHashMap<>();
        for (String f : new String[]{"lat", "lng", "rate", "distance", "speed"}) {
            loc.put(f, c.get(f));
        }
        loc.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        t.locations.put(uid, loc);
        List<Map<String, Object>> others = new ArrayList<>();
        for (Map.Entry<String, Map<String, String>> e : t.locations.entrySet()) {
            if (e.getKey().equals(uid)) {
                continue;
            }
            Map<String, Object> d = new LinkedHashMap<>(member(e.getKey()));
            Map<String, String> l = e.getValue();
            d.put("lat", parse(l.get("lat")));
            d.put("lng", parse(l.get("lng")));
            d.put("time", Long.parseLong(l.get("time")));
            d.put("distance", l.get("distance"));
            d.put("speed", l.get("speed"));
            d.put("rate", l.get("rate"));
            others.add(d);
        }
        return others;
    }

    private static double parse(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private Object saveSport(Backend.Call c) throws Backend.ApiError {
        return keep(c, userId(c), "");
    }

    /** A member ends the team session: with data it is kept like a solo one; either way the member leaves. */
    private Object finishTeam(Backend.Call c) throws Backend.ApiError {
        Team t = team(c);
        String uid = userId(c);
        Object reply;
        if ("1".equals(c.get("withoutData"))) {
            Map<String, String> data = new LinkedHashMap<>();
            data.put("teamId", t.teamId);
            reply = data;
        } else {
            reply = keep(c, uid, t.teamId);
        }
        leave(t, uid);
        return reply;
    }

    private Object keep(Backend.Call c, String uid, String teamId) throws Backend.ApiError {
        if (c.files.isEmpty()) {
            throw new Backend.ApiError("file is required");
        }
        String sportType = c.need("sportType");
        String fileName = c.fileNames.values().iterator().next();
        String fileUrl = c.saveUpload();
        Store s = store();
        Map<String, String> session = new LinkedHashMap<>();
        session.put("outdoorId", String.valueOf(s.nextOutdoorId++));
        session.put("userId", uid);
        session.put("teamId", teamId);
        session.put("sportType", sportType);
        for (String f : new String[]{"distance", "duration", "sportTime", "kCal", "avgSpeed", "avgPace", "pace",
                "steps", "heart", "altitude", "trimp", "valid"}) {
            session.put(f, c.get(f));
        }
        session.put("fileName", fileName);
        session.put("fileUrl", fileUrl);
        session.put("doneAt", String.valueOf(System.currentTimeMillis() / 1000));
        List<Map<String, String>> list = s.sessions.get(uid);
        if (list == null) {
            list = new ArrayList<>();
            s.sessions.put(uid, list);
        }
        list.add(session);
        Map<String, String> data = new LinkedHashMap<>();
        data.put("outdoorId", session.get("outdoorId"));
        data.put("fileName", fileName);
        return data;
    }
}
