package stubserver;

import com.google.gson.JsonObject;

import java.util.Map;

/** One request: its action key, its decrypted parameters and uploaded files. */
public final class Req {
    public final String action;
    public final Map<String, String> params;
    public final Map<String, byte[]> uploads;
    private final Store store;

    Req(String action, Map<String, String> params, Map<String, byte[]> uploads, Store store) {
        this.action = action;
        this.params = params;
        this.uploads = uploads;
        this.store = store;
    }

    /** The parameter's plain value, or "" when the app left it out. */
    public String param(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    public boolean has(String name) {
        return !param(name).isEmpty();
    }

    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(param(name).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The signed-in user the request names (see Store.userOf), or null. */
    public JsonObject user() {
        return store.userOf(this);
    }
}
