/*
 * Turns a barcode lookup into a JSON string with the keys barcode, db_id, language and uid. The
 * constructor takes language before uid. Swapping those two strings would still compile, but each
 * would be sent under the other's key.
 */
package org.renrorio.microbeads.json.request;

import org.json.JSONException;
import org.json.JSONObject;

public class BTMCheckProductRequest {
    private String barcode;
    private String db_id;
    private String uid;
    private String language;

    public BTMCheckProductRequest(String barcode, String db_id, String language, String uid) {
        this.barcode = barcode;
        this.db_id = db_id;
        this.language = language;
        this.uid = uid;
    }

    public String getRequest() throws JSONException {
        JSONObject jsonRequest = new JSONObject();
        jsonRequest.put("barcode", barcode);
        jsonRequest.put("db_id", db_id);
        jsonRequest.put("language", language);
        jsonRequest.put("uid", uid);
        return jsonRequest.toString();
    }
}
