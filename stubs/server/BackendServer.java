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
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

public class BackendServer {

    /** Key prefix/suffix pairs the app builds its keys with: DESedeUtil (E1/E2) and the E3 models. */
    private static final String[][] KEY_PAIRS = {
            {"KEY_PREFIX", "KEY_SUFFIX"}, {"Z5", "I2863"}, {"Z5", "KEY_SUFFIX"}, {"XX", "YYYYY"}};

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
    private final Map<String, byte[]> uploads = new HashMap<>();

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

    /** The files uploaded (Qiniu form upload), by key. */
    public Map<String, byte[]> uploads() {
        return uploads;
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers an action under its name (the E1 "name", the E3 "method", or a path). */
    public void on(String name, Action action) {
        actions.put(name, action);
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

    private void serve(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.host = exchange.getRequestHeaders().getFirst("Host");
        request.path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        parseForm(query, request.params);
        byte[] raw = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            upload(exchange, type, raw);
            return;
        }
        String body = new String(raw, StandardCharsets.UTF_8);
        String key = null;
        String timestamp = request.params.get("timestamp");
        if (timestamp != null && !body.isEmpty()) {
            for (String[] pair : KEY_PAIRS) {
                String text = decrypt(pair[0] + timestamp + pair[1], body);
                if (text != null && (text.startsWith("{") || text.contains("="))) {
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
        Action action = actions.get(name);
        JsonObject reply;
        try {
            reply = action == null ? reply(404, "未知接口：" + name, null) : action.handle(request);
        } catch (RuntimeException e) {
            reply = reply(500, "服务器出错：" + e, null);
        }
        String text = reply.toString();
        byte[] out = (key == null ? text : encrypt(key, text)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** Qiniu's form upload, as QiniuUpload sends it to api.base: token, key, file -> {"key": key}. */
    private void upload(HttpExchange exchange, String type, byte[] raw) throws IOException {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        Map<String, String> fields = new HashMap<>();
        for (String part : new String(raw, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            int head = part.indexOf("\r\n\r\n");
            if (head > 0 && name.find() && part.endsWith("\r\n")) {
                fields.put(name.group(1), part.substring(head + 4, part.length() - 2));
            }
        }
        String token = fields.get("token");
        String key = fields.get("key");
        JsonObject reply = new JsonObject();
        int status = 200;
        if (token == null || token.split(":").length != 3 || key == null || !fields.containsKey("file")) {
            status = 401;
            reply.addProperty("error", "bad upload");
        } else {
            uploads.put(key, fields.get("file").getBytes(StandardCharsets.ISO_8859_1));
            reply.addProperty("key", key);
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.getResponseHeaders().set("X-Reqid", "stand-in");
        exchange.sendResponseHeaders(status, out.length);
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
