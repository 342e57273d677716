package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Home tab and notices: banners, recommended courses with their preview chapters, school info and
 * majors' teaching plans, system notices and each user's messages with their read state.
 * Notices ("notices") carry pushType 0 system, 1 personal (with the userId it is for), 2
 * announcement; the app asks by push_type 1..3 (pushType + 1). Read notices are kept per user in
 * "noticeReads" as "pushId@version".
 */
final class HomeActions {
    static void register(StubServer s) {
        Store st = s.store;
        // Banners as stored; the app shows those whose status is true.
        s.on("home_page/getArticleList", r -> nonEmpty(st.list("homeBanners")));
        s.on("home_page/getCourseList", r -> nonEmpty(first(st.list("homeCourses"), r.intParam("page_size", 8))));
        // The chapters and lessons of one recommended course, as one flat list.
        s.on("home_page/getRecommendLearnCourse", r -> {
            JsonElement rows = st.obj("homeChapters").get(r.param("course_id"));
            return rows == null ? Reply.fail(Reply.NO_DATA, "该课程暂无章节") : nonEmpty(rows.getAsJsonArray());
        });
        // Logged out: the newest system notices.
        s.on("home_page/getSystemMessage", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.list("notices")) {
                if (e.getAsJsonObject().get("pushType").getAsInt() == 0) {
                    out.add(e);
                }
            }
            return nonEmpty(first(out, r.intParam("page_size", Integer.MAX_VALUE)));
        });
        // Logged in: the user's newest notices of every type, and whether any is unread.
        s.on("home_page/getScrollBarList", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return Reply.fail("1003", "用户不存在");
            }
            JsonArray mine = noticesOf(st, user, -1);
            JsonObject out = new JsonObject();
            out.addProperty("hasNoRead", unread(st, user, mine) > 0);
            out.add("pushInfoList", first(mine, r.intParam("page_size", 5)));
            return Reply.ok(out);
        });
        s.on("user_push_record_list/showUserPushinfoList", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return Reply.fail("1003", "用户不存在");
            }
            JsonArray all = noticesOf(st, user, r.intParam("push_type", 0) - 1);
            // offset is the 1-based first row wanted.
            int from = Math.max(0, r.intParam("offset", 1) - 1);
            int size = r.intParam("page_size", 20);
            if (from >= all.size()) {
                return from == 0 ? Reply.fail(Reply.NO_DATA, "暂无消息") : Reply.fail(Reply.NO_MORE, "没有更多了");
            }
            JsonArray page = new JsonArray();
            for (int i = from; i < Math.min(all.size(), from + size); i++) {
                page.add(all.get(i));
            }
            return Reply.page(page, (all.size() + size - 1) / size);
        });
        s.on("user_push_record_list/showHasNoRead", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return Reply.fail("1003", "用户不存在");
            }
            int n = unread(st, user, noticesOf(st, user, r.intParam("push_type", 0) - 1));
            JsonObject out = new JsonObject();
            out.addProperty("hasNoRead", n > 0);
            out.addProperty("noReadPushInfo", n);
            return Reply.ok(out);
        });
        s.on("user_push_record_list/saveUserReadPush", r -> {
            JsonObject user = r.user();
            if (user == null || st.find("notices", "pushId", r.param("push_id")) == null) {
                return Reply.fail("1003", "消息不存在");
            }
            JsonArray reads = readsOf(st, user);
            JsonPrimitive key = new JsonPrimitive(r.param("push_id") + "@" + r.param("version"));
            if (!reads.contains(key)) {
                reads.add(key);
            }
            return Reply.ok("");
        });
        s.on("home_page/getSchoolInfoDetail", r -> {
            JsonElement school = st.obj("schoolInfo").get(r.param("school_code"));
            return school == null ? Reply.fail(Reply.NO_DATA, "暂无学校信息") : Reply.ok(school);
        });
        // A major's teaching plan, term by term.
        s.on("home_page/getMajorDetail", r -> {
            JsonElement plan = st.obj("majorPlans").get(r.param("major_id"));
            return plan == null ? Reply.fail(Reply.NO_DATA, "暂无教学计划") : nonEmpty(plan.getAsJsonArray());
        });
    }

    private static Reply nonEmpty(JsonArray list) {
        return list.size() == 0 ? Reply.fail(Reply.NO_DATA, "暂无数据") : Reply.ok(list);
    }

    private static JsonArray first(JsonArray list, int n) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < list.size() && i < n; i++) {
            out.add(list.get(i));
        }
        return out;
    }

    /** The notices a user sees (type -1: every type), as stored (newest first). */
    private static JsonArray noticesOf(Store st, JsonObject user, int type) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.list("notices")) {
            JsonObject n = e.getAsJsonObject();
            String to = Store.text(n, "userId");
            if ((type < 0 || n.get("pushType").getAsInt() == type)
                    && (to.isEmpty() || to.equals(Store.text(user, "userId")))) {
                out.add(n);
            }
        }
        return out;
    }

    private static JsonArray readsOf(Store st, JsonObject user) {
        JsonObject all = st.obj("noticeReads");
        String id = Store.text(user, "userId");
        if (!all.has(id)) {
            all.add(id, new JsonArray());
        }
        return all.getAsJsonArray(id);
    }

    private static int unread(Store st, JsonObject user, JsonArray notices) {
        JsonArray reads = readsOf(st, user);
        int n = 0;
        for (JsonElement e : notices) {
            JsonObject o = e.getAsJsonObject();
            if (!reads.contains(new JsonPrimitive(Store.text(o, "pushId") + "@" + Store.text(o, "version")))) {
                n++;
            }
        }
        return n;
    }
}
