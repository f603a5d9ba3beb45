/*
 * Back-end stand-in: one small HTTP server (JDK com.sun.net.httpserver) in place of the app's servers,
 * which can't be had here. Data lives in memory, seeded from data.json (or another file given on the
 * command line); reads filter and page what it holds, writes change it. The app reaches it through the
 * api.base setting (see the OkHttpUtils stand-in): the original host arrives in the Host header.
 * Encrypted requests (protocols E1/E2/E3) are decrypted with the key rebuilt from their timestamp, and
 * their replies are encrypted with the same key.
 * Run alone: java -cp <classes and gson> server.BackendServer [port] [data.json]
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class BackendServer {

    /** Key prefix/suffix pairs the app builds its keys with: DESedeUtil (E1/E2) and the E3 models. */
    private static final String[][] KEY_PAIRS = {
            {"KEY_PREFIX", "KEY_SUFFIX"}, {"Z5", "I2863"}, {"Z5", "KEY_SUFFIX"}, {"XX", "YYYYY"}};
    /** The stand-in's own access and secret key for upload tokens. */
    private static final String UPLOAD_AK = "standin-ak";
    private static final String UPLOAD_SK = "standin-sk";

    /** One request as the actions see it: host, path, the action's parameters (form, query or JSON body). */
    public static class Request {
        public String host;
        public String path;
        public Map<String, String> params = new HashMap<>();
        public JsonObject json = new JsonObject();

        public String get(String key) {
            if (json.has(key) && !json.get(key).isJsonNull()) {
                return json.get(key).getAsString();
            }
            return params.get(key);
        }

        public int getInt(String key) {
            String value = get(key);
            return value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
        }
    }

    public interface Action {
        JsonObject handle(Request request);
    }

    private final HttpServer http;
    private final JsonObject data;
    private final Map<String, Action> actions = new HashMap<>();
    /** Files uploaded to the Qiniu-style endpoint (multipart POST to "/"), by key; GET /KEY serves them. */
    public final Map<String, byte[]> uploads = new LinkedHashMap<>();

    private BackendServer(int port, File dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        EduActions.register(this);
        EduCourseActions.register(this);
        EduTeacherActions.register(this);
        PracticeActions.register(this);
        ShortVideoActions.register(this);
        CircleActions.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public static BackendServer start(int port, File dataFile) throws IOException {
        return new BackendServer(port, dataFile);
    }

    /** The data file shipped beside this class. */
    public static File defaultData() {
        return new File("stubs/server/data.json");
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public JsonObject data() {
        return data;
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers an action under its name (the E1 "name", the E3 "method", a path, or host + path where hosts differ). */
    public void on(String name, Action action) {
        actions.put(name, action);
    }

    /** The first object of the list whose field reads value, or null. */
    public static JsonObject find(JsonArray list, String field, String value) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (value != null && o.has(field) && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    public static JsonObject reply(int code, String message, Object payload) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        if (payload != null) {
            reply.add("data", payload instanceof JsonElement ? (JsonElement) payload : new Gson().toJsonTree(payload));
        }
        return reply;
    }

    /** An upload token in Qiniu's form: access key, signature (HMAC-SHA1 with the secret key), policy. */
    public static String uploadToken(String scope) {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", scope);
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
        String encoded = Base64.getUrlEncoder().encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
        return UPLOAD_AK + ":" + sign(encoded) + ":" + encoded;
    }

    private static String sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(UPLOAD_SK.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getUrlEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Qiniu's form upload: multipart fields token, key, file; answers {"key": ...} or 401 {"error": ...}. */
    private JsonObject upload(String contentType, byte[] body) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        Map<String, byte[]> fields = new HashMap<>();
        for (String part : text.split(Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (end > 0 && name > 0 && name < end) {
                byte[] bytes = part.substring(end + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                fields.put(part.substring(name + 6, part.indexOf('"', name + 6)), bytes);
            }
        }
        String[] token = new String(fields.getOrDefault("token", new byte[0]), StandardCharsets.UTF_8).split(":");
        JsonObject reply = new JsonObject();
        if (token.length != 3 || !token[0].equals(UPLOAD_AK) || !sign(token[2]).equals(token[1])
                || new JsonParser().parse(new String(Base64.getUrlDecoder().decode(token[2]), StandardCharsets.UTF_8))
                .getAsJsonObject().get("deadline").getAsLong() < System.currentTimeMillis() / 1000
                || !fields.containsKey("key") || !fields.containsKey("file")) {
            reply.addProperty("error", "bad token or request");
            return reply;
        }
        String key = new String(fields.get("key"), StandardCharsets.UTF_8);
        uploads.put(key, fields.get("file"));
        reply.addProperty("key", key);
        return reply;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.host = exchange.getRequestHeaders().getFirst("Host");
        request.path = exchange.getRequestURI().getPath();
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] raw = readAll(exchange.getRequestBody());
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            JsonObject reply = upload(contentType, raw);
            send(exchange, reply.has("key") ? 200 : 401, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] file = uploads.get(request.path.substring(1));
        if (file != null) {
            send(exchange, 200, "application/octet-stream", file);
            return;
        }
        String query = exchange.getRequestURI().getRawQuery();
        parseForm(query, request.params);
        String body = new String(raw, StandardCharsets.UTF_8);
        String key = null;
        String timestamp = request.params.get("timestamp");
        if (timestamp != null && !body.isEmpty()) {
            for (String[] pair : KEY_PAIRS) {
                String text = decrypt(pair[0] + timestamp + pair[1], body);
                if (readable(text)) {
                    key = pair[0] + timestamp + pair[1];
                    body = text;
                    break;
                }
            }
        }
        if (body.trim().startsWith("{")) {
            request.json = new JsonParser().parse(body).getAsJsonObject();
        } else {
            parseForm(body, request.params);
        }
        String name = request.get("name") != null ? request.get("name")
                : request.get("method") != null ? request.get("method") : request.path;
        Action action = actions.get(request.host + request.path);
        if (action == null) {
            action = actions.get(name);
        }
        if (action == null) {
            // a plain path whose parameters include "name" or "method" (e.g. /order/add)
            action = actions.get(request.path);
        }
        JsonObject reply;
        try {
            reply = action == null ? reply(404, "未知接口：" + name, null) : action.handle(request);
        } catch (RuntimeException e) {
            reply = reply(500, "服务器出错：" + e, null);
        }
        String text = reply.toString();
        send(exchange, 200, "application/json;charset=utf-8",
                (key == null ? text : encrypt(key, text)).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String contentType, byte[] out) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DESede")
                .generateSecret(new DESedeKeySpec(key.getBytes(StandardCharsets.UTF_8))));
        return cipher;
    }

    /** Whether a body decrypted with a candidate key reads as the app's form or JSON text; a wrong key gives noise. */
    private static boolean readable(String text) {
        if (text == null) {
            return false;
        }
        if (text.matches("(?s)\\w+=.*")) {
            return true;
        }
        try {
            return new JsonParser().parse(text).isJsonObject();
        } catch (RuntimeException e) {
            return false;
        }
    }

    static String decrypt(String key, String text) {
        try {
            return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.getMimeDecoder().decode(text.trim())),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    static String encrypt(String key, String text) {
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File file = args.length > 1 ? new File(args[1]) : defaultData();
        BackendServer server = start(port, file);
        System.out.println("back-end stand-in on " + server.baseUrl() + " with " + file);
    }
}
