package com.umeng.message.entity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Stands in for com.umeng.message.entity.UMessage (push service, not rebuilt): a push message made
 * from its JSON payload, {"body": {"title", "text", "custom", "builder_id"}, "extra": {...}}.
 */
public class UMessage {
    public String title;
    public String text;
    public String custom;
    public int builder_id;
    public Map<String, String> extra = new HashMap<>();
    private final JSONObject raw;

    public UMessage(JSONObject raw) {
        this.raw = raw;
        JSONObject body = raw.optJSONObject("body");
        if (body == null) {
            body = raw;
        }
        title = body.optString("title", null);
        text = body.optString("text", null);
        custom = body.optString("custom", null);
        builder_id = body.optInt("builder_id", 0);
        JSONObject extras = raw.optJSONObject("extra");
        if (extras != null) {
            for (Iterator<String> keys = extras.keys(); keys.hasNext(); ) {
                String key = keys.next();
                extra.put(key, extras.optString(key));
            }
        }
    }

    /** The payload the message was made from. */
    public JSONObject getRaw() {
        return raw;
    }
}
