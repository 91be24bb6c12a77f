/*
 * Stand-in for the shopping-guide content API: a small JDK HttpServer on 127.0.0.1 that loads a
 * JSON data file and answers each route (parameter r) from it as {"status":0,"data":...}, or
 * {"status":1} for an unknown route or a bad request. Used by the tests and by ./start.
 */
package shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public final class ShopServer {
    private final JsonObject data;
    private final HttpServer http;
    /** Signed-in users by token, and each user's favorites (goods ids). */
    private final Map<String, String> users = new HashMap<>();
    private final Map<String, List<String>> favorites = new HashMap<>();

    private ShopServer(JsonObject data) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        http.start();
    }

    public static ShopServer start(String dataFile) throws IOException {
        try (Reader reader = new InputStreamReader(new FileInputStream(dataFile), StandardCharsets.UTF_8)) {
            return new ShopServer(JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        JsonElement result;
        try {
            result = route(String.valueOf(query.get("r")), query);
        } catch (RuntimeException e) {
            result = null;
        }
        JsonObject body = new JsonObject();
        body.addProperty("status", result == null ? 1 : 0);
        if (result != null) {
            body.add("data", result);
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized JsonElement route(String route, Map<String, String> query) {
        switch (route) {
            case "rank/category":
                return data.get("categories");
            case "rank/goods":
                return page(goods(withInt("cid", query.get("cid")), "sales"), query);
            case "home/category":
                return data.get("home_categories");
            case "home/hot-search":
                return data.get("hot_search");
            case "home/float-ad":
                return data.has("float_ad") ? data.get("float_ad") : JsonNull.INSTANCE;
            case "home/modules":
                return data.get("home_modules");
            case "home/pick-goods":
                return pickGoods();
            case "home/goods":
                return page(goods(withInt("cid", query.get("cid")), query.get("order")), query);
            case "home/agg-class":
                return data.get("agg_class");
            case "nine/index":
                return data.get("nine");
            case "nine/goods":
                return page(goods(withInt("cid", query.get("cid")).and(g -> g.get("price").getAsDouble() <= 9.9),
                        "sales"), query);
            case "ddq/rounds":
                return data.get("ddq_rounds");
            case "ddq/goods":
                return ddqGoods(query.get("round"));
            case "goods/detail-pic":
                JsonObject pics = new JsonObject();
                pics.add("images", goodsById(query.get("item_num_id")).get("images"));
                return pics;
            case "user/login":
                return new JsonPrimitive(login(query.get("name")));
            case "collect/list":
                return favorites(query.get("token"), "", query);
            case "collect/delete":
                return favorites(query.get("token"), query.get("ids"), query);
            case "editor/page":
                return data.get("editor_page");
            default:
                return null;
        }
    }

    /** Signs in a user by name and returns a new token; a new user starts with the data file's favorites. */
    private String login(String name) {
        if (name.trim().isEmpty()) {
            throw new IllegalArgumentException("no name");
        }
        if (!favorites.containsKey(name)) {
            List<String> ids = new ArrayList<>();
            for (JsonElement id : data.getAsJsonArray("favorites")) {
                ids.add(id.getAsString());
            }
            favorites.put(name, ids);
        }
        String token = UUID.randomUUID().toString();
        users.put(token, name);
        return token;
    }

    /** The token's user's favorites, after deleting the given ids (comma-separated); expired ones marked invalid. */
    private JsonObject favorites(String token, String deleteIds, Map<String, String> query) {
        List<String> ids = favorites.get(users.get(token));
        ids.removeAll(Arrays.asList(deleteIds.split(",")));
        List<JsonObject> list = new ArrayList<>();
        for (String id : ids) {
            JsonObject goods = goodsById(id).deepCopy();
            goods.addProperty("invalid", data.getAsJsonArray("expired").contains(new JsonPrimitive(id)) ? 1 : 0);
            list.add(goods);
        }
        return page(list, query);
    }

    /** The picked goods, listed by id in pick.goods, with the saving total. */
    private JsonObject pickGoods() {
        JsonObject pick = data.getAsJsonObject("pick");
        JsonArray list = new JsonArray();
        for (JsonElement id : pick.getAsJsonArray("goods")) {
            list.add(goodsById(id.getAsString()));
        }
        JsonObject result = new JsonObject();
        result.add("saving", pick.get("saving"));
        result.add("list", list);
        return result;
    }

    /** The goods of a rush-buy round, listed by id in its goods, as rush-buy items starting at its start_time. */
    private JsonObject ddqGoods(String round) {
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("ddq_rounds")) {
            JsonObject r = element.getAsJsonObject();
            if (r.get("round").getAsString().equals(round)) {
                for (JsonElement id : r.getAsJsonArray("goods")) {
                    JsonObject goods = goodsById(id.getAsString());
                    JsonObject item = new JsonObject();
                    item.add("goods_id", goods.get("id"));
                    item.add("title", goods.get("title"));
                    item.add("image", goods.get("pic"));
                    item.add("price", goods.get("price"));
                    item.add("coupon_value", goods.get("coupon_value"));
                    item.add("sell_num", goods.get("sales"));
                    item.add("start_time", r.get("start_time"));
                    list.add(item);
                }
            }
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        return result;
    }

    private JsonObject goodsById(String id) {
        for (JsonElement element : data.getAsJsonArray("goods")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("no goods " + id);
    }

    /** The goods that pass the filter, in the given order: sales (most first), price (lowest first), newest. */
    private List<JsonObject> goods(Predicate<JsonObject> filter, String order) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("goods")) {
            if (filter.test(element.getAsJsonObject())) {
                list.add(element.getAsJsonObject());
            }
        }
        if ("price".equals(order)) {
            list.sort(Comparator.comparingDouble(g -> g.get("price").getAsDouble()));
        } else if ("newest".equals(order)) {
            list.sort(Comparator.comparingLong((JsonObject g) -> g.get("created").getAsLong()).reversed());
        } else {
            list.sort(Comparator.comparingInt((JsonObject g) -> g.get("sales").getAsInt()).reversed());
        }
        return list;
    }

    private static Predicate<JsonObject> withInt(final String field, String value) {
        final int wanted = Integer.parseInt(value);
        return g -> g.get(field).getAsInt() == wanted;
    }

    /** One page (page from 1, size items) of the list, with the total. */
    private static JsonObject page(List<JsonObject> list, Map<String, String> query) {
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        int size = Integer.parseInt(query.getOrDefault("size", "20"));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) {
            items.add(list.get(i));
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", list.size());
        result.add("list", items);
        return result;
    }
}
