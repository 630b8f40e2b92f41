// Stand-in for the app's backend server: a small HTTP server on loopback (JDK HttpServer) that does the
// work of the endpoints the app calls. Every call is a POST to "resource?do=action" (form or multipart);
// replies are {"status":200,"msg":...,"data":...} with an Authorization header. Users, records and uploads
// are kept in memory; what only an operator could supply comes from plain seed files in stubs/seed/.
// Each area of the app adds its endpoints in a Module class of this package, loaded by name.
package cc.norvaria.stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Loads each module named in MODULES by reflection in the constructor, skipping names with no
 * class, and each module binds its handlers through on() under the key "resource?do=action".
 * serve() strips leading slashes from the path and answers "files/..." straight from the uploads
 * map. Any other path takes its action from the query's "do" and its token from the Authorization
 * header, unless that header is empty or the fixed value "norvaria". The form or multipart body is
 * parsed, then the handler runs while the instance lock is held, so handlers run one at a time; an
 * ApiError becomes the reply's status and msg inside an HTTP 200 reply, and any other exception
 * becomes a plain-text HTTP 500. start() must run before baseUrl(), saveUpload() or anything else
 * that builds a URL, because the port is read from the running server.
 */
public class Backend {
    /** The modules of each area, loaded by name when present. */
    private static final String[] MODULES = {"SystemApi", "LoginApi", "ClubApi", "TrainApi", "SessionApi", "OutdoorApi",
            "MeApi", "DeviceApi", "AnalyzeApi"};

    public interface Module {
        void register(Backend backend);
    }

    public interface Handler {
        /** Returns the reply's data (turned into JSON), or throws {@link ApiError}. */
        Object handle(Call call) throws Exception;
    }

    /** A failed call: its status (300 for "not found / not allowed") and message. */
    public static class ApiError extends Exception {
        public final int status;

        public ApiError(int status, String msg) {
            super(msg);
            this.status = status;
        }

        public ApiError(String msg) {
            this(300, msg);
        }
    }

    /** One received call: its form fields, uploaded files and the signed-in user, if any. */
    public class Call {
        public final String resource;
        public final String action;
        public final Map<String, String> form = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final Map<String, String> fileNames = new LinkedHashMap<>();
        String token;

        Call(String resource, String action) {
            this.resource = resource;
            this.action = action;
        }

        public String get(String name) {
            String v = form.get(name);
            return v == null ? "" : v;
        }

        public String need(String name) throws ApiError {
            String v = form.get(name);
            if (v == null || v.isEmpty()) {
                throw new ApiError(name + " is required");
            }
            return v;
        }

        public int getInt(String name, int dflt) {
            try {
                return Integer.parseInt(get(name).trim());
            } catch (NumberFormatException e) {
                return dflt;
            }
        }

        /** The signed-in user's record, or an error when the call carries no valid token. */
        public Map<String, Object> user() throws ApiError {
            Map<String, Object> u = userOrNull();
            if (u == null) {
                throw new ApiError(300, "please log in");
            }
            return u;
        }

        public Map<String, Object> userOrNull() {
            String id = token == null ? null : tokens.get(token);
            return id == null ? null : users.get(id);
        }

        /** Makes this call's reply carry a new token for the user. */
        public void signIn(String userId) {
            token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, userId);
        }

        /** Stores the first uploaded file and returns the URL it is served back from, or "". */
        public String saveUpload() {
            for (Map.Entry<String, byte[]> e : files.entrySet()) {
                String name = nextId() + "-" + fileNames.get(e.getKey()).replaceAll("[^A-Za-z0-9._-]", "_");
                uploads.put(name, e.getValue());
                return baseUrl() + "files/" + name;
            }
            return "";
        }
    }

    public final Gson gson = new GsonBuilder().serializeNulls().create();
    /** Users by id; each user is a map of the fields the app reads, all values as strings or JSON. */
    public final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    /** Free stores of the modules, by name. */
    public final Map<String, Object> stores = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final AtomicLong ids = new AtomicLong(100);
    private HttpServer server;

    public Backend() {
        for (String name : MODULES) {
            try {
                Class<?> c = Class.forName(Backend.class.getPackage().getName() + "." + name);
                ((Module) c.getDeclaredConstructor().newInstance()).register(this);
            } catch (ClassNotFoundException absent) {
                // that area has no endpoints yet
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public void on(String resource, String action, Handler handler) {
        handlers.put(resource + "?do=" + action, handler);
    }

    public String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T store(String name, Class<T> type) {
        Object o = stores.get(name);
        if (o == null) {
            try {
                o = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            stores.put(name, o);
        }
        return (T) o;
    }

    /** Reads a seed file of stubs/seed/ as JSON. */
    public JsonElement seed(String name) {
        File f = new File(System.getProperty("norvaria.seedDir", "stubs/seed"), name);
        try {
            return new JsonParser().parse(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("seed file " + f, e);
        }
    }

    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
        return baseUrl();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            if (path.startsWith("files/")) {
                byte[] body = uploads.get(path.substring(6));
                ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
                if (body != null) {
                    ex.getResponseBody().write(body);
                }
                return;
            }
            Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
            String action = query.containsKey("do") ? query.get("do") : "";
            Call call = new Call(path, action);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            call.token = auth == null || auth.isEmpty() || "norvaria".equals(auth) ? null : auth;
            readBody(ex, call);
            Map<String, Object> reply = new LinkedHashMap<>();
            synchronized (this) {
                Handler h = handlers.get(path + "?do=" + action);
                try {
                    if (h == null) {
                        throw new ApiError(404, "no such call: " + path + "?do=" + action);
                    }
                    Object data = h.handle(call);
                    reply.put("status", 200);
                    reply.put("msg", "ok");
                    reply.put("data", data == null ? new LinkedHashMap<>() : data);
                } catch (ApiError e) {
                    reply.put("status", e.status);
                    reply.put("msg", e.getMessage());
                }
            }
            byte[] body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            if (call.token != null) {
                ex.getResponseHeaders().add("Authorization", call.token);
            }
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
        } catch (Exception e) {
            byte[] body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(500, body.length);
            ex.getResponseBody().write(body);
        } finally {
            ex.close();
        }
    }

    private static void readBody(HttpExchange ex, Call call) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            for (byte[] part : split(body, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1))) {
                int end = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
                if (end < 0) {
                    continue;
                }
                String head = new String(part, 0, end, StandardCharsets.UTF_8);
                byte[] value = java.util.Arrays.copyOfRange(part, end + 4, Math.max(end + 4, part.length - 2));
                String name = attribute(head, "name");
                String fileName = attribute(head, "filename");
                if (name == null) {
                    continue;
                }
                if (fileName != null) {
                    call.files.put(name, value);
                    call.fileNames.put(name, fileName);
                } else {
                    call.form.put(name, new String(value, StandardCharsets.UTF_8));
                }
            }
        } else {
            call.form.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
        }
    }

    private static String attribute(String head, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static List<byte[]> split(byte[] body, byte[] sep) {
        List<byte[]> parts = new ArrayList<>();
        int from = indexOf(body, sep, 0);
        while (from >= 0) {
            int start = from + sep.length + 2;
            int next = indexOf(body, sep, start);
            if (next < 0) {
                break;
            }
            parts.add(java.util.Arrays.copyOfRange(body, start, next));
            from = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static Map<String, String> parseForm(String s) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) {
            return map;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            map.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Runs the stand-in on its own: java ... cc.norvaria.stub.backend.Backend [port] */
    public static void main(String[] args) throws IOException {
        System.out.println(new Backend().start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }
}
