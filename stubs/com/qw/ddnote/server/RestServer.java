/*
 * Stand-in for the app's REST server (the DDNote/CandyNote backend, which cannot be had). It serves, on 127.0.0.1
 * only, the endpoints the app's Retrofit interfaces (LoginRemoteService, CommonRemoteService, NoteRemoteService,
 * SettingRemoteService, PayRemoteService) and its file uploader call, wrapped as HttpResponse
 * {"code":200,"msg":..,"data":..}; code 401 means the `token` header is missing or unknown. Data lives in memory.
 * Payment is a billing stand-in: orders stay unpaid; only a test's markPaid(tradeNo) makes the user VIP.
 */
package com.qw.ddnote.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public final class RestServer {

    static class User {
        long id; String name, desc = "", avatar; int role, gender; long expired_at; int vip_status;
        transient Map<Long, Notebook> books = new HashMap<>();
        transient Map<Long, Note> notes = new HashMap<>();
    }
    static class Notebook { long id; String name, cover_url; int note_num; String create_at, update_at; }
    static class Note {
        long id; boolean favor; String create_at, update_at, category = ""; long book_id; String page_url, page_color = "";
        long stationeryId; String title = "", content = "";
    }
    static class Res { long id; String url; boolean vip; String category = "全部"; Integer sort; int width, height; }
    static class Combo { long id; String name; int type = 1, price; String price_remark, remark, recommend; int add_month; }
    static class Order { String tradeNo; long uid; Combo combo; boolean paid; }
    /** One request: the signed-in user (null on login routes), query, body and its content type. */
    static class Req {
        User u; Map<String, String> q; byte[] body; String type;
        JsonObject json() { return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject(); }
        long num(String k) { return Long.parseLong(q.get(k)); }
    }

    private static final Set<String> OPEN = Set.of("POST /api/quickLogin", "GET /api/wxLogin");
    private final Gson gson = new Gson();
    private final HttpServer http;
    private final String base;
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private final Map<Long, User> users = new HashMap<>();
    private final Map<String, Long> logins = new HashMap<>(), tokens = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<Res> covers = new ArrayList<>(), stationery = new ArrayList<>(), stickers = new ArrayList<>();
    private final List<Combo> combos = new ArrayList<>();
    private final List<String> reports = new ArrayList<>();
    private final String avatar;
    private long seq = 100; // ids of users, notebooks, notes, orders and uploads; above the app's local notebook ids 0..2

    /** Starts the server on 127.0.0.1:port (0 = a free port). */
    public static RestServer start(int port) {
        try {
            return new RestServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).baseUrl());
    }

    private RestServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        avatar = png("avatar", 16, 16, 0xF5A0B4);
        for (int i = 1; i <= 3; i++) {
            covers.add(res(i, png("cover" + i, 36, 64, 0x3080C0 * i), i == 3, i, 36, 64));
            stationery.add(res(i, png("stationery" + i, 45, 80, 0xF0E0C0 - 0x101010 * i), i == 3, null, 45, 80));
            stickers.add(res(i, png("sticker" + i, 32, 32, 0xE04040 + 0x2020 * i), i == 3, null, 32, 32));
        }
        combo(1, "月卡", 1800, "¥30", "1个月会员", "", 1);
        combo(2, "年卡", 9800, "¥360", "12个月会员", "推荐", 12);
        combo(3, "永久会员", 19800, "¥998", "永久有效", "", 1200);
        routes();
        http.createContext("/", this::handle);
        http.start();
    }

    public String baseUrl() { return base; }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    /** Test-only: the trade number of the newest order, or null. */
    public synchronized String lastOrder() {
        return orders.keySet().stream().reduce((a, b) -> b).orElse(null);
    }

    /** Test-only: the usage reports received, each as its JSON body. */
    public synchronized List<String> reports() { return new ArrayList<>(reports); }

    /** Test-only: marks an order paid, which makes its user VIP for the package's months. */
    public synchronized void markPaid(String tradeNo) {
        Order o = orders.get(tradeNo);
        User u = o == null || o.paid ? null : users.get(o.uid);
        if (u == null) return;
        o.paid = true;
        long from = Math.max(System.currentTimeMillis() / 1000, u.expired_at);
        u.expired_at = Instant.ofEpochSecond(from).atZone(ZoneOffset.UTC).plusMonths(o.combo.add_month).toEpochSecond();
        u.vip_status = 1;
    }

    private void routes() {
        routes.put("POST /api/quickLogin", r -> login("device:" + str(r.json(), "device_id"), "游客"));
        routes.put("GET /api/wxLogin", r -> login("wx:" + r.q.get("code"), "微信用户"));
        routes.put("POST /api/checkToken/index", r -> ok(true));
        routes.put("GET /api/v1.0/refresh", r -> ok(Map.of("token", token(r.u), "userInfo", r.u)));
        routes.put("GET /api/v1.0/users", r -> {
            User u = users.get(r.num("id"));
            return u == null ? fail(404, "user not found") : ok(u);
        });
        routes.put("POST /api/v1.0/signOut", r -> {
            users.remove(r.u.id);
            logins.values().removeIf(id -> id == r.u.id);
            tokens.values().removeIf(id -> id == r.u.id);
            orders.values().removeIf(o -> o.uid == r.u.id);
            return ok(true);
        });
        routes.put("POST /api/v1.0/books", r -> {
            JsonObject j = r.json();
            Notebook b = new Notebook();
            b.id = ++seq;
            b.name = str(j, "name");
            b.cover_url = str(j, "cover");
            b.create_at = b.update_at = now();
            r.u.books.put(b.id, b);
            return ok(b);
        });
        routes.put("PUT /api/v1.0/books", r -> { // the app also edits its local notebooks 0..2: upsert
            JsonObject j = r.json();
            Notebook b = r.u.books.computeIfAbsent(j.get("id").getAsLong(), id -> {
                Notebook n = new Notebook();
                n.id = id;
                n.create_at = now();
                seq = Math.max(seq, id);
                return n;
            });
            if (j.has("name")) b.name = str(j, "name");
            if (j.has("cover_url")) b.cover_url = str(j, "cover_url");
            b.update_at = now();
            return ok(true);
        });
        routes.put("DELETE /api/v1.0/books", r -> {
            long id = r.json().get("id").getAsLong();
            r.u.books.remove(id);
            r.u.notes.values().removeIf(n -> n.book_id == id);
            return ok(true);
        });
        routes.put("GET /api/v1.0/books", r -> {
            r.u.books.values().forEach(b -> b.note_num = (int) r.u.notes.values().stream().filter(n -> n.book_id == b.id).count());
            return page(new ArrayList<>(r.u.books.values()), b -> -b.id, r, "pageSize");
        });
        routes.put("GET /api/v1.0/covers", r -> page(covers, c -> c.id, r, "pageSize"));
        routes.put("GET /api/v1.0/stationery", r -> page(stationery, c -> c.id, r, "pageSize"));
        routes.put("GET /api/v1.0/stickers", r -> page(stickers, c -> c.id, r, "pageSize"));
        routes.put("GET /api/v1.0/notes", r -> {
            long book = r.num("bookId");
            return page(r.u.notes.values().stream().filter(n -> n.book_id == book).collect(Collectors.toList()), n -> -n.id, r, "size");
        });
        routes.put("POST /api/v1.0/notes", r -> {
            JsonObject j = r.json();
            Note n = new Note();
            n.id = ++seq;
            n.book_id = j.get("book_id").getAsLong();
            n.title = str(j, "title");
            n.page_url = str(j, "stationery");
            if (j.has("content")) n.content = str(j, "content");
            n.create_at = n.update_at = now();
            r.u.notes.put(n.id, n);
            return ok(n);
        });
        routes.put("PUT /api/v1.0/notes", r -> {
            JsonObject j = r.json();
            Note n = r.u.notes.get(j.get("id").getAsLong());
            if (n == null) return fail(404, "note not found");
            if (j.has("book_id")) n.book_id = j.get("book_id").getAsLong();
            if (j.has("favor")) n.favor = j.get("favor").getAsBoolean();
            if (j.has("category")) n.category = str(j, "category");
            if (j.has("page_url")) n.page_url = str(j, "page_url");
            if (j.has("title")) n.title = str(j, "title");
            if (j.has("content")) n.content = str(j, "content");
            n.update_at = now();
            return ok(true);
        });
        routes.put("DELETE /api/v1.0/notes", r ->
                r.u.notes.remove(r.json().get("id").getAsLong()) == null ? fail(404, "note not found") : ok(true));
        routes.put("PUT /api/v1.0/reportCate", r -> { // usage report: recorded, nothing the app reads back
            reports.add(r.json().toString());
            return ok(true);
        });
        routes.put("GET /api/v1.1/vipCombo", r -> ok(Map.of("list", combos)));
        routes.put("POST /api/v1.1/vip", r -> {
            JsonObject j = r.json();
            long comboId = j.get("combo_id").getAsLong();
            Combo c = combos.stream().filter(x -> x.id == comboId).findFirst().orElse(null);
            if (c == null) return fail(404, "package not found");
            Order o = new Order();
            o.tradeNo = "T" + ++seq;
            o.uid = r.u.id;
            o.combo = c;
            orders.put(o.tradeNo, o);
            Map<String, Object> data = new LinkedHashMap<>(Map.of("tradeNo", o.tradeNo));
            if (j.get("channel").getAsInt() == 2) data.put("alipay_url", "out_trade_no=" + o.tradeNo + "&total_amount=" + c.price);
            else data.put("wechat_param", Map.of("appId", "wx-standin", "partnerId", "standin", "nonceStr", o.tradeNo,
                    "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "paySign", "unsigned",
                    "packageValue", "Sign=WXPay", "prepayId", o.tradeNo, "signType", "MD5"));
            return ok(data);
        });
        routes.put("POST /api/uploadFile/index", r -> { // multipart: the part with a filename is the file
            String boundary = r.type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            for (String part : new String(r.body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary))) {
                int h = part.indexOf("\r\n\r\n");
                String head = h < 0 ? "" : part.substring(0, h);
                if (!head.contains("filename=\"")) continue;
                String name = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1").replaceAll("[^\\w.-]", "_");
                String path = "/upload/" + ++seq + "/" + name;
                files.put(path, part.substring(h + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
                return ok(Map.of("url", base + path));
            }
            return fail(400, "no file");
        });
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(), key = ex.getRequestMethod() + " " + path;
            Req r = new Req();
            r.body = ex.getRequestBody().readAllBytes();
            r.type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            r.q = new HashMap<>();
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) for (String kv : raw.split("&")) {
                String[] p = kv.split("=", 2);
                r.q.put(URLDecoder.decode(p[0], StandardCharsets.UTF_8), p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
            }
            Object out;
            byte[] bytes;
            synchronized (this) {
                bytes = key.startsWith("GET ") ? files.get(path) : null;
                Function<Req, Object> route = routes.get(key);
                r.u = users.get(tokens.get(ex.getRequestHeaders().getFirst("token")));
                if (bytes != null || route == null) out = null;
                else if (r.u == null && !OPEN.contains(key)) out = fail(401, "token invalid");
                else {
                    try {
                        out = route.apply(r);
                    } catch (RuntimeException e) { // missing or malformed parameter
                        out = fail(400, "bad request: " + e);
                    }
                }
                if (out != null) bytes = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
            }
            if (out != null) send(ex, 200, "application/json; charset=utf-8", bytes);
            else if (bytes != null) send(ex, 200, path.endsWith(".png") ? "image/png" : "application/octet-stream", bytes);
            else send(ex, 404, "application/json; charset=utf-8",
                    "{\"text\":{\"code\":404,\"msg\":\"not found\"}}".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    private Object login(String key, String label) {
        if (key.endsWith(":null")) return fail(400, "bad request");
        User u = users.get(logins.get(key));
        if (u == null) {
            u = new User();
            u.id = ++seq;
            u.name = label + u.id;
            u.avatar = avatar;
            users.put(u.id, u);
            logins.put(key, u.id);
        }
        return ok(Map.of("user", u, "token", token(u)));
    }

    private String token(User u) {
        String t = UUID.randomUUID().toString();
        tokens.put(t, u.id);
        return t;
    }

    private static <T> Object page(List<T> all, Function<T, Long> order, Req r, String sizeKey) {
        all.sort(Comparator.comparing(order));
        int size = r.q.containsKey(sizeKey) ? Integer.parseInt(r.q.get(sizeKey)) : all.size();
        int from = Math.min(all.size(), (r.q.containsKey("page") ? Integer.parseInt(r.q.get("page")) : 0) * size);
        int to = Math.min(all.size(), from + size);
        return ok(Map.of("list", all.subList(from, to), "total", all.size(), "hasMore", to < all.size()));
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> m = fail(200, "ok");
        m.put("data", data);
        return m;
    }

    private static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        return m;
    }

    private static String str(JsonObject j, String k) {
        JsonElement e = j.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
    }

    private Res res(long id, String url, boolean vip, Integer sort, int w, int h) {
        Res r = new Res();
        r.id = id;
        r.url = url;
        r.vip = vip;
        r.sort = sort;
        r.width = w;
        r.height = h;
        return r;
    }

    private void combo(long id, String name, int price, String priceRemark, String remark, String recommend, int months) {
        Combo c = new Combo();
        c.id = id;
        c.name = name;
        c.price = price;
        c.price_remark = priceRemark;
        c.remark = remark;
        c.recommend = recommend;
        c.add_month = months;
        combos.add(c);
    }

    /** A one-colour PNG, served at the returned URL. */
    private String png(String name, int w, int h, int rgb) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < w; x++) for (int y = 0; y < h; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        files.put("/img/" + name + ".png", out.toByteArray());
        return base + "/img/" + name + ".png";
    }
}
