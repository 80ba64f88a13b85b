/*
 * Parses product databases from a top-level databases array, not one under data as in the other
 * replies. A null argument leaves the list null, and a missing array leaves it empty. Any
 * exception during parsing is passed to Log.exception with this class's name, and entries parsed
 * before it are kept.
 */
package org.renrorio.microbeads.json.response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.renrorio.microbeads.log.Log;
import org.renrorio.microbeads.model.BTMProductDatabase;

public class BTMDatabasesResponse extends Response {
    private ArrayList<BTMProductDatabase> databases;

    public BTMDatabasesResponse(JSONObject jsonDatabases) {
        if (jsonDatabases == null)
            return;

        try {
            databases = new ArrayList<>();
            JSONArray arrDatabases = jsonDatabases.optJSONArray("databases");
            if (arrDatabases == null) return;

            for (int i = 0; i < arrDatabases.length(); i++) {
                databases.add(new BTMProductDatabase(arrDatabases.optJSONObject(i)));
            }
        } catch (Exception e) {
            Log.exception(this.getClass().getName(), e);
        }
    }

    public ArrayList<BTMProductDatabase> getDatabases() {
        return databases;
    }
}
