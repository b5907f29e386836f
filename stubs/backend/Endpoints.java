// Part of the stand-in for the app's backend server (see BackendServer.java): its 37 endpoints.
package backend;

import static backend.BackendServer.money;
import static backend.BackendServer.norm;
import static backend.BackendServer.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import backend.Model.*;

import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The 37 endpoints of the app's remote/APIInterface.kt, working on BackendServer's state.
 * Request fields are read under the model's property name and under the older names some
 * call sites use (e.g. verification_code). Replies always carry status and message; `data`
 * keeps its JSON type (object or array) on every status, and the top-level extras the app's
 * response models read (bearer_token, totalPages, link) are always present.
 */
final class Endpoints {
    /** Route -> data shape ('{' object, '[' array, ' ' none) followed by the extra top-level string fields. */
    private static final Map<String, String> SHAPE = new HashMap<>();
    /** Routes the app calls before log-in (no bearer token needed). */
    private static final Set<String> OPEN = Set.of("auth/login", "auth/socialLogin", "auth/signup", "auth/verify",
            "auth/resendVerification", "auth/forgotPassword", "auth/checkForgotCode", "auth/resetPassword",
            "users/contactUs", "users/getcharityDetail", "common/faq", "common/getCMS", "common/getCommonData", "common/mediaUpload");

    static {
        for (String r : new String[]{"auth/login", "auth/socialLogin", "auth/verify", "users/savePersonalDetails"}) SHAPE.put(r, "{bearer_token");
        for (String r : new String[]{"auth/signup", "auth/resendVerification", "auth/forgotPassword", "auth/checkForgotCode",
                "auth/resetPassword", "auth/changePassword", "auth/logout", "auth/deleteAccount", "users/contactUs",
                "users/deleteDonation", "users/updateDonation", "users/stripePaymentSuccessOrFail", "bank/disConnectBankInfo",
                "payment/saveUserCard", "payment/removeUserCard"}) SHAPE.put(r, " ");
        for (String r : new String[]{"users/getcharityDetail", "users/getUserInfo", "users/mydonation", "users/refreshToken",
                "users/getNotificationDetail", "common/getCMS", "common/getCommonData", "common/mediaUpload",
                "bank/connectBankInfo", "bank/getCurrentBankInfo", "payment/stripePaymentIntents"}) SHAPE.put(r, "{");
        for (String r : new String[]{"common/faq", "bank/getBankList", "bank/bankStatement", "payment/getUserCardList"}) SHAPE.put(r, "[");
        SHAPE.put("users/getCharitiesList", "[totalPages");
        SHAPE.put("users/confirmPayment", " link");
        SHAPE.put("receipt/download", " link");
    }

    private final BackendServer srv;

    Endpoints(BackendServer srv) { this.srv = srv; }

    /** Answers one POST; null when the route is unknown. */
    JsonObject call(String route, byte[] body, String contentType, String bearer) {
        String shape = SHAPE.get(route);
        if (shape == null) return null;
        JsonObject d = new JsonObject();
        if (!route.equals("common/mediaUpload")) {
            try {
                JsonObject all = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                d = all.has("data") && all.get("data").isJsonObject() ? all.getAsJsonObject("data") : all;
            } catch (RuntimeException e) { /* not JSON: every required field is then missing */ }
        }
        String userId = srv.sessions.get(bearer);
        User u = userId == null ? null : srv.users.get(userId);
        JsonObject r = u == null && !OPEN.contains(route)
                ? reply("2", "Your session has expired. Please log in again.")
                : route(route, d, u, bearer, body, contentType);
        if (!r.has("message")) r.addProperty("message", "");
        if (shape.charAt(0) == '{' && !r.has("data")) r.add("data", new JsonObject());
        if (shape.charAt(0) == '[' && !r.has("data")) r.add("data", new JsonArray());
        for (String extra : shape.substring(1).split(",")) if (!extra.isEmpty() && !r.has(extra)) r.addProperty(extra, extra.equals("totalPages") ? "0" : "");
        BackendServer.log(route + " -> " + s(r, "status") + " " + s(r, "message"));
        return r;
    }

