// Stand-in for Umeng push (com.umeng.umsdk:push 6.0.1 is served but has another API and native libraries;
// nothing may leave the machine): only the members this app calls. A push message as JSON:
// {"display_type": "...", "body": {"title", "text", "ticker", "custom"}}; the body fields may also stand at
// the top level.
package com.umeng.message.entity;

import org.json.JSONObject;

public class UMessage {
    public String display_type;
    public String title;
    public String text;
    public String ticker;
    public String custom;

    private final JSONObject raw;

    public UMessage(JSONObject json) {
        this.raw = json;
        display_type = json.optString("display_type", null);
        JSONObject body = json.optJSONObject("body");
        if (body == null) {
            body = json;
        }
        title = body.optString("title", null);
        text = body.optString("text", null);
        ticker = body.optString("ticker", null);
        custom = body.optString("custom", null);
    }

    public JSONObject getRaw() {
        return raw;
    }
}
