package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/** The app's reply envelope (httputils.back.OkBaseMode); data goes out as encrypted JSON. */
public final class Reply {
    public static final String SUCCESS = "1000";
    public static final String NO_DATA = "1001";
    public static final String NO_MORE = "1002";

    final boolean success;
    final String code;
    final String message;
    final Object data;
    final int totalPage;

    private Reply(boolean success, String code, String message, Object data, int totalPage) {
        this.success = success;
        this.code = code;
        this.message = message;
        this.data = data;
        this.totalPage = totalPage;
    }

    /** Success (1000) with data (any Gson-serialisable value, JsonElement included). */
    public static Reply ok(Object data) {
        return new Reply(true, SUCCESS, "", data, 1);
    }

    public static Reply ok(Object data, String message) {
        return new Reply(true, SUCCESS, message, data, 1);
    }

    public static Reply page(Object data, int totalPage) {
        return new Reply(true, SUCCESS, "", data, totalPage);
    }

    /** Any other code (1001 no data, 1002 no more, or an error code) with its message. */
    public static Reply fail(String code, String message) {
        return new Reply(false, code, message, null, 1);
    }

    String toJson(Gson gson) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.addProperty("totalPage", totalPage);
        o.addProperty("data", data == null ? "" : Crypto.encrypt(gson.toJson(data)));
        return gson.toJson(o);
    }
}
