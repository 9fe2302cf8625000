// Replacement backend: a stand-in for the app's own server, which can't be had here. A small HTTP
// server (the JDK's com.sun.net.httpserver plus Gson) that keeps its data in memory, seeded from
// /backend/data.json, and answers the app's /appapi/..., /clientapi/... and Retrofit paths in the
// shapes the client reads. This file is the plumbing (port, requests, replies, files); Api holds
// the endpoints.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Backend {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** Uploaded files (avatars, logs, screenshots), served back under /files/. */
    static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();
    private static HttpServer server;
    static JsonObject db;

    /** One request: its form/query fields, uploaded files and the Host it was sent to. */
    static final class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        String path, host;
        JsonObject user;

        String get(String k) {
            String v = p.get(k);
            return v == null ? "" : v;
        }
    }

    public static void main(String[] args) {
        start();
        System.out.println("[backend] listening on http://127.0.0.1:" + port() + "/");
    }

    /** Loads the seed data afresh and listens on 127.0.0.1 at video_api's port. */
    public static synchronized void start() {
        if (server != null) return;
        try (InputStream in = Backend.class.getResourceAsStream("/backend/data.json")) {
            db = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            FILES.clear();
            Api.seed();
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port()), 0);
            server.createContext("/", Backend::handle);
            server.start();
        } catch (Exception e) {
            throw new IllegalStateException("backend could not start", e);
        }
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        server = null;
    }

    /** The live in-memory data (users, meetings, feedbacks, eventLogs, uploads, lastSms...). */
    public static JsonObject data() {
        return db;
    }

    /** The port of video_api in src/main/assets/config.properties, else 18080. */
    static int port() {
        try (InputStream in = new FileInputStream("src/main/assets/config.properties")) {
            Properties props = new Properties();
            props.load(in);
            int port = URI.create(props.getProperty("video_api")).getPort();
            return port > 0 ? port : 18080;
        } catch (Exception e) {
            return 18080;
        }
    }

    private static void handle(HttpExchange ex) {
        try {
            Req r = new Req();
            r.path = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceAll("(.)/$", "$1");
            r.host = ex.getRequestHeaders().getFirst("Host");
            byte[] body = ex.getRequestBody().readAllBytes();
            form(ex.getRequestURI().getRawQuery(), r);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/form-data")) {
                multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), r);
            } else {
                form(new String(body, StandardCharsets.UTF_8), r);
            }
            if (r.path.startsWith("/files/") && FILES.containsKey(r.path)) {
                send(ex, FILES.get(r.path), r.path.endsWith(".log") ? "text/plain" : "image/png");
                return;
            }
            JsonObject reply;
            synchronized (Api.class) {
                reply = Api.call(r);
            }
            if (reply == null) {
                send(ex, 404, "{\"status\":404,\"message\":\"no such path\"}".getBytes(StandardCharsets.UTF_8), "application/json");
                return;
            }
            System.out.println("[backend] " + ex.getRequestMethod() + " " + r.path + " -> " + reply.get("status"));
            send(ex, GSON.toJson(clean(reply)).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
            } catch (Exception ignored) {
                ex.close();
            }
        }
    }

    private static void send(HttpExchange ex, byte[] out, String type) throws Exception {
        send(ex, 200, out, type);
    }

    private static void send(HttpExchange ex, int code, byte[] out, String type) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** A deep copy without the server-only keys (those starting with "_"). */
    static JsonElement clean(JsonElement e) {
        if (e.isJsonArray()) {
            com.google.gson.JsonArray a = new com.google.gson.JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(clean(x)));
            return a;
        }
        if (!e.isJsonObject()) return e;
        JsonObject o = new JsonObject();
        e.getAsJsonObject().entrySet().forEach(en -> {
            if (!en.getKey().startsWith("_")) o.add(en.getKey(), clean(en.getValue()));
        });
        return o;
    }

    private static void form(String s, Req r) throws Exception {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) r.p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\""), FILE = Pattern.compile("filename=\"([^\"]*)\"");

    private static void multipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            Matcher name = NAME.matcher(head), file = FILE.matcher(head);
            if (name.find()) {
                if (file.find()) {
                    r.files.put(name.group(1), content);
                    r.fileNames.put(name.group(1), file.group(1));
                } else {
                    r.p.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }
}
