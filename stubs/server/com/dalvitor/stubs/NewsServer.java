/*
 * Stand-in for the news server behind Constant.CYB_URL, which can't be reached here: a small HTTP
 * server on loopback, started in-process by the start run and the tests. It answers the list and the
 * search requests from stubs/news.json, 10 items a page, page 1 first.
 */
package com.dalvitor.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class NewsServer {

    private static final int PAGE_SIZE = 10;

    private final JsonObject news;
    private final HttpServer server;
    /** The path and query of every request, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public NewsServer() throws IOException {
        try (Reader reader = new FileReader("stubs/news.json", StandardCharsets.UTF_8)) {
            news = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/v3/news/list", exchange -> {
            Map<String, String> query = query(exchange);
            JsonArray items = news.has(query.get("catid")) ? news.getAsJsonArray(query.get("catid")) : new JsonArray();
            answer(exchange, items, query);
        });
        server.createContext("/v3/news/search", exchange -> {
            Map<String, String> query = query(exchange);
            JsonArray items = new JsonArray();
            for (Map.Entry<String, JsonElement> category : news.entrySet()) {
                for (JsonElement item : category.getValue().getAsJsonArray()) {
                    if (item.getAsJsonObject().get("title").getAsString().contains(query.getOrDefault("keyword", ""))) {
                        items.add(item);
                    }
                }
            }
            answer(exchange, items, query);
        });
        server.start();
    }

    /** The address to set Constant.CYB_URL to. */
    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    /** The items of a category, as stubs/news.json holds them. */
    public JsonArray items(String catid) {
        return news.getAsJsonArray(catid);
    }

    public void stop() {
        server.stop(0);
    }

    private Map<String, String> query(HttpExchange exchange) {
        requests.add(exchange.getRequestURI().toString());
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                    parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    private void answer(HttpExchange exchange, JsonArray items, Map<String, String> query) throws IOException {
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < items.size() && i < page * PAGE_SIZE; i++) {
            data.add(items.get(i));
        }
        JsonObject content = new JsonObject();
        content.add("data", data);
        JsonObject body = new JsonObject();
        body.add("content", content);
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
