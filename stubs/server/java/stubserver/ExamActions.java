/*
 * Registers handlers on the StubServer that keep all exam and exercise state as JSON records in
 * the shared Store: papers are read from examPapers, tries live in examAttempts, and face checks
 * and photos are appended to their own lists. The lists and the pre-test gate rebuild status, best
 * score and tries left by scanning the user's attempts each time, and that scan hands in any exam
 * try whose time plus one minute has run out. A try is created by start, answers are saved slot by
 * slot, and finish scores the saved answers, rounding the total to one decimal place.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Exercises and exams. Papers ({@code examPapers}) belong to a course and are of kind "exercise"
 * (chapter exercises) or "exam" (timed online exams); their items keep the keys, which never go
 * out while a paper is answered. Each try of a user at a paper is an attempt ({@code examAttempts}):
 * its id is the paper's examScoreId, answers are stored per answer slot ("itemId_n": one per single,
 * multiple and short answer, one per blank, one per child question of reading and cloze) by
 * automaticSubmit, and submitExam scores them against the keys. The lists show score, state and
 * the tries left from the attempts. Face comparison is a plain stand-in: any frame that arrives
 * passes.
 */
final class ExamActions {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Map<String, String> TYPE_NAMES = new LinkedHashMap<>();

    static {
        TYPE_NAMES.put("3", "单选题");
        TYPE_NAMES.put("4", "多选题");
        TYPE_NAMES.put("1", "填空题");
        TYPE_NAMES.put("2", "简答题");
        TYPE_NAMES.put("5", "阅读理解");
        TYPE_NAMES.put("12", "完形填空");
    }

