/*
 * Keeps each user's energy, points and sign-in state in the Store's JSON, and registers the stub
 * server's handlers for sign-in, energy, voucher activities, phone binding and points. account,
 * pointAccount and signs create a user's entry on first use, so later reads can take its fields
 * without null checks. add and addPoints change a total and append a record. The handlers work out
 * used energy, daily task progress and per-type totals by scanning those records. The sign-in
 * streak is counted back day by day from today, or from yesterday when today is not signed.
 * Claimed streak rewards are keyed by the streak's first day, so a new streak can claim them
 * again.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Sign-in, energy and points. Each user's energy account ("energy": {userId: {residualEnergy,
 * vipType, vipEnergy, schoolEnergy, records}}) and points ("points": {userId: {total, records,
 * exchanges}}) live here; other areas move them through the static helpers below.
 */
public final class EnergyActions {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    // ---------------------------------------------------------------- helpers for every area

    /** The userId of the user a request names, or "" when none. */
    static String userId(Req r) {
        return Store.text(r.user(), "userId");
    }

    /** The user's energy account (created empty when missing). */
    static JsonObject account(Store s, String userId) {
        JsonObject all = s.obj("energy");
        if (!all.has(userId)) {
            JsonObject a = new JsonObject();
            a.addProperty("residualEnergy", 0);
            a.addProperty("vipType", 0);
            all.add(userId, a);
        }
        JsonObject a = all.getAsJsonObject(userId);
        if (!a.has("records")) {
            a.add("records", new JsonArray());
        }
        return a;
    }

    public static int balance(Store s, String userId) {
        return account(s, userId).get("residualEnergy").getAsInt();
    }

    /** Moves the balance by n (negative: used) and writes the move into the user's records. */
    public static void add(Store s, String userId, int n, String type, String title, String remark) {
        JsonObject a = account(s, userId);
        a.addProperty("residualEnergy", a.get("residualEnergy").getAsInt() + n);
        JsonObject rec = new JsonObject();
        rec.addProperty("time", LocalDateTime.now().format(TIME));
        rec.addProperty("type", type);
        rec.addProperty("title", title);
        rec.addProperty("num", n);
        rec.addProperty("remark", remark);
        a.getAsJsonArray("records").add(rec);
    }

    /** Takes n energy for a use of the given type (progress, bbs, ispace, ...); false when the balance is short. */
    public static boolean charge(Store s, String userId, int n, String type, String title) {
        if (balance(s, userId) < n) {
            return false;
        }
        add(s, userId, -n, type, title, "");
        return true;
    }

    public static boolean charge(Store s, String userId, int n) {
        return charge(s, userId, n, "use", "学习消耗能量");
    }

    /** The user's points (created empty when missing). */
    static JsonObject pointAccount(Store s, String userId) {
        JsonObject all = s.obj("points");
        if (!all.has(userId)) {
            all.add(userId, new JsonObject());
        }
        JsonObject p = all.getAsJsonObject(userId);
        if (!p.has("total")) {
            p.addProperty("total", 0);
        }
        for (String list : new String[]{"records", "exchanges"}) {
            if (!p.has(list)) {
                p.add(list, new JsonArray());
            }
        }
        return p;
    }

    public static int points(Store s, String userId) {
        return pointAccount(s, userId).get("total").getAsInt();
    }

    /**
     * Gives the points of the task of that type for one item (a lesson, a post, ...), once per item
     * a day and up to the task's daily limit. Returns the points given, 0 when none are due.
     */
    static int awardPoints(Store s, String userId, String type, String item) {
        JsonObject task = s.find("pointTasks", "type", type);
        if (task == null) {
            return 0;
        }
        String today = LocalDate.now().toString();
        int done = 0;
        for (JsonElement e : pointAccount(s, userId).getAsJsonArray("records")) {
            JsonObject rec = e.getAsJsonObject();
            if (type.equals(Store.text(rec, "type")) && Store.text(rec, "createTime").startsWith(today)) {
                if (item.equals(Store.text(rec, "item"))) {
                    return 0;
                }
                done += rec.get("pointsNum").getAsInt();
            }
        }
        int max = task.get("maxPoint").getAsInt();
        int got = task.get("pointNum").getAsInt();
        if (done > 0 && task.has("once") && task.get("once").getAsBoolean()) {
            return 0;
        }
        if (max != -1) {
            got = Math.min(got, max - done);
        }
        if (got <= 0) {
            return 0;
        }
        addPoints(s, userId, got, type, Store.text(task, "pointName"), item, Store.text(task, "remark"));
        return got;
    }