    private JsonObject route(String route, JsonObject d, User u, String bearer, byte[] body, String contentType) {
        switch (route) {
            case "auth/signup": return signup(d);
            case "auth/verify": return verify(d);
            case "auth/resendVerification": return resendVerification(d);
            case "auth/login": return login(d);
            case "auth/socialLogin": return socialLogin(d);
            case "auth/forgotPassword": return forgotPassword(d);
            case "auth/checkForgotCode": return checkForgotCode(d);
            case "auth/resetPassword": return resetPassword(d);
            case "auth/changePassword": return changePassword(d, u);
            case "auth/logout": srv.sessions.remove(bearer); return reply("1", "You have been logged out.");
            case "auth/deleteAccount": return deleteAccount(u);
            case "users/savePersonalDetails": return savePersonalDetails(d, u, bearer);
            case "users/contactUs": return contactUs(d, u);
            case "users/getCharitiesList": return charitiesList(d, u);
            case "users/getcharityDetail": return charityReply(f(d, "charityId", "id"), u);
            case "users/getUserInfo": return charityReply(f(d, "id", "userIdParam"), u);
            case "users/mydonation": return myDonation(u);
            case "users/deleteDonation": return deleteDonation(d, u);
            case "users/updateDonation": return updateDonation(d, u);
            case "users/confirmPayment": return confirmPayment(d, u);
            case "users/refreshToken": return refreshToken(d, u);
            case "users/stripePaymentSuccessOrFail": return stripeResult(d, u);
            case "users/getNotificationDetail": return notificationDetail(d, u);
            case "common/getCommonData": return commonData();
            case "common/faq": return ok("FAQ", srv.seed.getAsJsonArray("faq").deepCopy());
            case "common/getCMS": return cms(d);
            case "common/mediaUpload": return mediaUpload(body, contentType);
            case "bank/getBankList": return bankList();
            case "bank/connectBankInfo": return connectBank(d, u);
            case "bank/getCurrentBankInfo": return u.bankId.isEmpty()
                    ? reply("6", "No bank account is linked.", bankInfo(null, ""))
                    : reply("1", "Bank account linked.", bankInfo(srv.banks.get(u.bankId), "success"));
            case "bank/disConnectBankInfo": return disconnectBank(u);
            case "bank/bankStatement": return bankStatement(u);
            case "payment/saveUserCard": return saveCard(d, u);
            case "payment/getUserCardList": return cardList(u);
            case "payment/removeUserCard": return removeCard(d, u);
            case "payment/stripePaymentIntents": return stripeIntent(d, u);
            case "receipt/download": return receipt(d, u);
            default: return reply("0", "Unknown request.");
        }
    }

    // ---------------------------------------------------------------- accounts

    private JsonObject signup(JsonObject d) {
        String email = norm(f(d, "email"));
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return reply("0", "Please enter a valid email address.");
        if (f(d, "password").isEmpty()) return reply("0", "Please enter a password.");
        if (srv.userByEmail(email) != null) return reply("0", "This email address is already registered.");
        User u = newUser(email);
        u.password = f(d, "password");
        u.firstName = f(d, "firstName");
        u.lastName = f(d, "lastName");
        u.fullname = f(d, "fullname").isEmpty() ? (u.firstName + " " + u.lastName).trim() : f(d, "fullname");
        u.image = f(d, "image");
        u.phone = f(d, "phone");
        u.phoneCode = f(d, "phone_code");
        u.postCode = f(d, "postCode");
        u.stateName = f(d, "stateName");
        u.stateAbbreviation = f(d, "stateAbbreviation");
        u.latitude = f(d, "latitude");
        u.longitude = f(d, "longitude");
        u.timezone = f(d, "timezone");
        if (!f(d, "role").isEmpty()) u.role = f(d, "role");
        sendVerifyCode(u);
        return reply("3", "We have sent a 4-digit verification code to " + email + ". Please verify your account.");
    }

    private JsonObject verify(JsonObject d) {
        User u = srv.userByEmail(f(d, "email"));
        if (u == null) return reply("0", "No account was found for this email address.");
        String code = f(d, "verificationCode", "verification_code");
        if (u.verifyCode.isEmpty() || !u.verifyCode.equals(code)) return reply("0", "The verification code is incorrect.");
        u.verified = true;
        u.verifyCode = "";
        return session(u, d, "Your account has been verified.");
    }

    private JsonObject resendVerification(JsonObject d) {
        User u = srv.userByEmail(f(d, "email"));
        if (u == null) return reply("0", "No account was found for this email address.");
        if (u.verified) return reply("0", "This account is already verified.");
        sendVerifyCode(u);
        return reply("1", "A new verification code has been sent to " + u.email + ".");
    }

    private JsonObject login(JsonObject d) {
        User u = srv.userByEmail(f(d, "email"));
        String password = f(d, "password");
        if (u == null || password.isEmpty() || !u.password.equals(password)) return reply("0", "Invalid email address or password.");
        if (!u.verified) {
            sendVerifyCode(u);
            return reply("3", "Your account is not verified yet. We have sent a new code to " + u.email + ".");
        }
        return session(u, d, "Logged in successfully.");
    }

    private JsonObject socialLogin(JsonObject d) {
        String provider = f(d, "auth_provider", "authProvider"), authId = f(d, "auth_id", "authId");
        String email = norm(f(d, "email"));
        if (authId.isEmpty()) return reply("0", "Social log-in failed. Please try again.");
        User u = null;
        for (User x : srv.users.values()) if (x.authProvider.equals(provider) && x.authId.equals(authId)) u = x;
        if (u == null && !email.isEmpty()) u = srv.userByEmail(email);
        if (u == null) {
            if (email.isEmpty()) return reply("4", "Please enter your email address to continue.");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return reply("0", "Please enter a valid email address.");
            u = newUser(email);
            u.fullname = f(d, "fullname", "fullName", "name");
            int sp = u.fullname.indexOf(' ');
            u.firstName = sp < 0 ? u.fullname : u.fullname.substring(0, sp);
            u.lastName = sp < 0 ? "" : u.fullname.substring(sp + 1);
            u.image = f(d, "image").startsWith("http") ? f(d, "image") : "";
            if (!f(d, "role").isEmpty()) u.role = f(d, "role");
            u.verified = !f(d, "isManualEmail").equals("1");   // an address typed by hand must be confirmed
        }
        u.authProvider = provider;
        u.authId = authId;
        if (!u.verified) {
            if (u.verifyCode.isEmpty()) sendVerifyCode(u);
            return loginReply("3", "Please verify your email address with the code we sent.", u, "");
        }
        return session(u, d, "Logged in successfully.");
    }

