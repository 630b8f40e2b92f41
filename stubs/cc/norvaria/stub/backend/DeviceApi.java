// Stand-in for the backend's device and assessment area (part of the backend stand-in, see Backend.java):
// binding cores to accounts (one account per core), renaming and version reports, device log uploads,
// the newest firmware packages (listed in stubs/seed/device.json, their files served under /files/), the
// heart-lung tests each user saves (latest and previous per test, and a month-by-day history), and the
// muscle (iEMG) results.
package cc.norvaria.stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DeviceApi implements Backend.Module {

    /** What the device area keeps. */
    public static class Store {
        /** Bound cores by SN: the core's fields as last sent, plus "userId". */
        public final Map<String, Map<String, String>> cores = new LinkedHashMap<>();
        /** Uploaded device logs (their URLs) by user id. */
        public final Map<String, List<String>> logs = new HashMap<>();
        /** Heart-lung results by user id, in the order saved: testType, heartRate, breathRate, testTime. */
        public final Map<String, List<Map<String, String>>> heartLung = new HashMap<>();
        /** Muscle results by user id. */
        public final Map<String, List<Map<String, Object>>> muscle = new HashMap<>();
    }

    private static final String[] CORE_FIELDS = {"sn", "swVn", "hwVn", "bleVn", "bleName", "crcCode"};
    private Backend backend;

    @Override
    public void register(Backend b) {
        backend = b;
        b.on("core", "binding", this::binding);
        b.on("core", "customBleName", this::customBleName);
        b.on("core", "updateCore", this::updateCore);
        b.on("firmware", "getByNewest", this::getByNewest);
        b.on("firmware", "log", this::log);
        b.on("heartlung", "addHeartLung", this::addHeartLung);
        b.on("heartlung", "getLatelyHeartLung", this::getLatelyHeartLung);
        b.on("heartlung", "getHeartLung", this::getHeartLung);
        b.on("muscle", "saveIEmg", this::saveIEmg);
        b.on("muscle", "getIEmg", this::getIEmg);
    }

    public Store store() {
        return backend.store("device", Store.class);
    }

    /** type 1 binds the core to the caller, type 0 unbinds it; answers with the core and its newest firmware. */
    private Object binding(Backend.Call c) throws Backend.ApiError {
        String userId = (String) c.user().get("userId");
        String sn = c.need("sn");
        Map<String, String> core = store().cores.get(sn);
        if (core != null && !userId.equals(core.get("userId"))) {
            throw new Backend.ApiError("this core is bound to another account");
        }
        if ("1".equals(c.get("type"))) {
            core = new LinkedHashMap<>();
            for (String f : CORE_FIELDS) {
                core.put(f, c.get(f));
            }
            core.put("userId", userId);
            store().cores.put(sn, core);
        } else if ("0".equals(c.get("type"))) {
            if (core == null) {
                throw new Backend.ApiError("this core is not bound");
            }
            store().cores.remove(sn);
        } else {
            throw new Backend.ApiError("type must be 0 or 1");
        }
        return bondResult(core);
    }

    private Map<String, Object> bondResult(Map<String, String> core) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (String f : CORE_FIELDS) {
            r.put(f, core.get(f));
        }
        Map<String, Object> fw = newestFor(core.get("hwVn"));
        r.put("firmSwVn", fw == null ? "" : fw.get("swVn"));
        r.put("firmIsBeta", fw == null ? "0" : fw.get("isBeta"));
        r.put("firmAppVerMin", "");
        r.put("firmAppVerMax", "");
        r.put("firmPackageUrl", fw == null ? "" : fw.get("packageUrl"));
        r.put("firmUpdateLog", fw == null ? "" : fw.get("updateLog"));
        return r;
    }

    private Map<String, String> ownCore(Backend.Call c) throws Backend.ApiError {
        Map<String, String> core = store().cores.get(c.need("sn"));
        if (core == null || !c.user().get("userId").equals(core.get("userId"))) {
            throw new Backend.ApiError("this core is not bound to you");
        }
        return core;
    }

    private Object customBleName(Backend.Call c) throws Backend.ApiError {
        ownCore(c).put("bleName", c.need("bleName"));
        return new LinkedHashMap<>();
    }

    private Object updateCore(Backend.Call c) throws Backend.ApiError {
        Map<String, String> core = ownCore(c);
        for (String f : new String[]{"swVn", "hwVn", "bleVn"}) {
            if (c.form.containsKey(f)) {
                core.put(f, c.get(f));
            }
        }
        return bondResult(core);
    }

    private Object log(Backend.Call c) throws Backend.ApiError {
        String userId = (String) c.user().get("userId");
        String url = c.saveUpload();
        if (url.isEmpty()) {
            throw new Backend.ApiError("no log file");
        }
        store().logs.computeIfAbsent(userId, k -> new ArrayList<>()).add(url);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("url", url);
        return r;
    }

    /** The newest package of each hardware version in the seed, its file hosted under /files/. */
    private Object getByNewest(Backend.Call c) {
        Map<String, Map<String, Object>> newest = new TreeMap<>();
        for (JsonElement e : backend.seed("device.json").getAsJsonObject().getAsJsonArray("firmware")) {
            JsonObject p = e.getAsJsonObject();
            String hw = p.get("hwVn").getAsString();
            Map<String, Object> old = newest.get(hw);
            if (old == null || Long.parseLong(p.get("swVn").getAsString()) > Long.parseLong((String) old.get("swVn"))) {
                newest.put(hw, fwNetBean(p));
            }
        }
        return new ArrayList<>(newest.values());
    }

    private Map<String, Object> newestFor(String hwVn) {
        for (Object o : (List<?>) getByNewest(null)) {
            Map<?, ?> m = (Map<?, ?>) o;
            if (m.get("hwVn").equals(hwVn)) {
                @SuppressWarnings("unchecked")
                Map<String, Object> fw = (Map<String, Object>) m;
                return fw;
            }
        }
        return null;
    }

    private Map<String, Object> fwNetBean(JsonObject p) {
        String file = p.get("file").getAsString();
        if (!backend.uploads.containsKey(file)) {
            File f = new File(System.getProperty("norvaria.seedDir", "stubs/seed"), file);
            try {
                backend.uploads.put(file, Files.readAllBytes(f.toPath()));
            } catch (IOException ex) {
                throw new IllegalStateException("seed file " + f, ex);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("isBeta", p.get("isBeta").getAsString());
        m.put("isUpgrade", p.get("isUpgrade").getAsString());
        m.put("packageUrl", backend.baseUrl() + "files/" + file);
        m.put("hwVn", p.get("hwVn").getAsString());
        m.put("swVn", p.get("swVn").getAsString());
        m.put("updateLog", p.get("updateLog").getAsString());
        return m;
    }

    // ---------------------------------------------------------------- heart-lung tests

    private List<Map<String, String>> tests(Backend.Call c) throws Backend.ApiError {
        return store().heartLung.computeIfAbsent((String) c.user().get("userId"), k -> new ArrayList<>());
    }

    private Object addHeartLung(Backend.Call c) throws Backend.ApiError {
        String type = c.need("testType");
        if (!type.matches("[1-4]")) {
            throw new Backend.ApiError("testType must be 1 to 4");
        }
        String time = c.need("testTime");
        if (!time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")) {
            throw new Backend.ApiError("testTime must be yyyy-MM-dd HH:mm:ss");
        }
        Map<String, String> t = new LinkedHashMap<>();
        t.put("testType", type);
        t.put("heartRate", c.need("heartRate"));
        t.put("breathRate", c.get("breathRate"));
        t.put("testTime", time);
        tests(c).add(t);
        return new LinkedHashMap<>();
    }

    /** firstHeartLung: the latest result of each test type; secondHeartLung: the one before it. */
    private Object getLatelyHeartLung(Backend.Call c) throws Backend.ApiError {
        List<Map<String, String>> all = tests(c);
        Map<String, Object> first = new LinkedHashMap<>();
        Map<String, Object> second = new LinkedHashMap<>();
        for (int type = 1; type <= 4; type++) {
            List<Map<String, String>> ofType = new ArrayList<>();
            for (Map<String, String> t : all) {
                if (String.valueOf(type).equals(t.get("testType"))) {
                    ofType.add(t);
                }
            }
            ofType.sort((a, b) -> a.get("testTime").compareTo(b.get("testTime")));
            int n = ofType.size();
            first.put(String.valueOf(type), result(n > 0 ? ofType.get(n - 1) : null));
            second.put(String.valueOf(type), result(n > 1 ? ofType.get(n - 2) : null));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("firstHeartLung", first);
        data.put("secondHeartLung", second);
        return data;
    }

    private static Map<String, String> result(Map<String, String> t) {
        Map<String, String> r = new LinkedHashMap<>();
        r.put("testTime", t == null ? "" : t.get("testTime"));
        r.put("heartRate", t == null ? "0" : t.get("heartRate"));
        r.put("breathRate", t == null || t.get("breathRate").isEmpty() ? "0" : t.get("breathRate"));
        return r;
    }

    /** By test type, then month (yyyyMM): one list per day of the month holding that day's results ("0" if none). */
    private Object getHeartLung(Backend.Call c) throws Backend.ApiError {
        Map<String, Object> data = new LinkedHashMap<>();
        for (Map<String, String> t : tests(c)) {
            String time = t.get("testTime");
            String month = time.substring(0, 4) + time.substring(5, 7);
            int day = Integer.parseInt(time.substring(8, 10));
            @SuppressWarnings("unchecked")
            Map<String, List<List<String>>> byMonth = (Map<String, List<List<String>>>) data
                    .computeIfAbsent(t.get("testType"), k -> new TreeMap<String, List<List<String>>>());
            List<List<String>> days = byMonth.computeIfAbsent(month, k -> {
                List<List<String>> list = new ArrayList<>();
                int length = java.time.YearMonth.of(Integer.parseInt(k.substring(0, 4)),
                        Integer.parseInt(k.substring(4))).lengthOfMonth();
                for (int i = 0; i < length; i++) {
                    list.add(new ArrayList<>());
                }
                return list;
            });
            days.get(day - 1).add(t.get("heartRate"));
        }
        // A day with no result holds the single reading "0", which the app leaves out.
        for (Object byMonth : data.values()) {
            for (Object days : ((Map<?, ?>) byMonth).values()) {
                for (Object day : (List<?>) days) {
                    @SuppressWarnings("unchecked")
                    List<String> readings = (List<String>) day;
                    if (readings.isEmpty()) {
                        readings.add("0");
                    }
                }
            }
        }
        return data;
    }

    // ---------------------------------------------------------------- muscle (iEMG)

    private Object saveIEmg(Backend.Call c) throws Backend.ApiError {
        List<Map<String, Object>> list = store().muscle.computeIfAbsent((String) c.user().get("userId"),
                k -> new ArrayList<>());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("primaryKey", list.size() + 1);
        m.put("description", c.get("description"));
        m.put("video", c.get("video"));
        m.put("tab", c.get("tab"));
        m.put("image", c.get("image"));
        m.put("completeTime", c.need("completeTime"));
        String iEmg = c.get("iEmg");
        m.put("iEmg", iEmg.isEmpty() ? new ArrayList<>() : new JsonParser().parse(iEmg));
        list.add(m);
        return new LinkedHashMap<>();
    }

    private Object getIEmg(Backend.Call c) throws Backend.ApiError {
        List<Map<String, Object>> list = store().muscle.get((String) c.user().get("userId"));
        return list == null ? new ArrayList<>() : list;
    }
}