    static void addPoints(Store s, String userId, int n, String type, String name, String item, String remark) {
        JsonObject p = pointAccount(s, userId);
        p.addProperty("total", p.get("total").getAsInt() + n);
        JsonObject rec = new JsonObject();
        rec.addProperty("type", type);
        rec.addProperty("item", item);
        rec.addProperty("pointName", name);
        rec.addProperty("pointsNum", n);
        rec.addProperty("createTime", LocalDateTime.now().format(TIME));
        rec.addProperty("remark", remark);
        p.getAsJsonArray("records").add(rec);
    }

    // ---------------------------------------------------------------- sign-in state

    /** The user's sign-in dates and claimed streak rewards. */
    private static JsonObject signs(Store s, String userId) {
        JsonObject all = s.obj("signIns");
        if (!all.has(userId)) {
            JsonObject o = new JsonObject();
            o.add("dates", new JsonArray());
            o.add("claims", new JsonArray());
            all.add(userId, o);
        }
        return all.getAsJsonObject(userId);
    }

    private static boolean signedOn(JsonObject signs, LocalDate day) {
        for (JsonElement e : signs.getAsJsonArray("dates")) {
            if (e.getAsString().equals(day.toString())) {
                return true;
            }
        }
        return false;
    }

    /** The first day of the current streak: consecutive signed days ending today, or yesterday when today is not signed yet. */
    private static LocalDate streakStart(JsonObject signs) {
        LocalDate day = LocalDate.now();
        if (!signedOn(signs, day)) {
            day = day.minusDays(1);
        }
        while (signedOn(signs, day)) {
            day = day.minusDays(1);
        }
        return day.plusDays(1);
    }

    static int streak(Store s, String userId) {
        JsonObject signs = signs(s, userId);
        LocalDate end = signedOn(signs, LocalDate.now()) ? LocalDate.now() : LocalDate.now().minusDays(1);
        return (int) (end.toEpochDay() - streakStart(signs).toEpochDay() + 1);
    }

    /** The streak reward due now (the highest reached and not yet claimed in this streak), or null. */
    private static JsonObject rewardDue(Store s, String userId) {
        JsonObject signs = signs(s, userId);
        int streak = streak(s, userId);
        String start = streakStart(signs).toString();
        int claimed = 0;
        for (JsonElement e : signs.getAsJsonArray("claims")) {
            JsonObject c = e.getAsJsonObject();
            if (Store.text(c, "start").equals(start)) {
                claimed = Math.max(claimed, c.get("days").getAsInt());
            }
        }
        JsonObject due = null;
        for (JsonElement e : s.obj("signInRule").getAsJsonArray("rewards")) {
            int days = e.getAsJsonObject().get("days").getAsInt();
            if (days <= streak && days > claimed) {
                due = e.getAsJsonObject();
            }
        }
        return due;
    }

    /** The next reward the streak has not reached yet (the last one when all are reached). */
    private static JsonObject rewardNext(Store s, String userId) {
        JsonArray rewards = s.obj("signInRule").getAsJsonArray("rewards");
        int streak = streak(s, userId);
        for (JsonElement e : rewards) {
            if (e.getAsJsonObject().get("days").getAsInt() > streak) {
                return e.getAsJsonObject();
            }
        }
        return rewards.get(rewards.size() - 1).getAsJsonObject();
    }