    private JsonObject forgotPassword(JsonObject d) {
        User u = srv.userByEmail(f(d, "email"));
        if (u == null) return reply("0", "No account was found for this email address.");
        if (!u.verified) {
            sendVerifyCode(u);
            return reply("3", "Your account is not verified yet. We have sent a verification code to " + u.email + ".");
        }
        u.forgotCode = BackendServer.code4();
        u.forgotChecked = false;
        srv.mail(u.email, "Your Renlelia password reset code is " + u.forgotCode, u.forgotCode);
        return reply("1", "A 4-digit code to reset your password has been sent to " + u.email + ".");
    }

    private JsonObject checkForgotCode(JsonObject d) {
        User u = srv.userByEmail(f(d, "email"));
        if (u == null) return reply("0", "No account was found for this email address.");
        String code = f(d, "verificationCode", "forgot_verification_code", "verification_code");
        if (u.forgotCode.isEmpty() || !u.forgotCode.equals(code)) return reply("0", "The code is incorrect.");
        u.forgotChecked = true;
        return reply("1", "Code verified. Please choose a new password.");
    }

    private JsonObject resetPassword(JsonObject d) {
        User u = srv.userByEmail(f(d, "email"));
        if (u == null) return reply("0", "No account was found for this email address.");
        if (!u.forgotChecked) return reply("0", "Please enter the code sent to your email first.");
        if (f(d, "newPassword").isEmpty()) return reply("0", "Please enter a new password.");
        u.password = f(d, "newPassword");
        u.forgotCode = "";
        u.forgotChecked = false;
        u.updated = BackendServer.now();
        return reply("1", "Your password has been reset. Please log in.");
    }

    private JsonObject changePassword(JsonObject d, User u) {
        if (!u.password.equals(f(d, "oldPassword"))) return reply("0", "Your old password is incorrect.");
        if (f(d, "newPassword").isEmpty()) return reply("0", "Please enter a new password.");
        u.password = f(d, "newPassword");
        u.updated = BackendServer.now();
        return reply("1", "Your password has been changed.");
    }

    private JsonObject deleteAccount(User u) {
        srv.users.remove(u.id);
        srv.sessions.values().removeIf(u.id::equals);
        srv.cards.values().removeIf(c -> c.userId.equals(u.id));
        srv.subscriptions.values().removeIf(x -> x.userId.equals(u.id));
        srv.payments.values().removeIf(p -> p.userId.equals(u.id));
        srv.donations.removeIf(x -> x.userId.equals(u.id));
        srv.notifications.values().removeIf(n -> n.userId.equals(u.id));
        return reply("1", "Your account has been deleted.");
    }

    private JsonObject savePersonalDetails(JsonObject d, User u, String bearer) {
        if (d.has("firstName")) u.firstName = f(d, "firstName");
        if (d.has("lastName")) u.lastName = f(d, "lastName");
        u.fullname = !f(d, "fullname").isEmpty() ? f(d, "fullname") : (u.firstName + " " + u.lastName).trim();
        if (!f(d, "image").isEmpty()) u.image = f(d, "image");
        if (d.has("phone")) u.phone = f(d, "phone");
        if (d.has("phone_code")) u.phoneCode = f(d, "phone_code");
        if (d.has("postCode")) u.postCode = f(d, "postCode");
        if (d.has("stateName")) u.stateName = f(d, "stateName");
        if (d.has("stateAbbreviation")) u.stateAbbreviation = f(d, "stateAbbreviation");
        if (d.has("latitude")) u.latitude = f(d, "latitude");
        if (d.has("longitude")) u.longitude = f(d, "longitude");
        u.updated = BackendServer.now();
        return loginReply("1", "Profile details have been updated successfully.", u, bearer);
    }

    private JsonObject contactUs(JsonObject d, User u) {
        if (f(d, "message").trim().isEmpty()) return reply("0", "Please enter your message.");
        Map<String, String> m = new HashMap<>();
        for (String k : new String[]{"name", "email", "message", "requestBy"}) m.put(k, f(d, k));
        m.put("userId", u == null ? "" : u.id);
        srv.contactMessages.add(m);
        return reply("1", "Thank you for contacting us. We will get back to you soon.");
    }

    private User newUser(String email) {
        User u = new User();
        u.id = srv.newId();
        u.email = email;
        u.created = u.updated = BackendServer.now();
        srv.users.put(u.id, u);
        return u;
    }

    private void sendVerifyCode(User u) {
        u.verifyCode = BackendServer.code4();
        srv.mail(u.email, "Your Renlelia verification code is " + u.verifyCode, u.verifyCode);
    }

