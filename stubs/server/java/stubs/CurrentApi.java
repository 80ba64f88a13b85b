package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the current program's content server (/api/v1/): news pages linked by links.next,
 * the settings with their popups, the microplastics found in a posted ingredient text with their
 * safety levels and the overall one, products by barcode, brand names by prefix, product types,
 * and POST products (multipart), which stores the product and its images so that a later lookup
 * finds it. Answers from stubs/server/data/current.json; draws the news images itself.
 */
final class CurrentApi implements HttpHandler {

    private static final String BASE = "/api/v1/";

    private final JSONObject data;
    private final Map<String, JSONObject> products = new LinkedHashMap<>();
    private final Map<String, byte[]> uploads = new LinkedHashMap<>();

    CurrentApi() throws IOException {
        try {
            data = new JSONObject(ContentServer.data("current.json"));
            JSONArray list = data.getJSONArray("products");
            for (int i = 0; i < list.length(); i++) {
                products.put(list.getJSONObject(i).getString("barcode"), list.getJSONObject(i));
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(BASE.length());
            String root = "http://" + exchange.getRequestHeaders().getFirst("Host") + BASE;
            boolean post = "POST".equals(exchange.getRequestMethod());
            if (path.equals("news")) {
                ContentServer.json(exchange, 200, news(root, ContentServer.query(exchange).get("page")));
            } else if (path.equals("settings")) {
                ContentServer.json(exchange, 200, new JSONObject().put("data", settings(root)));
            } else if (post && path.equals("microplastics")) {
                String body = new String(ContentServer.body(exchange), StandardCharsets.UTF_8);
                String text = form(body).get("text");
                ContentServer.json(exchange, 200, microplastics(text == null ? "" : text));
            } else if (post && path.equals("products")) {
                String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
                JSONObject product = submit(contentType, ContentServer.body(exchange), root);
                ContentServer.json(exchange, 201, new JSONObject().put("data", product));
            } else if (path.startsWith("products/")) {
                JSONObject product = product(path.substring("products/".length()), root);
                if (product == null) {
                    ContentServer.json(exchange, 404, new JSONObject().put("error", "unknown barcode"));
                } else {
                    ContentServer.json(exchange, 200, new JSONObject().put("data", product));
                }
            } else if (path.equals("brands")) {
                JSONArray brands = brands(ContentServer.query(exchange).get("query"));
                ContentServer.json(exchange, 200, new JSONObject().put("data", brands));
            } else if (path.equals("producttypes")) {
                JSONArray types = data.getJSONArray("producttypes");
                ContentServer.json(exchange, 200, new JSONObject().put("data", types));
            } else if (path.matches("images/news-\\d+\\.png")) {
                int id = Integer.parseInt(path.replaceAll("\\D", ""));
                ContentServer.send(exchange, 200, "image/png", newsImage(id));
            } else if (path.startsWith("images/uploads/") && upload(path) != null) {
                ContentServer.send(exchange, 200, "image/jpeg", upload(path));
            } else if (path.matches("(articles|pages)/[\\w-]+")) {
                String page = "<html><body><h1>" + path + "</h1></body></html>";
                ContentServer.send(exchange, 200, "text/html", page.getBytes(StandardCharsets.UTF_8));
            } else {
                ContentServer.json(exchange, 404, new JSONObject().put("error", "no such method"));
            }
        } catch (JSONException | RuntimeException e) {
            ContentServer.json(exchange, 400, "{\"error\":\"bad request\"}");
        }
    }

    /** One page of news; links.next names the next page while there is one. */
    private JSONObject news(String root, String page) throws JSONException {
        JSONArray all = data.getJSONArray("news");
        int size = data.getInt("news_page_size");
        int number = page == null ? 1 : Integer.parseInt(page);
        JSONArray items = new JSONArray();
        for (int i = (number - 1) * size; i < Math.min(all.length(), number * size); i++) {
            JSONObject item = new JSONObject(all.getJSONObject(i).toString());
            item.put("image", root + item.getString("image")).put("url", root + item.getString("url"));
            items.put(item);
        }
        JSONObject links = new JSONObject()
                .put("previous", number > 1 ? root + "news?page=" + (number - 1) : JSONObject.NULL)
                .put("next", number * size < all.length()
                        ? root + "news?page=" + (number + 1) : JSONObject.NULL);
        return new JSONObject().put("data", items).put("links", links);
    }

    private JSONObject settings(String root) throws JSONException {
        JSONObject settings = new JSONObject(data.getJSONObject("settings").toString());
        JSONArray popups = settings.getJSONArray("popups");
        for (int i = 0; i < popups.length(); i++) {
            popups.getJSONObject(i).put("url", root + popups.getJSONObject(i).getString("url"));
        }
        return settings;
    }

    /**
     * The microplastics named in the text, longest names first so that a name inside a longer one
     * is not counted twice; the overall level is the worst found, Green when none is.
     */
    private JSONObject microplastics(String text) throws JSONException {
        List<JSONObject> known = new ArrayList<>();
        JSONArray list = data.getJSONArray("microplastics");
        for (int i = 0; i < list.length(); i++) {
            known.add(list.getJSONObject(i));
        }
        known.sort((a, b) -> b.optString("name").length() - a.optString("name").length());
        String rest = text;
        JSONArray found = new JSONArray();
        List<String> levels = new ArrayList<>();
        for (JSONObject plastic : known) {
            String name = plastic.getString("name");
            Matcher matcher = Pattern.compile("(?<![\\w-])" + Pattern.quote(name) + "(?![\\w-])",
                    Pattern.CASE_INSENSITIVE).matcher(rest);
            if (matcher.find()) {
                rest = matcher.replaceAll(" ");
                levels.add(plastic.getString("level"));
                found.put(new JSONObject().put("id", plastic.getString("id")).put("name", name)
                        .put("safetylevel", level(plastic.getString("level"))));
            }
        }
        String overall = levels.contains("Red") ? "Red" : levels.contains("Orange") ? "Orange" : "Green";
        return new JSONObject().put("data", found)
                .put("meta", new JSONObject().put("global_safetylevel", level(overall)));
    }

    private JSONObject level(String name) throws JSONException {
        return data.getJSONObject("safetylevels").getJSONObject(name);
    }

    /** The product with that barcode as the app reads it, or null when none is known. */
    private synchronized JSONObject product(String barcode, String root) throws JSONException {
        JSONObject product = products.get(barcode);
        if (product == null) {
            return null;
        }
        JSONArray levels = new JSONArray();
        JSONArray names = product.getJSONArray("levels");
        for (int i = 0; i < names.length(); i++) {
            levels.put(level(names.getString(i)));
        }
        JSONArray images = new JSONArray();
        JSONArray files = product.optJSONArray("images");
        for (int i = 0; files != null && i < files.length(); i++) {
            images.put(root + "images/uploads/" + files.getString(i));
        }
        return new JSONObject().put("barcode", barcode)
                .put("brand", find("brands", product.get("brand")))
                .put("producttype", find("producttypes", product.get("producttype")))
                .put("safetylevels", levels).put("images", images);
    }

    private JSONObject find(String list, Object idOrName) throws JSONException {
        JSONArray all = data.getJSONArray(list);
        for (int i = 0; i < all.length(); i++) {
            JSONObject entry = all.getJSONObject(i);
            if (String.valueOf(entry.get("id")).equals(String.valueOf(idOrName))
                    || entry.getString("name").equalsIgnoreCase(String.valueOf(idOrName))) {
                return entry;
            }
        }
        return null;
    }

    private synchronized JSONArray brands(String prefix) throws JSONException {
        JSONArray matching = new JSONArray();
        JSONArray all = data.getJSONArray("brands");
        for (int i = 0; i < all.length(); i++) {
            String name = all.getJSONObject(i).getString("name");
            if (prefix == null || name.toLowerCase(Locale.ROOT).startsWith(prefix.toLowerCase(Locale.ROOT))) {
                matching.put(all.getJSONObject(i));
            }
        }
        return matching;
    }

    /**
     * Stores a submitted product: a brand not yet known joins the brand list, the levels come
     * from the microplastics in its ingredient text, the images parts are kept to be served.
     */
    private synchronized JSONObject submit(String contentType, byte[] body, String root)
            throws JSONException {
        Map<String, byte[]> files = new LinkedHashMap<>();
        Map<String, String> fields = multipart(contentType, body, files);
        String barcode = fields.get("barcode");
        JSONObject type = find("producttypes", fields.get("producttype_id"));
        if (barcode == null || barcode.isEmpty() || type == null || fields.get("brand") == null) {
            throw new IllegalArgumentException("barcode, brand and producttype_id are needed");
        }
        JSONObject brand = find("brands", fields.get("brand"));
        if (brand == null) {
            brand = new JSONObject().put("id", data.getJSONArray("brands").length() + 1)
                    .put("name", fields.get("brand"));
            data.getJSONArray("brands").put(brand);
        }
        Set<String> levels = new LinkedHashSet<>();
        JSONArray found = microplastics(fields.getOrDefault("ocr", "")).getJSONArray("data");
        for (int i = 0; i < found.length(); i++) {
            levels.add(found.getJSONObject(i).getJSONObject("safetylevel").getString("name"));
        }
        JSONArray images = new JSONArray();
        for (byte[] image : files.values()) {
            String name = barcode + "-" + (uploads.size() + 1) + ".jpg";
            uploads.put(name, image);
            images.put(name);
        }
        products.put(barcode, new JSONObject().put("barcode", barcode).put("brand", brand.getInt("id"))
                .put("producttype", type.getInt("id")).put("levels", new JSONArray(levels))
                .put("images", images));
        return product(barcode, root);
    }

    private synchronized byte[] upload(String path) {
        return uploads.get(path.substring("images/uploads/".length()));
    }

    /** The text fields of a multipart/form-data body; its file parts go to files, in order. */
    private static Map<String, String> multipart(String contentType, byte[] body, Map<String, byte[]> files) {
        Matcher boundaryMatch = Pattern.compile("boundary=\"?([^\";]+)")
                .matcher(contentType == null ? "" : contentType);
        if (!boundaryMatch.find()) {
            throw new IllegalArgumentException("not a multipart body");
        }
        byte[] boundary = ("--" + boundaryMatch.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, String> fields = new LinkedHashMap<>();
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headersStart = start + boundary.length + 2;
            int next = indexOf(body, boundary, headersStart);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            String headers = new String(body, headersStart, headersEnd - headersStart,
                    StandardCharsets.ISO_8859_1);
            byte[] content = Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                if (headers.contains("filename=")) {
                    files.put(name.group(1) + files.size(), content);
                } else {
                    fields.put(name.group(1), new String(content, StandardCharsets.UTF_8).trim());
                }
            }
            start = next;
        }
        return fields;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    /** A small picture for a news item: a field of one colour with a lighter disc, both set by its id. */
    private static byte[] newsImage(int id) throws IOException {
        BufferedImage image = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        Color colour = Color.getHSBColor((id * 0.17f) % 1f, 0.6f, 0.8f);
        g.setColor(colour);
        g.fillRect(0, 0, 320, 180);
        g.setColor(colour.brighter());
        g.fillOval(110, 40, 100, 100);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }
}
