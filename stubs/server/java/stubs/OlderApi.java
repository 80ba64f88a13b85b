package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the older program's content server (/api/1.1/): countries, languages, products by
 * barcode, brand or type, the brand and type lists, and POST product, which stores the reported
 * product so that a later check finds it. Answers from stubs/server/data/older.json.
 */
final class OlderApi implements HttpHandler {

    private final JSONObject data;
    private final List<JSONObject> products = new ArrayList<>();

    OlderApi() throws IOException {
        try {
            data = new JSONObject(ContentServer.data("older.json"));
            JSONArray list = data.getJSONArray("products");
            for (int i = 0; i < list.length(); i++) {
                products.add(list.getJSONObject(i));
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring("/api/1.1/".length());
            Map<String, String> query = ContentServer.query(exchange);
            String country = query.get("country");
            String language = query.containsKey("language") ? query.get("language").toUpperCase() : "EN";
            if (country != null && find(data.getJSONArray("countries"), country) == null) {
                ContentServer.json(exchange, 404, new JSONObject().put("error", "unknown country " + country));
                return;
            }
            if ("POST".equals(exchange.getRequestMethod()) && path.equals("product")) {
                JSONObject request = new JSONObject(new String(ContentServer.body(exchange), StandardCharsets.ISO_8859_1));
                if (find(data.getJSONArray("countries"), request.getString("country")) == null) {
                    ContentServer.json(exchange, 404, new JSONObject().put("error", "unknown country"));
                    return;
                }
                add(request);
                ContentServer.json(exchange, 200, new JSONObject().put("status", "ok"));
            } else if (path.equals("country")) {
                ContentServer.json(exchange, 200, wrap("countries", data.getJSONArray("countries")));
            } else if (path.equals("language")) {
                ContentServer.json(exchange, 200, wrap("languages", data.getJSONArray("languages")));
            } else if (path.equals("product/brand")) {
                ContentServer.json(exchange, 200, wrap("productBrands", brands(country)));
            } else if (path.equals("product/type")) {
                ContentServer.json(exchange, 200, wrap("productTypes", types(country)));
            } else if (path.equals("product")) {
                JSONArray found = new JSONArray();
                for (JSONObject product : snapshot()) {
                    if (matches(product, query)) {
                        found.put(view(product, language));
                    }
                }
                ContentServer.json(exchange, 200, wrap("products", found));
            } else {
                ContentServer.json(exchange, 404, new JSONObject().put("error", "no such method"));
            }
        } catch (JSONException e) {
            ContentServer.json(exchange, 400, "{\"error\":\"bad request\"}");
        }
    }

    private synchronized List<JSONObject> snapshot() {
        return new ArrayList<>(products);
    }

    /** A reported product: the one with the same barcode in that country is replaced. */
    private synchronized void add(JSONObject request) throws JSONException {
        JSONObject product = new JSONObject()
                .put("uuid", "reported-" + (products.size() + 1))
                .put("barcode", request.getString("barcode"))
                .put("country", request.optString("country", ""))
                .put("uid", request.getString("uid"))
                .put("has_plastic", request.getBoolean("has_plastic"))
                .put("zero", false)
                .put("plastic", new JSONArray())
                .put("images", request.optJSONArray("images"));
        if (request.optBoolean("has_plastic")) {
            product.put("color", "RED");
        }
        products.removeIf(p -> p.optString("barcode").equals(product.optString("barcode"))
                && p.optString("country").equals(product.optString("country")));
        products.add(product);
    }

    private static boolean matches(JSONObject product, Map<String, String> query) {
        String country = query.get("country");
        if (country != null && !country.equals(product.optString("country"))) {
            return false;
        }
        if (query.containsKey("barcode")) {
            return query.get("barcode").equals(product.optString("barcode"));
        }
        if (query.containsKey("brand")) {
            return query.get("brand").equals(product.optString("brand"));
        }
        if (query.containsKey("type")) {
            return query.get("type").equals(product.optString("type"));
        }
        return true;
    }

    /** The product as the app reads it, with its verdict in the asked language. */
    private JSONObject view(JSONObject product, String language) throws JSONException {
        JSONObject view = new JSONObject();
        for (String key : new String[] {"uuid", "barcode", "zero", "brand", "producer", "name"}) {
            if (product.has(key)) {
                view.put(key, product.get(key));
            }
        }
        view.put("images", product.optJSONArray("images"));
        view.put("country", find(data.getJSONArray("countries"), product.optString("country")));
        JSONObject color = data.getJSONObject("colors").optJSONObject(product.optString("color"));
        if (color != null) {
            view.put("color", new JSONObject().put("ordinal", color.getInt("ordinal"))
                    .put("name", color.getString("name")).put("value", color.getString("value")));
            view.put("title", localised(color.getJSONObject("title"), language));
            view.put("description", localised(color.getJSONObject("description"), language));
        }
        JSONObject type = find(data.getJSONArray("types"), product.optString("type"));
        if (type != null) {
            view.put("type", type);
        }
        JSONArray plastic = new JSONArray();
        JSONArray names = product.optJSONArray("plastic");
        for (int i = 0; names != null && i < names.length(); i++) {
            plastic.put(data.getJSONObject("plastics").getJSONObject(names.getString(i)));
        }
        view.put("plastic", plastic);
        return view;
    }

    private JSONArray brands(String country) throws JSONException {
        Map<String, JSONObject> brands = new LinkedHashMap<>();
        for (JSONObject product : snapshot()) {
            String brand = product.optString("brand");
            if (!brand.isEmpty() && (country == null || country.equals(product.optString("country")))) {
                brands.putIfAbsent(brand, new JSONObject().put("ordinal", brands.size() + 1)
                        .put("name", brand).put("value", brand));
            }
        }
        return new JSONArray(brands.values());
    }

    private JSONArray types(String country) throws JSONException {
        JSONArray types = new JSONArray();
        JSONArray all = data.getJSONArray("types");
        for (int i = 0; i < all.length(); i++) {
            for (JSONObject product : snapshot()) {
                if (all.getJSONObject(i).getString("name").equals(product.optString("type"))
                        && (country == null || country.equals(product.optString("country")))) {
                    types.put(all.getJSONObject(i));
                    break;
                }
            }
        }
        return types;
    }

    private static JSONObject find(JSONArray list, String name) throws JSONException {
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).getString("name").equals(name)) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    private static String localised(JSONObject texts, String language) {
        return texts.has(language) ? texts.optString(language) : texts.optString("EN");
    }

    private static JSONObject wrap(String key, JSONArray list) throws JSONException {
        return new JSONObject().put("data", new JSONObject().put(key, list));
    }
}