    private static JsonObject userEnergy(Store s, String uid) {
        JsonObject a = account(s, uid);
        JsonObject o = new JsonObject();
        o.addProperty("signInContinuityDays", streak(s, uid));
        o.addProperty("vipType", a.get("vipType").getAsInt());
        o.addProperty("energyNum", a.get("residualEnergy").getAsInt());
        return o;
    }

    // ---------------------------------------------------------------- actions

    static void register(StubServer srv) {
        Store s = srv.store;

        // ---- daily sign-in (SignInActivity)
        srv.on("sign_in/getSignInInfoList", r -> {
            String uid = userId(r);
            if (uid.isEmpty()) {
                return Reply.fail("1003", "用户不存在");
            }
            JsonObject signs = signs(s, uid);
            LocalDate today = LocalDate.now();
            JsonObject o = new JsonObject();
            o.addProperty("sameDayIsSignIn", signedOn(signs, today));
            o.addProperty("signInContinuityDays", streak(s, uid));
            JsonObject due = rewardDue(s, uid);
            JsonObject shown = due != null ? due : rewardNext(s, uid);
            o.addProperty("signInDays", shown.get("days").getAsInt());
            o.addProperty("availableEnergy", shown.get("energy").getAsInt());
            o.addProperty("isReceive", due != null);
            JsonArray days = new JsonArray();
            for (JsonElement e : signs.getAsJsonArray("dates")) {
                LocalDate d = LocalDate.parse(e.getAsString());
                if (d.getYear() == today.getYear() && d.getMonth() == today.getMonth()) {
                    JsonObject day = new JsonObject();
                    day.addProperty("day", String.valueOf(d.getDayOfMonth()));
                    days.add(day);
                }
            }
            o.add("signInDayList", days);
            JsonObject rule = s.obj("signInRule");
            JsonArray messages = new JsonArray();
            JsonObject daily = new JsonObject();
            daily.addProperty("signInContinuityDays", 0);
            daily.addProperty("signInContinuityEnergy", rule.get("dailyEnergy").getAsInt());
            messages.add(daily);
            for (JsonElement e : rule.getAsJsonArray("rewards")) {
                JsonObject m = new JsonObject();
                m.addProperty("signInContinuityDays", e.getAsJsonObject().get("days").getAsInt());
                m.addProperty("signInContinuityEnergy", e.getAsJsonObject().get("energy").getAsInt());
                messages.add(m);
            }
            o.add("signInMessageList", messages);
            return Reply.ok(o);
        });

        // Signs today in: the daily energy, and the sign-in points of this day of the streak's week.
        srv.on("sign_in/getSignInEnergy", r -> {
            String uid = userId(r);
            if (uid.isEmpty()) {
                return Reply.fail("1003", "用户不存在");
            }
            JsonObject signs = signs(s, uid);
            if (signedOn(signs, LocalDate.now())) {
                return Reply.fail("1003", "今天已签到，明天再来吧");
            }
            signs.getAsJsonArray("dates").add(LocalDate.now().toString());
            int energy = s.obj("signInRule").get("dailyEnergy").getAsInt();
            add(s, uid, energy, "sign", "每日签到", "签到获得能量");
            JsonArray signPoints = s.obj("pointRules").getAsJsonArray("signPoints");
            int n = signPoints.get((streak(s, uid) - 1) % signPoints.size()).getAsInt();
            addPoints(s, uid, n, "sign", "签到", LocalDate.now().toString(), "每日签到");
            return Reply.ok(userEnergy(s, uid), "签到成功，获得" + energy + "点能量");
        });

        srv.on("sign_in/getSignInContinuityEnergy", r -> {
            String uid = userId(r);
            JsonObject due = uid.isEmpty() ? null : rewardDue(s, uid);
            if (due == null || due.get("days").getAsInt() != r.intParam("sign_in_days", -1)) {
                return Reply.fail("1003", "暂无可领取的连续签到奖励");
            }
            int days = due.get("days").getAsInt();
            int energy = due.get("energy").getAsInt();
            JsonObject claim = new JsonObject();
            claim.addProperty("start", streakStart(signs(s, uid)).toString());
            claim.addProperty("days", days);
            signs(s, uid).getAsJsonArray("claims").add(claim);
            add(s, uid, energy, "signReward", "连续签到奖励", "连续签到" + days + "天");
            return Reply.ok(userEnergy(s, uid), "领取成功，获得" + energy + "点能量");
        });

        // ---- energy (EnergyMainFragment, EnergyMainActivity, EnergyDetailsActivity, Me tab)
        srv.on("mobile_integral_change/getUserEnergyInfo", r -> {
            String uid = userId(r);
            if (uid.isEmpty()) {
                return Reply.fail("1003", "用户不存在");
            }
            JsonObject a = account(s, uid);
            String today = LocalDate.now().toString();
            int usedToday = 0;
            int used = 0;
            JsonObject base = new JsonObject();
            String[] kinds = {"progress", "ispace", "test", "bbs", "meeting", "exam", "exercises"};
            for (String k : kinds) {
                base.addProperty(k, 0);
            }
            JsonArray list = new JsonArray();
            JsonArray records = a.getAsJsonArray("records");
            for (int i = records.size() - 1; i >= 0; i--) {
                JsonObject rec = records.get(i).getAsJsonObject();
                int num = rec.get("num").getAsInt();
                String type = Store.text(rec, "type");
                if (num < 0) {
                    used -= num;
                    if (Store.text(rec, "time").startsWith(today)) {
                        usedToday -= num;
                    }
                    if (base.has(type)) {
                        base.addProperty(type, base.get(type).getAsInt() - num);
                    }
                }
                JsonObject item = new JsonObject();
                item.addProperty("energyType", type);
                item.addProperty("energyNum", num);
                item.addProperty("energyTitle", Store.text(rec, "title"));
                String remark = Store.text(rec, "remark");
                item.addProperty("energyRemark", Store.text(rec, "time") + (remark.isEmpty() ? "" : "  " + remark));
                list.add(item);
            }
            base.addProperty("schooltotalEnergy", a.has("schoolEnergy") ? a.get("schoolEnergy").getAsInt() : 0);
            JsonObject o = new JsonObject();
            o.addProperty("residualEnergy", a.get("residualEnergy").getAsInt());
            o.addProperty("usedEnergyToday", usedToday);
            o.addProperty("usedEnergy", used);
            o.addProperty("vipEnergy", a.has("vipEnergy") ? a.get("vipEnergy").getAsInt() : 0);
            o.add("energyUseBase", base);
            o.add("energyList", list);
            return Reply.ok(o);
        });

        srv.on("mobile_integral_change/getResidualEnergy", r -> {
            String uid = userId(r);
            return uid.isEmpty() ? Reply.fail("1003", "用户不存在") : Reply.ok(balance(s, uid));
        });

        // The Me tab's energy line: streak, VIP type, balance.
        srv.on("user/getUserEnergyInfo", r -> {
            String uid = userId(r);
            return uid.isEmpty() ? Reply.fail("1003", "用户不存在") : Reply.ok(userEnergy(s, uid));
        });

        // Energy activities with the user's unused vouchers of each.
        srv.on("mobile_integral_change/changeEnergyGoodNewsInfo", r -> {
            String uid = userId(r);
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("energyActivities")) {
                JsonObject act = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("activityName", Store.text(act, "activityName"));
                o.addProperty("titleRemark", Store.text(act, "titleRemark"));
                o.add("listRemark", act.get("listRemark"));
                int unused = 0;
                for (JsonObject v : vouchers(s, uid)) {
                    if (Store.text(v, "activityType").equals(Store.text(act, "activityType")) && Store.text(v, "state").equals("0")) {
                        unused++;
                    }
                }
                o.addProperty("unusedTicketNum", unused);
                out.add(o);
            }
            return out.size() == 0 ? Reply.fail(Reply.NO_DATA, "暂无活动") : Reply.ok(out);
        });

