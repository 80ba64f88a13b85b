/*
 * Parses a product check reply, where each element of data.products becomes a BTMProduct in array
 * order. A missing data object or array leaves the list empty.
 */
package org.renrorio.microbeads.json.response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.renrorio.microbeads.model.BTMProduct;

public class BTMCheckProductResponse extends Response {
    private ArrayList<BTMProduct> products = new ArrayList<>();

    public BTMCheckProductResponse(JSONObject jsonProducts) {
        JSONObject data = jsonProducts.optJSONObject("data");
        if (data == null) return;

        JSONArray arrProducts = data.optJSONArray("products");
        if (arrProducts == null) return;

        for (int i = 0; i < arrProducts.length(); i++) {
            products.add(new BTMProduct(arrProducts.optJSONObject(i)));
        }
    }

    public ArrayList<BTMProduct> getProducts() {
        return products;
    }

    /**
     * Returns the first parsed product, or null when the reply held none. With three products,
     * index 0 is returned.
     */
    public BTMProduct getProduct() {
        return products != null && products.size() > 0 ? products.get(0) : null;
    }
}
