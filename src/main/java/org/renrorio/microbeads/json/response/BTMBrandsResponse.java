/*
 * Parses a brands reply by reading the productBrands array under data and wrapping each element in
 * a BTMObject, in array order. If data or the array is missing, the list stays empty rather than
 * null. The argument itself must not be null.
 */
package org.renrorio.microbeads.json.response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.renrorio.microbeads.model.BTMObject;

public class BTMBrandsResponse extends Response {
    private ArrayList<BTMObject> brands = new ArrayList<>();

    public BTMBrandsResponse(JSONObject jsonBrands) {
        JSONObject data = jsonBrands.optJSONObject("data");
        if (data == null) return;

        JSONArray arrBrands = data.optJSONArray("productBrands");
        if (arrBrands == null) return;

        for (int i = 0; i < arrBrands.length(); i++) {
            brands.add(new BTMObject(arrBrands.optJSONObject(i)));
        }
    }

    public ArrayList<BTMObject> getBrands() {
        return brands;
    }
}