    /** Logs the user in: device details, a fresh bearer session and API token, the full user. */
    private JsonObject session(User u, JsonObject d, String message) {
        device(u, d);
        u.token = BackendServer.token();
        String bearer = BackendServer.token();
        srv.sessions.put(bearer, u.id);
        return loginReply("1", message, u, bearer);
    }

    private static void device(User u, JsonObject d) {
        if (!f(d, "deviceToken", "device_token").isEmpty()) u.deviceToken = f(d, "deviceToken", "device_token");
        if (!f(d, "deviceId", "device_id").isEmpty()) u.deviceId = f(d, "deviceId", "device_id");
        if (!f(d, "deviceType", "os").isEmpty()) u.deviceType = f(d, "deviceType", "os");
        if (!f(d, "timezone", "timeZone").isEmpty()) u.timezone = f(d, "timezone", "timeZone");
    }

    /** LoginResponse: {status, message, bearer_token, data:{the full user}} */
    private JsonObject loginReply(String status, String message, User u, String bearer) {
        JsonObject bank = srv.banks.get(u.bankId);
        JsonObject r = reply(status, message, obj(
                "abnNumber", "", "about", "", "bankCountry", s(bank, "country"), "bankLogo", bank == null ? "" : srv.url(s(bank, "logo")),
                "bankName", s(bank, "name"), "businessName", "", "categoryId", "", "charity_address", "", "charity_contact_number", "",
                "contact_person_name", "", "createdDate", u.created, "email", u.email, "fillpassword", u.password.isEmpty() ? "0" : "1",
                "firstName", u.firstName, "lastName", u.lastName, "fullname", u.fullname, "id", u.id, "image", u.image,
                "latitude", u.latitude, "longitude", u.longitude, "phone", u.phone, "phone_code", u.phoneCode, "position", "",
                "postCode", u.postCode, "profileImageName", u.image, "profileImageThumbUrl", srv.url(u.image),
                "profileImageUrl", srv.url(u.image), "profileStatus", u.stateName.isEmpty() ? "0" : "1", "role", u.role,
                "stateAbbreviation", u.stateAbbreviation, "stateName", u.stateName, "status", u.verified ? "1" : "0",
                "timezone", u.timezone, "token", u.token, "updatedDate", u.updated, "website", ""));
        r.addProperty("bearer_token", bearer);
        return r;
    }

    // ---------------------------------------------------------------- seed data: categories, charities, pages

