package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Discussion boards (newApp_forum): a course's board (seed talkBoards: its course, the energy a post
 * or reply costs, the points it earns), posts (talkArticles, userId = the learning user id the app
 * sends as user_id) and replies (talkReplies). Also the energy charge of a post or reply, on the
 * balance EnergyActions keeps.
 */
final class TalkActions {
    static final String FILES_URL = "http://learning.example/openlearning/files/";

    static void register(StubServer s) {
        Store st = s.store;

        // A board's posts, newest first, by list type: 2 my share posts, 1 my questions, 0 all.
        // offset counts from 1; nothing at the first offset is 1001, nothing further 1002.
        s.on("forum", r -> {
            String me = r.param("user_id");
            int type = r.intParam("article_type", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : st.where("talkArticles", "boardId", r.param("board_id"))) {
                boolean mine = Store.text(a, "userId").equals(me);
                if (type == 0 || mine && a.get("isAsk").getAsInt() == (type == 1 ? 1 : 0)) {
                    rows.add(0, a);
                }
            }
            int from = Math.max(r.intParam("offset", 1), 1) - 1;
            int size = r.intParam("page_size", 10);
            if (from >= rows.size()) {
                return from == 0 ? Reply.fail(Reply.NO_DATA, "还没有帖子，快来发帖吧") : Reply.fail(Reply.NO_MORE, "没有更多了");
            }
            JsonArray list = new JsonArray();
            boolean newReply = false;
            for (JsonObject a : rows.subList(from, Math.min(from + size, rows.size()))) {
                JsonObject row = new JsonObject();
                for (String f : new String[]{"articleId", "userName", "content", "writtenDate"}) {
                    row.addProperty(f, Store.text(a, f));
                }
                List<JsonObject> replies = st.where("talkReplies", "firstArticleId", Store.text(a, "articleId"));
                if (!replies.isEmpty()) {
                    row.addProperty("firstReplyName", Store.text(replies.get(0), "userName"));
                    row.addProperty("firstReplyContent", Store.text(replies.get(0), "content"));
                }
                newReply |= Store.text(a, "userId").equals(me) && unread(replies);
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("ifNewReply", newReply);
            data.add("dataList", list);
            return Reply.page(data, (rows.size() + size - 1) / size);
        });

        // Whether replies the user hasn't read yet stand under his share posts / his questions.
        s.on("forum/hasNewReply", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("normal", false);
            data.addProperty("question", false);
            for (JsonObject a : st.where("talkArticles", "boardId", r.param("board_id"))) {
                if (Store.text(a, "userId").equals(r.param("user_id"))
                        && unread(st.where("talkReplies", "firstArticleId", Store.text(a, "articleId")))) {
                    data.addProperty(a.get("isAsk").getAsInt() == 1 ? "question" : "normal", true);
                }
            }
            return Reply.ok(data);
        });

        // A new post: text (emoji included) and up to three Base64 JPEGs, kept as files.
        s.on("forum/publishArticle", r -> {
            JsonObject board = st.find("talkBoards", "boardId", r.param("board_id"));
            JsonObject user = r.user();
            if (board == null || user == null) {
                return Reply.fail(Reply.NO_DATA, "讨论区不存在");
            }
            if (r.param("content").trim().isEmpty()) {
                return Reply.fail("1003", "请输入帖子内容");
            }
            JsonArray imgs = r.has("article_imgs") ? JsonParser.parseString(r.param("article_imgs")).getAsJsonArray() : new JsonArray();
            if (imgs.size() > 3) {
                return Reply.fail("1003", "最多上传3张图片");
            }
            String id = String.valueOf(st.nextId("talkArticle"));
            JsonArray urls = new JsonArray();
            for (JsonElement img : imgs) {
                String name = "talk_" + id + "_" + urls.size() + ".jpg";
                s.putFile(name, Base64.getMimeDecoder().decode(img.getAsString()));
                urls.add(FILES_URL + name);
            }
            JsonObject a = new JsonObject();
            a.addProperty("articleId", id);
            a.addProperty("boardId", r.param("board_id"));
            a.addProperty("userId", r.param("user_id"));
            a.addProperty("userName", Store.text(user, "userName"));
            a.addProperty("isAsk", "1".equals(r.param("is_ask")) ? 1 : 0);
            a.addProperty("content", r.param("content"));
            a.addProperty("writtenDate", now());
            a.add("urlList", urls);
            st.list("talkArticles").add(a);
            return Reply.ok(id, "发帖成功");
        });

        // A post with its replies, oldest first; the author reading it marks them read.
        s.on("forum/loadArticleReply", r -> {
            JsonObject a = st.find("talkArticles", "articleId", r.param("article_id"));
            if (a == null) {
                return Reply.fail(Reply.NO_DATA, "帖子不存在或已删除");
            }
            JsonObject top = new JsonObject();
            for (String f : new String[]{"articleId", "userName", "writtenDate", "content"}) {
                top.addProperty(f, Store.text(a, f));
            }
            top.add("urlList", a.has("urlList") ? a.get("urlList") : new JsonArray());
            JsonArray reply = new JsonArray();
            boolean author = Store.text(a, "userId").equals(r.param("user_id"));
            for (JsonObject re : st.where("talkReplies", "firstArticleId", r.param("article_id"))) {
                reply.add(replyBean(re));
                if (author) {
                    re.addProperty("read", true);
                }
            }
            JsonObject data = new JsonObject();
            data.add("myArticle", top);
            data.add("reply", reply);
            return Reply.ok(data);
        });

        // A reply to a post (parent = the post) or to a reply; answers the new reply as a list.
        s.on("forum/doReply", r -> {
            JsonObject first = st.find("talkArticles", "articleId", r.param("first_article_id"));
            JsonObject user = r.user();
            if (first == null || user == null) {
                return Reply.fail(Reply.NO_DATA, "帖子不存在或已删除");
            }
            if (r.param("reply_content").trim().isEmpty()) {
                return Reply.fail("1003", "请输入回复内容");
            }
            JsonObject parent = st.find("talkReplies", "articleId", r.param("parent_article_id"));
            JsonObject re = new JsonObject();
            re.addProperty("articleId", String.valueOf(st.nextId("talkReply")));
            re.addProperty("firstArticleId", r.param("first_article_id"));
            re.addProperty("parentArticleId", r.param("parent_article_id"));
            re.addProperty("userId", r.param("user_id"));
            re.addProperty("userName", Store.text(user, "userName"));
            re.addProperty("replyName", parent == null ? "" : Store.text(parent, "userName"));
            re.addProperty("content", r.param("reply_content"));
            re.addProperty("writtenDate", now());
            re.addProperty("read", Store.text(first, "userId").equals(r.param("user_id")));
            st.list("talkReplies").add(re);
            JsonArray data = new JsonArray();
            data.add(replyBean(re));
            return Reply.ok(data, "回复成功");
        });

        // The energy a post or reply on the course's board costs.
        s.on("forum/queryDiscussExpendEnergy", r -> {
            JsonObject board = st.find("talkBoards", "courseId", r.param("course_id"));
            if (board == null) {
                return Reply.fail(Reply.NO_DATA, "讨论区不存在");
            }
            JsonObject data = new JsonObject();
            data.addProperty("nNeedEnergy", board.get("needEnergy").getAsInt());
            return Reply.ok(data);
        });

        // Charges the board's cost (type_code bbs) to the user's energy balance; answers the new
        // balance. Other type codes go to the action registered before.
        StubServer.Action charge = s.action("use_energy/saveUseEnergyInfo");
        s.on("use_energy/saveUseEnergyInfo", r -> {
            if (!"bbs".equals(r.param("type_code")) && charge != null) {
                return charge.handle(r);
            }
            JsonObject board = st.find("talkBoards", "courseId", r.param("course_id"));
            if (board == null || !"bbs".equals(r.param("type_code"))) {
                return Reply.fail(Reply.NO_DATA, "没有需要消耗能量的内容");
            }
            String uid = EnergyActions.userId(r);
            int cost = board.get("needEnergy").getAsInt();
            if (!EnergyActions.charge(st, uid, cost, "bbs", "课程讨论")) {
                return Reply.fail("1003", "能量不足，本次操作需要" + cost + "点能量");
            }
            return Reply.ok(EnergyActions.balance(st, uid));
        });
    }

    private static boolean unread(List<JsonObject> replies) {
        for (JsonObject re : replies) {
            if (!re.get("read").getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject replyBean(JsonObject re) {
        JsonObject b = new JsonObject();
        for (String f : new String[]{"articleId", "userName", "replyName", "content"}) {
            b.addProperty(f, Store.text(re, f));
        }
        return b;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
