// Backend stand-in (test side): one business request with its sensitive fields decrypted.
package stubserver;

import java.util.Collections;
import java.util.Map;

/**
 * The code (last path segment) and the body fields, sensitive ones already decrypted. Session:
 * the app sends userId and ses_id (both 3DES-encrypted) in every request once a user is stored.
 */
public final class Req {
    /** Result the app treats as "session invalid / logged in elsewhere". */
    public static final String SESSION_INVALID = "999996";

    public final String code;
    public final Map<String, String> fields;
    public final Store store;
    final Backend backend;

    Req(String code, Map<String, String> fields, Store store, Backend backend) {
        this.code = code;
        this.fields = Collections.unmodifiableMap(fields);
        this.store = store;
        this.backend = backend;
    }

    /** The field's value, trimmed; "" when absent. */
    public String get(String name) {
        String v = fields.get(name);
        return v == null ? "" : v.trim();
    }

    public boolean has(String name) {
        return get(name).length() > 0;
    }

    /** The value, or a {@link Fail} with the given message when it is empty. */
    public String need(String name, String msg) {
        String v = get(name);
        if (v.length() == 0) throw new Fail("100000", msg);
        return v;
    }

    /** The user of the session (userId + ses_id), or null. */
    public Store.User user() {
        String id = get("userId");
        String ses = get("ses_id");
        if (id.length() == 0 || ses.length() == 0) return null;
        Store.User u;
        try {
            u = store.userById(Integer.parseInt(id));
        } catch (NumberFormatException e) {
            return null;
        }
        return u != null && ses.equals(u.sesId) ? u : null;
    }

    /** The session's user; answers 999996 when the session is unknown. */
    public Store.User requireUser() {
        Store.User u = user();
        if (u == null) throw new Fail(SESSION_INVALID, "您的账号已在其他设备登录或登录已失效，请重新登录");
        return u;
    }

    /** An address the app can open: paths starting with "/" are served by this backend. */
    public String link(String pathOrUrl) {
        return backend.link(pathOrUrl);
    }
}
