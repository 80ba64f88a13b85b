/*
 * Turns a database id and user id into the JSON body of a types query. It matches the brands
 * request field for field.
 */
package org.renrorio.microbeads.json.request;

import org.json.JSONException;
import org.json.JSONObject;

public class BTMTypesRequest {
    private String db_id;
    private String uid;

    public BTMTypesRequest(String db_id, String uid) {
        this.db_id = db_id;
        this.uid = uid;
    }

    public String getRequest() throws JSONException {
        JSONObject jsonRequest = new JSONObject();
        jsonRequest.put("db_id", db_id);
        jsonRequest.put("uid", uid);
        return jsonRequest.toString();
    }
}
