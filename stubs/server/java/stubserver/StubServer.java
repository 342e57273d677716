package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A small working replacement of the app's backend (the real one can't be had). The app reaches it
 * through the JVM's proxy settings, so every request arrives here with the app's own absolute URL;
 * it is routed by path: {@code .../newApp_<x>.action?req=<y>} (or {@code .../<x>.action?req=<y>})
 * to the action registered as {@code "<x>/<y>"} (or {@code "<x>"} without req), {@code .../files/<name>}
 * to a file of stubs/server/files or to one the app uploaded (Base64 under the store's
 * "uploadedFiles"). Parameter values arrive encrypted with the app's AES scheme (plain for
 * {@code type} and the image blobs) and are decrypted here; replies are the app's envelope
 * {success, code, message, data, totalPage} with {@code data} encrypted the same way. State lives in
 * memory, seeded from stubs/server/seed.json.
 */
public class StubServer {
    /** One action: answers a request from its parameters and the store. */
    public interface Action {
        Reply handle(Req req) throws Exception;
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private static final List<String> PLAIN = java.util.Arrays.asList("type", "img", "pic_content", "article_imgs");

    private final Map<String, Action> actions = new HashMap<>();
    private final List<Req> requests = Collections.synchronizedList(new ArrayList<Req>());
    private final File filesDir;
    public final Store store;
    private HttpServer http;

    public StubServer(File seed) throws IOException {
        store = new Store(seed);
        filesDir = new File(seed.getParentFile(), "files");
        StartActions.register(this);
        UserActions.register(this);
        HomeActions.register(this);
        LearnActions.register(this);
        PlayActions.register(this);
        ExamActions.register(this);
        PracticeActions.register(this);
        EnergyActions.register(this);
        AccountActions.register(this);
        TalkActions.register(this);
        MineActions.register(this);
    }

    public void on(String key, Action action) {
        actions.put(key, action);
    }

    /** The action registered so far under key, or null. */
    public Action action(String key) {
        return actions.get(key);
    }

    /** Binds the port (0: any free one) and serves until stop(). Returns the bound port. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(java.util.concurrent.Executors.newFixedThreadPool(4));
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    /** Keeps an uploaded file in the store, served at {@code .../files/<name>} like those of stubs/server/files. */
    public void putFile(String name, byte[] data) {
        store.obj("uploadedFiles").addProperty(name, java.util.Base64.getEncoder().encodeToString(data));
    }

    /** Every request served so far, oldest first. */
    public List<Req> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The newest request to an action key, or null. */
    public Req last(String key) {
        List<Req> all = requests();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).action.equals(key)) {
                return all.get(i);
            }
        }
        return null;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getPath();
            int files = path.indexOf("/files/");
            if (files >= 0) {
                File f = new File(filesDir, path.substring(files + 7));
                String uploaded = Store.text(store.obj("uploadedFiles"), f.getName());
                if (f.isFile() && f.getParentFile().equals(filesDir)) {
                    send(ex, 200, Files.readAllBytes(f.toPath()), contentType(f.getName()));
                } else if (!uploaded.isEmpty()) {
                    send(ex, 200, java.util.Base64.getDecoder().decode(uploaded), contentType(f.getName()));
                } else {
                    send(ex, 404, new byte[0], "text/plain");
                }
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            Map<String, byte[]> uploads = new LinkedHashMap<>();
            parseQuery(uri.getRawQuery(), params);
            byte[] body = readAll(ex.getRequestBody());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.startsWith("multipart/form-data")) {
                Multipart.parse(body, ct, params, uploads);
            } else if (body.length > 0) {
                parseQuery(new String(body, StandardCharsets.UTF_8), params);
            }
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (PLAIN.contains(e.getKey()) || e.getKey().equals("req")) {
                    continue;
                }
                String plain = Crypto.decrypt(e.getValue());
                if (plain != null) {
                    e.setValue(plain);
                }
            }
            String name = path.substring(path.lastIndexOf('/') + 1);
            if (!name.endsWith(".action")) {
                send(ex, 404, new byte[0], "text/plain");
                return;
            }
            String key = name.substring(name.startsWith("newApp_") ? 7 : 0, name.length() - 7);
            String req = params.remove("req");
            if (req != null) {
                key = key + "/" + req;
            }
            Req r = new Req(key, params, uploads, store);
            if (Boolean.getBoolean("stubs.server.log")) {
                System.out.println("stub server: " + key + " " + params);
            }
            Action action = actions.get(key);
            Reply reply;
            synchronized (store) {
                reply = action == null ? Reply.fail("1004", "未知接口: " + key) : action.handle(r);
            }
            // Listed once handled: a test that sees the request sees what it changed.
            requests.add(r);
            send(ex, 200, reply.toJson(GSON).getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 200, Reply.fail("1005", "服务器错误").toJson(GSON).getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
        }
    }

    static String contentType(String name) {
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".jpg")) return "image/jpeg";
        if (name.endsWith(".pdf")) return "application/pdf";
        if (name.endsWith(".html")) return "text/html;charset=utf-8";
        if (name.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    private static void parseQuery(String q, Map<String, String> into) throws IOException {
        if (q == null || q.isEmpty()) {
            return;
        }
        for (String pair : q.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(k, v);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }

    /** Starts the server on its own: {@code StubServer [port] [seed.json]} (defaults 8089, stubs/server/seed.json). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        File seed = new File(args.length > 1 ? args[1] : "stubs/server/seed.json");
        StubServer server = new StubServer(seed);
        int bound = server.start(port);
        System.out.println("stub server on 127.0.0.1:" + bound + " (point the app's JVM at it with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + bound + ")");
    }

    /** The store as JSON (for tests and debugging). */
    public JsonObject state() {
        return store.root;
    }
}
