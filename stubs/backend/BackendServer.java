/*
 * Stand-in for the app's backend, which cannot be had here: a small HTTP server (JDK
 * com.sun.net.httpserver + Gson) that answers the app's requests with the same envelope
 * {"code","msg","data","total"}. Dramas and the feature config are read from the class path
 * (/backend/dramas.json, /backend/config.json); users and feedback live in memory, and each
 * order string is made for its request and not kept.
 *
 * Start: java -cp <stubs classes and resources>:gson-2.10.1.jar backend.BackendServer 8080
 * (main takes the port), or from code: BackendServer.start(0), getPort(), stop().
 *
 * Every request is a form-encoded POST whose "sign" must match (else code "0003"); the
 * "deviceId" header picks the user. Endpoints:
 *   /ab/app/var/v2/varList                 featureCodes -> AES+Base64 of {code: {code, name, value}}
 *   /iap/app/playlet/queryUserInfo         -> {id, userName, status, member, expiredTime}
 *   /iap/app/playlet/updateUserStatus      status ("0" = logged off, answered as -1 later)
 *   /iap/app/playlet/queryPlaylet          pageNum, pageSize, [categoryId], [title] -> one page
 *   /iap/app/playlet/queryRecommendPlaylet playletIds -> those dramas in that order
 *   /iap/app/playlet/opinionFeedback       phone, msg -> stored
 *   /iap/app/pay/getOrderStr               totalAmount, subject, goodsName, goodsNum, coupon,
 *                                          sellerAccountId -> {orderStr} with a new out_trade_no
 * Any other path: HTTP 404 with code "404".
 */
package backend;

