package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Practice bank of a course (questions, answers judged against their keys, single redo, the
 * wrong-question book), error reports, and tutorship: applicants verified by name and invite code,
 * guidance courses with chapters and learning time, guidance tests. Questions are stored with their
 * keys (practiceItems / helpItems); a student's latest answer per question is kept in
 * practiceAnswers / helpAnswers, and a question stays in the wrong book (practiceWrong / helpWrong)
 * until it is answered right.
 */
final class PracticeActions {
    /** Where one of the two question banks keeps its questions, answers and wrong book. */
    private static final class Bank {
        final String items, answers, wrong;

        Bank(String items, String answers, String wrong) {
            this.items = items;
            this.answers = answers;
            this.wrong = wrong;
        }
    }

    private static final Bank PRACTICE = new Bank("practiceItems", "practiceAnswers", "practiceWrong");
    private static final Bank HELP = new Bank("helpItems", "helpAnswers", "helpWrong");

    static void register(StubServer s) {
        Store st = s.store;

        // ---- practice bank (course practice)
        s.on("learn_type/getCourseTypeCountList2", r -> {
            JsonObject u = r.user();
            if (u == null) {
                return Reply.fail("1003", "用户信息有误，请重新登录");
            }
            List<JsonObject> items = st.where(PRACTICE.items, "courseId", r.param("course_id"));
            if (items.isEmpty()) {
                return Reply.fail(Reply.NO_DATA, "本课程暂无练习题");
            }
            JsonObject out = new JsonObject();
            JsonArray types = types(st, items);
            out.addProperty("totalTypeCount", types.size());
            out.addProperty("totalCourseCount", items.size());
            JsonObject energy = st.obj("practiceEnergy");
            out.addProperty("useEnergyNum", energy.has(r.param("course_id")) ? energy.get(r.param("course_id")).getAsInt() : 0);
            out.add("numList", numList(st, PRACTICE, Store.text(u, "learningUserId"), items));
            out.add("dataList", types);
            return Reply.ok(out);
        });
        // A fresh round over the course's questions, in bank order.
        s.on("new_learning_type/getExerciseItemRandom", r -> {
            if (r.user() == null) {
                return Reply.fail("1003", "用户信息有误，请重新登录");
            }
            List<JsonObject> items = st.where(PRACTICE.items, "courseId", r.param("course_id"));
            if (items.isEmpty()) {
                return Reply.fail(Reply.NO_DATA, "本课程暂无练习题");
            }
            return Reply.ok(paper(st, PRACTICE, items, null, false));
        });
        s.on("new_learning_type/getExerciseItemSingle", r -> single(st, PRACTICE, r, "course_id", 0));
        s.on("learn_type/getWrongItemBankList", r -> {
            JsonObject u = r.user();
            if (u == null) {
                return Reply.fail("1003", "用户信息有误，请重新登录");
            }
            return wrongBook(st, PRACTICE, Store.text(u, "learningUserId"), r.param("course_id"), r.param("status").equals("1"));
        });
        s.on("finished_item_bank/saveFinishedItemBank", r -> {
            JsonObject u = r.user();
            if (u == null) {
                return Reply.fail("1003", "用户信息有误，请重新登录");
            }
            return save(st, PRACTICE, Store.text(u, "learningUserId"), r.param("course_id"), r);
        });

        // ---- error reports: type 0 from course practice (learning user), 1 from tutorship (applicant)
        s.on("errors_item_bank/saveErrorsItemBank", r -> {
            String type = Crypto.decrypt(r.param("type"));
            type = type == null ? r.param("type") : type;
            boolean help = type.equals("1");
            JsonObject reporter = help ? st.find("helpApplicants", "userId", r.param("learning_user_id"))
                    : st.find("users", "learningUserId", r.param("learning_user_id"));
            if (reporter == null) {
                return Reply.fail("1003", "用户信息有误，无法提交纠错");
            }
            JsonObject item = item(st, help ? HELP : PRACTICE, r.param("item_id"));
            if (item == null || !Store.text(item, "courseId").equals(r.param("course_id"))) {
                return Reply.fail("1003", "试题不存在");
            }
            if (!r.has("my_correct_option") || !r.has("my_analysis")) {
                return Reply.fail("1003", "请填写正确答案和纠错说明");
            }
            JsonObject report = new JsonObject();
            report.addProperty("id", st.nextId("errorReport"));
            report.addProperty("type", type);
            report.addProperty("reporter", r.param("learning_user_id"));
            for (String k : Arrays.asList("school_code", "grade_code", "course_id", "course_code", "course_name", "item_id",
                    "item_type", "small_id", "my_correct_option", "my_analysis", "option_order", "correct_option")) {
                report.addProperty(k, r.param(k));
            }
            st.list("errorReports").add(report);
            return Reply.ok(report.get("id"), "纠错信息已提交，感谢您的反馈");
        });

        // ---- tutorship: verification of an applicant by name and invite code
        s.on("exam_guide/login", r -> {
            JsonObject a = null;
            for (JsonObject o : st.where("helpApplicants", "studentName", r.param("student_name").trim())) {
                if (Store.text(o, "inviteCode").equalsIgnoreCase(r.param("invite_code").trim())
                        && Store.text(o, "provinceId").equals(r.param("province_id"))) {
                    a = o;
                }
            }
            if (a == null) {
                return Reply.fail("1003", "姓名或邀请码不正确");
            }
            if (expired(a)) {
                return Reply.fail("2000", "邀请码已过期，请联系学校重新获取");
            }
            return Reply.ok(a);
        });
        s.on("before_learn/getCourseListNew", r -> {
            JsonObject a = null;
            for (JsonObject o : st.where("helpApplicants", "idCard", r.param("cid"))) {
                if (Store.text(o, "schoolCode").equals(r.param("school_code"))) {
                    a = o;
                }
            }
            if (a == null || expired(a) || Store.text(a, "admissionStatus").equals("1")) {
                return Reply.fail("2000", "验证信息已失效，请重新验证");
            }
            JsonArray out = new JsonArray();
            for (JsonObject c : st.where("helpCourses", "batchCode", r.param("batch_code"))) {
                int total = 0, done = 0;
                for (JsonObject lesson : lessons(c)) {
                    total++;
                    done += finished(st, a, c, lesson) ? 1 : 0;
                }
                JsonObject m = new JsonObject();
                for (String k : Arrays.asList("course_id", "course_code", "course_name", "icon_url", "_status", "remark")) {
                    m.add(k, c.get(k));
                }
                m.addProperty("play_progress", String.valueOf(total == 0 ? 0 : done * 100 / total));
                m.addProperty("total_items_count", String.valueOf(total));
                out.add(m);
            }
            return out.size() == 0 ? Reply.fail(Reply.NO_DATA, "暂无辅导课程") : Reply.ok(out);
        });
        s.on("before_learn/getContentList", r -> {
            JsonObject a = st.find("helpApplicants", "userId", r.param("user_id"));
            JsonObject c = st.find("helpCourses", "course_id", r.param("course_id"));
            if (a == null || expired(a)) {
                return Reply.fail("2000", "验证信息已失效，请重新验证");
            }
            if (c == null) {
                return Reply.fail(Reply.NO_DATA, "暂无章节");
            }
            JsonArray rows = new JsonArray();
            for (JsonElement ch : c.getAsJsonArray("chapters")) {
                JsonObject chapter = new JsonObject();
                chapter.addProperty("isChapter", true);
                chapter.add("chapterName", ch.getAsJsonObject().get("chapterName"));
                chapter.add("lessonName", ch.getAsJsonObject().get("chapterName"));
                rows.add(chapter);
                for (JsonElement l : ch.getAsJsonObject().getAsJsonArray("lessons")) {
                    JsonObject lesson = l.getAsJsonObject().deepCopy();
                    int time = studied(st, a, c, lesson);
                    lesson.addProperty("isChapter", false);
                    lesson.addProperty("finishLen", time);
                    lesson.addProperty("videoPosition", time);
                    lesson.addProperty("isFinish", finished(st, a, c, lesson));
                    rows.add(lesson);
                }
            }
            JsonObject out = new JsonObject();
            out.add("courseName", c.get("course_name"));
            out.add("courseLessonList", rows);
            return Reply.ok(out);
        });
        // Learning time of a lesson: the furthest position (seconds) the applicant reached.
        s.on("before_learn/submitBeforeScorm", r -> {
            JsonObject a = st.find("helpApplicants", "userId", r.param("user_id"));
            JsonObject c = st.find("helpCourses", "course_id", r.param("course_id"));
            if (a == null || expired(a)) {
                return Reply.fail("2000", "验证信息已失效，请重新验证");
            }
            JsonObject lesson = null;
            for (JsonObject l : c == null ? new ArrayList<JsonObject>() : lessons(c)) {
                if (Store.text(l, "lessonId").equals(r.param("item_id"))) {
                    lesson = l;
                }
            }
            if (lesson == null) {
                return Reply.fail("1003", "课时不存在");
            }
            JsonObject rec = study(st, a, c, lesson);
            if (rec == null) {
                rec = new JsonObject();
                rec.addProperty("userId", Store.text(a, "userId"));
                rec.addProperty("courseId", r.param("course_id"));
                rec.addProperty("lessonId", r.param("item_id"));
                rec.addProperty("time", 0);
                st.list("helpStudy").add(rec);
            }
            rec.addProperty("time", Math.max(rec.get("time").getAsInt(), r.intParam("time", 0)));
            return Reply.ok(rec.get("time"));
        });

        // ---- tutorship: guidance tests, answered by the applicant named by user_id
        s.on("before_learn_test", r -> {
            JsonObject a = applicant(st, r);
            List<JsonObject> items = st.where(HELP.items, "courseId", r.param("course_id"));
            if (a == null) {
                return Reply.fail("2000", "验证信息已失效，请重新验证");
            }
            if (items.isEmpty()) {
                return Reply.fail(Reply.NO_DATA, "本课程暂无辅导测试");
            }
            JsonObject out = new JsonObject();
            JsonArray types = types(st, items);
            out.addProperty("itemTypeTotalCount", types.size());
            out.addProperty("itemTotalCount", items.size());
            out.add("voList", types);
            JsonArray num = numList(st, HELP, Store.text(a, "userId"), items);
            JsonObject c = st.find("helpCourses", "course_id", r.param("course_id"));
            num.get(0).getAsJsonObject().add("courseName", c == null ? null : c.get("course_name"));
            out.add("numList", num);
            return Reply.ok(out);
        });
        // The test with the applicant's saved answers, resuming at the first unanswered question;
        // sign 2 (all answered) starts it again.
        s.on("before_learn_test/getBLTItemBankList", r -> {
            JsonObject a = applicant(st, r);
            if (a == null) {
                return Reply.fail("2000", "验证信息已失效，请重新验证");
            }
            List<JsonObject> items = st.where(HELP.items, "courseId", r.param("course_id"));
            if (items.isEmpty()) {
                return Reply.fail(Reply.NO_DATA, "本课程暂无辅导测试");
            }
            String user = Store.text(a, "userId");
            if (r.param("sign").equals("2")) {
                for (Iterator<JsonElement> it = st.list(HELP.answers).iterator(); it.hasNext(); ) {
                    JsonObject rec = it.next().getAsJsonObject();
                    if (Store.text(rec, "user").equals(user) && Store.text(rec, "courseId").equals(r.param("course_id"))) {
                        it.remove();
                    }
                }
            }
            return Reply.ok(paper(st, HELP, items, user, true));
        });
        s.on("before_learn_test/saveFinishedBeforeLearnTest", r -> {
            JsonObject a = applicant(st, r);
            return a == null ? Reply.fail("2000", "验证信息已失效，请重新验证")
                    : save(st, HELP, Store.text(a, "userId"), r.param("course_id"), r);
        });
        s.on("before_learn_test/singleRedo", r -> single(st, HELP, r, "course_id", r.intParam("answer_card_no", 0)));
        s.on("before_learn_test/getWrongItemBankList", r -> {
            JsonObject a = applicant(st, r);
            return a == null ? Reply.fail("2000", "验证信息已失效，请重新验证")
                    : wrongBook(st, HELP, Store.text(a, "userId"), r.param("course_id"), r.param("status").equals("1"));
        });
    }

