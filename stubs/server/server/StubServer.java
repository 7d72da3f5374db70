// Stands in for the app's backend API server: the HTTP server, routing table, envelope and file serving.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Stream;

/**
 * In-memory stand-in for the app's API host ("http://127.0.0.1:PORT", no trailing slash).
 * Every API path answers HTTP 200 with the JSON envelope; GET /files/NAME serves placeholder and
 * uploaded files. Run alone: java -cp CLASSES:gson.jar -Dstub.port=8765 server.StubServer
 */
public final class StubServer {
    /** An API handler: the request in, the full envelope out (built with ok / fail). */
    interface Api {
        JsonObject handle(Req r) throws Exception;
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Map<String, Api> routes = new HashMap<>();
    /** Web pages at paths of their own (path -> served file). */
    private final Map<String, String> pages = new HashMap<>();
    private final AtomicInteger uploads = new AtomicInteger();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Path dir;
    private final Store store;
    private boolean log;

    private StubServer(int port) throws IOException {
        String seed = readSeed();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        try {
            store = new Store(seed, "http://127.0.0.1:" + http.getAddress().getPort());
            dir = Files.createTempDirectory("stub-server-files");
            writeAssets(store.db.getAsJsonObject("assets"));
        } catch (IOException | RuntimeException e) {
            http.stop(0);
            throw e;
        }
        StartApi.register(this);
        HairApi.register(this);
        AccountApi.register(this);
        CommunityApi.register(this);
        TryOnApi.register(this);
        StylistApi.register(this);
        AppApi.register(this);
        ShopApi.register(this);
        PayApi.register(this);
        MerchantApi.register(this);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts on 127.0.0.1:port (0 = any free port). */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    /** Starts on the port of system property stub.port (default 8765). */
    public static StubServer start() throws IOException {
        return start(Integer.getInteger("stub.port", 8765));
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return store.base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        try (Stream<Path> s = Files.walk(dir)) {
            s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException ignored) {
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start();
        s.log = true;
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("stub server at " + s.baseUrl());
    }

    Store store() {
        return store;
    }

    /** Drops what requests wrote: the state is the seed's again (each test starts from it). */
    public void reset() {
        synchronized (store) {
            store.reset();
        }
    }

    /** A copy of one table of the state (e.g. "boots"), for a test to see what requests stored. */
    public JsonArray table(String name) {
        synchronized (store) {
            return store.list(name).deepCopy();
        }
    }

    /** Adds row to table (a state the seed lacks, e.g. more shops); reset() drops it again. */
    public void insert(String name, JsonObject row) {
        synchronized (store) {
            store.list(name).add(row);
        }
    }

    /** The last code /product/sms sent to mobile for type, as the user reads it from the SMS (also on the log). */
    public String smsCode(String mobile, int type) {
        synchronized (store) {
            return AccountApi.smsCode(store, mobile, String.valueOf(type));
        }
    }

    /** Publishes a new app version (what the operators do): androidVer offers it and its APK is served. */
    public void release(int code, String version, String content, boolean forced) {
        try {
            Files.write(dir.resolve(AppApi.apkName(version)), ("placeholder apk " + version).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        synchronized (store) {
            AppApi.release(store, code, version, content, forced);
        }
    }

    /** Takes the release of versionCode code back. */
    public void withdraw(int code) {
        synchronized (store) {
            AppApi.withdraw(store, code);
        }
    }

    /**
     * The payment service's (Alipay's, WeChat Pay's) notice to the backend that recharge order
     * orderid was paid; a test plays the service. False when there is no such unpaid order.
     */
    public boolean paid(String orderid) {
        synchronized (store) {
            return PayApi.paid(store, orderid);
        }
    }

    void route(String path, Api api) {
        routes.put(path, api);
    }

    void page(String path, String file) {
        pages.put(path, file);
    }

    // ---- envelope (api.md 1.5) ----

    /** Success envelope; a JsonArray's size becomes total_num. Paged handlers overwrite the paging keys. */
    static JsonObject ok(JsonElement data) {
        JsonObject o = envelope(1, "操作成功");
        o.addProperty("total_num", data == null ? 0 : data.isJsonArray() ? data.getAsJsonArray().size() : 1);
        if (data != null) o.add("data", data);
        return o;
    }

    static JsonObject fail(int error, String msg) {
        JsonObject o = envelope(error, msg);
        o.addProperty("total_page", 0);
        o.addProperty("pages", 0);
        return o;
    }

    /** One page of a list: data is the page, total_page/pages the last page number, total_num the count. */
    static JsonObject paged(Store db, JsonArray all, int page) {
        JsonObject o = ok(db.page(all, page));
        o.addProperty("page", page);
        o.addProperty("limit", db.pageSize);
        o.addProperty("total_num", all.size());
        o.addProperty("total_page", db.totalPages(all.size()));
        o.addProperty("pages", db.totalPages(all.size()));
        return o;
    }

    private static JsonObject envelope(int error, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("status", error == 1 ? 1 : 0);
        o.addProperty("code", 0);
        o.addProperty("msg", msg);
        o.addProperty("message", msg);
        o.addProperty("total_page", 1);
        o.addProperty("pages", 1);
        o.addProperty("page", 1);
        o.addProperty("limit", 20);
        o.addProperty("is_vote", 1);
        o.addProperty("date", Store.now());
        return o;
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring(7));
                return;
            }
            if (pages.containsKey(path)) {
                serveFile(ex, pages.get(path));
                return;
            }
            Req r = Req.parse(this, ex);
            Api api = routes.get(path);
            JsonObject out;
            if (api == null) {
                out = fail(0, "接口不存在");
            } else {
                try {
                    synchronized (store) {
                        out = api.handle(r);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    out = fail(0, "服务器错误");
                }
            }
            if (log) System.out.println(ex.getRequestMethod() + " " + path + " " + r.params.keySet() + " -> " + out.get("error"));
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        Path f = dir.resolve(name).normalize();
        if (!f.startsWith(dir) || !Files.isRegularFile(f)) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".html") ? "text/html; charset=utf-8"
                : name.matches("(?i).*\\.jpe?g") ? "image/jpeg" : "application/octet-stream";
        send(ex, 200, type, Files.readAllBytes(f));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** Saves an uploaded file part and returns its absolute URL on this server. */
    String saveUpload(String filename, byte[] bytes) throws IOException {
        String name = "up" + uploads.incrementAndGet() + "_" + filename.replaceAll("[^\\w.\\-]", "_");
        Files.write(dir.resolve(name), bytes);
        return store.url(name);
    }

    /** The bytes of served file NAME, or null. */
    byte[] file(String name) throws IOException {
        Path f = dir.resolve(name).normalize();
        return f.startsWith(dir) && Files.isRegularFile(f) ? Files.readAllBytes(f) : null;
    }

    // ---- seed and placeholder files ----

    /** seed.json from system property stub.seed, else from the class path (server/seed.json). */
    private static String readSeed() throws IOException {
        String prop = System.getProperty("stub.seed");
        if (prop != null) return Files.readString(Paths.get(prop));
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IOException("server/seed.json is not on the class path");
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** assets: NAME -> "#rrggbb WxH" writes a solid PNG; any other text is written as the file's bytes. */
    private void writeAssets(JsonObject assets) throws IOException {
        for (Map.Entry<String, JsonElement> e : assets.entrySet()) {
            String spec = e.getValue().getAsString();
            Path f = dir.resolve(e.getKey());
            if (spec.matches("#[0-9a-fA-F]{6} \\d+x\\d+")) {
                String[] wh = spec.substring(8).split("x");
                BufferedImage img = new BufferedImage(Integer.parseInt(wh[0]), Integer.parseInt(wh[1]), BufferedImage.TYPE_INT_RGB);
                int rgb = Color.decode(spec.substring(0, 7)).getRGB();
                for (int y = 0; y < img.getHeight(); y++) {
                    for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, rgb);
                }
                ImageIO.write(img, "png", f.toFile());
            } else {
                Files.write(f, spec.getBytes(StandardCharsets.UTF_8));
            }
        }
    }
}
