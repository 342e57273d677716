/*
 * Registers the learning handlers on the server; they answer from the shared Store collections and
 * write some records back to it. Most handlers first resolve the requesting user and fail with
 * code 1003 or NO_DATA when there is none. They then filter stored rows by the user's
 * learningUserId or schoolCode and copy or reshape those rows before Reply.ok. Check-in appends to
 * offlineSigns, which later check-ins and the attendance list read through signed, so a second
 * check-in for the same session is refused. Task progress comes from PlayActions for the progress
 * and ispace kinds and from the taskProgress map otherwise, and courseModel uses it to list the
 * tasks not yet started. The Alipay handler adds up the fees of courses that need online payment
 * as a BigDecimal and passes the total to AccountActions.order.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Learning: terms, my courses per term (locked or to be paid per user), a course's tasks and exams,
 * face-to-face meetings, offline classes with check-in and attendance, offline exam arrangements.
 */
final class LearnActions {
    static void register(StubServer s) {
        Store st = s.store;
        // The school's terms, valued 1..n in list order as the app reads them; currentTerm is the
        // value of the term marked current (0 when none).
        s.on("term_list/getTermList", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return Reply.fail("1003", "用户不存在");
            }
            JsonArray list = new JsonArray();
            int current = 0;
            for (JsonObject t : st.where("terms", "schoolCode", Store.text(user, "schoolCode"))) {
                JsonObject term = new JsonObject();
                term.add("termValue", t.get("termValue"));
                term.add("termName", t.get("termName"));
                list.add(term);
                if (t.has("current") && t.get("current").getAsBoolean()) {
                    current = t.get("termValue").getAsInt();
                }
            }
            if (list.size() == 0) {
                return Reply.fail(Reply.NO_DATA, "暂无学期信息");
            }
            JsonObject data = new JsonObject();
            data.addProperty("currentTerm", current);
            data.add("listTerm", list);
            return Reply.ok(data);
        });

        // The user's courses of one term (term "0": all of them, as graduated users ask).
        s.on("course_user/getMyCourseList", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return Reply.fail("1003", "用户不存在");
            }
            JsonArray list = new JsonArray();
            for (JsonObject cu : st.where("courseUsers", "learningUserId", Store.text(user, "learningUserId"))) {
                JsonObject course = course(st, Store.text(cu, "courseId"));
                if (r.param("term").equals("0") || Store.text(course, "term").equals(r.param("term"))) {
                    list.add(courseModel(st, course, cu));
                }
            }
            return list.size() == 0 ? Reply.fail(Reply.NO_DATA, "本学期暂无课程") : Reply.ok(list);
        });

        // The Alipay order for the fees of the user's courses that are to be paid online (the
        // course fee has no batch). The order is stored unpaid; payInfo is the order string,
        // URL-encoded and encrypted as the app's AES reads it.
        s.on("user/createAlipayOrderForPayBatch", r -> courseFeeOrder(st, r));

        // A course's learning tasks, one row per kind, with the user's progress in each.
        s.on("learning_course_info", r -> {
            JsonObject user = r.user();
            JsonObject course = course(st, r.param("course_id"));
            if (user == null || course == null) {
                return Reply.fail(Reply.NO_DATA, "暂无课程信息");
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : course.getAsJsonArray("tasks")) {
                JsonObject task = e.getAsJsonObject().deepCopy();
                int progress = progress(st, Store.text(user, "learningUserId"), course, Store.text(task, "typeCode"));
                task.addProperty("typeRatio", Math.max(progress, 0));
                task.addProperty("isFinish", progress >= 100 ? 1 : progress > 0 ? 2 : 0);
                list.add(task);
            }
            return Reply.ok(list);
        });

        // Face-to-face meetings of a course, paged (offset counts from 1); status from the meeting's time, the energy
        // cost dropped once the user has paid for it.
        s.on("learn_type/getCourseMeetingList", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return Reply.fail("1003", "用户不存在");
            }
            List<JsonObject> all = st.where("meetings", "courseId", r.param("course_id"));
            int offset = Math.max(0, r.intParam("offset", 1) - 1);
            int size = r.intParam("page_size", 20);
            if (all.isEmpty()) {
                return Reply.fail(Reply.NO_DATA, "暂无面授答疑");
            }
            if (offset >= all.size()) {
                return Reply.fail(Reply.NO_MORE, "没有更多了");
            }
            JsonArray list = new JsonArray();
            for (JsonObject m : all.subList(offset, Math.min(all.size(), offset + size))) {
                JsonObject meeting = m.deepCopy();
                Calendar day = Calendar.getInstance();
                day.add(Calendar.DAY_OF_MONTH, meeting.remove("dayOffset").getAsInt());
                String date = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
                String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
                String begin = date + " " + Store.text(m, "beginHour") + ":" + Store.text(m, "beginMinute");
                String end = date + " " + Store.text(m, "endHour") + ":" + Store.text(m, "endMinute");
                String status = now.compareTo(begin) < 0 ? "0" : now.compareTo(end) > 0 ? "2" : "1";
                meeting.addProperty("meetingDate", date);
                meeting.addProperty("meetingStatus", status);
                meeting.addProperty("isOpen", status.equals("1"));
                if (PlayActions.paid(st, Store.text(user, "userId"), "meeting", Store.text(m, "meetingId"))) {
                    meeting.addProperty("useEnergyNum", 0);
                }
                list.add(meeting);
            }
            return Reply.ok(list);
        });

        s.on("get_meeting_list/getWeiYiUrl", r -> {
            JsonObject data = new JsonObject();
            data.add("url", st.root.get("weiYiUrl"));
            return Reply.ok(data);
        });

        // Offline courses of a term the user attends.
        s.on("course_user/getUnderLineCourseList", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return Reply.fail("1003", "用户不存在");
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : st.list("offlineCourses")) {
                JsonObject c = e.getAsJsonObject();
                if (learner(c, user) && (r.param("term").equals("0") || Store.text(c, "term").equals(r.param("term")))) {
                    JsonObject bean = c.deepCopy();
                    bean.remove("learners");
                    list.add(bean);
                }
            }
            return list.size() == 0 ? Reply.fail(Reply.NO_DATA, "本学期暂无线下课程") : Reply.ok(list);
        });

        // Check-in with the code scanned in class: it must name a session of an offline course the
        // user attends; a second check-in is refused.
        s.on("curriculum_sign", r -> {
            JsonObject user = r.user();
            JsonObject session = st.find("offlineSessions", "currId", r.param("curr_id"));
            if (user == null || session == null || !attends(st, user, Store.text(session, "courseCode"))) {
                return Reply.fail("1003", "签到码无效，请扫描本人所在课堂的签到码");
            }
            if (signed(st, user, r.param("curr_id"))) {
                return Reply.fail("1003", "您已签到，请勿重复签到");
            }
            JsonObject sign = new JsonObject();
            sign.addProperty("learningUserId", Store.text(user, "learningUserId"));
            sign.addProperty("currId", r.param("curr_id"));
            st.list("offlineSigns").add(sign);
            return Reply.ok(null, "签到成功：" + Store.text(session, "dateMes") + " " + Store.text(session, "startTime"));
        });

        // Attendance of one offline course: each session, signed in or not.
        s.on("curriculum_sign/studentAttendInfoList", r -> {
            JsonObject user = r.user();
            if (user == null || !attends(st, user, r.param("course_code"))) {
                return Reply.fail(Reply.NO_DATA, "暂无考勤记录");
            }
            JsonArray list = new JsonArray();
            for (JsonObject session : st.where("offlineSessions", "courseCode", r.param("course_code"))) {
                JsonObject bean = new JsonObject();
                bean.add("dateMes", session.get("dateMes"));
                bean.add("startTime", session.get("startTime"));
                bean.add("endTime", session.get("endTime"));
                bean.addProperty("_attendStatus", signed(st, user, Store.text(session, "currId")) ? 1 : 0);
                list.add(bean);
            }
            return list.size() == 0 ? Reply.fail(Reply.NO_DATA, "暂无考勤记录") : Reply.ok(list);
        });

        // Offline exam arrangements of a course the user takes.
        s.on("exam/getOffLineExamMes", r -> {
            JsonObject user = r.user();
            JsonArray list = new JsonArray();
            if (user != null && enrolled(st, user, r.param("course_id"))) {
                for (JsonObject exam : st.where("offlineExams", "courseId", r.param("course_id"))) {
                    list.add(exam);
                }
            }
            return list.size() == 0 ? Reply.fail(Reply.NO_DATA, "暂无线下考试安排") : Reply.ok(list);
        });
    }

    static Reply courseFeeOrder(Store st, Req r) throws Exception {
        JsonObject user = r.user();
        if (user == null) {
            return Reply.fail("1003", "用户不存在");
        }
        List<String> courseIds = new ArrayList<>();
        BigDecimal amount = BigDecimal.ZERO;
        for (JsonObject cu : st.where("courseUsers", "learningUserId", Store.text(user, "learningUserId"))) {
            if (cu.has("needPayment") && cu.get("needPayment").getAsBoolean() && cu.has("allowOnlinePayment") && cu.get("allowOnlinePayment").getAsBoolean()) {
                courseIds.add(Store.text(cu, "courseId"));
                amount = amount.add(new BigDecimal(Store.text(course(st, Store.text(cu, "courseId")), "fee")));
            }
        }
        if (courseIds.size() == 0) {
            return Reply.fail("1003", "没有需要缴费的课程");
        }
        return Reply.ok(AccountActions.order(st, Store.text(user, "userId"), "alipay", "course", String.join(",", courseIds), amount.doubleValue(), "课程费用", 0));
    }

    static JsonObject course(Store st, String courseId) {
        return st.find("courses", "courseId", courseId);
    }

    /** A course as the app's CoursesModel, with the user's state in it. */
    private static JsonObject courseModel(Store st, JsonObject course, JsonObject cu) {
        String userId = Store.text(cu, "learningUserId");
        int progress = progress(st, userId, course, "progress");
        boolean allow = cu.get("allowLearning").getAsBoolean();
        JsonObject m = new JsonObject();
        m.add("courseId", course.get("courseId"));
        m.add("courseName", course.get("courseName"));
        m.add("courseCode", course.get("courseCode"));
        m.add("picture", course.get("picture"));
        m.addProperty("hasOnlineCourse", true);
        m.addProperty("finishProgress", progress);
        m.addProperty("finishProgressPer", progress + "%");
        m.addProperty("isFinish", progress >= 100);
        m.addProperty("nExamCount", st.where("examTypes", "courseId", Store.text(course, "courseId")).size());
        m.addProperty("allowLearning", allow);
        m.addProperty("needPayment", cu.has("needPayment") && cu.get("needPayment").getAsBoolean());
        m.addProperty("allowOnlinePayment", cu.has("allowOnlinePayment") && cu.get("allowOnlinePayment").getAsBoolean());
        List<String> todo = new ArrayList<>();
        if (allow) {
            for (JsonElement e : course.getAsJsonArray("tasks")) {
                JsonObject task = e.getAsJsonObject();
                if (progress(st, userId, course, Store.text(task, "typeCode")) == 0) {
                    todo.add(Store.text(task, "typeName"));
                }
            }
        }
        m.addProperty("hasTodo", !todo.isEmpty());
        m.addProperty("todo", allow ? (todo.isEmpty() ? "学习任务已全部开始" : "待学习：" + String.join("、", todo)) : Store.text(cu, "todo"));
        return m;
    }

    /**
     * The user's progress (0..100) in one kind of task of a course: video lessons and e-books from
     * the play records; other kinds report what their areas store under "taskProgress"
     * (learningUserId -> courseId -> typeCode -> percent), 0 when nothing is stored.
     */
    static int progress(Store st, String learningUserId, JsonObject course, String typeCode) {
        String courseId = Store.text(course, "courseId");
        if (typeCode.equals("progress") || typeCode.equals("ispace")) {
            return PlayActions.progress(st, learningUserId, courseId, typeCode);
        }
        JsonObject all = st.obj("taskProgress");
        if (all.has(learningUserId) && all.getAsJsonObject(learningUserId).has(courseId)) {
            JsonObject byType = all.getAsJsonObject(learningUserId).getAsJsonObject(courseId);
            return byType.has(typeCode) ? byType.get(typeCode).getAsInt() : 0;
        }
        return 0;
    }

    private static boolean enrolled(Store st, JsonObject user, String courseId) {
        for (JsonObject cu : st.where("courseUsers", "learningUserId", Store.text(user, "learningUserId"))) {
            if (Store.text(cu, "courseId").equals(courseId)) {
                return true;
            }
        }
        return false;
    }

    private static boolean learner(JsonObject offlineCourse, JsonObject user) {
        for (JsonElement id : offlineCourse.getAsJsonArray("learners")) {
            if (id.getAsString().equals(Store.text(user, "learningUserId"))) {
                return true;
            }
        }
        return false;
    }

    private static boolean attends(Store st, JsonObject user, String courseCode) {
        for (JsonObject c : st.where("offlineCourses", "courseCode", courseCode)) {
            if (learner(c, user)) {
                return true;
            }
        }
        return false;
    }

    private static boolean signed(Store st, JsonObject user, String currId) {
        for (JsonObject sign : st.where("offlineSigns", "currId", currId)) {
            if (Store.text(sign, "learningUserId").equals(Store.text(user, "learningUserId"))) {
                return true;
            }
        }
        return false;
    }
}