    private static JsonObject applicant(Store st, Req r) {
        JsonObject a = st.find("helpApplicants", "userId", r.param("user_id"));
        return a == null || expired(a) ? null : a;
    }

    static boolean expired(JsonObject applicant) {
        String until = Store.text(applicant, "validUntil");
        return !until.isEmpty() && LocalDate.parse(until).isBefore(LocalDate.now());
    }

    private static List<JsonObject> lessons(JsonObject course) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement ch : course.getAsJsonArray("chapters")) {
            for (JsonElement l : ch.getAsJsonObject().getAsJsonArray("lessons")) {
                out.add(l.getAsJsonObject());
            }
        }
        return out;
    }

    private static JsonObject study(Store st, JsonObject a, JsonObject c, JsonObject lesson) {
        for (JsonObject rec : st.where("helpStudy", "userId", Store.text(a, "userId"))) {
            if (Store.text(rec, "courseId").equals(Store.text(c, "course_id")) && Store.text(rec, "lessonId").equals(Store.text(lesson, "lessonId"))) {
                return rec;
            }
        }
        return null;
    }

    private static int studied(Store st, JsonObject a, JsonObject c, JsonObject lesson) {
        JsonObject rec = study(st, a, c, lesson);
        return rec == null ? 0 : rec.get("time").getAsInt();
    }

    /** A lesson counts as learned once the applicant reached its minimum learning time. */
    private static boolean finished(Store st, JsonObject a, JsonObject c, JsonObject lesson) {
        return studied(st, a, c, lesson) >= lesson.get("minTime").getAsInt();
    }

    /** One row per question type: name, remark, number of questions. */
    private static JsonArray types(Store st, List<JsonObject> items) {
        Set<String> codes = new LinkedHashSet<>();
        for (JsonObject i : items) {
            codes.add(Store.text(i, "type"));
        }
        JsonArray out = new JsonArray();
        for (String code : codes) {
            JsonObject t = st.obj("practiceTypes").getAsJsonObject(code);
            JsonObject row = new JsonObject();
            row.addProperty("itemType", code);
            row.addProperty("typeName", Store.text(t, "typeName"));
            row.addProperty("remark", Store.text(t, "remark"));
            row.addProperty("typeCount", count(items, code));
            out.add(row);
        }
        return out;
    }

    private static int count(List<JsonObject> items, String type) {
        int n = 0;
        for (JsonObject i : items) {
            n += Store.text(i, "type").equals(type) ? 1 : 0;
        }
        return n;
    }

    /** The student's progress over these questions: answered, wrong-book size, accuracy, state. */
    private static JsonArray numList(Store st, Bank bank, String user, List<JsonObject> items) {
        int answered = 0, right = 0, wrong = 0;
        for (JsonObject item : items) {
            List<JsonObject> recs = answers(st, bank, user, item);
            if (!recs.isEmpty()) {
                answered++;
                right += itemRight(recs) ? 1 : 0;
            }
            wrong += inWrongBook(st, bank, user, item) ? 1 : 0;
        }
        JsonObject n = new JsonObject();
        n.addProperty("yetExerciseNum", answered);
        n.addProperty("wrongItemNum", wrong);
        n.addProperty("accuracy", answered == 0 ? 0 : Math.round(right * 1000.0 / answered) / 10.0);
        n.addProperty("itemStatic", answered == 0 ? 0 : answered < items.size() ? 1 : 2);
        JsonArray out = new JsonArray();
        out.add(n);
        return out;
    }

    /** A TestSubjectBean over the questions; with a user, each carries that user's saved answers. */
    private static JsonObject paper(Store st, Bank bank, List<JsonObject> items, String user, boolean resume) {
        JsonArray list = new JsonArray();
        int last = 0;
        boolean anyAnswered = false;
        for (JsonObject item : items) {
            List<JsonObject> recs = user == null ? new ArrayList<JsonObject>() : answers(st, bank, user, item);
            anyAnswered |= !recs.isEmpty();
            if (recs.isEmpty() && last == 0) {
                last = list.size() + 1;
            }
            list.add(render(item, list.size() + 1, recs));
        }
        JsonObject out = new JsonObject();
        out.add("mallInfoList", list);
        out.addProperty("LastItemNo", resume && anyAnswered ? last : 0);
        return out;
    }

    private static Reply single(Store st, Bank bank, Req r, String courseKey, int no) {
        JsonObject item = item(st, bank, r.param("item_id"));
        if (item == null || !Store.text(item, "courseId").equals(r.param(courseKey))) {
            return Reply.fail("1003", "试题不存在");
        }
        JsonArray out = new JsonArray();
        out.add(render(item, no, new ArrayList<JsonObject>()));
        return Reply.ok(out);
    }

    /** The wrong book: with the last (wrong) answers to review, or fresh when redoing them all. */
    private static Reply wrongBook(Store st, Bank bank, String user, String courseId, boolean redo) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject item : st.where(bank.items, "courseId", courseId)) {
            if (inWrongBook(st, bank, user, item)) {
                items.add(item);
            }
        }
        if (items.isEmpty()) {
            return Reply.fail(Reply.NO_DATA, "暂无错题");
        }
        return Reply.ok(paper(st, bank, items, redo ? null : user, false));
    }

    /**
     * Judges the answer rows of listObject against the question's key (or, for a reading/cloze
     * child, the child's key), keeps them as the user's latest answer and updates the wrong book.
     * The reply is one TestSaveReturnBean per row.
     */
    private static Reply save(Store st, Bank bank, String user, String courseId, Req r) {
        JsonObject item = item(st, bank, r.param("item_id"));
        if (item == null || !Store.text(item, "courseId").equals(courseId)) {
            return Reply.fail("1003", "试题不存在");
        }
        JsonArray rows = JsonParser.parseString(r.param("listObject")).getAsJsonArray();
        if (rows.size() == 0) {
            return Reply.fail("1003", "请先作答");
        }
        String smallId = Store.text(rows.get(0).getAsJsonObject(), "smallId");
        JsonObject target = item;
        String type = Store.text(item, "type");
        if (!smallId.isEmpty()) {
            int n = Integer.parseInt(smallId);
            if (!item.has("questions") || n < 1 || n > item.getAsJsonArray("questions").size()) {
                return Reply.fail("1003", "小题不存在");
            }
            target = item.getAsJsonArray("questions").get(n - 1).getAsJsonObject();
            type = "3";
        }
        boolean right = true;
        JsonArray mine = new JsonArray();
        JsonArray status = new JsonArray();
        JsonArray keys = new JsonArray();
        for (int i = 0; i < rows.size(); i++) {
            String my = Store.text(rows.get(i).getAsJsonObject(), "myOption").trim();
            String key = key(target, type, i, Store.text(rows.get(i).getAsJsonObject(), "option"));
            boolean ok = judge(type, my, key);
            right &= ok;
            mine.add(my);
            keys.add(key);
            status.add(ok);
        }
        for (Iterator<JsonElement> it = st.list(bank.answers).iterator(); it.hasNext(); ) {
            JsonObject rec = it.next().getAsJsonObject();
            if (Store.text(rec, "user").equals(user) && Store.text(rec, "itemId").equals(Store.text(item, "id"))
                    && Store.text(rec, "smallId").equals(smallId)) {
                it.remove();
            }
        }
        JsonObject rec = new JsonObject();
        rec.addProperty("user", user);
        rec.addProperty("courseId", courseId);
        rec.addProperty("itemId", Store.text(item, "id"));
        rec.addProperty("smallId", smallId);
        rec.add("myOption", mine);
        rec.add("key", keys);
        rec.add("status", status);
        rec.addProperty("right", right);
        st.list(bank.answers).add(rec);
        boolean wrongNow = !itemRight(answers(st, bank, user, item));
        JsonObject entry = wrongEntry(st, bank, user, item);
        if (wrongNow && entry == null) {
            entry = new JsonObject();
            entry.addProperty("user", user);
            entry.addProperty("itemId", Store.text(item, "id"));
            st.list(bank.wrong).add(entry);
        } else if (!wrongNow && entry != null) {
            st.list(bank.wrong).remove(entry);
        }
        JsonArray out = new JsonArray();
        for (int i = 0; i < rows.size(); i++) {
            JsonObject b = new JsonObject();
            b.add("itemId", item.get("id"));
            b.add("correctOption", keys.get(i));
            b.add("myOption", mine.get(i));
            b.addProperty("status", status.get(i).getAsBoolean() ? 1 : 2);
            b.addProperty("smallStatus", right ? 1 : 2);
            out.add(b);
        }
        return Reply.ok(out);
    }

    /** The key of answer row i: blanks by their blank number, the others one key for the question. */
    private static String key(JsonObject target, String type, int i, String option) {
        JsonElement key = target.get("key");
        if (type.equals("1")) {
            int n = i;
            try {
                n = Integer.parseInt(option) - 1;
            } catch (NumberFormatException e) {
                // rows without a blank number are taken in order
            }
            JsonArray keys = key.getAsJsonArray();
            return n >= 0 && n < keys.size() ? keys.get(n).getAsString() : "";
        }
        return key.getAsString();
    }

    /** The one rule for one answer, shared with exams: multi-choice letters as a set, other answers as text without spaces. */
    static boolean judge(String type, String mine, String key) {
        if (type.equals("4")) {
            char[] a = mine.replaceAll("[^A-Za-z]", "").toUpperCase().toCharArray();
            char[] b = key.replaceAll("[^A-Za-z]", "").toUpperCase().toCharArray();
            Arrays.sort(a);
            Arrays.sort(b);
            return a.length > 0 && Arrays.equals(a, b);
        }
        return !mine.isEmpty() && mine.replaceAll("\\s", "").equalsIgnoreCase(key.replaceAll("\\s", ""));
    }

    private static JsonObject item(Store st, Bank bank, String id) {
        return st.find(bank.items, "id", id);
    }

    private static List<JsonObject> answers(Store st, Bank bank, String user, JsonObject item) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : st.where(bank.answers, "itemId", Store.text(item, "id"))) {
            if (Store.text(rec, "user").equals(user)) {
                out.add(rec);
            }
        }
        return out;
    }

    private static boolean itemRight(List<JsonObject> recs) {
        for (JsonObject rec : recs) {
            if (!rec.get("right").getAsBoolean()) {
                return false;
            }
        }
        return true;
    }

    private static JsonObject wrongEntry(Store st, Bank bank, String user, JsonObject item) {
        for (JsonObject e : st.where(bank.wrong, "itemId", Store.text(item, "id"))) {
            if (Store.text(e, "user").equals(user)) {
                return e;
            }
        }
        return null;
    }

    private static boolean inWrongBook(Store st, Bank bank, String user, JsonObject item) {
        return wrongEntry(st, bank, user, item) != null;
    }

    /** A question as the app's TestItemEntity, with the saved answers (and so the keys) when given. */
    private static JsonObject render(JsonObject item, int no, List<JsonObject> recs) {
        JsonObject e = new JsonObject();
        String type = Store.text(item, "type");
        e.add("smallItemId", item.get("id"));
        e.addProperty("itemNo", no);
        e.add("samllItemName", item.get("name"));
        e.addProperty("smallItemType", type);
        e.add("smallItemRemark", item.get("remark"));
        e.add("optionNodes", item.has("options") ? item.get("options") : new JsonArray());
        JsonObject mainRec = null;
        for (JsonObject rec : recs) {
            if (Store.text(rec, "smallId").isEmpty()) {
                mainRec = rec;
            }
        }
        int rows = type.equals("1") ? item.getAsJsonArray("key").size() : 1;
        e.add("smallItemAnswer", rows(rows, type.equals("1"), String.valueOf(no), mainRec));
        JsonArray questions = new JsonArray();
        if (item.has("questions")) {
            JsonArray qs = item.getAsJsonArray("questions");
            for (int i = 0; i < qs.size(); i++) {
                JsonObject q = qs.get(i).getAsJsonObject();
                JsonObject childRec = null;
                for (JsonObject rec : recs) {
                    if (Store.text(rec, "smallId").equals(String.valueOf(i + 1))) {
                        childRec = rec;
                    }
                }
                JsonObject c = new JsonObject();
                c.add("itemName", q.get("name"));
                c.add("optionNodes", q.get("options"));
                c.add("itemAnswer", rows(1, false, String.valueOf(no), childRec));
                questions.add(c);
            }
        }
        e.add("questions", questions);
        e.addProperty("status", recs.isEmpty() ? "" : itemRight(recs) ? "1" : "2");
        return e;
    }

    private static JsonArray rows(int n, boolean blanks, String order, JsonObject rec) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < n; i++) {
            JsonObject a = new JsonObject();
            a.addProperty("option", blanks ? String.valueOf(i + 1) : "");
            a.addProperty("subjectOrder", order);
            if (rec != null && i < rec.getAsJsonArray("myOption").size()) {
                boolean ok = rec.getAsJsonArray("status").get(i).getAsBoolean();
                a.add("optionContent", rec.getAsJsonArray("key").get(i));
                a.add("myOption", rec.getAsJsonArray("myOption").get(i));
                a.add("OldMyOption", rec.getAsJsonArray("myOption").get(i));
                a.addProperty("status", ok ? "1" : "2");
                a.addProperty("smallStatus", rec.get("right").getAsBoolean() ? 1 : 2);
            } else {
                a.addProperty("optionContent", "");
                a.addProperty("myOption", "");
                a.addProperty("status", "");
                a.addProperty("smallStatus", 0);
            }
            out.add(a);
        }
        return out;
    }
}
