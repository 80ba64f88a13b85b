/*
 * Parses a languages reply into BTMObject entries from data.languages, in array order. Without
 * data or the array, the constructor returns early and the list stays empty. A non-object element
 * is passed to BTMObject as null.
 */
package org.renrorio.microbeads.json.response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.renrorio.microbeads.model.BTMObject;

public class BTMLanguagesResponse extends Response {
    private ArrayList<BTMObject> languages = new ArrayList<>();

    public BTMLanguagesResponse(JSONObject jsonObj) {
        JSONObject data = jsonObj.optJSONObject("data");
        if (data == null) return;

        JSONArray arrLanguages = data.optJSONArray("languages");
        if (arrLanguages == null) return;

        for (int i = 0; i < arrLanguages.length(); i++) {
            languages.add(new BTMObject(arrLanguages.optJSONObject(i)));
        }
    }

    public ArrayList<BTMObject> getLanguages() {
        return languages;
    }
}