        // 1001: no phone bound for the activity yet.
        srv.on("mobile_integral_change/judgeIsBindPhone", r -> {
            String phone = Store.text(s.obj("activityBinds").getAsJsonObject(userId(r)), r.param("activity_type"));
            return phone.isEmpty() ? Reply.fail(Reply.NO_DATA, "请先验证手机号码") : Reply.ok(phone);
        });

        // Without code: sends an SMS code to the phone (kept in "smsCodes"); with code: checks it and binds the phone to the activity.
        srv.on("login/phoneNumberBind", r -> {
            String uid = userId(r);
            String phone = r.param("phone_number");
            if (uid.isEmpty()) {
                return Reply.fail("1003", "用户不存在");
            }
            if (!phone.matches("1\\d{10}")) {
                return Reply.fail("1003", "请输入正确的手机号码");
            }
            JsonObject codes = s.obj("smsCodes");
            if (!r.has("code")) {
                JsonObject sent = new JsonObject();
                sent.addProperty("phone", phone);
                // No text message is sent here: the code is only kept in smsCodes for the check
                // made by the next call with a code.
                sent.addProperty("code", String.format("%06d", ThreadLocalRandom.current().nextInt(1000000)));
                codes.add(uid, sent);
                return Reply.ok(null, "验证码已发送");
            }
            JsonObject sent = codes.getAsJsonObject(uid);
            if (sent == null || !Store.text(sent, "phone").equals(phone) || !Store.text(sent, "code").equals(r.param("code"))) {
                return Reply.fail("1003", "验证码错误");
            }
            codes.remove(uid);
            JsonObject binds = s.obj("activityBinds");
            if (!binds.has(uid)) {
                binds.add(uid, new JsonObject());
            }
            binds.getAsJsonObject(uid).addProperty(r.has("article_type") ? r.param("article_type") : "mobile", phone);
            return Reply.ok(null, "手机号码验证成功");
        });