    static void register(StubServer s) {
        Store st = s.store;
        // The exam tab of a course: its exam kinds; the online row shows the best exam score.
        s.on("learning_course_info/getLearnCourseExamInfoNew", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject t : st.where("examTypes", "courseId", r.param("course_id"))) {
                JsonObject row = t.deepCopy();
                if (Store.text(t, "typeCode").equals("exam")) {
                    double best = -1;
                    for (JsonObject p : papers(st, r.param("course_id"), "exam")) {
                        for (JsonObject a : attempts(st, r, p)) {
                            if (done(a)) best = Math.max(best, a.get("score").getAsDouble());
                        }
                    }
                    row.addProperty("typeScore", best < 0 ? "" : num(best) + "分");
                }
                rows.add(row);
            }
            return rows.size() == 0 ? Reply.fail(Reply.NO_DATA, "本课程暂无考试") : Reply.ok(rows);
        });
        s.on("learning_course_info/getLearnCourseExam", r -> list(st, r, "exam"));
        s.on("learning_course_info/getLearnCourseExerciseList", r -> list(st, r, "exercise"));
        // The gates before an exam opens, in the order the list screen runs them.
        s.on("pre_test_judgment/getPreTestJudgment", r -> {
            JsonObject p = paper(st, r.param("exam_id"));
            if (p == null || r.user() == null) return Reply.fail("1003", "试卷不存在");
            JsonObject doing = doing(st, r, p);
            int left = triesLeft(st, r, p);
            String refused = refusal(st, r, p);
            JsonObject j = new JsonObject();
            j.addProperty("isEnterExam", refused == null);
            j.addProperty("isEnterExamRemark", refused == null ? "" : refused);
            j.addProperty("isRefresh", refused != null);
            j.addProperty("isRdo", doing == null && submitted(st, r, p) > 0);
            j.addProperty("rdoRemark", "您已参加过本次考试，" + (left < 0 ? "" : "还剩" + left + "次考试机会，") + "是否重新考试？");
            j.addProperty("needRemainMin", doing != null);
            j.addProperty("RemainMinRemark", doing == null ? "" : "本次考试还剩"
                    + Math.max(0, java.time.Duration.between(LocalDateTime.now(), end(p, doing)).toMinutes()) + "分钟，计时不会暂停，是否继续？");
            j.addProperty("isShowInstuction", doing == null && p.has("instruction"));
            j.addProperty("strInstruction", Store.text(p, "instruction"));
            j.addProperty("needFaceCheck", flag(p, "needFaceCheck"));
            j.addProperty("needExamingFaceCheck", flag(p, "needExamingFaceCheck"));
            j.addProperty("needSubmitFaceCheck", flag(p, "needSubmitFaceCheck"));
            j.addProperty("useEnergyNum", String.valueOf(p.has("useEnergyNum") ? p.get("useEnergyNum").getAsInt() : 0));
            return Reply.ok(j);
        });
        // The overview of a paper: counts by question type; for an exam it starts (or resumes)
        // the try, whose times drive the countdown.
        s.on("exam_and_task_list/getItemTypeTotalCount", r -> {
            JsonObject p = paper(st, r.param("exam_id"));
            if (p == null || r.user() == null) return Reply.fail("1003", "试卷不存在");
            JsonObject b = new JsonObject();
            Map<String, int[]> counts = new LinkedHashMap<>();
            for (JsonElement e : p.getAsJsonArray("items")) {
                JsonObject it = e.getAsJsonObject();
                int[] c = counts.computeIfAbsent(Store.text(it, "type"), k -> new int[2]);
                c[0]++;
                c[1] += itemScore(it);
            }
            JsonArray vo = new JsonArray();
            for (Map.Entry<String, int[]> c : counts.entrySet()) {
                JsonObject v = new JsonObject();
                v.addProperty("itemType", c.getKey());
                v.addProperty("typeName", TYPE_NAMES.get(c.getKey()));
                v.addProperty("typeCount", c.getValue()[0]);
                v.addProperty("remark", "共" + c.getValue()[0] + "题，" + c.getValue()[1] + "分");
                vo.add(v);
            }
            b.addProperty("itemTypeTotalCount", counts.size());
            b.addProperty("itemTotalCount", p.getAsJsonArray("items").size());
            b.add("voList", vo);
            if (isExam(p)) {
                JsonObject a = doing(st, r, p);
                if (a == null) {
                    String refused = refusal(st, r, p);
                    if (refused != null) return Reply.fail("1003", refused);
                    a = start(st, r, p);
                }
                b.addProperty("beginTime", Store.text(a, "beginTime"));
                b.addProperty("endTime", end(p, a).format(TIME));
                b.addProperty("currentTime", LocalDateTime.now().format(TIME));
                b.addProperty("examScoreId", Store.text(a, "attemptId"));
            }
            return Reply.ok(b);
        });
        s.on("server_current_time", r -> Reply.ok(LocalDateTime.now().format(TIME)));
        // The items of the current try, with the answers saved so far and the page to resume on.
        // An exercise try starts here; an exam try only on its overview, so a handed-in exam stays
        // closed.
        s.on("exam_and_task_list/getItemList", r -> {
            JsonObject p = paper(st, r.param("exam_id"));
            if (p == null || r.user() == null) return Reply.fail("1003", "试卷不存在");
            JsonObject a = doing(st, r, p);
            if (a == null && isExam(p)) return Reply.fail("1003", "本次考试已结束");
            if (a == null) {
                String refused = refusal(st, r, p);
                if (refused != null) return Reply.fail("1003", refused);
                a = start(st, r, p);
            }
            JsonObject bean = items(p, a, false);
            bean.addProperty("LastItemNo", a.get("lastItemNo").getAsInt());
            return Reply.ok(bean);
        });
        // Saves one question's answer (a blank item sends every blank, a child question its own
        // slot) into the open try, found by its detail id (the app sends no user here).
        s.on("exam_and_task_list/automaticSubmit", r -> {
            String detail = r.param("exam_score_detail_id");
            JsonObject a = st.find("examAttempts", "attemptId", detail.contains("_") ? detail.substring(0, detail.indexOf('_')) : detail);
            if (a == null || !Store.text(a, "examId").equals(r.param("exam_id"))) {
                return Reply.fail("1003", "答案保存失败，请重试");
            }
            if (done(a)) return Reply.fail("1003", "试卷已提交，不能再修改答案");
            JsonObject answers = a.getAsJsonObject("answers");
            for (JsonElement e : JsonParser.parseString(r.param("listObject")).getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                String slot = Store.text(o, "optionContentKey");
                if (slot.startsWith(r.param("item_id") + "_")) answers.addProperty(slot, Store.text(o, "optionSerial").trim());
            }
            if (r.params.containsKey("img_url") || "2".equals(typeOf(paper(st, r.param("exam_id")), r.param("item_id")))) {
                JsonArray imgs = new JsonArray();
                for (String u : r.param("img_url").split(",")) if (!u.trim().isEmpty()) imgs.add(u.trim());
                a.getAsJsonObject("imgs").add(r.param("item_id"), imgs);
            }
            JsonArray items = paper(st, r.param("exam_id")).getAsJsonArray("items");
            for (int i = 0; i < items.size(); i++) {
                if (Store.text(items.get(i).getAsJsonObject(), "id").equals(r.param("item_id"))) a.addProperty("lastItemNo", i + 1);
            }
            return Reply.ok("", "保存成功");
        });
        // Hands a try in: scored against the keys, then shown by the lists and the review.
        s.on("exam_and_task_list/submitExam", r -> {
            JsonObject a = st.find("examAttempts", "attemptId", r.param("exam_score_id"));
            JsonObject p = paper(st, r.param("exam_id"));
            if (a == null || p == null || r.user() == null || !Store.text(a, "examId").equals(r.param("exam_id"))
                    || !Store.text(a, "userId").equals(Store.text(r.user(), "learningUserId"))) {
                return Reply.fail("1003", "没有找到要提交的试卷");
            }
            if (done(a)) return Reply.fail("1003", "试卷已提交");
            double score = finish(p, a);
            return Reply.ok("", !isExam(p) || flag(p, "showScore") ? "交卷成功，本次得分" + num(score) + "分" : "交卷成功");
        });
        // The last handed-in try of an exercise with the keys and what was right.
        s.on("exam_and_task_list/getLastExam", r -> {
            JsonObject p = paper(st, r.param("exam_id"));
            JsonObject last = null;
            if (p != null && r.user() != null) {
                for (JsonObject a : attempts(st, r, p)) if (done(a)) last = a;
            }
            if (last == null) return Reply.fail(Reply.NO_MORE, "还没有提交过这份练习");
            return Reply.ok(items(p, last, true));
        });
        // Short-answer photos: stored and served under files/, their addresses returned.
        s.on("exam_and_task_list/uploadItemImg", r -> {
            JsonArray pics = JsonParser.parseString(r.param("article_imgs").isEmpty() ? "[]" : r.param("article_imgs")).getAsJsonArray();
            String[] paths = r.param("org_url").split(",");
            JsonArray out = new JsonArray();
            for (int i = 0; i < pics.size(); i++) {
                byte[] img = picture(pics.get(i).getAsString());
                if (img == null) return Reply.fail("1003", "图片上传失败");
                String name = "exam_" + st.nextId("examImages") + ".jpg";
                s.putFile(name, img);
                JsonObject u = new JsonObject();
                u.addProperty("img", "http://learning.example/openlearning/files/" + name);
                u.addProperty("org_url", i < paths.length ? paths[i] : "");
                out.add(u);
            }
            return out.size() == 0 ? Reply.fail("1003", "没有收到图片") : Reply.ok(out, "图片上传成功");
        });
        // Face comparison stand-in: any frame that arrives passes.
        s.on("face_recognition/faceRecognitionExam", r -> {
            if (r.user() == null || paper(st, r.param("exam_id")) == null) return Reply.fail("1003", "考试信息有误");
            if (picture(r.param("pic_content")) == null) return Reply.fail("1003", "未识别到人脸");
            record(st, "examFaceChecks", r);
            return Reply.ok("", "人脸识别通过");
        });
        // The photo taken when recognition failed, kept for the exam's records.
        s.on("exam/UploadUserExamPic", r -> {
            if (r.user() == null || paper(st, r.param("exam_id")) == null) return Reply.fail("1003", "考试信息有误");
            if (picture(r.param("img")) == null) return Reply.fail("1003", "照片上传失败");
            record(st, "examPhotos", r).addProperty("img", r.param("img"));
            return Reply.ok("", "照片上传成功");
        });
    }

    /** The papers of one kind of a course as the app's ExamModel rows. */
    private static Reply list(Store st, Req r, String kind) {
        if (r.user() == null) return Reply.fail("1003", "请先登录");
        JsonArray rows = new JsonArray();
        for (JsonObject p : papers(st, r.param("course_id"), kind)) {
            JsonObject doing = doing(st, r, p);
            JsonObject last = null;
            double best = 0;
            int count = 0;
            for (JsonObject a : attempts(st, r, p)) {
                if (done(a)) {
                    last = a;
                    count++;
                    best = Math.max(best, a.get("score").getAsDouble());
                }
            }
            boolean open = open(p);
            JsonObject m = new JsonObject();
            for (String f : new String[]{"examId", "examName", "courseId", "beginDate", "endDate", "minutes"}) {
                m.addProperty(f, Store.text(p, f));
            }
            m.addProperty("totalScore", total(p));
            m.addProperty("useEnergyNum", p.has("useEnergyNum") ? p.get("useEnergyNum").getAsInt() : 0);
            m.addProperty("finalScoreNew", last == null ? "0" : num(last.get("score").getAsDouble()));
            m.addProperty("examTopScore", num(best));
            m.addProperty("sSubmitDate", last == null ? "" : Store.text(last, "submitDate"));
            m.addProperty("sExamTime", String.valueOf(count));
            JsonObject current = doing != null ? doing : last;
            m.addProperty("scoreId", current == null ? "" : Store.text(current, "attemptId"));
            if (!open) {
                m.addProperty("examStatus", "1");
            } else if (doing != null || last == null) {
                m.addProperty("examStatus", "0");
                m.addProperty("status", doing == null ? "2" : "1");
            } else {
                m.addProperty("examStatus", "2");
                m.addProperty("status", "1");
            }
            if (isExam(p)) {
                int max = p.has("maxTimes") ? p.get("maxTimes").getAsInt() : -1;
                m.addProperty("restExamTime", max < 0 ? -1 : Math.max(0, max - count));
                m.addProperty("isFormal", !p.has("isFormal") || p.get("isFormal").getAsBoolean());
                m.addProperty("examResult", last != null && last.get("score").getAsDouble() * 10 >= total(p) * 6 ? "1" : "0");
                m.addProperty("_isShowExamScore", flag(p, "showScore") && last != null && doing == null);
                m.addProperty("_isShowSubmitExamButton", doing != null);
                m.addProperty("remark", !open ? "不在考试时间内" : doing != null ? "考试进行中" : last == null ? "未参加考试" : "已交卷");
                for (String f : new String[]{"needFaceCheck", "needExamingFaceCheck", "needSubmitFaceCheck"}) {
                    m.addProperty("_" + f, flag(p, f));
                }
                for (String f : new String[]{"checkTotalTime", "checkEachTime", "checkAllTime"}) {
                    m.addProperty("_" + f, p.has(f) ? p.get(f).getAsInt() : 0);
                }
            }
            rows.add(m);
        }
        return rows.size() == 0 ? Reply.fail(Reply.NO_DATA, "暂无试卷") : Reply.ok(rows);
    }

    /**
     * The paper as the app's TestSubjectBean: items numbered in order, each answer slot with its
     * key (myOptionKey) and the saved answer; with keys, marks and scores for the review.
     */
    private static JsonObject items(JsonObject p, JsonObject a, boolean review) {
        JsonObject answers = a.getAsJsonObject("answers");
        JsonArray list = new JsonArray();
        int no = 0;
        for (JsonElement e : p.getAsJsonArray("items")) {
            JsonObject it = e.getAsJsonObject();
            String id = Store.text(it, "id");
            String type = Store.text(it, "type");
            JsonObject o = new JsonObject();
            o.addProperty("smallItemId", it.get("id").getAsLong());
            o.addProperty("itemNo", ++no);
            o.addProperty("samllItemName", Store.text(it, "name"));
            o.addProperty("smallItemType", type);
            o.addProperty("examScoreDetailId", Store.text(a, "attemptId") + "_" + id);
            JsonArray slots = new JsonArray();
            JsonArray questions = new JsonArray();
            boolean allRight = true;
            if (type.equals("5") || type.equals("12")) {
                int n = 0;
                for (JsonElement c : it.getAsJsonArray("questions")) {
                    JsonObject q = c.getAsJsonObject();
                    JsonObject child = new JsonObject();
                    child.addProperty("itemName", Store.text(q, "name"));
                    child.add("optionNodes", options(q));
                    JsonArray one = new JsonArray();
                    one.add(slot(id + "_" + (++n), String.valueOf(n), answers, review ? Store.text(q, "key") : null, score(it, q), "3"));
                    allRight &= right(one);
                    child.add("itemAnswer", one);
                    questions.add(child);
                }
            } else if (type.equals("1")) {
                int n = 0;
                for (JsonElement k : it.getAsJsonArray("keys")) {
                    n++;
                    slots.add(slot(id + "_" + n, String.valueOf(n), answers, review ? k.getAsString() : null, score(it, null), type));
                }
            } else {
                String key = type.equals("2") ? Store.text(it, "answer") : Store.text(it, "key");
                JsonObject sl = slot(id + "_1", "", answers, review ? key : null, score(it, null), type);
                if (type.equals("2")) {
                    sl.add("listImgs", a.getAsJsonObject("imgs").has(id) ? a.getAsJsonObject("imgs").get(id) : new JsonArray());
                    if (review) mark(sl, shortRight(it, Store.text(sl, "myOption")));
                }
                slots.add(sl);
                o.add("optionNodes", options(it));
            }
            allRight &= right(slots);
            o.add("smallItemAnswer", slots);
            o.add("questions", questions);
            if (review) o.addProperty("status", allRight ? "1" : "2");
            list.add(o);
        }
        JsonObject bean = new JsonObject();
        bean.add("mallInfoList", list);
        bean.addProperty("examScoreId", Store.text(a, "attemptId"));
        return bean;
    }

    /** One answer slot; with a key (review) also the key as optionContent and right (1) or wrong (2). */
    private static JsonObject slot(String slot, String label, JsonObject answers, String key, double score, String type) {
        String mine = answers.has(slot) ? answers.get(slot).getAsString() : "";
        JsonObject s = new JsonObject();
        s.addProperty("myOptionKey", slot);
        s.addProperty("option", label);
        s.addProperty("myOption", mine);
        s.addProperty("OldMyOption", mine);
        s.addProperty("score", num(score));
        s.addProperty("optionContent", key == null ? "" : key);
        if (key != null) mark(s, PracticeActions.judge(type, mine, key));
        return s;
    }

    private static void mark(JsonObject slot, boolean right) {
        slot.addProperty("status", right ? "1" : "2");
        slot.addProperty("smallStatus", right ? 1 : 2);
    }

    private static boolean right(JsonArray slots) {
        for (JsonElement e : slots) {
            if (e.getAsJsonObject().has("status") && !"1".equals(Store.text(e.getAsJsonObject(), "status"))) return false;
        }
        return true;
    }

    /** Scores every slot against its key, closes the try and returns its score. */
    private static double finish(JsonObject p, JsonObject a) {
        JsonObject answers = a.getAsJsonObject("answers");
        double total = 0;
        for (JsonElement e : p.getAsJsonArray("items")) {
            JsonObject it = e.getAsJsonObject();
            String id = Store.text(it, "id");
            String type = Store.text(it, "type");
            if (type.equals("5") || type.equals("12")) {
                int n = 0;
                for (JsonElement c : it.getAsJsonArray("questions")) {
                    JsonObject q = c.getAsJsonObject();
                    if (same(answers, id + "_" + (++n), Store.text(q, "key"), "3")) total += score(it, q);
                }
            } else if (type.equals("1")) {
                int n = 0;
                for (JsonElement k : it.getAsJsonArray("keys")) {
                    if (same(answers, id + "_" + (++n), k.getAsString(), type)) total += score(it, null);
                }
            } else if (type.equals("2")) {
                if (shortRight(it, answers.has(id + "_1") ? answers.get(id + "_1").getAsString() : "")) total += itemScore(it);
            } else if (same(answers, id + "_1", Store.text(it, "key"), type)) {
                total += itemScore(it);
            }
        }
        total = Math.round(total * 10) / 10.0;
        a.addProperty("state", "done");
        a.addProperty("score", total);
        a.addProperty("submitDate", LocalDateTime.now().format(TIME));
        return total;
    }

    /** A short answer is right when it holds every keyword of the item. */
    private static boolean shortRight(JsonObject it, String answer) {
        if (answer.trim().isEmpty()) return false;
        for (JsonElement k : it.getAsJsonArray("keywords")) {
            if (!answer.contains(k.getAsString())) return false;
        }
        return true;
    }

    private static boolean same(JsonObject answers, String slot, String key, String type) {
        return answers.has(slot) && PracticeActions.judge(type, answers.get(slot).getAsString(), key);
    }

    /** The score of one slot: a blank's share of its item, a child question's share of its item. */
    private static double score(JsonObject it, JsonObject child) {
        int n = it.has("keys") ? it.getAsJsonArray("keys").size() : it.has("questions") ? it.getAsJsonArray("questions").size() : 1;
        return (double) itemScore(it) / n;
    }

    private static int itemScore(JsonObject it) {
        return it.get("score").getAsInt();
    }

    private static int total(JsonObject p) {
        int t = 0;
        for (JsonElement e : p.getAsJsonArray("items")) t += itemScore(e.getAsJsonObject());
        return t;
    }

    private static JsonArray options(JsonObject q) {
        JsonArray out = new JsonArray();
        if (!q.has("options")) return out;
        char letter = 'A';
        for (JsonElement e : q.getAsJsonArray("options")) {
            JsonObject o = new JsonObject();
            o.addProperty("option", String.valueOf(letter));
            o.addProperty("optionNo", String.valueOf(letter++));
            o.addProperty("optionContent", e.getAsString());
            out.add(o);
        }
        return out;
    }

    private static JsonObject paper(Store st, String examId) {
        return st.find("examPapers", "examId", examId);
    }

    private static String typeOf(JsonObject p, String itemId) {
        if (p == null) return "";
        for (JsonElement e : p.getAsJsonArray("items")) {
            if (Store.text(e.getAsJsonObject(), "id").equals(itemId)) return Store.text(e.getAsJsonObject(), "type");
        }
        return "";
    }

    private static java.util.List<JsonObject> papers(Store st, String courseId, String kind) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject p : st.where("examPapers", "courseId", courseId)) {
            if (Store.text(p, "kind").equals(kind)) out.add(p);
        }
        return out;
    }

    private static boolean isExam(JsonObject p) {
        return Store.text(p, "kind").equals("exam");
    }

    private static boolean flag(JsonObject p, String f) {
        return p.has(f) && p.get(f).getAsBoolean();
    }

    private static boolean done(JsonObject a) {
        return Store.text(a, "state").equals("done");
    }

    /** Whether today lies within the paper's dates. */
    private static boolean open(JsonObject p) {
        LocalDate today = LocalDate.now();
        return !today.isBefore(LocalDate.parse(Store.text(p, "beginDate"))) && !today.isAfter(LocalDate.parse(Store.text(p, "endDate")));
    }

    /** The user's tries at the paper, oldest first; an exam try whose time is up is handed in first. */
    private static java.util.List<JsonObject> attempts(Store st, Req r, JsonObject p) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        String user = Store.text(r.user(), "learningUserId");
        for (JsonObject a : st.where("examAttempts", "examId", Store.text(p, "examId"))) {
            if (!Store.text(a, "userId").equals(user)) continue;
            if (!done(a) && isExam(p) && LocalDateTime.now().isAfter(end(p, a).plusMinutes(1))) finish(p, a);
            out.add(a);
        }
        return out;
    }

    private static JsonObject doing(Store st, Req r, JsonObject p) {
        for (JsonObject a : attempts(st, r, p)) if (!done(a)) return a;
        return null;
    }

    private static int submitted(Store st, Req r, JsonObject p) {
        int n = 0;
        for (JsonObject a : attempts(st, r, p)) if (done(a)) n++;
        return n;
    }

    /** Tries left (-1: no limit). */
    private static int triesLeft(Store st, Req r, JsonObject p) {
        int max = p.has("maxTimes") ? p.get("maxTimes").getAsInt() : -1;
        return max < 0 ? -1 : Math.max(0, max - submitted(st, r, p));
    }

    /** Why a new try can't start, or null. */
    private static String refusal(Store st, Req r, JsonObject p) {
        if (!open(p)) return "不在" + (isExam(p) ? "考试" : "作答") + "时间内（" + Store.text(p, "beginDate") + "至" + Store.text(p, "endDate") + "）";
        if (doing(st, r, p) == null && triesLeft(st, r, p) == 0) return "考试次数已用完";
        return null;
    }

    private static JsonObject start(Store st, Req r, JsonObject p) {
        JsonObject a = new JsonObject();
        a.addProperty("attemptId", String.valueOf(st.nextId("examAttempts")));
        a.addProperty("examId", Store.text(p, "examId"));
        a.addProperty("userId", Store.text(r.user(), "learningUserId"));
        a.addProperty("beginTime", LocalDateTime.now().format(TIME));
        a.addProperty("state", "doing");
        a.addProperty("lastItemNo", 0);
        a.add("answers", new JsonObject());
        a.add("imgs", new JsonObject());
        st.list("examAttempts").add(a);
        return a;
    }

    private static LocalDateTime end(JsonObject p, JsonObject a) {
        return LocalDateTime.parse(Store.text(a, "beginTime"), TIME).plusMinutes(Long.parseLong(Store.text(p, "minutes")));
    }

    private static JsonObject record(Store st, String key, Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", Store.text(r.user(), "learningUserId"));
        o.addProperty("examId", r.param("exam_id"));
        o.addProperty("time", LocalDateTime.now().format(TIME));
        st.list(key).add(o);
        return o;
    }

    /** The bytes of a Base64 picture, or null when nothing (or no Base64) came. */
    private static byte[] picture(String base64) {
        try {
            byte[] b = Base64.getMimeDecoder().decode(base64);
            return b.length > 0 ? b : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static String num(double d) {
        return d == Math.floor(d) ? String.valueOf((long) d) : String.valueOf(d);
    }
}
