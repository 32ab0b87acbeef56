// Backend stand-in (test side): the JSON reply of a business code.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * {"result": "0", "msg": ..., fields...}. Field names are those of the app's response bean
 * (Gson reads them by name).
 */
public final class Reply {
    final JsonObject json = new JsonObject();

    private Reply(String result, String msg) {
        json.addProperty("result", result);
        json.addProperty("msg", msg);
    }

    public static Reply ok(String msg) {
        return new Reply("0", msg);
    }

    public static Reply fail(String result, String msg) {
        return new Reply(result, msg);
    }

    public Reply put(String name, String value) {
        json.addProperty(name, value);
        return this;
    }

    public Reply put(String name, Number value) {
        json.addProperty(name, value);
        return this;
    }

    public Reply put(String name, JsonElement value) {
        json.add(name, value);
        return this;
    }

    /** Every field of a JSON object at the top level of the reply. */
    public Reply putAll(JsonObject fields) {
        for (java.util.Map.Entry<String, JsonElement> e : fields.entrySet()) json.add(e.getKey(), e.getValue());
        return this;
    }

    public JsonObject json() {
        return json;
    }
}