    private JsonObject commonData() {
        JsonArray cats = new JsonArray();
        for (JsonElement e : srv.seed.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject o = obj("id", s(c, "id"), "name", s(c, "name"), "image", srv.url(s(c, "image")), "status", "1");
            o.addProperty("isSelect", false);
            cats.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("category", cats);
        return ok("Categories", data);
    }

    private JsonObject cms(JsonObject d) {
        JsonObject pages = srv.seed.getAsJsonObject("cms");
        String id = f(d, "pageId");
        if (!pages.has(id)) return reply("0", "Page not found.", obj("description", ""));
        return ok("Page", obj("description", s(pages, id)));
    }

    /** users/getCharitiesList: filter by categories (none = all) and search text, then page. */
    private JsonObject charitiesList(JsonObject d, User u) {
        List<String> cats = list(d, "categoryId");
        String search = f(d, "search").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject c : srv.charities.values()) {
            if (!cats.isEmpty() && !cats.contains(s(c, "categoryId"))) continue;
            String text = (s(c, "name") + " " + srv.categoryNames.getOrDefault(s(c, "categoryId"), "") + " " + s(c, "about")).toLowerCase(Locale.ROOT);
            if (!search.isEmpty() && !text.contains(search)) continue;
            hits.add(c);
        }
        int limit = Math.max(1, (int) num(f(d, "limit"), 10));
        int page = Math.max(1, (int) num(f(d, "page"), 1));
        int pages = (hits.size() + limit - 1) / limit;
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(hits.size(), page * limit); i++) data.add(charityJson(hits.get(i), u));
        JsonObject r = data.size() == 0 ? reply("6", "No charities found.", data) : ok("Charities", data);
        r.addProperty("totalPages", String.valueOf(pages));
        return r;
    }

    private JsonObject charityReply(String id, User u) {
        JsonObject c = srv.charities.get(id);
        return c == null ? reply("0", "Charity not found.") : ok("Charity", charityJson(c, u));
    }

    /** One charity, with every field the list, detail and user-info replies are read for. */
    private JsonObject charityJson(JsonObject c, User u) {
        String id = s(c, "id");
        Subscription sub = u == null ? null : srv.activeSubscription(u.id, id);
        JsonObject o = obj("id", id, "fullname", s(c, "name"), "categoryId", s(c, "categoryId"),
                "categoryName", srv.categoryNames.getOrDefault(s(c, "categoryId"), ""), "about", s(c, "about"), "address", s(c, "address"),
                "charity_contact_number", s(c, "phone"), "charity_email_address", s(c, "email"), "email", s(c, "email"),
                "website", s(c, "website"), "profileImageThumbUrl", srv.url(s(c, "image")), "profileImageUrl", srv.url(s(c, "image")),
                "charityFacebookLink", s(c, "facebook"), "charityInstagramLink", s(c, "instagram"), "charityLinkedinLink", s(c, "linkedin"),
                "specialDayMsg", s(c, "specialDayMsg"), "activeSubscriptionID", sub == null ? "0" : sub.id);
        JsonArray images = new JsonArray();
        if (c.has("gallery")) for (JsonElement g : c.getAsJsonArray("gallery"))
            images.add(obj("thumbprofileimage", srv.url(g.getAsString()), "profileimage", srv.url(g.getAsString())));
        o.add("images", images);
        o.addProperty("isSelect", false);
        return o;
    }

    // ---------------------------------------------------------------- donations and payments

    /** users/mydonation: weekly subscriptions, one-off gifts (newest first), totals and milestones. */
    private JsonObject myDonation(User u) {
        JsonArray weekly = new JsonArray(), once = new JsonArray();
        for (Subscription sub : srv.subscriptions.values()) {
            if (!sub.userId.equals(u.id) || !srv.charities.containsKey(sub.charityId)) continue;
            JsonObject row = donationRow(u, sub.charityId, sub.amount);
            row.addProperty("id", sub.id);
            weekly.add(row);
        }
        double all = 0, week = 0;
        long weekStart = LocalDate.now(BackendServer.zone()).with(DayOfWeek.MONDAY).atStartOfDay(BackendServer.zone()).toInstant().toEpochMilli();
        List<String> given = new ArrayList<>();
        for (int i = srv.donations.size() - 1; i >= 0; i--) {
            Donation x = srv.donations.get(i);
            if (!x.userId.equals(u.id)) continue;
            all += x.amount;
            if (x.time >= weekStart) week += x.amount;
            if (!given.contains(x.charityId)) given.add(x.charityId);
            if (x.subscriptionId == null && srv.charities.containsKey(x.charityId)) {
                JsonObject row = donationRow(u, x.charityId, x.amount);
                row.addProperty("id", x.id);
                row.addProperty("createdDate", BackendServer.STAMP.format(java.time.Instant.ofEpochMilli(x.time).atZone(BackendServer.zone())));
                once.add(row);
            }
        }
        // The message (shown under the totals) names the nearest pending milestone.
        String next = given.isEmpty() ? "Make your first donation to start reaching milestones." : "You have reached every milestone so far. Thank you!";
        double best = Double.MAX_VALUE;
        for (String cid : given) {
            double total = srv.totalTo(u.id, cid);
            JsonObject c = srv.charities.get(cid);
            if (c != null && c.has("milestones")) for (JsonElement m : c.getAsJsonArray("milestones")) {
                double left = m.getAsJsonObject().get("amount").getAsDouble() - total;
                if (left > 1e-9 && left < best) {
                    best = left;
                    next = "You are $" + money(left) + " away from \"" + s(m.getAsJsonObject(), "title") + "\" with " + s(c, "name") + ".";
                }
            }
        }
        JsonObject data = obj("alltimedonationtotal", money(all), "weektotaldonation", money(week));
        data.add("subscriptionList", weekly);
        data.add("onetimeDonationList", once);
        return reply("1", next, data);
    }

    private JsonObject donationRow(User u, String charityId, double amount) {
        JsonObject c = srv.charities.get(charityId);
        JsonObject row = obj("userIdTo", charityId, "amount", plain(amount), "fullname", s(c, "name"), "about", s(c, "about"),
                "categoryName", srv.categoryNames.getOrDefault(s(c, "categoryId"), ""), "profileImageThumbUrl", srv.url(s(c, "image")));
        JsonArray ms = new JsonArray();
        double total = srv.totalTo(u.id, charityId);
        if (c.has("milestones")) {
            JsonArray seeded = c.getAsJsonArray("milestones");
            for (int i = 0; i < seeded.size(); i++) {
                JsonObject m = seeded.get(i).getAsJsonObject();
                double amt = m.get("amount").getAsDouble();
                ms.add(obj("status", total + 1e-9 >= amt ? "complete" : "pending", "milestoneImage", srv.url(s(m, "image")),
                        "milestone", s(m, "title"), "remaiming", money(Math.max(0, amt - total)), "amount", money(amt),
                        "notificationId", srv.reachedMilestones.getOrDefault(u.id + "/" + charityId + "/" + i, "")));
            }
        }
        row.add("milestone", ms);
        return row;
    }

    private JsonObject deleteDonation(JsonObject d, User u) {
        Subscription sub = srv.subscriptions.get(f(d, "subscriptionId"));
        if (sub == null || !sub.userId.equals(u.id)) return reply("0", "This weekly donation was not found.");
        srv.subscriptions.remove(sub.id);
        return reply("1", "Charity removed.");
    }

    private JsonObject updateDonation(JsonObject d, User u) {
        Subscription sub = srv.subscriptions.get(f(d, "subscriptionId"));
        if (sub == null || !sub.userId.equals(u.id)) return reply("0", "This weekly donation was not found.");
        double amount = amount(f(d, "amount"));
        if (!(amount >= 1)) return reply("0", "Please choose a weekly amount of at least $1.");
        sub.amount = amount;
        return reply("1", "Your weekly donation is now $" + plain(amount) + " a week.");
    }

    /** Records a pending payment; nothing is given until the billing stand-in marks it paid. */
    private JsonObject confirmPayment(JsonObject d, User u) {
        Object p = newPayment(d, u, "checkout", !f(d, "isOnetime").equals("0"));
        if (p instanceof JsonObject) return (JsonObject) p;
        JsonObject r = reply("1", "Please complete your payment.");
        r.addProperty("link", srv.root() + "checkout/" + ((Payment) p).id);
        return r;
    }

    private JsonObject stripeIntent(JsonObject d, User u) {
        Object o = newPayment(d, u, "stripe", true);
        if (o instanceof JsonObject) return (JsonObject) o;
        Payment p = (Payment) o;
        // The client secret, ephemeral key, customer id and publishable key are built here from
        // random tokens and fixed text instead of being issued by Stripe's API. Stripe's own SDK
        // would not accept them the way it accepts values Stripe creates.
        p.clientSecret = "pi_" + p.id + "_secret_" + BackendServer.token().substring(0, 16);
        return ok("Payment created.", obj("paymentIntent", p.clientSecret, "ephemeralKey", "ek_test_" + BackendServer.token(),
                "customer", "cus_" + u.id, "publishableKey", "pk_test_renlelia_standin"));
    }

    /** Checks amount (per charity) and charities; returns the new Payment or an error reply. */
    private Object newPayment(JsonObject d, User u, String kind, boolean onetime) {
        double amount = amount(f(d, "amount"));
        if (!(amount > 0)) return reply("0", "Please enter a valid amount.");
        if (amount < 2) return reply("0", "The minimum amount for donation starts with $2");
        List<String> ids = list(d, "charityIds");
        if (ids.isEmpty()) return reply("0", "Please select a charity.");
        for (String id : ids) if (!srv.charities.containsKey(id)) return reply("0", "Charity " + id + " was not found.");
        Payment p = new Payment();
        p.id = "pay" + srv.newId();
        p.userId = u.id;
        p.kind = kind;
        p.amount = amount;
        p.onetime = onetime;
        p.charityIds.addAll(ids);
        p.created = System.currentTimeMillis();
        srv.payments.put(p.id, p);
        BackendServer.log("payment " + p.id + " pending: $" + money(amount) + (onetime ? " once" : " a week") + " to " + ids);
        return p;
    }

    private JsonObject stripeResult(JsonObject d, User u) {
        Payment last = null;
        for (Payment p : srv.payments.values()) if (p.userId.equals(u.id) && p.kind.equals("stripe")) last = p;
        if (last == null) return reply("0", "There is no payment to confirm.");
        if (last.status.equals("paid")) return reply("1", "Donation processed successfully!");
        if (!f(d, "payment_status").equals("1")) {
            if (last.status.equals("pending")) last.status = "failed";
            return reply("0", "The payment failed. Please try again.");
        }
        return reply("0", last.status.equals("pending") ? "Your payment has not been received yet." : "The payment failed. Please try again.");
    }

    private JsonObject refreshToken(JsonObject d, User u) {
        u.token = BackendServer.token();
        device(u, d);
        return ok("Token refreshed.", obj("token", u.token, "id", u.id, "role", u.role));
    }

    private JsonObject notificationDetail(JsonObject d, User u) {
        Notification n = srv.notifications.get(f(d, "notificationId", "notification_id"));
        if (n == null || !n.userId.equals(u.id)) return reply("0", "Notification not found.");
        n.isRead = "1";
        return ok("Notification", obj("id", n.id, "userId", n.userId, "milestone_id", n.milestoneId, "title", n.title, "body", n.body,
                "image", n.image, "is_read", n.isRead, "status", "1", "createdDate", n.created, "updatedDate", n.created,
                "mediaUrl", n.mediaUrl, "templateUrl", n.templateUrl, "charityLogo", n.charityLogo, "charityId", n.charityId));
    }

    /** receipt/download: type "1" this week, "2" this financial year (from 1 July), "3" the last one. */
    private JsonObject receipt(JsonObject d, User u) {
        String type = f(d, "type");
        LocalDate today = LocalDate.now(BackendServer.zone());
        LocalDate fy = LocalDate.of(today.getMonthValue() >= 7 ? today.getYear() : today.getYear() - 1, 7, 1);
        LocalDate from, to;
        String label;
        switch (type) {
            case "1": from = today.with(DayOfWeek.MONDAY); to = today.plusDays(1); label = "this week"; break;
            case "2": from = fy; to = fy.plusYears(1); label = "the current financial year (" + fy.getYear() + "-" + (fy.getYear() + 1) + ")"; break;
            case "3": from = fy.minusYears(1); to = fy; label = "the last financial year (" + (fy.getYear() - 1) + "-" + fy.getYear() + ")"; break;
            default: return reply("0", "Please choose a period.");
        }
        long a = from.atStartOfDay(BackendServer.zone()).toInstant().toEpochMilli(), b = to.atStartOfDay(BackendServer.zone()).toInstant().toEpochMilli();
        StringBuilder lines = new StringBuilder();
        double total = 0;
        int count = 0;
        for (Donation x : srv.donations) {
            if (!x.userId.equals(u.id) || x.time < a || x.time >= b) continue;
            total += x.amount;
            count++;
            lines.append("\n").append(DateTimeFormatter.ISO_LOCAL_DATE.format(java.time.Instant.ofEpochMilli(x.time).atZone(BackendServer.zone())))
                    .append("  ").append(s(srv.charities.get(x.charityId), "name")).append("  $").append(money(x.amount));
        }
        srv.mail(u.email, "Tax receipt for " + label + ": " + count + " donation(s), total $" + money(total) + lines, null);
        return reply("1", "Your tax receipt for " + label + " ($" + money(total) + ") has been emailed to " + u.email + ".");
    }

    // ---------------------------------------------------------------- banks

    private JsonObject bankList() {
        JsonArray out = new JsonArray();
        for (JsonObject b : srv.banks.values())
            out.add(obj("id", s(b, "id"), "name", s(b, "name"), "logo", srv.url(s(b, "logo")), "country", s(b, "country"),
                    "loginIdCaption", s(b, "loginIdCaption"), "passwordCaption", s(b, "passwordCaption")));
        return ok("Banks", out);
    }

    private JsonObject bankInfo(JsonObject b, String state) {
        return obj("bankConnectionStatus", state, "bankLogo", b == null ? "" : srv.url(s(b, "logo")), "bankName", s(b, "name"), "country", s(b, "country"));
    }

    JsonObject connectBank(JsonObject d, User u) {
        JsonObject b = srv.banks.get(f(d, "bankId"));
        if (b == null) return reply("0", "Please choose a bank.", bankInfo(null, "failed"));
        if (!s(b, "username").equals(f(d, "bankUsername").trim()) || !s(b, "password").equals(f(d, "bankpassword", "bankPassword")))
            return reply("1", "We could not log in to " + s(b, "name") + " with those details.", bankInfo(b, "failed"));
        u.bankId = s(b, "id");
        return reply("1", "Bank successfully connected.", bankInfo(b, "success"));
    }

    private JsonObject disconnectBank(User u) {
        if (u.bankId.isEmpty()) return reply("0", "No bank account is linked.");
        u.bankId = "";
        return reply("1", "Bank account unlinked.");
    }

    /**
     * bank/bankStatement: {status, message, data:[{id, date:"yyyy-MM-dd", title, description,
     * amount:"12.40", roundamt:"0.60"}]}, newest first; roundamt is the round-up to the next whole
     * dollar ("0.00" for a whole amount). The field names follow StatementCustomModel.SubData, so
     * the feed groups rows by date into StatementCustomModel.Data(dateText, subData).
     * "6" with [] when no bank is linked or it has no transactions.
     */
    private JsonObject bankStatement(User u) {
        JsonObject b = srv.banks.get(u.bankId);
        if (b == null) return reply("6", "No bank account is linked.", new JsonArray());
        List<JsonObject> txs = new ArrayList<>();
        for (JsonElement e : b.getAsJsonArray("transactions")) txs.add(e.getAsJsonObject());
        txs.sort(Comparator.comparingInt(t -> t.get("daysAgo").getAsInt()));
        JsonArray out = new JsonArray();
        LocalDate today = LocalDate.now(BackendServer.zone());
        for (int i = 0; i < txs.size(); i++) {
            JsonObject t = txs.get(i);
            long cents = Math.round(t.get("amount").getAsDouble() * 100);
            out.add(obj("id", s(b, "id") + "-" + (i + 1), "date", today.minusDays(t.get("daysAgo").getAsInt()).toString(),
                    "title", s(t, "title"), "description", s(t, "description"), "amount", money(cents / 100.0),
                    "roundamt", money(((100 - cents % 100) % 100) / 100.0)));
        }
        return out.size() == 0 ? reply("6", "No transactions yet.", out) : ok("Statement", out);
    }

    // ---------------------------------------------------------------- cards

    private JsonObject saveCard(JsonObject d, User u) {
        String holder = f(d, "holderName", "cardHolderName").trim();
        String number = f(d, "number", "cardNumber").replaceAll("[\\s-]", "");
        String cvv = f(d, "cvv").trim();
        if (holder.isEmpty()) return reply("0", "Please enter the card holder name.");
        if (!number.matches("\\d{12,19}") || !luhn(number)) return reply("0", "Please enter a valid card number.");
        int month = (int) num(f(d, "expMonth", "expiryMonth"), 0), year = (int) num(f(d, "expYear", "expiryYear"), 0);
        if (year < 100) year += 2000;
        if (month < 1 || month > 12) return reply("0", "Please enter a valid expiry month.");
        if (YearMonth.of(year, month).isBefore(YearMonth.now(BackendServer.zone()))) return reply("0", "This card has expired.");
        if (!cvv.matches("\\d{3,4}")) return reply("0", "Please enter a valid CVV.");
        String fingerprint = Integer.toHexString(number.hashCode()) + number.length();
        Card c = null;
        for (Card x : srv.cards.values()) if (x.userId.equals(u.id) && x.fingerprint.equals(fingerprint)) c = x;
        if (c == null) { c = new Card(); c.id = srv.newId(); c.userId = u.id; c.fingerprint = fingerprint; srv.cards.put(c.id, c); }
        c.holderName = holder;
        c.last4 = number.substring(number.length() - 4);
        c.brand = brand(number);
        c.month = String.format("%02d", month);
        c.year = String.valueOf(year);
        return reply("1", "Your card has been saved.");
    }

    private JsonObject cardList(User u) {
        JsonArray out = new JsonArray();
        for (Card c : srv.cards.values()) {
            if (!c.userId.equals(u.id)) continue;
            out.add(obj("cardBrand", c.brand, "cardId", "card_" + c.id, "cardImage", c.brand.isEmpty() ? "" : srv.url("card_" + c.brand + ".png"),
                    "customerId", "cus_" + u.id, "holderName", c.holderName, "last4", c.last4, "month", c.month,
                    "userCardId", c.id, "userId", u.id, "year", c.year));
        }
        return out.size() == 0 ? reply("6", "No card added yet.", out) : ok("Cards", out);
    }

    private JsonObject removeCard(JsonObject d, User u) {
        Card c = srv.cards.get(f(d, "userCardId"));
        if (c == null || !c.userId.equals(u.id)) return reply("0", "Card not found.");
        srv.cards.remove(c.id);
        return reply("1", "Your card has been removed.");
    }

    static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int n = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) { n *= 2; if (n > 9) n -= 9; }
            sum += n;
        }
        return sum % 10 == 0;
    }

    /** Brand by number prefix, one of BackendServer.CARD_BRANDS, or "". */
    static String brand(String n) {
        int p2 = Integer.parseInt(n.substring(0, 2)), p3 = Integer.parseInt(n.substring(0, 3)), p4 = Integer.parseInt(n.substring(0, 4));
        if (n.startsWith("4")) return "visa";
        if (p2 == 34 || p2 == 37) return "amex";
        if ((p2 >= 51 && p2 <= 55) || (p4 >= 2221 && p4 <= 2720)) return "mastercard";
        if (p4 == 6011 || p2 == 65 || (p3 >= 644 && p3 <= 649)) return "discover";
        if (p4 >= 3528 && p4 <= 3589) return "jcb";
        if (p2 == 36 || p2 == 38 || (p3 >= 300 && p3 <= 305)) return "dinersclub";
        if (p2 == 62) return "unionpay";
        if (p2 == 50 || (p2 >= 56 && p2 <= 69)) return "maestro";
        return "";
    }

    // ---------------------------------------------------------------- media upload

    /** common/mediaUpload: {status, message, data:{image (stored file name), imageUrl}}; any file part name. */
    private JsonObject mediaUpload(byte[] body, String contentType) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
        if (bm.find()) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split(Pattern.quote("--" + bm.group(1)))) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0) continue;
                String head = part.substring(0, h).toLowerCase(Locale.ROOT), content = part.substring(h + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, h));
                boolean file = fn.find();   // a part without a file name is a text field (langType) unless it carries a non-text type
                if (!file && (head.contains("name=\"langtype\"") || !head.contains("content-type") || head.contains("text/plain"))) continue;
                String original = file ? fn.group(1) : "";
                String ext = original.contains(".") ? original.substring(original.lastIndexOf('.')).toLowerCase(Locale.ROOT) : "";
                if (!ext.matches("\\.[a-z0-9]{1,5}")) ext = head.contains("image/png") ? ".png" : head.contains("video/mp4") ? ".mp4" : ".jpg";
                String name = "upload_" + srv.newId() + ext;
                srv.media.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
                return ok("Image uploaded successfully.", obj("image", name, "imageUrl", srv.url(name)));
            }
        }
        return reply("0", "Please choose an image to upload.", obj("image", "", "imageUrl", ""));
    }

    // ---------------------------------------------------------------- JSON helpers

    static JsonObject reply(String status, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("status", status);
        r.addProperty("message", message);
        return r;
    }

    static JsonObject reply(String status, String message, JsonElement data) {
        JsonObject r = reply(status, message);
        r.add("data", data);
        return r;
    }

    static JsonObject ok(String message, JsonElement data) { return reply("1", message, data); }

    /** An object of string properties from key, value pairs (null becomes ""). */
    static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        return o;
    }

    /** The first of these request fields that is present, as a string ("" when none). */
    static String f(JsonObject d, String... keys) {
        for (String k : keys) if (d.has(k) && !d.get(k).isJsonNull()) return s(d, k);
        return "";
    }

    /** A list field sent as a JSON array or as comma-separated text; blank entries dropped. */
    static List<String> list(JsonObject d, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = d.get(key);
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) { if (!x.isJsonNull()) out.add(x.getAsString().trim()); }
        else for (String x : e.getAsString().replaceAll("[\\[\\]\"]", "").split(",")) out.add(x.trim());
        out.removeIf(String::isEmpty);
        return out;
    }

    static double num(String v, double fallback) {
        try { return Double.parseDouble(v.trim()); } catch (RuntimeException e) { return fallback; }
    }

    /** A money amount as typed ("$1,250", "20"); NaN when it is not one. */
    static double amount(String v) { return num(v.replaceAll("[$,\\s]", ""), Double.NaN); }

    /** Whole amounts without decimals ("5"), others with two ("5.50"). */
    static String plain(double v) { return v == Math.rint(v) ? String.valueOf((long) v) : money(v); }
}
