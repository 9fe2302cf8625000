// Replacement backend (a stand-in for the app's server, which can't be had here): the endpoints.
// One handler per path, registered in ROUTES; every reply is HTTP 200 with the app's status codes
// (100 ok, 101 too many parties, 102 token/password mismatch, 104 bad subject, 107 login failed,
// 201/705 meeting expired/late, 202 time clash, 206 meeting in progress, 400 refused, 407 upload
// failed, 601-605 profile checks). Times are GMT "yyyy-MM-dd HH:mm:ss".
// AD logins: the directory behind them is stood in for by the users of data.json that carry "_ad"
// (the site sign). The app's AES key placeholders are not 16 bytes long, so a manual AD login
// arrives without loginPass; for that case the stand-in checks only that the account exists
// under the site sign. A loginPass that does arrive (the plain one an auto-login sends) is checked.
// Tokens the app builds with its placeholder salts (meeting, SMS, SDK, webinar ones) are not checked.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import backend.Backend.Req;

import static backend.Backend.db;

final class Api {

    private static final Map<String, Function<Req, JsonObject>> ROUTES = new HashMap<>();
    /** Paths signed with the user's token MD5(loginName|MD5(password)|timeStamp). */
    private static final Set<String> SIGNED = new HashSet<>();
    private static final DateTimeFormatter F = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] MEETING_TEXT = {"confName", "hostKey", "optionJbh", "optionVideoHost",
            "optionVideoParticipants", "isCycle", "waitingRoom", "interpretation", "streamUrl", "streamKey", "liveUrl", "isTuiliu"};
    private static final String[] MEETING_INT = {"duration", "beforeTime", "watermark", "meetingAuthentication", "diyTuiliu"};
    private static final int PAGE = 20, CONTACTS_PAGE = 4;
    private static final Random RANDOM = new Random();
    private static int smsSeq;

    private static void on(Function<Req, JsonObject> h, boolean signed, String... paths) {
        for (String p : paths) {
            ROUTES.put(p, h);
            if (signed) SIGNED.add(p);
        }
    }

    static {
        // start and login
        on(Api::sdkAuth, false, "/api/sdk/auth");
        on(Api::login, false, "/appapi/login");
        on(Api::loginAD, false, "/appapi/loginforAD");
        on(Api::checkSiteSignAD, false, "/appapi/checkSiteSignAD");
        on(Api::mailSuffix, false, "/appapi/loginforADMailSuffix");
        on(Api::appSSO, false, "/appsso", "/appapi/appsso");
        on(Api::loginInfoByUserAndSite, false, "/appapi/getLoginInfoByUserAndSite");
        on(Api::checkVersion, false, "/clientapi/checkVersion");
        on(Api::saveEventLog, true, "/appapi/saveEventLog");
        // meetings
        on(Api::myMeetings, true, "/appapi/getConfsByLoginNameAndTime");
        on(Api::meetingByNumber, true, "/appapi/getConfBymeetingNumber");
        on(r -> book(r, true), true, "/appapi/confReservation");
        on(r -> book(r, false), true, "/appapi/shareUserconfReservation");
        on(Api::modify, true, "/appapi/confModify", "/appapi/shareconfModify");
        on(Api::personalRoomModify, true, "/appapi/zsconfModify");
        on(Api::cancel, true, "/appapi/cancelConf");
        on(r -> invitation(r, "sms"), true, "/appapi/getSMSInfo");
        on(r -> invitation(r, "email"), true, "/appapi/getEmailInfo");
        on(Api::confInfo, false, "/appapi/getConfInfoBymeetingNumber");
        on(Api::checkConfTimeForSdk, false, "/appapi/checkConfTimeForSdk");
        on(Api::checkIsTimeOn, false, "/appapi/checkIstimeOn");
        on(Api::remaindTime, false, "/appapi/getConfRemaindTime", "/appapi/getConfRemaindTimeBf");
        // rooms
        on(Api::roomNumParties, true, "/appapi/getRoomNumParties");
        on(Api::availableRooms, true, "/appapi/getAvailableRooms");
        on(Api::roomsAndConfs, true, "/appapi/getRoomsAndConfs");
        on(Api::confsByRoomId, true, "/appapi/getConfsByRoomId");
        on(Api::recommendRooms, true, "/appapi/getRecommendRooms");
        // room devices
        on(Api::allBvRooms, true, "/appapi/getAllBVRoomsByRoomid");
        on(Api::bvRoomsByConfNo, true, "/appapi/getBVRoomsByConfNo");
        on(Api::invitedBvRooms, true, "/appapi/getInvitedBvRooms");
        on(Api::inviteBvRooms, true, "/appapi/inviteBvRooms");
        on(Api::deleteBvRooms, true, "/appapi/deleteBvRooms");
        // contacts
        on(Api::deptTree, true, "/appapi/getDepttreeByLoginName");
        on(Api::contactsByPage, true, "/appapi/getImContactsByPage", "/appapi/getImContacts");
        on(Api::searchContacts, true, "/appapi/searchContactsByPage");
        on(Api::addInviters, true, "/appapi/addInviters");
        on(Api::attendeeList, true, "/appapi/getAttendeeList");
        on(Api::imIcon, true, "/appapi/getImIcon");
        // concurrency
        on(Api::remainNumPartis, true, "/appapi/getReMainNumPartis");
        on(Api::confRemainNumPartis, false, "/appapi/getConfReMainNumPartis");
        on(Api::expand, false, "/appapi/shareOpeningconfModify");
        // mobile binding and password reset
        on(r -> ok(db.get("countryCodes")), false, "/appapi/getAllCountryCode");
        on(Api::bindUserByMobile, false, "/appapi/getBindUserByMobile");
        on(Api::sendSms, false, "/appapi/sendSmsByPhone");
        on(Api::checkSms, false, "/appapi/checkSmsCodeByPhone");
        on(Api::resetPassword, false, "/appapi/resetPassword");
        on(Api::bindMobile, true, "/appapi/bindMobile");
        // account
        on(Api::changePassword, true, "/appapi/changePassword");
        on(Api::modifyUserInfo, true, "/appapi/modifyUserInfoStrict", "/appapi/modifyUserInfo");
        on(Api::uploadUserLogo, true, "/appapi/uploadUserLogo");
        on(Api::feedback, true, "/appapi/sendFeedBackInfo");
        on(Api::uploadUserLog, false, "/appapi/uploadUserLog");
        // meeting screen (Retrofit)
        on(Api::muduBinding, false, "/appapi/webinarApi/checkMudubinding");
        on(Api::webinarPush, false, "/appapi/webinarApi/getWebinarTuiliu");
        on(Api::commentsCount, false, "/appapi/webinarApi/commentsCount");
        on(Api::comments, false, "/appapi/webinarApi/comments");
        on(Api::visitors, false, "/appapi/webinarApi/visitors");
        on(Api::uploadCapture, false, "/appapi/uploadConfCapture");
    }

    static JsonObject call(Req r) {
        Function<Req, JsonObject> h = ROUTES.get(r.path);
        if (h == null) return null;
        // getConfRemaindTimeBf is sent signed by the app's presenter and unsigned by the meeting screen.
        if (SIGNED.contains(r.path) || (r.path.endsWith("/getConfRemaindTimeBf") && r.p.containsKey("loginName"))) {
            r.user = user(r.get("loginName"));
            if (r.user == null || !tokenOk(r.user, r.get("token"), r.get("timeStamp"))) {
                return msg(102, "密码已修改，请重新登录", "The password has changed, please log in again");
            }
        }
        return h.apply(r);
    }

    // ---------------------------------------------------------------- seed and shared helpers

    static void seed() {
        smsSeq = 0;
        LocalDateTime start = now().truncatedTo(ChronoUnit.MINUTES);
        JsonObject defaults = db.getAsJsonObject("userDefaults");
        for (JsonObject u : list("users")) {
            defaults.entrySet().forEach(e -> { if (!u.has(e.getKey())) u.add(e.getKey(), e.getValue().deepCopy()); });
            String id = s(u, "userId");
            u.addProperty("site_url", s(find("sites", "siteSign", s(u, "_site")), "site_url"));
            putIfAbsent(u, "imAccid", "im" + id);
            putIfAbsent(u, "imToken", "imt-" + id);
            putIfAbsent(u, "t_userId", "zu-" + id);
            putIfAbsent(u, "t_token", "zt-" + id);
            putIfAbsent(u, "zoomUserId", "zu-" + id);
            putIfAbsent(u, "zoomLoginName", s(u, "loginName"));
            putIfAbsent(u, "zoomLoginPass", "zp-" + id);
        }
        for (JsonObject m : list("meetings")) {
            if (m.has("_in")) m.addProperty("startTime", F.format(start.plusMinutes(m.get("_in").getAsLong())));
            fill(m);
        }
    }

    /** Completes a meeting from the defaults and its host. */
    private static void fill(JsonObject m) {
        db.getAsJsonObject("meetingDefaults").entrySet().forEach(e -> { if (!m.has(e.getKey())) m.add(e.getKey(), e.getValue()); });
        JsonObject h = user(s(m, "_host"));
        m.addProperty("userId", s(h, "userId"));
        m.addProperty("hostName", s(h, "nickName"));
        m.addProperty("compereUser", s(h, "loginName"));
        m.addProperty("t_userId", s(h, "t_userId"));
        m.addProperty("t_token", s(h, "t_token"));
        m.addProperty("zak", "zak-" + s(h, "userId"));
        if (!m.has("confId")) {
            int id = db.get("nextConfId").getAsInt();
            db.addProperty("nextConfId", id + 1);
            m.addProperty("confId", String.valueOf(id));
            m.addProperty("virConfId", String.valueOf(id));
        }
        m.addProperty("meetingName", s(m, "confName"));
        m.addProperty("confParties", s(m, "confNumParties"));
        m.addProperty("password", s(m, "hostKey"));
        m.addProperty("joinUrl", s(db, "joinUrlBase") + "/join?confno=" + s(m, "meetingNumber"));
        if (!m.has("_invitees")) m.add("_invitees", new JsonArray());
        if (!m.has("_bv")) m.add("_bv", new JsonArray());
        if (m.has("startTime")) m.addProperty("endTime", F.format(end(m)));
    }

    static JsonObject msg(int status, String zh, String en) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", zh);
        o.addProperty("messageCH", zh);
        o.addProperty("messageEN", en);
        o.addProperty("message_cn", zh);
        o.addProperty("message_en", en);
        return o;
    }

    private static JsonObject ok() {
        return msg(100, "成功", "Success");
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject o = ok();
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    private static List<JsonObject> list(String name) {
        return list(db.getAsJsonArray(name));
    }

    private static List<JsonObject> list(JsonArray a) {
        return StreamSupport.stream(a.spliterator(), false).map(JsonElement::getAsJsonObject).collect(Collectors.toList());
    }

    private static JsonArray array(List<? extends JsonElement> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }

    private static JsonObject find(String name, String key, String value) {
        return list(name).stream().filter(o -> s(o, key).equals(value) && !value.isEmpty()).findFirst().orElse(null);
    }

    static String s(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? "" : o.get(k).getAsString();
    }

    private static int n(JsonObject o, String k) {
        return num(s(o, k));
    }

    private static int num(String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    private static void putIfAbsent(JsonObject o, String k, String v) {
        if (!o.has(k)) o.addProperty(k, v);
    }

    static JsonObject user(String loginName) {
        return find("users", "loginName", loginName);
    }

    private static JsonObject meeting(String number) {
        return find("meetings", "meetingNumber", number);
    }

    private static String site(Req r) {
        return s(r.user, "_site");
    }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The hex case of the app's MD5 is not known, so both cases of the stored hash are tried. */
    private static boolean tokenOk(JsonObject u, String token, String timeStamp) {
        String pass = s(u, "loginPass"), name = s(u, "loginName");
        return token.equalsIgnoreCase(md5(name + "|" + pass.toLowerCase() + "|" + timeStamp))
                || token.equalsIgnoreCase(md5(name + "|" + pass.toUpperCase() + "|" + timeStamp));
    }

    /** The user as the login reply carries it; loginPass echoes the hash the app sent. */
    private static JsonObject userOut(JsonObject u, String sentPass) {
        JsonObject o = u.deepCopy();
        if (!sentPass.isEmpty()) o.addProperty("loginPass", sentPass);
        return o;
    }

    private static LocalDateTime now() {
        return LocalDateTime.now(ZoneOffset.UTC).withNano(0);
    }

    private static LocalDateTime t(String v) {
        v = v.trim();
        if (v.length() == 10) v += " 00:00:00";
        if (v.length() == 16) v += ":00";
        try {
            return LocalDateTime.parse(v.substring(0, 19), F);
        } catch (Exception e) {
            return null;
        }
    }

    private static boolean pmi(JsonObject m) {
        return m.has("_pmi");
    }

    private static LocalDateTime start(JsonObject m) {
        return t(s(m, "startTime"));
    }

    private static LocalDateTime from(JsonObject m) {
        return start(m).minusMinutes(n(m, "beforeTime"));
    }

    /** Whether a booked meeting's open time (its start less beforeTime) is more than a minute away. */
    private static boolean notOpen(JsonObject m) {
        return !pmi(m) && now().plusMinutes(1).isBefore(from(m));
    }

    private static LocalDateTime end(JsonObject m) {
        return start(m).plusMinutes(n(m, "duration"));
    }

    private static boolean ended(JsonObject m) {
        return !pmi(m) && !now().isBefore(end(m));
    }

    private static boolean inProgress(JsonObject m) {
        return !pmi(m) && m.has("_started") && now().isBefore(end(m));
    }

    private static boolean overlaps(JsonObject m, LocalDateTime from, LocalDateTime to) {
        return !pmi(m) && from(m).isBefore(to) && from.isBefore(end(m));
    }

    /** A meeting as the viewer sees it in lists and details. */
    private static JsonObject out(JsonObject m, JsonObject viewer) {
        JsonObject o = m.deepCopy();
        boolean mine = viewer == null || s(m, "_host").equals(s(viewer, "loginName"));
        o.addProperty("beInvited", mine ? 0 : 1);
        o.addProperty("isMe", mine);
        o.addProperty("confStatus", inProgress(m) ? 2 : !pmi(m) && ended(m) ? 3 : 1);
        return o;
    }

    /** Flat meeting info (MeetingInfo and the meeting layer's MeetingStatusEntity). */
    private static JsonObject info(JsonObject m, String hostId) {
        JsonObject h = user(s(m, "_host")), o = ok();
        for (String k : new String[]{"confName", "joinUrl", "startTime", "endTime", "password", "confId", "duration", "beforeTime", "watermark", "isBingfa"}) {
            o.add(k, m.has(k) ? m.get(k) : JsonNull.INSTANCE);
        }
        o.addProperty("numPartis", n(m, "confNumParties"));
        o.addProperty("loginName", s(h, "loginName"));
        o.addProperty("siteSign", s(h, "_site"));
        o.addProperty("userEmail", s(h, "userEmail"));
        o.addProperty("isHost", hostId.equals(s(h, "userId")) || hostId.equals(s(h, "loginName")) ? 1 : 0);
        o.addProperty("isShareUser", h.get("isShareUser").getAsBoolean() ? 1 : 0);
        o.addProperty("accountType", h.get("isShareUser").getAsBoolean() ? 2 : 1);
        o.addProperty("maxCapacity", n(h, "maxCapacity"));
        o.addProperty("im", n(h, "isSupportIm") == 1);
        o.addProperty("tuiliuoption", n(h, "isseetuiliuoption") == 1);
        o.addProperty("pstn", false);
        o.addProperty("isPstn", 0);
        o.addProperty("callOut", 0);
        o.addProperty("displayClaimHostButton", 1);
        o.addProperty("enableCaptureAndUpload", 1);
        o.addProperty("disableCaptureScreen", 0);
        return o;
    }

    // ---------------------------------------------------------------- start and login

    private static JsonObject sdkAuth(Req r) {
        System.out.println("[backend] sdk auth channel=" + r.get("channelId") + " version=" + r.get("sdkVersion") + " device=" + r.get("equipmentInfo"));
        return ok(db.get("sdk"));
    }

    private static JsonObject loginFailed() {
        return msg(107, "用户名或密码错误", "Wrong login name or password");
    }

    private static JsonObject login(Req r) {
        JsonObject u = user(r.get("loginName"));
        if (u == null || !r.get("loginPass").equalsIgnoreCase(s(u, "loginPass"))) return loginFailed();
        return ok(userOut(u, r.get("loginPass")));
    }

    private static JsonObject loginAD(Req r) {
        JsonObject u = user(r.get("loginName"));
        if (u == null || !s(u, "_ad").equals(r.get("siteSign"))) return loginFailed();
        String pass = r.get("loginPass");
        if (r.p.containsKey("loginPass") && !md5(pass).equalsIgnoreCase(s(u, "loginPass")) && !pass.equalsIgnoreCase(s(u, "loginPass"))) {
            return loginFailed();
        }
        return ok(userOut(u, ""));
    }

    private static JsonObject adSite(Req r) {
        JsonObject site = find("sites", "siteSign", r.get("siteSign"));
        return site != null && site.has("adMailSuffixes") ? site : null;
    }

    private static JsonObject checkSiteSignAD(Req r) {
        return adSite(r) != null ? msg(100, "站点标识验证通过", "Site sign accepted") : msg(400, "站点标识不存在", "Unknown site sign");
    }

    private static JsonObject mailSuffix(Req r) {
        JsonObject site = adSite(r);
        JsonObject o = site != null ? ok() : msg(400, "站点标识不存在", "Unknown site sign");
        o.add("data", site != null ? site.get("adMailSuffixes") : new JsonArray());
        return o;
    }

    private static JsonObject appSSO(Req r) {
        JsonObject u = find("users", "userId", r.get("userId"));
        if (u == null || !s(u, "_site").equals(r.get("siteSign"))) return loginFailed();
        return ok(userOut(u, ""));
    }

    /** Open-API links: the meeting layer's login for that user, its password AES-encrypted with the app's key. */
    private static JsonObject loginInfoByUserAndSite(Req r) {
        JsonObject u = find("users", "userId", r.get("userId"));
        if (u == null) u = user(r.get("loginName"));
        if (u == null || !s(u, "_site").equals(r.get("siteSign"))) return msg(400, "账号不存在", "No such account");
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(s(db, "zoomPassKey").getBytes(StandardCharsets.UTF_8), "AES"));
            JsonObject o = ok();
            o.addProperty("loginName", s(u, "zoomLoginName"));
            o.addProperty("pass", Base64.getEncoder().encodeToString(c.doFinal(s(u, "zoomLoginPass").getBytes(StandardCharsets.UTF_8))));
            return o;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = num(i < x.length ? x[i].replaceAll("\\D", "") : "0") - num(i < y.length ? y[i].replaceAll("\\D", "") : "0");
            if (d != 0) return d;
        }
        return 0;
    }

    /** data is the newest version when it is newer than versionId, else null (no update). */
    private static JsonObject checkVersion(Req r) {
        JsonObject v = db.getAsJsonObject("version");
        JsonObject o = ok(compareVersions(s(v, "newVersionId"), r.get("versionId")) > 0 ? v : null);
        o.addProperty("result", true);
        return o;
    }

    private static JsonObject record(String list, Req r, String... keys) {
        JsonObject e = new JsonObject();
        e.addProperty("time", F.format(now()));
        for (String k : keys) e.addProperty(k, r.get(k));
        db.getAsJsonArray(list).add(e);
        System.out.println("[backend] " + list + " += " + e);
        return e;
    }

    private static JsonObject saveEventLog(Req r) {
        record("eventLogs", r, "loginName", "appName", "appVersion", "eventType", "eventDetail", "device", "system");
        return ok(null);
    }

    // ---------------------------------------------------------------- meetings

    private static List<JsonObject> sorted(List<JsonObject> l) {
        l.sort((a, b) -> s(a, "startTime").compareTo(s(b, "startTime")));
        return l;
    }

    private static boolean invited(JsonObject m, JsonObject u) {
        return m.getAsJsonArray("_invitees").contains(u.get("userId"));
    }

    private static JsonObject myMeetings(Req r) {
        LocalDateTime from = t(r.get("startTime")), to = t(r.get("endTime"));
        String me = s(r.user, "loginName");
        List<JsonObject> mine = new ArrayList<>(), toJoin = new ArrayList<>();
        for (JsonObject m : list("meetings")) {
            if (from == null || to == null || !overlaps(m, from, to)) continue;
            if (s(m, "_host").equals(me)) mine.add(out(m, r.user));
            else if (invited(m, r.user)) toJoin.add(out(m, r.user));
        }
        JsonObject o = ok(array(sorted(mine)));
        o.add("meetingsToJoin", array(sorted(toJoin)));
        return o;
    }

    private static JsonObject meetingByNumber(Req r) {
        JsonObject m = meeting(r.get("meetingNumber"));
        return m == null ? noMeeting() : ok(out(m, r.user));
    }

    private static boolean badSubject(String name) {
        return name.trim().isEmpty() || name.length() > 100 || name.matches(".*[<>\"'\\\\].*");
    }

    /** Parties still free for a concurrency account over [from, to), leaving out one meeting. */
    private static int remain(JsonObject host, LocalDateTime from, LocalDateTime to, String except) {
        int used = 0;
        for (JsonObject m : list("meetings")) {
            if (s(m, "_host").equals(s(host, "loginName")) && n(m, "isBingfa") == 1 && !s(m, "meetingNumber").equals(except)
                    && overlaps(m, from, to)) used += n(m, "confNumParties");
        }
        return n(host, "ccCapacity") - used;
    }

    private static boolean roomBusy(String roomId, LocalDateTime from, LocalDateTime to, String except) {
        return list("meetings").stream().anyMatch(m -> s(m, "_room").equals(roomId)
                && !s(m, "meetingNumber").equals(except) && overlaps(m, from, to));
    }

    private static List<JsonObject> sharedRooms(String site) {
        List<JsonObject> l = list("rooms").stream().filter(x -> s(x, "_site").equals(site) && !x.has("_owner")).collect(Collectors.toList());
        l.sort((a, b) -> n(a, "roomParties") - n(b, "roomParties"));
        return l;
    }

    private static JsonObject tooManyParties() {
        return msg(101, "并发方数已达上限，请稍后再试", "The maximum number of parties is reached, try again later");
    }

    private static JsonObject clash() {
        return msg(202, "该时间段会议室已被预约", "The room is already booked at that time");
    }

    /** Books a meeting: exclusive accounts in their own room, share accounts in a free shared room
     *  (or the chosen one), concurrency accounts against their parties still free. */
    private static JsonObject book(Req r, boolean exclusive) {
        JsonObject u = r.user;
        if (badSubject(r.get("confName"))) return msg(104, "会议主题包含非法字符", "The subject contains characters that are not allowed");
        LocalDateTime start = t(r.get("startTime"));
        int duration = num(r.get("duration")), parties = num(r.get("confNumParties"));
        if (start == null || duration <= 0) return msg(400, "会议时间无效", "Invalid meeting time");
        LocalDateTime from = start.minusMinutes(num(r.get("beforeTime"))), to = start.plusMinutes(duration);
        String room = r.get("roomId");
        if (exclusive || !u.get("isShareUser").getAsBoolean()) {
            room = s(u, "personalRoom");
            parties = n(find("rooms", "roomId", room), "roomParties");
        } else if (n(u, "isConcurrency") == 1) {
            if (parties <= 0 || parties > remain(u, from, to, "")) return tooManyParties();
            room = "";
        } else if (room.isEmpty()) {
            for (JsonObject x : sharedRooms(site(r))) {
                if (n(x, "roomParties") >= parties && !roomBusy(s(x, "roomId"), from, to, "")) {
                    room = s(x, "roomId");
                    break;
                }
            }
            if (room.isEmpty()) return msg(400, "所选时间段没有可用的会议室", "No room of that size is free at that time");
        }
        if (!room.isEmpty() && roomBusy(room, from, to, "")) return clash();
        JsonObject m = new JsonObject();
        long number = db.get("nextMeetingNumber").getAsLong();
        db.addProperty("nextMeetingNumber", number + 1);
        m.addProperty("meetingNumber", String.valueOf(number));
        m.addProperty("_host", s(u, "loginName"));
        m.addProperty("_room", room);
        if (r.get("isInstantMeeting").equals("1")) m.addProperty("_instant", true);
        apply(r, m);
        m.addProperty("startTime", F.format(start));
        m.addProperty("confNumParties", String.valueOf(parties));
        m.addProperty("isBingfa", n(u, "isConcurrency"));
        m.addProperty("confType", "true".equals(r.get("isCycle")) ? "2" : "1");
        fill(m);
        db.getAsJsonArray("meetings").add(m);
        return ok(out(m, u));
    }

    private static void apply(Req r, JsonObject m) {
        for (String k : MEETING_TEXT) if (r.p.containsKey(k)) m.addProperty(k, r.get(k));
        for (String k : MEETING_INT) if (r.p.containsKey(k)) m.addProperty(k, num(r.get(k)));
    }

    private static JsonObject ownMeeting(Req r) {
        JsonObject m = meeting(r.get("meetingNumber"));
        return m != null && s(m, "_host").equals(s(r.user, "loginName")) ? m : null;
    }

    private static JsonObject modify(Req r) {
        JsonObject m = ownMeeting(r);
        if (m == null || pmi(m)) return noMeeting();
        if (inProgress(m)) return msg(206, "会议进行中，无法修改", "The meeting is in progress");
        if (r.p.containsKey("confName") && badSubject(r.get("confName"))) return msg(104, "会议主题包含非法字符", "The subject contains characters that are not allowed");
        JsonObject c = m.deepCopy();
        apply(r, c);
        if (t(r.get("startTime")) != null) c.addProperty("startTime", F.format(t(r.get("startTime"))));
        if (!r.get("numPartis").isEmpty()) c.addProperty("confNumParties", String.valueOf(num(r.get("numPartis"))));
        if (n(c, "duration") <= 0) return msg(400, "会议时间无效", "Invalid meeting time");
        String number = s(m, "meetingNumber");
        if (!s(c, "_room").isEmpty() && roomBusy(s(c, "_room"), from(c), end(c), number)) return clash();
        if (n(c, "isBingfa") == 1 && n(c, "confNumParties") > remain(r.user, from(c), end(c), number)) return tooManyParties();
        fill(c);
        c.entrySet().forEach(e -> m.add(e.getKey(), e.getValue()));
        return ok(null);
    }

    private static JsonObject personalRoomModify(Req r) {
        JsonObject m = ownMeeting(r);
        if (m == null || !pmi(m) || r.get("hostKey").length() > 10) return msg(400, "个人会议室设置失败", "Personal room not changed");
        apply(r, m);
        fill(m);
        return ok(null);
    }

    private static JsonObject cancel(Req r) {
        JsonObject m = ownMeeting(r);
        if (m == null || pmi(m)) return noMeeting();
        if (inProgress(m) && !m.has("_instant")) return msg(206, "会议进行中，无法删除", "The meeting is in progress and can't be removed");
        db.getAsJsonArray("meetings").remove(m);
        return ok(new JsonPrimitive(""));
    }

    /** The invitation text (content, with ${startTime} left for the app to fill). */
    private static JsonObject invitation(Req r, String kind) {
        JsonObject m = meeting(r.get("meetingNumber"));
        if (m == null) return noMeeting();
        String text = s(db.getAsJsonObject("templates"), kind + (r.get("language").startsWith("zh") ? "_zh" : "_en"));
        for (String k : new String[]{"hostName", "confName", "meetingNumber", "password", "joinUrl"}) text = text.replace("{" + k + "}", s(m, k));
        JsonObject o = out(m, r.user);
        o.addProperty("content", text);
        return ok(o);
    }

    private static JsonObject noMeeting() {
        return msg(400, "会议不存在", "The meeting does not exist");
    }

    private static JsonObject confInfo(Req r) {
        JsonObject m = meeting(r.get("meetingNumber"));
        return m == null ? noMeeting() : info(m, r.get("hostId"));
    }

    /** The meeting layer's check before a start or join: 201 unknown or ended instant number, 705 ended. */
    private static JsonObject checkConfTimeForSdk(Req r) {
        JsonObject m = meeting(r.get("meetingNumber"));
        if (m == null || ended(m) && m.has("_instant")) return msg(201, "临时会议号已过期", "The meeting number has expired");
        if (ended(m)) return msg(705, "会议已结束", "The meeting is over");
        return info(m, "");
    }

    /** Whether the meeting can be entered now: it exists, its open time has come, it has not ended. */
    private static JsonObject checkIsTimeOn(Req r) {
        JsonObject m = meeting(r.get("meetingNumber"));
        if (m == null) return noMeeting();
        if (ended(m)) return msg(400, "会议已结束", "The meeting has ended");
        if (notOpen(m)) {
            return msg(400, "会议尚未开始，开始时间（GMT）" + s(m, "startTime"), "The meeting has not started yet, it starts at " + s(m, "startTime") + " GMT");
        }
        JsonObject o = ok();
        o.addProperty("confName", s(m, "confName"));
        return o;
    }

    /** Seconds left (remaind_time) and minutes of grace (excess_time); isStart=true marks it started once its open time has come. */
    private static JsonObject remaindTime(Req r) {
        JsonObject m = meeting(r.get("meetingNumber"));
        if (m == null) return noMeeting();
        if (r.get("isStart").equals("true") && !notOpen(m)) m.addProperty("_started", true);
        long left = pmi(m) ? 0 : Math.max(0, ChronoUnit.SECONDS.between(now(), end(m)));
        JsonObject o = ok();
        o.addProperty("remaind_time", left);
        o.addProperty("excess_time", pmi(m) ? "0" : "10");
        return o;
    }

    // ---------------------------------------------------------------- rooms

    private static JsonObject roomOut(JsonObject room, LocalDateTime from, LocalDateTime to) {
        JsonObject o = room.deepCopy();
        o.add("confs", array(sorted(list("meetings").stream()
                .filter(m -> s(m, "_room").equals(s(room, "roomId")) && from != null && to != null && overlaps(m, from, to))
                .collect(Collectors.toList()))));
        return o;
    }

    private static JsonObject roomNumParties(Req r) {
        JsonArray sizes = new JsonArray();
        JsonObject own = find("rooms", "roomId", s(r.user, "personalRoom"));
        if (own != null && !r.user.get("isShareUser").getAsBoolean()) sizes.add(s(own, "roomParties"));
        else new TreeSet<>(sharedRooms(site(r)).stream().map(x -> n(x, "roomParties")).collect(Collectors.toList())).forEach(x -> sizes.add(String.valueOf(x)));
        JsonObject room = new JsonObject();
        room.add("numParties", sizes);
        return ok(room);
    }

    /** Per room size, how many rooms of that size are free for the asked time. */
    private static JsonObject availableRooms(Req r) {
        LocalDateTime start = t(r.get("startTime"));
        if (start == null) return msg(400, "时间无效", "Invalid time");
        LocalDateTime from = start.minusMinutes(num(r.get("beforeTime"))), to = start.plusMinutes(Math.max(1, num(r.get("duration"))));
        Map<Integer, Integer> free = new java.util.TreeMap<>();
        for (JsonObject x : sharedRooms(site(r))) free.merge(n(x, "roomParties"), roomBusy(s(x, "roomId"), from, to, "") ? 0 : 1, Integer::sum);
        JsonArray sizes = new JsonArray();
        free.forEach((size, count) -> {
            JsonObject e = new JsonObject();
            e.addProperty("num_partis", String.valueOf(size));
            e.addProperty("num_counts", String.valueOf(count));
            sizes.add(e);
        });
        JsonObject data = new JsonObject();
        data.add("numParties", sizes);
        return ok(data);
    }

    private static JsonObject roomsAndConfs(Req r) {
        List<JsonObject> rooms = sharedRooms(site(r));
        int size = Math.max(1, r.p.containsKey("pageSize") ? num(r.get("pageSize")) : 10), page = Math.max(1, num(r.get("pageNo")));
        LocalDateTime from = t(r.get("startTime")), to = t(r.get("endTime"));
        return ok(array(rooms.stream().skip((long) (page - 1) * size).limit(size).map(x -> roomOut(x, from, to)).collect(Collectors.toList())));
    }

    private static JsonObject confsByRoomId(Req r) {
        JsonObject room = find("rooms", "roomId", r.get("roomId"));
        if (room == null || !s(room, "_site").equals(site(r))) return msg(400, "会议室不存在", "No such room");
        JsonObject x = roomOut(room, t(r.get("startTime")), t(r.get("endTime"))), o = new JsonObject();
        o.add("confs", x.remove("confs"));
        o.add("room", x);
        return ok(o);
    }

    /** Shared rooms big enough for confParties and free at startTime for durations minutes (a bare
     *  date means any time that day), with that day's bookings. */
    private static JsonObject recommendRooms(Req r) {
        LocalDateTime start = t(r.get("startTime"));
        if (start == null) return msg(400, "时间无效", "Invalid time");
        LocalDateTime day = start.truncatedTo(ChronoUnit.DAYS);
        boolean timed = r.get("startTime").trim().length() > 10;
        int duration = Math.max(1, num(r.get("durations")));
        return ok(array(sharedRooms(site(r)).stream()
                .filter(x -> n(x, "roomParties") >= num(r.get("confParties")))
                .filter(x -> !timed || !roomBusy(s(x, "roomId"), start, start.plusMinutes(duration), ""))
                .map(x -> roomOut(x, day, day.plusDays(1))).collect(Collectors.toList())));
    }

    // ---------------------------------------------------------------- room devices

    private static List<JsonObject> devices(Req r) {
        return list("bvRooms").stream().filter(x -> s(x, "_site").equals(site(r))).collect(Collectors.toList());
    }

    private static JsonObject allBvRooms(Req r) {
        return ok(array(devices(r)));
    }

    private static JsonObject bvRoomsByConfNo(Req r) {
        JsonObject m = meeting(r.get("confNo"));
        if (m == null) return noMeeting();
        Set<String> invited = list(m.getAsJsonArray("_bv")).stream().map(x -> s(x, "registrationCode")).collect(Collectors.toSet());
        return ok(array(devices(r).stream().filter(x -> !invited.contains(s(x, "registrationCode"))).collect(Collectors.toList())));
    }

    private static JsonObject invitedBvRooms(Req r) {
        JsonObject m = meeting(r.get("confNo"));
        return m == null ? noMeeting() : ok(m.get("_bv"));
    }

    /** confNo plus the app's JSON array [{code, autoCall}] in any field (bvRooms is the name meant). */
    private static JsonObject inviteBvRooms(Req r) {
        JsonObject m = meeting(r.get("confNo"));
        String json = r.p.values().stream().filter(v -> v.trim().startsWith("[")).findFirst().orElse("");
        if (m == null || json.isEmpty()) return msg(400, "请选择会议室", "Select a room device");
        JsonArray bv = m.getAsJsonArray("_bv");
        for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
            String code = s(e.getAsJsonObject(), "code");
            JsonObject d = find("bvRooms", "registrationCode", code);
            if (d == null) continue;
            list(bv).stream().filter(x -> s(x, "registrationCode").equals(code)).findFirst().ifPresent(bv::remove);
            JsonObject i = new JsonObject();
            i.addProperty("registrationCode", code);
            i.addProperty("terminalName", s(d, "terminalName"));
            i.addProperty("autoCall", n(e.getAsJsonObject(), "autoCall"));
            bv.add(i);
        }
        return ok(null);
    }

    private static JsonObject deleteBvRooms(Req r) {
        JsonObject m = meeting(r.get("confNo"));
        if (m == null) return noMeeting();
        List<String> codes = Arrays.asList(r.get("registrationcodes").split(","));
        JsonArray bv = m.getAsJsonArray("_bv");
        int before = bv.size();
        for (JsonObject x : list(bv)) if (codes.contains(s(x, "registrationCode"))) bv.remove(x);
        return bv.size() < before ? ok(new JsonPrimitive("")) : msg(400, "删除失败", "Not removed");
    }

    // ---------------------------------------------------------------- contacts

    private static JsonObject deptTree(Req r) {
        return ok(array(list("departments").stream().filter(d -> s(d, "_site").equals(site(r))).collect(Collectors.toList())));
    }

    private static JsonObject contact(JsonObject u) {
        JsonObject c = new JsonObject();
        for (String k : new String[]{"userId", "imAccid", "nickName", "imgFile", "deptId"}) c.addProperty(k, s(u, k));
        return c;
    }

    private static List<JsonObject> colleagues(Req r) {
        return list("users").stream().filter(u -> s(u, "_site").equals(site(r)) && !s(u, "imAccid").isEmpty())
                .collect(Collectors.toList());
    }

    private static JsonObject page(Req r, List<JsonObject> users) {
        int page = Math.max(1, num(r.get("page"))), count = users.size();
        JsonObject o = ok(array(users.stream().skip((long) (page - 1) * CONTACTS_PAGE).limit(CONTACTS_PAGE).map(Api::contact).collect(Collectors.toList())));
        o.addProperty("pageCount", (count + CONTACTS_PAGE - 1) / CONTACTS_PAGE);
        o.addProperty("rowsCount", count);
        o.addProperty("nowPage", page);
        return o;
    }

    /** A department's own members; deptId 0 is the company root. */
    private static JsonObject contactsByPage(Req r) {
        String dept = r.get("deptId");
        if (dept.equals("0")) dept = list("departments").stream().filter(d -> s(d, "_site").equals(site(r))).map(d -> s(d, "id")).findFirst().orElse("");
        String d = dept;
        return page(r, colleagues(r).stream().filter(u -> d.isEmpty() || s(u, "deptId").equals(d)).collect(Collectors.toList()));
    }

    private static JsonObject searchContacts(Req r) {
        String k = r.get("keyWords").trim().toLowerCase();
        return page(r, colleagues(r).stream().filter(u -> (s(u, "nickName") + "|" + s(u, "loginName") + "|" + s(u, "phone")).toLowerCase().contains(k))
                .collect(Collectors.toList()));
    }

    /** The app sends its whole selection (the current invitees come pre-selected), so it replaces the list. */
    private static JsonObject addInviters(Req r) {
        JsonObject m = find("meetings", "virConfId", r.get("virConfId"));
        if (m == null) return noMeeting();
        JsonArray invitees = new JsonArray();
        m.add("_invitees", invitees);
        for (String id : r.get("inviters").split(",")) {
            if (find("users", "userId", id.trim()) != null && !invitees.contains(new JsonPrimitive(id.trim()))) invitees.add(id.trim());
        }
        return ok(new JsonPrimitive(""));
    }

    private static JsonObject attendeeList(Req r) {
        JsonObject m = find("meetings", "virConfId", r.get("virConfId"));
        if (m == null) return noMeeting();
        return ok(array(list("users").stream().filter(u -> invited(m, u)).map(Api::contact).collect(Collectors.toList())));
    }

    private static JsonObject imIcon(Req r) {
        JsonObject u = find("users", "imAccid", r.get("accid"));
        if (u == null) return msg(400, "用户不存在", "No such user");
        JsonObject o = new JsonObject();
        o.addProperty("imgFile", s(u, "imgFile"));
        o.addProperty("nickName", s(u, "nickName"));
        return ok(o);
    }

    // ---------------------------------------------------------------- concurrency

    private static JsonObject remainOut(int remain) {
        JsonObject o = ok(null);
        o.addProperty("remainNumPartis", Math.max(0, remain));
        return o;
    }

    private static JsonObject remainNumPartis(Req r) {
        LocalDateTime start = t(r.get("startTime"));
        if (start == null) return msg(400, "时间无效", "Invalid time");
        return remainOut(remain(r.user, start.minusMinutes(num(r.get("beforeTime"))), start.plusMinutes(num(r.get("duration"))), r.get("confNumber")));
    }

    /** For a running meeting: the parties its host could give it (free ones plus its own). */
    private static JsonObject confRemainNumPartis(Req r) {
        JsonObject m = meeting(r.get("confNumber"));
        if (m == null || pmi(m)) return noMeeting();
        return remainOut(remain(user(s(m, "_host")), from(m), end(m), s(m, "meetingNumber")));
    }

    /** Adds parties and/or minutes to a running meeting; data1 is the meeting afterwards. */
    private static JsonObject expand(Req r) {
        JsonObject m = meeting(r.get("meetingNumber"));
        if (m == null || pmi(m)) return noMeeting();
        int parties = n(m, "confNumParties") + Math.max(0, num(r.get("addNumParties")));
        int duration = n(m, "duration") + Math.max(0, num(r.get("addDuration")));
        JsonObject c = m.deepCopy();
        c.addProperty("duration", duration);
        if (n(m, "isBingfa") == 1 && parties > remain(user(s(m, "_host")), from(c), end(c), s(m, "meetingNumber"))) return tooManyParties();
        m.addProperty("duration", duration);
        m.addProperty("confNumParties", String.valueOf(parties));
        fill(m);
        JsonObject o = ok(null);
        o.add("data1", out(m, null));
        return o;
    }

    // ---------------------------------------------------------------- mobile binding and password reset

    /** The account bound to this number in the request's country; none given is the list's first, CN. */
    private static JsonObject byPhone(Req r) {
        return list("users").stream().filter(u -> !r.get("mobile").isEmpty() && s(u, "phone").equals(r.get("mobile"))
                && country(s(u, "countryCode")).equals(country(r.get("countryCode")))).findFirst().orElse(null);
    }

    private static String country(String code) {
        return code.isEmpty() ? "CN" : code;
    }

    private static JsonObject bindUserByMobile(Req r) {
        return byPhone(r) != null ? ok() : msg(400, "该手机号未绑定账号", "No account is bound to this number");
    }

    /** Makes a code and an SMS id; no SMS leaves the machine: the code is logged and kept in lastSms. */
    private static JsonObject sendSms(Req r) {
        String mobile = r.get("mobile"), code = String.format("%06d", RANDOM.nextInt(1000000));
        if (mobile.isEmpty()) return msg(400, "手机号为空", "No mobile number");
        JsonObject sms = new JsonObject();
        sms.addProperty("_id", ++smsSeq);
        sms.addProperty("mobile", mobile);
        sms.addProperty("code", code);
        sms.addProperty("bizType", r.get("bizType"));
        db.getAsJsonObject("lastSms").add(mobile, sms);
        System.out.println("[backend] SMS to " + mobile + " (" + r.get("bizType") + "): code " + code);
        JsonObject o = ok();
        o.addProperty("smsCodeId", sms.get("_id").getAsInt());
        return o;
    }

    private static JsonObject checkSms(Req r) {
        for (Map.Entry<String, JsonElement> e : db.getAsJsonObject("lastSms").entrySet()) {
            JsonObject sms = e.getValue().getAsJsonObject();
            if (s(sms, "_id").equals(r.get("smsCodeId")) && s(sms, "code").equals(r.get("smsCode"))) {
                sms.addProperty("_verified", true);
                return ok();
            }
        }
        return msg(400, "验证码错误", "Wrong verification code");
    }

    /** Whether the last code sent to this number for this purpose was checked; it is used up. */
    private static boolean verified(String mobile, String bizType) {
        JsonObject sms = db.getAsJsonObject("lastSms").getAsJsonObject(mobile);
        if (sms == null || !sms.has("_verified") || !s(sms, "bizType").equals(bizType)) return false;
        sms.remove("_verified");
        return true;
    }

    private static JsonObject resetPassword(Req r) {
        JsonObject u = byPhone(r);
        if (u == null || r.get("loginPass").isEmpty() || !verified(r.get("mobile"), "reset_password")) return msg(400, "重置密码失败", "Password not reset");
        u.addProperty("loginPass", md5(r.get("loginPass")));
        return ok();
    }

    private static JsonObject bindMobile(Req r) {
        JsonObject other = byPhone(r);
        if (other != null && other != r.user) return msg(400, "该手机号已绑定其他账号", "The number is bound to another account");
        if (!verified(r.get("mobile"), "mobile_binding")) return msg(400, "请先验证手机号", "Verify the number first");
        r.user.addProperty("phone", r.get("mobile"));
        r.user.addProperty("countryCode", r.get("countryCode"));
        r.user.addProperty("isBindPhone", 1);
        return ok();
    }

    // ---------------------------------------------------------------- account

    private static JsonObject changePassword(Req r) {
        if (!r.get("oldPassword").equalsIgnoreCase(s(r.user, "loginPass"))) return msg(400, "原密码错误", "The old password is wrong");
        if (r.get("newPassword").isEmpty()) return msg(400, "新密码为空", "The new password is empty");
        r.user.addProperty("loginPass", md5(r.get("newPassword")));
        r.user.addProperty("isFirst", "2");
        r.user.addProperty("forceModifyPwd", 0);
        return ok(userOut(r.user, ""));
    }

    private static JsonObject modifyUserInfo(Req r) {
        JsonObject u = r.user;
        String email = r.get("email"), nick = r.get("nickName");
        if (r.p.containsKey("email")) {
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return msg(601, "邮箱格式不正确", "The e-mail address is not valid");
            if (email.equalsIgnoreCase(s(u, "userEmail"))) return msg(602, "邮箱不能与原邮箱相同", "The e-mail address is unchanged");
            if (list("users").stream().anyMatch(x -> x != u && s(x, "userEmail").equalsIgnoreCase(email))) return msg(603, "邮箱已被占用", "The e-mail address is taken");
        }
        if (r.p.containsKey("nickName")) {
            if (nick.trim().isEmpty() || nick.length() > 30 || badSubject(nick)) return msg(604, "昵称格式不正确", "The nickname is not valid");
            if (nick.equals(s(u, "nickName"))) return msg(605, "昵称不能与原昵称相同", "The nickname is unchanged");
        }
        if (r.p.containsKey("email")) u.addProperty("userEmail", email);
        if (r.p.containsKey("nickName")) u.addProperty("nickName", nick);
        return ok(userOut(u, ""));
    }

    /** Keeps an uploaded file and returns the address it is served at. */
    private static String store(Req r, String part, String name) {
        String path = "/files/" + name;
        Backend.FILES.put(path, r.files.get(part));
        return "http://" + r.host + path;
    }

    private static JsonObject uploadUserLogo(Req r) {
        byte[] file = r.files.get("imgFile");
        if (file == null || file.length == 0) return msg(400, "头像上传失败", "No picture received");
        r.user.addProperty("imgFile", store(r, "imgFile", "avatar-" + s(r.user, "userId") + "-" + System.nanoTime() + ".png"));
        return ok(userOut(r.user, ""));
    }

    private static JsonObject feedback(Req r) {
        if (r.get("feedbackInfo").trim().isEmpty()) return msg(400, "反馈内容为空", "The feedback is empty");
        record("feedbacks", r, "loginName", "moblie", "operatingSystem", "feedbackInfo", "equipmentInfo");
        return ok(null);
    }

    private static JsonObject uploadUserLog(Req r) {
        byte[] file = r.files.get("logFile");
        if (file == null || file.length == 0 || r.get("content").isEmpty()) return msg(400, "日志上传失败", "No log received");
        record("uploads", r, "loginName", "content", "occTime", "contact")
                .addProperty("file", store(r, "logFile", "log-" + System.nanoTime() + "-" + r.fileNames.get("logFile")));
        return ok();
    }

    // ---------------------------------------------------------------- meeting screen: webinars, screenshots

    private static JsonObject webinar(Req r) {
        return find("webinars", "webinarNo", r.get("webinarNo"));
    }

    private static JsonObject muduBinding(Req r) {
        JsonObject w = webinar(r), o = ok();
        o.addProperty("isBinding", w != null && w.get("binding").getAsBoolean());
        return o;
    }

    private static JsonObject webinarPush(Req r) {
        JsonObject w = webinar(r);
        if (w == null) {
            // A meeting that is no webinar pushes no stream.
            if (meeting(r.get("webinarNo")) == null) return noMeeting();
            w = JsonParser.parseString("{isPushVideoSteam: 0, streamUrl: '', streamKey: '', liveUrl: ''}").getAsJsonObject();
        }
        JsonObject d = new JsonObject(), o = ok();
        for (String k : new String[]{"isPushVideoSteam", "streamUrl", "streamKey", "liveUrl"}) d.add(k, w.get(k));
        o.add("webinatData", d);
        return o;
    }

    private static JsonObject commentsCount(Req r) {
        JsonObject w = webinar(r), o = ok();
        o.addProperty("count", w == null ? 0 : w.getAsJsonArray("comments").size());
        o.addProperty("iswebinar", w != null);
        return o;
    }

    private static JsonArray slice(JsonArray a, int page, int size) {
        return array(list(a).stream().skip((long) (Math.max(1, page) - 1) * size).limit(size).collect(Collectors.toList()));
    }

    /** Comments oldest first, 20 a page, pageNo from 1. */
    private static JsonObject comments(Req r) {
        JsonObject w = webinar(r);
        return ok(w == null ? new JsonArray() : slice(w.getAsJsonArray("comments"), num(r.get("pageNo")), PAGE));
    }

    /** Audience: {status, message, count, data:[{username, joinTime}]}, page p of perPage (20). */
    private static JsonObject visitors(Req r) {
        JsonObject w = webinar(r);
        JsonArray all = w == null ? new JsonArray() : w.getAsJsonArray("visitors");
        int per = r.p.containsKey("perPage") ? Math.max(1, num(r.get("perPage"))) : PAGE;
        JsonObject o = ok(slice(all, num(r.get("p")), per));
        o.addProperty("count", all.size());
        return o;
    }

    /** A screenshot of a conference the server holds (confId); 407 otherwise. */
    private static JsonObject uploadCapture(Req r) {
        byte[] file = r.files.get("captureFile");
        if (file == null || file.length == 0 || find("meetings", "confId", r.get("confId")) == null) return msg(407, "图片上传失败", "Upload failed");
        record("uploads", r, "siteSign", "confId", "layout", "operator", "speakerName", "merge")
                .addProperty("file", store(r, "captureFile", "capture-" + r.get("confId") + "-" + System.nanoTime() + ".png"));
        return msg(100, "图片上传成功", "Upload succeeded");
    }
}
