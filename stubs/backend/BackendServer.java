/*
 * Stand-in for the app's backend server (which can't be had here): a small working replacement,
 * written from the app's callers (remote/APIInterface.kt and the screens that read the replies).
 * It keeps all state in memory, seeded at start from seed.json beside it, and does the real work
 * from that state and each request: accounts with mailed 4-digit codes (printed to the log and
 * readable through mailedCode), bearer sessions, charities, donations and weekly subscriptions,
 * milestones and their notifications, cards, bank links and statements, receipts. It also plays
 * the outside services the app talks to: the billing checkout (a page that stays unpaid until a
 * test calls markPaid), the mail box and the push service (a queue that tests read with
 * takePushes and hand to the app's NotificationMessagingService).
 *
 * HTTP: POST http://127.0.0.1:<port>/api/<group>/<name> with {"data":{...}}; every reply is HTTP
 * 200 with a "status" string. GET /media/<name> serves the files it holds (generated solid-colour
 * PNGs, a small .mp4 stand-in, uploads); GET /checkout/<paymentId> is the checkout page;
 * GET /mobile/profileBankList/<user token> is the app's bank-linking web page (webUrl() is its root).
 * Only the JDK and Gson are used. Start alone: java -cp <classes>:<gson.jar> backend.BackendServer [port]
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import backend.Model.*;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class BackendServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String[] CARD_BRANDS = {"visa", "mastercard", "amex", "discover", "jcb", "dinersclub", "unionpay", "maestro"};
    private static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer http;
    private final Endpoints api = new Endpoints(this);
    private int nextId = 1;

    // Seed (read-only after load)
    final JsonObject seed;
    final Map<String, JsonObject> charities = new LinkedHashMap<>();
    final Map<String, JsonObject> banks = new LinkedHashMap<>();
    final Map<String, String> categoryNames = new HashMap<>();

    // State
    final Map<String, byte[]> media = new HashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> sessions = new HashMap<>();           // bearer token -> user id
    final Map<String, Payment> payments = new LinkedHashMap<>();
    final List<Donation> donations = new ArrayList<>();
    final Map<String, Subscription> subscriptions = new LinkedHashMap<>();
    final Map<String, Card> cards = new LinkedHashMap<>();
    final Map<String, Notification> notifications = new LinkedHashMap<>();
    final Map<String, String> reachedMilestones = new HashMap<>();  // userId/charityId/index -> notification id
    final List<Map<String, String>> contactMessages = new ArrayList<>();
    private final Map<String, List<String>> mailbox = new HashMap<>();
    private final Map<String, String> lastCode = new HashMap<>();
    private final List<String[]> pushQueue = new ArrayList<>();       // {deviceToken, email, json payload}
    private final List<String> failNext = new ArrayList<>();          // endpoints whose next call answers HTTP 500

    private BackendServer(int port) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IOException("backend/seed.json is not on the classpath");
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (JsonElement e : seed.getAsJsonArray("categories"))
            categoryNames.put(s(e.getAsJsonObject(), "id"), s(e.getAsJsonObject(), "name"));
        for (JsonElement e : seed.getAsJsonArray("charities")) charities.put(s(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("banks")) banks.put(s(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        holdMediaNamedIn(seed);
        for (String b : CARD_BRANDS) media.put("card_" + b + ".png", png("card_" + b));
        for (String id : charities.keySet()) media.put("share_" + id + ".png", png("share_" + id));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        // Started from a daemon thread, so the server's dispatcher thread is a daemon too and a
        // test or app run that forgets stop() can still end.
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        try { starter.join(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
    }

    // ---------------------------------------------------------------- public API (tests, app start)

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port);
            log("started at " + s.baseUrl());
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("backend could not start: " + e.getMessage(), e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    /** The base URL the app's Retrofit uses: http://127.0.0.1:<port>/api/ */
    public String baseUrl() { return root() + "api/"; }

    /** The root of the app's web pages (the bank-linking page), for the renlelia.webUrl setting. */
    public String webUrl() { return root(); }

    public void stop() { http.stop(0); }

    /** The last 4-digit code (verification or password reset) mailed to this address, or null. */
    public synchronized String mailedCode(String email) { return lastCode.get(norm(email)); }

    /** Every mail sent to this address (codes and receipts), oldest first. */
    public synchronized List<String> mailbox(String email) {
        return new ArrayList<>(mailbox.getOrDefault(norm(email), List.of()));
    }

    /** Makes the next call of an endpoint (such as "users/contactUs") fail with HTTP 500, as a broken server does. */
    public synchronized void failNext(String endpoint) { failNext.add(endpoint); }

    /** The messages sent through users/contactUs (name, email, message, requestBy, userId). */
    public synchronized List<Map<String, String>> contactMessages() { return new ArrayList<>(contactMessages); }

    /**
     * The billing service's "paid" signal. Accepts a payment id, its checkout link or its Stripe
     * client secret. Only now do the one-off donation or the weekly subscriptions come to exist.
     * Returns false when no such pending payment exists.
     */
    public synchronized boolean markPaid(String paymentIdOrLink) {
        Payment p = findPayment(paymentIdOrLink);
        if (p == null || !p.status.equals("pending")) return false;
        p.status = "paid";
        User u = users.get(p.userId);
        if (u == null) return true;
        for (String charityId : p.charityIds) {
            String subId = null;
            if (!p.onetime) {
                Subscription sub = activeSubscription(u.id, charityId);
                if (sub == null) {
                    sub = new Subscription();
                    sub.id = newId(); sub.userId = u.id; sub.charityId = charityId; sub.created = System.currentTimeMillis();
                    subscriptions.put(sub.id, sub);
                }
                sub.amount = p.amount;
                subId = sub.id;
            }
            addDonation(u, charityId, p.amount, subId);   // a weekly subscription's first week is charged at once
        }
        log("payment " + p.id + " paid (" + (p.onetime ? "one-off" : "weekly") + ", $" + money(p.amount) + " x " + p.charityIds);
        return true;
    }

    /** Marks every pending payment of this user paid; returns how many. */
    public synchronized int markAllPendingPaid(String email) {
        User u = userByEmail(email);
        if (u == null) return 0;
        int n = 0;
        for (Payment p : new ArrayList<>(payments.values()))
            if (p.userId.equals(u.id) && p.status.equals("pending") && markPaid(p.id)) n++;
        return n;
    }

    /** Ids of this user's payments still waiting at the checkout, oldest first. */
    public synchronized List<String> pendingPayments(String email) {
        User u = userByEmail(email);
        List<String> out = new ArrayList<>();
        for (Payment p : payments.values())
            if (u != null && p.userId.equals(u.id) && p.status.equals("pending")) out.add(p.id);
        return out;
    }

    /** Runs one week of billing: every weekly subscription is charged its amount. Returns the count. */
    public synchronized int chargeWeeklySubscriptions() {
        int n = 0;
        for (Subscription sub : new ArrayList<>(subscriptions.values())) {
            User u = users.get(sub.userId);
            if (u != null) { addDonation(u, sub.charityId, sub.amount, sub.id); n++; }
        }
        return n;
    }

    /** Removes and returns the pushes queued for this device token (the FCM data maps). */
    public synchronized List<Map<String, String>> takePushes(String deviceToken) { return take(0, deviceToken); }

    /** Removes and returns the pushes queued for this user (whatever the device token). */
    public synchronized List<Map<String, String>> takePushesFor(String email) { return take(1, norm(email)); }

    /**
     * Queues the charity's special-day message as a push to the user's device. Returns the queued
     * data map, or null when the user or charity is unknown or the charity has no such message.
     */
    public synchronized Map<String, String> sendSpecialDay(String email, String charityId) {
        User u = userByEmail(email);
        JsonObject c = charities.get(charityId);
        if (u == null || c == null || s(c, "specialDayMsg").isEmpty()) return null;
        return queuePush(u, "A special day for " + s(c, "name"), s(c, "specialDayMsg"), "special_day", "", charityId);
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
        System.out.println(s.webUrl());
        try { Thread.currentThread().join(); } catch (InterruptedException e) { s.stop(); }   // serve until killed
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getRawPath();
            String method = ex.getRequestMethod();
            if (path.startsWith("/api/") && method.equals("POST")) {
                byte[] body = ex.getRequestBody().readAllBytes();
                String bearer = bearer(ex.getRequestHeaders().getFirst("authorization"));
                JsonObject reply;
                synchronized (this) {
                    if (failNext.remove(path.substring(5))) { send(ex, 500, "text/plain", "server error".getBytes(StandardCharsets.UTF_8)); return; }
                    reply = api.call(path.substring(5), body, ex.getRequestHeaders().getFirst("content-type"), bearer);
                }
                if (reply == null) { send(ex, 404, "text/plain", "no such endpoint".getBytes(StandardCharsets.UTF_8)); return; }
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/media/") && (method.equals("GET") || method.equals("HEAD"))) {
                String name = path.substring(7);
                byte[] bytes;
                synchronized (this) { bytes = media.get(name); }
                if (bytes == null) send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, contentType(name), bytes);
            } else if (path.startsWith("/checkout/") && method.equals("GET")) {
                synchronized (this) { checkout(ex, path.substring(10)); }
            } else if (path.startsWith("/mobile/") && (method.equals("GET") || method.equals("POST"))) {
                byte[] body = ex.getRequestBody().readAllBytes();
                synchronized (this) { bankPage(ex, path.substring(8), body); }
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * The billing stand-in's pages. /checkout/<id> says "unpaid" and reloads itself every 2 s;
     * once a test has marked the payment paid it redirects to /checkout//donation-success?...,
     * the URL the app's WebViewActivity waits for. /checkout/<id>/cancel gives up the payment and
     * tells the app's "HtmlViewer" bridge {"close":true}.
     */
    private void checkout(HttpExchange ex, String rest) throws IOException {
        if (rest.startsWith("/donation-success")) {
            Payment p = payments.get(query(ex, "paymentId"));
            page(ex, "Donation successful", "<h2>Thank you!</h2><p>" + (p == null ? "" : "$" + money(p.amount * p.charityIds.size())
                    + (p.onetime ? " donated." : " a week, starting now.")) + "</p>", "");
            return;
        }
        boolean cancel = rest.endsWith("/cancel");
        Payment p = payments.get(cancel ? rest.substring(0, rest.length() - 7) : rest);
        if (p == null) { send(ex, 404, "text/html", "<h2>No such payment</h2>".getBytes(StandardCharsets.UTF_8)); return; }
        if (cancel) {
            if (p.status.equals("pending")) p.status = "cancelled";
            page(ex, "Payment cancelled", CLOSE, "");
        } else if (p.status.equals("paid")) {
            String success = donationSuccessUrl(p);
            redirect(ex, success, "Paid. Continue");
        } else {
            StringBuilder list = new StringBuilder();
            for (String id : p.charityIds) list.append("<li>").append(charities.containsKey(id) ? s(charities.get(id), "name") : id)
                    .append(": $").append(money(p.amount)).append(p.onetime ? "" : " a week").append("</li>");
            page(ex, "Renlelia checkout", "<h2>Checkout</h2><ul>" + list + "</ul><p>Total: $" + money(p.amount * p.charityIds.size())
                    + "</p><p id=\"status\">Status: " + (p.status.equals("pending") ? "UNPAID" : p.status.toUpperCase(Locale.ROOT))
                    + "</p><p><a href=\"" + root() + "checkout/" + p.id + "/cancel\">Cancel</a></p>",
                    p.status.equals("pending") ? "<meta http-equiv=\"refresh\" content=\"2\">" : "");
        }
    }

    /** Tells the app's "HtmlViewer" bridge to close the web screen. */
    private static final String CLOSE = "<p>{\"close\":true}</p><script>if(window.HtmlViewer)HtmlViewer.showHTML(document.body.innerHTML)</script>";

    /**
     * The bank-linking web page that My profile opens when no bank is linked. /profileBankList/<token>
     * lists the banks (logo and name) for the user with that token; /<token>/<bankId> shows the bank's
     * credential captions as a form whose POST links it by bank/connectBankInfo's rule and redirects to
     * /mobile//donation-success/1 (linked) or /2 (not), which WebViewActivityBank reads; /<token>/cancel
     * closes the screen through the "HtmlViewer" bridge. An unknown or stale token gets an error page.
     */
    private void bankPage(HttpExchange ex, String rest, byte[] body) throws IOException {
        if (rest.startsWith("/donation-success/")) {
            page(ex, "Link your bank", rest.endsWith("/1") ? "<h2>Bank linked</h2>" : "<h2>The bank could not be linked</h2>", "");
            return;
        }
        String[] parts = rest.split("/");
        User u = null;
        if (parts.length >= 2 && parts.length <= 3 && parts[0].equals("profileBankList") && !parts[1].isEmpty())
            for (User x : users.values()) if (x.token.equals(parts[1])) u = x;
        JsonObject b = parts.length == 3 ? banks.get(parts[2]) : null;
        if (u == null || (parts.length == 3 && b == null && !parts[2].equals("cancel"))) {
            send(ex, 404, "text/html", "<h2>This link is not valid any more</h2>".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String home = root() + "mobile/profileBankList/" + parts[1];
        String cancel = "<p><a href=\"" + home + "/cancel\">Cancel</a></p>";
        if (parts.length == 2) {
            StringBuilder list = new StringBuilder();
            for (JsonObject x : banks.values()) list.append("<li><a href=\"").append(home).append('/').append(s(x, "id"))
                    .append("\"><img src=\"").append(url(s(x, "logo"))).append("\" width=\"40\" height=\"40\" alt=\"\"> ")
                    .append(s(x, "name")).append("</a></li>");
            page(ex, "Link your bank", "<h2>Choose your bank</h2><ul>" + list + "</ul>" + cancel, "");
        } else if (b == null) {
            page(ex, "Cancelled", CLOSE, "");
        } else if (ex.getRequestMethod().equals("POST")) {
            Map<String, String> form = new HashMap<>();
            for (String kv : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = kv.indexOf('=');
                if (eq > 0) form.put(URLDecoder.decode(kv.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
            }
            JsonObject d = new JsonObject();
            d.addProperty("bankId", s(b, "id"));
            d.addProperty("bankUsername", form.getOrDefault("username", ""));
            d.addProperty("bankpassword", form.getOrDefault("password", ""));
            boolean linked = s(api.connectBank(d, u).getAsJsonObject("data"), "bankConnectionStatus").equals("success");
            String to = root() + "mobile//donation-success/" + (linked ? "1" : "2");
            redirect(ex, to, "Continue");
        } else {
            page(ex, s(b, "name"), "<h2>" + s(b, "name") + "</h2><form method=\"post\" action=\"" + home + "/" + s(b, "id") + "\">"
                    + "<p><label>" + s(b, "loginIdCaption") + " <input name=\"username\"></label></p>"
                    + "<p><label>" + s(b, "passwordCaption") + " <input name=\"password\" type=\"password\"></label></p>"
                    + "<p><button type=\"submit\">Link</button></p></form><p><a href=\"" + home + "\">Back</a></p>" + cancel, "");
        }
    }

    String donationSuccessUrl(Payment p) {
        return root() + "checkout//donation-success?paymentId=" + p.id + "&type=" + (p.onetime ? "onetime" : "weekly");
    }

    private static void page(HttpExchange ex, String title, String body, String head) throws IOException {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title>" + head
                + "</head><body>" + body + "</body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static void redirect(HttpExchange ex, String to, String label) throws IOException {
        ex.getResponseHeaders().set("Location", to);
        send(ex, 302, "text/html", ("<a href=\"" + to + "\">" + label + "</a>").getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(code, head ? -1 : bytes.length);
        if (!head) try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    private static String query(HttpExchange ex, String key) {
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) for (String kv : q.split("&")) if (kv.startsWith(key + "=")) return kv.substring(key.length() + 1);
        return "";
    }

    private static String bearer(String header) {
        if (header == null) return "";
        String h = header.trim().replace("\"", "");
        return h.regionMatches(true, 0, "Bearer", 0, 6) ? h.substring(6).trim() : h;
    }

    // ---------------------------------------------------------------- shared helpers for Endpoints

    String root() { return "http://127.0.0.1:" + port() + "/"; }

    /** An absolute URL for a held media name ("" stays ""). */
    String url(String name) {
        if (name == null || name.isEmpty()) return "";
        return name.startsWith("http") ? name : root() + "media/" + name;
    }

    String newId() { return String.valueOf(nextId++); }

    static String token() {
        byte[] b = new byte[20];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String code4() { return String.valueOf(1000 + RANDOM.nextInt(9000)); }

    static String now() { return LocalDateTime.now().format(STAMP); }

    static String money(double v) { return String.format(Locale.ROOT, "%.2f", v); }

    static String norm(String email) { return email == null ? "" : email.trim().toLowerCase(Locale.ROOT); }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static void log(String msg) { System.out.println("[backend] " + msg); }

    User userByEmail(String email) {
        for (User u : users.values()) if (u.email.equals(norm(email))) return u;
        return null;
    }

    Subscription activeSubscription(String userId, String charityId) {
        for (Subscription sub : subscriptions.values())
            if (sub.userId.equals(userId) && sub.charityId.equals(charityId)) return sub;
        return null;
    }

    Payment findPayment(String key) {
        if (key == null) return null;
        for (Payment p : payments.values())
            if (p.id.equals(key) || key.endsWith("/checkout/" + p.id) || (!p.clientSecret.isEmpty() && p.clientSecret.equals(key))) return p;
        return null;
    }

    void mail(String email, String text, String code) {
        mailbox.computeIfAbsent(norm(email), k -> new ArrayList<>()).add(text);
        if (code != null) lastCode.put(norm(email), code);
        log("mail to " + email + ": " + text);
    }

    /** Total the user has given to one charity so far. */
    double totalTo(String userId, String charityId) {
        double t = 0;
        for (Donation d : donations) if (d.userId.equals(userId) && d.charityId.equals(charityId)) t += d.amount;
        return t;
    }

    private void addDonation(User u, String charityId, double amount, String subscriptionId) {
        Donation d = new Donation();
        d.id = newId(); d.userId = u.id; d.charityId = charityId; d.amount = amount;
        d.subscriptionId = subscriptionId; d.time = System.currentTimeMillis();
        donations.add(d);
        checkMilestones(u, charityId);
    }

    /** A milestone is complete once the user's total to the charity reaches its amount; reaching one notifies. */
    private void checkMilestones(User u, String charityId) {
        JsonObject c = charities.get(charityId);
        if (c == null || !c.has("milestones")) return;
        double total = totalTo(u.id, charityId);
        JsonArray ms = c.getAsJsonArray("milestones");
        for (int i = 0; i < ms.size(); i++) {
            JsonObject m = ms.get(i).getAsJsonObject();
            String key = u.id + "/" + charityId + "/" + i;
            if (total + 1e-9 < m.get("amount").getAsDouble() || reachedMilestones.containsKey(key)) continue;
            Notification n = new Notification();
            n.id = newId(); n.userId = u.id; n.charityId = charityId; n.milestoneId = charityId + "-" + (i + 1);
            n.title = "Milestone reached: " + s(m, "title");
            n.body = "Your giving to " + s(c, "name") + " has reached $" + money(m.get("amount").getAsDouble())
                    + ". Together you made this happen: " + s(m, "title") + ".";
            n.image = url(s(m, "image"));
            n.mediaUrl = url(m.has("media") ? s(m, "media") : s(m, "image"));
            n.templateUrl = url("share_" + charityId + ".png");
            n.charityLogo = url(s(c, "image"));
            n.created = now();
            notifications.put(n.id, n);
            reachedMilestones.put(key, n.id);
            queuePush(u, n.title, n.body, "milestone", n.id, charityId);
        }
    }

    /**
     * The FCM data map that util/NotificationMessagingService reads: "title", "body", and the
     * payload {"messages":{notificationId, notficationType, charityId}} under "data". The app
     * parses the 2nd value in the ArrayMap's iteration order (keys sorted by hashCode: body,
     * data, title), so the payload's key must be "data"; this map is built in that same order.
     */
    Map<String, String> queuePush(User u, String title, String body, String type, String notificationId, String charityId) {
        JsonObject msg = new JsonObject();
        msg.addProperty("notificationId", notificationId);
        msg.addProperty("notficationType", type);
        msg.addProperty("charityId", charityId);
        JsonObject payload = new JsonObject();
        payload.add("messages", msg);
        Map<String, String> data = new LinkedHashMap<>();
        data.put("body", body);
        data.put("data", GSON.toJson(payload));
        data.put("title", title);
        pushQueue.add(new String[]{u.deviceToken, u.email, GSON.toJson(data)});
        log("push to device '" + u.deviceToken + "' (" + u.email + "): " + title);
        return data;
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, String>> take(int field, String key) {
        List<Map<String, String>> out = new ArrayList<>();
        pushQueue.removeIf(p -> {
            if (!p[field].equals(key)) return false;
            out.add(GSON.fromJson(p[2], LinkedHashMap.class));
            return true;
        });
        return out;
    }

    // ---------------------------------------------------------------- media

    /** Generates the art the seed names: a solid-colour PNG per .png name, a stand-in clip per .mp4. */
    private void holdMediaNamedIn(JsonElement e) {
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> kv : e.getAsJsonObject().entrySet()) holdMediaNamedIn(kv.getValue());
        else if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) holdMediaNamedIn(x);
        else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String v = e.getAsString();
            if (v.contains(" ") || v.contains("/")) return;
            if (v.endsWith(".png")) media.put(v, png(v));
            else if (v.endsWith(".mp4")) media.put(v, clip(v));
        }
    }

    /** A 16x16 PNG of one colour, chosen from the name (written directly: signature, IHDR, IDAT, IEND). */
    static byte[] png(String name) {
        int h = name.hashCode(), rgb = ((96 + (h & 0x7f)) << 16) | ((96 + (h >> 8 & 0x7f)) << 8) | (96 + (h >> 16 & 0x7f));
        byte[] raw = new byte[16 * (1 + 16 * 3)];                        // each row: filter 0, then RGB pixels
        for (int i = 0; i < raw.length; i++) {
            int x = i % (1 + 16 * 3);
            raw[i] = x == 0 ? 0 : (byte) (rgb >> (16 - 8 * ((x - 1) % 3)));
        }
        Deflater z = new Deflater();
        z.setInput(raw);
        z.finish();
        byte[] buf = new byte[raw.length + 64];
        byte[] idat = Arrays.copyOf(buf, z.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, 16, 0, 0, 0, 16, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] head = ByteBuffer.allocate(8).putInt(data.length).put(type.getBytes(StandardCharsets.US_ASCII)).array();
        CRC32 crc = new CRC32();
        crc.update(head, 4, 4);
        crc.update(data);
        out.writeBytes(head);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** A tiny stand-in for a video: an MP4 "ftyp" box and a "free" box naming the clip (no frames). */
    static byte[] clip(String name) {
        byte[] text = name.getBytes(StandardCharsets.US_ASCII);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'});
        int len = 8 + text.length;
        out.writeBytes(new byte[]{(byte) (len >>> 24), (byte) (len >>> 16), (byte) (len >>> 8), (byte) len, 'f', 'r', 'e', 'e'});
        out.writeBytes(text);
        return out.toByteArray();
    }

    static String contentType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".svg")) return "image/svg+xml";
        if (n.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    static ZoneId zone() { return ZoneId.systemDefault(); }
}
