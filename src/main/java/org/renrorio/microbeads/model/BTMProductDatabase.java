/*
 * Wraps one server JSON object as received, without reading any of its fields.
 */
package org.renrorio.microbeads.model;

import org.json.JSONObject;

/**
 * One product database of the databases list, kept as the server sent it.
 */
public class BTMProductDatabase {

    private JSONObject database;

    public BTMProductDatabase(JSONObject jsonDatabase) {
        this.database = jsonDatabase;
    }
}
