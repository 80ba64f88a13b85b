/*
 * Turns a database id, a user id and a brand into a JSON string that filters products by brand.
 * The constructor only stores the three values, and getRequest builds a new object on every call.
 */
package org.renrorio.microbeads.json.request;

import org.json.JSONException;
import org.json.JSONObject;

public class BTMWithBrandRequest {
    private String db_id;
    private String uid;
    private String brand;

    public BTMWithBrandRequest(String db_id, String uid, String brand) {
        this.db_id = db_id;
        this.uid = uid;
        this.brand = brand;
    }

    public String getRequest() throws JSONException {
        JSONObject jsonRequest = new JSONObject();
        jsonRequest.put("db_id", db_id);
        jsonRequest.put("uid", uid);
        jsonRequest.put("brand", brand);
        return jsonRequest.toString();
    }
}