import com.fq.fanqiequkan.mvp.base.BaseUrl;
import com.fq.fanqiequkan.util.AesUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiFunction;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "backend");
        t.setDaemon(true);
        return t;
    });
    private final List<Drama> dramas;
    /** config.json: featureCode -> {"name": ..., "value": {...Data...}}. */
    private final JsonObject config;
    /** Users by deviceId header. */
    private final Map<String, User> users = Collections.synchronizedMap(new HashMap<>());
    /** Each entry: deviceId, phone, msg, time. */
    private final List<Map<String, String>> feedback = Collections.synchronizedList(new ArrayList<>());
    private final AtomicInteger userSeq = new AtomicInteger(10000);
    private final AtomicInteger orderSeq = new AtomicInteger();
    private final Map<String, BiFunction<Map<String, String>, String, Map<String, Object>>> routes = Map.of(
            "/ab/app/var/v2/varList", this::varList,
            "/iap/app/playlet/queryUserInfo", (p, device) -> ok("请求成功", user(device), 0),
            "/iap/app/playlet/updateUserStatus", this::updateUserStatus,
            "/iap/app/playlet/queryPlaylet", this::queryPlaylet,
            "/iap/app/playlet/queryRecommendPlaylet", this::queryRecommendPlaylet,
            "/iap/app/playlet/opinionFeedback", this::opinionFeedback,
            "/iap/app/pay/getOrderStr", this::getOrderStr);

    /** One record of dramas.json. */
    static class Drama {
        String playletId, title, desc, coverImage, categoryId, categoryName;
        int total, status;
    }

    /** Serialized as the app's UserInfoBean. */
    static class User {
        String id, userName, expiredTime = "";
        volatile int status = 1;
        boolean member;

        User(String id) {
            this.id = id;
            this.userName = "用户" + id;
        }
    }

    private BackendServer(int port) throws IOException {
        dramas = Arrays.asList(GSON.fromJson(resource("/backend/dramas.json"), Drama[].class));
        config = GSON.fromJson(resource("/backend/config.json"), JsonObject.class);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
        server.start();
    }

    /** Starts a server on the loopback address; port 0 picks a free one. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("BackendServer listening on http://localhost:" + s.getPort());
    }

    private void handle(HttpExchange ex) throws IOException {
        int http = 200;
        Map<String, Object> reply;
        try {
            Map<String, String> p = form(new String(ex.getRequestBody().readAllBytes(), UTF_8));
            String device = ex.getRequestHeaders().getFirst("deviceId");
            BiFunction<Map<String, String>, String, Map<String, Object>> route = routes.get(ex.getRequestURI().getPath());
            if (route == null) {
                http = 404;
                reply = fail("404", "接口不存在");
            } else if (!sign(p).equals(p.get("sign"))) {
                reply = fail("0003", "签名错误");
            } else {
                reply = route.apply(p, device == null ? "" : device);
            }
        } catch (RuntimeException e) {
            http = 500;
            reply = fail("500", "服务器错误：" + e);
        }
        byte[] body = GSON.toJson(reply).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(http, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private Map<String, Object> varList(Map<String, String> p, String device) {
        JsonObject features = new JsonObject();
        for (String code : p.getOrDefault("featureCodes", "").split(",")) {
            JsonObject feature = config.getAsJsonObject(code.trim());
            if (feature != null) {
                JsonObject entry = new JsonObject();
                entry.addProperty("code", code.trim());
                entry.add("name", feature.get("name"));
                // The app parses value a second time, so it travels as JSON text.
                entry.addProperty("value", feature.get("value").toString());
                features.add(code.trim(), entry);
            }
        }
        return ok("请求成功", aes(features.toString()), features.size());
    }

    private User user(String device) {
        return users.computeIfAbsent(device, d -> new User(String.valueOf(userSeq.incrementAndGet())));
    }

    private Map<String, Object> updateUserStatus(Map<String, String> p, String device) {
        String status = p.get("status");
        user(device).status = "0".equals(status) ? -1 : Integer.parseInt(status);
        return ok("操作成功", null, 0);
    }

    private Map<String, Object> queryPlaylet(Map<String, String> p, String device) {
        String category = p.get("categoryId"), title = p.get("title");
        List<Drama> hits = new ArrayList<>();
        for (Drama d : dramas) {
            if ((empty(category) || category.equals(d.categoryId)) && (empty(title) || d.title.contains(title))) {
                hits.add(d);
            }
        }
        int size = Math.max(1, number(p.get("pageSize"), 20));
        int from = (Math.max(1, number(p.get("pageNum"), 1)) - 1) * size;
        List<Map<String, Object>> page = new ArrayList<>();
        for (int i = from; i < Math.min(hits.size(), from + size); i++) {
            page.add(bean(hits.get(i), false));
        }
        return ok("请求成功", page, hits.size());
    }

    private Map<String, Object> queryRecommendPlaylet(Map<String, String> p, String device) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : p.getOrDefault("playletIds", "").split(",")) {
            for (Drama d : dramas) {
                if (d.playletId.equals(id.trim())) {
                    list.add(bean(d, true));
                }
            }
        }
        return ok("请求成功", list, list.size());
    }

    private Map<String, Object> opinionFeedback(Map<String, String> p, String device) {
        feedback.add(Map.of("deviceId", device, "phone", p.getOrDefault("phone", ""),
                "msg", p.getOrDefault("msg", ""), "time", String.valueOf(System.currentTimeMillis())));
        return ok("反馈成功", null, 0);
    }

    private Map<String, Object> getOrderStr(Map<String, String> p, String device) {
        Map<String, String> order = new LinkedHashMap<>();
        order.put("out_trade_no", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
                + String.format("%06d", orderSeq.incrementAndGet()));
        order.put("total_amount", p.getOrDefault("totalAmount", ""));
        order.put("subject", p.getOrDefault("subject", ""));
        order.put("goods_name", p.getOrDefault("goodsName", ""));
        order.put("goods_num", p.getOrDefault("goodsNum", ""));
        order.put("coupon", p.getOrDefault("coupon", ""));
        order.put("seller_id", p.getOrDefault("sellerAccountId", ""));
        StringJoiner orderStr = new StringJoiner("&");
        order.forEach((k, v) -> orderStr.add(k + "=" + URLEncoder.encode(v, UTF_8)));
        return ok("请求成功", Map.of("orderStr", orderStr.toString()), 0);
    }

    /** MainPlayletBean fields, or SearchRecommendBean fields when recommend is true. */
    private static Map<String, Object> bean(Drama d, boolean recommend) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", d.playletId);
        m.put("playletId", d.playletId);
        m.put("title", d.title);
        m.put(recommend ? "desc" : "playletDesc", d.desc);
        m.put("coverImage", d.coverImage);
        if (!recommend) {
            m.put("categoryId", d.categoryId);
        }
        m.put("categoryName", d.categoryName);
        m.put("total", d.total);
        m.put("status", d.status);
        return m;
    }

    private static Map<String, Object> ok(String msg, Object data, int total) {
        Map<String, Object> m = fail("200", msg);
        // Gson leaves out a null data, so the app takes the "no data" branch.
        m.put("data", data);
        m.put("total", total);
        return m;
    }

    private static Map<String, Object> fail(String code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        return m;
    }

    /**
     * The app's rule: params except sign with a non-empty value, keys sorted, "k=v" joined by
     * "&", then "&key=" + BaseUrl.KEY, MD5 as lowercase hex.
     */
    static String sign(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        new TreeMap<>(params).forEach((k, v) -> {
            if (!k.equals("sign") && v != null && !v.isEmpty()) {
                sb.append(k).append('=').append(v).append('&');
            }
        });
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(sb.append("key=").append(BaseUrl.KEY).toString().getBytes(UTF_8));
            return String.format("%032x", new BigInteger(1, md5));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** AES/ECB/PKCS5Padding with AesUtils.KEY, as standard Base64. */
    static String aes(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AesUtils.KEY.getBytes(UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> form(String body) {
        Map<String, String> p = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                p.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        }
        return p;
    }

    private static int number(String s, int def) {
        return empty(s) ? def : Integer.parseInt(s);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String resource(String name) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream(name)) {
            return new String(in.readAllBytes(), UTF_8);
        }
    }
}
