/*
 * Parses a countries reply into BTMObject entries taken from data.countries in array order. A
 * missing data object or array ends the constructor early with an empty list. An element that is
 * not an object reaches BTMObject as null, because optJSONObject returns null for it.
 */
package org.renrorio.microbeads.json.response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.renrorio.microbeads.model.BTMObject;

public class BTMCountriesResponse extends Response {
    private ArrayList<BTMObject> countries = new ArrayList<>();

    public BTMCountriesResponse(JSONObject jsonObj) {
        JSONObject data = jsonObj.optJSONObject("data");
        if (data == null) return;

        JSONArray arrCountries = data.optJSONArray("countries");
        if (arrCountries == null) return;

        for (int i = 0; i < arrCountries.length(); i++) {
            countries.add(new BTMObject(arrCountries.optJSONObject(i)));
        }
    }

    public ArrayList<BTMObject> getCountries() {
        return countries;
    }
}