        // ---- points (IntegralActivity, IntegralFragment, IntegralDetailActivity, IntegralUtils, Me tab)
        srv.on("point/getPointSignInfoList", r -> {
            String uid = userId(r);
            if (uid.isEmpty()) {
                return Reply.fail("1003", "用户不存在");
            }
            JsonObject rules = s.obj("pointRules");
            JsonArray signPoints = rules.getAsJsonArray("signPoints");
            int week = signPoints.size();
            int streak = streak(s, uid);
            boolean signedToday = signedOn(signs(s, uid), LocalDate.now());
            // The streak's current week: days already signed, and today's place in it.
            int signed = streak == 0 ? 0 : signedToday ? (streak - 1) % week + 1 : streak % week;
            int now = signedToday ? signed - 1 : signed;
            JsonArray list = new JsonArray();
            for (int i = 0; i < week; i++) {
                JsonObject d = new JsonObject();
                d.addProperty("isNow", i == now ? 1 : 0);
                d.addProperty("isSign", i < signed ? 1 : 0);
                d.addProperty("pointNum", signPoints.get(i).getAsInt());
                list.add(d);
            }
            JsonObject o = new JsonObject();
            o.addProperty("totalPointCount", points(s, uid));
            o.addProperty("exchangeRule", rules.get("exchangeRule").getAsInt());
            o.add("rules", rules.get("rules"));
            o.add("list", list);
            return Reply.ok(o);
        });

