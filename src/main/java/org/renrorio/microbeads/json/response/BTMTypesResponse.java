/*
 * Parses a types reply by wrapping each element of data.productTypes in a BTMObject, in order. A
 * missing data object or array leaves an empty list. The argument must not be null.
 */
package org.renrorio.microbeads.json.response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.renrorio.microbeads.model.BTMObject;

public class BTMTypesResponse extends Response {
    private ArrayList<BTMObject> types  = new ArrayList<>();

    public BTMTypesResponse(JSONObject jsonTypes) {
        JSONObject data = jsonTypes.optJSONObject("data");
        if (data == null) return;

        JSONArray arrTypes = data.optJSONArray("productTypes");
        if (arrTypes == null) return;

        for (int i = 0; i < arrTypes.length(); i++) {
            types.add(new BTMObject(arrTypes.optJSONObject(i)));
        }
    }

    public ArrayList<BTMObject> getTypes() {
        return types;
    }
}
