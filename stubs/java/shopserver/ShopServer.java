/*
 * A stand-in for the shop's servers (web API, CDN, coupon API, BFF GraphQL, CMS and image hosts), run on a free
 * loopback port so that the app can be started under Robolectric without the real services. It answers the
 * requests that the app's own clients send (the Retrofit services beside TorlaNixApiClient and the Apollo queries
 * in com.torlanix.graphql) in the shapes their model classes parse, from one seed file (stubs/shop-seed.json), and
 * keeps real state while it runs: members log in by phone and password, each member (or the guest) has a cart,
 * coupons are collected and used, orders are placed, searches filter the seed products. Images are small plain
 * placeholders. Every host name of the app is expected to point at this one server.
 *
 * Start: int port = ShopServer.start(); (or start(port) for a given port) ... ShopServer.stop(). The seed file is read from the system property
 * "shopserver.seed" when set, else from stubs/shop-seed.json under the working folder (or a folder above it).
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Function;

import javax.imageio.ImageIO;

public final class ShopServer {
    private static HttpServer server;
    private static ShopServer shop;

    /** The port of the last start in this JVM. */
    private static int lastPort;

    /**
     * Starts the server on a free loopback port (once) and returns the port. Later starts in the same JVM take
     * the last port again: the app's clients are static and keep the address they were built with from one
     * test class to the next.
     */
    public static synchronized int start() {
        if (lastPort != 0 && server == null) {
            try {
                return start(lastPort);
            } catch (IllegalStateException portTaken) {
                // another process took the port meanwhile: a free one
            }
        }
        return start(0);
    }

    /**
     * Starts the server on the given loopback port (0: a free one), so that a restart keeps the address the app's
     * clients were built with; returns the port. A server already running is left as it is.
     */
    public static synchronized int start(int port) {
        if (server != null) return server.getAddress().getPort();
        try {
            shop = new ShopServer(loadSeed());
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", exchange -> {
                try {
                    shop.handle(exchange);
                } catch (Exception e) {
                    shop.send(exchange, 500, "application/json", json(Map.of("ReturnCode", "API0009",
                            "Message", String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
                } finally {
                    exchange.close();
                }
            });
            server.setExecutor(Executors.newFixedThreadPool(4, runnable -> {
                Thread thread = new Thread(runnable, "shop-server");
                thread.setDaemon(true);
                return thread;
            }));
            server.start();
            lastPort = server.getAddress().getPort();
            return lastPort;
        } catch (IOException e) {
            throw new IllegalStateException("shop server did not start", e);
        }
    }

    /** The port of the running server, or -1. */
    public static synchronized int port() {
        return server == null ? -1 : server.getAddress().getPort();
    }

    /** Stops the server; its state is dropped. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            shop = null;
        }
    }

    // ---- seed and state

    private static final Gson GSON = new GsonBuilder().serializeNulls()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private final Map<String, Object> seed;
    private final Map<String, Object> shopInfo;
    private final List<Map<String, Object>> categories;
    private final List<Map<String, Object>> products;
    private final List<Map<String, Object>> members;
    private final List<Map<String, Object>> coupons;
    /** session token -> member */
    private final Map<String, Map<String, Object>> sessions = new HashMap<>();
    /** member code (or "guest") -> sku id -> quantity */
    private final Map<String, Map<Long, Integer>> carts = new HashMap<>();
    /** member code -> coupon ids collected */
    private final Map<String, Set<Long>> collected = new HashMap<>();
    /** member code -> the coupon picked in the cart's coupon selector (0: none), when one was picked */
    private final Map<String, Long> couponChoice = new HashMap<>();
    /** member code -> whether the cart uses the member's loyalty points */
    private final Map<String, Boolean> pointsChoice = new HashMap<>();
    /** member code -> coupon ids used */
    private final Map<String, Set<Long>> used = new HashMap<>();
    /** member code -> loyalty points spent on point-exchange coupons */
    private final Map<String, Long> spentPoints = new HashMap<>();
    /** member code -> favourite sale page ids */
    private final Map<String, Set<Long>> favorites = new HashMap<>();
    /** member code -> sku ids with a back-in-stock alert */
    private final Map<String, Set<Long>> stockAlerts = new HashMap<>();
    /** member code -> notification switches */
    private final Map<String, Map<String, Boolean>> notifySwitches = new HashMap<>();
    /** "member:" + member code or "guid:" + device guid -> the referee chosen (store id, employee id or 0) */
    private final Map<String, long[]> referees = new HashMap<>();
    /** member code -> email/SMS notification settings (the settings screen's EmailNotificationData) */
    private final Map<String, Map<String, Object>> emailSettings = new HashMap<>();
    private final List<Map<String, Object>> orders = new ArrayList<>();
    /** member code -> index of the pay type picked at checkout */
    private final Map<String, Integer> payChoice = new HashMap<>();
    /** member code -> id of the delivery type picked at checkout (the seed's shipping.deliveryTypes) */
    private final Map<String, Long> deliveryChoice = new HashMap<>();
    /** sku id -> units sold */
    private final Map<Long, Integer> sold = new HashMap<>();
    private final Map<String, String> persistedQueries = new HashMap<>();
    /** store card sign-in (the shop account login): access token -> card account, auth session token -> card account */
    private final Map<String, String> shopAccountTokens = new HashMap<>();
    private final Map<String, String> shopAccountSessions = new HashMap<>();

    @SuppressWarnings("unchecked")
    private ShopServer(Map<String, Object> seed) {
        this.seed = seed;
        this.shopInfo = (Map<String, Object>) seed.get("shop");
        this.categories = (List<Map<String, Object>>) seed.get("categories");
        this.products = (List<Map<String, Object>>) seed.get("products");
        // a product series of the seed: "count" products numbered from "firstId", titled "title N", one SKU each
        Object series = seed.get("productSeries");
        for (Map<String, Object> one : series instanceof List ? (List<Map<String, Object>>) series
                : List.<Map<String, Object>>of()) {
            for (int i = 0; i < num(one.get("count")); i++) {
                long id = num(one.get("firstId")) + i;
                double price = dbl(one.get("price")) + i * dbl(one.get("priceStep"));
                Map<String, Object> product = new LinkedHashMap<>(obj("id", id, "title", one.get("title") + " " + (i + 1),
                        "categoryId", num(one.get("categoryId")), "price", price, "suggestPrice", price,
                        "description", one.get("description"), "tags", one.get("tags"),
                        "skus", new ArrayList<>(List.of(obj("id", id * 100 + 1, "name", one.get("skuName"), "price", price,
                                "stock", num(one.get("stock")))))));
                if (one.get("tagKeys") != null) product.put("tagKeys", one.get("tagKeys"));
                products.add(product);
            }
        }
        this.members = (List<Map<String, Object>>) seed.get("members");
        this.coupons = (List<Map<String, Object>>) seed.get("coupons");
        // the carts left from an earlier visit: the guest's ("guestCart") and each member's ("cart", there when they log in)
        Map<String, Object> seedCarts = new LinkedHashMap<>();
        seedCarts.put("guest", seed.get("guestCart"));
        for (Map<String, Object> member : members) seedCarts.put(str(member.get("code")), member.get("cart"));
        // coupons a member collected on an earlier visit ("coupons")
        for (Map<String, Object> member : members) {
            if (member.get("coupons") instanceof List<?> ids) {
                for (Object id : ids) collected.computeIfAbsent(str(member.get("code")), k -> new HashSet<>()).add(num(id));
            }
        }
        seedCarts.forEach((key, lines) -> {
            if (!(lines instanceof List<?> list)) return;
            Map<Long, Integer> cart = carts.computeIfAbsent(key, k -> new LinkedHashMap<>());
            for (Object line : list) cart.put(num(((Map<?, ?>) line).get("skuId")), (int) num(((Map<?, ?>) line).get("qty")));
        });
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> loadSeed() throws IOException {
        String configured = System.getProperty("shopserver.seed");
        File file = configured != null ? new File(configured) : null;
        if (file == null) {
            File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
            while (dir != null && !(file = new File(dir, "stubs/shop-seed.json")).isFile()) dir = dir.getParentFile();
            if (dir == null) throw new IOException("stubs/shop-seed.json not found");
        }
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, Map.class);
        }
    }

    // ---- HTTP

    private static final class Request {
        String method;
        String path; // lower case, without a trailing slash
        Map<String, String> query = new HashMap<>(); // keys lower case
        Map<String, String> form = new HashMap<>(); // keys lower case
        Map<String, Object> json;
        String body;
        Map<String, Object> member; // logged-in member or null
        String token;

        String param(String name) {
            String key = name.toLowerCase(Locale.ROOT);
            String value = query.get(key);
            if (value == null) value = form.get(key);
            if (value == null && json != null) {
                for (Map.Entry<String, Object> entry : json.entrySet()) {
                    if (entry.getKey().equalsIgnoreCase(name) && entry.getValue() != null) {
                        value = str(entry.getValue());
                    }
                }
            }
            return value;
        }

        String[] segments() {
            return path.substring(1).split("/");
        }
    }

    @SuppressWarnings("unchecked")
    private void handle(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
        String rawPath = exchange.getRequestURI().getRawPath();
        request.path = decode(rawPath).toLowerCase(Locale.ROOT).replaceAll("/+", "/");
        if (request.path.length() > 1 && request.path.endsWith("/")) {
            request.path = request.path.substring(0, request.path.length() - 1);
        }
        parseQuery(exchange.getRequestURI().getRawQuery(), request.query);
        byte[] bodyBytes;
        try (InputStream in = exchange.getRequestBody()) {
            bodyBytes = in.readAllBytes();
        }
        request.body = new String(bodyBytes, StandardCharsets.UTF_8);
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (contentType.contains("x-www-form-urlencoded")) {
            parseQuery(request.body, request.form);
        } else if (contentType.contains("json") && !request.body.isBlank()) {
            Object parsed = GSON.fromJson(request.body, Object.class);
            if (parsed instanceof Map) request.json = (Map<String, Object>) parsed;
        }
        request.token = sessionToken(exchange);
        if (Boolean.getBoolean("shopserver.log")) System.out.println("shopserver: " + request.method + " " + rawPath + " " + request.body);
        synchronized (this) {
            request.member = request.token == null ? null : sessions.get(request.token);
        }

        if (request.path.startsWith("/img/") || request.path.endsWith(".png") || request.path.endsWith(".jpg")) {
            send(exchange, 200, "image/png", placeholder(request.path));
            return;
        }
        if (request.path.startsWith("/pay/") || request.path.startsWith("/v2/login/thirdpartyoauth")) {
            String html;
            synchronized (this) {
                html = request.path.startsWith("/pay/") ? payPage(request) : shopAccountPage(request);
            }
            // a placed order: the browser goes on to the finish page, which the app's pay page watches for
            if (html.startsWith("redirect:")) {
                exchange.getResponseHeaders().set("Location", html.substring("redirect:".length()));
                send(exchange, 303, "text/html", new byte[0]);
                return;
            }
            send(exchange, 200, "text/html", html.getBytes(StandardCharsets.UTF_8));
            return;
        }
        String webPage;
        synchronized (this) {
            webPage = webPage(request);
        }
        if (webPage != null) {
            send(exchange, 200, "text/html", webPage.getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (request.path.endsWith("/graphql")) {
            Object answer;
            synchronized (this) {
                answer = graphql(request);
            }
            send(exchange, 200, "application/json", json(answer).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Object answer;
        synchronized (this) {
            answer = rest(request, exchange);
        }
        if (answer == null) {
            send(exchange, 404, "application/json",
                    json(returnCode("API0404", "not found: " + request.path, null)).getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "application/json", json(answer).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String sessionToken(HttpExchange exchange) {
        List<String> cookies = exchange.getRequestHeaders().get("Cookie");
        if (cookies != null) {
            for (String header : cookies) {
                for (String part : header.split(";")) {
                    String[] pair = part.trim().split("=", 2);
                    if (pair.length == 2 && pair[0].equalsIgnoreCase("auth")) return pair[1];
                }
            }
        }
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) return auth.substring(7);
        return exchange.getRequestHeaders().getFirst("auth");
    }

    private void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type + (type.startsWith("image") ? "" : "; charset=utf-8"));
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            into.put(decode(kv[0]).toLowerCase(Locale.ROOT), kv.length > 1 ? decode(kv[1]) : "");
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static String json(Object value) {
        return GSON.toJson(value);
    }

    /** A small PNG of one flat colour picked from the path, so different pictures are told apart. */
    private static byte[] placeholder(String path) throws IOException {
        BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        float hue = (Math.abs(path.hashCode()) % 360) / 360f;
        g.setColor(Color.getHSBColor(hue, 0.35f, 0.85f));
        g.fillRect(0, 0, 32, 32);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // ---- helpers over the seed

    private static String str(Object value) {
        if (value == null) return null;
        if (value instanceof Double d && d == Math.rint(d)) return String.valueOf(d.longValue());
        return String.valueOf(value);
    }

    private static long num(Object value) {
        if (value == null) return 0;
        if (value instanceof Number n) return n.longValue();
        try {
            return (long) Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double dbl(Object value) {
        if (value instanceof Number n) return n.doubleValue();
        return value == null ? 0 : Double.parseDouble(String.valueOf(value));
    }

    /** The shop's member levels: name and what reaches it (the level description, in the app and as a web page). */
    private static final String[][] MEMBER_LEVELS = {{"Normal", "Every member"}, {"Silver", "From NT$3,000 in 12 months"}, {"Gold", "From NT$10,000 in 12 months"}};

    private static Map<String, Object> returnCode(String code, String message, Object data) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("ReturnCode", code);
        out.put("Message", message);
        out.put("Data", data);
        return out;
    }

    private static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) map.put((String) keyValues[i], keyValues[i + 1]);
        return map;
    }

    private Map<String, Object> product(long id) {
        for (Map<String, Object> product : products) if (num(product.get("id")) == id) return product;
        return null;
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> skus(Map<String, Object> product) {
        return (List<Map<String, Object>>) product.get("skus");
    }

    private Map<String, Object> skuOwner(long skuId) {
        for (Map<String, Object> product : products) {
            for (Map<String, Object> sku : skus(product)) if (num(sku.get("id")) == skuId) return product;
        }
        return null;
    }

    private Map<String, Object> sku(long skuId) {
        Map<String, Object> product = skuOwner(skuId);
        if (product == null) return null;
        for (Map<String, Object> sku : skus(product)) if (num(sku.get("id")) == skuId) return sku;
        return null;
    }

    private int stock(Map<String, Object> sku) {
        return (int) num(sku.get("stock")) - sold.getOrDefault(num(sku.get("id")), 0);
    }

    private boolean soldOut(Map<String, Object> product) {
        for (Map<String, Object> sku : skus(product)) if (stock(sku) > 0) return false;
        return true;
    }

    private Map<String, Object> coupon(long id) {
        for (Map<String, Object> coupon : coupons) if (num(coupon.get("id")) == id) return coupon;
        return null;
    }

    /** The member's email/SMS notification settings: all on until the member changes them, in the member's email. */
    private Map<String, Object> emailSetting(Map<String, Object> member) {
        return emailSettings.computeIfAbsent(str(member.get("code")), k -> obj("Email", member.get("email"), "IsEnableEDM", true,
                "IsEnableTradesOrder", true, "IsEnablePriceReduction", true, "IsEnableECouponExpire", true,
                "IsEnableCustomerServerReply", true, "IsEnableEdmSMS", true, "IsEnableSystemSMS", true, "LanguageType", "en-US"));
    }

    private String memberKey(Request request) {
        return request.member == null ? "guest" : str(request.member.get("code"));
    }

    private String imageUrl(String name) {
        return "http://127.0.0.1:" + port() + "/img/" + name;
    }

    private String productImage(Map<String, Object> product) {
        return imageUrl("product-" + str(product.get("id")) + ".png");
    }

    /** The product's picture as a host path without scheme ("//127.0.0.1:PORT/img/..."), before which the app puts "https:". */
    private String productImagePath(Map<String, Object> product) {
        return productImage(product).substring("http:".length());
    }

    /** The product page's gallery: the main picture, then the seed's "pictures" more (product-ID-N.png). */
    private List<Object> mainImages(Map<String, Object> product) {
        List<Object> list = new ArrayList<>();
        list.add(obj("PicUrl", productImage(product)));
        for (int i = 2; i <= num(product.getOrDefault("pictures", 1)); i++) {
            list.add(obj("PicUrl", imageUrl("product-" + str(product.get("id")) + "-" + i + ".png")));
        }
        return list;
    }

    private List<Long> categoryAndChildren(long categoryId) {
        List<Long> ids = new ArrayList<>();
        ids.add(categoryId);
        for (Map<String, Object> category : categories) {
            if (num(category.get("parentId")) == categoryId) ids.add(num(category.get("id")));
        }
        return ids;
    }

    /** Keyword and filter search over the seed products (title, description, tags), then ordered. */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> search(String keyword, Long categoryId, Double minPrice, Double maxPrice,
                                             String orderBy) {
        List<Map<String, Object>> found = new ArrayList<>();
        String needle = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        List<Long> inCategories = categoryId == null || categoryId == 0 ? null : categoryAndChildren(categoryId);
        for (Map<String, Object> product : products) {
            if (!needle.isEmpty()) {
                StringBuilder text = new StringBuilder(str(product.get("title")) + " " + str(product.get("description")));
                for (Object tag : (List<Object>) product.get("tags")) text.append(' ').append(tag);
                boolean all = true;
                for (String word : needle.split("\\s+")) {
                    if (!text.toString().toLowerCase(Locale.ROOT).contains(word)) all = false;
                }
                if (!all) continue;
            }
            if (inCategories != null && !inCategories.contains(num(product.get("categoryId")))) continue;
            double price = dbl(product.get("price"));
            if (minPrice != null && price < minPrice) continue;
            if (maxPrice != null && price > maxPrice) continue;
            found.add(product);
        }
        String order = orderBy == null ? "" : orderBy.toLowerCase(Locale.ROOT);
        if (order.contains("price")) {
            found.sort((a, b) -> Double.compare(dbl(a.get("price")), dbl(b.get("price"))));
            if (order.contains("desc") || order.contains("hightolow")) Collections.reverse(found);
        } else if (order.contains("sale") || order.contains("sold") || order.contains("hot")) {
            found.sort((a, b) -> Integer.compare(soldOf(b), soldOf(a)));
        } else if (order.contains("new")) {
            found.sort((a, b) -> Long.compare(num(b.get("id")), num(a.get("id"))));
        }
        return found;
    }

    private int soldOf(Map<String, Object> product) {
        int total = 0;
        for (Map<String, Object> sku : skus(product)) total += sold.getOrDefault(num(sku.get("id")), 0);
        return total;
    }

    // ---- REST

    private Object rest(Request request, HttpExchange exchange) {
        String path = request.path;
        String[] seg = request.segments();
        String last = seg[seg.length - 1];

        // members
        if (path.endsWith("/authv3/loginnineyimember")) return login(request, exchange);
        if (path.endsWith("/authv3/getnineyimemberregisterstatus")) {
            // a known phone goes on to the password page, another one to the register flow
            return returnCode(memberByPhone(request.param("cellPhone"), request.param("countryCode")) != null
                    ? "API3021" : "API3001", "", null);
        }
        if (path.contains("/location/getcountryprofilelist/")) return countryProfiles();
        if (path.endsWith("/authv3/loginnineyimemberwithtoken") || path.endsWith("/authv3/resendverifycode")
                || path.endsWith("/authv3/confirmnineyimemberverifycode") || path.endsWith("/authv3/finishnineyimemberregister")
                || path.endsWith("/authv3/finishnineyimemberresetpassword") || path.endsWith("/authv3/changenineyimemberpassword")
                || path.endsWith("/authv3/getthirdpartymemberregisterstatuswithtoken")
                || path.endsWith("/authv3/getfacebookmemberregisterstatus") || path.endsWith("/authv3/loginfacebookmember")
                || path.endsWith("/authv3/createfacebookmemberregisterrequest") || path.endsWith("/authv3/confirmfacebookmemberverifycode")
                || path.endsWith("/authv3/getshopthirdpartyauthinfo") || path.endsWith("/authv3/loginthirdpartymember")
                || path.endsWith("/authv3/createthirdpartymemberregisterrequest") || path.endsWith("/authv3/confirmthirdpartymemberverifycode")
                || path.endsWith("/authv3/requestphoneverify") || path.endsWith("/authv3/getphonedialverifystatus")) {
            return signUp(path.substring(path.lastIndexOf('/') + 1), request, exchange);
        }
        if (path.endsWith("/auth/logout")) {
            sessions.remove(request.token);
            exchange.getResponseHeaders().add("Set-Cookie", "auth=; Path=/; Max-Age=0");
            return returnCode("API0001", "", null);
        }
        if (path.endsWith("/authv4/keepalive")) {
            return returnCode(request.member != null ? "API0001" : "API0002", "", null);
        }
        if (path.endsWith("/memberv2/isphantommember") || path.endsWith("/vipmember/getisphantommember")) {
            return returnCode("API0001", "", false);
        }
        if (path.endsWith("/vipmember/getvipinfo")) {
            if (request.member == null) return returnCode("API0002", "not logged in", null);
            // the member zone's card, trades and status (VipMemberDataRoot, as GetVipMemberData)
            return returnCode("API0001", "", vipMemberData(request.member));
        }
        if (path.endsWith("/vipmember/getbirthdaypresentstatus") || path.endsWith("/vipmember/getopencardpresentstatus")
                || path.endsWith("/vipmember/getnonvipopencardpresentstatus")) {
            // the member's presents: a member card opened here earns a present, birthday presents are not offered
            if (request.member == null) return returnCode("API0002", "not logged in", null);
            boolean openCard = path.endsWith("/getopencardpresentstatus");
            return obj("ReturnCode", "API0001", "Message", "Success", "Data", obj("EnablePresentBtn", openCard,
                    "SourceType", openCard ? "OpenCard" : "", "SourceId", openCard ? str(request.member.get("code")) : ""));
        }
        if (path.contains("/crmshopmembercard/getcrmshopmembercardinfo/")) {
            // the shop's member card levels (the level description)
            List<Object> cards = new ArrayList<>();
            String[][] levels = MEMBER_LEVELS;
            int[] sums = {0, 3000, 10000}; // the trades sum of 12 months that reaches (and keeps) a level
            for (int i = 0; i < levels.length; i++) {
                List<Object> conditions = i == 0 ? List.of() : List.of(obj("Type", "TradesSum", "Value", sums[i], "UpgradeType", "DirectUpgrade"));
                cards.add(obj("Id", i + 1, "Name", levels[i][0], "Level", i + 1, "ImagePath", imageUrl("card-" + levels[i][0].toLowerCase(Locale.ROOT) + ".png"),
                        "UpgradeConditionList", conditions, "RenewConditionList", conditions, "ExpireDay", i == 0 ? 0 : 365, "Description", levels[i][1]));
            }
            return returnCode("API0001", "", obj("MemberCardList", cards, "MemberCardSetting",
                    obj("Description", "Levels are reviewed every day from the orders of the last 12 months, in the stores and here.")));
        }
        if (path.endsWith("/vipmember/getmemberpresentwithpurchase")) {
            // the shop runs no gift-with-purchase campaign for members
            return request.member == null ? returnCode("API0002", "not logged in", null) : returnCode("API0001", "", null);
        }
        if (path.endsWith("/vipmember/getvipmembercustomlinksettings")) {
            // the shop's links in the member zone
            return returnCode("API0001", "", List.of(
                    obj("GroupName", "http://127.0.0.1:" + port() + "/V2/Question/List", "DisplayText", "Size guide", "IsEnable", true,
                            "ShowPositions", List.of("MemberPersonalSection"), "ShowSectionPositions", List.of()),
                    obj("GroupName", "http://127.0.0.1:" + port() + "/V2/Question/Insert", "DisplayText", "Contact us", "IsEnable", true,
                            "ShowPositions", List.of("MemberPersonalSection"), "ShowSectionPositions", List.of())));
        }
        if (path.endsWith("/shop/getmembertiercalculatedescription")) {
            return returnCode("API0001", "", obj("MemberTierCalculateDescription",
                    "The level follows the orders of the last 12 months: Silver from NT$3,000, Gold from NT$10,000."));
        }
        if (path.contains("/crmmember/getcrmmembertier/")) {
            if (request.member == null) return returnCode("API0002", "Please log in first.", null);
            Map<String, Object> m = request.member;
            int level = "Gold".equals(m.get("tier")) ? 3 : "Silver".equals(m.get("tier")) ? 2 : 1;
            return returnCode("API0001", "", obj("ShopId", num(shopInfo.get("id")), "MemberId", num(m.get("id")),
                    "MemberCardId", memberCardId(m), "MemberCardName", m.get("tier"), "MemberCardLevel", level,
                    "MemberCardImagePath", imageUrl("card-" + str(m.get("tier")).toLowerCase(Locale.ROOT) + ".png"),
                    // the tier's 12 months (seed "tierSince"), and the trades sum of the shop's stores (seed "storeTrades") plus the orders here,
                    // updated on the day that the member zone's sum gives (seed "tradesUpdated"), else today
                    "StartDateTime", netDate(str(m.getOrDefault("tierSince", "2026-01-01"))),
                    "EndDateTime", netDate(java.time.LocalDate.parse(str(m.getOrDefault("tierSince", "2026-01-01"))).plusYears(1).minusDays(1).toString()),
                    "TradesSumEndDateTime", netDate(java.time.LocalDate.parse(str(m.getOrDefault("tierSince", "2026-01-01"))).plusYears(1).minusDays(1).toString()),
                    "DailySummary", obj("TradesSum", dbl(m.getOrDefault("storeTrades", 0)) + orderSum(str(m.get("code"))),
                            "UpdatedDate", str(m.getOrDefault("tradesUpdated", java.time.LocalDate.now().toString().replace('-', '/'))).substring(0, 10))));
        }

        // settings: a member's email/SMS notifications, the shop's referee setting, the device's push profile
        if (path.contains("/notify/getemailnotificationsetting/")) {
            if (request.member == null) return obj("ReturnCode", "API0002", "Messagae", "Please log in first.");
            return obj("ReturnCode", "API0001", "Messagae", "", "Data", emailSetting(request.member));
        }
        if (path.contains("/notify/updateemailnotificationsetting/")) {
            if (request.member == null) return obj("ReturnCode", "API0002", "Messagae", "Please log in first.");
            Map<String, Object> setting = emailSetting(request.member);
            if (request.json != null) {
                for (String key : List.of("IsEnableEDM", "IsEnableTradesOrder", "IsEnablePriceReduction", "IsEnableEdmSMS", "LanguageType")) {
                    if (request.json.get(key) != null) setting.put(key, request.json.get(key));
                }
            }
            return obj("ReturnCode", "API0001", "Messagae", "", "Data", true);
        }
        if (path.contains("/referee/")) {
            // every referee request names the shop (in its path, or the insert's shopId form field; the app's clients add a query
            // shopId of their own to every request): another shop has none of these stores
            String shopId = path.endsWith("/referee/insertreferee") ? request.form.get("shopid") : seg.length > 3 ? seg[3] : null;
            if (!str(shopInfo.get("id")).equals(shopId)) return returnCode("API0002", "This shop does not exist.", null);
        }
        if (path.contains("/referee/getapprefereeprofile/")) {
            // the shop's referee setting (seed shop "referee"): whether a member must log in, whether staff are listed
            Map<String, Object> setting = (Map<String, Object>) shopInfo.getOrDefault("referee", Map.of());
            return obj("ReturnCode", "API0001", "Message", "", "Data", obj("IsRequireLogin", Boolean.TRUE.equals(setting.get("requireLogin")),
                    "IsEmployeeColumnVisible", Boolean.TRUE.equals(setting.get("employeeColumnVisible"))));
        }
        if (path.contains("/referee/getishasreferee/")) {
            // the referee of the logged-in member (seed member "referee", or chosen here), else the one chosen on this device
            long[] chosen = request.member != null ? referee("member:" + str(request.member.get("code")), request.member) : null;
            String source = "Member";
            if (chosen == null) {
                chosen = referees.get("guid:" + request.param("guid"));
                source = "GUID";
            }
            if (chosen == null) return returnCode("API0001", "", obj("IsBindAppReferee", false, "SearchSourceTypeDef", ""));
            Map<String, Object> store = seedEntry("stores", chosen[0]);
            Map<String, Object> employee = employee(store, chosen[1]);
            return returnCode("API0001", "", obj("IsBindAppReferee", true, "LocationName", store.get("name"),
                    "Name", employee == null ? null : employee.get("name"), "SearchSourceTypeDef", source));
        }
        if (path.contains("/referee/getapprefereelocationlist/")) {
            // the stores a referee can be chosen from, with their map position (none for a store whose position is not set)
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> store : seedList("stores")) {
                list.add(obj("Id", num(store.get("id")), "Name", store.get("name"),
                        "Latitude", store.get("latitude") == null ? null : str(store.get("latitude")),
                        "Longitude", store.get("longitude") == null ? null : str(store.get("longitude"))));
            }
            return returnCode("API0001", "", obj("LocationList", list));
        }
        if (path.contains("/referee/getlocationemployeelist/")) {
            // a store's staff (seed store "employees"; a store without staff answers an empty list)
            Map<String, Object> store = seedEntry("stores", num(last));
            if (store == null) return returnCode("API0003", "This store does not exist.", null);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> employee : (List<Map<String, Object>>) store.getOrDefault("employees", List.of())) {
                list.add(obj("Id", num(employee.get("id")), "FullName", employee.get("name")));
            }
            return returnCode("API0001", "", obj("EmployeeList", list));
        }
        if (path.endsWith("/referee/insertreferee")) {
            // chooses the referee of the logged-in member, else of the device: a store, and a staff member of it when one is given
            Map<String, Object> store = seedEntry("stores", num(request.param("locationId")));
            if (store == null) return returnCode("API2001", "This store does not exist.", null);
            long employeeId = request.param("employeeId") == null || request.param("employeeId").isEmpty() ? 0 : num(request.param("employeeId"));
            Map<String, Object> employee = employee(store, employeeId);
            if (employeeId != 0 && employee == null) return returnCode("API2001", "This staff member does not work at " + store.get("name") + ".", null);
            if (employee != null && Boolean.TRUE.equals(employee.get("onLeave"))) {
                return returnCode("API2001", employee.get("name") + " is on leave. Please choose another staff member.", null);
            }
            String key = request.member != null ? "member:" + str(request.member.get("code")) : "guid:" + request.param("guid");
            if (referee(key, request.member) != null) return returnCode("API2002", "A referee is already set.", null);
            referees.put(key, new long[] {num(store.get("id")), employeeId});
            return returnCode("API0001", "", obj("LocationName", store.get("name"), "Name", employee == null ? null : employee.get("name")));
        }
        if (path.endsWith("/notify/getallapppushprofiledatav2")) {
            // the device's push switches, one a notification type: all on for a new device
            List<Object> profiles = new ArrayList<>();
            for (String type : List.of("Activity", "TraceList", "TradesOrder", "ECoupon", "CustomerService")) {
                profiles.add(obj("GUID", request.param("deviceToken"), "type", type, "switchValue", true));
            }
            return obj("ReturnCode", "API0001", "Message", "", "Data", obj("MemberID",
                    request.member == null ? 0 : num(request.member.get("id")), "APPPushProfileList", profiles));
        }

        // cart and orders
        if (path.endsWith("/shoppingcartv4/insertitem")) return addToCart(request);
        if (path.endsWith("/shoppingcartv4/getshoppingcartamountpreview")) return cartPreview(request);
        if (path.endsWith("/shoppingcartv4/getshoppingcart") || path.endsWith("/shoppingcartv4/calculate")) {
            choosePayType(request);
            return returnCode("API0001", "", shoppingCart(memberKey(request)));
        }
        if (path.endsWith("/shoppingcartv4/updateitemqty")) return updateQty(request);
        if (path.endsWith("/shoppingcartv4/getshoppingcartpreviewtypemapping")) return previewTypes(request);
        if (path.endsWith("/payprofile/paymentinfo")) {
            // how to pay a pay type that is paid outside the app (bank transfer): the seed pay type's "paymentInfo"
            for (Object each : (List<Object>) ((Map<String, Object>) seed.get("shipping")).get("payTypes")) {
                Map<String, Object> payType = (Map<String, Object>) each;
                if (!str(payType.get("typeDef")).equalsIgnoreCase(request.param("payProfile")) || payType.get("paymentInfo") == null) continue;
                List<Object> info = new ArrayList<>();
                for (Object line : (List<Object>) payType.get("paymentInfo")) {
                    Map<String, Object> l = (Map<String, Object>) line;
                    info.add(obj("Type", l.get("type"), "Title", l.get("title"), "Value", l.get("value")));
                }
                return returnCode("API0001", "", info);
            }
            return returnCode("API0003", "This pay type has no payment information.", List.of());
        }
        // the shop's pay and shipping type display settings (cart; the product page's delivery and payment sheet from the CDN): the seed sets none
        if (path.endsWith("/shoppingcartv4/getshoppayshippingtypedisplaysetting")
                || path.contains("/shoppayshipping/getshoppayshippingtypedisplaysettinglist/")) {
            return returnCode("API0001", "", obj("ShopPayTypeDisplaySettingDetailList", List.of(),
                    "ShopShippingTypeDisplaySettingDetailList", List.of()));
        }
        if (path.endsWith("/shoppingcartv4/getbuyextrasalepagelist")) return buyExtra(request);
        if (path.endsWith("/promocode/dispatchpromocode")) {
            // a code keyed in on the cart's coupon selector: the member collects the seed coupon of that "promoCode"
            if (request.member == null) return returnCode("API0002", "Please log in first.", null);
            for (Map<String, Object> coupon : coupons) {
                if (request.param("Code") == null || !request.param("Code").equalsIgnoreCase(str(coupon.get("promoCode")))) continue;
                if (!collected.computeIfAbsent(memberKey(request), k -> new HashSet<>()).add(num(coupon.get("id")))) {
                    return returnCode("API0004", "You already have this coupon.", null);
                }
                return returnCode("API0001", "", obj("PromoCodeType", "Shipping".equals(coupon.get("kind")) ? "ShippingCoupon" : "ECoupon"));
            }
            return returnCode("API0002", "This code is not valid.", null);
        }
        // favourites (trace list) per member: added from the cart's "move to favourites" and the product, listed by the GraphQL favorite query
        if (path.endsWith("/favorite/insertitem") || path.endsWith("/trace/insertitem")) {
            if (request.member == null) return returnCode("API0002", "Please log in first.", null);
            favorites.computeIfAbsent(memberKey(request), k -> new java.util.LinkedHashSet<>()).add(num(request.param("salePageId")));
            return returnCode("API0001", "", null);
        }
        if (path.endsWith("/favorite/deleteitem")) {
            favorites.getOrDefault(memberKey(request), new HashSet<>()).remove(num(request.param("salePageId")));
            return returnCode("API0001", "", null);
        }
        if (path.endsWith("/shoppingcart/getshoppingcartitemcount")) {
            return cartCount(carts.getOrDefault(memberKey(request), Map.of()));
        }
        if (path.endsWith("/shoppingcart/insertitem")) {
            // this older add answers API5101 when the item went in
            request.form.put("saleproductskuid", request.param("skuId"));
            Map<String, Object> answer = addToCart(request);
            answer.replace("ReturnCode", "API0001", "API5101");
            return answer;
        }
        if (path.endsWith("/shoppingcart/deleteitem")) {
            carts.getOrDefault(memberKey(request), new HashMap<>()).remove(num(request.param("skuId")));
            return returnCode("API0001", "", null);
        }
        if (path.endsWith("/shoppingcart/removeitem")) {
            Map<String, Object> product = product(num(request.param("salePageId")));
            if (product != null) {
                for (Map<String, Object> sku : skus(product)) {
                    carts.getOrDefault(memberKey(request), new HashMap<>()).remove(num(sku.get("id")));
                }
            }
            return returnCode("API0001", "", null);
        }
        if (path.endsWith("/shoppingcartv4/checkout")) {
            // the pay-ready page of this member's session, where the order is confirmed
            if (request.member == null) return returnCode("API0002", "Please log in first.", null);
            if (carts.getOrDefault(memberKey(request), Map.of()).isEmpty()) {
                return returnCode("API0003", "The cart is empty.", null);
            }
            choosePayType(request);
            return returnCode("API0001", "", "http://127.0.0.1:" + port() + "/pay/ready/" + request.token);
        }
        if (path.endsWith("/sendtradeorder")) {
            if (request.member == null) return returnCode("API0002", "Please log in first.", null);
            Map<String, Object> order = placeOrder(memberKey(request));
            return order == null ? returnCode("API0003", "The cart is empty or out of stock.", null)
                    : returnCode("API0001", "", order.get("TradesOrderCode"));
        }
        if (path.endsWith("/membertradesorder/getactiveorders")) return activeOrders(request);
        if (path.endsWith("/membertradesorder/getshippingstatusforuser")) {
            // the member zone's shipping counts (ShippingStatus) of the member's orders
            if (request.member == null) return returnCode("API0002", "not logged in", null);
            int waiting = 0, finished = 0, arrived = 0;
            for (Map<String, Object> order : orders) {
                if (!memberKey(request).equals(order.get("MemberCode"))) continue;
                String status = str(order.get("StatusDef"));
                if (status.equals("ShippingFinish")) finished++;
                else if (status.equals("ShippingArrived")) arrived++;
                else if (status.equals("WaitingToShipping")) waiting++;
            }
            return returnCode("API0001", "", obj("WaitingToShippingCount", waiting, "ShippingFinishCount", finished,
                    "ShippingArrivedCount", arrived, "HasPartialShippingFinish", false));
        }

        // catalogue
        // v1: the product page's category tree, v2: the category screens (same shape: TotalCount, List)
        if (path.contains("/shop/getshopcategorylistv2/") || path.contains("/shop/getshopcategorylist/")) return categoryList();
        if (path.contains("/salepagev2/getsalepagev2info/") && seg.length >= 5) {
            Map<String, Object> info = salePageInfo(num(seg[4]));
            return info == null ? returnCode("API0002", "No such sale page.", null) : returnCode("API0001", "", info);
        }
        if (path.contains("/salepage/getsalepagerealtimedata/")) return realTimeData(num(last));
        if (path.endsWith("/salepage/getsalepagedatabyids")) return salePagesByIds(request);
        if (path.endsWith("/salepage/getsellingqtylist")) {
            // the body is the list of SKU ids; each answers its units left (SellingQty)
            List<Object> list = new ArrayList<>();
            Object ids = request.body.isBlank() ? List.of() : GSON.fromJson(request.body, Object.class);
            for (Object id : ids instanceof List<?> l ? l : List.of()) {
                Map<String, Object> sku = sku(num(id));
                if (sku == null) continue;
                int left = Math.max(0, stock(sku));
                list.add(obj("GoodsSKUId", num(id), "SaleProductSKUId", num(id), "SellingQty", left, "StockQty", left));
            }
            return list;
        }
        if (path.contains("/salepage/getsalepageadditionalinfo/") && seg.length >= 5) {
            Map<String, Object> product = product(num(last));
            if (product == null) return returnCode("API0002", "No such sale page.", null);
            return returnCode("API0001", "", obj("Id", num(product.get("id")), "ShopId", num(shopInfo.get("id")),
                    "MoreInfo", obj("SaleProductDesc_Content", "<p>" + product.get("description") + "</p>"),
                    "NotKeyPropertyList", List.of(obj("Title", "Tags", "ContentList", product.get("tags")))));
        }
        if (path.contains("/salepage/getsalepagehotlistbyshopcategoryid/")) {
            List<Object> related = new ArrayList<>();
            for (Map<String, Object> product : search(null, num(last), null, null, request.param("orderBy"))) {
                if (num(product.get("id")) == num(request.param("salePageId"))) continue;
                related.add(obj("ShopId", num(shopInfo.get("id")), "SalePageId", num(product.get("id")),
                        "Title", product.get("title"), "Price", dbl(product.get("price")),
                        "SuggestPrice", dbl(product.get("suggestPrice")), "PicUrl", productImage(product),
                        "PicList", List.of(productImage(product)), "IsSoldOut", soldOut(product), "IsFav", false));
            }
            return returnCode("API0001", "", related.isEmpty() ? List.of() : List.of(related));
        }
        if (path.contains("/cms/getshopcmsdatacategorydatalist/")) {
            // a product page's category ads: the layout "SpItemAd", template "ShopCategory_<category id>"
            return layoutTemplateData(request.param("key") + "_");
        }
        if (path.contains("/sidebar/getsettinglist/")) return returnCode("API0001", "", List.of());

        // invite code: the invite promotion, the member's own code and the friends it brought
        if (path.contains("/memberinvite/")) {
            Map<String, Object> invite = (Map<String, Object>) seed.get("invites");
            Map<String, Object> campaign = (Map<String, Object>) invite.get("campaign");
            Object campaignAnswer = obj("CampaignName", campaign.get("name"), "CampaignStatus", "None",
                    "CampaignDescription", campaign.get("description"), "CampaignType", "ECoupon");
            Object promotion = obj("PromotionEngineId", num(invite.get("promotionEngineId")), "PromotionName", invite.get("name"),
                    "PromotionDescription", invite.get("description"), "InviteTaskName", invite.get("name"),
                    "StartDateTime", netDate(str(invite.get("startDate"))), "EndDateTime", netDate(str(invite.get("endDate"))),
                    "RuleDescription", invite.get("rules"), "Campaign", campaignAnswer);
            if (path.endsWith("/invitedetail")) return returnCode("API0001", "", promotion);
            if (request.member == null) return returnCode("API0002", "Please log in first.", null);
            String code = str(request.member.get("code"));
            if (path.endsWith("/inviter")) {
                return returnCode("API0001", "", obj("InvitePromoCode", "INV" + code.substring(Math.max(0, code.length() - 4)),
                        "ShareDescription", invite.get("shareDescription"), "Promotion", promotion));
            }
            if (path.endsWith("/invitehistory")) {
                String type = request.param("Type");
                List<Object> histories = new ArrayList<>();
                for (Map<String, Object> each : (List<Map<String, Object>>) ((Map<String, Object>) invite.get("histories")).getOrDefault(code, List.of())) {
                    if (type != null && !type.equalsIgnoreCase(str(each.get("type")))) continue;
                    histories.add(obj("PromotionEngineId", num(invite.get("promotionEngineId")), "MemberName", each.get("memberName"),
                            "MemberCellPhone", each.get("phone"), "Status", each.get("status"),
                            "Campaign", obj("CampaignName", campaign.get("name"), "CampaignStatus", "Finish".equals(each.get("status")) ? "Success" : "None",
                                    "CampaignDescription", campaign.get("description"), "CampaignType", "ECoupon"),
                            "PromotionDescription", invite.get("description"),
                            // an invite in progress is to finish by the promotion's end
                            "FinishDateTime", netDate(str(each.get("finishDate") == null ? invite.get("endDate") : each.get("finishDate")))));
                }
                int skip = (int) num(request.param("Skip")), count = request.param("Count") == null ? histories.size() : (int) num(request.param("Count"));
                List<Object> page = histories.subList(Math.min(skip, histories.size()), Math.min(histories.size(), skip + Math.max(count, 0)));
                return returnCode("API0001", "", obj("Histories", page, "TotalCount", histories.size(), "Type", type));
            }
        }

        // coupons
        if (path.endsWith("/api2/coupon/list")) return couponFeed(request, false);
        if (path.endsWith("/api2/coupon/mycoupon")) return couponFeed(request, true);
        if (path.endsWith("/api2/coupon/take")) return takeCoupon(request);
        if (path.endsWith("/api2/coupon/use")) return useCoupon(request);
        if (path.endsWith("/api2/coupon/serialnumber")) return couponCode(num(request.param("couponId")), memberKey(request));
        if (path.endsWith("/api2/coupon/detail")) {
            Map<String, Object> coupon = coupon(num(request.param("couponId")));
            return obj("feed", coupon == null ? List.of() : List.of(couponItem(coupon, request)));
        }

        // layout templates (configId: layout code and template code joined by "_", ended by "_")
        if (path.contains("/layout/getlayouttemplatedata/")) return layoutTemplateData(request.param("configId"));
        if (path.endsWith("/shop/getshopavaillanguages")) {
            List<?> languages = (List<?>) shopInfo.get("languages");
            List<?> currencies = shopInfo.get("currencies") != null ? (List<?>) shopInfo.get("currencies") : List.of(shopInfo.get("currency"));
            return returnCode("API0001", "", obj("DefaultLanguage", languages.get(0), "LanguageSource", "Shop",
                    "EnableLanguage", languages.size() > 1, "AvailableLanguages", languages,
                    "AvailableCurrencies", currencies, "EnableCurrency", currencies.size() > 1,
                    "IsEnableAutoDetectLanguage", false, "IsEnableAutoDetectCurrency", false,
                    "PreferredLanguages", languages, "PreferredCurrency", shopInfo.get("currency")));
        }

        // promotions
        if (path.contains("/promotionv2/getlist/")) return promotionDiscountList(request);
        if (path.contains("/promotionengine/getlistdisplaysettings/")) return returnCode("API0001", "", obj("TabList", seed.get("promotionTabs")));
        if (path.contains("/promotion/getisgiftsalepage/")) {
            // a free gift's sale page: its title, description lines and picture; an id the seed lacks answers no data
            Map<String, Object> gift = product(num(last));
            return gift == null ? returnCode("API0002", "No such gift.", null) : returnCode("API0001", "", obj("Title", gift.get("title"),
                    "ShortDescription", gift.get("description"), "ImageList", List.of(obj("PicUrl", productImage(gift)))));
        }
        // the toolbox is a CMS setting too: its links that are shop paths go out as full addresses
        if (path.contains("/cms/gettoolbox/")) return obj("toolboxList", shopLinks(seed.get("toolbox")));
        if (path.contains("/shop/getshopinformation/")) return shopInformation();
        if (path.contains("/shop/getshopintroduction/")) return shopIntroduction();
        if (path.contains("/shop/getfrontendlist/")) return frontendList(request);
        if (path.contains("/infomodule/getarticledetail/")) return articleDetail(num(last));
        // the page id comes from the app's settings; an empty one makes the posts path "/posts"
        if (path.startsWith("/graph/") || path.endsWith("/attachments") || path.equals("/posts")) return fanPage(request);
        if (path.contains("/promotionengine/getsalepagelist/")) {
            // the sale pages of the category (and the categories below it; 0 = the whole shop), one page (1-based) of pageSize
            String category = request.param("categoryId");
            List<Map<String, Object>> found = search(null, category == null ? null : num(category), null, null, null);
            // the promotion page asks with its promotion in cartShopId: only the sale pages that the promotion runs on
            Map<String, Object> engine = request.param("cartShopId") == null ? null : seedEntry("promotions", num(request.param("cartShopId")));
            if (engine != null) found.removeIf(product -> !promotionRunsOn(engine, product));
            int size = request.param("pageSize") == null ? 100 : (int) num(request.param("pageSize"));
            int start = (int) Math.max(0, num(request.param("page")) - 1) * size;
            List<Object> page = new ArrayList<>();
            for (int i = start; i < Math.min(found.size(), start + size); i++) {
                Map<String, Object> product = found.get(i);
                page.add(obj("SalePageId", num(product.get("id")), "Title", product.get("title"),
                        "Price", dbl(product.get("price")), "SalePageImageUrl", productImage(product)));
            }
            return returnCode("API0001", "", obj("SalePageList", page));
        }

        // member zone: card, loyalty points, display settings, reward point activities
        if (path.contains("/vipmember/getregistrationsettingtoggle/")) return returnCode("API0001", "", true);
        // after a login: the guest's favourites join the member's (answered with the member's name); no shop (PHP) first-download coupons
        if (path.endsWith("/vipmember/mergememberfavorites")) return request.member == null ? "" : String.valueOf(request.member.getOrDefault("name", ""));
        if (path.endsWith("/coupon/setmemberfirstdownloadcouponbyauto")) return returnCode("API0001", "", List.of());
        if (path.contains("/getvipmemberdisplaysettings/")) {
            return returnCode("API0001", "", obj("IsShowTotalTradesSum", true, "IsShowTierTradesSum", true,
                    "IsShowLoyaltyPointInfo", true, "IsShowPointExchangeECoupon", !seedList("pointExchangeCoupons").isEmpty(), "IsShowVipMemberInfo", true,
                    "IsEnableFavoriteLocation", false, "IsShowQuestionInsert", true, "IsRememberCreditCard", false));
        }
        if (path.contains("/vipmember/getvipmemberdata/")) {
            return request.member == null ? returnCode("API0002", "Please log in first.", null)
                    : returnCode("API0001", "", vipMemberData(request.member));
        }
        if (path.contains("/vipmember/getloyaltypoints/") || path.endsWith("/loyaltypoint/getpoints")) {
            return request.member == null ? returnCode("API0002", "Please log in first.", null)
                    : returnCode("API0001", "", loyaltyPoints(request.member));
        }
        if (path.contains("/vipmember/gettransaction/")) {
            // the member's point history: the seed's "pointHistory", newest first, then the orders placed here (1 point per NT$100)
            if (request.member == null) return returnCode("API0002", "Please log in first.", null);
            List<Object> all = new ArrayList<>();
            for (Map<String, Object> t : (List<Map<String, Object>>) request.member.getOrDefault("pointHistory", List.of())) {
                all.add(obj("Code", t.get("code"), "Date", netDate(str(t.get("date"))), "Points", num(t.get("points")),
                        "OccurType", t.get("type"), "DisplayForOccurType", t.get("typeText"), "DisplayForOrderId", t.get("orderId"),
                        "Description", t.get("description"), "DisplayForOccurInfo", t.get("info")));
            }
            for (Map<String, Object> order : orders) {
                if (!str(request.member.get("code")).equals(order.get("MemberCode"))) continue;
                all.add(0, obj("Code", order.get("TradesOrderCode"), "Date", "/Date(" + num(order.get("CreatedDateTime")) + "+0800)/",
                        "Points", (long) (dbl(order.get("TotalPrice")) / 100), "OccurType", "Transaction", "DisplayForOccurType", "Order",
                        "DisplayForOrderId", order.get("TradesOrderCode"), "Description", "Points of an order", "DisplayForOccurInfo", ""));
            }
            int from = (int) Math.min(all.size(), Math.max(0, num(request.param("startIndex"))));
            int to = (int) Math.min(all.size(), from + Math.max(0, num(request.param("maxCount"))));
            return returnCode("API0001", "", obj("TotalCount", all.size(), "TransactionList", new ArrayList<>(all.subList(from, to))));
        }
        if (path.contains("/vipmember/getistransactionlinkenable/")) {
            return returnCode("API0001", "", obj("IsLoyaltyPointsTransactionsLinkEnable", true));
        }
        if (path.endsWith("/vipmember/getmemberinfo")) { // the location wizard reward page's member code and phone
            if (request.member == null) return returnCode("API0002", "Please log in first.", null);
            return returnCode("API0001", "", obj("MemberId", num(request.member.get("id")), "MemberCode", request.member.get("code"),
                    "MemberCellPhone", request.member.get("phone")));
        }
        if (path.contains("/rewardpoint/getrewardpointlist/")) {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> reward : seedList("rewardPoints")) list.add(rewardPointEntry(reward, false));
            return returnCode("API0001", "", obj("RewardPointList", list));
        }
        if (path.contains("/rewardpoint/getrewardpointdetail/") || path.contains("/rewardpoint/getmemberrewardpoint/")) {
            Map<String, Object> reward = seedEntry("rewardPoints", num(last));
            if (reward == null) return returnCode("API0002", "No such reward point activity.", null);
            if (path.contains("/getrewardpointdetail/")) return returnCode("API0001", "", rewardPointEntry(reward, true));
            if (request.member == null) return returnCode("API0002", "Please log in first.", null);
            Object points = ((Map<?, ?>) reward.getOrDefault("memberPoints", Map.of())).get(memberKey(request));
            return returnCode("API0001", "", obj("MemberId", num(request.member.get("id")), "RewardPointId", num(last),
                    "MemberRewardPoint", points == null ? 0 : num(points)));
        }

        // e-coupons (ecoupon host): the seed coupons and the point-exchange ones, with this member's copies
        if (path.contains("/ecoupon/")) {
            Map<String, Object> coupon = eCoupon(num(request.param(path.endsWith("/getecoupondetail") ? "id" : "ecouponId")));
            String key = memberKey(request);
            if (path.endsWith("/getecoupondetail")) {
                return obj("ReturnCode", coupon == null ? "API0002" : "API0001", "Message", coupon == null ? "No such coupon." : "",
                        "ECouponDetail", coupon == null ? null : eCouponDetail(coupon, request));
            }
            // after a login: a member marked "firstDownload" (a new member) collects the seed's first-download coupons once
            if (path.endsWith("/setmemberfirstdownloadecouponbyauto")) {
                List<Object> given = new ArrayList<>();
                if (request.member != null && Boolean.TRUE.equals(request.member.remove("firstDownload"))) {
                    for (Map<String, Object> each : allECoupons()) {
                        if (!Boolean.TRUE.equals(each.get("firstDownload"))) continue;
                        if (java.time.LocalDate.parse(str(each.get("endDate"))).isBefore(java.time.LocalDate.now())) continue;
                        if (collected.computeIfAbsent(key, k -> new HashSet<>()).add(num(each.get("id")))) given.add(num(each.get("id")));
                    }
                }
                return returnCode("API0001", "", given);
            }
            if (path.endsWith("/getmemberecouponlist") || path.endsWith("/getpointexchangeecouponlist")) {
                boolean pointList = path.endsWith("/getpointexchangeecouponlist");
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> each : pointList ? seedList("pointExchangeCoupons") : allECoupons()) {
                    boolean mine = collected.getOrDefault(key, Set.of()).contains(num(each.get("id")));
                    Map<String, Object> detail = eCouponDetail(each, request);
                    String type = request.param("eCouponType");
                    if (pointList || (mine && (type == null || type.equalsIgnoreCase(str(detail.get("TypeDef")))))) list.add(detail);
                }
                return obj("ShopECouponList", List.of(obj("ECouponList", list)));
            }
            if (path.endsWith("/exchangepointcoupon")) {
                if (request.member == null) return returnCode("API0002", "Please log in first.", 0);
                if (coupon == null || coupon.get("exchangePointCost") == null) return returnCode("API0002", "No such coupon.", 0);
                long cost = num(coupon.get("exchangePointCost"));
                Set<Long> mine = collected.computeIfAbsent(key, k -> new HashSet<>());
                if (mine.contains(num(coupon.get("id")))) {
                    return returnCode("API0004", "You already have this coupon.", 0);
                }
                if (dbl(loyaltyPoints(request.member).get("TotalBalancePoint")) < cost) {
                    return returnCode("API0003", "Not enough points for this coupon.", 0);
                }
                mine.add(num(coupon.get("id")));
                spentPoints.merge(key, cost, Long::sum);
                return returnCode("API0001", "", slaveId(coupon, request));
            }
            if (path.endsWith("/getecouponverifycode")) {
                if (coupon == null || !collected.getOrDefault(key, Set.of()).contains(num(coupon.get("id")))) {
                    return returnCode("API0002", "You do not have this coupon.", null);
                }
                return returnCode("API0001", "", obj("ECouponId", num(coupon.get("id")), "ECouponSlaveId", slaveId(coupon, request),
                        "BarCodeTypeDef", "Code128", "BarCodeTimeStamp", System.currentTimeMillis(),
                        "IsUsingCustomVerificationCode", false, "ECouponCode", "EC" + num(coupon.get("id")) + "-" + key,
                        "UsingDateTime", null, "ExchangeLocationId", 0));
            }
            if (path.endsWith("/getmemberecouponstatuslist")) {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> each : allECoupons()) {
                    long id = num(each.get("id"));
                    if (!collected.getOrDefault(key, Set.of()).contains(id)) continue;
                    Map<String, Object> detail = eCouponDetail(each, request);
                    list.add(obj("ECouponId", id, "ECouponName", each.get("name"), "ECouponSlaveId", detail.get("SlaveId"),
                            "IsUsing", used.getOrDefault(key, Set.of()).contains(id), "UsingDateTime", null,
                            "UsingSource", "App", "UsingChannelType", "Online", "UsingEndDateTime", detail.get("UsingEndDateTime"),
                            "DiscountTypeDef", each.get("discountTypeDef"), "IsExchangeLocation", false,
                            "ExchangeLocationId", null, "ECouponTypeDef", detail.get("TypeDef")));
                }
                return returnCode("API0001", "", list);
            }
            if (path.endsWith("/getecouponapplicablecategorylist")) {
                if (coupon == null) return returnCode("API0002", "No such coupon.", null);
                if (coupon.get("categoryId") == null) return returnCode("API0001", "", ((Map<?, ?>) categoryList()).get("List"));
                Map<String, Object> category = null;
                for (Map<String, Object> each : categories) if (num(each.get("id")) == num(coupon.get("categoryId"))) category = each;
                return returnCode("API0001", "", category == null ? List.of() : List.of(categoryEntry(category, List.of())));
            }
            if (path.endsWith("/getecouponapplicablesalepagelist")) {
                long category = num(request.param("categoryId"));
                if (category == 0 && coupon != null && coupon.get("categoryId") != null) category = num(coupon.get("categoryId"));
                List<Map<String, Object>> found = coupon == null ? List.of() : search(null, category == 0 ? null : category, null, null, null);
                List<Object> cards = new ArrayList<>();
                long start = num(request.param("startIndex"));
                long max = request.param("maxCount") == null ? found.size() : num(request.param("maxCount"));
                for (int i = (int) start; i < found.size() && cards.size() < max; i++) {
                    Map<String, Object> product = found.get(i);
                    cards.add(obj("SalePageId", num(product.get("id")), "Title", product.get("title"),
                            "Price", dbl(product.get("price")), "SuggestPrice", dbl(product.get("suggestPrice")),
                            "SalePageImageUrl", productImage(product), "SalePageImageUrlList", List.of(productImage(product)),
                            "IsSoldOut", soldOut(product), "IsAppOnly", false, "Rank", i + 1, "SoldOutActionType", null));
                }
                return obj("TelreMex", cards, "TotalCount", found.size());
            }
        }

        // promotion engine (v3 promotion page): the seed promotions as engine promotions
        if (path.contains("/promotionengine/ismatcheduserscopes/")) {
            if (seedEntry("promotions", num(last)) == null) return returnCode("API0002", "No such promotion.", null);
            return returnCode("API0001", "", obj("MemberCardId", request.member == null ? 0 : memberCardId(request.member)));
        }
        if (path.contains("/promotionengine/getdetail/") && seg.length >= 5) {
            Map<String, Object> promotion = seedEntry("promotions", num(seg[4]));
            return promotion == null ? returnCode("API0002", "No such promotion.", null)
                    : returnCode("API0001", "", promotionEngineDetail(promotion));
        }
        if (path.endsWith("/promotionengine/calculate")) return promotionEngineCalculate(request);
        if (path.contains("/shoppingcart/getmatchedcart/")) {
            // the member's cart lines that the promotion (cartShopId) runs on, as the promotion basket's items
            Map<String, Object> engine = seedEntry("promotions", num(request.param("cartShopId")));
            List<Object> lines = new ArrayList<>();
            for (Map.Entry<Long, Integer> line : carts.getOrDefault(memberKey(request), new HashMap<>()).entrySet()) {
                Map<String, Object> sku = sku(line.getKey());
                Map<String, Object> product = skuOwner(line.getKey());
                if (engine == null || sku == null || product == null || !promotionRunsOn(engine, product)) continue;
                lines.add(obj("SalePageId", num(product.get("id")), "SaleProductSKUId", line.getKey(), "Qty", line.getValue(),
                        "Price", dbl(sku.get("price")), "SalePageImageUrl", productImage(product), "SkuDisplayTitle", sku.get("name"),
                        "SaleProductTitle", product.get("title"), "SalePagePromotionTags", List.of(), "MaxQty", stock(sku)));
            }
            return returnCode("API0001", "", lines);
        }

        // activities: the detail names the activity's web page on this server; an ended one answers API0003
        if (path.startsWith("/webapi/activity/getactivitydetail/")) {
            Map<String, Object> activity = seedEntry("activities", num(request.segments()[3]));
            if (activity == null || !Boolean.TRUE.equals(activity.get("open"))) return returnCode("API0003", "This activity has ended.", null);
            return returnCode("API0001", "", obj("Activity_ShopId", shopInfo.get("id"), "Activity_ShopName", shopInfo.get("name"),
                    "Activity_Id", activity.get("id"), "Activity_Name", activity.get("name"), "IsOfficial", false,
                    "Activity_Url", "http://127.0.0.1:" + port() + "/ActivityPage/" + activity.get("id")));
        }

        // stores
        if (path.endsWith("/locationv2/getnearbylocations")) return nearbyLocations(request);
        if (path.contains("/location") && (path.startsWith("/webapi/location/") || path.startsWith("/webapi/locationv2/"))) {
            Object answer = locations(request);
            if (answer != null) return answer;
        }

        // settings files the app reads at start
        if (path.startsWith("/configfile/") || path.startsWith("/appgen/")) return Map.of();
        if (path.endsWith("/currency-exchange-rate/currency.json")) {
            // CurrencyExchangeRate list: the rates of the shop's currencies against the shop's currency
            return List.of(obj("base", shopInfo.get("currency"), "date", "2026-12-14", "rates", shopInfo.get("exchangeRates")));
        }
        if (path.endsWith("/appnotification/appregister") || path.endsWith("/appnotification/updatetoken")) {
            return returnCode("API0001", "", null);
        }
        return null;
    }

    /** The seed's layout template items in the shape of LayoutTemplateData, in their order. */
    @SuppressWarnings("unchecked")
    private Object layoutTemplateData(String configId) {
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> layout : (List<Map<String, Object>>) seed.get("layoutTemplates")) {
            String id = layout.get("layoutCode") + "_" + layout.get("templateCode") + "_";
            if (!id.equalsIgnoreCase(configId)) continue;
            for (Map<String, Object> item : (List<Map<String, Object>>) layout.get("items")) {
                Map<String, Object> product = product(num(item.get("salePageId")));
                String picture = "layout-" + str(item.get("salePageId")) + ".png";
                items.add(obj("Title", item.get("title"), "SlaveTitle", item.get("slaveTitle"),
                        "SalePageId", item.get("salePageId"), "Link", item.get("link"),
                        "Price", product == null ? null : dbl(product.get("price")),
                        "SuggestPrice", product == null ? null : dbl(product.get("suggestPrice")),
                        "PicturePath", obj("FullUrl", imageUrl(picture), "RootUrl", imageUrl(""), "ImagePath", picture),
                        "TargetInfo", obj("TargetType", item.get("act"), "TargetId", item.get("salePageId")),
                        "DisplayDef", "Picture", "Order", num(item.get("order")), "Act", item.get("act"),
                        "Color", item.get("color"), "PicHeight", num(item.get("picHeight")),
                        "PicWidth", num(item.get("picWidth"))));
            }
        }
        return items;
    }

    /** The seed's member with this phone number (and country code, when given), or null. */
    private Map<String, Object> memberByPhone(String phone, String country) {
        for (Map<String, Object> member : members) {
            boolean phoneMatches = phone != null && phone.replaceAll("\\D", "").endsWith(
                    str(member.get("phone")).replaceAll("^0", ""));
            boolean countryMatches = country == null || country.isEmpty()
                    || country.replace("+", "").equals(str(member.get("countryCode")));
            if (phoneMatches && countryMatches) return member;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private Object countryProfiles() {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> country : (List<Map<String, Object>>) seed.get("countries")) {
            list.add(obj("Id", num(country.get("id")), "CountryCode", country.get("countryCode"),
                    "AliasCode", country.get("aliasCode"), "Name", country.get("name"),
                    "EnglishName", country.get("name"), "Pattern", country.get("pattern")));
        }
        return returnCode("API0001", "", list);
    }

    /** Verify codes the server sent (by "countryCode phone"), and the phones whose code was confirmed. */
    private final Map<String, String> verifyCodes = new HashMap<>();
    private final Set<String> verifiedPhones = new HashSet<>();
    private int codeCounter;

    /** The verify code last sent to this phone (the stand-in for the text message), or null. */
    public static synchronized String sentVerifyCode(String countryCode, String phone) {
        return shop == null ? null : shop.verifyCodes.get(countryCode + " " + phone);
    }

    private String sendVerifyCode(String countryCode, String phone) {
        String code = String.format("%04d", (Math.abs((countryCode + phone).hashCode()) + 7919 * ++codeCounter) % 10000);
        verifyCodes.put(countryCode + " " + phone, code);
        if (Boolean.getBoolean("shopserver.log")) System.out.println("shopserver: verify code for +" + countryCode + " " + phone + ": " + code);
        return code;
    }

    /** Sign-up, verify code, password reset and change, and the third-party register status. */
    private Object signUp(String action, Request request, HttpExchange exchange) {
        String countryCode = request.param("countryCode");
        String phone = request.param("cellPhone");
        switch (action) {
            case "loginnineyimemberwithtoken": {
                // the phone login of a new phone number (account: country code, countryCode: profile id, password: phone)
                String code = request.param("account");
                String cell = request.param("password");
                if (memberByPhone(cell, code) != null) return returnCode("API3152", "", null);
                sendVerifyCode(code, cell);
                return returnCode("API3001", "", null);
            }
            case "resendverifycode":
                sendVerifyCode(countryCode, phone);
                return returnCode("API3051", "", null);
            case "requestphoneverify":
                // a member's forgotten password: a code to the phone, then a new password
                if (memberByPhone(phone, countryCode) == null) return returnCode("API3159", "This phone number is not a member's.", null);
                sendVerifyCode(countryCode, phone);
                return returnCode("API3151", "", null);
            case "getphonedialverifystatus":
                // the shop verifies by text message only: no number to call
                return returnCode("API3042", "", "");
            case "confirmnineyimemberverifycode": {
                String sent = verifyCodes.get(countryCode + " " + phone);
                if (sent == null || !sent.equals(request.param("code"))) {
                    return returnCode("API3062", "The verify code is wrong.", null);
                }
                verifyCodes.remove(countryCode + " " + phone);
                verifiedPhones.add(countryCode + " " + phone);
                return returnCode("API3061", "", null);
            }
            case "finishnineyimemberregister":
            case "finishnineyimemberresetpassword": {
                boolean register = action.endsWith("register");
                if (!verifiedPhones.remove(countryCode + " " + phone)) {
                    return returnCode(register ? "API3082" : "API3162", "Verify your phone number first.", null);
                }
                String password = request.param("password");
                Map<String, Object> member = memberByPhone(phone, countryCode);
                if (member != null && Boolean.TRUE.equals(member.get("forceReset"))) {
                    if (str(member.get("password")).equals(password)) {
                        verifiedPhones.add(countryCode + " " + phone);
                        return returnCode("API3162", "The new password must differ from the old one.", null);
                    }
                    member.remove("forceReset");
                }
                if (member == null) member = newMember(phone, countryCode);
                member.put("password", password);
                return returnCode(register ? "API3081" : "API3161", "", logInSession(member, exchange));
            }
            // Facebook sign-in (the token of the sign-in stand-in): a member bound to it logs in; another one gives a
            // phone number, verifies it by a code, and is registered (or, for a known phone, bound) with that token
            case "getfacebookmemberregisterstatus": {
                String token = request.param("token");
                if (token == null || token.isEmpty()) return returnCode("API3109", "The Facebook sign-in failed.", null);
                return returnCode(memberByFacebook(token) != null ? "API3101" : "API3103", "", null);
            }
            case "loginfacebookmember": {
                Map<String, Object> member = memberByFacebook(request.param("token"));
                if (member == null) return returnCode("API3149", "This Facebook account is not a member yet.", null);
                return returnCode("API3141", "", logInSession(member, exchange));
            }
            case "createfacebookmemberregisterrequest": {
                String pattern = null;
                for (Map<String, Object> country : (List<Map<String, Object>>) seed.get("countries")) {
                    if (str(country.get("countryCode")).equals(countryCode)) pattern = str(country.get("pattern"));
                }
                if (phone == null || pattern == null || !phone.matches(pattern)) return returnCode("API3112", "The phone number is not valid.", null);
                sendVerifyCode(countryCode, phone);
                return returnCode(memberByPhone(phone, countryCode) != null ? "API3114" : "API3111", "", null);
            }
            case "confirmfacebookmemberverifycode": {
                String sent = verifyCodes.get(countryCode + " " + phone);
                if (sent == null || !sent.equals(request.param("code"))) return returnCode("API3122", "The verify code is wrong.", null);
                verifyCodes.remove(countryCode + " " + phone);
                Map<String, Object> member = memberByPhone(phone, countryCode);
                if (member == null) member = newMember(phone, countryCode);
                member.put("facebookToken", request.param("token"));
                return returnCode("API3121", "", logInSession(member, exchange));
            }
            case "changenineyimemberpassword": {
                Map<String, Object> member = request.member;
                if (member == null) return returnCode("API3179", "Log in first.", null);
                if (!str(member.get("password")).equals(request.param("oldPassword"))) {
                    return returnCode("API3172", "The current password is wrong.", null);
                }
                String next = request.param("newPassword");
                if (next == null || next.length() < 6) {
                    return returnCode("API3173", "The new password needs at least 6 characters.", null);
                }
                member.put("password", next);
                return returnCode("API3171", "Your password is changed.", null);
            }
            // the shop account (store card) login of a LocationMember shop: the card sign-in page's access token names
            // the card; a card bound to a member logs in, another goes on to phone verification (a new phone registers,
            // a known one is bound to the card); an expired card is refused with a link back to the sign-in page
            case "getshopthirdpartyauthinfo": {
                Map<String, Object> auth = (Map<String, Object>) seed.get("shopAccounts");
                return returnCode("API3261", "", obj("EnableThirdpartyAuthMember", auth != null, "ThirdpartyAuthTypeDef", "OAuth",
                        "ThirdpartyAuthButtonContent", auth == null ? null : auth.get("buttonContent"),
                        "ThirdPartyOAuthUrl", "http://127.0.0.1:" + port() + "/v2/Login/ThirdpartyOAuth"));
            }
            case "getthirdpartymemberregisterstatuswithtoken": {
                Map<String, Object> card = shopAccount(shopAccountTokens.get(request.param("accessToken")));
                if (card == null) return returnCode("API3249", "Your store card sign-in has ended. Please sign in again.", null);
                if (Boolean.TRUE.equals(card.get("expired"))) {
                    return returnCode("API3243", "This store card has expired. Please sign in with another card.", null);
                }
                String session = UUID.randomUUID().toString();
                shopAccountSessions.put(session, str(card.get("account")));
                return returnCode(memberByShopAccount(str(card.get("account"))) != null ? "API3241" : "API3242", "",
                        obj("authSessionToken", session, "IsThirdPartyNewRegistered", false));
            }
            case "loginthirdpartymember": {
                Map<String, Object> member = memberByShopAccount(shopAccountSessions.get(request.param("authSessionToken")));
                if (member == null) return returnCode("API3259", "Please sign in with your store card again.", null);
                return returnCode("API3251", "", logInSession(member, exchange));
            }
            case "createthirdpartymemberregisterrequest": {
                String account = shopAccountSessions.get(request.param("authSessionToken"));
                if (account == null) return returnCode("API3213", "Please sign in with your store card again.", null);
                String pattern = null;
                for (Map<String, Object> country : (List<Map<String, Object>>) seed.get("countries")) {
                    if (str(country.get("countryCode")).equals(countryCode)) pattern = str(country.get("pattern"));
                }
                if (phone == null || pattern == null || !phone.matches(pattern)) return returnCode("API3212", "The phone number is not valid.", null);
                Map<String, Object> member = memberByPhone(phone, countryCode);
                if (member != null && member.get("shopAccount") != null && !account.equals(member.get("shopAccount"))) {
                    return returnCode("API3219", "This phone number belongs to another store card.", null);
                }
                sendVerifyCode(countryCode, phone);
                return returnCode(member != null ? "API3214" : "API3211", "", null);
            }
            case "confirmthirdpartymemberverifycode": {
                String account = shopAccountSessions.get(request.param("authSessionToken"));
                if (account == null) return returnCode("API3223", "Please sign in with your store card again.", null);
                String sent = verifyCodes.get(countryCode + " " + phone);
                if (sent == null || !sent.equals(request.param("code"))) return returnCode("API3222", "The verify code is wrong.", null);
                verifyCodes.remove(countryCode + " " + phone);
                Map<String, Object> member = memberByPhone(phone, countryCode);
                if (member == null) member = newMember(phone, countryCode);
                member.put("shopAccount", account);
                return returnCode("API3221", "", logInSession(member, exchange));
            }
            default:
                return null;
        }
    }

    /** The seed's store card (shopAccounts.accounts) with this account, or null. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> shopAccount(String account) {
        Map<String, Object> auth = (Map<String, Object>) seed.get("shopAccounts");
        if (auth == null || account == null) return null;
        for (Map<String, Object> card : (List<Map<String, Object>>) auth.get("accounts")) if (account.equals(card.get("account"))) return card;
        return null;
    }

    /** The member bound to this store card, or null. */
    private Map<String, Object> memberByShopAccount(String account) {
        for (Map<String, Object> member : members) if (account != null && account.equals(member.get("shopAccount"))) return member;
        return null;
    }

    /**
     * The store card sign-in page (the shop's own account system, which the app opens in its web page): the cards
     * signed in on this device, one form each; sending one goes on to the success address with an access token,
     * which the app's page takes.
     */
    @SuppressWarnings("unchecked")
    private String shopAccountPage(Request request) {
        if (request.path.equals("/v2/login/thirdpartyoauthsuccess")) return page("Signed in", "<p id=\"signed-in\">Back to the shop app.</p>");
        String account = request.param("account");
        if ("POST".equals(request.method) && shopAccount(account) != null) {
            String token = "sat-" + UUID.randomUUID();
            shopAccountTokens.put(token, account);
            return "redirect:http://127.0.0.1:" + port() + "/v2/Login/ThirdpartyOAuthSuccess?shopId=" + num(shopInfo.get("id")) + "&access_token=" + token;
        }
        Map<String, Object> auth = (Map<String, Object>) seed.get("shopAccounts");
        StringBuilder body = new StringBuilder("<p>Choose your store card.</p>");
        for (Map<String, Object> card : auth == null ? List.<Map<String, Object>>of() : (List<Map<String, Object>>) auth.get("accounts")) {
            body.append("<form method=\"post\" action=\"/v2/Login/ThirdpartyOAuth\"><input type=\"hidden\" name=\"account\" value=\"")
                    .append(esc(card.get("account"))).append("\"><button type=\"submit\">").append(esc(card.get("name")))
                    .append(" (").append(esc(card.get("account"))).append(")</button></form>");
        }
        return page("Torla store card", body.toString());
    }

    private Map<String, Object> memberByFacebook(String token) {
        for (Map<String, Object> member : members) if (token != null && token.equals(member.get("facebookToken"))) return member;
        return null;
    }

    /** A new member with this phone number (its id, member code, the first tier, no points yet), added to the members. */
    private Map<String, Object> newMember(String phone, String countryCode) {
        Map<String, Object> member = new LinkedHashMap<>();
        member.put("id", (long) (members.size() + 1));
        member.put("code", String.format("M%07d", 600 + members.size()));
        member.put("countryCode", countryCode);
        member.put("phone", phone);
        member.put("name", "");
        member.put("email", "");
        member.put("tier", "Normal");
        member.put("loyaltyPoints", new ArrayList<>());
        members.add(member);
        return member;
    }

    /** Opens a session of the member (its cookie on the answer) and gives the member code. */
    private String logInSession(Map<String, Object> member, HttpExchange exchange) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, member);
        exchange.getResponseHeaders().add("Set-Cookie", "auth=" + token + "; Path=/; HttpOnly");
        return str(member.get("code"));
    }

    private Object login(Request request, HttpExchange exchange) {
        Map<String, Object> member = memberByPhone(request.param("cellPhone"), request.param("countryCode"));
        if (member != null && str(member.get("password")).equals(request.param("password"))) {
            if (Boolean.TRUE.equals(member.get("forceReset"))) {
                // the shop asks this member for a new password: the right old one stands for a verified phone
                verifiedPhones.add(request.param("countryCode") + " " + request.param("cellPhone"));
                return returnCode("API3024", "Please set a new password.", null);
            }
            String token = UUID.randomUUID().toString();
            sessions.put(token, member);
            // the guest's cart is taken over by the member
            Map<Long, Integer> guestCart = carts.remove("guest");
            if (guestCart != null) {
                carts.computeIfAbsent(str(member.get("code")), k -> new LinkedHashMap<>()).putAll(guestCart);
            }
            exchange.getResponseHeaders().add("Set-Cookie", "auth=" + token + "; Path=/; HttpOnly");
            return returnCode("API3091", "", str(member.get("code")));
        }
        return returnCode("API3092", "The phone number or the password is wrong.", null);
    }

    private Map<String, Object> addToCart(Request request) {
        long skuId = num(request.param("saleProductSKUId"));
        int qty = (int) Math.max(1, num(request.param("qty")));
        Map<String, Object> sku = sku(skuId);
        Map<String, Object> product = skuOwner(skuId);
        if (sku == null || product == null || num(product.get("id")) != num(request.param("salePageId"))) {
            return returnCode("API0002", "This item is not sold here.", null);
        }
        Map<Long, Integer> cart = carts.computeIfAbsent(memberKey(request), k -> new LinkedHashMap<>());
        int wanted = cart.getOrDefault(skuId, 0) + qty;
        if (wanted > stock(sku)) return returnCode("API0003", "Not enough stock.", null);
        cart.put(skuId, wanted);
        return returnCode("API0001", "", String.valueOf(cartCount(cart)));
    }

    private static int cartCount(Map<Long, Integer> cart) {
        int count = 0;
        for (int qty : cart.values()) count += qty;
        return count;
    }

    /** Whether the coupon's last day has passed. */
    private static boolean ended(Map<String, Object> coupon) {
        return java.time.LocalDate.parse(str(coupon.get("endDate"))).isBefore(java.time.LocalDate.now());
    }

    /** Cart totals with the shop's shipping rule and the collected coupon that the shopper picked (else the best one that applies), and the points used. */
    private Map<String, Object> cartTotals(String key) {
        Map<Long, Integer> cart = carts.getOrDefault(key, Map.of());
        double subtotal = 0;
        List<Object> lines = new ArrayList<>();
        for (Map.Entry<Long, Integer> line : cart.entrySet()) {
            Map<String, Object> sku = sku(line.getKey());
            Map<String, Object> product = skuOwner(line.getKey());
            if (sku == null || product == null) continue;
            double amount = dbl(sku.get("price")) * line.getValue();
            subtotal += amount;
            lines.add(obj("SalePageId", num(product.get("id")), "SaleProductSKUId", line.getKey(),
                    "Title", product.get("title"), "SkuName", sku.get("name"), "Qty", line.getValue(),
                    "Price", dbl(sku.get("price")), "Amount", amount, "PicUrl", productImage(product)));
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> shipping = (Map<String, Object>) seed.get("shipping");
        double fee = lines.isEmpty() || subtotal >= dbl(shipping.get("freeOver")) ? 0 : dbl(chosenDelivery(key).get("fee"));
        double discount = 0;
        Object couponId = null;
        Long chosen = couponChoice.get(key);
        for (long id : collected.getOrDefault(key, Set.of())) {
            if (used.getOrDefault(key, Set.of()).contains(id)) continue;
            Map<String, Object> coupon = coupon(id);
            if (coupon == null || subtotal < dbl(coupon.get("minPrice")) || lines.isEmpty() || ended(coupon)) continue;
            // a coupon of a category ("categoryId") takes its percent of that category's lines only
            List<Long> inCategory = coupon.get("categoryId") == null ? null : categoryAndChildren(num(coupon.get("categoryId")));
            double base = 0;
            for (Object line : lines) {
                Map<String, Object> l = (Map<String, Object>) line;
                if (inCategory == null || inCategory.contains(num(product(num(l.get("SalePageId"))).get("categoryId")))) base += dbl(l.get("Amount"));
            }
            double value = "Shipping".equals(coupon.get("kind")) ? fee
                    : dbl(coupon.get("discountPrice")) + base * dbl(coupon.get("discountPercent")) / 100.0;
            // the coupon the shopper picked, else the best one
            if (chosen != null ? chosen == id : value > discount) {
                discount = value;
                couponId = id;
            }
        }
        // the running promotions that the cart's lines report as reached (linePromotions), each its cartPromotion discount
        double promotionDiscount = 0;
        for (Object each : (List<Object>) seed.get("promotions")) {
            Map<String, Object> running = cartPromotion((Map<String, Object>) each, key);
            if (running != null) promotionDiscount += dbl(running.get("Discount"));
        }
        // loyalty points: 1 point takes NT$1 off what is left to pay
        double points = 0;
        Map<String, Object> member = null;
        for (Map<String, Object> each : members) if (key.equals(each.get("code"))) member = each;
        double balance = member == null ? 0 : dbl(loyaltyPoints(member).get("TotalBalancePoint"));
        if (Boolean.TRUE.equals(pointsChoice.get(key))) points = Math.min(balance, Math.max(0, subtotal + fee - discount - promotionDiscount));
        return obj("Lines", lines, "TotalQty", cartCount(cart), "SubTotal", subtotal, "ShippingFee", fee,
                "Discount", discount, "PromotionDiscount", promotionDiscount, "ECouponId", couponId, "Points", points, "PointBalance", balance,
                "TotalPrice", Math.max(0, subtotal + fee - discount - promotionDiscount - points),
                "Price", Math.max(0, subtotal + fee - discount - promotionDiscount - points));
    }

    /** A running seed promotion on the cart (one of a member tier only for a member of that tier): the cart's sale pages it
     *  runs on (promotionRunsOn), whether the cart holds its quantity of them (1 when it names none), and its discount
     *  (promotionDiscount) on those lines; null when it does not run. */
    private Map<String, Object> cartPromotion(Map<String, Object> promotion, String key) {
        if (ended(promotion) || str(promotion.get("startDate")).compareTo(java.time.LocalDate.now().toString()) > 0) return null;
        if (promotion.get("memberTier") != null
                && members.stream().noneMatch(m -> key.equals(m.get("code")) && promotion.get("memberTier").equals(m.get("tier")))) return null;
        Set<Long> pages = new HashSet<>();
        long qty = 0;
        double amount = 0;
        for (Map.Entry<Long, Integer> line : carts.getOrDefault(key, Map.of()).entrySet()) {
            Map<String, Object> sku = sku(line.getKey());
            Map<String, Object> product = skuOwner(line.getKey());
            if (sku == null || product == null || !promotionRunsOn(promotion, product)) continue;
            pages.add(num(product.get("id")));
            qty += line.getValue();
            amount += dbl(sku.get("price")) * line.getValue();
        }
        long needed = promotion.get("quantity") == null ? 1 : num(promotion.get("quantity"));
        boolean reached = !pages.isEmpty() && qty >= needed;
        double discount = !reached ? 0 : promotionDiscount(promotion, qty, needed, amount);
        return obj("SalePageIds", pages, "Reached", reached, "Discount", discount);
    }

    /** A reached promotion's discount on qty of its pieces that cost amount in all, for the cart (cartPromotion) and the
     *  promotion page's basket (promotionEngineCalculate) alike: the discountPrice for each full quantity of needed
     *  pieces, plus the discountPercent of the amount. */
    private static double promotionDiscount(Map<String, Object> promotion, long qty, long needed, double amount) {
        return dbl(promotion.get("discountPrice")) * (qty / needed) + Math.round(amount * dbl(promotion.get("discountPercent")) / 100);
    }

    /** The running promotions of the seed that run on this cart line's sale page (cartPromotion), as the line's promotions:
     *  matched when the cart reaches them. */
    @SuppressWarnings("unchecked")
    private List<Object> linePromotions(long salePageId, String key) {
        List<Object> list = new ArrayList<>();
        for (Object each : (List<Object>) seed.get("promotions")) {
            Map<String, Object> promotion = (Map<String, Object>) each;
            Map<String, Object> running = cartPromotion(promotion, key);
            if (running == null || !((Set<Long>) running.get("SalePageIds")).contains(salePageId)) continue;
            list.add(obj("PromotionId", num(promotion.get("id")), "Title", promotion.get("name"), "IsPromotionEngine", true,
                    "PromotionConditionTypeDef", "TotalQty",
                    "PromotionConditionDiscountTypeDef", promotion.get("discountPercent") != null ? "DiscountRate" : "DiscountPrice",
                    "IsConditionMatched", running.get("Reached"), "CalculateTypeDef", "Compatible", "EnabledDetailRedirect", true));
        }
        return list;
    }

    /** The member's cart in the shape of ShoppingCartV4's Data: one group of lines, the pay and shipping choices. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> shoppingCart(String key) {
        Map<String, Object> totals = cartTotals(key);
        List<Object> lines = new ArrayList<>();
        Set<Long> salePages = new HashSet<>();
        for (Object line : (List<Object>) totals.get("Lines")) {
            Map<String, Object> l = (Map<String, Object>) line;
            salePages.add((Long) l.get("SalePageId"));
            Map<String, Object> sku = sku((Long) l.get("SaleProductSKUId"));
            lines.add(obj("SalePageId", l.get("SalePageId"), "SaleProductSKUId", l.get("SaleProductSKUId"),
                    "SaleProductId", l.get("SalePageId"), "SalePageGroupSeq", 1, "Title", l.get("Title"),
                    "Qty", l.get("Qty"), "QtyLimit", Math.max(0, stock(sku)), "Price", l.get("Price"),
                    "TotalPrice", l.get("Amount"), "TotalPayment", l.get("Amount"), "AveragePayment", l.get("Price"),
                    "ECouponDiscount", 0, "PromotionDiscount", 0, "ReachQtyPromotionDiscount", 0, "TotalDiscount", 0,
                    "SKUPropertyDisplay", l.get("SkuName"), "PicUrl", l.get("PicUrl"), "IsLimit", false,
                    "TemperatureTypeDef", "Normal", "SaleProductShippingTypeDef", "Normal",
                    "PromotionList", linePromotions((Long) l.get("SalePageId"), key)));
        }
        double fee = dbl(totals.get("ShippingFee"));
        double subtotal = dbl(totals.get("SubTotal"));
        Map<String, Object> shipping = (Map<String, Object>) seed.get("shipping");
        // the seed's delivery types, one shipping row per profile (home delivery, store pickup); the picked one selected
        Map<String, Object> chosen = chosenDelivery(key);
        Map<String, List<Object>> profiles = new LinkedHashMap<>();
        Map<String, Object> chosenRow = null;
        List<Object> shippingTypes = new ArrayList<>();
        for (Object each : (List<Object>) shipping.get("deliveryTypes")) {
            Map<String, Object> type = (Map<String, Object>) each;
            double typeFee = lines.isEmpty() || subtotal >= dbl(shipping.get("freeOver")) ? 0 : dbl(type.get("fee"));
            List<Object> row = profiles.get(str(type.get("profile")));
            if (row == null) {
                row = new ArrayList<>();
                profiles.put(str(type.get("profile")), row);
                shippingTypes.add(obj("ShippingProfileTypeDef", type.get("profile"), "Name", type.get("profileName"),
                        "Fee", typeFee, "TotalFee", typeFee, "TotalPromotionDiscount", 0, "IsRecommand", shippingTypes.isEmpty(),
                        "DeliveryTypeList", row));
            }
            if (type == chosen) {
                chosenRow = (Map<String, Object>) shippingTypes.get(shippingTypes.size() - 1);
                chosenRow.put("Fee", typeFee);
                chosenRow.put("TotalFee", typeFee);
            }
            row.add(obj("Id", num(type.get("id")), "TypeName", type.get("name"), "FeeTypeDef", "Fixed", "Fee", typeFee,
                    "TotalFee", typeFee, "OverPrice", dbl(shipping.get("freeOver")), "IsReachFreeFee", typeFee == 0 && !lines.isEmpty(),
                    "ShippingProfileTypeDef", type.get("profile"), "TemperatureTypeDef", "Normal", "IsLowestFee", row.isEmpty(),
                    "IsSelected", type == chosen, "CanDefaultSelected", true, "ECouponDiscount", 0));
        }
        // the seed's pay types, the one picked last (else the first) selected
        List<Object> payTypes = new ArrayList<>();
        List<Object> payTypeDefs = new ArrayList<>();
        for (Object each : (List<Object>) shipping.get("payTypes")) {
            Map<String, Object> payType = (Map<String, Object>) each;
            Map<String, Object> displayPayType = obj("Id", payTypes.size() + 1, "DisplayName", payType.get("typeDesc"), "StatisticsTypeDef", payType.get("typeDef"),
                    "IsRecommand", payTypes.isEmpty(), "PayTypeList", List.of(obj("PayProfileTypeDef", payType.get("typeDef"),
                            "Name", payType.get("typeDesc"), "StatisticsTypeDef", payType.get("typeDef"))));
            // a card paid in installments: the number of them, the interest, and the banks that take it
            if (payType.get("installment") instanceof Map<?, ?> installment) {
                displayPayType.put("InstallmentType", obj("Id", installment.get("id"), "ShopId", num(shopInfo.get("id")),
                        "InstallmentId", installment.get("id"), "InstallmentDef", installment.get("installmentDef"),
                        "HasInterest", installment.get("hasInterest"), "InterestDisplayName", installment.get("interestDisplayName"),
                        "DisplayName", payType.get("typeDesc"), "BankList", installment.get("banks")));
            }
            payTypes.add(displayPayType);
            payTypeDefs.add(payType.get("typeDef"));
        }
        Map<String, Object> checkout = obj(
                "DisplayPayTypeList", payTypes,
                "OriginPayProfileTypeList", payTypeDefs,
                "DisplayShippingTypeList", shippingTypes,
                "IsTotalPriceOverShippingLimit", false, "IsTotalPriceOverPayTypeLimit", false,
                "IsTotalPriceUnderPayTypeLowerLimit", false);
        List<Object> myCoupons = new ArrayList<>();
        for (long id : collected.getOrDefault(key, Set.of())) {
            Map<String, Object> coupon = coupon(id);
            if (coupon == null || used.getOrDefault(key, Set.of()).contains(id) || ended(coupon)) continue;
            boolean meets = subtotal >= dbl(coupon.get("minPrice"));
            myCoupons.add(obj("Id", id, "ECouponId", id, "ECouponSlaveId", id, "Name", coupon.get("name"), "TicketDisplayText", coupon.get("name"),
                    "UseEndTimeWarningText", meets ? "Until " + coupon.get("endDate") : "Needs NT$" + num(coupon.get("minPrice")) + " or more",
                    "DiscountPrice", dbl(coupon.get("discountPrice")), "ECouponUsingMinPrice", dbl(coupon.get("minPrice")),
                    "IsShoppingCartItemsMeetRange", meets, "IsUsing", Long.valueOf(id).equals(totals.get("ECouponId"))));
        }
        double balance = dbl(totals.get("PointBalance"));
        Map<String, Object> loyaltyPoint = balance <= 0 ? null : obj("IsEnableOption", true, "MemberTotalBalancePoint", balance,
                "Points", balance, "DiscountPrice", Math.min(balance, subtotal + fee), "IsUsing", dbl(totals.get("Points")) > 0,
                "Description", "Use " + (long) balance + " points (1 point = NT$1)", "CheckoutPoints", totals.get("Points"),
                "CheckoutDiscountPrice", totals.get("Points"));
        Map<String, Object> data = obj("ShopId", num(shopInfo.get("id")), "ShopName", shopInfo.get("name"),
                "SalePageGroupList", lines.isEmpty() ? List.of() : List.of(obj("TelreMex", lines,
                        "TemperatureTypeDef", "Normal", "TotalQty", totals.get("TotalQty"), "TotalPrice", subtotal,
                        "TotalPayment", subtotal, "TotalFee", fee)),
                "CheckoutType", checkout, "TotalQty", totals.get("TotalQty"), "SalePageCount", salePages.size(),
                "TotalSalePageCount", salePages.size(), "TotalPrice", subtotal, "TotalFee", fee,
                "SubTotalPayment", subtotal, "SubTotalPaymentDisplay", subtotal, "ECouponDiscount", totals.get("Discount"),
                "PromotionDiscount", totals.get("PromotionDiscount"), "ReachQtyPromotionDiscount", 0, "ECouponList", myCoupons,
                "SelectedECouponSlaveId", totals.get("ECouponId"), "IsEnableECouponSelect", true,
                "LoyaltyPoint", loyaltyPoint, "TotalPayment", totals.get("TotalPrice"),
                "SelectedCheckoutPayTypeGroup", payTypes.get(Math.min(payChoice.getOrDefault(key, 0), payTypes.size() - 1)),
                "SelectedCheckoutShippingTypeGroup", chosenRow);
        // what the cart still lacks for the buy-extra threshold offers
        Map<String, Object> buyExtra = (Map<String, Object>) seed.get("buyExtra");
        if (buyExtra != null && buyExtra.get("threshold") instanceof Map<?, ?> threshold) {
            data.put("UnReachPurchaseExtraAmount", Math.max(0, dbl(threshold.get("amount")) - subtotal));
        }
        return data;
    }

    /** The cart's buy-extra offers: the seed's "buyExtra", or with isThreshold its "threshold" ones (added once the cart reaches
     *  the amount); a product with no stock left is left out, and an offer with no product left is not enabled. */
    @SuppressWarnings("unchecked")
    private Object buyExtra(Request request) {
        Map<String, Object> offer = (Map<String, Object>) seed.get("buyExtra");
        if (offer != null && Boolean.parseBoolean(request.param("isThreshold"))) offer = (Map<String, Object>) offer.get("threshold");
        List<Object> salePages = new ArrayList<>();
        for (Object id : offer == null ? List.of() : (List<Object>) offer.get("salePageIds")) {
            Map<String, Object> product = product(num(id));
            int left = 0;
            for (Map<String, Object> sku : product == null ? List.<Map<String, Object>>of() : skus(product)) left += Math.max(0, stock(sku));
            if (left == 0) continue;
            // the app puts "https:" before the picture's address
            salePages.add(obj("Id", num(id), "ShopId", num(shopInfo.get("id")), "Title", product.get("title"),
                    "Price", dbl(product.get("price")), "SuggestPrice", dbl(product.get("suggestPrice")),
                    "PicUrl", productImage(product).substring("http:".length()), "SalePageKindDef", "Normal"));
        }
        return returnCode("API0001", "", obj("Title", offer == null ? "" : offer.get("title"), "TelreMex", salePages,
                "Enabled", !salePages.isEmpty(), "AmountThreshold", offer == null ? 0 : dbl(offer.get("amount"))));
    }

    /** Remembers the pay type the shopper picked (the index into the seed's pay types) for the checkout. */
    private void choosePayType(Request request) {
        String index = request.param("selectedPayTypeIndex");
        if (index != null && num(index) >= 0) payChoice.put(memberKey(request), (int) num(index));
        // the coupon and the points use that the shopper picked, in the cart sent back for a calculation
        if (request.json != null && request.json.get("shoppingCart") instanceof Map<?, ?> cart && cart.get("Data") instanceof Map<?, ?> data) {
            if (data.get("SelectedECouponSlaveId") != null) couponChoice.put(memberKey(request), num(data.get("SelectedECouponSlaveId")));
            if (data.get("LoyaltyPoint") instanceof Map<?, ?> points) pointsChoice.put(memberKey(request), Boolean.TRUE.equals(points.get("IsUsing")));
        }
        // selectedDeliveryTypes: shipping row -> {delivery type id: picked}; the first one picked, rows in order
        if (request.json != null && request.json.get("selectedDeliveryTypes") instanceof Map<?, ?> rows) {
            for (Object row : new java.util.TreeMap<>(rows).values()) {
                if (!(row instanceof Map<?, ?> picks)) continue;
                for (Map.Entry<?, ?> pick : new java.util.TreeMap<>(picks).entrySet()) {
                    if (Boolean.TRUE.equals(pick.getValue())) {
                        deliveryChoice.put(memberKey(request), num(pick.getKey()));
                        return;
                    }
                }
            }
        }
    }

    /** The delivery type picked for the cart: the seed's entry (id, profile, name, fee), else the first. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> chosenDelivery(String key) {
        List<Object> types = (List<Object>) ((Map<String, Object>) seed.get("shipping")).get("deliveryTypes");
        for (Object type : types) {
            if (num(((Map<String, Object>) type).get("id")) == deliveryChoice.getOrDefault(key, 0L)) return (Map<String, Object>) type;
        }
        return (Map<String, Object>) types.get(0);
    }

    /** The pay type picked for the cart: the seed's entry (typeDef, typeDesc, needsCard). */
    @SuppressWarnings("unchecked")
    private Map<String, Object> chosenPayType(String key) {
        List<Object> payTypes = (List<Object>) ((Map<String, Object>) seed.get("shipping")).get("payTypes");
        return (Map<String, Object>) payTypes.get(Math.min(payChoice.getOrDefault(key, 0), payTypes.size() - 1));
    }

    /** Sets the quantity of one cart line (0 removes it), within the stock. */
    private Object updateQty(Request request) {
        long skuId = num(request.param("SaleProductSKUId"));
        int qty = (int) num(request.param("Qty"));
        Map<String, Object> sku = sku(skuId);
        Map<Long, Integer> cart = carts.computeIfAbsent(memberKey(request), k -> new LinkedHashMap<>());
        if (sku == null || !cart.containsKey(skuId)) return returnCode("API0002", "This item is not in the cart.", null);
        if (qty > stock(sku)) return returnCode("API0003", "Not enough stock.", null);
        if (qty <= 0) cart.remove(skuId);
        else cart.put(skuId, qty);
        return returnCode("API0001", "", String.valueOf(cartCount(cart)));
    }

    /** The cart's pictures under its one preview type (every seed item is shipped the normal way). */
    @SuppressWarnings("unchecked")
    private Object previewTypes(Request request) {
        List<Object> pictures = new ArrayList<>();
        for (Object line : (List<Object>) cartTotals(memberKey(request)).get("Lines")) {
            pictures.add(obj("PicUrl", ((Map<String, Object>) line).get("PicUrl")));
        }
        return returnCode("API0001", "", pictures.isEmpty() ? List.of()
                : List.of(obj("PreviewType", "Normal", "TelreMex", pictures)));
    }

    private Object cartPreview(Request request) {
        return returnCode("API0001", "", cartTotals(memberKey(request)));
    }

    /** Whether a staff board work passes the filters: for each filter, its key's value is one of the wanted ones. */
    private static boolean workMatches(Map<String, Object> work, Object workFilters) {
        boolean matches = true;
        if (workFilters instanceof List<?> filters) {
            for (Object f : filters) {
                if (!(f instanceof Map<?, ?> filter) || !(filter.get("data") instanceof List<?> wanted)) continue;
                Object value = "salePageId".equals(filter.get("key"))
                        ? work.get("salePageIds") : work.get(str(filter.get("key")));
                boolean any = false;
                for (Object w : wanted) {
                    if (value instanceof List<?> values) {
                        for (Object v : values) any |= str(v).equals(str(w));
                    } else {
                        any |= str(value) != null && str(value).equals(str(w));
                    }
                }
                matches &= any;
            }
        }
        return matches;
    }

    /** The pay-ready page (total, place-order button) and the page that places the order, for a session token. */
    @SuppressWarnings("unchecked")
    private String payPage(Request request) {
        String[] seg = request.segments();
        if (seg.length == 2 && "finish".equals(seg[1])) {
            for (Map<String, Object> order : orders) {
                if (!str(order.get("TradesOrderCode")).equals(request.param("TradesOrderCode"))) continue;
                return "<html><body><h1>Thank you</h1><p id=\"order\">Order " + order.get("TradesOrderCode")
                        + " is placed.</p><p id=\"status\">" + order.get("StatusDef") + "</p></body></html>";
            }
            return "<html><body><p>No such order.</p></body></html>";
        }
        Map<String, Object> member = seg.length >= 3 ? sessions.get(seg[2]) : null;
        if (member == null) return "<html><body><p>Your session has ended. Please log in again.</p></body></html>";
        String key = str(member.get("code"));
        if ("confirm".equals(seg[1])) {
            Map<String, Object> order = placeOrder(key);
            return order == null ? "<html><body><p>The cart is empty or out of stock.</p></body></html>"
                    : "redirect:http://127.0.0.1:" + port() + "/Pay/Finish?TradesOrderCode=" + order.get("TradesOrderCode");
        }
        Map<String, Object> totals = cartTotals(key);
        StringBuilder lines = new StringBuilder();
        for (Object line : (List<Object>) totals.get("Lines")) {
            Map<String, Object> item = (Map<String, Object>) line;
            lines.append("<li>").append(item.get("Title")).append(" x ").append(item.get("Qty")).append("</li>");
        }
        Map<String, Object> payType = chosenPayType(key);
        String card = Boolean.TRUE.equals(payType.get("needsCard"))
                ? "<p id=\"card\">The card is asked for by the payment service; no card is charged here.</p>" : "";
        return "<html><body><h1>" + payType.get("typeDesc") + "</h1>" + card + "<ul>" + lines + "</ul><p id=\"total\">Total: "
                + totals.get("TotalPrice") + "</p><form method=\"post\" action=\"/pay/confirm/" + seg[2]
                + "\"><button type=\"submit\">Place order</button></form></body></html>";
    }

    /** Places the member's cart as an order: stock goes down, the coupon is used, the cart is emptied. */
    private Map<String, Object> placeOrder(String key) {
        Map<String, Object> totals = cartTotals(key);
        Map<Long, Integer> cart = carts.getOrDefault(key, Map.of());
        if (cart.isEmpty()) return null;
        for (Map.Entry<Long, Integer> line : cart.entrySet()) {
            Map<String, Object> sku = sku(line.getKey());
            if (sku == null || stock(sku) < line.getValue()) return null;
        }
        for (Map.Entry<Long, Integer> line : cart.entrySet()) sold.merge(line.getKey(), line.getValue(), Integer::sum);
        if (totals.get("ECouponId") != null) {
            used.computeIfAbsent(key, k -> new HashSet<>()).add((Long) totals.get("ECouponId"));
        }
        if (dbl(totals.get("Points")) > 0) spentPoints.merge(key, (long) dbl(totals.get("Points")), Long::sum);
        Map<String, Object> order = obj("TradesOrderCode", "TG" + (100001 + orders.size()), "MemberCode", key,
                "StatusDef", Boolean.TRUE.equals(chosenPayType(key).get("needsCard")) ? "WaitingToPay" : "WaitingToShipping",
                "PayTypeDef", chosenPayType(key).get("typeDef"), "TotalPrice", totals.get("TotalPrice"),
                "Lines", totals.get("Lines"), "CreatedDateTime", System.currentTimeMillis());
        orders.add(order);
        carts.remove(key);
        return order;
    }

    private Object activeOrders(Request request) {
        if (request.member == null) return returnCode("API0002", "not logged in", null);
        List<Object> mine = new ArrayList<>();
        for (Map<String, Object> order : orders) if (memberKey(request).equals(order.get("MemberCode"))) mine.add(order);
        return returnCode("API0001", "", mine);
    }

    private Object categoryList() {
        List<Object> roots = new ArrayList<>();
        for (Map<String, Object> category : categories) {
            if (num(category.get("parentId")) != 0) continue;
            List<Object> children = new ArrayList<>();
            for (Map<String, Object> child : categories) {
                if (num(child.get("parentId")) == num(category.get("id"))) children.add(categoryEntry(child, List.of()));
            }
            roots.add(categoryEntry(category, children));
        }
        return obj("TotalCount", roots.size(), "List", roots);
    }

    private Map<String, Object> categoryEntry(Map<String, Object> category, List<Object> children) {
        int count = search(null, num(category.get("id")), null, null, null).size();
        return obj("CategoryId", num(category.get("id")), "Name", category.get("name"), "Sort", num(category.get("sort")),
                "Count", count, "IsParent", !children.isEmpty(), "ChildList", children);
    }

    /** A product's free gifts (seed "gifts": the gift's sale page id and quantity) as SalePageGift; a page the seed lacks is left out. */
    @SuppressWarnings("unchecked")
    private List<Object> saleGifts(Map<String, Object> product) {
        List<Object> gifts = new ArrayList<>();
        for (Map<String, Object> gift : (List<Map<String, Object>>) product.getOrDefault("gifts", List.of())) {
            Map<String, Object> page = product(num(gift.get("salePageId")));
            if (page == null) continue;
            gifts.add(obj("SalePageId", num(gift.get("salePageId")), "Title", page.get("title"),
                    "PicUrl", productImage(page).substring("http:".length()), "SellingQty", num(gift.get("qty"))));
        }
        return gifts;
    }

    private Map<String, Object> salePageInfo(long id) {
        Map<String, Object> product = product(id);
        if (product == null) return null;
        List<Object> skuList = new ArrayList<>();
        for (Map<String, Object> sku : skus(product)) {
            skuList.add(obj("SaleProductSKUId", num(sku.get("id")), "PropertyNameSet", sku.get("name"),
                    "Price", dbl(sku.get("price")), "SuggestPrice", dbl(sku.getOrDefault("suggestPrice", product.get("suggestPrice"))),
                    "SellingQty", Math.max(0, stock(sku)), "OnceQty", Math.min(10, Math.max(0, stock(sku)))));
        }
        return obj("Id", id, "ShopId", num(shopInfo.get("id")), "Title", product.get("title"),
                "SubTitle", product.get("description"), "CategoryId", num(product.get("categoryId")),
                "Price", dbl(product.get("price")), "SuggestPrice", dbl(product.get("suggestPrice")),
                "ImageList", List.of(obj("PicUrl", productImage(product))), "SKUPropertySetList", skuList,
                "MainImageList", mainImages(product), "HasSKU", skuList.size() > 1,
                "IsShowStockQty", true, "ShopCategoryId", num(product.get("categoryId")),
                "ShopCategoryText", categoryName(num(product.get("categoryId"))),
                "StatusDef", soldOut(product) ? "SoldOut" : "Normal", "IsSoldOut", soldOut(product),
                "Promotions", restPromotions(product), "ShortDescription", "<ul><li>" + product.get("description") + "</li></ul>",
                "SubDescript", "<ul><li>" + categoryName(num(product.get("categoryId"))) + "</li></ul>",
                "MajorList", List.of(obj("SKUList", skuTitles(product), "ShippingTypeDef", 0)),
                "IsAPPOnlyPromotion", false, "IsPurchaseExtra", false, "CanOverseaShipping", false,
                "IsShareToBuy", false, "IsHiddenSalePage", Boolean.TRUE.equals(product.get("hidden")),
                // product page: shop name, what a sold-out page offers (seed "soldOutActionType"), gifts, points pay, pay types
                "ShopName", shopInfo.get("name"), "SoldOutActionType",
                product.get("soldOutActionType") == null ? "NoRestock" : product.get("soldOutActionType"),
                "Gifts", saleGifts(product), "PointsPayPairs", List.of(), "IsPointsPayProduct", false,
                "PayProfileTypeDefList", payTypes(product), "InstallmentList", installments(product),
                "ShippingTypeList", saleShippingTypes());
    }

    /** The shop's delivery types (the seed's shipping.deliveryTypes) as a sale page's shipping types, each named with its fee. */
    @SuppressWarnings("unchecked")
    private List<Object> saleShippingTypes() {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> type : (List<Map<String, Object>>) ((Map<String, Object>) seed.get("shipping")).get("deliveryTypes")) {
            list.add(obj("Id", num(type.get("id")), "TypeName", type.get("name"), "FeeTypeDef", "Fixed", "Fee", dbl(type.get("fee")),
                    "ShippingProfileTypeDef", type.get("profile"), "IsEnabled", true,
                    "DisplayString", type.get("name") + " NT$" + num(type.get("fee"))));
        }
        return list;
    }

    /** The pay types of a sale page: the seed product's "payTypes", else a one-off credit card payment. */
    @SuppressWarnings("unchecked")
    private List<Object> payTypes(Map<String, Object> product) {
        return product.get("payTypes") instanceof List<?> list ? (List<Object>) list : List.of("CreditCardOnce");
    }

    /** The seed shop's credit card installment plans (InstallmentShopInstallmentList) that the sale page's price reaches. */
    @SuppressWarnings("unchecked")
    private List<Object> installments(Map<String, Object> product) {
        List<Object> list = new ArrayList<>();
        if (!payTypes(product).contains("CreditCardInstallment")) return list;
        for (Map<String, Object> plan : (List<Map<String, Object>>) shopInfo.getOrDefault("installments", List.of())) {
            double price = dbl(product.get("price"));
            if (price < dbl(plan.get("amountLimit"))) continue;
            long months = num(plan.get("months"));
            list.add(obj("Id", num(plan.get("id")), "ShopId", num(shopInfo.get("id")), "InstallmentId", num(plan.get("id")),
                    "InstallmentDef", months, "HasInterest", dbl(plan.get("rate")) > 0, "InstallmentRate", dbl(plan.get("rate")),
                    "InstallmentAmountLimit", num(plan.get("amountLimit")), "InterestDisplayName", plan.get("interestName"),
                    "DisplayName", months + " installments", "BankList", plan.get("banks"),
                    "EachInstallmentPrice", Math.ceil(price * (1 + dbl(plan.get("rate")) / 100) / months)));
        }
        return list;
    }

    private List<Object> skuTitles(Map<String, Object> product) {
        List<Object> titles = new ArrayList<>();
        for (Map<String, Object> sku : skus(product)) titles.add(obj("Title", sku.get("name")));
        return titles;
    }

    /** The promotions that run on a sale page, as the REST sale page info sends them (.NET dates). */
    @SuppressWarnings("unchecked")
    private List<Object> restPromotions(Map<String, Object> product) {
        List<Object> list = new ArrayList<>();
        for (Object found : salePagePromotions(product)) {
            Map<String, Object> promotion = (Map<String, Object>) found;
            Map<String, Object> seedPromotion = null;
            for (Map<String, Object> each : (List<Map<String, Object>>) seed.get("promotions")) {
                if (num(each.get("id")) == num(promotion.get("promotionId"))) seedPromotion = each;
            }
            list.add(obj("PromotionId", promotion.get("promotionId"), "Name", promotion.get("name"),
                    // the names of the app's PromotionType and PromotionDiscountType (a rate or an amount off)
                    "TypeDef", "Discount", "DiscountTypeDef",
                    "DiscountByPercent".equals(seedPromotion.get("typeDef")) ? "DiscountRate" : "DiscountPrice",
                    "StartDateTime", netDate(str(seedPromotion.get("startDate"))),
                    "EndDateTime", netDate(str(seedPromotion.get("endDate"))), "IsPromotionEngine", true,
                    // the row's tag before the name (as "Gift" and "Coupon" tag theirs): the TypeDef's word
                    "SalePagePromotionLabel", "Discount", "TargetRegionTypeDef", null,
                    "PromotionTargetMemberTierList", List.of()));
        }
        return list;
    }

    // ---- member zone, reward points, promotion engine

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> seedList(String name) {
        Object list = seed.get(name);
        return list == null ? List.of() : (List<Map<String, Object>>) list;
    }

    private Map<String, Object> seedEntry(String name, long id) {
        for (Map<String, Object> entry : seedList(name)) if (num(entry.get("id")) == id) return entry;
        return null;
    }

    /** The referee chosen under the key, or for a member the one of the seed (member "referee": storeId, employeeId). */
    @SuppressWarnings("unchecked")
    private long[] referee(String key, Map<String, Object> member) {
        if (!referees.containsKey(key) && member != null && member.get("referee") instanceof Map<?, ?> seeded) {
            referees.put(key, new long[] {num(seeded.get("storeId")), seeded.get("employeeId") == null ? 0 : num(seeded.get("employeeId"))});
        }
        return referees.get(key);
    }

    /** A store's staff member (seed store "employees") by id, or null. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> employee(Map<String, Object> store, long id) {
        if (store == null) return null;
        for (Map<String, Object> employee : (List<Map<String, Object>>) store.getOrDefault("employees", List.of())) {
            if (num(employee.get("id")) == id) return employee;
        }
        return null;
    }

    /** The member card of the member's tier: 1 for the first tier of the seed's "tiers", and so on. */
    private long memberCardId(Map<String, Object> member) {
        List<?> tiers = (List<?>) shopInfo.getOrDefault("tiers", List.of("Silver", "Gold"));
        return tiers.indexOf(member.get("tier")) + 1;
    }

    private double orderSum(String memberCode) {
        double sum = 0;
        for (Map<String, Object> order : orders) if (memberCode.equals(order.get("MemberCode"))) sum += dbl(order.get("TotalPrice"));
        return sum;
    }

    private Map<String, Object> vipMemberData(Map<String, Object> member) {
        String code = str(member.get("code"));
        Long lastOrder = null;
        for (Map<String, Object> order : orders) if (code.equals(order.get("MemberCode"))) lastOrder = num(order.get("CreatedDateTime"));
        String last = lastOrder == null ? null : "/Date(" + lastOrder + "+0800)/";
        return obj("MemberCode", code,
                "VipMemberInfo", obj("FullName", member.get("name"), "Gender", 0),
                "VipShopMemberCard", obj("Id", memberCardId(member), "Name", member.get("tier"),
                        "ShopId", num(shopInfo.get("id")), "BarcodeTypeDef", "Code128", "BarcodeValue", code,
                        "Benefits", member.get("tier") + " members earn 1 point per NT$100."),
                "TradesInfo", obj("MobileTradesSum", orderSum(code), "LastMobileTradesDateTime", last,
                        "LocationTradesSum", 0, "LastLocationTradesDateTime", null, "LastTradesDataUpdatedDateTime", member.getOrDefault("tradesUpdated", last)),
                "VipMember", obj("Id", num(member.get("id")), "MemberId", num(member.get("id")), "OuterId", code,
                        "ShopId", num(shopInfo.get("id")), "StatusTypeDef", member.getOrDefault("status", "Normal")),
                "VipMemberCustomRuleList", member.getOrDefault("customRules", List.of()), "VipMemberChannelList", List.of(), "FavoriteLocation", false);
    }

    /** The seed's point lots of the member, plus 1 point per NT$100 of the orders placed here (no expiry); points spent
     *  come off the lots that expire first, then off the order points. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> loyaltyPoints(Map<String, Object> member) {
        List<Object> lots = new ArrayList<>();
        double total = 0;
        Map<String, Object> earliest = null;
        long spent = spentPoints.getOrDefault(str(member.get("code")), 0L);
        List<Map<String, Object>> seedLots = new ArrayList<>((List<Map<String, Object>>) member.getOrDefault("loyaltyPoints", List.of()));
        seedLots.sort(Comparator.comparing(lot -> str(lot.get("expire"))));
        for (Map<String, Object> lot : seedLots) {
            long left = Math.max(0, num(lot.get("points")) - spent);
            spent -= Math.max(0, num(lot.get("points"))) - left;
            if (left <= 0) continue; // a used-up lot is not shown
            Map<String, Object> info = obj("BalancePoint", left, "ExpireDateTime", netDate(str(lot.get("expire"))));
            lots.add(info);
            total += left;
            if (earliest == null) earliest = info;
        }
        total += (long) (orderSum(str(member.get("code"))) / 100) - spent;
        return obj("TotalBalancePoint", total, "PointList", lots, "PointHistoryTabBarEnabled", true, "EarliestExpirationPoint", earliest);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> rewardPointEntry(Map<String, Object> reward, boolean detail) {
        Map<String, Object> entry = obj("Id", num(reward.get("id")), "Name", reward.get("name"),
                "ImageUrl", imageUrl("reward-" + num(reward.get("id")) + ".png"),
                "StartDate", netDate(str(reward.get("startDate"))), "EndDate", netDate(str(reward.get("endDate"))),
                "ExchangeStartDate", netDate(str(reward.get("exchangeStartDate"))),
                "ExchangeEndDate", netDate(str(reward.get("exchangeEndDate"))));
        if (!detail) return entry;
        List<Object> gifts = new ArrayList<>();
        for (Map<String, Object> gift : (List<Map<String, Object>>) reward.getOrDefault("gifts", List.of())) {
            gifts.add(obj("Id", num(gift.get("id")), "Name", gift.get("name"), "Point", num(gift.get("point")),
                    "BarCode", gift.get("barCode"), "BarCodeTypeDef", "Code_128",
                    "ImageUrl", imageUrl("gift-" + num(gift.get("id")) + ".png")));
        }
        List<Object> stores = new ArrayList<>();
        for (Object id : (List<Object>) reward.getOrDefault("storeIds", List.of())) {
            Map<String, Object> store = seedEntry("stores", num(id));
            if (store != null) stores.add(obj("LocationId", num(id), "LocationName", store.get("name"))); // unknown ids are skipped
        }
        entry.putAll(obj("Description", reward.get("description"), "Note", reward.get("note"),
                "RewardPointGiftList", gifts, "RewardPointStoreList", stores));
        return entry;
    }

    private List<Map<String, Object>> allECoupons() {
        List<Map<String, Object>> all = new ArrayList<>(coupons);
        all.addAll(seedList("pointExchangeCoupons"));
        return all;
    }

    private Map<String, Object> eCoupon(long id) {
        for (Map<String, Object> coupon : allECoupons()) if (num(coupon.get("id")) == id) return coupon;
        return null;
    }

    /** The member's copy of a coupon: coupon id and member id together, 0 when not collected. */
    private long slaveId(Map<String, Object> coupon, Request request) {
        long id = num(coupon.get("id"));
        if (request.member == null || !collected.getOrDefault(memberKey(request), Set.of()).contains(id)) return 0;
        return id * 1000 + num(request.member.get("id")) % 1000;
    }

    /** A seed coupon as ECouponDetail (TypeDef ECoupon, ShippingCoupon or GiftCoupon, from its kind). */
    private Map<String, Object> eCouponDetail(Map<String, Object> coupon, Request request) {
        String kind = str(coupon.get("kind"));
        String start = netDate(str(coupon.get("startDate"))), end = netDate(str(coupon.get("endDate")));
        return obj("Id", num(coupon.get("id")), "Name", coupon.get("name"), "Description", coupon.get("description"),
                "TypeDef", kind.endsWith("Coupon") ? kind : kind + "Coupon", "ShopId", num(shopInfo.get("id")),
                "ShopName", shopInfo.get("name"), "StartDateTime", start, "EndDateTime", end,
                "UsingStartDateTime", start, "UsingEndDateTime", end, "DiscountTypeDef", coupon.get("discountTypeDef"),
                "DiscountPrice", dbl(coupon.get("discountPrice")), "DiscountPercent", dbl(coupon.get("discountPercent")),
                "ECouponUsingMinPrice", dbl(coupon.get("minPrice")), "HasECouponUsingMinPrice", dbl(coupon.get("minPrice")) > 0,
                "QtyLimit", num(coupon.get("usageLimit")), "TotalQty", num(coupon.get("countLimit")),
                "IsOnline", true, "IsOffline", coupon.get("exchangePointCost") != null,
                "ExchangePointCost", dbl(coupon.get("exchangePointCost")), "SlaveId", slaveId(coupon, request),
                "IsUsing", used.getOrDefault(memberKey(request), Set.of()).contains(num(coupon.get("id"))),
                "IsApplicableForSomeProducts", coupon.get("categoryId") != null, "ImgUrl", imageUrl("coupon-" + num(coupon.get("id")) + ".png"),
                "ExchangeLocationIdList", List.of(), "IsExchangeLocation", false, "MemberTierLevel", List.of());
    }

    /** The engine type of a seed promotion: a rate off from one piece, or an amount off from its quantity. */
    private static String engineType(Map<String, Object> promotion) {
        return promotion.get("discountPercent") != null ? "DiscountReachPieceWithRate" : "DiscountReachPieceWithAmount";
    }

    private Map<String, Object> promotionEngineDetail(Map<String, Object> promotion) {
        String id = str(num(promotion.get("id")));
        return obj("PromotionId", num(promotion.get("id")), "Name", promotion.get("name"),
                "Description", promotion.get("description"), "PromotionEngineType", engineType(promotion),
                "StartDateTime", netDate(str(promotion.get("startDate"))), "EndDateTime", netDate(str(promotion.get("endDate"))),
                "IsRegular", false, "Rule", promotion.get("description"), "RuleList", List.of(promotion.get("description")),
                "DiscountDescription", promotion.get("description"), "NoteList", List.of(), "TargetRegionList", null,
                // the member level row: only a member tier's promotion has one (as the promotion lists' label)
                "PromotionTopLabel", promotion.get("memberTier") == null ? null : promotion.get("memberTier") + " members", "PromotionImageUrl", imageUrl("promotion-" + id + ".png"),
                "GroupList", List.of(obj("TagId", id, "Title", promotion.get("name"), "Description", promotion.get("description"))),
                "PromotionEngineMemberTierList", List.of(), "Prompts", List.of());
    }

    /** The basket of a promotion: its total before and after the discount of the promotion of its tags. */
    @SuppressWarnings("unchecked")
    private Object promotionEngineCalculate(Request request) {
        List<Map<String, Object>> lines = request.json == null ? List.of()
                : (List<Map<String, Object>>) request.json.getOrDefault("SalePageList", List.of());
        double total = 0;
        long pieces = 0;
        Map<String, Object> promotion = null;
        for (Map<String, Object> line : lines) {
            total += dbl(line.get("Price")) * num(line.get("Qty"));
            pieces += num(line.get("Qty"));
            for (Object tag : (List<Object>) line.getOrDefault("SalePagePromotionTags", List.of())) {
                if (promotion == null && !str(tag).isEmpty()) promotion = seedEntry("promotions", num(tag));
            }
        }
        // the promotion page's basket names its promotion in ShopId when its items carry no promotion tag
        if (promotion == null && request.json != null && request.json.get("ShopId") != null) {
            promotion = seedEntry("promotions", num(request.json.get("ShopId")));
        }
        // the promotion page's basket reads the shopping cart's codes (Success, PromotionEngineNoDiscount)
        if (promotion == null && !lines.isEmpty()) return returnCode("PromotionEngineNoDiscount", "No promotion for these items.", null);
        long needed = promotion == null || promotion.get("quantity") == null ? 1 : num(promotion.get("quantity"));
        boolean reached = pieces >= needed;
        double discount = !reached ? 0 : promotionDiscount(promotion, pieces, needed, total);
        String condition = "Buy " + needed + (needed == 1 ? " piece" : " pieces");
        return returnCode("Success", "", obj("PromotionConditionTitle", condition,
                "PromotionDiscountTitle", reached ? "save NT$" + (long) discount : "",
                "RecommendConditionTitle", reached ? "" : "Add " + (needed - pieces) + " more to save",
                // Tags: the basket's tag label, which the page shows as it is (the seed's promotions carry none)
                "Tags", "", "IsReachedDiscountThreshold", reached,
                "TotalPrice", total - discount, "TotalOriginalPrice", total));
    }

    /** A seed date (yyyy-MM-dd, Taipei time) in the .NET JSON form /Date(ms+0800)/. */
    private static String netDate(String date) {
        long ms = java.time.LocalDate.parse(date).atStartOfDay(java.time.ZoneOffset.ofHours(8)).toInstant().toEpochMilli();
        return "/Date(" + ms + "+0800)/";
    }

    private Map<String, Object> realTimeData(long id) {
        Map<String, Object> product = product(id);
        if (product == null) return null;
        double min = Double.MAX_VALUE;
        double max = 0;
        List<Object> skuPrices = new ArrayList<>();
        for (Map<String, Object> sku : skus(product)) {
            double price = dbl(sku.get("price"));
            min = Math.min(min, price);
            max = Math.max(max, price);
            skuPrices.add(obj("SkuId", num(sku.get("id")), "Price", price, "SuggestPrice", dbl(product.get("suggestPrice"))));
        }
        return obj("SuggestPrice", dbl(product.get("suggestPrice")), "Price", dbl(product.get("price")),
                "MinSuggestPrice", dbl(product.get("suggestPrice")), "MaxSuggestPrice", dbl(product.get("suggestPrice")),
                "MinPrice", min, "MaxPrice", max, "SKUPriceList", skuPrices,
                "StatusDef", soldOut(product) ? "SoldOut" : "Normal");
    }

    @SuppressWarnings("unchecked")
    private Object salePagesByIds(Request request) {
        List<Object> found = new ArrayList<>();
        String ids = request.param("ids");
        List<Object> idList = ids != null ? new ArrayList<>(List.of((Object[]) ids.split(",")))
                : request.json != null && request.json.get("ids") instanceof List ? (List<Object>) request.json.get("ids")
                : List.of();
        for (Object id : idList) {
            Map<String, Object> info = salePageInfo(num(String.valueOf(id).trim()));
            if (info != null) found.add(info);
        }
        return returnCode("API0001", "", found);
    }

    private Map<String, Object> couponItem(Map<String, Object> coupon, Request request) {
        String key = memberKey(request);
        long id = num(coupon.get("id"));
        boolean taken = collected.getOrDefault(key, Set.of()).contains(id);
        // dates as the shop coupon screens read them (yyyy/MM/dd HH:mm:ss); the store's coupons are used by a code
        String start = str(coupon.get("startDate")).replace('-', '/') + " 00:00:00", end = str(coupon.get("endDate")).replace('-', '/') + " 23:59:59";
        Map<String, Object> element = obj("id", id, "name", coupon.get("name"), "description", coupon.get("description"),
                "count_limit", num(coupon.get("countLimit")), "usage_limit", num(coupon.get("usageLimit")),
                "use_start_date", start, "use_end_date", end, "type_id", 1, "store", shopInfo.get("name"),
                "location_coupon_use_duration_type", "ByCouponUsingStartEndDate", "serial_number_origin_type", "Code",
                "kind", coupon.get("kind"), "isEnabled", true, "user_take_status", taken, "user_coupon_id", taken ? id : null,
                "user_usage_status", used.getOrDefault(key, Set.of()).contains(id));
        return obj("id", id, "coupon", element, "shop", obj("id", num(shopInfo.get("id")), "title", shopInfo.get("name")),
                "content", obj("title", coupon.get("name"), "uuid", "coupon-" + id), "start_date", start, "end_date", end);
    }

    private Object couponFeed(Request request, boolean mine) {
        List<Object> feed = new ArrayList<>();
        for (Map<String, Object> coupon : coupons) {
            if (mine && !collected.getOrDefault(memberKey(request), Set.of()).contains(num(coupon.get("id")))) continue;
            feed.add(couponItem(coupon, request));
        }
        return obj("feed", feed);
    }

    /** The answer PhpCouponTakeResponse parses: status "success" with the member's copy, else a code and why. */
    private Object takeCoupon(Request request) {
        if (request.member == null) return takeFailure("APIC2003", "Please log in first.");
        long id = num(request.param("couponId"));
        Map<String, Object> coupon = coupon(id);
        if (coupon == null) return takeFailure("APIC2002", "No such coupon.");
        if (java.time.LocalDate.parse(str(coupon.get("endDate"))).isBefore(java.time.LocalDate.now())) {
            return takeFailure("APIC2005", "This coupon has ended.");
        }
        int taken = 0;
        for (Set<Long> set : collected.values()) if (set.contains(id)) taken++;
        long limit = num(coupon.get("countLimit"));
        if (limit > 0 && taken >= limit) return takeFailure("APIC2004", "All coupons are taken.");
        if (!collected.computeIfAbsent(memberKey(request), k -> new HashSet<>()).add(id)) {
            return takeFailure("APIC2001", "You already have this coupon.");
        }
        return obj("status", "success", "return_code", "APIC0001", "message", "",
                "data", obj("is_taken", true, "is_used", used.getOrDefault(memberKey(request), Set.of()).contains(id),
                        "use_start_date", coupon.get("startDate") + "T00:00:00",
                        "use_end_date", coupon.get("endDate") + "T23:59:59",
                        "location_coupon_use_duration_type", "ByCouponUsingStartEndDate"));
    }

    private static Map<String, Object> takeFailure(String code, String message) {
        return obj("status", "fail", "return_code", code, "message", message, "data", null);
    }

    private Object useCoupon(Request request) {
        long id = num(request.param("couponId"));
        String key = memberKey(request);
        if (!collected.getOrDefault(key, Set.of()).contains(id)) return obj("status", "fail", "msg", "Not collected.");
        if (!used.computeIfAbsent(key, k -> new HashSet<>()).add(id)) {
            return obj("status", "fail", "msg", "Already used.");
        }
        return couponCode(id, key);
    }

    /** The answer PhpCouponUseStatus parses: the code to show at the counter of a coupon the member used. */
    private Object couponCode(long id, String key) {
        if (!used.getOrDefault(key, Set.of()).contains(id)) return obj("status", "fail", "msg", "Not used yet.");
        return obj("status", "success", "msg", "", "coupon", obj("serial_number_origin_type", "Code", "serial_number_limit", 1,
                "serial_number1", "SN" + id + "-" + key));
    }

    @SuppressWarnings("unchecked")
    private static List<Object> filterTypes(Object seedTypes) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> type : (List<Map<String, Object>>) seedTypes) {
            list.add(typed("FilterType", "typeDef", type.get("typeDef"), "typeDesc", type.get("typeDesc")));
        }
        return list;
    }

    /** The shop's introduction: name, note, its first top-level category and the promotions that run. */
    @SuppressWarnings("unchecked")
    private Object shopIntroduction() {
        long categoryId = 0;
        for (Map<String, Object> category : (List<Map<String, Object>>) seed.get("categories")) {
            if (num(category.get("parentId")) == 0) { categoryId = num(category.get("id")); break; }
        }
        Map<String, Object> list = (Map<String, Object>) ((Map<String, Object>) promotionList()).get("Data");
        return obj("ShopIntroduceEntity", obj("ShopName", shopInfo.get("name"), "ShopNote", shopInfo.get("note"),
                "OnlineCRMCode", null, "CategoryId", categoryId, "ECouponList", List.of(), "PromotionList", list.get("List")));
    }

    @SuppressWarnings("unchecked")
    private Object promotionList() {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> promotion : (List<Map<String, Object>>) seed.get("promotions")) {
            list.add(obj("PromotionId", num(promotion.get("id")), "Name", promotion.get("name"),
                    "TypeDef", promotion.get("typeDef"), "Description", promotion.get("description"),
                    "StartDateTime", promotion.get("startDate"), "EndDateTime", promotion.get("endDate")));
        }
        return returnCode("API0001", "", obj("List", list));
    }

    /**
     * The promotion lists (PromotionV2/GetList): the promotions that have not ended, of one kind (typeDef "All", the
     * loyalty offers of a member card "CrmMemberTierTotalPrice" (the card asked for, else the member's), or "region"),
     * newest first or those ending first, one page (startIndex, maxCount) and the count of all that match.
     */
    @SuppressWarnings("unchecked")
    private Object promotionDiscountList(Request request) {
        String kind = String.valueOf(request.param("typeDef"));
        Long card = request.param("crmShopMemberCardId") != null ? (Long) num(request.param("crmShopMemberCardId"))
                : request.member != null ? (Long) memberCardId(request.member) : null;
        List<?> tiers = (List<?>) shopInfo.getOrDefault("tiers", List.of("Silver", "Gold"));
        String today = java.time.LocalDate.now().toString();
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> promotion : (List<Map<String, Object>>) seed.get("promotions")) {
            if (str(promotion.get("endDate")).compareTo(today) < 0) continue;
            boolean matches = switch (kind) {
                case "CrmMemberTierTotalPrice" -> promotion.get("memberTier") != null && card != null
                        && tiers.indexOf(promotion.get("memberTier")) + 1 == card;
                case "region" -> promotion.get("region") != null;
                default -> true;
            };
            if (matches) found.add(promotion);
        }
        boolean endingFirst = "ComingToEnd".equals(request.param("orderBy"));
        found.sort(endingFirst ? Comparator.comparing((Map<String, Object> each) -> str(each.get("endDate")))
                : Comparator.comparing((Map<String, Object> each) -> str(each.get("startDate"))).reversed());
        int start = request.param("startIndex") == null ? 0 : (int) num(request.param("startIndex"));
        int max = request.param("maxCount") == null ? 50 : (int) num(request.param("maxCount"));
        List<Object> page = new ArrayList<>();
        for (int i = start; i < Math.min(found.size(), start + max); i++) {
            Map<String, Object> promotion = found.get(i);
            List<Object> images = new ArrayList<>();
            for (Map<String, Object> product : (List<Map<String, Object>>) seed.get("products")) {
                if (promotionRunsOn(promotion, product)) images.add(obj("SalePageImageUrl", productImage(product)));
            }
            page.add(obj("PromotionId", num(promotion.get("id")), "Name", promotion.get("name"),
                    "TopBlockText", promotion.get("region") == null ? null : "In our " + promotion.get("region") + " stores",
                    "PromotionTopLabel", promotion.get("description"),
                    "PromotionLabelList", promotion.get("memberTier") == null ? List.of() : List.of(promotion.get("memberTier") + " members"),
                    "StartDateTime", netDate(str(promotion.get("startDate"))), "EndDateTime", netDate(str(promotion.get("endDate"))),
                    "ExtraDateTimeText", null, "TelreMex", images, "IsPromotionEngine", true,
                    "IsStoreOnlyPromotion", Boolean.TRUE.equals(promotion.get("storeOnly"))));
        }
        return returnCode("API0001", "", obj("PromotionList", page, "PromotionCount", found.size()));
    }

    // ---- stores (part "store"): O2O location list and detail (v1), retail pickup lists (v2), city areas

    /**
     * The location requests of the O2O store screens (webapi/Location/...) and of the retail pickup
     * screens (webapi/LocationV2/...); null for any other path. v1 sends a store without coordinates
     * with null ones, v2 with empty strings.
     */
    @SuppressWarnings("unchecked")
    private Object locations(Request request) {
        String[] seg = request.segments();
        String name = seg.length > 2 ? seg[2] : "";
        boolean v2 = "locationv2".equals(seg[1]);
        List<Map<String, Object>> all = (List<Map<String, Object>>) seed.get("stores");
        if (name.equals("getcityarealist")) {
            boolean retailOnly = "true".equalsIgnoreCase(request.param("isEnableRetailStore"));
            List<Object> cities = new ArrayList<>();
            for (Map<String, Object> city : (List<Map<String, Object>>) seed.get("cityAreas")) {
                List<Object> areas = new ArrayList<>();
                for (Map<String, Object> area : (List<Map<String, Object>>) city.get("areas")) {
                    areas.add(obj("CityId", num(city.get("id")), "Id", num(area.get("id")), "Title", area.get("title"),
                            "ZipCode", num(area.get("zipCode"))));
                }
                if (!retailOnly || storesWhere(all, "cityId", num(city.get("id")), true).size() > 0) {
                    cities.add(obj("Id", num(city.get("id")), "Title", city.get("title"), "AreaList", areas));
                }
            }
            return returnCode("API0001", "", obj("List", cities, "OverseaLocationExists", false));
        }
        if (name.equals("getlocationdetail") && seg.length > 3) {
            for (Map<String, Object> store : all) {
                if (num(store.get("id")) == num(seg[3])) return returnCode("API0001", "", location(store, v2));
            }
            return returnCode("API0002", "No such location.", null);
        }
        boolean retailOnly = "true".equalsIgnoreCase(request.param("isEnableRetailStore"));
        List<Map<String, Object>> found;
        if (name.equals("getlocationlist")) {
            found = retailOnly ? storesWhere(all, null, 0, true) : new ArrayList<>(all);
            String lat = request.param("lat"), lon = request.param("lon");
            if (lat != null && lon != null) {
                double la = dbl(lat), lo = dbl(lon);
                found.sort(Comparator.comparingDouble(store -> store.get("latitude") == null ? Double.MAX_VALUE
                        : Math.hypot(dbl(store.get("latitude")) - la, dbl(store.get("longitude")) - lo)));
            }
        } else if (name.equals("getoversealocationlist")) {
            found = new ArrayList<>(); // every store of the seed is a domestic one
        } else if (name.equals("getlocationlistbyarea") || name.equals("getlocationlistbycity")) {
            String key = name.endsWith("area") ? "areaId" : "cityId";
            long id = v2 ? num(request.param(key)) : num(seg.length > 4 ? seg[4] : "0");
            found = storesWhere(all, key, id, retailOnly);
        } else if (name.equals("querylocationlist")) {
            String needle = str(request.param("searchKey")).toLowerCase(Locale.ROOT);
            found = new ArrayList<>();
            for (Map<String, Object> store : storesWhere(all, null, 0, retailOnly)) {
                if ((str(store.get("name")) + " " + str(store.get("address"))).toLowerCase(Locale.ROOT).contains(needle)) found.add(store);
            }
        } else {
            return null;
        }
        int start = request.param("startIndex") == null ? 0 : (int) num(request.param("startIndex"));
        int max = request.param("maxCount") == null ? found.size() : (int) num(request.param("maxCount"));
        List<Object> list = new ArrayList<>();
        for (int i = start; i < found.size() && list.size() < max; i++) list.add(location(found.get(i), v2));
        if (name.equals("querylocationlist")) return returnCode("API0001", "", obj("TotalCount", found.size(), "LocationList", list));
        return returnCode("API0001", "", obj("StoreSort", false, "LocationCount", found.size(), "List", list));
    }

    /** The shop information tabs (ShopInformation): introduction, shopping notice, customer services. */
    @SuppressWarnings("unchecked")
    private Object shopInformation() {
        Map<String, Object> info = (Map<String, Object>) seed.get("shopInformation");
        List<Object> services = new ArrayList<>();
        for (Map<String, Object> service : (List<Map<String, Object>>) info.get("customerServices")) {
            services.add(obj("Type", service.get("type"), "Name", service.get("name"), "Link", service.get("link"),
                    "DisplayTime", service.get("displayTime"), "Note", service.get("note")));
        }
        return returnCode("API0001", "", obj("CustomerServiceList", services,
                "ShopIntroduceData", obj("ShopSummary", shopInfo.get("note"), "SupplierName", info.get("supplierName"),
                        "SupplierCompanyPhone", info.get("supplierPhone"), "SupplierCompanyCity", info.get("supplierCity"),
                        "SupplierCompanyDistrict", info.get("supplierDistrict"), "SupplierCompanyAddress", info.get("supplierAddress")),
                "ShopShoppingNoticeData", obj("ShopId", num(shopInfo.get("id")), "PaymentContent", info.get("paymentContent"),
                        "ShippingContent", info.get("shippingContent"), "ChangeReturnContent", info.get("changeReturnContent"),
                        "ShoppingNoticeHtml", info.get("shoppingNoticeHtml")),
                "ShopFunction", obj()));
    }

    /** Stores whose field key (cityId/areaId; none when null) equals id, only retail pickup ones when retailOnly. */
    private static List<Map<String, Object>> storesWhere(List<Map<String, Object>> all, String key, long id, boolean retailOnly) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> store : all) {
            if (key != null && num(store.get(key)) != id) continue;
            if (retailOnly && !Boolean.TRUE.equals(store.get("retailPickup"))) continue;
            found.add(store);
        }
        return found;
    }

    /** One store in the shape of LocationListDataList (and LocationListBySearch's Location). */
    private Map<String, Object> location(Map<String, Object> store, boolean v2) {
        Object lat = store.get("latitude") == null ? (v2 ? "" : null) : str(store.get("latitude"));
        Object lon = store.get("longitude") == null ? (v2 ? "" : null) : str(store.get("longitude"));
        Map<String, Object> out = obj("Id", num(store.get("id")), "ShopId", num(shopInfo.get("id")), "Name", store.get("name"),
                "Address", store.get("address"), "CityId", num(store.get("cityId")), "CityName", store.get("city"),
                "AreaId", num(store.get("areaId")), "AreaName", store.get("area"), "TelPrepend", "", "Tel", store.get("phone"),
                "Latitude", lat, "Longitude", lon, "NormalTime", store.get("openHours"), "WeekendTime", store.get("weekendHours"),
                "OperationTime", store.get("openHours"), "Introduction", store.get("introduction"), "Remark", "",
                "IsAvailableLocationPickup", Boolean.TRUE.equals(store.get("retailPickup")),
                "IsEnableRetailStore", Boolean.TRUE.equals(store.get("retailPickup")), "IsDelete", false, "Status", "Normal",
                "GalleryList", List.of(), "Distance", "");
        return out;
    }

    /** Stores of the seed, the nearest to the given point first, filtered by an address keyword and retail pickup. */
    @SuppressWarnings("unchecked")
    private Object nearbyLocations(Request request) {
        String keyword = request.param("Address");
        boolean retailOnly = "true".equalsIgnoreCase(request.param("IsEnabledRetailStore"));
        Double lat = request.param("Latitude") == null ? null : dbl(request.param("Latitude"));
        Double lng = request.param("Longitude") == null ? null : dbl(request.param("Longitude"));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> store : (List<Map<String, Object>>) seed.get("stores")) {
            if (keyword != null && !keyword.isBlank()
                    && !str(store.get("address")).toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))) continue;
            if (retailOnly && !Boolean.TRUE.equals(store.get("retailPickup"))) continue;
            found.add(store);
        }
        if (lat != null && lng != null) {
            found.sort(Comparator.comparingDouble(store -> Math.hypot(dbl(store.get("latitude")) - lat,
                    dbl(store.get("longitude")) - lng)));
        }
        long take = request.param("TakeCount") == null ? 0 : num(request.param("TakeCount"));
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> store : found) {
            if (take > 0 && list.size() >= take) break;
            list.add(obj("Id", num(store.get("id")), "Name", store.get("name"), "CityName", store.get("city"),
                    "Address", store.get("address"), "NormalTime", store.get("openHours"),
                    "WeekendTime", store.get("weekendHours"), "Latitude", dbl(store.get("latitude")),
                    "Longitude", dbl(store.get("longitude")), "IsEnableRetailStore", Boolean.TRUE.equals(store.get("retailPickup"))));
        }
        return obj("ReturnCode", "API0001", "Message", "", "LocationList", list);
    }

    @SuppressWarnings("unchecked")
    private List<Object> stores() {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> store : (List<Map<String, Object>>) seed.get("stores")) {
            list.add(obj("Id", num(store.get("id")), "Name", store.get("name"), "Address", store.get("address"),
                    "Tel", store.get("phone"), "Latitude", dbl(store.get("latitude")),
                    "Longitude", dbl(store.get("longitude")), "NormalTime", store.get("openHours")));
        }
        return list;
    }

    // ---- member web pages (orders, invoices, regular orders, questions, privacy) and notifications

    /** The member web pages that the app's WebView screens load; null when the path is none of them. */
    @SuppressWarnings("unchecked")
    private String webPage(Request request) {
        String path = request.path;
        if (path.startsWith("/activitypage/")) {
            Map<String, Object> activity = seedEntry("activities", num(request.segments()[1]));
            return activity == null ? null : page(str(activity.get("name")), "<p id=\"activity\">" + esc(activity.get("description")) + "</p>");
        }
        boolean known = path.equals("/v2/tradesorder/tradesorderlist") || path.startsWith("/v2/tradesorder/tradesorderdetail/")
                || path.startsWith("/tradesorder/tradesorderdetail/") || path.equals("/myaccount/invoicebooks")
                || path.startsWith("/invoice/invoicedetail/") || path.startsWith("/v2/invoice/invoicedetail/")
                || path.equals("/v2/regularorder/list") || path.equals("/v2/question/list") || path.startsWith("/v2/question/insert")
                || path.equals("/myaccount/privacy") || path.startsWith("/shop/introduce/") || path.equals("/v2/vipmember/memberright")
                || path.equals("/v2/vipmember/memberleveldescription") || path.equals("/v2/vipmember/loyaltypointrule");
        if (!known) return null;
        Map<String, Object> pages = (Map<String, Object>) seed.get("webPages");
        if (path.startsWith("/shop/introduce/")) {
            // t: 0 the shop, 1 payment and shipping, 2 returns and exchanges
            Map<String, Object> info = (Map<String, Object>) seed.get("shopInformation");
            String tab = String.valueOf(request.param("t"));
            String text = switch (tab) {
                case "1" -> esc(info.get("paymentContent")) + "</p><p>" + esc(info.get("shippingContent"));
                case "2" -> esc(info.get("changeReturnContent"));
                default -> esc(shopInfo.get("note")) + "</p><p>" + esc(info.get("supplierName"));
            };
            return page(str(shopInfo.get("name")), "<p id=\"introduce\">" + text + "</p>");
        }
        if (path.equals("/myaccount/privacy")) {
            return page("Privacy", "<p id=\"privacy\">" + esc(pages.get("privacy")) + "</p>");
        }
        if (path.equals("/v2/vipmember/memberleveldescription")) {
            // the member zone's level description: the shop's levels (as GetCrmShopMemberCardInfo)
            StringBuilder levels = new StringBuilder("<ul id=\"levels\">");
            for (String[] level : MEMBER_LEVELS) levels.append("<li>").append(esc(level[0])).append(": ").append(esc(level[1])).append("</li>");
            return page("Member levels", levels.append("</ul>").toString());
        }
        if (path.equals("/v2/vipmember/loyaltypointrule")) {
            return page("Loyalty points", "<p id=\"rule\">" + esc(pages.get("loyaltyPointRule")) + "</p>");
        }
        if (request.member == null) {
            return page("Please log in", "<p id=\"login\">Your session has ended. Please log in again.</p>");
        }
        String code = str(request.member.get("code"));
        String[] seg = request.segments();
        StringBuilder body = new StringBuilder();
        if (path.equals("/v2/vipmember/memberright")) {
            return page("Member rights", "<p id=\"tier\">" + esc(request.member.get("tier")) + " member</p><p>"
                    + esc(request.member.get("tier")) + " members earn 1 point per NT$100.</p>");
        }
        if (path.equals("/v2/tradesorder/tradesorderlist") || path.equals("/myaccount/invoicebooks")) {
            boolean invoices = path.equals("/myaccount/invoicebooks");
            body.append("<ul id=\"").append(invoices ? "invoices" : "orders").append("\">");
            for (Map<String, Object> order : memberOrders(code)) {
                Map<String, Object> invoice = (Map<String, Object>) order.get("invoice");
                if (invoices && invoice == null) continue;
                String link = invoices ? "/V2/Invoice/InvoiceDetail/" + order.get("code") : "/V2/TradesOrder/TradesOrderDetail/" + order.get("code");
                body.append("<li><a href=\"").append(link).append("\">")
                        .append(invoices ? esc(invoice.get("number")) + " " + esc(invoice.get("date")) : esc(order.get("code")) + " " + esc(order.get("date")))
                        .append("</a> ").append(esc(order.get("status"))).append(" NT$").append(num(order.get("total"))).append("</li>");
            }
            body.append("</ul>");
            return page(invoices ? "My invoices" : "My orders", body.toString());
        }
        if (path.contains("detail/")) {
            String orderCode = seg[seg.length - 1];
            for (Map<String, Object> order : memberOrders(code)) {
                // the older invoice page names the invoice number, the other pages the order code
                Map<String, Object> named = (Map<String, Object>) order.get("invoice");
                if (!orderCode.equalsIgnoreCase(str(order.get("code")))
                        && !(named != null && orderCode.equalsIgnoreCase(str(named.get("number"))))) continue;
                boolean invoice = path.contains("/invoice/");
                Map<String, Object> inv = (Map<String, Object>) order.get("invoice");
                body.append("<h2 id=\"code\">").append(esc(order.get("code"))).append("</h2><p>").append(esc(order.get("status")))
                        .append("</p><ul id=\"items\">");
                for (Map<String, Object> item : (List<Map<String, Object>>) order.get("items")) {
                    body.append("<li><a href=\"/SalePage/Index/").append(num(item.get("salePageId"))).append("\">")
                            .append(esc(item.get("title"))).append("</a> x ").append(num(item.get("qty"))).append("</li>");
                }
                body.append("</ul><p id=\"total\">Total NT$").append(num(order.get("total"))).append("</p>");
                if (invoice && inv != null) {
                    body.append("<p id=\"invoice\">Invoice ").append(esc(inv.get("number"))).append(" random code ")
                            .append(esc(inv.get("randomCode"))).append("</p>");
                }
                return page(invoice ? "Invoice" : "Order detail", body.toString());
            }
            return page("Not found", "<p id=\"missing\">No order " + esc(orderCode) + " in your account.</p>");
        }
        if (path.equals("/v2/regularorder/list")) {
            body.append("<ul id=\"regular\">");
            for (Map<String, Object> order : (List<Map<String, Object>>) pages.get("regularOrders")) {
                if (!code.equals(order.get("memberCode"))) continue;
                body.append("<li>").append(esc(order.get("code"))).append(" ").append(esc(order.get("title"))).append(" x ")
                        .append(num(order.get("qty"))).append(" every ").append(num(order.get("everyDays")))
                        .append(" days, next ").append(esc(order.get("next"))).append("</li>");
            }
            return page("Regular orders", body.append("</ul>").toString());
        }
        List<Map<String, Object>> questions = (List<Map<String, Object>>) pages.get("questions");
        if (path.startsWith("/v2/question/insert")) {
            String text = request.param("text");
            if ("POST".equals(request.method) && text != null && !text.isBlank()) {
                questions.add(obj("id", questions.size() + 1L, "memberCode", code, "date", java.time.LocalDate.now().toString(),
                        "text", text.trim(), "answer", ""));
                return page("Question sent", "<p id=\"sent\">Thank you, we answer within one day.</p><a href=\"/V2/Question/List\">My questions</a>");
            }
            String error = "POST".equals(request.method) ? "<p id=\"error\">Please write your question.</p>" : "";
            return page("Ask a question", error + "<form method=\"post\" action=\"/V2/Question/Insert\"><textarea name=\"text\"></textarea>"
                    + "<button type=\"submit\">Send</button></form>");
        }
        body.append("<ul id=\"questions\">");
        for (Map<String, Object> question : questions) {
            if (!code.equals(question.get("memberCode"))) continue;
            String answer = str(question.get("answer"));
            body.append("<li>").append(esc(question.get("date"))).append(" ").append(esc(question.get("text"))).append(" - ")
                    .append(answer == null || answer.isEmpty() ? "waiting for an answer" : esc(answer)).append("</li>");
        }
        return page("My questions", body.append("</ul><a href=\"/V2/Question/Insert\">Ask a question</a>").toString());
    }

    /** The seed's orders of the member, then the orders placed here (newest last). */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> memberOrders(String memberCode) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> order : (List<Map<String, Object>>) ((Map<String, Object>) seed.get("webPages")).get("orders")) {
            if (memberCode.equals(order.get("memberCode"))) mine.add(order);
        }
        for (Map<String, Object> order : orders) {
            if (!memberCode.equals(order.get("MemberCode"))) continue;
            List<Object> items = new ArrayList<>();
            for (Object line : (List<Object>) order.get("Lines")) {
                Map<String, Object> l = (Map<String, Object>) line;
                items.add(obj("salePageId", l.get("SalePageId"), "title", l.get("Title"), "qty", l.get("Qty")));
            }
            mine.add(obj("code", order.get("TradesOrderCode"), "status", order.get("StatusDef"), "total", order.get("TotalPrice"),
                    "date", java.time.Instant.ofEpochMilli(num(order.get("CreatedDateTime"))).toString().substring(0, 10), "items", items));
        }
        return mine;
    }

    private static String page(String title, String body) {
        return "<html><head><title>" + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>";
    }

    private static String esc(Object value) {
        return value == null ? "" : str(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * The shop's fan page in the Graph API's shapes: an app token, the page's posts (newest first) and a photo
     * post's pictures (as the JSON text that the app parses itself); null for any other path.
     */
    @SuppressWarnings("unchecked")
    private Object fanPage(Request request) {
        String path = request.path;
        List<Map<String, Object>> posts = (List<Map<String, Object>>) ((Map<String, Object>) seed.get("fanPage")).get("posts");
        // Every request to this path gets the same fixed app token, whatever client id and secret
        // it carries. The Graph API checks those and answers an error for wrong ones.
        if (path.equals("/graph/oauth/access_token")) return obj("access_token", "fanpage-app-token", "token_type", "bearer");
        // Without that token the answer is null, which the server sends as its own 404 API0404
        // JSON. The Graph API answers an OAuthException error object instead.
        if (!"fanpage-app-token".equals(request.param("access_token"))) return null;
        if (path.endsWith("/posts")) {
            List<Object> data = new ArrayList<>();
            for (Map<String, Object> post : posts) {
                Map<String, Object> out = new LinkedHashMap<>(post);
                out.remove("photos");
                List<Object> photos = (List<Object>) post.get("photos");
                // the seed's shop paths as full addresses, as the Graph API gives its pictures
                if (photos != null) out.put("picture", "http://127.0.0.1:" + port() + photos.get(0));
                out.put("from", obj("name", ((Map<String, Object>) seed.get("fanPage")).get("name"), "id", str(shopInfo.get("id"))));
                data.add(out);
            }
            return obj("data", data);
        }
        String[] seg = request.segments();
        String id = seg[seg.length - 2];
        for (Map<String, Object> post : posts) {
            if (!id.equals(post.get("id")) || post.get("photos") == null) continue;
            List<Object> pictures = new ArrayList<>();
            for (Object src : (List<Object>) post.get("photos")) {
                pictures.add(obj("media", obj("image", obj("src", "http://127.0.0.1:" + port() + src, "width", 720, "height", 720))));
            }
            return json(obj("data", List.of(obj("subattachments", obj("data", pictures)))));
        }
        return null;
    }

    /** An info module article with the sale pages it shows; an id the seed lacks answers no data (taken down). */
    @SuppressWarnings("unchecked")
    private Object articleDetail(long id) {
        for (Map<String, Object> article : (List<Map<String, Object>>) seed.get("articles")) {
            if (num(article.get("id")) != id) continue;
            List<Object> items = new ArrayList<>();
            int sort = 0;
            for (Object salePageId : (List<Object>) article.get("salePageIds")) {
                Map<String, Object> product = product(num(salePageId));
                if (product == null) continue;
                items.add(obj("SalePageId", num(salePageId), "Title", product.get("title"), "Price", dbl(product.get("price")),
                        "SuggestPrice", dbl(product.get("price")), "PicUrl", productImage(product), "PicList", List.of(productImage(product)),
                        "Sort", ++sort, "ShopId", num(shopInfo.get("id"))));
            }
            return returnCode("API0001", "", obj("Id", id, "Type", article.get("type"), "Title", article.get("title"),
                    "Subtitle", article.get("subtitle"), "ImageUrl", imageUrl("article/" + id + ".png"), "PublishedDate", article.get("date"),
                    "Introduction", article.get("introduction"), "ItemList", items,
                    "Shop", obj("ShopId", num(shopInfo.get("id")), "ShopName", shopInfo.get("name"))));
        }
        return returnCode("API0001", "This article is no longer available.", null);
    }

    /** The notify-center messages of the seed, newest first, one page (startIndex, maxCount). */
    @SuppressWarnings("unchecked")
    private Object frontendList(Request request) {
        List<Map<String, Object>> all = new ArrayList<>((List<Map<String, Object>>) seed.get("notifications"));
        all.sort((a, b) -> str(b.get("date")).compareTo(str(a.get("date"))));
        int start = (int) num(request.param("startIndex"));
        int max = request.param("maxCount") == null ? all.size() : (int) num(request.param("maxCount"));
        List<Object> list = new ArrayList<>();
        for (int i = start; i < Math.min(all.size(), start + max); i++) {
            Map<String, Object> n = all.get(i);
            long millis = java.time.LocalDateTime.parse(str(n.get("date"))).toInstant(java.time.ZoneOffset.ofHours(8)).toEpochMilli();
            list.add(obj("Title", n.get("title"), "Content", n.get("content"), "Type", n.get("type"),
                    "TargetType", n.get("targetType"), "CustomField1", n.get("customField1"), "TargetTypeCode", n.get("targetType"),
                    "IconUrl", "/img/notify/" + i + ".png", "DateTime", "/Date(" + millis + "+0800)/"));
        }
        return list;
    }

    // ---- GraphQL

    @SuppressWarnings("unchecked")
    private Object graphql(Request request) {
        String query = request.param("query");
        String operationName = request.param("operationName");
        Object variablesValue = request.json != null ? request.json.get("variables") : request.query.get("variables");
        Object extensionsValue = request.json != null ? request.json.get("extensions") : request.query.get("extensions");
        Map<String, Object> variables = variablesValue instanceof Map ? (Map<String, Object>) variablesValue
                : variablesValue instanceof String s && !s.isBlank() ? GSON.fromJson(s, Map.class) : new HashMap<>();
        Map<String, Object> extensions = extensionsValue instanceof Map ? (Map<String, Object>) extensionsValue
                : extensionsValue instanceof String s && !s.isBlank() ? GSON.fromJson(s, Map.class) : null;
        // automatic persisted queries: remember the document by its hash, ask for it when unknown
        String hash = null;
        if (extensions != null && extensions.get("persistedQuery") instanceof Map<?, ?> persisted) {
            hash = str(persisted.get("sha256Hash"));
        }
        if (query == null || query.isBlank()) {
            query = hash == null ? null : persistedQueries.get(hash);
            if (query == null) {
                return obj("errors", List.of(obj("message", "PersistedQueryNotFound")), "data", null);
            }
        } else if (hash != null) {
            // the app's query classes carry fixed operation ids that are not always the digest of the text they
            // send now: the document is kept under the id the client gave
            persistedQueries.put(hash, query);
        }
        try {
            Gql.Document document = Gql.parse(query);
            Map<String, Object> data = Gql.execute(document, operationName, variables, root(request));
            return obj("data", data);
        } catch (RuntimeException e) {
            return obj("errors", List.of(obj("message", String.valueOf(e.getMessage()))), "data", null);
        }
    }

    /** The part of a list that a PagingInput (startIndex, count) asks for; all of it without one. */
    private static <T> List<T> page(List<T> list, Object paging) {
        if (!(paging instanceof Map<?, ?> options)) return list;
        int from = (int) Math.min(Math.max(0, num(options.get("startIndex"))), list.size());
        int count = options.get("count") == null ? list.size() : (int) num(options.get("count"));
        return list.subList(from, Math.min(list.size(), from + count));
    }

    private static String sha256(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Gql.Resolver field(Function<Map<String, Object>, Object> body) {
        return body::apply;
    }

    private static Map<String, Object> typed(String typename, Object... keyValues) {
        Map<String, Object> map = obj(keyValues);
        map.put("__typename", typename);
        return map;
    }

    private static Long argLong(Map<String, Object> args, String name) {
        Object value = args.get(name);
        return value == null ? null : num(value);
    }

    private static Double argDouble(Map<String, Object> args, String name) {
        Object value = args.get(name);
        return value == null ? null : dbl(value);
    }

    /** The root of the BFF schema as far as the app's queries reach into it. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> root(Request request) {
        String key = memberKey(request);
        boolean loggedIn = request.member != null;
        Map<String, Object> root = new LinkedHashMap<>();
        root.put("__typename", "Query");

        root.put("appState", typed("AppState",
                "webAPIStatus", typed("WebAPIStatus", "status", "online", "offlineMessage", shopInfo.get("offlineMessage")),
                "cmsState", field(args -> typed("CmsState", "result", true,
                        "themeColorInfo", Map.of("mainThemeColor", shopInfo.get("themeColor")),
                        "globalStyleData", Map.of(), "errorMessage", null, "isShowTagCategory", Boolean.TRUE.equals(shopInfo.get("showTagCategory")))),
                "mobileAppSettings", field(args -> typed("MobileAppSettings",
                        "cdnDomain", "127.0.0.1:" + port(), "officialShopAvailable", Boolean.TRUE.equals(shopInfo.get("officialShop")),
                        "officialShopDomain", "127.0.0.1:" + port(), "isForcedOfficialDomain", false,
                        "mobileDomain", "127.0.0.1:" + port(), "isFBFanPageWebView", seed.get("fanPage") != null, "isAntiFraud", false,
                        "soldOutType", 0, "isEnabledCartPreview", true,
                        "serviceTypeList", List.of(typed("ServiceType", "text", "Delivery", "type", "Delivery")),
                        "isEnabledDefaultRetailStorePage", false, "isEnableAddMultipleQuantities", true,
                        "isPassOuterMemberCode", false, "isEnabledBackInStockAlert", true)),
                "appEnableStatus", field(args -> typed("AppEnableStatus", "isEnable",
                        !Boolean.FALSE.equals(shopInfo.get("appEnabled"))))));

        root.put("appInfo", field(args -> typed("AndroidAppInfo", "packageName", shopInfo.get("androidPackageName"),
                "isNonGooglePlay", false)));

        root.put("welcomePage", typed("WelcomePage",
                "loginMemberStatus", typed("LoginMemberStatus", "status", loggedIn ? "Login" : "Logout"),
                "shopStaticSetting", field(args -> typed("ShopStaticSetting",
                        "isThirdPartyBasedAuthEnabled", false, "isThirdPartyAppSSOEnabled", false)),
                "shopContractSetting", field(args -> typed("ShopContractSetting", "isCRMEnabled", true)),
                "shopContract", field(args -> typed("ShopContract", "isLocationMember", true, "isMemberModule", true)),
                "promoteCodeSetting", field(args -> typed("PromoteCodeSetting", "isMGOEnabled", seed.get("invites") != null)),
                "retailStoreSetting", field(args -> typed("RetailStoreSetting", "channels", seedList("retailStoreChannels").stream()
                        .map(channel -> { Map<String, Object> typedChannel = new LinkedHashMap<>(channel); typedChannel.put("__typename", "RetailStoreChannel"); return typedChannel; })
                        .toList())),
                "appAnnouncementList", field(args -> typed("AppAnnouncementList", "actions", List.of())),
                "forcedLogoutVersionList", field(args -> typed("ForcedLogoutVersionList", "versionList", List.of())),
                "customizedBrandIdentityDisplaySettings", field(args -> typed("BrandIdentityDisplaySettings",
                        "vipMemberCustomLinkGroup01", null, "vipMemberCustomLinkGroup02", null, "outerUserPoint", null))));

        // the staff board (sale pages list the works showing them) is on when the seed's shop says so
        root.put("remoteConfig", field(args -> typed("AndroidRemoteConfig",
                "isBrandIdentityFixed", false, "isBoardModuleEnabled", Boolean.TRUE.equals(shopInfo.get("boardModuleEnabled")),
                "isPersistedQueryEnabled", false,
                "isReCaptchaEnabled", false, "isInAppUpdateEnabled", false,
                "sessionManagement", typed("SessionManagement", "isEnable", false, "checkItems", List.of(),
                        "path", null, "logoutReturnCode", null),
                "loginDisplayConfig", typed("LoginDisplayConfig", "isEnableFaceBookLogin", true, "isEnableLineLogin", false),
                "salePageConfig", typed("SalePageConfig", "isUsingBffSalePageApi", false))));

        root.put("login", typed("Login", "thirdPartyToggles", field(args -> typed("ThirdPartyToggles",
                "isThirdPartyBasedAuthEnabled", false, "isThirdPartyAppSSOEnabled", false))));

        root.put("layoutTemplate", field(args -> {
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> layout : (List<Map<String, Object>>) seed.get("layoutTemplates")) {
                if (!String.valueOf(layout.get("layoutCode")).equalsIgnoreCase(str(args.get("layoutCode")))) continue;
                if (!String.valueOf(layout.get("templateCode")).equalsIgnoreCase(str(args.get("templateCode")))) continue;
                // a template for one target (a category's ad) answers only for it
                if (layout.get("targetId") != null && !str(layout.get("targetId")).equals(str(args.get("targetId")))) continue;
                for (Map<String, Object> item : (List<Map<String, Object>>) layout.get("items")) {
                    Map<String, Object> product = product(num(item.get("salePageId")));
                    Map<String, Object> entry = typed("LayoutTemplateData");
                    entry.putAll(item);
                    entry.put("order", num(item.get("order")));
                    entry.put("picHeight", item.get("picHeight") == null ? null : num(item.get("picHeight")));
                    entry.put("picWidth", item.get("picWidth") == null ? null : num(item.get("picWidth")));
                    entry.put("price", product == null ? null : dbl(product.get("price")));
                    entry.put("suggestPrice", product == null ? null : dbl(product.get("suggestPrice")));
                    entry.put("displayDef", "Picture");
                    entry.put("link", imageUrl("layout-" + str(item.get("salePageId")) + ".png"));
                    entry.put("picturePath", typed("PicturePath", "fullUrl", entry.get("link"),
                            "imagePath", "layout-" + str(item.get("salePageId")) + ".png", "lastUpdatedTime", null,
                            "rootUrl", imageUrl("")));
                    items.add(entry);
                }
            }
            return items;
        }));

        root.put("cmsTheme", field(args -> {
            // The home page is asked for as "home" (CmsTypeMapper) and its header as "index": both are the seed's "index".
            // A custom ("custom") or hidden ("hidden") page is asked for by its key (pageId): the seed's page of that
            // key whose "pageType" is that name.
            String pageName = str(args.get("pageName"));
            String pageKey = str(args.get("pageId"));
            Map<String, Object> pages = (Map<String, Object>) seed.get("cms");
            Map<String, Object> page;
            if ("custom".equals(pageName) || "hidden".equals(pageName)) {
                page = pageKey == null ? null : (Map<String, Object>) pages.get(pageKey);
                if (page != null && !pageName.equals(page.get("pageType"))) page = null;
            } else {
                page = (Map<String, Object>) pages.get(pageName == null || pageName.equals("home") ? "index" : pageName);
            }
            if (page == null) return null;
            Map<String, Object> shown = page;
            return typed("CmsTheme",
                    "modules", field(margs -> {
                        String part = str(margs.get("part"));
                        List<Map<String, Object>> modules = (List<Map<String, Object>>) shown.get(part);
                        if (modules == null) modules = List.of();
                        Long first = argLong(margs, "first");
                        List<Object> data = new ArrayList<>();
                        for (Map<String, Object> module : modules) {
                            if (first != null && data.size() >= first) break;
                            data.add(typed("CmsThemeModule", "id", module.get("id"), "moduleKey", module.get("type"),
                                    "moduleIndex", data.size(), "attributes", shopLinks(module.get("attributes")),
                                    "data", field(moduleArgs -> moduleData(module))));
                        }
                        return typed("CmsThemeModules", "data", field(dargs -> data),
                                "paging", typed("Paging", "next", null, "length", data.size(), "totalLength", data.size()));
                    }),
                    "imageRoutePath", imageUrl(""),
                    "pageMetaData", typed("PageMetaData", "pageContent", typed("PageContent",
                            "pageTitle", page.get("title"), "pageDesc", page.get("description"))));
        }));

        root.put("search", typed("Search",
                "suggestKeyword", field(args -> {
                    List<Object> terms = new ArrayList<>();
                    for (Map<String, Object> product : search(str(args.get("keyword")), null, null, null, null)) {
                        terms.add(typed("SuggestKeyword", "termText", product.get("title")));
                    }
                    return typed("SuggestKeywordResult", "suggestKeywords", terms);
                }),
                "hotKeyword", field(args -> {
                    List<Object> words = new ArrayList<>((List<Object>) shopInfo.get("hotKeywords"));
                    Long max = argLong(args, "maxCount");
                    return typed("HotKeywordResult", "keywords", max == null ? words : words.subList(0,
                            (int) Math.min(max, words.size())));
                }),
                "product", field(args -> {
                    Map<String, Object> options = args.get("queryOption") instanceof Map
                            ? (Map<String, Object>) args.get("queryOption") : Map.of();
                    Map<String, Object> paging = args.get("paging") instanceof Map
                            ? (Map<String, Object>) args.get("paging") : Map.of();
                    // SearchQueryOptions: shopCategoryId, order, price range, payType, shippingType, tagFilters
                    Object category = options.get("shopCategoryId") != null ? options.get("shopCategoryId") : options.get("categoryId");
                    List<Map<String, Object>> found = listingFilter(search(str(args.get("keyword")),
                            category == null ? null : num(category), argDouble(options, "minPrice"), argDouble(options, "maxPrice"),
                            str(options.get("order") != null ? options.get("order") : options.get("orderBy"))),
                            options.get("shippingType"), options.get("payType"), options.get("tagFilters"));
                    Map<String, Object> result = searchResult(found, paging);
                    result.put("tags", productTags(search(str(args.get("keyword")), null, null, null, null)));
                    return result;
                }),
                "payTypeAndShippingType", field(args -> {
                    Map<String, Object> shipping = (Map<String, Object>) seed.get("shipping");
                    return typed("PayTypeAndShippingTypeList", "payTypes", filterTypes(shipping.get("payTypes")),
                            "shippingTypes", filterTypes(shipping.get("shippingTypes")));
                }),
                "category", field(args -> {
                    // the top-level categories holding products that match the keyword, each with its matching children
                    Set<Long> held = new HashSet<>();
                    for (Map<String, Object> product : search(str(args.get("keyword")), null, null, null, null)) {
                        held.add(num(product.get("categoryId")));
                    }
                    List<Object> tops = new ArrayList<>();
                    for (Map<String, Object> top : categories) {
                        if (num(top.get("parentId")) != 0) continue;
                        List<Object> children = new ArrayList<>();
                        for (Map<String, Object> child : categories) {
                            if (num(child.get("parentId")) == num(top.get("id")) && held.contains(num(child.get("id")))) {
                                children.add(typed("ChildCategory", "id", num(child.get("id")), "name", child.get("name")));
                            }
                        }
                        if (children.isEmpty() && !held.contains(num(top.get("id")))) continue;
                        tops.add(typed("Category", "id", num(top.get("id")), "name", top.get("name"), "childCategories", children));
                    }
                    return typed("SearchCategoryResult", "categories", tops);
                })));

        root.put("hotSaleRankingList", field(args -> {
            // Ranked by units sold in the period: the seed's "hotSaleRanking" units of that period (sold before the
            // server started; ids of products no longer in the seed are left out) plus the units ordered since. A
            // product that sold none is not ranked; a maxCount below 1 caps nothing.
            Map<String, Object> periods = (Map<String, Object>) seed.getOrDefault("hotSaleRanking", Map.of());
            Map<String, Object> before = (Map<String, Object>) periods.getOrDefault(str(args.get("period")), Map.of());
            List<Map<String, Object>> ranked = new ArrayList<>();
            Map<Long, Long> units = new HashMap<>();
            for (Map<String, Object> product : search(null, null, null, null, null)) {
                Object earlier = before.get(str(product.get("id")));
                long total = (earlier == null ? 0 : num(earlier)) + soldOf(product);
                if (total <= 0) continue;
                units.put(num(product.get("id")), total);
                ranked.add(product);
            }
            ranked.sort((a, b) -> Long.compare(units.get(num(b.get("id"))), units.get(num(a.get("id")))));
            Long max = argLong(args, "maxCount");
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> product : ranked) {
                if (max != null && max > 0 && list.size() >= max) break;
                list.add(typed("HotSaleRanking", "salePageId", num(product.get("id")),
                        "salePageTitle", product.get("title"), "picUrl", productImagePath(product),
                        "price", dbl(product.get("price")), "suggestPrice", dbl(product.get("suggestPrice"))));
            }
            return list;
        }));

        // the side menu's CMS switches (the seed shop's "sidebarMenu"): category rows and activity rows show unless
        // turned off, custom links only when turned on
        root.put("cmsSidebarInfo", field(args -> {
            Map<String, Object> menu = shopInfo.get("sidebarMenu") instanceof Map<?, ?> m ? (Map<String, Object>) m : Map.of();
            return typed("CmsSidebarInfo",
                    "categoryMenuSwitch", typed("MenuSwitch", "isTurnOn", !Boolean.FALSE.equals(menu.get("categoryMenu"))),
                    "activityMenuSwitch", typed("MenuSwitch", "isTurnOn", !Boolean.FALSE.equals(menu.get("activityMenu"))),
                    "activityMenu", typed("ActivityMenu", "title", menu.get("activityMenuTitle"), "caption", menu.get("activityMenuCaption")),
                    "customLinkListMenuSwitch", typed("MenuSwitch", "isTurnOn", Boolean.TRUE.equals(menu.get("customLinkListMenu"))));
        }));

        // the side menu's promotions: those running today, as reach-a-number-of-pieces promotions (ReachQty) with a rate
        // or an amount off, each with what it targets (its category, else its sale pages)
        root.put("promotionList", field(args -> {
            List<Object> list = new ArrayList<>();
            String today = java.time.LocalDate.now().toString();
            for (Map<String, Object> promotion : (List<Map<String, Object>>) seed.get("promotions")) {
                if (ended(promotion) || str(promotion.get("startDate")).compareTo(today) > 0) continue;
                boolean category = promotion.get("categoryId") != null;
                list.add(typed("SidebarPromotion", "id", num(promotion.get("id")), "title", promotion.get("name"),
                        "promotionConditionType", "ReachQty",
                        "promotionConditionDiscountType", promotion.get("discountPercent") != null ? "DiscountRate" : "DiscountPrice",
                        "promotionTargetType", category ? "Category" : "SalePage",
                        "promotionTargetList", category ? List.of(num(promotion.get("categoryId")))
                                : promotion.getOrDefault("salePageIds", List.of())));
            }
            return list;
        }));

        // the activities that the side menu recommends: the seed's open ones
        root.put("recommendActivityList", field(args -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> activity : (List<Map<String, Object>>) seed.get("activities")) {
                if (!Boolean.TRUE.equals(activity.get("open"))) continue;
                list.add(typed("RecommendActivity", "activityId", num(activity.get("id")), "activityName", activity.get("name")));
            }
            return list;
        }));

        root.put("shopCategoryList", field(args -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> category : categories) {
                if (num(category.get("parentId")) != 0) continue;
                List<Object> children = new ArrayList<>();
                for (Map<String, Object> child : categories) {
                    if (num(child.get("parentId")) == num(category.get("id"))) children.add(gqlCategory(child, 2, List.of()));
                }
                list.add(gqlCategory(category, 1, children));
            }
            return typed("ShopCategoryList", "count", list.size(), "categoryList", list);
        }));

        // staff boards: each board's works, picked by the work filters (key "salePageId": works showing that sale page)
        root.put("work", field(args -> {
            // the first work of the boards that the filters pick, with the products it shows
            for (Map<String, Object> board : (List<Map<String, Object>>) seed.get("staffBoards")) {
                for (Map<String, Object> work : (List<Map<String, Object>>) board.get("works")) {
                    if (!workMatches(work, args.get("workFilters"))) continue;
                    String picture = "work-" + work.get("workId") + ".png";
                    List<Object> products = new ArrayList<>();
                    for (Object id : (List<Object>) work.get("salePageIds")) {
                        Map<String, Object> product = product(num(id));
                        if (product == null) continue;
                        Map<String, Object> sku = skus(product).get(0);
                        products.add(typed("WorkProduct", "info", typed("WorkProductInfo", "skuId", str(num(sku.get("id"))),
                                "salePageId", num(id), "name", product.get("title"), "imageUrl", productImage(product),
                                "price", dbl(product.get("price")), "suggestPrice", dbl(product.get("suggestPrice")),
                                "isSoldOut", soldOut(product), "isComingSoon", false, "skuTitle", product.get("skuTitle"),
                                "skuText", sku.get("name"), "labelName", null, "soldOutActionType", null)));
                    }
                    return typed("Work", "primaryId", work.get("primaryId"), "primaryTitle", work.get("primaryTitle"),
                            "secondaryTitle", work.get("secondaryTitle"), "information", work.get("information"),
                            "resizedMainImages", typed("ResizedImages", "m", imageUrl(picture), "origin", imageUrl(picture)),
                            "products", products);
                }
            }
            return null;
        }));

        root.put("boardModule", field(args -> typed("BoardModule", "boardContent", field(bargs -> {
            List<Object> boards = new ArrayList<>();
            for (Map<String, Object> board : page((List<Map<String, Object>>) seed.get("staffBoards"), bargs.get("boardPaging"))) {
                boards.add(typed("Board", "workContent", field(wargs -> {
                    List<Map<String, Object>> works = new ArrayList<>();
                    for (Map<String, Object> work : (List<Map<String, Object>>) board.get("works")) {
                        if (workMatches(work, wargs.get("workFilters"))) works.add(work);
                    }
                    List<Object> out = new ArrayList<>();
                    for (Map<String, Object> work : page(works, wargs.get("workPaging"))) {
                        String picture = "work-" + work.get("workId") + ".png";
                        Map<String, Object> entry = typed("Work");
                        entry.putAll(work);
                        entry.put("resizedMainImages", typed("ResizedImages", "s", imageUrl(picture), "m", imageUrl(picture),
                                "l", imageUrl(picture), "origin", imageUrl(picture)));
                        out.add(entry);
                    }
                    // next: the index of the next page's first work, -1 after the last page
                    int from = wargs.get("workPaging") instanceof Map<?, ?> o ? (int) num(o.get("startIndex")) : 0;
                    int next = from + out.size() < works.size() ? from + out.size() : -1;
                    return typed("WorkContent", "works", out, "paging", typed("Paging", "next", next,
                            "length", out.size(), "totalLength", works.size()));
                })));
            }
            return typed("BoardContent", "boards", boards);
        }))));

        // Nununi: a page's tags and the products related to it, from the seed products' tags
        root.put("nununiInfo", field(args -> {
            Map<String, Object> input = args.get("gqlNununiInput") instanceof Map
                    ? (Map<String, Object>) args.get("gqlNununiInput") : Map.of();
            Map<String, Object> sub;
            List<String> tags = new ArrayList<>();
            List<Map<String, Object>> related = new ArrayList<>();
            String title;
            switch (String.valueOf(input.get("pageType"))) {
                case "SalePageType" -> {
                    sub = input.get("salePageInput") instanceof Map ? (Map<String, Object>) input.get("salePageInput") : Map.of();
                    Map<String, Object> page = product(num(sub.get("salePageId")));
                    if (page != null) tags.addAll((List<String>) page.get("tags"));
                    for (Map<String, Object> product : products) {
                        if (product == page) continue;
                        for (Object tag : (List<Object>) product.get("tags")) {
                            if (tags.contains(tag) && !related.contains(product)) related.add(product);
                        }
                    }
                    title = "You may also like";
                }
                case "CategoryType" -> {
                    sub = input.get("categoryInput") instanceof Map ? (Map<String, Object>) input.get("categoryInput") : Map.of();
                    related = search(null, num(sub.get("categoryId")), null, null, null);
                    for (Map<String, Object> product : related) {
                        for (String tag : (List<String>) product.get("tags")) if (!tags.contains(tag)) tags.add(tag);
                    }
                    title = categoryName(num(sub.get("categoryId")));
                }
                case "TagCategoryType" -> {
                    sub = input.get("tagCategoryInput") instanceof Map ? (Map<String, Object>) input.get("tagCategoryInput") : Map.of();
                    // NununiTagCategory: tags, sort (OrderByEnum's type), pagingInput (startIndex, count)
                    if (sub.get("tags") instanceof List<?> wanted) for (Object tag : wanted) tags.add(str(tag));
                    for (Map<String, Object> product : search(null, null, null, null, str(sub.get("sort")))) {
                        if (((List<Object>) product.get("tags")).containsAll(tags)) related.add(product);
                    }
                    Map<String, Object> paging = sub.get("pagingInput") instanceof Map ? (Map<String, Object>) sub.get("pagingInput") : Map.of();
                    int from = (int) Math.min(num(paging.get("startIndex")), related.size());
                    int size = paging.get("count") == null ? related.size() : (int) num(paging.get("count"));
                    related = related.subList(from, Math.min(related.size(), from + size));
                    title = String.join(", ", tags);
                }
                default -> title = null;
            }
            List<Object> tagItems = new ArrayList<>();
            // a tag's keys: the tag itself (a tag chip opens the tag category of its keys)
            for (String tag : tags) tagItems.add(typed("NununiTag", "text", tag, "textList", List.of(tag)));
            List<Object> productItems = new ArrayList<>();
            for (Map<String, Object> product : related) {
                productItems.add(typed("NununiProduct", "id", str(product.get("id")), "title", product.get("title"),
                        "imageSrc", productImagePath(product), "price", dbl(product.get("price")),
                        "suggestPrice", dbl(product.get("suggestPrice")),
                        "isFav", favorites.getOrDefault(key, Set.of()).contains(num(product.get("id"))),
                        "isSoldOut", soldOut(product)));
            }
            return typed("NununiInfo", "items", tagItems,
                    "productInfo", typed("NununiProductInfo", "title", title, "items", productItems));
        }));

        root.put("favorite", field(args -> {
            List<Object> list = new ArrayList<>();
            for (long id : favorites.getOrDefault(key, Set.of())) {
                Map<String, Object> product = product(id);
                if (product == null) continue;
                list.add(typed("Favorite", "salePageId", id, "title", product.get("title"),
                        "picUrl", productImage(product), "suggestPrice", dbl(product.get("suggestPrice")),
                        "price", dbl(product.get("price")), "shopId", num(shopInfo.get("id"))));
            }
            return list;
        }));

        root.put("shopECouponList", field(args -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> coupon : coupons) {
                list.add(typed("ECoupon", "id", num(coupon.get("id")), "typeDef", str(coupon.get("kind")).endsWith("Coupon") ? coupon.get("kind") : coupon.get("kind") + "Coupon",
                        "discountTypeDef", coupon.get("discountTypeDef"), "discountPercent", dbl(coupon.get("discountPercent")),
                        "discountPrice", dbl(coupon.get("discountPrice")), "startDateTime", millis(coupon.get("startDate")),
                        "endDateTime", millis(coupon.get("endDate"))));
            }
            return List.of(typed("ShopECouponList", "eCouponList", list));
        }));

        root.put("couponList", field(args -> {
            List<Object> feed = new ArrayList<>();
            for (Map<String, Object> coupon : coupons) {
                String type = str(args.get("type"));
                boolean mine = collected.getOrDefault(key, Set.of()).contains(num(coupon.get("id")));
                if ("my".equalsIgnoreCase(type) && !mine) continue;
                feed.add(typed("CouponFeed", "startDate", millis(coupon.get("startDate")), "endDate", millis(coupon.get("endDate")),
                        "coupon", typed("Coupon", "id", num(coupon.get("id")),
                        "useStartDate", millis(coupon.get("startDate")), "useEndDate", millis(coupon.get("endDate")),
                        "kind", coupon.get("kind"), "countLimit", String.valueOf(num(coupon.get("countLimit"))),
                        "usageLimit", String.valueOf(num(coupon.get("usageLimit"))), "isEnabled", "true")));
            }
            return typed("CouponList", "feed", feed);
        }));

        root.put("page", typed("Page", "couponListPage", field(args -> {
            List<Object> feed = new ArrayList<>();
            for (Map<String, Object> coupon : coupons) {
                long id = num(coupon.get("id"));
                feed.add(typed("CouponListPageFeed", "startDate", millis(coupon.get("startDate")),
                        "endDate", millis(coupon.get("endDate")), "id", String.valueOf(id),
                        "shop", typed("Shop", "title", shopInfo.get("name")),
                        "coupon", typed("Coupon", "name", coupon.get("name"), "isEnabled", "true",
                                "countLimit", String.valueOf(num(coupon.get("countLimit"))), "usageLimit", String.valueOf(num(coupon.get("usageLimit"))),
                                "type", coupon.get("typeDef"), "kind", coupon.get("kind"),
                                "useStartDate", millis(coupon.get("startDate")), "useEndDate", millis(coupon.get("endDate")),
                                "userTakeStatus", collected.getOrDefault(key, Set.of()).contains(id),
                                "userUsageStatus", used.getOrDefault(key, Set.of()).contains(id)),
                        "content", typed("Content", "uuid", "coupon-" + id)));
            }
            return typed("CouponListPage", "feed", feed);
        })));

        root.put("backInStock", field(args -> {
            Set<Long> alerts = stockAlerts.getOrDefault(str(args.get("memberCode")), Set.of());
            return typed("BackInStock", "totalSubscribedCount", alerts.size(),
                    "subscribedSku", field(sargs -> {
                        List<Object> list = new ArrayList<>();
                        for (long skuId : alerts) {
                            Map<String, Object> product = skuOwner(skuId);
                            Map<String, Object> sku = sku(skuId);
                            if (product == null || sku == null) continue;
                            if (sargs.get("salePageId") != null && num(sargs.get("salePageId")) != num(product.get("id"))) {
                                continue;
                            }
                            list.add(typed("SubscribedSku", "id", str(skuId), "salePageId", str(product.get("id")),
                                    "salePageTitle", product.get("title"), "propertyName", sku.get("name"),
                                    "price", dbl(sku.get("price")), "suggestPrice", dbl(product.get("suggestPrice")),
                                    "imageList", List.of(productImage(product)), "subscribedTime", System.currentTimeMillis(),
                                    "isSoldOut", stock(sku) <= 0, "soldOutActionType", "BackInStockAlert"));
                        }
                        return typed("SubscribedSkuList", "skuList", list,
                                "paging", typed("Paging", "next", list.size(), "length", list.size(), "totalLength", list.size()));
                    }));
        }));

        root.put("subscribeBackInStock", field(args -> {
            Map<String, Object> input = (Map<String, Object>) args.get("input");
            stockAlerts.computeIfAbsent(str(input.get("memberCode")), k -> new HashSet<>()).add(num(input.get("skuId")));
            return typed("MutationResult", "message", "Success");
        }));
        root.put("cancelBackInStock", field(args -> {
            Map<String, Object> input = args.get("input") instanceof Map ? (Map<String, Object>) args.get("input") : args;
            stockAlerts.getOrDefault(str(input.get("memberCode")), new HashSet<>()).remove(num(input.get("skuId")));
            return typed("MutationResult", "message", "Success");
        }));
        // the app's alert list and product page cancel an alert under this name (android_backInStockListCancel)
        root.put("deleteBackInStock", root.get("cancelBackInStock"));

        root.put("notifySettings", field(args -> {
            Map<String, Boolean> switches = notifySwitches.computeIfAbsent(key, k -> new LinkedHashMap<>(
                    Map.of("Promotion", true, "Order", true)));
            List<Object> list = new ArrayList<>();
            switches.forEach((type, on) -> list.add(typed("NotificationSwitch", "type", type, "isEnable", on)));
            String email = request.member == null ? null : str(request.member.get("email"));
            return typed("NotifySettings",
                    "appPushNotification", typed("AppPushNotification", "memberId", request.member == null ? null : num(request.member.get("id")), "notificationSwitches", list),
                    "emailNotification", typed("EmailNotification", "email", email, "languageType", "en-US",
                            "notificationSwitches", list));
        }));
        root.put("switchNotifySettings", field(args -> {
            Map<String, Boolean> switches = notifySwitches.computeIfAbsent(key, k -> new LinkedHashMap<>());
            Map<String, Object> input = (Map<String, Object>) args.get("input");
            for (Object part : input.values()) {
                if (!(part instanceof Map)) continue;
                Object list = ((Map<String, Object>) part).get("notificationSwitches");
                if (list instanceof List) {
                    for (Object item : (List<Object>) list) {
                        Map<String, Object> entry = (Map<String, Object>) item;
                        switches.put(str(entry.get("type")), Boolean.TRUE.equals(entry.get("isEnable")));
                    }
                }
            }
            return typed("MutationResult", "message", "OK");
        }));

        // the info module's editor picks: the seed's articles (the side menu's article list)
        root.put("editorPickList", field(args -> {
            List<Object> picks = new ArrayList<>();
            for (Map<String, Object> article : (List<Map<String, Object>>) seed.get("articles")) {
                picks.add(typed("EditorPick", "pubContentId", num(article.get("id")), "type", article.get("type"),
                        "title", article.get("title"), "subTitle", article.get("subtitle"), "uuid", str(article.get("id")),
                        "coverImageUrl", imageUrl("article-" + str(article.get("id")) + ".png"), "firmUrl", "",
                        "publishedDate", article.get("date")));
            }
            return picks;
        }));

        root.put("salePage", field(args -> {
            Map<String, Object> product = product(num(args.get("salePageId")));
            if (product == null) return null;
            List<Object> skuList = new ArrayList<>();
            for (Map<String, Object> sku : skus(product)) {
                skuList.add(typed("SalePageSku", "id", num(sku.get("id")), "name", sku.get("name"),
                        "price", dbl(sku.get("price")), "suggestPrice", dbl(product.get("suggestPrice")),
                        "stockQty", Math.max(0, stock(sku)), "isSoldOut", stock(sku) <= 0));
            }
            return typed("SalePage", "mainInfo", typed("SalePageMainInfo", "id", num(product.get("id")),
                    "shopId", num(shopInfo.get("id")), "shopName", shopInfo.get("name"),
                    "shopCategoryId", num(product.get("categoryId")), "categoryName", categoryName(num(product.get("categoryId"))),
                    "title", product.get("title"), "shortDescription", product.get("description"),
                    "subDescript", product.get("description"), "suggestPrice", dbl(product.get("suggestPrice")),
                    "price", dbl(product.get("price")), "minSuggestPrice", dbl(product.get("suggestPrice")),
                    "minPrice", dbl(product.get("price")), "maxSuggestPrice", dbl(product.get("suggestPrice")),
                    "maxPrice", dbl(product.get("price")), "sellingStartDateTime", 0L,
                    "imageList", List.of(typed("SalePageImage", "picUrl", productImage(product), "type", "Main")),
                    "skuList", skuList, "isSoldOut", soldOut(product),
                    // what android_salePage_extra asks of the main info
                    "categoryId", num(product.get("categoryId")),
                    "shopCategoryText", categoryName(num(product.get("categoryId"))),
                    "isShowStockQty", true, "isHiddenSalePage", false, "serviceType", null,
                    "secondScreenYoutubeURL", null, "freeShippingTypeTag", null,
                    "promotionList", salePagePromotions(product)),
                    "subInfo", typed("SalePageSubInfo", "moreInfo", "<p>" + product.get("description") + "</p>",
                            "moreInfoVideo", null,
                            "notKeyProperties", List.of(typed("SalePageNotKeyProperty", "title", "Tags",
                                    "contentList", product.get("tags")))),
                    "hotList", field(hotArgs -> {
                        List<Object> related = new ArrayList<>();
                        for (Map<String, Object> other : search(null, num(product.get("categoryId")), null, null, null)) {
                            if (other == product) continue;
                            related.add(typed("SalePageHotListItem", "salePageId", num(other.get("id")),
                                    "title", other.get("title"), "price", dbl(other.get("price")),
                                    "suggestPrice", dbl(other.get("suggestPrice")), "picUrl", productImage(other),
                                    "isSoldOut", soldOut(other)));
                        }
                        return related;
                    }),
                    "layoutTemplate", field(layoutArgs -> {
                        List<Object> templates = new ArrayList<>();
                        for (Map<String, Object> layout : (List<Map<String, Object>>) seed.get("layoutTemplates")) {
                            if (!str(layout.get("layoutCode")).equalsIgnoreCase(str(layoutArgs.get("location")))
                                    || !str(layout.get("templateCode")).equalsIgnoreCase(str(layoutArgs.get("templateCode")))) continue;
                            for (Map<String, Object> item : (List<Map<String, Object>>) layout.get("items")) {
                                templates.add(typed("LayoutTemplate", "title", item.get("title")));
                            }
                        }
                        return templates;
                    }),
                    // what android_salePage_realtime_info asks
                    "realTimeData", typed("SalePageRealTimeData", "price", dbl(product.get("price")),
                            "suggestPrice", dbl(product.get("suggestPrice")), "minPrice", minSkuPrice(product),
                            "maxPrice", maxSkuPrice(product), "minSuggestPrice", dbl(product.get("suggestPrice")),
                            "maxSuggestPrice", dbl(product.get("suggestPrice")),
                            "statusDef", soldOut(product) ? "SoldOut" : "Normal"),
                    "sellingQty", sellingQty(product));
        }));

        root.put("shopCategory", field(args -> {
            long categoryId = num(args.get("categoryId"));
            // the category's sale pages: telreMex(startIndex, maxCount, orderBy, price, shipping, pay and tag filters)
            Gql.Resolver listing = field(targs -> telreMexListing(categoryId, targs));
            // the seed's promotions that run in this category or in the category above it
            List<Object> promotions = new ArrayList<>();
            for (Map<String, Object> promotion : (List<Map<String, Object>>) seed.get("promotions")) {
                boolean runsHere = false;
                if (promotion.get("categoryId") != null) {
                    runsHere = categoryAndChildren(num(promotion.get("categoryId"))).contains(categoryId);
                } else if (promotion.get("salePageIds") instanceof List<?> ids) {
                    for (Object id : ids) {
                        Map<String, Object> product = product(num(id));
                        runsHere |= product != null && categoryAndChildren(categoryId).contains(num(product.get("categoryId")));
                    }
                }
                if (!runsHere) continue;
                promotions.add(typed("Promotion", "description", promotion.get("description"),
                        "endTime", millis(promotion.get("endDate")), "id", num(promotion.get("id")),
                        "name", promotion.get("name"), "promotionConditionDiscountType", promotion.get("typeDef"),
                        "promotionConditionType", promotion.get("typeDef"), "rules", List.of(promotion.get("description")),
                        "startTime", millis(promotion.get("startDate"))));
            }
            return typed("ShopCategory", "telreMex", listing, "salePageList", listing, "promotionList", promotions,
                    "categoryMetaData", typed("CategoryMetaData", "categoryFilter",
                            typed("CategoryFilter", "isEnableShopAttribute", true)),
                    "productCardAttribute", typed("ProductCardAttribute", "isFavButtonVisible", true,
                            "isShoppingCartButtonVisible", true, "isSoldCountVisible", false, "imgRatio", "1:1"));
        }));
        return root;
    }

    /**
     * One page of a category's sale pages with the listing filters: price range, shipping and pay types (a product
     * without its own list takes all of the shop's) and product tags ("group:key" entries of the product's tagKeys).
     * The page's order is the one asked for, else Curator (the seed's order).
     */
    private Map<String, Object> telreMexListing(long categoryId, Map<String, Object> args) {
        String orderBy = args.get("orderBy") == null || str(args.get("orderBy")).isEmpty() ? "Curator" : str(args.get("orderBy"));
        List<Map<String, Object>> inCategory = search(null, categoryId, null, null, orderBy);
        List<Map<String, Object>> found = listingFilter(search(null, categoryId, argDouble(args, "minPrice"),
                argDouble(args, "maxPrice"), orderBy), args.get("shippingType"), args.get("payType"), args.get("tagFilters"));
        long start = args.get("startIndex") == null ? 0 : num(args.get("startIndex"));
        long count = args.get("maxCount") == null ? found.size() : num(args.get("maxCount"));
        List<Object> pageItems = new ArrayList<>();
        for (int i = (int) start; i < found.size() && pageItems.size() < count; i++) {
            pageItems.add(salePageCard(found.get(i)));
        }
        double min = Double.MAX_VALUE, max = 0;
        for (Map<String, Object> product : found) {
            min = Math.min(min, dbl(product.get("price")));
            max = Math.max(max, dbl(product.get("price")));
        }
        return typed("TelreMexResponse", "dataSource", "Shop", "listModeDef", "Grid",
                "orderByDef", orderBy, "telreMex", pageItems, "shopCategoryId", categoryId,
                "shopCategoryName", categoryName(categoryId), "statusDef", "Normal", "totalSize", found.size(),
                "priceRange", typed("PriceRange", "max", found.isEmpty() ? 0 : max, "min", found.isEmpty() ? 0 : min),
                "tags", productTags(inCategory));
    }

    /** Keeps the products that ship by one of the given types, take one of the pay types and carry every tag filter. */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> listingFilter(List<Map<String, Object>> found, Object shippingTypes, Object payTypes,
                                                    Object tagFilters) {
        List<Map<String, Object>> kept = new ArrayList<>();
        for (Map<String, Object> product : found) {
            if (!offers(product, "shippingTypes", shippingTypes) || !offers(product, "payTypes", payTypes)) continue;
            boolean tagged = true;
            if (tagFilters instanceof List<?> filters) {
                List<Object> keys = product.get("tagKeys") instanceof List ? (List<Object>) product.get("tagKeys") : List.of();
                for (Object filter : filters) {
                    if (!(filter instanceof Map)) continue;
                    Map<String, Object> f = (Map<String, Object>) filter;
                    if (!keys.contains(str(f.get("groupId")) + ":" + str(f.get("keyId")))) tagged = false;
                }
            }
            if (tagged) kept.add(product);
        }
        return kept;
    }

    /** Whether the product offers one of the asked types (a list or one comma-joined string; none asked: any product). */
    @SuppressWarnings("unchecked")
    private boolean offers(Map<String, Object> product, String key, Object asked) {
        List<Object> wanted = new ArrayList<>();
        if (asked instanceof List<?> list) {
            for (Object value : list) if (value != null && !str(value).isEmpty()) wanted.add(str(value));
        } else if (asked != null && !str(asked).isEmpty()) {
            for (String type : str(asked).split(",")) if (!type.isBlank()) wanted.add(type.trim());
        }
        if (wanted.isEmpty()) return true;
        List<Object> own = new ArrayList<>();
        if (product.get(key) instanceof List<?> list) {
            own.addAll(list);
        } else {
            for (Map<String, Object> type : (List<Map<String, Object>>) ((Map<String, Object>) seed.get("shipping")).get(key)) {
                own.add(type.get("typeDef"));
            }
        }
        for (Object type : wanted) if (own.contains(type)) return true;
        return false;
    }

    /** The seed's tag groups as an ItemTag, with the keys that the given products carry (null when none). */
    @SuppressWarnings("unchecked")
    private Map<String, Object> productTags(List<Map<String, Object>> products) {
        Set<Object> carried = new HashSet<>();
        for (Map<String, Object> product : products) {
            if (product.get("tagKeys") instanceof List<?> keys) carried.addAll(keys);
        }
        List<Object> groups = new ArrayList<>();
        Object seedGroups = seed.get("tagGroups");
        for (Map<String, Object> group : seedGroups instanceof List ? (List<Map<String, Object>>) seedGroups
                : List.<Map<String, Object>>of()) {
            List<Object> keys = new ArrayList<>();
            for (Map<String, Object> key : (List<Map<String, Object>>) group.get("keys")) {
                if (carried.contains(group.get("groupId") + ":" + key.get("keyId"))) {
                    keys.add(typed("ItemTagKey", "keyDisplayName", key.get("name"), "keyId", key.get("keyId")));
                }
            }
            if (!keys.isEmpty()) {
                groups.add(typed("ItemTagGroup", "groupDisplayName", group.get("name"), "groupId", group.get("groupId"),
                        "isKeyShowMore", false, "keys", keys));
            }
        }
        return groups.isEmpty() ? null : typed("ItemTag", "isGroupShowMore", false, "groups", groups);
    }

    /** The seed's promotions that run on a sale page (by its category or by its id), as the BFF's Promotion. */
    @SuppressWarnings("unchecked")
    private List<Object> salePagePromotions(Map<String, Object> product) {
        List<Object> found = new ArrayList<>();
        for (Map<String, Object> promotion : (List<Map<String, Object>>) seed.get("promotions")) {
            boolean runsHere = promotion.get("categoryId") != null
                    && categoryAndChildren(num(promotion.get("categoryId"))).contains(num(product.get("categoryId")));
            if (promotion.get("salePageIds") instanceof List<?> ids) {
                for (Object id : ids) runsHere |= num(id) == num(product.get("id"));
            }
            if (!runsHere) continue;
            found.add(typed("Promotion", "promotionId", num(promotion.get("id")), "name", promotion.get("name"),
                    "typeDef", promotion.get("typeDef"), "discountTypeDef", promotion.get("typeDef"),
                    "isPromotionEngine", true, "salePagePromotionLabel", promotion.get("name"),
                    "targetRegionTypeDef", null, "promotionTargetMemberTierList", List.of()));
        }
        return found;
    }

    /** Whether the seed promotion runs on the product: by its category (and the ones below it) or by its id. */
    private boolean promotionRunsOn(Map<String, Object> promotion, Map<String, Object> product) {
        boolean runsHere = promotion.get("categoryId") != null
                && categoryAndChildren(num(promotion.get("categoryId"))).contains(num(product.get("categoryId")));
        if (promotion.get("salePageIds") instanceof List<?> ids) {
            for (Object id : ids) runsHere |= num(id) == num(product.get("id"));
        }
        return runsHere;
    }

    private double minSkuPrice(Map<String, Object> product) {
        double min = dbl(product.get("price"));
        for (Map<String, Object> sku : skus(product)) min = Math.min(min, dbl(sku.get("price")));
        return min;
    }

    private double maxSkuPrice(Map<String, Object> product) {
        double max = dbl(product.get("price"));
        for (Map<String, Object> sku : skus(product)) max = Math.max(max, dbl(sku.get("price")));
        return max;
    }

    /** Stock per SKU, in SKU order; the first is what the product page shows. */
    private List<Object> sellingQty(Map<String, Object> product) {
        List<Object> quantities = new ArrayList<>();
        for (Map<String, Object> sku : skus(product)) {
            quantities.add(typed("SellingQty", "saleProductSKUId", num(sku.get("id")), "stockQty", Math.max(0, stock(sku))));
        }
        return quantities;
    }

    /**
     * A CMS module's attributes with each link of the seed that is a path on the shop ("linkUrl" or "link" starting
     * with "/") made a full address on this server, as the shop's CMS hands its links out.
     */
    @SuppressWarnings("unchecked")
    private Object shopLinks(Object value) {
        if (value instanceof Map) {
            Map<String, Object> copy = new LinkedHashMap<>();
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                Object item = entry.getValue();
                boolean link = ("linkUrl".equals(entry.getKey()) || "link".equals(entry.getKey()))
                        && item instanceof String && ((String) item).startsWith("/");
                copy.put(entry.getKey(), link ? "http://127.0.0.1:" + port() + item : shopLinks(item));
            }
            return copy;
        }
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object item : (List<Object>) value) copy.add(shopLinks(item));
            return copy;
        }
        return value;
    }

    /** The content of a CMS module: the products a product module lists (as its product items), else nothing. */
    @SuppressWarnings("unchecked")
    private Object moduleData(Map<String, Object> module) {
        Map<String, Object> attributes = (Map<String, Object>) module.get("attributes");
        Object productSettings = attributes == null ? null : attributes.get("product");
        if (!(productSettings instanceof Map)) return null;
        List<Object> items = new ArrayList<>();
        for (Object id : (List<Object>) ((Map<String, Object>) productSettings).get("salePageIds")) {
            Map<String, Object> product = product(num(id));
            if (product == null) continue;
            int stock = 0;
            for (Map<String, Object> sku : skus(product)) stock += Math.max(0, stock(sku));
            items.add(obj("salePageId", num(product.get("id")), "title", product.get("title"),
                    "imgUrl", productImage(product), "isMobileImage", false, "useAlternateImage", false,
                    "price", dbl(product.get("price")), "suggestPrice", dbl(product.get("suggestPrice")),
                    "sellingQty", stock, "isSoldOut", soldOut(product), "pictureList", List.of(productImage(product)),
                    "statusDef", soldOut(product) ? "SoldOut" : "Normal", "salepageCode", "SP" + str(product.get("id")),
                    "sellingStartDateTime", 0L, "soldOutActionType", soldOut(product) ? "BackInStockAlert" : ""));
        }
        return items;
    }

    private Map<String, Object> searchResult(List<Map<String, Object>> found, Map<String, Object> paging) {
        long start = paging.get("startIndex") == null ? (paging.get("offset") == null ? 0 : num(paging.get("offset")))
                : num(paging.get("startIndex"));
        long count = paging.get("count") == null ? (paging.get("first") == null ? found.size() : num(paging.get("first")))
                : num(paging.get("count"));
        List<Object> items = new ArrayList<>();
        for (int i = (int) start; i < found.size() && items.size() < count; i++) {
            Map<String, Object> card = salePageCard(found.get(i));
            card.put("__typename", "SalePageFromSearch");
            card.put("salePageId", num(found.get(i).get("id")));
            items.add(card);
        }
        double min = Double.MAX_VALUE, max = 0;
        for (Map<String, Object> product : found) {
            min = Math.min(min, dbl(product.get("price")));
            max = Math.max(max, dbl(product.get("price")));
        }
        Long next = start + items.size() < found.size() ? start + items.size() : null;
        return typed("SearchResultResponse", "telreMex", items,
                "priceRange", typed("PriceRangeFromSearch", "min", found.isEmpty() ? 0 : min, "max", found.isEmpty() ? 0 : max),
                "paging", typed("Paging", "next", next, "length", items.size(), "totalLength", found.size()),
                "provider", "shop", "tags", null);
    }

    /** A product card as the listing and search fragments read it; pictures are host paths without scheme. */
    private Map<String, Object> salePageCard(Map<String, Object> product) {
        String picture = productImagePath(product);
        return typed("SalePage", "id", num(product.get("id")), "salePageId", str(product.get("id")),
                "title", product.get("title"), "picUrl", picture, "picList", List.of(picture),
                "price", dbl(product.get("price")), "suggestPrice", dbl(product.get("suggestPrice")),
                "isSoldOut", soldOut(product), "isComingSoon", false, "isDynamicPic", false, "dynamicPicUrl", null,
                "sellingStartDateTime", 0L, "soldOutActionType", soldOut(product) ? "BackInStockAlert" : "",
                "categoryId", num(product.get("categoryId")));
    }

    private Map<String, Object> gqlCategory(Map<String, Object> category, int level, List<Object> children) {
        return typed("CategoryList", "id", num(category.get("id")), "name", category.get("name"),
                "isParent", !children.isEmpty(), "level", level, "parentId", num(category.get("parentId")),
                "count", search(null, num(category.get("id")), null, null, null).size(),
                "sort", num(category.get("sort")), "childList", children);
    }

    private String categoryName(long id) {
        for (Map<String, Object> category : categories) if (num(category.get("id")) == id) return str(category.get("name"));
        return null;
    }

    /** "yyyy-MM-dd" to epoch milliseconds (UTC), for the TimeStamp scalar. */
    private static Long millis(Object date) {
        if (date == null) return null;
        return java.time.LocalDate.parse(String.valueOf(date)).atStartOfDay(java.time.ZoneOffset.UTC)
                .toInstant().toEpochMilli();
    }
}
