/*
 * Turns a database id, a user id and a type into a JSON string that filters products by type. The
 * constructor only stores the values, and getRequest builds a new object on every call.
 */
package org.renrorio.microbeads.json.request;

import org.json.JSONException;
import org.json.JSONObject;

public class BTMWithTypeRequest {
    private String db_id;
    private String uid;
    private String type;

    public BTMWithTypeRequest(String db_id, String uid, String type) {
        this.db_id = db_id;
        this.uid = uid;
        this.type = type;
    }

    public String getRequest() throws JSONException {
        JSONObject jsonRequest = new JSONObject();
        jsonRequest.put("db_id", db_id);
        jsonRequest.put("uid", uid);
        jsonRequest.put("type", type);

        return jsonRequest.toString();
    }
}
