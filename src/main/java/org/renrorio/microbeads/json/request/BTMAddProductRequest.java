/*
 * Builds the JSON body for adding a product from a country, a user id, a barcode, a plastics flag
 * and two base64 images. The constructor only stores the values. getRequest builds a new
 * JSONObject on each call and returns it as a string.
 */
package org.renrorio.microbeads.json.request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BTMAddProductRequest {
    private String country;
    private String uid;
    private String barcode;
    private String image1_base64;
    private String image2_base64;
    private boolean has_plastics;

    public BTMAddProductRequest(String country, String uid, String barcode, boolean has_plastics, String image1_base64, String image2_base64) {
        this.country = country;
        this.uid = uid;
        this.barcode = barcode;
        this.has_plastics = has_plastics;
        this.image1_base64 = image1_base64;
        this.image2_base64 = image2_base64;
    }

    public String getRequest() throws JSONException {
        JSONObject jsonRequest = new JSONObject();
        jsonRequest.put("country", country);
        jsonRequest.put("uid", uid);
        jsonRequest.put("barcode", barcode);
        jsonRequest.put("has_plastic", has_plastics);
        // Both images go into one array in a fixed order, image1 then image2, so the receiver
        // tells them apart by position.
        JSONArray imagesArr = new JSONArray();
        imagesArr.put(image1_base64);
        imagesArr.put(image2_base64);
        jsonRequest.put("images", imagesArr);

        return jsonRequest.toString();
    }
}
