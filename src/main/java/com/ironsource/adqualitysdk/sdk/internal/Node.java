package com.ironsource.adqualitysdk.sdk.internal;

import org.json.JSONObject;

// One entry of a bridge config: its owner, its name and its body; "next" names the entry that follows it.
class Node {
    final String owner;
    final String name;
    final JSONObject body;

    Node(String owner, String name, JSONObject body) {
        this.owner = owner;
        this.name = name;
        this.body = body != null ? body : new JSONObject();
    }

    boolean isLeaf() {
        return body.optBoolean("leaf");
    }

    String getKey() {
        return body.optString("next", null);
    }
}
