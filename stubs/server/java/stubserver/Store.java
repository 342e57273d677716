package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The server's state: the seed file's JSON, changed in memory by the actions. */
public final class Store {
    public final JsonObject root;

    Store(File seed) throws IOException {
        root = JsonParser.parseString(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The top-level array under key (created empty when missing). */
    public JsonArray list(String key) {
        if (!root.has(key)) {
            root.add(key, new JsonArray());
        }
        return root.getAsJsonArray(key);
    }

    /** The top-level object under key (created empty when missing). */
    public JsonObject obj(String key) {
        if (!root.has(key)) {
            root.add(key, new JsonObject());
        }
        return root.getAsJsonObject(key);
    }

    /** Items of list key whose field equals value (compared as text). */
    public List<JsonObject> where(String key, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(key)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) {
                out.add(o);
            }
        }
        return out;
    }

    /** The first item of list key whose field equals value, or null. */
    public JsonObject find(String key, String field, String value) {
        List<JsonObject> all = where(key, field, value);
        return all.isEmpty() ? null : all.get(0);
    }

    /** A new id from the counter of that name. */
    public int nextId(String counter) {
        JsonObject ids = obj("ids");
        int next = ids.has(counter) ? ids.get(counter).getAsInt() + 1 : 1000;
        ids.addProperty(counter, next);
        return next;
    }

    static String text(JsonObject o, String field) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    /**
     * The user a request names. Users are stored in the app's LoginModel shape (userId,
     * learningUserId, loginName, schoolCode, gradeCode, ...) plus their password. The app sends
     * learning_user_id, or the learning user id as user_id in course calls, or the student number
     * (login name) with the school code.
     */
    JsonObject userOf(Req r) {
        if (r.has("learning_user_id")) {
            return find("users", "learningUserId", r.param("learning_user_id"));
        }
        if (r.has("user_id")) {
            JsonObject u = find("users", "userId", r.param("user_id"));
            return u != null ? u : find("users", "learningUserId", r.param("user_id"));
        }
        if (r.has("student_no")) {
            for (JsonObject u : where("users", "loginName", r.param("student_no"))) {
                if (!r.has("school_code") || text(u, "schoolCode").equals(r.param("school_code"))) {
                    return u;
                }
            }
        }
        return null;
    }
}
