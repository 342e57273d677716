package stubserver;

import com.google.gson.JsonObject;

/** Course video with learning time, e-books, and the energy spent on learning items. */
final class PlayActions {
    static void register(StubServer s) {
        Store st = s.store;
        // Spends energy on a learning item: the balance goes down by the item's cost, once per
        // user and item; refused when the balance is short. The reply is the new balance.
        s.on("use_energy/saveUseEnergyInfo", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return Reply.fail("1003", "用户不存在");
            }
            String userId = Store.text(user, "userId");
            Integer cost = cost(st, r.p("type_code"), r.p("item_id"), r.p("course_id"));
            if (cost == null) {
                return Reply.fail("1003", "学习项目不存在");
            }
            JsonObject energy = st.obj("userEnergy");
            int balance = energy.has(userId) ? energy.get(userId).getAsInt() : 0;
            if (paid(st, userId, r.p("type_code"), r.p("item_id"))) {
                return Reply.ok(balance);
            }
            if (balance < cost) {
                return Reply.fail("1003", "能量不足，需要" + cost + "能量，当前剩余" + balance);
            }
            energy.addProperty(userId, balance - cost);
            JsonObject use = new JsonObject();
            use.addProperty("userId", userId);
            use.addProperty("typeCode", r.p("type_code"));
            use.addProperty("itemId", r.p("item_id"));
            use.addProperty("courseId", r.p("course_id"));
            use.addProperty("energy", cost);
            st.list("energyUses").add(use);
            return Reply.ok(balance - cost);
        });
    }

    /** The energy an item costs, by the kind of item; null when there is no such item. */
    private static Integer cost(Store st, String typeCode, String itemId, String courseId) {
        if (typeCode.equals("meeting")) {
            JsonObject m = st.find("meetings", "meetingId", itemId);
            return m == null ? null : m.get("useEnergyNum").getAsInt();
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

    /** The user's progress (0..100) in a course's video lessons ("progress") or e-books ("ispace"). */
    static int progress(Store st, String learningUserId, String courseId, String typeCode) {
        return 0;
    }
}
