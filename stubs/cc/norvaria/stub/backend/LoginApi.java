// Stand-in for the backend's login area (part of the backend stand-in, see Backend.java): SMS codes, phone
// and third-party login, auto-login with the stored token, binding a phone, first-login profile completion,
// phone or e-mail registration and password reset with a code, a test file upload,
// start-up adverts and club images (from stubs/seed/login.json, served as files under /files/), and the
// unread counts the home screen shows. Users are keyed by the encrypted mobile string as received; the
// number itself, which the replies carry, is read with the app's cipher (AES, key the MD5 of its package name).
package cc.norvaria.stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class LoginApi implements Backend.Module {

    /** What the login area keeps. */
    public static class Store {
        /** Issued SMS codes by smsType + ":" + areaCode + ":" + encrypted mobile. */
        public final Map<String, String> codes = new HashMap<>();
        /** User id by encrypted mobile (as the app sends it in "mobile" and "username"). */
        public final Map<String, String> byMobile = new HashMap<>();
        /** User id by third-party identity: loginType + ":" + openId. */
        public final Map<String, String> byOpenId = new HashMap<>();
        /** Each user's current plain token (the user record carries it encrypted as authToken). */
        public final Map<String, String> rawTokens = new HashMap<>();
        /** Identity + mobile pairs already warned that the phone belongs to another account. */
        public final Map<String, String> warned = new HashMap<>();
        /** Issued e-mail codes by e-mail address. */
        public final Map<String, String> emailCodes = new HashMap<>();
        /** User id by e-mail address. */
        public final Map<String, String> byEmail = new HashMap<>();
        /** Each user's password as received (register or reset). */
        public final Map<String, String> passwords = new HashMap<>();
    }

    private final Random random = new Random();
    private Backend backend;

    @Override
    public void register(Backend b) {
        backend = b;
        b.on("sms", "smsCode", this::smsCode);
        b.on("sms", "smsCodeVerify", this::smsCodeVerify);
        b.on("email", "sendEmail", this::sendEmail);
        b.on("email", "codeVerify", this::emailCodeVerify);
        b.on("users", "register", this::registerMobile);
        b.on("users", "registerEmail", this::registerEmail);
        b.on("users", "resetPasswd", this::resetPasswd);
        b.on("test", "test", this::uploadTest);
        b.on("users", "login", this::login);
        b.on("users", "autoLogin", this::autoLogin);
        b.on("users", "bindMobile", this::bindMobile);
        b.on("users", "basicInfo", this::basicInfo);
        b.on("advert", "getAdvert", this::getAdvert);
        b.on("club", "startUp", this::startUp);
        b.on("notify", "notifyNum", this::notifyNum);
        b.on("coach", "newCoach", this::newCoach);
    }

    private Store store() {
        return backend.store("login", Store.class);
    }

    private Object smsCode(Backend.Call c) throws Backend.ApiError {
        String key = c.get("smsType") + ":" + c.get("areaCode") + ":" + c.need("mobile");
        String code = String.format("%04d", random.nextInt(10000));
        store().codes.put(key, code);
        System.out.println("[backend] sms code " + code + " for " + key);
        return new ArrayList<>();
    }

    /** The code last issued for this phone and purpose; it is used up on success. */
    private void checkCode(String smsType, String areaCode, String mobile, String code) throws Backend.ApiError {
        String key = smsType + ":" + areaCode + ":" + mobile;
        if (code.isEmpty() || !code.equals(store().codes.get(key))) {
            throw new Backend.ApiError("wrong verification code");
        }
        store().codes.remove(key);
    }

    /** Checks the code without using it up: the next step (register or reset) sends it again. */
    private Object smsCodeVerify(Backend.Call c) throws Backend.ApiError {
        String code = store().codes.get(c.get("smsType") + ":" + c.get("areaCode") + ":" + c.need("mobile"));
        if (code == null || !code.equals(c.get("smsCode"))) {
            throw new Backend.ApiError("wrong verification code");
        }
        return new LinkedHashMap<>();
    }

    private Object sendEmail(Backend.Call c) throws Backend.ApiError {
        String email = c.need("email");
        String code = String.format("%04d", random.nextInt(10000));
        store().emailCodes.put(email, code);
        System.out.println("[backend] e-mail code " + code + " for " + email);
        return new ArrayList<>();
    }

    private Object emailCodeVerify(Backend.Call c) throws Backend.ApiError {
        String code = store().emailCodes.get(c.need("email"));
        if (code == null || !code.equals(c.get("code"))) {
            throw new Backend.ApiError("wrong verification code");
        }
        return new LinkedHashMap<>();
    }

    /** The code last sent to this address; it is used up on success. */
    private void checkEmailCode(String email, String code) throws Backend.ApiError {
        if (code.isEmpty() || !code.equals(store().emailCodes.get(email))) {
            throw new Backend.ApiError("wrong verification code");
        }
        store().emailCodes.remove(email);
    }

    private Object registerMobile(Backend.Call c) throws Exception {
        String mobile = c.need("mobile");
        String password = c.need("password");
        if (store().byMobile.containsKey(mobile)) {
            throw new Backend.ApiError("this phone is already registered");
        }
        checkCode(c.get("smsType"), c.get("areaCode"), mobile, c.get("smsCode"));
        String id = newUser(mobile, "1");
        store().passwords.put(id, password);
        return loggedIn(c, id);
    }

    private Object registerEmail(Backend.Call c) throws Exception {
        String email = c.need("email");
        String password = c.need("password");
        if (store().byEmail.containsKey(email)) {
            throw new Backend.ApiError("this e-mail is already registered");
        }
        checkEmailCode(email, c.get("code"));
        String id = newUser("", "1");
        backend.users.get(id).put("email", email);
        store().byEmail.put(email, id);
        store().passwords.put(id, password);
        return loggedIn(c, id);
    }

    /** One path for both resets: an "email" param means the e-mail reset, otherwise the SMS one. */
    private Object resetPasswd(Backend.Call c) throws Backend.ApiError {
        String password = c.need("password");
        Store s = store();
        String id;
        if (c.form.containsKey("email")) {
            id = s.byEmail.get(c.need("email"));
            if (id == null) {
                throw new Backend.ApiError("no account with this e-mail");
            }
            checkEmailCode(c.get("email"), c.get("code"));
        } else {
            id = s.byMobile.get(c.need("mobile"));
            if (id == null) {
                throw new Backend.ApiError("no account with this phone");
            }
            checkCode(c.get("smsType"), c.get("areaCode"), c.get("mobile"), c.get("smsCode"));
        }
        s.passwords.put(id, password);
        return new ArrayList<>();
    }

    /** Keeps the uploaded file (served under /files/) and answers with its name and the time. */
    private Object uploadTest(Backend.Call c) throws Backend.ApiError {
        String url = c.saveUpload();
        if (url.isEmpty()) {
            throw new Backend.ApiError("file is required");
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("fileName", url.substring(url.lastIndexOf('/') + 1));
        reply.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        return reply;
    }

    private Object login(Backend.Call c) throws Exception {
        if (!"1".equals(c.get("loginType"))) {
            return thirdPartyLogin(c);
        }
        String mobile = c.need("username");
        checkCode("1", c.get("areaCode"), mobile, c.get("smsCode"));
        String id = store().byMobile.get(mobile);
        if (id == null) {
            id = newUser(mobile, "1");
        }
        return loggedIn(c, id);
    }

    private Object thirdPartyLogin(Backend.Call c) throws Exception {
        String id = store().byOpenId.get(c.get("loginType") + ":" + c.need("openId"));
        if (id == null) {
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("stateCode", "2");
            return reply;
        }
        return loggedIn(c, id);
    }

    private Object bindMobile(Backend.Call c) throws Exception {
        String mobile = c.need("mobile");
        String identity = c.need("loginType") + ":" + c.need("openId");
        checkCode("4", c.get("areaCode"), mobile, c.get("smsCode"));
        Store s = store();
        String id = s.byMobile.get(mobile);
        if (id != null && !id.equals(s.byOpenId.get(identity)) && !identity.equals(s.warned.get(mobile))) {
            // The phone has its own account: say so once; binding again joins the identity to it.
            s.warned.put(mobile, identity);
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("stateCode", "3");
            return reply;
        }
        s.warned.remove(mobile);
        if (id == null) {
            id = newUser(mobile, c.get("loginType"));
            Map<String, Object> u = backend.users.get(id);
            u.put("nickname", c.get("nickname"));
            u.put("avatarUrl", c.get("avatarUrl"));
            u.put("gender", c.get("gender"));
        }
        s.byOpenId.put(identity, id);
        return loggedIn(c, id);
    }

    private Object autoLogin(Backend.Call c) throws Exception {
        Store s = store();
        String id = s.byMobile.get(c.need("username"));
        String raw = id == null ? null : s.rawTokens.get(id);
        if (raw == null || !c.need("password").equals(encrypt("authToken=" + raw + "&timestamp=" + c.get("timestamp")))) {
            throw new Backend.ApiError("login has expired, please log in again");
        }
        return loggedIn(c, id);
    }

    private Object basicInfo(Backend.Call c) throws Backend.ApiError {
        Map<String, Object> u = c.user();
        for (String f : new String[]{"nickname", "gender", "birth", "height", "weight", "province", "city", "profile"}) {
            if (c.form.containsKey(f)) {
                u.put(f, c.get(f));
            }
        }
        if (!c.files.isEmpty()) {
            u.put("avatarUrl", c.saveUpload());
        }
        u.put("isPerfect", "1");
        Map<String, Object> reply = new LinkedHashMap<>(u);
        reply.remove("authToken");
        reply.put("emUser", "");
        return reply;
    }

    /** The number an encrypted mobile stands for; "" for none. */
    static String plain(String mobile) {
        try {
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
            byte[] key = java.security.MessageDigest.getInstance("MD5").digest("cc.norvaria".getBytes("UTF-8"));
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, new javax.crypto.spec.SecretKeySpec(key, "AES"));
            return new String(cipher.doFinal(java.util.Base64.getDecoder().decode(mobile)), "UTF-8");
        } catch (Exception | Error e) {
            return "";
        }
    }

    private String newUser(String mobile, String loginType) {
        String id = backend.nextId();
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("userId", id);
        u.put("nickname", "");
        u.put("profile", "");
        u.put("avatarUrl", "");
        u.put("province", "");
        u.put("city", "");
        u.put("height", "0");
        u.put("weight", "0");
        u.put("mobile", plain(mobile));
        u.put("gender", "");
        u.put("birth", "");
        u.put("loginType", loginType);
        u.put("maxHr", "0");
        u.put("adjustNum", "0");
        u.put("authToken", "");
        u.put("isPerfect", "0");
        u.put("isBeta", "0");
        u.put("qrCodeUrl", "");
        u.put("weChat", "");
        backend.users.put(id, u);
        if (!mobile.isEmpty()) {
            store().byMobile.put(mobile, id);
        }
        return id;
    }

    /** Issues a new token (session header and stored auth token) and answers with the user. */
    private Object loggedIn(Backend.Call c, String id) throws Exception {
        Map<String, Object> u = backend.users.get(id);
        String raw = UUID.randomUUID().toString().replace("-", "");
        store().rawTokens.put(id, raw);
        u.put("authToken", encrypt(raw));
        c.signIn(id);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("stateCode", "1");
        reply.put("user", u);
        Object club = u.get("club");
        reply.put("club", club != null ? club : clubOf("", ""));
        reply.put("app", version());
        reply.put("ble", version());
        reply.put("bindCore", new ArrayList<>());
        return reply;
    }

    private static Map<String, Object> clubOf(String id, String name) {
        Map<String, Object> club = new LinkedHashMap<>();
        club.put("clubId", id);
        club.put("clubName", name);
        return club;
    }

    private static Map<String, Object> version() {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("newesVn", "");
        v.put("packageUrl", "");
        v.put("isUpgrade", "0");
        return v;
    }

    /** The app's own encryption of a value (the same deterministic scheme the app uses on its side). */
    private static String encrypt(String value) throws Exception {
        Method m = Class.forName("cc.norvaria.utils.LoginUtil").getMethod("encryptString", String.class);
        return (String) m.invoke(null, value);
    }

    private Object getAdvert(Backend.Call c) throws Backend.ApiError {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : backend.seed("login.json").getAsJsonObject().getAsJsonArray("adverts")) {
            JsonObject a = e.getAsJsonObject();
            if (c.get("type").equals(a.get("type").getAsString())) {
                list.add(media(a));
            }
        }
        return list;
    }

    private Object startUp(Backend.Call c) throws Backend.ApiError {
        Object club = c.user().get("club");
        String clubId = club instanceof Map ? String.valueOf(((Map<?, ?>) club).get("clubId")) : "";
        List<Object> list = new ArrayList<>();
        for (JsonElement e : backend.seed("login.json").getAsJsonObject().getAsJsonArray("clubStartUp")) {
            JsonObject a = e.getAsJsonObject();
            if (clubId.equals(a.get("clubId").getAsString())) {
                list.add(media(a));
            }
        }
        return list;
    }

    /** A MediaBean whose image is the seed's picture file, hosted under /files/. */
    private Map<String, Object> media(JsonObject a) {
        String file = a.get("image").getAsString();
        if (!backend.uploads.containsKey(file)) {
            File f = new File(System.getProperty("norvaria.seedDir", "stubs/seed"), file);
            try {
                backend.uploads.put(file, Files.readAllBytes(f.toPath()));
            } catch (IOException ex) {
                throw new IllegalStateException("seed file " + f, ex);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("advertId", a.get("advertId").getAsString());
        m.put("describe", a.get("describe").getAsString());
        m.put("image", backend.baseUrl() + "files/" + file);
        m.put("url", a.get("url").getAsString());
        return m;
    }

    /**
     * Unread notices of the user by kind. Other areas keep notices in the "notify" store: user id -> list of
     * maps with "kind" (like, comment or course), "msg", "datetime" and "read" ("1" once read).
     */
    @SuppressWarnings("unchecked")
    private Object notifyNum(Backend.Call c) throws Backend.ApiError {
        String id = String.valueOf(c.user().get("userId"));
        Object all = backend.stores.get("notify");
        List<Map<String, Object>> notices = all instanceof Map && ((Map<?, ?>) all).get(id) instanceof List
                ? (List<Map<String, Object>>) ((Map<?, ?>) all).get(id) : new ArrayList<>();
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("likeNotify", count(notices, "like"));
        reply.put("commentNotify", count(notices, "comment"));
        reply.put("courseNotify", count(notices, "course"));
        return reply;
    }

    private static Map<String, Object> count(List<Map<String, Object>> notices, String kind) {
        int total = 0;
        Map<String, Object> latest = new LinkedHashMap<>();
        latest.put("msg", "");
        latest.put("datetime", "");
        for (Map<String, Object> n : notices) {
            if (kind.equals(n.get("kind"))) {
                latest.put("msg", String.valueOf(n.get("msg")));
                latest.put("datetime", String.valueOf(n.get("datetime")));
                if (!"1".equals(n.get("read"))) {
                    total++;
                }
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("total", String.valueOf(total));
        m.put("latest", latest);
        return m;
    }

    /**
     * Coaches the user has not seen yet. Other areas keep them in the "newCoach" store: user id -> list of
     * coach records as MyCoachBean reads them.
     */
    private Object newCoach(Backend.Call c) throws Backend.ApiError {
        String id = String.valueOf(c.user().get("userId"));
        Object all = backend.stores.get("newCoach");
        Object list = all instanceof Map ? ((Map<?, ?>) all).get(id) : null;
        return list instanceof List ? new ArrayList<>((List<?>) list) : new ArrayList<>();
    }
}
