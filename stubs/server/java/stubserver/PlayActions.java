package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Course video with learning time, e-books, the energy spent on learning items and the points they
 * earn. Per user: lesson records (learning time, last position, finished), reading records, energy
 * uses, textbook orders and points.
 */
final class PlayActions {
    static void register(StubServer s) {
        Store st = s.store;
        // A course's chapters and lessons in one list (a chapter row, then its lessons), with the
        // user's learning time, position and state per lesson and the lesson played last.
        s.on("learn_course/getLearnCourseChapterList", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return Reply.fail("1003", "用户不存在");
            }
            JsonArray rows = new JsonArray();
            for (JsonObject chapter : st.where("chapters", "courseId", r.param("course_id"))) {
                JsonObject row = new JsonObject();
                row.addProperty("isChapter", true);
                row.add("lessonId", chapter.get("chapterId"));
                row.add("chapterName", chapter.get("chapterName"));
                rows.add(row);
                for (JsonElement e : chapter.getAsJsonArray("lessons")) {
                    rows.add(lessonModel(st, user, e.getAsJsonObject(), r.param("course_id")));
                }
            }
            if (rows.size() == 0) {
                return Reply.fail(Reply.NO_DATA, "本课程暂无视频");
            }
            JsonObject last = null;
            for (JsonObject rec : records(st, user, r.param("course_id"))) {
                if (last == null || rec.get("playedAt").getAsInt() > last.get("playedAt").getAsInt()) {
                    last = rec;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("sLastPlayLessonId", last == null ? 0 : last.get("lessonId").getAsLong());
            data.addProperty("needUpdate", false);
            data.add("listCourseLesson", rows);
            return Reply.ok(data);
        });

        // Learning time of one lesson: the seconds watched add up, the position is kept, and the
        // lesson is finished once its minimum time is reached.
        s.on("learning/submitScormAndHistorySave", r -> {
            JsonObject user = r.user();
            JsonObject lesson = lesson(st, r.param("lesson_id"));
            if (user == null || lesson == null) {
                return Reply.fail("1003", "课时不存在");
            }
            JsonObject rec = record(st, user, lesson, r.param("course_id"), true);
            int finishLen = rec.get("finishLen").getAsInt() + Math.max(0, r.intParam("time", 0));
            rec.addProperty("finishLen", finishLen);
            rec.addProperty("videoPosition", Math.max(0, r.intParam("last_view_time", 0)));
            rec.addProperty("isFinish", finishLen >= lesson.get("minTime").getAsInt());
            rec.addProperty("playedAt", st.nextId("lessonPlay"));
            return Reply.ok(lessonModel(st, user, lesson, r.param("course_id")));
        });

        // Spends energy on a learning item: the balance goes down by the item's cost, once per
        // user and item; refused when the balance is short. The reply is the new balance.
        s.on("use_energy/saveUseEnergyInfo", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return Reply.fail("1003", "用户不存在");
            }
            String userId = Store.text(user, "userId");
            Integer cost = cost(st, r.param("type_code"), r.param("item_id"), r.param("course_id"));
            if (cost == null) {
                return Reply.fail("1003", "学习项目不存在");
            }
            int balance = EnergyActions.balance(st, userId);
            if (paid(st, userId, r.param("type_code"), r.param("item_id"))) {
                return Reply.ok(balance);
            }
            if (!EnergyActions.charge(st, userId, cost, r.param("type_code"), "学习消耗能量")) {
                return Reply.fail("1003", "能量不足，需要" + cost + "能量，当前剩余" + balance);
            }
            JsonObject use = new JsonObject();
            use.addProperty("userId", userId);
            use.addProperty("typeCode", r.param("type_code"));
            use.addProperty("itemId", r.param("item_id"));
            use.addProperty("courseId", r.param("course_id"));
            use.addProperty("energy", cost);
            st.list("energyUses").add(use);
            return Reply.ok(EnergyActions.balance(st, userId));
        });

        // Whether the user may read a course's e-books: 0 open, 1 the textbook is to be bought,
        // 2 energy is to be spent (the message says why).
        s.on("learning_course_info/learnContentDocumentEnterCheckNew", r -> {
            JsonObject user = r.user();
            JsonObject ebook = st.find("ebooks", "courseCode", r.param("course_code"));
            if (user == null || ebook == null) {
                return Reply.fail(Reply.NO_DATA, "本课程暂无电子教材");
            }
            JsonObject check = new JsonObject();
            int status = access(st, user, ebook);
            check.addProperty("potionStatus", status);
            check.add("totalNeedEnergy", ebook.get("needEnergy"));
            check.addProperty("isOnlinePay", status == 1);
            String msg = status == 1 ? "本课程电子教材需购买后阅读，价格" + Store.text(ebook, "price") + "元"
                    : status == 2 ? "阅读本课程电子教材需消耗" + Store.text(ebook, "needEnergy") + "能量" : "";
            return Reply.ok(check, msg);
        });

        // The Alipay order for the user's textbooks not bought yet; stored unpaid.
        s.on("learning_course_info/createTextbookAlipayOrder", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return Reply.fail("1003", "用户不存在");
            }
            List<String> courses = new ArrayList<>();
            BigDecimal amount = BigDecimal.ZERO;
            for (JsonElement e : st.list("ebooks")) {
                JsonObject ebook = e.getAsJsonObject();
                if (access(st, user, ebook) == 1) {
                    courses.add(Store.text(ebook, "courseCode"));
                    amount = amount.add(new BigDecimal(Store.text(ebook, "price")));
                }
            }
            if (courses.size() == 0) {
                return Reply.fail("1003", "没有需要购买的教材");
            }
            return Reply.ok(AccountActions.order(st, Store.text(user, "userId"), "alipay", "textbook", String.join(",", courses), amount.doubleValue(), "电子教材", 0));
        });

        // A course's e-book documents, openable when the user has access, read or not.
        s.on("learn_type/getLearnContentDocumentList", r -> {
            JsonObject user = r.user();
            JsonObject ebook = st.find("ebooks", "courseId", r.param("course_id"));
            if (user == null || ebook == null) {
                return Reply.fail(Reply.NO_DATA, "暂无电子教材");
            }
            boolean open = access(st, user, ebook) == 0;
            JsonArray list = new JsonArray();
            for (JsonElement e : ebook.getAsJsonArray("documents")) {
                JsonObject doc = e.getAsJsonObject().deepCopy();
                doc.addProperty("allowOpen", open ? doc.get("allowOpen").getAsInt() : 0);
                doc.addProperty("isFinish", read(st, user, Store.text(doc, "scormItemId")) != null);
                list.add(doc);
            }
            return Reply.ok(list);
        });

        // A reading record: each opening of a document adds its time.
        s.on("Scorm/submitText", r -> {
            JsonObject user = r.user();
            if (user == null || !r.has("item_id")) {
                return Reply.fail("1003", "资料不存在");
            }
            JsonObject rec = read(st, user, r.param("item_id"));
            if (rec == null) {
                rec = new JsonObject();
                rec.addProperty("learningUserId", Store.text(user, "learningUserId"));
                rec.addProperty("courseId", r.param("course_id"));
                rec.addProperty("itemId", r.param("item_id"));
                rec.addProperty("time", 0);
                st.list("readRecords").add(rec);
            }
            rec.addProperty("time", rec.get("time").getAsInt() + r.intParam("time", 0));
            return Reply.ok(rec);
        });
    }

    /** The energy an item costs, by the kind of item; null when there is no such item. */
    private static Integer cost(Store st, String typeCode, String itemId, String courseId) {
        if (typeCode.equals("exercises")) {
            JsonObject practice = st.obj("practiceEnergy");
            return practice.has(courseId) ? practice.get(courseId).getAsInt() : null;
        }
        if (typeCode.equals("meeting")) {
            JsonObject m = st.find("meetings", "meetingId", itemId);
            return m == null ? null : m.get("useEnergyNum").getAsInt();
        }
        if (typeCode.equals("progress")) {
            JsonObject lesson = lesson(st, itemId);
            return lesson == null ? null : lesson.get("useEnergyNum").getAsInt();
        }
        if (typeCode.equals("ispace")) {
            JsonObject ebook = st.find("ebooks", "courseCode", itemId);
            return ebook == null ? null : ebook.get("needEnergy").getAsInt();
        }
        if (typeCode.equals("test") || typeCode.equals("exam")) {
            JsonObject paper = st.find("examPapers", "examId", itemId);
            return paper == null ? null : paper.get("useEnergyNum").getAsInt();
        }
        return null;
    }

    /** Whether the user (platform userId) has already spent energy on this item. */
    static boolean paid(Store st, String userId, String typeCode, String itemId) {
        for (JsonObject use : st.where("energyUses", "userId", userId)) {
            if (Store.text(use, "typeCode").equals(typeCode) && Store.text(use, "itemId").equals(itemId)) {
                return true;
            }
        }
        return false;
    }

    /** The user's access to a course's e-books: 0 open, 1 textbook to buy, 2 energy to spend. */
    private static int access(Store st, JsonObject user, JsonObject ebook) {
        for (JsonObject order : st.where("payOrders", "userId", Store.text(user, "userId"))) {
            if (Store.text(order, "kind").equals("textbook") && Store.text(order, "state").equals("paid")
                    && java.util.Arrays.asList(Store.text(order, "item").split(",")).contains(Store.text(ebook, "courseCode"))) {
                return 0;
            }
        }
        if (!Store.text(ebook, "price").isEmpty()) {
            return 1;
        }
        if (ebook.get("needEnergy").getAsInt() > 0 && !paid(st, Store.text(user, "userId"), "ispace", Store.text(ebook, "courseCode"))) {
            return 2;
        }
        return 0;
    }

    private static JsonObject read(Store st, JsonObject user, String itemId) {
        for (JsonObject rec : st.where("readRecords", "itemId", itemId)) {
            if (Store.text(rec, "learningUserId").equals(Store.text(user, "learningUserId"))) {
                return rec;
            }
        }
        return null;
    }

    private static JsonObject lesson(Store st, String lessonId) {
        for (JsonElement c : st.list("chapters")) {
            for (JsonElement e : c.getAsJsonObject().getAsJsonArray("lessons")) {
                if (Store.text(e.getAsJsonObject(), "lessonId").equals(lessonId)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static List<JsonObject> records(Store st, JsonObject user, String courseId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : st.where("lessonRecords", "learningUserId", Store.text(user, "learningUserId"))) {
            if (Store.text(rec, "courseId").equals(courseId)) {
                out.add(rec);
            }
        }
        return out;
    }

    /** The user's record of a lesson: when there is none, a new empty one (stored when asked to). */
    private static JsonObject record(Store st, JsonObject user, JsonObject lesson, String courseId, boolean store) {
        for (JsonObject rec : records(st, user, courseId)) {
            if (Store.text(rec, "lessonId").equals(Store.text(lesson, "lessonId"))) {
                return rec;
            }
        }
        JsonObject rec = new JsonObject();
        rec.addProperty("learningUserId", Store.text(user, "learningUserId"));
        rec.addProperty("courseId", courseId);
        rec.add("lessonId", lesson.get("lessonId"));
        rec.addProperty("finishLen", 0);
        rec.addProperty("videoPosition", 0);
        rec.addProperty("isFinish", false);
        rec.addProperty("playedAt", 0);
        if (store) {
            st.list("lessonRecords").add(rec);
        }
        return rec;
    }

    /** A lesson as the app's CourseChapterModel, with the user's record in it. */
    private static JsonObject lessonModel(Store st, JsonObject user, JsonObject lesson, String courseId) {
        JsonObject m = lesson.deepCopy();
        JsonObject rec = record(st, user, lesson, courseId, false);
        m.addProperty("isChapter", false);
        m.addProperty("courseId", Long.parseLong(courseId));
        m.add("finishLen", rec.get("finishLen"));
        m.add("videoPosition", rec.get("videoPosition"));
        m.add("isFinish", rec.get("isFinish"));
        m.addProperty("allFinish", progress(st, Store.text(user, "learningUserId"), courseId, "progress") >= 100);
        if (paid(st, Store.text(user, "userId"), "progress", Store.text(lesson, "lessonId"))) {
            m.addProperty("useEnergyNum", 0);
        }
        return m;
    }

    /** The user's progress (0..100) in a course's video lessons ("progress") or e-books ("ispace"). */
    static int progress(Store st, String learningUserId, String courseId, String typeCode) {
        int done = 0;
        int all = 0;
        if (typeCode.equals("progress")) {
            for (JsonObject chapter : st.where("chapters", "courseId", courseId)) {
                for (JsonElement e : chapter.getAsJsonArray("lessons")) {
                    all++;
                    for (JsonObject rec : st.where("lessonRecords", "lessonId", Store.text(e.getAsJsonObject(), "lessonId"))) {
                        if (Store.text(rec, "learningUserId").equals(learningUserId) && rec.get("isFinish").getAsBoolean()) {
                            done++;
                        }
                    }
                }
            }
        } else {
            JsonObject ebook = st.find("ebooks", "courseId", courseId);
            for (JsonElement e : ebook == null ? new JsonArray() : ebook.getAsJsonArray("documents")) {
                if (e.getAsJsonObject().get("allowOpen").getAsInt() == 1) {
                    all++;
                    for (JsonObject rec : st.where("readRecords", "itemId", Store.text(e.getAsJsonObject(), "scormItemId"))) {
                        if (Store.text(rec, "learningUserId").equals(learningUserId)) {
                            done++;
                        }
                    }
                }
            }
        }
        return all == 0 ? 0 : done * 100 / all;
    }
}