        srv.on("point/getPointDailyTaskInfoList", r -> {
            String uid = userId(r);
            String today = LocalDate.now().toString();
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("pointTasks")) {
                JsonObject task = e.getAsJsonObject();
                int done = 0;
                for (JsonElement p : pointAccount(s, uid).getAsJsonArray("records")) {
                    JsonObject rec = p.getAsJsonObject();
                    if (Store.text(rec, "type").equals(Store.text(task, "type")) && Store.text(rec, "createTime").startsWith(today)) {
                        done += rec.get("pointsNum").getAsInt();
                    }
                }
                int max = task.get("maxPoint").getAsInt();
                JsonObject o = task.deepCopy();
                o.addProperty("donePoint", done);
                boolean once = task.has("once") && task.get("once").getAsBoolean();
                o.addProperty("isDone", (max != -1 && done >= max) || (once && done > 0) ? 1 : 0);
                out.add(o);
            }
            return Reply.ok(out);
        });

        srv.on("point/getPointsInfoDetailMes", r -> {
            JsonArray records = pointAccount(s, userId(r)).getAsJsonArray("records");
            return records.size() == 0 ? Reply.fail(Reply.NO_DATA, "暂无积分记录") : Reply.ok(reversed(records));
        });

        srv.on("point/expendPointDetailMes", r -> {
            JsonArray exchanges = pointAccount(s, userId(r)).getAsJsonArray("exchanges");
            return exchanges.size() == 0 ? Reply.fail(Reply.NO_DATA, "暂无兑换记录") : Reply.ok(reversed(exchanges));
        });

        // gain_energy exchanges of exchangeRule points each, one energy per exchange.
        srv.on("point/expendPointInfo", r -> {
            String uid = userId(r);
            int n = r.intParam("gain_energy", 0);
            if (uid.isEmpty() || n <= 0) {
                return Reply.fail("1003", "请选择兑换数量");
            }
            int cost = n * s.obj("pointRules").get("exchangeRule").getAsInt();
            JsonObject p = pointAccount(s, uid);
            if (cost > p.get("total").getAsInt()) {
                return Reply.fail("1003", "积分不足");
            }
            p.addProperty("total", p.get("total").getAsInt() - cost);
            add(s, uid, n, "points", "积分兑换", "消耗" + cost + "积分");
            JsonObject ex = new JsonObject();
            ex.addProperty("expendMes", "消耗" + cost + "积分，兑换" + n + "点能量");
            ex.addProperty("expendDate", LocalDateTime.now().format(TIME));
            p.getAsJsonArray("exchanges").add(ex);
            return Reply.ok(null, "兑换成功，获得" + n + "点能量");
        });

        // 3000: this item's points were given today already, or the task's daily limit is reached.
        srv.on("point/savePoints", r -> {
            String uid = userId(r);
            if (uid.isEmpty() || s.find("pointTasks", "type", r.param("learn_type")) == null) {
                return Reply.fail(Reply.NO_DATA, "无此积分项");
            }
            int got = awardPoints(s, uid, r.param("learn_type"), r.param("course_code") + "/" + r.param("item_id"));
            if (got == 0) {
                return Reply.fail("3000", "今日该项积分已获得");
            }
            JsonObject o = new JsonObject();
            o.addProperty("gotNum", String.valueOf(got));
            o.addProperty("totalNum", points(s, uid));
            return Reply.ok(o);
        });

        srv.on("point/getUserPointInfo", r -> {
            String uid = userId(r);
            if (uid.isEmpty()) {
                return Reply.fail("1003", "用户不存在");
            }
            JsonObject o = new JsonObject();
            o.addProperty("userId", uid);
            o.addProperty("learningUserId", Store.text(r.user(), "learningUserId"));
            o.addProperty("pointNum", points(s, uid));
            o.addProperty("signDay", streak(s, uid));
            for (JsonElement e : pointAccount(s, uid).getAsJsonArray("records")) {
                JsonObject rec = e.getAsJsonObject();
                String key = Store.text(rec, "type") + "Num";
                o.addProperty(key, (o.has(key) ? o.get(key).getAsInt() : 0) + rec.get("pointsNum").getAsInt());
            }
            return Reply.ok(o);
        });
    }

    /** The user's vouchers ("vouchers": {userId: [{orderId, activityType, exchangeEnergy, orderTime, state 0 unused / 2 used / 1 expired}]}). */
    static List<JsonObject> vouchers(Store s, String userId) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject all = s.obj("vouchers");
        if (all.has(userId)) {
            for (JsonElement e : all.getAsJsonArray(userId)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static JsonArray reversed(JsonArray a) {
        JsonArray out = new JsonArray();
        for (int i = a.size() - 1; i >= 0; i--) {
            out.add(a.get(i));
        }
        return out;
    }
}
